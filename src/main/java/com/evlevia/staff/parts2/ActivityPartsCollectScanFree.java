/*
 * Loads one waybill's barcodes from the server, lets the user mark the waybill as collected, and
 * prints a TSC label for each piece through a bound PrintService. Network callbacks, print-service
 * callbacks and button taps mostly set errMsg or fields and post numbered messages to myHandler,
 * which then shows dialogs, toasts and sounds and changes button states on the main thread.
 * listSubawb holds the loaded barcodes; waybill-wide values are read from element 0 and per-piece
 * values from each element. sendLabelWithResponse fills the shared label_* fields and then calls
 * genMainLabel1, which reads them back, so a field not reassigned before a label keeps its earlier
 * value. The print service is bound in onResume only when a printer MAC address is stored, and
 * unbound in onPause.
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
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.SubawbBarcode;
import com.evlevia.staff.thirdpartlogistic.adapter.CollectDetailAdapter;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.util.StringUtils;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the four buttons registered in initView share one onClick,
 * which dispatches on the view id.
 */
public class ActivityPartsCollectScanFree extends AppCompatActivity implements View.OnClickListener {

    Button btn_reset;
    /**
     * btn_save and btn_print are enabled or disabled by showAwbno according to the waybill status,
     * and both are enabled by message 13 when a save request ends.
     */
    Button btn_save;
    Button btn_print;

    TextView field_awbnoclient;
    TextView field_status;
    TextView field_inputpcs;
    TextView field_currentpcs;
    /**
     * Holds a 1-based inclusive range written as start-end, e.g. 1-5. showAwbno and the radio
     * group fill it with 1 to the barcode count, and sendLabelWithResponse parses it only in range
     * mode.
     */
    EditText field_range;
    /**
     * Visible only while chk_autoprint is checked, as set by that box's listener.
     */
    LinearLayout layout_print_range;
    /**
     * When checked, sendLabelWithResponse prints the summary label and skips the per-piece labels;
     * the listener only shows a warning.
     */
    CheckBox chk_printone;
    /**
     * Checked means a successful save posts message 5, which prints at once; unchecked posts
     * message 4, which only plays the success sound.
     */
    CheckBox chk_autoprint;
    /**
     * Only the rdo_print_range choice changes printing; any other checked id prints by the
     * barcodetype and PrintSummary rules.
     */
    RadioGroup group_range_type;
    TextView field_addressid;
    TextView field_toname;

    private static final String TAG = "TPCollectDetailScan";
    private String selected_BusinessID_key = "thirdpart_selected_BusinessID_key";
    private String selected_BusinessID = "";

    private PullToRefreshListView mPullRefreshListView;
    private CollectDetailAdapter orderAdapter;

    JsonUtil jsonUtil;
    public String errMsg;
    /**
     * True while saveData's request is in flight; btn_save ignores taps while it is set, and each
     * saveData callback clears it.
     */
    boolean uploading = false;

    /**
     * Barcodes of the loaded waybill, one element per piece. loadAwbno clears and refills this
     * list instead of replacing the reference, and showAwbno then notifies the adapter that was
     * given this list.
     */
    private List<SubawbBarcode> listSubawb = new ArrayList<>();

    TextView field_awbno;
    TextView field_fdest;
    TextView field_zfdest;
    TextView field_pcs;
    TextView field_Volume;
    TextView field_weight;

    Button btn_connect;

    /**
     * Waybill number from the launching intent's Awbno extra; loadAwbno sends it as the Barcode
     * query value and saveData as the Awbno query value.
     */
    String Awbno = "";
    String currentBarcode = "";

    String pass = "";
    String costtype = "";

    int pcsType = 1;

    /**
     * Both this and barcodetype are copied from element 0 at the start of each
     * sendLabelWithResponse call.
     */
    int PrintSummary = 0; //标签打印方式，1 时先打印一张汇总标签（运单号条码）
    int barcodetype = 0; //条码格式，为 0 时只按范围打印

    String cojc = "";
    String tel = "";
    String address = "";

    /**
     * Label texts shared by sendLabelWithResponse, which assigns them before each label, and the
     * label builders, which draw them; a field left unassigned for a label keeps the value from
     * the previous one.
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
     * Reset to false at the start of each sendLabelWithResponse call and set true by its summary
     * branch; genMainLabel1 reads it when choosing the barcode caption.
     */
    boolean isprintone=false;

