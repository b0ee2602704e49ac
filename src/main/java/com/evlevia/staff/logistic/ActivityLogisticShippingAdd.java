/*
 * Android screen for opening a new shipping order for the current department. onCreate wires the
 * views and spinners, then asks the server for freight companies and routes, with token, version
 * and OS headers. Picking a route fills the origin city and the receiving-company spinner from
 * that route's departments. Picking a receiving company fills the destination. The save button
 * validates the form and posts a ShippingAdd as JSON; success opens ActivityLogisticShippingScan
 * with the returned ShippingID. Every failure path stores its text in the shared errMsg and sends
 * a numeric code to myHandler, which shows a dialog or toast, or routes to login.
 */
package com.evlevia.staff.logistic;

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
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Listens for clicks itself, but onClick acts only on the save button; every other clickable view
 * gets its own anonymous listener.
 */
public class ActivityLogisticShippingAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "ShipppingAdd";

    /**
     * Origin and destination labels. Only showRoute writes the origin, and CheckData refuses to
     * save while the origin is empty. The destination is written by showRoute, by the
     * receiving-company listener and by onActivityResult.
     */
    TextView field_fcity;
    TextView field_fdest;
    EditText field_orderno;
    EditText field_driver;
    EditText field_dphone;
    EditText field_carnumber;

    /**
     * Transport-type spinner. Save sends the string form of its selected item, and CheckData
     * rejects the prompt text "请选择".
     */
    private Spinner spinner_dtype;
    private Spinner spinner_freightcompany;
    /**
     * The adapter wraps list_freightcompany itself. Clearing and refilling the list, then calling
     * notifyDataSetChanged, is how the spinner gets new entries. Entry 0 is always the prompt or a
     * company returned from the add screen.
     */
    private ArrayAdapter<SpinnerItem> adapter_freightcompany;
    private List<SpinnerItem> list_freightcompany = new ArrayList<>();


    private Spinner spinner_route;
    private ArrayAdapter<SpinnerItem> adapter_route;
    /**
     * Backs spinner_route: the prompt first, then one item per route. Each item's code is the
     * RouteID, and showRoute looks the route up by that code.
     */
    private List<SpinnerItem> list_route = new ArrayList<>();
    /**
     * Replaced as a whole by each successful loadRoute. showRoute searches this list for the route
     * that matches the selected spinner item.
     */
    public List<Route> route_data = new ArrayList<>();
    /**
     * The route last matched by showRoute. The receiving-company listener reads its departments to
     * find the chosen company's city.
     */
    public Route selectedRoute = new Route();


    /**
     * Receiving-company spinner. Its entries are the selected route's departments only, with no
     * prompt entry, so any non-null selection is a real department.
     */
    private Spinner spinner_receivecompany;
    private ArrayAdapter<SpinnerItem> adapter_receivecompany;
    private List<SpinnerItem> list_receivecompany = new ArrayList<>();

    /**
     * Set from the "outComany" extra in onActivityResult. When it is non-empty, loadFreightcompany
     * puts it first in the freight list, as both the label and the code, in place of the prompt.
     */
    public String outComany;
    public String outComanyName;

    /**
     * The TextView whose click opened the date picker; the picked date is written back into it.
     * month is zero-based, as DatePicker uses, so 0 means the first month.
     */
    TextView textView_for_picker;
    private int year;
    private int month;
    private int day;

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until initSoundPool
     * runs. They are passed to soundPool.play to give spoken feedback.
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

    RadioGroup group_action_money;
    public String errMsg;
    SoundPool soundPool;
    JsonUtil jsonUtil;
    /**
     * Request body built up step by step. Route and receiving-company choices fill its destination
     * and receiver fields early; Save then sets every field again from the spinners and text
     * fields before it serializes the object.
     */
    ShippingAdd shippingAdd = new ShippingAdd();
    /** A save is on its way, or the shipping is saved: save posts nothing more. */
    Boolean uploading = false, saved = false;


    /**
     * 日期
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Remembers which TextView was clicked, then seeds the picker by parsing that view's
            // text with the pattern "yy年MM月dd日" through DateUtil.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityLogisticShippingAdd.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Receives the picked date and writes it back into textView_for_picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        /**
         * params：view：该事件关联的对象
         * myyear：当前选择的年
         * monthOfYear：当前选择的月
         * dayOfMonth：当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // The picked values are stored first, because updateDate builds the label from these
            // fields and not from the callback arguments.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();
        }

        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            // The month is stored zero-based, so it gets +1 for display: a monthOfYear of 0 is
            // shown as "1月".
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * The order matters. jsonUtil must exist before any network callback uses it, and initView
     * must create the adapters before the load callbacks call notifyDataSetChanged on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistic_activity_shipping_add);
        jsonUtil = new JsonUtil();
        initSoundPool();//初始化声音
        initView();
        // Both loads are asynchronous and independent, so their results can arrive in either
        // order. loadFreightcompany also runs again after a transport type is chosen and after the
        // add-company screen returns.
        loadFreightcompany();
        loadRoute();
    }

    /**
     * Binds the header, back button and form fields, then hands off to initViewSpinner for the
     * adapters and selection listeners.
     */
    public void initView() {
        Button btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        TextView title = findViewById(R.id.title);
        // The title shows the current department name read through SPUtil.
        title.setText("发运开单(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        group_action_money = findViewById(R.id.group_action_money);
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        field_orderno = findViewById(R.id.field_orderno);
        field_fcity = findViewById(R.id.field_fcity);
        field_fdest = findViewById(R.id.field_fdest);
        field_driver = findViewById(R.id.field_driver);
        field_dphone = findViewById(R.id.field_dphone);
        field_carnumber = findViewById(R.id.field_carnumber);
        spinner_dtype = findViewById(R.id.spinner_dtype);
        spinner_freightcompany = findViewById(R.id.spinner_freightcompany);

        // Must run after the fields above are bound, because the spinner listeners it installs
        // write into field_fdest and field_fcity.
        initViewSpinner();
    }

    /**
     * Gives route, receiving-company and freight-company spinners adapters over their backing
     * lists, and installs selection listeners for transport type, route and receiving company.
     */
    private void initViewSpinner() {
        spinner_dtype = findViewById(R.id.spinner_dtype);
        spinner_dtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //position 表示当前的选项
                if (position != 0) {
                    // Position 0 is skipped as the prompt. Any other transport type reloads the
                    // freight companies, but the request carries only the department, so the
                    // returned list does not depend on the type chosen.
                    spinner_dtype.setEnabled(false);
                    //----运输方式加载货运公司-----
                    loadFreightcompany();
                    spinner_dtype.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Returning false leaves the touch unconsumed, so the spinner still opens its drop-down as
        // usual.
        spinner_dtype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_route = findViewById(R.id.spinner_route);
        // The adapter holds list_route itself; loadRoute refills that list and calls
        // notifyDataSetChanged.
        adapter_route = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_route);//创建adapter
        adapter_route.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //设置下拉样式
        spinner_route.setAdapter(adapter_route);
        spinner_route.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //position 表示当前的选项
                if (!spinner_route.getSelectedItem().toString().equals("") && !spinner_route.getSelectedItem().toString().equals("请选择")) {
                    // Runs only when the selected item's string form is neither empty nor the
                    // prompt "请选择". Landing on the prompt, at index 0 after a reload, therefore
                    // leaves the origin and receiver as they were.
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
        });

        spinner_route.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        spinner_receivecompany = findViewById(R.id.spinner_receivecompany);
        adapter_receivecompany = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_receivecompany);//创建adapter
        adapter_receivecompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //设置下拉样式
        spinner_receivecompany.setAdapter(adapter_receivecompany);
        spinner_receivecompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //position 表示当前的选项
                if (!spinner_receivecompany.getSelectedItem().toString().equals("") && !spinner_receivecompany.getSelectedItem().toString().equals("请选择")) {

                    // Finds the chosen company by matching its code against each department ID of
                    // selectedRoute. It copies that department's city to the destination field and
                    // shippingAdd, and copies the name and ID too. If two departments share an ID,
                    // the later one wins.
                    if (selectedRoute != null) {
                        for (int i = 0; i < selectedRoute.depts.size(); i++) {
                            if (selectedRoute.depts.get(i).getDepartmentID().equals((((SpinnerItem) spinner_receivecompany.getSelectedItem()).getCode()))) {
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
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

        spinner_freightcompany = findViewById(R.id.spinner_freightcompany);
        // Backed by list_freightcompany. Save reads the code and value of the selected SpinnerItem
        // as the freight company's number and name.
        adapter_freightcompany = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_freightcompany);//创建adapter
        adapter_freightcompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //设置下拉样式
        spinner_freightcompany.setAdapter(adapter_freightcompany);
        // A freight-company choice triggers nothing here; Save reads the selection only when the
        // order is posted.
        spinner_freightcompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
        });

        spinner_freightcompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Linear search that returns the index of the first element equal to value, or -1 when there
     * is none. For example, searching ["a","b","a"] for "a" returns 0, and an empty list returns
     * -1.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) return i;
        }
        return -1;
    }

    public void clearData() {

    }

    public void showData() {

    }

    /**
     * Finds the route whose ID equals the selected item's code, shows its city as the origin and
     * rebuilds the receiving-company list from its departments. The first department is selected
     * and written into shippingAdd and the destination field until a receiving company is chosen.
     * If no route matches, nothing changes.
     */
    public void showRoute() {
        for (Route obj : route_data) {
            if (obj.getRouteID().equals(((SpinnerItem) spinner_route.getSelectedItem()).getCode())) {
                field_fcity.setText(obj.getCity());
                selectedRoute = obj;
                list_receivecompany.clear();
                // Rebuilds the receiver list with one item per department, using the loop index as
                // the id and the department ID as the code.
                for (int i = 0; i < selectedRoute.depts.size(); i++) {
                    // The first department is written into the form and request right away, so a
                    // route with departments always has a receiver and destination even if no
                    // company is picked.
                    if (i == 0) {
                        field_fdest.setText(selectedRoute.depts.get(i).getCity());
                        shippingAdd.setFdest(selectedRoute.depts.get(i).getCity());
                        shippingAdd.setReceiveCompany(selectedRoute.depts.get(i).getDepartmentName());
                        shippingAdd.setReceiveCompanyCode(selectedRoute.depts.get(i).getDepartmentID());
                    }
                    list_receivecompany.add(new SpinnerItem(i, selectedRoute.depts.get(i).getDepartmentName(), selectedRoute.depts.get(i).getDepartmentID()));
                }

                // The adapter is notified before setSelection so the spinner already sees the new
                // items when position 0 is selected. With no departments, the list stays empty and
                // nothing is selected.
                adapter_receivecompany.notifyDataSetChanged();
                if (!list_receivecompany.isEmpty()) {
                    spinner_receivecompany.setSelection(0);
                }
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1000 matches the request started by Addfreightcompany, and result 1001 carries the
        // "fdest" and "outComany" extras. The company string becomes both the label and the code
        // of the first freight entry once the list is reloaded.
        if (requestCode == 1000 && resultCode == 1001) {
            field_fdest.setText(data.getStringExtra("fdest"));
            outComany = data.getStringExtra("outComany");
            outComanyName = outComany;
            loadFreightcompany();
        }
    }

    /**
     * GET request for the freight companies of the current department, with a 60-second connect
     * timeout. A successful response replaces the whole spinner list; an error response or
     * exception leaves it as it was and shows a dialog.
     */
    public void loadFreightcompany() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "freightcompany/getSelectByDepartment");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        // Only the current department is sent; the selected transport type is not part of the
        // query.
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);//是否multipart表单
        pdest.setConnectTimeout(60 * 1000);//超时
        //noinspection unchecked
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns early, leaving the list and spinner unchanged
                    // and showing no message.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject objdata = JSON.parseObject(result);
                        list_freightcompany.clear();
                        // Builds the head entry with id -1. For example, with outComany "X" and a
                        // data array of companies A and B, the list becomes [X, A, B]. Without
                        // outComany it becomes ["请选择", A, B].
                        if (outComany != null && outComany.length() > 0) {
                            list_freightcompany.add(new SpinnerItem(-1, ActivityLogisticShippingAdd.this.outComanyName, outComany));
                        } else {
                            list_freightcompany.add(new SpinnerItem(-1, "请选择", ""));
                        }

                        // Each element must have "ID", "Name" and "Code". If the response has no
                        // "data" array, size() throws and the catch below shows message 993.
                        JSONArray jsonArray = objdata.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                list_freightcompany.add(new SpinnerItem(job.getInteger("ID"), job.getString("Name"), job.getString("Code")));
                            }
                        }
                        adapter_freightcompany.notifyDataSetChanged();

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server codes "-502" and "99999" are treated as an expired login and lead
                        // to the login dialog, 995. Any other failure code shows its message in
                        // dialog 994.
                        if (!"-502".equals(errCode) && !"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(994);//弹出提示信息
                        } else {
                            myHandler.sendEmptyMessage(995);//登陆超时错误退出到登录界面
                        }
                    }
                } catch (Exception esx) {
                    // Parsing or lookup errors inside the success path end up here and appear as
                    // dialog 993 with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP failures reach onError, which shows dialog 992; a cancelled
                // request shows dialog 991.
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

    /**
     * GET request for the routes of the current department, with a 60-second connect timeout. It
     * follows the same success, error-code and exception handling as loadFreightcompany.
     */
    public void loadRoute() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "route/getListByDepartment");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this));
        // showStation=true is sent so each route comes back with its department list. showRoute
        // and the receiving-company listener read that list through depts.
        pdest.addQueryStringParameter("showStation", "true");
        pdest.setMultipart(false);//是否multipart表单
        pdest.setConnectTimeout(60 * 1000);//超时
        //noinspection unchecked
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_route.clear();
                        // The prompt sits at index 0 with id -1. With two routes, the list becomes
                        // ["请选择", route0, route1], with ids -1, 0 and 1.
                        list_route.add(new SpinnerItem(-1, "请选择", ""));

                        // The "data" payload is parsed straight into Route objects. A null result
                        // leaves only the prompt in the spinner.
                        route_data = JSON.parseArray(data, Route.class);
                        if (route_data != null) {
                            for (int i = 0; i < route_data.size(); i++) {
                                // The route name is the label and the RouteID is the code;
                                // showRoute matches on that code.
                                list_route.add(new SpinnerItem(i, route_data.get(i).getRouteName(), route_data.get(i).getRouteID()));
                            }
                        }

                        adapter_route.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if (!"-502".equals(errCode) && !"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(994);//弹出提示信息
                        } else {
                            myHandler.sendEmptyMessage(995);//登陆超时错误退出到登录界面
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
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 sounds to play at once, routed like music-stream audio.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load returns a sample ID at once, but decoding finishes later. The listener below is the
        // hook that fires when each sample is ready.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        //警告音
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        //嘀声
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        //请确认
        voiceIdQingqueren = soundPool.load(this, R.raw.qingqueren, 1);
        voiceIdQingxuanze = soundPool.load(this, R.raw.qingxuanze, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //加载之后调用的
            }
        });
    }

    /**
     * Created on the thread that builds the activity, so every message, including those sent from
     * network callbacks, is handled on that thread. Each case reads errMsg when the message is
     * handled, so it shows the text most recently stored. Codes with no case are ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 999 is used for validation messages and the duplicate-shipping error: a dialog
                // whose title and body are both errMsg.
                case 999:
                    new AlertDialog.Builder(ActivityLogisticShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // 991 to 994 show errMsg under fixed titles: cancelled request, network error,
                // exception while reading data, and server failure code.
                case 991:
                    new AlertDialog.Builder(ActivityLogisticShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityLogisticShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityLogisticShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityLogisticShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 995 ignores errMsg and, once the user presses OK, sends them to the login screen
                // through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityLogisticShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //登陆超时错误退出到登录界面
                                    PopupUtil.jumpLoginActivity(ActivityLogisticShippingAdd.this);

                                }
                            })
                            .create().show();
                    break;
                // 990 is used for save failures: it plays the failure sound before showing errMsg.
                case 990:
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityLogisticShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
            }
        }
    };


    /**
     * Save runs only when no upload is in progress, no shipping has been saved yet, and CheckData
     * passes. The flags are tested first, so validation dialogs do not appear while a save is
     * blocked.
     */
    @Override
    public void onClick(View v) {
                if (v.getId() == R.id.btn_save) {
                    if (!uploading && !saved && CheckData()) Save();
                }

    }

    /**
     * 检查数据有效性
     */
    public Boolean CheckData() {
        // Checks run in this order and stop at the first failure, showing one dialog through
        // message 999: origin city, car number, transport type, route, receiving company, freight
        // company. Driver, phone and order number may be left empty.
        if ("".equals(field_fcity.getText().toString())) {
            errMsg = "始发站不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // The car number is required; driver, phone and order number are not checked.
        if ("".equals(field_carnumber.getText().toString())) {
            errMsg = "车牌号码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // Compares the item's string form with the prompt text, so the prompt counts as no choice.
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
        // A null check is enough here because the receiver list never holds a prompt entry; it is
        // null only when the selected route has no departments.
        if (spinner_receivecompany.getSelectedItem() == null) {
            errMsg = "收货公司不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // Rejects the prompt, but accepts a company entry returned from the add screen.
        if (spinner_freightcompany.getSelectedItem() == null || spinner_freightcompany.getSelectedItem().toString().equals("请选择")) {
            errMsg = "货运公司不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }


    /**
     * 加货运公司
     */
    public void Addfreightcompany() {
        // Request code 1000 is what onActivityResult checks for when the add-company screen
        // returns.
        Intent intent = new Intent(ActivityLogisticShippingAdd.this, ActivityFreightCompanyAdd.class);
        startActivityForResult(intent, 1000);
    }


    /**
     * Fills shippingAdd from the form and posts it as JSON to logistic/AddShipping. The flags are
     * managed around the call: uploading is set before the request is sent and cleared in
     * onFinished, and saved is set on success.
     */
    public void Save() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/AddShipping");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        // Fixed values for a new order: shipping type 0, zero pieces, weight, volume and total as
        // "0", and input type "PDA".
        shippingAdd.setShippingType(0);
        shippingAdd.setDType(spinner_dtype.getSelectedItem().toString());
        shippingAdd.setOrderNo(this.field_orderno.getText().toString());
        shippingAdd.setPcs(0);
        shippingAdd.setWeight(String.valueOf(0));
        shippingAdd.setVolume(String.valueOf(0));
        shippingAdd.setTotal(String.valueOf(0));
        shippingAdd.setInputType("PDA");
        // The freight company's code is sent as No and its label as Company. The receiver is read
        // again from its spinner, replacing what the route listeners set earlier.
        shippingAdd.setNo(((SpinnerItem) spinner_freightcompany.getSelectedItem()).getCode());
        shippingAdd.setCompany(((SpinnerItem) spinner_freightcompany.getSelectedItem()).getValue());
        shippingAdd.setReceiveCompanyCode(((SpinnerItem) spinner_receivecompany.getSelectedItem()).getCode());
        shippingAdd.setReceiveCompany(((SpinnerItem) spinner_receivecompany.getSelectedItem()).getValue());

        // The destination and origin come from the on-screen labels, so any text set by
        // onActivityResult is sent as well.
        shippingAdd.setFdest(this.field_fdest.getText().toString());
        shippingAdd.setFcity(field_fcity.getText().toString());
        shippingAdd.setFdest(field_fdest.getText().toString());
        shippingAdd.setCarNumber(field_carnumber.getText().toString());
        shippingAdd.setDriver(field_driver.getText().toString());
        shippingAdd.setDPhone(field_dphone.getText().toString());
        shippingAdd.setRouteID(((SpinnerItem) spinner_route.getSelectedItem()).getCode());
        shippingAdd.setRouteName(((SpinnerItem) spinner_route.getSelectedItem()).getValue());

        myHandler.sendEmptyMessage(12);

        // The body is the whole shippingAdd object serialized by fastjson, including the fields
        // set by the route and receiver listeners.
        pdest.setBodyContent(JSON.toJSONString(shippingAdd));
        pdest.setAsJsonContent(true);//是否作为json格式传递参数
        pdest.setMultipart(false);//是否multipart表单
        pdest.setConnectTimeout(60 * 1000);//超时
        // Set just before posting so that further clicks are refused until onFinished clears the
        // flag.
        uploading = true;
        //noinspection unchecked
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body stops here without setting saved; onFinished still clears
                    // uploading, so the user can press save again.
                    if (result == null || result.equals("")) return;
                    Log.i(DEBUG_TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // saved is set before the response data is parsed, so save stays blocked
                        // for this screen even if reading the result fails afterwards.
                        saved = true;
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        // The "data" field must decode to a Shipping; its ShippingID is passed to
                        // the scan screen under the "ShippingID" extra.
                        String data = jsonUtil.jsonReturnString(result, "data");
                        Shipping tmpObj = JSON.parseObject(data, Shipping.class);
                        Intent intent = new Intent();
                        intent.setClass(ActivityLogisticShippingAdd.this, ActivityLogisticShippingScan.class);
                        intent.putExtra("ShippingID", tmpObj.getShippingID());//传递货单主键
                        startActivity(intent);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if (!"-502".equals(errCode) && !"99999".equals(errCode)) {
                            // Code "30002" plays the duplicate-scan sound and shows dialog 999.
                            // Every other non-login failure, including "-300", goes to dialog 990,
                            // which plays the failure sound.
                            if ("30002".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(999);
                            } else if ("-300".equals(errCode)) {
                                myHandler.sendEmptyMessage(990);
                            } else {
                                myHandler.sendEmptyMessage(990);//弹出提示信息
                            }
                        } else {
                            myHandler.sendEmptyMessage(995);//登陆超时错误退出到登录界面
                        }
                    }
                } catch (Exception esx) {
                    // An exception while reading a successful response shows dialog 993, and
                    // onFinished still resets uploading.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors keep the "Save:" prefix so this failure can be told apart from
                // the load requests in dialog 992.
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
                // Runs after success, error or cancel alike, so a failed request never leaves the
                // save button blocked; only saved can block it for good.
                uploading = false;
            }
        });
    }
}
