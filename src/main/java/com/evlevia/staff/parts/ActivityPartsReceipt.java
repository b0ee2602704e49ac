/*
 * Lists part receipt orders and lets staff filter them, open one for detail, or start a new one.
 * onCreate loads the sound samples and builds the views, then requests the business and warehouse
 * lists that fill two spinners. The search button posts a query built from the date range, the
 * selected warehouse, the selected business and the status radio group, and refills the shared
 * listOrder that the list adapter shows. Every network callback reports problems by setting errMsg
 * and posting a code to myHandler, which turns each code into a dialog, toast or sound. While the
 * activity is resumed it binds PrintService, but only when a printer MAC is stored.
 */
package com.evlevia.staff.parts;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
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
import com.evlevia.staff.parts.adapter.ReceiptSignAdapter;
import com.evlevia.staff.parts.model.Receipt;
import com.evlevia.staff.parts.model.ReceiptQuery;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the search and new buttons share one onClick, which
 * dispatches on the view id.
 */
public class ActivityPartsReceipt extends AppCompatActivity implements
        View.OnClickListener {
    private static final String TAG = "WHReceipt";
    private LinearLayout Lay_number;
    Button btn_search = null;
    TextView txt_sdate, txt_edate;
    RadioGroup group_status;

    List<String> partCodeRules = new ArrayList<String>();

    // 切换仓库
    private Spinner spinner_house,spinner_bussiness;
    /**
     * Each adapter wraps its list directly, so the load methods change the list in place and then
     * ask the handler to call notifyDataSetChanged; replacing the list object would detach it from
     * the spinner.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    /**
     * Index 0 of each list is the "请选择" placeholder with id -1 and an empty code once a load
     * succeeds; real entries follow it.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();


    /**
     * Shared with ReceiptSignAdapter and read by the row click handler; search() clears and
     * refills this same instance so the adapter keeps seeing it.
     */
    private List<Receipt> listOrder = new ArrayList<Receipt>();
    private PullToRefreshListView mPullRefreshListView;
    private ReceiptSignAdapter orderAdapter;

    /**
     * Each voice field stays 0 until initSoundPool stores the sample id that SoundPool.load
     * returns, and soundPool.play uses these ids.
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


    SoundPool soundPool;

    // 服务器返回的错误信息
    public String errMsg;

    JsonUtil jsonUtil;

    // 声明PrintService对象
    private PrintService printService = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_receipt);

        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        loadHouse();


    }

    /**
     * 初始化音效
     */
    public void initSoundPool() {
        // Builds one SoundPool for all prompt sounds, allowing up to 15 streams at once, routed
        // through the music stream type.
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

        // Each load call starts loading a raw resource in the background with priority 1 and
        // returns at once with the sample id that play() needs later.
        voiceIdChenggong = soundPool
                .load(ActivityPartsReceipt.this, R.raw.chenggong, 1); // 成功
        voiceIdChongfusaomiao = soundPool.load(ActivityPartsReceipt.this,
                R.raw.chongfusaomiao, 1); // 重复扫描
        voiceIdmeiyoujilu = soundPool.load(ActivityPartsReceipt.this, R.raw.meiyoujilu, 1); // 没有记录
        voiceIdsaomiaoshibai = soundPool.load(ActivityPartsReceipt.this, R.raw.saomiaoshibai, 1); // 扫描失败
        voiceIdyisaomiao = soundPool.load(ActivityPartsReceipt.this,
                R.raw.yisaomiao, 1); // 已扫描
        voiceIdBeep = soundPool
                .load(ActivityPartsReceipt.this, R.raw.beep, 1); // 蜂鸣
        voiceIdDing = soundPool.load(ActivityPartsReceipt.this,
                R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(ActivityPartsReceipt.this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(
                ActivityPartsReceipt.this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(
                ActivityPartsReceipt.this, R.raw.baofeijian, 1); // 报废件
        voiceIdShibai = soundPool
                .load(ActivityPartsReceipt.this, R.raw.shibai, 1); // 失败
        // The load-complete listener ignores sampleId and status, so a sample that fails to load
        // is not reported.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,//sampleID为音频的ID
                                       int status) {//status：为0，表示加载成功
            }
        });
    }

    /**
     * 初始化view
     */
    public void initView() {
        // Wires both buttons to this activity's onClick, sets the default date range, then builds
        // the list and the two spinners.
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        Button btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);


        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to 30 days before today and the end date to 7 days after today.
        // Both use the "yy年MM月dd日" pattern that search() and the date picker parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日"));
        // Both date fields share listener_date_range, which records which field was tapped.
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        group_status = (RadioGroup) findViewById(R.id.group_status);

        initListview();
        initViewSpinner();

    }


    /**
     * 得到item的位置
     */
    public int getArrayPostion(List<String> list, String str) {
        // Linear scan that returns the first index whose element equals str, or -1 when none does.
        // For ["A","B","A"] and "A" it returns 0. A null element in the list would throw on
        // equals.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 绑定PrintService
     */
    private void autoBindPrintService() {
        // BIND_AUTO_CREATE starts the service if needed, and conn receives the binder once it is
        // connected.
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Service.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unbindService throws IllegalArgumentException for a connection that is not bound, which
        // happens when onResume returned early because no MAC was stored, so the exception is
        // swallowed here.
        try {
            // 取消打印服务
            unbindService(conn);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //打印错误判断
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        autoBindPrintService();
    }

    /**
     * 服务对象
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be a PrintService.MyBinder or this cast throws; getService gives the
            // running instance.
            printService = ((PrintService.MyBinder) service).getService();
            // Printer status changes are forwarded to myHandler as message what 0x0064 (100), with
            // the state in arg1.
            printService.setCallback(new PrintService.Callback() {
                /* 获取打印机状态 */
                @Override
                public void onStatusChange(int state) {
                    Message message = new Message();
                    message.what = 0x0064;
                    message.arg1 = state;
                    myHandler.sendMessage(message);
                }
            });
            // 获取打印机状态
            boolean sta = printService.queryStatus(0);
            if (sta) {
                Message message = new Message();
                message.what = 0x0064;
                message.arg1 = 0x0480;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 0x0064;
                message.arg1 = 0x0090;
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 0x0064;
            message.arg1 = 0x0090;
            myHandler.sendMessage(message);
        }
    };

    /**
     * 初始化listview
     */
    private void initListview() {
        // 通过id，找到PullToRefreshListView控件
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // 禁用下拉刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // The adapter and the context menu go on the inner ListView that PullToRefreshListView
        // wraps, not on the wrapper.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new ReceiptSignAdapter(this,
                R.layout.parts_item_receipt_sign, listOrder);

        actualListView.setAdapter(orderAdapter);

        // Each extra is read from listOrder at position - 1, so the row reported at position 1
        // maps to listOrder.get(0). The detail screen receives the order number, house code and
        // name, business id, and supplier code and name of that receipt.
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    /**listview点击事件*/
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // This TextView lookup does not feed the intent; every value sent comes
                        // from listOrder.
                        TextView wms_tvordercode = (TextView) view
                                .findViewById(R.id.field_orderno);
                        Intent intent = new Intent();
                        intent.setClass(ActivityPartsReceipt.this,
                                ActivityPartsReceiptDetail.class);
                        intent.putExtra("OrderNo", listOrder
                                .get(position - 1).getOrderNo());
                        intent.putExtra("HouseCode", listOrder
                                .get(position - 1).getHouseCode());
                        intent.putExtra("HouseName", listOrder
                                .get(position - 1).getHouseName());
                        intent.putExtra("BusinessID", listOrder
                                .get(position - 1).getBusinessID());
                        intent.putExtra("SupplierCode", listOrder
                                .get(position - 1).getSupplierCode());
                        intent.putExtra("SupplierName", listOrder
                                .get(position - 1).getSupplierName());
                        startActivity(intent);
                    }
                });

    }

    /**
     * 初始化下拉列表
     */
    private void initViewSpinner() {
        /*查看仓库*/
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_house);
        //为适配器设置下拉列表下拉时的菜单样式。
        adapter_house
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //为spinner绑定我们定义好的数据适配器
        spinner_house.setAdapter(adapter_house);
        // A null or empty selection returns early. Any other selection causes no action here,
        // because search() reads spinner_house's current item only when the button is pressed.
        spinner_house
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView,
                                               View view, int position, long id) {
                        if (spinner_house.getSelectedItem() == null
                                || spinner_house.getSelectedItem().toString()
                                .equals("")) {
                            return;
                        }
                        if (!spinner_house.getSelectedItem().toString()
                                .equals("请选择")) {
                        } else {
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
        // Returning false leaves touch handling to the spinner, so it still opens normally.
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
        /*查看业务*/
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // Set up like the house spinner: the adapter wraps list_bussiness, and search() reads the
        // selection only when the button is pressed.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_bussiness);
        //为适配器设置下拉列表下拉时的菜单样式。
        adapter_bussiness
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //为spinner绑定我们定义好的数据适配器
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView,
                                               View view, int position, long id) {
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
        // Returning false lets the spinner consume the touch as usual.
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

    /**
     * 从服务器 下载所开通的业务
     */
    public void loadBusiness() {
        // GET request for the businesses of the current user in the current department. The token
        // and version headers and the DepartmentID and PersonnelID parameters are all read from
        // stored preferences.
        RequestParams pdest = new RequestParams(SPUtil.getServer(
                getApplicationContext()) + "business/getByPersonnelAndDept");
        // 添加头属性
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // 添加参数属性
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Connect timeout of 60000 ms, that is 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without any message, so the spinner keeps its
                    // previous contents and no error is shown.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared before parsing. If parseArray throws, the list stays
                        // empty and the handler gets code 993 instead of a refresh.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs two fields as ID * 10 + IsUniqueCode, so ID 12
                                // with IsUniqueCode 1 gives 121. The code holds BusinessID, which
                                // search() sends. A missing ID or IsUniqueCode makes getInteger
                                // return null, and unboxing it throws, which lands in the catch
                                // below.
                                list_bussiness.add(new SpinnerItem(
                                        (job.getInteger("ID") * 10 ) + job.getInteger("IsUniqueCode")
                                        , job.getString("BusinessName")
                                        , job.getString("BusinessID"))
                                );
                            }
                        }
                        // 0x0012 (18) tells the handler to refresh the business spinner.
                        myHandler.sendEmptyMessage(0x0012);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code -502 or 99999 posts 995, the login-timeout dialog that leads
                        // to the login screen; any other code posts 994 with the server message.
                        if (!"-502".equals(errCode) && !"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(994);
                        } else {
                            myHandler.sendEmptyMessage(995);
                        }
                    }
                } catch (Exception e) {
                    // 0x03e1 is 993, the "获取数据失败" dialog for exceptions thrown while parsing.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(0x03e1);
                }

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // 0x03df is 991, which shows the 991 dialog and then the 992 dialog as well.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(0x03df);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 0x03e0 is 992. The "loadBusiness:" prefix tells which request failed, since
                // loadHouse and search post the same code.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(0x03e0);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 从服务器 下载所在部门的仓库
     */
    public void loadHouse() {
        // GET request for the warehouses of the current department, sent with the same headers as
        // loadBusiness but only the DepartmentID parameter.
        RequestParams pdest = new RequestParams(SPUtil.getServer(
                getApplicationContext()) + "wh/house/GetListByDept");
        // 添加头属性
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // 添加参数属性
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // Here the placeholder goes in before parsing, so a parse failure leaves
                        // only "请选择" in the list.
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The id is the house ID and the code is HouseCode, which search()
                                // sends as the warehouse filter.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // 0x000f (15) tells the handler to refresh the warehouse spinner.
                        myHandler.sendEmptyMessage(0x000f);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only 99999 maps to the login-timeout dialog here; -502 falls into 994,
                        // unlike loadBusiness.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(0x03e1);
                }

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(0x03df);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(0x03e0);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 查询收货单列表
     */
    public void search() {
        // POST to the receipt page query. The filter travels as a JSON body, while paging goes in
        // the query string.
        RequestParams pdest = new RequestParams(SPUtil.getServer(
                getApplicationContext()) + "wh/receipt/queryPage"
        );
        // 添加头属性
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // 添加参数
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        ReceiptQuery query = new ReceiptQuery();
        // Each field's text is parsed with "yy年MM月dd日" and reformatted as a day bound: the start
        // gets 00:00:00 and the end 23:59:59. With the same day in both fields the query covers
        // that whole day.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDelflag("");
        // The warehouse filter is set only for a real item. The checks compare the item's
        // toString() with an empty string and with the "请选择" placeholder, so the placeholder
        // leaves HouseCode unset.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")
                && !spinner_house.getSelectedItem().toString().equals("请选择")){
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // The same check applies to the business spinner. The code sent is the BusinessID string,
        // not the packed spinner id.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("")
                && !spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }

        // rdo_status_0 sends statuses "1,2,4", rdo_status_3 sends "3", and any other or no checked
        // button sends all five, "0,1,2,3,4".
        if ( group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatusStr("1,2,4");
        }else if( group_status.getCheckedRadioButtonId() == R.id.rdo_status_3) {
            query.setStatusStr("3");
        }else{
            query.setStatusStr("0,1,2,3,4");
        }
        // InStatusStr always sends all five values whatever the radio choice.
        query.setInStatusStr("0,1,2,3,4");

        // 指定请求json
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        List<Receipt> tmpList = JSON.parseArray(data,
                                Receipt.class);
                        // The list is replaced in place. A null parse result leaves it empty, and
                        // the adapter is notified directly from this callback.
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only 99999 opens the login-timeout dialog; every other server error
                        // shows 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(0x03e1);
                }

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(0x03df);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Posts 992 with a "search:" prefix so the dialog shows which request failed.
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(0x03e0);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * 验证数据合法性
     */
    public boolean validate() {
        // Always returns true; no check is made.
        return true;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every message code posted by the callbacks and the print service ends up here. The handler
     * is created while the activity is constructed, so it uses that thread's looper and shows its
     * dialogs there.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 重复扫描提示
                case -300: {
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                } break;
                // 保存成功，确定后返回
                case 1: {
                    new AlertDialog.Builder(ActivityPartsReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPartsReceipt.this.finish();
                                }
                            })
                            .create()
                            .show();
                }
                break;
                // 加载业务下拉列表
                case 0x0012: {
                    adapter_bussiness.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one business, so that one is
                    // picked automatically. With more entries the user chooses; with only the
                    // placeholder the spinner stays on it.
                    if( list_bussiness.size() == 2){
                        spinner_bussiness.setSelection(1);
                    }
                }
                break;
                // 加载仓库下拉列表
                case 10:
                case 0x000f: {
                    adapter_house.notifyDataSetChanged();
                    if( list_house.size() == 2){
                        spinner_house.setSelection(1);
                    }
                }
                break;
                // 保存成功提示
                case 4: {
                    messageBox("保存成功");
                }
                break;
                // 保存失败
                case 990: {
                    new AlertDialog.Builder(ActivityPartsReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;
                // 请求被取消，之后继续显示992提示
                case 991: {
                    new AlertDialog.Builder(ActivityPartsReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                // 连接服务器错误
                case 992: {
                    new AlertDialog.Builder(ActivityPartsReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;
                // 解析数据异常
                case 993: {
                    new AlertDialog.Builder(ActivityPartsReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;
                // 服务器返回失败
                case 994: {
                    new AlertDialog.Builder(ActivityPartsReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;
                // Code 995 ignores errMsg and shows a fixed login-timeout text; confirming sends
                // the user to the login screen through PopupUtil.
                case 995: {
                    //登陆超时
                    new AlertDialog.Builder(ActivityPartsReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceipt.this);
                                }
                            })
                            .create()
                            .show();
                }
                break;
                // 消息997非法操作提示
                case 997: {
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                }
                break;
                // 消息998错误提示
                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                }
                break;
                // 消息999错误提示
                case 999: {
                    new AlertDialog.Builder(ActivityPartsReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                }
                break;
            }
        }
    };

    /**
     * Adds "，请点击"确定"返回" to err and closes the activity when the user confirms, unlike messageBox,
     * which only shows a toast.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityPartsReceipt.this.finish();
                    }
                })
                .create().show();
    }

    /**
     * 错误信息提示
     */
    private void messageBox(String err) {
        // Uses the application context, so the toast does not depend on this activity's window.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT)
                .show();
    }

    // 按钮点击事件
    @Override
    public void onClick(View v) {
        // The intent is only used for the new-receipt branch; search runs in place.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_new: {
                intent.setClass(this, ActivityPartsReceiptAdd.class);
                startActivity(intent);
            }
            break;
            case R.id.btn_search: {
                search();
            }
            break;
        }
    }


    /**
     * 选择日期
     */
    //暂存年月日
    private int year;
    private int month;
    private int day;
    //声明textview变量名
    TextView textView_for_picker;
    //dialog点击事件监听
    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;

            // The field text is parsed three times with the display pattern to seed the dialog
            // with the date already shown.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsReceipt.this, Datelistener, year, month, day).show();
        }

    };

    //日期dialog选择事件监听转化日期格式
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        // monthOfYear from the picker runs from 0 to 11, and is stored as is.
        public void onDateSet(DatePicker v, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();
        }

        //选择日期后，更新日期显示
        private void updateDate() {
            // Writes the chosen date back to the field that opened the dialog, adding 1 to the
            // month, so monthOfYear 0 shows as 1月. search() later parses this text again with
            // "yy年MM月dd日".
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");

        }
    };
}
