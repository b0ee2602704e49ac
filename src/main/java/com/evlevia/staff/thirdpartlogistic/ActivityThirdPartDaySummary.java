/*
 * Lists shipping records for a chosen date range and the user's current department, and opens a
 * scan screen for the record the user taps. The two date fields hold text in the pattern
 * yy年MM月dd日; both use one shared picker dialog and listener, and the search button turns their
 * text into a time range for a JSON POST whose rows fill listOrder behind ShippingAdapter. Network
 * callbacks store a message in the shared errMsg field and then send a numeric code to myHandler,
 * which maps each code to a dialog, toast or sound. Session expiry is signalled by server error
 * code 99999 and leads to the login screen. A warehouse spinner is backed by list_house, which
 * loadHouse fills from the server.
 */
package com.evlevia.staff.thirdpartlogistic;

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
import com.evlevia.staff.thirdpartlogistic.adapter.ShippingAdapter;
import com.evlevia.staff.thirdpartlogistic.model.Shipping;
import com.evlevia.staff.thirdpartlogistic.model.ShippingQuery;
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
 * Screen for a day-by-day summary of third-party shipments: date range in, list of Shipping rows
 * out, with this activity also handling the search button's clicks through onClick.
 */
public class ActivityThirdPartDaySummary extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ThirdPartShipping";
    RadioGroup group_status;
    Button btn_search;
    private Spinner spinner_house;
    /**
     * Wraps list_house, so the spinner shows whatever SpinnerItem objects that list holds when the
     * adapter is next refreshed.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;
    private LinearLayout Lay_number;
    TextView txt_sdate;
    TextView txt_edate;

    /**
     * Backing list for the warehouse spinner; loadHouse clears it and puts a placeholder with ID
     * -1 first, then one item per warehouse from the server.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();

    private ShippingAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Backing list shared with orderAdapter; search replaces its contents in place rather than
     * assigning a new list, so the adapter keeps seeing the same object.
     */
    private List<Shipping> listOrder = new ArrayList<Shipping>();

    /**
     * Helper used by both request callbacks to read the success flag, data, error code and message
     * out of the server's JSON envelope.
     */
    JsonUtil jsonUtil;

    /**
     * Holds every preloaded sound; the voiceId fields below keep the sample IDs that load returns,
     * and play needs one of them.
     */
    SoundPool soundPool;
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
     * Working date for the picker: set from the tapped field before the dialog opens, then
     * overwritten by the values the user picks.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Remembers which date field opened the picker, because both fields share one dialog listener
     * and the callback must write back to the field that was tapped.
     */
    TextView textView_for_picker;
    /**
     * 点击日期栏的事件
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Casting is safe only because this listener is attached just to the two TextView date
            // fields in initView.
            textView_for_picker = (TextView) v;
            //记住当前使用控件的值，并设置为默认值
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // The field text is parsed three times with the same pattern; a field whose text does
            // not match yy年MM月dd日 would fail here before any dialog is shown.
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // A new dialog is built on each tap, opened at the date read from the field, and its
            // result goes to Datelistener.
            new DatePickerDialog(ActivityThirdPartDaySummary.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * 选择日期的回调函数
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            //年份，monthOfYear:月份（从0开始），dayOfMonth:日
            year = myyear;
            // monthOfYear is zero-based, so it is kept as is here and only shifted when the text
            // is written.
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        /**
         * 更新日期
         */
        private void updateDate() {
            // Writes the picked date back as year年month日 text; month is zero-based, so a picked
            // month of 0 shows as 1月. The year is the full value from the picker, while search
            // reads the text with a two-digit yy pattern.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Shared channel for error text: each network callback sets it just before sending a code to
     * myHandler, and the dialogs and toasts there read it.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before initView looks up views, and jsonUtil must
        // exist before any network callback uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_shipping);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
    }

    /**
     * 初始化音效资源
     */
    public void initSoundPool() {


        // Builds the pool with room for up to 15 streams at once, played as music-stream audio.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音⾳效最⼤数量
        builder.setMaxStreams(15);

        //AudioAttributes是⼀个系统属性，可以直接new⼀个AudioAttributes.Builder()，
        //表⽰播放声⾳流的类型，这⾥直接选择了STREAM_MUSIC(⾳乐)
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //该参数要与AudioManager.java中的STREAM_MUSIC⼀致
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns a sample ID at once while decoding goes on in the background; priority
        // 1 is passed to every sample. Of the eleven samples, only the repeat-scan one is played
        // in this activity, on message -300.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool
                .load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        // The completion listener is empty, so nothing waits for loading to finish; a play call
        // made before a sample is ready may produce no sound.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        // The back control is a TextView whose click just finishes the activity.
        final TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityThirdPartDaySummary.this.finish();
            }
        });
        group_status = (RadioGroup) findViewById(R.id.group_status);


        btn_search = findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        // These two lookups are repeated below with casts; the later assignments are the ones that
        // remain.
        txt_sdate = findViewById(R.id.txt_sdate);
        txt_edate = findViewById(R.id.txt_edate);

        ///设置默认日期
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Defaults the range to yesterday through today, written in the same yy年MM月dd日 pattern
        // that the picker and search parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        // The list must be set up before any search result arrives, because search calls
        // orderAdapter directly.
        initListview();
        initViewSpinner();
    }

    /**
     * 读取指定字符串在列表中的位置，未找到时返回-1
     */
    public int getArrayPostion(List<String> strLs, String str) {
        // Linear scan that returns the first index whose element equals str; a null element in
        // strLs would throw, and a null str just gives -1.
        for (int i = 0; i < strLs.size(); i++) {
            if (strLs.get(i).equals(str))
                return i;
        }
        // -1 means no match, including when the list is empty.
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
        // Pull gestures are turned off, so the widget acts as a plain list and only a search
        // refreshes it.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Context menus are registered on the inner ListView, since that is the view that actually
        // holds the rows.
        registerForContextMenu(actualListView);
        // The adapter shares listOrder, so changes to that list appear after notifyDataSetChanged.
        orderAdapter = new ShippingAdapter(this, R.layout.tp_item_shipping, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityThirdPartDaySummary.this, ActivityThirdPartShippingScan.class);
                // The listener is set on the pull-to-refresh wrapper, so positions are counted
                // with a header row in front; subtracting one maps a tap on the first data row,
                // position 1, to listOrder index 0.
                intent.putExtra("ShippingID", listOrder.get(position - 1).getShippingID());
                startActivity(intent);
            }
        });

    }

    /**
     * 初始化下拉控件
     */
    private void initViewSpinner() {
        //调⽤Spinner的setAdapter(SpinnerAdapter adapter)⽅法传⼊适配器参数
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // The adapter shows each SpinnerItem through its toString, which is also what the
        // selection listener compares against.
        adapter_house = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_house);
        // The closed spinner uses the app's own item layout, while the drop-down list uses the
        // platform's standard layout.
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            /**
             * 元素被选中触发
             * @param parent Spinner
             * @param view   显示被点击项的View
             * @param position 被点击项的位置
             * @param id  被点击项的rowId
             */
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Nothing happens when an item is picked, not even for the 请选择 placeholder that
                // loadHouse puts first.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //设置Spinner的Touch事件
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the spinner handle the touch as usual, so it still opens on
                // tap.
                return false;
            }
        });

        //设置Spinner的焦点改变事件
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * 根据DeptID加载可用库房列表
     */
    public void loadHouse() {
        // Asks the server for the warehouses of the current department; the result replaces
        // list_house.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");

        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The department comes from stored preferences, and it is sent as a query parameter rather
        // than in a body.
        params.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));//获得用户所属站点

        params.setMultipart(false);
        // Connect timeout is 60000 ms, so a server that cannot be reached fails after about one
        // minute.
        params.setConnectTimeout(60000);

        // Every outcome is reported through myHandler: 15 after the list is rebuilt, 995 for
        // session expiry, 994 for other server errors, 993 for a parse failure, 992 for a network
        // error, 991 if cancelled.
        x.http().post(params,
                new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // An empty or null body returns with no message, so list_house stays
                            // as it was and the user is told nothing.
                            if (result == null || result.equals("")) {
                                return;
                            }
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                // The list is cleared only after the server reports success, so a
                                // failed call leaves the previous warehouses in place.
                                list_house.clear();
                                // The placeholder with ID -1 and an empty code is always first, so
                                // real warehouses begin at index 1.
                                list_house.add(new SpinnerItem(-1, "请选择", ""));
                                JSONArray arr = JSON.parseArray(data);
                                // A null or empty array leaves just the placeholder in the list.
                                if (arr != null && arr.size() > 0) {
                                    for (int i = 0; i < arr.size(); i++) {
                                        JSONObject job = arr.getJSONObject(i);
                                        SpinnerItem obj = new SpinnerItem(
                                                job.getInteger("ID"),
                                                job.getString("HouseName"),
                                                job.getString("HouseCode")
                                        );
                                        list_house.add(obj);
                                    }
                                }
                                // 通知Handler，数据提取已完成
                                myHandler.sendEmptyMessage(15);
                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // The constant is compared first, so a null error code falls
                                // through to 994 instead of throwing.
                                if ("99999".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else {
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        } catch (Exception esx) {
                            // A parse failure, for example a data field that is not a JSON array,
                            // is shown through the 993 dialog with the exception's message.
                            errMsg = esx.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // The method name prefix lets the 992 dialog show which request failed.
                        errMsg = "loadHouse:" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                        // Cancellation is sent as code 991, so it shows the same kind of
                        // server-connection dialog as other failures.
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    public void search() {
        // Fetches the first page, at most 100 rows, of shipments for the chosen range and the
        // current department.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/queryPage");

        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        ShippingQuery query = new ShippingQuery();
        // The start text is parsed and formatted with the pattern yy-MM-dd 00:00:00, where the
        // time part is fixed digits and colons, so the range begins at the very start of the
        // chosen day.
        query.setFrmSendTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        // The end day is stretched to 23:59:59 the same way, so picking the same day in both
        // fields still covers that whole day.
        query.setToSendTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDepartmentID(SPUtil.getCurrDept(this));
        // The query object is serialized to JSON and sent as the body; paging is sent separately
        // as query string parameters.
        params.setBodyContent(JSONArray.toJSONString(query));
        params.setAsJsonContent(true);//指定使用请求体形式提交参数
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        // Only page 1 is asked for, so rows beyond the first 100 are never loaded.
        params.addQueryStringParameter("pageIndex", "1");
        params.addQueryStringParameter("pagesize", "100");

        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params,
                new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // As in loadHouse, an empty body returns with no message and leaves
                            // the current list on screen.
                            if (result == null || result.equals("")) {
                                return;
                            }
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                // Rows are mapped straight onto Shipping by field name; a null
                                // result clears the list below, so an empty range shows an empty
                                // list.
                                List<Shipping> tmpList = JSON.parseArray(data, Shipping.class);
                                // Contents are replaced in place so the adapter, which holds this
                                // same list, sees the new rows.
                                listOrder.clear();
                                if (tmpList != null) {
                                    listOrder.addAll(tmpList);
                                }

                                // The adapter is notified directly from the callback instead of
                                // through myHandler, unlike loadHouse.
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
                            // If parsing throws after the list was cleared, the adapter is still
                            // refreshed so the screen matches the current list before the error
                            // dialog appears.
                            orderAdapter.notifyDataSetChanged();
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

    /**
     * Always returns true, so it never blocks anything.
     */
    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps message codes to UI feedback; the 99x codes show errMsg in dialogs, and the network
     * callbacks set errMsg before sending them. Codes with empty cases are accepted but do
     * nothing.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 处理UI。
            switch (msg.what) {
                case 12:
                    break;
                case 13:
                    break;
                case 999:
                    // Code 999 uses errMsg as both title and message.
                    new AlertDialog.Builder(ActivityThirdPartDaySummary.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityThirdPartDaySummary.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();

                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityThirdPartDaySummary.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();

                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityThirdPartDaySummary.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();

                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityThirdPartDaySummary.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();

                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityThirdPartDaySummary.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();

                                }
                            }).create().show();
                    break;
                case 995:
                    // Session expiry ignores errMsg and, once confirmed, opens the login screen
                    // through PopupUtil.
                    new AlertDialog.Builder(ActivityThirdPartDaySummary.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    //跳转登陆页面
                                    PopupUtil.jumpLoginActivity(ActivityThirdPartDaySummary.this);
                                }
                            })
                            .create().show();
                    break;
                // Code 1 reports a successful save and closes this screen after the user confirms.
                case 1:
                    new AlertDialog.Builder(ActivityThirdPartDaySummary.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    ActivityThirdPartDaySummary.this.finish();
                                }
                            }).create().show();
                    break;
                case 3:
                    break;
                case 4:
                    // Code 4 gives a short toast instead of a dialog.
                    messageBox("保存成功");
                    break;
                case 5:
                    break;
                case 6:
                    break;
                case 7:
                    break;
                case 8:
                    break;
                case 9:
                    break;
                case 996:
                    break;
                case 997:
                    // 997 and 998 both toast errMsg and differ only in how long it stays on
                    // screen.
                    Toast.makeText(getApplicationContext(),
                            errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(),
                            errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                // Plays the repeat-scan sample once at full volume on both channels with normal
                // rate; its ID comes from initSoundPool.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Shows a dialog whose message ends with a prompt to press 确定, and closes the activity when
     * the user does.
     */
    private void MessageBoxShow(String title, String err) {

        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    /**
     * Short toast built with the application context, so it is not tied to this activity's window.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Branches on view ID because this activity is the shared click listener; only the search
        // button is wired to it in initView.
        switch (v.getId()) {

            case R.id.btn_search:
                // Runs the query straight away from the current text of the two date fields;
                // validate is not called on this path.
                search();
                break;

            default:
                break;
        }
    }


}
