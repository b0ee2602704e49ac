/*
 * Lists pre-receive orders fetched from the server and filtered by a date range, a state radio
 * group and a keyword typed in the search box. Every trigger calls search(): startup, the search
 * icon, the Enter key, a state change, a picked date and pull-down refresh. search() builds a JSON
 * POST from the current contents of the widgets and refills the list adapter when the request
 * succeeds. Failures store their text in errMsg and post a numeric code to myHandler, which picks
 * the dialog or toast to show. While the screen is resumed it also binds a print service and
 * forwards that service's status messages to the same handler.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintServiceAuto;
import com.evlevia.staff.subawb.adapter.PreReceiveOrderAdapter;
import com.evlevia.staff.subawb.model.PreReceiveOrder;
import com.evlevia.staff.subawb.model.PreReceiveQuery;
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
 * Acts as the RadioGroup listener itself, so a change of state filter goes straight to
 * onCheckedChanged.
 */
public class ActivityPreReceive extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    static final int MENU_MANUAL_REFRESH = 0;
    static final int MENU_DISABLE_SCROLL = 1;
    static final int MENU_SET_MODE = 2;
    static final int MENU_DEMO = 3;
    RadioGroup group_state;
    EditText field_awbno;
    ImageView btn_search;
    TextView txt_totalcount;
    TextView txt_date_from;
    TextView txt_date_to;
    /**
     * Created in onCreate and used by the search callback to read the success flag, data, error
     * code and message out of the server's JSON reply.
     */
    JsonUtil jsonUtil;
    private PreReceiveOrderAdapter orderAdapter;
    /**
     * Passed to the adapter at construction. Each successful search reassigns it to the newly
     * parsed list, whose size feeds the total-count label.
     */
    private List<PreReceiveOrder> listOrder = new ArrayList<>();
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Read in onSuccess: while true, the adapter is cleared before new rows are added, so a result
     * replaces the list instead of appending to it.
     */
    public boolean isReload = true;
    /**
     * Shared between the network callbacks and myHandler. A callback writes it first and then
     * posts a code, and the handler reads it when that message is processed.
     */
    public String errMsg;

    /**
     * Hold the date for the picker dialog currently open. The click listener sets them from a
     * label, and onDateSet overwrites them with the chosen date.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Remembers which date label was tapped, so the single date-set listener knows whether to
     * update the from label or the to label.
     */
    TextView textView_for_picker;

    /**
     * Shared by both date labels. It parses the tapped label with the same "yy年MM月dd日" pattern
     * used to fill it and opens the picker at that date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The label text is parsed three times, once for each field; all three calls use the
            // same string and pattern.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPreReceive.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Stores the picked values in the shared fields and then rewrites the remembered label. The
     * new date therefore takes effect at once in the next search, which reads its range from the
     * labels.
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
            // DatePicker months count from 0, so one is added for display; picking the first month
            // (monthOfYear 0) writes "1月".
            textView_for_picker.setText(year + "年"
                    + (month + 1) + "月" + day + "日");
            //加载数据
            mPullRefreshListView.setRefreshing();
            // The spinner is shown before the request starts, and onFinished in search() hides it
            // again.
            search();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rec_activity_pre_receive);
        jsonUtil = new JsonUtil();
        // onCreate must finish jsonUtil before initView, because initView ends by running the
        // first search, whose callback uses jsonUtil.
        initView();
    }

    public void initView() {
        btn_search = (ImageView) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mPullRefreshListView.setRefreshing();
                search();
            }
        });

        group_state = (RadioGroup) findViewById(R.id.group_state);
        // The default state is selected before the listener is attached. If it were attached
        // first, this check would fire onCheckedChanged and call search() while the list view is
        // still null.
        group_state.check(R.id.rdo_state_1);
        group_state.setOnCheckedChangeListener(this);


        txt_totalcount = (TextView) findViewById(R.id.txt_totalcount);

        txt_date_from = (TextView) findViewById(R.id.txt_date_from);
        // Both labels start at today's date. initListview runs a search later in initView, and
        // that search reads these labels, so they must be filled first.
        txt_date_from.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_date_from.setOnClickListener(listener_date_range);
        txt_date_to = (TextView) findViewById(R.id.txt_date_to);
        txt_date_to.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_date_to.setOnClickListener(listener_date_range);

        field_awbno = (EditText) findViewById(R.id.field_awbno);
        // Searching on Enter lets a scanner or keyboard submit the waybill keyword without tapping
        // the search icon.
        field_awbno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is acted on, so one key press triggers one search rather than
                // one on press and another on release.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty box returns false, leaving the Enter key to default handling and
                    // skipping the search.
                    if ("".equals(field_awbno.getText().toString())) {
                        return false;
                    }
                    // Newlines, spaces and carriage returns are stripped one after another and
                    // written back, so the box shows exactly the keyword that search() will send.
                    field_awbno.setText(field_awbno.getText().toString().replaceAll("\n", ""));
                    field_awbno.setText(field_awbno.getText().toString().replaceAll(" ", ""));
                    field_awbno.setText(field_awbno.getText().toString().replaceAll("\r", ""));
                    search();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden after a search, and returning true consumes the key
                    // so the box gets no extra line.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        // This runs last because initListview starts the first search, which reads the date
        // labels, the keyword box and the state group set above.
        initListview();
        initViewSpinner();
    }

    //初始化ListView
    public void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Only pull-down refresh is enabled, so onPullUpToRefresh is not reached in this mode.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {


            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // The time of the pull is shown as the last-updated label in the refresh header.
                String label = DateUtils.formatDateTime(ActivityPreReceive.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // 下拉刷新业务代码
                search();
                // This is set after search() has already been started. The request is
                // asynchronous, so the flag is already true when onSuccess checks it.
                isReload = true;
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(ActivityPreReceive.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }

        });

        // Add an end-of-list listener
        mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Only shows a toast. search() asks for a single page of up to 1000 rows, and no
                // further page is loaded here.
                Toast.makeText(ActivityPreReceive.this, "已到列表尾!",
                        Toast.LENGTH_SHORT).show();
            }

        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter is built around listOrder and the item layout, and its contents are then
        // replaced through clear/addAll in the search callback.
        orderAdapter = new PreReceiveOrderAdapter(this, R.layout.item_pre_receive, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The order number is read from the clicked row's own TextView, not looked up by
                // position in listOrder.
                TextView field_orderno = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityPreReceive.this, ActivityPreReceiveDetail.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the order number under the key "OrderNo" and opens
                // with a slide-in-from-left transition.
                bundle.putString("OrderNo", field_orderno.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

        });

        // The initial load on opening the screen shows the refresh spinner and runs the same query
        // as a manual refresh.
        mPullRefreshListView.setRefreshing();
        search();
    }

    /**
     * 初始化spinner
     */
    public void initViewSpinner() {

    }

    /**
     * 查询订单
     */
    public void search() {
        // The server base address comes from stored preferences with "subawbwx/queryPage"
        // appended. The token, app version and OS travel as headers on every query.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawbwx/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPreReceive.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPreReceive.this)));
        pdest.addHeader("client_os", "android");
        // Always requests page 1 with a page size of 1000, so one call returns the whole result
        // the server gives for that size.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        //字段
        PreReceiveQuery query = new PreReceiveQuery();
        // The day-only labels are widened to full timestamps: the from date starts at 00:00:00 and
        // the to date ends at 23:59:59. Picking the same day for both therefore covers that entire
        // day.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 23:59:59"));
        query.setAreaID(SPUtil.getCurrDept(ActivityPreReceive.this));
        query.setOrderType(1);
        // The keyword is sent as typed, and an empty box sends an empty keyword.
        query.setKeyword(field_awbno.getText().toString());
        //查询状态
        if (group_state.getCheckedRadioButtonId() == R.id.rdo_state_1) {
            // The state sent depends on the checked button: the first and second buttons send
            // these fixed texts, and any other button, including the third, sends an empty state.
            query.setState("预录单");
        } else if (group_state.getCheckedRadioButtonId() == R.id.rdo_state_2) {
            query.setState("已交运");
        } else {
            query.setState("");
        }

        // The query object is serialized to JSON and sent as the request body, marked as JSON
        // content and not multipart.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        // The connection timeout is in milliseconds, so 60000 waits up to 60 seconds before the
        // request fails through onError.
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Each failure path stores its text in errMsg before posting its code: 991 for a
                // cancelled request, 992 for a network error, 993 for a parse exception, and 994
                // or 995 for a reply the server marked as failed.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
                // This runs after success, error or cancel alike, so the pull-to-refresh spinner
                // is always dismissed.
                mPullRefreshListView.onRefreshComplete();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply returns quietly, leaving the list unchanged and
                    // posting no message.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // The reply's success flag decides the path: on success its data array is
                    // parsed into PreReceiveOrder rows; otherwise its error code and message are
                    // read.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        listOrder = JSON.parseArray(data, PreReceiveOrder.class);
                        // With isReload true the old rows are cleared first. addAll then fills the
                        // list, and notifyDataSetChanged redraws it.
                        if (isReload) {
                            orderAdapter.clear();
                        }
                        orderAdapter.addAll(listOrder);
                        orderAdapter.notifyDataSetChanged();
                        // The count shows the size of the parsed page; an empty result gives "共 0
                        // 记录".
                        txt_totalcount.setText("共 " + String.valueOf(listOrder.size()) + "  记录");
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" gets its own message, 995, which offers a path back
                        // to login; every other server error shows the generic failure dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A reply that fails to parse is reported through errMsg and message 993, not
                    // allowed to propagate out of the callback.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

        });
    }

    /**
     * 处理提示信息
     */
    public final Handler myHandler = new Handler() {
        // A no-argument Handler is tied to the thread that creates it, which is the main thread
        // here because it is a field of the activity. Its dialogs and toasts are therefore shown
        // on the UI thread.
        @Override
        public void handleMessage(Message msg) {
            // Dispatches on msg.what and displays errMsg as it stands when the message is
            // processed. Codes with no case, such as the print status code 100, fall to default
            // and change nothing.
            switch (msg.what) {
                case 999:
                    new AlertDialog.Builder(ActivityPreReceive.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 995:
                    // Code 995 comes from server error "99999". Confirming the dialog dismisses it
                    // and sends the user to the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPreReceive.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPreReceive.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPreReceive.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPreReceive.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 1:
                    // Unlike the error cases, confirming this success dialog also closes the
                    // activity with finish().
                    new AlertDialog.Builder(ActivityPreReceive.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPreReceive.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPreReceive.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPreReceive.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * BIND_AUTO_CREATE starts the print service if it is not running. The connection object conn
     * receives the binder once it is ready.
     */
    private void autoBindPrintService(){
        Intent intent = new Intent(ActivityPreReceive.this, PrintServiceAuto.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // onResume can return before binding when no port address is stored, so this unbind
            // may find nothing bound. The exception from that case is caught and ignored.
            unbindService(conn);
        } catch (Exception e) {
            // the service may not be bound
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding is skipped, with a long toast, while the stored port address at index 0 is
        // empty. A bind happens only after one has been configured.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(ActivityPreReceive.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    /**
     * On connect it keeps the service instance, registers a callback that posts each status change
     * to myHandler as code 100 with the status in arg1, and asks the service to reconnect.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintServiceAuto.MyBinder mybind = (PrintServiceAuto.MyBinder) service;
            printService = mybind.getService();
            printService.setCallback(new PrintServiceAuto.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            printService.reconnect(0);
            // After the reconnect request, the current status is posted right away as code 100:
            // one arg1 value if queryStatus(0) reports true, another if it reports false.
            if (printService.queryStatus(0)) {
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
            // Losing the service posts the same arg1 value as a false queryStatus result on
            // connect.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }

    };

    /**
     * Null until onServiceConnected runs. After that it holds the bound service instance.
     */
    private PrintServiceAuto printService = null;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All three state buttons refresh in the same way. search() reads getCheckedRadioButtonId,
        // which already reflects the new choice when this callback runs.
        switch(checkedId){
            case R.id.rdo_state_1:
                mPullRefreshListView.setRefreshing();
                search();
                break;
            case R.id.rdo_state_2:
                mPullRefreshListView.setRefreshing();
                search();
                break;
            case R.id.rdo_state_3:
                mPullRefreshListView.setRefreshing();
                search();
                break;
            default:
                break;
        }
    }
}
