/*
 * Screen for creating a special-line shipping record. On creation it fills spinners for business
 * unit, route, vehicle, vehicle type and carrier from server calls, then restores the positions
 * last chosen; on save it checks the form and posts a JSON record. Most network callbacks fill a
 * list that backs an ArrayAdapter, then send a code to myHandler, which refreshes that adapter and
 * reselects the saved position; codes 990 to 999 show errors instead, reading the shared errMsg
 * field. Choosing a transport mode reloads carriers, choosing a route fills origin and
 * destination, and choosing a vehicle fills driver and phone. A successful save opens the scan
 * screen with the new shipping ID and closes this one.
 */
package com.evlevia.staff.specialline;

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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.base.ActivityFreightCompanyAdd;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.specialline.model.Route;
import com.evlevia.staff.specialline.model.Shipping;
import com.evlevia.staff.specialline.model.ShippingAdd;
import com.evlevia.staff.specialline.model.ShippingCar;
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
 * Handles only the save button through onClick; every other control gets its own anonymous
 * listener in initView or initViewSpinner.
 */
public class ActivitySpecialLineShippingAdd extends AppCompatActivity implements View.OnClickListener {

    private static final String DEBUG_TAG = "ShipppingAdd";
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;

    private ArrayAdapter<SpinnerItem> adapter_freightcompany;
    private Spinner spinner_freightcompany;

    private ArrayAdapter<SpinnerItem> adapter_vehicletype;
    private Spinner spinner_vehicletype;

    private ArrayAdapter<SpinnerItem> adapter_route;
    private Spinner spinner_route;

    private ArrayAdapter<SpinnerItem> adapter_carnumber;
    private Spinner spinner_carnumber;

    private Spinner spinner_dtype;

    /**
     * Each list_* object backs the adapter with the same suffix, and the loaders refill it in
     * place. Each refill puts a "请选择" placeholder at index 0 before the server rows, so spinner
     * position p shows server row p-1.
     */
    private List<SpinnerItem> list_bussiness=new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_freightcompany=new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_vehicletype=new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_route=new ArrayList<SpinnerItem>();
    /**
     * Parsed routes, replaced as a whole on each load; row i here is shown at position i+1 in
     * list_route, and showRoute searches this list by route ID.
     */
    public List<Route> route_data=new ArrayList<Route>();
    private List<SpinnerItem> list_carnumber=new ArrayList<SpinnerItem>();
    /**
     * Parsed vehicles, in the same order as list_carnumber after its placeholder; the vehicle
     * spinner listener reads driver and phone from position-1.
     */
    public List<ShippingCar> carnumber_data=new ArrayList<ShippingCar>();

    EditText field_orderno;
    TextView field_fcity;
    TextView field_fdest;
    EditText field_driver;
    EditText field_dphone;
    EditText field_carnumber;
    CheckBox chk_validatecarnumber;
    TextView field_sendtime;
    RadioGroup group_action_money;
    JsonUtil jsonUtil;
    /**
     * Message text shared by the network callbacks, CheckData and myHandler; it is set just before
     * an error code is sent, and the dialog shows whatever value it holds when the message is
     * handled.
     */
    public String errMsg;
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load; they stay 0 until initSoundPool assigns them, and are
     * passed to soundPool.play when a save succeeds, repeats or fails.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdshibai=0;
    int voiceIdQingxuanze=0;
    int voiceIdQingqueren=0;
    /**
     * A single request object reused by Save; each save calls every setter again before the object
     * is serialized into the body.
     */
    ShippingAdd shippingAdd=new ShippingAdd();

