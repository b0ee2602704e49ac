/*
 * Lists warehouse receipts created within a chosen date range and opens a detail screen for a
 * tapped receipt. On creation it loads sound samples, sets up two date fields, the receipt list
 * and two spinners, then asks the server for warehouse and supplier lists, sending the stored
 * token and the app version code as headers. Each network callback reports back by posting a
 * message code to myHandler, and leaves any error text in the shared errMsg field for the handler
 * to show. Warehouse and supplier results refresh their spinner adapters through the handler,
 * while the search button's query refills listOrder in place and refreshes the list adapter. The
 * two date text views share one picker listener, which remembers which view was tapped.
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

/**
 * Screen controller that is also the click listener for the search button; most UI updates caused
 * by network results are routed through myHandler message codes rather than made inside the
 * callbacks.
 */
public class ActivityWHPrintLabel extends AppCompatActivity implements View.OnClickListener {

    List<String> partCodeRules = new ArrayList<String>();
    Button btn_search;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Wraps the same listOrder object that search() clears and refills, so the list must be
     * mutated in place and never replaced, or this adapter would keep showing the old data.
     */
    private ReceiptAdapter orderAdapter;
    /**
     * These views hold the chosen dates only as display text; search() and the date picker both
     * parse that text back, so it is the single store of the range.
     */
    TextView txt_edate, txt_sdate;

    private Spinner spinner_supplier;//供应商
    private Spinner spinner_house;//仓库


    private LinearLayout Lay_number;

    private static final String TAG = "PrintLabel";


