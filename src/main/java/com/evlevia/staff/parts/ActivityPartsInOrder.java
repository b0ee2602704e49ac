/*
 * Fetches a filtered list of receipts from the server and shows them in a list; tapping a row
 * opens ActivityPartsInOrderDetail for that receipt. onCreate loads the sound samples and builds
 * the views, then sends two GET requests whose replies fill the business and warehouse spinners.
 * Each reply becomes a message code for myHandler, which refreshes a spinner or shows a dialog,
 * toast or sound. The search button reads the two date fields, both spinners and the status radio
 * group into a ReceiptQuery, posts it, and replaces listOrder with the receipts that come back.
 * Every failure path stores its text in errMsg before sending its code, and the handler reads
 * errMsg only when the message runs.
 */
package com.evlevia.staff.parts;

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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.evlevia.staff.parts.adapter.InOrderAdapter;
import com.evlevia.staff.parts.model.Receipt;
import com.evlevia.staff.parts.model.ReceiptQuery;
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
 * Implements View.OnClickListener itself so the search button can share the single onClick
 * dispatcher at the end of the class.
 */
public class ActivityPartsInOrder extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "WHInOrder";

    /**
     * Wraps list_house by reference, so the load callback refills that list and the handler's
     * notifyDataSetChanged makes the spinner show the new entries.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;
    private Spinner spinner_house;

    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;

    Button btn_search;
    RadioGroup group_status;
    TextView txt_sdate, txt_edate;

    /**
     * Holds the receipts list; its inner ListView gets orderAdapter in initListview.
     */
    private PullToRefreshListView mPullRefreshListView;
    private LinearLayout Lay_number;

    SoundPool soundPool;

    /**
     * Scratch date fields shared by the picker listeners; month follows DatePicker's zero-based
     * months, which is why updateDate adds one when writing text.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Records which of the two date fields the open picker writes back to; it is reassigned on
     * every click before the dialog opens.
     */
    TextView textView_for_picker;

    /**
     * Last error text, written by request callbacks just before they post an error code; a dialog
     * shows whatever it holds when the message is handled.
     */
    public String errMsg;

    List<String> partCodeRules = new ArrayList<String>();

    //库房srpnner
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();

    //业务srpnner
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    JsonUtil jsonUtil;

    private InOrderAdapter orderAdapter;
    /**
     * Shared by reference with orderAdapter and read by index in the row click listener, so it
     * must only be changed in place, never reassigned.
     */
    private List<Receipt> listOrder = new ArrayList<>();

    /**
     * SoundPool sample ids assigned in initSoundPool; they stay zero until that method runs.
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

        setContentView(R.layout.parts_activity_inorder);
        // The sound pool and jsonUtil are set up before the requests below, because the reply
        // callbacks parse with jsonUtil and the handler plays samples from soundPool.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();

        // Both requests are asynchronous and their replies may arrive in either order; they are
        // issued after initView so the adapters their handler messages notify already exist.
        loadBusiness();
        loadHouse();
    }


    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // At most 15 samples play at once; when the limit is reached, SoundPool stops a
        // lower-priority stream to start a new one.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy stream type makes these sounds follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load returns a sample id at once while decoding continues in the background, so a play
        // call made before loading finishes can be silent.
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
        // The completion listener does nothing, so no code waits for the samples to finish
        // loading.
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
            public void onClick(View v) {
                finish();
            }
        });

        group_status = (RadioGroup) findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from 30 days before today to 7 days after, written in the same
        // "yy年MM月dd日" pattern that the picker listener and search parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        // The list and spinner adapters are created here, so the load replies can notify them
        // later.
        initListview();

        initViewSpinner();
    }


    /**
     * 弹出日期选择框
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Keeps the tapped view so onDateSet knows which field to update; the field text is
            // parsed three times, once for each part.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // The dialog opens at the date currently shown in the field, and Datelistener receives
            // the chosen value.
            new DatePickerDialog(ActivityPartsInOrder.this, Datelistener, year, month, day).show();
        }
    };


    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // Copies the picked values into the shared fields before updateDate formats them.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }


        private void updateDate() {
            // DatePicker months are zero-based, so a picked monthOfYear of 0 is written as "1月".
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };


    /**
     * 返回目标字符串在列表中的位置，找不到时返回 -1
     */
    public int getArrayPostion(List<String> items, String target) {

        // Linear scan that returns the index of the first equal entry; pos never changes, so it
        // only supplies the -1 result after the loop. For ["A","B","B"] and "B" the result is 1. A
        // null target never matches, because equals(null) is false.
        int pos = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(target)) {
                return i;
            }
        }
        return pos;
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
        // With pull gestures disabled, the list only changes when search replaces its contents.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is given listOrder itself, so search can clear and fill that list and then
        // call notifyDataSetChanged.
        orderAdapter = new InOrderAdapter(this, R.layout.parts_item_inorder, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                Intent intent = new Intent();
                intent.setClass(ActivityPartsInOrder.this, ActivityPartsInOrderDetail.class);
                // The row position is treated as one past the receipt index because the
                // pull-to-refresh list puts a header row first, so position 3 reads
                // listOrder.get(2).
                intent.putExtra("OrderNo", listOrder.get(position - 1).getOrderNo());
                intent.putExtra("HouseCode", listOrder.get(position - 1).getHouseCode());
                intent.putExtra("HouseName", listOrder.get(position - 1).getHouseName());
                // Request code 1 is used, but onActivityResult only forwards to the superclass, so
                // coming back from the detail screen does not run search again.
                startActivityForResult(intent, 1);

            }
        });

    }

    private void initViewSpinner() {

        // 终端仓库
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // Shows list_house through a custom closed-item layout with the platform dropdown layout;
        // each row's text comes from SpinnerItem.toString, which search compares with the
        // placeholder label.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown as
        // usual.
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


        //初始化 业务选择列表
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // Set up the same way as the warehouse spinner, but backed by list_bussiness and refreshed
        // by handler code 18.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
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

    /**
     * 终端库房
     */
    public void loadHouse() {
        // GET with the session token and the app version code as headers, limited to the current
        // department stored in SPUtil.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);//有上传文件时，要使用multipart表单
        // Waits up to 60 seconds to connect before onError runs with a timeout.
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns without any message, so the spinner keeps its
                    // previous entries and the user sees nothing.
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The placeholder always goes in at index 0 after clearing, so any real
                        // warehouse starts at index 1; search leaves out the filter when the
                        // placeholder is selected.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each entry keeps the server ID, the display name and HouseCode;
                                // search sends getCode, so the filter value is HouseCode.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Code 15 makes the handler refresh the spinner on the handler's thread
                        // and auto-select a lone warehouse.
                        myHandler.sendEmptyMessage(15);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Server code 99999 opens the re-login dialog (995); any other failure
                        // code shows the server message in the 994 dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parse errors, including a missing numeric field, land here and show the
                    // exception text in the 993 dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix names the failing request, since all three requests share the 992
                // dialog.
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request reports through the 991 dialog.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 业务配置
     */
    public void loadBusiness() {
        // Same GET pattern as loadHouse, also filtered by the signed-in user's PersonnelID.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);//有上传文件时，要使用multipart表单
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is cleared before parsing; if parsing then throws,
                        // list_bussiness stays empty, the adapter is not notified, and the 993
                        // dialog is shown.
                        list_bussiness.clear();

                        JSONArray arr = JSON.parseArray(data);

                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Packs two values into one id as ID*10 + IsUniqueCode, e.g. ID 12
                                // with flag 1 gives 121, so a flag of 0 or 1 is the id's last
                                // digit. The code field holds BusinessID, which search sends. A
                                // missing ID or flag fails while unboxing and goes to the catch.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Code 18 refreshes the business spinner and auto-selects it when only one
                        // business came back.
                        myHandler.sendEmptyMessage(18);
                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Both -502 and 99999 are treated as an expired login here, while
                        // loadHouse and search handle only 99999 that way.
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

    public void search() {
        // POST with a JSON body and paging in the query string, using the same headers as the load
        // requests.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Builds the filter: the warehouse and business filters are left unset when their spinner
        // is empty or shows the placeholder label, so the server gets no HouseCode or BusinessID
        // for that field.
        ReceiptQuery query = new ReceiptQuery();
        // The start date becomes midnight and the end date becomes 23:59:59 of its own day, so
        // both end days are fully included.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // Delflag "0" is always sent and cannot be changed from this screen.
        query.setDelflag("0");

        //库房
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals(""))
            if (!spinner_house.getSelectedItem().toString().equals("请选择"))
                query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());

        //业务
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals(""))
            if (!spinner_bussiness.getSelectedItem().toString().equals("请选择"))
                query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());

        //入库状态
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            // Each of the three status buttons sends its own single code; any other state,
            // including no checked button, sends the full set "0,1,2,3,4".
            query.setInStatusStr("1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setInStatusStr("2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_3) {
            query.setInStatusStr("3");
        } else {
            query.setInStatusStr("0,1,2,3,4");
        }
        // The overall status filter is always the full set; only InStatusStr depends on the radio
        // group.
        query.setStatusStr("0,1,2,3,4");

        // JSONArray.toJSONString is the static serializer inherited from JSON, so the body is the
        // query bean as one JSON object, not an array.
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setMultipart(false);//有上传文件时，要使用multipart表单
        pdest.setConnectTimeout(60 * 1000);
        //分页参数
        pdest.addQueryStringParameter("pageIndex", "1");
        // Only page 1 with up to 100 rows is requested, and no code here asks for later pages.
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and shown empty before parsing, so if parsing
                        // throws, the screen stays empty behind the 993 dialog.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();

                        // The data array is mapped to Receipt beans and added to the shared list;
                        // the adapter is notified right here rather than through myHandler.
                        List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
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
     * Has no checks and always returns true.
     */
    public boolean validate() {
        return true;
    }


    /**
     * Created while the activity is being built on the main thread, so its messages run there.
     * Request callbacks only post numeric codes, and this switch turns each one into a UI action.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                case -300:
                    // Plays the repeat-scan sample at full volume on both channels, priority 1, no
                    // loop, normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    // Confirming this dialog also closes the activity.
                    new AlertDialog.Builder(ActivityPartsInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 4:

                    messageBox("保存成功");

                    break;

                case 18:
                    adapter_bussiness.notifyDataSetChanged();

                    // A size of 2 means the placeholder plus exactly one business, so that one is
                    // selected automatically; with more entries the placeholder stays selected.
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;

                case 10:
                case 15:
                    // Codes 10 and 15 share this refresh, and a single warehouse is auto-selected
                    // the same way as a single business.
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }

                    break;
                case 995:
                    // Confirming hands off to PopupUtil.jumpLoginActivity so the user can sign in
                    // again.
                    new AlertDialog.Builder(ActivityPartsInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsInOrder.this);
                        }
                    }).create().show();
                    break;
                case 997:
                    // 997 and 998 show errMsg as a short or long toast.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg is used as both the title and the body of this dialog.
                    new AlertDialog.Builder(ActivityPartsInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    // 994 shows the message the server returned; 993 below shows the text of a
                    // caught exception.
                    new AlertDialog.Builder(ActivityPartsInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    // 991 covers cancelled requests and 992 covers connection errors and timeouts,
                    // each showing errMsg.
                    new AlertDialog.Builder(ActivityPartsInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsInOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                default:
                    break;
            }
        }
    };


    // 在这里获取已关闭activity的返回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is only forwarded to the superclass; nothing on this screen changes when the
        // detail screen closes.
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void MessageBoxShow(String title, String err) {
        // Adds a fixed suffix to err, and confirming finishes the activity.
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).create().show();

    }

    private void messageBox(String err) {

        // Uses the application context, so the toast does not hold a reference to this activity.
        Toast toast1 = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast1.show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only btn_search is registered with this listener, so other ids do nothing.
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }

    }
}
