/*
 * Screen that lists outbound orders for stock preparation and opens one for detail. onCreate
 * builds the views, then starts three lookups (warehouses, customers, suppliers) that fill the
 * spinner lists. Network callbacks never touch the spinners directly: they fill the shared lists,
 * set errMsg, and post a numeric code to myHandler, which refreshes adapters or shows dialogs and
 * toasts. Searching (button or Enter in the barcode field) posts a JSON query built from the date
 * labels, status radio and supplier spinner, and replaces listOrder in place. Tapping a row opens
 * the detail screen with that row's order number.
 */
package com.evlevia.staff.whgtu;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.OutOrderPrepareAdapter;
import com.evlevia.staff.whgtu.model.OutOrder;
import com.evlevia.staff.whgtu.model.OutOrderQuery;
import com.evlevia.staff.whgtu.model.SpinnerItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Registered as the click listener only for btn_search; every other view uses its own anonymous
 * listener.
 */
public class ActivityWHOutOrderPrepare extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHOutOrderPrepare";


    private LinearLayout Lay_number;

    RadioGroup group_status;
    EditText field_barcode;

    /**
     * Both date labels hold text in the "yy年MM月dd日" pattern, because search() and the date picker
     * listener parse it back with that same pattern.
     */
    TextView txt_edate;
    TextView txt_sdate;

    Button btn_search;

    /**
     * The label whose click opened the date picker, remembered so the date-set callback knows
     * which label to rewrite; it is null until a label has been clicked.
     */
    TextView textView_for_picker;
    /**
     * year, month and day carry the picked date from the label click to onDateSet; month follows
     * DatePickerDialog's zero-based convention.
     */
    private int year;
    private int month;
    private int day;

    private Spinner spinner_house;
    /**
     * Each spinner adapter wraps the matching list_* field, so the lists must be changed in place
     * and followed by notifyDataSetChanged, never replaced by new lists.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;

    private Spinner spinner_customer;
    private ArrayAdapter<SpinnerItem> adapter_customer;

    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    JsonUtil jsonUtil;
    /**
     * Shared mailbox between the network callbacks or validate() and myHandler: it is written just
     * before a code is posted, and the dialog for that code reads it.
     */
    public String errMsg;

    List<String> partCodeRules = new ArrayList<String>();
    /**
     * Spinner backing lists; only list_supplier gets a leading "请选择" entry, so its real items
     * start at index 1 while the other two start at 0.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_customer = new ArrayList<SpinnerItem>();
    /**
     * Backing list handed to orderAdapter; search() clears and refills this same instance so the
     * adapter sees the new rows.
     */
    private List<OutOrder> listOrder = new ArrayList<OutOrder>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();

    private PullToRefreshListView mPullRefreshListView;

    private OutOrderPrepareAdapter orderAdapter;


    /**
     * 声音提示
     */
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load; zero until initSoundPool runs, and each id is what
     * play() needs to pick the sound.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;    //扫描容器码
    int voicebaofeijian = 0;      //报废件
    int voiceIdShibai = 0;      //失败


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_outorder_prepare);

        TextView tv = (TextView) findViewById(R.id.activity_title);
        tv.setText("按单备货");

        // Sounds and jsonUtil are set up before any request is sent, and initView runs before the
        // loads so the adapters and spinners exist when the 15/16/17 messages arrive.
        initSoundPool();
        jsonUtil = new JsonUtil();

        initView();

        loadHouse();
        loadCustomer();
        loadSupplier();

    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // At most 15 sounds can play at once; the legacy stream type keeps playback on the media
        // volume.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load() returns at once and decodes in the background, so a play() issued before a sample
        // finishes loading produces no sound.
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

        // The completion callback is empty, so nothing waits for loading to finish.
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
        // The start date defaults to today and the end date to tomorrow, so a first search covers
        // two calendar days.
        txt_sdate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);


        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            // Handles Enter in the barcode field as a submit; other keys return false and are
            // typed normally.
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Perform action on key press
                    if ("".equals(field_barcode.getText().toString()))
                        return false;
                    // Removes newline characters already inserted into the text, so the keyword
                    // sent to the server is one line.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    search();
                    // Returning true consumes the Enter so the field does not gain a new line; an
                    // empty field returned false above and sent no search.
                    return true;
                }
                // Any key that is not an Enter key-down passes through to normal handling.
                return false;
            }
        });


        initListview();
        initViewSpinner();
    }


    /**
     * Linear scan that returns the first index whose element equals str, or -1 when none does; a
     * null str gives -1, but a null element in the list throws.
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
        // DISABLED turns off the pull-to-refresh gestures, so the list is only reloaded through
        // search().
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // 给listview赋值
        orderAdapter = new OutOrderPrepareAdapter(this, R.layout.whgtu_item_outorder_prepare, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order number is read from the tapped row's TextView, so it is whatever the
                // adapter rendered for that position.
                TextView txtOrderNo = (TextView) view.findViewById(R.id.field_orderno);

                Intent intent = new Intent();
                intent.setClass(ActivityWHOutOrderPrepare.this, ActivityWHOutOrderPrepareDetail.class);
                intent.putExtra("OrderNo", txtOrderNo.getText().toString());
                // Request code 1; onActivityResult only calls super, so coming back from the
                // detail screen does not re-run the search.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner() {
        // 仓库
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // The spinner shows each SpinnerItem through its toString, which is also what the
        // selection listeners and validate() compare against "" and "请选择".
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, this.list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {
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
                return false;
            }
        });

        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean isFocus) {
            }
        });

        // 客户
        spinner_customer = (Spinner) findViewById(R.id.spinner_customer);
        adapter_customer = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, this.list_customer);
        adapter_customer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_customer.setAdapter(adapter_customer);
        spinner_customer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_customer.getSelectedItem().toString().equals("")) {
                    if (spinner_customer.getSelectedItem().toString().equals("请选择")) {
                    } else {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_customer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_customer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean isFocus) {
            }
        });

        //供应商
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, this.list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    } else {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean isFocus) {
            }
        });

    }

    public void loadHouse() {
        // Server base comes from SPUtil; every request carries the user token and the app version
        // code as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhouse/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHOutOrderPrepare.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHOutOrderPrepare.this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        // Only page 1 with up to 1000 rows is requested, so any warehouses beyond that never reach
        // the spinner.
        pdest.addQueryStringParameter("pagesize", "1000");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty response ends the callback with no message posted, so the
                    // user sees nothing and the list keeps its old contents.
                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // getInteger("ID").intValue() throws when a row lacks ID; the
                                // catch below turns that into message 993 with the list left
                                // partly filled.
                                list_house.add(new SpinnerItem(job.getInteger("ID").intValue(),
                                        job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Message 15 makes the handler refresh adapter_house and select the first
                        // warehouse; it is sent even when the array was empty, which leaves the
                        // spinner blank.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server errCode "99999" leads to the 995 dialog, which sends the user to
                        // login; any other failure shows 994 with the server's message.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }


                } catch (Exception esx) {
                    // Parsing or mapping errors end up here and show the "获取数据失败" dialog through
                    // 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures go to 992, which shows errMsg in a connection-error dialog.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request posts 991; the handler shows that dialog and then, falling
                // into case 992, a second one with the same errMsg.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    public void loadCustomer() {
        // Same request and error routing as loadHouse, but it fills list_customer from
        // CustomerName/CustomerCode and posts 16 on success.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whcustomer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHOutOrderPrepare.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHOutOrderPrepare.this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_customer.clear();
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_customer.add(new SpinnerItem(job.getInteger("ID").intValue(),
                                        job.getString("CustomerName"), job.getString("CustomerCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(16);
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
                errMsg = ex.getMessage();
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

    public void loadSupplier() {
        // Paging is put straight into the URL here, with up to 5000 rows, instead of being added
        // as query parameters as in the other two loads.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whsupplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHOutOrderPrepare.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHOutOrderPrepare.this)));
        pdest.addBodyParameter("Delflag", "0");
        // Flags the request as JSON content, unlike the house and customer loads, which post
        // Delflag as a plain form body.
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        // A placeholder with id -1 and an empty code is always the first entry, so
                        // a search run with it selected sends an empty supplier code.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID").intValue(),
                                        job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        // Message 17 selects index 1, the first real supplier, when there is one;
                        // with only the placeholder, selection stays on it. For example, three
                        // suppliers give a list of four entries and index 1 is selected.
                        myHandler.sendEmptyMessage(17);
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
                errMsg = ex.getMessage();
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

    /*
        查询出库单
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whoutorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHOutOrderPrepare.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHOutOrderPrepare.this)));

        // Only the first page of up to 1000 orders is fetched; the list shows at most that many
        // rows.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        OutOrderQuery query = new OutOrderQuery();
        // The start label is parsed with the display pattern and reformatted as "yy-MM-dd
        // 00:00:00", and the end label as "yy-MM-dd 23:59:59", so both whole days are included in
        // the range.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));

        // The checked radio maps to status "2", "1" or "0"; with none of those checked, an empty
        // status is sent.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2)
            query.setStatusPrepare("2");
        else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1)
            query.setStatusPrepare("1");
        else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0)
            query.setStatusPrepare("0");
        else
            query.setStatusPrepare("");

        // 供应商列表尚未加载时没有选中项
        SpinnerItem supplier = (SpinnerItem) spinner_supplier.getSelectedItem();
        // Before loadSupplier finishes, the spinner has no item and getSelectedItem returns null,
        // so an empty code is sent rather than throwing.
        query.setSupplierCode(supplier == null ? "" : supplier.getCode());
        query.setKeyword(field_barcode.getText().toString());

        // The whole OutOrderQuery is serialized with fastjson and sent as the JSON request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Rows are bound straight to OutOrder by fastjson; a null result, such as
                        // when the data is missing, is handled below and leaves the list empty.
                        List<OutOrder> tmpList = JSON.parseArray(data, OutOrder.class);
                        // Clearing happens only after parsing succeeded, so a parse failure keeps
                        // the previous rows on screen and shows 993 instead.
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // The adapter is refreshed here, inside the callback, rather than through
                        // myHandler as the spinner loads are.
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
                errMsg = ex.getMessage();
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

        // Warehouse is checked before customer, so at most one alert appears, naming the first
        // missing choice; a null, empty or "请选择" selection counts as missing.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // Only reached when the warehouse check passed; returns true only when both spinners hold
        // real entries.
        if (spinner_customer.getSelectedItem() == null || spinner_customer.getSelectedItem().toString().equals("") || spinner_customer.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择客户！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the detail screen (request code 1) are ignored, so the list does not
        // refresh on return.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void MessageBoxShow(String title, String err) {
        // Error dialog whose single button also finishes this activity, so dismissing it leaves
        // the screen.
        new AlertDialog.Builder(ActivityWHOutOrderPrepare.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityWHOutOrderPrepare.this.finish();
                    }
                }).create().show();
    }

    private void messageBox(String err) {
        // Uses the application context, so the toast can be shown without depending on this
        // activity's window.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The clicked label is remembered so onDateSet writes back to the same start or end
            // label.
            textView_for_picker = (TextView) v;
            // The label text is parsed three times with the same pattern to seed the picker's
            // year, month and day.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // The picker opens on the label's current date and reports the choice to Datelistener.
            new DatePickerDialog(ActivityWHOutOrderPrepare.this, Datelistener, year, month, day).show();

        }

    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // Overwrites the shared fields, then rewrites the remembered label; a label must have
            // been clicked first or textView_for_picker is null.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        // 选择日期后更新显示
        private void updateDate() {
            // DatePicker months are zero-based, so 1 is added for display: picker month 2 shows as
            // "3月". Numbers are written without zero padding.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Created on the main thread with the no-argument constructor, so every message runs on that
     * thread's looper and can touch views. Message codes 15 to 17 refresh spinners, 991 to 995
     * report request problems, and 997 to 999 show errMsg.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays the sample loaded from R.raw.chongfusaomiao, at full volume on both
                    // channels, once, at normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 10:
                // Code 10 shares this branch, so it also refreshes the warehouse spinner and
                // selects its first entry.
                case 15:    //部门查询成功
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() > 0) {
                        spinner_house.setSelection(0);
                    }
                    break;
                case 16://客户查询成功
                    adapter_customer.notifyDataSetChanged();
                    if (list_customer.size() > 0) {
                        spinner_customer.setSelection(0);
                    }
                    break;
                case 17://供应商查询成功
                    adapter_supplier.notifyDataSetChanged();
                    // The threshold is 1, not 0, because index 0 is the placeholder; a list
                    // holding only the placeholder keeps its current selection.
                    if (list_supplier.size() > 1) {
                        spinner_supplier.setSelection(1);
                    }
                    break;


                // Code 4 gives a short "保存成功" toast, while code 1 shows a dialog that closes the
                // screen on OK.
                case 4://成功
                    messageBox("保存成功");
                    break;
                case 1://成功
                    new AlertDialog.Builder(ActivityWHOutOrderPrepare.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWHOutOrderPrepare.this.finish();
                                }
                            }).create().show();
                    break;
                case 990:    // 保存失败
                    new AlertDialog.Builder(ActivityWHOutOrderPrepare.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // There is no break after this dialog, so code 991 also runs case 992 and shows
                // two stacked dialogs with the same errMsg.
                case 991:    //服务器连接cancelled，之后继续显示992的对话框
                    new AlertDialog.Builder(ActivityWHOutOrderPrepare.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                case 992:    //服务器连接错误
                    new AlertDialog.Builder(ActivityWHOutOrderPrepare.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Ignores errMsg and always shows a fixed re-login message; OK hands off to
                // PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepare.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHOutOrderPrepare.this);
                                }
                            }).create().show();
                    break;
                // 993 (exception in a callback) and 994 (server reported failure) share one dialog
                // that shows errMsg.
                case 993:    //获取数据出错
                case 994:    //获取数据出错
                    new AlertDialog.Builder(ActivityWHOutOrderPrepare.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 997 and 998 differ only in how long the toast stays, short versus long.
                case 997:    //message box - information
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:    //message box - error
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Used by validate(); errMsg is both the dialog title and its message.
                case 999:    //message box - alert
                    new AlertDialog.Builder(ActivityWHOutOrderPrepare.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only btn_search has this activity as its listener, so clicks with any other id do
        // nothing.
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }

    }


}
