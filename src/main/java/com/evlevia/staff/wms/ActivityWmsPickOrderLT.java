/*
 * Lists pick orders from the server and filters them by a creation-date range, warehouse, typed or
 * scanned keyword, an "assigned to me" check box and a status radio group. onCreate sets up
 * sounds, views, the order list and both spinners, then starts two asynchronous GET requests that
 * fill the business and warehouse spinners. search() posts a JSON query and refills listOrder,
 * which PickOrderAdapter shows; tapping a row opens ActivityWmsPickOrderLTDetail with that order
 * serialized as JSON. Network callbacks share state with myHandler through errMsg and message
 * codes: each callback sets errMsg first and then sends a code, and the handler turns the code
 * into a dialog, toast, sound or spinner update.
 */
package com.evlevia.staff.wms;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.evlevia.staff.wms.adapter.PickOrderAdapter;
import com.evlevia.staff.wms.model.PickOrder;
import com.evlevia.staff.wms.model.PickOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//仓储=》单据流通=》捡货单
public class ActivityWmsPickOrderLT extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WmsPickOrder";
    List<String> partCodeRules = new ArrayList<>();
    private LinearLayout Lay_number;
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list of adapter_house; loadHouse clears and refills it in place, so the adapter only
     * needs notifyDataSetChanged. Index 0 is always the "请选择" placeholder once loaded, so real
     * warehouses start at index 1.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    /**
     * Backing list of adapter_bussiness, refilled in place by loadBusiness with the same
     * placeholder at index 0.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private PullToRefreshListView mPullRefreshListView;
    private PickOrderAdapter orderAdapter;
    /**
     * Shared by orderAdapter and search(); search mutates this same instance, so it must never be
     * reassigned or the adapter would keep showing the old list.
     */
    private List<PickOrder> listOrder = new ArrayList<>();
    Button btn_enter;
    EditText field_barcode;
    TextView txt_sdate;
    TextView txt_edate;
    /**
     * The date TextView that the open DatePickerDialog writes back to; listener_date_range sets it
     * just before showing the dialog, so one Datelistener serves both the start and end date.
     */
    TextView textView_for_picker;
    /**
     * Picker state shared by listener_date_range and Datelistener; month is zero-based as
     * DatePicker reports it, and updateDate adds one when writing the label.
     */
    private int year;
    private int month;
    private int day;
    CheckBox chk_myself;
    RadioGroup group_status;
    JsonUtil jsonUtil;
    /**
     * Message text for myHandler; every failure path assigns it before sending its code, because
     * the handler reads it when the message is processed, not when it is sent.
     */
    public String errMsg;
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they are 0 until initSoundPool runs,
     * and a loaded id only plays once its asynchronous load has finished.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode=0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_pickorder_lt);

        // The sound pool is built first so that myHandler's -300 case always finds soundPool set.
        initSoundPool();
        jsonUtil = new JsonUtil();
        // The views, list and spinners must exist before loadBusiness and loadHouse, because their
        // replies reach myHandler cases 15 and 18, which touch the spinner adapters and call
        // setSelection.
        initView();
        initListview();
        initViewSpinner();
        loadBusiness();
        loadHouse();
        field_barcode.requestFocus();
    }

    /**
     * Builds one SoundPool that allows up to 15 simultaneous streams on the music stream type,
     * then queues every raw clip for loading with priority 1. The load calls return at once and
     * decode in the background; the load-complete listener does nothing, so no code waits for
     * loading to finish.
     */
    public void initSoundPool() {

        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        final AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode=soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian=soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai=soundPool.load(this, R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    public void initView() {
        TextView activity_title = findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title from the layout, so a
        // title T becomes T(department name).
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_enter = findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With text in the field, an Enter press is sent to it so the key listener below
                // trims the text and then searches. With an empty field, search() runs directly
                // with an empty keyword, which lists orders by the other filters only.
                if (!field_barcode.getText().toString().equals("")) {
                    field_barcode.requestFocus();
                    // Only ACTION_DOWN is sent, which is the one action the key listener reacts
                    // to, so search runs exactly once per button press.
                    KeyEvent myEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                    field_barcode.dispatchKeyEvent(myEvent);
                } else {
                    search();
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        chk_myself = findViewById(R.id.chk_myself);

        txt_sdate = findViewById(R.id.txt_sdate);
        txt_edate = findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to yesterday and the end date to two days ahead, both in the
        // "yy年MM月dd日" pattern that search() and listener_date_range parse back. The default window
        // therefore runs from yesterday 00:00:00 to the day after tomorrow 23:59:59.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 2), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        group_status = (RadioGroup) findViewById(R.id.group_status);

        field_barcode = findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search; every other key and the
                // key-up event return false so normal editing still works.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String str = field_barcode.getText().toString();
                    // Newlines are removed first so that a scan ending in a line break leaves
                    // single-line text.
                    str = str.replaceAll("\n", "");
                    field_barcode.setText(str);
                    str = field_barcode.getText().toString();
                    // Only the part before the first comma is kept: "ABC,12,X" becomes "ABC", text
                    // without a comma is unchanged, and an empty field stays empty because the
                    // limit of -1 still yields one element.
                    str = str.split(",", -1)[0];
                    field_barcode.setText(str);
                    search();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning true consumes the Enter key, so the field does not also get a line
                    // break or move focus.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Linear search that returns the index of the first element equal to value, or -1 when none
     * matches or the list is empty. A null value gives -1, but a null element in the list throws
     * NullPointerException when equals is called on it.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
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

    private void initListview() {
        mPullRefreshListView =  findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the list is refreshed only through search().
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        final ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new PickOrderAdapter(this, R.layout.wms_item_pickorder, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityWmsPickOrderLT.this, ActivityWmsPickOrderLTDetail.class);
                // The click position is one higher than the list index, so position 1 maps to
                // listOrder index 0. The chosen order is handed over as a JSON string under the
                // "json" extra.
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position - 1)));
                // Request code 1; onActivityResult only calls super, so returning from the detail
                // screen does not run search again.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Both spinners are bound to list_house and list_bussiness, which start empty and are filled
     * later by the loaders; they show nothing until myHandler gets codes 15 and 18.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The placeholder and empty entries are never saved. A real choice saves its
                // position index, not its code, under "Default_house"; handler case 15 restores it
                // by index, so the restored choice depends on the server returning warehouses in
                // the same order.
                if (spinner_house.getSelectedItem() != null
                        && !spinner_house.getSelectedItem().toString().equals("")
                        && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                    SPUtil.saveConfig(getApplicationContext(),
                            "Default_house",
                            position,
                            1,
                            true);

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false lets the spinner handle the touch itself and open its drop-down
                // as usual.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }

        });

        // 绑定 Adapter到控件
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Same rule as the warehouse spinner: only real entries are saved, by position,
                // under "Default_bussiness", which handler case 18 reads back.
                if (spinner_bussiness.getSelectedItem() != null
                        && !spinner_bussiness.getSelectedItem().toString().equals("")
                        && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    SPUtil.saveConfig(getApplicationContext(),
                            "Default_bussiness",
                            position,
                            1,
                            true);
                }
            }

            @Override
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
     * Sends a GET for the businesses of the current department and user, with the stored token and
     * app version as headers and a 60-second connect timeout. The reply rebuilds list_bussiness
     * and sends code 18; failures set errMsg and send 991 to 995.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWmsPickOrderLT.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWmsPickOrderLT.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply returns silently: no message is sent and the spinner
                    // keeps its previous contents.
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        // The placeholder goes in before the server items, which shifts every real
                        // business to index 1 and up; the saved positions depend on this offset.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The spinner id packs two fields: ID times 10 plus IsUniqueCode,
                                // so ID 7 with IsUniqueCode 1 gives 71. It decodes cleanly only
                                // while IsUniqueCode stays within 0 to 9. A missing field makes
                                // getInteger return null, which throws on unboxing and reaches the
                                // catch as code 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"),
                                        job.getString("BusinessName"),
                                        job.getString("BusinessID")));
                            }
                        }

                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" goes to the 995 login-timeout dialog, which leads to
                        // the login screen; any other server error goes to the general 994 dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {
                    // Parse or unboxing failures become code 993 with the exception message, shown
                    // in the same dialog as 994.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the 992 dialog shows which request failed.
                errMsg = "loadBusiness:" + ex.getMessage();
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
     * Sends a GET for the warehouses of the current department. On success it rebuilds list_house
     * and sends code 15; failures follow the same error codes as loadBusiness.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWmsPickOrderLT.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWmsPickOrderLT.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each warehouse keeps its HouseCode as the item code; search()
                                // sends that code as the warehouse filter.
                                list_house.add(new SpinnerItem(job.getInteger("ID"),
                                        job.getString("HouseName"),
                                        job.getString("HouseCode")));
                            }
                        }

                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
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
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Posts one query for the first page of at most 100 pick orders; there is no paging, so later
     * matches are not fetched. The JSON body is built from the current filter widgets each time
     * search() is called.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/pickorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWmsPickOrderLT.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWmsPickOrderLT.this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        PickOrderQuery query = new PickOrderQuery();

        // Each date label is parsed with the display pattern and reformatted as the start or end
        // of that day, so the range includes both whole boundary days. The output keeps the
        // two-digit year of the "yy" pattern.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setKeyword(field_barcode.getText().toString());
        // The warehouse filter is added only for a real selection. The business spinner is never
        // read here, so it has no effect on the query.
        if (spinner_house.getSelectedItem() != null
                && !spinner_house.getSelectedItem().toString().equals("")
                && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        if (chk_myself.isChecked()) {
            query.setAssignPerson(SPUtil.getUserId(ActivityWmsPickOrderLT.this));
        }

        // The first radio button sends status "0,1", the second sends "2", and anything else sends
        // an empty status string.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatus("0,1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setStatus("2");
        } else {
            query.setStatus("");
        }

        // JSONArray inherits fastjson's static toJSONString, so the query object is serialized as
        // a JSON object, not an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is emptied and the adapter told before parsing; if parsing or
                        // addAll throws, the catch reports 993 and the list stays empty instead of
                        // showing stale orders.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<PickOrder> tmpList = JSON.parseArray(data, PickOrder.class);
                        listOrder.addAll(tmpList);
                        // A successful search updates the adapter here directly and sends no
                        // handler message.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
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
                errMsg = "search:" + ex.getMessage();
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
     * Returns true for any input and has no checks.
     */
    public boolean validate() {

        return true;
    }

    /**
     * Receives the picked date, copies it into year, month and day, and writes it into whichever
     * label listener_date_range chose.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        /* 更新日期*/
        private void updateDate() {
            // Writes a full year and unpadded month and day, for example monthOfYear 0 becomes
            // "1月". This differs in width from the "yy年MM月dd日" defaults, and search() parses it
            // with that same pattern.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };


    /**
     * Shared by both date labels: it records the tapped label as the write-back target, then
     * parses its text to open the picker at the date it currently shows.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            new DatePickerDialog(ActivityWmsPickOrderLT.this,

                    Datelistener,

                    year, month, day).show();

        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Error dialog whose OK button also closes the activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityWmsPickOrderLT.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityWmsPickOrderLT.this.finish();
                    }
                })
                .create()
                .show();
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it runs
     * on the main thread's looper. UI work from network callbacks goes through here. Codes: -300
     * plays a sound, 1 and 4 report a save, 10 and 15 refresh warehouses, 18 refreshes businesses,
     * and 990 to 999 show errors with errMsg.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case -300: {
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                }
                case 1:
                    // A success dialog whose OK button closes the activity.
                    new AlertDialog.Builder(ActivityWmsPickOrderLT.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功" + "，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWmsPickOrderLT.this.finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                case 15: {
                    adapter_house.notifyDataSetChanged();
                    // With nothing saved, the default 0 selects the placeholder. The size check
                    // skips a saved index past the end, so a saved 3 with only 3 entries (indexes
                    // 0 to 2) leaves the selection alone.
                    int Default_house = SPUtil.readInt(getApplicationContext(), "Default_house", 0);
                    if (list_house.size() > 0 && list_house.size() > Default_house) {
                        spinner_house.setSelection(Default_house);
                    }
                }
                break;
                case 18: {
                    adapter_bussiness.notifyDataSetChanged();
                    // The default -1 means nothing is selected programmatically until the user has
                    // once chosen a real business.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                }
                break;

                case 990:
                    new AlertDialog.Builder(ActivityWmsPickOrderLT.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 991:
                    // The dialog shows errMsg as set by onCancelled.
                    new AlertDialog.Builder(ActivityWmsPickOrderLT.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    // falls through: the 992 dialog is shown as well
                case 992:
                    new AlertDialog.Builder(ActivityWmsPickOrderLT.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 993:
                // Exceptions (993) and server-side failures (994) share one dialog titled as a
                // data-fetch failure.
                case 994:
                    new AlertDialog.Builder(ActivityWmsPickOrderLT.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 995:
                    //登陆超时
                    new AlertDialog.Builder(ActivityWmsPickOrderLT.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    // After the dialog is dismissed, PopupUtil sends the user to
                                    // the login screen.
                                    PopupUtil.jumpLoginActivity(ActivityWmsPickOrderLT.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                case 997:
                    // 997 and 998 show errMsg as a toast, short and long respectively.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg is used as both the title and the message of this dialog.
                    new AlertDialog.Builder(ActivityWmsPickOrderLT.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Dispatches by view id: R.id.btn_search runs search(), and every other id is ignored.
        switch (v.getId()) {
            case R.id.btn_search: {
                search();
                break;
            }

            default:
                break;
        }
    }

}
