/*
 * Shows the barcodes of one waybill, records its pickup on the server and prints thermal labels
 * through a bound print service. onCreate reads the waybill number from the launching intent and
 * posts message 2, so loadAwbno fetches the barcode list into listSubawb and posts 3, which makes
 * showAwbno fill the form from element 0. Network callbacks mostly report back through myHandler
 * by message code, setting errMsg first when a dialog or toast needs text. Printing copies values
 * from listSubawb into the shared label_* fields and then has genMainLabel1 turn them into one
 * LabelCommand per label. The service is bound in onResume, unbound in onPause, and its connection
 * state arrives as message 100.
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
import com.evlevia.staff.logistic.adapter.TakeDetailAdapter;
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
 * 物流-取件详情
 */
public class ActivityLogisticTakeDetail extends AppCompatActivity implements View.OnClickListener {

    Button btn_reset;
    Button btn_save;
    Button btn_print;
    Button btn_connect;
    /**
     * When checked, sendLabelWithResponse prints only the summary label and skips the per-barcode
     * labels, but only on the non-range path; range printing ignores it.
     */
    CheckBox chk_printone;
    /**
     * Starts from the saved flag_print value. On a successful save it chooses between message 5
     * (print, then sound) and message 4 (sound only). Its listener also shows or hides
     * layout_print_range.
     */
    CheckBox chk_autoprint;
    LinearLayout layout_print_range; //打印范围选择区域
    EditText field_range; //打印范围

    TextView field_awbno;
    TextView field_awbnoclient;
    TextView field_addressid; //收件人编号
    TextView field_toname;    //收件人
    TextView field_pcs;       //件数
    TextView field_fdest;
    TextView field_zfdest;
    TextView field_status; //状态
    TextView field_weight;
    TextView field_Volume;
    TextView field_inputpcs;
    TextView field_currentpcs; //长沙当前号码
    RadioGroup group_range_type; //范围类型：全部、范围

    private String selected_BusinessID_key = "Logistic_selected_BusinessID_key";

    private static final String TAG = "TPCollectDetail";
    private String selected_BusinessID = "";
    /**
     * Read from preferences by readFavorite, defaulting to true, and used only to set the initial
     * state of chk_autoprint.
     */
    private boolean flag_print = true;
    /**
     * Set when saveData starts and cleared in each of its callbacks; onClick checks it so a second
     * tap on save while a request is pending does nothing.
     */
    boolean uploading = false;
    private PullToRefreshListView mPullRefreshListView;
    private TakeDetailAdapter orderAdapter;
    /**
     * Shared by reference with orderAdapter, so loadAwbno refills it in place rather than
     * replacing it. Element 0 supplies every waybill-level value, such as destination, consignee
     * and piece count; the other elements supply only their own barcode, sequence number and piece
     * type.
     */
    private List<SubawbBarcode> listSubawb = new ArrayList<>();
    /**
     * Written by a callback just before it posts an error code, and read only when the handler
     * shows the message, so the latest write wins.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    /**
     * Taken from the launching intent and used both as the lookup key in loadAwbno and as the
     * waybill sent by saveData.
     */
    String Awbno = "";//运单号
    String currentBarcode = "";
    String pass = "";
    String costtype = "";
    /**
     * PrintSummary and barcodetype are copied from element 0 at the start of every print run and
     * steer which labels the non-range path produces.
     */
    int pcsType = 1;
    int PrintSummary = 0;
    int barcodetype = 0;
    String cojc = "";
    String tel = "";
    String address = "";
    /**
     * The label_* fields are scratch state shared between sendLabelWithResponse and the label
     * builders. Each label is built from whatever values they hold at the moment genMainLabel1 is
     * called, so they must be assigned before each build.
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
    String label_serialnumberAndCojc = ""; //件号
    String label_tel = ""; //收件人电话
    String label_address = ""; //收件人地址
    String label_Bu = "";
    String label_pc = "";
    String label_vpc = "";
    /**
     * Reset to false at the start of every print run and set true only while the summary label is
     * being built; genMainLabel1 reads it to choose the barcode caption.
     */
    boolean isprintone = false;


