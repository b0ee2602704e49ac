/*
 * Shows a filterable list of receipt records from the server and opens a record's detail screen
 * when a row is tapped. onCreate builds the views and then sends two GET requests that fill the
 * warehouse and business spinners. The search button posts a query built from the spinners, the
 * two date fields and the status radio group, and the reply replaces the list contents. Network
 * callbacks report problems by writing text into the shared errMsg field and sending a numeric
 * code to myHandler. myHandler refreshes spinner adapters or shows dialogs and toasts on the main
 * thread. The two date fields share one picker listener, which remembers the field that was
 * tapped.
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
import com.evlevia.staff.warehouse.adapter.InOrderAdapter;
import com.evlevia.staff.warehouse.model.Receipt;
import com.evlevia.staff.warehouse.model.ReceiptQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click listener, so the search button's clicks arrive in onClick below,
 * which dispatches on the view id.
 */
public class ActivityWarehouseInOrder  extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHInOrder";

    /**
     * Built once in initSoundPool; the sample ids loaded into it are stored in the voiceId fields
     * below.
     */
    SoundPool soundPool;
    List<String> partCodeRules = new ArrayList<String>();

    /**
     * Holds warehouse choices whose code is sent as HouseCode by search(); index 0 is the "请选择"
     * placeholder once loadHouse has filled the list.
     */
    private Spinner spinner_house;//仓库
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list that adapter_house wraps directly, so loadHouse mutates it in place and then
     * asks myHandler (code 15) to refresh the adapter.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private Spinner spinner_bussiness;//业务
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list for the business spinner; after loadBusiness it holds the placeholder plus one
     * entry per business, and a size of exactly 2 triggers auto-selection in myHandler.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    TextView txt_sdate;
    TextView txt_edate;
    RadioGroup group_status;
    Button btn_search;

    private PullToRefreshListView mPullRefreshListView;
    /**
     * The same list instance is handed to InOrderAdapter, so search() must clear and refill it
     * rather than replace it, and notify the adapter afterwards.
     */
    private List<Receipt> listOrder = new ArrayList<Receipt>();//订单列表
    private InOrderAdapter orderAdapter;

    private LinearLayout Lay_number;

    /**
     * Sample ids returned by SoundPool.load, 0 until initSoundPool runs; play() with an id whose
     * sample has not finished loading produces no sound.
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
     * Scratch date parts shared by the picker click listener and Datelistener.
     */
    private int year, month, day;
    /**
     * Set on each date-field tap before the dialog opens, so the single Datelistener knows which
     * of txt_sdate or txt_edate to write back to.
     */
    TextView textView_for_picker;//要改的日期控件
    JsonUtil jsonUtil;
    /**
     * Shared between all network callbacks and myHandler: a callback stores its text here, then
     * sends a code, and the dialog shows whatever errMsg holds when the message is handled, so a
     * later failure can replace an earlier one's text.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_inorder);

        // Order matters: jsonUtil and the spinner adapters built in initView must exist before
        // either request's reply is handled, because the callbacks parse with jsonUtil and
        // myHandler notifies those adapters.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // Both requests run concurrently and either may finish first; each fills only its own
        // spinner list.
        loadBusiness();
        loadHouse();
    }


    public void initSoundPool(){
        // Up to 15 samples may play at once, routed through the music stream.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);

        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        //STREAM_MUSIC 用于音乐回放的音频流
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load returns a sample id at once while decoding continues in the background; each sample
        // uses priority 1.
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

        // Load completion is not tracked, so a play request issued right after start-up may be
        // silent.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    public void initView() {

        // The back control closes this screen without returning a result.
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityWarehouseInOrder.this.finish();
            }
        });

        group_status = (RadioGroup)this.findViewById(R.id.group_status);//状态过滤
        btn_search = (Button) this.findViewById(R.id.btn_search);
        // Routed through this activity's onClick, which calls search().
        btn_search.setOnClickListener(this);// 搜索

        txt_sdate = (TextView)this.findViewById(R.id.txt_sdate);//搜索日期过滤
        txt_edate = (TextView)this.findViewById(R.id.txt_edate);//搜索日期过滤
        txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);//搜索日期过滤
        // The default range runs from 30 days before today to 7 days after. It is written in the
        // two-digit-year "yy年MM月dd日" form, which search() and the date picker parse back with the
        // same pattern.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日"));
        // Both fields share one listener; the tapped view tells it which field to edit.
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) this.findViewById(R.id.txt_edate);//搜索日期过滤
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();
        initViewSpinner();

    }


    /**
     * Linear scan that uses equals and returns the first matching index. It returns -1 when
     * nothing matches or the list is empty. A null str never matches a non-null element.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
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

    /**
     * Wires the order list to listOrder and opens the detail screen for the tapped row.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so the list reloads only through the search button.
        mPullRefreshListView.setMode( PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is bound to listOrder itself, which search() later clears and refills in
        // place.
        orderAdapter = new InOrderAdapter(this, R.layout.w_item_inorder, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseInOrder.this, ActivityWarehouseInOrderDetail.class);
                // Positions reported by the pull-to-refresh list count the header row it places
                // ahead of the data, so position - 1 is the index into listOrder.
                intent.putExtra("OrderNo", listOrder.get(position - 1).getOrderNo());
                intent.putExtra("HouseCode", listOrder.get(position - 1).getHouseCode());
                intent.putExtra("HouseName", listOrder.get(position - 1).getHouseName());
                // Request code 1; onActivityResult only forwards to the superclass, so the list is
                // not reloaded when the detail screen returns.
                startActivityForResult(intent, 1);
            }
        });

    }


    /**
     * Binds both spinners to their backing lists; the lists start empty and are filled by
     * loadHouse and loadBusiness.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) this.findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item,
                list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Choosing a warehouse has no immediate effect; the selection is read only when
                // search() builds its query.
                if (spinner_house.getSelectedItem() != null
                        && !spinner_house.getSelectedItem().toString().equals("")) {
                    String selectVal = spinner_house.getSelectedItem().toString();
                    if (!selectVal.equals("请选择")) {
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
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

        spinner_bussiness = (Spinner) this.findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item,
                list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every business selection, including the automatic one made in myHandler case 18,
                // stores the chosen position under "Default_bussiness".
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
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


    /**
     * Fetches the warehouses of the current department and rebuilds list_house. The outcome is
     * reported to myHandler as 15 on success, 995 for error code "99999", 994 for other server
     * errors, 993 for a parsing exception, 992 for a transport error and 991 for cancellation.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept");
        // The user token and the app version code travel as headers on each request in this
        // activity.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));//调用程序版本号

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        // Plain form encoding, since no file is uploaded.
        pdest.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        // Waits up to 60 seconds (60 × 1000 ms) for the connection.
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply is dropped silently: no message is shown and the spinner
                    // keeps its previous contents.
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The placeholder is always index 0, ahead of the server rows, so search()
                        // can recognise "no warehouse chosen".
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1,  "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        // A null or empty array leaves only the placeholder, giving a spinner with
                        // nothing to pick.
                        if(arr!=null && arr.size()>0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each row maps ID, HouseName and HouseCode into a SpinnerItem;
                                // HouseCode is the value search() later sends.
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }
                        // Adapter refresh is done in myHandler under code 15.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only "99999" is treated as an expired login here; any other code shows
                        // the server message through 994.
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
                // The method name prefix tells the 992 dialog which request failed.
                errMsg = "loadHouse:"+ex.getMessage();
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
     * Fetches the businesses available to the current user in the current department and rebuilds
     * list_bussiness. It uses the same reply handling and handler codes as loadHouse, except that
     * success sends 18, which can auto-select the only business.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));//调用程序版本号

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        // Unlike loadHouse, this request is also scoped to the logged-in user's id.
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder is inserted after parsing but before any server rows, so
                        // it still ends up at index 0.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if(arr!=null && arr.size()>0) {

                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The code stored for each business comes from BusinessID, not ID;
                                // search() sends this code.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"),job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        // Code 18 refreshes the adapter and, with exactly one business, selects
                        // it.
                        myHandler.sendEmptyMessage(18);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here "-502" as well as "99999" leads to the login-timeout dialog.
                        if("-502".equals(errCode) || "99999".equals(errCode)){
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
                errMsg = "loadBusiness:"+ex.getMessage();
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
     * Posts a receipt query built from the current filters and replaces listOrder with the reply.
     * Only the first page of up to 100 rows is requested. The failure codes are the same as
     * loadHouse, but success updates the adapter directly rather than through myHandler.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));//调用程序版本号

        ReceiptQuery query = new ReceiptQuery();

        // The date text is parsed with "yy年MM月dd日" and reformatted as "yy-MM-dd 00:00:00" for the
        // start and "yy-MM-dd 23:59:59" for the end, so both boundary days are included in full.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // Asks only for rows whose delete flag is "0".
        query.setDelflag("0");

        // A warehouse code is sent only when a real entry is selected; the placeholder or an empty
        // list leaves HouseCode unset, so no warehouse filter is sent.
        if(spinner_house.getSelectedItem() !=null  && !spinner_house.getSelectedItem().toString().equals("") &&
                !spinner_house.getSelectedItem().toString().equals("请选择")
        ){
            query.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }

        // Same rule for the business filter, using the BusinessID code stored by loadBusiness.
        if(spinner_bussiness.getSelectedItem() !=null  && !spinner_bussiness.getSelectedItem().toString().equals("") &&
                !spinner_bussiness.getSelectedItem().toString().equals("请选择")
                ){
            query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }

        // Radio buttons 1 to 3 send a single status value; any other checked state sends the full
        // list "0,1,2,3,4".
        if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_1){
            query.setInStatusStr("1");
        }else if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_2){
            query.setInStatusStr("2");
        }else if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_3){
            query.setInStatusStr("3");
        }else{
            query.setInStatusStr("0,1,2,3,4");
        }
        // The general status filter is always the full list, whatever radio button is checked.
        query.setStatusStr("0,1,2,3,4");

        // The query object is serialised by fastjson's static toJSONString into a JSON request
        // body.
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000);

        // Paging travels in the query string rather than in the JSON body: page 1, size 100.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is emptied and the adapter notified before parsing, so if
                        // parsing fails the list stays empty and the catch below reports 993.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
                        // Rows are added to the same list instance the adapter holds, then the
                        // adapter is notified again so the new rows appear.
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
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
     * Always returns true.
     */
    public boolean validate() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created on the main thread while the activity is constructed, so messages posted from
     * network callbacks are handled on the main thread, where views and dialogs may be touched.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                // Plays the sample loaded from chongfusaomiao at full volume on both channels,
                // once, at normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Success dialog; confirming it closes this screen.
                case 1: // 保存成功
                    AlertDialog alert = new AlertDialog.Builder(ActivityWarehouseInOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage(
                            "保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
                    alert.show();// 显示提示信息

                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // With exactly two entries, the placeholder plus one business, the real business
                // is selected automatically, which also fires the spinner's listener and saves
                // position 1.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if(list_bussiness.size()==2){
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                // Codes 10 and 15 both only refresh the warehouse spinner.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    break;
                case 990:
                    new android.app.AlertDialog.Builder(ActivityWarehouseInOrder.this).setIcon(getResources().getDrawable(
                            R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();

                    break;
                // 991 comes from a cancelled request; errMsg holds the cancellation text.
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseInOrder.this).setIcon(getResources().getDrawable(
                            R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();
                    break;
                // 992 comes from onError; errMsg carries the request name prefix and the exception
                // message.
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseInOrder.this).setIcon(getResources().getDrawable(
                            R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                // 993 reports an exception thrown while handling a reply, such as a parsing
                // failure.
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseInOrder.this).setIcon(getResources().getDrawable(
                            R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();
                    break;
                // 994 shows the message the server returned with a failure response.
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseInOrder.this).setIcon(getResources().getDrawable(
                            R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();
                    break;
                // 995 means the server reported an expired login; confirming the dialog goes to
                // the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseInOrder.this).setIcon(getResources().getDrawable(
                            R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWarehouseInOrder.this);
                                        }
                                    }).create()
                            .show();
                    break;
                // Long toast of errMsg.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Uses errMsg as both the title and the body.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseInOrder.this).setIcon(getResources().getDrawable(
                            R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Short toast of errMsg.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    /**
     * Error dialog that appends a "click OK to go back" suffix to err; confirming closes this
     * screen.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }


    /**
     * Short toast on the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches clicks by view id; only the search button is handled.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }

    }

    /**
     * Reads the tapped field's current text with the "yy年MM月dd日" pattern to seed the picker, so
     * the dialog opens on the date already shown in that field.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            // Must be stored before the dialog opens; Datelistener writes back to whichever field
            // this holds.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText()
                    .toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(
                    textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText()
                    .toString(), "yy年MM月dd日"));
            // The picker receives the year, month and day values obtained just above from the
            // field's text.
            new DatePickerDialog(ActivityWarehouseInOrder.this, Datelistener, year, month,
                    day).show();
        }
    };

    /**
     * 日期控件的事件
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        // Receives the picked date and rewrites the field remembered in textView_for_picker.
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            // The picker's month is zero-based; updateDate adds one when building the text.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            // Writes the full year and unpadded month and day. For example, monthOfYear 2 and
            // dayOfMonth 5 become "3月5日" after the year, unlike the two-digit "yy年MM月dd日" text set
            // in initView. search() and the next picker open still read this text with that same
            // pattern.
            updateDate();
        }

        // 选定日期后，更新日期显示
        private void updateDate() {
            // 在TextView上显示日期
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day
                    + "日");
        }

    };


}
