/*
 * Shows a list of pick orders filtered by a date range, a keyword typed or scanned into the
 * barcode field, an optional warehouse and an optional "assigned to me" flag, and opens a detail
 * screen for a tapped order. onCreate builds the views first and then starts three asynchronous
 * xUtils HTTP calls: business units, warehouses and the order search. Their callbacks refill the
 * shared lists that back the spinners and the order list, then either refresh the adapters
 * directly or post a numeric code to myHandler. On failure the callbacks store the text in errMsg
 * before posting an error code, and myHandler turns each code into a dialog or toast.
 */
package com.evlevia.staff.mall;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.evlevia.staff.mall.adapter.PickOrderAdapter;
import com.evlevia.staff.mall.model.PickOrder;
import com.evlevia.staff.mall.model.PickOrderQuery;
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
 * Implements View.OnClickListener so that the search button, registered with `this` in initView,
 * is routed through onClick at the end of the class.
 */
public class ActivityMallTransferOrderOut extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "MallPickOrder";
    Button btn_search;
    CheckBox chk_myself;
    TextView txt_sdate; //开始日期
    TextView txt_edate; //结束日期
    private Spinner spinner_house;
    private Spinner spinner_bussiness;

    EditText field_barcode;

    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private LinearLayout Lay_number;

    JsonUtil jsonUtil;

    /**
     * year, month and day hold the date being edited, and textView_for_picker holds the field
     * being edited. The date-range click listener and Datelistener share them, so only one date
     * can be edited at a time.
     */
    private int year;
    private int month;
    private int day;
    TextView textView_for_picker;

    SoundPool soundPool;

    List<String> partCodeRules=new ArrayList<String>();

    /**
     * These three lists are the exact instances handed to the adapters, so they must be changed in
     * place (clear/add) and then followed by notifyDataSetChanged; replacing the reference would
     * detach them from the adapters.
     */
    private List<SpinnerItem> list_house=new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness=new ArrayList<SpinnerItem>();
    private List<PickOrder> listOrder=new ArrayList<PickOrder>();
    private PullToRefreshListView mPullRefreshListView;

    private PickOrderAdapter orderAdapter;

    /**
     * Written by the HTTP callbacks just before they post an error code, and read by myHandler
     * when it builds the dialog or toast for that code.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_transferorder);

        // initView must run before the three loads because their callbacks call
        // notifyDataSetChanged on adapters created there, and search() reads the date fields, the
        // barcode field, the checkbox and the warehouse spinner.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        // The loads are asynchronous, so the first search() usually runs while the warehouse
        // spinner is still empty. getSelectedItem() then returns null, and that first query
        // carries no warehouse filter.
        loadHouse();
        search();
    }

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
     * Builds a SoundPool with room for 15 simultaneous streams on the music stream type, then
     * loads each raw clip. Each load returns a sample id that must be passed to play(); myHandler
     * plays the voiceIdChongfusaomiao sample for message -300.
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
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian=soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai=soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView activity_title = (TextView)findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title text taken from the
        // layout, e.g. "Title" becomes "Title(Dept A)".
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        TextView btn_back= (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_search= (Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        chk_myself=(CheckBox)findViewById(R.id.chk_myself);
        txt_sdate= (TextView)findViewById(R.id.txt_sdate);
        txt_edate= (TextView)findViewById(R.id.txt_edate);

        txt_sdate= (TextView)findViewById(R.id.txt_sdate);
        // The start date defaults to 30 days before today and the end date to 7 days after.
        // search() parses this text back with the same "yy年MM月dd日" pattern, so the pattern used
        // here and the one used there must stay identical.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-30),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate= (TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),7),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new EditText.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The code reacts only to the ACTION_DOWN half of the Enter key, so one key press
                // triggers one search rather than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so Enter falls through to default handling and
                    // no search is made.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        // Hides the soft keyboard, removes any newline characters that ended up in
                        // the text, and then searches with the cleaned keyword. Returning true
                        // consumes the key event.
                        InputMethodManager imm = (InputMethodManager) ActivityMallTransferOrderOut.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                        search();
                        return true;
                    }
                }
                return false;
            }
        });

        initListview();

        initViewSpinner();
    }

    public int getArrayPostion(List<String> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).equals(name)) {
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
    public void onResume()
    {
        super.onResume();
    }

    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the list refreshes only through search().
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED); //关闭上拉刷新和下拉加载
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // The refreshable view inside the pull-to-refresh wrapper is the real ListView, and it is
        // the one that receives the adapter and the context-menu registration.
        registerForContextMenu(actualListView);

        //绑定数据到ListView
        orderAdapter = new PickOrderAdapter(this,R.layout.mall_item_transferorder, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityMallTransferOrderOut.this, ActivityMallPickOrderDetail.class);
                // The position is reduced by one because the pull-to-refresh list places its own
                // header row at position 0. Row position 1 therefore maps to listOrder index 0.
                // The chosen order is passed to the detail screen as a fastjson string under the
                // "json" key.
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position -1)));
                startActivityForResult(intent,1);
            }
        });
    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        //第二步：为下拉列表定义一个适配器
        adapter_house=new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        //第三步：为适配器设置下拉列表下拉时的菜单样式
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //第四步：将适配器添加到下拉列表上
        spinner_house.setAdapter(adapter_house);
        //第五步：添加监听器，为下拉列表设置事件的响应
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("") ) return;
                if(!spinner_house.getSelectedItem().toString().equals("请选择")) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //第六步：为下拉列表设置各种事件的响应，这个事响应菜单被打开时触发的事件
        spinner_house.setOnTouchListener(new EditText.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //第七步：为下拉列表设置各种事件的响应，这个事件在焦点改变时触发的事件
        spinner_house.setOnFocusChangeListener(new EditText.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        //第二步：为下拉列表定义一个适配器
        adapter_bussiness=new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        //第三步：为适配器设置下拉列表下拉时的菜单样式
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //第四步：将适配器添加到下拉列表上
        spinner_bussiness.setAdapter(adapter_bussiness);
        //第五步：添加监听器，为下拉列表设置事件的响应
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //第六步：为下拉列表设置各种事件的响应，这个事响应菜单被打开时触发的事件
        spinner_bussiness.setOnTouchListener(new EditText.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //第七步：为下拉列表设置各种事件的响应，这个事件在焦点改变时触发的事件
        spinner_bussiness.setOnFocusChangeListener(new EditText.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }


    /**
     * Requests the business units for the current department and user, sending the token and
     * app_version headers. On success it rebuilds list_bussiness and posts 18, and on failure it
     * posts one of 991–995 with errMsg set.
     */
    public void loadBusiness(){
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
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
                    // A null or empty body returns without posting anything, so the spinner keeps
                    // its previous contents and no error is shown.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        // The placeholder item with id -1 always occupies index 0. myHandler's
                        // size()==2 test relies on this to recognise "exactly one real entry".
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if(arr!=null && arr.size()>0 ) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The id packs two fields: ID*10 + IsUniqueCode. For example, ID
                                // 12 with IsUniqueCode 1 becomes 121, which can be split back by
                                // /10 and %10 only while IsUniqueCode stays within 0–9. A missing
                                // ID or IsUniqueCode unboxes null and throws, which lands in the
                                // catch as code 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" is treated as a login timeout and posts 995, whose
                        // dialog sends the user to the login screen. Any other server error posts
                        // 994.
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

            // Transport failures post 992, and a cancelled request posts 991. Both carry the
            // message in errMsg.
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
     * Requests the warehouses for the current department. It rebuilds list_house with the
     * placeholder first and then one item per warehouse, using the raw ID as the id and HouseCode
     * as the code, and posts 15 when done.
     */
    public void loadHouse(){
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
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
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择",""));

                        JSONArray arr = JSON.parseArray(data);
                        if(arr!=null && arr.size()>0 ) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The code stored here (HouseCode) is the value that search()
                                // sends as the house filter when this warehouse is selected.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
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
     * Posts a JSON query for the first page of pick orders, at most 100 rows, and replaces
     * listOrder with the result. Rows beyond the first 100 are never requested.
     */
    public void search(){
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"mall/pickorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","100");

        PickOrderQuery query=new PickOrderQuery();
        // The displayed date is converted to a query timestamp, for example "24年05月01日" becomes
        // "24-05-01 00:00:00". The end date is given 23:59:59, so the whole end day falls inside
        // the range.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日") , "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日") ,"yy-MM-dd 23:59:59"));
        // The keyword is sent exactly as typed, and an empty field sends an empty keyword.
        query.setKeyword(field_barcode.getText().toString());
        // The warehouse filter is added only when a real warehouse is selected. Null, empty text
        // and the placeholder label are all skipped, so "请选择" means no warehouse restriction.
        if(spinner_house.getSelectedItem()!=null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            query.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }

        if(chk_myself.isChecked()) {//只查分配给自己的
            query.setAssignPerson(SPUtil.getUserId(this));
        }

        // Serialises the PickOrderQuery object itself as the JSON request body. setAsJsonContent
        // marks the body as JSON.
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

                        // The list is cleared and the adapter notified before parsing. If
                        // parseArray then throws, the screen is left showing an empty list and the
                        // catch posts 993.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();

                        List<PickOrder> tmpList= JSON.parseArray(data,PickOrder.class);
                        // This callback updates the adapter directly instead of going through
                        // myHandler. A successful search posts no message.
                        listOrder.addAll(tmpList);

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
     * Always returns true.
     */
    public boolean validate()    {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void MessageBoxShow(String title,String err) {
        new android.app.AlertDialog.Builder(ActivityMallTransferOrderOut.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityMallTransferOrderOut.this.finish();
                    }
                }).create().show();
    }

    /**
     * Shows err as a short toast. It is used by myHandler for message 4.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    //年月日
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Remembers which field was tapped so that Datelistener writes the picked date back to
            // that same field.
            textView_for_picker = (TextView)v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month =  DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day =  DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            // DatePickerDialog takes a zero-based month, so the month passed here is read as 0 for
            // January.
            new DatePickerDialog(ActivityMallTransferOrderOut.this, Datelistener, year, month, day).show();
        }
    };
    /** 设置日期 */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        /** 当DatePickerDialog关闭时，更新日期显示 */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,int dayOfMonth) {
            // 赋值
            year = myyear;
            // monthOfYear arrives zero-based, which is why updateDate adds 1. For example, picking
            // 2024, 4 and 1 makes the field show "2024年5月1日".
            month = monthOfYear;
            day = dayOfMonth;
            // 更新日期
            updateDate();
        }
        // 当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            // 在TextView上显示日期
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    //消息处理
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                {
                    // Plays the loaded sample once at full volume on both channels, with no loop
                    // and at normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                }
                case 999://错误提示
                {
                    // For code 999 the dialog uses errMsg as both its title and its message, so
                    // the caller must set errMsg before sending 999.
                    new AlertDialog.Builder(ActivityMallTransferOrderOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 990://保存失败
                {
                    // These dialogs only dismiss themselves, and the screen stays open.
                    new AlertDialog.Builder(ActivityMallTransferOrderOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 991://连接服务器错误991
                {
                    new AlertDialog.Builder(ActivityMallTransferOrderOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 992://连接服务器错误992
                // Codes 992 and 993 share one dialog, and the title is chosen by the code.
                case 993: //获取数据失败993
                {
                    new AlertDialog.Builder(ActivityMallTransferOrderOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(msg.what == 992?"连接服务器错误992":"获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 994: //获取数据失败994
                {
                    new AlertDialog.Builder(ActivityMallTransferOrderOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 995: //登陆超时
                {
                    // The login-timeout dialog ignores errMsg and, on OK, hands off to
                    // PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityMallTransferOrderOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityMallTransferOrderOut.this);
                                }
                            }).create().show();
                    break;
                }
                case 997:
                {
                    // Codes 997 and 998 both show errMsg as a toast. 997 uses the short duration
                    // and 998 the long one.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 998:
                {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                }
                case 18://营业单位列表已加载
                case 15://仓库列表已加载
                case 10://仓库列表已加载
                {
                    // Code 18 refreshes the business spinner, while codes 15 and 10 both refresh
                    // the warehouse spinner. A list size of 2 means the placeholder plus exactly
                    // one real entry, which is then selected automatically at index 1.
                    if(msg.what == 18) {
                        adapter_bussiness.notifyDataSetChanged();
                        if(list_bussiness.size()==2){
                            spinner_bussiness.setSelection(1); //有且仅一个营业单位，需要自动选中
                        }
                    }else {
                        adapter_house.notifyDataSetChanged();
                        if(list_house.size()==2){
                            spinner_house.setSelection(1); //有且仅一个仓库，需要自动选中
                        }
                    }
                    break;
                }
                case 4: //保存成功
                {
                    // Code 4 confirms success with a toast and leaves the screen open.
                    messageBox("保存成功");
                    break;
                }
                case 1: //保存成功
                {
                    // Code 1 confirms success with a dialog whose OK button also closes this
                    // activity.
                    new AlertDialog.Builder(ActivityMallTransferOrderOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityMallTransferOrderOut.this.finish();
                                }
                            }).create().show();
                    break;
                }
            }
        }
    };

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Only btn_search is registered with this listener. Any other id falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_search:
                search();
                break;
            default:
                  break;
        }

    }
}