    /**
     * Slot index passed to SPUtil.readMacFromDB; onResume, btn_connect and btn_print all check the
     * same slot.
     */
    public int printer_lbl = 0;//标签打印机

    /**
     * Each voiceId field holds the sample id that load returned in initSoundPool; play takes that
     * id together with volumes, priority, loop count and rate.
     */
    SoundPool soundPool;
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdDanhaobutong=0;
    int voiceIdMeiyouziliao=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_collect_scan_free);

        jsonUtil = new JsonUtil();

        // The pool is built first so message 4 or 5 can play a sample once the handler starts
        // running.
        initSoundPool();
        // initView must run before message 2 is handled, because showAwbno writes into the views
        // it looks up.
        initView();
        // getStringExtra returns null when the launching intent has no Awbno extra.
        Awbno = getIntent().getStringExtra("Awbno");
        // Posting message 2 rather than calling loadAwbno defers the request until onCreate has
        // returned and the main looper handles the queue.
        myHandler.sendEmptyMessage(2);//加载数据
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
        // Samples load asynchronously and the listener below is empty, so nothing waits for
        // loading; a play call made before its sample is ready produces no sound.
        soundPool = builder.build();

        // The returned ids are played later from myHandler and from saveData's repeat-scan branch.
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
     * Null until onServiceConnected runs; message 5 and btn_connect check for null before using
     * it.
     */
    private PrintService printService = null;
    /**
     * Turns service events into message 100 with a status value in arg1, so btn_connect's text is
     * changed only inside myHandler.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            printService = ((PrintService.MyBinder)service).getService();
            // Status changes reported by the service are forwarded as message 100 instead of
            // touching views here.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            //连接
            printService.reconnect(0);

            //获取连接状态
            if (printService.queryStatus(0)){
                // A true queryStatus(0) after the reconnect is sent as 1152, which myHandler shows
                // as 断开; a false result is sent as 144, shown as 连接.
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
            // Losing the service is reported with the same 144 value as a failed status query, so
            // the button offers to connect again.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    /**
     * 自动绑定后台打印服务
     */
    private void autoBindPrintService() {
        //绑定Service
        Intent serviceIntent = new Intent(this, PrintService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; onResume calls this on every
        // return to the screen, paired with the unbind in onPause.
        bindService(serviceIntent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //解绑后台打印
        try {
            // unbindService throws IllegalArgumentException when conn is not bound, as happens
            // when onResume found no MAC address; the empty catch absorbs it.
            unbindService(conn);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MAC address is read on every resume, so a printer configured on another screen takes
        // effect when the user comes back.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        if(macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        }
        else {
            autoBindPrintService();
        }
    }

    /**
     * Built during construction on the main thread, so handleMessage runs there. The cases from
     * 990 to 999 read errMsg when the message is handled, not when posted, so it must be set
     * before posting and a later assignment can replace it first.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    //处理保存成功
                    new android.app.AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();

                    break;
                }
                // saveData also posts this after a successful save, so the status text and buttons
                // reflect the server's new state.
                case 2: {
                    //加载数据
                    loadAwbno(Awbno);
                    break;
                }
                case 3: {
                    //写入表格数据
                    showAwbno();
                    break;
                }
                case 4: {
                    //保存成功,播放成功提示音
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    break;
                }
                case 5: {
                    //保存成功,自动打印箱标签
                    if (printService != null) {
                        sendLabelWithResponse();
                    } else {
                        messageBox("打印机未连接！！！");
                    }
                    // The success sound plays whether or not the service was bound.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    break;
                }
                case 12: {
                    //处理正在上传错误
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);

                    break;
                }
                // Posted by saveData's error and cancel callbacks and by its onFinished, so both
                // buttons are enabled after each save ends regardless of the status that showAwbno
                // applied.
                case 13: {
                    //处理停止上传错误
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);

                    break;
                }
                case 100:{
                    //打印机连接状态
                    switch (msg.arg1) {
                        // Only this value writes 断开, which btn_print treats as connected; 144 and
                        // 576 both write 连接, 288 writes 连接中, and any other arg1 leaves the text
                        // unchanged.
                        case 1152:{
                            btn_connect.setText("断开");
                            break;
                        }
                        case 144: {
                            btn_connect.setText("连接");
                            break;
                        }
                        case 576: {
                            btn_connect.setText("连接");
                            break;
                        }
                        case 288: {
                            btn_connect.setText("连接中");
                            break;
                        }
                    }
                    break;
                }
                case 990: {
                    //服务器错误1
                    new android.app.AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                }
                case 991: {
                    //服务器错误3
                    new android.app.AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    //继续显示 992 对话框
                }
                // Reached directly for 992 and also from case 991, which has no break; a cancelled
                // request therefore shows two dialogs with the same errMsg.
                case 992: {
                    //服务器错误3
                    new android.app.AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 993: {
                    //获取数据失败
                    new android.app.AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 994: {
                    //获取数据失败
                    new android.app.AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                // Posted when the server's errCode is -502 or 99999; confirming hands control to
                // PopupUtil.jumpLoginActivity.
                case 995: {
                    //登陆超时
                    new android.app.AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //跳到登录界面
                                    PopupUtil.jumpLoginActivity(ActivityPartsCollectScanFree.this);
                                }
                            }).create().show();
                    break;
                }
                case 997: {
                    //友好提示，短时间
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 998: {
                    //友好提示，长时间
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                }
                // sendLabelWithResponse posts this for range errors; errMsg serves as both title
                // and message.
                case 999: {
                    //对话框提示
                    new android.app.AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };

    /**
     * Finds the views and wires their listeners; onCreate calls it before posting message 2 so
     * every field exists when showAwbno runs.
     */
    public void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        // The title carries the user's department area read from SPUtil.
        title.setText("仓库揽收（" + SPUtil.getUserDeptArea(this) + ")");

        field_awbnoclient = (TextView) findViewById(R.id.field_awbnoclient);
        field_status = (TextView) findViewById(R.id.field_status);
        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        chk_printone=(CheckBox)findViewById(R.id.chk_printone);
        // Checking the box only shows a warning dialog; its effect is read at print time in
        // sendLabelWithResponse.
        chk_printone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    new android.app.AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("只打汇总标签")
                        .setMessage("你正选择只打印汇总标签（即运单标签）！")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                }
            }
        });
        chk_autoprint=(CheckBox)findViewById(R.id.chk_autoprint);
        // layout_print_range is looked up after this listener is set; that works because the
        // listener only runs on a later change of the box.
        chk_autoprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked == true) {
                    layout_print_range.setVisibility(View.VISIBLE);
                }
                else {
                    layout_print_range.setVisibility(View.GONE);
                }
            }
        });
        layout_print_range = (LinearLayout) findViewById(R.id.layout_print_range);
        field_range = (EditText) findViewById(R.id.field_range);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        field_addressid = (TextView) findViewById(R.id.field_addressid);
        field_addressid.setText("");
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_toname.setText("");

        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_awbno.setText("");
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");
        field_pcs = (TextView) findViewById(R.id.field_pcs);
        // Starts at 1, the same value clearData restores.
        field_pcs.setText("1");
        field_Volume = (TextView) findViewById(R.id.field_Volume);
        field_Volume.setText("");
        field_weight = (TextView) findViewById(R.id.field_weight);
        field_weight.setText("");

        btn_connect=(Button)findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        group_range_type = (RadioGroup) findViewById(R.id.group_range_type);
        // Either choice writes 1 to the current barcode count, e.g. 1-6 for six barcodes, so
        // switching to range mode starts with every piece selected.
        group_range_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdo_printall) {
                    field_range.setText("1-" + String.valueOf(listSubawb.size()));
                }
                else {
                    field_range.setText("1-" + String.valueOf(listSubawb.size()));
                }
            }
        });
        field_zfdest = (TextView) findViewById(R.id.field_zfdest);
        initViewSpinner();

        initListview();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled, so the widget works as a plain list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        //listview_addContextMenu
        registerForContextMenu(actualListView);

        // Rows use parts_item_collect_scan_free and show listSubawb, refreshed by showAwbno's
        // notifyDataSetChanged.
        orderAdapter = new CollectDetailAdapter(this, R.layout.parts_item_collect_scan_free, listSubawb);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void initViewSpinner() {
    }

    /**
     * Restores the form to the values initView sets, clears the tel, address and cojc fields, and
     * sets field_awbnoclient to I.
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
     * Fetches a waybill's barcodes with a GET to subawb/getBarcodes, sending the user token and
     * app version as headers. Success replaces listSubawb and posts message 3; a business error
     * posts 995 for errCode -502 or 99999 and 994 otherwise; an exception while reading the body
     * posts 993, a transport error 992 and a cancel 991. A null or empty body posts nothing, so
     * the screen keeps its earlier content.
     */
    public void loadAwbno(final String awbno) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/getBarcodes");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", awbno);

        pdest.setMultipart(false);
        // setConnectTimeout takes milliseconds, so 60000 waits up to one minute to connect.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    //网络请求成功，判断返回结果
                    if ((result != null) && (!result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnString(result, "data");
                            List<SubawbBarcode> tmplist = JSON.parseArray(data, SubawbBarcode.class);

                            listSubawb.clear();
                            // A null parse result is treated as a waybill with no barcodes.
                            if (tmplist != null) listSubawb.addAll(tmplist);

                            // showAwbno runs later from the handler, outside this try, and reads
                            // element 0 only when data contains at least one element.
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
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The 992 dialog shows this text, the loadBusiness prefix followed by the
                // exception's message.
                errMsg = "loadBusiness:" + ex.getMessage();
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

    public boolean validateData() {
        return true;
    }

    /**
     * Copies waybill-wide values from element 0 into the form and sets the buttons by status. With
     * no barcodes it only refreshes the list, leaving the form, buttons and range text as they
     * were.
     */
    public void showAwbno() {

        if (listSubawb.isEmpty()) {
            orderAdapter.notifyDataSetChanged();
            return;
        }
        field_awbno.setText(listSubawb.get(0).getAwbno());
        // Default for statuses 2 to 4: save disabled, print enabled. Status 0 (未揽收) reverses them,
        // status 1 (已揽收) keeps the default, and a status outside 0 to 4 keeps the default buttons
        // but leaves field_status unchanged.
        btn_save.setEnabled(false);
        btn_print.setEnabled(true);
        switch(listSubawb.get(0).getStatus()) {
            case 0:
                btn_save.setEnabled(true);
                field_status.setText("未揽收");
                btn_print.setEnabled(false);
                btn_save.setEnabled(true);
                break;
            case 1:
                field_status.setText("已揽收");
                btn_save.setEnabled(false);
                break;
            case 2:
                field_status.setText("运输中");
                break;
            case 3:
                field_status.setText("已签收");
                break;
            case 4:
                field_status.setText("部分签收");
                break;
        }
        // Covers every barcode, e.g. 1-4 when four were loaded.
        field_range.setText("1-" + String.valueOf(listSubawb.size()));
        field_addressid.setText(listSubawb.get(0).getToGuestID());
        field_toname.setText(listSubawb.get(0).getToname());
        field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());
        field_pcs.setText(StringUtils.toIntStr(listSubawb.get(0).getPcs(), "1"));
        field_fdest.setText(listSubawb.get(0).getFDest());
        field_Volume.setText(listSubawb.get(0).getVolume());
        field_zfdest.setText(listSubawb.get(0).getArrive());
        field_weight.setText(listSubawb.get(0).getWeight());
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the waybill as collected with a GET to thirdpart/Collect carrying Awbno and an empty
     * Barcode, adding a client_os header. uploading stays true until a callback clears it, which
     * keeps btn_save from starting a second request meanwhile.
     */
    public void saveData() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "thirdpart/Collect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        pdest.addQueryStringParameter("Awbno", Awbno);

        pdest.addQueryStringParameter("Barcode", "");

        pdest.setAsJsonContent(false);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    //网络请求成功，判断返回结果
                    if ((result != null) && (!result.equals(""))) {
                        Log.i(TAG, "result=" + result);
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            jsonUtil.jsonReturnData(result);

                            // Message 2 reloads the waybill, so the view shows its new status.
                            myHandler.sendEmptyMessage(2);

                            //如果已经勾选了自动打印标签，则自动打印标签
                            //如果未勾选自动打印标签，则只播放成功提示音
                            if (!chk_autoprint.isChecked()) {
                                // Without auto print the save only plays the success sound; the
                                // reload posted just before still refreshes the form.
                                myHandler.sendEmptyMessage(4);
                            }
                            else
                            {
                                // Messages are handled in posting order, so message 2 has started
                                // the reload before message 5 prints; printing uses listSubawb as
                                // it stands then, because the reload replaces the list only when
                                // its own response is handled.
                                myHandler.sendEmptyMessage(5);
                            }
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // -502 or 99999 means the login expired, as in loadAwbno; 30002 is a
                            // repeat scan and plays its own sound; any other code shows the 990
                            // dialog.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {
                                //处理重复扫描
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(6);
                            } else {
                                myHandler.sendEmptyMessage(990);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while reading a body that was received shows the 993 dialog
                    // with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading = false;
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                myHandler.sendEmptyMessage(13);//处理停止上传错误
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);//处理停止上传错误
            }

            @Override
            public void onFinished() {
                // onFinished runs after the request ends, so message 13 follows every save; error
                // and cancel also post 13 themselves, so it can be handled twice.
                uploading = false;
                myHandler.sendEmptyMessage(13);//处理停止上传错误
            }
        });
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                // An empty stored MAC address means no printer slot is configured, and the tap
                // only shows a toast.
                if(macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }

                if (printService != null) {
                    // Does nothing while the service is unbound; the button text changes only when
                    // message 100 arrives.
                    printService.reconnect();
                }
                break;
            case R.id.btn_print:
                String macAddress4Print = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if(macAddress4Print.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }

                //如果连接好打印机，再打印
                if(!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }
                sendLabelWithResponse();
                break;
            case R.id.btn_reset:
                // Stores 0 under changsha_currentpcs and shows 0 in the counter view.
                SPUtil.saveConfig(getApplicationContext(), "changsha_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;

            case R.id.btn_save:
                // uploading is tested first, so validateData runs only when no save is in flight.
                if (!uploading && validateData()) {
                    saveData();
                }
                break;
        }

    }

    /**
     * Precondition: printService is bound; nothing prints while listSubawb is empty. Message 5
     * (auto print after save) calls this without the connection check that btn_print makes.
     */
    public void sendLabelWithResponse() {
        if (listSubawb.isEmpty()) {
            return;
        }

        // Reset before any branch so a summary flag from an earlier call does not carry into this
        // one.
        isprintone=false;
        PrintSummary = listSubawb.get(0).getPrintSummary();
        barcodetype = listSubawb.get(0).getBarcodetype();
        // Range mode ignores barcodetype, PrintSummary and chk_printone, prints one label per
        // selected barcode and returns.
        if(group_range_type.getCheckedRadioButtonId() == R.id.rdo_print_range) {
            //按范围打印
            int iStart = StringUtils.toInt(field_range.getText().toString().split("-", -1)[0], -1);
            // The start must be at least 1; its upper bound is enforced only through the end check
            // below.
            if (iStart < 1) {
                errMsg = "開始序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            int iEnd = 0;
            if (field_range.getText().toString().contains("-")) {
                iEnd = StringUtils.toInt(field_range.getText().toString().split("-", -1)[1], -1);
            } else
            {
                // Text with no dash prints a single label, e.g. 3 gives start and end 3.
                iEnd = iStart;
            }

            // Only the upper bound of the end is checked; an end below the start, e.g. 4-2, makes
            // the loop below print nothing.
            if (iEnd > listSubawb.size()) {
                errMsg = "结束序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            // Converts to 0-based indexes: text 2-4 with five barcodes gives indexes 1 to 3, three
            // labels for list positions 2, 3 and 4.
            iStart = iStart -1;
            iEnd = iEnd - 1;
            for (int selectedindex = iStart; selectedindex <= iEnd; selectedindex++) {

                // Per label only barcode, seqno and pcstype come from the selected element; every
                // other value is waybill data from element 0.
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
                // In range mode label_vpc reads seqno-pcs, e.g. 3-5 for piece 3 of 5, the reverse
                // of the order used by the full-print loop below.
                label_vpc = String.valueOf(listSubawb.get(selectedindex).getSeqno()) + "-" + StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");

                // Prefers the short guest name, then the full name, and stays empty when both are
                // null or empty.
                label_dang = "";
                if (listSubawb.get(0).getToGuestNameShort() != null && !listSubawb.get(0).getToGuestNameShort().toString().equals("")) {
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                } else if (listSubawb.get(0).getToGuestName() != null && !listSubawb.get(0).getToGuestName().toString().equals("")) {
                    label_dang = listSubawb.get(0).getToGuestName();
                }

                // pcstype 0 shows the count text, e.g. 件数: 3-5; any other value shows the piece
                // number followed by the guest name in parentheses.
                if (listSubawb.get(selectedindex).getPcstype() == 0) {
                    label_serialnumberAndCojc = "件数: " + label_vpc;
                } else {
                    label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(selectedindex).getSeqno()) + " 件 (" + label_dang + ")";
                }

                // label_tel is assigned only when a mobile or phone number exists; with neither,
                // it keeps the number from the previous label.
                if (listSubawb.get(0).getToMobile() != null && !listSubawb.get(0).getToMobile().toString().equals("")) {
                    label_tel = listSubawb.get(0).getToMobile();
                } else if (listSubawb.get(0).getTotel() != null && !listSubawb.get(0).getTotel().toString().equals("")) {
                    label_tel = listSubawb.get(0).getTotel();
                }
                label_address = listSubawb.get(0).getToaddress();
                // A new LabelCommand per label, because genMainLabel1 appends a complete command
                // set ending in the print command.
                LabelCommand tsc = new LabelCommand();
                genMainLabel1(tsc);
                printService.printTSC(tsc);
            }
            return;
        }
        // Outside range mode, barcodetype 0 prints nothing at all.
        if(barcodetype !=0) {
            //汇总标签
            if(PrintSummary==1||chk_printone.isChecked()) {
                isprintone=true;
                // An empty fallback here, unlike the 0 used for per-piece labels, so an unreadable
                // count leaves the summary's count text blank.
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
                if (listSubawb.get(0).getToGuestNameShort() != null && !listSubawb.get(0).getToGuestNameShort().toString().equals("")) {
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                } else if (listSubawb.get(0).getToGuestName() != null && !listSubawb.get(0).getToGuestName().toString().equals("")) {
                    label_dang = listSubawb.get(0).getToGuestName();
                }
                label_serialnumberAndCojc = "件数：" + label_pc;

                if (listSubawb.get(0).getToMobile() != null && !listSubawb.get(0).getToMobile().toString().equals("")) {
                    label_tel = listSubawb.get(0).getToMobile();
                } else if (listSubawb.get(0).getTotel() != null && !listSubawb.get(0).getTotel().toString().equals("")) {
                    label_tel = listSubawb.get(0).getTotel();
                }
                label_address = listSubawb.get(0).getToaddress();
                LabelCommand tsc = new LabelCommand();
                genMainLabel1(tsc);
                printService.printTSC(tsc);
            }
            // Per-piece labels follow unless chk_printone is ticked, so with PrintSummary 1 and
            // the box unticked the summary label prints first and then one label per barcode.
            if(!chk_printone.isChecked()) {
                for (int index = 0; index < listSubawb.size(); index++) {
                    // A barcode equal to the waybill number is marked (主); others clear
                    // label_huizong so a (总) or (主) mark does not carry over.
                    if (listSubawb.get(index).getAwbno().equals(listSubawb.get(index).getBarcode())) {
                        label_huizong = "(主)";
                    } else {
                        label_huizong = "";
                    }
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
                    // Here label_vpc is pcs-seqno, e.g. 5-3 for piece 3 of 5.
                    label_vpc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0") + "-" + String.valueOf(listSubawb.get(index).getSeqno());

                    label_dang = "";
                    if (listSubawb.get(0).getToGuestNameShort() != null && !listSubawb.get(0).getToGuestNameShort().toString().equals("")) {
                        label_dang = listSubawb.get(0).getToGuestNameShort();
                    } else if (listSubawb.get(0).getToGuestName() != null && !listSubawb.get(0).getToGuestName().toString().equals("")) {
                        label_dang = listSubawb.get(0).getToGuestName();
                    }

                    if (listSubawb.get(index).getPcstype() == 0) {
                        label_serialnumberAndCojc = "件数: " + label_vpc;
                    } else {
                        label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(index).getSeqno()) + " 件 (" + label_dang + ")";
                    }

                    if (listSubawb.get(0).getToMobile() != null && !listSubawb.get(0).getToMobile().toString().equals("")) {
                        label_tel = listSubawb.get(0).getToMobile();
                    } else if (listSubawb.get(0).getTotel() != null && !listSubawb.get(0).getTotel().toString().equals("")) {
                        label_tel = listSubawb.get(0).getTotel();
                    }
                    label_address = listSubawb.get(0).getToaddress();
                    genMainLabel1(tsc);
                    printService.printTSC(tsc);
                }
            }
        }
    }



    /**
     * Builds a layout with a human-readable CODE128 barcode, transport text at double width, the
     * cost type, the destination in the middle band, and waybill, sequence and receiver lines;
     * DeliveryRoute is empty, so only destination text appears.
     */
    public void genMainLabel(LabelCommand tsc) {
        String DeliveryRoute = "";

        tsc.addSize(75, 50);   //设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);//设置打印方向/镜像打印
        tsc.addReference(0, 0);//设置原点坐标
        tsc.addCls();


        //绘制条码
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_pass
        );
        tsc.addBar(360, 90, 240, 3);

        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_costtype
        );

        tsc.addBar(20, 160, 540, 3);

        //有转仓信息时同时打印目的地和转仓地
        if(!(label_zfdest.trim().equals("") || label_zfdest.trim().equalsIgnoreCase(label_fdest.trim()))){
            // Runs when a transfer destination exists and differs from the destination, comparing
            // trimmed values and ignoring case; both print at double size as fdest(zfdest).
            // Otherwise the destination alone prints at triple size.
            tsc.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                    label_fdest.trim() + "(" + label_zfdest.trim() + ")" + DeliveryRoute
            );
        }
        else {
            tsc.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3,
                    label_fdest.trim() + DeliveryRoute
            );
        }

        tsc.addBar(20, 270, 540, 3);

        tsc.addText(40, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "运单号：" + label_awbno);

        tsc.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_seq);

        tsc.addText(40, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "收货人：" + label_toname);

        // addPrint(1, 1) prints one set of one copy; the sound and cash-drawer commands follow it
        // in the same command list.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);


    }

    /**
     * Builds the label that sendLabelWithResponse sends: a CODE128 barcode without printed digits,
     * a caption with the barcode number, guest id and transport/cost type at the top right, the
     * waybill date, a mark such as (总) or (主), the destination with province, and waybill,
     * receiver and address lines at the bottom.
     */
    public void genMainLabel1(LabelCommand tsc) {
        // The caption defaults to 条码号 and can change to 运单标签 only while isprintone is set.
        String BarcodeTitle = "条码号";
        if(isprintone){
            //汇总标签时两者取自同一运单号
            if(label_awbno == label_barcode){
                BarcodeTitle = "运单标签";
            }
        }
        tsc.addSize(75, 50);   //设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);//设置打印方向/镜像打印
        tsc.addReference(0, 0);//设置原点坐标
        tsc.addCls();


        //绘制条码
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        // The barcode is drawn with readable digits disabled, so this line prints the number under
        // it after its caption.
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                BarcodeTitle+":" + label_barcode);
        tsc.addText(360, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_guestid + label_Bu
        );
        tsc.addBar(360, 90, 220, 3);

        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_pass + "/" + label_costtype
        );
        tsc.addText(380, 133, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_AwbnoDate
        );
        tsc.addBar(20, 160, 540, 3);
        tsc.addText(30, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2,
                label_huizong
        );


        // With no transfer destination the destination prints at triple size; otherwise the
        // transfer destination takes its place at double size; both append the province, e.g.
        // fdest(province).
        if (label_zfdest.trim().equals("")) {
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3,
                    label_fdest.trim() + "(" + label_province + ")"
            );
        } else {
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                    label_zfdest.trim() + "(" + label_province + ")"
            );
        }

        tsc.addBar(20, 260, 540, 3);

        // The count or piece text follows the waybill number on one line, e.g. 件数: 5-3, or the
        // piece number with the guest name.
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "运单号：" + label_awbno + "   " + label_serialnumberAndCojc);
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "收货人：" + label_toname + "(" + label_tel + ")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "地址：" + label_address);
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);


    }

}
