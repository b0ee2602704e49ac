/*
 * Lets a user pick a warehouse, an area and optionally a sub-area, pages in the storage locations
 * that match, and prints a label for one location or for every loaded one on a bound print
 * service. Each selection fires a server request. The request's callback fills a shared list and
 * sends a message code to myHandler, and the handler updates adapters, dialogs and the connect
 * button on its own looper. The cascade runs house, then area, then sub-area, then locations: each
 * spinner's listener clears the lists below it and starts the next load. The connect button's text
 * doubles as the printer's connection state, and the print button checks it before anything is
 * sent. The current location's codes sit in fields that fillPrintData or the print-all loop set
 * and printLabel reads, so those fields must be set before each printLabel call.
 */
package com.evlevia.staff.parts2;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.StockLocationAdapter;
import com.evlevia.staff.wh.model.StockLocation;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * One activity handles the print, connect and filter buttons through onClick, which dispatches on
 * the clicked view's id.
 */
public class ActivityPartsPrintLoc extends AppCompatActivity implements View.OnClickListener {

    //声明一个TAG
    private static final String TAG = "WHPrintLoc";
    /**
     * Stays null until onServiceConnected runs, so onClick checks it before reconnecting.
     * printLabel uses it directly and is reached only when the connect button reads "断开", a label
     * set only after this field is assigned.
     */
    private PrintService printService = null; //声明一个打印服务类实例

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Shared with orderAdapter as its backing list. loadLoc appends a page per reply, and the list
     * is cleared whenever a spinner selection changes or a filter runs, so it holds only rows
     * loaded so far, which can be fewer than TotalCount.
     */
    private List<StockLocation> listStock = new ArrayList<>(); //库位列表
    private StockLocationAdapter orderAdapter; //库位列表的适配器
    StockLocation stock = new StockLocation();
    EditText field_containercode; //声明一个库位号编辑框
    Button btn_print; //声明一个打印按钮
    Button btn_connect; //声明一个连接按钮
    Button btn_filter; //声明一个筛选按钮
    CheckBox chk_printall; //声明一个全部打印的勾选框
    TextView field_current_count; //声明当前的数量的文本框
    TextView field_total_count; //声明总数的文本框
    SoundPool soundPool;
    int voiceIdChenggong = 0; //提示音的ID
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * Created in onCreate before any request goes out; every callback uses it to read the success
     * flag, data, error code and message from the server's reply.
     */
    JsonUtil jsonUtil;
    private Spinner spinner_house; //仓库下拉框
    private ArrayAdapter<SpinnerItem> adapter_house; //仓库下拉框的适配器
    private Spinner spinner_area; //区域下拉框
    private ArrayAdapter<SpinnerItem> adapter_area; //区域下拉框的适配器

    private Spinner spinner_area_small; //小区域下拉框
    private ArrayAdapter<SpinnerItem> adapter_area_small; //小区域下拉框的适配器
    /**
     * After loadHouse, index 0 is always a "请选择" placeholder with ID -1 and an empty code,
     * followed by one entry per warehouse returned.
     */
    private List<SpinnerItem> list_house = new ArrayList<>(); //仓库列表
    /**
     * Filled straight from loadArea's reply, with no placeholder, so index 0 is a real area.
     */
    private List<SpinnerItem> list_area = new ArrayList<>(); //区域列表
    private List<SpinnerItem> list_area_small = new ArrayList<>(); //小区域列表
    String houseName = "";
    String areaName = "";
    String parentname = "";
    /**
     * These three are overwritten by fillPrintData or by the print-all loop in onClick, then read
     * by printLabel, so each label uses whatever values were assigned last.
     */
    String ContainerCode = ""; //要打印的库位号
    String HouseCode = ""; //要打印的仓库编码
    String AreaCode = ""; //要打印的区域编码

    //声明页码和每页数量以及总数
    int pageIndex = 1;
    /**
     * Sent as the page size on every loadLoc request and used in the last-page test there.
     */
    int pagesize = 50;
    /**
     * Set from the TotalCount in each loadLoc reply and shown in field_total_count when message 5
     * is handled.
     */
    int TotalCount = 0;

