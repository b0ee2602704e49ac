/*
 * Lists a department's sales orders, lets staff pick some, and prints one shipping label per
 * picked order on a label printer reached through a bound PrintService. On creation it fills the
 * business and warehouse spinners from the server and sets a default date range. A typed search or
 * a scanned barcode then posts a query that replaces the order list. The print service is bound in
 * onResume and unbound in onPause, and its status reaches myHandler as message 100, which sets the
 * connect button's caption. The print button goes ahead only when that caption shows the connected
 * state, and network results and failures also post numbered messages to myHandler for dialogs and
 * spinner refreshes.
 */
package com.evlevia.staff.mall;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.evlevia.staff.mall.adapter.SalesOrderAdapter;
import com.evlevia.staff.mall.model.SalesOrder;
import com.evlevia.staff.mall.model.SalesOrderQuery;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the connect, print and search buttons through onClick. The
 * TextToSpeech init callback is implemented with an empty body.
 */
public class ActivityMallSalesOrderPrintLabel extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private final static String DEBUG_TAG = "PrintLabelDetail";
    TextView txt_sdate;
    TextView txt_edate;
    CheckBox chk_checkall;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backs adapter_bussiness. After a successful load, index 0 holds a placeholder item and the
     * server rows follow it.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backs adapter_house and has the same layout as list_bussiness: a placeholder at index 0,
     * then one item per warehouse row.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();

    private PullToRefreshListView mPullRefreshListView;
    private SalesOrderAdapter orderAdapter;
    /**
     * Shared by orderAdapter, the select-all box, row clicks and the print loop. Each order's
     * selected flag is 1 when picked and 0 otherwise.
     */
    private List<SalesOrder> listOrder = new ArrayList<SalesOrder>();


    JsonUtil jsonUtil;
    /**
     * Holds the text for the next error dialog. Each failing callback sets it before posting its
     * message code, because the handler reads it only when the message runs.
     */
    public String errMsg;
    Button btn_connect;
    /**
     * Holds the order that printLabel renders. The print loop assigns it just before each
     * printLabel call, so printLabel must never run before it is set.
     */
    SalesOrder salesOrder = new SalesOrder();

    /**
     * Sound ids returned by soundPool.load in initSoundPool. They stay 0 until that method runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    SoundPool soundPool;
    EditText field_scanbarcode;
    /**
     * Holds the last scanned code after cleanup. It is the keyword that the scan handler passes to
     * search.
     */
    String Barcode = "";
    /**
     * Set in conn.onServiceConnected and used for reconnect and printing. It stays null until the
     * first bind completes.
     */
    private PrintService printService = null;
    /**
     * Shared between listener_date_range, which seeds the picker from the clicked text, and
     * Datelistener, which stores the chosen values and writes them back.
     */
    private int year, month, day;
    /**
     * The date TextView that opened the picker, so one picker listener can serve both the start
     * date and the end date.
     */
    TextView textView_for_picker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_salsorder_label);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();

        // Runs after initView, because the load callbacks post messages 18 and 15. Those messages
        // notify adapters that initViewSpinner creates, and the callbacks also use the jsonUtil
        // built earlier.
        loadBusiness();
        loadHouse();

    }

    /**
     * Binds with BIND_AUTO_CREATE, so the service is created if it is not already running. The
     * binder arrives later in conn.onServiceConnected.
     */
    private void autoBindPrintService(){
        Intent intent =new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // unbindService throws when nothing is bound, for example when onResume returned early
        // because no port was stored. The catch keeps onPause from failing in that case.
        try {
            unbindService(conn);
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 未配置打印机端口时不绑定打印服务
        if(SPUtil.readMacFromDB(getApplicationContext(),0).equals("")){
            Toast.makeText(this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
            return;
        }
        // Binding repeats on every resume and ends on every pause, so conn runs again each time
        // the screen comes back and re-queries the printer.
        autoBindPrintService();
    }





    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type and loads nine raw
     * clips. load returns an id at once while decoding goes on in the background.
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
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);


        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        // The load-complete listener does nothing, so nothing waits for a clip to finish loading
        // before play is called with its id.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }

    /**
     * Shared by both date fields. It records the clicked view, parses its text with the
     * two-digit-year pattern, and opens a DatePickerDialog seeded with those parts.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The same text is parsed three times, once each for year, month and day. The text
            // must match the yy年MM月dd日 pattern that initView writes.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            new DatePickerDialog(ActivityMallSalesOrderPrintLabel.this, Datelistener, year, month, day).show();

        }

    };

    /**
     * Stores the picked parts into the shared year, month and day fields, then rewrites the
     * TextView that opened the picker.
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

            // The picker's month is zero-based, so one is added for display. For example,
            // monthOfYear 0 is shown as 1月.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");

        }
    };

    /**
     * Wires the title, buttons, date fields, select-all box and barcode field, then builds the
     * spinners and the order list.
     */
    public void initView() {
        // title标题赋值
        TextView activity_title = (TextView) findViewById((R.id.activity_title));
        // Appends the current department name in parentheses to the title text taken from the
        // layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityMallSalesOrderPrintLabel.this.finish();
            }
        });

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        Button btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from two days before today to one day after. With the 00:00:00
        // and 23:59:59 bounds added in search, it covers four whole calendar days.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        chk_checkall = (CheckBox) findViewById(R.id.chk_checkall);
        // Sets every loaded order's selected flag to 1 when checked and to 0 when unchecked, then
        // refreshes the adapter so the rows redraw.
        chk_checkall.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                int iselect = 0;
                if (isChecked) {
                    iselect = 1;
                }
                for (int i = 0; i < listOrder.size(); i++) {
                    listOrder.get(i).setSelected(iselect);
                }
                orderAdapter.notifyDataSetChanged();
            }
        });

        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        // Handles the Enter key that a scanner or the keyboard sends at the end of a code. Only
        // the key-down event is acted on, so a single press triggers only one search.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so the Enter press passes on to default
                    // handling and no search runs.
                    if ("".equals(field_scanbarcode.getText().toString())) {

                        return false;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Cleanup removes newlines and hyphens, then keeps only the text before the
                    // first comma. For example, AB-12,X,Y becomes AB12. This matches the
                    // comma-joined content that printLabel puts in the QR code.
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    Barcode = Barcode.replaceAll("-", "");
                    String cc[]=Barcode.split(",", -1);
                    Barcode=cc[0];
                    // Plays the beep clip once: both volumes 1, priority 1, no loop, normal rate.
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    field_scanbarcode.setText("");
                    search(Barcode);
                    return true;
                }
                return false;
            }
        });


        initViewSpinner();
        initListview();
    }

    /**
     * Each spinner's adapter wraps its list field directly. The loaders fill the list in place and
     * then post a message to notify the adapter.
     */
    private void initViewSpinner() {

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house
                .setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                    public void onItemSelected(
                            AdapterView<?> adapterView, View view, int itemSelect,
                            long id) {
                        // Returns early when nothing is selected, the text is empty, or the
                        // placeholder is picked. Otherwise the method does nothing more.
                        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("")
                                || spinner_house.getSelectedItem().toString().equals("请选择")) {
                            return;
                        }
                    }

                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
        // Returning false lets the spinner's own touch handling open the dropdown as usual.
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness
                .setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                    // No action is taken on selection here. search reads the selected business
                    // item directly when it builds the query.
                    public void onItemSelected(AdapterView<?> adapterView, View view, int itemSelect, long id) {

                    }

                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    //初始化ListView
    private void initListview() {

        // Pull-to-refresh is turned off, so the list acts as a plain list and refreshes only
        // through search.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        // The adapter shares listOrder rather than holding a copy. search clears and refills that
        // list and then calls notifyDataSetChanged.
        orderAdapter = new SalesOrderAdapter(this, R.layout.mall_item_salesorder, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,int position, long id) {
                // The click position is one higher than the index in listOrder, so the first order
                // is at position 1 and index 0. A click toggles the selected flag and paints the
                // row light blue or white.
                if (listOrder.get(position - 1).getSelected() == 0) {
                    listOrder.get(position - 1).setSelected(1);
                    view.setBackgroundResource(R.color.lightblue);
                } else {
                    listOrder.get(position - 1).setSelected(0);
                    view.setBackgroundResource(R.color.white);
                }

            }
        });

    }

    /**
     * GETs the businesses for the current department and user, then rebuilds list_bussiness.
     * Failures go to the shared error messages.
     */
    public void loadBusiness() {

        //定义参数对象,注意RequestParams的包为org.xutils.http.RequestParams并非com.lidroid.xutils.http.RequestParams

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The department and personnel ids come from stored settings and are sent as query
        // parameters. The token and app_version headers go with every request on this screen.
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        // The connect timeout is 60 × 1000 ms, which is 60 seconds.
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_bussiness.clear();
                        // The placeholder has value -1 and an empty code, so search treats it as
                        // no business filter.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                // For a row with ID 12 and IsUniqueCode 1, the value is 12 × 10 +
                                // 1 = 121. The code holds BusinessID, which search sends. A
                                // missing ID or IsUniqueCode unboxes null and throws, and the
                                // catch turns that into message 993.
                                JSONObject job = arr.getJSONObject(i);

                                // 值为 ID*10 + IsUniqueCode
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Message 18 refreshes the business spinner and auto-selects the single
                        // entry when only one business came back.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server error code 99999 leads to the login-timeout dialog (995). Any
                        // other error code shows the server message (994).
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
                    }
                } catch (Exception esx) {
                    // A parsing or unboxing failure inside onSuccess shows its exception message
                    // under 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors go to 992 and cancellations go to 991. Each one sets errMsg
                // first.
                errMsg = "loadHouse:" + ex.getMessage();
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
     * GETs the warehouses for the current department and rebuilds list_house. Its error handling
     * works the same way as loadBusiness.
     */
    public void loadHouse() {

        //定义参数对象,注意RequestParams的包为org.xutils.http.RequestParams并非com.lidroid.xutils.http.RequestParams

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_house.clear();
                        // The placeholder is added first, so real warehouses start at index 1.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each item takes the row's ID as its value, HouseName as its
                                // text, and HouseCode as its code.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Message 15 refreshes the warehouse spinner and auto-selects the single
                        // entry when only one warehouse came back.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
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
                errMsg = "loadHouse:" + ex.getMessage();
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

    @Override
    public void onInit(int status) {

    }

    /**
     * POSTs a JSON query built from the date fields, the selected business and the given keyword.
     * It replaces listOrder with the matching orders.
     */
    public void search(String barcode) {

        //定义参数对象,注意RequestParams的包为org.xutils.http.RequestParams并非com.lidroid.xutils.http.RequestParams

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/salesorder/queryPage?pageIndex=1&pagesize=99999");
        // The URL asks for page 1 with page size 99999, so one request returns every match in a
        // single page.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        SalesOrderQuery query = new SalesOrderQuery();
        // Each date is parsed from the display pattern and widened to a whole day. The start date
        // gets 00:00:00 and the end date gets 23:59:59, so the end day is fully included.
        query.setFrmCustomerDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCustomerDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // No selection, empty text or the placeholder sends an empty BusinessID, meaning no
        // business filter. Otherwise the selected item's code, its BusinessID, is sent.
        if(spinner_bussiness.getSelectedItem()==null||spinner_bussiness.getSelectedItem().toString().equals("")||spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            query.setBusinessID("");
        }
        else
        {
            query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }

        // The keyword may be empty when the search button is pressed with an empty field. Delflag
        // is always sent as 0.
        query.setKeyword(barcode);
        query.setDelflag(0);

        // The query object is serialized with fastjson and sent as the JSON request body.
        pdest.setBodyContent(com.alibaba.fastjson.JSON.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    // This response is read through its State, data and Message fields, not
                    // through the jsonReturnSuccess and jsonReturnData helpers that the loaders
                    // use.
                    if (jsonUtil.jsonReturnBoolean(result, "State")) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // The old results are cleared before the new ones are added. The previous
                        // selections are dropped along with them.
                        listOrder.clear();
                        List<SalesOrder> tmpList = JSON.parseArray(data, SalesOrder.class);
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();


                    } else {
                        // When State is false, the server's Message text is shown in the 994
                        // dialog.
                        errMsg = jsonUtil.jsonReturnString(result, "Message");
                        myHandler.sendEmptyMessage(994);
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

    public void showData() {

    }


    /**
     * Shows a short toast on the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_connect:
                // Asks the bound service to reconnect. Nothing happens when no service has been
                // bound yet.
                if (printService != null) {
                    printService.reconnect();
                }

                break;

            case R.id.btn_print:
                // Printing needs the caption that the handler sets for status 1152. In any other
                // state it asks the service to reconnect, shows a warning toast, and prints
                // nothing.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null) {
                        printService.reconnect();
                    }

                    messageBox("打印机未连接！！！");
                    return;
                }
                // Sends one label per selected order, in list order. The salesOrder field must be
                // assigned before each printLabel call, because printLabel reads only that field.
                for (int i = 0; i < listOrder.size(); i++) {
                    if (listOrder.get(i).getSelected() == 1) {
                        salesOrder=listOrder.get(i);
                        printLabel();

                    }
                }
                break;

            case R.id.btn_search:
                // Sends the field text exactly as typed, without the newline, hyphen and comma
                // cleanup that the scan handler applies.
                search(field_scanbarcode.getText().toString());

                break;
        }
    }

    /**
     * Builds a TSC label command for the order held in salesOrder and hands it to the print
     * service. Size, gap, direction and origin are set before the buffer is cleared and the
     * content is drawn.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启

        tsc.addCls();// 清除打印缓冲区
        // 绘制二维码
        String qrcode = salesOrder.getOrderNo()+","+salesOrder.getClientOrderNo()+","+salesOrder.getClientOrderNo2();
        // The QR content joins the system, sales and delivery order numbers with commas. Scanning
        // a printed label therefore gives the scan handler the system order number as its first
        // field. The code is placed at 20,40 with error-correction level L, cell width 5 and no
        // rotation.
        tsc.addStrToCommand("QRCODE 20,40," + LabelCommand.EEC.LEVEL_L + ",5,A," + LabelCommand.ROTATION.ROTATION_0.getValue()
                + ",\"" + qrcode
                + "\"\r\n", "utf-8");

        // 绘制简体中文
        tsc.addText(200, 30, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "总件数:"+String.valueOf(salesOrder.getQty()));

        // The first text column sits at x 200, to the right of the QR code, at y 30, 70, 110 and
        // 150, a step of 40 dots.
        tsc.addText(200, 70, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "系统单号:"+salesOrder.getOrderNo());
        tsc.addText(200, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "销售单号:"+salesOrder.getClientOrderNo());
        tsc.addText(200, 150, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "送货单号:"+salesOrder.getClientOrderNo2());
        // The lower block starts at x 20 from y 195, stepping 35 dots per line, and continues with
        // the address at y 300 and 335.
        tsc.addText(20, 195, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "收件人:"+salesOrder.getToname());
        tsc.addText(20, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "部门:"+salesOrder.getToDelpartmentName());
        tsc.addText(20, 265, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "科室:"+salesOrder.getToDelpartmentKeshi());
        // Only the part after the last slash is printed. For example, A/B/C prints as C. An
        // address without a slash is kept whole.
        String address=salesOrder.getToaddress();
        if(address.contains("/")){
            address=address.split("/")[address.split("/").length-1];
        }
        // An address shorter than 20 characters prints on one line. A longer one prints its first
        // 17 characters, then the rest on a second line indented to x 80. For example, 25
        // characters split into 17 and 8.
        if(address.length()<20){
            tsc.addText(20, 300, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "地址:"+address);
        }
        else
        {
            tsc.addText(20, 300, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "地址:"+address.substring(0,17));
            tsc.addText(80, 335, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    ""+address.substring(17));
        }


        // Prints one set of one copy, sounds the printer's buzzer, and pulses the cash-drawer
        // output. Then the finished command goes to the service.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }
    /**
     * Counts the characters that fall in the basic CJK ideograph range U+4E00 to U+9FA5. For
     * example, 地址AB12 gives 2.
     */
    public int countChinese(String str) {
        int count = 0;
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(str);
        while (m.find()) {
            count++;
        }
        return count;
    }

    /**
     * Receives the bound PrintService. It routes the service's status changes and an initial
     * status query into myHandler as message 100.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取Binder
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            // The IBinder is cast to the service's own binder type, which works only because this
            // activity binds to PrintService itself.
            printService = binder.getService();

            //设置接口回调，从而在Activity界面更新连接状态
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    // Each status from the service is forwarded unchanged as arg1 of message 100.
                    // The handler's caption switch then updates the button on the handler's
                    // thread.
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });

            // Reconnects and queries the printer at index 0. A true result posts 1152, the code
            // that sets the connected caption, and false posts 144.
            printService.reconnect(0);
            //查询打印机状态
            boolean result = printService.queryStatus(0);
            if (result) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost service connection posts 144, so the caption goes back to the unconnected
            // text and printing is blocked.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };


    /**
     * Created on the main thread, so every message in this class is handled there. That is where
     * the dialogs, toasts and button-caption changes run.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // arg1 selects the connect-button caption. Only 1152 sets the caption that the
                // print button checks for, and the other listed codes set the connecting or
                // unconnected captions.
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                // Codes 993, 994, 991, 992, 990 and 999 each show an error dialog containing
                // errMsg. 999 uses errMsg as the title as well.
                case 993:
                    new AlertDialog.Builder(ActivityMallSalesOrderPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                case 994:
                    new AlertDialog.Builder(ActivityMallSalesOrderPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                // After the timeout dialog is dismissed, the user is sent to the login screen
                // through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityMallSalesOrderPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityMallSalesOrderPrintLabel.this);
                                }
                            }).create().show();

                    break;
                case 991:
                    new AlertDialog.Builder(ActivityMallSalesOrderPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityMallSalesOrderPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 990:
                    new AlertDialog.Builder(ActivityMallSalesOrderPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityMallSalesOrderPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Shows a success dialog and closes this activity once it is dismissed.
                case 1:
                    new AlertDialog.Builder(ActivityMallSalesOrderPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Prints one label for whatever order salesOrder currently holds.
                case 6:
                    printLabel();
                    break;
                case 10:
                    showData();
                    break;
                // Plays the success clip, then posts 6 so the label print follows on a later pass
                // of the handler.
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;
                // A size of 2 means the placeholder plus exactly one warehouse, so that warehouse
                // is selected automatically.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                // Same rule as 15: with exactly one business after the placeholder, that business
                // is selected.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                // Plays the repeat-scan clip once.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };
}
