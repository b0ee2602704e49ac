/*
 * Lists warehouse handover records for the current department, lets the user filter them and opens
 * detail or creation screens. onCreate builds the sound pool, the views and the two filter
 * spinners, then starts requests that fill the business and warehouse lists. search() posts the
 * dates, spinner selections, status radio choice and the handover number typed or scanned into
 * field_barcode, then replaces the rows behind the list adapter. The network callbacks report back
 * through myHandler with integer message codes, and they leave any error text in the shared errMsg
 * field for the handler to show. Returning from a child screen with result code 1 runs the search
 * again.
 */
package com.evlevia.staff.parts2;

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
import com.evlevia.staff.parts2.adapter.HandoverAdapter;
import com.evlevia.staff.parts2.model.HandoverQuery;
import com.evlevia.staff.parts2.model.WHHandover;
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
 * Registered as the click listener for btn_new and btn_search, so both buttons are routed through
 * onClick at the bottom of the class.
 */
public class ActivityPartsHandover extends AppCompatActivity implements
        View.OnClickListener {

    private static final String TAG = "WHOutOrder";
    TextView textView_for_picker;
    TextView txt_sdate;
    TextView txt_edate;
    Button btn_search;
    private int year;
    private int month;
    private int day;
    /**
     * Holds the error or prompt text for the next myHandler message; it is read only when the
     * message is handled, so it contains whatever the most recent callback or check stored.
     */
    public String errMsg;
    List<String> partCodeRules = new ArrayList<>();
    private Spinner spinner_house;
    /**
     * Wraps list_house; the spinner only shows changes to that list after notifyDataSetChanged is
     * called in handler case 15.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Filled by loadHouse with a placeholder item with id -1 in position 0, followed by one
     * SpinnerItem per warehouse.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();

    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Filled by loadBusiness, again with the id -1 placeholder first; its size decides whether the
     * saved default index can be applied.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();

    private PullToRefreshListView mPullRefreshListView;
    /**
     * The same list instance is given to HandoverAdapter, so search must change it in place and
     * then notify the adapter instead of assigning a new list.
     */
    private List<WHHandover> listOrder = new ArrayList<>();
    private HandoverAdapter orderAdapter;

    JsonUtil jsonUtil;

    RadioGroup group_status;
    EditText field_barcode;

    SoundPool soundPool;
    /**
     * Each field holds the sample ID returned by SoundPool.load; 0 means the sound has not been
     * loaded yet.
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

    private LinearLayout Lay_number;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first so the content view exists before any findViewById call in initView.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.w_activity_handover);

        // Creates the pool before any handler message can try to play a sound, for example case
        // -300.
        initSoundPool();
        // Must be set before loadBusiness and loadHouse start, because their callbacks call
        // jsonUtil to read the response.
        jsonUtil = new JsonUtil();

        // Builds the adapters that the load callbacks later refresh, so it must run before the two
        // requests are started.
        initView();

        loadBusiness();
        loadHouse();
    }

    public void initSoundPool() {

        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 sounds to play at the same time.
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Routes the playback through the legacy music stream, so the media volume controls how
        // loud it is.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();

        // Each load starts asynchronously with priority 1; the sample may not be ready to play
        // until loading finishes.
        voiceIdChenggong = soundPool.load(ActivityPartsHandover.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(ActivityPartsHandover.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(ActivityPartsHandover.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(ActivityPartsHandover.this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(ActivityPartsHandover.this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(ActivityPartsHandover.this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(ActivityPartsHandover.this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(ActivityPartsHandover.this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(ActivityPartsHandover.this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(ActivityPartsHandover.this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(ActivityPartsHandover.this, R.raw.shibai, 1);
        // The completion listener is empty, so nothing waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Button btn_new = (Button) findViewById(R.id.btn_new);
        // The activity itself handles this button; see the R.id.btn_new case in onClick.
        btn_new.setOnClickListener(ActivityPartsHandover.this);

        group_status = (RadioGroup) findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to yesterday and the end date to seven days from now, both
        // written in the same two-digit-year pattern that search and the date picker parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Reacts only to the ACTION_DOWN of Enter, so the matching key-up does not start a
                // second search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field leaves the key unconsumed, so no request is sent.
                    if ("".equals(field_barcode.getText().toString())) return false;
                    // Strips newline characters so the handover number sent by search contains
                    // only the scanned or typed text.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    search();
                    return true;// consume the enter key
                }
                return false;
            }
        });

        // Builds the list before the spinners; the click handlers and callbacks that follow use
        // both.
        initListview();

        initViewSpinner();
    }

    /**
     * Linear search that returns the index of the first element equal to str, or -1 when none
     * matches; for example ["A","B","A"] with "A" gives 0. A null element in the list throws a
     * NullPointerException.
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

    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off pull gestures, so the list is only refreshed by search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is stored in orderAdapter so search can notify it after replacing the rows
        // in listOrder.
        actualListView.setAdapter(orderAdapter = new HandoverAdapter(this, R.layout.w_item_handover, listOrder));

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // The pull-to-refresh header counts as the first row, so subtract one to get the list index.
                Intent intent = new Intent();
                intent.setClass(ActivityPartsHandover.this, ActivityPartsHandoverDetail.class);
                // The selected WHHandover is serialized with fastjson and passed under the extra
                // key "json"; request code 1 ties the result back to onActivityResult.
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position - 1)));

                startActivityForResult(intent, 1);
            }
        });

    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // Both spinners use cust_simple_spinner_item for the closed view and the platform dropdown
        // layout for the open list.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);

        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both branches of this selection check are empty, so choosing a warehouse has no
                // effect until search or btn_new reads the selection.
                if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("")) {
                } else {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning false leaves the touch to the spinner's default handling, so the dropdown
        // still opens.
        spinner_house.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });


        // Set up the same way as the warehouse spinner; its selection listeners do nothing either.
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);

        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_bussiness.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

    }

    public void loadHouse() {
        // Requests the warehouses of the current department with GET, sending the user token and
        // the app version code as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsHandover.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        // Waits up to 60,000 ms to connect before onError is called.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    // An empty or null body returns without any message, so the spinner keeps its
                    // previous contents.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);

                        // The list is cleared and refilled on every success, so calling this again
                        // does not duplicate entries.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);

                                // Each warehouse keeps ID as its id, HouseName as its value and
                                // HouseCode as its code; search and btn_new later read only the
                                // code and the value.
                                list_house.add(new SpinnerItem(
                                        job.getInteger("ID"),
                                        job.getString("HouseName"),
                                        job.getString("HouseCode")));
                            }
                        }

                        // Code 15 makes the handler refresh the spinner and preselect the only
                        // warehouse when there is just one.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only error code "99999" shows the login-timeout dialog; every other
                        // server error becomes message 994 with the server text in errMsg.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995); // login timed out
                        } else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // Any exception in parsing, including a malformed data array, is reported
                    // through message 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993); // failed to parse the response
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is added in front of the text so the connection error dialog
                // shows which request failed.
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992); // connection failed

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991); // connection cancelled

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void loadBusiness() {
        // Like loadHouse, but also filters by the signed-in user's PersonnelID.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsHandover.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);

                        // Cleared before parsing, so a parse failure leaves only the entries added
                        // before the exception.
                        list_bussiness.clear();

                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                // For example ID 12 with IsUniqueCode 1 gives id 121, and with
                                // IsUniqueCode 0 gives 120; a missing ID or IsUniqueCode throws on
                                // unboxing and ends in message 993.
                                JSONObject job = arr.getJSONObject(i);

                                // the id packs the business ID and the unique-code flag
                                list_bussiness.add(new SpinnerItem(
                                        job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"),
                                        job.getString("BusinessName"),
                                        job.getString("BusinessID")));
                            }
                        }

                        // Code 18 refreshes the spinner and applies the saved default business
                        // index.
                        myHandler.sendEmptyMessage(18);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // This request treats "-502" as the login-timeout code, whereas loadHouse
                        // and search check "99999".
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995); // login timed out
                        } else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993); // failed to parse the response
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992); // connection failed

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991); // connection cancelled

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Posts the filter as JSON and, on success, replaces every row in listOrder with the result.
     */
    public void search() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/handover/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsHandover.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Always asks for page 1 with a page size of 100; no later pages are requested.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        HandoverQuery query = new HandoverQuery();
        // The start date is parsed from the text field and sent with 00:00:00, so the whole first
        // day is included; for example a start field showing yesterday gives that date at
        // midnight.
        query.setFrmHandoverDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        // The end date gets 23:59:59, so records from any time on the last day still match.
        query.setToHandoverDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The warehouse filter is set only for a real selection; a null selection, empty text or
        // the placeholder label leaves HouseCode unset.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            // Sends the BusinessID string kept as the item's code, not the packed number used as
            // its id.
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }

        // The first radio button sends "0", the second "1", and any other state, including none
        // checked, sends an empty status.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setHandoverStatus("0");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setHandoverStatus("1");
        } else {
            query.setHandoverStatus("");
        }
        // Always sent, even when empty, so the barcode field narrows the search whenever it has
        // text.
        query.setHandoverNo(field_barcode.getText().toString());

        // JSONArray.toJSONString serializes the single HandoverQuery object, and setAsJsonContent
        // posts it as a JSON body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The previous rows are dropped once the new data has been parsed.
                        List<WHHandover> tmpList = JSON.parseArray(data, WHHandover.class);

                        // listOrder is cleared only after parsing succeeds, so an exception leaves
                        // the old rows on screen.
                        listOrder.clear();
                        // A null result from parsing leaves the list empty, not unchanged.
                        if (tmpList != null) listOrder.addAll(tmpList);
                        // Needed because the adapter holds the same list object that was just
                        // changed.
                        orderAdapter.notifyDataSetChanged();

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995); // login timed out
                        } else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993); // failed to parse the response
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992); // connection failed

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991); // connection cancelled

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

        // Any child screen started with startActivityForResult that returns result code 1 triggers
        // a new search through btn_search's click path.
        if (resultCode == 1) {
            btn_search.performClick();
        }
    }

    /**
     * Shows an error dialog whose button also closes this activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }

                }).create().show();
    }

    /**
     * Uses the application context, so the toast does not depend on the activity's window.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    // Opens a date picker for the tapped date field
    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Remembers which of the two date fields was tapped, so the picker callback writes
            // back to that same field.
            textView_for_picker = (TextView) v;

            // The field text is parsed three times with the same pattern to get year, month and
            // day for the dialog's starting date.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // Datelistener receives the chosen date and writes it back into textView_for_picker.
            new DatePickerDialog(ActivityPartsHandover.this, Datelistener, year, month
                    , day).show();

        }

    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        /**
         * params：view：该事件关联的组件
         * params：myyear：当前选择的年
         * params：monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            // DatePickerDialog months are zero-based, so updateDate shows month + 1; for example
            // picking March (2) displays 3.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();

        }

        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            //在textView上显示日期
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");

        }
    };

    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * created the activity. Each case reads errMsg at handling time; return and break have the
     * same effect here because nothing follows the switch.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a save-success dialog whose button closes this activity.
                case 1:

                    new AlertDialog.Builder(ActivityPartsHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }

                            }).create().show();
                    break;

                // Shows a short toast instead of a dialog.
                case 4:
                    messageBox("保存成功");
                    break;

                // Refreshes the business spinner after loadBusiness has refilled list_bussiness.
                case 18: { // business list loaded

                    adapter_bussiness.notifyDataSetChanged();

                    // The saved index counts the placeholder as position 0; with a list of 4 a
                    // saved 2 selects the second business, while a saved 4 or -1 changes nothing.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness)
                        spinner_bussiness.setSelection(Default_bussiness);
                }
                break;

                case 10:
                // Codes 10 and 15 share the warehouse refresh.
                case 15: { // warehouse list loaded

                    adapter_house.notifyDataSetChanged();

                    // A size of 2 means the placeholder plus exactly one warehouse, which is then
                    // selected automatically.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                }
                break;

                // Each error dialog from here on only dismisses itself and leaves the activity
                // open, except 995.
                case 990: { // save failed
                    new AlertDialog.Builder(ActivityPartsHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                }
                // Case 991 handles cancelled requests with the same dialog layout, titled with its
                // code.
                return;
                case 991: { // connection cancelled
                    new AlertDialog.Builder(ActivityPartsHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                }
                return;
                case 992: { // connection failed
                    new AlertDialog.Builder(ActivityPartsHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                }
                break;
                case 993: { // response could not be parsed
                    new AlertDialog.Builder(ActivityPartsHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                }
                return;
                case 994: { // server returned an error
                    new AlertDialog.Builder(ActivityPartsHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                }
                return;
                // Shows a fixed login-timeout text rather than errMsg.
                case 995: { // login timed out
                    new AlertDialog.Builder(ActivityPartsHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Sends the user to the login screen through PopupUtil after
                                    // the dialog is dismissed.
                                    PopupUtil.jumpLoginActivity(ActivityPartsHandover.this);

                                }

                            }).create().show();
                }
                return;
                // Uses errMsg as both title and message; btn_new uses this case to report a
                // missing selection.
                case 999: { // prompt message
                    new AlertDialog.Builder(ActivityPartsHandover.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                }
                return;
                // Plays voiceIdChongfusaomiao at full volume on both channels, once, at normal
                // speed.
                case -300: {
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                }
                break;

                // Cases 997 and 998 show errMsg as a toast, short and long respectively.
                case 997: {
                    Toast toast = Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT);
                    toast.show();
                }
                return;
                case 998: {
                    Toast toast = Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG);
                    toast.show();
                }
                return;
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Created before the switch but only used by the btn_new branch.
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_new:
                // The warehouse and the business must both be real selections; if either is
                // missing, errMsg holds the prompt and message 999 shows it, so the add screen is
                // not opened.
                if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
                    errMsg = "请选择仓库";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    errMsg = "请选择业务";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                // The add screen receives the code and display value of both selections.
                intent.setClass(ActivityPartsHandover.this, ActivityPartsHandoverAdd.class);
                intent.putExtra("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
                intent.putExtra("HouseName", ((SpinnerItem) spinner_house.getSelectedItem()).getValue());
                intent.putExtra("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
                intent.putExtra("BusinessName", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getValue());
                // Request code 1 matches onActivityResult, so a result code of 1 from this screen
                // refreshes the list.
                startActivityForResult(intent, 1);
            default:
                break;
        }
    }

}