    //region 初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sp_activity_shipping_add);
        jsonUtil=new JsonUtil();
        // initSoundPool must run before a save can play a sample. initView must run before
        // initViewSpinner, because the vehicle spinner listener writes into field_driver and
        // field_dphone, which initView looks up.
        initSoundPool();
        initView();
        initViewSpinner();//业务部，运输方式，线路等放在initViewSpinner()中执行
        // The four loaders only queue asynchronous requests, so their replies can arrive in any
        // order; each reply refreshes its own spinner.
        loadBusiness();//业务部
        loadRoute();//线路
        loadCarnumber();//车辆
        loadvehicletype();//车辆类型
        // Message 11 restores the saved transport mode. Setting that selection fires the
        // spinner_dtype listener, which then loads carriers for that mode when the position is not
        // 0.
        myHandler.sendEmptyMessage(11);
    }
    public void initSoundPool()
    {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 samples can play at once, routed like media audio through the legacy music
        // stream.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool=builder.build();
        // load returns a sample ID at once while decoding goes on in the background; every sample
        // is given priority 1.
        voiceIdChenggong=soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao=soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu=soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai=soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdshibai=soundPool.load(this,R.raw.shibai,1);
        voiceIdyisaomiao=soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep=soundPool.load(this,R.raw.beep,1);
        voiceIdDing=soundPool.load(this,R.raw.ding,1);
        voiceIdDing2=soundPool.load(this,R.raw.ding2,1);
        voiceIdQingqueren=soundPool.load(this,R.raw.qingqueren,1);
        voiceIdQingxuanze=soundPool.load(this,R.raw.qingxuanze,1);
        // The completion listener is empty, so nothing waits for a sample to finish loading before
        // it is played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    public void initView()
    {
        TextView activity_title= (TextView) findViewById(R.id.activity_title);
        // Appends the current department name, in parentheses, to the title text taken from the
        // layout.
        activity_title.setText(activity_title.getText().toString()+"("+SPUtil.getCurrDeptName(this.getApplicationContext())+")");
        Button btn_save= (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        group_action_money= (RadioGroup) findViewById(R.id.group_action_money);
        TextView btn_back= (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        field_orderno = (EditText) findViewById(R.id.field_orderno);
        field_fcity = (TextView) findViewById(R.id.field_fcity);//默认当前登陆人所在城市
        // The origin city starts as the user's department city; choosing a route later overwrites
        // it with that route's start city.
        field_fcity.setText(SPUtil.getUserDeptCity(this));
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_driver= (EditText) findViewById(R.id.field_driver);//车辆联动
        field_dphone= (EditText) findViewById(R.id.field_dphone);//车辆联动
        field_carnumber= (EditText) findViewById(R.id.field_carnumber);
        chk_validatecarnumber= (CheckBox) findViewById(R.id.chk_validatecarnumber);
        spinner_dtype= (Spinner) findViewById(R.id.spinner_dtype);
        spinner_carnumber= (Spinner) findViewById(R.id.spinner_carnumber);//车辆联动
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        //设置发车时间到界面
        field_sendtime= (TextView) findViewById(R.id.field_sendtime);
        // The send date starts as today in the yy年MM月dd日 form, which is the pattern Save and
        // listener_date_range use to parse it back.
        field_sendtime.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
    }
    /**
     * Binds each list to its spinner with a shared item layout and a standard drop-down layout,
     * then wires the selection listeners that save positions or fill linked fields.
     */
    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen position, including the placeholder at 0, so that message 18
                // can reselect it after the next load.
                SPUtil.saveConfig(getApplicationContext(),"Default_bussiness",position, 1,true);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The touch listeners here and below return false, so the spinner still handles the touch
        // itself; the focus listeners do nothing.
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
                                             @Override
                                             public boolean onTouch(View v, MotionEvent event) {
                                                 return false;
                                             }
                                         }
        );
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        //region 业务部-运输方式 选择事件加载
        spinner_dtype = (Spinner) findViewById(R.id.spinner_dtype);
        spinner_dtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder is not stored, so moving back to "请选择" keeps the previously
                // saved transport mode.
                if( !spinner_dtype.getSelectedItem().toString().equals("")&& !spinner_dtype.getSelectedItem().toString().equals("请选择"))
                {
                    SPUtil.saveConfig(getApplicationContext(),"Default_dtype",position, 1,true);
                }
                // Any real mode reloads carriers, and its text is sent as the Transport query; for
                // example, picking position 2 saves 2 and queries with that item's text.
                // x.http().get returns after queuing the request, so the spinner is enabled again
                // before the reply arrives.
                if(position!=0) {
                    spinner_dtype.setEnabled(false);
                    loadFreightcompany();//加载货运公司/承运公司
                    spinner_dtype.setEnabled(true);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_dtype.setOnTouchListener(new View.OnTouchListener() {
                                             @Override
                                             public boolean onTouch(View v, MotionEvent event) {
                                                 return false;
                                             }
                                         }
        );
        //endregion

        spinner_route = (Spinner) findViewById(R.id.spinner_route);
        adapter_route = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_route);
        adapter_route
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_route.setAdapter(adapter_route);
        spinner_route.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real route saves its position and copies its start and end cities into the
                // origin and destination fields. Restoring the saved route in message 13 also goes
                // through this path.
                if( !spinner_route.getSelectedItem().toString().equals("")&& !spinner_route.getSelectedItem().toString().equals("请选择"))
                {
                    SPUtil.saveConfig(getApplicationContext(),"Default_route",position, 1,true);
                    showRoute();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_route.setOnTouchListener(new View.OnTouchListener() {
                                             @Override
                                             public boolean onTouch(View v, MotionEvent event) {
                                                 return false;
                                             }
                                         }
        );
        spinner_route.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        spinner_freightcompany = (Spinner) findViewById(R.id.spinner_freightcompany);//需要选择运输方式
        adapter_freightcompany = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_freightcompany);
        adapter_freightcompany
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_freightcompany.setAdapter(adapter_freightcompany);
        spinner_freightcompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The saved position is an index into the current carrier list. After the list is
                // reloaded for another transport mode, the same index can point at a different
                // company.
                if( !spinner_freightcompany.getSelectedItem().toString().equals("")&& !spinner_freightcompany.getSelectedItem().toString().equals("请选择"))
                {
                    SPUtil.saveConfig(getApplicationContext(),"Default_freightcompany",position, 1,true);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_freightcompany.setOnTouchListener(new View.OnTouchListener() {
                                             @Override
                                             public boolean onTouch(View v, MotionEvent event) {
                                                 return false;
                                             }
                                         }
        );
        spinner_freightcompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        //region 车辆
        spinner_carnumber = (Spinner) findViewById(R.id.spinner_carnumber);
        adapter_carnumber = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_carnumber);
        adapter_carnumber
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_carnumber.setAdapter(adapter_carnumber);
        spinner_carnumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a vehicle overwrites the driver and phone fields even if the user has
                // typed into them; choosing the placeholder leaves both fields unchanged.
                if( !spinner_carnumber.getSelectedItem().toString().equals("")&& !spinner_carnumber.getSelectedItem().toString().equals("请选择"))
                {
                    //第0项为"请选择"，车辆数据下标需减1
                    field_driver.setText(carnumber_data.get(position-1).getDriver());
                    field_dphone.setText(carnumber_data.get(position-1).getDPhone());
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_carnumber.setOnTouchListener(new View.OnTouchListener() {
                                             @Override
                                             public boolean onTouch(View v, MotionEvent event) {
                                                 return false;
                                             }
                                         }
        );
        spinner_carnumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        //endregion

        //车辆类型
        spinner_vehicletype = (Spinner) findViewById(R.id.spinner_vehicletype);
        adapter_vehicletype = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_vehicletype);
        adapter_vehicletype
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Vehicle types are loaded once in onCreate, and no saved position is restored for them.
        spinner_vehicletype.setAdapter(adapter_vehicletype);
        spinner_vehicletype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if( !spinner_vehicletype.getSelectedItem().toString().equals("")&& !spinner_vehicletype.getSelectedItem().toString().equals("请选择"))
                {
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_vehicletype.setOnTouchListener(new View.OnTouchListener() {
                                             @Override
                                             public boolean onTouch(View v, MotionEvent event) {
                                                 return false;
                                             }
                                         }
        );
        spinner_vehicletype.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    /**
     * Linear search that returns the index of the first element equal to str, or -1 if there is
     * none; for example, ["A","B","A"] with "A" gives 0.
     */
    public int getArrayPostion(List<String> list,String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i;
            }
        }
        return -1;
    }

    public void clearData()
    {

    }

    public void showData()
    {

    }
    //endregion

    //region 事件
    @Override
    //处理跳转之后取到的值
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 is the request code used by Addfreightcompany, and only result code 1001 is
        // handled. That result takes the destination from the "fdest" extra and reloads carriers
        // for the selected transport mode.
        if (requestCode == 1000 && resultCode == 1001)
        {
            field_fdest.setText(data.getStringExtra("fdest"));
            loadFreightcompany();
        }
    }

    /**
     * 获取运输方式对应的货运公司/承运公司,准备加入到spinner_freightcompany并显示于界面
     */
    public void loadFreightcompany()
    {
        // Carriers depend on the selected transport mode text and the user's department city. The
        // request is sent asynchronously, so this method returns before the list changes.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +"SpecialLine/getShippingCompanyByTransport");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("Transport", spinner_dtype.getSelectedItem().toString());
        pdest.addQueryStringParameter("City",  SPUtil.getUserDeptCity(this));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body is ignored: no list is touched and no message is sent.
                    if(result==null || result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result))
                    {
                        String data=jsonUtil.jsonReturnData(result);
                        // The list is cleared and refilled in place because adapter_freightcompany
                        // holds this same list object; message 12 then notifies the adapter.
                        list_freightcompany.clear();
                        list_freightcompany.add(new SpinnerItem(-1, "请选择", ""));
                        JSONObject jobj = JSON.parseObject(data);
                        // The data is an object whose "companies" array holds ID, Name and Code
                        // for each carrier. Save later sends the Code as No and the Name as
                        // Company.
                        JSONArray jarray = jobj.getJSONArray("companies");
                        if (jarray.size() > 0)
                        {
                            for(int i=0;i<jarray.size();i++)
                            {
                                JSONObject job= jarray.getJSONObject(i);
                                list_freightcompany.add(new SpinnerItem(job.getInteger("ID"),job.getString("Name"),job.getString("Code")));
                            }
                        }
                        myHandler.sendEmptyMessage(12);
                    }
                    else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        // Codes "-502" and "99999" are treated as an expired login and lead to the
                        // login screen through message 995; any other server error shows its
                        // message under 994.
                        if ("-502".equals(errCode)||"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are prefixed with the method name, so the 992 dialog shows
                // which load failed.
                errMsg="loadFreightcompany:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * 获取业务部,准备加入到spinner_bussiness并显示于界面
     */
    public void loadBusiness()
    {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +"business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Business units are fetched for the current department and user ID; the response data is
        // a bare JSON array.
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null || result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result))
                    {
                        String data=jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray jarray = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (jarray != null && jarray.size() > 0)
                        {
                            for(int i=0;i<jarray.size();i++)
                            {
                                JSONObject job= jarray.getJSONObject(i);
                                // The item ID packs two fields as ID*10+IsUniqueCode, so ID 7 with
                                // flag 1 becomes 71; when the flag is 0 or 1, the last digit holds
                                // it. The BusinessID string becomes the code that Save sends.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"),job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        // Message 18 notifies adapter_bussiness and reselects the saved position
                        // if it still fits the new list.
                        myHandler.sendEmptyMessage(18);
                    }
                    else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)||"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadBusiness:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 添加货运公司/承运公司
     */
    public void Addfreightcompany()
    {
        // Opens the carrier form with request code 1000; its reply comes back through
        // onActivityResult.
        Intent intent = new Intent(this, ActivityFreightCompanyAdd.class);
        startActivityForResult(intent, 1000);
    }

    /**
     * 获取车辆类型
     */
    public void loadvehicletype() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "dict/GetListByType");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        // Vehicle types are read from a dictionary filtered by the type code VehicleType; unlike
        // the other loaders, this request sends only the token header.
        pdest.addBodyParameter("TypeCodes", "VehicleType");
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
                        list_vehicletype.clear();
                        list_vehicletype.add(new SpinnerItem(-1, "请选择",""));
                        JSONArray jarray = JSON.parseArray(data);
                        if (jarray != null && jarray.size() > 0)
                        {
                            for(int i=0;i<jarray.size();i++)
                            {
                                JSONObject job= jarray.getJSONObject(i);
                                // Each item takes DictCode in the second slot and DictName as its
                                // code; Save sends the selected item's text as VehicleType.
                                list_vehicletype.add(new SpinnerItem(job.getInteger("ID"),job.getString("DictCode"),job.getString("DictName")));
                            }
                        }
                        // Unlike the other loaders, this one notifies the adapter directly instead
                        // of going through myHandler, and no saved position is restored.
                        adapter_vehicletype.notifyDataSetChanged();
                    } else {
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        // Only "99999" leads to the login dialog here; "-502" falls through to the
                        // general 994 error.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadTransport:" + ex.getMessage();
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
     * 获取线路
     */
    public void loadRoute() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "route/getListByDepartment");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        // Routes are requested for the current department, with showStation sent as the literal
        // text false.
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this));
        pdest.addQueryStringParameter("showStation","false");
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
                        list_route.clear();
                        list_route.add(new SpinnerItem(-1, "请选择", ""));
                        // route_data is replaced by the parsed list. Each SpinnerItem takes the
                        // route's list index as its ID and its RouteID as its code, and showRoute
                        // matches on that code.
                        route_data = JSON.parseArray(data,Route.class);
                        if (route_data!=null)
                        {
                            for(int i=0;i<route_data.size();i++)
                            {
                                list_route.add(new SpinnerItem(i,route_data.get(i).getRouteName(),route_data.get(i).getRouteID()));
                            }
                        }
                        // Message 13 refreshes routes and reselects the saved position, which
                        // fires the route listener and fills in the cities.
                        myHandler.sendEmptyMessage(13);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadRoute:" + ex.getMessage();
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
     * 获取车辆
     */
    public void loadCarnumber() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "SpecialLine/getListCars");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this));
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
                        list_carnumber.clear();
                        list_carnumber.add(new SpinnerItem(-1, "请选择", ""));
                        // carnumber_data keeps the same order as list_carnumber after the
                        // placeholder; the vehicle listener relies on this when it subtracts one
                        // from the position.
                        carnumber_data = JSON.parseArray(data,ShippingCar.class);

                        if (carnumber_data != null) {
                            for (int i = 0; i < carnumber_data.size(); i++) {
                                list_carnumber.add(new SpinnerItem(i, carnumber_data.get(i).getCarNumber(), carnumber_data.get(i).getID()));
                            }
                        }
                        // Message 14 only notifies the adapter; the vehicle choice is never saved
                        // or restored.
                        myHandler.sendEmptyMessage(14);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
                errMsg = "loadRoute:" + ex.getMessage();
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
     * Looks up the selected route by RouteID, copying its City to the origin and its TCity to the
     * destination. If no route matches, both fields stay as they were; if several match, the last
     * one wins.
     */
    public void showRoute()
    {
        for (Route obj : route_data) {
            if( obj.getRouteID().equals(((SpinnerItem)spinner_route.getSelectedItem()).getCode())) {
                field_fcity.setText(obj.getCity());
                field_fdest.setText(obj.getTCity());
            }
        }
    }
    @Override
    public void onClick(View v) {
        // Only btn_save is routed here, and Save runs only when every CheckData test passes.
        switch (v.getId())
        {
            case R.id.btn_save:
                if(CheckData())
                {
                    Save();
                }
                break;
            default:
                break;
        }
    }
    //保存前检查
    public Boolean CheckData() {
        //1.检测非空
        if( "".equals(field_fcity.getText().toString())) {
            // Checks run in a fixed order and stop at the first failure, which sets errMsg, shows
            // it in a 999 dialog and returns false. The order number, vehicle type and business
            // unit are not checked.
            errMsg = "始发站不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if( "".equals(field_fdest.getText().toString())) {
            errMsg = "目的站不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if( "".equals(field_sendtime.getText().toString())) {
            errMsg = "发运日期不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // A spinner counts as empty when nothing is selected or its text is the placeholder, so
        // the placeholder must keep that exact text at index 0.
        if(spinner_carnumber.getSelectedItem()==null||spinner_carnumber.getSelectedItem().toString().equals("请选择")) {
            errMsg = "车牌号码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if( "".equals(field_driver.getText().toString())) {
            errMsg = "司机不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if( "".equals(field_dphone.getText().toString())) {
            errMsg = "司机不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if( spinner_dtype.getSelectedItem()==null||spinner_dtype.getSelectedItem().toString().equals("请选择")) {
            errMsg = "运输方式不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if( spinner_route.getSelectedItem()==null||spinner_route.getSelectedItem().toString().equals("请选择")) {
            errMsg = "线路不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if( spinner_freightcompany.getSelectedItem()==null||spinner_freightcompany.getSelectedItem().toString().equals("请选择")) {
            errMsg = "货运公司不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // A true result means the vehicle, transport, route and carrier spinners each have a
        // non-placeholder selection, which Save reads and casts without null checks.
        return true;
    }
    public void Save()
    {
        // Builds the request in two parts: the business code goes into the query string, and every
        // other field goes into a JSON body built from shippingAdd.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "SpecialLine/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        // If no business unit is selected, BusinessID is sent as an empty string; if the
        // placeholder is selected, its own empty code is sent.
        pdest.addQueryStringParameter("BusinessID", spinner_bussiness.getSelectedItem() == null ? "" : ((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        // A checked box sets CheckCarnumber to 0, and an unchecked one sets it to 1.
        if(chk_validatecarnumber.isChecked())
        {
            shippingAdd.setCheckCarnumber(0);
        }
        else
        {
            shippingAdd.setCheckCarnumber(1);
        }
        // Shipping type, piece count, weight, volume and total are sent as fixed zeros, and the
        // input type as PDA.
        shippingAdd.setShippingType(0);
        shippingAdd.setDType(spinner_dtype.getSelectedItem().toString());
        shippingAdd.setOrderNo(field_orderno.getText().toString());
        shippingAdd.setPcs(0);
        shippingAdd.setWeight("0");
        shippingAdd.setVolume("0");
        shippingAdd.setTotal("0");
        shippingAdd.setInputType("PDA");
        shippingAdd.setNo((((SpinnerItem)spinner_freightcompany.getSelectedItem()).getCode()));//实际是货运公司的code
        shippingAdd.setCompany((((SpinnerItem)spinner_freightcompany.getSelectedItem()).getValue()));//实际是货运公司名称
        // The vehicle type is sent as the selected item's text. CheckData does not test this
        // spinner, so the placeholder or an empty list sends "".
        shippingAdd.setVehicleType(spinner_vehicletype.getSelectedItem() == null || spinner_vehicletype.getSelectedItem().toString().equals("请选择") ? "" : spinner_vehicletype.getSelectedItem().toString());
        shippingAdd.setFdest(field_fdest.getText().toString());
        shippingAdd.setFcity(field_fcity.getText().toString());
        // CarNumber is the selected vehicle's text, not the ID stored as its code.
        shippingAdd.setCarNumber(spinner_carnumber.getSelectedItem().toString());
        shippingAdd.setDriver(field_driver.getText().toString());
        shippingAdd.setDPhone(field_dphone.getText().toString());

        // Route ID and route name come from the code and value of the selected SpinnerItem.
        shippingAdd.setRouteID(((SpinnerItem)spinner_route.getSelectedItem()).getCode());
        shippingAdd.setRouteName(((SpinnerItem)spinner_route.getSelectedItem()).getValue());
        // The displayed date is parsed with the yy年MM月dd日 pattern and sent in yy-MM-dd form with a
        // midnight time.
        shippingAdd.setSendTime(DateUtil.format(DateUtil.formatDate(field_sendtime.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        // Payment follows the checked radio button: rdo_attmoney gives 到付, rdo_money gives 现付, and
        // any other choice, or none, gives 月结.
        if (group_action_money.getCheckedRadioButtonId() == R.id.rdo_attmoney)
        {
            shippingAdd.setPay("到付");
        }
        else if (group_action_money.getCheckedRadioButtonId() == R.id.rdo_money)
        {
            shippingAdd.setPay("现付");
        }
        else
        {
            shippingAdd.setPay("月结");
        }
        // Message 12 is only queued here, so it refreshes the carrier spinner after Save returns
        // and cannot change the values already copied into shippingAdd.
        myHandler.sendEmptyMessage(12);

        // The body is serialized after every setter above has run, so it holds this save's values.
        pdest.setBodyContent(JSON.toJSONString(shippingAdd));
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
                    Log.i(DEBUG_TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // On success the success sample plays, the returned data is parsed as a
                        // Shipping, and its ShippingID is passed to the scan screen before this
                        // screen finishes.
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);//播放成功
                        String data = jsonUtil.jsonReturnString(result, "data");
                        Shipping tmpObj = JSON.parseObject(data, Shipping.class);
                        Intent intent = new Intent();
                        intent.setClass(ActivitySpecialLineShippingAdd.this, com.evlevia.staff.specialline.ActivitySpecialLineShippingScan.class);
                        intent.putExtra("ShippingID", tmpObj.getShippingID());
                        ActivitySpecialLineShippingAdd.this.startActivity(intent);
                        //关闭当前页面
                        finish();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(990);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "Save:" + ex.getMessage();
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

    //日期范围设置
    TextView textView_for_picker;//文件内指定一个TextView,供日期选择后赋值到控件使用
    /**
     * Working date for the picker; month is zero-based, as DatePicker uses it.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Reads the tapped TextView's date as the picker's starting value, and remembers that view so
     * the chosen date is written back to it.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            //把当前点击事件的控件保存于全局变量，用于DateSet赋值，
            textView_for_picker=((TextView) v);
            //取控件当前显示日期的年月日，作为日期选择框的初始值
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day =DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            // Datelistener is declared below, but as a field it is assigned while the activity is
            // constructed, before any click can happen.
            new DatePickerDialog(ActivitySpecialLineShippingAdd.this, Datelistener, year, month, day).show();
        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        /**
         当用户设置完日期单击Set按钮组件时，该方法被调用
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;

            updateDate();
        }
        /**
         * 更新日期显示
         */
        private void updateDate() {
            // Month is shown plus one because DatePicker months start at 0. The year is written as
            // the picker gives it, and no number is zero-padded, so this text can differ in form
            // from the yy年MM月dd日 value set by initView.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
    //endregion

    //region 定义各种Handler处理显示数据和错误信息
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 990 also plays the failure sample; 991 to 994 show the same kind of dialog with
                // errMsg and differ only in the title.
                case 990:
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);//播放失败
                    AlertDialog Dialog990 = new AlertDialog.Builder(ActivitySpecialLineShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    Dialog990.show();
                    break;
                case 991:
                    AlertDialog Dialog991 = new AlertDialog.Builder(ActivitySpecialLineShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    Dialog991.show();
                    break;
                case 992:
                    AlertDialog Dialog992 = new AlertDialog.Builder(ActivitySpecialLineShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    Dialog992.show();
                    break;
                case 993:
                    AlertDialog Dialog993 = new AlertDialog.Builder(ActivitySpecialLineShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    Dialog993.show();
                    break;
                case 994:
                    AlertDialog Dialog994 = new AlertDialog.Builder(ActivitySpecialLineShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    Dialog994.show();
                    break;
                case 995:
                    // 995 ignores errMsg and always asks the user to log in again; confirming
                    // dismisses the dialog and opens the login screen.
                    AlertDialog Dialog995 = new AlertDialog.Builder(ActivitySpecialLineShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivitySpecialLineShippingAdd.this);
                                }
                            }).create();
                    Dialog995.show();
                    break;
                // 997 and 998 show errMsg as a short or long toast instead of a dialog.
                case 997:
                    //Toast 短提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    //Toast 长提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // 999 is the validation dialog sent by CheckData, with errMsg used as both the
                // title and the message.
                case 999:
                    //弹窗提示
                    AlertDialog Dialog999 = new AlertDialog.Builder(ActivitySpecialLineShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    Dialog999.show();
                    break;
                case 11:
                    //恢复上次选中的运输方式
                    int Default_dtype = SPUtil.readInt(getApplicationContext(), "Default_dtype", -1);
                    // The saved transport position, -1 if none was stored, is passed to
                    // setSelection as read, without the size check used in cases 12, 13 and 18.
                    spinner_dtype.setSelection(Default_dtype);
                    break;
                case 12:
                    //加载货运公司spinner
                    adapter_freightcompany.notifyDataSetChanged();
                    //恢复上次选中的货运公司
                    int Default_freightcompany = SPUtil.readInt(getApplicationContext(), "Default_freightcompany", -1);
                    // The saved position is applied only if it still fits the refreshed list: with
                    // 3 items, a saved position of 3 is skipped, while 2 would be selected.
                    if (Default_freightcompany > -1 && list_freightcompany.size() > Default_freightcompany) {
                        spinner_freightcompany.setSelection(Default_freightcompany);
                    }
                    break;
                case 13:
                    //加载spinner_route spinner
                    adapter_route.notifyDataSetChanged();
                    //恢复上次选中的线路
                    int Default_route = SPUtil.readInt(getApplicationContext(), "Default_route", -1);
                    if (Default_route > -1 && list_route.size() > Default_route) {
                        spinner_route.setSelection(Default_route);
                    }
                    break;
                case 14:
                    //加载spinner_carnumber spinner
                    adapter_carnumber.notifyDataSetChanged();
                    break;
                case 18:
                    //加载spinner_bussiness spinner
                    adapter_bussiness.notifyDataSetChanged();
                    //恢复上次选中的业务部
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    // The same rule applies to business units; setting the selection fires the
                    // listener, which stores the same position again.
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }

                    break;
                default:
                    break;
            }
        }
    };
    //endregion
}
