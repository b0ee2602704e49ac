/*
 * Lists warehouse move orders for the staff app. It loads the department's warehouses from the
 * server into a spinner, lets the user pick a date range and a status, and posts a query that
 * fills a list with the resulting orders. Tapping a row opens the detail screen for that order
 * number. Network callbacks write a shared errMsg field and then send a message code to myHandler,
 * which shows the matching dialog, toast or sound. Because of that, errMsg must always be set
 * before the code is sent.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.evlevia.staff.wh.adapter.MoveOrderAdapter;
import com.evlevia.staff.wh.model.MoveOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Also serves as the click listener for the search button, dispatched by view id in onClick.
 */
public class ActivityWarehouseMoveOrderOut extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHMoveOrder";

    private Spinner spinner_house;
    /**
     * Remembers which of the two date fields opened the picker, so one listener pair can serve
     * both the start and the end date.
     */
    TextView textView_for_picker;
    /**
     * Scratch date shared by listener_date_range and Datelistener. month follows the picker's
     * zero-based convention.
     */
    private int year, month, day;
    private ArrayAdapter<SpinnerItem> adapter_house;

    TextView txt_sdate;
    TextView txt_edate;
    RadioGroup group_status;
    Button btn_search;

    private PullToRefreshListView mPullRefreshListView;
    private MoveOrderAdapter orderAdapter;

    List<String> partCodeRules = new ArrayList<>();

    /**
     * Backs adapter_house. After loadHouse succeeds, index 0 always holds the placeholder item and
     * the server's warehouses follow.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    /**
     * Backs orderAdapter directly, so every change to it must be followed by notifyDataSetChanged
     * on that adapter.
     */
    private List<MoveOrder> listOrder = new ArrayList<>();

    //工具Utils
    JsonUtil jsonUtil;
    //音效池
    SoundPool soundPool; //声音池
    /**
     * Sample ids returned by SoundPool.load in initSoundPool. Each stays 0 until that method has
     * run.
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
     * Parses the tapped field's current text with the same "yy年MM月dd日" pattern used to fill it,
     * and opens a DatePickerDialog seeded with that date. The result then comes back through
     * Datelistener.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //以下是为了选出之前的日期
            textView_for_picker = (TextView) v;
            //取文本框中的日期，做为对话框的默认日期
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // DatePickerDialog takes a zero-based month. The value from DateUtil.getMonth is
            // passed through unchanged.
            new DatePickerDialog(ActivityWarehouseMoveOrderOut.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Shared between the network callbacks, validate and myHandler. Each writer sets it just
     * before sending the message code that makes the handler display it.
     */
    public String errMsg;

    /**
     * Copies the chosen date into the shared fields and writes it back into whichever field
     * textView_for_picker points at.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        //重写日期选择监听器的OnDateSet方法
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //设置文本框上的文字
            updateDate();
        }

        //把选中的日期写回文本框
        private void updateDate() {
            // Adds 1 because the picker's month is zero-based. For example, monthOfYear 2 is
            // written as "3月". The year is written as the full four-digit value the picker
            // supplies.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order in onCreate matters: jsonUtil and the spinner adapter must exist before
        // loadHouse, because its callback and the handler's code 15 both use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_moveorder_out);
        //声音
        // 音频处理
        initSoundPool();
        jsonUtil = new JsonUtil();
        // 初始化视图
        initView();
        // Starts the warehouse request last, once the views it refreshes are in place.
        loadHouse();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        //设置播放的音频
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
        //设置音频池的监听
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            // Called once per sample as it finishes loading. It is left empty, so load status is
            // not checked.
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //当音频加载到内存中会回调这个方法
                //第一个参数表示音频输入的音频池
                //第二个参数表示音频ID
                //第三个参数表示加载状态
            }
        });
    }

    /**
     * 初始化控件
     */
    public void initView() {
        //返回按钮，设置监听，点击后直接返回
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWarehouseMoveOrderOut.this.finish();
            }
        });
        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        //初始化起始日期
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from two days before today to today, so it covers three calendar
        // days including today.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        //初始化结束日期
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        initListview();
        initViewSpinner();
    }

    /**
     * 初始化列表
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the list is filled only by search().
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        //添加并且显示
        registerForContextMenu(actualListView);
        // The adapter holds the same listOrder instance that search() clears and refills.
        orderAdapter = new MoveOrderAdapter(this, R.layout.wh_item_moveorder_out, listOrder);
        actualListView.setAdapter(orderAdapter);

        //事件管理
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                //获取此行的单号
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                //打开此单的明细页面
                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseMoveOrderOut.this, ActivityWarehouseMoveOrderDetailOut.class);
                // Takes the order number from the row's displayed field_orderno text rather than
                // from listOrder.
                intent.putExtra("OrderNo", p.getText().toString());
               // Uses request code 1. onActivityResult only calls super, so the list is not
               // refreshed when the detail screen returns.
               ActivityWarehouseMoveOrderOut.this.startActivityForResult(intent, 1);
            }
        });
    }


    /**
     * 初始化仓库下拉框
     */
    private void initViewSpinner() {

        // 构建Spinner
        spinner_house = (Spinner) findViewById(R.id.spinner_house);

        // The adapter wraps list_house itself, so loadHouse can refill that list and the handler
        // only needs to notify.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        //add item selected listener
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //行下标改变后触发
                if (spinner_house.getSelectedItem() != null &&
                        !(spinner_house.getSelectedItem().toString()).equals("")) {
                    if (!(spinner_house.getSelectedItem().toString()).equals("请选择")) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
         /*    spinner_house  绑定监听事件 */
        spinner_house.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false leaves the touch unconsumed, so the spinner still opens
                        // its dropdown normally.
                        return false;
                    }
                });
        spinner_house.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                    }
                });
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

    /* 加载仓库列表 */
    public void loadHouse() {
        // Requests the warehouses for the current department. Both requests in this screen send
        // the user token and the app version code as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        // The connect timeout is 60 seconds (1000 × 60 ms).
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns silently: no message is sent and the spinner
                    // keeps its old items.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clears the list before re-adding the placeholder, so repeated loads do
                        // not duplicate entries. The placeholder has id -1 and an empty code.
                        list_house.clear();
                        //添加默认值
                        SpinnerItem defVendor = new SpinnerItem(-1, "请选择", "");
                        list_house.add(defVendor);
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each JSON element maps ID, HouseName and HouseCode to the item's
                                // id, display name and code. The code is what search() later sends
                                // as FHouseCode.
                                SpinnerItem element = new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode"));
                                list_house.add(element);
                            }
                        }
                        // Code 15 makes the handler notify adapter_house on the handler's looper.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        //  --------- 接收错误信息
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server error code "99999" is routed to 995, the login-timeout dialog.
                        // Any other server error is routed to 994, which shows errMsg.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while parsing the response, such as malformed JSON, ends up as
                    // code 993 with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadHouse:" prefix tells this request's connection failures apart from
                // search()'s, since both are shown by the same code 992.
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

    /* 加载列表 */
    public void search() {
        // Posts the filter form and replaces the list contents with the returned orders. The
        // caller must run validate() first, so that the selected spinner item is a real warehouse.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/moveorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Both date fields are re-parsed and widened to whole days. The start date gets 00:00:00
        // and the end date gets 23:59:59, so orders from any time on the end day are included.
        pdest.addBodyParameter("FOrderDate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        pdest.addBodyParameter("TOrderDate", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // Reads the code from the selected SpinnerItem. If the placeholder were still selected,
        // this would send its empty code.
        pdest.addBodyParameter("FHouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        // Maps the checked radio button to a status value: rdo_status_1, _2 and _4 send "1", "2"
        // and "4". Any other choice, including none checked, sends "0".
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            pdest.addBodyParameter("Status", "1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            pdest.addBodyParameter("Status", "2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_4) {
            pdest.addBodyParameter("Status", "4");
        } else {
            pdest.addBodyParameter("Status", "0");
        }
        // Asks for only the first page with a page size of 1000. A range with more than 1000
        // matching orders shows just the first 1000.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The adapter is notified right after clearing. If parsing below throws,
                        // the list view still agrees with the now-empty backing list before code
                        // 993 is shown.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        // Orders are appended in the order the server returns them. An empty array
                        // leaves the list empty with no message.
                        List<MoveOrder> tmpList = JSON.parseArray(data, MoveOrder.class);
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        //  --------- 接收错误信息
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

                errMsg = "search:" + ex.getMessage();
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
     * 检查数据是否完整
     */
    public boolean validate() {
        // Passes only when the selected item's toString() is neither empty nor the "请选择"
        // placeholder text. Otherwise it reports through code 999 and returns false, so search()
        // is skipped.
        if (spinner_house.getSelectedItem() != null &&
                !(spinner_house.getSelectedItem().toString()).equals("") &&
                !(spinner_house.getSelectedItem().toString()).equals("请选择")) {
            return true;
        } else {
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the superclass, so no result from the detail screen is acted on here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows an error dialog with a fixed suffix appended to err. Pressing its button closes the
     * whole activity, not just the dialog.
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
                        ActivityWarehouseMoveOrderOut.this.finish();
                    }
                }).create().show();
    }

    private void messageBox(String err) {
        // Shows a short toast through the application context, so it does not depend on this
        // activity's window.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The only case handled is btn_search. Other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.btn_search:
                if (validate()) search();
                break;

        }

    }

    /**
     * Created on the thread that constructs the activity, which is the main thread. It turns the
     * message codes sent by callbacks and validate() into UI actions, reading errMsg for the text.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;

            // Codes 10 and 15 both refresh the warehouse spinner from list_house.
            if (msg.what == 10 || msg.what == 15) {
                adapter_house.notifyDataSetChanged();
                // Auto-selects the only warehouse when there is exactly one. The placeholder plus
                // one server entry gives a size of 2, so index 1 is selected. With two or more
                // warehouses, the placeholder stays selected.
                if (list_house.size() == 2) {
                    spinner_house.setSelection(1);
                }

            } else if (msg.what == 4) {
                //保存成功
                messageBox("保存成功");
            } else if (msg.what == 990) {
                // Codes 990, 991, 992, 993 and 994 each show errMsg in a dialog that only
                // dismisses itself. They differ only in title.
                new AlertDialog.Builder(ActivityWarehouseMoveOrderOut.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("保存失败990")
                        .setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            } else if (msg.what == 992) {
                new AlertDialog.Builder(ActivityWarehouseMoveOrderOut.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("连接服务器错误992")
                        .setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            } else if (msg.what == 991) {
                new AlertDialog.Builder(ActivityWarehouseMoveOrderOut.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("连接服务器错误991")
                        .setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            } else if (msg.what == 994) {
                //获取数据时的错误
                new AlertDialog.Builder(ActivityWarehouseMoveOrderOut.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("获取数据失败")
                        .setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            } else if (msg.what == 993) {
                //获取数据时的错误
                new AlertDialog.Builder(ActivityWarehouseMoveOrderOut.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("获取数据失败")
                        .setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            } else if (msg.what == 995) {
                //登陆超时，跳转到登陆
                new AlertDialog.Builder(ActivityWarehouseMoveOrderOut.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("登陆超时")
                        .setMessage("登陆超时,点击“确定”进行登陆")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // After dismissing, hands off to the login screen through
                                // PopupUtil, for the expired-session code 995.
                                PopupUtil.jumpLoginActivity(ActivityWarehouseMoveOrderOut.this);
                            }
                        }).create().show();
            } else if (msg.what == -300) {
                // Plays the sample once at full left and right volume: priority 1, no loop (0),
                // normal rate (1).
                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);

            } else if (msg.what == 999) {
                // Code 999, the validation failure, uses errMsg as both the title and the message.
                new AlertDialog.Builder(ActivityWarehouseMoveOrderOut.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle(errMsg)
                        .setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            } else if (msg.what == 997) {
                // Codes 997 and 998 show errMsg as a toast, short and long respectively, instead
                // of a dialog.
                Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
            } else if (msg.what == 998) {
                Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
            } else if (msg.what == 1) {
                // Code 1 reports success and, like MessageBoxShow, finishes the activity when its
                // button is pressed.
                new AlertDialog.Builder(ActivityWarehouseMoveOrderOut.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("成功")
                        .setMessage("保存成功，请点击\"确定\"返回")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ActivityWarehouseMoveOrderOut.this.finish();
                            }
                        }).create().show();
            }
        }
    };
}
