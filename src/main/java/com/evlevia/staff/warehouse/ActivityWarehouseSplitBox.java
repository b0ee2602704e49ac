/*
 * Runs a warehouse box-split screen: the operator picks a business, scans a box barcode, and sees
 * the box's product data and its split records, then opens add or bind screens or prints labels
 * for the records. Network callbacks never touch views directly; they store results in fields (the
 * checkresponse_* strings, listOrder, errMsg) and post a message code to myHandler, which does the
 * UI work. A scan is cleaned up and sent to searchBarcode, whose result fills the fields and the
 * list. The add and bind screens are started for a result, and on return the same barcode is
 * looked up again to refresh the list. Printing goes through a bound PrintService: printLabel
 * builds a label command from the record in splitBoxRecord and sends it only once the service
 * connection has set printService.
 */
package com.evlevia.staff.warehouse;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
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
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.SplitBoxRecordAdapter;
import com.evlevia.staff.warehouse.model.SplitBoxRecord;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Also acts as the row-button callback of SplitBoxRecordAdapter through click(View), and as the
 * click listener for its own toolbar buttons through onClick(View).
 */
public class ActivityWarehouseSplitBox extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener, SplitBoxRecordAdapter.Callback {

    private static final String DEBUG_TAG = "PrintLabelDetail";

    /**
     * Backed directly by list_bussiness, so it only shows changes to that list after
     * notifyDataSetChanged, which message 18 calls.
     */
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    //扫码
    SoundPool soundPool;
    /**
     * Filled by showData from the checkresponse_* fields; field_barcode is the scan input and
     * field_scanresult keeps the cleaned barcode that searchBarcode sends.
     */
    TextView field_barcode,
            field_scanresult,
            field_model,
            field_boxtype,
            field_qty_in_unit,
            field_batch,
            field_productcode;
    //详细记录下拉列表
    private PullToRefreshListView mPullRefreshListView;

    Button btn_connect;

    JsonUtil jsonUtil;

    private Spinner spinner_bussiness;
    /**
     * Rebuilt by loadBusiness; index 0 always holds the placeholder item once a successful
     * response has arrived, so real businesses start at index 1.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();

    /**
     * Shared slot for the text of the next error dialog; each failing path writes it before
     * posting 991 to 999, and the handler reads it when the message runs.
     */
    public String errMsg;

    /**
     * Backs orderAdapter; searchBarcode clears and refills it, row buttons find their record by
     * index in it, and print-all walks it in order.
     */
    private List<SplitBoxRecord> listOrder = new ArrayList<>();
    private SplitBoxRecordAdapter orderAdapter;
    /**
     * The record printLabel reads; it is set by a list item click, by the row print and bind
     * buttons, by the print-all loop and by the multi-bind button.
     */
    SplitBoxRecord splitBoxRecord = new SplitBoxRecord();

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; each stays 0 until then and is
     * passed to play by the scan handler, searchBarcode and myHandler.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * Values from the last lookup: set on a successful response, reset to empty strings on a
     * rejected one, shown by showData and passed to the add and multi-bind screens.
     */
    String checkresponse_barcode = "";
    String checkresponse_model = "";
    String checkresponse_boxtype = "";
    String checkresponse_qty_in_unit = "";
    String checkresponse_batch = "";
    String checkresponse_productcode = "";

    //View
    View view_bindDialog;

