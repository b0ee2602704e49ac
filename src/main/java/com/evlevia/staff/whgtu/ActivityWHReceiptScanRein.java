/*
 * Lists warehouse receipts filtered by a date range and supplier, and opens a detail screen for a
 * tapped receipt or an add screen for a new one. onCreate loads the sound samples and builds the
 * views, then starts two asynchronous requests that fill the warehouse and supplier spinners. Each
 * network callback writes into a backing list and the shared errMsg field, then posts a numeric
 * code to myHandler, which refreshes a spinner or shows the matching error dialog. The search
 * button posts a JSON query built from the two date labels and the selected supplier, and the
 * reply replaces the contents of the receipt list in place.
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
 * Also handles clicks for both buttons; onClick tells them apart by view id.
 */
public class ActivityWHReceiptScanRein extends AppCompatActivity implements View.OnClickListener {
    Button btn_search;
    Button btn_new;

    private LinearLayout Lay_number;
    /**
     * Both labels hold dates in the "yy年MM月dd日" pattern, and search and listener_date_range parse
     * the text back with that same pattern, so the parse works only while the text keeps that
     * layout.
     */
    TextView txt_sdate;
    TextView txt_edate;

    /**
     * Samples are loaded in initSoundPool; in the code shown, only handler code -300 plays one of
     * them.
     */
    SoundPool soundPool;
    /**
     * Shared between the network callbacks, validate and myHandler: each writer sets it before
     * posting a code, and cases 991 to 994 and 997 to 999 display it; case 995 uses fixed text
     * instead.
     */
    public String errMsg;
    /**
     * Every server reply goes through jsonUtil to read its success flag, data payload, error code
     * and message.
     */
    JsonUtil jsonUtil;
    List<String> partCodeRules = new ArrayList<String>();

    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list of adapter_house; loadHouse clears and refills it without a placeholder entry.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();

    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * Backing list of adapter_supplier; loadSupplier puts a placeholder at index 0 with id -1 and
     * an empty code, ahead of the real suppliers.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();

    private PullToRefreshListView mPullRefreshListView;
    private ReceiptAdapter orderAdapter;
    /**
     * The same list instance is handed to ReceiptAdapter, so search must clear and refill it
     * rather than replace it, and then notify the adapter.
     */
    private List<Receipt> listOrder = new ArrayList<Receipt>();

    private static final String TAG = "PrintLabel";
    /**
     * Sample ids returned by SoundPool.load; each stays 0 until initSoundPool runs.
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
     * Both loads are asynchronous and post codes 15 and 16, which use the adapters that initView
     * creates, so initView has to run before them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_receipt_scan_rein);
        initSoundPool();

        jsonUtil = new JsonUtil();

        initView();
        loadHouse();
        loadSupplier();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 samples can play at once, routed through the music stream by its legacy stream
        // type.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load call returns its sample id at once while decoding continues in the background;
        // all samples are loaded with priority 1.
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

        // The completion callback is empty, so no code waits for the samples to finish loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to the day before today and the end date to today, so a first
        // search covers two days.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        // The list and the spinners are set up after the date labels and before any load request
        // is sent.
        initListview();

        initViewSpinner();
    }

    /**
     * Linear scan using equals that returns the index of the first match, or -1 if there is none.
     * For example, ["A","B","A"] with "A" gives 0 and with "C" gives -1. A null value gives -1,
     * but a null element in the list throws.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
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
        // Pull-to-refresh is turned off, so the list changes only when a search reply arrives.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        orderAdapter = new ReceiptAdapter(this, R.layout.whgtu_item_receipt, listOrder);
        actualListView.setAdapter(orderAdapter);
        // The order number is read from the tapped row's field_orderno text rather than by
        // indexing listOrder with position. It is passed as the "OrderNo" extra with request code
        // 1, and onActivityResult only calls super, so the returned result is not used.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWHReceiptScanRein.this, ActivityWHReceiptScanReinDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Both spinners get the same item and dropdown layouts. Their selection branches are empty, so
     * a change of selection sends no request, and each selection is read only when search or
     * validate runs.
     */
    private void initViewSpinner() {

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_house.getSelectedItem() != null &&
                        !spinner_house.getSelectedItem().toString().equals("")) {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {
                    } else {
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent ev) {
                // Returning false leaves the touch unconsumed, so the spinner still handles it and
                // opens its dropdown.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    } else {
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent ev) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * POSTs to the server base URL plus whhouse/queryPage with the user token and app version as
     * headers. Delflag=0 is sent as a form body parameter, and paging goes in the query string.
     * Only page 1 with a size of 1000 is requested, so at most 1000 warehouses reach the spinner.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhouse/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHReceiptScanRein.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHReceiptScanRein.this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        // Without multipart the body is form-encoded. The connect timeout is 60 * 1000 = 60000 ms.
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    // An empty or null reply returns without posting any code, so the spinner
                    // stays as it was and no error is shown.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared only once the success flag is seen, so a failure
                        // reply leaves the earlier entries in place.
                        list_house.clear();

                        JSONArray arr = JSON.parseArray(data);
                        // A null or empty array leaves the list empty, but code 15 is still sent,
                        // so the spinner is shown with no entries.
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }

