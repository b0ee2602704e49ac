/*
 * Shows shipping records for the current department within a date range the user picks, and lets
 * the user open one to scan or create a new one. onCreate loads sounds, wires the views and runs
 * search once; search posts a query built from the two date fields and replaces the contents of
 * listOrder, which ShippingAdapter reads to draw the list. Both network callbacks report failures
 * the same way: they store text in errMsg and then send a numeric code to myHandler, which turns
 * each code into a dialog, a toast or a sound. The date fields are the single source of the range:
 * their text, in the pattern "yy年MM月dd日", is parsed both to seed the date picker and to build the
 * query.
 */
package com.evlevia.staff.logistic;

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
import com.evlevia.staff.logistic.adapter.ShippingAdapter;
import com.evlevia.staff.logistic.model.Shipping;
import com.evlevia.staff.logistic.model.ShippingQuery;
import com.evlevia.staff.model.SpinnerItem;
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
 * Implements View.OnClickListener so the search button can be routed through the shared onClick at
 * the bottom of the class.
 */
public class ActivityLogisticShipping extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LogisticShipping";
    private LinearLayout Lay_number;

    Button btn_search;
    RadioGroup group_status;
    TextView txt_sdate;
    TextView txt_edate;
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private List<SpinnerItem> list_house = new ArrayList<>();
    /**
     * Shared between the HTTP callbacks and myHandler: each callback sets it before sending a
     * code, and the dialog or toast for that code reads it, so it must be written before
     * sendEmptyMessage is called.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    SoundPool soundPool;
    private PullToRefreshListView mPullRefreshListView;
    private ShippingAdapter orderAdapter;
    private List<Shipping> listOrder = new ArrayList<>();
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until then, and
     * myHandler plays the repeated-scan one for code -300.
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
     * Date the picker opens on and last returned; month is zero-based as DatePickerDialog uses it,
     * so updateDate adds 1 when writing it out.
     */
    private int year, month, day;
    /**
     * Remembers which date field opened the picker, so the one Datelistener can write the chosen
     * date back into the start or end field it came from.
     */
    TextView textView_for_picker;

    /**
     * Shared by both date fields; it parses the field's current text with the same pattern three
     * times to get year, month and day, then opens a picker on that date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast holds because this listener is only attached to txt_sdate and txt_edate.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            new DatePickerDialog(ActivityLogisticShipping.this, Datelistener, year, month, day).show();

        }
    };
    //日期控件监听事件
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // Stored in the fields so the next picker opening on this field can start from the
            // same values.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        //选定日期后，更新日期显示
        private void updateDate() {
            // Writes a one-based month without padding, e.g. monthOfYear 0 with dayOfMonth 5 shows
            // month 1 and day 5, and search later parses this text back.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_shipping);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        search();
    }

    /**
     * Builds a pool of up to 15 concurrent streams tagged with the music stream type, so playback
     * follows the media volume.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        //特别注意，这里是把音频文件加载到内存里面，这是耗时操作，好在是异步加载，所以对界面的流畅不会有影响
        //为了不使播放时需要添加音效的语音播放延迟，所以要提前加载
        //如果同一时间加载的语音较多，可以搞个线程来加载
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

        // The completion listener does nothing, so no code waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Title is a fixed label followed by the current department name in parentheses.
        activity_title.setText("配载发运(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the create screen; onResume does not call search, so new records appear only after
        // pressing search again.
        Button btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ActivityLogisticShipping.this, ActivityLogisticShippingAdd.class);
                startActivity(intent);
            }
        });
        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Start defaults to yesterday and end to today, so the first search covers two whole days.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan returning the index of the first element equal to str, or -1 if none matches; a
     * null str never matches, and a null element throws NullPointerException.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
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


    /**
     * The adapter wraps listOrder itself, so search only has to refill that list and call
     * notifyDataSetChanged for the rows to change.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off pull gestures, so the list refreshes only through search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        actualListView.setAdapter(orderAdapter = new ShippingAdapter(this, R.layout.tp_item_shipping, listOrder));

        // 点击列表项打开发运扫描界面（列表有头部，位置需减一）
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityLogisticShipping.this, ActivityLogisticShippingScan.class);
                // The scan screen gets the record's ShippingID under the key "ShippingID".
                intent.putExtra("ShippingID", listOrder.get(position - 1).getShippingID());
                startActivity(intent);

            }
        });
    }

    /**
     * list_house backs the adapter, and loadHouse fills it; each entry is shown through
     * SpinnerItem's text.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // The closed spinner uses the app's own item layout, while the drop-down uses the platform
        // layout set on the next line.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        //添加事件Spinner事件监听
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (null != spinner_house.getSelectedItem() && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // Returning false leaves the touch to the spinner's own handling, so it still opens
        // normally.
        spinner_house.setOnTouchListener(new Spinner.OnTouchListener() {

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
    }

    /**
     * Posts to wh/house/GetListByDept with the same token and version headers as search, then
     * rebuilds list_house from the returned array.
     */
    public void loadHouse() {
        String url = SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityLogisticShipping.this)));
        pdest.setMultipart(false);
        // Allows up to 60000 ms, one minute, to connect.
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns silently: no dialog appears and the list keeps
                    // its old rows.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // A placeholder with ID -1 goes first, so the first house from the server
                        // sits at index 1; e.g. a two-house reply yields three entries.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        // A null or empty array leaves only the placeholder.
                        if (null != arr && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Code "99999" leads to the login-timeout dialog whose button jumps to the
                        // login screen; any other failure code shows the server's message in a
                        // plain dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parse errors are reported as code 993, with the exception text as the
                    // message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadHouse:" prefix tells this transport error apart from the same code
                // raised by search.
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Sends shipping type 0, the department from SPUtil and the send-time range to
     * Shipping/queryPage, asking for page 1 of up to 100 rows, so any rows beyond the first 100
     * are not shown.
     */
    public void search() {
        String url = SPUtil.getServer(getApplicationContext()) + "Shipping/queryPage";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityLogisticShipping.this)));

        //查询条件
        ShippingQuery query = new ShippingQuery();


        query.setShippingType(0);

        // The start day is widened to its first second and the end day to its last, so both days
        // are fully included; e.g. start and end on the same day send 00:00:00 and 23:59:59 of
        // that day.
        query.setFrmSendTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToSendTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDepartmentID(SPUtil.getCurrDept(this));

        // JSONArray inherits fastjson's static toJSONString, which writes the query bean as a JSON
        // object body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // Paging travels in the query string while the filter travels in the JSON body.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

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
                        // listOrder is cleared after parsing. If parsing throws, the catch
                        // reports 993 and the list keeps its rows.
                        List<Shipping> tmpList = JSON.parseArray(data, Shipping.class);
                        listOrder.clear();
                        // A null parse result, such as for a null data field, leaves the list
                        // empty rather than failing.
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // Must follow the list change so the adapter redraws from the refilled
                        // listOrder.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Same code mapping as loadHouse: "99999" goes to the login prompt,
                        // anything else to the failure dialog.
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
                // The "search:" prefix marks which request hit the transport error in the 992
                // dialog.
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation is reported with code 991 and the exception's own message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * Always returns true.
     */
    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Error dialog whose only button closes both the dialog and this screen; err gets a fixed
     * suffix telling the user to press the button.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).create().show();

    }

    /**
     * Short toast through the application context, so it does not hold a reference to this
     * activity.
     */
    private void messageBox(String err) {
        //使用Toast显示信息
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * looper and every dialog and toast it shows runs there, whichever thread sent the code.
     * Codes: 1 and 4 report a save, -300 plays a sound, 990 to 995 and 999 show dialogs, 997 and
     * 998 show toasts, and anything else is ignored.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Success dialog whose button also closes the screen, unlike the error dialogs
                    // below that only dismiss.
                    new AlertDialog.Builder(ActivityLogisticShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                }
                case 4: {
                    messageBox("保存成功");
                    break;
                }

                case -300: {
                    // Plays the repeated-scan sample once (loop 0) at full left and right volume,
                    // normal rate 1, priority 1.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                }

                case 995: {
                    new AlertDialog.Builder(ActivityLogisticShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Dismisses first, then hands off to PopupUtil to open the login
                            // screen.
                            PopupUtil.jumpLoginActivity(ActivityLogisticShipping.this);
                        }
                    }).create().show();
                    break;
                }
                case 994: {
                    new AlertDialog.Builder(ActivityLogisticShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 993: {
                    new AlertDialog.Builder(ActivityLogisticShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 990: {
                    new AlertDialog.Builder(ActivityLogisticShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 991: {
                    new AlertDialog.Builder(ActivityLogisticShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 992: {
                    new AlertDialog.Builder(ActivityLogisticShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 997: {
                    // Codes 997 and 998 show errMsg as a toast, short here and long for 998.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                }

                case 999: {
                    // errMsg serves as both title and message for this code.
                    new AlertDialog.Builder(ActivityLogisticShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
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
     * Only the search button is registered with this listener, so only its ID is handled; clicks
     * from any other view do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;

        }
    }
}
