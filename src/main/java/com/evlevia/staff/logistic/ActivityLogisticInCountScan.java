/*
 * Runs a scan-and-count screen. Each barcode entered in the text field, by a scanner sending Enter
 * or by the save button, is posted to the base-data URL together with the chosen pass value and
 * three 0/1 option flags, and the first record in the reply is appended to the on-screen list.
 * Network callbacks open no dialogs themselves; they store text in errMsg and send a numbered
 * message to myHandler, which shows dialogs, plays sounds and updates the counters. A running scan
 * count is kept in shared preferences, so it survives restarts until the reset button sets it to
 * zero. The pass choices are fetched once at start and fill a spinner whose first entry is "全部".
 */
package com.evlevia.staff.logistic;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.printer.ThreadFactoryBuilder;
import com.evlevia.staff.printer.ThreadPool;
import com.evlevia.staff.subawb.adapter.LeaveInCountScanAdapter;
import com.evlevia.staff.subawb.model.LeaveInCountScan;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity that also acts as the click listener for the reset and save buttons, so both are routed
 * through onClick by view id.
 */
public class ActivityLogisticInCountScan extends AppCompatActivity implements View.OnClickListener {

    CheckBox chk_del;
    CheckBox chk_onlysave;
    CheckBox chk_checktoarea;
    TextView field_totalpcs;
    TextView field_currentpcs;
    EditText field_scanbarcode;
    Button btn_reset;
    Button btn_Save;

    /**
     * Total piece count as returned in the "totalpcs" field of the last successful save reply. It
     * is kept as text because it is only ever shown in field_totalpcs.
     */
    String totalpcs = "";
    /**
     * The three option strings are sent unchanged as the del, onlysave and checktoarea parameters,
     * always "0" or "1". They start at the values given here and change only when the matching
     * checkbox is toggled, because the layout's initial checked state is never read.
     */
    String del = "0";
    String onlysave = "1";
    String checktoarea = "1";
    /**
     * Backing list for orderAdapter. save appends one parsed record per successful scan, and
     * myHandler case 3 notifies the adapter so the new row appears.
     */
    private List<LeaveInCountScan> listOrder = new ArrayList<LeaveInCountScan>();
    private LeaveInCountScanAdapter orderAdapter;
    LeaveInCountScan stock = new LeaveInCountScan();
    /**
     * Sound ids returned by SoundPool.load in initSoundPool. They stay 0 until that method runs
     * and are passed to soundPool.play for feedback.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    //TAG
    private final static String TAG = "ActivityLogisticInCountScan";
    private final static int CONN_MOST_DEVICES = 17;
    private final static int CONN_PRINTER = 18;
    private final static int PRINTER_COMMAND_ERROR = 0x008;
    /**
     * Error text handed from a network callback to myHandler. It must be assigned before the
     * message is sent, because the dialog reads it when the message is handled. If two requests
     * fail close together, the later assignment is the one shown.
     */
    public String errMsg;

    int YnPrint = 0;
    private PullToRefreshListView mPullRefreshListView;
    JsonUtil jsonUtil;

    /**
     * Built in initSoundPool, which onCreate calls before initView, so the key listener and the
     * handler always have a pool to play on.
     */
    SoundPool soundPool;

    //region 多打印机相关变量定义
    //添加一个参数打印机名字
    private String usbName;
    private UsbManager usbManager;
    private PendingIntent mPermissionIntent;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private ThreadPool threadPool;
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    //endregion

    //Spinner
    private Spinner spinner_pass;
    /**
     * Pass names shown by spinner_pass through adapter_pass. Index 0 is always "全部", so the
     * spinner has a selection even before loadPass returns.
     */
    private List<String> list_pass = new ArrayList<String>();
    private ArrayAdapter<String> adapter_pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initSoundPool runs before initView because the key listener set up there plays
        // voiceIdBeep. jsonUtil is created first because both network callbacks use it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.inout_activity_leaveincountscan);
        jsonUtil = new JsonUtil();

        initSoundPool();

