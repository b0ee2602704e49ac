/*
 * Lists parts pick orders from the server, filtered by a creation-date range, a keyword, a
 * warehouse and optionally the current user, and opens a detail screen for a tapped order.
 * onCreate binds the views and then starts three independent asynchronous requests: business types
 * and warehouses refill the lists behind two spinners, and search refills listOrder, the list the
 * order adapter displays. Request callbacks write failure text into errMsg and post a numeric code
 * to myHandler, which refreshes spinners or shows dialogs and toasts. Both date fields share one
 * picker listener that writes the chosen date back into whichever field was clicked.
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
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.evlevia.staff.parts2.adapter.PickOrderAdapter;
import com.evlevia.staff.parts2.model.PickOrder;
import com.evlevia.staff.parts2.model.PickOrderQuery;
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
 * 配件领用单
 **/
public class ActivityPartsPickOrder extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "OutOrderPrepareDirect";
    /**
     * Failure text shared by every request callback and read by myHandler when it handles a 99x
     * code; the dialog shows whatever the field holds when the message is processed, not when it
     * was sent.
     */
    public String errMsg;
    CheckBox chk_myself;
    /**
     * The date field clicked last; the date-set listener writes into it, so one picker serves both
     * the start and the end field.
     */
    TextView textView_for_picker;

    JsonUtil jsonUtil;
    /**
     * Picker state written by the click listener, which seeds it from the clicked field, and by
     * the date-set listener, which overwrites it with the user's choice.
     */
    private int year;
    private int month;
    private int day;

    private LinearLayout Lay_number;
    EditText field_barcode;
    Button btn_search;

    TextView txt_sdate;
    TextView txt_edate;

    // 验证配件编码的正则表达式
    List<String> partCodeRules = new ArrayList<>();

    private Spinner spinner_house;
    private Spinner spinner_bussiness;//业务类型
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    /**
     * Backing lists held by the spinner adapters; the loaders clear and refill them in place and
     * then have myHandler notify the adapters, so these references must not be reassigned.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_bussiness = new ArrayList<>();

    private PullToRefreshListView mPullRefreshListView;
    private PickOrderAdapter orderAdapter;
    /**
     * Shared by reference with orderAdapter: search refills it in place, and item clicks index
     * into it.
     */
    private List<PickOrder> listOrder = new ArrayList<>();

    /**
     * Sample ids returned by SoundPool.load; each stays 0 until initSoundPool runs, and myHandler
     * plays samples by these ids.
     */
    SoundPool soundPool;
    // 成功
    int voiceIdChenggong = 0;
    // 重复扫描
    int voiceIdChongfusaomiao = 0;
    // 没有记录
    int voiceIdmeiyoujilu = 0;
    // 扫描失败
    int voiceIdsaomiaoshibai = 0;
    // 已扫描
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    /**
     * Seeds the picker from the clicked field: its text is parsed with the same pattern initView
     * writes it in, and year, month and day are read from that date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Remembered so onDateSet knows which of the two fields to update.
            textView_for_picker = (TextView) v;

            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            new DatePickerDialog(ActivityPartsPickOrder.this, Datelistener,
                    year, month, day)
                    .show();
        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // The picker reports a zero-based month; it is stored as given and converted only when
            // written back.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;

            //更新界面的日期文本
            updateDate();
        }

        private void updateDate() {
            // Adds one to the zero-based month, e.g. 5 March arrives as month 2 and is written as
            // 3月.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: jsonUtil must exist before any response arrives, and initView must bind
        // the views and attach the spinner adapters before search reads the dates, keyword,
        // checkbox and house spinner.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_pickorder);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();

        // The three requests run independently and search does not wait for the lists; while the
        // house spinner is still empty, no house filter is sent.
        loadBusiness();
        loadHouse();
        search();
    }

    @SuppressWarnings("deprecation")
    public void initSoundPool() {

        // Up to 15 streams can play at once, on the music stream type.
        SoundPool.Builder builder = new SoundPool.Builder();
//传入音频数量
        builder.setMaxStreams(15);
//AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
//设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
//加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Each load returns a sample id and decodes in the background; the completion listener
        // below does nothing, so a sample played before its loading finishes may not sound.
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
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        // Back closes the screen without setting a result.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); //结束当前的activity的生命周期
            }
        });
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        chk_myself = (CheckBox) findViewById(R.id.chk_myself);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from 30 days before today to 7 days after, written in the pattern
        // that the picker listener and search parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Enter in the barcode field runs a search that uses the field's text as the keyword.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is acted on, so one press triggers one search; the
                // key-up falls through to false.
                if (keyCode == event.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false and leaves Enter to default handling, so no
                    // search is sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    String tmp_barcode;
                    // Newline characters are stripped and the cleaned text is written back before
                    // search reads the field.
                    tmp_barcode = field_barcode.getText().toString().replaceAll("\n", "");
                    field_barcode.setText(tmp_barcode);
                    search();
                    // Returning true consumes the key-down so the default Enter handling does not
                    // also run.
                    return true;
                }
                return false;
            }
        });

        // Both rely on the views found above; they attach adapters to the shared lists before any
        // request fills them.
        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan that returns the index of the first element equal to str, or -1 when none
     * matches or the list is empty; e.g. ["A","B","B"] with "B" gives 1. Elements must be
     * non-null, since each is the receiver of equals.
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
        // Pull gestures are disabled, so the widget serves only as a list container.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter keeps the listOrder reference, which is why search refills that list instead
        // of replacing it.
        orderAdapter = new PickOrderAdapter(this, R.layout.parts_item_pickorder, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityPartsPickOrder.this, ActivityPartsPickOrderDetail.class);
                // Click position 1 maps to listOrder index 0; the tapped order is handed to the
                // detail screen as a fastjson string in the "json" extra.
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position - 1)));
                // Opened for a result with REQUEST_CODE, but onActivityResult only calls super, so
                // the list is not reloaded on return; it changes only when a new search runs.
                startActivityForResult(intent, REQUEST_CODE);
            }

        });
    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // Adapters wrap list_house and list_bussiness directly and stay empty until the loaders
        // fill them and myHandler notifies them.
        adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_house);  //选中后的样式
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!(spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals(""))) {

                    if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
                    } else {//  第一个请选择

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the spinner's own handling.
                return false;
            }
        });

        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);  //选中后的样式
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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

    public void loadBusiness() {
        // Requests the business types for the current user in the current department; token and
        // app version go in headers, and the connect timeout is 60 seconds.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting a message, so the spinner keeps
                    // its previous items and no error is shown.
                    if (null == result || result.equals("")) {//返回空白
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //返回的Data是表格数据。
                        String data = jsonUtil.jsonReturnData(result);

                        // Rebuilt with the 请选择 placeholder at index 0 (id -1, empty code), so real
                        // rows start at index 1 and the saved default index in case 18 counts the
                        // placeholder.
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr =  JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for(int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each row maps ID, BusinessName and BusinessID into a
                                // SpinnerItem, shown by the spinner through toString.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // The adapter is notified through myHandler case 18, which also applies
                        // the saved default selection.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server code 99999 goes to the login-timeout dialog (995); any other
                        // failure shows errMsg under 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception in this block surfaces as 993 with its message; items added
                    // before the exception stay in the list.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors show a 992 dialog with the exception message.
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation shows a 991 dialog with the cancellation message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }


    public void loadHouse() {
        // Same request and response handling as loadBusiness, but for the warehouses of the
        // current department; no personnel id is sent.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (null == result || result.equals("")) {//返回空白
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //返回的Data是表格数据。
                        String data = jsonUtil.jsonReturnData(result);

                        // Placeholder at index 0 again; a house row's code is the value search
                        // later sends as the house filter.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr =  JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for(int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Case 15 notifies the adapter and selects the warehouse automatically
                        // when exactly one came back.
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void search() {
        // Posts one query for page 1 with a page size of 100, so at most the first 100 matching
        // orders are shown.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        PickOrderQuery query = new PickOrderQuery();
        // The start date becomes the first second of its day and the end date the last second of
        // its day, so both boundary days are included in full.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setKeyword(field_barcode.getText().toString());
        // A house code is sent only when a real warehouse is selected; a null selection (empty
        // list) or the placeholder sends none. The cast relies on the adapter holding SpinnerItem
        // objects.
        if (!(spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择"))) {
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());// spinner需要传code
        }
        // When checked, only orders assigned to the current user are requested.
        if (chk_myself.isChecked()) {
            query.setAssignPerson(SPUtil.getUserId(this));
        }
        // The query object is serialized into a JSON body; JSONArray.toJSONString is fastjson's
        // static serializer and accepts any object.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (null == result || result.equals("")) {//返回空白
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //返回的Data是表格数据。
                        String data = jsonUtil.jsonReturnData(result);

                        // listOrder is the same list object handed to PickOrderAdapter, so it is
                        // emptied and refilled in place rather than replaced. It is cleared after
                        // parsing, so a parse failure keeps the old rows and reports 993.
                        List<PickOrder> tmpList = JSON.parseArray(data, PickOrder.class);
                        listOrder.clear();
                        // A null parse result leaves the list empty.
                        if (tmpList != null) listOrder.addAll(tmpList);
                        // The adapter is notified directly here, not through myHandler as the
                        // spinner loaders do.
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
     * Always returns true, whatever the form contents.
     */
    public boolean validate() {
        return true;
    }

    /**
     * Request code for the detail screen; onActivityResult does not check it.
     */
    private int REQUEST_CODE = 0x001;//打开详情页的请求码

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches the numeric codes posted by the callbacks: 15 and 18 refresh spinners, 990 to 994
     * show errMsg in a dialog, 995 leads to login, 997 and 998 toast errMsg, and 999 uses it as
     * both title and message. Unlisted codes are ignored. Created in a field initializer with no
     * Looper argument, so it binds to the thread that constructs the activity.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays the duplicate-scan sample at full volume on both channels, priority 1,
                    // with no loop and normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1: {
                    // Pressing OK closes the whole screen, whereas the error dialogs below only
                    // dismiss themselves.
                    new AlertDialog.Builder(ActivityPartsPickOrder.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage(
                                    "保存成功，请点击" + "\"确定\"" + "返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                }
                case 4: {//保存成功
                    messageBox("保存成功");
                    break;
                }
                case 10: {//库房相关
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus a single warehouse, which is then
                    // selected; e.g. [请选择, A] selects A.
                    if (list_house.size()==2) {//如果只有一条记录时，选中该记录。
                        spinner_house.setSelection(1);
                    }
                    break;
                }
                case 15: {//库房相关
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size()==2) {//如果只有一条记录时，选中该记录。
                        spinner_house.setSelection(1);
                    }
                    break;
                }
                case 18: {//业务类型
                    adapter_bussiness.notifyDataSetChanged();
                    // Saved default index, -1 when unset; it is applied only when it lies inside
                    // the list, e.g. 2 with three entries (placeholder and two rows) selects the
                    // second business row.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {//选中默认的业务类型
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                }
                case 990: {//保存失败
                    // The code is appended to the title, e.g. 保存失败990.
                    new AlertDialog.Builder(ActivityPartsPickOrder.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("保存失败" + 990)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                case 991: {//连接服务器错误
                    new AlertDialog.Builder(ActivityPartsPickOrder.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + 991)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                case 992: {//连接服务器错误
                    new AlertDialog.Builder(ActivityPartsPickOrder.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + 992)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                case 993: {//获取数据失败
                    new AlertDialog.Builder(ActivityPartsPickOrder.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                case 994: {//获取数据失败
                    new AlertDialog.Builder(ActivityPartsPickOrder.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                // Reached when the server reports 99999; OK dismisses the dialog and opens the
                // login screen.
                case 995: {    //超时
                    new AlertDialog.Builder(ActivityPartsPickOrder.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            // 跳转至登陆界面
                                            PopupUtil.jumpLoginActivity(ActivityPartsPickOrder.this);
                                        }
                                    }).create().show();
                    break;
                }
                case 997: {
                    // 997 and 998 differ only in how long the toast stays up.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                }
                case 999: {
                    // errMsg serves as both the title and the message.
                    new AlertDialog.Builder(ActivityPartsPickOrder.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
            }
        }
    };

    // 根据参数弹出错误信息对话框
    private void MessageBoxShow(String title, String err) {
        // Appends a prompt to press 确定 to err; pressing it closes this screen.
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title).setMessage(err + "，请点击" + "\"确定\"" + "返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    private void messageBox(String err) {
        // Short toast shown with the application context.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; btn_search runs the same query as pressing Enter in the barcode
        // field.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }
}
