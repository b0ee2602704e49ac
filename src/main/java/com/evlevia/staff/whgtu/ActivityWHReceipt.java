/*
 * A warehouse receipt list screen: it loads house and supplier lookup lists into two spinners,
 * sends a receipt query filtered by date range, supplier and status radio group, and shows the
 * returned receipts in a list whose rows open a detail screen. All network callbacks write the
 * shared errMsg field and post numbered messages to myHandler, which shows dialogs or toasts and
 * refreshes the spinner adapters on the main thread. onCreate must run initView before loadHouse
 * and loadSupplier, because the load callbacks refresh adapters and spinners that initView
 * creates. The two date fields are edited through one shared DatePickerDialog listener.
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.ReceiptAdapter;
import com.evlevia.staff.whgtu.model.Receipt;
import com.evlevia.staff.whgtu.model.ReceiptQuery;
import com.evlevia.staff.whgtu.model.SpinnerItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHReceipt extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WHReceipt";

    private PullToRefreshListView mPullRefreshListView;

    List<String> partCodeRules = new ArrayList<String>();


    private LinearLayout Lay_number;


    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list for adapter_house; it is cleared and refilled in place by loadHouse, so the
     * adapter keeps pointing at the same list object.
     */
    private List<SpinnerItem> list_house = new ArrayList();

    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * Backing list for adapter_supplier; after a successful load its first entry is always the
     * placeholder item with id -1 and an empty code.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<>();


    private ReceiptAdapter orderAdapter;
    /**
     * Backing list handed to ReceiptAdapter; search clears and refills it in place and the row
     * click handler reads from it by position.
     */
    private List<Receipt> listOrder = new ArrayList<>();
    TextView txt_sdate, txt_edate;
    RadioGroup group_status;

    // 声音播放相关变量
    SoundPool soundPool;//声音池
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until that method runs,
     * and only voiceIdChongfusaomiao is played, by handler message -300.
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

    /**
     * Shared between the network callbacks, validate and myHandler: it is set just before an error
     * message code is posted, and the handler reads it when the dialog or toast is built, so a
     * later failure can overwrite the text first.
     */
    public String errMsg;
    JsonUtil jsonUtil;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_receipt);
        // The sound pool and jsonUtil are created before any request starts, because the load
        // callbacks call jsonUtil and would throw if it were still null.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // Both loads are asynchronous and independent, so the house and supplier spinners may fill
        // in either order.
        loadHouse();
        loadSupplier();
    }

    /**
     * Builds one SoundPool on the music stream and starts loading every clip; each load call
     * returns its id at once while decoding continues in the background.
     */
    public void initSoundPool() {
        //设置最多可容纳15个音频流
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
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

        //异步需要等待加载完成，音频才能播放成功
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            // The callback records nothing, so no code tracks whether a clip has finished loading;
            // a play call made before loading ends plays nothing.
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }

    /**
     * Binds the two buttons to this activity's onClick and both date fields to
     * listener_date_range, then builds the list and the spinners.
     */
    public void initView() {
        Button btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        Button btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range is the day two days before today through today; both fields use the
        // yy年MM月dd日 pattern that search and the date listener parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        group_status = (RadioGroup) findViewById(R.id.group_status);
        initListview();
        initViewSpinner();
    }

    /**
     * Linear search for the first element equal to str, returning its index or -1 when absent or
     * when the list is empty; elements must be non-null because equals is called on each of them.
     */
    public int getArrayPostion(List<String> list, String str) {
        int result = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                result = i;
                break;
            }
        }
        return result;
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
     * Wires the pull-to-refresh wrapper to ReceiptAdapter over listOrder; refreshing is turned
     * off, so the list only changes when search runs.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // The inner ListView is the view that actually receives the adapter and the context-menu
        // registration; the wrapper is only used for click handling.
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);

        orderAdapter = new ReceiptAdapter(this, R.layout.whgtu_item_receipt_sign, listOrder);

        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                TextView txt = (TextView) view.findViewById(R.id.field_orderno);
                Intent it = new Intent();
                it.setClass(ActivityWHReceipt.this, ActivityWHReceiptDetail.class);
                // The position from the pull-to-refresh wrapper counts one leading header row, so
                // position - 1 indexes listOrder; tapping the row at position 1 opens listOrder[0]
                // with its order number and supplier fields.
                it.putExtra("OrderNo", listOrder.get(position - 1).getOrderNo());
                it.putExtra("SupplierCode", listOrder.get(position - 1).getSupplierCode());
                it.putExtra("SupplierName", listOrder.get(position - 1).getSupplierName());
                startActivity(it);
            }
        });

    }

    private void initViewSpinner() {

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        //绑定 Adapter到控件
        adapter_house = new ArrayAdapter(this, R.layout.cust_simple_spinner_item, list_house);
        // Both spinners share one pattern: an ArrayAdapter over the backing list, with listeners
        // that leave the selection effect to later reads in search and validate.
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selection checks reach no action; the chosen item is only read later, when
                // search or validate runs.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false lets the spinner handle the touch normally and open its
                // drop-down.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });


        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        //绑定 Adapter到控件
        adapter_supplier = new ArrayAdapter(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the house listener, this check calls toString on the selected item
                // without first testing it for null.
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });

    }


    /**
     * Posts a request for the first page of up to 1000 house records and rebuilds list_house from
     * the response's data array, then posts message 15 so the spinner refresh runs on the handler.
     */
    public void loadHouse() {
        String url = SPUtil.getServer(getApplicationContext()) + "whhouse/queryPage";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHReceipt.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHReceipt.this)));
        // Delflag goes in the form body while paging goes in the query string, since multipart is
        // turned off.
        pdest.addBodyParameter("Delflag", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        // The connect timeout is in milliseconds, so this waits up to one minute for the
        // connection; failures reach onError and become message 992.
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    // An empty or null response body ends the callback silently: no list change
                    // and no message.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared before parsing, so if parsing then throws the
                        // spinner is left empty and message 993 is shown.
                        list_house.clear();
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            JSONObject job;
                            for (int i = 0; i < arr.size(); i++) {
                                job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 is routed to message 995, which offers a jump to the
                        // login screen; every other server-side failure becomes message 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//登陆超时
                        } else {
                            myHandler.sendEmptyMessage(994);//操作错误
                        }
                    }
                } catch (Exception esx) {
                    // A parse or runtime failure inside onSuccess is caught here, so it never
                    // reaches onError; its message is shown under message 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);// 转换Json数据异常
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors and cancellations carry the library's exception message into
                // errMsg for dialogs 992 and 991.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);// 请求出错
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);// 请求被取消
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Same flow as loadHouse, but paging for up to 5000 suppliers is written into the URL, the
     * request is marked as JSON content, and success posts message 16.
     */
    public void loadSupplier() {
        String url = SPUtil.getServer(getApplicationContext()) + "whsupplier/queryPage?pageIndex=1&pagesize=5000";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHReceipt.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHReceipt.this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder goes in first, so after message 16 selects index 0 no
                        // supplier is chosen; search and validate both treat this text as no
                        // selection.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            JSONObject job;
                            for (int i = 0; i < arr.size(); i++) {
                                job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//登陆超时
                        } else {
                            myHandler.sendEmptyMessage(994);//操作错误
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);// 转换Json数据异常
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);// 请求出错
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);// 请求被取消
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Builds a ReceiptQuery from the date fields, supplier spinner and status radio group, posts
     * it as a JSON body for the first page of up to 1000 receipts, and replaces listOrder with the
     * result.
     */
    public void search() {
        String url = SPUtil.getServer(getApplicationContext()) + "whreceipt/queryPage";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHReceipt.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHReceipt.this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        ReceiptQuery query = new ReceiptQuery();
        // The start day is widened to 00:00:00 and the end day to 23:59:59, so both days are
        // included in full; a start text in yy年MM月dd日 form becomes yy-MM-dd 00:00:00.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDelflag(0);

        // A supplier code is sent only for a real selection; with the placeholder or an empty list
        // the query has no supplier filter.
        if (spinner_supplier.getSelectedItem() != null) {
            if (!(spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("请选择"))) {
                query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
            }
        }

        // rdo_status_0 sends statuses 1, 2 and 4, rdo_status_3 sends only 3, and any other choice,
        // including no checked button, sends all five values 0 to 4.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatusStr("1,2,4");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_3) {
            query.setStatusStr("3");
        } else {
            query.setStatusStr("0,1,2,3,4");
        }
        query.setInStatusStr("0,1,2,3,4");

        // fastjson serializes the whole ReceiptQuery through its getters, so every property set
        // above becomes a field of the JSON body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // Unlike the lookup loads, a successful search updates listOrder and its
                    // adapter directly inside the callback instead of posting a handler message.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Parsing happens before the clear, so a malformed data array throws into
                        // the catch and leaves the previous results on screen.
                        List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
                        // A null parse result still clears the list, so an empty data section
                        // shows an empty list rather than the old rows.
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//登陆超时
                        } else {

                            myHandler.sendEmptyMessage(994);//操作错误
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);// 转换Json数据异常
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);// 请求出错
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);// 请求被取消
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Returns false and posts dialog 999 when either spinner has no real selection, checking the
     * house spinner first so only one message appears at a time.
     */
    public boolean validate() {
        boolean result = true;

        // A selection counts only when it is non-null and its string form is neither empty nor the
        // placeholder text.
        if (!(spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择"))) {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (!(spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择"))) {
            errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }


        return result;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * One click listener serves both date fields; it remembers which TextView was tapped and opens
     * the picker at the date parsed from that field's text.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            // The tapped field is stored in textView_for_picker so that Datelistener writes the
            // chosen date back to the same field.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // year, month and day come from DateUtil parsing the field text; the picker receives
            // them as they are.
            new DatePickerDialog(ActivityWHReceipt.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * Copies the picked values into the shared fields and rewrites the remembered field in 年月日
     * form, adding 1 because DatePicker months start at 0.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker dp, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
    /**
     * Shared by listener_date_range and Datelistener; it is null until a date field has been
     * tapped once, so Datelistener depends on the click listener having run first.
     */
    private TextView textView_for_picker;
    private int year, month, day;

    /**
     * Created on the main thread during activity construction, so its messages run there; all
     * dialogs, toasts and spinner refreshes posted from network callbacks are shown through this
     * switch.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 shows a success dialog whose button closes this screen with finish.
                case 1: {
                    new AlertDialog.Builder(ActivityWHReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                }
                break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Message -300 plays the repeat-scan sample from the sound pool at full volume,
                // once, at normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1); //重复扫描
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Codes 991 to 994 each show the current errMsg in a dialog with a plain dismiss
                // button; they differ only in title.
                case 991:
                    new AlertDialog.Builder(ActivityWHReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // On confirm the dialog hands off to PopupUtil.jumpLoginActivity after dismissing
                // itself.
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityWHReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHReceipt.this);
                                }
                            }).create().show();
                    break;
                // Codes 997 and 998 show errMsg as a short or long toast instead of a dialog.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Used by validate; errMsg serves as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityWHReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Message 15 redraws the house spinner and selects its first real house, since
                // that list has no placeholder.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() > 0) {
                        spinner_house.setSelection(0);
                    }
                    break;

                // Message 16 redraws the supplier spinner and resets it to index 0, which is the
                // placeholder item.
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() > 0) {
                        spinner_supplier.setSelection(0);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows a dialog with the given title and text plus a fixed suffix; confirming closes the
     * activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }


    /**
     * Short toast on the application context; handler message 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    @Override

    public void onClick(View v) {
        // One Intent is built up front for every click, though only the new-receipt button uses
        // it.
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            // The new-receipt screen is started without a request code, so this list does not
            // refresh on its own when that screen closes; the user must search again.
            case R.id.btn_new:
                it.setClass(this, ActivityWHReceiptAdd.class);
                startActivity(it);
                break;
            default:
                break;
        }
    }
}
