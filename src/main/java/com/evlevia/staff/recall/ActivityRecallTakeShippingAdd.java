/*
 * Builds a new shipping record for the user's current department and posts it to the server, then
 * opens the scan screen for the record the server returns. onCreate loads sounds, wires the views
 * and starts two GET requests that fill the freight-company and route spinners. Picking a route
 * fills the origin city and rebuilds the receiving-company list from that route's departments.
 * Picking a receiving company copies its city, name and ID into the shared shippingAdd. The save
 * button runs CheckData, copies every field and selection into shippingAdd and posts it as JSON.
 * Failures set errMsg and send a code to myHandler, which shows the matching dialog or toast.
 */
package com.evlevia.staff.recall;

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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.base.ActivityFreightCompanyAdd;
import com.evlevia.staff.logistic.model.Route;
import com.evlevia.staff.logistic.model.Shipping;
import com.evlevia.staff.logistic.model.ShippingAdd;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityRecallTakeShippingAdd  extends AppCompatActivity implements View.OnClickListener {
    /**
     * Backs adapter_freightcompany. Entry 0 is the company returned through onActivityResult when
     * outComany is set, otherwise the "请选择" placeholder; the server's companies follow it.
     */
    private List<SpinnerItem> list_freightcompany = new ArrayList<SpinnerItem>();
    /**
     * Backs adapter_route. Entry 0 is the "请选择" placeholder and entry i+1 mirrors
     * route_data.get(i), with the RouteID as its code.
     */
    private List<SpinnerItem> list_route = new ArrayList<SpinnerItem>();
    /**
     * Replaced by the parsed list each time loadRoute succeeds; showRoute searches it by RouteID,
     * not by spinner position.
     */
    public List<Route> route_data = new ArrayList<Route>();
    /**
     * Set by showRoute to the chosen route; the receiving-company listener looks its depts up by
     * DepartmentID.
     */
    public Route selectedRoute =new Route();
    /**
     * Backs adapter_receivecompany and holds no placeholder: showRoute fills it with one item per
     * department of the chosen route.
     */
    private List<SpinnerItem> list_receivecompany = new ArrayList<SpinnerItem>();
    /**
     * Sample IDs returned by soundPool.load in initSoundPool; each stays 0 until that method runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshibai = 0;
    int voiceIdQingxuanze = 0;
    int voiceIdQingqueren = 0;
    JsonUtil jsonUtil;
    /**
     * One record reused for the whole screen: the spinner listeners fill the destination fields
     * early, and Save overwrites every field it sends just before posting.
     */
    ShippingAdd shippingAdd = new ShippingAdd();
    /** A save is on its way, or the shipping is saved: save posts nothing more. */
    Boolean uploading = false, saved = false;
    private static final String DEBUG_TAG = "ShipppingAdd";
    private Spinner spinner_freightcompany;
    private ArrayAdapter<SpinnerItem> adapter_freightcompany;
    private Spinner spinner_dtype;
    private Spinner spinner_route;
    private ArrayAdapter<SpinnerItem> adapter_route;
    private Spinner spinner_receivecompany;
    private ArrayAdapter<SpinnerItem> adapter_receivecompany;

    EditText field_orderno;
    /**
     * Text shown by myHandler. Each caller sets it right before sending a message code, so the
     * dialog shows the most recent error.
     */
    public String errMsg;
    TextView field_fcity;
    TextView field_fdest;
    /**
     * Freight-company code handed back by ActivityFreightCompanyAdd; when non-empty,
     * loadFreightcompany puts it first in place of the placeholder, with outComanyName as its
     * label.
     */
    public String outComany;
    public String outComanyName;
    EditText field_driver;
    EditText field_dphone;
    EditText field_carnumber;
    RadioGroup group_action_money;
    SoundPool soundPool;

    /**
     * Date fields for the picker dialog; month is held zero-based as DatePickerDialog reports it.
     */
    private int year;
    private int month;
    private int day;
    TextView textView_for_picker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: jsonUtil and the adapters built in initView must exist before the
        // load requests start, because their callbacks use jsonUtil and call notifyDataSetChanged
        // on those adapters.
        super.onCreate(savedInstanceState);
        setContentView( R.layout.logistic_activity_shipping_add);
        jsonUtil=new JsonUtil();
        initSoundPool();
        initView();
        loadFreightcompany();
        loadRoute();
    }

    public void initView() {
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        // The title carries the current department name read from SPUtil, the same department
        // whose ID the load requests send.
        title.setText("发运开单(" + SPUtil.getCurrDeptName(getApplicationContext())+")");

        group_action_money=(RadioGroup)findViewById(R.id.group_action_money);

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        field_orderno = (EditText) findViewById(R.id.field_orderno);
        field_fcity = (TextView) findViewById(R.id.field_fcity);
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_driver = (EditText) findViewById(R.id.field_driver);
        field_dphone = (EditText) findViewById(R.id.field_dphone);
        field_carnumber = (EditText) findViewById(R.id.field_carnumber);
        spinner_dtype = (Spinner) findViewById(R.id.spinner_dtype);
        spinner_freightcompany = (Spinner) findViewById(R.id.spinner_freightcompany);
        // Attaches the adapters and selection listeners; it looks spinner_dtype and
        // spinner_freightcompany up again, which yields the same views.
        initViewSpinner();
    }
    private void initViewSpinner() {
        spinner_dtype = (Spinner) findViewById(R.id.spinner_dtype);
        // No adapter is set on spinner_dtype here, so its items must come from elsewhere. Any
        // choice except position 0 reloads the freight companies. loadFreightcompany only queues
        // an asynchronous request, so the spinner is enabled again before the response arrives.
        spinner_dtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position!=0){
                    spinner_dtype.setEnabled(false);
                    loadFreightcompany();
                    spinner_dtype.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {  }
        });
        spinner_dtype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the spinner still opens its
                // drop-down as usual; the same holds for the other touch listeners.
                return false;
            }
        });
        spinner_route = (Spinner) findViewById(R.id.spinner_route);
        adapter_route = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_route);
        adapter_route.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_route.setAdapter(adapter_route);
        spinner_route.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a blank item or the "请选择" placeholder is ignored. Any real route calls
                // showRoute, which rebuilds the receiving-company list.
                if (spinner_route.getSelectedItem().toString().equals("") || spinner_route.getSelectedItem().toString().equals("请选择") ) {
                } else { //其他情况
                     showRoute();

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        spinner_route.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_route.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        spinner_receivecompany = (Spinner) findViewById(R.id.spinner_receivecompany);
        adapter_receivecompany = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_receivecompany);
        adapter_receivecompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_receivecompany.setAdapter(adapter_receivecompany);
        spinner_receivecompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_receivecompany.getSelectedItem().toString().equals("") || spinner_receivecompany.getSelectedItem().toString().equals("请选择")  ) {
                } else { //其他情况
                 // Finds the department whose DepartmentID equals the selected item's code and
                 // copies its city, name and ID into field_fdest and shippingAdd. The loop does
                 // not stop at a match, so if two departments shared an ID the last one would win.
                 if(selectedRoute!=null){
                    for (int i = 0; i < selectedRoute.depts.size(); i++) {
                        if( selectedRoute.depts.get(i).getDepartmentID().equals(((SpinnerItem) spinner_receivecompany.getSelectedItem()).getCode()) ){
                            field_fdest.setText(selectedRoute.depts.get(i).getCity());
                            field_fdest.setText(selectedRoute.depts.get(i).getCity());
                            shippingAdd.setFdest(selectedRoute.depts.get(i).getCity());
                            shippingAdd.setReceiveCompany(selectedRoute.depts.get(i).getDepartmentName());
                            shippingAdd.setReceiveCompanyCode(selectedRoute.depts.get(i).getDepartmentID());
                        }
                    }
                }


                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        spinner_receivecompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_receivecompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        spinner_freightcompany = (Spinner) findViewById(R.id.spinner_freightcompany);
        adapter_freightcompany = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_freightcompany);
        adapter_freightcompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_freightcompany.setAdapter(adapter_freightcompany);
        // Nothing is done on selection; Save reads the selected freight company's code and value
        // directly from the spinner.
        spinner_freightcompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        spinner_freightcompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_freightcompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }
    /**
     * Linear search by equals that returns the first matching index, or -1 when nothing matches;
     * for ["a","b","b"] and "b" it returns 1, and for an empty list it returns -1.
     */
    public int getArrayPostion(List<String> list,String str){
        for(int i=0;i<list.size();i++)
        {       if(list.get(i).equals(str))
        {        return i;
        }
        }
        return -1;
    }
    public void clearData(){

    }
    public void showData(){

    }
    /**
     * Finds the route whose RouteID equals the selected item's code and rebuilds the
     * receiving-company list from its departments. The first department is selected and written
     * into shippingAdd, so the record holds its city, name and ID until the user picks another one.
     */
    public void   showRoute(){
   for (Route obj: route_data) {
     // Matches on the route spinner item's code, which loadRoute set to the RouteID, so reordering
     // list_route does not break the lookup.
     if(obj.getRouteID().equals(((SpinnerItem) spinner_route.getSelectedItem()).getCode())) {
          field_fcity.setText(obj.getCity());
          selectedRoute=obj;
         list_receivecompany.clear();
         for (int i = 0; i < selectedRoute.depts.size(); i++) {
             if (i == 0) {
                 field_fdest.setText(selectedRoute.depts.get(i).getCity());
                 shippingAdd.setFdest(selectedRoute.depts.get(i).getCity());
                 shippingAdd.setReceiveCompany(selectedRoute.depts.get(i).getDepartmentName());
                 shippingAdd.setReceiveCompanyCode(selectedRoute.depts.get(i).getDepartmentID());
             }
             // Each item keeps the department name as its label and the DepartmentID as its code;
             // the receiving-company listener and Save both read that code.
             list_receivecompany.add(new SpinnerItem(i, selectedRoute.depts.get(i).getDepartmentName(), selectedRoute.depts.get(i).getDepartmentID()));
         }
         adapter_receivecompany.notifyDataSetChanged();
         // Guards against a route with no departments, where there is no position 0 to select.
         if (!list_receivecompany.isEmpty()) {
             spinner_receivecompany.setSelection(0);
         }
     }
   }
    }
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) { super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 (started by Addfreightcompany) with result 1001 is handled. The
        // returned code is used as both the code and the label of the first freight-company entry,
        // and the list is then reloaded so that entry appears.
        if(requestCode==1000 && resultCode==1001){
            field_fdest.setText( data.getStringExtra("fdest"));
            outComany=data.getStringExtra("outComany");
            outComanyName=outComany;
            loadFreightcompany();

        }
    }


    public void loadFreightcompany() {
        // 创建请求对象
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"freightcompany/getSelectByDepartment");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) { try { if (result == null || result.equals("")) {return;}
                if(jsonUtil.jsonReturnSuccess(result)){
                    com.alibaba.fastjson.JSONObject objdata=JSON.parseObject(result);
                    list_freightcompany.clear();
                    if(outComany!=null && outComany.length()>0){
                        list_freightcompany.add(new SpinnerItem(-1,outComanyName,outComany));
                    }else{
                        list_freightcompany.add(new SpinnerItem(-1, "请选择", ""));
                    }
                    com.alibaba.fastjson.JSONArray jsonArray = objdata.getJSONArray("data");
                    if(jsonArray.size()>0){
                        for (int i = 0; i < jsonArray.size(); i++) {
                            com.alibaba.fastjson.JSONObject job = jsonArray.getJSONObject(i);
                             // Each element's ID, Name and Code become one spinner item; Save
                             // later sends the Code as the shipping's No and the Name as its
                             // Company.
                             list_freightcompany.add(new SpinnerItem(job.getInteger("ID"), job.getString("Name"), job.getString("Code")));
                        }
                 }
                    adapter_freightcompany.notifyDataSetChanged();
                 }else {
                    String errCode=jsonUtil.jsonReturnErrCode(result);
                    errMsg = jsonUtil.jsonReturnMsg(result);
                    // Server codes -502 and 99999 lead to the login-timeout dialog (995); any
                    // other failure shows the server message under code 994.
                    if("-502".equals(errCode)||"99999".equals(errCode)) {
                        myHandler.sendEmptyMessage(995);
                    }else{
                        myHandler.sendEmptyMessage(994);
                } }
            } catch (Exception esx) {
                // Parsing problems, for example a response with no "data" array, land here and
                // show the exception message under code 993.
                errMsg = esx.getMessage();
                myHandler.sendEmptyMessage(993);
            } }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadFreightcompany:"+ex.getMessage();
                // Transport failures show under 992 and cancellations under 991, each with the
                // exception's message.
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
    public void loadRoute() {
        // 创建请求对象
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "route/getListByDepartment");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this));
        pdest.addQueryStringParameter("showStation", "true");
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
                        // route_data is replaced wholesale, so showRoute always searches the
                        // routes from the latest response. If parsing yields null, only the
                        // placeholder is listed.
                        route_data = JSON.parseArray(data, Route.class);
                        if(route_data!=null){
                            for (int i = 0; i < route_data.size(); i++) {
                                list_route.add(new SpinnerItem(i, route_data.get(i).getRouteName(), route_data.get(i).getRouteID()));
                            }
                        }
                        adapter_route.notifyDataSetChanged();
                    }else {
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(errCode)||"99999".equals(errCode)) {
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
                errMsg = "loadFreightcompany:" + ex.getMessage();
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

    public void initSoundPool() {
        // At most 15 streams play at once, routed through the music stream type. load is
        // asynchronous and the completion listener does nothing, so a play call made before its
        // sample finishes loading may be silent.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Eleven clips are loaded at priority 1; in this class only the success, repeat-scan and
        // failure clips are played.
        voiceIdChenggong = soundPool.load(this, com.evlevia.staff.R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, com.evlevia.staff.R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, com.evlevia.staff.R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, com.evlevia.staff.R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, com.evlevia.staff.R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, com.evlevia.staff.R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, com.evlevia.staff.R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, com.evlevia.staff.R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, com.evlevia.staff.R.raw.ding2, 1);
        voiceIdQingqueren = soundPool.load(this, com.evlevia.staff.R.raw.qingqueren, 1);
        voiceIdQingxuanze = soundPool.load(this, com.evlevia.staff.R.raw.qingxuanze, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:{
                // Save runs only when no upload is pending and no save has succeeded. CheckData is
                // tested last, so presses during an upload or after a save do not show validation
                // dialogs.
                if (!uploading && !saved && CheckData())
                 { Save(); }
            }
            break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure: it sets errMsg, sends 999
     * (a dialog with the message as both title and body) and returns false. The receiving company
     * is only null-checked because its list never contains a placeholder.
     */
    public Boolean CheckData() {
        if ("".equals(field_fcity.getText().toString())) {
            errMsg = "始发站不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if ("".equals(field_carnumber.getText().toString())) {
            errMsg = "车牌号码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // A null selection and the "请选择" placeholder both count as missing, for the transport
        // type, the route and the freight company alike.
        if (spinner_dtype.getSelectedItem() == null || spinner_dtype.getSelectedItem().toString().equals("请选择")) {
            errMsg = "运输方式不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_route.getSelectedItem() == null || spinner_route.getSelectedItem().toString().equals("请选择")) {
            errMsg = "线路不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_receivecompany.getSelectedItem() == null) {
            errMsg = "收货公司不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_freightcompany.getSelectedItem() == null || spinner_freightcompany.getSelectedItem().toString().equals("请选择")) {
            errMsg = "货运公司不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }
    public void Addfreightcompany() {
        Intent intent=new Intent(this, ActivityFreightCompanyAdd.class);
        // Request code 1000 pairs with the check in onActivityResult; a result code other than
        // 1001 is ignored there.
        this.startActivityForResult(intent, 1000);
    }
    public void Save() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"logistic/AddShipping");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        // Shipping type, piece count, weight, volume and total are sent as fixed zeros, and the
        // input type as "PDA".
        shippingAdd.setShippingType(0);
        shippingAdd.setDType(spinner_dtype.getSelectedItem().toString());
        shippingAdd.setOrderNo(field_orderno.getText().toString());
        shippingAdd.setPcs(0);
        shippingAdd.setWeight("0");
        shippingAdd.setVolume("0");
        shippingAdd.setTotal("0");
        shippingAdd.setInputType("PDA");
        shippingAdd.setNo(((SpinnerItem) spinner_freightcompany.getSelectedItem()).getCode());
        shippingAdd.setCompany(((SpinnerItem) spinner_freightcompany.getSelectedItem()).getValue());
        // These overwrite the receiving-company values the spinner listeners wrote, so the posted
        // record always matches the current selection; the destination city still comes from
        // field_fdest.
        shippingAdd.setReceiveCompanyCode(((SpinnerItem) spinner_receivecompany.getSelectedItem()).getCode());
        shippingAdd.setReceiveCompany(((SpinnerItem) spinner_receivecompany.getSelectedItem()).getValue());
        shippingAdd.setFdest(field_fdest.getText().toString());
        shippingAdd.setFcity(field_fcity.getText().toString());
        shippingAdd.setFdest(field_fdest.getText().toString());
        shippingAdd.setCarNumber(field_carnumber.getText().toString());
        shippingAdd.setDriver(field_driver.getText().toString());
        shippingAdd.setDPhone(field_dphone.getText().toString());
        shippingAdd.setRouteID(((SpinnerItem) spinner_route.getSelectedItem()).getCode());
        shippingAdd.setRouteName(((SpinnerItem) spinner_route.getSelectedItem()).getValue());
        myHandler.sendEmptyMessage(12);
        // The whole shippingAdd object is serialised with fastjson and sent as a JSON body.
        pdest.setBodyContent(JSON.toJSONString(shippingAdd));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // Set just before the request starts; onFinished clears it after success, error or cancel,
        // so a failed save can be retried, while saved stays true after a success and blocks any
        // further saves.
        uploading = true;
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) { try { if (result == null || result.equals("")) {return;}
                Log.i(DEBUG_TAG, "result="+result);
                if (jsonUtil.jsonReturnSuccess(result)) {
                    // After a successful save this activity stays open under the scan screen, and
                    // because saved is now true, returning to it cannot post a second shipping.
                    saved = true;
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    String data =jsonUtil.jsonReturnString(result,"data");
                    // The "data" part of the response is parsed as a Shipping, and only its
                    // ShippingID is passed on to ActivityRecallTakeShippingScan.
                    Shipping tmpObj = JSON.parseObject(data, Shipping.class);
                    Intent intent = new Intent();
                    intent.setClass(ActivityRecallTakeShippingAdd.this, ActivityRecallTakeShippingScan.class);
                    intent.putExtra("ShippingID",tmpObj.getShippingID());
                    startActivity(intent);

                }  else {
                    String errCode=jsonUtil.jsonReturnErrCode(result);
                    errMsg = jsonUtil.jsonReturnMsg(result);
                    // -502 and 99999 go to the login-timeout dialog; 30002 plays the repeat-scan
                    // clip and shows the server message in a 999 dialog. -300 and every other code
                    // play the failure clip and show a 990 dialog.
                    if("-502".equals(errCode)||"99999".equals(errCode)) {
                        myHandler.sendEmptyMessage(995);
                    }else if ("30002".equals(errCode)) {
                        soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(999);
                    }else if ("-300".equals(errCode)) {
                        myHandler.sendEmptyMessage(990);
                    }else{
                        myHandler.sendEmptyMessage(990);
                   }
                }
            } catch (Exception esx) {
                errMsg = esx.getMessage();
                myHandler.sendEmptyMessage(993);
            } }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "Save:" prefix tells save failures apart from load failures in the 992
                // dialog.
                errMsg = "Save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
                uploading = false;
            }
        });

    }

    public final Handler myHandler = new Handler() { public void handleMessage(Message msg) {
            // Turns message codes into UI. 990 to 994 show an error dialog with errMsg, and 990
            // also plays the failure clip. 995 shows a login-timeout dialog whose OK opens the
            // login screen through PopupUtil. 997 and 998 show short and long toasts, and 999
            // shows errMsg as both title and message. Any other code, such as the 12 sent by Save,
            // does nothing.
            switch (msg.what) {
                case 990:
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityRecallTakeShippingAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误990")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityRecallTakeShippingAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误991")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityRecallTakeShippingAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误992")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityRecallTakeShippingAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityRecallTakeShippingAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityRecallTakeShippingAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The dialog is dismissed before the jump so it does not outlive the
                            // screen switch.
                            PopupUtil.jumpLoginActivity(ActivityRecallTakeShippingAdd.this);
                        }
                    }).create().show();
                    break;

                case 997:
                    Toast.makeText(ActivityRecallTakeShippingAdd.this.getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 998:
                    Toast.makeText(ActivityRecallTakeShippingAdd.this.getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityRecallTakeShippingAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
            }
        }
    };

    /**
     * 日期控件的事件
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Remembers which TextView was clicked so onDateSet knows what to update. The current
            // text is parsed with the pattern "yy年MM月dd日" through DateUtil, and the picker opens
            // on that day.
            textView_for_picker = (TextView)v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),  "yy年MM月dd日"));
            new DatePickerDialog(ActivityRecallTakeShippingAdd.this, Datelistener, year, month , day).show();
        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        // The picker reports the month zero-based; the value is stored as is and updateDate adds 1
        // only for display.
        @Override public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            /*修改日历控件的年，月、日*/
            /*将页面TextView的显示更新为最新时间*/
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }
        /*更新日期显示*/
        private void updateDate() {
            // For example, picking the third month, day 5, gives monthOfYear 2 and the text year +
            // "年3月5日", with the year written out in full.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day  + "日");
        } };
}
