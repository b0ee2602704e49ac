/*
 * Shows a screen for looking up pick orders by date range, keyword and warehouse house, and lists
 * the results. On start it builds the sound pool and the views, then asks the server for the
 * business list and the house list. Most network callbacks post a message code to myHandler, which
 * refreshes the spinner adapters or shows a dialog or toast, and they leave the error text in the
 * shared errMsg field first. Search replies are written straight into listOrder and its adapter
 * rather than going through the handler. Tapping a result opens the order detail screen with the
 * order passed as JSON text.
 */
package com.evlevia.staff.warehouse;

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
import com.evlevia.staff.warehouse.adapter.PickOrderAdapter;
import com.evlevia.staff.warehouse.model.PickOrder;
import com.evlevia.staff.warehouse.model.PickOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseBoxAdd extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "OutOrderPrepareDirect";
    private PullToRefreshListView mPullRefreshListView;
    private ArrayAdapter< SpinnerItem > adapter_house;
    private ArrayAdapter< SpinnerItem > adapter_bussiness;
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    TextView txt_edate;
    TextView txt_sdate;
    Button btn_search;
    EditText field_barcode;
    private LinearLayout Lay_number;
    /**
     * Shared between the network callbacks and myHandler: each error path sets it before sending
     * its code, and the handler reads it only when the message is processed, so a later failure
     * can overwrite the text before the first dialog shows.
     */
    public String errMsg;
    List<String> partCodeRules = new ArrayList<String>();
    /**
     * Backs adapter_house; after each successful load its entry 0 is the "请选择" placeholder with id
     * -1, and real houses follow from index 1.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    /**
     * Backs orderAdapter and is refilled in place, because the adapter holds this same list
     * object; replacing the field with a new list would leave the adapter showing the old one.
     */
    private List<PickOrder> listOrder = new ArrayList<PickOrder>();
    JsonUtil jsonUtil;
    private PickOrderAdapter orderAdapter;
    /**
     * year, month and day hold the date shown in the picker dialog, and textView_for_picker
     * records which of the two date labels the picked date is written back to.
     */
    private int year;
    private int month;
    private int day;
    TextView textView_for_picker;
    //soundpool对象
    SoundPool soundPool;
    /**
     * Each of these holds the sample id returned by SoundPool.load and stays 0 until initSoundPool
     * has run.
     */
    int voiceIdChenggong = 0; //成功音效
    int voiceIdChongfusaomiao = 0 ;//重复扫描
    int voiceIdmeiyoujilu = 0 ;
    int voiceIdsaomiaoshibai = 0 ;
    int voiceIdyisaomiao = 0 ; // 已扫描
    int voiceIdBeep = 0 ;
    int voiceIdDing = 0 ;
    int voiceIdDing2 = 0 ;
    int scancontainercode = 0 ;
    int voicebaofeijian = 0 ;
    int voiceIdShibai = 0 ; //失败
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_box);

        // The sound pool and views must exist before the two loads start, because their replies
        // are handled by notifying adapters that initViewSpinner creates.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();

        // The business and house requests run at the same time, so either reply may arrive first;
        // each one only touches its own list and spinner.
        loadBusiness();
        loadHouse();

    }

    /**
     * 功能：在App中增加声音
     */
    public void initSoundPool() {
        // Allows up to 15 sounds to play at once, so quick repeated prompts can overlap instead of
        // cutting each other off.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();

        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());

        // load returns a sample id at once but decodes the sound in the background, so a play call
        // made before loading finishes may produce no sound.
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1); // 成功音效
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1); // 重复扫描
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1 );// 没有记录
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1); // 扫描失败
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);// 已扫描
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);//废件!
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);//失败!
        // The listener is empty, so nothing waits for loading to finish before sounds are played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {

            }
        });
    }

    public void initView()
    {
        //初始化顶部导航条
        TextView btn_back = (TextView) findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

//        找出当前视图中的控件
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        // The start date defaults to 30 days before today and the end date to today. Both use the
        // "yy年MM月dd日" pattern that search and listener_date_range parse back, so a change to the
        // format has to be made in all three places.
        txt_sdate =  (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

//扫描条码
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Only the ACTION_DOWN of Enter starts a search, so one key press sends one request; the
        // matching up event falls through and returns false.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // With an empty field, returning false lets the key pass through and no
                    // request is sent.
                    if ("".equals(field_barcode.getText().toString())){
                        return false;
                    }else
                    {
                        // Any newline characters in the input are removed and written back to the
                        // field, so the keyword that search reads matches the text on screen.
                        // Returning true consumes the key, so the field does not add a new line of
                        // its own.
                        String temp_barcode = field_barcode.getText().toString().replaceAll("\n", "");
                        field_barcode.setText(temp_barcode);
                        search();
                        return true;
                    }
                } else {
                    return false;
                }
            }
        });

        initListview();
        initViewSpinner();
    }

    /**
     * 功能：在列表中查找位置，找不到返回-1
     * @param list
     * @param str
     * @return
     */
    public int getArrayPostion(List<String> list, String str){
        for (int i = 0; i< list.size(); i++){
            if (list.get(i).equals(str)){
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

//初始化列表
    private void initListview(){

        // 中间列表
        mPullRefreshListView = (PullToRefreshListView) findViewById( R.id.pull_refresh_list );

        // Pull-to-refresh is turned off, so the list only changes when search runs.
        mPullRefreshListView.setMode( PullToRefreshBase.Mode.DISABLED );
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu( actualListView );
        orderAdapter = new PickOrderAdapter(this,R.layout.w_item_pickorder,listOrder);
        actualListView.setAdapter( orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseBoxAdd.this, ActivityWarehousePickOrderDetail.class);
                // The click position counts one leading row before the adapter items, so the first
                // order arrives as position 1 and is read from index 0 of listOrder.
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position - 1)));// 上面的类数组
                // The request code is 1, but onActivityResult only calls super, so nothing on this
                // screen changes when the detail screen returns.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * 功能初始化spinner 控件
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        // Picking the placeholder or a real house has no effect here; search reads the current
        // selection when it builds the query.
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //选中
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {
                        return;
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
                // Returning false leaves the touch unhandled here, so the spinner still opens its
                // drop-down as usual.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        //业务
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        // Saves the selected position under "Default_bussiness" on every selection change. This
        // includes the placeholder at position 0 and the automatic pick that myHandler makes when
        // only one business comes back.
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
//选中的时候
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

    //设置时间
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Remembers which label was tapped, so the same picker serves both the start and the
            // end date.
            textView_for_picker = (TextView) v;
            // The label text is parsed three times, once for each part, so the dialog opens at the
            // date the label currently shows.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
//            设置回调函数
            new DatePickerDialog(ActivityWarehouseBoxAdd.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * 功能：获得日期后取得返回值
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        // DatePicker reports months from 0 to 11, so updateDate adds 1 when it writes the label.
        // Picking the third month gives monthOfYear 2, which is shown as 3月.
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * 获得业务列表
     */
    public void loadBusiness() {
        // Sends a GET with the user token and app version as headers, and the current department
        // and user as query parameters.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // The connect timeout is 60 seconds (1000 * 60 ms).
        pdest.setConnectTimeout(1000 * 60);

        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is dropped without any message, so the spinner keeps
                    // its earlier contents.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and the placeholder added first, so index 0 is
                        // always "请选择" once a reply succeeds, even if the data array is empty.
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The spinner id packs two values as ID * 10 + IsUniqueCode. For
                                // example, ID 7 with IsUniqueCode 1 gives 71, and 71 / 10 and 71 %
                                // 10 give back 7 and 1 only while IsUniqueCode stays between 0 and
                                // 9. A missing field makes getInteger return null, and unboxing it
                                // throws, which ends up in the 993 dialog.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }

                        }
                        // Code 18 makes the handler refresh the business adapter and auto-select
                        // when there is a single entry.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode =  jsonUtil.jsonReturnErrCode(result);
                        errMsg =  jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login-timeout dialog (995), which sends
                        // the user to the login screen. Any other server failure shows the
                        // server's message under code 994.
                        if ("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                } catch (Exception esx) {
                    // A parse failure shows the exception text under 993. Items added before the
                    // failure stay in the list, but the adapter is not notified.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport failure reports 992 and a cancelled request reports 991, and each
                // puts its message in errMsg first.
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
     * 获得库房列表
     */
    public void loadHouse() {
        // Uses the same request and reply pattern as loadBusiness but sends only the department.
        // Each house keeps its plain ID as the spinner id and HouseCode as its code, which search
        // sends to the server.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);

        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }

                        }
                        // Code 15 refreshes the house adapter and auto-selects when the reply
                        // holds exactly one house.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode =  jsonUtil.jsonReturnErrCode(result);
                        errMsg =  jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else {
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
    //查询
    public void search() {
        // Sends a POST for the first page with up to 100 rows; rows beyond that are not requested.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/pickorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        PickOrderQuery query = new PickOrderQuery();
        // The label dates become whole-day bounds, from 00:00:00 on the start day to 23:59:59 on
        // the end day, so orders on both end days are included.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The keyword is the barcode field as it stands. When the search button is used it may be
        // empty, and it is sent that way.
        query.setKeyword(field_barcode.getText().toString());
        // A house code is set only when a real house is selected, so with the placeholder selected
        // the query carries no house filter.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
            if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
                query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
            }
        }
        // The query object is serialized to JSON and sent as the request body, with the content
        // type set by setAsJsonContent below.
        pdest.setBodyContent(JSONArray.toJSONString(query));

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);

        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared before parsing. If parseArray yields null, addAll
                        // throws, and the catch refreshes the empty list and reports 993.
                        listOrder.clear();
                        List<PickOrder> tmpList = JSON.parseArray(data, PickOrder.class);
                        listOrder.addAll(tmpList);
                        // The result list is updated here inside the callback, unlike the spinner
                        // loads, which go through myHandler.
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
                    orderAdapter.notifyDataSetChanged();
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
     * 功能：检查合法性，目前总是通过
     *
     * @return
     */
    public boolean validate() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 功能：提示消息
     */
    private void MessageBoxShow(String title, String err) {
        // Shows a modal error whose only button closes this screen as well as the dialog.
        new AlertDialog.Builder(this)
            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
            .setTitle(title)
            .setMessage(err + "，请点击\"确定\"返回")
            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).create().show();
    }

    /**
     * 功能：提示消息
     */
    private void messageBox(String err) {
        // Shows a short toast that uses the application context, so it does not depend on this
        // window.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * 功能：响应界面中所有控件的点击事件
     *
     * @param v 点击的对象
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only btn_search is registered with this listener, so the switch has a single case; the
        // intent built above is not used.
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;

        }
    }

    //处理各请求发回的消息
    public final Handler myHandler = new Handler() {// 消息接收者
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                // Code 1 shows a save-success dialog whose button closes this screen.
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseBoxAdd.this)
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
// 播放重复扫描提示音
                case -300:
                    // Plays the repeat-scan prompt at full volume on both channels, with priority
                    // 1, no looping and normal speed.
                    soundPool.play( voiceIdChongfusaomiao,1.0F, 1.0F, 1, 0, 1.0F);
                    break;

                case 4:
                    messageBox("保存成功");
                    break;
                // Code 999 uses errMsg as both the title and the message, and the dialog only
                // closes itself.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseBoxAdd.this)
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
                // Codes 998 and 997 show errMsg as a toast, long and short respectively.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,
                        Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg,
                        Toast.LENGTH_SHORT).show();
                    break;
                // This dialog cannot be skipped: its only button dismisses it and opens the login
                // screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseBoxAdd.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("登陆超时")
                        .setMessage("登陆超时,点击“确定”进行登陆")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                PopupUtil.jumpLoginActivity(ActivityWarehouseBoxAdd.this);
                            }
                        }).create().show();
                    break;
                // Codes 994 and 993 show the same dialog with errMsg. Only the code tells a
                // server-reported failure (994) apart from a local exception (993).
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseBoxAdd.this)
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
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseBoxAdd.this)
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
                // The code number is part of the title, so 992 (request failed) and 991 (request
                // cancelled) can be told apart on screen.
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseBoxAdd.this)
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
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseBoxAdd.this)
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
                // Code 10 shares this branch with 15. A size of exactly 2 means the placeholder
                // plus one house, so that house is chosen: one house returned gives size 2 and
                // selects index 1, while two houses give size 3 and the placeholder stays
                // selected.
                case 10:
                case 15: // 库房列表已加载
                    adapter_house.notifyDataSetChanged();
                    if ( list_house.size() == 2){
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18: // 业务列表已加载
                    adapter_bussiness.notifyDataSetChanged();
                    // Follows the same rule for businesses, and the selection it makes also
                    // triggers the listener that saves the position.
                    if ( list_bussiness.size() == 2){
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                // Code 990 shows a save-failed dialog with errMsg that only closes itself.
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseBoxAdd.this)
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
                // Codes not listed above are ignored.
                default:


            }
        }

    };
}
