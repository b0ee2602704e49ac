/*
 * Shows a searchable list of outbound orders and opens a detail screen for the one tapped.
 * onCreate loads sound clips, wires the views, then starts two HTTP requests that fill the
 * business and supplier spinners. search() reads the date range, status radio, both spinners and
 * the keyword field, posts them as one JSON query and refills the list. Callbacks report errors
 * and spinner refreshes to myHandler as integer message codes, writing the text to show into the
 * shared errMsg field before sending the code.
 */
package com.evlevia.staff.recall;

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
import com.evlevia.staff.recall.adapter.OutOrderAdapter;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityRecallScanOut extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "WHOutOrderPrepare";
    EditText field_barcode;
    List<String> partCodeRules = new ArrayList<>();
    /**
     * Business picker; its adapter is backed by list_bussiness, which loadBusiness clears and
     * refills before myHandler calls notifyDataSetChanged.
     */
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    /**
     * Backing list owned by orderAdapter: search() mutates this same instance in place, so it must
     * never be reassigned or the adapter would keep showing the old list.
     */
    private List<OutOrder> listOrder = new ArrayList<>();
    private PullToRefreshListView mPullRefreshListView;
    private OutOrderAdapter orderAdapter;

    private LinearLayout Lay_number;

    JsonUtil jsonUtil;
    /**
     * Single message slot shared by every callback: each error path writes it before sending a
     * code, and myHandler reads it when building the dialog or toast.
     */
    public String errMsg;

    Button btn_search;
    RadioGroup group_status;
    TextView txt_sdate;
    TextView txt_edate;

    private List<SpinnerItem> list_supplier = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_scan_out);

        initSoundPool();

        jsonUtil = new JsonUtil();

        initView();

        loadBusiness();
        loadSupplier();
    }

    /**
     * 语音初始化
     */
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load; 0 until initSoundPool runs, and of these only
     * voiceIdChongfusaomiao is played, from message -300.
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
     * Builds one SoundPool for the screen and loads every clip at priority 1, keeping each
     * returned sample id for later play calls.
     */
    public void initSoundPool() {
        // Up to 15 clips can sound at once; the legacy STREAM_MUSIC type makes playback follow the
        // media volume.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);                            //指定SoundPool的最大音频流数目
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();    //为SoundPool指定音频属性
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
        // The listener body is empty, so nothing waits for loading to finish before a clip may be
        // played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    /**
     * Sets up the title, back button, search button, date fields and barcode field, then the list
     * and the two spinners; it must run before loadBusiness and loadSupplier so the spinner
     * adapters exist when their handler messages arrive.
     */
    public void initView() {
        TextView activity_title = findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title text taken from the
        // layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        group_status = (RadioGroup) findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = findViewById(R.id.txt_sdate);
        txt_edate = findViewById(R.id.txt_edate);

        txt_sdate = findViewById(R.id.txt_sdate);
        // The default search range starts seven days back and ends one day ahead, in the same
        // "yy年MM月dd日" pattern that search() and listener_date_range parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -7), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), +1), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Enter on key-down starts a search with this field's text as the keyword; other keys and
        // key-up events are left to the default handling.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

                    // Empty text returns false so the Enter key is not consumed and no request is
                    // sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        // Removes any newline characters the Enter key may have left in the text,
                        // so the keyword sent by search() is a single line.
                        field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    }
                    search();

                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan returning the index of the first element equal to str, or -1 if none matches; a
     * null str simply never matches.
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
     * Pull-to-refresh is disabled, so the list only changes through search().
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);


        // 添加长按菜单
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Registers the inner ListView for a context menu.
        registerForContextMenu(actualListView);

        orderAdapter = new OutOrderAdapter(ActivityRecallScanOut.this, R.layout.recall_item_scan_out, listOrder);
        actualListView.setAdapter(orderAdapter);

        // Reads the order number from the tapped row's field_orderno text and passes it to the
        // detail screen under the extra "OrderNo".
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityRecallScanOut.this, ActivityRecallScanOutDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());

                // Request code 1; onActivityResult only forwards to super, so returning from the
                // detail screen does not reload the list.
                startActivityForResult(intent, 1);//用于启动一个Activity，返回结果给之前的一个Activity
            }
        });
    }

    /**
     * Binds both spinners to their backing lists; the lists are still empty here and are filled
     * later by the two loaders.
     */
    private void initViewSpinner() {

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<>(ActivityRecallScanOut.this,
                R.layout.cust_simple_spinner_item, list_supplier
        );
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the empty text and the "请选择" placeholder; no action is taken for a real
                // supplier either, since search() reads the selection directly.
                if (!"".equals(spinner_supplier.getSelectedItem().toString())) {
                    if (!"请选择".equals(spinner_supplier.getSelectedItem().toString())) {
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
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });


        // Business spinner, filled by loadBusiness and refreshed by message 18.
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<>(ActivityRecallScanOut.this,
                R.layout.cust_simple_spinner_item, list_bussiness
        );
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position under "Default_bussiness" on every selection, including the
                // automatic one made by message 18 and the initial selection of the placeholder at
                // position 0.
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
     * GETs the businesses available to the current user in the current department, rebuilds
     * list_bussiness and sends 18 so myHandler refreshes the spinner.
     */
    public void loadBusiness() {
        //创建请求对象
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        // Every request in this class sends the stored user token and the app version code as
        // headers.
        pdest.addHeader("token", SPUtil.getUserToken(ActivityRecallScanOut.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallScanOut.this)));
        // Department and user ids go in the query string, not the body.
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            //当请求成功的时候会执行该方法
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty response is ignored silently: no message is sent and the
                    // spinner keeps its old contents.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {//获取成功
                            String data = jsonUtil.jsonReturnData(result);

                            // Clearing before adding means a repeat call replaces rather than
                            // appends; the placeholder always takes position 0.
                            list_bussiness.clear();
                            com.alibaba.fastjson.JSONArray arr = JSON.parseArray(data);
                            // Placeholder with id -1 and an empty code; search() skips it by its
                            // text, so an unchosen business adds no filter.
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if (arr != null) {
                                if (arr.size() > 0) {
                                    for (int i = 0; i < arr.size(); i++) {
                                        JSONObject job = arr.getJSONObject(i);

                                        // Packs two fields into one id as ID*10 + IsUniqueCode,
                                        // e.g. ID 42 with IsUniqueCode 1 gives 421; a missing
                                        // field throws on unboxing, which lands in the catch and
                                        // shows dialog 993.
                                        list_bussiness.add(new SpinnerItem(
                                                job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"),
                                                job.getString("BusinessName"),
                                                job.getString("BusinessID")
                                        ));
                                    }

                                }
                            }
                            // The list was changed in this callback; message 18 makes the handler
                            // notify the adapter and auto-pick the sole real entry.
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // "-502" or "99999" send the login-timeout dialog (995), which leads
                            // to the login screen; any other error code shows the server's message
                            // in dialog 994.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                            return;
                        }
                    }
                } catch (Exception esx) {
                    // Parsing failures go to dialog 993, titled as a data-fetch failure, with the
                    // exception message as text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            //当请求失败的时候执行该方法
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are prefixed with the method name so dialog 992 shows which
                // request failed.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request sends 991, which in myHandler also shows the 992 dialog.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            //请求结束后最终执行的方法
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * POSTs for up to 5000 suppliers in a single page, rebuilds list_supplier with a leading
     * placeholder and sends 17 for myHandler to refresh the spinner.
     */
    public void loadSupplier() {
        //创建请求对象
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityRecallScanOut.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallScanOut.this)));

        // The supplier query carries no filters: an empty JSON object body, with paging given in
        // the URL.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            //当请求成功的时候会执行该方法
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {//获取成功
                            String data = jsonUtil.jsonReturnData(result);

                            list_supplier.clear();
                            // Same placeholder convention as businesses: id -1, empty code, at
                            // position 0.
                            list_supplier.add(new SpinnerItem(-1, "请选择", ""));


                            com.alibaba.fastjson.JSONArray arr = JSON.parseArray(data);
                            if (arr != null) {
                                if (arr.size() > 0) {
                                    for (int i = 0; i < arr.size(); i++) {
                                        JSONObject job = arr.getJSONObject(i);

                                        // Supplier ids are used unchanged; the code kept here is
                                        // what search() sends as SupplierCode.
                                        list_supplier.add(new SpinnerItem(
                                                job.getInteger("ID"),
                                                job.getString("SupplierName"),
                                                job.getString("SupplierCode")
                                        ));
                                    }

                                }
                            }
                            myHandler.sendEmptyMessage(17);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // Only "99999" is treated as a login timeout here; any other error
                            // code shows dialog 994.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                            return;
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            //当请求失败的时候执行该方法
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadSupplier:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            //请求结束后最终执行的方法
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Builds an OutOrderQuery from the current screen state, posts it, and on success replaces
     * listOrder with the returned orders.
     */
    public void search() {
        //创建请求对象
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityRecallScanOut.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallScanOut.this)));

        // Only the first page of 100 orders is requested; later pages are never fetched.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        OutOrderQuery query = new OutOrderQuery();
        // The start date text is parsed with the display pattern and reformatted to midnight, so
        // the whole first day is included.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        // The end date is stretched to 23:59:59, so orders made at any time on that day match.
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));

        // Status values 2, 1 and 0 come from the three radio buttons; if none of them is checked,
        // an empty string is sent.
        if (group_status.getCheckedRadioButtonId()==R.id.rdo_status_2) {
            query.setStatusPrepare("2");
        }else  if (group_status.getCheckedRadioButtonId()==R.id.rdo_status_1) {
            query.setStatusPrepare("1");
        }else if (group_status.getCheckedRadioButtonId()==R.id.rdo_status_0) {
            query.setStatusPrepare("0");
        }else {
            query.setStatusPrepare("");
        }
        // Delflag "0" is always sent.
        query.setDelflag("0");
        // The supplier filter is added only when a non-placeholder item is selected; the null
        // check covers a spinner whose list has not loaded yet.
        if (spinner_supplier.getSelectedItem() != null) {
            if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                if (!spinner_supplier.getSelectedItem().toString().equals("请选择")){
                query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
                }
            }
        }
        // Same rule for business: a null selection or the placeholder adds no filter, otherwise
        // the BusinessID code is sent.
        if (spinner_bussiness.getSelectedItem() != null) {
            if (!spinner_bussiness.getSelectedItem().toString().equals("")) {
                if (!spinner_bussiness.getSelectedItem().toString().equals("请选择")){
                query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
                }
            }
        }


        // The keyword is always set, even when empty, so the Enter key and the search button send
        // the same query shape.
        query.setKeyword(field_barcode.getText().toString());


        // The query object is serialised to JSON with fastjson and sent as the request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            //当请求成功的时候会执行该方法
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {//获取成功
                            String data = jsonUtil.jsonReturnData(result);

                            // The list is emptied and redrawn before parsing, so if parsing throws
                            // it stays empty while dialog 993 appears.
                            listOrder.clear();
                            orderAdapter.notifyDataSetChanged();
                            // Each element of the data array is mapped onto OutOrder, and the
                            // adapter is then notified directly in this callback rather than
                            // through myHandler.
                            List<OutOrder> tmpList = JSON.parseArray(data, OutOrder.class);
                            listOrder.addAll(tmpList);

                            orderAdapter.notifyDataSetChanged();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // As in loadSupplier, "99999" leads to the login-timeout dialog and
                            // other codes to dialog 994 with the server's message.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                            return;
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            //当请求失败的时候执行该方法
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are prefixed with "search:" so the 992 dialog shows which request
                // failed.
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            //请求结束后最终执行的方法
            @Override
            public void onFinished() {
            }
        });
    }

    public boolean validate() {
        return true;
    }


    /**
     * Only forwards to super; the result of request code 1 from the detail screen is not used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Error dialog whose only button dismisses it and also finishes this activity.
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

                })
                .create().show();
    }

    /**
     * Short toast using the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();

    }


    /**
     * Only btn_search is registered with this listener, so the search case is the only one that
     * acts.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_search:
                search();

                break;
        }
    }

    /**
     * Shared by both date fields: it records which field was clicked and opens a picker seeded
     * with the date parsed from that field's text.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The field is kept in textView_for_picker so Datelistener writes the picked date back
            // to that same field.
            textView_for_picker = (TextView) v;

            // The same text is parsed three times, once each for year, month and day, using the
            // display pattern.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日")  );
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // 打开日期选择对话框
            new DatePickerDialog(ActivityRecallScanOut.this, Datelistener, year, month,
                    day).show();

        }
    };
    /**
     * Set by listener_date_range before each picker opens; Datelistener reads it, so the listener
     * must always run first.
     */
    TextView textView_for_picker;
    private int year;
    private int month;
    private int day;

    /**
     * Stores the picked date in the shared fields and rewrites the chosen field's text.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {

            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            // 日期改变时，更新显示
            updateDate();
        }

        private void updateDate() {
            // DatePicker months start at 0, hence the +1; for example picking day 5 with
            // monthOfYear 2 writes Y年3月5日, where Y is the picked year.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * All spinner refreshes and error dialogs go through this Handler; the callbacks only set
     * errMsg and send one of these codes.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the repeat-scan clip loaded by initSoundPool.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;
                case 10:

                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                // Sent by loadBusiness; a size of 2 means the placeholder plus exactly one
                // business, so that one is selected automatically.
                case 18:

                    adapter_bussiness.notifyDataSetChanged();
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;

                // Success dialog whose button also finishes the activity.
                case 1: {

                    new android.app.AlertDialog.Builder(ActivityRecallScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();


                                    finish();
                                }

                            })
                            .create().show();
                    break;
                }

                case 15: {

                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }

                    break;
                }
                case 16: {

                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }

                    break;
                }
                // Sent by loadSupplier; as with businesses, a single real supplier, which gives a
                // list size of 2, is selected automatically.
                case 17: {


                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }

                    break;
                }

                // Short toast through messageBox.
                case 4:
                    messageBox("保存成功");

                    break;
                // The same errMsg text as 998, shown for a shorter time.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Uses errMsg both as title and as message.
                case 999:
                    new android.app.AlertDialog.Builder(ActivityRecallScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            })
                            .create().show();
                    break;
                case 991:
                    new android.app.AlertDialog.Builder(ActivityRecallScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            })
                            .create().show();
                    // 991 also shows the 992 dialog
                case 992:
                    // Shows errMsg, which for transport failures carries the name of the failing
                    // method as a prefix, for example "loadSupplier:".
                    new android.app.AlertDialog.Builder(ActivityRecallScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            })
                            .create().show();
                    break;
                case 990:
                    new android.app.AlertDialog.Builder(ActivityRecallScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            })
                            .create().show();
                    break;
                case 993:
                    new android.app.AlertDialog.Builder(ActivityRecallScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            })
                            .create().show();
                    break;

                case 994:
                    new android.app.AlertDialog.Builder(ActivityRecallScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            })
                            .create().show();
                    break;
                // The dialog ignores errMsg and shows a fixed text; its button dismisses it and
                // then hands off to PopupUtil to open the login screen.
                case 995:
                    new android.app.AlertDialog.Builder(ActivityRecallScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallScanOut.this);
                                }

                            })
                            .create().show();
                    break;

            }
        }
    };


}