                        // The list has already been changed here, and the adapter is notified only
                        // when myHandler handles code 15.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login-timeout dialog (995); any other
                        // code shows the server message under 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A parse failure part way through leaves list_house cleared and partly
                    // filled, and code 15 is never sent, so the adapter is not notified of the
                    // change.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures post 992. Cancellation posts 991, which the handler follows
                // with the 992 dialog, so two dialogs appear.
                errMsg = ex.getMessage();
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

    public void loadSupplier() {
        // Unlike loadHouse, the paging is written into the URL, here page 1 with a size of 5000,
        // and the body is marked as JSON content.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whsupplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHReceiptScanRein.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHReceiptScanRein.this)));
        pdest.addBodyParameter("Delflag", "0");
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
                        list_supplier.clear();
                        // With a placeholder first, case 16 can select index 1. For example, three
                        // suppliers give a list of size 4 and the first real supplier is selected.
                        // With no suppliers the spinner stays on the placeholder.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }

                        // Sent only after the whole array has been parsed; an exception skips it
                        // and reports 993 instead.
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
            public void onFinished() {
            }
        });
    }

    /**
     * Sends only the date range, the supplier code and Delflag=0; the warehouse selection is not
     * part of the query. Only page 1 with up to 1000 receipts is requested.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whreceipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHReceiptScanRein.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHReceiptScanRein.this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        ReceiptQuery query = new ReceiptQuery();
        // Each label is parsed and reformatted so that the range covers whole days: the start
        // becomes midnight of its day and the end becomes 23:59:59, so labels showing the same day
        // match that entire day.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // With the placeholder selected, its code is sent as is; with no supplier loaded yet, an
        // empty code.
        query.setSupplierCode(spinner_supplier.getSelectedItem() == null ? "" : ((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        query.setDelflag(0);
        // The query bean is serialized by fastjson into a JSON object string and sent as the raw
        // request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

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
                        // The list is cleared after parsing, so a reply that fails to parse
                        // keeps listOrder and reports 993.
                        List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // The success path updates the list directly without posting a code, so an
                        // empty result just shows an empty list with no message.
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
            public void onFinished() {
            }
        });
    }

    /**
     * The checks run in order, warehouse first and then supplier. A null, empty or placeholder
     * selection sets errMsg, posts 999 and returns false, so at most one dialog appears per call.
     */
    public boolean validate() {
        if (spinner_house.getSelectedItem() == null ||
                spinner_house.getSelectedItem().toString().equals("") ||
                spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);

            return false;
        }

        if (spinner_supplier.getSelectedItem() == null || spinner_supplier.getSelectedItem().toString().equals("") ||
                spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);

            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The dialog's only button dismisses it and finishes the activity, so confirming leaves this
     * screen.
     */
    private void MessageBoxShow(String title, String err) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .create();
        dialog.show();
    }

    /**
     * A short toast built on the application context, which does not depend on this activity's
     * window; case 4 uses it.
     */
    private void messageBox(String err) {
        android.widget.Toast toast;
        toast = android.widget.Toast.makeText(getApplicationContext(),
                err, android.widget.Toast.LENGTH_SHORT);

        toast.show();

    }

    /**
     * One listener serves both date labels. It stores the tapped view in textView_for_picker so
     * Datelistener knows which label to rewrite, then opens the picker on the date that label
     * currently shows.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            DatePickerDialog dialog = new DatePickerDialog(ActivityWHReceiptScanRein.this, Datelistener, year, month, day);
            dialog.show();
        }
    };

    /**
     * Shared state between listener_date_range and Datelistener. It holds the label being edited
     * and the picked year, month and day, and it is overwritten on each tap.
     */
    TextView textView_for_picker;
    private int year;
    private int month;
    private int day;

    private DatePickerDialog.OnDateSetListener Datelistener
            = new DatePickerDialog.OnDateSetListener() {
        // DatePickerDialog reports the month counting from 0, so updateDate adds 1. For example,
        // picking the third month gives monthOfYear 2 and the label shows 3. The year is written
        // as the picker delivers it.
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            textView_for_picker.setText((year) + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Declared as a field and created when the activity is constructed, so the no-argument Handler
     * binds to that thread's looper. Network callbacks post codes here and the UI work runs in
     * handleMessage.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success dialog whose confirm button also finishes the activity.
                case 1: {
                    AlertDialog dialog = new AlertDialog.Builder(ActivityWHReceiptScanRein.this)
                            .setIcon(getResources()
                            .getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    finish();
                                }
                            })
                            .create();
                    dialog.show();
                }
                break;

                case 4: {
                    messageBox("保存成功");
                }
                break;
                case 10:
                // Code 10 shares the warehouse refresh. The warehouse list has no placeholder, so
                // index 1 is the second warehouse. For example, three warehouses select the second
                // one, and with only one the default selection is kept.
                case 15: {
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() > 1) {
                        spinner_house.setSelection(1);
                    }
                }
                break;
                case 16: {
                    // Refreshes the supplier spinner after loadSupplier has rebuilt its list; the
                    // selection rule is explained where the placeholder is added.
                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() > 1) {
                        spinner_supplier.setSelection(1);
                    }
                }
                break;
                // Posted on request cancellation with the exception message in errMsg.
                case 991: {
                    AlertDialog dialog = new AlertDialog.Builder(ActivityWHReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                }
                // falls through to the 992 dialog
                case 992: {
                    AlertDialog dialog = new AlertDialog.Builder(ActivityWHReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                }
                break;
                // Save-failure dialog showing errMsg.
                case 990: {
                    AlertDialog dialog = new AlertDialog.Builder(ActivityWHReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                }
                break;
                // Posted when parsing a reply throws; code 994, posted when the server reports
                // failure, uses the same title.
                case 993: {

                    AlertDialog dialog = new AlertDialog.Builder(ActivityWHReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                }
                break;
                case 994: {
                    AlertDialog dialog = new AlertDialog.Builder(ActivityWHReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                }
                break;
                // Ignores errMsg and shows fixed text. Confirming sends the user to the login
                // screen through PopupUtil.
                case 995: {
                    AlertDialog dialog = new AlertDialog.Builder(ActivityWHReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHReceiptScanRein.this);
                                }
                            })
                            .create();
                    dialog.show();
                }
                break;
                // Code 998 shows errMsg as a long toast and 997 as a short one.
                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                }
                break;
                case 997: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
                break;
                // errMsg is used as both the title and the message of this dialog.
                case 999: {
                    AlertDialog dialog = new AlertDialog.Builder(ActivityWHReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                }
                break;
                case -300: {
                    // Both volumes are 1, priority 1, loop 0 so the sample plays once, and the
                    // rate is 1.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                }
                default: {
                }
                break;
            }
        }
    };

    /**
     * Search runs the query again with the current labels and supplier. New opens the add screen
     * with startActivity, so no result comes back and the list is not refreshed on return.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_new:
                intent.setClass(ActivityWHReceiptScanRein.this, ActivityWHReceiptScanAdd.class);
                startActivity(intent);
                break;
        }
    }
}
