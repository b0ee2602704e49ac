/*
 * Runs a form screen for opening a delivery shipping record: it fetches freight companies and
 * routes for the current department, checks the filled fields, and posts the record to the server.
 * onCreate must load sounds and build the views before starting the two list requests, because
 * their callbacks fill adapters created in initViewSpinner. Network callbacks report failures by
 * writing the shared errMsg field and then sending a code to myHandler, which shows a dialog or
 * toast for that code. The uploading and saved flags gate the save button, so one form produces at
 * most one successful post. After a successful save, the new ShippingID is passed to
 * ActivityLogisticDeliveryScan.
 */
package com.evlevia.staff.logistic;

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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity is its own click listener only for the save button; the back button and date field use
 * separate listeners.
 */
public class ActivityLogisticDeliveryAdd extends AppCompatActivity implements  View.OnClickListener {
    /**
     * Log tag used when printing the raw save response.
     */
    private final static String DEBUG_TAG = "TransferAdd";

    EditText field_orderno;
    TextView field_fcity;
    TextView field_fdest;
    EditText field_driver;
    EditText field_dphone;
    EditText field_carnumber;
    TextView field_receivecompany;
    TextView field_receivecompanycode;
    RadioGroup group_action_money;
    private Spinner spinner_freightcompany;
    private Spinner spinner_dtype;
    private Spinner spinner_route;
    private ArrayAdapter<SpinnerItem> adapter_freightcompany;
    private ArrayAdapter<SpinnerItem> adapter_route;

    /**
     * Backing list for adapter_freightcompany; it is cleared and refilled on every freight company
     * load, and index 0 always holds either the company returned by ActivityFreightCompanyAdd or
     * the "请选择" placeholder.
     */
    private List<SpinnerItem> list_freightcompany = new ArrayList<SpinnerItem>();
    /**
     * Backing list for adapter_route; index 0 is the placeholder and route i of route_data sits at
     * index i + 1 with id i.
     */
    private List<SpinnerItem> list_route = new ArrayList<SpinnerItem>();

    /**
     * Shared message slot read by myHandler; every sender writes it before sending the message
     * code, since the handler reads it only when the message runs.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    /**
     * Freight company code returned from ActivityFreightCompanyAdd; when set it becomes the first
     * freight company entry on the next load.
     */
    public String outComany;
    public String outComanyName;
    /**
     * Parsed route records from the last route load; showRoute searches it by RouteID to fill the
     * city fields.
     */
    public List<Route> route_data = new ArrayList<Route>();
    TextView field_awbnodate;

    SoundPool soundPool;

    /**
     * Sample ids returned by SoundPool.load in initSoundPool; 0 until loaded, and passed to
     * soundPool.play.
     */
    int voiceIdChenggong = 0;  //成功
    int voiceIdChongfusaomiao = 0;  //重复扫描
    int voiceIdmeiyoujilu = 0;  //没有记录
    int voiceIdsaomiaoshibai = 0;  //扫描失败
    int voiceIdyisaomiao = 0;  //已扫描
    int voiceIdBeep = 0;  //蜂鸣
    int voiceIdDing = 0;  //叮
    int voiceIdDing2 = 0;  //叮2
    int voiceIdshibai = 0;  //失败
    int voiceIdQingxuanze = 0;  //请选择
    int voiceIdQingqueren = 0; //请确认
    /**
     * One request object is reused for every save; Save overwrites each field it sends before
     * posting.
     */
    ShippingAdd shippingAdd = new ShippingAdd();
    /** A save is on its way, or the shipping is saved: save posts nothing more. */
    Boolean uploading = false, saved = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // jsonUtil, soundPool and the adapters must exist before the loads start, since the
        // request callbacks use all three.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_delivery_add);
        jsonUtil = new JsonUtil();
        initSoundPool();

        initView();

