/*
 * Shows a stock-in receipt search screen. On create it prepares sounds, builds the views and
 * starts two HTTP loads that fill the business and supplier spinners. The search button posts a
 * filter built from the two date labels, both spinners and a status radio group. The load
 * callbacks show no dialogs themselves; they store text in errMsg and send a numeric code to
 * myHandler, which refreshes a spinner adapter or shows the matching alert. Search results are
 * copied into listOrder, the list the StockInAdapter was built on, and tapping a row opens
 * ActivityCargoStockInDetail with that row's order number.
 */
package com.evlevia.staff.cargo;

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
import com.evlevia.staff.cargo.adapter.StockInAdapter;
import com.evlevia.staff.cargo.model.Receipt;
import com.evlevia.staff.cargo.model.ReceiptQuery;
import com.evlevia.staff.model.SpinnerItem;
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

public class ActivityCargoStockIn extends AppCompatActivity implements View.OnClickListener {


    private LinearLayout Lay_number;
    private static final String TAG = "CargoStockIn";
    private Spinner spinner_supplier,  spinner_bussiness;
    RadioGroup group_status;
    private ArrayAdapter<SpinnerItem> adapter_supplier, adapter_bussiness;
    /**
     * Backing lists for the two spinner adapters. The load callbacks clear and refill these same
     * instances and put a placeholder item with id -1 at index 0, so the adapters built over them
     * pick up the new entries once notifyDataSetChanged runs.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>(), list_bussiness = new ArrayList<>();
    Button btn_search;
    private PullToRefreshListView mPullRefreshListView;
    private StockInAdapter orderAdapter;
    /**
     * Backing list of StockInAdapter. search clears and refills this same instance, so it must
     * never be reassigned, or the adapter would keep showing the old list.
     */
    private List<Receipt> listOrder = new ArrayList<Receipt>();
    /**
     * year, month and day are scratch values shared by two listeners: listener_date_range seeds
     * the picker from the clicked label, and Datelistener overwrites them with the chosen date
     * before writing the label.
     */
    private int year;
    private int month;
    private int day;
    TextView txt_sdate, txt_edate;

    JsonUtil jsonUtil;
    /**
     * Text for the next error dialog or toast. Each callback sets it before sending its code to
     * myHandler, which reads it when it builds the alert.
     */
    public String errMsg;


    /**
     * Pool built in initSoundPool. The int fields below hold the sample ids returned by its load
     * calls, and myHandler plays voiceIdChongfusaomiao for message -300.
     */
    SoundPool soundPool;
    /*语音提示ID*/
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
        setContentView(R.layout.cargo_activity_stockin);

        // Order matters here. The sound pool, jsonUtil and the views, including both spinner
        // adapters, must exist before loadBusiness and loadSupplier start, because their callbacks
        // use jsonUtil and myHandler then refreshes adapter_bussiness and adapter_supplier.
        initSoundPool();

        jsonUtil = new JsonUtil();
        initView();


