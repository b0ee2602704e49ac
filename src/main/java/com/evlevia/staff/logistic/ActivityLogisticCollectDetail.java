/*
 * Shows the pieces of one waybill, records its collection on the server and prints a label per
 * piece through a bound PrintService. onCreate reads the "Awbno" extra and posts message 2, so
 * loadAwbno fetches the barcode records, refills listSubawb and posts 3; showAwbno then fills the
 * header from the first record and refreshes the list. The save button runs saveData, whose
 * success path redraws and then either plays a sound or prints, depending on the auto-print box.
 * Printing works in two steps: sendLabelWithResponse copies record values into the label_* fields,
 * then genMainLabel1 reads them, so each label must be built right after its fields are set. Every
 * network result, and each printer state change from the service, reaches the screen as a message
 * code on myHandler.
 */
package com.evlevia.staff.logistic;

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
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.logistic.adapter.CollectDetailAdapter;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.SubawbBarcode;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.util.StringUtils;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the reset, save, connect and print buttons registered in
 * initView; all other events arrive through the listeners set there, the HTTP callbacks and the
 * service connection.
 */
public class ActivityLogisticCollectDetail extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag; only the raw save response is logged with it.
     */
    private static final String TAG = "TPCollectDetail";

    private String selected_BusinessID_key = "Logistic_selected_BusinessID_key";
    private String selected_BusinessID = "";

    /**
     * Set at the start of saveData and cleared by each of its callbacks; onClick checks it, so
     * tapping save again while a request is pending sends nothing.
     */
    boolean uploading = false;

    /**
     * The order here matters: jsonUtil must exist before any HTTP callback parses a reply, and the
     * views must be bound before showAwbno writes to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistic_activity_collect_detail);

        jsonUtil = new JsonUtil();

        initSoundPool();//初始化声音池
        initView();

        // The waybill number from the launching intent is used both to load the records and,
        // later, as the Awbno parameter of the collect request.
        Awbno = getIntent().getStringExtra("Awbno");

        // Posting message 2 instead of calling loadAwbno directly starts the request from the
        // handler after onCreate has returned.
        myHandler.sendEmptyMessage(2);
    }

    /**
     * One pool, loaded once in initSoundPool; the int fields below hold the sample ids it returns,
     * which play() needs.
     */
    SoundPool soundPool;
    int voiceIdChenggong;//成功
    int voiceIdChongfusaomiao;//重复扫描
    int voiceIdmeiyoujilu;//没有记录
    int voiceIdsaomiaoshibai;//扫描失败
    int voiceIdyisaomiao;//已扫描
    int voiceIdBeep;
    int voiceIdDing;
    int voiceIdDing2;
    int voiceIdDanhaobutong;
    int voiceIdMeiyouziliao;

    /**
     * Builds a SoundPool with up to 15 simultaneous streams routed as music, then loads ten raw
     * clips at priority 1 and keeps each returned id. The load-complete listener is empty, so
     * nothing waits for a clip to finish loading before it may be played.
     */
    public void initSoundPool() {

        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });


    }

    /**
     * BIND_AUTO_CREATE starts PrintService if needed; the result arrives asynchronously in
     * conn.onServiceConnected, which is the only place printService is set.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        //解绑服务
        super.onPause();
        // unbindService throws when this activity is not bound, as after a resume that found no
        // printer address and skipped binding, so the exception is swallowed here.
        try {
            unbindService(conn);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Binding happens on every resume and is undone in onPause, so the service connection lives
     * only while the activity is in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 初始化数据
        String macStr = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        if (macStr.equals(""))
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        else {
            autoBindPrintService();
        }


    }

    /* Get View */
    TextView field_Volume;
    TextView field_awbnoclient;
    TextView field_toname;
    TextView field_addressid;
    TextView field_pcs;
    TextView field_fdest;
    TextView field_awbno;
    TextView field_weight;
    TextView field_zfdest;
    TextView field_inputpcs;
    TextView field_currentpcs;
    CheckBox chk_autoprint;
    CheckBox chk_printone;
    EditText field_range;
    TextView field_status;
    RadioGroup group_range_type;
    LinearLayout layout_print_range;
    Button btn_save;
    Button btn_print;
    Button btn_connect;

    Button btn_reset;

    /**
     * Created in onCreate and used by both HTTP callbacks to read the success flag, data, error
     * code and message out of a server reply.
     */
    JsonUtil jsonUtil;

    /**
     * Binds every view, wires the listeners and resets the header fields to their empty defaults;
     * it must run before the list is filled or any handler message touches the views.
     */
    public void initView() {

        TextView title = (TextView) findViewById(R.id.title);
        // Appends the user's department area from SPUtil to the title text defined in the layout.
        title.setText(title.getText().toString() + "（" + SPUtil.getUserDeptArea(this) + ")");
        field_awbnoclient = (TextView) findViewById(R.id.field_awbnoclient);
        field_status = (TextView) findViewById(R.id.field_status);
        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);

        chk_printone = (CheckBox) findViewById(R.id.chk_printone);
        // Checking this box only shows a notice. Its real effect comes in sendLabelWithResponse,
        // where a checked box forces the summary label and skips the per-piece labels.
        chk_printone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    new AlertDialog.Builder(ActivityLogisticCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("只打汇总标签")
                            .setMessage("你正选择只打印汇总标签（即运单标签）！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    return;
                                }
                            }).create().show();
                }

            }
        });
        chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);
        // Shows the print range controls only while auto-print is on; saveData's success path also
        // reads this box to choose between message 5, which prints, and message 4, which only
        // plays the success sound.
        chk_autoprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // layout_print_range
                    layout_print_range.setVisibility(View.VISIBLE);
                } else {
                    // layout_print_range
                    layout_print_range.setVisibility(View.GONE);
                }
            }
        });
        // Assigned after the checkbox listener above refers to it; this works because that
        // listener only fires on later changes of the box.
        layout_print_range = (LinearLayout) findViewById(R.id.layout_print_range);
        field_range = (EditText) findViewById(R.id.field_range);

        btn_reset = (Button) findViewById(R.id.btn_reset);

        btn_reset.setOnClickListener(this);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        field_addressid = (TextView) findViewById(R.id.field_addressid);
        field_addressid.setText("");
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_toname.setText("");
        field_pcs = (TextView) findViewById(R.id.field_pcs);
        field_pcs.setText("1");
        field_fdest = (TextView) findViewById(R.id.field_fdest);

        field_fdest.setText("");
        field_awbno = (TextView) findViewById(R.id.field_awbno);

        field_awbno.setText("");
        field_weight = (TextView) findViewById(R.id.field_weight);
        field_weight.setText("");
        field_Volume = (TextView) findViewById(R.id.field_Volume);
        field_Volume.setText("");

        group_range_type = (RadioGroup) findViewById(R.id.group_range_type);
        // Both choices reset the range text to cover the whole list, e.g. 5 records give "1-5".
        // The user can then edit it, and only the range button's state decides whether
        // sendLabelWithResponse treats the text as a range.
        group_range_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdo_printall) {
                    //  全部
                    field_range.setText("1-" + String.valueOf(listSubawb.size()));

                } else {
                    field_range.setText("1-" + String.valueOf(listSubawb.size()));//默认部分
                }
            }
        });
        field_zfdest = (TextView) findViewById(R.id.field_zfdest);
        initViewSpinner();
        initListview();
    }

    /**
     * 事件处理集合
     */
    private PullToRefreshListView mPullRefreshListView;
    private CollectDetailAdapter orderAdapter;

    /**
     * The single list shared by the adapter, loadAwbno, showAwbno and every print path; index 0
     * supplies the waybill-wide values such as receiver, destination and piece count.
     */
    private List<SubawbBarcode> listSubawb = new ArrayList<>();

    /**
     * Pull-to-refresh is disabled, so the widget acts as a plain list; the adapter receives
     * listSubawb here, and later changes reach the screen through notifyDataSetChanged in
     * showAwbno.
     */
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // Need to use the Actual ListView when registering for Context Menu
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);


        orderAdapter = new CollectDetailAdapter(this, R.layout.logistic_item_collect_detail, listSubawb);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });


    }

    private void initViewSpinner() {

    }

    /**
     * Resets the header fields and the tel, address and cojc strings; unlike initView, it sets the
     * client waybill field to "I".
     */
    public void clearData() {
        field_pcs.setText("1");
        field_addressid.setText("");
        field_toname.setText("");
        field_awbnoclient.setText("I");

        field_zfdest.setText("");
        field_fdest.setText("");
        tel = "";
        address = "";
        cojc = "";
        field_awbno.setText("");

        field_weight.setText("");
        field_Volume.setText("");

    }


    /**
     * Sends a GET to subawb/getBarcodes with the token and app version headers and the number as
     * the Barcode query parameter. On success the data array replaces the contents of listSubawb
     * and message 3 redraws the screen. Each failure stores text in errMsg and posts a code: 995
     * for a -502 or 99999 error code, which leads to the login page, 994 for other server errors,
     * 993 for a parse exception, 992 for a transport error and 991 for cancellation.
     */
    public void loadAwbno(String awbno) {

        RequestParams params = new RequestParams(
                SPUtil.getServer(getApplicationContext()) + "subawb/getBarcodes");
        params.addHeader("token", SPUtil.getUserToken(this));

        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));


        params.addQueryStringParameter("Barcode", awbno);

        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        // The parameters go out as a query string on this GET, with a 60 second connect timeout.
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is dropped silently: no message is posted, so the list
                    // and screen keep their previous state.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");

                        List<SubawbBarcode> tmplist = JSON.parseArray(data, SubawbBarcode.class);
                        // Clearing and refilling keeps the same list object that was handed to the
                        // adapter in initListview, instead of replacing it.
                        listSubawb.clear();
                        listSubawb.addAll(tmplist);

                        myHandler.sendEmptyMessage(3);


                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);

                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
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
     * Always passes, so saving is gated only by the uploading flag in onClick.
     */
    public boolean validateData() {
        return true;
    }

    /**
     * Fills the header from the first record and sets the buttons from its status. Status 0
     * enables save and disables print, 1 disables save, and 2, 3 and 4 keep the defaults set
     * before the switch: save off, print on. A status outside 0 to 4 leaves the status text
     * unchanged. The range box is reset to cover every record.
     */
    public void showAwbno() {

        // With no record only the list is refreshed; all header fields come from the first one.
        if (listSubawb.isEmpty()) {
            orderAdapter.notifyDataSetChanged();
            return;
        }
        field_awbno.setText(listSubawb.get(0).getAwbno());

        // Defaults for statuses the switch below does not change; case 0 overrides both.
        btn_save.setEnabled(false);
        btn_print.setEnabled(true);

        switch (listSubawb.get(0).getStatus()) {
            case 0: {
                btn_save.setEnabled(true);
                field_status.setText("未揽收");
                btn_print.setEnabled(false);
                btn_save.setEnabled(true);
                break;
            }
            case 1: {

                field_status.setText("已揽收");
                btn_save.setEnabled(false);
                break;
            }
            case 2: {
                field_status.setText("运输中");
                break;
            }
            case 3: {
                field_status.setText("已签收");
                break;

            }
            case 4: {
                field_status.setText("部分签收");

            }
        }

        // E.g. 3 records set the range to "1-3", the whole waybill.
        field_range.setText("1-" + String.valueOf(listSubawb.size()));

        field_addressid.setText(listSubawb.get(0).getToGuestID());

        field_toname.setText(listSubawb.get(0).getToname());
        field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());
        // The piece count goes through StringUtils.toIntStr with "1" as the fallback argument,
        // matching the "1" that initView puts in this field.
        field_pcs.setText(StringUtils.toIntStr(listSubawb.get(0).getPcs(), "1"));

        field_fdest.setText(listSubawb.get(0).getFDest());
        field_Volume.setText(listSubawb.get(0).getVolume());
        field_zfdest.setText(listSubawb.get(0).getArrive());

        field_weight.setText(listSubawb.get(0).getWeight());


        //刷新UI


        orderAdapter.notifyDataSetChanged();


    }


    /**
     * Sends a GET to logistic/Collect for the Awbno from the intent, with an empty Barcode
     * parameter. On success it posts 3, which redraws from the list already in memory, then 4 for
     * the success sound or, with auto-print checked, 5 to print. A 30002 error code plays the
     * repeat-scan clip and shows errMsg through 999; -502 and 99999 go to the login dialog, and
     * other server errors go to 990.
     */
    public void saveData() {

        // Raised before the request is built, so a second save tap is ignored from this point
        // until a callback clears it.
        uploading = true;


        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/Collect");
        params.addHeader("token", SPUtil.getUserToken(this));

        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addHeader("client_os", "android");


        // The collect request names the waybill from the intent, not a value read from listSubawb.
        params.addQueryStringParameter("Awbno", Awbno);
        params.addQueryStringParameter("Barcode", "");

        params.setAsJsonContent(false);

        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);

        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        jsonUtil.jsonReturnData(result);
                        myHandler.sendEmptyMessage(3);

                        // Posted after message 3, so the header and buttons are redrawn before the
                        // sound plays or printing starts.
                        if (chk_autoprint.isChecked() == false)
                            myHandler.sendEmptyMessage(4);
                        else
                            myHandler.sendEmptyMessage(5);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);

                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            if ("30002".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(999);
                            } else {
                                myHandler.sendEmptyMessage(990);
                            }

                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);

                }
            }

            // Transport failures show dialog 992 and then post 13, which re-enables both save and
            // print.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading = false;
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }

            // xUtils calls onFinished after whichever callback ran, so 13 is posted on every path.
            // Because it is handled after any 3 posted in onSuccess, both buttons end up enabled
            // after the request, whatever showAwbno set from the status.
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast on the application context, used for the printer-not-connected notice.
     */
    private void messageBox(String err) {

        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {


            case R.id.btn_reset:
                // Stores 0 under "changsha_currentpcs" through SPUtil.saveConfig and shows 0 in
                // the current piece counter.
                SPUtil.saveConfig(getApplicationContext(), "changsha_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");

                break;
            case R.id.btn_save:
                // Nothing is sent while a previous save is still pending.
                if (!uploading && validateData())
                    saveData();
                break;
            case R.id.btn_connect:
                // Reconnecting needs both a stored printer address and a bound service; with no
                // binding yet, the tap does nothing after the address check.
                String macStr = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (macStr.equals(""))
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                else {
                    if (printService != null)
                        printService.reconnect();
                }
                break;
            case R.id.btn_print:
                String macStr1 = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (macStr1.equals(""))
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                else {
                    // The connect button text is the only connection check: it starts with "断开"
                    // only after the handler receives printer state 1152 as message 100. Otherwise
                    // a reconnect is requested and the not-connected toast is shown instead of
                    // printing.
                    if (btn_connect.getText().toString().startsWith("断开") == false) {
                        if (printService != null)
                            printService.reconnect();
                        messageBox("打印机未连接！！！");
                    } else {
                        sendLabelWithResponse();
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Shared between the HTTP callbacks and the handler: each failure path writes it just before
     * posting a dialog code, and the dialog reads it when the message runs.
     */
    public String errMsg;

    /**
     * Created while the activity is constructed on the main thread, so this no-argument Handler
     * runs every message there, including those posted by the HTTP callbacks and the print service
     * callback. Codes 1 to 5 drive loading, display, sound and printing, 12 and 13 switch the save
     * and print buttons, 990 to 999 show errors, and 100 carries printer state in arg1.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success dialog whose button closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityLogisticCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    // Re-reads the waybill from Awbno each time this message is handled.
                    loadAwbno(Awbno);
                    break;
                case 3:
                    showAwbno();

                    break;
                case 4:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 12:
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;
                // Prints only when the service is bound, but the success sound plays either way,
                // since this message is posted only after a successful save.
                case 5:
                    if (printService != null)
                        sendLabelWithResponse();
                    else
                        messageBox("打印机未连接！！！");
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityLogisticCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityLogisticCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityLogisticCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityLogisticCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityLogisticCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Session expiry: after the dialog is dismissed, the user is sent to the login
                // activity through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityLogisticCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityLogisticCollectDetail.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;

                // Uses errMsg as both title and message; posted for range errors in
                // sendLabelWithResponse and for the 30002 collect error.
                case 999:
                    new AlertDialog.Builder(ActivityLogisticCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

            }

            // printer connection state reported by PrintService
            if (msg.what == 100) {
                // Only these four states change the connect button text; 1152 gives the text
                // starting with "断开" that the print button requires, and the other three texts
                // fail that check.
                switch (msg.arg1) {
                    case 288:
                        btn_connect.setText("连接中");
                        break;
                    case 144:
                        btn_connect.setText("连接");
                        break;
                    case 1152:
                        btn_connect.setText("断开");
                        break;
                    case 576:
                        btn_connect.setText("连接");
                        break;
                    default:
                        break;
                }
            }


        }
    };

    /**
     * Scratch values for one label: sendLabelWithResponse overwrites them for each label and
     * genMainLabel1 reads them, so a label must not be built before all its fields are set.
     * label_seq is read only by genMainLabel, and label_Bu is appended but never assigned in this
     * class.
     */
    String label_pass = "";
    String label_seq = "";
    String label_barcode = "";
    String label_costtype = "";
    String label_zfdest = "";
    String label_fdest = "";
    String label_awbno = "";
    String label_toname = "";
    String label_province = "";

    String label_AwbnoDate = "";
    String label_huizong = "";
    String label_guestid = "";
    String label_dang = "";

    String label_serialnumberAndCojc = "";
    String label_tel = "";
    String label_address = "";
    String label_Bu = "";
    String label_pc = "";

    String label_vpc = "";
    /**
     * True only while the summary label is being built; genMainLabel1 uses it to choose the
     * barcode title.
     */
    boolean isprintone = false;
    /**
     * Passed to SPUtil.readMacFromDB in onResume and onClick to pick the stored printer address;
     * it stays 0 in this class.
     */
    public int printer_lbl = 0;

    /**
     * Set in onServiceConnected and null before the first bind; callers check it before
     * reconnecting, and message 5 checks it before printing.
     */
    private PrintService printService = null;


    /**
     * On connect it keeps the service and registers a callback that forwards each status change as
     * message 100, so the button text changes on the main thread. It then asks for a reconnect and
     * posts 1152 or 144 from queryStatus, so the button shows the state at once. A disconnect
     * posts 144.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            printService.reconnect(0);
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
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    /**
     * Works in three modes. With the range button checked, it prints one label per record in the
     * typed range and returns. Otherwise a barcodetype of 0 prints nothing; a summary label is
     * printed when the record asks for it or the print-one box is checked; and one label per
     * record follows unless that box is checked. Waybill-wide values always come from record 0,
     * per-piece values from the record being printed.
     */
    public void sendLabelWithResponse() {


        // Reset so that only the summary branch below turns the flag on, and so the marker left by
        // a previous run is cleared.
        isprintone = false;
        label_huizong = "";
        if (listSubawb.isEmpty())
            return;
        // PrintSummary and barcodetype come from record 0 and decide, outside range mode, whether
        // a summary label and the per-piece labels are printed.
        if (listSubawb.get(0).getPrintSummary() == 0)
            PrintSummary = 0;
        else
            PrintSummary = listSubawb.get(0).getPrintSummary();
        barcodetype = listSubawb.get(0).getBarcodetype();
        if (group_range_type.getCheckedRadioButtonId() == R.id.rdo_print_range) {
            //选中部分
            int iStart = StringUtils.toInt(field_range.getText().toString().split("-", -1)[0], -1);
            if (iStart < 1) {
                errMsg = "開始序号不正确！";
                myHandler.sendEmptyMessage(999);

                return;
            }
            int iEnd = -1;
            if (field_range.getText().toString().contains("-"))
                iEnd = StringUtils.toInt(field_range.getText().toString().split("-", -1)[1], -1);
            else
                iEnd = iStart;
            // An end past the last record is rejected; e.g. "1-6" with 5 records shows the error
            // and prints nothing.
            if (iEnd > listSubawb.size()) {
                errMsg = "结束序号不正确！";
                myHandler.sendEmptyMessage(999);

                return;
            }

            iStart = iStart - 1;
            iEnd = iEnd - 1;

            for (int selectedindex = iStart; selectedindex <= iEnd; selectedindex++) {

                label_pass = listSubawb.get(0).getTransport();
                label_barcode = listSubawb.get(selectedindex).getBarcode();
                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest = listSubawb.get(0).getArrive();

                label_fdest = listSubawb.get(0).getFDest();

                label_awbno = listSubawb.get(0).getAwbno();
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");


                label_guestid = listSubawb.get(0).getToGuestID();

                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                // Sequence number first, then piece count: seqno 2 of 5 pieces gives "2-5".
                label_vpc = String.valueOf(listSubawb.get(selectedindex).getSeqno()) + "-" + StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");

                label_dang = "";
                if (listSubawb.get(0).getToGuestNameShort() != null && listSubawb.get(0).getToGuestNameShort().toString().equals("") == false)
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                else if (listSubawb.get(0).getToGuestName() != null && listSubawb.get(0).getToGuestName().toString().equals("") == false)
                    label_dang = listSubawb.get(0).getToGuestName();
                // Pcstype 0 shows the count text, e.g. "件数: 2-5"; any other value shows the piece
                // position with the receiver's short name, or the full name when the short one is
                // empty.
                if (listSubawb.get(selectedindex).getPcstype() == 0)
                    label_serialnumberAndCojc = "件数: " + label_vpc;
                else
                    label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(selectedindex).getSeqno()) + " 件 " + "(" + label_dang + ")";

                // The mobile number is preferred, and the landline is used when it is empty.
                if (listSubawb.get(0).getToMobile() != null && listSubawb.get(0).getToMobile().toString().equals("") == false)
                    label_tel = listSubawb.get(0).getToMobile();
                else if (listSubawb.get(0).getTotel() != null && listSubawb.get(0).getTotel().toString().equals("") == false)
                    label_tel = listSubawb.get(0).getTotel();


                label_address = listSubawb.get(0).getToaddress();
                LabelCommand tsc = new LabelCommand();

                genMainLabel1(tsc);

                // Each label is its own LabelCommand, handed to the service separately.
                printService.printTSC(tsc);
            }
            return;
        }

        // Checked only after range mode has returned, so range printing does not depend on
        // barcodetype.
        if (barcodetype == 0)
            return;
        // The summary label uses the waybill number as its barcode, the "(总)" marker, an empty
        // per-piece text and the total count, e.g. "件数：5" for 5 pieces.
        if (PrintSummary == 1 || chk_printone.isChecked()) {
            isprintone = true;
            //打汇总标签
            label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "");
            label_vpc = "";
            label_pass = listSubawb.get(0).getTransport();
            label_barcode = listSubawb.get(0).getAwbno();
            label_costtype = listSubawb.get(0).getTypes();
            label_zfdest = listSubawb.get(0).getArrive();

            label_fdest = listSubawb.get(0).getFDest();

            label_awbno = listSubawb.get(0).getAwbno();
            label_toname = listSubawb.get(0).getToname();
            label_province = listSubawb.get(0).getProvinces();
            label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");

            label_huizong = "(总)";
            label_guestid = listSubawb.get(0).getToGuestID();

            label_dang = "";
            if (listSubawb.get(0).getToGuestNameShort() != null && listSubawb.get(0).getToGuestNameShort().toString().equals("") == false)
                label_dang = listSubawb.get(0).getToGuestNameShort();
            else if (listSubawb.get(0).getToGuestName() != null && listSubawb.get(0).getToGuestName().toString().equals("") == false)
                label_dang = listSubawb.get(0).getToGuestName();
            label_serialnumberAndCojc = "件数：" + label_pc;

            if (listSubawb.get(0).getToMobile() != null && listSubawb.get(0).getToMobile().toString().equals("") == false)
                label_tel = listSubawb.get(0).getToMobile();
            else if (listSubawb.get(0).getTotel() != null && listSubawb.get(0).getTotel().toString().equals("") == false)
                label_tel = listSubawb.get(0).getTotel();


            label_address = listSubawb.get(0).getToaddress();
            LabelCommand tsc = new LabelCommand();

            genMainLabel1(tsc);

            printService.printTSC(tsc);
        }
        // Runs after any summary label and overwrites label_huizong for each record: "(主)" when
        // the record's barcode equals the waybill number, empty otherwise.
        if (chk_printone.isChecked() == false)
            for (int index = 0; index < listSubawb.size(); index++) {
                if (listSubawb.get(index).getAwbno().equals(listSubawb.get(index).getBarcode()))
                    label_huizong = "(主)";
                else
                    label_huizong = "";
                LabelCommand tsc = new LabelCommand();

                label_pass = listSubawb.get(0).getTransport();
                label_barcode = listSubawb.get(index).getBarcode();
                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest = listSubawb.get(0).getArrive();

                label_fdest = listSubawb.get(0).getFDest();

                label_awbno = listSubawb.get(0).getAwbno();
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");


                label_guestid = listSubawb.get(0).getToGuestID();

                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                // Here the count comes first: 5 pieces and seqno 2 give "5-2".
                label_vpc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0") + "-" + String.valueOf(listSubawb.get(index).getSeqno());

                label_dang = "";
                if (listSubawb.get(0).getToGuestNameShort() != null && listSubawb.get(0).getToGuestNameShort().toString().equals("") == false)
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                else if (listSubawb.get(0).getToGuestName() != null && listSubawb.get(0).getToGuestName().toString().equals("") == false)
                    label_dang = listSubawb.get(0).getToGuestName();
                if (listSubawb.get(index).getPcstype() == 0)
                    label_serialnumberAndCojc = "件数: " + label_vpc;
                else
                    label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(index).getSeqno()) + " 件 " + "(" + label_dang + ")";

                if (listSubawb.get(0).getToMobile() != null && listSubawb.get(0).getToMobile().toString().equals("") == false)
                    label_tel = listSubawb.get(0).getToMobile();
                else if (listSubawb.get(0).getTotel() != null && listSubawb.get(0).getTotel().toString().equals("") == false)
                    label_tel = listSubawb.get(0).getTotel();


                label_address = listSubawb.get(0).getToaddress();


                genMainLabel1(tsc);

                printService.printTSC(tsc);
            }

    }

    /**
     * Builds an alternative 75 by 50 layout: barcode digits printed under the bars, transport and
     * cost type at the right, destination in the middle, and waybill, label_seq and receiver at
     * the bottom.
     */
    public void genMainLabel(LabelCommand tsc) {


        String DeliveryRoute = "";


        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        // 设置标签间隙，根据实际尺寸设置，如果为无间隙纸则设置为0 (此处设置间隙为2mm)
        tsc.addGap(2);


        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 清除打印缓冲区
        tsc.addCls();

        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80,
                LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);

        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_pass);
        tsc.addBar(360, 90, 240, 3);
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_costtype);

        tsc.addBar(20, 160, 540, 3);
        // Only the final destination is shown, at triple size, when the transfer destination is
        // blank or equals it, ignoring case and surrounding spaces; otherwise both appear at
        // double size, e.g. "B(A)" for final B via A.
        if (label_zfdest.trim().equals("") || label_zfdest.trim().equalsIgnoreCase(label_fdest.trim())) {
            tsc.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim() + DeliveryRoute);
        } else
            tsc.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_fdest.trim() + "(" + label_zfdest.trim() + ")" + DeliveryRoute);

        tsc.addBar(20, 270, 540, 3);
        tsc.addText(40, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号：" + label_awbno);
        tsc.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_seq);
        tsc.addText(40, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + label_toname);

        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Builds the label that every print path here sends, using only the label_* fields. It places
     * the barcode with its title, the guest id, transport and cost type with the waybill date at
     * the right, the marker and destination in the middle, and waybill, piece text, receiver with
     * phone, and address at the bottom.
     */
    public void genMainLabel1(LabelCommand tsc) {

        String BarcodeTitle = "条码号";
        // isprintone is false for range and per-piece labels, so they always keep the default
        // title.
        if (isprintone && label_awbno == label_barcode)
            BarcodeTitle = "运单标签";

        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        // 设置标签间隙，根据实际尺寸设置，如果为无间隙纸则设置为0 (此处设置间隙为2mm)
        tsc.addGap(2);


        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 清除打印缓冲区
        tsc.addCls();

        // Human-readable digits are disabled, so the barcode value is printed as text on the next
        // line instead.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80,
                LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);

        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, BarcodeTitle + ":" + label_barcode);
        tsc.addText(360, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_guestid + label_Bu);

        tsc.addBar(360, 90, 220, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_pass + "/" + label_costtype);
        tsc.addText(380, 133, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_AwbnoDate);

        tsc.addBar(20, 160, 540, 3);
        tsc.addText(30, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, label_huizong);


        // With no transfer destination, the final one is printed at triple size, e.g. "X(Y)" for
        // destination X in province Y; otherwise the transfer destination is printed at double
        // size with the province.
        if (label_zfdest.trim().equals("")) {
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim() + "(" + label_province + ")");
        } else
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_zfdest.trim() + "(" + label_province + ")");

        tsc.addBar(20, 260, 540, 3);

        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号：" + label_awbno + "   " + label_serialnumberAndCojc);
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + label_toname + "(" + label_tel + ")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + label_address);

        // One set of one copy per command, so each record yields exactly one label.
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }


    /**
     * Copied from record 0 at the start of every sendLabelWithResponse call.
     */
    int PrintSummary = 0;
    int barcodetype = 0;
    String cojc = "";
    String tel = "";
    String address = "";

    /**
     * Awbno holds the intent extra for the whole life of the activity; both loadAwbno and saveData
     * use it.
     */
    String Awbno = "", currentBarcode = "", pass = "", costtype = "";
    int pcsType = 1;

}
