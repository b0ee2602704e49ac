/*
 * Runs a handheld screen where an operator scans label barcodes, has the server check each one,
 * gathers the accepted items of one waybill into a merge list, saves that list as one box and
 * prints a box label through a bound print service. A scan enters through the Enter key on
 * field_search and goes to checkBarcode. The reply fills listBarcode and, through showData, the
 * text fields. The save and print buttons post that list, and printing then draws the label from
 * the same text fields. Every network callback and printer status change reports to myHandler by
 * message code, and errMsg is set just before each error code is posted. A radio group selects
 * new, append, delete or reprint mode, which changes what a scan and the print button do.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.MergeBoxBarcode;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as its own click listener and radio listener, so onClick and onCheckedChanged switch on
 * view IDs. listBarcode, awbno and other describe the box being built, and clearData resets all of
 * them together.
 */
public class ActivityPrintMerge extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    final private static String DEBUG_TAG = "ActivityPrintMerge";

    /**
     * The key listener and the network callbacks write this just before they post an error code.
     * The 23, 990 to 993 and 999 handler branches display it, so it must be set before
     * sendEmptyMessage is called.
     */
    public String errMsg;

    JsonUtil jsonUtil;
    EditText field_search;
    RadioGroup group_action_type;
    TextView field_boxno;
    TextView field_passget;
    TextView field_costtype;
    TextView field_guestid;
    TextView field_toname;
    TextView field_ctype;
    TextView field_guestname;
    TextView field_fdest;
    TextView field_awbno;
    TextView field_barcode;
    TextView field_totel;
    TextView field_toaddress;
    TextView field_zfdest;
    TextView field_count_barcodes;

    /**
     * Waybill number of the merge so far. Empty means nothing has been accepted yet. Once it is
     * set, checkBarcode rejects any reply whose first item carries a different waybill.
     */
    String awbno = "";
    /**
     * Label line that showData builds from the item count and sequence numbers. genMainLabel1
     * prints it, and clearData empties it.
     */
    String other = "";
    Button btn_print;
    Button btn_save;
    Button btn_connect;
    /**
     * Items of the box being built, in the order they were added. Index 0 supplies every header
     * field that showData displays. The handler joins all their barcodes one per line into
     * field_barcode, and that text is what the save requests send.
     */
    List<MergeBoxBarcode> listBarcode = new ArrayList<>();
    MergeBoxBarcode subawbBarcode = new MergeBoxBarcode();

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool. Every play call passes left and
     * right volume 1, priority 1, loop 0 (play once) and rate 1.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;  //成功
    int voiceIdChongfusaomiao = 0;  //重复扫描
    int voiceIdmeiyoujilu = 0; //没有记录
    int voiceIdsaomiaoshibai = 0; //扫描失败
    int voiceIdyisaomiao = 0; //已扫描
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshibai = 0; //失败
    int voiceIdDanhaobutong = 0; //单号不同
    int voiceIdMeiyouziliao = 0; //没有资料

    private PrintService printService = null;
    /**
     * Binding callbacks for PrintService. Each printer state they learn reaches the UI as handler
     * message 100 with the state in arg1, so btn_connect is only changed inside handleMessage.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            printService = ((PrintService.MyBinder) service).getService();

            // Later status changes from the service use the same message 100, so the connect
            // button text keeps following the printer after the initial query below.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {

                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });

            // Reconnects with argument 0, and the query that follows decides the first button
            // text. A true result posts 1152, which shows 断开 and is what onClick treats as
            // connected. A false result posts 144, which shows 连接.
            printService.reconnect(0);

            boolean b1 = printService.queryStatus(0);

            if (b1) {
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
            // Losing the service posts the same 144 state as a failed query, so the button falls
            // back to 连接.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };



    /**
     * Built with the no-argument constructor while the activity object is constructed, so it binds
     * to the main thread's looper and handleMessage runs there. message.what selects the UI
     * action, and errMsg carries the text for the error branches.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 100:
                    // arg1 carries the printer connection state
                    switch (msg.arg1) {
                        // Only 1152 sets 断开. The print branch of onClick checks for that prefix,
                        // so these texts also act as the connection flag and must stay in step
                        // with that check.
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
                // Success dialog. Pressing its button dismisses it and also finishes the activity.
                case 1:
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPrintMerge.this);
                    Dialog alertDialog = builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create();
                    alertDialog.show();
                    break;
                // Posted by saveData after a successful save. The toast comes first, then
                // clearData empties the screen for the next box.
                case 4:
                    messageBox("保存成功");
                    clearData();
                    break;
                // Posted by saveDataAndPrint after showData has filled the fields from the
                // server's reply. printMerge reads those fields, the toast shows the box number,
                // and only then does clearData wipe them. This order must be kept.
                case 5:
                    printMerge();
                    Toast.makeText(ActivityPrintMerge.this, field_boxno.getText().toString(), Toast.LENGTH_LONG).show();
                    clearData();

                    break;
                case 8:
                    //展示条码号列表
                    String str_barcode = "";
                    // Joins barcodes with newlines and adds no trailing separator. For A, B, C the
                    // text becomes "A\nB\nC" and the count label shows (3). The save requests
                    // later turn those newlines into commas.
                    for (int i = 0; i < listBarcode.size(); i++) {
                        if (str_barcode.equals("")) {
                            str_barcode = listBarcode.get(i).getBarcode();
                        } else {
                            str_barcode += "\n" + listBarcode.get(i).getBarcode();
                        }
                    }
                    field_barcode.setText(str_barcode);
                    field_count_barcodes.setText("(" + listBarcode.size() + ")");

                    field_search.setText("");
                    break;
                // checkBarcode posts this when the reply data parses to null. It plays its own
                // sound, shows the different-waybill dialog and clears the scan field.
                case 9:
                    soundPool.play(voiceIdDanhaobutong, 1, 1, 1, 0, 1);
                    AlertDialog.Builder builder_error9 = new AlertDialog.Builder(ActivityPrintMerge.this);
                    Dialog alertDialog_error9 = builder_error9.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("条码无效")
                            .setMessage("不是同一张运单号不能合并")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    alertDialog_error9.show();
                    field_search.setText("");
                    break;
                // 12 and 13 bracket a save request. 12 disables both buttons when the request is
                // sent, and 13 enables them again. The save callbacks can post 13 more than once,
                // and repeating it changes nothing.
                case 12:
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;
                // Posted by checkBarcode for error code 20002 after it has replaced listBarcode
                // with the server's list. The screen and barcode list are refilled from that list
                // first, then the failure sound and the errMsg dialog follow.
                case 23:
                    showData();

                    String str_barcodes = "";
                    for (int i = 0; i < listBarcode.size(); i++) {
                        if (str_barcodes.equals("")) {
                            str_barcodes = listBarcode.get(i).getBarcode();
                        } else {
                            str_barcodes += "\n" + listBarcode.get(i).getBarcode();
                        }

                    }
                    field_barcode.setText(str_barcodes);
                    field_count_barcodes.setText("(" + listBarcode.size() + ")");



                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                    AlertDialog.Builder error_builder_h23 = new AlertDialog.Builder(ActivityPrintMerge.this);
                    Dialog error_alertDialog_h23 = error_builder_h23.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    error_alertDialog_h23.show();
                    break;
                case 15:
                    // A duplicate scan only plays a sound and clears the field. No dialog is
                    // shown.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    field_search.setText("");
                    break;
                // 990 is a failure reported by the server, with errMsg taken from the reply. 991
                // (cancelled), 992 (request error) and 993 (exception while handling a reply) show
                // errMsg in the same kind of dialog, with the code in the title.
                case 990:
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                    AlertDialog.Builder error_builder_990 = new AlertDialog.Builder(ActivityPrintMerge.this);
                    Dialog error_alertDialog_990 = error_builder_990.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    error_alertDialog_990.show();
                    break;
                case 991:
                    AlertDialog.Builder error_builder_991 = new AlertDialog.Builder(ActivityPrintMerge.this);
                    Dialog error_alertDialog_991 = error_builder_991.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    error_alertDialog_991.show();
                    break;
                case 992:
                    AlertDialog.Builder error_builder_992 = new AlertDialog.Builder(ActivityPrintMerge.this);
                    Dialog error_alertDialog_992 = error_builder_992.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    error_alertDialog_992.show();
                    break;
                case 993:
                    AlertDialog.Builder error_builder_993 = new AlertDialog.Builder(ActivityPrintMerge.this);
                    Dialog error_alertDialog_993 = error_builder_993.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    error_alertDialog_993.show();
                    break;
                case 994:
                    AlertDialog.Builder error_builder_994 = new AlertDialog.Builder(ActivityPrintMerge.this);
                    Dialog error_alertDialog_994 = error_builder_994.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    error_alertDialog_994.show();
                    break;
                case 995:
                    //登录超时，跳转到登录界面
                    AlertDialog.Builder builder_error_pass995 = new AlertDialog.Builder(ActivityPrintMerge.this);
                    Dialog alertDialog_error_pass995 = builder_error_pass995.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            // The operator is sent to the login screen only after
                                            // acknowledging the dialog. The data on this screen is
                                            // left as it is.
                                            PopupUtil.jumpLoginActivity(ActivityPrintMerge.this);

                                        }
                                    }).create();
                    alertDialog_error_pass995.show();
                    break;
                // Generic error dialog that uses errMsg as both title and message. It is used when
                // a barcode to delete is missing from the list and when checkBarcode finds a
                // different waybill.
                case 999:
                    AlertDialog.Builder error_builder = new AlertDialog.Builder(ActivityPrintMerge.this);
                    Dialog error_alertDialog = error_builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    error_alertDialog.show();
                    break;

            }
        }
    };

    /**
     * Loads the layout and wires the views before creating the sound pool, so every sample ID
     * stays 0 until initSoundPool has run. Binding to the printer is left to onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_merge);
        jsonUtil = new JsonUtil();

        this.initView();
        this.initPermission();
        //实例化SoundPool
        this.initSoundPool();

    }




    /**
     * BIND_AUTO_CREATE starts PrintService if it is not running, and the results arrive through
     * conn.
     */
    private void autoBindPrintService() {
        Intent intentConn = new Intent(this, PrintService.class);
        bindService(intentConn, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds on every pause so onResume can bind again. unbindService throws when the connection
     * is not bound, for example when onResume skipped binding for lack of configuration, so the
     * exception is swallowed.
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

    /**
     * Binds only when a printer address is stored under index 0. Otherwise a toast asks for
     * configuration and no binding is made.
     */
    @Override
    public void onResume() {
        super.onResume();
        String ip = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (ip.equals("")) {
            Toast.makeText(ActivityPrintMerge.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            autoBindPrintService();
        }
    }



    /**
     * Builds a pool of at most 15 streams on the music stream, loads each prompt and keeps the
     * returned IDs for the play calls. The load listener is empty, so play calls never wait for
     * loading to finish.
     */
    public void initSoundPool() {
        SoundPool.Builder poolBuilder = new SoundPool.Builder();
        //传入最多播放音频数量,
        poolBuilder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        poolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = poolBuilder.build();

        //1.第一个参数是Context
        //2.第二个参数是资源Id
        //3.第三个参数是优先级
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // 第一个参数是SoundPool对象
                // 第二个参数是载入音频的ID
                // 第三个参数为status 0为成功 其他则失败
            }
        });
    }

    public void initPermission() {
    }

    /**
     * Finds every view and resets the texts, so a fresh screen shows empty fields and a count of
     * (0). Both action buttons start enabled.
     */
    public void initView() {
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_print.setEnabled(true);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_save.setEnabled(true);


        field_boxno = (TextView) findViewById(R.id.field_boxno);
        field_costtype = (TextView) findViewById(R.id.field_costtype);
        field_passget = (TextView) findViewById(R.id.field_passget);

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        field_guestid = (TextView) findViewById(R.id.field_guestid);
        field_guestid.setText("");
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_toname.setText("");
        field_ctype = (TextView) findViewById(R.id.field_ctype);
        field_ctype.setText("");
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");
        field_zfdest = (TextView) findViewById(R.id.field_zfdest);
        field_zfdest.setText("");
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_awbno.setText("");

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setText("");
        field_count_barcodes = (TextView) findViewById(R.id.field_count_barcodes);
        field_count_barcodes.setText("(0)");

        group_action_type = (RadioGroup) findViewById(R.id.group_action_type);
        group_action_type.setOnCheckedChangeListener(this);
        field_totel = (TextView) findViewById(R.id.field_totel);
        field_totel.setText("");
        field_guestname = (TextView) findViewById(R.id.field_guestname);
        field_guestname.setText("");
        field_toaddress = (TextView) findViewById(R.id.field_toaddress);
        field_toaddress.setText("");

        field_search = (EditText) findViewById(R.id.field_search);
        // Treats the Enter key-down as the end of one scan and consumes it by returning true. It
        // returns false for other keys and for an empty field, so default key handling continues
        // in those cases.
        field_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_search.getText().toString())) {
                        return false;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Multi-line input is turned into comma-separated text before any comparison,
                    // so pasted "A\nB" is matched as "A,B".
                    field_search.setText(field_search.getText().toString().replaceAll("\n", ","));
                    // Delete mode removes only the first item whose barcode equals the field
                    // exactly. It then rebuilds the barcode display and count itself instead of
                    // going through the handler.
                    if (group_action_type.getCheckedRadioButtonId() == R.id.rdo_delete) {
                        boolean bFoundDelete = false;

                        for (int i = 0; i < listBarcode.size(); i++) {
                            if (listBarcode.get(i).getBarcode().equals(field_search.getText().toString())) {
                                listBarcode.remove(i);
                                bFoundDelete = true;
                                break;
                            }
                        }
                        // A barcode that is not in the list plays the no-record sound and shows
                        // the 999 dialog. The list is left unchanged.
                        if (!bFoundDelete) {
                            errMsg = "列表没有该单号";
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            field_search.setText("");
                            myHandler.sendEmptyMessage(999);
                            return true;
                        }


                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        String str_barcode = "";
                        for (int i = 0; i < listBarcode.size(); i++) {
                            if (str_barcode.equals("")) {
                                str_barcode = listBarcode.get(i).getBarcode();
                            } else {
                                str_barcode += "\n" + listBarcode.get(i).getBarcode();
                            }


                        }

                        field_barcode.setText(str_barcode);
                        field_count_barcodes.setText("(" + listBarcode.size() + ")");

                        field_search.setText("");

                        return true;
                    }

                    // In the other modes, a barcode that is already listed only plays the
                    // duplicate sound. The server is not called, so each barcode appears once in
                    // the list.
                    for (MergeBoxBarcode tmpBoxbarcode : listBarcode) {
                        if (tmpBoxbarcode.getBarcode().equals(field_search.getText().toString())) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            field_search.setText("");
                            return true;
                        }
                    }

                    // checkBarcode reads field_search while it builds its request, so the field
                    // may be cleared only after this call returns. The reply arrives later through
                    // the callback.
                    checkBarcode();

                    field_search.setText("");
                    return true;
                }
                return false;

            }
        });
    }


    /**
     * Resets every displayed field, awbno, other and the list together, so the next scan starts a
     * new box with no waybill fixed.
     */
    public void clearData() {
        field_boxno.setText("");
        field_search.setText("");
        field_awbno.setText("");
        field_passget.setText("");
        field_costtype.setText("");
        field_fdest.setText("");
        field_zfdest.setText("");
        field_guestid.setText("");
        field_ctype.setText("");

        field_guestname.setText("");
        field_toname.setText("");
        field_totel.setText("");
        field_toaddress.setText("");
        field_barcode.setText("");

        other = "";
        awbno = "";

        subawbBarcode = new MergeBoxBarcode();
        listBarcode.clear();
        field_count_barcodes.setText("(0)");

    }

    /**
     * Reads every header field from listBarcode.get(0), so the list must not be empty. The type
     * field shows the item count, for example 合箱[3]. A null guest name gives empty text; any other
     * name is wrapped in parentheses.
     */
    public void showData() {
        field_boxno.setText(listBarcode.get(0).getBoxNo());

        field_awbno.setText(listBarcode.get(0).getAwbno());

        field_passget.setText(listBarcode.get(0).getTransport());

        field_costtype.setText(listBarcode.get(0).getTypes());

        field_fdest.setText(listBarcode.get(0).getFDest());
        field_zfdest.setText(listBarcode.get(0).getArrive());
        field_guestid.setText(listBarcode.get(0).getToGuestID());
        field_ctype.setText("合箱[" + String.valueOf(listBarcode.size()) + "]");
        field_guestname.setText(listBarcode.get(0).getToGuestName() == null ? "" : "(" + listBarcode.get(0).getToGuestName() + ")");
        field_toname.setText(listBarcode.get(0).getToname() == null ? "" : listBarcode.get(0).getToname());
        // Phone and mobile are joined with "/". Tel "123" and mobile "456" give "123/456". A null
        // tel gives "/456", and a null mobile leaves "123".
        String tel = listBarcode.get(0).getTotel() == null ? "" : listBarcode.get(0).getTotel();
        tel += listBarcode.get(0).getToMobile() == null ? "" : "/" + listBarcode.get(0).getToMobile();
        field_totel.setText(tel);
        field_toaddress.setText(listBarcode.get(0).getToaddress());

        // Joins the sequence numbers of all items. For 1, 2, 3 the loop builds ",1,2,3",
        // substring(1) drops the leading comma, and other becomes "3 合一 请拆包后派送(1,2,3)".
        String inStr = "";
        for (MergeBoxBarcode obj : listBarcode) {
            inStr += "," + String.valueOf(obj.getSeqno());
        }
        inStr = inStr.substring(1);
        other = String.valueOf(listBarcode.size()) + " 合一 请拆包后派送(" + inStr + ")";
    }

    /**
     * Passes only when field_barcode, the newline-joined list that the save requests send, is not
     * empty. Otherwise it shows a toast and returns false.
     */
    public boolean validateData() {

        if ("".equals(field_barcode.getText().toString())) {
            Toast.makeText(this, "单号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }

    /**
     * Save is enabled in new and append modes and disabled in delete and reprint modes. Print is
     * not touched here, because reprint prints without saving.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rdo_new:
                btn_save.setEnabled(true);
                break;
            case R.id.rdo_append:
                btn_save.setEnabled(true);
                break;
            case R.id.rdo_delete:
                btn_save.setEnabled(false);
                break;
            case R.id.rdo_reprint:
                btn_save.setEnabled(false);
                break;
        }

    }

    /**
     * 条码检查
     */
    public void checkBarcode() {
        // Sends the scanned barcode with the session token, app version and client OS as headers.
        // The reprint parameter is "true" only while the reprint radio button is checked.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mergebox/CheckBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPrintMerge.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPrintMerge.this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("barcode", field_search.getText().toString().replaceAll("\n", ""));
        if (group_action_type.getCheckedRadioButtonId() == R.id.rdo_reprint) {
            pdest.addQueryStringParameter("reprint", "true");
        } else {
            pdest.addQueryStringParameter("reprint", "false");
        }

        pdest.setMultipart(false);
        // 60000 ms connect timeout. A failed request ends in onError and is shown under code 992.
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    // An empty reply ends quietly: no message, no sound, and the list is
                    // unchanged.
                    if ((result == null) || (result.equals(""))) {

                        return;
                    }
                    Log.i(DEBUG_TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<MergeBoxBarcode> tmplist = JSON.parseArray(data, MergeBoxBarcode.class);

                        // A null parse result is treated as a different waybill (code 9).
                        // Otherwise only the waybill of the first returned item is compared with
                        // awbno. With awbno "A1" and a reply for "A2", errMsg names both numbers
                        // and nothing is added.
                        if (tmplist != null) {
                            //有没有合过批
                            if (!awbno.equals("")) {
                                //不是同一个单号
                                if (!tmplist.get(0).getAwbno().equals(awbno)) {
                                    errMsg = "不是同一个运单的标签，不能合箱，已扫标签的运单号为(" + awbno + ")，此标签的运单号为（" + tmplist.get(0).getAwbno() + "）";
                                    myHandler.sendEmptyMessage(999);
                                    return;
                                }
                            }

                            // The first accepted reply fixes awbno for the rest of the box. All
                            // returned items are appended, possibly several per scan. showData
                            // then refreshes the headers, and message 8 refreshes the barcode
                            // list.
                            awbno = tmplist.get(0).getAwbno();
                            listBarcode.addAll(tmplist);

                            showData();
                            myHandler.sendEmptyMessage(8);


                        } else {
                            myHandler.sendEmptyMessage(9);
                        }
                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // -502 goes to the login screen. 20002 still carries data, which replaces
                        // the whole list before message 23 shows it together with the error. Any
                        // other code shows errMsg under 990.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//登录超时，跳转到登录界面
                        } else if ("20002".equals(errCode)) {
                            String data = jsonUtil.jsonReturnString(result, "data");
                            List<MergeBoxBarcode> tmplist = JSON.parseArray(data, MergeBoxBarcode.class);
                            listBarcode.clear();
                            listBarcode.addAll(tmplist);

                            myHandler.sendEmptyMessage(23);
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
                errMsg = ex.getMessage();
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
     * 保存数据
     */
    public void saveData() {
        // Sends the box number shown on screen and the listed barcodes joined with commas, so
        // "A\nB" becomes "A,B". Message 12 disables the buttons until a callback posts 13.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mergeBox/save");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPrintMerge.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPrintMerge.this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());
        pdest.addQueryStringParameter("barcodes", field_barcode.getText().toString().replaceAll("\n", ","));

        pdest.setMultipart(false);
        myHandler.sendEmptyMessage(12);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The buttons are enabled again before the reply is even checked, so an empty
                    // reply or an exception still leaves them usable.
                    myHandler.sendEmptyMessage(13);
                    if ((result == null) || (result.equals(""))) {

                        return;
                    }

                    Log.i(DEBUG_TAG, "result=" + result);
                    // On success the server's list replaces the local one and showData refreshes
                    // the fields. Message 4 then shows a toast and clears everything, so the saved
                    // box does not stay on screen.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<MergeBoxBarcode> tmplist = JSON.parseArray(data, MergeBoxBarcode.class);

                        listBarcode.clear();
                        if (tmplist != null) {
                            listBarcode.addAll(tmplist);
                        }

                        showData();
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(4);

                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//登录超时，跳转到登录界面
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
                errMsg = ex.getMessage();
                // errMsg is set before 13 and 992 are posted, and onFinished posts 13 once more.
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * 保存数据并打印
     */
    public void saveDataAndPrint() {
        // Sends the same request as saveData. A successful reply leads to message 5 instead of 4,
        // which prints the label from the fields that showData has just filled and then clears
        // them.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mergebox/save");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPrintMerge.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPrintMerge.this)));
        pdest.addHeader("client_os", "android");

        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());
        pdest.addQueryStringParameter("barcodes", field_barcode.getText().toString().replaceAll("\n", ","));

        pdest.setMultipart(false);
        myHandler.sendEmptyMessage(12);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    myHandler.sendEmptyMessage(13);
                    if ((result == null) || (result.equals(""))) {

                        return;
                    }

                    Log.i(DEBUG_TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<MergeBoxBarcode> tmplist = JSON.parseArray(data, MergeBoxBarcode.class);

                        listBarcode.clear();
                        if (tmplist != null) {
                            listBarcode.addAll(tmplist);
                        }

                        // showData must run before message 5 is posted, so the label carries the
                        // box number and header fields that the server returned.
                        showData();

                        myHandler.sendEmptyMessage(5);

                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//登录超时，跳转到登录界面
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
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Print first checks the stored printer address, then the connect button text. If the button
     * does not show the connected text, it asks the service to reconnect and stops, so the
     * operator presses print again once the button reads 断开.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_print:
                String ip = SPUtil.readMacFromDB(getApplicationContext(), 0);
                if (ip.equals("")) {
                    Toast.makeText(ActivityPrintMerge.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }
                // Reprint prints the fields already on screen without any save request and clears
                // them immediately. The other modes save first and print from the reply.
                if (group_action_type.getCheckedRadioButtonId() == R.id.rdo_reprint) {
                    printMerge();
                    clearData();
                } else {
                    if ((validateData())) {
                        saveDataAndPrint();
                    }

                }
                break;
            case R.id.btn_save:
                // Save runs only when the list is empty or its first item has no box number yet,
                // and field_barcode is not empty. A list that already has a box number is skipped
                // without any message.
                if ((listBarcode.isEmpty() || listBarcode.get(0).getBoxNo() == null || listBarcode.get(0).getBoxNo().equals("")) && validateData()) {
                    saveData();
                }
                break;
            case R.id.btn_connect:
                String ip1 = SPUtil.readMacFromDB(getApplicationContext(), 0);
                if (ip1.equals("")) {
                    Toast.makeText(ActivityPrintMerge.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                // Connect only asks the bound service to reconnect. The button text changes later,
                // through message 100.
                if (printService != null) {
                    printService.reconnect();
                }
                break;
        }
    }



    /**
     * Builds a label command from the current screen fields with response mode OFF and sends it to
     * the print service. It must run before clearData, because it reads those fields.
     */
    public void printMerge() {
        LabelCommand tsc = new LabelCommand();
        genMainLabel1(tsc, LabelCommand.RESPONSE_MODE.OFF, false);
        printService.printTSC(tsc); // 打印标签
    }

    /**
     * Adds setup commands first: size 75 by 50, gap 2, backward direction, a status query in the
     * given response mode, origin 0,0 and a buffer clear. It then draws the label body from the
     * text fields and ends with print, sound and cash-drawer commands.
     */
    public void genMainLabel1(LabelCommand tsc, LabelCommand.RESPONSE_MODE response_mode, Boolean bDriver) {
        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 开启带Response的打印，用于连续打印
        tsc.addQueryPrinterStatus(response_mode);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 清除打印缓冲区
        tsc.addCls();


        // The box number appears twice: as a Code 128 barcode with no human-readable line, and as
        // text just below it.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, field_boxno.getText().toString());
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "合箱号：" + field_boxno.getText().toString());


        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, field_guestid.getText().toString());
        tsc.addBar(360, 90, 200, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, field_passget.getText().toString() + "/" + field_costtype.getText().toString());

        // Full-width bars split the label into a header, a destination band and a recipient block.
        tsc.addBar(20, 155, 540, 3);

        //如果转发与发到是不同的，在途中显示转发目的地
        if (!field_zfdest.getText().toString().trim().equals("") && !field_zfdest.getText().toString().trim().equalsIgnoreCase(field_fdest.getText().toString().trim())) {
            // For example, fdest "X" and zfdest "Y" print "X(Y)" at double size starting at x 150.
            // An empty zfdest, or one equal to fdest ignoring case and surrounding spaces, prints
            // "X" alone at triple size starting at x 200.
            tsc.addText(150, 165, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, field_fdest.getText().toString().trim() + "(" + field_zfdest.getText().toString().trim() + ")");
        } else {
            tsc.addText(200, 165, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, field_fdest.getText().toString().trim());
        }


        // The merge note built by showData. It is empty if the label is printed without showData
        // having run since the last clearData.
        tsc.addText(20, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, other);
        tsc.addBar(20, 270, 540, 3);

        // The waybill number, the 合箱[n] count and the guest name in parentheses share one line.
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号：" + field_awbno.getText().toString() + "   " + field_ctype.getText().toString() + "  " + field_guestname.getText().toString());
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + field_toname.getText().toString() + "(" + field_totel.getText().toString() + ")");

        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + field_toaddress.getText().toString());

        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }
}
