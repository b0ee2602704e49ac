/*
 * Lets the user query the server's scan/getPeizForScanIn endpoint by uid and date range, toggle
 * rows in the result list, and return the chosen uids to ActivityThirdPartInScan as the activity
 * result. initView wires the widgets, and loadData runs when the search button is clicked, Enter
 * is pressed in the uid field, or the list is pulled down. loadData posts the query and refills
 * the adapter from the parsed JSON. On failure, loadData stores text in errMsg and sends a numeric
 * code to myHandler, which turns each code into a dialog or toast. The two date fields share one
 * click listener and one date-set listener through textView_for_picker and the year, month and day
 * fields.
 */
package com.evlevia.staff.thirdpartlogistic;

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
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Both buttons route through onClick below, which tells them apart by view id.
 */
public class ActivityThirdPartInScanRead extends AppCompatActivity implements View.OnClickListener {

    private static final String DEBUG_TAG = "ActivityLeaveInScanRead";

    Button btn_ok;
    Button btn_search;


    EditText field_uid;
    TextView txt_sindate;
    TextView txt_eindate;


    /**
     * loadData reassigns this to the freshly parsed list and also passes that list to
     * listAdapter.addAll; onClick reads each element's selected flag from here.
     */
    private List<LeaveScanPeizai> listOrder = new ArrayList<LeaveScanPeizai>();
    DbManager db;
    JsonUtil jsonUtil;

    /**
     * loadData resets this to one 0 per loaded row.
     */
    List<Integer> listSelected = new ArrayList<Integer>();

    private LeaveScanPeizaiInAdapter listAdapter;

    private PullToRefreshListView mPullRefreshListView;

