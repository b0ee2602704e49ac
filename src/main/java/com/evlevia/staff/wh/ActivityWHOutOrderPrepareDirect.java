/*
 * Shows a searchable list of outbound warehouse orders and opens
 * ActivityWHOutOrderPrepareDirectDetail either for a tapped order or with an empty order number.
 * onCreate builds the sound pool and the views, then sends two asynchronous requests that fill the
 * business and supplier spinners, each starting with a "请选择" placeholder at position 0. search()
 * reads the date range, status radio, selected supplier and barcode field into an OutOrderQuery,
 * posts it, and replaces listOrder with the first page of results. Network callbacks store failure
 * text in the shared errMsg field and post a numeric message to myHandler, which shows the
 * matching dialog or refreshes a spinner.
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
import com.evlevia.staff.wh.adapter.OutOrderPrepareAdapter;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener itself, so the search and new buttons share the onClick at the
 * end of the class, which dispatches by view id.
 */
public class ActivityWHOutOrderPrepareDirect extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WHOutOrderPrepareDirect";

    //界面控件
    TextView txt_sdate, txt_edate,textView_for_picker;
    /**
     * year, month and day hold the date for the picker being opened or just confirmed; month is
     * zero-based as DatePickerDialog expects, and all three are overwritten each time a date field
     * is tapped.
     */
    private int year;
    private int month;
    private int day;
    private LinearLayout Lay_number;
    /**
     * The supplier spinner's selection supplies the SupplierCode of each search; the business
     * spinner is filled and preselected, but search() does not read it.
     */
    private Spinner spinner_supplier,spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_supplier, adapter_bussiness;
    List<String> partCodeRules = new ArrayList<String>();

    /**
     * Backs adapter_bussiness; loadBusiness rebuilds it with the placeholder at index 0 followed
     * by one item per business returned.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private PullToRefreshListView mPullRefreshListView;
    private OutOrderPrepareAdapter orderAdapter;
    /**
     * The same list instance is handed to orderAdapter, so search() mutates it in place and then
     * notifies the adapter; assigning a new list to this field would leave the adapter showing the
     * old one.
     */
    private List<OutOrder> listOrder = new ArrayList<OutOrder>();
    /**
     * Backs adapter_supplier; after a successful loadSupplier index 0 is always the placeholder,
     * so a size of 2 means exactly one real supplier.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    Button btn_search;
    RadioGroup group_status;

    //语音
    SoundPool soundPool;
    /**
     * Each holds the sample id returned by SoundPool.load in initSoundPool, and stays 0 until that
     * method has run.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao =0;
    int voiceIdBeep =0;
    int voiceIdDing =0;
    int voiceIdDing2 =0;
    int scancontainercode=0;
    int voicebaofeijian=0;
    int voiceIdShibai =0;
    EditText field_barcode;

    /**
     * Last failure text, written by whichever network callback failed and read by myHandler when
     * it builds a dialog, so a dialog shows whatever text was stored most recently before its
     * message is handled.
     */
    public String errMsg;
    /**
     * Reads the common response envelope (success flag, data payload, error code and message); it
     * is created in onCreate before any request is sent because every callback uses it.
     */
    JsonUtil jsonUtil;

    /**
     * initView runs before loadBusiness and loadSupplier because their success messages make
     * myHandler notify adapters and set selections on spinners that initViewSpinner creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_outorder_prepare_direct);
        initSoundPool();
        jsonUtil=new JsonUtil();
        initView();
        loadBusiness();
        loadSupplier();
    }

    /**
     * Builds a SoundPool with up to 15 simultaneous streams routed through the music stream, then
     * queues the clips for loading; SoundPool.Builder needs API level 21 or later.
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
        // load() returns a sample id at once and decodes in the background, so a play() issued
        // before decoding finishes produces no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao=soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu=soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai=soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao =soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep =soundPool.load(this, R.raw.beep,1);
        voiceIdDing =soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 =soundPool.load(this, R.raw.ding2,1);
        scancontainercode=soundPool.load(this, R.raw.scancontainercode,1);
        voicebaofeijian=soundPool.load(this, R.raw.baofeijian,1);
        voiceIdShibai =soundPool.load(this, R.raw.shibai,1);
        // The completion listener ignores its status argument, so a clip that fails to load is not
        // reported.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(
                    SoundPool pSoundPool,
                    int sampleId,
                    int status) {
            }
        });
    }

    /**
     * Wires the back, new and search buttons, the two date fields and the barcode field, then sets
     * up the order list and the spinners.
     */
    public void initView(){
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityWHOutOrderPrepareDirect.this.finish();
            }
        });
        //新增按钮
        Button btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);

        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from yesterday to today, both written in the yy年MM月dd日 pattern
        // that the date listener and search() parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText)findViewById(R.id.field_barcode);
        // Treats the Enter key from a scanner or keyboard as the trigger for a keyword search.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is acted on, so a single Enter press runs one search
                // instead of one for the down and one for the up event.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN))
                {
                    //输入完毕的时候，处理录入的条码
                    if("".equals(field_barcode.getText().toString())){
                        // Returning false on an empty field lets the Enter key pass on unhandled
                        // and sends no request.
                        return false;
                    }
                    String str=field_barcode.getText().toString();
                    // A scanner that appends a line feed would otherwise leave it in the text;
                    // writing the cleaned text back matters because search() reads the keyword
                    // from the field, not from str.
                    str=str.replaceAll("\n","");
                    field_barcode.setText(str);
                    // Returning true consumes the key, so the EditText does not also insert a new
                    // line.
                    search();
                    return true;

                }
                return false;
            }
        });
        this.initListview();
        this.initViewSpinner();
    }
    /**
     * Linear scan returning the index of the first element equal to str, or -1 when none matches
     * or the list is empty; elements must be non-null because equals is called on each.
     */
    public int getArrayPostion(List<String> arLst,String str) {
        for (int i = 0; i < arLst.size(); i++)
            if (arLst.get(i).equals(str)) return i;
        return -1;
    }


    /**
     * 日期控件
     */
    final View.OnClickListener listener_date_range=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Remembers which of the two date fields was tapped, so the shared Datelistener writes
            // the chosen date back to that field.
            textView_for_picker=(TextView)v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // The dialog opens on the date currently shown in the field; the text is parsed three
            // times with the same pattern, once for each component.
            new DatePickerDialog(ActivityWHOutOrderPrepareDirect.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * Shared by both date fields; it writes to whichever TextView textView_for_picker last pointed
     * at.
     */
    private DatePickerDialog.OnDateSetListener Datelistener=new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year=myyear;
            month=monthOfYear;
            day=dayOfMonth;

            updateDate();

        }
        private void updateDate() {
            // DatePicker months are zero-based, so month + 1 is written, for example monthOfYear 2
            // is shown as 3月; the year is written in full and month and day are not zero-padded.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }

    };

    /**
     * These lifecycle overrides only call through to the superclass.
     */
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
     * Connects listOrder to the pull-to-refresh list through OutOrderPrepareAdapter and opens the
     * detail screen for a tapped row.
     */
    private void  initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so in this class the list changes only when search()
        // completes.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // The context menu and the adapter are both attached to the inner ListView returned by
        // getRefreshableView, not to the wrapper.
        registerForContextMenu(actualListView);
        orderAdapter = new OutOrderPrepareAdapter(this,R.layout.wh_item_outorder_prepare, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent=new Intent();
                intent.setClass(ActivityWHOutOrderPrepareDirect.this,ActivityWHOutOrderPrepareDirectDetail.class);
                // Click positions start one past the listOrder indices, so position n reads
                // listOrder.get(n - 1) and position 1 is the first order.
                intent.putExtra("OrderNo",listOrder.get(position-1).getOrderNo());
                intent.putExtra("HouseCode",listOrder.get(position-1).getHouseCode());
                // Request code 1 is also used for the new button; onActivityResult only calls
                // super, so returning from the detail screen does not re-run the search.
                startActivityForResult(intent, 1);
            }
        });

    }

    /**
     * 配置Spinner
     */
    private void  initViewSpinner(){

        // Both spinners use ArrayAdapter over SpinnerItem lists, so each row shows
        // SpinnerItem.toString(), and myHandler refreshes them with notifyDataSetChanged after the
        // lists are refilled.
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier  = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // A selection change starts no request; search() reads
            // spinner_supplier.getSelectedItem() when it runs.
            public void onItemSelected(
                    AdapterView<?> parent, View view, int position, long id) {
                if(!spinner_supplier.getSelectedItem().toString().equals(""))
                {
                    spinner_supplier.getSelectedItem().toString().equals("请选择");
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        // Returning false from onTouch leaves the spinner's normal touch handling, including
        // opening the drop-down, in place.
        spinner_supplier.setOnTouchListener(new View.OnTouchListener(){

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

        // spinner_supplier and adapter_supplier are assigned again here and the listeners
        // replaced; the adapter built here, over the same list_supplier, is the one that handler
        // case 17 notifies.
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier  = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(
                    AdapterView<?> parent, View view, int position, long id) {
                if(!spinner_supplier.getSelectedItem().toString().equals(""))
                {
                    spinner_supplier.getSelectedItem().toString().equals("请选择");
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        spinner_supplier.setOnTouchListener(new View.OnTouchListener(){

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

        // Items in this spinner carry an id that packs two values (see loadBusiness); its initial
        // position comes from the saved Default_bussiness index applied in handler case 18.
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(
                    AdapterView<?> parent, View view, int position, long id) {
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        spinner_bussiness.setOnTouchListener(new View.OnTouchListener(){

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
     * Fetches the businesses for the current department and user with a GET, rebuilds
     * list_bussiness and posts message 18 so the handler refreshes and preselects the spinner.
     */
    public void loadBusiness() {

        // The server base URL, token and app version are read from SPUtil and APPUtil on every
        // call, so a changed server or a new token takes effect on the next request.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        // Allows the connection 60000 ms, that is 60 seconds.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    // 业务处理
                    if ((null == result) || (result.equals(""))) {
                        return;
                    }

                    // A null or empty body has already returned above without posting any message,
                    // so the spinner keeps whatever it held before.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        //获取数据成功后的数据处理
                        list_bussiness.clear();
                        // The placeholder has id -1 and an empty code and is re-added right after
                        // clear, so position 0 is never a real business.
                        list_bussiness.add(new SpinnerItem(-1, "请选择",""));

                        JSONArray arr = JSON.parseArray(data);
                        if ((arr != null) && (arr.size() > 0)) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The id packs the business ID and its IsUniqueCode value: ID 7
                                // with IsUniqueCode 1 gives 7*10+1 = 71, which splits back with
                                // /10 and %10 only while IsUniqueCode stays between 0 and 9. A
                                // missing ID or IsUniqueCode makes getInteger return null, and
                                // unboxing it throws, which ends in message 993.
                                list_bussiness.add(new SpinnerItem((job.getInteger("ID").intValue()*10+job.getInteger("IsUniqueCode")), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // The list is changed here, while the adapter is notified later by
                        // myHandler on message 18.
                        myHandler.sendEmptyMessage(18);
                    }else{
                        final String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 leads to the login-timeout dialog (995); any other
                        // failure code shows the server's message under 994.
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }

                    }

                } catch (Exception esx) {
                    // Any exception while reading the response, such as a data payload that is not
                    // an array, shows as message 993 with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // Network failures post 992 with a fixed prefix in front of the exception text.
                errMsg = "loadHouse:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

                // Cancellation posts 991, which shows its own dialog and then also the 992 dialog,
                // as handled in myHandler.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Fetches suppliers with a POST of an empty JSON object, asking for page 1 with up to 5000
     * rows, and posts message 17 once list_supplier is rebuilt.
     */
    public void loadSupplier() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // setAsJsonContent(true) sends the body "{}" as JSON; paging travels in the URL, not in
        // the body.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    // 业务处理
                    if ((null == result) || (result.equals(""))) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        //获取数据成功后的数据处理
                        list_supplier.clear();
                        list_supplier.add(new SpinnerItem(-1, "请选择",""));

                        JSONArray arr = JSON.parseArray(data);
                        if ((arr != null) && (arr.size() > 0)) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each supplier keeps its numeric ID, and its SupplierCode becomes
                                // the code that search() later sends as SupplierCode.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID").intValue(), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(17);
                    }else{
                        final String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                errMsg = "loadSupplier:"+ex.getMessage();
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
     * Builds an OutOrderQuery from the screen, posts it as JSON and replaces the list with the
     * result; it runs from the search button and from Enter in the barcode field.
     */
    public void search() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // pageIndex 1 and pagesize 100 are fixed, so at most the first 100 matching orders are
        // shown.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        // Both ends are parsed from the date fields and widened to whole days, start at 00:00:00
        // and end at 23:59:59, so when both fields show the same day the query covers all of that
        // day.
        OutOrderQuery query=new OutOrderQuery();
        // 日期范围
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        // With rdo_status_2 checked, StatusStr is sent empty; with any other choice StatusPrepare
        // is sent as "0,1,2,3"; each search calls only one of the two setters.
        if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_2){
            query.setStatusStr("");
        }else {
            query.setStatusPrepare("0,1,2,3");
        }
        // When the placeholder or nothing is selected, the supplier code sent here is empty.
        SpinnerItem supplier = (SpinnerItem)spinner_supplier.getSelectedItem();
        query.setSupplierCode(supplier == null ? "" : supplier.getCode());
        query.setKeyword(field_barcode.getText().toString());
        // JSONArray.toJSONString is the static serializer inherited from JSON, so the query object
        // itself becomes the JSON body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    // 业务处理
                    if ((null == result) || (result.equals(""))) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        //获取数据成功后的数据处理

                        // The previous results are cleared after parsing, so each search replaces
                        // the list rather than appending to it. An empty result array leaves the
                        // list empty.
                        List<OutOrder> tmpList=JSON.parseArray(data, OutOrder.class);
                        listOrder.clear();
                        if (tmpList != null) listOrder.addAll(tmpList);
                        // Unlike the spinner loaders, this callback notifies the adapter directly
                        // instead of going through myHandler.
                        orderAdapter.notifyDataSetChanged();
                    }else{
                        final String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                errMsg = "search:"+ex.getMessage();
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
     * 检验输入项
     */

    public boolean validate() {
        // Accepts every input; the result is always true.
        return true;
    }

    /**
     * Results from the detail screen, request code 1, are only passed to super; data is not read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Unlike the handler's dialogs, this one finishes the activity when its button is pressed; a
     * fixed suffix is appended to err.
     */
    private void MessageBoxShow(String title,String err){
        new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityWHOutOrderPrepareDirect.this.finish();
                    }
                })
                .create().show();
    }

    /**
     * Shows err as a short toast on the application context.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the
     * activity, and every case below runs there; errMsg is read when a message is handled, not
     * when it is sent.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only msg.what is set by the senders, with no arg or obj, so any text shown comes
            // from errMsg.
            switch (msg.what) {
                // Posted when a response carries error code 99999; confirming opens the login
                // screen through PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHOutOrderPrepareDirect.this);
                                }
                            })
                            .create().show();
                    break;
                // 993 follows a response that could not be read and 994 a server failure with a
                // code other than 99999; both show errMsg and leave the activity open.
                case 993:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Shows a success dialog whose button also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWHOutOrderPrepareDirect.this.finish();
                                }
                            })
                            .create().show();

                    break;
                // Plays the duplicate-scan clip at full left and right volume, priority 1, no
                // loop, normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // After loadBusiness: refreshes the spinner, then applies the stored
                // Default_bussiness position, which reads as -1 when nothing is stored.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    final int Default_bussiness=SPUtil.readInt(getApplicationContext(), "Default_bussiness",
                            -1);
                    // The stored value is a position, so it is applied only when it is
                    // non-negative and inside the list: with a placeholder and three businesses
                    // (size 4) a saved 3 is applied and a saved 4 is ignored.
                    if((Default_bussiness>-1)&&(list_bussiness.size()>Default_bussiness)){
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 17:
                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 is the placeholder plus one supplier, so that supplier is
                    // selected automatically; otherwise the current selection is left as it is.
                    if(list_supplier.size()==2){
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Case 991, posted on a cancelled request, has no break, so after its own dialog
                // the 992 dialog is built too and both show the same errMsg.
                case 991:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    // 继续显示992对话框
                case 992:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 997 and 998 show errMsg as a short and a long toast, and 999 uses errMsg as both
                // title and message.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Dispatches by view id for the two buttons registered with this listener in initView; any
     * other id does nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_new:
                // An empty OrderNo is passed with no HouseCode extra, unlike a row click, which
                // passes both from the tapped order.
                intent.setClass(this,ActivityWHOutOrderPrepareDirectDetail.class);
                intent.putExtra("OrderNo","");
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }
}