        initView();
    }

    /**
     * Wires the three option checkboxes, the counters, the buttons and the barcode field, then
     * builds the spinner, starts the pass request and binds the result list. initViewSpinner must
     * come before loadPass because the loadPass callback notifies adapter_pass. initListview must
     * run before any save reply arrives, because case 3 notifies orderAdapter.
     */
    public void initView() {

        CheckBox chk_del = (CheckBox) findViewById(R.id.chk_del);
        chk_del.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Maps the checked state to the string the server expects; the same pattern is
                // used for checktoarea and onlysave below.
                if (isChecked) {
                    del = "1";
                }
                else{
                    del = "0";
                }
            }
        });

        CheckBox chk_checktoarea = (CheckBox) findViewById(R.id.chk_checktoarea);
        chk_checktoarea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checktoarea = "1";
                }
                else{
                    checktoarea = "0";
                }
            }
        });

        CheckBox chk_onlysave = (CheckBox) findViewById(R.id.chk_onlysave);
        chk_onlysave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onlysave = "1";
                }
                else{
                    onlysave = "0";
                }
            }
        });

        field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);

        // The total always shows "0" on open; it is only replaced by the next successful save
        // reply.
        field_totalpcs.setText("0");

        //当前累计为扫码
        int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "LeaveInCountScan_currentpcs", 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        Button btn_Save = (Button) findViewById(R.id.btn_Save);
        btn_Save.setOnClickListener(this);

        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);

        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so a single scanner Enter triggers
                // one save and not two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //判断是否_空字符串
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        // Returning false for an empty field lets the Enter key fall through to
                        // default handling, and no request is sent.
                        return false;
                    }

                    //声音
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1F);
                    //收键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    //清除回车和空格
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\n", ""));
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll(" ", ""));
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\r", ""));

                    save();

                    // Returning true consumes the Enter so the EditText does not insert a line
                    // break after the save starts.
                    return true;
                }
                return false;
            }
        });


        //region 初始化流向
        initViewSpinner();
        //获取流向数据
        loadPass();
        //endregion

        //加载数据
        initListview();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_reset:
                // Resets the stored count to 0 and the display to match; the server-side total in
                // field_totalpcs is left as it was.
                SPUtil.saveConfig(getApplicationContext(), "LeaveInCountScan_currentpcs", 0,1,true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_Save:
                // The save button sends whatever is in the barcode field as it stands, without the
                // whitespace stripping that the Enter path applies.
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the pass list with action "getpass" and the session parameters read from SPUtil. On
     * success it rebuilds list_pass; on failure it routes through myHandler using the same codes
     * as save.
     */
    public void loadPass() {

        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        pdest.addQueryStringParameter("action", "getpass");
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");
        // All values travel as query-string parameters of a non-multipart POST, with a 60000 ms
        // connect timeout.
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    // A null or empty reply is dropped silently: no dialog, and the spinner keeps
                    // its current entries.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            com.alibaba.fastjson.JSONObject objdata = JSON.parseObject(result);
                            // Clearing and then re-adding "全部" keeps the all entry at index 0
                            // whenever the list is reloaded. Each element of "data" then adds its
                            // "pass" string, so a reply with two passes gives three entries.
                            list_pass.clear();
                            list_pass.add("全部");

                            com.alibaba.fastjson.JSONArray jsonArray = objdata.getJSONArray("data");

                            if (jsonArray.size() > 0) {

                                for (int i = 0; i < jsonArray.size(); i++) {

                                    com.alibaba.fastjson.JSONObject job = jsonArray.getJSONObject(i);

                                    list_pass.add(job.getString("pass"));
                                }
                            }
                            adapter_pass.notifyDataSetChanged();

                        } else {
                            // The error code chooses the dialog: "-502" or "99999" sends 995, the
                            // login-timeout prompt, and any other code sends 994 with the server's
                            // message.
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            //是否登陆超时?
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }

                        }//end if

                    }
                } catch (Exception esx) {
                    // Parse failures land here, for example a success reply without a "data" array
                    // making jsonArray null. They are reported as 993 with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors are shown under code 992 with a "loadPass:" prefix, so the
                // dialog tells them apart from save's "save:" errors.
                errMsg = "loadPass:" + ex.getMessage();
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
     * Posts one scan with action "CountScan". It shares loadPass's session parameters and adds the
     * selected pass, the barcode and the three option flags. A successful reply updates totalpcs,
     * appends at most one row and always sends message 3.
     */
    public void save() {

        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        pdest.addQueryStringParameter("action", "CountScan");
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");

        //流向
        pdest.addQueryStringParameter("pass", spinner_pass.getSelectedItem().toString());
        pdest.addQueryStringParameter("barcode", field_scanbarcode.getText().toString());
        pdest.addQueryStringParameter("del", del);
        pdest.addQueryStringParameter("onlysave", onlysave);
        pdest.addQueryStringParameter("checktoarea", checktoarea);



        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            // The total is stored before message 3 is sent, so the handler shows
                            // the value from this same reply.
                            totalpcs = jsonUtil.jsonReturnString(result, "totalpcs");


                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                            // "data" is read as a string and parsed again as an array. Only
                            // element 0 becomes a row; any further elements in the reply are
                            // ignored.
                            String tmp = jsonObject.getString("data");
                            com.alibaba.fastjson.JSONArray jsonArray = JSON.parseArray(tmp);

                            if (jsonArray.size() > 0) {
                                com.alibaba.fastjson.JSONObject obj = jsonArray.getJSONObject(0);

                                LeaveInCountScan tmpstock = new LeaveInCountScan();
                                tmpstock.setbarcode(obj.getString("barcode"));
                                tmpstock.setawbno(obj.getString("awbno"));
                                // The server's "passget" field fills the row's pass, not the pass
                                // that was sent.
                                tmpstock.setpass(obj.getString("passget"));
                                tmpstock.setpcs(obj.getString("pcs"));
                                tmpstock.setfdep(obj.getString("fdep"));
                                tmpstock.setfdest(obj.getString("fdest"));
                                tmpstock.setarea(obj.getString("area"));

                                listOrder.add(tmpstock);
                            }

                            // Message 3 is sent even when "data" is empty, so the local count
                            // still goes up by one for a successful reply that carries no row.
                            myHandler.sendEmptyMessage(3);
                            // Clearing the field after a success readies it for the next scan. On
                            // any failure the barcode stays in place, so it can be sent again with
                            // the save button.
                            field_scanbarcode.setText("");

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            //是否登陆超时?
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }

                        }//end if

                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures of a scan show as 992 with a "save:" prefix; cancellation
                // shows as 991 with the exception text.
                errMsg = "save:" + ex.getMessage();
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
     * Sets up spinner_pass on the shared list_pass through a plain text adapter. The selection,
     * touch and focus listeners attached here take no action, so the selection is only read when
     * save builds its request.
     */
    private void initViewSpinner() {

        // Seeding the list before the adapter is created means the spinner's first and default
        // selection is "全部".
        list_pass.add("全部");

        spinner_pass = (Spinner) findViewById(R.id.spinner_pass);
        //将可选内容与ArrayAdapter连接起来
        adapter_pass = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_pass);
        //设置下拉列表的风格
        adapter_pass.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //将adapter 添加到spinner中
        spinner_pass.setAdapter(adapter_pass);
        //添加事件Spinner事件监听
        spinner_pass.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (spinner_pass.getSelectedItem().toString().equals("全部")) {
                } else {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //添加事件Spinner事件监听
        spinner_pass.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        spinner_pass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * 初始化数据
     */
    public void initListview() {

        // Pull gestures are turned off with Mode.DISABLED, so the refresh listener below only runs
        // if the mode is changed. The list grows only through save replies.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        //下拉或者上拉刷新数据 监听事件
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // On a pull-down the loading header gets a last-updated label with the current
                // date and time; no data is reloaded.
                String label = DateUtils.formatDateTime(ActivityLogisticInCountScan.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityLogisticInCountScan.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        final ListView actualListView = mPullRefreshListView.getRefreshableView();
        // The inner ListView is registered for context menus, and the item-click listener attached
        // below takes no action.
        registerForContextMenu(actualListView);

        // The adapter wraps the same listOrder instance that save appends to, so it must be
        // notified after each append; case 3 does this.
        orderAdapter = new LeaveInCountScanAdapter(this, R.layout.inout_item_leaveincountscan, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }


    /**
     *  错误提示Toast
     *  @param err   要提示的错误信息
     */
    private void messageBox(String err) {
        // Uses the application context and a short duration, so the message is not tied to this
        // activity's window.
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void initSoundPool() {
        // Pool for short feedback sounds, allowing up to 15 streams at once and played on the
        // legacy music stream, so the media volume controls it.
        SoundPool.Builder builder = new SoundPool.Builder();    //实例化对象，注意区别Sound
        builder.setMaxStreams(15);      //传入音频数量
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC); //STREAM_MUSIC进行音乐播放、STREAM_RING铃声、STREAM_ALARM警报
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();     //创建SoundPool对象
        // Each load returns the id later passed to play. Loading is asynchronous, and completion
        // is reported to the listener set below, which does nothing with it.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);     //音乐资源加载。返回soundID
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
                //会有各个音乐播放状态的回调
            }
        });
    }

    //region 处理返回信息
    public final Handler myHandler = new Handler() {
        // Turns numbered messages from the network callbacks into UI work: 3 records a successful
        // scan, 991 to 995 show error dialogs, and 1, 4, 990 and 999 show the other dialogs and
        // updates below.
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // Code 1 shows a success dialog whose OK button also closes this activity.
                    new AlertDialog.Builder(ActivityLogisticInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityLogisticInCountScan.this.finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    // Code 4 only refreshes the total from the last stored reply.
                    field_totalpcs.setText(totalpcs);
                    break;
                case 3:
                    //累计扫描件数做自增操作
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "LeaveInCountScan_currentpcs", 0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;

                    SPUtil.saveConfig(getApplicationContext(), "LeaveInCountScan_currentpcs", tmpCurrentPcs,1,true);

                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    field_totalpcs.setText(totalpcs);

                    // The row added in the save callback becomes visible only here.
                    orderAdapter.notifyDataSetChanged();

                    //播放
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1F);

                    break;
                case 990:
                    new AlertDialog.Builder(ActivityLogisticInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Connection errors 991 and 992 share one dialog; the title appends msg.what so
                // the user can tell them apart.
                case 991:
                case 992:
                    new AlertDialog.Builder(ActivityLogisticInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityLogisticInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityLogisticInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // After OK, PopupUtil.jumpLoginActivity is called, so the user can log in again
                // after the server reports code -502 or 99999.
                case 995: //登陆超时
                    new AlertDialog.Builder(ActivityLogisticInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityLogisticInCountScan.this);
                                }
                            }).create().show();
                    break;
                // Code 999 shows errMsg as both the dialog title and its message.
                case 999: //提示信息
                    new AlertDialog.Builder(ActivityLogisticInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };
    //endregion

    @Override
    protected void onStop() {
        super.onStop();
    }
}
