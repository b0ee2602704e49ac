/*
 * Lets a user reprint a barcode label: it looks up one product barcode record on the server and
 * shows its fields, then sends a label with a QR code and text to a bound PrintService. A barcode
 * comes either from the launching Intent or from a scan typed into an input box ending in Enter,
 * and both paths go through search. Network callbacks and printer status callbacks do not touch
 * the UI themselves; they store errMsg or productBarcode and post a code to myHandler, which
 * updates views, plays sounds or shows dialogs. The print button only prints once the connect
 * button reads "断开", a text set only when a status message reports a connected printer. The
 * service is bound in onResume and unbound in onStop, so printService exists only while the screen
 * is in use.
 */
package com.evlevia.staff.wh;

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
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 补打条码标签
 */
public class ActivityWHPrintLabelReprint extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private final static String DEBUG_TAG = "PrintLabelDetail";

    /**
     * Starts as an empty record, is set to null at the start of each search, and is replaced only
     * when a lookup succeeds; showData and the print button both treat null as nothing to show or
     * print.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();
    JsonUtil jsonUtil;

    /**
     * One pool holds all the prompt sounds; each voiceId field below keeps the sample ID that load
     * returned, and stays 0 until initSoundPool runs.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    TextView field_barcode;
    TextView field_model;
    TextView field_batch;
    TextView field_productcode;
    TextView field_suppliercode;
    /**
     * Holds the Intent extra at first and is overwritten by each scan after the newlines and
     * hyphens are stripped.
     */
    String Barcode = ""; // 扫描的条码

    private EditText field_scanbarcode;
    Button btn_connect;
    /**
     * Shared between the network callbacks and myHandler: each failure path writes it before
     * posting its message code, and the error dialogs read it back as their text.
     */
    public String errMsg;

    /**
     * Null until onServiceConnected runs; onClick checks for null before reconnecting.
     */
    private PrintService printService = null;

    /**
     * Every printer status change is turned into message 100 with the status in arg1, so the
     * connect button text is always changed by myHandler and not by the service callback itself.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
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
            // Index 0 is the same printer slot whose MAC onResume reads. 1152 is 0x480 and 144 is
            // 0x90, the values myHandler maps to "断开" and "连接", so the button shows the current
            // state as soon as the service binds.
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
            // A lost binding is reported as 0x90 (not connected), which turns the button back to
            // "连接" and blocks printing.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_reprint);

        // May be null when the activity was opened without the extra; the check below then skips
        // the first lookup.
        Barcode = getIntent().getStringExtra("Barcode");

        jsonUtil = new JsonUtil();

        initSoundPool();
        initView();

        myHandler.sendEmptyMessage(2);

        if (Barcode != null && !Barcode.equals("")) {
            this.search(Barcode);
        }

    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not already running; the result arrives later
     * through conn.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // onResume skips binding when no MAC is stored, and unbindService throws for a connection
        // that was never bound, so the exception is swallowed here.
        try {
            unbindService(conn);
        } catch (Exception e) {
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes back into view, it binds again only if a printer MAC for slot
        // 0 is stored; an empty value shows a toast and leaves printService as it was.
        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (mac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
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

        soundPool = builder.build();
        // Each load returns at once with a sample ID while decoding goes on in the background; the
        // IDs are what play() takes later.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }

    /**
     * Wires the back, connect and print buttons, caches the detail views and sets up the scan box
     * so that Enter submits the scanned code.
     */
    public void initView() {
        final TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        final Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);

        // Scanners that act as keyboards end each code with Enter, so the listener acts only on
        // the ACTION_DOWN of that key and ignores the matching ACTION_UP.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode,
                                 KeyEvent event) {
                // 回车键按下时处理扫描结果
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false on an empty box lets the Enter key go on to its default
                    // handling, so nothing is searched.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    } else {
                        //获取输入框的值
                        String code = field_scanbarcode.getText().toString();
                        // For example a scan of "AB-12\n" becomes "AB12" before it is shown and
                        // searched.
                        Barcode = code.replaceAll("\n", "");
                        Barcode = Barcode.replaceAll("-", "");
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // The box is cleared before the lookup so the next scan starts with empty
                        // text; the cleaned code is shown at once, before the server answers.
                        field_scanbarcode.setText("");
                        field_barcode.setText(Barcode);
                        search(Barcode);

                        return true;
                    }
                } else {
                    return false;
                }
            }
        });
    }


    @Override
    public void onInit(int status) {
    }

    /**
     * Sends one GET to the server with the user token and app version as headers, and hands the
     * outcome to myHandler as a message code: 10 on success, 995 when the error code is "99999",
     * 994 for other server errors, 993 when parsing throws, 991 when cancelled and 992 on a
     * transport error.
     */
    public void search(String Barcode) {
        // The previous record no longer matches the screen until this lookup succeeds.
        productBarcode = null;
        String url = SPUtil.getServer(getApplicationContext()) + "wh/productbarcode/getByBarcode";

        RequestParams params = new RequestParams(url);
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The parameter shadows the Barcode field, so the value sent is whatever the caller
        // passed.
        params.addQueryStringParameter("Barcode", Barcode);
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String results) {
                try {
                    // An empty or null body ends the call with no message at all, so the user sees
                    // no dialog and productBarcode stays null.
                    if (results == null || results.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(results)) {
                        String data = jsonUtil.jsonReturnData(results);

                        // productBarcode is set only on success. After any failure it stays null,
                        // and the print button prints nothing.
                        productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errId = jsonUtil.jsonReturnErrCode(results);
                        errMsg = jsonUtil.jsonReturnMsg(results);

                        // "99999" is the error code that sends the user to the expired-login
                        // dialog (995); any other code shows the server's message in dialog 994.
                        if ("99999".equals(errId)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    // Any exception while reading the JSON, including one from parseObject, is
                    // reported through dialog 993 with the exception text.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);

                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Copies the record fields into the detail views; with no record it returns early, which
     * leaves the scanned code shown by the key listener in place.
     */
    public void showData() {
        if (productBarcode == null) return;

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);

        field_barcode.setText(productBarcode.getBarcode());
        field_model.setText(productBarcode.getModel());
        field_batch.setText(productBarcode.getBatch());
        field_productcode.setText(productBarcode.getProductCode());
        field_suppliercode.setText(productBarcode.getSupplierCode());
    }

    /**
     * Short toast tied to the application context, used for print-button messages.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }


    /**
     * The connect button only asks the service to reconnect; the new state comes back as message
     * 100 and changes the button text.
     */
    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                if (null != printService) {
                    printService.reconnect();
                }
                break;
            case R.id.btn_print:
                // A failed or pending lookup leaves productBarcode null, so this stops printing a
                // label for a code the server did not return.
                if (productBarcode == null) {
                    messageBox("没有可打印的记录");
                    break;
                }
                // Readiness is read from the button text, which only myHandler sets; any text but
                // "断开" means not connected, so a reconnect is started and the user is told to try
                // again instead of printing.
                if (!btn_connect.getText().toString().startsWith("断开")){
                    if (null != printService) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                }else {
                    printLabel();
                }
                break;
            default:
                break;
        }
    }

    // 打印
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式打开
        // Size and gap are passed straight to the printer and have to match the label stock loaded
        // in it.
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL); // 设置打印方向
        // Asks the printer to send its status back after the job.
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON); // 开启带Response的打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        tsc.addCls(); // 清除打印缓冲区
        
        
        // The QR payload joins five fields with ";" in this order: barcode, product code, creation
        // date as yyyy-MM-dd HH:mm, supplier code and model, for example "AB12;P01;<date>;S7;M3".
        // It is then written as a raw TSPL QRCODE command at (30,40) with error level L, cell
        // width 8, auto mode A and no rotation, encoded as UTF-8 so Chinese text survives.
        String qrInfo = productBarcode.getBarcode()+";"+productBarcode.getProductCode()+";"+
        		DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm")+";"+
        		productBarcode.getSupplierCode()+";"+
        		productBarcode.getModel();
        
     // 绘制二维码
        tsc.addStrToCommand("QRCODE "+30+","+40+","+LabelCommand.EEC.LEVEL_L+","+8+",A,"+LabelCommand.ROTATION.ROTATION_0.getValue()+",\""+qrInfo+"\"\r\n"
        		,"utf-8");
        
        // 绘制厂家
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
        		LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:"+productBarcode.getSupplierName());

        // The double-size "(补)" at x=470 sits beside the supplier line and marks the label as a
        // reprint.
        tsc.addText(470, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
        		LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "(补)"); 
        
        // 绘制品番
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
        		LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:"+productBarcode.getModel());

        // 绘制批次
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
        		LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:"+productBarcode.getBatch());
        
        // 日期
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
        		LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:"+ DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm")); 
        
        // 器具
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
        		LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:"+productBarcode.getBoxType()); 
        
        // 条形码
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
        		LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode()); 
        
        // 标题
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
        		LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, APPUtil.getCompanyName(getApplicationContext())+"1号标签"); 
        
        
        // PRINT 1,1 prints one set of one copy, after all the drawing commands above have filled
        // the buffer.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        
        // The whole command list is sent in one call, so nothing reaches the printer until every
        // field has been added.
        printService.printTSC(tsc);
    }

    /**
     * Created on the main thread during activity construction, so every message is handled on the
     * UI thread; this is why the network and service callbacks post codes here instead of touching
     * views.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300: // 重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Closing this dialog with "确定" also finishes the activity.
                case 1: // 保存成功
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 3: // 成功
                    showData();
                    break;
                case 4: // 保存成功
                    messageBox("保存成功");
                    break;
                case 6:
                    printLabel();
                    break;
                // Code 10 is what search posts on success; it redraws the detail views from the
                // new record.
                case 10:
                    showData();
                    break;
                // Plays the success sound and then posts 6, so the print runs as a separate
                // message after the sound starts.
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;
                // arg1 carries a printer status from conn; only the four values below change the
                // button, and any other status leaves its text unchanged.
                case 100:// 状态改变在此方法回调
                    switch (msg.arg1) {
                        case 0x90:// 未连接
                            btn_connect.setText("连接");
                            break;
                        case 0x120:// 连接中
                            btn_connect.setText("连接中");
                            break;
                        case 0x240://      连接失败
                            btn_connect.setText("连接");
                            break;
                        // Only this status sets "断开", the text onClick requires before it will
                        // print.
                        case 0x480:// 连接成功
                            btn_connect.setText("断开");
                            break;
                        default:
                            break;
                    }
                    break;
                // Uses errMsg as both title and message, so it shows whatever text was stored
                // last.
                case 999:
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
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
                case 990: // 失败
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991: // 失败
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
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
                case 992: // 失败
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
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
                case 993: // 失败
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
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
                case 994: // 失败
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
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
                // The server's own message is not shown here; confirming the dialog opens the
                // login screen through PopupUtil.
                case 995: // 登陆过期
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHPrintLabelReprint.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };
}
