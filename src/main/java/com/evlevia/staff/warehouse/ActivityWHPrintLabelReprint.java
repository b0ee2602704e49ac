/*
 * Looks up a product barcode record on the server and reprints its label on a TSC label printer
 * reached through PrintService. A barcode arrives either as the "Barcode" intent extra at creation
 * or from the scan field when Enter is pressed. search fetches the record with an HTTP GET, stores
 * it in productBarcode and posts a message so that showData fills the text views. Every network,
 * parse and printer-status result becomes a message on myHandler, which alone updates the UI,
 * shows dialogs and plays sounds; errMsg carries the text for the error dialogs. The service is
 * bound in onResume and unbound in onStop, and the print button prints only once the connect
 * button shows the text that status 1152 sets.
 */
package com.evlevia.staff.warehouse;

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
 * Serves as the click listener for the connect and print buttons. onInit from
 * TextToSpeech.OnInitListener is empty, and no TextToSpeech instance is created in this class.
 */
public class ActivityWHPrintLabelReprint extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String  DEBUG_TAG  = "PrintLabelDetail";
    /**
     * 数据封装
     */
    WHProductBarcode productBarcode         = new WHProductBarcode();

    /**
     * 错误信息
     */
    public String errMsg;

    /**
     * 标签
     */
    TextView field_barcode;
    TextView field_model;
    TextView field_batch;
    TextView field_productcode;
    TextView field_suppliercode;

    /**
     * 扫描区域
     */
    private EditText field_scanbarcode;

    /**
     * json解析工具方法类
     */
    JsonUtil          jsonUtil;


    //语音播放
    SoundPool soundPool;
    /**
     * Hold the sample IDs returned by SoundPool.load in initSoundPool and stay 0 until then. Only
     * voiceIdBeep, voiceIdChenggong and voiceIdChongfusaomiao are ever played in this class.
     */
    int voiceIdChenggong      =0;
    int voiceIdChongfusaomiao =0;
    int voiceIdmeiyoujilu     =0;
    int voiceIdsaomiaoshibai  =0;
    int voiceIdshibai         =0;
    int voiceIdyisaomiao      =0;

    int voiceIdBeep           =0;
    int voiceIdDing           =0;
    int voiceIdDing2          =0;
    /**
     * Last barcode requested. It is set from the intent extra in onCreate, and from the scan field
     * (with newlines and hyphens removed) in the key listener.
     */
    String              Barcode             ="";

    /**
     * 打印相关
     */
    Button btn_connect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_reprint);
        // Is null when the activity starts without the extra; the check below skips the lookup in
        // that case and for an empty string.
        Barcode = this.getIntent().getStringExtra("Barcode");

        //创建工具类对象
        jsonUtil = new JsonUtil();
        // Sounds and views are set up before the lookup below, so its reply messages find
        // soundPool and the text views ready.
        initSoundPool();// 初始化声音池
        initView();
        myHandler.sendEmptyMessage(2);

        if(Barcode!=null && !Barcode.equals("")){
            // The lookup is asynchronous; its result reaches the views only through myHandler
            // message 10.
            search(Barcode);
        }
    }

    /**
     * 打印机连接服务
     */
    private PrintService printService = null;


    /**
     * 自动绑定打印机服务
     */
    private void autoBindPrintService(){
        // bindService with BIND_AUTO_CREATE creates PrintService if needed, and conn receives the
        // binder. This runs on every onResume and is paired with unbindService in onStop.
        Intent intent = new Intent(ActivityWHPrintLabelReprint.this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    private ServiceConnection conn = new ServiceConnection() {//用于监视PrintService对象状态
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //printService为PrintService对象
            PrintService.MyBinder binder = (PrintService.MyBinder)service;
            // The binder must be a PrintService.MyBinder, or this cast throws ClassCastException.
            printService = binder.getService();
            // Status changes are forwarded as message 100 with the status in arg1, so btn_connect
            // is only ever updated inside myHandler.
            printService.setCallback(new PrintService.Callback() {//注册机打印机状态回调
                @Override
                public void onStatusChange(int status) {
                    //打印机状态发生变化
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });

            // Uses printer index 0, the same index whose stored value onResume requires to be
            // non-empty before binding.
            printService.reconnect(0);//主动连接第一台打印机
            //获取第一个打印机连接状态
            if (printService.queryStatus(0)) {
                // The initial button state comes from queryStatus(0): true posts status 1152 and
                // false posts 144. These are the same codes handleMessage maps to button text.
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            }
            else{
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the service posts 144, which sets btn_connect to the same text as a failed
            // status query.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        try {
            // onResume returns without binding when no printer value is stored, and unbindService
            // throws IllegalArgumentException for a connection that is not bound. The empty catch
            // absorbs that case.
            unbindService(conn);
        } catch (Exception e) {
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads the stored value for printer index 0. An empty string shows a toast and skips
        // binding, so printService is never set during this visit.
        String temp= SPUtil.readMacFromDB(getApplicationContext(),0);
        if(temp.equals("")){
            Toast.makeText(ActivityWHPrintLabelReprint.this,"\u8bf7\u5148\u914d\u7f6e\u597d\u7aef\u53e3\u4fe1\u606f",Toast.LENGTH_LONG).show();
            return;
        }
        else{
            //打印机服务
            autoBindPrintService();
        }
    }

    /**
     * Built in a field initializer with the no-argument Handler constructor, so it is tied to the
     * looper of the thread constructing the activity, which is the main thread. All UI updates and
     * dialogs in this class go through it.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes are 100 for printer status, 1 to 11 for success steps, and -300 and 990 to 995
            // for errors. Dialogs read errMsg when the message is handled, not when it is posted,
            // so a later write to errMsg before handling changes the text shown.
            switch (msg.what) {
                case 100:
                    // Only statuses 144, 288, 1152 and 576 change the button text; 144 and 576 set
                    // the same text, and any other status leaves the text as it was. onClick
                    // compares against the 1152 text to decide whether printing may proceed.
                    switch (msg.arg1){
                        case 144:
                            btn_connect.setText("\u8fde\u63a5");
                            break;
                        case 288:
                            btn_connect.setText("\u8fde\u63a5\u4e2d");
                            break;
                        case 1152:
                            btn_connect.setText("\u65ad\u5f00");
                            break;
                        case 576:
                            btn_connect.setText("\u8fde\u63a5");
                            break;
                    }
                    break;

                //-300-操作重复
                case -300:
                    // The arguments are left and right volume 1, priority 1, loop 0 so the sound
                    // plays once, and rate 1 for normal speed.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // A generic error dialog that uses errMsg for both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)) // 设置提示的title的图标
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {

                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // A success dialog whose button also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)) // 设置提示的title的图标
                            .setTitle("\u6210\u529f")
                            .setMessage("\u4fdd\u5b58\u6210\u529f\uff0c\u8bf7\u70b9\u51fb\"\u786e\u5b9a\"\u8fd4\u56de")
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case 2:
                    break;
                // Codes 3 and 10 both refresh the views from productBarcode; search posts 10.
                case 3:
                    showData();
                    break;
                // Code 4 shows a short toast instead of a dialog.
                case 4:
                    messageBox("\u4fdd\u5b58\u6210\u529f");
                    break;
                case 6:
                    printLabel();
                    break;
                case 10:
                    showData();
                    break;
                // Plays the success sound, then queues 6, so printLabel runs on a later pass of
                // the handler rather than inside this one.
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;
                // Codes 990 to 994 show errMsg under a title that carries the code. search posts
                // 992 for request errors, 991 for cancellation, 993 for exceptions while handling
                // the reply, and 994 for a failure the server reports.
                case 990:
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)) // 设置提示的title的图标
                            .setTitle("\u4fdd\u5b58\u5931\u8d25990")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)) //设置提示的title的图标
                            .setTitle("\u8fde\u63a5\u670d\u52a1\u5668\u9519\u8bef991")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                case 992:
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)) //设置提示的title的图标
                            .setTitle("\u8fde\u63a5\u670d\u52a1\u5668\u9519\u8bef992")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)) //设置提示的title的图标
                            .setTitle("\u83b7\u53d6\u6570\u636e\u5931\u8d25993")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)) //设置提示的title的图标
                            .setTitle("\u83b7\u53d6\u6570\u636e\u5931\u8d25994")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Posted when the server returns error code 99999; confirming the dialog opens the
                // login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)) // 设置提示的title的图标
                            .setTitle("\u767b\u9646\u8d85\u65f6")
                            .setMessage("\u767b\u9646\u8d85\u65f6,\u70b9\u51fb\u201c\u786e\u5b9a\u201d\u8fdb\u884c\u767b\u9646")
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWHPrintLabelReprint.this);
                                        }
                                    }).create().show();
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * 初始化播放声音
     */
    public void initSoundPool() {
        // At most 15 streams play at once, and the legacy STREAM_MUSIC type routes these sounds
        // through the media volume.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);//同时播放的流的最大数量
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        //传入上下文、音乐文件资源id和优先级
        voiceIdChenggong      = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu     = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai  = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai         = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao      = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep           = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing           = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2          = soundPool.load(this, R.raw.ding2, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_connect = (Button) findViewById(R.id.btn_connect);
        // Both buttons share this activity's onClick, which dispatches on view ID.
        btn_connect.setOnClickListener(this);

        Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        field_barcode =  (TextView) findViewById(R.id.field_barcode);
        field_model =  (TextView) findViewById(R.id.field_model);
        field_batch =  (TextView) findViewById(R.id.field_batch);
        field_productcode =  (TextView) findViewById(R.id.field_productcode);
        field_suppliercode =  (TextView) findViewById(R.id.field_suppliercode);

        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);

        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter triggers a lookup. An empty field returns false, so
                // the key is handled as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_scanbarcode.getText().toString())){
                        return false;
                    }

                    // Scanner input is normalised by dropping newlines and hyphens; for example,
                    // "AB-12-3\n" becomes "AB123".
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n","");
                    Barcode = Barcode.replaceAll("-","");
                    //播放音效
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // The field is cleared for the next scan. field_barcode shows the cleaned scan
                    // until the reply overwrites it through showData.
                    field_scanbarcode.setText("");
                    field_barcode.setText(Barcode);
                    // Clearing the record first means that while the lookup is pending, or if it
                    // fails, showData and printLabel see null and nothing from a previous scan is
                    // printed.
                    productBarcode = null;
                    search(Barcode);
                    return true;//不返回的话为Down-Up两次导致获取焦点等函数会被调用两次
                }
                return false;
            }
        });

    }

    @Override
    public void onInit(int status) {


    }

    /**
     * 查询
     *
     */
    public void search(String Barcode) {
        // The request is a GET to the server base from SPUtil joined directly with the path (no
        // separator is added), with the barcode as the Barcode query parameter.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/productbarcode/getByBarcode");
        // The token and app version headers travel with each lookup; a reply with error code 99999
        // is treated as not logged in.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode",Barcode);
        pdest.setMultipart(false);
        // A 60-second connect timeout, given in milliseconds.
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    // A null or empty body ends the callback silently: no message is posted, and
                    // productBarcode keeps its earlier value, which is null after a scan.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    //验证返回结果
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String jsonStr = jsonUtil.jsonReturnData(result);
                        // Replaces the current record. A null parse result makes showData return
                        // without changes, and printing then only shows a message.
                        productBarcode = JSON.parseObject(jsonStr,WHProductBarcode.class);
                        // Message 10 makes showData run on the handler.
                        myHandler.sendEmptyMessage(10);
                    } else {
                        // errMsg is set before the message is posted, so the dialog shown later
                        // can read it.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995); //未登录
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {

                    // Any exception from JSON parsing or the JsonUtil calls arrives here and
                    // becomes message 993 with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {//请求异常
                // The prefix marks the text shown in the 992 dialog as coming from this lookup.
                errMsg = "search:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {//主动调用取消请求的回调方法
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void showData(){
        // Returns without touching the views when there is no record, so the barcode the key
        // listener wrote stays on screen.
        if(productBarcode==null){
            return;
        }

        // Looks the views up again by the same IDs initView used, so the fields point at the same
        // views as before.
        field_barcode =  (TextView) findViewById(R.id.field_barcode);
        field_model =  (TextView) findViewById(R.id.field_model);
        field_batch =  (TextView) findViewById(R.id.field_batch);
        field_productcode =  (TextView) findViewById(R.id.field_productcode);
        field_suppliercode =  (TextView) findViewById(R.id.field_suppliercode);

        field_barcode.setText(productBarcode.getBarcode());
        field_model.setText(productBarcode.getModel());
        field_batch.setText(productBarcode.getBatch());
        field_productcode.setText(productBarcode.getProductCode());
        field_suppliercode.setText(productBarcode.getSupplierCode());
    }

    /**
     * 消息提示框
     */

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // Asks the service to reconnect; any status change it then reports through the
            // registered callback updates the button through message 100.
            case R.id.btn_connect:
                if(printService!=null) {
                    printService.reconnect();
                }
                break;
            case R.id.btn_print:
                // Printing is allowed only while btn_connect shows the text that status 1152 sets.
                // Otherwise a reconnect is requested, a toast is shown, and nothing is printed on
                // this click.
                if(!btn_connect.getText().toString().startsWith("\u65ad\u5f00")){
                    if(printService!=null) {
                        printService.reconnect();
                    }
                    messageBox("\u6253\u5370\u673a\u672a\u8fde\u63a5\uff01\uff01\uff01");
                    return;
                }
                printLabel();
                break;
            default:
                break;
        }
    }



    /**
     * Builds one TSC label job from productBarcode and sends it to printer service. Without a
     * record it only shows a message.
     */
    void printLabel(){
        // productBarcode is null after a new scan until the lookup reply is parsed, and also when
        // the reply data parses to null.
        if (productBarcode == null) {
            messageBox("没有记录");
            return;
        }
        // Commands are queued in order and only sent by printTSC. CLS comes after the setup
        // commands and before the drawing commands, so the image buffer is empty when this label
        // is drawn.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0

        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

        // The QR payload joins barcode, product code, creation time as yyyy-MM-dd HH:mm, supplier
        // code and model with ';'. For example, barcode A1, product P9, supplier S3 and model M5
        // give "A1;P9;<time>;S3;M5". A null field is concatenated as the text null.
        String qrcode = productBarcode.getBarcode()+";"+
                productBarcode.getProductCode()+";"+
                DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm")+";"+
                productBarcode.getSupplierCode()+";"+
                productBarcode.getModel();

        // A raw TSPL QRCODE line: x 30 and y 40 in dots, error correction level L, cell width 8,
        // automatic mode A and rotation 0, with the data in quotes. It is sent as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40,"+LabelCommand.EEC.LEVEL_L+",8,A,"+LabelCommand.ROTATION.ROTATION_0.getValue()+",\""+qrcode+"\"\r\n","utf-8");

        // The text lines sit in a column at x 290 beside the QR code, moving down in y; the MUL_2
        // lines are doubled in width and height.
        tsc.addText(290, 60,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "\u5382\u5546:" + productBarcode.getSupplierName());

        // A fixed double-size marker at x 470, y 50, above and to the right of the supplier line.
        tsc.addText(470, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                "(\u8865)");

        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "\u54c1\u756a:" + productBarcode.getModel());

        tsc.addText(290, 160,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "\u6279\u6b21:" + productBarcode.getBatch());

        tsc.addText(290, 200,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "\u65e5\u671f:" + DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm"));

        tsc.addText(290, 240,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                "\u5668\u5177:" +productBarcode.getBoxType());

        // The barcode is printed again as plain double-size text below the QR code, at the left
        // margin x 30.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                productBarcode.getBarcode());

        // The footer is the company name from APPUtil followed by a fixed suffix.
        tsc.addText(290, 325,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                APPUtil.getCompanyName(getApplicationContext())+"1\u53f7\u6807\u7b7e");

        // Prints one label set with one copy.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        // printService is assigned in onServiceConnected before any status message is posted,
        // either from there or from its callback.
        printService.printTSC(tsc);
        return;
    }


}
