/*
 * Lists mall inbound orders for the user's current department and opens either an order's detail
 * screen or an add screen. On creation it starts two independent server loads, one for the
 * warehouse spinner and one for the business-person spinner. Each network callback fills its
 * spinner's backing list, or stores text in the shared errMsg field, and then posts a message code
 * to myHandler. myHandler refreshes the spinner or shows a dialog for that code. Pressing search
 * builds an InOrderQuery from the two date labels, the spinner choices and the status radio group,
 * posts it as JSON and replaces listOrder with the first page of results.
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

public class ActivityMallInOrder extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WHInOrder";

    RadioGroup group_status;

    Button btn_search;
    Button btn_add;

    /**
     * Created in onCreate before either load starts. Every callback uses it to split a reply into
     * a success flag, data, error code and message.
     */
    JsonUtil jsonUtil;
    /**
     * Network callbacks write this just before posting an error code, and myHandler reads it when
     * it builds the dialog. The dialog therefore shows whatever text was written last when the
     * message is handled, whichever request wrote it.
     */
    public String errMsg;
    private PullToRefreshListView mPullRefreshListView;

    List<String> partCodeRules = new ArrayList<>();
    private Spinner spinner_house;//选择仓库
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list of adapter_house. loadHouse clears it and puts a "请选择" placeholder with id -1
     * and an empty code at index 0, so a real warehouse always sits at index 1 or later.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();

    private Spinner spinner_bussiness;//商务员
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list of adapter_bussiness. It follows the same layout as list_house: the placeholder
     * is at index 0, and each entry's code is a BusinessID.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();

    TextView txt_sdate,txt_edate;
    private InOrderAdapter orderAdapter;
    /**
     * Shared by orderAdapter and the item click listener. search changes its contents in place, so
     * the adapter keeps pointing at the same list object.
     */
    private List<InOrder> listOrder = new ArrayList<>();
    private LinearLayout Lay_number;

    /**
     * Holds the sample ids returned by soundPool.load in initSoundPool. myHandler plays
     * voiceIdChongfusaomiao on message -300.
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
        setContentView(R.layout.mall_activity_inorder);

        initSoundPool();

        // jsonUtil must exist before loadBusiness and loadHouse start, because their callbacks
        // call it. initView must also run first, because results are pushed into the adapters it
        // creates.
        jsonUtil =  new JsonUtil();
        initView();
        // The two loads run concurrently. Each one finishes on its own with message 18 or 15, and
        // neither waits for the other.
        loadBusiness();
        loadHouse();
    }

    /**
     * Builds a pool of up to 15 simultaneous streams routed as music audio and starts loading
     * eleven clips, each at priority 1. Loading is asynchronous, so an id returned here may not be
     * playable yet, and the completion listener ignores the outcome.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        scancontainercode = soundPool.load(this,R.raw.scancontainercode,1);
        voicebaofeijian = soundPool.load(this,R.raw.baofeijian,1);
        voiceIdShibai = soundPool.load(this,R.raw.shibai,1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Wires the back, search and add buttons and seeds both date labels. It then builds the order
     * list and the two spinners, which must exist before the load callbacks notify their adapters.
     */
    public void initView(){
        //标题
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the layout's title. For example,
        // title T with department D becomes "T(D)".
        activity_title.setText(activity_title.getText().toString()+"("+ SPUtil.getCurrDeptName(getApplicationContext())+")");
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

        btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The add screen is started without a request code. Nothing reloads on return, so
                // new orders appear only after another search.
                intent.setClass(ActivityMallInOrder.this, ActivityMallInOrderAdd.class);
                startActivity(intent);
            }
        });

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        // The default window runs from three days ago to two days ahead. Counting both ends, that
        // is six calendar days. Both labels use the "yy年MM月dd日" pattern that search and the date
        // listener parse back.
        txt_sdate =  (TextView) findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-3),"yy年MM月dd日"));
        // Both labels share one listener. It records which label was tapped, so the picked date
        // lands in the right one.
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate =  (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),2),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();
        initViewSpinner();
    }

    //查找位置
    public int getArrayPostion(List<String> list,String str){
        // Scans linearly and keeps the index of the first element equal to str. The result is -1
        // when there is no match or the list is empty. equals is called on each element, so no
        // element may be null.
        int postion = -1;
        for(int i=0;i<list.size();i++){
            if(list.get(i).equals(str)){
                postion = i;
                break;
            }
        }
        return postion;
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

        // With pull-to-refresh disabled, the widget acts as a plain list, and orders load only
        // through the search button.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);

        // The adapter is given listOrder itself, so later changes to the list need only
        // notifyDataSetChanged.
        orderAdapter = new InOrderAdapter(this,R.layout.mall_item_inorder,listOrder);
        actualListView.setAdapter(orderAdapter);
        //点击查看凭证详细
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityMallInOrder.this,ActivityMallInOrderDetail.class);
                // The click position is one past the listOrder index: position 1 maps to the first
                // order. Each extra therefore reads position-1. The detail screen receives the
                // order number, warehouse code and warehouse name.
                intent.putExtra("OrderNo", listOrder.get(position-1).getOrderNo());
                intent.putExtra("HouseCode", listOrder.get(position-1).getHouseCode());
                intent.putExtra("HouseName", listOrder.get(position-1).getHouseName());
                // Started with request code 1. onActivityResult only calls super, so nothing
                // reloads when the detail screen closes.
                startActivityForResult(intent,1);
            }
        });
    }

    /**
     * 初始化View的状态
     */
    private void initViewSpinner() {
        // Both spinners are bound to their lists while the lists are still empty. They show
        // entries only after a load fills the list and myHandler calls notifyDataSetChanged.
        spinner_house=(Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> parent,View view,int position,long id){
                if(spinner_house.getSelectedItem()!=null&&!spinner_house.getSelectedItem().toString().equals("")){
                    if(spinner_house.getSelectedItem().toString().equals("请选择")){
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch event to the spinner, so it still opens its drop-down
        // normally. The business spinner's touch listener below does the same.
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_bussiness=(Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> parent,View view,int position,long id){
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    public void loadHouse() {
        // Sends a GET for the current department's warehouses, with the user token and app version
        // code as headers. The connect timeout is one minute (1000*60 ms).
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest,new Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                // 解析result
                try {
                    // An empty or null reply returns here without posting any message, so the user
                    // sees neither a change nor an error.
                    if(result == null||result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        // A null or empty array still leaves the placeholder and still posts 15.
                        // The spinner then offers only "请选择".
                        if(arr!=null&&arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                // Each array element becomes a SpinnerItem built from its ID,
                                // HouseName and HouseCode. The HouseCode is what search later
                                // sends as the warehouse filter.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // The list has already changed here, but the adapter is notified only when
                        // myHandler handles 15.
                        myHandler.sendEmptyMessage(15);

                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" is treated as an expired login and posts 995, which
                        // leads to the login screen. Any other failure code shows the server's
                        // message in a 994 dialog.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    // Any exception while parsing ends up as message 993, with the exception's own
                    // message as the dialog text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are prefixed with the method name, so the 992 dialog shows
                // which request failed.
                errMsg = "loadHouse:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void loadBusiness() {
        // Follows the same request pattern as loadHouse, and also filters by the logged-in user's
        // id. Success posts 18, where myHandler may restore a saved default selection.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest,new Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                // 解析result
                try {
                    if(result == null||result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        // The list is cleared before parsing. If parseArray throws, the list stays
                        // empty without its placeholder, and 993 is shown.
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if(arr!=null&&arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);

                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Unlike the other requests, this one treats "-502" as well as "99999" as
                        // an expired login.
                        if("-502".equals(errCode)||"99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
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
            public void onCancelled(Callback.CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //调用web api查询入库凭证
    public void search() {
        // Posts the query to the paged endpoint. The filter travels as a JSON body, while the page
        // number and size go in the query string.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"mall/inorder/queryPage");
        //消息头
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        InOrderQuery query = new InOrderQuery();
        // Each label is parsed back with the display pattern and reformatted to cover whole days.
        // The start becomes "yy-MM-dd 00:00:00" and the end "yy-MM-dd 23:59:59", so both end dates
        // are included.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        // Only records whose delete flag is "0" are requested.
        query.setDelflag("0");
        // The warehouse filter is set only when the selected item's text is neither empty nor the
        // placeholder; otherwise HouseCode is left unset. The business filter below follows the
        // same rule with BusinessID.
        if(spinner_house.getSelectedItem()!=null&&!spinner_house.getSelectedItem().toString().equals("")){
            if(!spinner_house.getSelectedItem().toString().equals("请选择")){
                query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
            }
        }
        if(spinner_bussiness.getSelectedItem()!=null&&!spinner_bussiness.getSelectedItem().toString().equals("")){
            if(!spinner_bussiness.getSelectedItem().toString().equals("请选择")){
                query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
            }
        }
        // Each of the three status buttons narrows InStatusStr to its single value. With any other
        // button, or none, checked, the query asks for all of 0 through 4. StatusStr is always
        // "0,1,2,3,4".
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setInStatusStr("1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setInStatusStr("2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_3) {
            query.setInStatusStr("3");
        } else {
            query.setInStatusStr("0,1,2,3,4");
        }
        query.setStatusStr("0,1,2,3,4");
        pdest.setAsJsonContent(true);
        // JSONArray.toJSONString is fastjson's static serializer. Here it is given a single query
        // object, so the body is one JSON object.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        //提交的是文本流
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60);

        // Only page 1 with up to 100 rows is requested, and there is no paging control, so at most
        // 100 orders are listed.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.setConnectTimeout(1000*60);

        x.http().post(pdest, new Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                // 解析result
                try {
                    if(result == null||result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        // listOrder is cleared only after a successful reply. A failed search
                        // leaves the previous results on screen.
                        listOrder.clear();
                        List<InOrder> tmpList = JSON.parseArray(data, InOrder.class);
                        listOrder.addAll(tmpList);
                        // Unlike the spinner loads, the list is refreshed here directly rather
                        // than through myHandler.
                        orderAdapter.notifyDataSetChanged();
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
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
            public void onCancelled(Callback.CancelledException e) {
                errMsg = e.getMessage();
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

    /**
     * Scratch fields shared by listener_date_range and Datelistener. After a pick, month holds the
     * picker's zero-based month.
     */
    private int year;
    private int month;
    private int day;



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    // 显示对话框
    private void MessageBoxShow(String title,String err) {
        // Shows err followed by a prompt to confirm. Confirming dismisses the dialog and also
        // finishes this activity.
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create().show();
    }

    private void messageBox(String  err){
        // Shows err as a short toast. Handler codes 997 and 4 use it.
        Toast toast = Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only the search button is registered with this listener, so any other id falls through
        // to default.
        switch (v.getId()){
            case R.id.btn_search:
                search();
                break;
            default:
                break;
        }
    }

    /**
     * Set by listener_date_range to the tapped label before the dialog opens. Datelistener then
     * writes the picked date into that same label.
     */
    TextView textView_for_picker;

    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Parses the tapped label's text with the display pattern to seed the dialog's initial
            // year, month and day, then opens a DatePickerDialog that reports to Datelistener.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            new DatePickerDialog(ActivityMallInOrder.this,Datelistener, year, month, day).show();
        }
    };

    // 日期设置
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,int dayOfMonth) {
            // Stores the picked date in the shared fields so updateDate can format it.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }
        // 选择日期后，更新日期显示
        private void updateDate() {
            // The picker's month is zero-based, so one is added. For example, picking day 5 of the
            // third month gives monthOfYear 2, and the label shows "…年3月5日".
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Every network outcome reaches the screen through this handler as a message code. Codes 15
     * and 18 refresh the spinners, 991 to 995 report errors using errMsg, and 995 also sends the
     * user to the login screen. The remaining codes show save dialogs or toasts, or play a sound.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (message.what) {
                case 995://未登陆
                    new AlertDialog.Builder(ActivityMallInOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog,int which){
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityMallInOrder.this);
                                }
                            }).create().show();
                    break;
                case 999: //消息通知
                    new AlertDialog.Builder(ActivityMallInOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog,int which){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Codes 994 and 993 show the same dialog. 994 carries the server's failure
                // message; 993 carries a parsing exception's message.
                case 994:
                    new AlertDialog.Builder(ActivityMallInOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog,int which){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityMallInOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog,int which){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // Code 991 comes from a cancelled request and 992 from a transport error. The code
                // number is shown in each title to tell them apart.
                case 991:
                    new AlertDialog.Builder(ActivityMallInOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog,int which){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityMallInOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog,int which){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990://非特定错误
                    new AlertDialog.Builder(ActivityMallInOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog,int which){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case -300:
                    // Plays the repeated-scan clip once at full volume on both channels, at
                    // priority 1, with no loop and at normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Confirming this success dialog also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityMallInOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog,int which){
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 997:
                    messageBox(errMsg);
                    break;
                // Same purpose as 997, but the toast stays up longer.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                // Code 10 shares the warehouse refresh with 15.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one warehouse, which is then
                    // selected automatically. With none or several warehouses, the selection is
                    // left as it was.
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Reads a saved spinner index, which defaults to -1 and is then ignored. For
                    // example, a saved 2 with a list of placeholder plus two businesses (size 3)
                    // selects the second business. With size 2 the same saved value is skipped,
                    // and a saved 0 selects the placeholder.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(),"Default_bussiness",-1);
                    if(Default_bussiness>-1&&list_bussiness.size()>Default_bussiness){
                        spinner_bussiness.setSelection(Default_bussiness);
                    }

                    break;
                default:
                    break;
            }
        }
    };

}
