/*
 * Runs a screen for recall deliveries. It loads the current department's warehouses into a
 * spinner, queries deliveries by warehouse, date range, keyword and status, and creates a new
 * delivery from a small form. It opens the detail screen for a tapped row or for the delivery just
 * created. Each server call goes through xUtils with the stored token and app version as headers.
 * Its callback reports back only by setting errMsg and posting a numeric code to myHandler, which
 * refreshes lists, plays sounds or shows dialogs. The add form and the result list share one area,
 * and the add button switches which one is shown.
 */
package com.evlevia.staff.recall;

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
import android.widget.RadioButton;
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
import com.evlevia.staff.recall.adapter.RecallDeliveryAdapter;
import com.evlevia.staff.recall.model.RecallDelivery;
import com.evlevia.staff.recall.model.RecallDeliveryQuery;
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
 * Implements View.OnClickListener so the search button can use the activity itself as its
 * listener.
 */
public class ActivityRecallDelivery extends AppCompatActivity implements View.OnClickListener
{
    private static final String TAG = "RecallCheckOrder";
    Button btn_save;
    private Spinner spinner_house;
    RadioGroup group_status;
    RadioGroup group_type;
    EditText field_carnumber;
    EditText field_drivername;
    EditText field_driverphone;
    LinearLayout layout_add;
    EditText field_barcode;
    Button btn_search;
    TextView txt_sdate;
    TextView txt_edate;
    /**
     * The date field whose picker is open; it is set on every tap so Datelistener knows which
     * field to write back to.
     */
    TextView textView_for_picker;
    /**
     * Warehouse choices backing adapter_house. After a successful load, index 0 is always the
     * "请选择" placeholder with ID -1, followed by one entry per warehouse returned.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_house;
    private PullToRefreshListView mPullRefreshListView;
    private RecallDeliveryAdapter orderAdapter;
    /**
     * Rows shown by orderAdapter. search replaces its contents with the query result, and add
     * replaces them with the single created delivery so that message 4 can read it at index 0.
     */
    private List<RecallDelivery> listOrder = new ArrayList<RecallDelivery>();