    /**
     * Index passed to SPUtil.readMacFromDB to choose which saved printer address is checked before
     * binding, connecting or printing.
     */
    public int printer_lbl = 0;
    /**
     * Built in initSoundPool; the voiceId fields below hold the sample IDs returned by its load
     * calls and are passed to play.
     */
    SoundPool soundPool;

    int voiceIdChenggong = 0; //成功
    int voiceIdChongfusaomiao = 0;//重复扫描
    int voiceIdmeiyoujilu = 0; //没有记录
    int voiceIdsaomiaoshibai = 0; //扫描失败
    int voiceIdyisaomiao = 0;//已扫描
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    int voiceIdDanhaobutong = 0 ;
    int voiceIdMeiyouziliao = 0;


    //-----------------------------------------------------------------
    private PrintService printService = null;

    /**
     * On connect it caches the service, forwards every status change as message 100, and
     * immediately posts either 1152 or 144 from queryStatus(0). The button text therefore reflects
     * the current state without waiting for the first change.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast succeeds only when the bound service returns a PrintService.MyBinder;
            // autoBindPrintService binds exactly PrintService.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {

                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            if (printService.queryStatus(0)) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Posting 144 sets the button back to "连接", which onClick's print branch reads as not
            // connected.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the activity, the main thread. Network and service callbacks post numbered
     * messages here instead of touching views themselves.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    new AlertDialog.Builder(ActivityLogisticTakeDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    // Reloads using the current Awbno field, so Awbno must be set before message 2
                    // is posted.
                    loadAwbno(Awbno);
                    break;
                case 3:
                    showAwbno();
                    break;
                case 4: //保存成功，不自动打印
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 5: //保存成功，自动打印
                    // The label is sent before the success sound plays, and only when the print
                    // service is already bound.
                    sendLabelWithResponse();
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                // Message 13 is posted by saveData's error, cancel and finish callbacks, so both
                // buttons are enabled again whatever the outcome.
                case 12://disable
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);
                    break;
                case 13://enable
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;
                // arg1 is the printer status. 288 shows "连接中", 1152 shows "断开", 576 and 144 show
                // "连接", and any other value leaves the button unchanged. onClick treats a button
                // text starting with "断开" as the only sign that printing may proceed, so this text
                // also serves as the connection flag.
                case 100:
                    switch (message.arg1) {
                        case 288: {
                            btn_connect.setText("连接中");
                            break;
                        }
                        case 1152: {
                            btn_connect.setText("断开");
                            break;
                        }
                        case 576: {
                            btn_connect.setText("连接");
                            break;
                        }
                        case 144: {
                            btn_connect.setText("连接");
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                case 990: //连接服务器错误
                    new AlertDialog.Builder(ActivityLogisticTakeDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted when a request is cancelled; the same errMsg then appears in both the 991
                // dialog and the 992 dialog that follows.
                case 991://连接服务器错误，之后还会显示992的提示
                    new AlertDialog.Builder(ActivityLogisticTakeDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                case 992://连接服务器错误
                    new AlertDialog.Builder(ActivityLogisticTakeDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993: //获取数据失败
                    new AlertDialog.Builder(ActivityLogisticTakeDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994: //获取数据失败
                    new AlertDialog.Builder(ActivityLogisticTakeDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted when the server answers with error code -502 or 99999; confirming the
                // dialog opens the login screen through PopupUtil.
                case 995: //登录超时
                    new AlertDialog.Builder(ActivityLogisticTakeDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityLogisticTakeDetail.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext()
                            , errMsg
                            , Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext()
                            , errMsg
                            , Toast.LENGTH_LONG).show();
                    break;
                // Uses errMsg as both title and message. It is posted for a duplicate pickup (code
                // 30002) and for an invalid start number in range printing.
                case 999: //警告
                    new AlertDialog.Builder(ActivityLogisticTakeDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * The order of calls matters. Sounds must be loaded before anything plays them, and
     * readFavorite must run before initView because initView copies flag_print into chk_autoprint.
     * Awbno is read before message 2 is posted because the handler passes that field to loadAwbno,
     * and posting delays the load until after onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistic_activity_take_detail);


        jsonUtil = new JsonUtil();

        initSoundPool();
        readFavorite();
        initView();

        // getStringExtra returns null when the launching intent has no "Awbno" extra.
        Awbno = this.getIntent().getStringExtra("Awbno");
        myHandler.sendEmptyMessage(2);
    }

    // 从配置文件读取数据
    public void readFavorite() {
        flag_print = SPUtil.readBoolean(getApplicationContext()
                , "flag_print"
                , true);

    }

    /**
     * Builds a pool allowing up to 15 simultaneous streams on the legacy music stream and loads
     * each prompt sound at priority 1. SoundPool loads asynchronously, so a sample played before
     * its load completes produces no sound; the completion listener does nothing.
     */
    public void initSoundPool() {
        // 声音池的构建器对象
        SoundPool.Builder builder = new SoundPool.Builder();
        // 设置音频流的最大数量
        builder.setMaxStreams(15);

        // 参数设置
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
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

        voiceIdDanhaobutong= soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao= soundPool.load(this, R.raw.meiyouziliao, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }

        });
    }

    /**
     * BIND_AUTO_CREATE starts PrintService if it is not running, and conn then receives
     * onServiceConnected with its binder.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Binding in onResume is paired with unbinding here. unbindService throws
     * IllegalArgumentException when conn is not bound, for example when onResume returned early
     * because no printer address was saved, so the exception is swallowed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unbindService(conn);
        }catch (Exception lex){}
    }

    @Override
    protected void onStop(){
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a saved printer address the service is not bound at all, so printService stays
        // null and printing reports "打印机未连接".
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        if(macAddress.equals("")){
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        autoBindPrintService();
    }

    public void initView() {
        TextView title = (TextView) this.findViewById(R.id.title);
        // Appends the user's department area from SPUtil to the layout's title text.
        title.setText(title.getText().toString() + "（" + SPUtil.getUserDeptArea(this) + ")");

        field_awbnoclient = (TextView) findViewById(R.id.field_awbnoclient);

        field_status = (TextView) findViewById(R.id.field_status);
        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);


        chk_printone = (CheckBox) findViewById(R.id.chk_printone);
        // Only warns the user when the box is checked; the choice itself is read later by
        // sendLabelWithResponse.
        chk_printone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    new AlertDialog.Builder(ActivityLogisticTakeDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("只打汇总标签").setMessage("你正选择只打印汇总标签（即运单标签）！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });

        chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);
        // setChecked runs before the listener is attached, so the listener is not fired here; this
        // matters because layout_print_range is not looked up until further down.
        chk_autoprint.setChecked(flag_print);
        chk_autoprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    layout_print_range.setVisibility(View.VISIBLE);
                } else {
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
        // Both branches fill the range with "1-" and the current list size, so a waybill with 12
        // barcodes gets "1-12".
        group_range_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdo_printall) {
                    field_range.setText("1-" + String.valueOf(listSubawb.size()));
                } else {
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
        // Pull-to-refresh is disabled, so the widget acts as a plain list holding the barcode
        // rows.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter holds the same listSubawb instance, so notifyDataSetChanged after loadAwbno
        // refills it is enough to show new rows.
        orderAdapter = new TakeDetailAdapter(this, R.layout.logistic_item_take_detail, listSubawb);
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
     * Resets the form to its blank defaults: one piece, "I" in the client waybill field, and empty
     * phone, address and other text.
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
     * 获取单件信息
     */
    public void loadAwbno(final String awbno) {
        // Sends a GET to subawb/getBarcodes with the waybill as the Barcode query parameter, the
        // user token and the app version code as headers, and a 60-second connect timeout.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/getBarcodes");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", awbno);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty response returns without posting any message, so the form
                    // keeps whatever it showed before.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // On success the "data" array is parsed into SubawbBarcode objects. The shared
                    // list is then cleared and refilled, and message 3 redraws the form from the
                    // new element 0.
                    if (jsonUtil.jsonReturnSuccess(result) == true) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<SubawbBarcode> tmplist = JSON.parseArray(data, SubawbBarcode.class);
                        listSubawb.clear();
                        listSubawb.addAll(tmplist);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // The codes -502 and 99999 lead to the login prompt (995); any other
                        // failure code shows the server's message under 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while parsing or updating, including a failure in
                    // JSON.parseArray, is reported as 993 with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are prefixed with "loadBusiness:" so the 992 dialog can be
                // told apart from the one saveData produces.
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
     * Always returns true, so the save button is guarded only by the uploading flag.
     */
    public boolean validateData() {
        return true;
    }

    /**
     * Needs at least one barcode in listSubawb, because element 0 supplies all waybill fields;
     * with none it only refreshes the list. Print is enabled by default and save disabled.
     */
    public void showAwbno() {
        // Element 0 is read for every field below, so an empty list must stop here; it only
        // refreshes the list view.
        if (listSubawb.isEmpty()) {
            orderAdapter.notifyDataSetChanged();
            return;
        }
        field_awbno.setText(listSubawb.get(0).getAwbno());

        btn_save.setEnabled(false);
        btn_print.setEnabled(true);

        // Status 0 enables save and disables print, and status 1 disables save. Statuses 2 to 4
        // only change the text and keep the defaults set just above (save off, print on). Any
        // other value leaves the status text as it was.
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

        // Resets the print range to the whole list, for example "1-5" for five barcodes.
        field_range.setText("1-" + String.valueOf(listSubawb.size()));
        field_addressid.setText(listSubawb.get(0).getToGuestID());
        field_toname.setText(listSubawb.get(0).getToname());
        field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());
        // StringUtils.toIntStr is given "1" as its fallback for the piece count.
        field_pcs.setText(StringUtils.toIntStr(listSubawb.get(0).getPcs(), "1"));
        field_fdest.setText(listSubawb.get(0).getFDest());
        field_Volume.setText(listSubawb.get(0).getVolume());

        field_zfdest.setText(listSubawb.get(0).getArrive());
        field_weight.setText(listSubawb.get(0).getWeight());
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * 揽件
     */
    public void saveData() {
        // Set before the request is built, so taps on save are ignored until a callback clears it.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/Collect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        // The pickup is sent as a GET with the waybill and an empty Barcode parameter, which
        // records the waybill rather than a single piece.
        pdest.addQueryStringParameter("Awbno", Awbno);
        pdest.addQueryStringParameter("Barcode", "");
        pdest.setAsJsonContent(false);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result) == true) {
                        jsonUtil.jsonReturnData(result);

                        // Message 3 redraws the form from listSubawb as it stands; the list is not
                        // fetched again here.
                        myHandler.sendEmptyMessage(3);

                        // Auto-print is decided from the checkbox state at the moment the response
                        // arrives, not when save was tapped.
                        if (chk_autoprint.isChecked() == true) {
                            myHandler.sendEmptyMessage(5);
                        } else {
                            myHandler.sendEmptyMessage(4);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Same login codes as loadAwbno. Code 30002 plays the duplicate-scan sound
                        // straight from this callback and then shows the server message under 999.
                        // Other failures show 990.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            //重复揽件提示
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Each terminal callback clears uploading. onFinished does the same and posts 13
                // as well, so the buttons are re-enabled whichever path ran.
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

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Shows a short toast on the application context so it does not depend on the activity window.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext()
                , err
                , Toast.LENGTH_SHORT).show();
    }

    /**
     * connect and print both first require a saved printer address. Save needs no pending upload.
     * Reset writes 0 to the "changsha_currentpcs" setting and shows 0 in the current-number field.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        String macAddress;
        switch (v.getId()) {
            case R.id.btn_connect:
                macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if(macAddress.equals("")){
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                if (printService != null) {
                    printService.reconnect();
                }

                break;
            case R.id.btn_print:
                macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if(macAddress.equals("")){
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                // Printing goes ahead only when the connect button reads "断开", which only status
                // 1152 sets. Otherwise a reconnect is attempted and the user is told the printer
                // is offline, so the label is sent only on a later tap.
                if (btn_connect.getText().toString().startsWith("断开") != true) {
                    if (printService != null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }

                sendLabelWithResponse();

                break;
            case R.id.btn_save:
                if (!uploading && validateData()) {
                    saveData();
                }
                break;
            case R.id.btn_reset: //一键恢复长沙调拨起始件号
                SPUtil.saveConfig(getApplicationContext(), "changsha_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;

            default:
                break;
        }
    }

    /**
     * Produces labels along one of two paths. With the range option checked it prints the barcodes
     * in the typed range and returns. Otherwise, and only when barcodetype is non-zero, it may
     * print a summary label and then every barcode. Each label gets a fresh LabelCommand built by
     * genMainLabel1 from the label_* fields and sent with printTSC.
     */
    public void sendLabelWithResponse() {
        int selectedindex = 0;
        isprintone = false;
        if (listSubawb.isEmpty()) {
            return;
        }
        if (printService == null) {
            messageBox("打印机未连接！！！");
            return;
        }

        // With barcodetype 0 the non-range path prints nothing; range printing does not check it.
        PrintSummary = listSubawb.get(0).getPrintSummary();
        barcodetype = listSubawb.get(0).getBarcodetype();

        int iStart = 0;
        int iEnd = 0;
        //开始打印
        if (group_range_type.getCheckedRadioButtonId() == R.id.rdo_print_range) {
            // split with limit -1 keeps empty parts, and -1 is passed to StringUtils.toInt as the
            // fallback. A start below 1 is rejected with message 999 before anything prints.
            iStart = StringUtils.toInt(field_range.getText().toString().split("-", -1)[0], -1);
            if (iStart < 1) {
                errMsg = "開始序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            // A range without a dash prints one label: "4" gives start 4 and end 4, so index 3
            // only.
            if (field_range.getText().toString().contains("-")) {
                iEnd = StringUtils.toInt(field_range.getText().toString().split("-", -1)[1], -1);
            } else {
                iEnd = iStart;
            }
            // 结束序号不超过件数
            if (iEnd > listSubawb.size()) {
                // The end is capped at the list size, so "3-99" on a 10-barcode waybill prints
                // numbers 3 to 10.
                iEnd = listSubawb.size();
            }

            // Converts the 1-based range to list indices. "3-5" becomes indices 2 to 4, which is
            // three labels.
            iStart--;
            iEnd--;

            for (selectedindex = iStart; selectedindex <= iEnd; selectedindex++) {
                label_pass = listSubawb.get(0).getTransport();

                // Only the barcode, sequence number and piece type come from the selected element;
                // everything else comes from element 0.
                label_barcode = listSubawb.get(selectedindex).getBarcode();

                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest = listSubawb.get(0).getArrive();
                label_fdest = listSubawb.get(0).getFDest();
                label_awbno = listSubawb.get(0).getAwbno();
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();
                // The waybill date is parsed with DateUtil and reformatted to yyyy-MM-dd for the
                // label.
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                label_guestid = listSubawb.get(0).getToGuestID();

                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                // In range printing the piece text reads sequence first, for example "3-10" for
                // piece 3 of 10. The full-list loop below builds it the other way round, "10-3".
                label_vpc = String.valueOf(listSubawb.get(selectedindex).getSeqno()) + "-" + StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");

                label_dang = "";

                // The short consignee name takes priority over the full name. The result appears
                // only in the "第 N 件" text used when pcstype is non-zero.
                if (listSubawb.get(0).getToGuestNameShort() != null && !listSubawb.get(0).getToGuestNameShort().toString().equals("")) {
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                } else {
                    if (listSubawb.get(0).getToGuestName() != null && !listSubawb.get(0).getToGuestName().toString().equals("")) {
                        label_dang = listSubawb.get(0).getToGuestName();
                    }
                }

                // pcstype 0 prints the numeric piece text; any other value prints "第 N 件" with the
                // consignee name in parentheses.
                if (listSubawb.get(selectedindex).getPcstype() == 0) {
                    label_serialnumberAndCojc = "件数: " + label_vpc;
                } else {
                    label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(selectedindex).getSeqno()) + " 件 (" + label_dang + ")";
                }

                // 电话地址
                if (listSubawb.get(0).getToMobile() != null && !listSubawb.get(0).getToMobile().toString().equals("")) {
                    label_tel = listSubawb.get(0).getToMobile();
                } else if (listSubawb.get(0).getTotel() != null && !listSubawb.get(0).getTotel().toString().equals("")) {
                    label_tel = listSubawb.get(0).getTotel();
                }
                label_address = listSubawb.get(0).getToaddress();

                // A new command object per label keeps each printTSC call separate from the
                // others.
                LabelCommand tsc1 = new LabelCommand();
                genMainLabel1(tsc1);
                printService.printTSC(tsc1);
            }
            // Returning here skips the summary and full-list printing, so chk_printone and
            // PrintSummary have no effect in range mode.
            return;
        }

        if (barcodetype != 0) {
            // A summary label is printed when the waybill asks for one (PrintSummary 1) or the
            // user checked chk_printone. With PrintSummary 1 and the box unchecked, the summary is
            // followed by every barcode, so 3 pieces give 4 labels.
            if (PrintSummary == 1 || chk_printone.isChecked() == true) {// 只打印汇总标签
                isprintone = true;
                // For the summary label the piece count falls back to an empty string, not "0",
                // and the sequence text is cleared.
                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "");

                label_vpc = "";
                label_pass = listSubawb.get(0).getTransport();
                // The summary label encodes the waybill number itself in place of a piece barcode.
                label_barcode = listSubawb.get(0).getAwbno();
                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest = listSubawb.get(0).getArrive();
                label_fdest = listSubawb.get(0).getFDest();
                label_awbno = listSubawb.get(0).getAwbno();
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                // The summary is marked "(总)"; the loop below overwrites this marker for each
                // piece label.
                label_huizong = "(总)";
                label_guestid = listSubawb.get(0).getToGuestID();
                label_dang = "";

                if (listSubawb.get(0).getToGuestNameShort() != null && !listSubawb.get(0).getToGuestNameShort().toString().equals("")) {
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                } else {
                    if (listSubawb.get(0).getToGuestName() != null && !listSubawb.get(0).getToGuestName().toString().equals("")) {
                        label_dang = listSubawb.get(0).getToGuestName();
                    }
                }

                label_serialnumberAndCojc = "件数：" + label_pc;

                if (listSubawb.get(0).getToMobile() != null && !listSubawb.get(0).getToMobile().toString().equals("")) {
                    label_tel = listSubawb.get(0).getToMobile();
                } else if (listSubawb.get(0).getTotel() != null && !listSubawb.get(0).getTotel().toString().equals("")) {
                    label_tel = listSubawb.get(0).getTotel();
                }
                label_address = listSubawb.get(0).getToaddress();

                LabelCommand tsc2 = new LabelCommand();
                genMainLabel1(tsc2);
                printService.printTSC(tsc2);
            }

            // 打印标签
            //不仅打印汇总标签
            if (chk_printone.isChecked() != true) {
                // Prints every element in list order; the range field is ignored on this path.
                for (int index = 0; index < listSubawb.size(); index++) {

                    // A barcode equal to the waybill number is marked "(主)"; every other barcode
                    // gets no marker.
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

                    // Here the piece text is count first, so piece 3 of 10 reads "10-3".
                    label_vpc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0") + "-" + String.valueOf(listSubawb.get(index).getSeqno());

                    label_dang = "";
                    if (listSubawb.get(0).getToGuestNameShort() != null && !listSubawb.get(0).getToGuestNameShort().toString().equals("")) {
                        label_dang = listSubawb.get(0).getToGuestNameShort();
                    } else {
                        if (listSubawb.get(0).getToGuestName() != null && !listSubawb.get(0).getToGuestName().toString().equals("")) {
                            label_dang = listSubawb.get(0).getToGuestName();
                        }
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
     * Builds a fuller 75 by 50 label with human-readable text under the barcode, transport and
     * cost type at the top right, a large destination line, then the waybill, sequence and
     * consignee. The command sequence is the same as genMainLabel1: size, gap, direction, origin
     * and clear, then the drawing commands, print, sound and cash drawer.
     */
    public void genMainLabel(LabelCommand tsc) {
        int barcodeX = 20;
        int line1Y = 160;
        int line2Y = 270;
        int barcodeY = 40;
        String DeliveryRoute = "";
        tsc.addSize(75, 50); // 設置標籤尺寸，按照實際尺寸設置
        tsc.addGap(2); // 設置標籤間隙，按照實際尺寸設置，如果為無間隙紙則設置為0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 設置打印方向
        tsc.addReference(0, 0);// 設置原點坐標
        tsc.addCls();// 清除打印緩衝區
        // CODE128 barcode at (20, 40), 80 dots high, with narrow and wide bar widths 3 and 6 and
        // its text printed underneath.
        tsc.add1DBarcode(barcodeX, barcodeY, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_pass);
        tsc.addBar(360, 90, 240, 3);

        tsc.addText(370, 100,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_1,
                label_costtype);
        //隔開條碼
        tsc.addBar(barcodeX, line1Y, 540, 3);
        // When a transfer destination is set and differs from the final destination (ignoring case
        // and surrounding spaces), both are printed at double size as "final(transfer)". Otherwise
        // only the final destination is printed, at triple size.
        if (!label_zfdest.trim().equals("") && !label_zfdest.trim().equalsIgnoreCase(label_fdest.trim())) {
            tsc.addText(150, 190,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2,
                    label_fdest.trim() + "(" + label_zfdest.trim() + ")" + DeliveryRoute);
        } else {
            tsc.addText(200, 180,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3,
                    LabelCommand.FONTMUL.MUL_3,
                    label_fdest.trim() + DeliveryRoute);
        }
        tsc.addBar(20, line2Y, 540, 3);
        tsc.addText(40, 290,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "运单号：" + label_awbno);
        tsc.addText(340, 290,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                label_seq);
        tsc.addText(40, 330,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "收货人：" + label_toname);

        tsc.addPrint(1, 1); // 打印標籤
        // The sound and cash-drawer commands come after the print command in the buffer, so they
        // run once the label has printed.
        tsc.addSound(2, 100);
        // 开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * 精简的标签样式
     *
     * @param tsc
     */
    public void genMainLabel1(LabelCommand tsc) {
        int barcodeX = 20;
        int line1Y = 160;
        int line2Y = 260;
        int barcodeY = 40;

        String BarcodeTitle = "条码号";

        // The caption becomes "运单标签" only while the summary is being printed, where label_barcode
        // was taken from the waybill number; otherwise it stays "条码号".
        if (isprintone == true && label_awbno == label_barcode) { //汇总的运单标签
            BarcodeTitle = "运单标签";
        }

        tsc.addSize(75, 50); // 設置標籤尺寸，按照實際尺寸設置
        tsc.addGap(2); // 設置標籤間隙，按照實際尺寸設置，如果為無間隙紙則設置為0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 設置打印方向
        tsc.addReference(0, 0);// 設置原點坐標
        tsc.addCls();// 清除打印緩衝區

        // The barcode's own human-readable line is disabled; the next text line prints the caption
        // and code just below it at y 125 instead.
        tsc.add1DBarcode(barcodeX, barcodeY, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        tsc.addText(barcodeX, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                BarcodeTitle + ":" + label_barcode);

        // The consignee's guest ID sits at the top right at double width, followed by label_Bu.
        tsc.addText(360, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_guestid + label_Bu);

        tsc.addBar(360, 90, 220, 3);

        tsc.addText(380, 100,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                label_pass + "/" + label_costtype);

        tsc.addText(380, 133,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                label_AwbnoDate);
        //隔開條碼
        tsc.addBar(barcodeX, line1Y, 540, 3);

        tsc.addText(30, 185,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_2,
                label_huizong);

        // A blank transfer destination prints the final destination at triple size with the
        // province. Otherwise the transfer destination replaces it at double size: final "A",
        // transfer "B" and province "P" print "B(P)".
        if (label_zfdest.trim().equals("")) {
            tsc.addText(barcodeX + 130, 185,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3,
                    LabelCommand.FONTMUL.MUL_3,
                    label_fdest.trim() + "(" + label_province + ")");
        } else {
            tsc.addText(barcodeX + 130, 185,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2,
                    label_zfdest.trim() + "(" + label_province + ")");
        }

        tsc.addBar(barcodeX, line2Y, 540, 3);
        // The bottom three text rows, at y 280, 310 and 340, hold the waybill with its piece text,
        // the consignee with phone, and the address.
        tsc.addText(barcodeX, 280,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "运单号：" + label_awbno + "   " + label_serialnumberAndCojc);

        tsc.addText(barcodeX, 310,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,

                "收货人：" + label_toname + "(" + label_tel + ")");

        tsc.addText(barcodeX, 340,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "地址：" + label_address);

        // One copy of one label is printed, followed by a beep and a cash-drawer pulse on pin F5.
        tsc.addPrint(1, 1); // 打印標籤
        tsc.addSound(2, 100);
        // 开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }
}
