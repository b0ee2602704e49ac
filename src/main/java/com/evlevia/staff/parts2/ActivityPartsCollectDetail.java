/*
 * Shows one waybill's barcode rows for warehouse collection, records the collection with the
 * server, and prints a TSC label for each barcode through a bound PrintService. onCreate reads the
 * Awbno extra and posts message 2, which fetches the rows into listSubawb. Message 3 then fills
 * the header fields from row 0 and refreshes the list. Network callbacks and printer status
 * changes reach the UI only through myHandler: dialog text passes through errMsg, and printer
 * state passes in arg1 of message 100. Printing fills the label_* fields for one label, builds a
 * LabelCommand from them in genMainLabel1 and sends it, repeating once per label; the service is
 * bound in onResume and unbound in onPause.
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
 * The activity is its own click listener, so initView registers this for all four buttons and
 * onClick dispatches on the view id.
 */
public class ActivityPartsCollectDetail extends AppCompatActivity implements View.OnClickListener {


    /**
     * Used only by the Log.i call that records the raw response in saveData.
     */
    private static final String TAG = "TPCollectDetail";
    Button btn_reset;
    /**
     * The text of btn_connect also serves as the printer-connected flag: message 100 sets it, and
     * btn_print only prints when the text starts with 断开.
     */
    Button btn_connect;
    Button btn_save;
    Button btn_print;
    /**
     * When checked, full-list printing emits the summary label and skips the per-row loop. Range
     * mode never reads it.
     */
    CheckBox chk_printone;
    /**
     * Shows or hides the range layout, and after a successful save decides whether message 5
     * prints the labels.
     */
    CheckBox chk_autoprint;
    /**
     * Selecting rdo_print_range switches sendLabelWithResponse to range mode, which reads
     * "start-end" from field_range; any other choice prints the full list.
     */
    RadioGroup group_range_type;
    LinearLayout layout_print_range;
    EditText field_range;
    private String selected_BusinessID_key = "thirdpart_selected_BusinessID_key";
    private String selected_BusinessID = "";
    /**
     * Set to true before the save request and cleared by every callback; btn_save checks it so a
     * second save cannot start while one is in flight.
     */
    boolean uploading = false;
    /**
     * Parses the server's JSON envelope: the success flag, the data payload, the error code and
     * the message.
     */
    JsonUtil jsonUtil;
    TextView field_addressid;
    TextView field_awbnoclient;
    TextView field_status;
    TextView field_toname;
    TextView field_awbno;
    TextView field_zfdest;
    TextView field_fdest;
    TextView field_Volume;
    TextView field_inputpcs;
    TextView field_currentpcs;
    TextView field_pcs;
    TextView field_weight;
    /**
     * One row per barcode of the waybill. Row 0 also supplies the waybill-level fields for the
     * header and for every label. The same list object is handed to the adapter, so loadAwbno
     * refills it in place.
     */
    private List<SubawbBarcode> listSubawb = new ArrayList<>();
    /**
     * Comes from the Intent extra. It is the query value for both loadAwbno and saveData.
     */
    String Awbno = "";
    String currentBarcode = "";