    /**
     * Every failure path in loadData sets this before sending its code to myHandler, and the
     * dialogs and toasts read it when they are shown.
     */
    public String errMsg;
    /**
     * Holds the date TextView tapped last, so Datelistener knows which field gets the picked date
     * and one dialog listener can serve both the start and end fields.
     */
    TextView textView_for_picker;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inout_activity_leave_scan_read);

        jsonUtil = new JsonUtil();

        initView();
    }


    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The current text is parsed with the same display pattern three times to seed the
            // picker; the month value goes straight into DatePickerDialog, whose month argument is
            // zero-based.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityThirdPartInScanRead.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * These fields are shared between the click listener and Datelistener: they are seeded from
     * the tapped field before the dialog opens, then overwritten with the picked values.
     */
    private int year;
    private int month;
    private int day;

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        // Copies the picked values into the shared fields before formatting, so updateDate only
        // has to read those fields.
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();

        }

        // Writes month + 1 because the picker month is zero-based, and pads no field with zeros:
        // choosing monthOfYear 2 and day 5 shows the year followed by 3月5日.
        private void updateDate() {
            textView_for_picker.setText(
                    new StringBuilder()
                            .append(year)
                            .append("年")
                            .append((month + 1))
                            .append("月")
                            .append(day)
                            .append("日")
            );
        }
    };


    /**
     * Finds and wires every widget and sets the initial date range. It must run after
     * setContentView, because each findViewById call depends on the inflated layout.
     */
    public void initView() {
        ((TextView) findViewById(R.id.activity_title)).setText("进港扫描-读取清单");
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        field_uid = (EditText) findViewById(R.id.field_uid);
        field_uid.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down is handled, so the matching key-up and every other key
                // fall through to the default handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false, so Enter keeps its normal behaviour and no
                    // search is sent.
                    if ("".equals(field_uid.getText().toString())) {
                        return false;
                    }
                    // Each replaceAll re-reads the text left by the step before it, so together
                    // they strip newlines, spaces and carriage returns before the search reads
                    // field_uid.
                    field_uid.setText(field_uid.getText().toString().replaceAll("\n", ""));
                    field_uid.setText(field_uid.getText().toString().replaceAll(" ", ""));
                    field_uid.setText(field_uid.getText().toString().replaceAll("\r", ""));
                    // Goes through the button's click handler, so a search from Enter follows the
                    // same onClick path as a tap.
                    btn_search.performClick();
                    return true;
                }
                return false;
            }
        });


        txt_sindate = (TextView) findViewById(R.id.txt_sindate);
        txt_eindate = (TextView) findViewById(R.id.txt_eindate);


        txt_sindate = (TextView) findViewById(R.id.txt_sindate);
        // The default window starts 60 days before today. The end field below defaults to one day
        // after today.
        txt_sindate.setText(DateUtil.format(DateUtil.addDay(new Date(), -60), "yy年MM月dd日"));
        txt_sindate.setOnClickListener(listener_date_range);
        txt_eindate = (TextView) findViewById(R.id.txt_eindate);
        txt_eindate.setText(DateUtil.format(DateUtil.addDay(new java.util.Date(), 1), "yy年MM月dd日"));
        txt_eindate.setOnClickListener(listener_date_range);

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // The mode is set to DISABLED here and again after the adapter is attached.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is built over the initial listOrder instance. Later loads change its
        // contents through clear and addAll instead of creating a new adapter.
        listAdapter = new LeaveScanPeizaiInAdapter(this, R.layout.inout_item_scan_peizai_in, listOrder);
        actualListView.setAdapter(listAdapter);

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // A pull-down stamps the current time as the last-updated label and reloads.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityThirdPartInScanRead.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityThirdPartInScanRead.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        // Flips the row's selected flag between 1 and 0; any value other than 1 becomes 1.
        // notifyDataSetChanged then redraws the list.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is offset by one for the pull-to-refresh header row
                if (listAdapter.getItem(position - 1).getSelected() == 1) {
                    listAdapter.getItem(position - 1).setSelected(0);
                } else {
                    listAdapter.getItem(position - 1).setSelected(1);
                }
                listAdapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * Sends the uid and date range as query parameters on a POST, with the session token, app
     * version code and OS as headers. The callback either replaces the list contents or reports an
     * error through errMsg and myHandler.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(
                SPUtil.getServer(getApplicationContext())
                        + "scan/getPeizForScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("uid", field_uid.getText().toString());
        // The start date is sent as the beginning of its day and the end date as the last second
        // of its day, so both days are included in full.
        Date sindate = DateUtil.formatDate(txt_sindate.getText().toString(), "yy年MM月dd日");
        pdest.addQueryStringParameter("dateFrom", DateUtil.format(sindate, "yyyy-MM-dd 00:00:00"));
        Date elndate = DateUtil.formatDate(txt_eindate.getText().toString(), "yy年MM月dd日");
        pdest.addQueryStringParameter("dateTo", DateUtil.format(elndate, "yyyy-MM-dd 23:59:59"));
        // Turning multipart off makes the request a plain form-style POST.
        pdest.setMultipart(false);
        // The connect timeout is 60 * 1000 = 60000 ms, one minute.
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest,
                new CommonCallback<String>() {
                    @Override
                    public void onSuccess(final String result) {
                        try {
                            // A null or empty body returns silently, leaving the old rows and
                            // errMsg as they were.
                            if (result == null) {
                                return;
                            }
                            if (result.equals("")) {
                                return;
                            }
                            // jsonReturnSuccess decides the branch. On success, the payload from
                            // jsonReturnData is parsed as an array of LeaveScanPeizai.
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                listOrder = JSON.parseArray(data, LeaveScanPeizai.class);
                                // The adapter is cleared before the null check, so a null parse
                                // result leaves the list empty instead of keeping the previous
                                // rows.
                                listAdapter.clear();


                                listSelected.clear();
                                if (listOrder != null) {
                                    for (int i = 0; i < listOrder.size(); i++) {
                                        listSelected.add(i, 0);
                                    }
                                    listAdapter.addAll(listOrder);
                                }
                                listAdapter.notifyDataSetChanged();
                            } else {
                                final String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // Server error codes -502 and 99999 lead to the login-timeout
                                // dialog (995); any other code shows its message under 994.
                                if (("-502".equals(errCode)) || ("99999".equals(errCode))) {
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
                        errMsg = "loadData:" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        // A cancelled request shows its message in the 991 dialog.
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {

                    }
                }
        );

    }

    /**
     * Maps message codes to user feedback. Every branch reads errMsg at handling time except 1, 4
     * and 995, which use fixed text, and only 1 and 995 do more than dismiss the dialog.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent by onClick when no row is selected. The dialog body is whatever errMsg
                // currently holds.
                case 9:
                    new AlertDialog.Builder(ActivityThirdPartInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择记录")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }
                            ).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Dismissing this dialog also finishes the activity.
                case 1: {
                    new AlertDialog.Builder(ActivityThirdPartInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }
                            ).create().show();
                }
                break;
                case 990: {
                    new AlertDialog.Builder(ActivityThirdPartInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }
                            ).create().show();
                }
                break;
                case 999: {
                    new AlertDialog.Builder(ActivityThirdPartInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }
                            ).create().show();
                }
                break;
                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                }
                break;
                case 997: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
                break;
                case 991: {
                    new AlertDialog.Builder(ActivityThirdPartInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }
                            ).create().show();
                }
                break;
                case 992: {
                    new AlertDialog.Builder(ActivityThirdPartInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }
                            ).create().show();
                }
                break;
                case 993: {
                    new AlertDialog.Builder(ActivityThirdPartInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }
                            ).create().show();
                }
                break;
                case 994: {
                    new AlertDialog.Builder(ActivityThirdPartInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }
                            ).create().show();
                }
                break;
                // Dismissing this dialog opens the login screen through
                // PopupUtil.jumpLoginActivity.
                case 995: {
                    new AlertDialog.Builder(ActivityThirdPartInScanRead.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityThirdPartInScanRead.this);
                                        }
                                    }
                            ).create().show();
                }
                break;
                default:
                    break;
            }
        }

    };

    /**
     * Shows a short toast with the given text, using the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * The Intent is created for every click but is only used by the confirm branch.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_ok:
                intent.setClass(ActivityThirdPartInScanRead.this, ActivityThirdPartInScan.class);
                String selectuid = "";
                // Builds the uid list with a leading comma for each selected row: picking uids A
                // and C yields ",A,C". The null check keeps the loop from running when listOrder
                // is null.
                for (int i = 0; listOrder != null && i < listOrder.size(); i++) {
                    if (listOrder.get(i).getSelected() == 1) {
                        selectuid += "," + listOrder.get(i).getUid();
                    }
                }
                // An empty string means no row was selected. Otherwise, substring(1) drops the
                // first comma, so ",A,C" becomes "A,C".
                if (!selectuid.equals("")) {
                    selectuid = selectuid.substring(1);
                    intent.putExtra("uid", selectuid);
                    // Returns with result code 1 and the comma-joined uid string in the "uid"
                    // extra.
                    setResult(1, intent);
                    finish();
                } else {
                    myHandler.sendEmptyMessage(9);
                }
                break;
            case R.id.btn_search:
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * The back key returns RESULT_OK with no "uid" extra, so the caller can tell it apart from a
     * confirmed selection. The method returns false for every key, including back after finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setClass(ActivityThirdPartInScanRead.this, ActivityThirdPartInScan.class);
            setResult(RESULT_OK, intent);
            finish();
        }
        return false;
    }


}
