/*
 * An Android screen that fetches inbound scan records from the server for a uid and a date range,
 * lists them, and lets the user tick rows to return their uids to ActivityLeaveInScan. The Enter
 * key in the uid field or the search button calls loadData, which posts the query and refills the
 * adapter from the JSON reply. Results and failures reach the UI through myHandler message codes,
 * with the shared errMsg field holding the text to show. The OK button joins the uids of selected
 * rows into a comma-separated extra and finishes with result code 1.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.adapter.LeaveScanPeizaiInAdapter;
import com.evlevia.staff.subawb.model.LeaveScanPeizai;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click listener for btn_ok and btn_search; onClick dispatches on the view
 * id.
 */
public class ActivityLeaveInScanRead extends AppCompatActivity
        implements View.OnClickListener {

    private static final String DEBUG_TAG = "ActivityLeaveInScanRead";
    private PullToRefreshListView mPullRefreshListView;
    JsonUtil jsonUtil;
    DbManager db;
    EditText field_uid;
    Button btn_ok;
    Button btn_search;
    TextView txt_sindate;
    TextView txt_eindate;

    /**
     * Holds the rows from the latest load. The adapter is built over the initial empty list, and
     * later loads copy rows into it with addAll.
     */
    private List<LeaveScanPeizai> listOrder = new ArrayList<LeaveScanPeizai>();
    private LeaveScanPeizaiInAdapter listAdapter;
    /**
     * After each successful load this holds one 0 for every row in listOrder.
     */
    List<Integer> listSelected = new ArrayList<Integer>();
    /**
     * Written by the network callbacks just before they send a handler code, then read by
     * handleMessage to fill the toast or dialog text.
     */
    public String errMsg;

    /**
     * Records which of the two date views opened the picker, so onDateSet writes the chosen date
     * back to that view.
     */
    TextView textView_for_picker;
    /**
     * year, month and day hold the date being edited, shared by listener_date_range (which seeds
     * the dialog) and Datelistener (which stores the pick).
     */
    private int year;
    private int month;
    private int day;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inout_activity_leave_scan_read);

        // jsonUtil must exist before any loadData callback runs, because onSuccess uses it to
        // split the reply into success flag, data, code and message.
        jsonUtil = new JsonUtil();
        initView();
    }


    /**
     * Binds the views, sets default dates, wires the key, click and list listeners, and attaches
     * the adapter to the inner ListView of the pull-to-refresh widget.
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        activity_title.setText("进港读取清单(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        field_uid = (EditText) findViewById(R.id.field_uid);
        // Lets the Enter key from a keyboard or scanner start a search directly from the uid
        // field.
        field_uid.setOnKeyListener(new View.OnKeyListener(){
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press triggers a single
                // search rather than one per action.
                if (keyCode == KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, letting Enter pass through unhandled.
                    // Otherwise the text is rewritten three times to remove newlines, spaces and
                    // carriage returns, e.g. "AB 12\n" becomes "AB12".
                    if(!"".equals(field_uid.getText().toString())) {
                        field_uid.setText(field_uid.getText().toString().replaceAll("\n", ""));
                        field_uid.setText(field_uid.getText().toString().replaceAll(" ", ""));
                        field_uid.setText(field_uid.getText().toString().replaceAll("\r", ""));
                        // Search goes through the button's click so the Enter key and the button
                        // share the same onClick path into loadData; returning true consumes the
                        // key.
                        btn_search.performClick();
                        return true;
                    }
                }
                return false;
            }
        });
        txt_sindate = (TextView) findViewById(R.id.txt_sindate);
        txt_eindate = (TextView) findViewById(R.id.txt_eindate);

        txt_sindate = (TextView) findViewById(R.id.txt_sindate);
        // The default range runs from 60 days before today to tomorrow. Both views use the
        // "yy年MM月dd日" text that loadData and the date listener parse back.
        txt_sindate.setText(DateUtil.format(DateUtil.addDay(new Date(), -60), "yy年MM月dd日"));
        txt_sindate.setOnClickListener(listener_date_range);
        txt_eindate = (TextView) findViewById(R.id.txt_eindate);
        txt_eindate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
        txt_eindate.setOnClickListener(listener_date_range);

        mPullRefreshListView = (PullToRefreshListView) findViewById(
                R.id.pull_refresh_list);
        // With mode DISABLED the pull gestures are switched off, so data is normally loaded
        // through the search button or the Enter key rather than by pulling.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        // The adapter receives listOrder at construction; onSuccess later clears and refills the
        // adapter instead of constructing a new one.
        actualListView.setAdapter(
                listAdapter = new LeaveScanPeizaiInAdapter(this,
                        R.layout.inout_item_scan_peizai_in,
                        listOrder));

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // onPullDownToRefresh stamps the current time on the loading label and reloads;
        // onPullUpToRefresh only formats a time and discards it.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityLeaveInScanRead.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadData();
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(
                        ActivityLeaveInScanRead.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });


        // Tapping a row toggles its selection; position is offset by the list header
        mPullRefreshListView.setOnItemClickListener (new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the row: a selected value of 1 becomes 0, and any other value becomes 1.
                if((listAdapter.getItem(position - 1).getSelected()==1)
                ){
                    listAdapter.getItem(position - 1).setSelected(0);
                }else {
                    listAdapter.getItem(position - 1).setSelected(1);
                }
                // Redraws the list so the new selection state of the row becomes visible.
                listAdapter.notifyDataSetChanged();

            }
        });


    }


    /**
     * Builds a POST to the server's scan/getPeizForScanIn path with token, version and OS headers,
     * and handles the reply asynchronously; nothing on screen changes until a handler message
     * arrives.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "scan/getPeizForScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        // The uid is sent as typed; an empty field is sent as an empty value.
        pdest.addQueryStringParameter("uid", field_uid.getText().toString());
        // Each date is parsed from its view text and re-rendered with a fixed time, start at
        // 00:00:00 and end at 23:59:59, so whole days are covered. With the defaults, a query made
        // on the 10th spans 60 days earlier at 00:00:00 through the 11th at 23:59:59.
        pdest.addQueryStringParameter("dateFrom"
                , DateUtil.format(DateUtil.formatDate(txt_sindate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 00:00:00"));
        pdest.addQueryStringParameter("dateTo"
                , DateUtil.format(DateUtil.formatDate(txt_eindate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 23:59:59"));


        pdest.setMultipart(false);
        // Connect timeout is 60 * 1000 = 60000 ms, i.e. 60 seconds.
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is dropped with no message, so the list keeps its old
                    // rows and no dialog appears.
                    if (result == null || result.equals(""))
                        return;
                    // On success the data part is parsed as a LeaveScanPeizai array; on failure
                    // the error code picks the dialog.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // listOrder is reassigned to the parsed list, or to an empty list when no
                        // data came back, and its items are copied into the adapter. onClick later
                        // reads the selection from this list.
                        listOrder = JSON.parseArray(data, LeaveScanPeizai.class);
                        // The null check keeps the size loop and addAll from failing when the data
                        // part parses to null.
                        if (listOrder == null) {
                            listOrder = new ArrayList<LeaveScanPeizai>();
                        }
                        listAdapter.clear();
                        // Clearing both before refilling keeps rows from an earlier search from
                        // mixing with the new result.
                        listSelected.clear();
                        if (listOrder != null) {
                            for (int i = 0; i < listOrder.size(); i++) {
                                listSelected.add(0);
                            }

                            listAdapter.addAll(listOrder);
                        }

                        // Code 2 makes the handler redraw the list and empty the uid field, ready
                        // for the next scan.
                        myHandler.sendEmptyMessage(2);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Codes -502 and 99999 send 995, a session-timeout dialog that leads to
                        // login; any other code sends 994, which shows the server message.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception e) {
                    // Any exception while parsing or filling the list, including a malformed data
                    // array, ends up in dialog 993 with the exception message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP errors are prefixed with "loadData:" and shown in dialog 992.
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request shows dialog 991 with the cancellation message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Shows err in a short toast using the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * btn_ok returns the selection to the caller; btn_search reloads the list from the server.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_ok: {
                intent.setClass(ActivityLeaveInScanRead.this, ActivityLeaveInScan.class);

                // Builds the list by prefixing each selected uid with a comma: rows with uids A
                // and C selected give ",A,C", and substring(1) then yields "A,C".
                String selectuid = "";
                for (int i = 0; i < listOrder.size(); i++) {
                    if (listOrder.get(i).getSelected() == 1) {
                        selectuid = selectuid + "," + listOrder.get(i).getUid();
                    }
                }
                // With nothing selected the string stays empty, and code 9 shows a "请选择记录" dialog
                // instead of closing.
                if (!selectuid.equals("")) {
                    selectuid = selectuid.substring(1);
                    intent.putExtra("uid", selectuid);
                    // Result code 1 equals RESULT_FIRST_USER, which separates a real selection
                    // from the RESULT_OK that the back key returns without a uid extra.
                    setResult(1, intent);
                    finish();
                } else {
                    myHandler.sendEmptyMessage(9);
                }
                break;
            }
            case R.id.btn_search: {
                loadData();
                break;
            }
            default:
                break;
        }
    }


    /**
     * Shared by both date views: it parses the current text of the tapped view and opens a
     * DatePickerDialog set to that date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped view is saved here, so the later onDateSet callback knows which view to
            // update.
            textView_for_picker = (TextView) v;

            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            // The dialog reports its result through Datelistener, not through a return value.
            new DatePickerDialog(ActivityLeaveInScanRead.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Stores the picked date in the shared fields, then writes it back to the view saved in
     * textView_for_picker.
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
            // DatePicker months start at 0, so one is added for display: picking the third month
            // shows 3月.
            textView_for_picker.setText(new StringBuffer().append(year)
                    .append("年").append((month + 1)).append("月").append(day)
                    .append("日"));
        }
    };

    /**
     * Maps integer codes from onClick and the HTTP callbacks to UI actions; error dialogs mostly
     * show errMsg, so it must be set before the code is sent.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 997: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                }
                case 999: {
                    new AlertDialog.Builder(ActivityLeaveInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                // Code 1 shows a save-success dialog, and its OK button also closes the activity.
                case 1: {
                    new AlertDialog.Builder(ActivityLeaveInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                }
                // Code 2 is sent after a successful load.
                case 2: {
                    listAdapter.notifyDataSetChanged();
                    field_uid.setText("");
                    break;
                }
                case 990: {
                    new AlertDialog.Builder(ActivityLeaveInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 991: {
                    new AlertDialog.Builder(ActivityLeaveInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 992: {
                    new AlertDialog.Builder(ActivityLeaveInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 993: {
                    new AlertDialog.Builder(ActivityLeaveInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 994: {
                    new AlertDialog.Builder(ActivityLeaveInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                // Code 995 ignores errMsg and uses a fixed login-timeout text.
                case 995: {
                    new AlertDialog.Builder(ActivityLeaveInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The dialog is dismissed first, then PopupUtil sends the user
                                    // to login.
                                    PopupUtil.jumpLoginActivity(ActivityLeaveInScanRead.this);
                                }
                            }).create().show();
                    break;
                }
                case 4: {
                    messageBox("保存成功");
                    break;
                }
                // Code 9 is sent by onClick when no row is selected; the dialog body is whatever
                // errMsg last held.
                case 9: {
                    new AlertDialog.Builder(ActivityLeaveInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择记录")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Intercepts the back key to finish with RESULT_OK and no uid extra, so the caller can tell
     * this apart from the result code 1 that onClick sends for a selection.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setClass(ActivityLeaveInScanRead.this, ActivityLeaveInScan.class);
            setResult(RESULT_OK, intent);
            finish();
        }
        // Every key, back included, returns false, so the event is not marked consumed.
        return false;
    }

}
