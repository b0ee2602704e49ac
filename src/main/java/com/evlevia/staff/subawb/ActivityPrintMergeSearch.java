/*
 * Searches the server for box records, either by one box number or, when the box number field is
 * blank, by a from/to date and time window. loadData posts the query to mergebox/SearchMain. Its
 * HTTP callbacks put any error text in errMsg and send a numeric code to myHandler, which
 * refreshes the list or shows the matching dialog. Results are copied into listOrder, the same
 * list the adapter displays. The picker dialogs write into the date and time labels that loadData
 * later parses, and tapping a row opens the detail screen for that row's box number.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.adapter.MergeAwbnoSearchAdapter;
import com.evlevia.staff.subawb.model.MergeAwbnoSearch;
import com.evlevia.staff.subawb.model.MergeBoxQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click, date-set and time-set listener, so one callback of each kind
 * serves all four labels; datePickerIndex and timePickerIndex record which label opened the
 * dialog.
 */
public class ActivityPrintMergeSearch extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private static final String TAG = "ActivitySiteReceive";
    JsonUtil jsonUtil;
    DbManager db;

    EditText field_mbarcode;

    Button btn_search;

    MergeAwbnoSearch order;

    private MergeAwbnoSearchAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * The adapter is built over this exact list object, so results must be cleared and added in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<MergeAwbnoSearch> listOrder = new ArrayList<>();

    TextView txt_date_from;
    TextView txt_date_to;
    TextView txt_time_from;
    TextView txt_time_to;


    /**
     * 0 means the "from" label and 1 the "to" label; onClick sets the index before showing a
     * picker, and onDateSet/onTimeSet read it to choose which label to overwrite.
     */
    int datePickerIndex = 0;
    int timePickerIndex = 0;

    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * Written by the HTTP callbacks just before a message code is sent, then read by the handler
     * as the dialog text, so every error code must be preceded by an assignment here.
     */
    public String errMsg;
    /**
     * Created as a field initializer, so it is bound to the looper of the thread that constructs
     * the activity; the request callbacks only send codes here and the UI work happens in
     * handleMessage.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent after a successful load: the adapter redraws the refilled list and the box
                // number field is emptied, so the next loadData falls back to the date window
                // unless a new number is entered.
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    field_mbarcode.setText("");
                    break;
                // Triggers a fresh search.
                case 2:
                    loadData();
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityPrintMergeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();

                    break;
                // Sent when the response data parses to null; onSuccess has already cleared
                // listOrder, so the redraw shows an empty list behind the dialog.
                case 999:
                    orderAdapter.notifyDataSetChanged();
                    new AlertDialog.Builder(ActivityPrintMergeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败999").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPrintMergeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPrintMergeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent when the server error code is "-502"; after this dialog is confirmed,
                // PopupUtil sends the user to the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityPrintMergeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时995").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPrintMergeSearch.this);
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPrintMergeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPrintMergeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPrintMergeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * jsonUtil must exist before any loadData call. initSoundPool runs before initView because the
     * Enter key handler plays voiceIdBeep. initListView creates the adapter that every result path
     * notifies.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_merge_search);
        jsonUtil = new JsonUtil();

        initSoundPool();
        initView();
        initListView();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入最多播放音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // SoundPool.load is asynchronous and returns a sample id at once, so a play call made
        // before loading finishes may be silent.
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        // The completion listener is empty, so nothing waits for the samples to finish loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {

        btn_search = findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        field_mbarcode = findViewById(R.id.field_mbarcode);
        field_mbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one key press starts one search
                // rather than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false on an empty field lets the key reach the EditText's default
                    // handling and starts no search.
                    if ("".equals(field_mbarcode.getText().toString())) {
                        return false;
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Removes any newline characters from the box number before the search, so
                    // they are not sent as part of BoxNo.
                    field_mbarcode.setText(field_mbarcode.getText().toString().replaceAll("\n", ""));
                    loadData();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                } else {
                    return false;
                }
            }
        });

        // The default start moment comes from DateUtil.getpreHourDate applied to the current time
        // with -5. The "from" labels show that moment and the "to" labels show the present, both
        // in the same patterns that loadData parses back.
        Date tmp_now = DateUtil.getpreHourDate(DateUtil.getNow(), -5);
        txt_date_from = (TextView) findViewById(R.id.txt_date_from);
        txt_date_from.setText(DateUtil.format(tmp_now, "yy年MM月dd日"));
        txt_date_from.setOnClickListener(this);

        txt_date_to = (TextView) findViewById(R.id.txt_date_to);
        txt_date_to.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_date_to.setOnClickListener(this);

        txt_time_from = (TextView) findViewById(R.id.txt_time_from);
        txt_time_from.setText(DateUtil.format(tmp_now, DateUtil.FORMAT_TIME));
        txt_time_from.setOnClickListener(this);

        txt_time_to = (TextView) findViewById(R.id.txt_time_to);
        txt_time_to.setText(DateUtil.format(new Date(), DateUtil.FORMAT_TIME));
        txt_time_to.setOnClickListener(this);
    }

    public void initListView() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With the mode DISABLED the pull gestures are off, so the refresh listener below fires
        // only if the mode is changed; pull-down would then reload, while pull-up only builds a
        // label.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPrintMergeSearch.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPrintMergeSearch.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter receives listOrder itself; this shared reference is what lets onSuccess fill
        // the list and then simply call notifyDataSetChanged.
        orderAdapter = new MergeAwbnoSearchAdapter(this, R.layout.item_print_merge_search, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The box number is read from the tapped row's own view, which has the
                // R.id.field_mbarcode id in item_print_merge_search, not from the search field
                // with the same id.
                TextView item_field_mbarcode = (TextView) view.findViewById(R.id.field_mbarcode);

                Intent intent = new Intent();
                intent.setClass(ActivityPrintMergeSearch.this, ActivityPrintMergeSearchDetail.class);
                Bundle bundle = new Bundle();
                bundle.putString("BoxNo", item_field_mbarcode.getText().toString());
                intent.putExtras(bundle);
                // The box number travels under the "BoxNo" extra, and the detail screen is started
                // with request code 1.
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return;
            }
        });
        mPullRefreshListView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so the context menu registered on this
                // list does not open from it.
                return true;
            }
        });
    }

    /**
     * Builds a POST with token, app_version and client_os headers and sends it through xUtils. All
     * outcomes are reported by setting errMsg and sending a code to myHandler: 3 for rows, 999 for
     * null data, 994 or 995 for server errors, 993 for a parse exception, 992 for network errors
     * and 991 for cancellation.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mergebox/SearchMain");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        MergeBoxQuery query = new MergeBoxQuery();

        // Exactly one search mode is used. A blank box number sends the date window with an empty
        // BoxNo; otherwise BoxNo is sent with both dates empty. All three parameters are always
        // present either way.
        if (field_mbarcode.getText().toString().equals("")) {
            // Each date label is parsed with the same "yy年MM月dd日" pattern it was written in and
            // reformatted as yyyy-MM-dd. The time label text is then appended after a single
            // space, so the server receives the date part followed by the time exactly as
            // displayed.
            String STR_FrmCreateDate = DateUtil.format(DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd") + " " + txt_time_from.getText();
            String STR_ToCreateDate = DateUtil.format(DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd") + " " + txt_time_to.getText();
            pdest.addQueryStringParameter("FrmCreateDate", STR_FrmCreateDate);
            pdest.addQueryStringParameter("ToCreateDate", STR_ToCreateDate);
            pdest.addQueryStringParameter("BoxNo", "");
        } else {
            pdest.addQueryStringParameter("BoxNo", field_mbarcode.getText().toString());
            pdest.addQueryStringParameter("FrmCreateDate", "");
            pdest.addQueryStringParameter("ToCreateDate", "");
        }

        // The JSON body is a new MergeBoxQuery with no fields set here; the actual search criteria
        // travel as query-string parameters.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // 60000 ms gives the connection up to 60 seconds before onError runs.
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                try {
                    // A null or empty body returns silently: no message is sent, so the list keeps
                    // its previous rows and no dialog appears.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (!jsonUtil.jsonReturnSuccess(result)) {
                        String err_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // The error code is compared as a string, so only the exact text "-502"
                        // leads to the login prompt; any other failure shows the generic 994
                        // dialog with the server's message.
                        if ("-502".equals(err_code)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
                        return;
                    }

                    // The old rows are dropped before the new data is parsed, so a parse failure
                    // afterwards (993 or 999) leaves an empty list rather than stale results.
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    String data = jsonUtil.jsonReturnData(result);
                    Log.d("data", "data=" + data);
                    List<MergeAwbnoSearch> tmplistOrder = JSON.parseArray(data, MergeAwbnoSearch.class);
                    // A non-null but empty array still counts as success and sends 3, showing an
                    // empty list without a dialog; only a null parse result reports "没找到数据".
                    if (tmplistOrder != null) {
                        for (int i = 0; i < tmplistOrder.size(); i++) {
                            listOrder.add(tmplistOrder.get(i));
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        errMsg = "没找到数据";
                        myHandler.sendEmptyMessage(999);
                    }
                } catch (Exception esx) {
                    // Any exception thrown while reading or parsing the response, including one
                    // from the jsonUtil helpers, is reported through code 993 with its message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures report the exception message through code 992; the list is
                // not cleared on this path.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // 请求取消
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The fields are not zero-padded, so hour 9 and minute 5 produce "9:5:00", which becomes
        // the label text that loadData appends and that the time pickers parse with "HH:mm:00".
        String desc = String.format("%d:%d:00", hourOfDay, minute);
        switch (timePickerIndex) {
            case 0:
                txt_time_from.setText(desc);
                break;
            case 1:
                txt_time_to.setText(desc);
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, hence month + 1; picking 5 March of a given year gives
        // month 2 and writes the year, then 3, then 5 between the 年, 月 and 日 markers.
        String desc = String.format("%d年%d月%d日", year, month + 1, dayOfMonth);
        switch (datePickerIndex) {
            case 0:
                txt_date_from.setText(desc);
                break;
            case 1:
                txt_date_to.setText(desc);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                loadData();

                break;
            case R.id.txt_date_from:
                // The index is set before the dialog is shown because onDateSet receives no
                // indication of which label was clicked.
                datePickerIndex = 0;
                Calendar calendar1 = Calendar.getInstance();
                Date AuditStartTime1 = DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日");
                calendar1.setTime(AuditStartTime1);
                new DatePickerDialog(this, this,
                        calendar1.get(Calendar.YEAR),
                        calendar1.get(Calendar.MONTH),
                        calendar1.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.txt_date_to:
                datePickerIndex = 1;
                Calendar calendar2 = Calendar.getInstance();
                Date AuditStartTime2 = DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日");
                calendar2.setTime(AuditStartTime2);
                new DatePickerDialog(this, this,
                        calendar2.get(Calendar.YEAR),
                        calendar2.get(Calendar.MONTH),
                        calendar2.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.txt_time_from:
                timePickerIndex = 0;
                Calendar calendar3 = Calendar.getInstance();
                // The current label text is parsed back into a Date so the time picker opens at
                // the hour and minute already shown; the dialog is created in 24-hour mode.
                Date AuditStartTime3 = DateUtil.formatDate(txt_time_from.getText().toString(), "HH:mm:00");
                calendar3.setTime(AuditStartTime3);
                new TimePickerDialog(this, this,
                        calendar3.get(Calendar.HOUR_OF_DAY),
                        calendar3.get(Calendar.MINUTE),
                        true).show();
                break;
            case R.id.txt_time_to:
                timePickerIndex = 1;
                Calendar calendar4 = Calendar.getInstance();
                Date AuditStartTime4 = DateUtil.formatDate(txt_time_to.getText().toString(), "HH:mm:00");
                calendar4.setTime(AuditStartTime4);
                new TimePickerDialog(this, this,
                        calendar4.get(Calendar.HOUR_OF_DAY),
                        calendar4.get(Calendar.MINUTE),
                        true).show();
                break;
        }
    }
}