    int voiceIdDanhaobutong;
    int voiceIdMeiyouziliao;
    String pass = "";
    String costtype = "";
    int pcsType = 1;
    /**
     * Both are copied from row 0 at the start of each print run. In full-list mode, a barcodetype
     * of 0 means nothing is printed.
     */
    int PrintSummary = 0;
    int barcodetype = 0;
    String cojc = "";
    String tel = "";
    String address = "";
    /**
     * The label_* fields are scratch values for the one label being built. sendLabelWithResponse
     * assigns them and genMainLabel1 reads them, so each label's values must be set before its
     * LabelCommand is generated.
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
     * Reset to false at the start of each print run and set to true when the summary label is
     * built; genMainLabel1 reads it to choose the barcode caption.
     */
    boolean isprintone = false;
    /**
     * The index passed to SPUtil.readMacFromDB in onResume and onClick. An empty result shows the
     * configure-first toast and stops binding or printing.
     */
    public int printer_lbl = 0;
    /**
     * Written just before one of the 99x or 997 messages is sent. The handler reads it when that
     * message runs, so a later write made before then replaces the text that is shown.
     */
    public String errMsg;
    /**
     * Each voiceId field holds the sample handle that initSoundPool got from load and later passes
     * to play. Only voiceIdChenggong and voiceIdChongfusaomiao are played in this class.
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


    private PullToRefreshListView mPullRefreshListView;
    /**
     * Built in initListview over listSubawb; showAwbno calls notifyDataSetChanged on it after the
     * list changes.
     */
    private CollectDetailAdapter orderAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view must be set before initView looks up the widgets by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_collect_detail);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        Intent intent = getIntent();
        Awbno = intent.getStringExtra("Awbno");
        // Posting message 2 defers loadAwbno to the main looper until onCreate has returned. Awbno
        // must already be assigned, because the handler reads the field only at that point.
        myHandler.sendEmptyMessage(2);
    }

    /**
     * Up to 15 streams share the music stream. load returns an id at once but decodes in the
     * background, so a play call made before a sample has finished loading may give no sound.
     */
    public void initSoundPool() {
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
        });
    }

    /**
     * Stays null until onServiceConnected assigns it. The null checks in onClick, in message 5 and
     * in saveData rely on this.
     */
    private PrintService printService = null;
    /**
     * Bridges the bound service to the UI: every connection event becomes message 100, with a
     * status value in arg1 that the handler turns into the text of btn_connect.
     */
    private ServiceConnection conn = new ServiceConnection() {

        // Posts 144, which the handler shows as 连接 on btn_connect.
        public void onServiceDisconnected(ComponentName name) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            // This cast only works when the service's onBind returns its own MyBinder, that is,
            // when the service runs in this process.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Each status change from the service is forwarded as message 100, carrying the status
            // in arg1, so the button text is updated on the handler's thread.
            printService.setCallback(new PrintService.Callback() {

                public void onStatusChange(int mStatus) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = mStatus;
                    myHandler.sendMessage(msg);
                }
            });
            // After reconnecting, the status is queried at once and posted as 1152 when true or
            // 144 when false, which the handler shows as 断开 or 连接.
            printService.reconnect(0);
            // 查看打印机连接状态
            boolean printer_conn = printService.queryStatus(0);
            if (printer_conn) {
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
    };

    /**
     * Created without a Looper argument, so it runs on the main thread that constructs the
     * activity. Every widget update requested from a network or service callback goes through it.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Confirms a save and closes the activity when the user taps 确定.
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                }
                case 2: {
                    // Starts the barcode fetch for the waybill passed in through the Intent.
                    loadAwbno(Awbno);
                    break;
                }
                case 3: {
                    // showAwbno reads row 0, so this message may only be sent while listSubawb
                    // holds at least one row.
                    showAwbno();
                    break;
                }
                case 4: {
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                }
                case 5: {
                    // Prints every label when the service is bound; otherwise shows a toast. The
                    // success sound plays in both cases.
                    if (printService != null) {
                        sendLabelWithResponse();
                    } else {
                        messageBox("打印机未连接！！！");
                    }
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                }
                case 12: {
                    // Message 12 disables both action buttons. Message 13 re-enables both without
                    // regard to the waybill status, and saveData sends it from onFinished.
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);
                    break;
                }
                case 13: {
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;
                }
                //用于显示提示和警告框
                case 997: {
                    // 997 shows errMsg as a short toast and 998 as a long one.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                }

                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                }
                case 999: {
                    // Uses errMsg as both the title and the body of the dialog.
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 990: {
                    // 990 to 994 show the same dialog with different titles. 990 is a save error
                    // reported by the server, 991 a cancelled request, 992 a network error, 993 an
                    // exception while handling a response, and 994 a load error or an empty list.
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 991: {
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 992: {
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 993: {
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 994: {
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 995: {
                    // Sent for error codes -502 and 99999 from either request. Confirming the
                    // dialog goes to the login screen.
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsCollectDetail.this);//跳转去登录界面
                        }
                    }).create().show();
                    break;
                }
                case 100: {
                    // 打印机连接状态
                    switch (msg.arg1) {
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                }

                default:
                    break;
            }
        }

    };

    /**
     * BIND_AUTO_CREATE starts the service if it is not already running. onServiceConnected arrives
     * later and asynchronously, so printService is still null right after this call.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unbindService throws IllegalArgumentException when conn is not bound, for example after
        // onResume returned early because no printer address was stored. The empty catch ignores
        // that case.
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
     * Binds again on every resume, paired with the unbind in onPause.
     */
    public void onResume() {
        super.onResume();
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        if (macAddress.equals("")) {
            Toast.makeText(ActivityPartsCollectDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    public void initView() {

        TextView title = (TextView) findViewById(R.id.title);
        // The title shows the user's department area, read from SPUtil.
        title.setText("仓库揽收（" + SPUtil.getUserDeptArea(this) + ")");

        field_awbnoclient = (TextView) findViewById(R.id.field_awbnoclient);
        field_status = (TextView) findViewById(R.id.field_status);
        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        chk_printone = (CheckBox) findViewById(R.id.chk_printone);
        // The warning dialog appears only when the box becomes checked. Unchecking it shows
        // nothing.
        chk_printone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("只打汇总标签").setMessage("你正选择只打印汇总标签（即运单标签）！").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            }
        });
        chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);
        // layout_print_range is assigned a few lines below. The listener reads it only when the
        // box is toggled, which happens after initView has finished.
        chk_autoprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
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
        // Both choices reset the range to cover the whole current list; with 4 rows, for example,
        // the field reads "1-4".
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
        // Mode.DISABLED turns off the pull gestures, so the widget behaves as a plain list. The
        // context menu is registered on the inner ListView.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView lv = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(lv);
        orderAdapter =
                new CollectDetailAdapter(this, R.layout.tp_item_collect_detail, listSubawb);
        lv.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void initViewSpinner() {
    }

    /**
     * Resets the header fields and the contact variables; field_awbnoclient becomes "I" and
     * field_pcs becomes "1".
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
     * Sends a GET to subawb/getBarcodes with the waybill number as Barcode, along with the token
     * and app-version headers and a 60-second connect timeout. The result is reported only through
     * handler messages.
     */
    public void loadAwbno(String awbno) {
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/getBarcodes");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("Barcode", awbno);
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without sending any message, so the screen
                    // keeps its current state.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String JsonData = jsonUtil.jsonReturnString(result, "data");
                        List<SubawbBarcode> tmplist = JSON.parseArray(JsonData, SubawbBarcode.class);
                        // An empty data array shows 994 and leaves the previous rows in place. As
                        // a result, message 3 is only sent when there is at least one row, which
                        // showAwbno needs.
                        if (tmplist.isEmpty()) {
                            errMsg = "没有资料";
                            myHandler.sendEmptyMessage(994);
                            return;
                        }
                        // clear followed by addAll keeps the same list object that initListview
                        // handed to the adapter.
                        listSubawb.clear();
                        listSubawb.addAll(tmplist);
                        myHandler.sendEmptyMessage(3);//显示Awbno信息
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Codes -502 and 99999 lead to the login prompt; any other failure shows
                        // its message in the 994 dialog.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix marks which request failed in the 992 dialog.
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

    /**
     * Always returns true, so only the uploading flag gates btn_save.
     */
    public boolean validateData() {
        return true;
    }

    /**
     * Fills the header from row 0. Buttons start with save off and print on; status 0 swaps them,
     * and statuses 1 to 4 keep that start. For example, status 1 shows 已揽收 with save off and print
     * on. A status outside 0 to 4 leaves the previous status text in place.
     */
    public void showAwbno() {
        field_awbno.setText(listSubawb.get(0).getAwbno());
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


        // Resets the print range to the whole list, so 3 rows give "1-3".
        field_range.setText("1-" + String.valueOf(listSubawb.size()));
        field_addressid.setText(listSubawb.get(0).getToGuestID());
        field_toname.setText(listSubawb.get(0).getToname());
        field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());
        field_pcs.setText(StringUtils.toIntStr(listSubawb.get(0).getPcs(), "1"));
        field_fdest.setText(listSubawb.get(0).getFDest());
        field_Volume.setText(listSubawb.get(0).getVolume());
        field_zfdest.setText(listSubawb.get(0).getArrive());
        field_weight.setText(listSubawb.get(0).getWeight());
        // Refreshes the list rows after listSubawb has been refilled.
        orderAdapter.notifyDataSetChanged();
    }


    /**
     * Sends a GET to thirdpart/Collect with the waybill number and an empty Barcode, so the
     * request names only the waybill. uploading is set before the request is sent so that onClick
     * refuses a second save.
     */
    public void saveData() {
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "thirdpart/Collect");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addHeader("client_os", "android");

        params.addQueryStringParameter("Awbno", Awbno);
        params.addQueryStringParameter("Barcode", "");

        params.setAsJsonContent(false);
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Every callback clears uploading, and onFinished clears it again.
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        jsonUtil.jsonReturnData(result);
                        // Message 3 redraws from the rows already held in listSubawb; they are not
                        // fetched again after the save.
                        myHandler.sendEmptyMessage(3);
                        // Without auto-print, or with no bound print service, only the success
                        // sound plays. With it, message 5 prints every label and then plays the sound.
                        if (chk_autoprint.isChecked()==false) {
                            myHandler.sendEmptyMessage(4);
                        } else if (printService == null) {
                            errMsg = "打印机未连接！！！";
                            myHandler.sendEmptyMessage(997);
                            myHandler.sendEmptyMessage(4);
                        } else {
                            myHandler.sendEmptyMessage(5);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading = false;
                errMsg = "saveData:" + ex.getMessage();

                // The 992 dialog is followed by message 13. onFinished sends 13 again after this.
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
                // xUtils calls onFinished after success, error or cancel, so both buttons are
                // re-enabled on every path.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast used for printer-not-connected notices.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_connect:
                // Without a stored printer address, connecting is refused with a toast.
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (macAddress.equals("")) {
                    Toast.makeText(ActivityPartsCollectDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                // Reconnects only when the service is bound. The new status comes back through the
                // callback as message 100.
                if (printService != null) printService.reconnect();
                break;
            case R.id.btn_print:
                String ma = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (ma.equals("")) {
                    Toast.makeText(ActivityPartsCollectDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                // The connection is judged from the text of btn_connect, which only message 100
                // changes. If the text does not start with 断开, the method asks for a reconnect and
                // stops, so the user presses print again once the status has arrived.
                if (btn_connect.getText().toString().startsWith("断开") == false) {
                    if (printService != null) printService.reconnect();
                    messageBox("打印机未连接！！！");
                    return;
                }
                sendLabelWithResponse();
                break;

            case R.id.btn_save: {
                // Skips the save while an earlier request is still running.
                if (!uploading && validateData()) {
                    saveData();
                }
                break;
            }
            case R.id.btn_reset: {
                // Stores 0 for the current-piece counter key through SPUtil.saveConfig and shows 0
                // in field_currentpcs.
                SPUtil.saveConfig(getApplicationContext(), "changsha_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Prints nothing while listSubawb is empty, and needs a bound printService, which message 5
     * checks in place of the connection check that btn_print does. Waybill-level fields always
     * come from row 0; only the barcode, seqno and pcstype come from each row.
     */
    public void sendLabelWithResponse() {
        if (listSubawb.isEmpty()) {
            return;
        }
        // Cleared at the start of every run so a summary label from an earlier run does not change
        // captions now.
        isprintone = false;
        PrintSummary = listSubawb.get(0).getPrintSummary();
        barcodetype = listSubawb.get(0).getBarcodetype();
        if (group_range_type.getCheckedRadioButtonId()==R.id.rdo_print_range) {
            // Range mode reads "start-end" as 1-based and inclusive. "3-5" prints rows 2..4, three
            // labels. Without a "-", only the start row prints: "3" gives row 2. A start below 1 or
            // an end past the list size stops with a dialog.
            int iStart = StringUtils.toInt(field_range.getText().toString().split("-", -1)[0], -1);
            if (iStart < 1) {
                errMsg = "開始序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            // With a "-", the end comes from the part after the first "-". For "5-3", iStart is 5
            // and iEnd is 3; after the decrement the loop runs from 4 to 2 and prints nothing.
            int iEnd = field_range.getText().toString().contains("-") ? StringUtils.toInt(field_range.getText().toString().split("-", -1)[1], -1) : iStart;
            // Only the end is checked against the list size; the start was checked against 1
            // above.
            if (iEnd > listSubawb.size()) {
                errMsg = "結束序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            // 序号从1开始，列表下标从0开始
            iStart--;
            iEnd--;
            // Each pass overwrites the shared label_* fields from row 0 and from the selected row,
            // then generates and sends one label. Here label_vpc is "seq-pcs", so seq 2 of 5
            // pieces gives "2-5".
            for (int selectedindex = iStart; selectedindex <= iEnd; selectedindex++) {
                label_pass = listSubawb.get(0).getTransport();
                label_barcode = (listSubawb.get(selectedindex).getBarcode());
                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest = listSubawb.get(0).getArrive();
                label_fdest = listSubawb.get(0).getFDest();
                label_awbno = listSubawb.get(0).getAwbno();
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                label_guestid = listSubawb.get(0).getToGuestID();
                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                label_vpc = String.valueOf(listSubawb.get(selectedindex).getSeqno())+"-"+StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                label_dang = "";
                // The consignee name for the piece text prefers the short guest name, then the
                // full name, and otherwise stays empty.
                if ((listSubawb.get(0).getToGuestNameShort() != null) && (!(listSubawb.get(0).getToGuestNameShort().toString().equals("")))) {
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                } else if ((listSubawb.get(0).getToGuestName() != null) && (!(listSubawb.get(0).getToGuestName().toString().equals("")))) {
                    label_dang = listSubawb.get(0).getToGuestName();
                }
                // A pcstype of 0 prints "件数: " followed by label_vpc. Any other pcstype prints the
                // sequence number with the name, for example "第 2 件 (X)".
                if (listSubawb.get(selectedindex).getPcstype() == 0) {
                    label_serialnumberAndCojc = "件数: " + label_vpc;
                } else {
                    label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(selectedindex).getSeqno()) + " 件 (" + label_dang + ")";
                }
                // The mobile number is used first, then the landline.
                if ((listSubawb.get(0).getToMobile() != null) && (!(listSubawb.get(0).getToMobile().toString().equals("")))) {
                    label_tel = listSubawb.get(0).getToMobile();
                } else if ((listSubawb.get(0).getTotel() != null) && (!(listSubawb.get(0).getTotel().toString().equals("")))) {
                    label_tel = listSubawb.get(0).getTotel();
                }
                label_address = listSubawb.get(0).getToaddress();
                // A new command is built and sent for each label, so N labels mean N separate
                // printTSC calls.
                LabelCommand tsc = new LabelCommand();
                this.genMainLabel1(tsc);
                printService.printTSC(tsc);

            }
        } else {
            // Full-list mode prints only when row 0's barcodetype is non-zero. With 0, the method
            // returns without printing or showing a message.
            if ((barcodetype != 0)) {
				// The summary label uses the waybill number as its barcode, "(总)" as its marker
				// and the total piece count as its text. With 3 rows, PrintSummary 1 and
				// chk_printone unchecked, the run prints 1 summary label and then 3 row labels, 4
				// in all.
				if ((PrintSummary == 1) || (chk_printone.isChecked()==true)){//如果主单需要打汇总标签
					isprintone = true;
					label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "");
					label_vpc = "";
					label_pass = listSubawb.get(0).getTransport();
				    label_barcode = listSubawb.get(0).getAwbno();
					label_costtype = listSubawb.get(0).getTypes();
					label_zfdest =listSubawb.get(0).getArrive();
					label_fdest = listSubawb.get(0).getFDest();
					label_awbno = listSubawb.get(0).getAwbno();
					label_toname = listSubawb.get(0).getToname();
					label_province = listSubawb.get(0).getProvinces();
					label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
					label_huizong = "(总)";
					label_guestid = listSubawb.get(0).getToGuestID();
					label_dang = "";
					if ((listSubawb.get(0).getToGuestNameShort() != null)&&(!(listSubawb.get(0).getToGuestNameShort().toString().equals("")))) {
						label_dang = listSubawb.get(0).getToGuestNameShort();
					} else if ((listSubawb.get(0).getToGuestName() != null)&&(!(listSubawb.get(0).getToGuestName().toString().equals("")))) {
						label_dang = listSubawb.get(0).getToGuestName();
					}
						label_serialnumberAndCojc = "件数：" + label_pc;
					if ((listSubawb.get(0).getToMobile() != null)&&(!(listSubawb.get(0).getToMobile().toString().equals("")))) {
						label_tel = listSubawb.get(0).getToMobile();
					} else if ((listSubawb.get(0).getTotel() != null)&&(!(listSubawb.get(0).getTotel().toString().equals("")))) {
						label_tel = listSubawb.get(0).getTotel();
					}
					label_address = listSubawb.get(0).getToaddress();
					LabelCommand tsc = new LabelCommand();
					this.genMainLabel1(tsc);
					printService.printTSC(tsc);
				}

                // When chk_printone is checked, only the summary label printed above is produced.
                if (chk_printone.isChecked()==false) {
                    LabelCommand tsc;
                    for (int selectedindex = 0; selectedindex < listSubawb.size(); selectedindex++) {
                        // A row whose barcode equals the waybill number is marked "(主)"; every
                        // other row is blank. Either way, this replaces the "(总)" left by the
                        // summary label.
                        if (listSubawb.get(selectedindex).getAwbno().equals(listSubawb.get(selectedindex).getBarcode())) {
                            label_huizong = "(主)";
                        } else {
                            label_huizong = "";
                        }
                        tsc = new LabelCommand();
                        label_pass = listSubawb.get(0).getTransport();
                        label_barcode = (listSubawb.get(selectedindex).getBarcode());
                        label_costtype = listSubawb.get(0).getTypes();
                        label_zfdest =listSubawb.get(0).getArrive();
                        label_fdest = listSubawb.get(0).getFDest();
                        label_awbno = listSubawb.get(0).getAwbno();
                        label_toname = listSubawb.get(0).getToname();
                        label_province = listSubawb.get(0).getProvinces();
                        label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                        label_guestid = listSubawb.get(0).getToGuestID();
                        label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                        // In this mode label_vpc is "pcs-seq", so piece 2 of 5 gives "5-2", the
                        // reverse of range mode's "2-5".
                        label_vpc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0")+"-"+String.valueOf(listSubawb.get(selectedindex).getSeqno());
                        label_dang = "";
                        if ((listSubawb.get(0).getToGuestNameShort() != null)&&(!(listSubawb.get(0).getToGuestNameShort().toString().equals("")))) {
                            label_dang = listSubawb.get(0).getToGuestNameShort();
                        } else if ((listSubawb.get(0).getToGuestName() != null)&&(!(listSubawb.get(0).getToGuestName().toString().equals("")))) {
                            label_dang = listSubawb.get(0).getToGuestName();
                        }
                        if (listSubawb.get(selectedindex).getPcstype() == 0) {
                            label_serialnumberAndCojc = "件数: " + label_vpc;
                        } else {
                            label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(selectedindex).getSeqno()) + " 件 (" + label_dang + ")";
                        }
                        if ((listSubawb.get(0).getToMobile() != null)&&(!(listSubawb.get(0).getToMobile().toString().equals("")))) {
                            label_tel = listSubawb.get(0).getToMobile();
                        } else if ((listSubawb.get(0).getTotel() != null)&&(!(listSubawb.get(0).getTotel().toString().equals("")))) {
                            label_tel = listSubawb.get(0).getTotel();
                        }
                        label_address = listSubawb.get(0).getToaddress();
                        this.genMainLabel1(tsc);
                        printService.printTSC(tsc);
                    }
                }
			}
        }
    }


    /**
     * Builds a 75 by 50 label: a CODE128 barcode with its readable line, transport and cost type
     * on the right, the destination in the middle, and the waybill number, sequence and consignee
     * at the bottom. When zfdest is blank or matches fdest ignoring case, for example "A" and "a",
     * only fdest prints at triple size; otherwise fdest(zfdest) prints at double size.
     * DeliveryRoute stays empty, so appending it adds nothing.
     */
    public void genMainLabel(LabelCommand tsc) {
        String DeliveryRoute = "";
        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        tsc.addGap(2); // 标签之间的间隙
        // 设置打机方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 清除打印缓冲区
        tsc.addCls();
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0,3, 6, label_barcode);
        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,label_pass);
        tsc.addBar(360, 90, 240, 3);
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,label_costtype);
        tsc.addBar(20, 160, 540, 3);
        // trim is applied on both sides, so surrounding spaces do not count as a difference
        // between the two destinations.
        if (label_zfdest.trim().equals("") || label_zfdest.trim().equalsIgnoreCase(label_fdest.trim())) {
            tsc.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim()+ DeliveryRoute);
        } else {
            tsc.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_fdest.trim()+ "("+label_zfdest.trim()+")"+DeliveryRoute);
        }
        tsc.addBar(20, 270, 540, 3);
        tsc.addText(40, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"运单号："+label_awbno);
        tsc.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,label_seq);
        tsc.addText(40, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"收货人："+ label_toname);
        tsc.addPrint(1,1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Builds one 75 by 50 label from the current label_* fields. The left side has a CODE128
     * barcode without a readable line, with a caption line printed beneath it. The right side has
     * the guest id, transport and cost type, and the waybill date. The middle band has the marker
     * and the destination, and three lines below give the waybill and piece text, consignee and
     * phone, and address. The caller must assign every label_* field it needs before calling.
     */
    public void genMainLabel1(LabelCommand tsc) {
        String BarcodeTitle = "条码号";
        // The caption defaults to 条码号 and becomes 运单标签 only under this isprintone condition.
        if ((isprintone == true)&&(label_awbno==label_barcode))
            BarcodeTitle = "运单标签";
        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);

        tsc.addGap(2); // 标签之间的间隙

        // 设置打机方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);

        // 设置原点坐标
        tsc.addReference(0, 0);

        // 清除打印缓冲区
        tsc.addCls();


        // The barcode's own readable line is disabled; the next line prints the caption and
        // barcode text in its place.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0,3, 6, label_barcode);
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,BarcodeTitle+":"+label_barcode);

        // Guest id at double width in the top-right panel, followed by label_Bu.
        tsc.addText(360, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,label_guestid+label_Bu);
        tsc.addBar(360, 90, 220, 3);
        // The right panel shows transport and cost type as "pass/type", with the yyyy-MM-dd
        // waybill date below it.
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,label_pass+"/"+label_costtype);
        tsc.addText(380, 133, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,label_AwbnoDate);

        tsc.addBar(20, 160, 540, 3);
        // The marker ("(总)", "(主)" or blank) sits at the left of the destination band.
        tsc.addText(30, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2,label_huizong);
        // A blank zfdest prints fdest at triple size; otherwise zfdest prints at double size. Both
        // are followed by the province in brackets, so fdest "X" with province "P" prints "X(P)".
        if (label_zfdest.trim().equals("")) {
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim()+ "("+label_province+")");
        } else {
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_zfdest.trim()+ "("+label_province+")");
        }
        tsc.addBar(20, 260, 540, 3);
        // The piece text follows the waybill number on the same line, separated by three spaces.
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"运单号："+label_awbno+"   "+label_serialnumberAndCojc);
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"收货人："+ label_toname+"("+label_tel+")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"地址："+ label_address);

        // Commands run in the order they are added, so the sound and cash-drawer steps come after
        // the label is printed.
        tsc.addPrint(1,1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }
}
