/*
 * Lets a user list stock-check orders from the server and create new ones from a code entered in
 * the barcode field. On creation it builds the views, then fetches warehouse and business lists
 * that fill two spinners. The search button posts a filter built from the spinners, the two date
 * fields, a radio group and the barcode field, and the add button sends the barcode to create an
 * order. Each network callback writes its outcome into shared fields (the option lists, listOrder,
 * errMsg) and then posts a numeric code to myHandler, which refreshes adapters, shows dialogs and
 * plays sounds. Tapping a row opens the detail screen with that row's order number and warehouse
 * code.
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
import com.evlevia.staff.parts2.adapter.CheckOrderAdapter;
import com.evlevia.staff.parts2.model.CheckOrder;
import com.evlevia.staff.parts2.model.CheckOrderQuery;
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
 * The activity is itself the click listener for the search and add buttons; onClick at the end
 * dispatches on the view id.
 */
public class ActivityPartsCheckOrder extends AppCompatActivity implements  View.OnClickListener {
    private static final String TAG = "WHInOrder";

    List<String> partCodeRules = new ArrayList<String>();
    /**
     * Backing list for adapter_house. loadHouse clears and refills it in place, so the adapter
     * built on this same list shows the new rows once the handler calls notifyDataSetChanged.
     * After a successful load, index 0 is the placeholder item.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_house;
    private Spinner spinner_house;

    /**
     * Same pattern as list_house, but for the business spinner: loadBusiness refills it and
     * message 18 refreshes it.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;

    private CheckOrderAdapter orderAdapter;
    /**
     * Rows shown by orderAdapter, which is built over this list. search replaces its contents with
     * the query result, and add replaces them with the single created order.
     */
    private List<CheckOrder> listOrder = new ArrayList<CheckOrder>();

    /**
     * Sample IDs below come from this pool; play must be given one of them.
     */
    SoundPool soundPool;
    RadioGroup group_status;
    Button btn_search;
    Button btn_add;
    TextView txt_sdate;
    TextView txt_edate;


    /**
     * Holds the entered container code. add sends it as ContainerCode, search sends it as the
     * keyword, and messages 2 and 3 clear it.
     */
    TextView field_barcode;
    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool, and zero until then. The handler
     * plays voiceIdChenggong on a successful add and voiceIdChongfusaomiao on message -300.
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

