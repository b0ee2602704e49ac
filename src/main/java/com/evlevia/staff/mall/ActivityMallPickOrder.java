/*
 * Lists mall pick orders for the current department and lets staff filter them by date range,
 * warehouse, assignment to themselves, status and a barcode keyword. onCreate builds the views,
 * then fires two GET requests that fill the warehouse and business spinners; search posts a query
 * built from the current widget values and refills the order list in place. Network callbacks
 * report outcomes by storing text in errMsg and sending a numeric code to myHandler, which
 * refreshes spinners or shows toasts and dialogs on the UI thread. Tapping an order opens a detail
 * screen with the order serialized as JSON, and both the Enter key in the barcode field and the
 * search button run search.
 */
package com.evlevia.staff.mall;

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
import com.evlevia.staff.mall.adapter.PickOrderAdapter;
import com.evlevia.staff.mall.model.PickOrder;
import com.evlevia.staff.mall.model.PickOrderQuery;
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
 * Implements View.OnClickListener only for the search button; the back button, list, spinners,
 * barcode field and date fields each get their own listener.
 */
public class ActivityMallPickOrder extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "MallPickOrder";
    List<String> partCodeRules = new ArrayList<>();
    private LinearLayout Lay_number;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list for adapter_house; loadHouse clears and refills it in place, so the adapter
     * keeps the same reference. After a successful load, index 0 is the placeholder item with id
     * -1 and an empty code.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list for adapter_bussiness, rebuilt by loadBusiness; each real item's id packs the
     * business ID and its unique-code flag, and index 0 is the placeholder.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private Spinner spinner_house, spinner_bussiness;
    Button btn_search;
    CheckBox chk_myself;

    TextView txt_sdate, txt_edate;
    RadioGroup group_status;
    EditText field_barcode;

    private PickOrderAdapter orderAdapter;
    /**
     * Shared with orderAdapter, so it must be cleared and refilled rather than reassigned; the
     * item click handler reads it by list position.
     */
    private List<PickOrder> listOrder = new ArrayList<>();
    private PullToRefreshListView mPullRefreshListView;


    /**
     * Sample IDs returned by soundPool.load in initSoundPool; each stays 0 until that runs, and
     * myHandler plays voiceIdChongfusaomiao for message -300.
     */
    int voiceIdChenggong =0;
    int voiceIdChongfusaomiao =0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai =0;
    int voiceIdyisaomiao =0;
    int voiceIdBeep =0;
    int voiceIdDing =0;
    int voiceIdDing2 =0;
    int scancontainercode =0;
    int voicebaofeijian =0;
    int voiceIdShibai =0;


    JsonUtil jsonUtil;
    /**
     * Written by the request callbacks just before they send an error code to myHandler, which
     * reads it when building the toast or dialog; it is one shared field, so if two requests fail
     * before the handler runs, both dialogs can show the later text.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_pickorder);
        initSoundPool();
        // Created before loadBusiness and loadHouse, whose callbacks use it to check and unwrap
        // each response.
        jsonUtil = new JsonUtil();
        // initView runs before the two loads because their handler messages 15 and 18 call
        // notifyDataSetChanged on adapters that initViewSpinner creates.
        initView();
        loadBusiness();
        loadHouse();
        // Focus goes to the barcode field so typed input and its Enter key reach the key listener
        // set in initView.
        field_barcode.requestFocus();
    }


    /**
     * Created in initSoundPool during onCreate and played from by myHandler.
     */
    SoundPool soundPool;

    /**
     * Builds one SoundPool allowing up to 15 simultaneous streams, then loads each raw clip at
     * priority 1 and keeps the returned sample IDs in the voice fields; load returns an ID at once
     * while decoding continues in the background.
     */
    public void initSoundPool(){


        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();

        // Legacy stream type STREAM_MUSIC makes these sounds follow the media volume.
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

        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);

        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);

        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {

            }
        });
    }

    /**
     * Looks up each widget, sets the title and default dates, wires listeners, and finally builds
     * the list and spinners; listener_date_range is a field initializer, so it already exists when
     * it is attached here.
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the layout's title text, so title
        // T and department D give "T(D)".
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext ()) + ")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityMallPickOrder.this.finish();
            }
        });

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        chk_myself = (CheckBox) findViewById(R.id.chk_myself);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Default search window runs from three days before today to two days after, in the
        // two-digit-year pattern; if today is the 10th, the fields show the 7th and the 12th.
        // search parses this text back with the same pattern.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -3), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 2), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        group_status = (RadioGroup)findViewById(R.id.group_status);
        field_barcode = (EditText) findViewById(R.id.field_barcode);

        field_barcode.setOnKeyListener(new EditText.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter, so the matching key-up and all other keys
                // fall through to default handling.
                if (keyCode ==KeyEvent.KEYCODE_ENTER &&event.getAction()==KeyEvent.ACTION_DOWN){
                    // An empty field returns false, leaving Enter unhandled and sending no
                    // request.
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }

                    InputMethodManager  imm = (InputMethodManager)getSystemService (INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard attached to this field's window.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0)  ;
                    // 去掉换行，只保留逗号前的第一段条码
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    // For input "A1,B2" the field becomes "A1"; index 0 exists even without a
                    // comma, so text with no comma stays as it is.
                    field_barcode.setText(field_barcode.getText().toString().split(",", -1)[0]);
                    search();
                    // Returning true consumes the key-down so the field does not also treat Enter
                    // as an edit.
                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan returning the index of the first element equal to value, or -1 when none matches
     * or the list is empty; it calls equals on each element, so a null element throws
     * NullPointerException.
     */
    public int getArrayPostion(List<java.lang.String> list, String value) {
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


    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off the pull gestures; the list changes only when search runs.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter holds listOrder itself, so search updates it through notifyDataSetChanged
        // instead of creating a new adapter.
        orderAdapter = new PickOrderAdapter(this, R.layout.mall_item_pickorder, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表含刷新头，位置需减一
                Intent intent = new Intent();
                intent.setClass(ActivityMallPickOrder.this, ActivityMallPickOrderDetail.class);
                // The whole order goes to the detail screen as a fastjson string, plus its house
                // code as a separate extra; with the header offset, tapping position 1 opens
                // listOrder.get(0).
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position - 1)));
                intent.putExtra("HouseCode", listOrder.get(position - 1).getHouseCode());
                // Request code 1; onActivityResult only calls super, so returning from the detail
                // screen does not run search again.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner() {
        // 下拉框，仓库选择
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // The adapter shows each SpinnerItem's toString, using the custom layout when closed and
        // the platform dropdown layout when open; it holds list_house, which loadHouse fills
        // later.
        adapter_house = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_house);
        adapter_house
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
                // Returns early on a null selection, empty text or the placeholder; a real
                // warehouse choice has no immediate effect and is read only when search builds its
                // query.
                if (spinner_house.getSelectedItem() == null
                        || spinner_house.getSelectedItem().toString()
                        .equals("")) {
                    return;
                }
                if (spinner_house.getSelectedItem().toString()
                        .equals("请选择")) {
                    return;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });



        // 下拉框，业务选择
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // Same setup as the warehouse spinner over list_bussiness; its selection may be preset
        // from a saved index when message 18 arrives.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }


    /**
     * GETs the businesses for the current department and user, sending the stored token and app
     * version code as headers. On success it rebuilds list_bussiness with the placeholder first
     * and sends 18; a failure reply sends 995 when the error code is "99999" and 994 otherwise, a
     * parse exception sends 993, a transport error 992 and a cancellation 991, each after setting
     * errMsg.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext ()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        // Connect timeout of 60000 ms, one minute.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    // A null or empty body ends the callback with no list change and no message,
                    // so the spinner keeps its previous items.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        // The placeholder takes index 0, so a saved Default_bussiness index of 1
                        // selects the first real business.
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // ID 与唯一码标志合并为一个整数：ID * 10 + IsUniqueCode
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        // The list has already changed here, but the adapter is notified only when
                        // myHandler handles 18.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix lets the 992 dialog show which request failed.
                errMsg = "loadBusiness:" + ex.getMessage();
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


    /**
     * Same request and error flow as loadBusiness, but for the warehouses of the current
     * department only; success refills list_house with the placeholder plus one item per warehouse
     * and sends message 15.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext ()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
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
                        list_house.add(new SpinnerItem(-1,"请选择",""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id is the warehouse ID, and HouseCode becomes the
                                // item's code, which search sends as the house filter.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"),job.getString("HouseCode")));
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
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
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


    /**
     * Builds a PickOrderQuery from the current widget state and POSTs it as a JSON body, with
     * paging in the query string; only page 1 with up to 100 rows is requested, so rows beyond the
     * first 100 are not fetched. Errors use the same message codes as the load methods.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext ()) + "mall/pickorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        PickOrderQuery query = new PickOrderQuery();
        // Dates are parsed from the display text and widened to whole days: a start field of
        // "24年03月05日" becomes "24-03-05 00:00:00", and an end field on the same day becomes
        // "24-03-05 23:59:59".
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The barcode text, already cut to its first comma segment when Enter triggered the
        // search, is sent as a free keyword.
        query.setKeyword(field_barcode.getText().toString());

        // The warehouse filter is set only for a real selection; with nothing, empty text or the
        // placeholder chosen, the query carries no house code.
        if (spinner_house.getSelectedItem() != null
                && !spinner_house.getSelectedItem().toString()
                .equals("")
                && !spinner_house.getSelectedItem().toString()
                .equals("请选择")) {
            query.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }

        if(chk_myself.isChecked()){
            // A checked box restricts results to orders assigned to the logged-in user's ID.
            query.setAssignPerson(SPUtil.getUserId(this));
        }

        // The three status buttons map to "0", "1" and "2"; any other checked button, or none
        // (checked id -1), sends an empty status.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatus("0");
        }
        else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setStatus("1");
        }
        else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setStatus("2");
        }else {
            query.setStatus("");
        }

        // toJSONString is fastjson's static serializer reached through JSONArray; setAsJsonContent
        // sends the body with a JSON content type.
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
                        // The list is cleared and the adapter notified before parsing, so if
                        // parsing throws, the list stays empty under the 993 dialog instead of
                        // showing stale rows.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        // Unlike the load methods, this updates the list directly inside onSuccess
                        // instead of going through myHandler.
                        List<PickOrder> tmpList = JSON.parseArray(data, PickOrder.class);
                        listOrder.addAll(tmpList);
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
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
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

    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //点击弹出日期选择
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shared by both date fields: the clicked view is remembered in textView_for_picker so
            // Datelistener writes the chosen date back to that same field.
            textView_for_picker = (TextView) v;

            // The field's current text is parsed once for each part to open the dialog on the date
            // already shown.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            //设置时间监听
            new DatePickerDialog(ActivityMallPickOrder.this, Datelistener, year, month, day).show();

        }
    };
    //当前选择的日期
    private int year;
    private int month;
    private int day;

    /**
     * Set on each date-field click and read by updateDate; the dialog opens only from such a
     * click, so it is set before any date arrives.
     */
    TextView textView_for_picker;

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        /**params：view：该事件关联的组件
         * params：myyear：当前选择的年
         * params：monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            //修改year、month、day的变量值
            year = myyear;
            // monthOfYear is zero-based as DatePicker delivers it, and updateDate adds 1 when
            // writing, so picking March stores 2 and writes 3.
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();

        }

        //选择日期后，更新日期显示
        private void updateDate() {
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Shows a modal error dialog with the return prompt appended to the message; pressing its
     * button dismisses it and finishes the activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityMallPickOrder.this.finish();
                    }
                })
                .create().show();
    }

    /**
     * Short toast on the application context, so it is not tied to this activity's window.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created as a field while the activity is constructed on the main thread, so the no-argument
     * Handler binds to the main looper and every case runs on the UI thread, where adapters and
     * dialogs may be touched.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:// 重复扫描提示音
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Case 1 shows a save-success dialog whose button also finishes the activity; case
                // 4 is the toast form.
                case 1:
                    new AlertDialog.Builder(ActivityMallPickOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityMallPickOrder.this.finish();
                                }
                            })
                            .create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Code 10 falls through to 15 and is handled the same way.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // Size 2 means the placeholder plus exactly one warehouse, so that warehouse
                    // is selected automatically; with more, the placeholder stays selected until
                    // the user picks one.
                    if(list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();

                    // Default_bussiness is a saved spinner index, not a business id; -1, the value
                    // when unset, and any index at or beyond the list size are ignored, so with
                    // the placeholder and three businesses only indexes 0 to 3 apply.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if(Default_bussiness > -1) {
                        if (list_bussiness.size() > Default_bussiness) {
                            spinner_bussiness.setSelection(Default_bussiness);
                        }
                    }
                    break;
                // 997 and 998 differ only in toast duration.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityMallPickOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Codes 990 to 994 show errMsg in a dialog whose button only dismisses it, leaving
                // this screen open.
                case 991:
                    new AlertDialog.Builder(ActivityMallPickOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityMallPickOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityMallPickOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityMallPickOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Sent when a reply's error code is "99999"; the button dismisses the dialog and
                // calls PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityMallPickOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityMallPickOrder.this);
                                }
                            })
                            .create().show();
                    break;
                // Uses errMsg as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityMallPickOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onClick(View v) {
        Intent new_intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            default:
                break;
        }
    }

}
