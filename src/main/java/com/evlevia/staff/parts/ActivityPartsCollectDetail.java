/*
 * Shows one waybill's barcodes fetched from the server, records its warehouse collection and
 * prints labels on a label printer reached through a bound service. onCreate reads the waybill
 * number from the launching Intent and posts message 2, which runs loadAwbno. That fills
 * listSubawb, the list shared by the adapter and the label code, and message 3 then runs showAwbno
 * to fill the fields and set the buttons by status. Network callbacks and printer status changes
 * mostly report back by setting errMsg or a state and posting a code to myHandler, which shows
 * dialogs, toasts, sounds or button text. Printing fills the label_* fields and then calls
 * genMainLabel1 to turn them into LabelCommand objects for the service.
 */
package com.evlevia.staff.parts;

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
 * 仓库揽收
 */
public class ActivityPartsCollectDetail extends AppCompatActivity implements View.OnClickListener {


    private static final String TAG = "TPCollectDetail";
    /**
     * Parses every server reply in loadAwbno and saveData. It is created in onCreate before the
     * first load is posted.
     */
    JsonUtil jsonUtil;
    /**
     * Built in initSoundPool. The voiceId fields hold the sample ids its load calls return, and
     * those ids are what play is given.
     */
    SoundPool soundPool;

    TextView field_addressid;
    TextView field_fdest;
    TextView field_zfdest;
    TextView field_awbno;
    TextView field_toname;
    TextView field_pcs;
    TextView field_awbnoclient;
    TextView field_weight;
    TextView field_Volume;
    TextView field_status;
    EditText field_range;
    RadioGroup group_range_type;
    TextView field_currentpcs;
    TextView field_inputpcs;

    LinearLayout layout_print_range;
    Button btn_reset;


    Button btn_connect;

    Button btn_save;
    Button btn_print;
    CheckBox chk_printone;

    CheckBox chk_autoprint;

    private CollectDetailAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;

    private String selected_BusinessID_key = "thirdpart_selected_BusinessID_key";
    private String selected_BusinessID = "";
    boolean uploading = false;
    /**
     * Barcodes of the current waybill. Element 0 also supplies the waybill-level data such as
     * receiver, destination and status, for both display and labels. The list is passed to the
     * adapter and refilled in place with clear and addAll, followed by notifyDataSetChanged.
     */
    private List<SubawbBarcode> listSubawb = new ArrayList<>();
    /**
     * Set from the "Awbno" Intent extra in onCreate. It is the lookup key for loadAwbno and the
     * query value for saveData.
     */
    String Awbno = "";
    String currentBarcode = "";

    String pass = "";
    String costtype = "";
    int pcsType = 1;
    /**
     * Both values are copied from element 0 at the start of each sendLabelWithResponse call and
     * decide which labels the non-range path prints.
     */
    int PrintSummary = 0;
    int barcodetype = 0;
    String cojc = "";
    String tel = "";
    String address = "";
    /**
     * Stays null until onServiceConnected stores the bound service. btn_print only reaches
     * sendLabelWithResponse once the button text reads "断开", and that text is set only through
     * messages the connection posts after this field is assigned.
     */
    private PrintService printService = null;
    /**
     * The label_* fields are scratch state for one label. sendLabelWithResponse overwrites them
     * before each genMainLabel1 call, which reads them to lay out the label.
     */
    String label_pass = "";        //配送公司,航空公司
    String label_seq = "";        //件号,序号
    String label_barcode = "";    //条码号
    String label_costtype = "";    //费用类型
    String label_zfdest = "";    //目的城市(指航空)
    String label_fdest = "";    //目的城市(汉字)
    String label_awbno = "";    //运单号
    String label_toname = "";    //收件人
    String label_province = "";    //省
    String label_AwbnoDate = "";    //支航单号日期=AwbnoDate
    String label_huizong = "";    //汇总标签
    String label_guestid = "";//客户号
    String label_dang = "";//档口信息
    String label_serialnumberAndCojc = "";//序号(总件数中的第几件)与档口信息
    String label_tel = "";    //电话
    String label_address = "";//地址
    String label_Bu = "";//运费
    /**
     * Callbacks set this just before posting an error code, and myHandler reads it when that code
     * is handled, so each dialog shows the latest message.
     */
    public String errMsg;
    String label_pc = "";//总件数
    String label_vpc = "";//虚拟件数
    /**
     * Reset to false at each sendLabelWithResponse call and set to true once the summary label is
     * built. genMainLabel1 reads it when choosing the barcode caption.
     */
    boolean isprintone = false;