    // 打印服务的连接
    private ServiceConnection conn = new ServiceConnection() {

        // The status callback only wraps the raw status in a what=100 message, so the button label
        // is changed by the handler rather than by the thread the service calls back on.
        public void onServiceConnected(ComponentName name, IBinder service) { // 服务已连接，那么获取PrintService实例从MyBinder中
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // 实现回调
            // 这个事件主要是和打印机连接成功或者连接失败的时候触发的，也可以掉线的时候触发的
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }

            });
            // 尝试着连接一下打印机
            printService.reconnect(0);

            // 首先查询一下状态
            boolean blnResult = printService.queryStatus(0); // 使用查询来判断是否连接成功
            // 连接成功，修改Handler
            if (blnResult) {
                // 1152 is the arg1 the handler turns into the "断开" label, which btn_print checks
                // before sending anything.
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else {
                // 144 makes the handler show "连接", so a failed status query leaves printing
                // blocked until a later status change.
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            // Resets the label to "连接", which makes the print button refuse to print until the
            // service reports a connection again.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }

    };

    public String errMsg; // 对话框信息及错误提示
    /**
     * A Handler built without a Looper binds to the looper of the thread that constructs the
     * activity. Callbacks write errMsg before sending a code, and the handler reads errMsg only
     * when it processes the message, so the last value written wins.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // 打印机连接状态变化
                case 100:
                    // Each status value maps to a connect-button label, and any other arg1 leaves
                    // the label unchanged.
                    switch (msg.arg1) {
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                    }
                    break;

                case -300:
                    // Plays the sample once, because loop is 0, at full left and right volume and
                    // normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;
                case 11:
                    adapter_house.notifyDataSetChanged();

                    // A size of 2 means the placeholder plus exactly one warehouse, so that
                    // warehouse is selected automatically and the house listener goes on to load
                    // its areas. For example, a reply with one warehouse gives [请选择, W] and
                    // selects W. With two or more the user must choose.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);

                    }
                    break;
                case 13: {

                    adapter_area.notifyDataSetChanged();
                    // Selecting the first area lets the area listener run loadAreaSmall without
                    // the user touching the spinner.
                    if (list_area.size() > 0) {
                        spinner_area.setSelection(0);
                    }
                }
                break;
                case 14:
                    // An empty sub-area list is left with no selection; loadAreaSmall has already
                    // requested the locations in that case.
                    adapter_area_small.notifyDataSetChanged();
                    if (list_area_small.size() > 0) {
                        spinner_area_small.setSelection(0);
                    }
                    break;
                case 1:
                    // Case 1 ends with return instead of break, and confirming the dialog closes
                    // the activity.
                    new AlertDialog.Builder(ActivityPartsPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")

                            // 设置确定按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    return;
                case 4:
                    messageBox("保存成功");
                    return;
                case 5:
                    // Runs after each loadLoc page. For example, a first page of 50 rows out of
                    // 120 shows 120 as the total and 50 as the current count.
                    orderAdapter.notifyDataSetChanged();
                    field_total_count.setText(String.valueOf(TotalCount));
                    field_current_count.setText(String.valueOf(listStock.size()));
                    break;
                case 2:
                    loadLoc();
                    break;
                case 997:
                    // 997 and 998 show errMsg in a toast and differ only in how long it stays.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;

                case 999:
                    // errMsg is used for both the title and the body.
                    new AlertDialog.Builder(ActivityPartsPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            /* 设置确定按钮 */
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // 处理网络层返回的结果，主要是服务器返回失败
                case 994:
                    // The titles of 994, 993, 990 and 991 carry their codes, so a user report
                    // tells which failure path ran.
                    new AlertDialog.Builder(ActivityPartsPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            /* 设置确定按钮 */
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // 处理网络层返回的结果，主要是解析异常
                case 993:
                    new AlertDialog.Builder(ActivityPartsPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            /* 设置确定按钮 */
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            /* 设置确定按钮 */
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // 请求被取消
                case 991:
                    // There is no break here, so after this dialog the code falls into case 992
                    // and shows a second dialog with the same errMsg.
                    new AlertDialog.Builder(ActivityPartsPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            /* 设置确定按钮 */
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    // 接着同样显示992的提示
                // 处理网络层返回的结果，主要是超时及拒绝服务等错误
                case 992:
                    new AlertDialog.Builder(ActivityPartsPrintLoc.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            /* 设置确定按钮 */
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 登陆超时，跳转到登陆页面
                case 995:
                    // Every loader sends 995 when the reply's error code is "99999", and
                    // confirming this dialog opens the login screen.
                    new AlertDialog.Builder(ActivityPartsPrintLoc.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            /* 设置确定按钮 */
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsPrintLoc.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                default:
                    break;
            }
            return;
        }

    };

    // 方法OnCreate
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: sounds and views must exist before loadHouse, because its reply
        // handling touches adapters that initView creates. jsonUtil is created first because every
        // callback uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_printloc);
        jsonUtil = new JsonUtil();

        // 初始化界面上的语音
        initSoundPool();

        // 初始化控件
        initView();

        // initView also ends by calling loadHouse, so two warehouse requests go out. Each reply
        // clears list_house before refilling it, so entries do not pile up across replies.
        loadHouse();
    }

    /**
     * 绑定打印机硬件端口服务
     */
    private void autoBindPrintService() {
        // BIND_AUTO_CREATE starts the service if needed, and conn receives its binder in
        // onServiceConnected.
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        try {
            // onResume binds on every resume, so unbinding here keeps binds and unbinds paired.
            // unbindService throws when nothing is bound, for example when onResume found no port
            // setting, and the empty catch absorbs that.
            unbindService(conn);
        } catch (Exception ex) {

        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 检查连接方式，若配置为空，就提示先配置，若已经配置，就进行自动绑定
        String ConnectType = SPUtil.readMacFromDB(getApplicationContext(), 0);
        // With no saved setting the service is never bound, so printService stays null and the
        // connect label never reaches "断开".
        if (ConnectType.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            autoBindPrintService();
        }
    }

    // 初始化语音
    public void initSoundPool() {
        // Up to 15 sounds can play at once.
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(15);
        // The legacy STREAM_MUSIC type makes the samples follow the media volume.
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // 加音频
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        // Each load returns a sample id, and play uses that id later. Loading is asynchronous, so
        // a play that arrives before its load finishes may make no sound.
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        // 叮
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        // 加载完成事件
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            // Nothing waits on loading; sounds are played by id whenever a message asks for them.
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    // 初始化界面控件，赋值
    public void initView() {
        // 打印按钮
        btn_print = (Button) findViewById(R.id.btn_print);
        // All three buttons share this activity as their listener; onClick tells them apart by
        // view id.
        btn_print.setOnClickListener(this);
        // 链接按钮
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        btn_filter = (Button) findViewById(R.id.btn_filter);
        btn_filter.setOnClickListener(this);
        // 全部打印
        chk_printall = (CheckBox) findViewById(R.id.chk_printall);
        // 当前数量
        field_current_count = (TextView) findViewById(R.id.field_current_count);
        // 总数
        field_total_count = (TextView) findViewById(R.id.field_total_count);
        // Text in this field overrides the area selection: loadLoc searches by this code when it
        // is not empty.
        field_containercode = (EditText) findViewById(R.id.field_containercode);
        // 回车时去掉换行并触发筛选
        field_containercode
                .setOnKeyListener(new View.OnKeyListener() {
                    public boolean onKey(View v, int keyCode,
                                         KeyEvent event) {
                        // Only the key-down half of Enter is handled, so one press fires a single
                        // filter and not a second one on key-up.
                        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event
                                .getAction() == KeyEvent.ACTION_DOWN)) {
                            // Returning false on an empty field lets the default Enter handling go
                            // ahead, and no query is made.
                            if ("".equals(field_containercode.getText()
                                    .toString())) {
                                return false;
                            }
                            // Removes any newline Enter left in the text. For example, "A01\n"
                            // becomes "A01" before the filter reads it.
                            String tmpboxno =
                                    field_containercode.getText().toString()
                                            .replaceAll("\n", "");
                            field_containercode.setText(tmpboxno);
                            // performClick goes through onClick's btn_filter branch, which clears
                            // the list and calls loadLoc.
                            btn_filter.performClick();
                            return true;
                        }
                        return false;
                    }
                });
        // The spinner listeners use orderAdapter, which initListview creates on the next line. The
        // listeners fire only after a server reply gives a spinner items.
        initViewSpinner();
        initListview();
        // 加载仓库
        loadHouse();
        // Focus starts in the code field, so typed or entered text goes there first.
        field_containercode.requestFocus();
    }

    // 初始化仓库、区域、小区域的下拉框
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        // A new warehouse invalidates everything below it: the locations, the selected row, the
        // page number, the areas and the sub-areas are all reset before areas reload.
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // 清空所有数据
                listStock.clear();
                // -1 makes validate refuse a single-label print until a row of the new list is
                // tapped.
                orderAdapter.selectPostion = -1;
                // 页码变成1
                pageIndex = 1;
                // 然后再更新orderAdapter
                orderAdapter.notifyDataSetChanged();
                // 清空区域的下拉框
                list_area.clear();
                // adapter_area更新
                adapter_area.notifyDataSetChanged();
                // 同样清空
                list_area_small.clear();
                // 同样更新
                adapter_area_small.notifyDataSetChanged();
                // 当spinner_house选择有东西的话，那么区域重新加载
                if (spinner_house.getSelectedItem() != null) {
                    // Also runs when the placeholder is chosen; loadArea then sends an empty
                    // HouseCode because the item's text is "请选择".
                    loadArea();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Returning false leaves the touch unconsumed, so the spinner still opens normally.
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // The focus listener does nothing.
        spinner_house
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                    }
                });
        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<SpinnerItem>(
                this,
                R.layout.cust_simple_spinner_item,
                list_area);
        adapter_area
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);
        spinner_area.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v,
                                       int position, long id) {
                // Choosing an area resets paging and the location list, then clears sub-areas
                // before reloading them. loadAreaSmall loads locations itself when the area has no
                // sub-areas.
                pageIndex = 1;
                // 区域选择后，需要清空库位列表
                listStock.clear();
                orderAdapter.selectPostion = -1;
                orderAdapter.notifyDataSetChanged();
                // 清空小区域的下拉框
                list_area_small.clear();
                adapter_area_small.notifyDataSetChanged();
                // 当选择区域的时候才加载小区域
                if (spinner_area.getSelectedItem() != null) {
                    loadAreaSmall();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_area
                .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
        spinner_area.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                    }
                });
        spinner_area_small = (Spinner) findViewById(R.id.spinner_area_small);
        adapter_area_small = new ArrayAdapter<SpinnerItem>(
                this,
                R.layout.cust_simple_spinner_item,
                list_area_small);
        adapter_area_small
                .setDropDownViewResource(
                        android.R.layout.simple_spinner_dropdown_item);
        spinner_area_small.setAdapter(adapter_area_small);
        spinner_area_small.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // A sub-area choice restarts paging at 1 and loads the first page of its
                // locations.
                pageIndex = 1;
                // 区域选择后，需要清空并加载库位列表
                listStock.clear();
                orderAdapter.selectPostion = -1;
                orderAdapter.notifyDataSetChanged();
                // loadLoc prefers this spinner's code over the area's when a non-placeholder item
                // is selected.
                if (spinner_area_small.getSelectedItem() != null) {
                    loadLoc();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_area_small
                .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });

        spinner_area_small
                .setOnFocusChangeListener(
                        new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                            }
                        });
    }

    /**
     * Sets up the paged list: pulling from the end fetches the next page, and tapping a row picks
     * the location for a single print.
     */
    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(
                R.id.pull_refresh_list);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setMode(
                PullToRefreshBase.Mode.PULL_FROM_END);
        // onPullDownToRefresh only updates the timestamp label and loads nothing.
        mPullRefreshListView.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                        String label = DateUtils.formatDateTime(
                                ActivityPartsPrintLoc.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Pull-up loads the next page, using the pageIndex that the previous reply
                        // left incremented.
                        String label = DateUtils.formatDateTime(
                                ActivityPartsPrintLoc.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                        // Do work to refresh the list here.
                        loadLoc();
                    }

                });

        // The adapter and context menu go on the inner ListView, not on the pull-to-refresh
        // wrapper.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter shares listStock itself, so appends and clears show after
        // notifyDataSetChanged.
        orderAdapter = new StockLocationAdapter(
                this,
                R.layout.wh_item_stocklocation,
                listStock);

        actualListView.setAdapter(orderAdapter);
        // After storing the row's codes, notifyDataSetChanged redraws the list so the adapter can
        // show the new selectPostion.
        mPullRefreshListView.setOnItemClickListener(
                new ListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // 列表带有头部，位置要减1
                        orderAdapter.selectPostion = position - 1;
                        fillPrintData(position - 1);
                        orderAdapter.notifyDataSetChanged();
                    }
                });
    }

    // 这时候，打印的内容
    public void fillPrintData(int index) {
        // The index must be within listStock. onClick calls this only after validate has rejected
        // -1, and the row click passes its adjusted position.
        ContainerCode = listStock.get(index).getContainerCode();
        HouseCode = listStock.get(index).getHouseCode();
        AreaCode = listStock.get(index).getAreaCode();
    }

    // 加载仓库
    public void loadHouse() { //获取的路由
        // The warehouse list is a form POST whose body carries the filters and whose query string
        // carries paging.
        final RequestParams pdest =
                new RequestParams(SPUtil.getServer(getApplicationContext()) +
                        "wh/house/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsPrintLoc.this));
        pdest.addHeader("app_version", String.valueOf(
                APPUtil.getVersionCode(
                        ActivityPartsPrintLoc.this)));
        // The body filters are sent as the strings "0".
        pdest.addBodyParameter("Delflag", "0");
        pdest.addBodyParameter("ParentID", "0");
        // 页面数据
        pdest.addQueryStringParameter("pageIndex", "1");
        // One page of up to 1000 warehouses is requested, and nothing asks for later pages.
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        // The connect timeout is 60000 ms, that is 60 seconds; all four loaders use the same
        // value.
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {

            // 成功执行
            @Override
            public void onSuccess(String result) {
                try {

                    // A null or empty reply returns quietly: no message is sent and the spinner
                    // keeps its old items.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // 如果检查，json用SUCCESS的话，就是执行的很成功，这时候，也可以在data中推送它
                    if (jsonUtil.jsonReturnSuccess(result)) { // 获取得到的返回值

                        // The data string is parsed below as a JSON array of warehouse objects.
                        String data =
                                jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // 第一项为"请选择"
                        list_house.add(
                                new SpinnerItem(
                                        -1,
                                        "请选择",
                                        ""));

                        JSONArray arr = JSON.parseArray(data);
                        // A null or empty array leaves only the placeholder, a size of 1, so the
                        // handler selects nothing.
                        if (arr != null && arr.size() > 0) {
                            JSONObject job;
                            for (int i = 0; i < arr.size(); i++) {
                                job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"),
                                        job.getString("HouseName"),
                                        job.getString("HouseCode")));
                            }

                        }

                        // Adapter changes are left to the handler's case 11 rather than done in
                        // this callback.
                        myHandler.sendEmptyMessage(11);

                    } else {
                        // The error code decides between the login-timeout dialog and the generic
                        // 994 failure dialog.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 如果登陆超时，那么会回到登陆页面
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {

                    // Any exception while parsing, such as a malformed array or a missing field,
                    // ends in the 993 dialog with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            // 出现异常

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // The prefix tells the 992 dialog which loader failed.
                errMsg = "loadHouse:" + ex.getMessage();

                myHandler.sendEmptyMessage(992);

            }

            // 取消事件

            @Override

            public void onCancelled(Callback.CancelledException cex) {

                // Cancellation goes to 991, which falls through to show the 992 dialog as well.
                errMsg = cex.getMessage();

                myHandler.sendEmptyMessage(991);

            }

            // 结束事件

            @Override

            public void onFinished() {

            }

        });

    }

    // 读取区域
    public void loadArea() {
        // Areas are fetched with a GET whose only filter is the warehouse code.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/housearea/getListByHouse");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsPrintLoc.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsPrintLoc.this)));
        // The selected item's code is sent unless its text is empty or the placeholder; those
        // cases send an empty HouseCode.
        if (spinner_house.getSelectedItem() != null &&
                !spinner_house.getSelectedItem().toString().equals("") &&
                !spinner_house.getSelectedItem().toString().equals(
                        "请选择")) {
            pdest.addQueryStringParameter("HouseCode",
                    ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        } else {
            pdest.addQueryStringParameter("HouseCode", "");
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            // 执行事件

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // 如果检查，json用SUCCESS的话，就是执行的很成功，这时候，也可以在data中推送它
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // 获取得到的返回值
                        JSONObject objdata = JSON.parseObject(result);
                        list_area.clear();
                        // Unlike loadHouse, this reads "data" straight from the parsed reply. If
                        // the reply has no data array, jsonArray is null, size() throws, and the
                        // catch shows the 993 dialog.
                        JSONArray jsonArray = objdata.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                list_area.add(
                                        new SpinnerItem(
                                                job.getInteger("ID"),
                                                job.getString("AreaName"),
                                                job.getString("AreaCode")));
                            }
                        }
                        // 加载
                        myHandler.sendEmptyMessage(13);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 如果登陆超时，那么会回到登陆页面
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

            // 出现异常
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadArea:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            // 取消事件
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            // 结束事件
            @Override
            public void onFinished() {

            }

        });

    }

    // 加载小区域
    public void loadAreaSmall() {
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/housearea/getListByParentID");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsPrintLoc.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsPrintLoc.this)));
        // Sub-areas are looked up by the area's numeric ID rather than its code, with an empty
        // string when no real area is selected.
        if (spinner_area.getSelectedItem() != null && !spinner_area.getSelectedItem().toString().equals("") && !spinner_area.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter(
                    "ParentID",
                    ((SpinnerItem) spinner_area.getSelectedItem()).getID());
        } else {
            pdest.addQueryStringParameter("ParentID", "");
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            // 执行事件
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // 如果检查，json用SUCCESS的话，就是执行的很成功，这时候，也可以在data中推送它
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // 获取得到的返回值
                        JSONObject objdata = JSON.parseObject(result);
                        list_area_small.clear();
                        JSONArray jsonArray = objdata.getJSONArray("data");
                        // When the area has no sub-areas, the spinner gets no selection to trigger
                        // loadLoc, so locations are requested right here for the area instead.
                        if (jsonArray.size() > 0) {
                            JSONObject job;
                            for (int i = 0; i < jsonArray.size(); i++) {
                                job = jsonArray.getJSONObject(i);
                                list_area_small.add(new SpinnerItem(job.getInteger("ID"), job.getString("AreaName"), job.getString("AreaCode")));
                            }
                        }else{
                            // 没有小区域时直接加载库位
                            loadLoc();
                        }
                        // Sent in both branches, so the sub-area adapter refreshes even when the
                        // list is empty.
                        myHandler.sendEmptyMessage(14);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 如果登陆超时，那么会回到登陆页面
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

            // 出现异常
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadAreaSmall:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            // 取消事件
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            // 结束事件
            @Override
            public void onFinished() {
            }
        });
    }

    // 加载库位
    public void loadLoc() {
        // Locations are requested one page at a time, with every filter in the query string.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/housecontainer/getPageByHouseArea");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsPrintLoc.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsPrintLoc.this)));
        // Equals 1 after any reset, and each successful reply sets it to the following page.
        pdest.addQueryStringParameter("pageIndex", pageIndex);
        pdest.addQueryStringParameter("pagesize", pagesize);
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        } else {
            pdest.addQueryStringParameter("HouseCode", "");
        }
        pdest.addQueryStringParameter("ContainerType", "");
        // A non-empty code field searches by ContainerCode within the warehouse and sends no
        // AreaCode at all.
        if (field_containercode.getText().toString().equals("")) {
            pdest.addQueryStringParameter("ContainerCode", "");
            // 有小区域时按小区域查询，否则按区域查询
            if (spinner_area_small.getSelectedItem() != null && !spinner_area_small.getSelectedItem().toString().equals("") && !spinner_area_small.getSelectedItem().toString().equals("请选择")) {
                // The sub-area's code narrows the search when a real sub-area is selected.
                pdest.addQueryStringParameter("AreaCode", ((SpinnerItem) spinner_area_small.getSelectedItem()).getCode());
            } else {
                // Otherwise the area spinner's selection supplies the AreaCode.
                pdest.addQueryStringParameter("AreaCode", ((SpinnerItem) spinner_area.getSelectedItem()).getCode());
            }
        } else {
            pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            // 执行事件
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // 如果检查，json用SUCCESS的话，就是执行的很成功，这时候，也可以在data中推送它
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // 获取得到的返回值
                        String data = jsonUtil.jsonReturnData(result);
                        // Both counters come from the reply itself, so the server's page number
                        // governs the next request.
                        TotalCount =
                                jsonUtil.jsonReturnInt(
                                        result,
                                        "TotalCount");
                        pageIndex =
                                jsonUtil.jsonReturnInt(
                                        result,
                                        "PageIndex");
                        // Example with pagesize 50 and TotalCount 120: PageIndex 2 gives 100,
                        // below 120, so pull-up stays on. PageIndex 3 gives 150, which is at least
                        // 120, so pull-up is disabled.
                        if (TotalCount <= (pageIndex * pagesize)) {
                            mPullRefreshListView.onRefreshComplete();
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else {
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        }
                        // Points at the page a later pull-up will request.
                        pageIndex++;
                        // Rows are appended rather than replacing the list, so pages accumulate
                        // until a reset clears them.
                        List<StockLocation> tmpList = JSON.parseArray(
                                data,
                                StockLocation.class);
                        listStock.addAll(tmpList);
                        myHandler.sendEmptyMessage(5);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 如果登陆超时，那么会回到登陆页面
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

            // 出现异常
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadLoc:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            // 取消事件
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            // 结束事件
            @Override
            public void onFinished() {
                // Runs after success and failure alike, so the refresh indicator always stops.
                mPullRefreshListView.onRefreshComplete();
            }

        });
    }

    //功能：按钮点击
    public void onClick(View v) {
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect: // 重新连接打印机
                if (printService != null) {
                    // The connect button retries without checking the current label.
                    printService.reconnect();
                }
                break;
            // 勾选了全部打印就打印整个列表，否则只打印选中的库位
            case R.id.btn_print:
                // The label is the only connection check. Unless it starts with "断开", the print is
                // skipped, a reconnect is tried and an error dialog is shown.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null) {
                        printService.reconnect();
                    }
                    errMsg = "打印机未连接！！！";
                    myHandler.sendEmptyMessage(999);
                } else {
                    // Print-all covers only the rows loaded so far, not every location counted in
                    // TotalCount.
                    if (chk_printall.isChecked()) {
                        for (int index = 0; index < listStock
                                .size(); index++) {
                            // Each row's codes replace the shared fields before its own printLabel
                            // call.
                            ContainerCode = listStock.get(index).getContainerCode();
                            HouseCode = listStock.get(index).getHouseCode();
                            AreaCode = listStock.get(index).getAreaCode();
                            // One separate TSC job goes to the service for each row.
                            printLabel();
                        }
                    } else {
                        if (validate()) {
                            // The row stored by the last tap is reloaded into the fields, since
                            // the print-all branch may have overwritten them.
                            fillPrintData(orderAdapter.selectPostion);
                            printLabel();
                        }
                    }
                }
                break;
            // 重新查询库位
            case R.id.btn_filter:
                // With an empty code field the filter button does nothing; area browsing goes
                // through the spinners.
                if (!field_containercode.getText().toString().equals("")) {
                    // 清空
                    listStock.clear();
                    orderAdapter.selectPostion = -1;
                    pageIndex = 1;
                    orderAdapter.notifyDataSetChanged();
                    // 显示总数
                    field_total_count.setText("0");
                    // 显示当前数量
                    field_current_count.setText("0");
                    // The first page of the code search replaces the cleared list, and the
                    // counters are zeroed until the reply arrives.
                    loadLoc();
                }
                break;
        }
    }

    // 检查是否已选择要打印的库位
    public boolean validate() {
        // selectPostion is set by tapping a list row and reset to -1 whenever the list is cleared.
        if (orderAdapter.selectPostion <= -1) {
            // The message is shown in the 999 dialog, where it is both title and body.
            errMsg = "请先选择要打印的库位";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    // 打印
    void printLabel() {
        // Builds one label as a TSC command list: set-up commands, a cleared buffer, two header
        // texts, the large location code, a rule line, a barcode, then print and sound commands.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(80, 60);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);

        // 开启带Response的打印，用于连续打印
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        // 设置原点坐标
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        // 清除打印缓冲区
        tsc.addCls();
        // 绘制简体中文
        tsc.addText(30,
                50,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "仓库:" + spinner_house.getSelectedItem().toString() + "(" + HouseCode + ")");
        // A non-empty sub-area list adds the selected sub-area in brackets after the area name;
        // otherwise only the area, or an empty string if none is selected, is printed.
        if (list_area_small.size() > 0) {
            tsc.addText(350,
                    50,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    "区域:" + spinner_area.getSelectedItem().toString() + "(" + spinner_area_small.getSelectedItem().toString() + ")");

        } else {
            tsc.addText(350,
                    50,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    "区域:" + (spinner_area.getSelectedItem() == null ? "" : spinner_area.getSelectedItem().toString()));
        }
        // Codes starting with "S00" are split into four groups and need at least 11 characters.
        // For example, "S001AB12C34" prints as AB-12-C-34, taken from substrings [4,6), [6,8),
        // [8,9) and [9,11).
        if (ContainerCode.startsWith("S00")) {
            // 以S00开头的库位号分段显示
            tsc.addText(20,
                    110,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_5,
                    LabelCommand.FONTMUL.MUL_5,
                    ContainerCode.substring(4, 6) + "-" + ContainerCode.substring(6, 8) + "-" + ContainerCode.substring(8, 9) + "-" + ContainerCode.substring(9, 11));

        } else {
            // Other codes have the first match of HouseCode removed; replaceFirst treats HouseCode
            // as a regular expression. For example, HouseCode "WH1" and code "WH1A0203" print as
            // "A0203".
            tsc.addText(20,
                    110,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_5,
                    LabelCommand.FONTMUL.MUL_5,
                    ContainerCode.replaceFirst(HouseCode, ""));
        }

        // 绘制条形码
        tsc.addBar(20, 260, 560, 3);
        // The barcode always encodes the full ContainerCode, even though the large text above may
        // be shortened.
        tsc.add1DBarcode(
                30,
                280,
                LabelCommand.BARCODETYPE.CODE128,
                120,
                LabelCommand.READABEL.EANBEL,
                LabelCommand.ROTATION.ROTATION_0,
                3,
                10,
                ContainerCode);

        // Prints one set of one copy for this label.
        tsc.addPrint(1, 1);
        // 打印标签后蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Sends the finished command list to the bound print service.
        printService.printTSC(tsc);
    }

    // 消息

    private void messageBox(String err) {
        // Used by handler case 4 to show a short toast.
        Toast.makeText(
                getApplicationContext(), err, Toast.LENGTH_SHORT)
                .show();
    }

}