        loadBusiness();
        loadSupplier();
    }


    /** 声音提示初始化 */
    public void initSoundPool() {
        // 初始化声音
        SoundPool.Builder spb = new SoundPool.Builder();
        // At most 10 samples may sound at the same time.
        spb.setMaxStreams(10);

        // 设置音频流的合适的属性
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Routes playback through the music stream, so the media volume controls these prompts.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(attrBuilder.build());

        soundPool = spb.build();

        // Each load returns a sample id that play takes later. Loading is asynchronous, and the
        // completion listener below does nothing with the result.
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

    /**
     * Wires the back and search buttons, seeds the date range with yesterday and today, then
     * builds the list and spinners. The date labels use the pattern yy年MM月dd日, and
     * listener_date_range and search parse them back with the same pattern.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        group_status=(RadioGroup)findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);



        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to one day before now, so the first search covers yesterday and
        // today.
        Date date = DateUtil.addDay(new Date(),-1);

        txt_sdate.setText(DateUtil.format(date,"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);


        initListview();
        initViewSpinner();
    }

    /**
     * Returns the index of the first element equal to str, or -1 if none matches; for example,
     * ["A","B","B"] with "B" gives 1. Elements must be non-null, because each one is dereferenced.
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
        //------listview上下拉效果-------
        mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        // With pull modes off, the widget acts as a plain ListView, and its rows change only
        // through search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED); //关闭上下拉效果

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter holds listOrder itself, which is why search edits that list in place.
        orderAdapter =  new StockInAdapter(this, R.layout.cargo_item_stockin, listOrder);
        actualListView.setAdapter(orderAdapter);


        // Reads the order number from the tapped row's field_orderno view rather than from
        // listOrder, so the row layout must contain that view. Request code 1 comes back to
        // onActivityResult, which only calls super, so the list is not reloaded on return.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityCargoStockIn.this, ActivityCargoStockInDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());

                startActivityForResult(intent, 1);

            }
        });


    }



    /**
     * Binds each spinner to its backing list through an ArrayAdapter. The lists start empty and
     * are filled by the load callbacks, so both spinners stay empty until myHandler receives 16 or
     * 18. ArrayAdapter displays SpinnerItem.toString, and search compares that same text against
     * the placeholder.
     */
    private void initViewSpinner() {
        spinner_supplier = (Spinner) this
                .findViewById(R.id.spinner_supplier);
        // 将可选内容与ArrayAdapter连接起来
        adapter_supplier = new ArrayAdapter(this, R.layout.cust_simple_spinner_item, list_supplier);
        // 设置下拉列表的风格
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        spinner_supplier.setAdapter(adapter_supplier);
        // 添加事件Spinner事件监听
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // 添加Spinner触屏事件监听
        spinner_supplier.setOnTouchListener(new Spinner.OnTouchListener() {
            // Returning false leaves the touch unconsumed, so the spinner still opens its
            // dropdown.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // 添加Spinner焦点事件监听
        spinner_supplier.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });


        // 将可选内容与ArrayAdapter连接起来
        spinner_bussiness = (Spinner) this
                .findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter(this, R.layout.cust_simple_spinner_item, list_bussiness);
        // 设置下拉列表的风格
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        spinner_bussiness.setAdapter(adapter_bussiness);
        // 添加事件Spinner事件监听
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // 添加Spinner触屏事件监听
        spinner_bussiness.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // 添加Spinner焦点事件监听
        spinner_bussiness.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });


    }

    /**
     * Shared by both date labels. It remembers which label was tapped in textView_for_picker,
     * parses that label's text back into year, month and day, and opens a picker preset to those
     * values; Datelistener later writes the chosen date into that same label.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Must be set before the dialog is shown, since onDateSet has no other way to know
            // which label to update.
            textView_for_picker = (TextView)v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            // DatePickerDialog takes the month 0-based, the same way it hands the month back in
            // onDateSet.
            new DatePickerDialog(ActivityCargoStockIn.this, Datelistener, year, month, day).show();
        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // DatePicker months count from 0, hence month+1: picking the fifth month gives
            // monthOfYear 4, and the label shows 5月. The year is written in full, and the month
            // and day are not padded.
            textView_for_picker.setText(year + "年" + (month+1) + "月" + day + "日");
        }
    };
    TextView textView_for_picker;

    /**
     * GETs the business list with an empty DepartmentID, rebuilds list_bussiness on success and
     * signals myHandler with 18. Failures set errMsg and send one of the codes 991 to 995.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/GetListByDeptWithChild");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        //客户端版本号
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));


        pdest.addQueryStringParameter("DepartmentID", "");
        pdest.setMultipart(false);
        // The connect timeout is 1000*60 ms, which is 60 seconds.
        pdest.setConnectTimeout(1000*60);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body is ignored without any message, and the list stays as it was.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);//返回数据部分json字符串
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);

                        // The placeholder goes in first so it sits at index 0, which is why the
                        // saved default position read in message 18 counts it.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int j = 0; j < arr.size(); j++) {
                                JSONObject job = arr.getJSONObject(j);
                                // The item id packs two fields as ID*10 + IsUniqueCode, so ID 12
                                // with IsUniqueCode 1 becomes 121. The BusinessID string is the
                                // code that search sends. If ID or IsUniqueCode is missing,
                                // getInteger returns null and unboxing throws, which lands in the
                                // catch and sends 993.
                                list_bussiness.add(new SpinnerItem((job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode")),
                                        job.getString("BusinessName"),
                                        job.getString("BusinessID")));
                            }
                        }

                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // This load treats -502 as well as 99999 as a login problem; both send
                        // 995, whose dialog leads to the login screen.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                } catch (Exception esx) {
                    // Parsing failures end here, including a data part that is not a JSON array,
                    // and show the 993 alert.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix names the failed request in the 992 dialog.
                errMsg = "loadBusiness:"+ex.getMessage();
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
     * POSTs an empty JSON object to the supplier page query, asking for page 1 with up to 5000
     * rows. On success it rebuilds list_supplier with the placeholder first and signals myHandler
     * with 16.
     */
    public void loadSupplier() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        //客户端版本号
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);//返回数据部分json字符串
                        list_supplier.clear();
                        JSONArray arr = JSON.parseArray(data);

                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int j = 0; j < arr.size(); j++) {
                                JSONObject job = arr.getJSONObject(j);
                                // Supplier items keep the raw ID as their id and SupplierCode as
                                // the code that search sends.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"),
                                        job.getString("SupplierName"),
                                        job.getString("SupplierCode")));
                            }
                        }

                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Here only 99999 leads to the login dialog; any other failure code shows
                        // the 994 alert with the server message.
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
                errMsg = "loadSupplier:"+ex.getMessage();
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
     * Builds a ReceiptQuery from the screen and POSTs it as JSON, asking for page 1 with up to
     * 1000 rows; the result replaces the contents of listOrder.
     */
    public void search() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        //客户端版本号
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));


        ReceiptQuery query =  new ReceiptQuery();
        // Both labels are parsed again with the display pattern. The start becomes 00:00:00 and
        // the end 23:59:59 of its day, so both boundary days are included in full.
        query.setFrmCreateDate(DateUtil.format( DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日") ,"yyyy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format( DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日") ,"yyyy-MM-dd 23:59:59"));

        // A filter is sent only when a real item is chosen; the placeholder or an empty selection
        // leaves the field unset.
        if(spinner_supplier.getSelectedItem() != null
                && !spinner_supplier.getSelectedItem().toString().equals("")
                && !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            query.setSupplierCode(((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
        }

        if(spinner_bussiness.getSelectedItem() != null
                && !spinner_bussiness.getSelectedItem().toString().equals("")
                && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }


        // The three status radios map to 1, 2 and 3; when none of them is checked, an empty string
        // is sent.
        if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setInStatusStr("1");
        } else if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setInStatusStr("2");
        } else if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_3) {
            query.setInStatusStr("3");
        } else {
            query.setInStatusStr("");
        }


        // toJSONString is the static fastjson serializer that JSONArray inherits from JSON, so
        // this yields a JSON object for query, not an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60);

        // Paging goes in the query string, while the filter travels in the body.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);//返回数据部分json字符串
                        // The list is cleared and the view notified before parsing. If parseArray
                        // throws, or returns null so that addAll throws, the list stays empty and
                        // the 993 alert is shown.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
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

                errMsg = "search"+ex.getMessage();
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






    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Main UI dispatcher keyed by msg.what. 16 and 18 refresh the spinners after a load, 991 to
     * 995 are the error codes the network callbacks send, and the remaining cases show fixed
     * alerts, toasts or a sound. The handler is created while the activity is constructed, so it
     * binds to that thread's looper.
     */
    public final Handler  myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays the repeat-scan prompt at full volume on both channels, with priority
                    // 1, no loop and normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityCargoStockIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败" + 990)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                case 991: //连接服务器错误
                    new AlertDialog.Builder(ActivityCargoStockIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + 991)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992: //连接服务器错误
                    new AlertDialog.Builder(ActivityCargoStockIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + 992)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                case 993: //解析返回数据出错
                    new AlertDialog.Builder(ActivityCargoStockIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                case 994: //常规业务错误
                    new AlertDialog.Builder(ActivityCargoStockIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                // Unlike the other alerts, confirming this one also sends the user to the login
                // screen through PopupUtil.
                case 995: //处理 未登陆及登陆超时问题
                    new AlertDialog.Builder(ActivityCargoStockIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityCargoStockIn.this);
                        }
                    }).create().show();
                    break;

                case 997: {

                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 998: {

                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                }
                case 999: //常规业务错误
                    // The server message serves as both the title and the body.
                    new AlertDialog.Builder(ActivityCargoStockIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                // Confirming this alert also closes the screen.
                case 1: {

                    AlertDialog alert = new AlertDialog.Builder(ActivityCargoStockIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityCargoStockIn.this.finish();
                        }
                    }).create();
                    alert.show();
                    break;
                }
                case 16: {

                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one supplier, so that
                    // supplier is selected automatically.
                    if(list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }

                    break;
                }

                case 18: {
                    adapter_bussiness.notifyDataSetChanged();

                    // The saved value is a spinner position that counts the placeholder. A stored
                    // 3 with five items selects position 3; a stored 5 with five items is out of
                    // range and ignored, and so is the default of -1.
                    final int intBussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (intBussiness > -1 && list_bussiness.size() > intBussiness) {
                        spinner_bussiness.setSelection(intBussiness);
                    }

                    break;
                }
                case 4: {
                    messageBox("保存成功");

                    break;
                }
                default:
                    break;

            }
        }
    };
    /**
     * Shows an alert whose text gets a fixed suffix, and closes the activity when the user
     * confirms.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        ActivityCargoStockIn.this.finish();

                    }
                })
                .create().show();
    }

    /**
     * Short toast, used by message 4.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {

            case R.id.btn_search: {

                search();
                break;
            }
        }
    }
}
