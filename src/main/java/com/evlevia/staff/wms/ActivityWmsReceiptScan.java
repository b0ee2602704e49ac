/*
 * Lets staff search warehouse receipt records and open one for scanning. onCreate builds the
 * views, then loadBusiness and loadHouse fetch the two filter lists from the server into spinners.
 * search posts a query built from the date fields, the selected warehouse and business, and the
 * status radio group, then refills the list that ReceiptSignAdapter shows. Tapping a row starts
 * ActivityWmsReceiptScanDetail with that receipt's fields. Network callbacks report through
 * myHandler message codes and leave their text in the shared errMsg field. A PrintService is bound
 * in onResume when a port MAC is saved, and unbound in onPause.
 */
package com.evlevia.staff.wms;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import com.evlevia.staff.model.Business;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.ReceiptSignAdapter;
import com.evlevia.staff.wms.model.Receipt;
import com.evlevia.staff.wms.model.ReceiptQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click listener, and onClick routes only the search button.
 */
@SuppressLint("NewApi")
public class ActivityWmsReceiptScan extends AppCompatActivity implements
        View.OnClickListener {
    private static final String TAG = "WHReceipt";
    List<String> partCodeRules = new ArrayList<String>();
    Button btn_search;
    @SuppressLint("SimpleDateFormat")
    TextView txt_sdate;
    TextView txt_edate;
    RadioGroup group_status;
    JsonUtil jsonUtil;
    /**
     * Shared between the network callbacks and myHandler: a callback stores its text here before
     * sending an error code, and the handler reads it only when the message is handled, so the
     * dialog shows whatever was stored last.
     */
    public String errMsg;

    private LinearLayout Lay_number;
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_house;
    private List<Business> list_bussinessData = new ArrayList<Business>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private PullToRefreshListView mPullRefreshListView;
    private ReceiptSignAdapter orderAdapter;
    /**
     * The same list object is handed to ReceiptSignAdapter in initListview, so it must be changed
     * in place and never reassigned.
     */
    private List<Receipt> listOrder = new ArrayList<Receipt>();

    /**
     * Scratch date state for the picker: filled from the tapped field's text before the dialog
     * opens, then overwritten by onDateSet.
     */
    private int year, month, day;
    /**
     * The date field that opened the picker, set in listener_date_range so that Datelistener knows
     * which TextView to write back to.
     */
    TextView textView_for_picker = null;

    /**
     * Sample IDs returned by soundPool.load in initSoundPool; they stay 0 until initSoundPool runs
     * and are the handles passed to soundPool.play.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_receipt_scan);
        // The sound pool and jsonUtil are created before the loads start, and initView runs before
        // them, because the load callbacks use jsonUtil and the handler they notify uses the
        // adapters and spinners that initView creates.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        loadHouse();
    }
    @SuppressLint("NewApi")
    public void initSoundPool(){
        // Builds a pool of up to 15 simultaneous streams routed as the music stream, then loads
        // each raw clip and keeps its sample ID; load works asynchronously, so a clip played
        // before it finishes loading makes no sound.
        SoundPool.Builder builder=new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool=builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this,
                R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this,
                R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this,
                R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }
    public void initView() {
        TextView activity_title = (TextView) this.findViewById(R.id.activity_title);
        // Appends the current department name, in parentheses, to the title text that comes from
        // the layout.
        activity_title.setText(activity_title.getText().toString()+"("+ SPUtil.getCurrDeptName(getApplicationContext())+")");

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate= (TextView) findViewById(R.id.txt_sdate);
        txt_edate= (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Both date fields start in the two-digit-year pattern that listener_date_range and search
        // parse back, so any change to this pattern string must also be made in those places.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1),
                "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 3),
                "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        group_status = (RadioGroup) this.findViewById(R.id.group_status);

        // The list and spinners must exist before onCreate calls loadBusiness and loadHouse, whose
        // handler cases touch adapter_house and adapter_bussiness.
        this.initListview();
        this.initViewSpinner();

    }

    /**
     * Linear search that returns the index of the first element equal to str, or -1 when none
     * matches or the list is empty; for example, ["A","B","B"] with "B" gives 1, and a null str
     * gives -1 because equals(null) is false.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).equals(str)) {
                return i;
            }
        return -1;
    }
    // 自动连接
    private PrintService printService = null;
    private void autoBindPrintService() {
        // BIND_AUTO_CREATE starts the service if it is not already running; the result arrives
        // asynchronously through conn.
        Intent intent = new Intent(ActivityWmsReceiptScan.this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    /**
     * Handles the binding: on connect it takes the service from the binder, installs a status
     * callback, asks for a reconnect on port 0 and then queries the status once.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            //获取
            printService = binder.getService();
            //设置一个状态接口
            printService.setCallback(new PrintService.Callback() {

                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });

            //重新连接
            printService.reconnect(0);
            //查询状态
            Boolean result = printService.queryStatus(0);
            // The one-off query result goes out as the same what-100 message the callback uses,
            // with arg1 carrying the code noted beside each branch.
            if (result) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152;// 查询打印机状态成功！
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;// 查询打印机状态失败！
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;// 查询打印机状态失败！
            myHandler.sendMessage(msg);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // unbindService throws when conn is not bound, for example after onResume returned
            // early with no port configured, so the exception is caught and ignored.
            unbindService(conn);
        } catch (Exception erro) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a saved MAC for port 0, the activity shows a toast and skips binding; onPause
        // then has nothing to unbind.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        //打开自动连接
        autoBindPrintService();
    }
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) this
                .findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the list changes only when search refills it.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter works on listOrder itself, which is why search clears and refills that list
        // and then calls notifyDataSetChanged.
        orderAdapter = new ReceiptSignAdapter(ActivityWmsReceiptScan.this,
                R.layout.wms_item_receipt_sign, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> adapterView,
                            View view, int position, long id) {

                        TextView tv = (TextView) view
                                .findViewById(R.id.field_orderno);
                        Intent intent = new Intent();
                        intent.setClass(ActivityWmsReceiptScan.this, ActivityWmsReceiptScanDetail.class);
                        // Positions from the pull-to-refresh list count its header row, so
                        // position 1 maps to listOrder index 0; each extra below is read from that
                        // one Receipt.
                        intent.putExtra("OrderNo", listOrder.get(position-1).getOrderNo());
                        intent.putExtra("HouseCode", listOrder.get(position-1).getHouseCode());
                        intent.putExtra("HouseName", listOrder.get(position-1).getHouseName());
                        intent.putExtra("BusinessID", listOrder.get(position-1).getBusinessID());
                        intent.putExtra("SupplierCode", listOrder.get(position-1).getSupplierCode());
                        intent.putExtra("SupplierName", listOrder.get(position-1).getSupplierName());
                        intent.putExtra("IsUniqueCode", listOrder.get(position-1).getIsUniqueCode());
                        startActivity(intent);
                    }
                });
    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // The adapter wraps list_house directly, so loadHouse changes its contents and the
        // handler's case 15 only has to call notifyDataSetChanged.
        adapter_house = new  ArrayAdapter(this, R.layout.cust_simple_spinner_item,list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {// 选了一项内容之后，该方法下的代码被执行

                // The placeholder added first by loadHouse, or an empty label, is never stored as
                // the default.
                if (spinner_house.getSelectedItem() != null
                        && !spinner_house.getSelectedItem().toString().equals("")
                        && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                    // The stored value is the adapter position, counting the placeholder at 0,
                    // under the key that case 15 reads back to restore the choice.
                    SPUtil.saveConfig(getApplicationContext(),"Default_house",position,1,true);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch unconsumed, so the spinner still opens as usual.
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

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // Same arrangement as the warehouse spinner: the adapter wraps list_bussiness, which
        // loadBusiness refills and case 18 refreshes.
        adapter_bussiness = new ArrayAdapter(this, R.layout.cust_simple_spinner_item,list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {// 选了一项内容之后，该方法下的代码被执行
                if (spinner_bussiness.getSelectedItem() != null
                        && !spinner_bussiness.getSelectedItem().toString().equals("")
                        && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    // Stored as the adapter position under the key that case 18 reads back; a
                    // restored selection that changes the current one triggers this listener
                    // again.
                    SPUtil.saveConfig(getApplicationContext(),"Default_bussiness",position,1,true);
                }
            }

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



    // 加载业务
    public void loadBusiness() {
        // GET request that authenticates with the token and app_version headers and filters by the
        // current department and user; the list it builds feeds spinner_bussiness.
        RequestParams pdest= new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);//设置不是以表单的形式提交 会进行分割
        // 1 * 60 * 1000 = 60000 ms connection timeout.
        pdest.setConnectTimeout(1 * 60 * 1000);//1分钟
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns quietly, with no dialog, and leaves the
                    // spinner contents as they were.
                    if (result == null || result.equals(""))
                        return;
                    boolean re = jsonUtil.jsonReturnSuccess(result);
                    if (re == true) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Both lists are cleared on each successful load, so repeated loads
                        // replace the entries rather than append to them.
                        list_bussiness.clear();
                        list_bussinessData.clear();
                        JSONArray arr = JSON.parseArray(data);  //获取json数组
                        // The placeholder always takes position 0, even when the server sends no
                        // businesses, so saved positions count it.
                        list_bussiness.add(new SpinnerItem(-1, "请选择",""));

                        if (arr != null && arr.size() > 0) {
                            JSONObject job;
                            for (int i = 0; i < arr.size(); i++) {
                                job = arr.getJSONObject(i); // 遍历 jsonarray 数组，把每一个对象转成 json 对象
                                // The spinner ID packs two fields: ID 7 with IsUniqueCode 1 gives
                                // 7*10+1 = 71. The BusinessID string goes in as the third
                                // argument, and search later reads it back with getCode; after the
                                // loop, message 18 makes the handler refresh the adapter.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"),job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        //通知主线程更新界面
                        myHandler.sendEmptyMessage(18);
                    } else {
                        final String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Either error code counts as an expired login (case 995, which offers the
                        // login screen); any other code shows errMsg in the 994 dialog.
                        if("-502".equals(errCode) || "99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception ex) {
                    // Parse or data failures inside onSuccess, including a non-array data field,
                    // land here and show the 993 dialog.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors are prefixed with the method name so the 992 dialog shows which
                // load failed.
                errMsg = "loadBusiness:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Cancellation goes to case 991, which falls through to case 992, so two dialogs
                // appear.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }
    // 加载仓库
    public void loadHouse() {
        // Same request pattern as loadBusiness, but filtered by department only; it fills
        // spinner_house and then sends message 15.
        RequestParams pdest= new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);//设置不是以表单的形式提交 会进行分割
        pdest.setConnectTimeout(1 * 60 * 1000);//1分钟
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    boolean re = jsonUtil.jsonReturnSuccess(result);
                    if (re == true) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_house.clear();
                        // As with businesses, the placeholder sits at position 0 ahead of any
                        // houses.
                        list_house.add(new SpinnerItem(-1, "请选择",""));

                        JSONArray arr = JSON.parseArray(data);  //获取json数组

                        if (arr != null && arr.size() > 0) {
                            JSONObject job;
                            for (int i = 0; i < arr.size(); i++) {
                                job = arr.getJSONObject(i); // 遍历 jsonarray 数组，把每一个对象转成 json 对象
                                // The spinner ID here is the plain house ID, and HouseCode is what
                                // search sends to the server.
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        //通知主线程更新界面
                        myHandler.sendEmptyMessage(15);
                    } else {
                        final String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only this one code means an expired login here; loadBusiness also
                        // accepts a second one.
                        if("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:"+ex.getMessage();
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
    // 查询
    public void search() {
        RequestParams pdest= new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        // Only the first page of up to 100 receipts is requested, and no later page is fetched.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        ReceiptQuery detailParam = new ReceiptQuery();
        // The display text is parsed with the two-digit-year pattern and sent as a day bound: the
        // start day from 00:00:00 and the end day up to 23:59:59, so the end date's whole day is
        // included.
        detailParam.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        detailParam.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        detailParam.setDelflag("");
        // With the placeholder selected, the house code is left unset, so no house filter is
        // applied; the same holds for the business below.
        if (spinner_house.getSelectedItem() != null
                && !spinner_house.getSelectedItem().toString().equals("")
                && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            detailParam.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }
        if (spinner_bussiness.getSelectedItem() != null
                && !spinner_bussiness.getSelectedItem().toString().equals("")
                && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            detailParam.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }

        // Each radio choice maps to a comma-separated status list; when neither named button is
        // checked, all five statuses 0 to 4 are sent.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            detailParam.setStatus("1,2,0");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_3) {
            detailParam.setStatus("3");
        }else {
            detailParam.setStatus("0,1,2,3,4");
        }
        // The query object is serialized with fastjson and sent as a JSON body rather than as form
        // fields.
        String bodyContent = JSONArray.toJSONString(detailParam); // 请求 body 内容
        pdest.setBodyContent(bodyContent);
        pdest.setAsJsonContent(true);//设置以json格式的方式进行提交及传递
        pdest.setMultipart(false);//设置不是以表单的形式提交 会进行分割
        pdest.setConnectTimeout(1 * 60 * 1000);//1分钟
        // Unlike the two loads, success here refreshes the adapter directly instead of posting a
        // message to myHandler.
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    boolean re = jsonUtil.jsonReturnSuccess(result);
                    if (re == true) {
                        String data = jsonUtil.jsonReturnData(result);

                        // listOrder is cleared and refilled in place, not reassigned, because
                        // initListview handed this same list object to the adapter.
                        // An empty data field makes parseArray return null, so the copy throws
                        // before the list is touched, and the 993 dialog is shown.
                        List<Receipt> tmpList = new ArrayList<>(JSON.parseArray(data, Receipt.class));
                        listOrder.clear();
                        listOrder.addAll(tmpList);

                        //通知适配器更新页面
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        final String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // A single code counts as an expired login here; everything else shows the
                        // 994 dialog with the server's message.
                        if("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix tells the 992 dialog that the search request failed, as opposed to
                // one of the loads.
                errMsg = "search:"+ex.getMessage();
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
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @SuppressLint("StringFormatMatches")
        @Override
        public void onClick(View v) {
            // The tapped view is remembered so that onDateSet writes into the same field, start or
            // end.
            textView_for_picker= (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker
                    .getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker
                    .getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker
                    .getText().toString(), "yy年MM月dd日"));
            // The dialog opens at the date parsed from the field's current text, using the year,
            // month and day fields as its seed.
            new DatePickerDialog(ActivityWmsReceiptScan.this, Datelistener, year,
                    month, day).show();
        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            // The picker's choice replaces the shared fields before updateDate formats them.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // DatePicker months start at 0, so monthOfYear 0 is shown as 1. The text gets the full
            // year and no zero padding, unlike the two-digit form set in initView.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day
                    + "日");
        }
    };
    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode,
    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Error dialog that appends a prompt to err and closes the whole activity when its button is
     * pressed.
     */
    private void MessageBoxShow(String title,String err) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                ActivityWmsReceiptScan.this.finish();
                            }
                        }).create().show();
    }
    /**
     * Short toast on the application context, used by case 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }
    /**
     * Created with the no-argument constructor during activity construction, so it runs on the
     * main thread's looper. This is where the adapters, dialogs and toasts that the network
     * callbacks ask for are handled.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Codes 10 and 15 share this branch. The saved position defaults to 0, the
                // placeholder, and is applied only when it fits the list: with the placeholder
                // plus 3 houses (size 4), a saved 2 selects the second house, and a saved 5 leaves
                // the selection unchanged.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    int Default_house=SPUtil.readInt(getApplicationContext(),"Default_house",0);
                    if (list_house.size()>0 && list_house.size() > Default_house) {
                        spinner_house.setSelection(Default_house);
                    }
                    break;

                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // The default here is -1, so no selection is forced until the user has picked
                    // a business at least once.
                    int Default_bussiness=SPUtil.readInt(getApplicationContext(),"Default_bussiness",-1);
                    if (Default_bussiness>-1 && list_bussiness.size()>Default_bussiness){
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;

                // This success dialog closes the activity when it is dismissed.
                case 1:
                    new AlertDialog.Builder(ActivityWmsReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case 990:
                    //保存异常
                    new AlertDialog.Builder(ActivityWmsReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Cancellations from all three requests arrive here.
                case 991:
                    new AlertDialog.Builder(ActivityWmsReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    // falls through: the 992 dialog is shown as well
                case 992:
                    new AlertDialog.Builder(ActivityWmsReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Codes 993 and 994 look the same to the user; only the source differs: 993 comes
                // from an exception while parsing, 994 from a reply the server marked as failed.
                case 993:
                    //程序异常
                    new AlertDialog.Builder(ActivityWmsReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // The fixed text ignores errMsg; after dismissal, PopupUtil opens the login
                // screen.
                case 995:
                    new AlertDialog.Builder(ActivityWmsReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWmsReceiptScan.this);
                                        }
                                    }).create().show();
                    break;
                // errMsg serves as both the title and the body of this dialog.
                case 999:
                    new AlertDialog.Builder(ActivityWmsReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Codes 998 and 997 show errMsg as a long and a short toast.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    //保存成功
                    messageBox("保存成功");
                    break;
                // Plays one clip from the pool at full volume on both channels, with no loop and
                // normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only the search button is handled; a click from any other view does nothing.
        switch (v.getId()) {

            case R.id.btn_search:
                this.search();
                break;
        }
    }
    }
