/*
 * Lists outbound orders of type "2" and opens one, or a blank one, in
 * ActivityWHOutOrderPrepareDirectDetail. onCreate fills the house, customer and supplier spinners
 * from paged server queries. Each query posts a result code to myHandler, which refreshes the
 * matching adapter and picks a default row. search builds an OutOrderQuery from the two date
 * labels, the status radio group, the selected supplier code and the barcode text, posts it as
 * JSON and refills listOrder in place. Failures store their text in errMsg and send a 99x code
 * that myHandler shows as a dialog; code 995 leads to the login screen.
 */
package com.evlevia.staff.whgtu;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.OutOrderPrepareAdapter;
import com.evlevia.staff.whgtu.model.OutOrder;
import com.evlevia.staff.whgtu.model.OutOrderQuery;
import com.evlevia.staff.whgtu.model.SpinnerItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the shared click listener for btn_new and btn_search through onClick; every other view
 * gets its own anonymous listener.
 */
public class ActivityWHOutOrderPrepareDirect extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "WHOutOrderPrepareDirect";
    /**
     * Carries the text for the next dialog or toast. Each writer sets it before sending a message
     * code so that handleMessage reads the new value; a later failure overwrites an earlier one
     * before that dialog is shown.
     */
    public String errMsg;
    TextView txt_sdate, txt_edate;
    EditText field_barcode;
    RadioGroup group_status;
    Button btn_search;

    List<String> partCodeRules = new ArrayList<>();
    private LinearLayout Lay_number;
    private PullToRefreshListView mPullRefreshListView;
    private OutOrderPrepareAdapter orderAdapter;
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list of adapter_house; loadHouse clears and refills this same object, so the field
     * must not be reassigned or the adapter would keep showing the old list.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private Spinner spinner_customer;
    private ArrayAdapter<SpinnerItem> adapter_customer;
    /**
     * Backing list of adapter_customer, refilled in place by loadCustomer.
     */
    private List<SpinnerItem> list_customer = new ArrayList<SpinnerItem>();
    /**
     * The list handed to orderAdapter in initListview; search clears and refills this same object
     * before calling notifyDataSetChanged.
     */
    private List<OutOrder> listOrder = new ArrayList<>();
    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * Backing list of adapter_supplier; after a successful load, index 0 is always the "请选择"
     * placeholder with an empty code.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();

    JsonUtil jsonUtil;

    /**
     * The order matters. jsonUtil must exist before any load callback parses a reply. initView
     * creates the spinner adapters that handler cases 15, 16 and 17 refresh, so it must run before
     * the three load calls fire their requests.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_outorder_prepare_direct);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadHouse();
        loadCustomer();
        loadSupplier();
    }

    /**
     * Built once in initSoundPool; the int fields below hold the sample IDs it returns.
     */
    SoundPool soundPool;
    /**
     * Each ID stays 0 until initSoundPool replaces it with the value from SoundPool.load; play
     * needs that value to select the sample.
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
     * Builds a pool that can mix up to 15 streams on the music stream type, then loads each raw
     * sound resource and keeps its sample ID in the matching field.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入最多播放音频数量,
        builder.setMaxStreams(15);

        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // The pool must be built before the load calls below, because each call needs the instance
        // to return an ID.
        soundPool = builder.build();
        // The last argument is the load priority, 1 for every sample here; loading runs
        // asynchronously, so a play made right after it may find the sample not ready yet.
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
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {}
        });
    }


    /**
     * Wires the back, new and search buttons, sets the default date range, hooks Enter on the
     * barcode field to search, then builds the list and the spinners.
     */
    public void initView(){
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closes this screen without setting a result.
                finish();
            }
        });

        Button btn_new = findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);

        group_status = findViewById(R.id.group_status);

        btn_search =  findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = findViewById(R.id.txt_sdate);
        txt_edate = findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start label defaults to yesterday and the end label to today, both written in the
        // "yy年MM月dd日" pattern that search and listener_date_range parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);




        field_barcode = findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down half of Enter; the key-up half and all other keys
                // fall through to the final return false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // With an empty field it returns false, so Enter gets its default handling and
                    // no query is sent.
                    if ("".equals(field_barcode.getText().toString())){
                        return false;
                    }else{
                        // Strips newline characters from the field before search reads it as the
                        // keyword; returning true consumes the Enter event.
                        field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                        search();
                        return true;
                    }
                }
                return false;
            }
        });
        // Creates the order list and the spinner adapters last, after every view they depend on
        // has been looked up.
        initListview();
        initViewSpinner();
    }

    /**
     * Linear search that returns the index of the first element equal to s, or -1 when none
     * matches or the list is empty. For the list [A, B, A] and s = A it returns 0. A null element
     * throws when it is compared.
     */
    public int getArrayPostion(List<String> list,String s) {
        for (int i = 0;i < list.size(); i++) {
            if (list.get(i).equals(s)){
                return i;
            }
        }
        return -1;
    }

    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onResume() {
        super.onResume();
    }


    /**
     * Connects the pull-to-refresh list to orderAdapter over listOrder and opens the detail screen
     * for a tapped row.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the list changes only when search refills listOrder.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new OutOrderPrepareAdapter(this, R.layout.whgtu_item_outorder_prepare, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order number is read from the tapped row's field_orderno text, not from
                // listOrder, so it is whatever the adapter displayed for that row.
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWHOutOrderPrepareDirect.this, ActivityWHOutOrderPrepareDirectDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Request code 1 is also used by btn_new. onActivityResult only calls super, so
                // coming back from the detail screen does not run search again.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Binds each spinner to its backing list through an ArrayAdapter. The adapter displays each
     * SpinnerItem's toString text, and validate compares that same text.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // ArrayAdapter uses list_house directly as its data, so loadHouse can mutate the list and
        // then call notifyDataSetChanged.
        adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                if (spinner_house.getSelectedItem()!=null && !spinner_house.getSelectedItem().toString().equals("") ){
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {}
        });

        spinner_customer = (Spinner) findViewById(R.id.spinner_customer);
        // Backed by list_customer, which loadCustomer refills.
        adapter_customer = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_customer);
        adapter_customer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_customer.setAdapter(adapter_customer);
        spinner_customer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_customer.getSelectedItem().toString().equals("")) {
                    if (spinner_customer.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        spinner_customer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_customer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {}
        });

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        // Backed by list_supplier, whose first entry after a load is the placeholder.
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
    }

    // 加载仓库
    public void loadHouse() {
        // Asks whhouse/queryPage at the stored server address for the house list. Replies arrive
        // in the callback, which posts code 15 on success.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whhouse/queryPage");
        // Every request here sends the stored user token and the app's version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Delflag "0" is sent as a body parameter; pageIndex 1 with pagesize 1000 asks for one
        // page, so at most 1000 rows are requested.
        pdest.addBodyParameter("Delflag", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        // 60 * 1000 gives a 60000 ms connect timeout.
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply ends here with no message and leaves the spinner as it
                    // was.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The old rows are cleared before parsing. A success reply whose data
                        // parses to null therefore leaves the spinner empty, and case 15 then
                        // skips setSelection.
                        list_house.clear();

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null) {
                            if (arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // Each house becomes a SpinnerItem built from its ID,
                                    // HouseName and HouseCode; no placeholder row is added, so
                                    // index 0 is a real house.
                                    list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                                }
                            }
                        }
                        // Code 15 has myHandler refresh adapter_house and select the first row.
                        myHandler.sendEmptyMessage(15);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server error code "99999" maps to 995, a dialog that leads to login; any
                        // other server failure maps to 994.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);//登陆超时
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // An exception anywhere in parsing, including a missing ID field, is reported
                    // through code 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport failure goes through code 992, with the throwable's message as the
                // dialog text.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation goes through code 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }
    // 加载客户
    public void loadCustomer() {
        // Same request shape and error codes as loadHouse, but against whcustomer/queryPage;
        // success posts code 16.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whcustomer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_customer.clear();
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null) {
                            if (arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // Built from ID, CustomerName and CustomerCode; as with
                                    // houses, no placeholder is inserted.
                                    list_customer.add(new SpinnerItem(job.getInteger("ID"), job.getString("CustomerName"), job.getString("CustomerCode")));
                                }
                            }
                        }
                        // Code 16 has myHandler refresh adapter_customer and select index 0.
                        myHandler.sendEmptyMessage(16);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);//登陆超时
                        }else{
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
                errMsg = ex.getMessage();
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

    // 加载供应商
    public void loadSupplier() {
        // Paging is written into the URL itself, asking for up to 5000 suppliers, unlike the other
        // loads, which use addQueryStringParameter with 1000.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whsupplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");
        // Marks the body as JSON content, as search does; loadHouse and loadCustomer do not.
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000);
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
                        // Placeholder with ID -1 and an empty code. It keeps the real suppliers at
                        // index 1 and up, and gives search an empty SupplierCode when it is
                        // selected.
                        list_supplier.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null) {
                            if (arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                                }
                            }
                        }
                        // Code 17 refreshes adapter_supplier and selects index 1. For example,
                        // three returned suppliers make a list of 4, and the first returned
                        // supplier is preselected rather than the placeholder.
                        myHandler.sendEmptyMessage(17);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);//登陆超时
                        }else{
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
                errMsg = ex.getMessage();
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
     * Filters outbound orders on the server and replaces the list contents. It runs from
     * btn_search and from Enter in the barcode field.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whoutorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Asks for page 1 with up to 1000 orders; no later pages are fetched.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        OutOrderQuery query = new OutOrderQuery();
        // Turns the start label's "yy年MM月dd日" text into a Date and re-formats it as "yy-MM-dd
        // 00:00:00", so the range begins at midnight of that day.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        // The end label gets "23:59:59", so orders from the whole end day are included.
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        // With rdo_status_2 checked, the query filters on StatusStr "2". Any other choice sends
        // StatusPrepare "0,1,2,3" and leaves StatusStr unset.
        if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_2){
            query.setStatusStr("2");
        }else{
            query.setStatusPrepare("0,1,2,3");
        }
        // Order type is always "2" for this screen.
        query.setOrderType("2");
        // Index 0 of the supplier spinner carries an empty code, as does an empty spinner.
        query.setSupplierCode( spinner_supplier.getSelectedItem() == null ? "" : ((SpinnerItem)spinner_supplier.getSelectedItem()).getCode() );
        // The barcode text is sent as a free keyword; an empty field sends an empty keyword.
        query.setKeyword(field_barcode.getText().toString());

        // fastjson serializes the OutOrderQuery bean's properties into a JSON object, which
        // becomes the request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Parsing happens before the clear. If parsing throws, control jumps to
                        // the 993 dialog and the previous orders stay on screen.
                        List<OutOrder> tmpList = JSON.parseArray(data, OutOrder.class);
                        // Cleared in place so orderAdapter, which holds this list, sees the new
                        // rows; a null parse result leaves the list empty.
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // The adapter is notified here directly instead of through a handler code.
                        orderAdapter.notifyDataSetChanged();

                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // Failure handling matches the load methods: "99999" gives 995, other
                        // server errors give 994.
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);//登陆超时
                        }else{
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
                errMsg = ex.getMessage();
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
     * Checks that the house spinner and then the customer spinner each show a real entry. It
     * rejects a null selection, empty text or the "请选择" placeholder text. Only the first failing
     * check sets errMsg and sends 999 before returning false.
     */
    public boolean validate() {
        if (spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")){
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }else if(spinner_customer.getSelectedItem()==null || spinner_customer.getSelectedItem().toString().equals("") || spinner_customer.getSelectedItem().toString().equals("请选择")){
            errMsg = "请先选择客户！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }else{
            return true;
        }
    }

    /**
     * Created while the activity is being constructed, so it handles messages on that thread's
     * looper. Every case reads errMsg or list state at handling time, not at send time.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the sample loaded from R.raw.chongfusaomiao once at full volume, with
                // priority 1, no loop and normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;
                // Shows a success dialog whose button dismisses it and also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                // Shows a short "保存成功" toast and stays on the screen.
                case 4:
                    messageBox("保存成功");
                    break;
                // Codes 10 and 15 share the house refresh; setSelection is skipped when the list
                // is empty, since index 0 would not exist.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()>0){
                        spinner_house.setSelection(0);
                    }
                    break;
                // Refreshes the customer spinner and selects its first real customer when the list
                // has any.
                case 16:
                    adapter_customer.notifyDataSetChanged();
                    if(list_customer.size()>0){
                        spinner_customer.setSelection(0);
                    }
                    break;
                // The size check is greater than 1 because index 0 is the placeholder; with only
                // the placeholder, the spinner keeps its current selection.
                case 17:
                    adapter_supplier.notifyDataSetChanged();
                    if(list_supplier.size()>1){
                        spinner_supplier.setSelection(1);
                    }
                    break;
                // 998 shows errMsg as a long toast and 997 as a short one.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg,Toast.LENGTH_SHORT).show();
                    break;
                // Used by validate; errMsg is both the title and the message, and the button only
                // closes the dialog.
                case 999:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Shows errMsg under a save-failure title; the button only dismisses.
                case 990:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Cancelled-request dialog, carrying the CancelledException message.
                case 991:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Transport-error dialog for onError callbacks.
                case 992:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // 993 and 994 show the same title. 993 carries an exception message, and 994
                // carries the server's own message text.
                case 993:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Ignores errMsg and shows a fixed text; confirming dismisses the dialog and hands
                // this activity to PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWHOutOrderPrepareDirect.this);
                                        }
                                    }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only forwards to super; nothing here reacts to request code 1 returning from the detail
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Shows err with a fixed suffix appended, and finishes the activity once the user confirms.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this).setIcon(
                getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create().show();
    }
    /**
     * Shows err as a short toast using the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT)
                .show();
    }
    /**
     * Shared by the date picker flow: listener_date_range writes them before opening the dialog,
     * and Datelistener overwrites them with the picked date.
     */
    private int year, month, day;
    /**
     * Receives the picked date and writes it into whichever label was last tapped.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }
        // DatePicker months are zero-based, so month + 1 is shown; picking the sixth month gives
        // monthOfYear 5 and displays 6.
        private void updateDate() {
            // 在TextView上显示日期
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
    /**
     * The label that opened the picker; set on each tap so one dialog listener can serve both date
     * labels.
     */
    TextView textView_for_picker;
    /**
     * Shared by txt_sdate and txt_edate. It records the tapped label, reads its current date
     * through the "yy年MM月dd日" pattern, and opens a DatePickerDialog seeded with that date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            // The cast depends on this listener being attached only to TextViews, which initView
            // ensures.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));// 从所点文本取得年、月、日
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            // The dialog reports back through Datelistener, which updates textView_for_picker.
            new DatePickerDialog(ActivityWHOutOrderPrepareDirect.this, Datelistener,
                    year, month, day).show();
        }
    };

    /**
     * Dispatches by view ID; clicks from any other view that uses this listener do nothing.
     */
    @Override
    public void onClick(View v) {
        // Built up front but used only by the btn_new branch.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_new:
                intent.setClass(ActivityWHOutOrderPrepareDirect.this, ActivityWHOutOrderPrepareDirectDetail.class);
                // An empty OrderNo extra opens the detail screen with no existing order, unlike a
                // row tap, which passes the row's order number.
                intent.putExtra("OrderNo", "");
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_search:
                search();
                break;
        }
    }
}
