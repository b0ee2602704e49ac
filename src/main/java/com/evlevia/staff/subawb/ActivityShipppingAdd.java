/*
 * Lets staff build one shipment by scanning codes into a list of details and then posting the
 * whole shipment to the server. onCreate loads sounds, wires the views and starts two GET requests
 * that fill the freight company and route spinners. Pressing Enter in the search field normalizes
 * the scan and then either removes a matching detail or asks the server to check the code;
 * checkBarcode's reply is turned into a detail by myHandler message 6, and message 7 redraws the
 * list. The save button runs CheckData, then Save copies the form into shippingAdd and posts it as
 * JSON to an endpoint chosen by the shipping-type radio group. shippingAdd, shippingCheckResponse,
 * errMsg and errTitle are shared between the listeners, the network callbacks and myHandler, which
 * shows every dialog according to an integer message code.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.evlevia.staff.model.Barcode;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.subawb.model.ShippingAdd;
import com.evlevia.staff.subawb.model.ShippingCheckResponse;
import com.evlevia.staff.subawb.model.ShippingDetailAdd;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click listener for the save and add-company buttons; network callbacks
 * never show UI directly but set errMsg and send a what-code to myHandler.
 */
public class ActivityShipppingAdd extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag for the raw server replies logged by checkBarcode and Save.
     */
    private static final String DEBUG_TAG = "ShipppingAdd";
    /**
     * Holds the last scan after newlines and hyphens became commas; it keeps that text after
     * field_search is emptied at the end of each key event.
     */
    TextView field_scantxt;
    EditText field_allmoney;
    /**
     * Rebuilt by message 7 from shippingAdd details, one code per line; CheckData reads it being
     * empty as nothing scanned.
     */
    TextView field_barcodes;
    TextView field_orderno;
    EditText field_search;
    EditText field_driver;
    EditText field_dphone;
    EditText field_carnumber;
    /**
     * Only message 6 writes this, setting it to the detail count after an item is added; removals
     * and clearData leave it as it was.
     */
    TextView field_pcs;
    EditText field_weight;
    EditText field_volume;

    /**
     * When checked, a scan removes the first matching detail instead of checking and adding one.
     */
    CheckBox chk_delete;
    /**
     * Both city fields are set by showRoute from the chosen route; field_fdest is also set from
     * the first checked item in message 6 and from the add-company result.
     */
    TextView field_fcity;
    TextView field_fdest;

    private Spinner spinner_dtype;
    private Spinner spinner_freightcompany;
    private Spinner spinner_receivecompany;
    private Spinner spinner_route;

    /**
     * Each adapter is built over the list of the same suffix below, so clearing and refilling that
     * list and then calling notifyDataSetChanged updates the spinner without a new adapter.
     */
    private ArrayAdapter<SpinnerItem> adapter_freightcompany;
    private ArrayAdapter<SpinnerItem> adapter_receivecompany;
    private ArrayAdapter<SpinnerItem> adapter_route;

    /**
     * After loading, the freight company and route lists start with a "请选择" placeholder whose id
     * is -1; the receive company list is filled by showRoute with no placeholder.
     */
    private List<SpinnerItem> list_freightcompany = new ArrayList<>();
    private List<SpinnerItem> list_receivecompany = new ArrayList<>();
    private List<SpinnerItem> list_route = new ArrayList<>();

    /**
     * Replaced as a whole by loadRoute; route i here appears at position i+1 of list_route because
     * the placeholder takes position 0.
     */
    public List<Route> route_data = new ArrayList<>();
    /**
     * rdo_type_awbno selects barcode mode (CheckType 1, Shipping/AddByWarehouse, details keyed by
     * barcode and awbno); the other choice uses CheckType 0, Shipping/Add and uid. Each reader
     * checks the group when it runs, so switching mode after scanning changes how message 7 shows
     * existing details.
     */
    RadioGroup group_type_shipping;
    RadioGroup group_action_money;
    /**
     * Built in initSoundPool; every feedback sound in the scan, check and save paths plays through
     * it.
     */
    SoundPool soundPool;

    /**
     * Sample IDs returned by soundPool.load; onCreate calls initSoundPool before any listener
     * exists, so no play call sees the initial 0.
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
    /**
     * Filled only by barcodeStr2List.
     */
    public List<Barcode> listBarcode = new ArrayList<>();
    /**
     * Accumulates details across scans until a successful Save clears them; the key listener,
     * messages 6 and 7, and Save all read or change its details list.
     */
    ShippingAdd shippingAdd = new ShippingAdd();
    /**
     * The last check result, written in checkBarcode's callback and read when message 6 is
     * handled, so each new reply overwrites the previous one.
     */
    ShippingCheckResponse shippingCheckResponse;

    /**
     * Carry text from whoever sends a dialog message to myHandler; the dialog reads them when the
     * message is handled. errTitle is assigned only on a destination mismatch, so other 999
     * dialogs show whatever title was left, or none while it is still null.
     */
    public String errTitle;
    public String errMsg;
    /**
     * Pulls the success flag, error code, message and data out of each reply; created before the
     * first request is sent.
     */
    JsonUtil jsonUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inout_activity_shipping_add);
        jsonUtil = new JsonUtil();
        initSoundPool();
        // initView must run before the loads start, because their callbacks call
        // notifyDataSetChanged on adapters that initViewSpinner creates.
        initView();
        loadFreightcompany();
        loadRoute();
    }

    public void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        // The title shows the user's department area read from SPUtil.
        title.setText("货物发运（" + SPUtil.getUserDeptArea(this) + ")");
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        Button btn_add_freightcompany = (Button) findViewById(R.id.btn_add_freightcompany);
        btn_add_freightcompany.setOnClickListener(this);
        group_type_shipping = (RadioGroup) findViewById(R.id.group_type_shipping);
        // The screen starts in barcode mode.
        group_type_shipping.check(R.id.rdo_type_awbno);
        group_action_money = (RadioGroup) findViewById(R.id.group_action_money);
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        field_scantxt = (TextView) findViewById(R.id.field_scantxt);
        field_allmoney = (EditText) findViewById(R.id.field_allmoney);

        field_barcodes = (TextView) findViewById(R.id.field_barcodes);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        spinner_dtype = (Spinner) findViewById(R.id.spinner_dtype);
        spinner_freightcompany = (Spinner) findViewById(R.id.spinner_freightcompany);
        spinner_receivecompany = (Spinner) findViewById(R.id.spinner_receivecompany);
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_fcity = (TextView) findViewById(R.id.field_fcity);
        field_pcs = (TextView) findViewById(R.id.field_pcs);
        field_driver = (EditText) findViewById(R.id.field_driver);
        field_dphone = (EditText) findViewById(R.id.field_dphone);
        field_carnumber = (EditText) findViewById(R.id.field_carnumber);
        field_weight = (EditText) findViewById(R.id.field_weight);
        field_volume = (EditText) findViewById(R.id.field_volume);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        field_search = (EditText) findViewById(R.id.field_search);
        field_search.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter key-down is handled; key-up and all other keys return false so the
                // EditText handles them as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field is passed on with false, so nothing is scanned and no sound
                    // plays.
                    if ("".equals(field_search.getText().toString()))
                        return false;
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    boolean bFound = false;
                    // Newlines and then hyphens become commas, so "A-1" followed by a newline and
                    // "B" ends as "A,1,B", and that whole string is compared with each detail's
                    // barcode and uid.
                    field_search.setText(field_search.getText().toString().replaceAll("\n", ","));
                    field_search.setText(field_search.getText().toString().replaceAll("-", ","));
                    field_scantxt.setText(field_search.getText().toString());
                    if (chk_delete.isChecked()) {
                        // Only the first match is removed; the break stops the loop before the
                        // index shift caused by remove can matter.
                        for (int i = 0; i < shippingAdd.getDetails().size(); i++) {
                            if (field_scantxt.getText().toString().equals(shippingAdd.getDetails().get(i).getBarcode())
                                    || field_scantxt.getText().toString().equals(shippingAdd.getDetails().get(i).getUid())) {
                                shippingAdd.getDetails().remove(i);
                                bFound = true;
                                break;
                            }
                        }
                        if (!bFound) {
                            errMsg = "列表没有该单号";
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                        }
                        // The beep and message 7 follow whether or not an item was removed, so the
                        // shown list is always redrawn from the details.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(7);
                    } else {
                        // A code already present as a barcode or uid is not sent again;
                        // chongfusaomiao plays instead.
                        for (int i = 0; i < shippingAdd.getDetails().size(); i++) {
                            if (field_scantxt.getText().toString().equals(shippingAdd.getDetails().get(i).getBarcode())
                                    || field_scantxt.getText().toString().equals(shippingAdd.getDetails().get(i).getUid())) {
                                bFound = true;
                                break;
                            }
                        }
                        if (!bFound) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            // The detail is appended only later, in message 6, so this duplicate
                            // test sees only items whose check replies have already been handled.
                            checkBarcode();
                        } else
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    }
                    field_search.setText("");
                    // Returning true consumes the Enter so the EditText does not insert a line
                    // break.
                    return true;
                }
                return false;
            }
        });

        initViewSpinner();
    }

    /**
     * Binds the route, freight company, receive company and dispatch-type spinners to their
     * adapters and listeners; only route and dispatch-type selection trigger work.
     */
    private void initViewSpinner() {
        spinner_route = (Spinner) findViewById(R.id.spinner_route);
        adapter_route = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_route);
        adapter_route.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_route.setAdapter(adapter_route);
        spinner_route.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Selecting the placeholder or an empty entry leaves the city fields and receive
                // companies as they were.
                if (!spinner_route.getSelectedItem().toString().equals("")
                        && !spinner_route.getSelectedItem().toString().equals("请选择")) {
                    showRoute();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The touch and focus listeners here and below return false or do nothing, so each spinner
        // keeps its default handling.
        spinner_route.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,
                                   MotionEvent event) {
                return false;
            }
        });
        spinner_route.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        //承运公司
        spinner_freightcompany = (Spinner) findViewById(R.id.spinner_freightcompany);
        adapter_freightcompany = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_freightcompany);
        adapter_freightcompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_freightcompany.setAdapter(adapter_freightcompany);
        spinner_freightcompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_freightcompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,
                                   MotionEvent event) {
                return false;
            }
        });
        spinner_freightcompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        //收货公司
        spinner_receivecompany = (Spinner) findViewById(R.id.spinner_receivecompany);
        adapter_receivecompany = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_receivecompany);
        adapter_receivecompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_receivecompany.setAdapter(adapter_receivecompany);
        spinner_receivecompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_receivecompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,
                                   MotionEvent event) {
                return false;
            }
        });
        spinner_receivecompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        //发运方式
        spinner_dtype = (Spinner) findViewById(R.id.spinner_dtype);
        // spinner_dtype gets no adapter here; its entries come from the layout.
        spinner_dtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Position 0 is ignored; any other choice reloads the freight company list.
                if (position != 0) {
                    // loadFreightcompany only queues an asynchronous request, so the spinner is
                    // enabled again before the reply arrives.
                    spinner_dtype.setEnabled(false);
                    loadFreightcompany();
                    spinner_dtype.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_dtype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,
                                   MotionEvent event) {
                return false;
            }
        });

        // Binds the freight company spinner a second time with a new adapter over the same
        // list_freightcompany; adapter_freightcompany now refers to this adapter, which is the one
        // loadFreightcompany notifies.
        spinner_freightcompany = (Spinner) findViewById(R.id.spinner_freightcompany);
        adapter_freightcompany = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_freightcompany);
        adapter_freightcompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_freightcompany.setAdapter(adapter_freightcompany);
        spinner_freightcompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_freightcompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,
                                   MotionEvent event) {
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
     * Linear scan returning the first index whose element equals value, or -1; for ["x","y","y"]
     * and "y" it returns 1. A null element in the list throws, because equals is called on it.
     */
    public int getArrayPostion(List<String> list, String value) {
        int i = 0;
        for (i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value))
                return i;
        }
        return -1;
    }

    /**
     * Empties the text fields only; pcs, fcity, driver, phone, car number, the spinners and
     * shippingAdd's details stay, so a caller that also wants the list gone must clear the details
     * itself, as Save does.
     */
    public void clearData() {
        field_search.setText("");
        field_allmoney.setText("");
        field_scantxt.setText("");
        field_orderno.setText("");
        field_barcodes.setText("");
        field_fdest.setText("");
        field_weight.setText("");
        field_volume.setText("");
        field_scantxt.setText("");
    }

    /**
     * Performs the same clears as clearData and fills nothing in.
     */
    public void showData() {
        field_search.setText("");
        field_allmoney.setText("");
        field_scantxt.setText("");
        field_barcodes.setText("");
        field_orderno.setText("");
        field_fdest.setText("");
        field_weight.setText("");
        field_volume.setText("");
        field_scantxt.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { // 请求码，返回码，原来的那个Intent
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code Addfreightcompany uses and 1001 the result code; the "fdest"
        // extra is copied in and the freight list reloaded so the new company can appear.
        if (requestCode == 1000 && resultCode == 1001) {
            field_fdest.setText(data.getStringExtra("fdest"));
            loadFreightcompany();
        }
    }

    /**
     * Matches each route's ID with the selected item's code; on a match it sets both cities and
     * rebuilds the receive companies from that route's depts in order, using the position as id.
     * If several routes share an ID, the last match's data remains.
     */
    public void showRoute() {
        for (Route obj : route_data) {
            if (obj.getRouteID().equals(((SpinnerItem) spinner_route.getSelectedItem()).getCode())) {
                field_fcity.setText(obj.getCity());
                field_fdest.setText(obj.getTCity());
                list_receivecompany.clear();
                for (int i = 0; i < obj.depts.size(); i++) {
                    list_receivecompany.add(new SpinnerItem(i,
                            obj.depts.get(i).getDepartmentName(),
                            obj.depts.get(i).getDepartmentID()));
                }
                adapter_receivecompany.notifyDataSetChanged();
            }
        }
    }

    public void loadFreightcompany() {
        // The same header set (token, app_version, client_os) is sent with every request in this
        // screen.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "freightcompany/getSelectByDepartment");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("DepartmentID", "");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns quietly with no dialog and leaves the list
                    // unchanged.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject objdata = JSON.parseObject(result);
                        list_freightcompany.clear();
                        // The placeholder goes in first so CheckData can tell that no company was
                        // chosen.
                        list_freightcompany.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray jsonArray = objdata.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                // Each item is built from the reply's ID, Name and Code fields.
                                list_freightcompany.add(new SpinnerItem(job.getInteger("ID"), job.getString("Name"), job.getString("Code")));
                            }
                        }
                        adapter_freightcompany.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // -502 and 99999 lead to the login-timeout dialog 995; any other failure
                        // code shows 994 with the server message.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A reply that does not parse, or lacks the data array, ends here and shows
                    // 993 with the exception text.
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void loadRoute() {
        // Routes are requested for the current department with showStation set to true.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "route/getListByDepartment");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this));
        pdest.addQueryStringParameter("showStation", "true");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // As with the freight list, an empty body returns without any dialog.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_route.clear();
                        list_route.add(new SpinnerItem(-1, "请选择", ""));
                        // route_data is replaced, then each route becomes an item with its list
                        // index as id and RouteID as code, which is what showRoute and
                        // checkBarcode read back.
                        route_data = JSON.parseArray(data, Route.class);
                        if (route_data != null) {
                            for (int i = 0; i < route_data.size(); i++) {
                                list_route.add(new SpinnerItem(i, route_data.get(i).getRouteName(), route_data.get(i).getRouteID()));
                            }
                        }
                        adapter_route.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // The failure codes route to the same dialogs as in loadFreightcompany.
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
                // Network errors show 992 and cancellation shows 991, as in the other requests.
                errMsg = "loadFreightcompany:" + ex.getMessage();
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

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds can play at once.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream type means the media volume controls these sounds.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load works asynchronously; a play call made before its sample has finished loading does
        // not sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdQingqueren = soundPool.load(this, R.raw.qingqueren, 1);
        voiceIdQingxuanze = soundPool.load(this, R.raw.qingxuanze, 1);
        // The load-complete listener does nothing, so nothing waits for the samples.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save://添加
                // Save runs only when CheckData returns true.
                if (CheckData())
                    Save();
                break;
            case R.id.btn_add_freightcompany:
                Addfreightcompany();
                break;
        }
    }

    /**
     * Checks run in order and the first failing one sets errMsg, shows dialog 999 and returns
     * false. As a side effect an empty volume or weight is set to "0": weight "12" with volume ""
     * leaves volume "0".
     */
    public boolean CheckData() {
        if ("".equals(field_fdest.getText().toString()))
            errMsg = "目的站不能为空！";
        if ("".equals(field_volume.getText().toString()) && "".equals(field_weight.getText().toString())) {
            errMsg = "体积和重量至少有一个不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if ("".equals(field_volume.getText().toString()))
            field_volume.setText("0");
        if ("".equals(field_weight.getText().toString()))
            field_weight.setText("0");
        // Dispatch type, freight company and route must each be selected and not the placeholder.
        if (spinner_dtype.getSelectedItem() == null || spinner_dtype.getSelectedItem().toString().equals("请选择")) {
            errMsg = "发运类型不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_freightcompany.getSelectedItem() == null || spinner_freightcompany.getSelectedItem().toString().equals("请选择")) {
            errMsg = "货运公司不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_route.getSelectedItem() == null || spinner_route.getSelectedItem().toString().equals("请选择")) {
            errMsg = "线路不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // field_barcodes is non-empty only when message 7 has drawn at least one detail.
        if ("".equals(field_barcodes.getText().toString())) {
            errMsg = "运单/配载单号不能都为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Sets result code 1001 with an empty Intent, the same code this screen's onActivityResult
     * expects from its child screen.
     */
    public void GetIntentData() {
        Intent intent = new Intent();
        setResult(1001, intent); // 返回码
    }

    public void Addfreightcompany() {
        // The request code 1000 is the one matched in onActivityResult.
        Intent intent = new Intent(this, ActivityFreightCompanyAdd.class);
        startActivityForResult(intent, 1000);
    }

    /**
     * Replaces listBarcode with one Barcode per non-empty line; "A", an empty line and "B" give
     * [A, B].
     */
    public void barcodeStr2List(String barcode) {
        listBarcode.clear();
        for (String s : barcode.split("\n")) {
            if (!"".equals(s))
                listBarcode.add(new Barcode(s));
        }
    }

    public void checkBarcode() {
        // Only a null selection stops the check; the placeholder item passes and its code is sent
        // as RouteID.
        if (spinner_route.getSelectedItem() == null) {
            errMsg = "线路不能为空!";
            myHandler.sendEmptyMessage(999);
            return;
        }
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/CheckBarcodeForShipping");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        // CheckType is 1 in barcode mode and 0 otherwise.
        if (group_type_shipping.getCheckedRadioButtonId() == R.id.rdo_type_awbno)
            pdest.addQueryStringParameter("CheckType", 1);
        else
            pdest.addQueryStringParameter("CheckType", 0);
        // Line breaks are stripped; the key listener has already turned them into commas.
        pdest.addQueryStringParameter("barcode", field_scantxt.getText().toString().replaceAll("\n", ""));
        pdest.addQueryStringParameter("RouteID", ((SpinnerItem) spinner_route.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    Log.i(DEBUG_TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // The data field is parsed into shippingCheckResponse and message 6
                        // decides whether to add it.
                        shippingCheckResponse = JSON.parseObject(data, ShippingCheckResponse.class);
                        myHandler.sendEmptyMessage(6);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Code -502 or 99999 means the login has timed out. -300 and any other
                        // code show the 990 dialog and play the failure sound.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(990);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }
                        // After a failure the search field is emptied for the next scan.
                        field_search.setText("");
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "checkBarcode:" + ex.getMessage();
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

    public void Save() {
        RequestParams pdest;
        // The endpoint follows the shipping-type radio group: AddByWarehouse in barcode mode, Add
        // otherwise.
        if (group_type_shipping.getCheckedRadioButtonId() == R.id.rdo_type_awbno)
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/AddByWarehouse");
        else
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        // DType is the text of the selected dispatch type; CheckData has already ensured a
        // selection exists.
        shippingAdd.setDType(spinner_dtype.getSelectedItem().toString());
        shippingAdd.setOrderNo(field_orderno.getText().toString());
        shippingAdd.setWeight(field_weight.getText().toString());
        shippingAdd.setVolume(field_volume.getText().toString());
        shippingAdd.setTotal(field_allmoney.getText().toString());
        shippingAdd.setInputType("PDA");
        // The freight company's code goes into No and its value into Company; the route's code and
        // value fill RouteID and RouteName.
        shippingAdd.setNo(((SpinnerItem) spinner_freightcompany.getSelectedItem()).getCode());
        shippingAdd.setCompany(((SpinnerItem) spinner_freightcompany.getSelectedItem()).getValue());

        shippingAdd.setRouteID(((SpinnerItem) spinner_route.getSelectedItem()).getCode());
        shippingAdd.setRouteName(((SpinnerItem) spinner_route.getSelectedItem()).getValue());
        shippingAdd.setFdest(field_fdest.getText().toString());
        // The receive company is optional; without a real selection both its name and code are
        // sent as empty strings.
        if (spinner_receivecompany.getSelectedItem() != null && !spinner_receivecompany.getSelectedItem().toString().equals("") && !spinner_receivecompany.getSelectedItem().toString().equals("请选择")) {
            shippingAdd.setReceiveCompanyCode(((SpinnerItem) spinner_receivecompany.getSelectedItem()).getCode());
            shippingAdd.setReceiveCompany(((SpinnerItem) spinner_receivecompany.getSelectedItem()).getValue());
        } else {
            shippingAdd.setReceiveCompany("");
            shippingAdd.setReceiveCompanyCode("");
        }
        myHandler.sendEmptyMessage(12);
        // The body is serialized after all setters run, so it carries the form values and every
        // detail accumulated by scanning.
        pdest.setBodyContent(JSON.toJSONString(shippingAdd));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);//设置连接超时时间，单位：豪秒
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    Log.i(DEBUG_TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // On success the fields and details are cleared before the success dialog
                        // and chenggong sound, so the next shipment starts empty.
                        clearData();
                        shippingAdd.getDetails().clear();
                        myHandler.sendEmptyMessage(2);
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(990);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }
                        // Failure codes route as in checkBarcode, and the search field is emptied.
                        field_search.setText("");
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //消息处理
    public final Handler myHandler = new Handler() {
        // The Handler is created with the activity, on the main thread, so these cases run there;
        // each case reads errMsg and errTitle as they stand when it is handled.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // Focus returns to the search field so the next scan goes there.
                    field_search.requestFocus();
                    new AlertDialog.Builder(ActivityShipppingAdd.this)
                            .setIcon(ActivityShipppingAdd.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 3:
                    clearData();
                    break;
                case 6://check后
                    // Every existing detail must have the same FDest as the new reply; a single
                    // mismatch shows 999, plays shibai and adds nothing. With details all at "X"
                    // and a reply for "Y", the list stays unchanged.
                    for (ShippingDetailAdd obj : shippingAdd.getDetails()) {
                        if (!obj.getFDest().equals(shippingCheckResponse.getFdest())) {
                            errTitle = "目的站不一致";
                            errMsg = "按标签发运的时候，一次只能发同一个目的站的运单!";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            return;
                        }
                    }
                    ShippingDetailAdd tmpDetailAdd = new ShippingDetailAdd();
                    // Only the first item fills fdest, weight and volume; later items do not
                    // change those fields.
                    if (shippingAdd.getDetails().size() == 0) {
                        field_fdest.setText(shippingCheckResponse.getFdest());
                        field_weight.setText(String.valueOf(shippingCheckResponse.getWeight()));
                        field_volume.setText(String.valueOf(shippingCheckResponse.getVolume()));
                    }
                    tmpDetailAdd.setFDep(shippingCheckResponse.getFcity());
                    tmpDetailAdd.setFDest(shippingCheckResponse.getFdest());
                    tmpDetailAdd.setArriveFdest(shippingCheckResponse.getZFdest());
                    tmpDetailAdd.setInputType("PDA");
                    // Barcode mode stores barcode and awbno; the other mode stores only uid.
                    if (group_type_shipping.getCheckedRadioButtonId() == R.id.rdo_type_awbno) {
                        tmpDetailAdd.setBarcode(shippingCheckResponse.getBarcode());
                        tmpDetailAdd.setAwbno(shippingCheckResponse.getAwbno());

                    } else {
                        tmpDetailAdd.setUid(shippingCheckResponse.getUid());
                    }
                    shippingAdd.getDetails().add(tmpDetailAdd);
                    // Both branches set pcs to the detail count; the uid branch first repeats the
                    // destination comparison over the list that now includes the new detail.
                    if (group_type_shipping.getCheckedRadioButtonId() == R.id.rdo_type_awbno) {
                        field_pcs.setText(String.valueOf(shippingAdd.getDetails().size()));
                    } else {
                        for (ShippingDetailAdd obj : shippingAdd.getDetails()) {
                            if (!obj.getFDest().equals(shippingCheckResponse.getFdest())) {
                                errTitle = "目的站不一致";
                                errMsg = "按标签发运的时候，一次只能发同一个目的站的运单!";
                                myHandler.sendEmptyMessage(999);
                                soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                                return;
                            }
                        }
                        field_pcs.setText(String.valueOf(shippingAdd.getDetails().size()));
                    }
                    // Message 7 redraws the code list after each addition.
                    myHandler.sendEmptyMessage(7);
                    break;
                case 7://显示barcode列表
                    // Redraws from the details, separated by line breaks: details A and B show as
                    // A, a line break, then B, using barcode or uid by the current mode.
                    field_barcodes.setText("");
                    for (int i = 0; i < shippingAdd.getDetails().size(); i++) {
                        ShippingDetailAdd obj = shippingAdd.getDetails().get(i);
                        if (i > 0)
                            field_barcodes.append("\n");
                        if (group_type_shipping.getCheckedRadioButtonId() == R.id.rdo_type_awbno)
                            field_barcodes.append(obj.getBarcode());
                        else
                            field_barcodes.append(obj.getUid());
                    }
                    break;
                // 991 reports cancelled requests with the cancellation message.
                case 991:
                    new AlertDialog.Builder(ActivityShipppingAdd.this)
                            .setIcon(ActivityShipppingAdd.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // 992 reports network errors from onError, with the method name prefixed to the
                // message.
                case 992:
                    new AlertDialog.Builder(ActivityShipppingAdd.this)
                            .setIcon(ActivityShipppingAdd.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // 993 reports exceptions thrown while handling a reply.
                case 993:
                    new AlertDialog.Builder(ActivityShipppingAdd.this)
                            .setIcon(ActivityShipppingAdd.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // 994 reports failure codes returned by the two list loads.
                case 994:
                    new AlertDialog.Builder(ActivityShipppingAdd.this)
                            .setIcon(ActivityShipppingAdd.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // 995 is the login timeout; confirming dismisses the dialog and opens login
                // through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityShipppingAdd.this)
                            .setIcon(ActivityShipppingAdd.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityShipppingAdd.this);

                                }
                            })
                            .create()
                            .show();
                    break;
                // 997 and 998 show errMsg as a short and a long toast.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // 999 is the general dialog; its title is errTitle.
                case 999:
                    new AlertDialog.Builder(ActivityShipppingAdd.this)
                            .setIcon(ActivityShipppingAdd.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errTitle)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 990:
                    // 990 plays shibai before showing the server's message for failed checks and
                    // saves.
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityShipppingAdd.this)
                            .setIcon(ActivityShipppingAdd.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
            }
        }
    };
}
