/*
 * Lists warehouse out-orders: the user sets a date range, a status radio button, an optional
 * supplier and business type and a keyword, and search() posts these filters to the server and
 * shows up to 100 matching orders. onCreate loads the sounds, builds the views, then starts
 * loadSupplier() and loadBusiness(). Those two requests fill the two spinner lists, each headed by
 * a "请选择" placeholder. Every network callback reports back by setting errMsg and sending a numeric
 * code to myHandler, which refreshes a spinner or shows a dialog or toast. Tapping a row opens
 * ActivityWHOutOrderDetail for that order.
 */
package com.evlevia.staff.wh;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.OutOrderAdapter;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Registered as the click listener of btn_search only, so onClick below checks for that one id;
 * the back button and date fields use their own listeners.
 */
public class ActivityWHOutOrderScan extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHOutOrder";
    /**
     * Built over the same listOrder instance, so search() changes listOrder in place and then
     * calls notifyDataSetChanged on this adapter; giving listOrder a new list would leave the
     * adapter showing the old one.
     */
    private OutOrderAdapter orderAdapter;

    RadioGroup group_status;
    EditText field_barcode;
    TextView txt_sdate, txt_edate;
    Button btn_search;
    private LinearLayout Lay_number;

    List<String> partCodeRules = new ArrayList<>();

    // 搜索条件，供应商
    private Spinner spinner_supplier;
    /**
     * Backs spinner_supplier; loadSupplier() clears and refills list_supplier in place, and
     * message 17 tells this adapter to redraw.
     */
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private List<SpinnerItem> list_supplier = new ArrayList<>();

    private PullToRefreshListView mPullRefreshListView;
    JsonUtil jsonUtil;
    /**
     * Sample ids returned by soundPool.load in initSoundPool; they stay 0 until that method runs,
     * and only voiceIdChongfusaomiao is played in the code shown (message -300).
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
     * Backs the business-type filter; the SpinnerItem ids in list_bussiness pack two server fields
     * into one int, as built in loadBusiness().
     */
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private List<SpinnerItem> list_bussiness = new ArrayList<>();

    /**
     * Rows of the order list, shared with orderAdapter and read by the row click handler, which
     * indexes it by list position.
     */
    private List<OutOrder> listOrder = new ArrayList<OutOrder>();

    TextView textView_for_picker; // 用来暂存日期TextView，传递给对话框
    /**
     * Date fields shared by listener_date_range and Datelistener; month follows DatePicker's
     * convention of 0 for the first month.
     */
    private int year;
    private int month;
    private int day;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: jsonUtil and the spinner adapters built by initView() must exist before
        // loadSupplier() and loadBusiness() start, because their callbacks use jsonUtil and
        // messages 17 and 18 notify those adapters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_outorder);
        initSoundPool();
        this.jsonUtil = new JsonUtil();
        initView();
        loadSupplier();
        loadBusiness();
    }

    SoundPool soundPool;
    /**
     * Up to 15 sounds can play at once through the music stream type; load() is asynchronous, so a
     * play() before a sample finishes loading may produce no sound.
     */
    public void initSoundPool() {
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
        // The load listener does nothing, so nothing waits for the samples; the ids are usable as
        // soon as load() returns them.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the back button, the date fields, the keyword field, the order list and both spinners;
     * it has to run after setContentView so the findViewById lookups succeed.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityWHOutOrderScan.this.finish();
            }
        });
        group_status = (RadioGroup) findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        // 设置默认日期
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to yesterday and the end date, below, to today; both use the
        // "yy年MM月dd日" pattern that search() and listener_date_range parse back, so any other text
        // here would break those parses.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down is handled, so a search runs once per press and not
                // again on key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 回车时按条码查询
                    if ("".equals(field_barcode.getText().toString())) {
                        // Returning false on an empty field lets the Enter key pass on to default
                        // handling, and no search is sent.
                        return false;
                    }
                    // Removes any newline characters that got into the text before the keyword is
                    // read by search(), so the query keyword holds no line breaks.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));

                    search();
                    // Returning true consumes the Enter so the field does not also insert a line
                    // break.
                    return true;
                }
                return false;
            }
        });
        this.initListview();
        this.initViewSpinner();
    }

    /**
     * Linear scan that returns the index of the first element equal to value, or -1 if none; for
     * ["A", "B"] and "B" it returns 1. A null element makes equals throw.
     */
    public int getArrayPostion(List<String> items, String value) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(value)) {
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
        // Mode.DISABLED turns off the pull-to-refresh gestures, so the list refreshes only through
        // search().
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击行事件，打开出库单明细
                Intent intent = new Intent();
                intent.setClass(ActivityWHOutOrderScan.this, ActivityWHOutOrderDetail.class);
                // The click position is taken to count one row ahead of the data, so listOrder is
                // read at position - 1; for the first order, a click at position 1 reads
                // listOrder.get(0).
                intent.putExtra("OrderNo", listOrder.get(position - 1).getOrderNo());
                intent.putExtra("HouseCode", listOrder.get(position - 1).getHouseCode());
                // Request code 1; onActivityResult only passes the result to the superclass, so
                // the list is not refreshed when the detail screen returns.
                startActivityForResult(intent, 1);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Registers the inner ListView rather than the wrapper, since the inner view is the one
        // that holds the rows.
        registerForContextMenu(actualListView);
        orderAdapter = new OutOrderAdapter(this, R.layout.wh_item_outorder, listOrder);
        actualListView.setAdapter(orderAdapter);
    }

    private void initViewSpinner() {
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        // The adapter holds list_supplier, which is empty until loadSupplier() succeeds, so the
        // spinner starts with no items.
        adapter_supplier = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_supplier.getSelectedItem().toString().equals("") == false && spinner_supplier.getSelectedItem().toString().equals("请选择") == false) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false from the touch and focus handlers leaves the spinner's own behaviour
        // intact, so it still opens its dropdown.
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the chosen row index under "Default_bussiness"; message 18 reads it back
                // to restore the same row after the next load, including the placeholder at index
                // 0.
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

    // 加载业务类型
    public void loadBusiness() {
        //业务类型
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        // Every request sends the user's token and the app's version code as headers; a
        // login-expired reply is turned into message 995, which leads to the login screen.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The business types are fetched for the current department and user, so the list changes
        // with the logged-in account.
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // 60000 ms, a 60-second connect timeout; a timeout reaches onError and so message 992.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply ends the callback silently: no message is sent and the
                    // spinner keeps its current items.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is emptied before parsing, so if parsing throws, the catch
                        // shows message 993 while the list is left empty and the adapter is not
                        // notified.
                        list_bussiness.clear();
                        // 转Json为List
                        JSONArray arr = JSON.parseArray(data);

                        // Index 0 is always the placeholder with id -1 and an empty code; search()
                        // skips the business filter when this item's text is selected.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Packs ID and IsUniqueCode into one id as ID * 10 + IsUniqueCode,
                                // so ID 7 with IsUniqueCode 1 gives 71. A missing ID or
                                // IsUniqueCode yields a null Integer whose unboxing throws, ending
                                // in message 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // The refill happens inside the callback, and message 18 then notifies the
                        // adapter and restores the saved selection through myHandler.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here the error code "-502" means a login timeout (dialog 995); every
                        // other failure code shows dialog 994 with the server's message.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // errMsg is set before the message is sent because the handler reads the field
                    // when it runs; if two failures land close together, both dialogs show the
                    // later text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the 992 dialog shows which request failed to
                // connect.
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

    // 加载供应商
    public void loadSupplier() {
        //供应商
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Paging is fixed in the URL to page 1 with up to 5000 suppliers, and the JSON body is an
        // empty object, so no filter is applied.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        // 转Json为List
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Supplier ids are the raw ID, and the code field holds
                                // SupplierCode, which search() sends as the supplier filter.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        // Message 17 redraws the spinner and, when exactly one real supplier came
                        // back, selects it.
                        myHandler.sendEmptyMessage(17);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // For this request and search(), "99999" is the code treated as a login
                        // timeout.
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
                errMsg = "loadSupplier:" + ex.getMessage();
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

    //查询数据
    public void search() {
        //出库单列表
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Only page 1 of up to 100 orders is requested; later pages are never fetched, so further
        // matches are not listed.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        OutOrderQuery query = new OutOrderQuery();
        // The displayed dates are parsed with "yy年MM月dd日" and rewritten as "yy-MM-dd" plus a time,
        // the start at 00:00:00 and the end at 23:59:59, so both end days are fully included.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // No supplier filter is sent when nothing is selected or the selected item's toString() is
        // empty or the placeholder text; otherwise the item's code is used.
        if (spinner_supplier.getSelectedItem() == null || spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            //不查询供应商
        } else {
            query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        }
        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            //不查询业务类型
        } else {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        // Each radio button maps to a fixed pair of status lists; when none of the three known
        // buttons is checked, the widest lists "0,1,2" and "0,1,2,3,4" are sent.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatusPrepare("1,2");
            query.setStatusStr("1,2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setStatusPrepare("1,2");
            query.setStatusStr("3");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setStatusPrepare("2");
            query.setStatusStr("4");
        } else {
            query.setStatusPrepare("0,1,2");
            query.setStatusStr("0,1,2,3,4");
        }

        // The keyword is sent as typed, and an empty field sends an empty keyword.
        query.setKeyword(field_barcode.getText().toString());
        // fastjson serializes the OutOrderQuery to a JSON object, sent as the request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared only on a successful reply, so a failed search
                        // leaves the previous rows on screen.
                        // 转Json为List
                        List<OutOrder> tmpList = JSON.parseArray(data, OutOrder.class);
                        listOrder.clear();
                        // A null parse result, such as an empty data field, leaves the list empty
                        // rather than throwing.
                        if (tmpList != null) listOrder.addAll(tmpList);
                        // The adapter is notified directly in this callback instead of through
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

    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows an error dialog whose OK button closes the dialog and then finishes the activity, so
     * the user leaves this screen.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this).setIcon(
                getResources()
                        .getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityWHOutOrderScan.this.finish();
                    }
                }).create().show();
    }

    /**
     * Written by the network callbacks just before they send a message, and read by the handler's
     * dialog and toast cases.
     */
    public String errMsg;
    /**
     * Built without a Looper argument while the activity is created, so it runs on the main thread
     * and the dialogs and toasts it shows are created there.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success dialog whose OK button finishes the activity, like MessageBoxShow.
                case 1://保存成功时
                    new AlertDialog.Builder(ActivityWHOutOrderScan.this).setIcon(
                            getResources()
                                    .getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWHOutOrderScan.this.finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 17:
                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus a single supplier, so that supplier
                    // is selected automatically.
                    if (list_supplier.size() == 2) {
                        ActivityWHOutOrderScan.this.spinner_supplier.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // -1 is the default when nothing has been saved yet, which leaves the spinner
                    // on its first row.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    // The saved index is used only if it still fits the newly loaded list; with a
                    // saved 3 and five items row 3 is selected, with three items it is skipped.
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHOutOrderScan.this).setIcon(
                            getResources()
                                    .getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Case 991 has no break, so a cancelled request shows this dialog and then the 992
                // dialog as well, both with the same errMsg.
                case 991:
                    new AlertDialog.Builder(ActivityWHOutOrderScan.this).setIcon(
                            getResources()
                                    .getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 继续显示992对话框
                case 992:
                    new AlertDialog.Builder(ActivityWHOutOrderScan.this).setIcon(
                            getResources()
                                    .getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHOutOrderScan.this).setIcon(
                            getResources()
                                    .getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    // Shown when the server replies but reports failure; errMsg holds the server's
                    // own message text.
                    new AlertDialog.Builder(ActivityWHOutOrderScan.this).setIcon(
                            getResources()
                                    .getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // The message text is fixed and errMsg is ignored; OK closes the dialog and
                    // opens the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityWHOutOrderScan.this).setIcon(
                            getResources()
                                    .getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHOutOrderScan.this);
                                }
                            }).create().show();
                    break;
                // A long toast of errMsg, with no dialog and no button.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityWHOutOrderScan.this).setIcon(
                            getResources()
                                    .getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Plays the chongfusaomiao sample once at full volume on both channels, with no
                // loop and normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            search();
        }
    }

    /**
     * Shared by both date fields; it records which field was tapped in textView_for_picker so
     * Datelistener knows where to write the chosen date back.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The field text is parsed three times with the same pattern to fill year, month and
            // day, which seed the picker's starting date.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // The picker opens on the field's current date, and confirming it calls Datelistener.
            new DatePickerDialog(ActivityWHOutOrderScan.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * Copies the picked values into the shared year, month and day fields, then rewrites the field
     * that opened the picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // 设置日期的回调
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        // 当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            // Adds 1 because DatePicker months start at 0; the numbers are not zero-padded, so
            // month index 2 and day 5 give "3月5日".
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
}
