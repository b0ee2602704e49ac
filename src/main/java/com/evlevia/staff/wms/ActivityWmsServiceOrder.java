/*
 * Lets staff look up service orders for one warehouse over a date range and open one to see its
 * detail. onCreate loads the sound samples, wires the views, the result list and the warehouse
 * spinner, then calls loadHouse, which fetches the department's warehouses over HTTP and fills the
 * spinner. Pressing search calls search, which posts the chosen warehouse, day range and status
 * set, then replaces the contents of listOrder with the returned rows. The network callbacks
 * report results by storing text in errMsg and sending a what code to myHandler, whose switch
 * shows the matching dialog or toast or refreshes the spinner. The spinner position is saved
 * through SPUtil and restored each time the warehouse list arrives.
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
import com.evlevia.staff.wms.adapter.ServiceOrderAdapter;
import com.evlevia.staff.wms.model.ServiceOrder;
import com.evlevia.staff.wms.model.ServiceOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 服务单查询
 */
public class ActivityWmsServiceOrder extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WHMoveOrder";
    private PullToRefreshListView mPullRefreshListView;
    private ServiceOrderAdapter orderAdapter;
    private Spinner spinner_house;
    private LinearLayout Lay_number;
    List<String> partCodeRules = new ArrayList<>();
    JsonUtil jsonUtil;
    RadioGroup group_status;
    /**
     * Text passed from the HTTP callbacks, search and validate to myHandler, which reads it when
     * it shows the dialog or toast for codes 990 to 999, so it must be set before the message is
     * sent.
     */
    public String errMsg;
    SoundPool soundPool;
    TextView txt_sdate, txt_edate;
    Button btn_search;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list of the warehouse spinner. After loadHouse succeeds, position 0 is always the
     * placeholder and the real warehouses follow in the order the server returned them.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    /**
     * Backing list of the result ListView, handed to orderAdapter at construction; search changes
     * it in place and then notifies the adapter instead of assigning a new list.
     */
    private List<ServiceOrder> listOrder = new ArrayList<>();

    /**
     * Sample ids returned by SoundPool.load in initSoundPool; each is 0 until that call runs, and
     * only voiceIdChongfusaomiao is played, from handler code -300.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView, initListview and initViewSpinner, because all
        // three look up views by id.
        setContentView(R.layout.wms_activity_serviceorder);

        initSoundPool();

        jsonUtil=new JsonUtil();
        //初始化界面
        initView();
        //初始化列表框
        initListview();
        //初始化仓库选择框
        initViewSpinner();
        // loadHouse runs after initViewSpinner because its success path sends code 15, whose
        // handler notifies adapter_house and calls setSelection on spinner_house.
        loadHouse();
    }

    public void initSoundPool(){
        // Builds a pool of up to 15 simultaneous streams routed as music audio, then queues every
        // sample; SoundPool.load is asynchronous, so a sample played before its load completes may
        // stay silent.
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
        //加载音频资源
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
        // The load listener is empty, so nothing waits for the samples to finish loading before
        // they can be played.
        soundPool.setOnLoadCompleteListener(
                new SoundPool.OnLoadCompleteListener()  {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    }
                }
        );
    }
    public void initView( ) {

        //返回按钮
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        group_status= (RadioGroup) findViewById(R.id.group_status);
        btn_search= (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate= (TextView) findViewById(R.id.txt_sdate);
        txt_edate= (TextView) findViewById(R.id.txt_edate);

        // The start date defaults to two days before today and the end date to today, both written
        // in the yy年MM月dd日 pattern that search and listener_date_range parse back.
        txt_sdate= (TextView) findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-2),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);//为控件设置监听
        txt_edate= (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);//为控件设置监听
    }



    /**
     * 查找数组中指定字符串的位置
     * @return the arrPostion
     */
    public int getArrayPostion(List<String> list, String str){
        // Linear search that returns the index of the first element equal to str, or -1 if none
        // matches; for example, in ["A","B","A"], "A" gives 0, "B" gives 1 and "C" gives -1.
        int flag=-1;
        for(int i=0;i<list.size();i++){
            if(list.get(i).equals(str)){
                flag=i;
                break;
            }
        }
        return flag;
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

        //禁用当前下拉刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);


        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // The adapter holds listOrder, which is why search refreshes the rows by clearing and
        // refilling that same list.
        orderAdapter = new ServiceOrderAdapter(this, R.layout.wms_item_serviceorder, listOrder);
        registerForContextMenu(actualListView);
        //设置ListView的适配器
        actualListView.setAdapter(orderAdapter);

        //单击
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                TextView p= (TextView) view.findViewById(R.id.field_orderno);
                Intent intent=new Intent();
                intent.setClass(ActivityWmsServiceOrder.this,ActivityWmsServiceOrderDetail.class);
                intent.putExtra("OrderNo",p.getText().toString());
                // Uses request code 1. onActivityResult only calls super, so returning from the
                // detail screen leaves the list unchanged until the next search.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner() {
        //仓库数据
        this.spinner_house =  (Spinner)findViewById(R.id.spinner_house);

        // The selection checks in this file compare each item's toString against "" and the
        // placeholder label "请选择" to tell whether a real warehouse is chosen.
        this.adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item,
                list_house);

        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Only a real house is remembered. The stored value is the spinner position
                // (position), which counts the "请选择" entry at position 0.
                if(spinner_house.getSelectedItem()!=null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")){
                    // Read back under the same key in handler code 15. The setSelection call there
                    // can fire this listener again, which at most rewrites the same position.
                    SPUtil.saveConfig(getApplicationContext(),"Default_house",position,1,true);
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
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }
    /**
     * 加载当前部门的仓库
     */
    public void loadHouse(){
        // GET request for the current department's warehouses. It carries the user token and the
        // app version code as headers and has a 60-second connect timeout.
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    // A null or empty body is ignored: no message is sent and the spinner keeps
                    // its old items.
                    if (result != null && !result.equals("")) {
                        if(jsonUtil.jsonReturnSuccess(result)) {
                            String data=jsonUtil.jsonReturnData(result);

                            // The list is cleared and the placeholder added back before parsing,
                            // so position 0 is always "请选择" with id -1 and the real warehouses
                            // start at position 1.
                            list_house.clear();
                            //手动添加
                            list_house.add(new SpinnerItem(-1,"请选择",""));
                            JSONArray arr  = JSON . parseArray ( data );
                            // A null or empty array leaves only the placeholder; code 15 is still
                            // sent, so the spinner refreshes to show just that entry.
                            if(arr!=null && arr.size()>0){
                                for(int i = 0; i < arr.size(); i ++)
                                {
                                    JSONObject job = arr. getJSONObject ( i );
                                    list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                                }
                            }
                            myHandler.sendEmptyMessage(15);
                        }else{
                            String errCode=jsonUtil.jsonReturnErrCode(result);
                            errMsg=jsonUtil.jsonReturnMsg(result);
                            // Server error code "99999" sends code 995, the login dialog; any
                            // other failure code shows the server's message under code 994.
                            if("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);//登陆超时
                            }else{
                                myHandler.sendEmptyMessage(994);//数据获取失败
                            }
                        }
                    }
                }catch(Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);//数据解析错误
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix shows which request failed, since search and loadHouse
                // share the same handler codes.
                errMsg="loadHouse:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);//连接服务器错误
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request reports code 991, whose handler branch falls through into
                // 992, so two dialogs appear.
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);//连接服务器错误
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void search(){
        // POSTs to queryPage with the same token and version headers. The request is only built
        // and sent when a real warehouse is selected; otherwise the else branch reports through
        // code 999.
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/serviceorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        ServiceOrderQuery query=new ServiceOrderQuery();
        // delflag "0" is set on every query.
        query.setDelflag("0");
        if(spinner_house.getSelectedItem()!=null &&
                !spinner_house.getSelectedItem().toString().equals("") &&
                !spinner_house.getSelectedItem().toString().equals("请选择")){
            query.setTHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
            // The dates stored as yy年MM月dd日 are reparsed and reformatted to cover whole days: the
            // start date from 00:00:00 and the end date up to 23:59:59, so equal start and end
            // dates query one full day.
            query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
            query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
            // Status filter by radio button: rdo_status_2 sends "1,2", rdo_status_4 sends "3,4",
            // and any other checked button, or none, sends an empty string.
            if (group_status.getCheckedRadioButtonId()==(R.id.rdo_status_2)){
                pdest.addBodyParameter("Status","1,2");
            }else if(group_status.getCheckedRadioButtonId()==(R.id.rdo_status_4)){
                pdest.addBodyParameter("Status","3,4");
            }else{
                pdest.addBodyParameter("Status","");
            }
            // The query object is serialized as the JSON body. Paging is fixed at page 1 with a
            // page size of 1000, and no later page is requested.
            pdest.setBodyContent( JSONArray.toJSONString(query));
            pdest.setAsJsonContent(true);
            pdest.addQueryStringParameter("pageIndex", "1");
            pdest.addQueryStringParameter("pagesize", "1000");
            pdest.setMultipart(false);
            pdest.setConnectTimeout(60000);
            x.http().post(pdest, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try{
                        if (result != null && !result.equals("")) {
                            if(jsonUtil.jsonReturnSuccess(result)) {
                                String data=jsonUtil.jsonReturnData(result);
                                // The list is cleared and the adapter notified before parsing, so
                                // if parsing throws, the list stays empty while code 993 shows the
                                // error.
                                listOrder.clear();
                                orderAdapter.notifyDataSetChanged();
                                List<ServiceOrder> tmpList=JSON.parseArray(data,ServiceOrder.class);
                                listOrder.addAll(tmpList);
                                orderAdapter.notifyDataSetChanged();
                            }else{
                                String errCode=jsonUtil.jsonReturnErrCode(result);
                                errMsg=jsonUtil.jsonReturnMsg(result);
                                //token过期
                                if("99999".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995);//登陆超时
                                }else{
                                    myHandler.sendEmptyMessage(994);//数据获取失败
                                }
                            }
                        }
                    }catch(Exception esx){
                        errMsg="search:"+esx.getMessage();
                        myHandler.sendEmptyMessage(993);//数据解析错误
                    }
                }
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    errMsg="search:"+ex.getMessage();
                    myHandler.sendEmptyMessage(992);//连接服务器错误
                }
                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    errMsg=cex.getMessage();
                    myHandler.sendEmptyMessage(991);//连接服务器错误
                }
                @Override
                public void onFinished() {

                }
            });
        }else{
            // No warehouse chosen: no request is sent, and the prompt appears as both title and
            // message through code 999.
            errMsg="请选择仓库";
                myHandler.sendEmptyMessage(999);
                return;
        }
    }


    /**
     * Returns false and shows errMsg through code 999 when the spinner holds nothing, an empty
     * label or the placeholder; otherwise returns true.
     */
    public boolean validate() {
        boolean valid = true;

        if(spinner_house.getSelectedItem()==null ||
                spinner_house.getSelectedItem().toString().equals("") ||
                spinner_house.getSelectedItem().toString().equals("请选择")){
            errMsg="请先选择部门！！";
            myHandler.sendEmptyMessage(999);

            return false;
        }
        return valid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Error dialog whose only button both dismisses it and finishes the activity.
     */
    private void MessageBoxShow(String title, String err) {
        AlertDialog a = new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface v, int which) {

                        v.dismiss();
                        finish();
                    }

                }).create();// 创建对话框
        a.show();// 显示对话框
    }
    @Override
    public void onClick(View view) {
        // Handles clicks for views registered with this activity. Only btn_search is registered,
        // and it calls search directly; search makes its own warehouse check.
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.btn_search:
                search();
                break;
        }
    }

    /*
   * 消息提示框
   * */
    private void messageBox(String err){
        // Short toast shown with the application context.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Picker state shared by listener_date_range, which seeds it from the clicked field's text,
     * and Datelistener, which overwrites it with the chosen date.
     */
    private int year;
    private int month;
    private int day;

    /**
     * The date field that opened the picker. Both date fields share one listener, so this tells
     * Datelistener which one to update; it stays null until a field is clicked.
     */
    TextView textView_for_picker;
    //日期选择
    final View.OnClickListener listener_date_range = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The field's text is parsed three times with the same pattern to seed the dialog's
            // year, month and day.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityWmsServiceOrder.this, Datelistener, year, month, day).show();
        }
    };


    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        /*
         * 更新日期显示
         */
        private void updateDate() {
            // DatePicker reports months starting from 0, so 1 is added for display; for example,
            // month index 2 and day 5 show as 3月5日 after the year.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Created during activity construction, so it runs on that thread's looper, where views and
     * dialogs may be touched. Each what code maps to one UI reaction, and codes not listed are
     * ignored.
     */
    public final Handler myHandler = new Handler()  {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Code 1 shows a success dialog whose button also finishes the activity.
                case 1:
                    //保存成功
                    new AlertDialog.Builder(ActivityWmsServiceOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface v, int which) {

                                    v.dismiss();
                                    finish();
                                }

                            }).create().show();// 显示对话框
                    break;
                case 4:
                    //保存成功
                    messageBox("保存成功");
                    break;
                case -300:
                    // Plays voiceIdChongfusaomiao once at full left and right volume, priority 1,
                    // no loop, rate 1.
                    soundPool.play(voiceIdChongfusaomiao,1,1, 1, 0, 1);
                    //重复扫码
                    break;
                // Codes 10 and 15 share this branch: refresh the spinner, then restore the saved
                // position if it lies inside the list. For example, a saved 3 is applied when
                // list_house has 4 or more entries, and the default 0 keeps the placeholder
                // selected.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();

                    //数据加载完成
                    int Default_house=SPUtil.readInt(getApplicationContext(),"Default_house",0);
                    if(list_house.size()>0 && list_house.size()>Default_house) {
                        spinner_house.setSelection(Default_house);
                    }

                    break;
                // This dialog and those for 991 to 994 and 999 only dismiss themselves, unlike
                // codes 1 and 995, whose buttons also leave this screen.
                case 990://保存错误

                    new AlertDialog.Builder(ActivityWmsServiceOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface v, int which) {

                                    v.dismiss();
                                }

                            }).create().show();// 显示对话框
                    break;
                // No break here: after this dialog, control falls through into 992 and a second
                // dialog with the same errMsg is shown.
                case 991://连接服务器错误
                    new AlertDialog.Builder(ActivityWmsServiceOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface v, int which) {

                                    v.dismiss();
                                }

                            }).create().show();// 显示对话框
                    //继续显示992的提示
                case 992://连接服务器错误

                    new AlertDialog.Builder(ActivityWmsServiceOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface v, int which) {

                                    v.dismiss();
                                }

                            }).create().show();// 显示对话框
                    break;
                case 993://数据处理错误
                    new AlertDialog.Builder(ActivityWmsServiceOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface v, int which) {

                                    v.dismiss();
                                }

                            }).create().show();// 显示对话框
                    break;
                case 994://返回错误
                    new AlertDialog.Builder(ActivityWmsServiceOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface v, int which) {

                                    v.dismiss();
                                }

                            }).create().show();// 显示对话框
                    break;
                // Uses a fixed message rather than errMsg; the button dismisses the dialog and
                // hands off to PopupUtil.jumpLoginActivity.
                case 995://登陆超时

                    new AlertDialog.Builder(ActivityWmsServiceOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface v, int which) {
                                    v.dismiss();

                                    PopupUtil.jumpLoginActivity( ActivityWmsServiceOrder.this);

                                }

                            }).create().show();// 显示对话框
                    break;
                // 997 shows errMsg as a short toast and 998 as a long one.
                case 997://消息提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998://消息提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // errMsg is used as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityWmsServiceOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface v, int which) {
                                    v.dismiss();
                                }

                            }).create().show();// 显示对话框
                    break;
                default:
                    break;
            }
        }
    };
}