    /**
     * Backing lists shared with the spinner adapters; loadHouse and loadSupplier clear and refill
     * them, then messages 15 and 16 notify the adapters. ArrayAdapter shows each SpinnerItem
     * through its toString(), which is also the text validate() compares against the placeholder.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();



    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_supplier;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there needs it.
        setContentView(R.layout.whgtu_activity_printlabel);
        //init sound pool
        initSoundPool();

        // jsonUtil must exist before the loads below start, since their callbacks use it to read
        // the success flag, data, error code and message.
        jsonUtil = new JsonUtil();

        /** 查找界面控件 */
        initView();
        // Loading begins after initView, so the adapters that messages 15 and 16 notify already
        // exist. Both requests are asynchronous and their results can arrive in either order.
        loadHouse();
        loadSupplier();

    }

    //================声音======================
    int voiceIdChenggong = 0;
    /**
     * Sample ids returned by soundPool.load, 0 until initSoundPool assigns them; within this class
     * only voiceIdChongfusaomiao is ever played, on message -300.
     */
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
    SoundPool soundPool;


    /**
     * Builds one SoundPool that allows up to 15 streams at once on the music stream type, then
     * queues each raw resource for loading at priority 1, keeping the returned ids in the fields
     * above. Loading finishes in the background, and the completion listener takes no action.
     */
    public void initSoundPool() {
        SoundPool.Builder poolBuilder = new SoundPool.Builder();
        poolBuilder.setMaxStreams(15);// 最多同时播放的音频数量

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);// 设置音频流的合适的属性
        poolBuilder.setAudioAttributes(attrBuilder.build());// 加载一个AudioAttributes
        soundPool = poolBuilder.build();// 获取Soundpool实例对象

        // 1.应用程序上下文，2.声音资源，3.指定声音的优先级
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode,
                1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            // 1.指soundPool本身，2.声音资源id，3.加载结果，0表示成功
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {


        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Start date defaults to the day before today and end date to today, so a search with no
        // changes covers yesterday 00:00:00 through today 23:59:59.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        // The list and spinners are set up after the date fields; both date views already carry
        // their listener by this point.
        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan that returns the first index whose element equals s, or -1 when nothing matches
     * or the list is empty; for ["A","B","B"] and "B" it returns 1. equals is called on each
     * element, so a null element throws NullPointerException.
     */
    public int getArrayPostion(List<String> list, String s) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(s))
                return i;
        }
        return -1;
    }

    /**
     * Scratch date parts shared by the two listeners: listener_date_range fills them from the
     * tapped view's text to seed the dialog, and Datelistener overwrites them with the picked
     * values before writing the text.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Set on every tap before the dialog opens, so the single Datelistener writes the result back
     * to whichever date field was tapped.
     */
    TextView textView_for_picker;
    //监听dateTextview 【日期起止】
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //点击后弹出日历
            textView_for_picker = (TextView) v;
            // The same text is parsed three times with the display pattern, once per component,
            // and the results become the dialog's starting year, month and day.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            new DatePickerDialog(ActivityWHPrintLabel.this, Datelistener, year, month, day).show();

        }
    };

    /**
     * Shared by both date fields; the target view comes from textView_for_picker, not from the
     * dialog.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        //updates the date in the TextView
        private void updateDate() {
            // The picker reports a zero-based month, hence the +1: choosing 5 March 2024 gives
            // monthOfYear 2 and the text "2024年3月5日". Month and day are written without zero
            // padding and the year in full.
            textView_for_picker.setText(new StringBuilder().append(year).append("年").append((month + 1)).append("月").append(day).append("日"));
        }
    };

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
        // Pull-to-refresh is turned off, so the wrapped ListView behaves as a plain list and only
        // the search button reloads it.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // listOrder is initialised at its declaration, so it is non-null here even though no
        // search has run yet.
        orderAdapter = new ReceiptAdapter(this,
                R.layout.whgtu_item_receipt, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                TextView v;
                // The order number comes from the row's rendered field_orderno text, not from
                // listOrder, and is passed as the "OrderNo" extra. Request code 1 returns through
                // onActivityResult.
                v = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWHPrintLabel.this, ActivityWHPrintLabelDetail.class);
                intent.putExtra("OrderNo", v.getText().toString());//单号
                ActivityWHPrintLabel.this.startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Each spinner shares its backing list with an ArrayAdapter, using a custom layout for the
     * closed view and the platform layout for the dropdown. The selection, touch and focus
     * listeners below change no state.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The null and empty checks run before the placeholder comparison, so toString is
                // never called on a missing selection.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Another interface callback
            }
        });


        // Returning false leaves the touch unconsumed, so the spinner's own handling still opens
        // the dropdown.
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

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);

        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (spinner_supplier.getSelectedItem().toString().equals("")) {

                } else if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                } else {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Another interface callback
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
    }

    //数据加载============================
    public void loadHouse() {
        // Requests the first page of up to 1000 warehouses, with paging in the query string,
        // Delflag 0 as a form field, the user token and app version code as headers, and a
        // 60-second connect timeout.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhouse/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHPrintLabel.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHPrintLabel.this)));
        pdest.addBodyParameter("Delflag", "0");

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting any message, so the spinner
                    // keeps whatever items it had.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared only after the success flag is confirmed, so a
                        // failed response leaves the previous items. A missing or empty data array
                        // leaves the list empty, yet message 15 is still posted.
                        list_house.clear();

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each JSON object becomes a SpinnerItem built from its ID,
                                // HouseName and HouseCode fields.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }

                        }

                        // Message 15 makes the handler refresh the adapter and preselect the item
                        // at index 1.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server error code "99999" maps to 995, which shows the login-timeout
                        // dialog and then opens the login screen; any other failure maps to 994,
                        // which shows errMsg.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parse failures, for example data that is not a JSON array, become 993 with
                    // the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // errMsg is written before the message is posted, because the handler reads it
                // only when the message is processed.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {//不管成功与否都会调用
            }
        });
    }

    public void loadSupplier() {
        // Unlike loadHouse, paging (first page, up to 5000 suppliers) is written into the URL, and
        // the request is marked as JSON content. The response handling matches loadHouse, but it
        // fills list_supplier from SupplierName and SupplierCode and posts 16.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whsupplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHPrintLabel.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHPrintLabel.this)));
        pdest.addBodyParameter("Delflag", "0");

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

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }

                        }

                        // Message 16 refreshes the supplier adapter and preselects index 1 when at
                        // least two suppliers exist.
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {//不管成功与否都会调用
            }
        });
    }

    //================公用变量
    public String errMsg;
    /**
     * errMsg is written by callbacks and validate() just before a code is posted, and read when
     * the handler processes that code; if two failures post close together, the later write
     * decides the text both dialogs show.
     */
    JsonUtil jsonUtil;


    /**
     * Owned by this activity and shared with orderAdapter; only search() changes it, clearing and
     * refilling it in place.
     */
    private List<Receipt> listOrder = new ArrayList<>();

    public void search() {
        // Queries the first page of up to 1000 receipts created between the two displayed dates,
        // with Delflag 0, sending the query object as a JSON body.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whreceipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHPrintLabel.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHPrintLabel.this)));

        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.addQueryStringParameter("pageIndex", "1");

        ReceiptQuery query = new ReceiptQuery();

        // The start date is widened to the start of its day and the end date to the last second of
        // its day: "24年03月04日" and "24年03月05日" become "24-03-04 00:00:00" and "24-03-05 23:59:59".
        // The two-digit year is kept.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));

        query.setDelflag(0);
        // fastjson's JSONArray inherits the static toJSONString from JSON, so this serialises the
        // ReceiptQuery itself as a JSON object.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body leaves the current list and adapter untouched and posts
                    // nothing.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
                        // The list is cleared only on a success response and refilled in place. A
                        // null parse result leaves it empty, and the adapter is notified here
                        // directly rather than through myHandler.
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {//不管成功与否都会调用

            }

        });

    }

    /**
     * Checks the house spinner, then the supplier spinner, and stops at the first one with no
     * selection, an empty label or the placeholder 请选择. In that case it sets errMsg, posts 999 and
     * returns false; it returns true only when both hold a real item.
     */
    public boolean validate() {

        if (spinner_house.getSelectedItem() != null
                && !spinner_house.getSelectedItem().toString().equals("")) {
            if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
            } else {
                errMsg = "请先选择部门！！";
                myHandler.sendEmptyMessage(999);
                return false;
            }
        } else {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (spinner_supplier.getSelectedItem() != null
                && !spinner_supplier.getSelectedItem().toString().equals("")) {
            if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            } else {
                errMsg = "请先选择运单号！！";
                myHandler.sendEmptyMessage(999);
                return false;
            }
        } else {
            errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the detail screen (request code 1) get no handling beyond super, so the
        // list changes only on the next search.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created as a field initialiser while the activity is constructed on the main thread, so it
     * binds to the main looper and every case below runs on the UI thread. Codes it does not list
     * fall to default and are ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case -300:
                    //重复扫描，语音提示
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

                case 1:
                    // Confirming this success dialog also finishes the activity.
                    new AlertDialog.Builder(ActivityWHPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWHPrintLabel.this.finish();
                                }
                            }).create().show();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;

                case 10:
                // Codes 10 and 15 both refresh the warehouse spinner.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // Preselects index 1 only when there are at least two items. With three
                    // warehouses the second is selected; with one, the spinner stays on index 0.
                    if (list_house.size() > 1)
                        spinner_house.setSelection(1);

                    break;
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() > 1)
                        spinner_supplier.setSelection(1);

                    break;

                case 990:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // With no break, a cancellation shows this dialog and then the 992 dialog, both
                // with the same errMsg.
                case 991:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // falls through
                case 992:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this)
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
                case 993:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The dialog is dismissed before PopupUtil moves to the login
                                    // screen; this activity is not finished here.
                                    PopupUtil.jumpLoginActivity(ActivityWHPrintLabel.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;

                case 999:
                    // errMsg serves as both the title and the message.
                    new AlertDialog.Builder(ActivityWHPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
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

    /**
     * Appends the return prompt to err and, like message 1, finishes the activity when the user
     * confirms.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityWHPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityWHPrintLabel.this.finish();
                    }
                }).create().show();
    }

    /**
     * Shows err as a short toast on the application context; message 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // btn_search is the only view given this listener in initView, so that case is the only
        // one that acts.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            default:
                break;
        }
    }

}