    /**
     * Index passed to SPUtil.readMacFromDB. An empty result there stops binding, printing and
     * connecting, and shows a toast asking for port setup.
     */
    public int printer_lbl = 0;

    /**
     * Sample ids returned by soundPool.load. Each is passed to play for the matching prompt.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdDanhaobutong = 0;
    int voiceIdMeiyouziliao = 0;


    /**
     * 打印机连接服务
     */
    private ServiceConnection conn = new ServiceConnection() {
        // Stores the service, registers a status callback, and then reports the current status
        // once, so the connect button text is right even if no status change follows. All three
        // paths go through myHandler as message 100 with the state in arg1.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 获取service对象
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();

            // 注册回调接口来接收打印机的实时状态
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    // A new Message is built for each status change and sent as code 100, so case
                    // 100 in myHandler updates btn_connect on the handler's thread.
                    Message message = new Message();
                    message.what = 100; // 消息标识位
                    message.arg1 = state; // 消息附带参数
                    myHandler.sendMessage(message);
                }
            });

            // 从打印机获得连接状态
            boolean isConnected = printService.queryStatus(0);
            // A true result from queryStatus(0) is posted as 1152, which case 100 shows as "断开". A
            // false result is posted as 144 and shown as "连接". btn_print later checks for the "断开"
            // text.
            if (isConnected) { // 若打印机已连接
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else { // 打印机未连接
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            // 服务连接断开
            Message message = new Message();
            // A lost connection posts 144, so the button goes back to "连接".
            message.what = 100; // 消息标识位
            message.arg1 = 144; // 消息附带参数
            myHandler.sendMessage(message);

        }
    };

    /**
     * initView must run before the load so the fields and adapter exist when showAwbno fills them.
     * The load is posted as message 2 instead of called directly, so it starts only after onCreate
     * returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_collect_detail);

        jsonUtil = new JsonUtil();
        initSoundPool();


        initView();
        Awbno = getIntent().getStringExtra("Awbno");
        myHandler.sendEmptyMessage(2);

    }

    /**
     * Builds a pool of up to 15 streams on the music stream type and starts loading every prompt.
     * load returns ids at once while decoding goes on in the background, so a play soon after
     * startup may be silent until loading ends.
     */
    public void initSoundPool() {
        // 音频设置（音量等）
        android.media.SoundPool.Builder builder = new android.media.SoundPool.Builder();
        builder.setMaxStreams(15);//设置播放流的最大个数

        android.media.AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);//设置音频流的合适属性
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
        // The completion listener does nothing, and no code waits for loading before calling play.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    /**
     * BIND_AUTO_CREATE starts the service if needed, and conn's callbacks then deliver the binder.
     * Because onResume calls this, every resume binds again after onPause has unbound.
     */
    private void autoBindPrintService() {
        // 绑定打印机服务
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds on every pause. The empty catch covers pauses with no binding, for example when
     * onResume returned early because no printer address was stored, since unbindService throws
     * for a connection that was never registered.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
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

        //打印机
        String lbl_mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        // With no stored printer address, a toast asks for port setup and no binding is made, so
        // printService keeps its previous value.
        if (lbl_mac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();


    }

    /**
     * Finds the views, wires the listeners and sets starting texts, then builds the list. The
     * title adds the user's department area from SPUtil.
     */
    public void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("仓库揽收（" + SPUtil.getUserDeptArea(this) + ")");

        field_awbnoclient = (TextView) findViewById(R.id.field_awbnoclient);
        field_status = (TextView) findViewById(R.id.field_status);
        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);

        chk_printone = (CheckBox) findViewById(R.id.chk_printone);
        chk_printone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("只打汇总标签").setMessage("你正选择只打印汇总标签（即运单标签）！").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            }
        });

        chk_autoprint= (CheckBox) findViewById(R.id.chk_autoprint);
        // This listener reads layout_print_range, which is assigned a few lines below. That works
        // because the listener only runs on a later check change.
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
        // Both branches set the range text to "1-N" from the current list size, for example "1-3"
        // for three barcodes, so switching type restores the full range. In sendLabelWithResponse
        // the selected button, not this text, decides whether the range is used.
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
        // Pull-to-refresh is disabled, so the widget only shows listSubawb. The item click handler
        // below is empty.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter gets listSubawb, so after the list is refilled, notifyDataSetChanged in
        // showAwbno is enough to redraw the rows.
        orderAdapter = new CollectDetailAdapter(this, R.layout.tp_item_collect_detail, listSubawb);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    private void initViewSpinner() {

    }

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
     * Requests the barcodes for awbno with token and app version headers and a 60-second connect
     * timeout. On success it replaces the contents of listSubawb and posts 3 for showAwbno. Each
     * failure kind posts its own dialog code (995, 994, 993, 992 or 991), with errMsg set first.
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
            public void onSuccess(final String result) {
                try {
                    // A null or empty body returns without posting any message, so the screen
                    // keeps its previous content and no error is shown.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<SubawbBarcode> tmplist = JSON.parseArray(data, SubawbBarcode.class);
                        listSubawb.clear();
                        // If the data parses to null, the list is left empty but message 3 is
                        // still posted, and showAwbno then only refreshes the adapter.
                        if (tmplist != null) listSubawb.addAll(tmplist);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Codes -502 and 99999 post 995, whose dialog sends the user to login. Any
                        // other failure code shows errMsg in dialog 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception e) {
                    // Any exception while handling the reply ends here as dialog 993, showing the
                    // exception message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors are shown in dialog 992, with "loadBusiness:" put in front of the
                // exception message.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Always returns true, so btn_save checks only the uploading flag before saving.
     */
    public boolean validateData() {
        
        return true;
    }


    /**
     * Fills the header from element 0 and sets the buttons by its status. Before the switch, save
     * is disabled and print enabled, so statuses 2, 3, 4 and any unlisted value keep that pair.
     * Status 0 reverses it to allow save only, and status 1 keeps save off. With an empty list
     * only the adapter is refreshed, and the fields keep their old text.
     */
    public void showAwbno() {
        if (listSubawb.isEmpty()) {
            orderAdapter.notifyDataSetChanged();
            return;
        }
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
        // Resets the print range to the whole list each time data is shown, for example "1-5" for
        // five barcodes. This also happens after a successful save.
        field_range.setText("1-" + String.valueOf(listSubawb.size()));

        field_addressid.setText(listSubawb.get(0).getToGuestID());
        field_toname.setText(listSubawb.get(0).getToname());
        field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());
        // Pcs is shown through StringUtils.toIntStr, with "1" as the fallback text.
        field_pcs.setText(StringUtils.toIntStr(listSubawb.get(0).getPcs(), "1"));
        field_fdest.setText(listSubawb.get(0).getFDest());
        field_Volume.setText(listSubawb.get(0).getVolume());
        field_zfdest.setText(listSubawb.get(0).getArrive());
        field_weight.setText(listSubawb.get(0).getWeight());

        orderAdapter.notifyDataSetChanged();

    }

    /**
     * Sends the collection request for the waybill from the Intent, with an empty Barcode
     * parameter. uploading is set first, so btn_save taps are ignored until a callback clears it.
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

                uploading = false;

                try {
                    // An empty reply returns without a message, but onFinished still clears
                    // uploading and re-enables the buttons.
                    if (result == null || result.equals("")) return;
                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The returned data is parsed but its result is not stored. Message 3
                        // redraws from the list already loaded and does not fetch the new status.
                        jsonUtil.jsonReturnData(result);
                        myHandler.sendEmptyMessage(3);
                        // With auto print unchecked, the reply only plays the success sound
                        // (message 4). With it checked, message 5 runs sendLabelWithResponse and
                        // also plays the sound.
                        if (!chk_autoprint.isChecked()) {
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
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                            myHandler.sendEmptyMessage(999);
                        } else {
                            // Any other failure code shows errMsg in dialog 990.
                            myHandler.sendEmptyMessage(990);
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Error and cancel both post 13 themselves, and onFinished posts it again. The
                // second message sets the same enabled state.
                uploading = false;
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                // onFinished runs after the other callbacks, so its 13 arrives after any 3 queued
                // by onSuccess and leaves both buttons enabled, whatever status showAwbno applied.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast on the application context, used for printer-not-connected notices.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Created as a field while the activity is built on the main thread, so every case runs on the
     * UI thread. Error cases read errMsg, which the poster set just before sending.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1://保存成功
                    // Confirming this dialog also finishes the activity.
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityPartsCollectDetail.this.finish();
                        }
                    }).create().show();
                    break;
                case 2:
                    loadAwbno(Awbno);
                    break;
                case 3:
                    // Redraws from listSubawb. Both loadAwbno and saveData post this code after a
                    // success.
                    showAwbno();
                    break;
                case 4://保存成功，不打印
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);
                    break;
                case 5://保存成功，打印
                    // Prints only when the service is bound; otherwise a toast appears. The
                    // success sound plays in both cases.
                    if (printService != null) {
                        sendLabelWithResponse();
                    } else {
                        messageBox("打印机未连接！！！");
                    }
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);
                    break;
                case 12://开始保存

                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);

                    break;
                case 13://保存完成
                    // Re-enables both buttons at the end of every save attempt.
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;

                case 990:
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Confirming sends the user to the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsCollectDetail.this);
                        }
                    }).create().show();
                    break;
                case 997:
                    //连接服务器错误
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    //系统通知消息
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    //系统错误
                    new AlertDialog.Builder(ActivityPartsCollectDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Maps printer states to the btn_connect text. Unlisted states leave the text
                // unchanged. Only 1152 produces "断开", the text btn_print requires before printing.
                case 100:
                    // 通过msg.arg读取传回的参数
                    int state = msg.arg1;
                    switch (state) {
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reset://重置序号
                // Stores 0 through SPUtil.saveConfig under "changsha_currentpcs" and shows "0" in
                // the current-piece field.
                SPUtil.saveConfig(getApplicationContext(), "changsha_currentpcs", Integer.valueOf(0), 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
                // Because validateData always returns true, only an upload still in progress
                // blocks a new save.
                if (!uploading && validateData() == true) {
                    saveData();
                }
                break;
            case R.id.btn_print:
                //打印机
                String lbl_mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (lbl_mac.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                // The connection is judged only by the button text set in case 100. When it is not
                // "断开", a reconnect is requested if the service is bound, and the method returns,
                // so the operator must tap print again once the text changes.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null) {
                        printService.reconnect(); // 没有连接则重连
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }
                sendLabelWithResponse();
                break;
            case R.id.btn_connect:
                //打印机
                lbl_mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (lbl_mac.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                // Calls reconnect whenever an address is stored and the service is bound, whatever
                // the current button text is.
                if (printService != null) {
                    printService.reconnect(); // 没有连接则重连
                }

        }
    }




    /**
     * This reads element 0 throughout, so it prints nothing while listSubawb is empty. It
     * sends to printService directly without checking the connection itself.
     */
    public void sendLabelWithResponse() {
        if (listSubawb.isEmpty()) {
            return;
        }
        // Cleared each call so a summary printed by an earlier call does not change the caption
        // choice in this one.
        isprintone = false;
        // Both flags come from element 0 and affect only the non-range path further down.
        PrintSummary = listSubawb.get(0).getPrintSummary();
        barcodetype = listSubawb.get(0).getBarcodetype();
        // Range mode prints one label per barcode between the typed bounds and then returns,
        // skipping all summary logic.
        if (group_range_type.getCheckedRadioButtonId() == R.id.rdo_print_range) {
            int selectedindex = 0;

            // A start below one, including the -1 fallback for text that is not a number, shows
            // an error dialog and prints nothing.
            int iStart = StringUtils.toInt(field_range.getText().toString().split("-", -1)[0], -1);
            if (iStart < 1) {
                errMsg = "開始序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            int iEnd;
            // Text without "-" prints a single label; for example, "3" gives iEnd 3. An end that
            // is not a number becomes -1, and any end below the start prints nothing.
            if (field_range.getText().toString().contains("-") == true) {
                iEnd = StringUtils.toInt(field_range.getText().toString().split("-", -1)[1], -1);
            } else {
                iEnd = iStart;
            }
            // The end is clamped to the list size but the start is not. With three barcodes, "5-9"
            // gives an end of 3, which becomes indices 4 to 2, so the loop runs zero times.
            if (iEnd > listSubawb.size()) {
                iEnd = listSubawb.size();
            }
            // Converts the one-based bounds to list indices; for example, "2-4" becomes 1 to 3.
            iStart = iStart - 1;
            iEnd = iEnd - 1;
            for (selectedindex = iStart; selectedindex <= iEnd; selectedindex++) {
                // Only the barcode, seqno and pcstype come from the selected element. Every other
                // field is taken from element 0, the waybill-level record.
                label_pass = listSubawb.get(0).getTransport();//配送公司,航空公司
                label_barcode = listSubawb.get(selectedindex).getBarcode();//条码号
                label_costtype = listSubawb.get(0).getTypes();//费用类型
                label_zfdest = listSubawb.get(0).getArrive();//目的城市(指航空)
                label_fdest = listSubawb.get(0).getFDest();//目的城市(汉字)
                label_awbno = listSubawb.get(0).getAwbno();//运单号
                label_toname = listSubawb.get(0).getToname();//收件人
                label_province = listSubawb.get(0).getProvinces();//省
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                label_guestid = listSubawb.get(0).getToGuestID();//客户号
                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                // Here label_vpc is "seqno-pcs", so seqno 2 of pcs 5 gives "2-5". The full print
                // further down builds it in the reverse order.
                label_vpc = String.valueOf(listSubawb.get(selectedindex).getSeqno()) + "-" + StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");

                label_dang = ""; //档口信息
                // The short guest name is preferred, then the full name. If both are null or
                // empty, the stall text stays empty.
                if (listSubawb.get(0).getToGuestNameShort() != null && listSubawb.get(0).getToGuestNameShort().toString().equals("") == false) {
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                } else if (listSubawb.get(0).getToGuestName() != null && listSubawb.get(0).getToGuestName().toString().equals("") == false) {
                    label_dang = listSubawb.get(0).getToGuestName();
                }
                // Pcstype 0 shows the piece count, for example "件数: 2-5". Any other value shows
                // the sequence number with the stall name, for example "第 2 件 (name)".
                if (listSubawb.get(selectedindex).getPcstype() == 0) {
                    label_serialnumberAndCojc = "件数: " + label_vpc;//序号(总件数中的第几件)与档口信息
                } else {
                    label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(selectedindex).getSeqno()) + " 件 (" + label_dang + ")";//序号(总件数中的第几件)与档口信息
                }
                // The mobile number is preferred, with the landline used when the mobile is null
                // or empty.
                if (listSubawb.get(0).getToMobile() != null && listSubawb.get(0).getToMobile().toString().equals("") == false) {
                    label_tel = listSubawb.get(0).getToMobile();
                } else if (listSubawb.get(0).getTotel() != null && listSubawb.get(0).getTotel().toString().equals("") == false) {
                    label_tel = listSubawb.get(0).getTotel();
                }
                label_address = listSubawb.get(0).getToaddress();//地址

                // Each label gets a new LabelCommand. genMainLabel1 appends the full command set,
                // ending with the print command, and printTSC sends it.
                LabelCommand tsc = new LabelCommand();
                genMainLabel1(tsc);
                printService.printTSC(tsc);


            }
            return;
        }

        // Outside range mode, nothing is printed when barcodetype is 0.
        if (barcodetype != 0) {
            //打印汇总标签
            if (PrintSummary == 1 || chk_printone.isChecked() == true) {
                isprintone = true;
                // Pcs falls back to "" here, not "0" as in the other paths.
                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "");
                label_vpc = "";
                LabelCommand tsc = new LabelCommand();
                label_pass = listSubawb.get(0).getTransport();//配送公司,航空公司
                label_barcode = listSubawb.get(0).getAwbno();//条码号
                label_costtype = listSubawb.get(0).getTypes();//费用类型
                label_zfdest = listSubawb.get(0).getArrive();//目的城市(指航空)
                label_fdest = listSubawb.get(0).getFDest();//目的城市(汉字)
                label_awbno = listSubawb.get(0).getAwbno();//运单号
                label_toname = listSubawb.get(0).getToname();//收件人
                label_province = listSubawb.get(0).getProvinces();//省
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                label_huizong = "(总)";//汇总标签
                label_guestid = listSubawb.get(0).getToGuestID();//客户号

                label_dang = ""; //档口信息
                if (listSubawb.get(0).getToGuestNameShort() != null && listSubawb.get(0).getToGuestNameShort().toString().equals("") == false) {
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                } else if (listSubawb.get(0).getToGuestName() != null && listSubawb.get(0).getToGuestName().toString().equals("") == false) {
                    label_dang = listSubawb.get(0).getToGuestName();
                }
                label_serialnumberAndCojc = "件数：" + label_pc;//序号(总件数中的第几件)与档口信息
                if (listSubawb.get(0).getToMobile() != null && listSubawb.get(0).getToMobile().toString().equals("") == false) {
                    label_tel = listSubawb.get(0).getToMobile();
                } else if (listSubawb.get(0).getTotel() != null && listSubawb.get(0).getTotel().toString().equals("") == false) {
                    label_tel = listSubawb.get(0).getTotel();
                }
                label_address = listSubawb.get(0).getToaddress();//地址

                genMainLabel1(tsc);
                printService.printTSC(tsc);
            }
            //打印单件标签
            if (chk_printone.isChecked() == false) {
                for (int i = 0; i < listSubawb.size(); i++) {

                    // A barcode equal to the waybill number gets "(主)". Otherwise the marker is
                    // cleared so "(总)" from the summary label does not carry over.
                    if (listSubawb.get(i).getAwbno().equals(listSubawb.get(i).getBarcode())) {
                        label_huizong = "(主)";//主标签
                    } else {
                        label_huizong = "";
                    }
                    LabelCommand tsc = new LabelCommand();
                    label_pass = listSubawb.get(0).getTransport();//配送公司,航空公司
                    label_barcode = listSubawb.get(i).getBarcode();//条码号
                    label_costtype = listSubawb.get(0).getTypes();//费用类型
                    label_zfdest = listSubawb.get(0).getArrive();//目的城市(指航空)
                    label_fdest = listSubawb.get(0).getFDest();//目的城市(汉字)
                    label_awbno = listSubawb.get(0).getAwbno();//运单号
                    label_toname = listSubawb.get(0).getToname();//收件人
                    label_province = listSubawb.get(0).getProvinces();//省
                    label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                    label_guestid = listSubawb.get(0).getToGuestID();//客户号
                    label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                    // Here label_vpc is "pcs-seqno", so the second of five pieces gives "5-2".
                    label_vpc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0") + "-" + String.valueOf(listSubawb.get(i).getSeqno());
                    label_dang = ""; //档口信息
                    if (listSubawb.get(0).getToGuestNameShort() != null && listSubawb.get(0).getToGuestNameShort().toString().equals("") == false) {
                        label_dang = listSubawb.get(0).getToGuestNameShort();
                    } else if (listSubawb.get(0).getToGuestName() != null && listSubawb.get(0).getToGuestName().toString().equals("") == false) {
                        label_dang = listSubawb.get(0).getToGuestName();
                    }
                    if (listSubawb.get(i).getPcstype() == 0) {
                        label_serialnumberAndCojc = "件数: " + label_vpc;//序号(总件数中的第几件)与档口信息
                    } else {
                        label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(i).getSeqno()) + " 件 (" + label_dang + ")";//序号(总件数中的第几件)与档口信息
                    }
                    if (listSubawb.get(0).getToMobile() != null && listSubawb.get(0).getToMobile().toString().equals("") == false) {
                        label_tel = listSubawb.get(0).getToMobile();
                    } else if (listSubawb.get(0).getTotel() != null && listSubawb.get(0).getTotel().toString().equals("") == false) {
                        label_tel = listSubawb.get(0).getTotel();
                    }
                    label_address = listSubawb.get(0).getToaddress();//地址
                    genMainLabel1(tsc);
                    printService.printTSC(tsc);
                }
            }

        }


    }

    public void genMainLabel(LabelCommand tsc) {
        String DeliveryRoute = "";

        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 清除打印缓冲区
        tsc.addCls();
        // 绘制条码
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        //绘制文字:配送公司
        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_pass);

        //画一条横线
        tsc.addBar(360, 90, 240, 3);
        //费用类型
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_costtype);


        //画一条横线
        tsc.addBar(20, 160, 540, 3);
        //目的地
        if (label_zfdest.trim().equals("") == false && label_zfdest.trim().equalsIgnoreCase(label_fdest.trim()) == false) {
            tsc.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_fdest.trim() + "(" + label_zfdest.trim() + ")" + DeliveryRoute);
        } else {
            tsc.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim() + DeliveryRoute);
        }

        //画一条横线
        tsc.addBar(20, 270, 540, 3);

        //运单号
        tsc.addText(40, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号：" + label_awbno);
        //序号
        tsc.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_seq);

        //收件人
        tsc.addText(40, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + label_toname);

        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        //打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

    }

    /**
     * Appends one full label to tsc. Size, gap, direction, origin and buffer clear come first,
     * then the barcode, texts and bars, then print, beep and the cash drawer pulse. It reads only
     * the label_* fields and no list data, so callers must set them all first. The barcode's own
     * readable line is disabled, and the caption text below it shows the value instead.
     */
    public void genMainLabel1(LabelCommand tsc) {
        String BarcodeTitle = "条码号";

        if (isprintone == true && label_awbno == label_barcode) {
            BarcodeTitle = "运单标签";
        }

        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 清除打印缓冲区
        tsc.addCls();
        // 绘制条码
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        //条码号
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, BarcodeTitle + ":" + label_barcode);
        //绘制文字:客户号+费用
        tsc.addText(360, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_guestid + label_Bu);

        //画一条横线
        tsc.addBar(360, 90, 220, 3);
        //配送公司
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_pass + "/" + label_costtype);
        //支航单号日期
        tsc.addText(380, 133, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_AwbnoDate);


        //画一条横线
        tsc.addBar(20, 160, 540, 3);
        //汇总
        tsc.addText(30, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, label_huizong);
        //目的地
        if (label_zfdest.trim().equals("")) {
            // With a blank zfdest, the destination name prints at triple size followed by the
            // province. Otherwise zfdest prints at double size with the province, and label_fdest
            // is not shown.
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim() + "(" + label_province + ")");
        } else {
            tsc.addText(150, 185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_zfdest.trim() + "(" + label_province + ")");
        }

        //画一条横线
        tsc.addBar(20, 260, 540, 3);

        //运单号+序号

        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号：" + label_awbno + "   " + label_serialnumberAndCojc);
        //收件人+电话
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + label_toname + "(" + label_tel + ")");
        //收件地址
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + label_address);

        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        //打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

    }


}