    /**
     * Sample IDs returned by soundPool.load in initSoundPool; they stay 0 until that method runs,
     * and myHandler passes them to play.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int scancontainercode=0;
    int voicebaofeijian=0;
    int voiceIdShibai = 0;
    SoundPool soundPool;
    JsonUtil jsonUtil;
/**
 * Text for the next error dialog, shared between the request callbacks and myHandler. Each
 * callback writes it just before posting its code, so if two requests fail close together the
 * dialog shows whichever message was written last.
 */
public    String errMsg;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_delivery);
        initSoundPool();
        // jsonUtil must exist before any request callback parses a reply, and initView must create
        // the spinner adapter before loadHouse's result is pushed into it.
        jsonUtil = new JsonUtil();
        initView();
        loadHouse();
    }
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public   void initSoundPool()
    {
        // SoundPool.Builder and AudioAttributes need API 21, which is why the method suppresses
        // the NewApi check. Up to 15 sounds can play at once, and the legacy STREAM_MUSIC type
        // ties their volume to the media volume.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType( AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool =builder.build();
        // Each load returns the ID that is later passed to play; loading itself continues in the
        // background after load returns.
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this,R.raw.beep, 1);
        voiceIdDing = soundPool.load(this,R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2, 1);
        scancontainercode = soundPool.load(this,R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this,R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this,R.raw.shibai, 1);
        // The completion listener ignores every result, so nothing here waits for the samples or
        // checks that they loaded.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
        {
            public void onLoadComplete(SoundPool soundPool, int sampleId,int status)
            {
            }
        });
    }
    public void initView()
    {
        final TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                finish();
            }
        });
        layout_add = (LinearLayout)findViewById(R.id.layout_add);
        final    Button btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Toggles between the add form and the result list so that exactly one of them is
                // visible. mPullRefreshListView is assigned later in initListview, which works
                // because this code only runs on a click, after initView has returned.
                if(layout_add.getVisibility()==View.VISIBLE)
                {
                    layout_add.setVisibility(View.GONE);
                    mPullRefreshListView.setVisibility(View.VISIBLE);
                }
                else
                {
                    layout_add.setVisibility(View.VISIBLE);
                    mPullRefreshListView.setVisibility(View.GONE);
                }
            }
        });
        group_status = (RadioGroup)findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        txt_sdate =(TextView)findViewById(R.id.txt_sdate);
        txt_edate =(TextView)findViewById(R.id.txt_edate);
        txt_sdate =(TextView)findViewById(R.id.txt_sdate);
        // The range starts two days before today and ends today, both shown in the yy年MM月dd日
        // pattern that search later parses back into dates.
        txt_sdate.setText( DateUtil.format(DateUtil.addDay(new Date(),-2),"yy年MM月dd日"));
        // Both date fields share one listener, which records which field was tapped.
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate =(TextView)findViewById(R.id.txt_edate);
        txt_edate.setText( DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        field_carnumber =(EditText)findViewById(R.id.field_carnumber);
        field_drivername =(EditText)findViewById(R.id.field_drivername);
        field_driverphone =(EditText)findViewById(R.id.field_driverphone);
        group_type = (RadioGroup)findViewById(R.id.group_type);
        // This new listener replaces the activity-wide one set on btn_save above, so a save click
        // goes through validate and add rather than through onClick.
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // validate posts its own error dialog, so a false result needs no further handling
                // here.
                if(validate())
                {
                    add();
                }
            }
        });
       field_barcode =(EditText)findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener()
        {
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the key-down of Enter triggers a query, so one press runs search once
                // rather than once for the down event and once for the up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    // Removes any newline left in the text so the keyword sent to the server is a
                    // single line.
                    field_barcode.setText( field_barcode.getText().toString().replaceAll("\n",""));
                    search();
                    // Consuming the event keeps the EditText from acting on Enter itself.
                    return true;
                }
                return false;
            }
        });
        initListview();
        initViewSpinner();
    }
    /**
     * Finds the first element equal to name by a linear scan and returns its index, or -1 when
     * nothing matches. For example, the list "A", "B", "B" with the name "B" gives 1. A null
     * element makes the equals call throw a NullPointerException.
     */
    public int getArrayPostion(List<String> list,String name)
    {
        for (int i = 0; i < list.size(); i++)
        {
            if ( list.get(i).equals(name))
                return i;
        }
        return -1;
    }
    @Override
    protected void onPause()
    {
        super.onPause();
    }
    @Override
    protected void onStop()
    {
        super.onStop();
    }
    public void onResume()
    {
        super.onResume();
    }
    private void initListview()
    {
        mPullRefreshListView =  (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        // Pulling is disabled, so the pull-to-refresh list behaves as a plain list, and its rows
        // change only through search or add.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is given listOrder itself; the request callbacks change that list and then
        // notify the adapter.
        orderAdapter = new RecallDeliveryAdapter( this,R.layout.recall_item_delivery, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The delivery number is read back from the row's field_deliveryno text rather
                // than from listOrder, so the row layout must keep that view filled in.
                TextView p = (TextView) view.findViewById(R.id.field_deliveryno);
                Intent intent = new Intent();
                intent.setClass(ActivityRecallDelivery.this, ActivityRecallDeliveryDetail.class);
                intent.putExtra("DeliveryNo", p.getText().toString());
                // Request code 1 is passed, but onActivityResult only calls super, so returning
                // from the detail screen does not refresh this list.
                startActivityForResult(intent, 1);
            }
        });
    }
    private void initViewSpinner()
    {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(     AdapterView<?> parent,View view, int position,long id)
            {
                // The listener returns early for the placeholder and otherwise does nothing; the
                // chosen warehouse only matters when search, validate or add read the spinner
                // later.
                if(spinner_house.getSelectedItem()!=null&&!spinner_house.getSelectedItem().toString().equals("") )
                {
                    if (spinner_house.getSelectedItem().toString().equals("请选择"))
                    {
                        return;
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent)
            { }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            public void onFocusChange(View v, boolean hasFocus)
            {
            }
        });
    }
    /**
     * Fetches the warehouses for the current department with a GET and rebuilds list_house on
     * success. The spinner is refreshed through message 15, not directly in the callback.
     */
    public void loadHouse()
    {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        // Connection attempts in this class wait up to 60000 ms, one minute.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                try{
                    // A null or empty body ends the call silently, with no message and no change
                    // to the list; search and add behave the same way.
                    if(result==null||result.equals(""))
                    {
                        return;
                    }
                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if(success)
                    {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and the placeholder inserted before parsing, so an
                        // empty array still leaves "请选择" as the only choice.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        com.alibaba.fastjson.JSONArray arr = JSON.parseArray(data);
                        if(arr!=null&&arr.size()>0)
                        {
                            for(int i=0;i<arr.size();i++)
                            {
                                JSONObject job  =  arr.getJSONObject(i);
                                // Each JSON object supplies the ID, HouseName and HouseCode for
                                // one spinner entry.
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode") ));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    }
                    else
                    {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 is treated as an expired login and routed to message
                        // 995, which sends the user to the login screen. Any other failure shows
                        // the server's message under code 994.
                        if("99999".equals( errCode)){
                            myHandler.sendEmptyMessage(995);
                        }
                        else{
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                } catch(Exception esx ){
                    // Exceptions thrown while parsing a successful reply land here and show up as
                    // code 993 with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                // The prefix names the request, so the 992 dialog shows which call failed, for
                // example "loadHouse:" followed by the exception message.
                errMsg = "loadHouse:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex)
            {
                // Cancellation is reported separately, under code 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished()
            {

            }
        });
    }

    /**
     * Posts a RecallDeliveryQuery built from the filter controls as a JSON body and replaces
     * listOrder with the returned rows. The barcode field doubles as the free-text keyword.
     */
    public void search( )
    {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/delivery/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
//add page---------------------------------------------------------------------------------
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
//end page---------------------------------------------------------------------------------
        RecallDeliveryQuery query = new  RecallDeliveryQuery();
        // A house code is sent only when a real warehouse is chosen; with the placeholder
        // selected, the query leaves the house unset.
        if(spinner_house.getSelectedItem()!=null&&!spinner_house.getSelectedItem().toString().equals("")&&!spinner_house.getSelectedItem().toString().equals("请选择")){
            query.setHouseCode(  ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // Each displayed date is parsed with the display pattern and then reformatted, the start
        // at 00:00:00 and the end at 23:59:59, so both end days are included in full.
        query.setFrmDeliveryDate(   DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToDeliveryDate(   DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        query.setKeyword(field_barcode.getText().toString() );
        // The radio choice maps to a status string: rdo_status sends an empty string and the other
        // three send "0", "1" or "2". If none of these buttons is checked, the status stays unset.
        if(group_status.getCheckedRadioButtonId()== R.id.rdo_status){
            query.setStatus("");
        }
        else if(group_status.getCheckedRadioButtonId()== R.id.rdo_status_0){
            query.setStatus("0");
        }
        else if(group_status.getCheckedRadioButtonId()== R.id.rdo_status_1){
            query.setStatus("1");
        }
        else if(group_status.getCheckedRadioButtonId()== R.id.rdo_status_2){
            query.setStatus("2");
        }

        // JSONArray.toJSONString is fastjson's static serializer inherited from JSON, so this
        // writes the query as one JSON object, not as an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest,new org.xutils.common.Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                try{
                    if(result==null||result.equals(""))
                    {
                        return;
                    }
                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if(success)
                    {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is emptied and the adapter notified before parsing, so a parse
                        // failure leaves an empty list on screen rather than the old rows.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<RecallDelivery> tmpList = JSON.parseArray(data, RecallDelivery.class);
                        listOrder.addAll(tmpList) ;
                        // Message 3 refreshes the adapter with the new rows and clears the barcode
                        // field for the next entry.
                        myHandler.sendEmptyMessage(3);
                    }
                    else
                    {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals( errCode)){
                            myHandler.sendEmptyMessage(995);
                        }
                        else{
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                } catch(Exception esx ){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                errMsg = "search:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex)
            {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished()
            {

            }
        });
    }


    /**
     * Creates a delivery from the form: the delivery type, car number, driver name, driver phone
     * and the chosen warehouse code. validate must run first, because this method casts the
     * spinner item to SpinnerItem and reads its code without checking.
     */
    public void add( )
    {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/delivery/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // The type sent is the visible label of the checked button, not its ID, so changing the
        // button text changes what the server receives.
        String tmpType = ((RadioButton)findViewById(group_type.getCheckedRadioButtonId())).getText().toString();
        String strCarNumber = field_carnumber.getText().toString();
        String strDriverName = field_drivername.getText().toString();
        String strDriverPhone= field_driverphone.getText().toString();
        String strHouseCode=((SpinnerItem) spinner_house.getSelectedItem()).getCode();
        // values are JSON-escaped so quotes or backslashes in user input keep the body valid
        String json= "{\"DeliveryType\":"+JSON.toJSONString(String.valueOf(tmpType))+",\n\"CarNumber\":"+JSON.toJSONString(String.valueOf(strCarNumber))+",\n\"DriverName\":"+JSON.toJSONString(String.valueOf(strDriverName))+",\n\"DriverPhone\":"+JSON.toJSONString(String.valueOf(strDriverPhone))+",\n\"HouseCode\":"+JSON.toJSONString(String.valueOf(strHouseCode))+"}";
        pdest.setBodyContent(json);
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest,new org.xutils.common.Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                try{
                    if(result==null||result.equals(""))
                    {
                        return;
                    }
                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if(success)
                    {
                        String data = jsonUtil.jsonReturnData(result);
                        // On success the reply's data holds one delivery. listOrder is reduced to
                        // that delivery before message 4 so the handler can read its DeliveryNo at
                        // index 0.
                        RecallDelivery tmpobj = JSON.parseObject(data, RecallDelivery.class);
                        if(tmpobj!=null){
                            listOrder.clear();
                            listOrder.add( tmpobj) ;
                            myHandler.sendEmptyMessage(4);
                        }
                        else{
                            // A success flag without a parsable object is still reported as a
                            // failure, under code 994.
                            errMsg = "新建送货单失败";
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                    else
                    {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals( errCode)){
                            myHandler.sendEmptyMessage(995);
                        }
                        else{
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                } catch(Exception esx ){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                errMsg = "add:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex)
            {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished()
            {

            }
        });
    }

    /**
     * Checks the form in a fixed order: warehouse, car number, driver name, driver phone. It stops
     * at the first gap, setting errMsg and posting 999 to show it. Only an exactly empty string
     * fails, so a field holding just spaces passes.
     */
    public boolean validate(){
        if(spinner_house.getSelectedItem()!=null&&!spinner_house.getSelectedItem().toString().equals("")&&!spinner_house.getSelectedItem().toString().equals("请选择")){
        }
        else{
            errMsg = "请先选择仓库！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_carnumber.getText().toString().equals("")){
            errMsg = "请先输入车牌号！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_drivername.getText().toString().equals("")){
            errMsg = "请先输入司机名字！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_driverphone.getText().toString().equals("")){
            errMsg = "请先输入司机电话！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    protected void onActivityResult(int requestCode, int resultCode,  Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * A Handler built without a Looper argument binds to the thread that constructs the activity,
     * so codes posted from the callbacks are handled there. The what value picks the action: 3
     * refreshes search results, 4 opens the created delivery, 15 refreshes warehouses, 999 shows
     * validation errors, and 991 to 995 report request failures.
     */
    public final Handler myHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case -300:
                    // Code -300 only plays the repeat-scan sample, with no dialog.
                    soundPool.play(voiceIdChongfusaomiao,1.0f,1.0f,1, 0, 1.0f);
                    break;
                case 1:
                    // Code 1 shows a success dialog whose OK button also closes this screen.
                    new AlertDialog.Builder(ActivityRecallDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功" + "，请点击\"确定\"返回" )
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    // Code 2 refreshes the list, clears the scan field, plays the success sound
                    // and hides both the add form and the list.
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    soundPool.play(voiceIdChenggong,1.0f,1.0f,1, 0, 1.0f);
                    layout_add.setVisibility(View.GONE);
                    mPullRefreshListView.setVisibility(View.GONE);
                    break;
                case 3:
                {
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                }
                case  4:
                {
                    // Code 4 relies on add having placed the created delivery alone at index 0 of
                    // listOrder.
                    soundPool.play(voiceIdChenggong,1.0f,1.0f,1, 0, 1.0f);
                    Intent intent = new Intent();
                    intent.setClass(ActivityRecallDelivery.this, ActivityRecallDeliveryDetail.class);
                    intent.putExtra("DeliveryNo", listOrder.get(0).getDeliveryNo());
                    startActivityForResult(intent, 1);

                    break;
                }
                // Codes 10 and 15 do the same work: refresh the warehouse spinner and, when the
                // list holds the placeholder plus exactly one warehouse, select that warehouse.
                // For example, a department with one warehouse gives size 2, and selection 1 picks
                // it.
                case 10:
                {
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;
                }
                case 15:
                {
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;
                }
                case 997:
                {
                    // Codes 997 and 998 show errMsg as a toast, short and long respectively.
                    Toast.makeText(getApplicationContext(),errMsg, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 998:
                {
                    Toast.makeText(getApplicationContext(),errMsg, Toast.LENGTH_LONG).show();
                    break;
                }
                case 999:
                {
                    // Validation errors use errMsg as both the title and the message, and OK only
                    // closes the dialog.
                    new AlertDialog.Builder(ActivityRecallDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 990:
                    // Code 990 shows errMsg under a save-failure title.
                    new AlertDialog.Builder(ActivityRecallDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case  992:
                {
                    // Code 992 is what onError posts for all three requests.
                    new AlertDialog.Builder(ActivityRecallDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case  991:
                {
                    new AlertDialog.Builder(ActivityRecallDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case  994:
                {
                    new AlertDialog.Builder(ActivityRecallDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case  995:
                {
                    // Code 995 ignores errMsg and, after OK, sends the user to the login screen.
                    new AlertDialog.Builder(ActivityRecallDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时" + ",点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallDelivery.this);
                                }
                            }).create().show();
                    break;
                }
                case  993:
                {
                    // Code 993 covers exceptions thrown while handling a reply that did arrive.
                    new AlertDialog.Builder(ActivityRecallDelivery.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
            }
        }
    };
    /**
     * Shows err followed by an instruction to press OK; OK closes this screen as well as the
     * dialog.
     */
    private void MessageBoxShow(String title, String err)
    {
        new AlertDialog.Builder(ActivityRecallDelivery.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
                .setMessage(err + "，请点击" + "\"确定\"" + "返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    /**
     * Shows err as a short toast using the application context.
     */
    private void messageBox(String err)
    {
        Toast.makeText(getApplicationContext(),err, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        // Only btn_search is handled here, since the save button's listener is replaced in
        // initView.
        if (v.getId() == R.id.btn_search)
        {
            search();
        }

    }
    /**
     * Records the tapped date field, parses its text with the display pattern into year, month and
     * day, and opens a picker at that date. Datelistener later writes the choice back to the same
     * field.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener(){
        public void onClick(View v) {
            textView_for_picker  = (TextView) v;
            year= DateUtil.getYear(   DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day= DateUtil.getDay(     DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            new DatePickerDialog(ActivityRecallDelivery.this,Datelistener,year,month,day).show();
        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener()
    {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth)
        {
            // The picker's month is zero-based, which is why updateDate adds 1 before display. The
            // text uses the full year with an unpadded month and day, so monthOfYear 2 and
            // dayOfMonth 5 appear as 3月5日 after the year.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }
        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate()
        {
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
    /**
     * The last date read into or chosen in the picker. Both date fields share these values, and
     * only the field held in textView_for_picker is updated.
     */
    private int year;
    private int month;
    private int day;

}