    private LinearLayout Lay_number;
    /**
     * The date last picked, shared between the click listener that opens the picker and the
     * listener that receives the chosen date.
     */
    private int year, month, day;
    /**
     * Remembers which of the two date fields opened the picker, so onDateSet writes back into that
     * same field. It is set on every click, before the dialog is shown.
     */
    TextView textView_for_picker;
    /**
     * Shared by txt_sdate and txt_edate. It parses the clicked field's current text with the
     * yy年MM月dd日 pattern to seed the picker with a year, month and day.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            new DatePickerDialog(ActivityPartsCheckOrder.this,
                    Datelistener,
                    year, month, day).show();
        }
    };
    /**
     * Receives the date chosen in the picker. Its monthOfYear is zero-based, as in
     * DatePickerDialog, which is why updateDate adds one before display: for 5 March the picker
     * gives month 2 and the field shows 3月.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        // 重写时间监听器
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
     * The order matters here. initView creates the spinner adapters and list adapter before
     * loadHouse and loadBusiness start, because their replies are handled by messages that call
     * notifyDataSetChanged on those adapters. jsonUtil is likewise created before any request is
     * sent, since every success callback uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_checkorder);
        initSoundPool();
        jsonUtil = new JsonUtil();

        initView();
        loadHouse();
        loadBusiness();
    }

    /**
     * Builds a pool allowing up to 15 simultaneous streams, routed as music, then loads each raw
     * clip. SoundPool.load returns an ID at once while decoding continues in the background, so a
     * play call made before loading finishes may be silent. The completion listener registered
     * here does nothing.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder(); // 初始化声音池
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


        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the back button, the two action buttons, the date fields and the barcode field, then
     * builds the order list and the spinners.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityPartsCheckOrder.this.finish();
            }
        });
        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to two days before today and the end date to today, both in
        // yy年MM月dd日 form, so a first search covers three calendar days.
        String start = DateUtil.format(DateUtil.addDay(new Date(),-2), "yy年MM月dd日");
        txt_sdate.setText(start);
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        String end = DateUtil.format(new Date(), "yy年MM月dd日");
        txt_edate.setText(end);
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Consumes Enter only on key-down and only when the field has text, removing any newline
        // characters from it. With an empty field it returns false, so the key is handled
        // normally. It starts neither a search nor an add.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    //去除换行符
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    return true;
                }
                return false;
            }
        });


        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan that returns the index of the first element equal to target, or -1 when none
     * matches; for [A, B, B] and B it returns 1. Elements must be non-null, because equals is
     * called on each of them.
     */
    public int getArrayPostion(List<String> list, String target) {
        for(int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(target))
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

    //region 初始化列表视图
    private void initListview() {
        // Pull-to-refresh is disabled, so the list changes only when search or add replaces
        // listOrder and the handler refreshes the adapter.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new CheckOrderAdapter(this, R.layout.w_item_checkorder, listOrder);
        actualListView.setAdapter(orderAdapter);

        // Reads the order number and warehouse code from the tapped row's text views rather than
        // from listOrder, so the values passed are exactly what the adapter displayed. It uses
        // request code 1, and onActivityResult only calls super, so the list is not refreshed on
        // return.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                TextView p1 = (TextView) view.findViewById(R.id.field_housecode);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsCheckOrder.this, ActivityPartsCheckOrderDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                intent.putExtra("HouseCode", p1.getText().toString());

                ActivityPartsCheckOrder.this.startActivityForResult(intent, 1);
            }
        });
    }
    //endregion

    private void initViewSpinner() {
        // Both spinners follow the same pattern: an ArrayAdapter over a field list, so later
        // refills only need notifyDataSetChanged. The touch listeners return false, so normal
        // spinner touch handling still runs.
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("") )
                    return;
                if (spinner_house.getSelectedItem().toString().equals("请选择") ){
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
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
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


    //load house
    public void loadHouse(){
        // Fetches the current department's warehouses with a GET that carries the session token
        // and app version code as headers. A null or empty reply ends silently, with no message
        // posted.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        // setConnectTimeout is in milliseconds, so 60000 allows up to one minute to connect.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if ((result == null) || (result.equals("")))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //region 返回成功
                        String data = jsonUtil.jsonReturnData(result);
                        // Rebuilds the list as the placeholder, with id -1 and an empty code,
                        // followed by one SpinnerItem per array entry built from ID, HouseName and
                        // HouseCode.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Posted rather than applied directly, so the adapter refresh and the
                        // auto-selection run in the handler once the list is complete.
                        myHandler.sendEmptyMessage(10);
                        //endregion
                    }else {
                        //region 返回失败
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // errMsg is written before the message is posted because the handler reads
                        // this shared field when it shows the dialog. Server code 99999 leads to
                        // the login-timeout dialog, and any other failure to 994.
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        //endregion
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so that the 992 dialog shows which request failed.
                errMsg = "loadHouse:"+ ex.getMessage();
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

    //load business
    public void loadBusiness(){
        // Same request shape as loadHouse, plus the user's personnel ID; here both -502 and 99999
        // count as login timeout.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if ((result == null) || (result.equals("")))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //region 返回成功
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared before parsing, so if parseArray throws,
                        // list_bussiness is left empty, without even the placeholder, and 993 is
                        // posted.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Packs two values into one id as ID times ten plus IsUniqueCode.
                                // ID 7 with IsUniqueCode 1 gives 71, and id / 10 and id % 10
                                // recover them while IsUniqueCode stays within 0 to 9. A missing
                                // ID or IsUniqueCode throws on unboxing, which is caught as 993.
                                // The code kept with each item is BusinessID, which search sends.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                        //endregion
                    }else {
                        //region 返回失败
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        //endregion
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:"+ ex.getMessage();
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

    //region search
    public void search() {
        // Asks for page 1 with up to 1000 rows, so at most 1000 orders are shown and no further
        // pages are fetched.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        // A spinner filter is added only for a real choice. A null, empty or placeholder selection
        // leaves BusinessID or HouseCode unset, and the value sent is the item's code, not its id.
        CheckOrderQuery query = new CheckOrderQuery();
        //查询条件
        if (spinner_bussiness.getSelectedItem()!=null && !spinner_bussiness.getSelectedItem().toString().equals("")) {
            if (!spinner_bussiness.getSelectedItem().toString().equals("请选择"))
                query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }

        if (spinner_house.getSelectedItem()!=null  && !spinner_house.getSelectedItem().toString().equals("")) {
            if (!spinner_house.getSelectedItem().toString().equals("请选择"))
                query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // Converts the displayed dates into the server's range form. 24年03月05日 becomes 24-03-05
        // 00:00:00 for the start, and the end gets 23:59:59, so the end day is included in full.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));

        // The barcode field doubles as a free-text keyword; an empty field sends an empty keyword.
        query.setKeyword(field_barcode.getText().toString());


        // Each of the three status radio buttons maps to Delflag 1, 2 or 3 respectively.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setDelflag("1");
        }else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2){
            query.setDelflag("2");
        }else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_3){
            query.setDelflag("3");
        }else{
            pdest.addBodyParameter("Status", "");
        }

        // The query object is serialized by fastjson from its getters and sent as a JSON body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // This request uses POST, unlike the GETs elsewhere, because the filter travels in the
        // body.
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if ((result == null) || (result.equals("")))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //region 返回成功
                        String data = jsonUtil.jsonReturnData(result);
                        List<CheckOrder> tmpList = JSONArray.parseArray(data, CheckOrder.class);
                        listOrder.clear();
                        // If the parse yields no list, listOrder is simply left empty. Message 3
                        // then refreshes the rows and clears the barcode field, so the keyword
                        // does not persist into the next search.
                        if (tmpList != null) listOrder.addAll(tmpList);
                        //endregion

                        myHandler.sendEmptyMessage(3);
                    }else {
                        //region 返回失败
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        //endregion
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:"+ ex.getMessage();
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
    //endregion

    //region add
    public void add() {
        // Creates an order for the text in the barcode field, sent as-is as the ContainerCode
        // query parameter on a GET.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerCode", field_barcode.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if ((result == null) || (result.equals("")))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //region 返回成功
                        String data = jsonUtil.jsonReturnData(result);
                        // After a successful add, the list shows only the newly created order. If
                        // the data fails to parse into an order, the list keeps its rows and
                        // message 994 is shown.
                        CheckOrder tmpobj = JSONObject.parseObject(data, CheckOrder.class);
                        if (tmpobj != null){
                            listOrder.clear();
                            listOrder.add(tmpobj);
                            myHandler.sendEmptyMessage(2);
                        }else{
                            errMsg = "创建盘点点失败";
                            myHandler.sendEmptyMessage(994);
                        }
                        //endregion
                    }else {
                        //region 返回失败
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        //endregion
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "add:"+ ex.getMessage();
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
    //endregion

    public boolean validate() {
        //region 验证仓库
        if (spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("")
                || spinner_house.getSelectedItem().toString().equals("请选择")) {
            // Posts message 999, which the handler shows with this text as both dialog title and
            // body. Any real warehouse choice passes the check.
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        //endregion
        return true;
    }


    /**
     * Only delegates to super, so results from the detail screen opened with request code 1 are
     * not acted on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Error dialog whose OK button also closes this activity, unlike the handler's error dialogs,
     * which only dismiss themselves.
     */
    private void MessageBoxShow(String title, String err){
        new AlertDialog.Builder(ActivityPartsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityPartsCheckOrder.this.finish();
                    }
                }).create().show();
    }

    /**
     * Short toast on the application context, used by message 4.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared between the network callbacks, validate and the handler. Each writer sets it and then
     * posts a message whose case reads it, so a dialog shows the text of the last writer before it
     * runs.
     */
    public String errMsg;


    //region MY_HANDLER 消息处理器
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            // Message codes are as follows. 10 and 15 refresh the warehouses, 18 the businesses, 3
            // a search and 2 an add. 995 means login timeout. 991 to 994 and 999 show errMsg in a
            // dialog, each with its own title, while 997 and 998 show it in a toast. Codes not
            // listed are ignored.
            switch (msg.what) {
                case 10:
                case 15:
                    //更新仓库spinner
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one warehouse, so that
                    // warehouse is selected automatically; with more, the placeholder stays
                    // selected.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18://加载事业责spinner
                    adapter_bussiness.notifyDataSetChanged();
                    // The saved value is a spinner position, not an id. With the placeholder and
                    // two businesses (size 3), a stored 2 selects the second business, while 3 or
                    // more, or the default -1, leaves the selection untouched.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness){
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;

                // Message 1 confirms a save and closes this screen when the dialog is confirmed.
                case 1:
                    //退出并返回
                    new AlertDialog.Builder( ActivityPartsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage( "保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityPartsCheckOrder.this.finish();
                        }
                    }).create().show();
                    break;
                case 2://消息2,创建盘点点成功
                    // Shows the single created order, clears the field for the next code and plays
                    // the success clip.
                    orderAdapter.notifyDataSetChanged();

                    field_barcode.setText("");
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                case 998:// 消息998, toast
                    // Messages 998 and 997 differ only in toast length.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:// 消息997, toast
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;
                // Code -300 only plays a clip and shows no text.
                case -300: //重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 995:// 消息995, 登陆超时
                    new AlertDialog.Builder( ActivityPartsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage( "登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // OK hands navigation to PopupUtil.jumpLoginActivity.
                            PopupUtil.jumpLoginActivity(ActivityPartsCheckOrder.this);
                        }
                    }).create().show();
                    break;
                case 999://验证失败msgbox
                    new AlertDialog.Builder( ActivityPartsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage( errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990://保存失败msgbox
                    new AlertDialog.Builder( ActivityPartsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage( errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991://服务器连接错误991msgbox
                    new AlertDialog.Builder( ActivityPartsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage( errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992://服务器连接错误992msgbox
                    new AlertDialog.Builder( ActivityPartsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage( errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993://获取数据失败msgbox
                    new AlertDialog.Builder( ActivityPartsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage( errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994://获取数据失败msgbox
                    new AlertDialog.Builder( ActivityPartsCheckOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage( errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
    //endregion

    @Override
    public void onClick(View v) {
        // Dispatches the two buttons registered in initView; any other view id falls through with
        // no action.
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_add:
                add();
                break;
        }
    }
}
