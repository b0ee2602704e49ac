/*
 * Lets a user look up outbound part orders by date range, preparation status, supplier, business
 * and a scanned or typed keyword, and open one order's detail screen. onCreate builds the views
 * and sound samples, then starts two async requests that fill the supplier and business spinners.
 * Network callbacks write the shared lists and errMsg, then post message codes to myHandler, which
 * refreshes spinner adapters or shows dialogs and toasts. search() runs from the search button or
 * from Enter in the barcode field; it posts a query built from the current widget values and
 * replaces the contents of listOrder in place.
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
import com.evlevia.staff.parts2.adapter.ScanOutAdapter;
import com.evlevia.staff.parts2.model.OutOrder;
import com.evlevia.staff.parts2.model.OutOrderQuery;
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
 * Activity that also acts as the click listener for the search button; its spinners, lists and
 * error text are shared between UI callbacks and the HTTP callbacks.
 */
public class ActivityPartsScanOut extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PartsScanOut";

    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    TextView txt_edate;
    RadioGroup group_status;
    private LinearLayout Lay_number;
    private PullToRefreshListView mPullRefreshListView;
    SoundPool soundPool;
    TextView txt_sdate;
    JsonUtil jsonUtil;
    Button btn_search;
    EditText field_barcode;
    List<String> partCodeRules = new ArrayList<>();
    /**
     * Working copy of the date being picked, shared by listener_date_range, which seeds it from
     * the tapped field, and Datelistener, which overwrites it with the user's choice.
     */
    private int year;
    private int month;
    private int day;
    private Spinner spinner_bussiness;
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    /**
     * Backing list for orderAdapter; search() clears and refills this same instance, because the
     * adapter holds the reference and would not see a replacement list.
     */
    private List<OutOrder> listOrder = new ArrayList<>();
    private ScanOutAdapter orderAdapter;
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * The date field most recently tapped; Datelistener writes the chosen date into whichever view
     * is stored here, so one dialog listener serves both the start and end fields.
     */
    TextView textView_for_picker;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; each stays 0 until that method runs.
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
     * Last error text, written by network callbacks just before they post an error code; dialogs
     * read it when the message is handled, so a later write before that replaces the text shown.
     */
    public String errMsg;

    /**
     * Sets up layout, sounds and views before the two loaders run, because the loaders' handler
     * messages refresh adapters that initViewSpinner creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.parts_activity_scan_out);

        initSoundPool();

        jsonUtil = new JsonUtil();

        initView();

        // Both loads are asynchronous and independent; either spinner can be filled first.
        loadBusiness();

        loadSupplier();
    }

    /**
     * Creates a SoundPool of up to 15 simultaneous streams on the music stream type and loads the
     * raw sound samples into it at priority 1.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //最大并发流数
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // 加载raw中的音频文件，返回的声音ID用于播放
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
        // The load-complete callback is empty, so nothing waits for samples to finish loading; a
        // play request made before then finds the sample not ready.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * Finds and wires every widget, sets the default date range, then builds the order list and
     * the two spinners.
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to whatever title text the layout
        // supplies.
        activity_title.setText(activity_title.getText().toString() + "("+ SPUtil.getCurrDeptName(getApplicationContext())+")");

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
        // Default range runs from seven days before today to tomorrow; with today as day 10, the
        // start shows day 3 and the end day 11, and search() widens these to 00:00:00 and
        // 23:59:59, covering nine calendar days.
        txt_sdate.setText(DateUtil.format(  DateUtil.addDay(new Date(), -7), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format( DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Lets a hardware scanner or keyboard Enter trigger a search straight from the barcode
        // field.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v,int keyCode,KeyEvent event){
                // Only the key-down half of Enter is handled; the key-up and all other keys return
                // false and go to the default handling.
                if(keyCode ==KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN){
                    // An empty field returns false so Enter is not consumed and no search is sent.
                    if("".equals(field_barcode.getText().toString ())) {
                        return false;
                    }else{
                        // Removes newline characters a scanner may have added before the text is
                        // used as the search keyword; returning true afterwards consumes the
                        // Enter.
                        field_barcode.setText(field_barcode.getText().toString ().replaceAll("\n",""));
                        search();
                    }

                    return true;
                }
                return false;
            }
        });


        initListview();

        initViewSpinner();

    }

    /**
     * Linear search returning the index of the first element equal to str, or -1 when none matches
     * or the list is empty; a null element in the list would throw on equals.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str))
                return i;
        }
        return -1;
    }


    /**
     * Shared by both date fields: remembers which field was tapped and opens a DatePickerDialog
     * seeded with that field's current date parsed from the "yy年MM月dd日" pattern.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The same text is parsed three times, once for each of year, month and day.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsScanOut.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * Receives the picked date and writes it back into the field stored in textView_for_picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // DatePicker months are zero-based, so one is added for display; picking month index
            // 2, day 5 writes "3月5日" after the year, with no zero padding.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * These lifecycle overrides add nothing to the superclass; no pending request is cancelled
     * when the screen leaves the foreground.
     */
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
     * Binds the order list to listOrder through ScanOutAdapter and opens the detail screen on item
     * tap.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so the widget acts as a plain list; results change only
        // through search().
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        orderAdapter = new ScanOutAdapter(this, R.layout.parts_item_scan_out, listOrder);
        actualListView.setAdapter(orderAdapter);

        // The order number is read from the tapped row's field_orderno text rather than from
        // listOrder, so the detail screen gets whatever the adapter drew there.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsScanOut.this, ActivityPartsScanOutDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Request code 1; onActivityResult only calls super, so the list is not refreshed
                // when the detail screen returns.
                ActivityPartsScanOut.this.startActivityForResult(intent, 1);
            }
        });

    }


    /**
     * Binds each spinner's ArrayAdapter to the list its loader fills; the spinner shows each
     * SpinnerItem through its toString, which search() also compares against the placeholder text.
     */
    private void initViewSpinner() {
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);

        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item,
                list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    spinner_supplier.getSelectedItem().toString().equals("请选择");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Returning false leaves every touch to the spinner's normal handling.
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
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

        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item,
                list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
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
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    /**
     * Fetches the businesses for the current department and user with a GET, rebuilds
     * list_bussiness with a placeholder first, and posts 18 so the handler refreshes the spinner.
     */
    public void loadBusiness() {

        // Server base URL, user token and app version all come from stored settings; the same
        // header pattern is used by loadSupplier and search.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsScanOut.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsScanOut.this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        // Sixty-second connect timeout; a failure arrives in onError and shows the 992 dialog.
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns quietly: no message is posted and the spinner
                    // keeps its previous items.
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);

                        // The placeholder has ID -1 and an empty code, so it stays at index 0 and
                        // search() treats its text as "no filter".
                        list_bussiness.add(new SpinnerItem(-1,"请选择",  ""));

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each entry maps ID, BusinessName as the visible text and
                                // BusinessID as the code sent by search().
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"),job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }

                        // Code 18 makes the handler refresh adapter_bussiness and, when the list
                        // has exactly two items (placeholder plus one business), select that
                        // single business.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Either error code "-502" or "99999" leads to the login-timeout dialog
                        // (995); any other server error shows the generic 994 dialog.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any parse or data exception becomes the 993 dialog with the exception
                    // message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Prefixed with the method name so the dialog shows which request failed.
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
     * Loads suppliers with a POST of an empty JSON object, rebuilds list_supplier the same way
     * loadBusiness does, and posts 17 for the handler.
     */
    public void loadSupplier() {

        // Paging is fixed in the URL: only page 1 of up to 5000 suppliers is requested.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsScanOut.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsScanOut.this)));

        pdest.setBodyContent ("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart ( false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        list_supplier.add(new SpinnerItem(-1,"请选择",  ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // SupplierCode becomes the item's code, which search() sends as
                                // the supplier filter.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"),job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(17);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Unlike loadBusiness, only "99999" maps to the login-timeout dialog here;
                        // "-502" goes to the generic 994 dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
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
     * Builds an OutOrderQuery from the date fields, status radios, spinners and barcode text,
     * posts it as JSON, and on success swaps the results into listOrder.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/outorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsScanOut.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsScanOut.this)));

        // Only the first 100 matching orders are requested; there is no further paging.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        OutOrderQuery query = new OutOrderQuery();
        // Dates are reparsed from the display pattern and sent as day bounds, start at 00:00:00
        // and end at 23:59:59, so both end days are included whole.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));

        // Each status radio sends its own code "2", "1" or "0"; when no radio is checked an empty
        // string is sent.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setStatusPrepare("2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setStatusPrepare("1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatusPrepare("0");
        } else {
            query.setStatusPrepare("");
        }
        // The delete flag is always "0" in the query sent.
        query.setDelflag ("0");

        // The supplier filter is sent only for a real selection; a null selection, empty text or
        // the placeholder leaves SupplierCode unset.
        if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode ());
        }
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode ());
        }

        // The barcode text is always sent as the keyword, so a search from the button with an
        // empty field sends an empty keyword.
        query.setKeyword(field_barcode.getText().toString ());

        // toJSONString is the static serializer reached through JSONArray, so the query object
        // itself is serialized as a JSON object body.
        pdest.setBodyContent (JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart ( false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Parses the data into OutOrder objects before clearing, so a parse
                        // exception leaves the previous results on screen.
                        List<OutOrder> tmpList = JSON.parseArray(data,OutOrder.class);
                        listOrder.clear();
                        // If the parse yields null, the list is left empty.
                        if (tmpList != null) listOrder.addAll(tmpList);
                        // The adapter is notified directly here instead of through myHandler as
                        // the spinner loaders do.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error handling matches loadSupplier: "99999" shows the login-timeout
                        // dialog, other codes the generic 994 dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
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
     * Always returns true.
     */
    public boolean validate() {

        return true;
    }

    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Created on the main thread with the no-argument constructor, so every message is handled on
     * the UI looper; each case reads shared fields such as errMsg and the spinner lists at
     * handling time.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a success dialog whose button also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish ();
                                        }
                                    }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    adapter_supplier.notifyDataSetChanged();
                    if(list_supplier.size()==2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                // Code 17 from loadSupplier arrives here: refreshes the supplier spinner and, when
                // the list holds the placeholder plus exactly one supplier, selects that supplier
                // at index 1.
                case 15:
                case 16:
                case 17:
                    adapter_supplier.notifyDataSetChanged();
                    if(list_supplier.size()==2){
                        spinner_supplier.setSelection(1);
                    }
                    break;

                // Code 18 from loadBusiness: the same refresh and single-entry auto-select for the
                // business spinner.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if(list_bussiness.size()==2){
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case 990: {
                    new AlertDialog.Builder(ActivityPartsScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                case 991: {
                    new AlertDialog.Builder(ActivityPartsScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                }
                case 992: {
                    new AlertDialog.Builder(ActivityPartsScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 993: {
                    new AlertDialog.Builder(ActivityPartsScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                case 994: {
                    new AlertDialog.Builder(ActivityPartsScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                // Ignores errMsg and shows a fixed login-timeout message; confirming hands off to
                // PopupUtil.jumpLoginActivity.
                case 995: {
                    new AlertDialog.Builder(ActivityPartsScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsScanOut.this);
                                }
                            }).create().show();
                    break;
                }
                // 997 and 998 show errMsg as a toast, short or long respectively.
                case 997: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                }
                // Uses errMsg as both the dialog title and its message.
                case 999:
                    new AlertDialog.Builder(ActivityPartsScanOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Plays the sample loaded from chongfusaomiao at full left and right volume,
                // priority 1, no loop and normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
            }
        }
    };

    /**
     * Shows err with a fixed suffix asking the user to confirm; confirming closes the dialog and
     * finishes the activity.
     */
    private void MessageBoxShow(String title, String err) {

        new AlertDialog.Builder(ActivityPartsScanOut.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityPartsScanOut.this.finish();
                    }
                }).create().show();
    }


    /**
     * Short toast built on the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }



    /**
     * Dispatches on view ID; btn_search is the view given this listener in initView, and any other
     * ID does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search ();
                break;
            default:
                break;
        }
    }

}
