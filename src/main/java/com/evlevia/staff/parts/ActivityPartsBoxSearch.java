/*
 * Runs a search screen for warehouse boxes. On creation it builds the views, then fetches the
 * business list and the house list for the user's current department into two spinners. A search
 * starts from the search button or from Enter in the barcode field. It posts a JSON query built
 * from the two date labels, the barcode text and the chosen house, and fills the list with the
 * returned WHBox records; tapping a row opens the detail screen for that box number. Apart from
 * refreshing the result list, the network callbacks hand UI work to myHandler by storing error
 * text in errMsg and sending a numeric code.
 */
package com.evlevia.staff.parts;

import android.annotation.SuppressLint;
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
import com.evlevia.staff.parts.adapter.BoxAdapter;
import com.evlevia.staff.parts.model.WHBox;
import com.evlevia.staff.parts.model.WHBoxQuery;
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
 * Also acts as the click listener for btn_search, which onClick(View) dispatches by view id.
 */
public class ActivityPartsBoxSearch extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "BoxSearch";
    JsonUtil jsonUtil;
    /**
     * Text of the latest failure, written by a network callback just before it sends an error code
     * and read by myHandler when it builds the dialog or toast; requests that fail together share
     * it, so the handler shows whichever value was written last.
     */
    public String errMsg;
    List<String> partCodeRules = new ArrayList<String>();

    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing lists handed to the spinner adapters in initViewSpinner; the load methods clear and
     * refill these same objects in place and then ask myHandler to notify the adapter, so
     * replacing them with new lists would detach them from the spinners.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    private PullToRefreshListView mPullRefreshListView;
    private BoxAdapter orderAdapter;
    /**
     * Rows shown by BoxAdapter; search() refills this list in place, and the row-click handler
     * maps a list position back into it.
     */
    private List<WHBox> listOrder = new ArrayList<WHBox>();

    Button btn_search;
    EditText field_barcode;
    TextView txt_sdate;
    TextView txt_edate;
    TextView textView_for_picker;
    private LinearLayout Lay_number;

    SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool; each stays 0 until that method has
     * run.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.w_activity_boxsearch);

        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // The order matters: initView creates adapter_house and adapter_bussiness before the loads
        // start, because the codes 15 and 18 sent back by loadHouse and loadBusiness call
        // notifyDataSetChanged on those adapters.
        loadBusiness();
        loadHouse();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds can play at once, and the legacy stream type routes them through the
        // media volume.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load returns a sample ID at once while decoding goes on in the background, so a play
        // call made before loading finishes may produce no sound.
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

        // The listener does nothing, so no code waits for loading to complete.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        // The back label closes the screen through its own listener rather than through
        // onClick(View).
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The range defaults to 30 days before today through 7 days after today, written in the
        // same pattern that search() and listener_date_range parse back; opened on day 40 of a
        // year, it covers day 10 to day 47.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30), "yy\u5e74MM\u6708dd\u65e5"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy\u5e74MM\u6708dd\u65e5"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);

        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Acts only on the key-down half of Enter, so one press starts one search, not
                // two; an empty field returns false and lets Enter be handled normally.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    //处理事件
                    if ("".equals(field_barcode.getText().toString()))
                        return false;
                    // Line breaks are stripped before searching, so input that ends with a newline
                    // still sends a clean keyword.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    search();
                    // Returning true consumes the Enter key.
                    return true;
                }

                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    /**
     * 获取标签当前位置
     **/
    public int getArrayPostion(List<String> list, String item) {
        // Linear scan that returns the first index whose element equals item, or -1 when none does
        // or the list is empty; [A, B, A] with A gives 0. A null element throws, since equals is
        // called on the element.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(item))
                return i;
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

        // DISABLED turns off the pull gestures, so the widget acts as a plain list and new rows
        // come only from search().
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        // The adapter holds listOrder itself, which is why search() changes that list rather than
        // replacing it.
        orderAdapter = new BoxAdapter(this, R.layout.w_item_box, listOrder);

        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                intent.setClass(ActivityPartsBoxSearch.this, ActivityPartsBoxSearchDetail.class);
                // The pull-to-refresh list places a header row before the data, so the reported
                // position is one above the listOrder index: position 1 opens listOrder.get(0).
                intent.putExtra("BoxNo", listOrder.get(position - 1).getBoxNo());
                // Request code 1; onActivityResult only passes the result on to the superclass.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner() {
        //////////////////////////////////////////////////////////////////////////
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        //将可选内容与ArrayAdapter连接起来
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        //设置下拉列表的风格
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        spinner_house.setAdapter(adapter_house);
        //添加事件Spinner事件监听
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Compares the selected item's text with the label of the entry that loadHouse
                // puts at index 0. In every case it just returns, because search() reads the
                // current house selection itself when it runs.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (spinner_house.getSelectedItem().toString().equals("\u8bf7\u9009\u62e9")) {
                        return;
                    } else {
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
                // Returning false leaves the touch unhandled, so the spinner still opens its
                // dropdown normally.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        //////////////////////////////////////////////////////////////////////////
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        //将可选内容与ArrayAdapter连接起来
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        //设置下拉列表的风格
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        spinner_bussiness.setAdapter(adapter_bussiness);
        //添加事件Spinner事件监听
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Business selection has no effect here; it is only set programmatically by handler
            // code 18.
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
        //////////////////////////////////////////////////////////////////////////
    }

    public void loadBusiness() {
        RequestParams pdest;
        // GET to the stored server base plus the business path, with the stored token and app
        // version code as headers and the current department and user as query parameters; the
        // 60-second value limits only the connect phase.
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsBoxSearch.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsBoxSearch.this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the callback silently: no message is sent, so the
                    // spinner keeps what it held.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is rebuilt from scratch with a first entry of ID -1 and empty
                        // code, so an empty or null array leaves only that entry. Each record adds
                        // its ID, BusinessName and BusinessID, so 3 records give 4 entries.
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "\u8bf7\u9009\u62e9", ""));

                        JSONArray arr = JSON.parseArray(data);

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }

                        // Code 18 makes the handler refresh the adapter and apply the saved
                        // default index.
                        myHandler.sendEmptyMessage(18);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 is sent as 995, whose dialog leads to the login screen;
                        // any other failure code shows errMsg under 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while reading the reply or building the entries is
                    // reported as 993 with its message, leaving the list as far as it was rebuilt.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix tells the user which of the three requests failed, since
                // 992 shares one dialog across them.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation is reported as 991, which shares the 992 dialog but shows its own
                // code in the title.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void loadHouse() {
        //WHHouse下拉列表
        RequestParams pdest;
        // Same request and reply pattern as loadBusiness, filtered only by department.
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");

        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsBoxSearch.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsBoxSearch.this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // Each record adds its ID, HouseName and HouseCode after the ID -1 entry;
                        // search() sends the code part as the house filter.
                        list_house.add(new SpinnerItem(-1, "\u8bf7\u9009\u62e9", ""));

                        JSONArray arr = JSON.parseArray(data);

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }

                        // Code 15 refreshes the house spinner and preselects the house when
                        // exactly one came back.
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
                    // Parse or conversion failures reach the user as 993, as in loadBusiness.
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

        RequestParams pdest;
        // POST to the box query path, asking for page 1 with a page size of 100.
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsBoxSearch.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsBoxSearch.this)));

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        WHBoxQuery query = new WHBoxQuery();
        // The start label is parsed with the display pattern and sent as the start of its day, and
        // the end label as the last second of its day, so both ends count as whole days. Day 10 to
        // day 12 spans from day 10 00:00:00 to day 12 23:59:59.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy\u5e74MM\u6708dd\u65e5"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy\u5e74MM\u6708dd\u65e5"), "yy-MM-dd 23:59:59"));
        // The keyword is the barcode text as typed or scanned, and may be empty.
        query.setKeyword(field_barcode.getText().toString());

        // A house code is added only for a real house; while the first entry (ID -1) is selected
        // the house filter stays unset.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
            if (spinner_house.getSelectedItem().toString().equals("\u8bf7\u9009\u62e9")) {
            } else {
                query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
            }
        }

        // The query object is serialized with fastjson and sent as a JSON body rather than as form
        // fields.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);

                        // The list is cleared and the adapter notified before parsing, so a failed
                        // parse leaves an empty list shown together with the 993 dialog.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();

                        List<WHBox> tmpList = JSON.parseArray(data, WHBox.class);
                        listOrder.addAll(tmpList);

                        orderAdapter.notifyDataSetChanged();

                        // Code 8 clears the barcode field so the next scan starts from an empty
                        // field.
                        myHandler.sendEmptyMessage(8);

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
                // Prefixed with the method name, as in the two load requests.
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

    public boolean validate() {

        return true;
    }

    /**
     * Shared by both date labels. It remembers the tapped label in textView_for_picker and parses
     * that label's text into year, month and day, so the picker opens on the shown date.
     * Datelistener later writes the picked date back into that same label.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy\u5e74MM\u6708dd\u65e5"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy\u5e74MM\u6708dd\u65e5"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy\u5e74MM\u6708dd\u65e5"));
            DatePickerDialog dialog = new DatePickerDialog(ActivityPartsBoxSearch.this, Datelistener, year, month, day);
            dialog.show();
        }
    };

    /**
     * Picker state shared by listener_date_range and Datelistener; month is zero-based as
     * DatePickerDialog uses it, so March is 2.
     */
    private int year;
    private int month;
    private int day;


    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // Stores the picked date and rewrites the label that opened the dialog.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        /***
         * 更新日期显示
         */
        private void updateDate() {
            // Adds 1 to the zero-based month for display: picking March 5 gives monthOfYear 2 and
            // writes 3. The year is written as the picker supplies it.
            textView_for_picker.setText(new StringBuilder().append(year).append("\u5e74").append(month + 1).append("\u6708").append(day).append("\u65e5"));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * UI交由主线程处理中心
     */
    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is a field of the activity, so it is built on the main thread and runs
            // each code there. Codes 991 to 995 are failures from the three requests, 8, 15 and 18
            // are their successes, and the rest show errMsg or fixed text.
            switch (msg.what) {
                case 990:
                    // 990 shows errMsg under its own fixed title.
                    new AlertDialog.Builder(ActivityPartsBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u4fdd\u5b58\u5931\u8d25990").setMessage(errMsg).setNegativeButton("\u786e\u5b9a",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                case 992:
                    // 991 and 992 share one dialog and append the code to its title, so a
                    // cancellation and a network error can be told apart.
                    new AlertDialog.Builder(ActivityPartsBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u8fde\u63a5\u670d\u52a1\u5668\u9519\u8bef" + msg.what).setMessage(errMsg).setNegativeButton("\u786e\u5b9a",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    // 993 covers exceptions thrown while handling a reply.
                    new AlertDialog.Builder(ActivityPartsBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u83b7\u53d6\u6570\u636e\u5931\u8d25").setMessage(errMsg).setNegativeButton("\u786e\u5b9a",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    // 994 covers replies the server marked as failed, with errMsg taken from the
                    // reply.
                    new AlertDialog.Builder(ActivityPartsBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u83b7\u53d6\u6570\u636e\u5931\u8d25").setMessage(errMsg).setNegativeButton("\u786e\u5b9a",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // 995 ignores errMsg, shows fixed text, and on confirm hands off to
                    // PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityPartsBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u767b\u9646\u8d85\u65f6").setMessage("\u767b\u9646\u8d85\u65f6,\u70b9\u51fb\u201c\u786e\u5b9a\u201d\u8fdb\u884c\u767b\u9646").setNegativeButton("\u786e\u5b9a",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsBoxSearch.this);
                                }

                            }).create().show();
                    break;
                case 999:
                    // 999 uses errMsg as both the title and the message.
                    new AlertDialog.Builder(ActivityPartsBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("\u786e\u5b9a",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 997:
                    // 997 and 998 show errMsg as a toast, short and long respectively.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    // Code 1 shows a fixed message and closes the screen once the user confirms.
                    new AlertDialog.Builder(ActivityPartsBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u6210\u529f").setMessage("\u4fdd\u5b58\u6210\u529f\uff0c\u8bf7\u70b9\u51fb\"\u786e\u5b9a\"\u8fd4\u56de").setNegativeButton("\u786e\u5b9a",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    // Code 4 shows a short toast with fixed text through messageBox.
                    messageBox("\u4fdd\u5b58\u6210\u529f");
                    break;
                case 8://查询完毕清空条码
                    field_barcode.setText("");
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // list_house holds the ID -1 entry plus each house, so size 2 means exactly
                    // one house, which is then selected; with zero or several houses the first
                    // entry stays selected.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Reads a saved index, or -1 when none is stored, and applies it only inside
                    // the list: with 5 entries a saved 3 selects the fourth item, while 5 or -1 is
                    // ignored.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness)
                        spinner_bussiness.setSelection(Default_bussiness);
                    break;
                case -300:
                    // Code -300 plays the sample loaded into voiceIdChongfusaomiao once, at full
                    // volume on both channels.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                    break;
            }
        }
    };


    private void MessageBoxShow(String title, String err) {
        // Appends a fixed suffix to err; confirming the dialog also closes the screen.
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "\uff0c\u8bf7\u70b9\u51fb\"\u786e\u5b9a\"\u8fd4\u56de").setNegativeButton("\u786e\u5b9a",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    private void messageBox(String err) {
        // Short toast on the application context, so it does not depend on this screen's window.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Dispatches by view id; btn_search is the view given this listener in initView, and it
        // runs the same search() that Enter in the barcode field does.
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }

}