        loadFreightcompany();
        loadRoute();
    }

    public void initView()
    {
        Button btn_save = (Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        TextView title = (TextView)findViewById(R.id.title);
        // Title shows the current department name from shared preferences, the same department
        // both lists are loaded for.
        title.setText("派送开单("+SPUtil.getCurrDeptName(getApplicationContext())+")");

        group_action_money = (RadioGroup)findViewById(R.id.group_action_money);
        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fields are looked up once and then read in CheckData and Save when the user presses
        // save.
        field_orderno = (EditText)findViewById(R.id.field_orderno);
        field_fcity = (TextView)findViewById(R.id.field_fcity);
        field_fdest = (TextView)findViewById(R.id.field_fdest);
        field_driver = (EditText)findViewById(R.id.field_driver);
        field_dphone = (EditText)findViewById(R.id.field_dphone);
        field_carnumber = (EditText)findViewById(R.id.field_carnumber);
        spinner_dtype = (Spinner) findViewById(R.id.spinner_dtype);
        field_receivecompany = (TextView)findViewById(R.id.field_receivecompany);
        field_receivecompanycode = (TextView)findViewById(R.id.field_receivecompanycode);
        spinner_freightcompany = (Spinner) findViewById(R.id.spinner_freightcompany);

        field_fdest = (TextView)findViewById(R.id.field_fdest);
        field_awbnodate = (TextView)findViewById(R.id.field_awbnodate);
        // The waybill date defaults to today in the "yy年MM月dd日" pattern, which CheckData, the date
        // picker and Save all parse back with the same pattern.
        field_awbnodate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        field_awbnodate.setOnClickListener(listener_date_range);
        initViewSpinner();
    }

    /**
     * Wires the three spinners: the transport type reloads freight companies, the route fills the
     * city fields, and the freight company only supplies its selected item to Save.
     */
    private void initViewSpinner()
    {
        spinner_dtype = (Spinner) findViewById(R.id.spinner_dtype);
        spinner_dtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is left alone, so the first entry never triggers a reload; any later
                // choice fetches the freight company list again.
                if(position == 0){
                }else {
                    // loadFreightcompany only queues the request and returns, so the spinner is
                    // enabled again before the response arrives.
                    spinner_dtype.setEnabled(false);
                    loadFreightcompany();
                    spinner_dtype.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_dtype.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });


        spinner_route = (Spinner) findViewById(R.id.spinner_route);
        // The adapter keeps a reference to list_route, so loadRoute refills that same list and
        // calls notifyDataSetChanged rather than creating a new adapter.
        adapter_route = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item,list_route);
        adapter_route.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_route.setAdapter(adapter_route);

        spinner_route.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An empty label or the "请选择" placeholder at index 0 leaves the city fields
                // unchanged; any other label fills them through showRoute.
                if(!spinner_route.getSelectedItem().toString().equals("") && !spinner_route.getSelectedItem().toString().equals("请选择"))
                {

                    showRoute();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_route.setOnTouchListener(new View.OnTouchListener(){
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

        spinner_freightcompany = (Spinner) findViewById(R.id.spinner_freightcompany);
        // Same pattern as the route adapter: list_freightcompany is mutated in place and the
        // adapter is told to refresh.
        adapter_freightcompany = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item,list_freightcompany);
        adapter_freightcompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_freightcompany.setAdapter(adapter_freightcompany);

        spinner_freightcompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_freightcompany.setOnTouchListener(new View.OnTouchListener(){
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
     * Linear search that returns the first index whose element equals s, or -1 when none does; for
     * ["A", "B"] and "B" it returns 1. Each element is the receiver of equals, so the list must
     * hold no null elements.
     */
    public int getArrayPostion(List<String> list, String s)
    {
        for(int i=0;i<list.size();i++)
        {
            if(list.get(i).equals(s))
            {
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

    /**
     * Matches the selected route item's code against each RouteID in route_data and writes that
     * route's city into both the start and destination fields; if several routes share the id, the
     * last one wins, and no match leaves the fields as they were.
     */
    public void showRoute()
    {
        for (Route obj : route_data) {
            if (obj.getRouteID().equals(((SpinnerItem) spinner_route.getSelectedItem()).getCode())) {
                field_fcity.setText(obj.getCity());
                field_fdest.setText(obj.getCity());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1000 is the one started by Addfreightcompany and 1001 the result code it expects
        // back; any other pair is ignored.
        if(requestCode == 1000 && resultCode == 1001)
        {
            field_fdest.setText(data.getStringExtra("fdest"));
            outComany = data.getStringExtra("outComany");
            // The returned code doubles as the display name, so the first spinner entry shows the
            // code itself.
            outComanyName = outComany;
            // Reloading puts the returned company at index 0 of the freight company list, in place
            // of the placeholder.
            loadFreightcompany();
        }

    }

    /**
     * GET request for the current department's freight companies, sent with the user token, app
     * version and OS headers that the other requests in this activity also send.
     */
    public void loadFreightcompany()
    {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"freightcompany/getSelectByDepartment");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        // Connect timeout of 60 000 ms, the same value used for the route load and the save.
        pdest.setConnectTimeout(1000*60);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadFreightcompany:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body is dropped without any message, leaving the list as it
                    // was.
                    if (result == null || result.equals("")) {
                        return;
                    }else{
                        if(jsonUtil.jsonReturnSuccess(result)){
                            JSONObject objdata = JSON.parseObject(result);
                            // The list is cleared only after the body is seen as a success, so a
                            // failed reload keeps the previous entries.
                            list_freightcompany.clear();
                            if (outComany != null && outComany.length() > 0) {
                                list_freightcompany.add(new SpinnerItem(-1, outComanyName, outComany));
                            }else{
                                list_freightcompany.add(new SpinnerItem(-1, "请选择", ""));
                            }
                            // Each element must carry ID, Name and Code; ID becomes the
                            // SpinnerItem id, Name its label and Code what Save sends as the
                            // company number.
                            JSONArray jsonArray = objdata.getJSONArray("data");
                            if(jsonArray.size()>0)
                            {

                                for(int i=0;i<jsonArray.size();i++)
                                {
                                    JSONObject job = jsonArray.getJSONObject(i);
                                    list_freightcompany.add(new SpinnerItem(
                                                    job.getInteger("ID"),
                                                    job.getString("Name"),
                                                    job.getString("Code"))
                                    );
                                }

                            }
                            adapter_freightcompany.notifyDataSetChanged();
                            }else{
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // Codes -502 and 99999 are treated as an expired login and send
                                // 995, which leads to the login screen; other failure codes show
                                // the server message with 994.
                                if("-502".equals(errCode) || "99999".equals(errCode))
                                {
                                    myHandler.sendEmptyMessage(995);
                                }else{
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        }

                    } catch (Exception esx) {
                        // Any exception while parsing, such as a missing data array, is shown as
                        // 993 with the exception message.
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }

                }



            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * GET request for the department's routes with showStation set to true; the result fills both
     * list_route for the spinner and route_data for showRoute.
     */
    public void loadRoute()
    {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"route/getListByDepartment");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this));
        pdest.addQueryStringParameter("showStation", "true");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadroute:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }else{
                        if(jsonUtil.jsonReturnSuccess(result)){

                            // The data part is parsed straight into Route objects, replacing
                            // route_data as a whole.
                            String data = jsonUtil.jsonReturnData(result);
                            list_route.clear();
                            list_route.add(new SpinnerItem(-1, "请选择", ""));
                            route_data = JSON.parseArray(data, Route.class);
                            // When the parse yields null the spinner keeps only the placeholder.
                            if(route_data != null)
                            {
                                for(int i=0;i< route_data.size();i++)
                                {

                                    // The id is the index into route_data and the code is the
                                    // RouteID that showRoute and Save use; for the second route, i
                                    // is 1 and the item lands at list position 2.
                                    list_route.add(new SpinnerItem(i, route_data.get(i).getRouteName(), route_data.get(i).getRouteID()));
                                }
                            }

                            adapter_route.notifyDataSetChanged();

                        }else{
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Same login-expired split as the freight company load: 995 for -502
                            // or 99999, 994 for other codes.
                            if("-502".equals(errCode) || "99999".equals(errCode))
                            {
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }



            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Builds a pool of up to 15 streams on the music stream type and loads each clip from raw
     * resources, storing the ids that play calls need.
     */
    public void initSoundPool()
    {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai,1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this, R.raw.beep,1);
        voiceIdDing = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
        voiceIdQingqueren = soundPool.load(this, R.raw.qingqueren,1);
        voiceIdQingxuanze = soundPool.load(this, R.raw.qingxuanze,1);
        // The load-complete listener does nothing, so clips are loaded in the background and
        // nothing waits for them.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**alert弹窗处理**/
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message codes: 990 is a save failure with the failure sound, 991 a cancelled
            // request, 992 a network error, 993 a parse or runtime error, 994 a server-reported
            // failure, 995 an expired login, 997 and 998 short and long toasts, and 999 a
            // check-failure dialog.
            switch (msg.what) {
                case 990:{
                    // Only the 990 case plays a sound; voiceIdshibai is the sample id loaded in
                    // initSoundPool.
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                    new android.app.AlertDialog.Builder(ActivityLogisticDeliveryAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle("错误990")//设置对话框的标题
                            .setMessage(errMsg)//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 991: {
                    new android.app.AlertDialog.Builder(ActivityLogisticDeliveryAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle("错误991")//设置对话框的标题
                            .setMessage(errMsg)//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
            case 992:
                new android.app.AlertDialog.Builder(ActivityLogisticDeliveryAdd.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                        .setTitle("错误992")//设置对话框的标题
                        .setMessage(errMsg)//设置对话框的内容
                        //设置对话框的按钮
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            case 993:
                new android.app.AlertDialog.Builder(ActivityLogisticDeliveryAdd.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                        .setTitle("获取数据失败993")//设置对话框的标题
                        .setMessage(errMsg)//设置对话框的内容
                        //设置对话框的按钮
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();

                break;

            case 994:
                new android.app.AlertDialog.Builder(ActivityLogisticDeliveryAdd.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                        .setTitle("获取数据失败994")//设置对话框的标题
                        .setMessage(errMsg)//设置对话框的内容
                        //设置对话框的按钮
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();

                break;

            case 995:
                new android.app.AlertDialog.Builder(ActivityLogisticDeliveryAdd.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                        .setTitle("登陆超时")//设置对话框的标题
                        .setMessage("登陆超时,点击“确定”进行登陆")//设置对话框的内容
                        //设置对话框的按钮
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Closing the expired-login dialog hands control to
                                // PopupUtil.jumpLoginActivity with this activity as the context.
                                PopupUtil.jumpLoginActivity(ActivityLogisticDeliveryAdd.this);
                            }
                        }).create().show();

                break;

                //提示信息
                case 997: {
                    // Toast cases return from handleMessage straight away instead of breaking,
                    // which has the same effect as both leave the switch.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    return;
                }
                //提示信息
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    return;

                case 999: {

                    // Check failures from CheckData use errMsg as both title and body.
                    new android.app.AlertDialog.Builder(ActivityLogisticDeliveryAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle(errMsg)//设置对话框的标题
                            .setMessage(errMsg)//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        }
    };

        /**运单日期**/
    final View.OnClickListener listener_date_range = new View.OnClickListener()
    {
        // Parses the clicked view's current text with the "yy年MM月dd日" pattern to seed the picker,
        // and remembers the view so Datelistener writes the chosen date back into it.
        public void onClick(View v)
        {
            textView_for_picker = (TextView) v;
            //初始化起始日期
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day=DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));    //获取日
            new DatePickerDialog( ActivityLogisticDeliveryAdd.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Picker state shared by listener_date_range and Datelistener; month follows the DatePicker
     * convention of 0 for January.
     */
    private int year;
    private int month;
    private int day;
    TextView textView_for_picker;
    // set当前日期
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        /**params：view：该事件关联的组件
         * params：myyear：当前选择的年
         * params：monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // The picker reports the month zero-based, so it is stored as given and only shifted
            // when written out.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();

        }
        // 选择日期后，更新日期显示
        private void updateDate() {
            // Adds 1 to the zero-based month for display; picking 5 March 2024 gives month 2 and
            // writes 2024年3月5日.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };


    @Override
    public void onClick(View v) {
        switch(v.getId())
        {

            case R.id.btn_save:{
                // The && order means CheckData, and its error dialog, only runs when no save is in
                // flight and nothing has been saved yet.
                if(!uploading && !saved && CheckData())
                {
                    Save();
                }
                break;
            }

        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which sets errMsg and sends 999;
     * start station, destination, date, car number, transport type, route and freight company must
     * all be filled. Driver, phone, order number and receiving company are optional.
     */
    public Boolean CheckData()
    {
        if("".equals(field_fcity.getText().toString())){
            errMsg = "始发站不能为空！"; myHandler.sendEmptyMessage(999);
            return false;
        }else if("".equals(field_fdest.getText().toString())){
            errMsg = "目的站不能为空！"; myHandler.sendEmptyMessage(999);
            return false;
        }else if("".equals(field_awbnodate.getText().toString())){
            errMsg = "运单日期不能为空！"; myHandler.sendEmptyMessage(999);
            return false;
        }else if("".equals(field_carnumber.getText().toString())) {
            errMsg = "车牌号码不能为空！"; myHandler.sendEmptyMessage(999);
            return false;
        }else if (spinner_dtype.getSelectedItem() == null || spinner_dtype.getSelectedItem().toString().equals("请选择")) {
            errMsg = "运输方式不能为空!"; myHandler.sendEmptyMessage(999);
            return false;
        }else if (spinner_route.getSelectedItem() == null || (spinner_route.getSelectedItem().toString()).equals("请选择")) {
            errMsg = "线路不能为空!"; myHandler.sendEmptyMessage(999);
            return false;
        }else if(spinner_freightcompany.getSelectedItem() == null || spinner_freightcompany.getSelectedItem().toString().equals("请选择")) {
            errMsg = "货运公司不能为空!"; myHandler.sendEmptyMessage(999);
            return false;
        }else{
            return true;
        }
    }

    /**
     * Opens ActivityFreightCompanyAdd with request code 1000, whose result onActivityResult
     * handles.
     */
    public void Addfreightcompany()
    {
        Intent intent =  new Intent(this, ActivityFreightCompanyAdd.class);
        startActivityForResult(intent, 1000);

    }

    /**
     * Fills shippingAdd from the form and posts it as a JSON body to logistic/AddShipping; the
     * reply's data is read as a Shipping whose id opens the scan screen.
     */
    public void Save()
    {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"logistic/AddShipping");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        // Type 2, zero pieces, weight, volume and total, and the PDA input type are fixed values
        // for every shipping opened here.
        shippingAdd.setShippingType(2);
        shippingAdd.setDType(spinner_dtype.getSelectedItem().toString());
        shippingAdd.setOrderNo(field_orderno.getText().toString());
        shippingAdd.setPcs(0);
        shippingAdd.setWeight("0");
        shippingAdd.setVolume("0");
        shippingAdd.setTotal("0");
        shippingAdd.setInputType("PDA");
        // The freight company item's code is sent as No and its label as Company; the route item
        // is read the same way for RouteID and RouteName.
        shippingAdd.setNo(((SpinnerItem) spinner_freightcompany.getSelectedItem()).getCode());
        shippingAdd.setCompany(((SpinnerItem) spinner_freightcompany.getSelectedItem()).getValue());
        shippingAdd.setReceiveCompanyCode(field_receivecompanycode.getText().toString());
        shippingAdd.setReceiveCompany(field_receivecompany.getText().toString());
        shippingAdd.setFdest(field_fdest.getText().toString());
        shippingAdd.setFcity(field_fcity.getText().toString());
        shippingAdd.setFdest(field_fdest.getText().toString());
        shippingAdd.setCarNumber(field_carnumber.getText().toString());
        shippingAdd.setDriver(field_driver.getText().toString());
        shippingAdd.setDPhone(field_dphone.getText().toString());
        shippingAdd.setRouteID(((SpinnerItem)spinner_route.getSelectedItem()).getCode());
        shippingAdd.setRouteName(((SpinnerItem)spinner_route.getSelectedItem()).getValue());
        // Converts the displayed waybill date to the server format; the two patterns turn
        // 24年03月05日 into 24-03-05 00:00:00.
        shippingAdd.setAwbnoDate(DateUtil.format(DateUtil.formatDate(field_awbnodate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));

        myHandler.sendEmptyMessage(12);
        pdest.setBodyContent(JSON.toJSONString(shippingAdd));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60);
        // Set just before the post so a second tap on save is ignored until onFinished clears it.
        uploading = true;
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "Save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }else{
                        Log.i(DEBUG_TAG, "result="+result);
                        if(jsonUtil.jsonReturnSuccess(result)){
                            // Once saved is true the save button does nothing for the rest of this
                            // activity's life, even after a later failure elsewhere.
                            saved = true;
                            // On success this activity is not finished. Going back returns to the
                            // filled form, where save posts nothing more.
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            String data = jsonUtil.jsonReturnString(result, "data");
                            // The data part must hold a Shipping whose ShippingID is passed on to
                            // the scan screen as the "ShippingID" extra.
                            Shipping tmpObj = JSON.parseObject(data, Shipping.class);
                            Intent intent = new Intent();
                            intent.setClass(ActivityLogisticDeliveryAdd.this, ActivityLogisticDeliveryScan.class);
                            intent.putExtra("ShippingID", tmpObj.getShippingID());
                            startActivity(intent);
                        }else{
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // An expired login goes to 995; -300 and every other code both go to
                            // 990, which plays the failure sound and shows the server message.
                            if("-502".equals(errCode) || "99999".equals(errCode))
                            {
                                myHandler.sendEmptyMessage(995);
                            }else if("-300".equals(errCode)){
                                myHandler.sendEmptyMessage(990);
                            }else{
                                myHandler.sendEmptyMessage(990);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // A parse error after a success reply leaves saved as true, so the form cannot
                    // be posted again.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onFinished() {
                // Clears the in-flight flag when the request ends, so a failed or cancelled save
                // can be sent again while saved stays as the callbacks left it.
                uploading = false;
            }
        });
    }


}
