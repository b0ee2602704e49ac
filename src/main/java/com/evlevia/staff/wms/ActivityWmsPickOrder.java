/*
 * Shows a searchable list of pick orders, narrowed by date range, warehouse, status, a scanned
 * keyword and an assigned-to-me box, whose rows open a detail screen. Startup builds the sound
 * pool, views, list and spinners, then asks the server for the business and warehouse choices.
 * search posts the current filters as JSON and refills the list. Network callbacks report outcomes
 * to myHandler by message code after writing the text to show into the shared errMsg field, and
 * spinner choices are saved by position and restored when their lists arrive.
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

/**
 * The activity owns every filter widget, the result list and the message handler; as its own
 * View.OnClickListener it dispatches clicks by view id in onClick.
 */
public class ActivityWmsPickOrder extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WmsPickOrder";
    List<String> partCodeRules = new ArrayList<>();
    private LinearLayout Lay_number;
    CheckBox chk_myself;
    TextView txt_sdate, txt_edate;
    TextView textView_for_picker;
    Button btn_enter;
    RadioGroup group_status;
    /**
     * Its inner ListView shows listOrder; pulling is switched off in initListview, so it behaves
     * as a plain list.
     */
    private PullToRefreshListView mPullRefreshListView;
    EditText field_barcode;
    public String errMsg;
    JsonUtil jsonUtil;
    private Spinner spinner_bussiness, spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness, adapter_house;

    /**
     * After a successful load, index 0 of each spinner list holds the placeholder item with id -1,
     * followed by the server rows in reply order. Saved default positions index into these lists.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    /**
     * search clears and refills this same list and then notifies orderAdapter, which was built
     * over it in initListview.
     */
    private List<PickOrder> listOrder = new ArrayList<>();
    private PickOrderAdapter orderAdapter;
    SoundPool soundPool;
    /**
     * These hold the sample ids returned by soundPool.load and stay zero until initSoundPool runs.
     * myHandler plays voiceIdChongfusaomiao for message -300.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0, scancontainercode = 0;
    int voicebaofeijian = 0, voiceIdShibai = 0;
    /**
     * This is the working date for the picker, shared between listener_date_range, which seeds it
     * from the tapped text, and Datelistener, which overwrites it with the picked date using
     * DatePicker's zero-based month.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Setup order matters: views must exist before the spinner and list wiring uses them, and the
     * adapters must exist before the load callbacks post messages 18 and 15 that notify them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_pickorder);
        initSoundPool();
        // jsonUtil is created before loadBusiness and loadHouse because their callbacks use it to
        // read every reply.
        jsonUtil = new JsonUtil();
        initView();
        initListview();
        initViewSpinner();
        loadBusiness();
        loadHouse();
        // Focus starts in the barcode field so scanned input lands there, and its Enter key starts
        // a search.
        field_barcode.requestFocus();

    }

    /**
     * Builds one SoundPool for up to 15 simultaneous streams on the music stream type and loads
     * eleven clips at priority 1, keeping each returned id in its field. Loading runs
     * asynchronously and the completion listener does nothing.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes封装音频的各种属性
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());

        //创建对象
        soundPool = builder.build();
        //加载音频文件
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        // Each load call returns a new sample id right away, before the clip is ready; that id is
        // what myHandler later passes to play.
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
        //通过设置监听器监听音频是否加载完成
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the title, back button, enter button, date texts, status group and barcode field. The
     * title keeps its layout text and gets the current department name appended in parentheses.
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_enter = (Button) findViewById(R.id.btn_enter);
        // The enter button and a hardware or scanner Enter both end in search, so the two input
        // paths share one query.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the field has text, a synthetic Enter key-down is sent to it so the cleanup
                // in its key listener runs before search. When it is empty, search runs directly
                // with an empty keyword.
                if (!field_barcode.getText().toString().equals("")) {
                    field_barcode.requestFocus();
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                    //调用EditText的dispatchKeyEvent方法传入上述参数，模拟回车事件
                    field_barcode.dispatchKeyEvent(event);
                } else {
                    search();
                }

                // The soft keyboard is hidden after either path.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        chk_myself = (CheckBox) findViewById(R.id.chk_myself);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default window runs from yesterday to two days from now, written in the display
        // pattern that search and listener_date_range parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 2), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        group_status = (RadioGroup) findViewById(R.id.group_status);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down is handled; returning true consumes it, while the key-up
                // and other keys return false and keep their normal handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Scanner input is normalised before searching: newlines are stripped, then
                    // only the text before the first comma is kept. For example, "A1,3,B" with a
                    // trailing newline becomes "A1". Text without a comma stays whole, and empty
                    // text stays empty because split still yields one element.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    field_barcode.setText(field_barcode.getText().toString().split(",", -1)[0]);
                    search();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shared by both date texts, so the tapped view is remembered in textView_for_picker for
     * Datelistener to write back to.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            textView_for_picker = (TextView) v;

            // The tapped text is parsed with the display pattern once per field to seed year,
            // month and day before the dialog opens on that date.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            DatePickerDialog dialog = new DatePickerDialog(ActivityWmsPickOrder.this, Datelistener, year, month, day);
            dialog.show();
        }
    };

    /**
     * Receives the date chosen in the dialog opened by listener_date_range and writes it into the
     * view that opened it.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        // The picked values replace the shared year, month and day before the text is rewritten.
        public void onDateSet(DatePicker dp, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // The month is shown plus one because DatePicker counts months from zero; for example,
            // picking March gives monthOfYear 2 and shows 3. The year is written with all its
            // digits and no zero-padding is added.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Linear search that returns the index of the first element equal to str, or -1 if there is
     * none. For example, ["a","b","b"] with "b" gives 1. Elements must be non-null because equals
     * is called on each of them.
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
     * Binds orderAdapter over listOrder and makes each row open the detail screen for its order.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled, so the list changes only through search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        orderAdapter = new PickOrderAdapter(this, R.layout.wms_item_pickorder, listOrder);
        actualListView.setAdapter(orderAdapter);

        // Positions reported here count the header row the pull-to-refresh list places ahead of
        // the data, so position - 1 is the index into listOrder.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityWmsPickOrder.this, ActivityWmsPickOrderDetail.class);
                // The tapped order is serialised to a JSON string under the extra "json" and the
                // detail screen is started with request code 1.
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position - 1)));
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Binds both spinners to their lists through ArrayAdapters that render each SpinnerItem
     * through toString. A real choice is saved as the default for the next load. The touch and
     * focus listeners are empty, and returning false from onTouch leaves normal spinner touch
     * handling in place.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Blank entries and the placeholder label added at index 0 are not saved, so the
                // stored value is the position of a real row. Handler case 15 reapplies that
                // position to the reloaded list.
                if ((spinner_house.getSelectedItem() != null) && (!spinner_house.getSelectedItem().toString().equals("")) && (!spinner_house.getSelectedItem().toString().equals("请选择")))
                    SPUtil.saveConfig(getApplicationContext(), "Default_house", position, 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false lets the touch reach the spinner so it can still open.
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

        // The business spinner mirrors the house spinner, saving under its own key and being
        // restored by handler case 18.
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // As with the house spinner, only non-blank, non-placeholder picks are stored, by
                // position.
                if ((spinner_bussiness.getSelectedItem() != null) && (!spinner_bussiness.getSelectedItem().toString().equals("")) && (!spinner_bussiness.getSelectedItem().toString().equals("请选择")))
                    SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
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
     * GETs the businesses for the current department and user, rebuilds list_bussiness with the
     * placeholder first, and posts 18 so the handler refreshes the spinner and restores the saved
     * choice. Failures set errMsg and then post a code: 995 or 994 for a server-side error, 993
     * for a thrown exception, 992 for a transport error and 991 for a cancellation.
     */
    public void loadBusiness() {
        // The server base comes from stored settings, and every request carries the user token and
        // app version code as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting anything, so the spinner keeps
                    // its current entries and no dialog appears.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared only inside the success branch, so an error reply
                        // leaves the previous entries in place.
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs two fields as ID times ten plus IsUniqueCode;
                                // for example, ID 7 with IsUniqueCode 1 gives 71. A missing ID or
                                // IsUniqueCode unboxes null and throws, which the catch turns into
                                // message 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Posting 18 defers the adapter refresh and default selection to
                        // myHandler.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 posts 995, whose dialog leads to the login screen;
                        // every other server error posts 994.
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // An exception's message goes into errMsg for the 993 dialog, and that message
                    // may be null.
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
     * Follows the same request-and-report pattern as loadBusiness for the department's warehouses,
     * then posts 15 so the house spinner refreshes and its saved position is reapplied.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The placeholder goes in first, so the first warehouse from the server
                        // sits at index 1.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Unlike the business ids, ID is stored as it comes, next to
                                // HouseName and HouseCode.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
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
     * Posts the current filters as a JSON body to the pick-order page query and replaces listOrder
     * with the reply. Error reporting uses the same handler codes as loadBusiness.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/pickorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // A single fixed page is requested: page 1 with up to 100 rows.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        PickOrderQuery query = new PickOrderQuery();
        // The display dates are reparsed and widened to whole days, starting at 00:00:00 and
        // ending at 23:59:59, so a range whose start and end fall on the same day covers all of
        // that day.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The keyword is whatever the barcode field holds after cleanup, possibly empty.
        query.setKeyword(field_barcode.getText().toString());
        // The house filter is set only for a real warehouse; with the placeholder or a blank entry
        // selected, no house code is sent.
        if ((spinner_house.getSelectedItem() != null) && (!spinner_house.getSelectedItem().toString().equals("")) && (!spinner_house.getSelectedItem().toString().equals("请选择")))
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        // With the box checked, results are limited to orders assigned to the stored user id.
        if (chk_myself.isChecked())
            query.setAssignPerson(SPUtil.getUserId(this));

        // The first status button sends the two codes "0,1", the second sends "2", and any other
        // checked button, or none, sends an empty string.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatus("0,1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setStatus("2");
        } else {
            query.setStatus("");
        }
        // JSONArray.toJSONString serialises the query object's properties, and setAsJsonContent
        // sends them as a JSON body with the POST.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        final String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and the adapter notified before parsing, so if
                        // parsing throws the screen shows an empty list behind the 993 dialog.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        // Each element of the data array is mapped onto PickOrder by property name
                        // and appended in reply order.
                        List<PickOrder> tmpList = JSON.parseArray(data, PickOrder.class);
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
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
     * Created on the thread that builds the activity, so handleMessage runs there and may show
     * dialogs and update adapters. Callers set errMsg before sending a code, and errMsg is read
     * when the message is handled, so a later failure can overwrite it first.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the sample at full left and right volume, priority 1, no loop, at normal
                // rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;
                // Closing this success dialog also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWmsPickOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                            return;
                        }
                    }).create().show();
                    break;
                // Shows a short toast through messageBox.
                case 4:
                    messageBox("保存成功");
                    break;
                // errMsg serves as both the title and the body of this dialog.
                case 999:
                    new AlertDialog.Builder(ActivityWmsPickOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            return;
                        }
                    }).create().show();
                    break;
                // 997 and 998 show errMsg as a toast, short for 997 and long for 998.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Shows errMsg in a dialog titled with the code 990.
                case 990:

                    new AlertDialog.Builder(ActivityWmsPickOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            return;
                        }
                    }).create().show();
                    break;
                // Pressing the button dismisses the dialog and hands over to
                // PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityWmsPickOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // 跳转
                            PopupUtil.jumpLoginActivity(ActivityWmsPickOrder.this);
                            return;
                        }
                    }).create().show();
                    break;
                // Shown for exceptions thrown while handling a reply; it uses the same title and
                // layout as 994.
                case 993:
                    new AlertDialog.Builder(ActivityWmsPickOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            return;
                        }
                    }).create().show();
                    break;
                // Shown for server replies that report failure with any code other than 99999.
                case 994:
                    new AlertDialog.Builder(ActivityWmsPickOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            return;
                        }
                    }).create().show();
                    break;
                // A cancellation shows two dialogs, 991 and then 992 on top of it, each dismissed
                // separately.
                case 991:
                    new AlertDialog.Builder(ActivityWmsPickOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            return;
                        }
                    }).create().show();
                    // falls through: a 991 also shows the 992 dialog
                case 992:
                    new AlertDialog.Builder(ActivityWmsPickOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            return;
                        }
                    }).create().show();
                    break;
                // Refreshes the business spinner, then restores the saved position only if one was
                // stored (the default is -1) and it still fits the reloaded list. For example, a
                // saved 3 with three entries is skipped because indices stop at 2.
                case 18: // business
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if ((Default_bussiness > -1) && (list_bussiness.size() > Default_bussiness))
                        spinner_bussiness.setSelection(Default_bussiness);
                    break;
                // Codes 10 and 15 share this branch. The saved house position defaults to 0, so
                // without a stored choice the placeholder stays selected.
                case 10:
                case 15: // house
                    adapter_house.notifyDataSetChanged();
                    // The size check skips a stored position past the end of the reloaded list;
                    // for example, a saved 4 with four entries leaves the selection unchanged.
                    int Default_house = SPUtil.readInt(getApplicationContext(), "Default_house", 0);
                    if (list_house.size() > 0 && list_house.size() > Default_house)
                        spinner_house.setSelection(Default_house);

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns true unconditionally.
     */
    public boolean validate() {
        return true;
    }

    /**
     * Results from the detail screen started with request code 1 are passed to the superclass
     * only.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Error dialog whose button dismisses it and then finishes the activity. The given text gets a
     * fixed suffix appended before display.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this).setIcon(
                getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).create().show();
    }

    /**
     * Shows the text as a short toast through the application context, so it does not depend on
     * this activity's window.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches by view id; btn_search is the only id handled, and it starts search, while other
     * ids do nothing.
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
}
