/*
 * Lists outbound orders for the current department and lets the user filter them by a date range,
 * a status radio group, a warehouse spinner, a business spinner and a scanned or typed keyword,
 * then open one order in the detail screen. onCreate wires the views and starts two asynchronous
 * GET requests that fill the spinner lists. When both saved spinner positions exist, it also
 * clicks the enter button so a query runs at once. The network callbacks write their outcome into
 * the shared list fields or errMsg and post a numeric code to myHandler, which refreshes adapters,
 * restores saved spinner positions and shows toasts or dialogs. The print service is bound on each
 * resume when a device address is stored and unbound on each pause, and its status reports reach
 * myHandler as messages with what 100.
 */
package com.evlevia.staff.wms;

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
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.OutOrderAdapter;
import com.evlevia.staff.wms.model.OutOrder;
import com.evlevia.staff.wms.model.OutOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 出货
 */
public class ActivityWmsOutOrder extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHReceipt";
    TextView txt_sdate;
    TextView txt_edate;
    EditText field_barcode;
    Button btn_enter;
    RadioGroup group_status;
    private Spinner spinner_house, spinner_bussiness;
    /**
     * Backing list for the warehouse spinner; loadHouse refills it in place, so the adapter built
     * over it in initViewSpinner sees the new items once notifyDataSetChanged is called.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list for the business spinner, refilled in place by loadBusiness; index 0 is the
     * placeholder row after each load.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    JsonUtil jsonUtil;
    /**
     * Shared by every request callback: it is set just before an error code is posted and read by
     * myHandler when it shows the dialog or toast, so a later failure can replace the text before
     * the first one is displayed.
     */
    public String errMsg;
    private PullToRefreshListView mPullRefreshListView;
    private OutOrderAdapter orderAdapter;
    /**
     * Rows shown by orderAdapter; search replaces its whole contents, and the item click maps a
     * tapped row back into it.
     */
    private List<OutOrder> listOrder = new ArrayList<OutOrder>();

    /**
     * Built in initSoundPool; the voice fields below hold the sample IDs it returned.
     */
    SoundPool soundPool;

    /**
     * Sample IDs returned by soundPool.load, zero until initSoundPool runs; myHandler plays
     * voiceIdChongfusaomiao on message -300.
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
    int voiceIdShibai   = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_outorder);
        // Sounds are loaded first so their IDs are set before any message that plays one can
        // arrive.
        initSoundPool();   //初始化声音

        // jsonUtil must exist before loadBusiness and loadHouse run, because their callbacks use
        // it to read the response.
        jsonUtil = new JsonUtil();
        // The three init calls must come before the loads, because handling the codes the load
        // callbacks post touches the adapters and spinners created here.
        initView();
        initListview();
        initViewSpinner();
        loadBusiness();
        loadHouse();

        //default_bussiness
        int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", Integer.valueOf(-1));
        // Both positions default to -1 when nothing was saved; the spinner selection listeners
        // write them, and position 0, the placeholder, still counts as saved.
        int Default_house = SPUtil.readInt(getApplicationContext(), "Default_house", Integer.valueOf(-1));
        // The query runs at start only when both spinners have a saved position, through the same
        // button path the user takes. The click runs now, while the two loads above may still be
        // in flight, so the query uses whatever the spinners hold at this moment.
        if ((Default_house > -1) && (Default_bussiness > -1)) {
            btn_enter.performClick();
        }
    }


    /**
     * Sets up a pool of up to 15 streams on the music stream type and loads each clip, storing the
     * IDs that play needs later.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);   //同时播放15条
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream type makes playback follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load is asynchronous and returns the sample ID at once; each clip gets priority 1.
        voiceIdChenggong  = soundPool.load(this,R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);

        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai   = soundPool.load(this, R.raw.shibai, 1);

        // The listener is empty, so nothing waits for loading to finish; a play call made before a
        // clip has loaded gives no sound.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Finds the views, puts default dates in the range fields and attaches the button and key
     * listeners that lead to search.
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title from the layout; for
        // example, title T and department D become T(D).
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        btn_enter = (Button) findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty field goes through the key listener with a synthetic Enter press, so
                // button and scanner input get the same newline and hyphen stripping before
                // search; an empty field searches directly with an empty keyword.
                if (!field_barcode.getText().toString().equals("")) {
                    field_barcode.requestFocus();
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                    field_barcode.dispatchKeyEvent(event);
                } else {
                    search();  //查询
                }
                // The soft keyboard is hidden in both branches.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from three days ago to two days ahead, both in the yy年MM月dd日
        // pattern that search and the date listener parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -3), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 2), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        // Read only in search, where the checked button chooses the status filter.
        group_status = (RadioGroup) findViewById(R.id.group_status);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled; key-up and every other key fall
                // through with false, so the EditText handles them normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Enter on an empty field returns false and does not search.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // A trailing newline from the input and any hyphens are removed; for example,
                    // AB-12-3 followed by a newline becomes AB123. The cleaned text is written
                    // back so search reads it as the keyword.
                    String scanbarcode = field_barcode.getText().toString().replaceAll("\n", "");
                    scanbarcode = scanbarcode.replaceAll("-", "");
                    field_barcode.setText(scanbarcode);
                    search();  //查询
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning true consumes the Enter press, so the EditText does not process it
                    // as well.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Linear search giving the index of the first entry equal to element, or -1 when there is none
     * or the list is empty; equals is called on the list entry, so a null entry throws
     * NullPointerException.
     */
    public int getArrayPostion(List<String> list, String element) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(element))
                return i;
        }
        return -1;
    }

    /**
     * Date shared between listener_date_range and Datelistener: the first seeds it from the tapped
     * text, the second overwrites it with the picked date.
     */
    private int day;
    private int month;
    private int year;
    /**
     * The date view whose tap opened the picker; Datelistener writes the result back into it, so
     * it must be set before the dialog is shown.
     */
    TextView textView_for_picker;

    /**
     * One listener serves both the start and the end date, because it acts on the tapped view v
     * rather than on a fixed field.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {    //为这个textView绑定一个onClick监听器
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            //首先取得的应该是textView中已有内容对应的日期
            ActivityWmsOutOrder.this.year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            ActivityWmsOutOrder.this.month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            ActivityWmsOutOrder.this.day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityWmsOutOrder.this, Datelistener, ActivityWmsOutOrder.this.year, ActivityWmsOutOrder.this.month, ActivityWmsOutOrder.this.day).show();
        }
    };

    /**
     * Receives the picked date, stores it in the shared fields and writes it to whichever view
     * opened the picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            // monthOfYear from DatePickerDialog is zero-based.
            day = dayOfMonth;
            updateDate();
        }

        //更新日期
        private void updateDate() {
            // One is added to the zero-based month for display; for example, monthOfYear 0 is
            // written as 1月.
            textView_for_picker.setText((year) + "年" + (month + 1) + "月" + day + "日");
        }

    };

    /**
     * BIND_AUTO_CREATE creates the service when needed, and conn receives the connection
     * callbacks.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Null until onServiceConnected stores the instance taken from the binder.
     */
    private PrintService printService = null;
    /**
     * Links the bound print service to myHandler by turning each connection event and status
     * change into a message with what 100.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because the binding intent names PrintService itself.
            PrintService.MyBinder myBinder = (PrintService.MyBinder) service;
            printService = myBinder.getService();
            // Status changes reported by the service are forwarded to myHandler as what 100, with
            // the status in arg1.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // Reconnects and queries device index 0. The boolean result picks the code posted:
            // 1152 on success or 144 on failure, as the inline comments mark.
            printService.reconnect(0);
            boolean rt = printService.queryStatus(0);
            if (rt) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152; //连接成功
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144; //连接失败
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost connection posts the same failure code 144 as a failed status query.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144; //连接失败
            myHandler.sendMessage(msg);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each resume binds again, so each pause unbinds. unbindService throws
        // IllegalArgumentException when the connection is not bound, as after a resume with no
        // stored address, and the empty catch absorbs that.
        try {
            unbindService(conn);
        } catch (Exception egs) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored device address for index 0; an empty value shows a long toast and skips
        // binding, so printService stays unset.
        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (mac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            autoBindPrintService();
        }
    }

    /**
     * Connects the pull-to-refresh list to listOrder and opens the detail screen for a tapped
     * order.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the widget behaves as a plain list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter holds listOrder itself, so search updates the rows by changing that list and
        // calling notifyDataSetChanged.
        orderAdapter = new OutOrderAdapter(this, R.layout.wms_item_outorder, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView textView_orderno = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWmsOutOrder.this, com.evlevia.staff.wms.ActivityWmsOutOrderDetail.class);
                // position - 1 maps the row back into listOrder, since positions reported through
                // the pull-to-refresh list are offset by one header row. The detail screen
                // receives the order number, warehouse code and unique-code flag as extras.
                intent.putExtra("OrderNo", listOrder.get(position - 1).getOrderNo());
                intent.putExtra("HouseCode", listOrder.get(position - 1).getHouseCode());
                intent.putExtra("IsUniqueCode", listOrder.get(position - 1).getIsUniqueCode());
                startActivity(intent);
            }
        });
    }

    /**
     * Attaches adapters over the two backing lists and saves each new selection as the default
     * that onCreate and myHandler read back.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the raw position, including 0 for the placeholder; myHandler restores it
                // after the warehouse list is reloaded.
                SPUtil.saveConfig(getApplicationContext(), "Default_house", Integer.valueOf(position), 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning false lets touches go on to the spinner's own handling.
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

        // The business spinner is set up the same way as the warehouse spinner above, with its own
        // list and saved key.
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the raw position under the business key, restored by code 18 in myHandler.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", Integer.valueOf(position), 1, true);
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
     * Fetches the businesses for the current department and user, rebuilds list_bussiness and
     * posts 18 on success or an error code.
     */
    public void loadBusiness() {
        // The server base comes from saved settings, and each request carries the user token and
        // app version code as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Sets a 60-second connect timeout, the same as the other two requests.
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty response leaves the list and spinner unchanged and posts
                    // nothing, so the user sees no message.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared before the parse, so a parse failure leaves it
                        // without its old entries and posts 993 instead of 18.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // Index 0 is always the placeholder, so a saved position n points to the
                        // nth business in the server's order.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The numeric ID packs the business ID and its IsUniqueCode flag
                                // into one value, e.g. ID 7 with IsUniqueCode 1 gives 71.
                                // getInteger returns a boxed value, so a missing field throws on
                                // unboxing and the catch posts 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Code 18 refreshes the business adapter and restores the saved position.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here both -502 and 99999 lead to the login screen through 995, while
                        // loadHouse and search treat only 99999 that way; any other failure shows
                        // the server message through 994.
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
                // The prefix names the request, so the 992 dialog tells which call failed.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request posts 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches the warehouses for the current department, rebuilds list_house and posts 15 on
     * success or an error code.
     */
    public void loadHouse() {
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
                        // The placeholder is added before the parse here and after it in
                        // loadBusiness; in both cases it ends up at index 0.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each warehouse is added with its plain numeric ID, display name
                                // and house code.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Code 15 refreshes the warehouse adapter and restores the saved position.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only 99999 leads to the login prompt here; other server errors show the
                        // server message through 994.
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
                // The prefix lets the 992 dialog show that this request failed.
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
     * Builds an OutOrderQuery from the date range, keyword, spinners and status group, posts it as
     * JSON and replaces listOrder with the result.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/outorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Only the first page is requested, with up to 100 rows.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        OutOrderQuery query = new OutOrderQuery();
        // The start text is parsed from yy年MM月dd日 and reformatted to midnight, and the end text to
        // 23:59:59, so both end days are included in full; for example, a range from day 10 to day
        // 12 covers day 10 00:00:00 through day 12 23:59:59.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDelflag("0");
        // The keyword is the cleaned barcode text, or empty when nothing was typed.
        query.setKeyword(field_barcode.getText().toString());

        // A warehouse code is sent only when a real item is selected; the placeholder is
        // recognised by comparing the selected item's toString with its display text, and with
        // nothing selected the house code is left unset.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // The business filter follows the same rule as the warehouse filter above.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }

        // rdo_status_0 sends statuses 0, 1 and 2 as one comma list, rdo_status_2 sends 3, and any
        // other checked button, or none, sends an empty status.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0){
            query.setStatus("0,1,2");
        }else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2){
            query.setStatus("3");
        }else{
            query.setStatus("");
        }

        // The query object is serialized by fastjson and posted as a JSON body; toJSONString is
        // the static JSON method reached through JSONArray.
        pdest.setBodyContent(JSONArray.toJSONString(query));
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
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is emptied and the adapter notified before parsing, so a failed
                        // parse leaves the list blank rather than showing the previous rows.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<OutOrder> tmpList = JSON.parseArray(data, OutOrder.class);
                        listOrder.addAll(tmpList);
                        // Code 8 redraws the list and clears the barcode field for the next scan.
                        myHandler.sendEmptyMessage(8);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 99999 leads to the login prompt; other server errors show the server
                        // message through 994.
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
                // The prefix lets the 992 dialog show that the order query failed.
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
     * 校验输入
     *
     * @return boolean
     */
    public boolean validate() {

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a dialog whose only button dismisses it and finishes the activity; a fixed prompt is
     * appended to the given text.
     */
    private void MessageBoxShow(String title, String err) {
        new android.app.AlertDialog.Builder(this).setIcon(
                getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create().show();
    }

    private void messageBox(String err) {
        // Short toast built on the application context.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created with the no-argument constructor during field setup, so it is bound to the main
     * thread's looper, and its cases run where views may be changed. Codes come from the request
     * callbacks and the print connection; a code with no matching case does nothing.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {//成功
                    // Shows a success dialog whose button also finishes the activity.
                    new android.app.AlertDialog.Builder(ActivityWmsOutOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                }
                case 4: {//成功
                    // Unlike code 1, this only shows a short toast and keeps the screen open.
                    messageBox("保存成功");
                    break;
                }
                case 8: {//查询成功
                    // The callback has already added the rows to listOrder; this notify makes the
                    // list draw them.
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                }
                // Code 10 takes the same path as 15.
                case 10:
                case 15: {
                    adapter_house.notifyDataSetChanged();
                    //default_house
                    int Default_house = SPUtil.readInt(getApplicationContext(), "Default_house", Integer.valueOf(-1));
                    // The saved position is restored only while it fits the reloaded list; for
                    // example, a saved 3 needs at least 4 entries, placeholder included, otherwise
                    // the spinner keeps its current selection.
                    if ((Default_house > -1) && (list_house.size() > Default_house)) {
                        spinner_house.setSelection(Default_house);
                    }
                    break;
                }
                case 18: {
                    adapter_bussiness.notifyDataSetChanged();
                    //default_bussiness
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", Integer.valueOf(-1));
                    // Same bounds check as for the warehouse; a saved position past the end of the
                    // new list is ignored.
                    if ((Default_bussiness > -1) && (list_bussiness.size() > Default_bussiness)) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                }
                case 990: {//错误
                    // The title ends with the code 990; the message is the current errMsg.
                    new android.app.AlertDialog.Builder(ActivityWmsOutOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败" + "990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                }
                // Posted by onCancelled of each request; with the fall-through, two dialogs open,
                // both showing errMsg.
                case 991: {//错误
                    new android.app.AlertDialog.Builder(ActivityWmsOutOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + "991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    // no break: the 992 dialog is shown as well
                }
                // Posted by onError of each request, with errMsg prefixed by the request's name.
                case 992: {//错误
                    new android.app.AlertDialog.Builder(ActivityWmsOutOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + "992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                }
                // Follows an exception thrown while handling a successful response, such as a
                // failed parse.
                case 993: {//错误
                    new android.app.AlertDialog.Builder(ActivityWmsOutOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                }
                // Shows the server's own error message for a reply that was not a success.
                case 994: {//错误
                    new android.app.AlertDialog.Builder(ActivityWmsOutOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                }
                case 995: {//登陆超时
                    // The button dismisses the dialog and then calls PopupUtil.jumpLoginActivity;
                    // this case does not finish the activity.
                    new android.app.AlertDialog.Builder(ActivityWmsOutOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //跳转到登陆页面
                                    PopupUtil.jumpLoginActivity(ActivityWmsOutOrder.this);
                                }
                            })
                            .create().show();
                    break;
                }
                case 997: {//信息
                    // 997 shows errMsg as a short toast, and 998 shows it as a long one.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                }
                case -300: {
                    // Plays voiceIdChongfusaomiao at full left and right volume with priority 1,
                    // no loop and rate 1.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                }
                case 998: {//提示信息
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                }
                case 999: {//错误
                    // errMsg is used as both the title and the message.
                    new android.app.AlertDialog.Builder(ActivityWmsOutOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }
}
