/*
 * Lets staff search receipts and open one in detail. On creation it loads warehouse and supplier
 * choices from the server into two spinners. The search button posts a query built from the two
 * date fields, the chosen supplier and a status radio group, and the results fill a list whose
 * rows open ActivityWHReceiptDetail. All three requests go through xUtils with the user token and
 * app version as headers. Their callbacks either update the shared lists or set the shared errMsg
 * field and post a numeric code to myHandler, which shows the matching dialog, toast or sound.
 */
package com.evlevia.staff.store;

import android.annotation.SuppressLint;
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
import com.evlevia.staff.wh.ActivityWHReceiptAdd;
import com.evlevia.staff.wh.ActivityWHReceiptDetail;
import com.evlevia.staff.wh.adapter.ReceiptAdapter;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.ReceiptQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ActivitySTReceipt extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "STReceipt";
    Button btn_search;
    TextView txt_sdate;
    TextView txt_edate;
    RadioGroup group_status;
    List<String> partCodeRules = new ArrayList<>();

    /**
     * Adapter over list_house. loadHouse mutates that same list in place, and the adapter is
     * refreshed later when myHandler receives code 15.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;
    private Spinner spinner_house;

    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private Spinner spinner_supplier;

    /**
     * Backing lists for the two spinners. After a successful load, index 0 holds a "请选择"
     * SpinnerItem with id -1 and an empty code, followed by the server rows in response order.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    SoundPool soundPool;

    private ReceiptAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list of orderAdapter. search() clears and refills this same instance, so the
     * adapter's reference stays valid and notifyDataSetChanged is enough to redraw.
     */
    private List<Receipt> listOrder = new ArrayList<Receipt>();

    /**
     * Sample ids returned by SoundPool.load in initSoundPool. They stay 0 until that method runs
     * in onCreate.
     */
    int voiceIdChenggong = 0;    //成功
    int voiceIdChongfusaomiao = 0;    //重复扫描
    int voiceIdmeiyoujilu = 0;    //没有记录
    int voiceIdsaomiaoshibai = 0;    //扫描失败
    int voiceIdyisaomiao = 0;    //已扫描
    int voiceIdBeep = 0;    //beep
    int voiceIdDing = 0;    //ding
    int voiceIdDing2 = 0;    //ding2
    int scancontainercode = 0;
    int voicebaofeijian = 0;    //请取废件
    int voiceIdShibai = 0;    //失败

    /**
     * Shared between the network callbacks and myHandler. Each callback assigns it before posting
     * a code, and the handler reads it later when the message is dispatched.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    private LinearLayout Lay_number;

    /**
     * Remembers which date TextView opened the picker, so Datelistener writes the chosen date back
     * into that same field.
     */
    TextView textView_for_picker;
    /**
     * Last date fed to or chosen from the picker. The month is zero-based, as DatePickerDialog
     * uses it.
     */
    private int year;
    private int month;
    private int day;

    /**
     * One listener serves both txt_sdate and txt_edate. It passes the tapped field's text with the
     * pattern "yy年MM月dd日" to DateUtil to seed the dialog's year, month and day.
     */
    final View.OnClickListener listener_date_range= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast holds because initView attaches this listener only to the two date
            // TextViews.
            textView_for_picker=(TextView)v;
            year=DateUtil.getYear(DateUtil.formatDate((textView_for_picker.getText().toString()),"yy年MM月dd日"));
            month=DateUtil.getMonth(DateUtil.formatDate((textView_for_picker.getText().toString()),"yy年MM月dd日"));
            day=DateUtil.getDay(DateUtil.formatDate((textView_for_picker.getText().toString()),"yy年MM月dd日"));
            // The dialog returns its choice through Datelistener. The field keeps its old text if
            // the user cancels.
            new DatePickerDialog(ActivitySTReceipt.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * 设置日期
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        /**
         * params：view：该事件关联的组件
         * params：myyear：当前选择的年
         * params：monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            //修改year、month、day的变量值，以便以后再点击该按钮时，弹出来的DatePickDialog中的日期为上一次修改之后的日期
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();

        }

        //当DatePickDialog关闭时，更新日期显示
        private void updateDate() {
            // The picker's month is zero-based, so 1 is added for display: monthOfYear 0 is
            // written as 1月 and monthOfYear 11 as 12月.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day+"日");
        }
    };




    /**
     * Built with the no-argument constructor during field initialisation, so it binds to the
     * looper of the thread creating the activity, the main thread. This lets the network callbacks
     * reach dialogs and toasts by posting a code here.
     */
    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            // Each what value is a code chosen by the senders in this class. The error cases read
            // errMsg, so a sender must set errMsg before posting.
            switch (msg.what)
            {

                case 1:
                    // Code 1 shows a success dialog whose button also closes this activity.
                    new AlertDialog.Builder(ActivitySTReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();

                    break;
                case 4:
                    messageBox("保存成功");
                    break;

                // 获取网络数据出错
                case 992:
                    // Code 992 comes from onError of any of the three requests. errMsg is prefixed
                    // with the request name, for example "search:" followed by the throwable's
                    // message.
                    new AlertDialog.Builder(ActivitySTReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).create().show();

                    break;

                //服务器连接错误
                case 991:
                    // Code 991 comes from onCancelled of any request and shows the cancellation
                    // message.
                    new AlertDialog.Builder(ActivitySTReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).create().show();

                    break;

                case 990:
                    // Code 990 uses the same dialog layout under a save-failure title with errMsg
                    // as the text.
                    new AlertDialog.Builder(ActivitySTReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).create().show();

                    break;
                // Code 10 falls through to 15, so both refresh the warehouse spinner.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // Because the placeholder sits at index 0, a size of 2 means the server
                    // returned exactly one warehouse, and it is selected at position 1. With none
                    // or several, the selection is left as it is.
                    if (list_house.size()==2){
                        spinner_house.setSelection(1);
                    }

                    break;
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    // The same rule applies to suppliers: a single real supplier is chosen
                    // automatically.
                    if (list_supplier.size()==2){
                        spinner_supplier.setSelection(1);
                    }


                    break;
                // 登陆超时
                case 995:
                    // Code 995 is posted when a response carries error code "99999". The dialog's
                    // button hands control to PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivitySTReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivitySTReceipt.this);
                        }
                    }).create().show();
                    break;



                case 994:
                    // Code 994 is a server-reported failure with any other error code. Code 993,
                    // below, is an exception thrown while handling a successful response. Both
                    // show errMsg.
                    new AlertDialog.Builder(ActivitySTReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).create().show();

                    break;
                case 993:
                    new AlertDialog.Builder(ActivitySTReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).create().show();

                    break;


                // 显示错误
                case 999:
                    // Code 999 is posted by validate(), and errMsg appears as both the title and
                    // the message.
                    new AlertDialog.Builder(ActivitySTReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).create().show();

                    break;

                case 997:
                    // Codes 997 and 998 show errMsg as a short or a long toast.
                    Toast.makeText(getApplicationContext(),
                            errMsg,  Toast.LENGTH_SHORT).show();

                    break;
                case 998:
                    Toast.makeText(getApplicationContext(),
                            errMsg,  Toast.LENGTH_LONG).show();

                    break;
                case -300:
                    // Code -300 plays the voiceIdChongfusaomiao sample at full left and right
                    // volume, priority 1, loop 0 (play once) and rate 1 (normal speed).
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);       // 重复扫描
                    break;
                default:
                    break;
            }
        }
    };

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_activity_receipt);
        // Order matters here. jsonUtil must exist before the loads because their callbacks call
        // it. initView must run before them because codes 15 and 16 touch adapters and spinners
        // created in initViewSpinner.
        initSoundPool();
        jsonUtil =new JsonUtil();
        initView();
        loadHouse();
        loadSupplier();
    }

    /**
     * Builds a SoundPool allowing up to 15 simultaneous streams on the music stream type, then
     * loads each raw sample and stores its id. Loading is asynchronous, and the completion
     * listener does nothing, so a sample played before its load finishes may not sound.
     */
    public void  initSoundPool(){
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

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);    //成功
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);    //重复扫描
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);    //没有记录
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);    //扫描失败
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);    //已扫描
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);    //beep
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);    //ding
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);    //ding2
        scancontainercode = soundPool.load(this,R.raw.scancontainercode,1);
        voicebaofeijian = soundPool.load(this,R.raw.baofeijian,1);    //废件
        voiceIdShibai = soundPool.load(this,R.raw.shibai,1);    //失败

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /*
     *  初始化界面
     */
    public void initView()
    {
        // Both buttons route to this activity's onClick, which dispatches on view id.
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        Button btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);

        txt_sdate=(TextView) findViewById(R.id.txt_sdate);
        txt_edate=(TextView) findViewById(R.id.txt_edate);

        txt_sdate=(TextView) findViewById(R.id.txt_sdate);
        // The start field is DateUtil.addDay(new Date(), -2) and the end field the current date.
        // Both use the "yy年MM月dd日" pattern that the date listener and search() pass back to
        // DateUtil.formatDate.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-2),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate=(TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        group_status=(RadioGroup) findViewById(R.id.group_status);

        initListview();
        initViewSpinner();

    }

    /**
     * Linear scan returning the index of the first element equal to str, or -1 if there is none.
     * For example, ["A","B","A"] with "A" gives 0, and with "C" gives -1. The list and each
     * element visited must be non-null, because equals is called on the element.
     */
    public int getArrayPostion( List<String>  list,String str)
    {
        for (int  i=0;i<list.size();i++)
        {
            if (list.get(i).equals(str))
                return i;
        }
        return -1;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }


    @SuppressWarnings("deprecation")
    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Pull-to-refresh is set to DISABLED, so the widget behaves as a plain list. Click positions
     * still count its header row.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);

        // The adapter wraps listOrder itself, so search() changes the rows by editing this list
        // and notifying the adapter.
        orderAdapter = new ReceiptAdapter(this,R.layout.wh_item_receipt_sign, listOrder);
        actualListView.setAdapter(orderAdapter);

        // 点击listview，位置减1跳过下拉刷新的头部
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                TextView tv = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();

                intent.setClass(ActivitySTReceipt.this, ActivityWHReceiptDetail.class);
                // Hands the tapped receipt's order number, supplier code and supplier name to the
                // detail screen under the keys OrderNo, SupplierCode and SupplierName.
                intent.putExtra("OrderNo", listOrder.get(position - 1).getOrderNo());
                intent.putExtra("SupplierCode", listOrder.get(position - 1).getSupplierCode());
                intent.putExtra("SupplierName", listOrder.get(position - 1).getSupplierName());

                startActivity(intent);


            }
        });

    }

    /**
     * Wires both spinners to adapters over list_house and list_supplier. The lists are still empty
     * here and are filled later by loadHouse and loadSupplier.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);       //添加事件Spinner事件监听
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house); //设置样式
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_house.getSelectedItem()!= null && !spinner_house.getSelectedItem().toString().equals(""))
                {
                    if (spinner_house.getSelectedItem().toString().equals("请选择"))
                    {
                    }else{
                    }
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch unconsumed, so the spinner keeps its normal behaviour
        // of opening its drop-down.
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

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);       //添加事件Spinner事件监听
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier); //设置样式
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals(""))
                {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择"))
                    {
                    }
                    else
                    {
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

    //----------------------------------------------------------------------------------------------
    // loadHouse
    //----------------------------------------------------------------------------------------------
    public void loadHouse()
    {
        // Fetches the warehouses for the current department with a GET request and rebuilds
        // list_house. The spinner is redrawn afterwards through code 15 rather than inside the
        // callback.
        String url = SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept";
        RequestParams pdest = new RequestParams(url);

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        // DepartmentID is the current department read through SPUtil.getCurrDept.
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        // The connect timeout is 60000 ms, that is, 60 seconds.
        pdest.setConnectTimeout(60000);


        org.xutils.x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String rtnStr)
            {
                try {
                    // A null or empty body is ignored. The list keeps its previous contents and no
                    // message is posted.
                    if (rtnStr == null || rtnStr.equals("")) {
                    }else
                    {
                        // 如果请求成功
                        if(jsonUtil.jsonReturnSuccess(rtnStr))
                        {
                            String rtnData  = jsonUtil.jsonReturnData(rtnStr);

                            // The list is cleared and the placeholder re-added before the rows, so
                            // a successful load with a null or empty array leaves only "请选择".
                            list_house.clear();
                            list_house.add(new SpinnerItem(-1,"请选择",""));
                            JSONArray jArray = JSON.parseArray(rtnData);
                            if(jArray != null && jArray.size()>0)
                            {
                                for(int i=0;i<jArray.size();i++)
                                {
                                    JSONObject job = jArray.getJSONObject(i);

                                    // Each array element supplies ID, HouseName and HouseCode for
                                    // one SpinnerItem, appended in response order after the
                                    // placeholder.
                                    list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"), job.getString("HouseCode")));

                                }
                            }
                            myHandler.sendEmptyMessage(15);
                        }
                        else
                        {
                            String rtnCode = jsonUtil.jsonReturnErrCode(rtnStr);
                            errMsg = jsonUtil.jsonReturnMsg(rtnStr);

                            // Error code "99999" routes to the login-timeout dialog (995). Any
                            // other code shows the server's message (994).
                            if ("99999".equals(rtnCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch (Exception esx)
                {
                    // Any exception raised while parsing or filling the list becomes code 993
                    // carrying the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback)
            {
                // The "loadHouse:" prefix tells the 992 dialog which request failed.
                errMsg = "loadHouse:"+throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e)
            {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished()
            {
            }
        });
    }


    //----------------------------------------------------------------------------------------------
    // loadSupplier
    //----------------------------------------------------------------------------------------------
    public void loadSupplier()
    {
        // Asks for page 1 with page size 5000 through the URL's query string and posts an empty
        // JSON object as the body. At most 5000 suppliers can therefore reach the spinner.
        String url = SPUtil.getServer(getApplicationContext())+"wh/supplier/queryPage?pageIndex=1&pagesize=5000";
        RequestParams pdest = new RequestParams(url);

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);


        org.xutils.x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String rtnStr)
            {
                try {
                    if (rtnStr == null || rtnStr.equals("")) {
                    }else
                    {
                        // 如果请求成功
                        if(jsonUtil.jsonReturnSuccess(rtnStr))
                        {
                            String rtnData  = jsonUtil.jsonReturnData(rtnStr);

                            list_supplier.clear();
                            JSONArray jArray = JSON.parseArray(rtnData);
                            // As in loadHouse, the placeholder goes first. Each row then maps ID,
                            // SupplierName and SupplierCode into a SpinnerItem.
                            list_supplier.add(new SpinnerItem(-1,"请选择",""));
                            if(jArray != null && jArray.size()>0)
                            {
                                for(int i=0;i<jArray.size();i++)
                                {
                                    JSONObject job = jArray.getJSONObject(i);

                                    list_supplier.add(new SpinnerItem(job.getInteger("ID"),job.getString("SupplierName"), job.getString("SupplierCode")));

                                }
                            }
                            // Code 16 refreshes the supplier spinner and auto-selects a lone
                            // supplier.
                            myHandler.sendEmptyMessage(16);
                        }
                        else
                        {
                            String rtnCode = jsonUtil.jsonReturnErrCode(rtnStr);
                            errMsg = jsonUtil.jsonReturnMsg(rtnStr);

                            if ("99999".equals(rtnCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch (Exception esx)
                {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback)
            {
                errMsg = "loadSupplier:"+throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e)
            {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished()
            {
            }
        });
    }

    /**
     * Posts a ReceiptQuery as JSON and replaces listOrder with the returned receipts. Only page 1,
     * with up to 1000 rows, is requested, and results beyond that are never shown.
     */
    public void search()
    {
        String url = SPUtil.getServer(getApplicationContext())+"wh/receipt/queryPage";
        RequestParams pdest = new RequestParams(url);

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","1000");

        ReceiptQuery query = new ReceiptQuery();
        // The range covers whole days. The start field becomes a yy-MM-dd 00:00:00 string and the
        // end field a yy-MM-dd 23:59:59 string, each produced by parsing the display text with the
        // "yy年MM月dd日" pattern.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));         // createDate
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));

        query.setDelflag(0);
        // The supplier filter is set only when a real supplier is selected. With no selection or
        // the placeholder, the query's supplier code is left unset.
        if (spinner_supplier.getSelectedItem()!=null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择") )
            query.setSupplierCode(((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());

        // The radio choice maps to a comma-separated status list. rdo_status_0 sends "1,2,4" and
        // rdo_status_3 sends "3". Any other checked button, or none (id -1), sends all of
        // "0,1,2,3,4".
        if (group_status.getCheckedRadioButtonId() ==R.id.rdo_status_0) {
            query.setStatusStr("1,2,4");
        }else if (group_status.getCheckedRadioButtonId() ==R.id.rdo_status_3)
        {
            query.setStatusStr("3");
        }else
        {
            query.setStatusStr("0,1,2,3,4");
        }
        query.setInStatusStr("0,1,2,3,4");

        // JSONArray.toJSONString is fastjson's static serializer inherited from JSON, so it writes
        // the query object itself as a JSON object.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);


        org.xutils.x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String rtnStr)
            {
                try {
                    if (rtnStr == null || rtnStr.equals("")) {
                    }else
                    {
                        // 如果请求成功
                        if(jsonUtil.jsonReturnSuccess(rtnStr))
                        {
                            String rtnData  = jsonUtil.jsonReturnData(rtnStr);

                            // The list is emptied and the adapter notified before parsing. If
                            // parsing then throws, the screen shows an empty list alongside the
                            // 993 dialog instead of the old results.
                            listOrder.clear();
                            orderAdapter.notifyDataSetChanged();

                            List<Receipt> tmpList = JSON.parseArray(rtnData, Receipt.class);

                            // The parsed receipts are added to the same instance the adapter
                            // holds, then one more notify redraws the rows.
                            listOrder.addAll(tmpList);
                            orderAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            String rtnCode = jsonUtil.jsonReturnErrCode(rtnStr);
                            errMsg = jsonUtil.jsonReturnMsg(rtnStr);

                            if ("99999".equals(rtnCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch (Exception esx)
                {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback)
            {
                errMsg = "search:"+throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e)
            {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished()
            {
            }
        });
    }

    /**
     * Checks the warehouse spinner first, then the supplier spinner. It stops at the first one
     * that has no selection, shows an empty string or still shows "请选择", posting code 999 with its
     * message and returning false. Otherwise it returns true.
     */
    public boolean validate()
    {
        if (spinner_house.getSelectedItem()== null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择"))
        {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }else if (spinner_supplier.getSelectedItem()== null || spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("请选择"))
        {
            errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request code has its own case, so every result falls to the default branch and the
        // superclass.
        switch (requestCode)
        {


            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }



    /**
     * Shows a dialog whose message is err plus a fixed suffix. Its button dismisses the dialog and
     * also finishes the activity.
     */
    private void MessageBoxShow(String title,String err) {
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).create().show();

    }
    /**
     * Short toast on the application context, used by handler code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(),err,  Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches by view id: the search button runs search() and the new button opens
     * ActivityWHReceiptAdd. Other ids fall to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        //**View v参数表示发出调用该方法的View
        int id = v.getId();
        Intent intent = new Intent();
        //**接下来，根据不同的id来判断用户点击的是哪个按钮
        switch (id) {

            case R.id.btn_search:
                search();
                break;
            case R.id.btn_new:
                intent.setClass(ActivitySTReceipt.this, ActivityWHReceiptAdd.class);
                startActivity(intent);
                break;
          default:
              break;
        }
    }

}
