/*
 * Looks up one part barcode on the server and reprints its label on a bound printer. The barcode
 * arrives as an intent extra or from a scanner's Enter key. It goes through an HTTP GET, is parsed
 * into a WHProductBarcode, shown in the fields, and turned into a label command by the print
 * button. UI work all passes through myHandler as numbered messages: lookup results and errors
 * from the HTTP callback, and printer status (message 100, status in arg1) from the service
 * callback. errMsg is written before an error code is posted. The connect button's text both
 * reflects the printer status and decides whether printing may go ahead. The print service is
 * bound in onResume only when a printer MAC is configured, and unbound in onPause.
 */
package com.evlevia.staff.parts;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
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

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsPrintLabelReprint extends AppCompatActivity implements
        View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "PrintLabelDetail";
    Button btn_connect;
    /**
     * Written by the lookup callbacks just before they post an error code, then read by the
     * handler's dialogs, so each dialog shows the message of the failure that posted it.
     */
    public String errMsg;
    TextView field_barcode;
    TextView field_model;
    TextView field_batch;
    TextView field_productcode;
    TextView field_suppliercode;

    /**
     * Set to null at the start of each search and replaced only by a successful parse, so null
     * means no record is ready; showData and the print button both check it.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();

    JsonUtil jsonUtil;
    /**
     * Holds the prompt sounds; each voiceId field below keeps the sample ID that load returned in
     * initSoundPool and is 0 before that.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;// 成功
    int voiceIdChongfusaomiao = 0;// 重复扫描
    int voiceIdmeiyoujilu = 0;// 未找到记录
    int voiceIdsaomiaoshibai = 0;// 扫描失败
    int voiceIdshibai = 0;// 失败
    int voiceIdyisaomiao = 0;// 已扫描
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    private EditText field_scanbarcode;

    /**
     * Starts as the "Barcode" intent extra and is overwritten by each scan after newlines and
     * hyphens are stripped.
     */
    String Barcode = "";

    /**
     * Stays null until onServiceConnected runs, which is why both click paths check it before
     * calling reconnect.
     */
    private PrintService printService = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up widgets, and initSoundPool runs first so
        // soundPool exists before the scan listener can play a beep.
        setContentView(R.layout.wh_activity_printlabel_reprint);
        //
        Barcode = this.getIntent().getStringExtra("Barcode");
        //
        jsonUtil = new JsonUtil();
        // 初始化语音播放器
        initSoundPool();
        // 获得控件引用
        initView();
        //
        this.myHandler.sendEmptyMessage(2);
        //
        if (Barcode != null && !Barcode.equals("")) {
            // A missing or empty extra skips the lookup, leaving the screen waiting for a scan.
            this.search(Barcode);
        }
    }

    /**
     * Turns service events into handler messages with what = 100 and the status in arg1, so button
     * text only changes inside the handler.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 返回一个PrintService对象
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();

            // 注册回调
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    // 这里是后台的回调函数
                    Message message =new Message();
                    // Every reported status is forwarded unchanged; the handler maps 1152, 144,
                    // 576 and 288 to button labels and ignores any other value.
                    message.what=100;
                    message.arg1=status;
                    myHandler.sendMessage(message);
                }
            });

            // 首次绑定服务，重连端口
            printService.reconnect(0);

            // 查询端口状态
            if (printService.queryStatus(0)) {
                Message message =new Message();
                message.what=100;
                message.arg1=1152;
                myHandler.sendMessage(message);
            } else {
                Message message =new Message();
                message.what=100;
                message.arg1=144;
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 这里应给提示
            Message message = new Message();
            // Posting 144 returns the button to "连接", so the print button refuses to print until
            // the service reports 1152 again.
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        // BIND_AUTO_CREATE starts the service if it is not running, and the binder is delivered
        // later to conn.onServiceConnected.
        bindService(intent, conn, Service.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Pairs with the bind in onResume; the empty catch absorbs the
            // IllegalArgumentException Android throws when no binding exists, as happens when
            // onResume returned early for lack of a stored MAC.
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
        // 必须有配置好的端口信息才能进入连接状态
        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        // With no MAC stored for slot 0, a toast is shown and binding is skipped, so printService
        // stays null and the connect button keeps its layout text.
        if (mac.equals("")) {
            Toast toast = Toast.makeText(ActivityPartsPrintLabelReprint.this, "请先配置好端口信息", Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        // 用 bindService 与中央控制服务定义一个连接，首次绑定会自动连接设备端口
        autoBindPrintService();
    }

    /**
     * 初始化语音播放器
     */
    @SuppressLint("NewApi")
    public void initSoundPool() {
        // Allows up to 15 simultaneous streams; load returns IDs at once but decodes
        // asynchronously, so a play call issued before loading ends may be silent.
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        // The listener does nothing, so no code waits for the samples to finish loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * 获得控件引用
     * */
    public void initView() {
        // 返回按钮
        TextView btn_back=(TextView)this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPartsPrintLabelReprint.this.finish();
            }
        });
        //
        btn_connect=(Button)this.findViewById(R.id.btn_connect);
        // Both buttons share the activity's onClick, which switches on the view ID.
        btn_connect.setOnClickListener(this);
        Button btn_print=(Button)this.findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
        //
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to key-down means one Enter press runs a single lookup, and
                // returning true consumes that event.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // An empty field returns false, letting the Enter key pass through without a
                    // search.
                    if ("".equals(field_scanbarcode.getText().toString()))
                        return false;

                    // Example: a scan of "AB-12\n" loses the newline and then the hyphen, becoming
                    // "AB12", which is displayed and searched.
                    Barcode = field_scanbarcode.getText().toString()
                            .replaceAll("\n", "");
                    // 扫编码时，手动去掉-
                    Barcode = Barcode.replaceAll("-", "");

                    // 播放提示音
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1f);

                    // 清空文本框，装载新内容
                    field_scanbarcode.setText("");
                    // The normalized code shows at once; showData overwrites it with the server's
                    // barcode when the lookup succeeds.
                    field_barcode.setText(Barcode);
                    // 查询数据
                    search(Barcode);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onInit(int status) {
    }


    /* 处理从web api获取的数据 */
    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes: 1 shows a success dialog that finishes the activity, 3 and 10 refresh the
            // fields, 4 shows a toast, 6 prints, 11 plays the success sound then posts 6, 990 to
            // 999 show dialogs built from errMsg, -300 plays the repeat-scan sound, and 100
            // carries printer status.
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
                            .setIcon(
                                    ActivityPartsPrintLabelReprint.this.getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 6:
                    printLabel();
                    break;
                case 10:
                    showData();
                    break;
                case 11:
                    soundPool.play(voiceIdChenggong, 1, // 左耳道音量【0~1】
                            1, // 右耳道音量【0~1】
                            1, // 播放优先级【0表示最低优先级】
                            0, // 循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                            1// 播放速度【播放速度，0.5~2，1代表正常速度】
                    );
                    // Printing is posted as its own message instead of called here, so it runs
                    // after this message has been handled.
                    myHandler.sendEmptyMessage(6);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                // 991 (cancelled) and 992 (network error) share one dialog whose title ends with
                // the code.
                case 992:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The dialog is dismissed before jumping to the login screen,
                                    // so no dialog is left attached to this activity.
                                    PopupUtil.jumpLoginActivity(ActivityPartsPrintLabelReprint.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                    break;
                case 100:
                    // 打印机端口状态
                    switch (msg.arg1) {
                        // The "断开" text set here is what onClick tests before printing, so these
                        // labels double as the recorded connection state.
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                    }
                    break;
            }
        }
    };

    public void search(String barcode) {
        // The previous record no longer matches the screen until this lookup succeeds.
        productBarcode = null;
        // The URL is the configured server base plus a fixed path; the token and app version go in
        // headers and the barcode in the query string.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/productbarcode/getByBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsPrintLabelReprint.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", barcode);
        pdest.setMultipart(false);
        // A connect timeout of 60000 ms, i.e. 60 seconds, before onError fires.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting a message, so productBarcode
                    // stays null and the fields keep their old values.
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The data part of the envelope is parsed with fastjson into the record,
                        // and message 10 then shows it through showData.
                        productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server error code "99999" goes to 995, which sends the user to login;
                        // any other failure code goes to 994 with the server's message.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {

                    // Any exception while reading or parsing the response, such as malformed data,
                    // is shown through 993 with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "search:" prefix tells the 992 dialog that the failure came from this
                // lookup.
                errMsg = "search:" + ex.getMessage();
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

    public void showData() {
        // While a lookup is pending or after one failed, the record is null and the fields are
        // left as they are.
        if ( productBarcode == null) {
            return;
        }
        //
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
        //
        field_barcode.setText(productBarcode.getBarcode());
        field_model.setText(productBarcode.getModel());
        field_batch.setText(productBarcode.getBatch());
        field_productcode.setText(productBarcode.getProductCode());
        field_suppliercode.setText(productBarcode.getSupplierCode());
    }

    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        switch (v.getId()) {

            case R.id.btn_connect:
                if (printService != null) {
                    // The new status comes back through the service callback and message 100,
                    // which then updates this button's label.
                    printService.reconnect();
                }
                break;

            case R.id.btn_print:
                if (productBarcode == null) {
                    messageBox("没有可打印的记录");
                    break;
                }
                // Only a label starting with "断开", set by status 1152, counts as connected;
                // otherwise a reconnect is requested and the user is told the printer is not
                // connected.
                if (btn_connect.getText().toString().startsWith("断开"))
                {
                    printLabel();
                }
                else {
                    if(printService!=null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                }
                break;
        }
    }

    /**
     * Builds one TSC label in memory from productBarcode and sends it as a single job. It reads
     * the record directly, so callers must make sure it is non-null, as the print button does.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        // BACKWARD direction with NORMAL mirror sets the orientation that all coordinates below
        // are drawn in.
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 设置打印机能够发送状态

        // A reference point of 0,0 makes every x,y below an offset from the label origin.
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启



        // 清除打印缓冲区
        tsc.addCls();

        //二维码
        String qrcode = productBarcode.getBarcode() + ";" + productBarcode.getProductCode() + ";" +
                DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm") + ";" +
                productBarcode.getSupplierCode() + ";" + productBarcode.getModel();

        // The QR payload joins five values with semicolons, e.g. barcode B1, product code P1,
        // creation time, supplier S1, model M1 gives "B1;P1;<time as yyyy-MM-dd HH:mm>;S1;M1". The
        // raw command puts it at 30,40 with error level L, and UTF-8 encoding keeps Chinese text
        // intact.
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A,"
                + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");

        //厂商名称：
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:" + productBarcode.getSupplierName());
        // QR code on the left at x=30, text column from x=290; this double-size "(补)" sits beside
        // the supplier line at x=470.
        tsc.addText(470, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "(补)");
        //型号
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:" + productBarcode.getModel());
        //批次
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:" + productBarcode.getBatch());
        //日期
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm"));
        //器具：
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:" + productBarcode.getBoxType());
        //底部编码
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode());

        // The bottom-right line is the record's bus title followed by the fixed suffix "1号标签",
        // level with the large barcode text at x=30.
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, productBarcode.getBusTitle() + "1号标签");


        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // The print, beep and drawer commands come after the content, so printTSC sends layout and
        // actions together in one buffer.
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // 发送数据
        printService.printTSC(tsc);
    }


}
