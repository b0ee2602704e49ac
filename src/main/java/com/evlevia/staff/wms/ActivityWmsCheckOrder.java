/*
 * Lets warehouse staff list stock-check orders filtered by date range, warehouse, business type,
 * status and keyword, create a new order from a scanned container code, and open an order's detail
 * screen. onCreate builds the views and then fires two GET requests whose callbacks fill the
 * warehouse and business spinner lists. search() and add() send requests whose callbacks refill
 * listOrder. Every network callback fills a list or errMsg and then posts a numeric code to
 * myHandler, which refreshes adapters, restores saved spinner choices, plays sounds or shows
 * dialogs and toasts. The adapters and spinners must exist before any reply arrives, so the view
 * setup runs before the two loads.
 */
package com.evlevia.staff.wms;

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
import com.evlevia.staff.wms.adapter.CheckOrderAdapter;
import com.evlevia.staff.wms.model.CheckOrder;
import com.evlevia.staff.wms.model.CheckOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Also serves as the click listener for the add and search buttons, which onClick tells apart by
 * view id.
 */
public class ActivityWmsCheckOrder  extends   AppCompatActivity implements   View.OnClickListener {
    /**
     * Holds the scanned or typed code. search() sends it as Keyword and add() sends it as
     * ContainerCode, and myHandler clears it after either succeeds.
     */
    TextView field_barcode ;
    Button  btn_search  ;
    Button  btn_add  ;
    TextView  txt_sdate ;
    TextView  txt_edate ;
    RadioGroup group_status;
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Created in onCreate before either load starts, because every response callback reads the
     * success flag, data, error code and message through it.
     */
    JsonUtil   jsonUtil ;
    List<String> partCodeRules = new ArrayList<String>();
    /**
     * Backing lists of the two spinner adapters. The load callbacks clear and refill them in
     * place, so each adapter keeps the same list and only needs notifyDataSetChanged. After a
     * successful load, index 0 is always the "请选择" placeholder.
     */
    private   List<SpinnerItem>   list_house   =  new ArrayList<SpinnerItem>() ;
    private   List<SpinnerItem>   list_bussiness     =  new ArrayList<SpinnerItem>() ;
    /**
     * Written by a callback just before it posts an error code, then read by myHandler when it
     * builds the dialog or toast for that code.
     */
    public String errMsg;
    /**
     * Backing list of orderAdapter. search() and add() replace its contents in place rather than
     * assigning a new list, so the adapter keeps seeing it.
     */
    private List<CheckOrder> listOrder = new ArrayList<CheckOrder>();
    private  CheckOrderAdapter   orderAdapter ;
    private static final String TAG = "CheckOrder";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool, and 0 until then. Of these, only the
     * success and repeated-scan sounds are played in this class.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0,voiceIdDing=0,voiceIdDing2=0,scancontainercode=0,voicebaofeijian=0,voiceIdShibai=0;
    SoundPool soundPool;
    /**
     * The date field last tapped. listener_date_range sets it so that Datelistener writes the
     * picked date back into that same field.
     */
    TextView  textView_for_picker;
    private LinearLayout  Lay_number;
    /**
     * Date most recently read from a field or picked in the dialog; the two date listeners share
     * these three fields.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Opens a date picker preset to the date already shown in whichever of the two date fields was
     * tapped.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //创建DatePickerDialog对象
            textView_for_picker=(TextView) v;
            // Each of these three lines parses the field text with the same display pattern, for
            // example "24年05月01日". The results go to the dialog unchanged, and the dialog counts
            // months from zero.
            year=DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month=DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day=DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityWmsCheckOrder.this, Datelistener, year, month,day).show();
        }
    };


    /**
     * Receives the picked date. monthOfYear is zero-based, so updateDate adds 1 before writing it
     * out.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker dp, int myyear, int monthOfYear, int dayOfMonth) {
            year  = myyear;
            month = monthOfYear;
            day   = dayOfMonth;
            updateDate();
        }
        private void updateDate() {
            // Writes the full year and an unpadded month and day. For example, year 2024,
            // monthOfYear 4 and day 1 become "2024年5月1日".
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. Sounds and jsonUtil are ready before any reply can arrive, and
        // initView, initListview and initViewSpinner create the adapters and spinners that
        // myHandler touches when loadHouse and loadBusiness reply. The two loads run at the same
        // time and may finish in either order, since each posts its own code.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_checkorder);
        initSoundPool();                              //初始化音
        jsonUtil = new JsonUtil();
        initView();
        initListview();
        initViewSpinner();
        loadHouse();//获取仓库列表
        loadBusiness();//获取业务类型列表
    }

    public void initSoundPool(){
        // Builds a pool that can play up to 15 sounds at once on the music stream, then loads
        // every prompt sound used by this screen.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // load is asynchronous, so a play call made before its sample has finished loading may
        // produce no sound. The completion listener set below ignores the event.
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);

        voiceIdBeep=soundPool.load(this,R.raw.beep,1);
        voiceIdDing=soundPool.load(this,R.raw.ding,1);
        voiceIdDing2=soundPool.load(this,R.raw.ding2,1);
        scancontainercode=soundPool.load(this,R.raw.scancontainercode,1);
        voicebaofeijian=soundPool.load(this,R.raw.baofeijian,1);
        voiceIdShibai=soundPool.load(this,R.raw.shibai,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool,
                                       int sampleId, int status) {

            }
        });
    }

    public void  initView(){
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in brackets to the title taken from the layout.
        activity_title.setText(activity_title.getText().toString()+"("+ SPUtil.getCurrDeptName(this.getApplicationContext())+")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        group_status = (RadioGroup) this.findViewById(R.id.group_status);
        //对于查询
        btn_search = (Button) this.findViewById(R.id.btn_search);
        // Both buttons route to this activity's onClick.
        btn_search.setOnClickListener(this);
        btn_add = (Button) this.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from seven days before today up to today, written in the pattern
        // that listener_date_range and search() parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-7),"yy年MM月dd日"));//当天日期往前
        // Both date fields share one listener, which records the tapped field in
        // textView_for_picker.
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);


        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled; the key-up half and all other keys
                // fall through to the view's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // With an empty field the key is left unhandled, so the default Enter handling
                    // still runs.
                    if("".equals(field_barcode.getText().toString())) return false;
                    // Strips any newline already in the text and returns true to consume the
                    // event, so the Enter itself adds nothing to the field.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Returns the index of the first element equal to str, found by a linear scan, or -1 when
     * nothing matches or the list is empty. A null str matches nothing, and a null element throws
     * NullPointerException.
     */
    public   int  getArrayPostion(List<String> list,String  str){
        int  iindex = -1 ;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i  ;
            }
        }
        return   iindex;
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


    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off; the list changes only through search() and add().
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter holds listOrder itself, so callbacks change that list in place and myHandler
        // then calls notifyDataSetChanged.
        orderAdapter = new CheckOrderAdapter(this, R.layout.w_item_checkorder, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Order number and warehouse code are read from the tapped row's views, while
                // IsUniqueCode comes from the model object.
                TextView field_orderno = (TextView) view.findViewById(R.id.field_orderno);
                TextView field_housecode = (TextView) view.findViewById(R.id.field_housecode);
                Intent intent = new Intent();
                intent.setClass(ActivityWmsCheckOrder.this, ActivityWmsCheckOrderDetail.class);
                intent.putExtra("OrderNo", field_orderno.getText().toString());
                intent.putExtra("HouseCode", field_housecode.getText().toString());
                // The pull-to-refresh list puts a header row ahead of the data, and position
                // counts that row, so position-1 is the index into listOrder.
                intent.putExtra("IsUniqueCode", listOrder.get(position-1).getIsUniqueCode());

                // Uses request code 1. onActivityResult does nothing beyond calling the
                // superclass, so the list is not reloaded on return.
                startActivityForResult(intent, 1);
            }
        });

    }

    private void initViewSpinner() {
        // Warehouse spinner over list_house. Its chosen position is saved so that the next load
        // can restore it.
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        //适配器
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        //设置样式
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        spinner_house.setAdapter(adapter_house);

        //选择监听
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the position only for a real choice, skipping an item whose string form is
                // empty or the placeholder. myHandler case 10 reads it back after the next load,
                // so it points to the same warehouse only while the server returns warehouses in
                // the same order.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                    SPUtil.saveConfig(ActivityWmsCheckOrder.this.getApplicationContext(), "Default_house", position, 1, true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //触摸监听
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touch handling to the spinner itself.
                return false;
            }
        });
        //焦点改变事件处理
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        // Business spinner over list_bussiness. It follows the same save-and-restore scheme under
        // the key Default_bussiness.
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        //适配器
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        //设置样式
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        spinner_bussiness.setAdapter(adapter_bussiness);
        //选择监听
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same rule as the warehouse spinner. myHandler case 18 restores this position
                // after loadBusiness replies.
                if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    SPUtil.saveConfig(ActivityWmsCheckOrder.this.getApplicationContext(), "Default_bussiness", position, 1, true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //触摸监听
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //焦点改变事件处理
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

    }

    public void loadHouse() {
        // GET for the current department's warehouses. It sends the user token and app version
        // code as headers and uses a 60-second connect timeout.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this.getApplicationContext()));
        pdest.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body ends the callback without posting any code, so the spinner
                    // keeps its previous items and no error is shown.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clearing first and re-adding the placeholder keeps index 0 as "请选择", so
                        // saved positions count from it: position 1 is the first warehouse.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            //循环
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each item carries the warehouse ID, name and code. The code is
                                // what search() sends as HouseCode.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 leads to the login-timeout dialog (995). Any other
                        // failure shows the server's message under 994.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);

                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parsing errors, including a data field that is not a JSON array, end up here
                    // and show as 993 with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are prefixed with the method name, so the 992 dialog shows
                // which request failed.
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

    public void loadBusiness() {
        // GET for the business types available to the current user in the current department. It
        // is the same as loadHouse apart from the extra PersonnelID parameter.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this.getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(this.getApplicationContext()));
        pdest.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流.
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
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            //循环
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Packs two values into the item id: ID times 10 plus
                                // IsUniqueCode, so ID 7 with IsUniqueCode 1 gives 71. The code
                                // field carries BusinessID, which search() sends. If ID or
                                // IsUniqueCode is missing, getInteger returns null and unboxing
                                // throws, which is reported as 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"), job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here -502 counts as a login problem as well as 99999; the other requests
                        // in this class check only 99999.
                        if ("-502".equals(errCode)||"99999".equals(errCode)) {
                            //帐号异常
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

    public void search() {
        // POSTs a query built from the on-screen filters and asks for page 1 with a page size of
        // 1000. No further pages are fetched.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/checkorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        CheckOrderQuery  query=new CheckOrderQuery();
        // A filter is set only for a real spinner choice; the placeholder leaves BusinessID or
        // HouseCode unset on the query.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            query.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }
        // Field text is parsed with the display pattern and reformatted as a day start and a day
        // end, so both end days are included. For example, 24年05月01日 to 24年05月07日 becomes 24-05-01
        // 00:00:00 to 24-05-07 23:59:59.
        query.setFrmOrderDate( DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        query.setKeyword(field_barcode.getText().toString());
        // Radio choices 1 to 3 map to Delflag "1" to "3". When none of them is checked, Delflag
        // stays unset on the query.
        if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_1){
            query.setDelflag("1");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_2){
            query.setDelflag("2");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_3){
            query.setDelflag("3");
        }else{
            pdest.addBodyParameter("Status", "");
        }
        // The query object is serialized as the JSON request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流.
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
                        // Results replace the list wholesale, and a null parse result leaves it
                        // empty. Case 3 then refreshes the adapter and clears the barcode field.
                        List<CheckOrder> tmpList=JSON.parseArray(data, CheckOrder.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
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

    public void add() {
        // Creates a check order by GET, sending the barcode text as ContainerCode. No warehouse or
        // business choice is sent.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/checkorder/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerCode",field_barcode.getText().toString());
        pdest.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流.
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
                        CheckOrder tmpobj=JSON.parseObject(data, CheckOrder.class);
                        // A successful reply whose data parses to null is reported as a failure
                        // with a fixed message under 994.
                        if(tmpobj!=null) {
                            // On success the list holds only the new order. Case 2 then refreshes
                            // the list, clears the field and plays the success sound.
                            listOrder.clear();
                            listOrder.add(tmpobj);
                            myHandler.sendEmptyMessage(2);
                        }else{
                            errMsg = "创建盘点点失败";
                            myHandler.sendEmptyMessage(994);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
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
                errMsg = "add:" + ex.getMessage();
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
    //验证
    public boolean validate() {
        // Returns false and shows errMsg in the 999 dialog when no real warehouse is chosen, and
        // true otherwise. The business spinner is not checked.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择仓库！！";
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
     * Created during activity construction, so it runs on the main thread. Callbacks fill the
     * lists and errMsg and then post a code here, and every view change, sound, dialog and toast
     * happens in this method. Codes in the 99x range are errors, while small positive codes mean a
     * refresh or success.
     */
    final public   Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                case -300:
                    // Plays the repeated-scan prompt at full volume on both channels, with
                    // priority 1, no looping and normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Restores the saved business position. The default of -1 means nothing is
                    // selected when no position was saved, and a stored position past the end of
                    // the new list is ignored.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case  10:
                case  15:
                    adapter_house.notifyDataSetChanged();
                    // Defaults to 0, the placeholder. A saved position is applied only if the new
                    // list is longer than it, so a saved 3 needs at least four items.
                    int Default_house = SPUtil.readInt(getApplicationContext(), "Default_house",0);
                    if (list_house.size() > 0 && list_house.size() > Default_house) {
                        spinner_house.setSelection(Default_house);
                    }
                    break;
                case 1:
                    // Success dialog whose confirm button also closes the activity.
                    new AlertDialog.Builder(ActivityWmsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 2:
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    // Same playback settings as the repeated-scan sound, using the success sample.
                    soundPool.play(voiceIdChenggong, 1,1, 1, 0, 1);
                    break;
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 995:
                    //登陆超时
                    new AlertDialog.Builder(ActivityWmsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWmsCheckOrder.this);
                        }
                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWmsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWmsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    // falls through: the 992 dialog is shown as well
                case 992:
                    new AlertDialog.Builder(ActivityWmsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWmsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 997:
                    // 997 and 998 show errMsg as a toast, short and long respectively, without a
                    // dialog.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Uses errMsg as both title and message; validate() posts this code.
                    new AlertDialog.Builder(ActivityWmsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                default:
                    ;
            }
        }
    };

    private void MessageBoxShow(String title,String err) {
        // Shows the title and err with a return prompt appended. Confirming closes the activity as
        // well as the dialog.
        new AlertDialog.Builder(ActivityWmsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).create().show();
    }

    private void messageBox(String err) {
        // Short toast used by case 4.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. add() and search() each start an asynchronous request and return
        // at once, and the list changes only when the reply's code reaches myHandler.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_add:
                add();
                break;
            case R.id.btn_search:
                search();
                break;
        }
    }
}
