/*
 * Shows one waybill's sub-barcodes fetched from the server, lets the user mark the waybill as
 * collected, and prints TSC labels for it on a bound PrintService. onCreate reads Awbno from the
 * intent and posts message 2. loadAwbno then fills listSubawb, which the list adapter shares, and
 * message 3 makes showAwbno copy row 0 into the header views and set the buttons by status.
 * Network and printer callbacks never change views directly: they set errMsg or a status and post
 * codes to myHandler, which shows the dialogs, toasts and button states. Printing runs through
 * sendLabelWithResponse, which fills the label_* fields one label at a time and has genMainLabel1
 * turn them into a LabelCommand for printTSC.
 */
package com.evlevia.staff.subawb;

import android.annotation.SuppressLint;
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
 * Handles clicks of btn_connect, btn_reset, btn_save and btn_print through onClick. The listeners
 * for the checkboxes, the radio group and the list are anonymous classes set up in initView and
 * initListview.
 */
public class ActivityPartsCollectScanFree extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "TPCollectDetailScan";

    private PullToRefreshListView mPullRefreshListView;
    private CollectDetailAdapter orderAdapter;

    TextView field_pcs,field_addressid,field_toname,field_awbnoclient,field_status,field_zfdest,field_awbno,field_fdest,field_weight,field_Volume;
    LinearLayout layout_print_range;
    TextView field_currentpcs,field_inputpcs;
    EditText field_range;
    CheckBox chk_autoprint, chk_printone;
    RadioGroup group_range_type;
    Button btn_connect,btn_save,btn_reset,btn_print;


    private String selected_BusinessID_key = "thirdpart_selected_BusinessID_key";
    private String selected_BusinessID = "";


    /**
     * Set at the start of saveData and cleared in every callback. onClick skips saveData while it
     * is true, so repeated taps on Save during one request send no second collect request.
     */
    boolean uploading = false;

    /**
     * Holds the rows of the current waybill as returned by subawb/getBarcodes. The same list
     * object is handed to orderAdapter, so it is only cleared and refilled, never replaced, and
     * notifyDataSetChanged must follow each change. Row 0 supplies every waybill-level value
     * (status, consignee, destination, print flags). Each row supplies its own barcode, sequence
     * number and piece type.
     */
    private List<SubawbBarcode> listSubawb = new ArrayList<>();
    JsonUtil jsonUtil;
    SoundPool soundPool;
    String Awbno = "";
    String currentBarcode = "";
    String pass = "";
    String costtype = "";
    int pcsType = 1;
    /**
     * Both are copied from row 0 at the start of sendLabelWithResponse. A barcodetype of 0 means
     * only range printing produces labels. A PrintSummary of 1 adds a summary label before the
     * piece labels.
     */
    int PrintSummary = 0;
    int barcodetype=0;
    String cojc = "";
    String tel = "";
    String address = "";

    /**
     * The label_* fields are scratch state: sendLabelWithResponse assigns them before each label
     * and the generator reads them, so they must be set before it runs. Values carry over between
     * labels and prints. label_tel changes only when row 0 has a mobile or phone number, and
     * label_huizong is not assigned in range mode. label_seq and label_Bu are never assigned here
     * and stay empty.
     */
    String label_pass = "";
    String label_seq ="";
    String label_barcode = "";
    String label_costtype = "";
    String label_zfdest = "";
    String label_fdest = "";
    String label_awbno = "";
    String label_toname = "";

    String label_province = "";
    String label_AwbnoDate = "";
    String label_huizong = "";

    String label_guestid="";
    String label_dang="";
    String label_serialnumberAndCojc="";
    String label_tel="";
    String label_address="";
    String label_Bu="";
    String label_pc="";
    String label_vpc="";

    /**
     * Reset to false on each print and set true only in the summary branch; genMainLabel1 reads it
     * to choose the barcode caption. It stays true while the piece labels that follow a summary
     * label are generated.
     */
    boolean isprintone= false;


    /**
     * 标签打印机
     */
    public int printer_lbl = 0;


    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until then. Only
     * voiceIdChenggong and voiceIdChongfusaomiao are played in this class.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdDanhaobutong=0;
    int voiceIdMeiyouziliao=0;


    /**
     * Text shown by the handler's toast and dialog cases from 990 to 999, except 995, which has
     * fixed text. Callers assign it right before posting the message code.
     */
    public String errMsg;  //服务器返回的错误信息


    /**
     * Null until onServiceConnected runs. Case 5 and btn_connect check it, while btn_print relies
     * on btn_connect showing the connected label instead.
     */
    private PrintService printService = null;


    /**
     * Receives the bound PrintService. Printer status is never applied to views here: it is
     * wrapped in message 100 so the button label changes on the handler's thread.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();

            // 注册回调接口来接收打印机的状态信息
            printService.setCallback(new PrintService.Callback() {

                @Override
                public void onStatusChange(int status) {

                    // Called by the service whenever the printer status changes. arg1 carries the
                    // raw status, which case 100 maps to the btn_connect label.
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }

            });
            // Seeds the button label right after binding, before any status callback arrives. A
            // true result is reported as 1152 and false as 144, the codes case 100 labels as
            // connected and not connected.
            boolean result = printService.queryStatus(0);
            if (result) {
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
            // Shows the not-connected label when the service goes away; printService itself keeps
            // its last value.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }

    };



    /**
     * Central dispatcher for the screen: callbacks post a code, and this runs the matching UI work
     * on the looper of the thread that created the activity. Codes 1 to 13 drive loading, saving,
     * printing and button state. Code 100 carries printer status in arg1, and codes 990 to 999
     * report errors using errMsg.
     */
    final public Handler myHandler = new Handler() {
        @SuppressLint("ShowToast")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Shows a success dialog whose OK button also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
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

                // Always reloads the waybill number the activity was started with. saveData posts
                // this code again so the status is refreshed after a collect.
                case 2:   //获取运单条码信息
                    loadAwbno(Awbno);
                    break;

                // Posted by loadAwbno after listSubawb has been refilled, including when the new
                // list is empty.
                case 3:  //读取成功
                    showAwbno();
                    break;

                case 4:  //保存成功，播放成功声音
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;

                // Auto-print path after a successful collect. loadAwbno from the preceding message
                // 2 only starts a request, so this print uses listSubawb as it is when this
                // message runs. Without a bound service only a toast is shown, and the success
                // sound plays either way.
                case 5:  //保存成功，自动打印
                    if (printService != null) {
                        sendLabelWithResponse();
                    } else {
                        messageBox("打印机未连接！！！");
                    }
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);

                    break;

                // Posted after saveData plays the duplicate sound; nothing more is shown.
                case 6:
                    break;

                // Codes 12 and 13 switch Save and Print together. saveData posts 13 when its
                // request ends, and the showAwbno run that follows the reload then sets the
                // buttons by status.
                case 12:     //禁止按钮
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);
                    break;

                case 13:     //启用按钮
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;

                case 100:  //打印机反馈信息
                    int status = msg.arg1;
                    // Status values come from PrintService. 288, 1152 and 144 are labelled
                    // connecting, connected and not connected; 576 shares the not-connected label,
                    // and any other value leaves the text unchanged. btn_print reads this text to
                    // decide whether the printer is connected.
                    switch (status) {
                        case 288:  //连接中
                            btn_connect.setText("连接中");
                            break;

                        case 1152: // 已连接
                            btn_connect.setText("断开");
                            break;

                        case 144:  //未连接
                        case 576:
                            btn_connect.setText("连接");
                            break;

                        default:
                            break;
                    }
                    break;


                // 997 and 998 both toast errMsg and differ only in how long the toast stays.
                case 998:           //收到服务器发来的提示信息
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;

                case 997:           //收到服务器发来的提示信息
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;


                // Generic error dialog in which errMsg serves as both title and message.
                // sendLabelWithResponse uses it to reject a print range.
                case 999:            //自定义消息提示框
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;


                // Posted by saveData when the server refuses the collect with an error code other
                // than the login or duplicate codes.
                case 990:   //连接服务器错误
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // 991 follows a cancelled request and 992 a failed one, from either loadAwbno or
                // saveData. The 992 text starts with a method name prefix.
                case 991:   //连接服务器错误
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 992:   //连接服务器错误
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // 993 reports an exception while handling a reply in either request. 994 reports a
                // load reply whose error code is not a login failure.
                case 993:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 994:
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;


                // Posted when a reply carries error code -502 or 99999. The dialog's button sends
                // the user to the login screen through PopupUtil.
                case 995:   //登陆超时，提示重新登陆
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsCollectScanFree.this);
                                }
                            }).create().show();
                    break;


            }
        }
    };




    /**
     * Order matters here. Views must exist before initView binds them, and the sound pool is built
     * before any reply can play a sound. initView must also create orderAdapter before message 2
     * leads to showAwbno.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.parts_activity_collect_scan_free);
        jsonUtil = new JsonUtil();

        initSoundPool();

        initView();


        // The waybill number comes only from the launching intent. It is used both for loading and
        // for the collect request.
        Awbno = getIntent().getStringExtra("Awbno");
        myHandler.sendEmptyMessage(2);
    }


    /**
     * 初始化语音
     */
    @SuppressWarnings("deprecation")
    public void initSoundPool() {

        // Builds a pool of up to 15 streams on the music stream type and loads ten raw sounds,
        // keeping each returned id in its voiceId field. Loading runs in the background, and the
        // completion listener does nothing, so no code waits for the sounds to be ready.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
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
                }

        );

    }


    /**
     * BIND_AUTO_CREATE starts PrintService if it is not running; conn receives the binder once the
     * bind completes.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }


    /**
     * Unbinds on every pause to pair with the bind made in onResume. unbindService throws
     * IllegalArgumentException when conn is not bound, for example when onResume returned early
     * for lack of a printer address. The empty catch absorbs that exception.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unbindService(conn);
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Binds again on each resume, but only when SPUtil has a printer address stored for
     * printer_lbl. An empty address shows a hint and leaves the service unbound, and printService
     * keeps whatever it held before.
     */
    @Override
    public void onResume() {
        super.onResume();
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }


    /**
     * Binds every view and listener used later. It must run before any handler message arrives,
     * since showAwbno and clearData use these references without null checks.
     */
    public void initView() {

        TextView title = (TextView) findViewById(R.id.title);
        // The title shows the user's department area read from SPUtil.
        title.setText("仓库揽收（" + SPUtil.getUserDeptArea(this) + ")");

        field_awbnoclient = (TextView) findViewById(R.id.field_awbnoclient);
        field_status = (TextView) findViewById(R.id.field_status);

        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);

        chk_printone = (CheckBox) findViewById(R.id.chk_printone);
        // Ticking the box only shows a notice. The summary-only effect happens in
        // sendLabelWithResponse, which reads the box each time it prints.
        chk_printone.setOnCheckedChangeListener(
        new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    new AlertDialog.Builder(ActivityPartsCollectScanFree.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("只打汇总标签")
                            .setMessage("你正选择只打印汇总标签（即运单标签）！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });

        chk_autoprint =  (CheckBox) findViewById(R.id.chk_autoprint);
        // This listener refers to layout_print_range, which is looked up a few lines later. That
        // order works because the listener runs only on later check changes, after initView has
        // finished.
        chk_autoprint.setOnCheckedChangeListener(
                    new CheckBox.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                layout_print_range.setVisibility(LinearLayout.VISIBLE);
                           } else {
                                layout_print_range.setVisibility(LinearLayout.GONE);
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


        // Both branches write the full range, so switching between print-all and range mode resets
        // the text to 1 through the row count. With 5 rows the text becomes 1-5.
        group_range_type = (RadioGroup) findViewById(R.id.group_range_type);
        group_range_type.setOnCheckedChangeListener(
                 new RadioGroup.OnCheckedChangeListener() {
                     @Override
                     public void onCheckedChanged(RadioGroup group, int checkedId) {
                         switch (checkedId) {
                             case R.id.rdo_printall:
                                 field_range.setText("1-" + String.valueOf(listSubawb.size()));
                                 break;
                             default:
                                 field_range.setText("1-" + String.valueOf(listSubawb.size()));
                                 break;
                         }
                     }
                 }
        );


        field_zfdest = (TextView) this.findViewById(R.id.field_zfdest);


       // initViewSpinner has an empty body. initListview creates orderAdapter, which showAwbno
       // needs.
       initViewSpinner();
        initListview();


    }


    private void initListview() {

        // Get the ListView and wire the listener
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled, so the widget works as a plain list and reloading happens
        // only through message 2.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        // The adapter receives listSubawb itself, so loadAwbno's clear and addAll are what it
        // shows after notifyDataSetChanged.
        orderAdapter = new CollectDetailAdapter(this, R.layout.parts_item_collect_scan_free,listSubawb );
        actualListView.setAdapter(orderAdapter);


        // Item clicks are ignored
        mPullRefreshListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                }

        );

    }



    private void initViewSpinner() {

    }


    /**
     * 清空数据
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


    public void loadAwbno(String awbno) {

        // Sends a GET to subawb/getBarcodes with the user token and app version code as headers
        // and the waybill number as Barcode. The connect timeout is 60 seconds.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/getBarcodes");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", awbno);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        try {
                            // An empty reply returns without posting anything, so the screen keeps
                            // its previous content and no error is shown.
                            if (result == null || result.equals("")) {
                                return;
                            }
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnString(result, "data");
                                // Row 0 is later treated as the waybill-level record; an
                                // empty list leaves the header as it is.
                                List<SubawbBarcode> tmplist = JSON.parseArray(data, SubawbBarcode.class);
                                // The list is refilled in place before message 3 is posted, so
                                // showAwbno sees the new rows. A null parse result leaves the list
                                // empty.
                                listSubawb.clear();
                                if (tmplist != null) {
                                    listSubawb.addAll(tmplist);
                                }
                                myHandler.sendEmptyMessage(3);
                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // Error code -502 or 99999 means the login has expired and leads
                                // to dialog 995. Any other code shows dialog 994 with the server's
                                // message.
                                if ("-502".equals(errCode) || "99999".equals(errCode)){
                                     myHandler.sendEmptyMessage(995);
                                }else{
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
                        // The prefix labels this failure as loadBusiness in the dialog text.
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
                }
        );
    }

    /**
     * Always returns true, so only the uploading flag gates saveData.
     */
    public boolean validateData() {
        return true;
    }


    /**
     * With an empty listSubawb only the list is redrawn, since every waybill field is read from
     * row 0. Status 0 enables save and disables print, status 1 disables save and keeps print
     * enabled, and statuses 2 to 4 and unknown values keep the defaults set just above (save off,
     * print on).
     */
    public void showAwbno() {
        if (listSubawb.isEmpty()) {
            orderAdapter.notifyDataSetChanged();
            return;
        }
        field_awbno.setText(listSubawb.get(0).getAwbno());

        // These are the defaults before the status switch. The method comment gives the result for
        // each status.
        btn_save.setEnabled(false);
        btn_print.setEnabled(true);
        switch (listSubawb.get(0).getStatus()) {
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

        // The range text is reset to the full list on each load; with 12 rows it reads 1-12.
        field_range.setText("1-" + String.valueOf(listSubawb.size()));

        field_addressid.setText(listSubawb.get(0).getToGuestID());
        field_toname.setText(listSubawb.get(0).getToname());
        field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());
        // 1 is passed as the fallback text to StringUtils.toIntStr, matching the initial value set
        // in initView.
        field_pcs.setText(StringUtils.toIntStr(listSubawb.get(0).getPcs(), "1"));
        field_fdest.setText(listSubawb.get(0).getFDest());
        field_Volume.setText(listSubawb.get(0).getVolume());

        // The transfer destination from getArrive goes to field_zfdest; the labels use the same
        // value as label_zfdest.
        field_zfdest.setText(listSubawb.get(0).getArrive());
        field_weight.setText(listSubawb.get(0).getWeight());

        orderAdapter.notifyDataSetChanged();

    }


    /**
     * 保存数据
     */
    public void saveData() {
        // Posts the collect request for the whole waybill with an empty Barcode. Success
        // reloads the list and then plays the success sound (4), or prints and plays it when
        // auto-print is ticked (5). Error code 30002 plays the duplicate-scan sound, -502 and
        // 99999 ask for a new login, and other codes show 990.
        uploading = true;

        // The collect request is a GET to thirdpart/Collect with token, app version and client_os
        // headers.
        RequestParams pdest = null;
        String server = SPUtil.getServer(getApplicationContext());
        pdest = new RequestParams(server + "thirdpart/Collect");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        // Awbno is the value from the intent rather than row 0's getAwbno.
        pdest.addQueryStringParameter("Awbno", Awbno);
        pdest.addQueryStringParameter("Barcode", "");


        pdest.setAsJsonContent(false);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);  //连接超时为1分钟


        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared before the empty-reply check, so an empty reply still unlocks Save.
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    Log.i(TAG, "result=" + result);

                    // Message 2 is queued before 4 or 5, so the waybill is reloaded from the
                    // server and the display refreshed with its new status.
                    if (jsonUtil.jsonReturnSuccess(result)) {      //保存成功
                        jsonUtil.jsonReturnData(result);
                        myHandler.sendEmptyMessage(2);

                        //判断是否自动打印
                        if (!chk_autoprint.isChecked()) {
                            myHandler.sendEmptyMessage(4);
                        } else {
                            myHandler.sendEmptyMessage(5);
                        }

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {    //登陆失效，提示重新登陆
                            myHandler.sendEmptyMessage(995);
                        }else if ("30002".equals(errCode)) {  //单号重复，播放提示音
                            // The sound is played straight from the callback; message 6 does
                            // nothing further.
                            soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                            myHandler.sendEmptyMessage(6);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Each failure path clears uploading and posts 13, so both buttons become usable
                // again behind the error dialog.
                uploading = false;
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                // Runs after the request ends, whatever the outcome, and re-enables the buttons.
                // The showAwbno run that follows a successful reload then applies the waybill's
                // status to them.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        String macAddress;
        Intent printerSettingIntent = new Intent();

        switch (v.getId()) {
            // Connect only asks a bound service to reconnect. With no stored address it shows a
            // hint, and with no bound service nothing happens. The outcome arrives later as
            // message 100.
            case R.id.btn_connect:
                macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                if (printService != null)
                    printService.reconnect();
                break;

            case R.id.btn_reset:
                // Reset stores 0 under changsha_currentpcs through SPUtil.saveConfig and shows 0
                // in field_currentpcs.
                SPUtil.saveConfig(getApplicationContext(),"changsha_currentpcs",0,1,true);
                field_currentpcs.setText("0");
                break;

            case R.id.btn_save:
                // Save goes ahead only when no collect request is running.
                if (!uploading && validateData()){
                     saveData();
                }
                break;

            case R.id.btn_print:
                //判断打印机是否连接
                macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                // Connection is judged by the btn_connect label, which case 100 sets to 断开 only
                // for status 1152. Otherwise a reconnect is requested and this tap prints nothing,
                // so the user taps Print again once connected.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null)
                        printService.reconnect();
                    messageBox("打印机未连接！！！");
                    return;
                }
                sendLabelWithResponse();
                break;
            default:
                break;
        }

    }



    /**
     * Builds and sends labels for the loaded waybill, and does nothing while listSubawb is empty.
     * In range mode it prints one piece label per row in the typed range and returns. Otherwise
     * nothing is printed when barcodetype is 0. For any other barcodetype, a summary label comes
     * first when PrintSummary is 1 or summary-only is ticked, then one label per row unless
     * summary-only is ticked. Each label refills the label_* fields, builds a new LabelCommand
     * with genMainLabel1 and passes it to printService.printTSC.
     */
    public void sendLabelWithResponse() {
        if (listSubawb.isEmpty()) {
            return;
        }
        isprintone=false;
        PrintSummary = listSubawb.get(0).getPrintSummary();
        barcodetype = listSubawb.get(0).getBarcodetype();
        if (group_range_type.getCheckedRadioButtonId()==R.id.rdo_print_range){
            // field_range holds a 1-based range such as 2-4. The part before the first dash
            // becomes iStart, with -1 passed as the fallback, so a blank or non-numeric start is
            // rejected with dialog 999.
            int iStart = StringUtils.toInt(field_range.getText().toString().split("-", -1)[0], -1);
            if (iStart < 1) {
                errMsg = "開始序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            int iEnd;
            // Without a dash the range is a single number, so 3 prints only the third row. Only
            // the first two dash-separated parts are read.
            if (field_range.getText().toString().contains("-")) {
                iEnd = StringUtils.toInt(field_range.getText().toString().split("-", -1)[1], -1);
            }else{
                iEnd = iStart;
            }
            // Only the end is checked against the row count. An end below the start, or an
            // unreadable end that falls back to -1, gives a loop that prints nothing.
            if (iEnd > listSubawb.size()) {
                errMsg = "结束序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            // Converts 1-based numbers to list indexes. On a five-row list, 2-4 becomes indexes 1
            // to 3 and prints three labels.
            iStart--;
            iEnd--;

            //补打模式
            for (int selectedindex = iStart; selectedindex <= iEnd; selectedindex++) {
                //补打只打件标
                label_pass = listSubawb.get(0).getTransport();
                // Only the barcode, sequence number and piece type come from the selected row;
                // every other value repeats row 0.
                label_barcode=listSubawb.get(selectedindex).getBarcode();
                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest = listSubawb.get(0).getArrive();
                label_fdest = listSubawb.get(0).getFDest();
                label_awbno = listSubawb.get(0).getAwbno()  ;
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                label_guestid=listSubawb.get(0).getToGuestID();
                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                // Range labels write the sequence number and then the total, so seqno 2 of 5
                // pieces reads 2-5. The full print below writes the total first, giving 5-2.
                label_vpc =  String.valueOf(listSubawb.get(selectedindex).getSeqno()) + "-" + StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                label_dang="";
                // The short consignee name is used first. The full name is used when the short one
                // is null or empty, and the text stays empty when both are.
                if (listSubawb.get(0).getToGuestNameShort() != null && !listSubawb.get(0).getToGuestNameShort().toString().equals("")){
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                }else if (listSubawb.get(0).getToGuestName() != null && !listSubawb.get(0).getToGuestName().toString().equals("")){
                    label_dang = listSubawb.get(0).getToGuestName();
                }
                // Piece type 0 prints the count text. Any other type prints the row's sequence
                // number followed by the consignee name, as in 第 3 件 (…).
                if (listSubawb.get(selectedindex).getPcstype()==0){
                    label_serialnumberAndCojc="件数: " + label_vpc;
                }else {
                    label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(selectedindex).getSeqno()) + " 件 (" +label_dang +")";
                }

                // The mobile number is used before the phone number. When both are empty,
                // label_tel keeps the value from the previous label.
                if (listSubawb.get(0).getToMobile() != null && !listSubawb.get(0).getToMobile().toString().equals("")) {
                    label_tel =listSubawb.get(0).getToMobile();
                }else if (listSubawb.get(0).getTotel() != null && !listSubawb.get(0).getTotel().toString().equals("")) {
                    label_tel =listSubawb.get(0).getTotel();
                }
                label_address=listSubawb.get(0).getToaddress();

                // A new LabelCommand is built for each label, so each printTSC call sends the
                // commands of one label.
                LabelCommand tsc = new LabelCommand();
                genMainLabel1(tsc);
                printService.printTSC(tsc);

            }
            // Range mode ends here, whatever barcodetype is and whether the summary-only box is
            // ticked.
            return;
        }

        // With barcodetype 0 the full print produces no labels.
        if (barcodetype != 0) {
            //汇总式
            if (PrintSummary == 1 || chk_printone.isChecked()) {
                isprintone=true;
                //主件标签

                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "");
                label_vpc =  "";
                label_pass = listSubawb.get(0).getTransport();
                label_barcode=listSubawb.get(0).getAwbno();
                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest = listSubawb.get(0).getArrive();
                label_fdest = listSubawb.get(0).getFDest();
                label_awbno = listSubawb.get(0).getAwbno()   ;
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();

                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                // (总) marks the summary label. It stays in label_huizong for any later range
                // print, which does not assign it.
                label_huizong="(总)";

                label_guestid=listSubawb.get(0).getToGuestID();
                label_dang="";
                if (listSubawb.get(0).getToGuestNameShort() != null && !listSubawb.get(0).getToGuestNameShort().toString().equals("")){
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                }else if (listSubawb.get(0).getToGuestName() != null && !listSubawb.get(0).getToGuestName().toString().equals("")){
                    label_dang = listSubawb.get(0).getToGuestName();
                }
                label_serialnumberAndCojc="件数："+label_pc;
                if (listSubawb.get(0).getToMobile() != null && !listSubawb.get(0).getToMobile().toString().equals("")) {
                    label_tel =listSubawb.get(0).getToMobile();
                }else if (listSubawb.get(0).getTotel() != null && !listSubawb.get(0).getTotel().toString().equals("")) {
                    label_tel =listSubawb.get(0).getTotel();
                }
                label_address=listSubawb.get(0).getToaddress();

                LabelCommand tsc = new LabelCommand();

                genMainLabel1(tsc);
                printService.printTSC(tsc);

            }
            // Summary-only skips the piece labels, so ticking it prints a single label.
            // PrintSummary 1 without the box prints the summary and then every piece.
            if (!chk_printone.isChecked()){
                // Prints one piece label per row, including row 0. The row whose barcode equals
                // the waybill number is marked (主), and the other rows get no marker.
                for (int index=0;index< listSubawb.size();index++) {
                    //件标签
                    if (listSubawb.get(index).getAwbno().equals(listSubawb.get(index).getBarcode())){
                        label_huizong="(主)";
                    }else{
                        label_huizong="";
                    }
                    LabelCommand tsc = new LabelCommand();
                    label_pass = listSubawb.get(0).getTransport();
                    label_barcode=listSubawb.get(index).getBarcode();
                    label_costtype = listSubawb.get(0).getTypes();
                    label_zfdest = listSubawb.get(0).getArrive();
                    label_fdest = listSubawb.get(0).getFDest();
                    label_awbno = listSubawb.get(0).getAwbno()  ;
                    label_toname = listSubawb.get(0).getToname();
                    label_province = listSubawb.get(0).getProvinces();
                    label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                    label_guestid=listSubawb.get(0).getToGuestID();

                    label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                    label_vpc =  StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0") + "-" + String.valueOf(listSubawb.get(index).getSeqno());
                    label_dang="";
                    if (listSubawb.get(0).getToGuestNameShort() != null && !listSubawb.get(0).getToGuestNameShort().toString().equals("")){
                        label_dang = listSubawb.get(0).getToGuestNameShort();
                    }else if (listSubawb.get(0).getToGuestName() != null && !listSubawb.get(0).getToGuestName().toString().equals("")){
                        label_dang = listSubawb.get(0).getToGuestName();
                    }
                    if (listSubawb.get(index).getPcstype()==0){
                        label_serialnumberAndCojc="件数: " + label_vpc;
                    }else {
                        label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(index).getSeqno()) + " 件 (" +label_dang +")";
                    }
                    if (listSubawb.get(0).getToMobile() != null && !listSubawb.get(0).getToMobile().toString().equals("")) {
                        label_tel =listSubawb.get(0).getToMobile();
                    }else if (listSubawb.get(0).getTotel() != null && !listSubawb.get(0).getTotel().toString().equals("")) {
                        label_tel =listSubawb.get(0).getTotel();
                    }
                    label_address=listSubawb.get(0).getToaddress();
                    // genMainLabel1 reads only the shared label_* state, so every field above must
                    // be assigned before this call.
                    genMainLabel1(tsc);

                    printService.printTSC(tsc);

                }
            }
        }

    }

    /**
     * Alternative layout built from the same label_* fields. It draws the barcode with its
     * readable text, label_pass and label_costtype on the right, the destination, the waybill
     * number, label_seq and the consignee. DeliveryRoute is a local empty string, so it adds
     * nothing to the destination text.
     */
    public void genMainLabel(LabelCommand tsc) {
        String DeliveryRoute = "";

        // Preamble shared with genMainLabel1: a 75 by 50 label with gap 2, backward direction and
        // origin 0,0, then a clear of the image buffer before drawing.
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);
        tsc.addCls();
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);

        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_pass);
        tsc.addBar(360, 90, 240, 3);
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_costtype);
        tsc.addBar(20, 160, 540, 3);
        // Prints destination(transfer) at double size when label_zfdest is set and differs from
        // label_fdest, ignoring case. Otherwise the destination alone is printed at triple size;
        // for example, fdest A with zfdest B prints A(B).
        if (!label_zfdest.trim().equals("") && !label_zfdest.trim().equalsIgnoreCase(label_fdest.trim())) {
            tsc.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_fdest.trim()+ "(" + label_zfdest.trim() + ")" + DeliveryRoute);
        } else {
            tsc.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim() + DeliveryRoute);
        }
        tsc.addBar(20, 270, 540, 3);
        tsc.addText(40, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,  "运单号：" + label_awbno );
        tsc.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_seq);
        tsc.addText(40, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" +  label_toname);
        // The closing commands print the label, sound the printer and pulse the drawer output with
        // the values shown.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }


    /**
     * Layout used by sendLabelWithResponse. It draws only from the label_* fields and isprintone,
     * so the caller assigns them first. It only adds commands to tsc and sends nothing itself.
     */
    public void genMainLabel1(LabelCommand tsc) {
        String BarcodeTitle="条码号";
        // The caption is 运单标签 only when isprintone is set and label_awbno and label_barcode are
        // the same reference, since == compares references for strings. Every other label gets
        // 条码号.
        if ( isprintone && label_awbno == label_barcode) {
            BarcodeTitle = "运单标签";
        }

        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);
        tsc.addCls();
        // The barcode's readable line is disabled, so the next text prints the caption and the
        // barcode under it at y 125.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, BarcodeTitle +":" + label_barcode );

        // The top right shows the customer id with label_Bu appended, then a bar, then the
        // transport/type text and the waybill date.
        tsc.addText(360, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_guestid + label_Bu );
        tsc.addBar(360, 90, 220, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_pass + "/" + label_costtype);
        tsc.addText(380, 133, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_AwbnoDate);

        tsc.addBar(20, 160, 540, 3);
        // A marker such as (总) or (主) goes at the left of the destination row.
        tsc.addText(30, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, label_huizong);

        // Without a transfer destination, the final destination is printed at triple size; with
        // one, the transfer destination replaces it at double size. Both add the province in
        // parentheses, so fdest A with province P prints A(P).
        if ( label_zfdest.trim().equals("")){
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim() + "(" + label_province + ")");
        }else{
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_zfdest.trim() + "(" + label_province + ")");
        }
        tsc.addBar(20, 260, 540, 3);

        // The bottom lines hold the waybill number with the count or piece text, the consignee
        // with phone, and the address.
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号：" + label_awbno  + "   " + label_serialnumberAndCojc );

        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,  "收货人：" +  label_toname + "(" + label_tel + ")" );

        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,  "地址：" +  label_address );

        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }



}