    /**
     * True while a barcode lookup is in flight; the scan handler ignores new scans while it is
     * set, and every callback path of searchBarcode sets it back to false.
     */
    Boolean uploading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_splitbox);

        jsonUtil = new JsonUtil();

        // Sounds must be loaded before initView, because the scan key listener it installs plays
        // the beep sample.
        initSoundPool();
        // initView must run before loadBusiness: message 18 calls adapter_bussiness, which
        // initViewSpinner creates, and showData needs orderAdapter from initListview.
        initView();

        loadBusiness();
    }

    /**
     * Builds one SoundPool for all prompts and loads each raw resource into it; loading runs in
     * the background, so a sample played before its load has finished may stay silent.
     */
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
        /** 初始化音频 ,返回的数字为加载的音频资源的ID */
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        /** 设置音频加载监听 */
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPlayer, int sampleId, int status) {
            }
        });
    }

    /**
     * Looks up the views, wires the buttons to onClick, installs the scan key listener, then sets
     * up the record list and the business spinner.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        Button btn_split = (Button) findViewById(R.id.btn_split);
        btn_split.setOnClickListener(this);

        Button btn_bind = (Button) findViewById(R.id.btn_bind);
        btn_bind.setOnClickListener(this);
        Button btn_printall = (Button) findViewById(R.id.btn_printall);
        btn_printall.setOnClickListener(this);

        field_productcode = (TextView) findViewById(R.id.field_productcode);

        field_model = (TextView) findViewById(R.id.field_model);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_qty_in_unit = (TextView) findViewById(R.id.field_qty_in_unit);
        field_batch = (TextView) findViewById(R.id.field_batch);

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new TextView.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down acts on the field; every other key, and the Enter
                // key-up, fall through to the default handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Returning false on an empty field lets the Enter pass through without
                    // starting a lookup.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    // Line breaks are removed so a code that carries one still looks up as a
                    // single value.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");

                    if (!uploading) {
                        //处理一下
                        tmpboxno = tmpboxno.replace("-", "").split(";", -1)[0];

                        // searchBarcode reads the barcode from field_scanresult, so the cleaned
                        // value has to be shown there before the call.
                        field_scanresult.setText(tmpboxno);
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        searchBarcode();
                    }

                    // The input is cleared even when the scan was ignored because a lookup was
                    // still running, so the next scan always starts from an empty field.
                    field_barcode.setText("");

                    // Consuming the Enter keeps the field from handling it as well.
                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // The spinner shows the items of list_bussiness through SpinnerItem's string form, using a
        // custom layout for the closed view and the platform layout for the drop-down.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
// 下拉选择事件监听器
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen position (not the business ID) under "Default_bussiness"; the
                // placeholder at position 0 is saved the same way as a real business.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", Integer.valueOf(position), 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Fetches the businesses for the current user and department, with the login token and app
     * version as headers; the list, the placeholder and message 18 follow only on a successful
     * response.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWarehouseSplitBox.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseSplitBox.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // A null or empty body ends the callback quietly: the list stays as it was and
                    // no message is posted.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        //加载数据
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // With the placeholder at index 0, a server list of one business gives
                        // size 2, and message 18 then selects index 1 automatically.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each entry takes the row's numeric ID, its display name and its
                                // BusinessID string.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString ("BusinessID")));
                            }
                        }
                        // The list has already changed here; the adapter is only told about it
                        // when the handler runs message 18.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 登录过期时跳转登录
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parsing failures end up in the 993 dialog with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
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
     * Sets up the record list; pull-to-refresh is disabled, so the refresh listeners below only
     * update the pull labels if the mode is changed later.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityWarehouseSplitBox.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityWarehouseSplitBox.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter gets this activity as its callback, so its row buttons arrive in click(View)
        // with the row index in the view tag.
        actualListView.setAdapter(orderAdapter = new SplitBoxRecordAdapter(this, R.layout.wh_item_splitbox_record, listOrder, this));

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表带有头部，位置需减一
                splitBoxRecord = listOrder.get(position - 1);
            }
        });
    }

    /**
     * Null until onServiceConnected runs; printLabel and the connect button do nothing with the
     * printer while it is null.
     */
    private PrintService printService = null;
    /**
     * Connection used by autoBindPrintService and released in onStop; both callbacks report
     * printer state to the handler as message 100 with a status code in arg1.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 强制类型转换，使用具体实现而不是接口
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            // 得到所需要的服务对象：PrintService
            printService = binder.getService();

            // Status changes from the service may come from another thread, so they are passed as
            // message 100 and the button text is changed by the handler.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int code) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = code;
                    myHandler.sendMessage(msg);
                }
            });

            // Reconnects and then queries with the same argument 0 that onResume uses for the
            // stored MAC; a true query posts 0x480, which message 100 shows as "断开", and false
            // posts 0x90, shown as "连接".
            printService.reconnect(0);

            if (printService.queryStatus(0)) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 0x480;
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 0x90;
                myHandler.sendMessage(msg);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the service shows the connect label again through status 0x90.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 0x90;
            myHandler.sendMessage(msg);
        }
    };

    /**
     * BIND_AUTO_CREATE starts the service if it is not running; onServiceConnected then sets
     * printService.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        try {
            // unbindService throws IllegalArgumentException when nothing is bound, e.g. after
            // onResume returned early for lack of a MAC, so the exception is caught and ignored.
            unbindService(conn);
        }catch (Exception e) {

        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no MAC stored for printer slot 0 the user is told to configure the port, and no
        // binding is made.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        // Binding happens on every resume and is released in each onStop, so the two calls stay
        // paired across visits to other screens.
        autoBindPrintService();
    }

    @Override
    public void onInit(int status) {

    }

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that creates the
     * activity, the main thread; all dialogs, sounds and view updates from network callbacks go
     * through it.
     */
    public final Handler myHandler = new Handler()       //消息分发器
    {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays the repeat-scan prompt.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseSplitBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 3:
                    // Refreshes the fields and the list after searchBarcode has changed the
                    // checkresponse_* values and listOrder.
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 6:
                    // Prints whatever record splitBoxRecord holds when the message is handled.
                    printLabel();
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 11:
                    // Success sound followed by printing: posting 6 puts the print after this
                    // message in the queue.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Exactly two items means the placeholder plus one business, so that business
                    // is picked for the user.
                    if (list_bussiness.size() == 2){
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case 100:    //连接状态
                    int status = msg.arg1;
                    // 0x90 and 0x240 both show "连接", 0x120 shows "连接中" and 0x480 shows "断开"; any
                    // other code leaves the button text unchanged.
                    switch (status) {
                        case 0x90:
                            btn_connect.setText("连接");
                            break;
                        case 0x120:
                            btn_connect.setText("连接中");
                            break;
                        case 0x240:
                            btn_connect.setText("连接");
                            break;
                        case 0x480:
                            btn_connect.setText("断开");
                            break;
                    }
                    break;
                case 994://抓取资料失败994
                {
                    new AlertDialog.Builder(
                            ActivityWarehouseSplitBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseSplitBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Confirming the session-timeout dialog opens the login
                                    // screen.
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseSplitBox.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    // Shows errMsg as both title and message; searchBarcode and validate post 999
                    // for their own input checks.
                    new AlertDialog.Builder(
                            ActivityWarehouseSplitBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                case 990://server error 990
                    new AlertDialog.Builder(
                            ActivityWarehouseSplitBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991://链接服务器错误991
                    new AlertDialog.Builder(
                            ActivityWarehouseSplitBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992://链接服务器错误992
                    new AlertDialog.Builder(
                            ActivityWarehouseSplitBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993://抓取资料失败993
                {
                    new AlertDialog.Builder(
                            ActivityWarehouseSplitBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
            }
        }

    };

    /**
     * Copies the last lookup into the views and redraws the list; after a rejected lookup the
     * values are empty strings, so the fields are blanked.
     */
    public void showData() {
        field_model.setText(checkresponse_model);
        field_boxtype.setText(checkresponse_boxtype);
        field_qty_in_unit.setText(checkresponse_qty_in_unit);
        field_batch.setText(checkresponse_batch);
        field_productcode.setText (checkresponse_productcode);
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Checks the barcode now shown in field_scanresult against the selected business. The business
     * code comes from the spinner's current item, so with the placeholder selected it is the
     * placeholder's code. If nothing is selected, the lookup is not sent.
     */
    public void searchBarcode() {
        // getSelectedItem returns null only when the spinner has no items, for example before
        // loadBusiness has succeeded.
        SpinnerItem selectedBusiness = (SpinnerItem) spinner_bussiness.getSelectedItem();
        if (selectedBusiness == null) {
            errMsg = "请先选择业务！！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // Set only after the business check, so a failed check never leaves further scans blocked.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/splitboxrecord/checkByBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWarehouseSplitBox.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseSplitBox.this)));
        // The barcode and business go in a JSON body, not in the query string.
        pdest.setAsJsonContent(true);

        JSONObject body = new JSONObject();
        body.put("Barcode", field_scanresult.getText().toString());
        // The business is sent as a string built from SpinnerItem.getCode().
        body.put("BusinessID", String.valueOf(selectedBusiness.getCode()));
        pdest.setBodyContent(body.toJSONString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // Cleared before the response is parsed, so a new scan is accepted even when
                // parsing throws.
                uploading = false;
                if (result != null) {
                    try {
                        if (result == null || result.equals("")) {
                            return;
                        }
                        boolean info = jsonUtil.jsonReturnSuccess(result);
                        // Cleared for both accepted and rejected responses, so records of the
                        // previous box never stay on screen.
                        listOrder.clear();
                        if (info) {
                            //服务器返回
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            checkresponse_model = jsonUtil.jsonReturnString(data, "Model");
                            checkresponse_boxtype = jsonUtil.jsonReturnString(data, "BoxType");
                            // The server key is spelled "QtyInUint"; the integer is turned into
                            // text, e.g. 24 becomes "24".
                            checkresponse_qty_in_unit = String.valueOf(jsonUtil.jsonReturnInt(data, "QtyInUint"));
                            checkresponse_batch = jsonUtil.jsonReturnString(data, "Batch");
                            checkresponse_productcode = jsonUtil.jsonReturnString(data, "ProductCode");
                            // The barcode is remembered only on success; btn_split and the
                            // multi-bind button pass this value on.
                            checkresponse_barcode = field_scanresult.getText().toString();
                            // The nested "details" array is parsed into SplitBoxRecord objects; a
                            // null or empty array leaves listOrder empty.
                            data = jsonUtil.jsonReturnString(data, "details");
                            List<SplitBoxRecord> tmpList = JSON.parseArray(data, SplitBoxRecord.class);
                            if (tmpList != null && tmpList.size() > 0) {
                                listOrder.addAll(tmpList);
                            }
                            myHandler.sendEmptyMessage(3);
                        } else {
                            checkresponse_model = "";
                            checkresponse_boxtype = "";
                            checkresponse_qty_in_unit = "";
                            checkresponse_batch = "";
                            checkresponse_barcode = "";
                            checkresponse_productcode = "";

                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Message 3 is posted before 994 and the handler runs them in order,
                            // so the fields are blanked before the error dialog appears.
                            myHandler.sendEmptyMessage(3);
                            myHandler.sendEmptyMessage(994);
                        }
                    } catch (Exception esx) {
                        // A parsing failure can occur after listOrder was cleared and before
                        // message 3 was posted, so the list may show stale rows until the next
                        // refresh.
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "searchBarcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // Runs after each of the callbacks above, so the flag is reset once more in every
                // case.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    /**
     * Returns false and shows a 999 dialog when no product code is on screen, i.e. before a
     * successful lookup or after a rejected one.
     */
    public boolean validate() {
        if (field_productcode.getText() == null || field_productcode.getText().toString().equals("")) {
            errMsg = "请先选择产品！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    /**
     * Shows a short toast through the application context; message 4 uses it to confirm a save.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Row-button callback from SplitBoxRecordAdapter; the view tag holds the row's index in
     * listOrder.
     */
    @Override
    public void click(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_print:
                // Selects the tapped row as the record to print, then prints it at once.
                splitBoxRecord = listOrder.get((Integer) v.getTag());
                printLabel();
                break;
            case R.id.btn_bind:
                // Opens the single-bind screen for the tapped record with its new barcode, box
                // types and business; request code 1 makes onActivityResult look the box up again.
                splitBoxRecord = listOrder.get((Integer) v.getTag());

                intent.setClass(this, ActivityWarehouseSplitBoxBind.class);
                intent.putExtra("Barcode", splitBoxRecord.getBarcodeNew());
                intent.putExtra("Model", splitBoxRecord.getModel());
                intent.putExtra("BoxType", splitBoxRecord.getBoxType());
                intent.putExtra("BoxTypeNew", splitBoxRecord.getBoxTypeNew());

                intent.putExtra ("BusinessID", splitBoxRecord.getBusinessID ());
                intent.putExtra ("BusinessName", splitBoxRecord.getBusinessName ());

                startActivityForResult(intent, 1);
        }
    }

    /**
     * Both request codes re-run the lookup whatever resultCode is, using the barcode still shown
     * in field_scanresult, so changes made on the other screen appear in the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                searchBarcode();
                break;
            case 2:
                searchBarcode();
                break;
        }
    }

    /**
     * Handles the toolbar buttons wired in initView.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                if (printService != null) {
                    // Asks the service to reconnect; the new state arrives through the status
                    // callback as message 100.
                    printService.reconnect();
                }
                break;
            case R.id.btn_printall:
                // Prints each record in list order, each call building its own label from
                // splitBoxRecord; after the loop splitBoxRecord is the last record, and an empty
                // list prints nothing.
                for (int i = 0; i < listOrder.size(); i++) {
                    splitBoxRecord = listOrder.get(i);
                    printLabel();
                }
                break;
            case R.id.btn_split:
                // Opens the add screen with the last lookup values; after a rejected lookup, or
                // before any lookup, these are empty strings.
                intent.setClass(this, ActivityWarehouseSplitBoxAdd.class);
                intent.putExtra("Barcode", checkresponse_barcode);
                intent.putExtra("BoxType", checkresponse_boxtype);
                intent.putExtra("Model", checkresponse_model);
                intent.putExtra("QtyInUnit", checkresponse_qty_in_unit);

                startActivityForResult(intent, 1);
                break;
            case R.id.btn_bind:

                // Multi-bind opens only when the box has records; the box types come from the
                // first record, and request code 2 also refreshes the lookup on return.
                if (listOrder != null && listOrder.size() > 0){
                    splitBoxRecord = listOrder.get(0);
                    intent.setClass(this, ActivityWarehouseSplitBoxBindMulti.class);
                    intent.putExtra("Barcode", checkresponse_barcode);
                    intent.putExtra("Model", checkresponse_model);
                    intent.putExtra("BoxType", splitBoxRecord.getBoxType());
                    intent.putExtra("BoxTypeNew", splitBoxRecord.getBoxTypeNew());

                    startActivityForResult(intent, 2);
                }
                break;
        }
    }

    /**
     * Builds a label-printer command for splitBoxRecord: page setup, a QR code, text lines, then
     * print and beep commands, and sends it only when the service is bound.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        // Label size 75 by 50 with a gap of 2 between labels; these values must match the loaded
        // label stock.
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // 绘制二维码


        String qrcode = splitBoxRecord.getBarcodeNew() + ";" +
                splitBoxRecord.getProductCodeNew() + ";" +
                DateUtil.format(splitBoxRecord.getCreateDate(), "yyyy-MM-dd HH:mm") + ";" +
                splitBoxRecord.getSupplierCode() + ";" +
                splitBoxRecord.getModel();

        // Written as a raw QRCODE command at x 30, y 40 with error level L, cell width 8,
        // automatic mode and no rotation; the content is sent inside double quotes.
        tsc.addStrToCommand(
                "QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A,"
                        + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\""
                        + qrcode + "\"\r\n", "utf-8");


        // The text block sits in a column at x 290 to the right of the QR code, each line lower on
        // the label as y grows.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:" + splitBoxRecord.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:" + splitBoxRecord.getModel());

        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:" + splitBoxRecord.getBatch());

        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:" + DateUtil.format (splitBoxRecord.getCreateDate(),"yyyy-MM-dd HH:mm"));

        // The box type is printed at double width and height.
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:" + splitBoxRecord.getBoxTypeNew());

        // The new barcode is printed in large type below the QR code at the left edge.
        tsc.addText(30,310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, splitBoxRecord.getBarcodeNew());

        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, APPUtil.getCompanyName(getApplicationContext()) + "1号标签");

        // One set, one copy per call, so print-all gives one label per record.
        tsc.addPrint(1, 1);// 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Needs a bound service; printService is only set once onServiceConnected has run, and
        // until then nothing is sent.
        if (printService != null) {
            printService.printTSC(tsc);
        }
    }
}
