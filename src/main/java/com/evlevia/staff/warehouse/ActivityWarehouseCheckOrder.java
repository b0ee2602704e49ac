/*
 * Lists warehouse check orders filtered by business, warehouse, date range, status and keyword,
 * and creates a new check order from the code typed in the barcode field. onCreate loads the sound
 * clips and wires the views. It then fires two GET requests that fill the warehouse and business
 * spinner lists. Each network callback writes its result into shared fields (list_house,
 * list_bussiness, listOrder, errMsg) and then posts a numeric code to myHandler, whose
 * handleMessage refreshes adapters, plays sounds or shows dialogs. Tapping a row opens the detail
 * screen with that row's order number and warehouse code.
 */
package com.evlevia.staff.warehouse;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.CheckOrderAdapter;
import com.evlevia.staff.warehouse.model.CheckOrder;
import com.evlevia.staff.warehouse.model.CheckOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for the search and add buttons; every other view gets its own
 * anonymous listener.
 */
public class ActivityWarehouseCheckOrder extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHInOrder";
    /**
     * Its checked radio button id decides which Delflag value search() puts into the query.
     */
    RadioGroup group_status;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Shared message slot: each failure path writes it before posting a code, and the handler's
     * dialogs read it later. The text shown is whatever was written last before the handler ran.
     */
    public String errMsg;
    /**
     * Created in onCreate before any request starts. The callbacks use it to read the success
     * flag, data, error code and message from each server reply.
     */
    JsonUtil jsonUtil;

    private Spinner spinner_house, spinner_bussiness;
    List<String> partCodeRules = new ArrayList<>();
    TextView field_barcode, txt_sdate, txt_edate;
    private LinearLayout Lay_number;
    /**
     * Each adapter wraps list_house or list_bussiness directly. The loaders therefore change those
     * lists in place and rely on the handler's notifyDataSetChanged to redraw.
     */
    private ArrayAdapter<SpinnerItem> adapter_house, adapter_bussiness;
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    Button btn_search, btn_add;
    /**
     * Backing list of orderAdapter. search() and add() clear and refill it rather than replacing
     * it, so the adapter keeps seeing the same list object.
     */
    private List<CheckOrder> listOrder = new ArrayList<>();
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; each stays 0 until that call runs.
     * Only voiceIdChenggong and voiceIdChongfusaomiao are played by the handler in this class.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0, scancontainercode = 0, voicebaofeijian = 0, voiceIdShibai = 0;
    /**
     * Remembers which date field opened the picker: listener_date_range sets it before the dialog
     * opens, and Datelistener writes the chosen date back into it.
     */
    TextView textView_for_picker;
    /**
     * After onDateSet these hold the picker's values, where month is zero-based.
     */
    private int year, month, day;
    private CheckOrderAdapter orderAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_checkorder);
        initSoundPool();
        // Must exist before loadHouse and loadBusiness start, because their callbacks parse every
        // reply with it.
        jsonUtil = new JsonUtil();
        // initView builds the spinner and list adapters. The loaders run after it so that the
        // handler's notifyDataSetChanged always has an adapter to refresh.
        initView();
        loadHouse();
        loadBusiness();
    }

    /**
     * Builds a pool that can play up to 15 streams at once, routed as the music stream, and loads
     * eleven raw clips, keeping each returned sample id in its field. Loading is asynchronous, so
     * a clip played before its load has finished may not sound.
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
        // The listener ignores its arguments, so nothing waits for the clips to finish loading.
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
                // The back text view only closes this screen; no result is set for the caller.
                finish();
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
        // The start date defaults to two days before today and the end date to today. Both use the
        // same "yy年MM月dd日" pattern that listener_date_range and search() parse back, so the text
        // must keep that shape.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);


        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // On the key-down of Enter, an empty field returns false so the key passes on. Otherwise
        // newline characters are stripped from the text and the key is consumed. Enter does not
        // start a search; the buttons do. Other keys and key-up events return false.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {//输入完后按键盘上的enter键
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //回车键事件
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    return true;
                }
                return false;
            }
        });
        // Both helpers look up views from the layout already set in onCreate, so they must run
        // after setContentView.
        initListview();
        initViewSpinner();
    }

    /**
     * Shared by both date fields. It parses the clicked field's text with the display pattern to
     * seed the dialog's year, month and day, and the chosen date later goes back into that same
     * field.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityWarehouseCheckOrder.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Receives the picker's choice and stores it in the shared year, month and day fields before
     * rewriting the field that opened the dialog.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        // 参数分别是DatePicker，年，月，日。
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            // 更新日期显示
            updateDate();
        }

        // 选定日期后，更新日期显示
        private void updateDate() {
            // Month arrives zero-based from the picker, so 1 is added for display. For example,
            // monthOfYear 0 is shown as 1月.
            textView_for_picker.setText((year) + "年" + (month + 1) + "月" + day + "日");
        }

    };

    /**
     * Scans the list in order and returns the index of the first element equal to str, or -1 when
     * none matches or the list is empty. Elements must be non-null, since equals is called on each
     * one.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * These lifecycle overrides only forward to the superclass and add no behaviour of their own.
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
     * The pull mode is DISABLED, so the pull-to-refresh view acts as a plain list. Its inner
     * ListView gets the adapter over listOrder.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new CheckOrderAdapter(this,
                R.layout.w_item_checkorder, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The order number and warehouse code are read from the tapped row's text
                        // views, not from listOrder, so the detail screen receives exactly what
                        // the row displays.
                        TextView p = (TextView) view.findViewById(R.id.field_orderno);
                        TextView p1 = (TextView) view.findViewById(R.id.field_housecode);
                        Intent intent = new Intent();
                        intent.setClass(ActivityWarehouseCheckOrder.this, ActivityWarehouseCheckOrderDetail.class);
                        intent.putExtra("OrderNo", p.getText().toString());
                        intent.putExtra("HouseCode", p1.getText().toString());
                        // Request code 1. onActivityResult only calls super, so returning from the
                        // detail screen does not reload this list.
                        startActivityForResult(intent, 1);
                    }
                });
    }


    /**
     * Sets up both spinners over their backing lists. Both start empty and fill when loadHouse and
     * loadBusiness report back through the handler.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a warehouse has no immediate effect here; search() and validate() read
                // the spinner when they need it.
                if (spinner_house.getSelectedItem() != null) {
                    if (!spinner_house.getSelectedItem().toString().equals("")) {
                        if (!spinner_house.getSelectedItem().toString().equals("请选择")) {

                        }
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
                // Returning false lets the spinner handle the touch normally and open its
                // drop-down.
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
        adapter_bussiness
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the selected position, including 0 for the placeholder, under
                // "Default_bussiness". Handler case 18 reads it back to restore the choice after
                // the next business list load.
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
     * Requests the warehouses of the current department and rebuilds list_house from the reply.
     * Results go to the handler: 11 on success, 995 when the error code is "99999", 994 for other
     * server errors, 993 when handling the reply throws, 992 on a network error and 991 on
     * cancellation. A null or empty reply posts nothing and leaves the list as it was.
     */
    public void loadHouse() {
        String url = SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept";

        RequestParams pdest = new RequestParams(url);

        // Each request in this class sends the user token and the app version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));


        pdest.setMultipart(false);
        // Connect timeout in milliseconds, i.e. 60 seconds; search() and add() use the same value.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        boolean resson = jsonUtil.jsonReturnSuccess(result);//返回代码
                        if (resson) {
                            String data = jsonUtil.jsonReturnData(result);//返回数据
                            // The placeholder always goes first, so index 0 is never a real
                            // warehouse and server entries start at 1. If parseArray then throws,
                            // list_house is left holding only the placeholder and the 993 dialog
                            // is shown.
                            list_house.clear();
                            list_house.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) //解析JSON对象为SpinnerItem对象
                            {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // Each entry keeps the server ID as its id, HouseName as its
                                    // label and HouseCode as the code that search() sends.
                                    list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                                }
                            }
                            myHandler.sendEmptyMessage(11);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);//返回错误码
                            errMsg = jsonUtil.jsonReturnMsg(result);//返回消息
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }

                        }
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

    /**
     * Same flow as loadHouse, but it also sends the user id as PersonnelID and posts 18 on
     * success. Here both "-502" and "99999" are treated as a login timeout (995).
     */
    public void loadBusiness() {
        String url = SPUtil.getServerFFQC(getApplicationContext()) + "business/getByPersonnelAndDept";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        boolean resson = jsonUtil.jsonReturnSuccess(result);//返回代码
                        if (resson) {
                            String data = jsonUtil.jsonReturnData(result);//返回数据
                            list_bussiness.clear();
                            // Unlike loadHouse, parsing happens before the placeholder is added,
                            // so a parse failure leaves list_bussiness empty.
                            JSONArray arr = JSON.parseArray(data);
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if (arr != null && arr.size() > 0) //解析JSON对象为SpinnerItem对象
                            {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // The code kept for each entry is the BusinessID field, not
                                    // ID; search() sends this code as the business filter.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);//返回错误码
                            errMsg = jsonUtil.jsonReturnMsg(result);//返回消息
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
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

    /**
     * Posts a JSON query for page 1 with up to 1000 rows, so at most the first 1000 matching
     * orders are shown. On success listOrder is replaced with the result and code 3 is posted.
     * Failures map to the same handler codes as the loaders.
     */
    public void search() {
        String url = SPUtil.getServerFFQC(getApplicationContext()) + "wh/checkorder/queryPage";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        CheckOrderQuery query = new CheckOrderQuery();
        // The business and house filters are set only when a real entry is selected. With the
        // placeholder or nothing chosen, those fields keep whatever default the query object has.
        if (spinner_bussiness.getSelectedItem() != null) {
            if (!spinner_bussiness.getSelectedItem().toString().equals("")) {
                if (!spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
                }
            }
        }
        if (spinner_house.getSelectedItem() != null) {
            if (!spinner_house.getSelectedItem().toString().equals("")) {
                if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
                    query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
                }
            }
        }

        // The start date is widened to 00:00:00 and the end date to 23:59:59, so both end days are
        // included in the range.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // Whatever is in the barcode field is sent as the keyword; an empty field sends an empty
        // string.
        query.setKeyword(field_barcode.getText().toString());
        // The three radio buttons map to Delflag "1", "2" and "3".
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setDelflag("1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setDelflag("2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_3) {
            query.setDelflag("3");
        } else {
            pdest.addBodyParameter("Status", "");
        }
        // JSONArray.toJSONString is the static method inherited from JSON, so this serializes the
        // single query object as a JSON object, not an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        boolean resson = jsonUtil.jsonReturnSuccess(result);//返回代码
                        if (resson) {
                            String data = jsonUtil.jsonReturnData(result);//返回数据
                            // listOrder is the adapter's own backing list, so it is cleared and
                            // refilled in place. Assigning a new list would leave the adapter
                            // showing the old rows.
                            // If the data field is not a JSON array, the exception goes to 993
                            // before listOrder is touched; an empty data field shows an empty list.
                            List<CheckOrder> tmpList = JSON.parseArray(data, CheckOrder.class);
                            listOrder.clear();
                            if (tmpList != null) {
                                listOrder.addAll(tmpList);
                            }
                            // Code 3 redraws the list and clears the barcode field, ready for the
                            // next entry.
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);//返回错误码
                            errMsg = jsonUtil.jsonReturnMsg(result);//返回消息
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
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


    //新建盘点单
    public void add() {
        // Sends the barcode field's text as ContainerCode, without checking it first and without
        // calling validate().
        String url = SPUtil.getServerFFQC(getApplicationContext()) + "wh/checkorder/Add";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("ContainerCode", field_barcode.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        boolean resson = jsonUtil.jsonReturnSuccess(result);//返回代码
                        if (resson) {
                            String data = jsonUtil.jsonReturnData(result);//返回数据
                            // A successful reply holds one check order. It replaces the whole
                            // list, so afterwards only the new order is visible until the next
                            // search.
                            CheckOrder tmpobj = JSON.parseObject(data, CheckOrder.class);
                            if (tmpobj != null) {
                                listOrder.clear();
                                listOrder.add(tmpobj);
                                // Code 2 redraws the list, clears the field and plays the clip
                                // loaded into voiceIdChenggong.
                                myHandler.sendEmptyMessage(2);
                            } else {
                                // A reply that reports success but parses to null is shown through
                                // the same 994 dialog as a server error.
                                errMsg = "创建盘点点失败";
                                myHandler.sendEmptyMessage(994);
                            }
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);//返回错误码
                            errMsg = jsonUtil.jsonReturnMsg(result);//返回消息
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "add:" + ex.getMessage();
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
     * Returns true only when the warehouse spinner holds a non-null, non-empty, non-placeholder
     * item. Otherwise it sets errMsg and posts 999, which shows that text as both the dialog title
     * and message.
     */
    public boolean validate() {
        if (spinner_house.getSelectedItem() != null) {
            if (!spinner_house.getSelectedItem().toString().equals("")) {
                if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
                    return true;
                }
            }
        }
        errMsg = "请先选择仓库！！";
        myHandler.sendEmptyMessage(999);
        return false;
    }

    /*
	 * Activity返回数据
	 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unlike the handler's error dialogs, pressing this dialog's button also finishes the
     * activity. The error text gets a fixed suffix appended before it is shown.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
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
        // Uses the application context, so the toast does not depend on this activity's window.
        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Each message code picks one UI reaction; codes not listed fall through to default and do
     * nothing.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // The saved position is used only if one exists and it is inside the new list.
                    // For example, a saved 3 against a list of the placeholder plus two businesses
                    // (size 3) fails 3 > 3 and is skipped.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 10:
                case 11:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one warehouse, so that
                    // warehouse is selected automatically.
                    if(list_house.size()==2){spinner_house.setSelection(1);}
                    break;
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                case 2:
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    // Arguments: full left and right volume, priority 1, no loop (0) and normal
                    // rate 1f.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                    break;
                case 1:
                    // This success dialog closes the screen when its button is pressed.
                    new AlertDialog.Builder(ActivityWarehouseCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWarehouseCheckOrder.this.finish();
                                }
                            })
                            .create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case -300:
                    // Plays the clip loaded into voiceIdChongfusaomiao, with the same volume and
                    // rate as case 2.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992:
                    // 992 comes from onError and 991 from onCancelled; the two dialogs differ only
                    // in their titles.
                    new AlertDialog.Builder(ActivityWarehouseCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;

                case 999:  //显示信息
                    new AlertDialog.Builder(ActivityWarehouseCheckOrder.this)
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

                // 997 shows errMsg as a short toast and 998 as a long one.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // 994 is used when the server reports an error that is not a login timeout, or
                // when add() parses no order.
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // The dialog shows fixed text instead of errMsg, and its button hands control to
                // PopupUtil.jumpLoginActivity.
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityWarehouseCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseCheckOrder.this);
                                }
                            })
                            .create().show();
                    break;
                // 993 is posted when handling a reply throws; errMsg then holds that exception's
                // message, which may be null.
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only the two buttons registered with this listener reach this method; any other view id
        // is ignored.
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
