/*
 * Lets a warehouse user look up a product by barcode and print TSC labels for it on a printer
 * reached through a bound PrintService. A barcode comes from the launching Intent, the scan
 * field's ENTER key or the search button; search() fetches the product with an HTTP GET, stores it
 * in product and posts message 10, and showData() then fills the views. Service connection and
 * printer status changes reach myHandler as message 100, which only updates the connect button's
 * text; the print button reads that text to decide whether to print. Network callbacks set errMsg
 * before posting an error code, and the dialogs read it back on the handler.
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
import com.evlevia.staff.warehouse.model.WHProduct;
import com.evlevia.staff.widget.AmountView;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the connect, print and search buttons; onInit from
 * TextToSpeech.OnInitListener is implemented but empty.
 */
public class ActivityWarehouseProductPrintLabel extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "PrintLabelDetail";
    /**
     * Written by the network callbacks just before an error message code is posted, then shown in
     * the 990–999 dialogs; a newer failure overwrites it.
     */
    public String errMsg;

    /**
     * Starts as an empty WHProduct, not null, so printLabel() relies on its null goods-code check
     * to skip printing before any search succeeds. Each successful search replaces the whole
     * object.
     */
    WHProduct product = new WHProduct();
    EditText field_scanbarcode;
    EditText field_batch;
    AmountView field_qtyinuint;
    AmountView field_qty;
    Button btn_connect;
    TextView field_goodscode;
    TextView field_productcode;
    TextView field_model;
    TextView field_productname;
    TextView field_unit;
    TextView field_suppliername;


    /**
     * Created in initSoundPool(); each voiceId field below holds the sample id that load()
     * returned, and stays 0 until then.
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
    /**
     * Last barcode searched; set from the Intent extra or from the scan field, and may be null
     * when the extra is missing.
     */
    String Barcode = "";
    JsonUtil jsonUtil;
    // 打印服务
    private PrintService printService = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_product_printlabel);

        Intent intent = getIntent();
        // Optional extra: when present and non-empty the product is looked up right away, so the
        // screen can open already filled.
        Barcode = intent.getStringExtra("Barcode");
        jsonUtil = new JsonUtil();
        // Sounds must be loaded before initView() wires the scan listener, which plays
        // voiceIdBeep.
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);
        if ((Barcode != null && !Barcode.equals(""))) {
            search(Barcode);
        }
    }

    // 自动绑定打印服务
    private void autoBindPrintService() {
        // BIND_AUTO_CREATE creates the service if it isn't running; the result arrives
        // asynchronously in conn.onServiceConnected.
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        try {
            // Paired with the bind in onResume; unbindService throws when nothing is bound, which
            // happens when onResume returned early because no printer MAC was stored, so the
            // exception is swallowed.
            unbindService(conn);
        } catch (Exception ex) {
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads slot 0 of the stored printer MAC; with none configured the user is told to set up
        // the port and the service is never bound, leaving printService null.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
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
        // Each load() returns a sample id used later with play(); playback before loading
        // completes may be silent, and the completion listener below does nothing.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
        {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
            {
            }
        });
    }

    public void initView(){
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Kept as a field because its text doubles as the printer state that onClick checks before
        // printing.
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        Button btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        field_goodscode =  (TextView) findViewById(R.id.field_goodscode);
        field_productcode =  (TextView) findViewById(R.id.field_productcode);
        field_productname =  (TextView) findViewById(R.id.field_productname);
        field_model =  (TextView) findViewById(R.id.field_model);
        field_unit = (TextView) findViewById(R.id.field_unit);
        field_qtyinuint = (AmountView) findViewById(R.id.field_qtyinuint);
        field_suppliername = (TextView) findViewById(R.id.field_suppliername);
        field_batch = (EditText) findViewById(R.id.field_batch);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        // Handles a scanner that sends the barcode followed by ENTER; only the key-down event is
        // acted on, so one scan runs one search.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false so the ENTER key is not consumed and goes
                    // through normal handling.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    }
                    // Newlines are stripped because the scanner may leave them in the text; for
                    // example "6901234\n" is searched as "6901234".
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Clearing the field makes it ready for the next scan while the search for
                    // this one is still in flight.
                    field_scanbarcode.setText("");
                    search(Barcode);
                    return true;
                }
                return false;
            }
        });
    }


    // 打印服务连接
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();

            /**************** 连接回调接口 ****************/
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = state;
                    myHandler.sendMessage(message);

                }
            });

            /**************** 连接打印机 ****************/
            printService.reconnect(0);
            if (printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                // Posts the same code the handler maps to the "断开" label, which is what enables
                // printing in onClick.
                message.arg1 = 1152; // 已连接
                myHandler.sendMessage(message);
            }else{
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144; // 已断开
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144; // 已断开
            myHandler.sendMessage(message);
        }
    };


    /**
     * Created on the main thread while the Activity is built, so every message handled here runs
     * there and may touch views. Codes: 100 = printer state, 10/3 = show data, 6/11 = print, 1/4 =
     * success notices, 990–999 = error dialogs.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1){
                        // Only 1152 sets the text to "断开"; onClick prints only when the text
                        // starts with that, so this case is the sole gate that allows printing.
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        default:
                            break;
                    }
                    break;
                // Plays the repeat-scan sound; posted by code not shown here.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Success dialog whose confirm button also closes the screen, unlike the error
                // dialogs, which only dismiss.
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseProductPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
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
                // Plays the success sound and then queues message 6, so one label is printed after
                // the sound is played.
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;
                // The 99x dialogs differ only in title; the message is whatever errMsg held when
                // the code was posted.
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseProductPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseProductPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseProductPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();
                    break;
                // 993 means the response could not be handled (an exception while parsing); 994
                // means the server answered with a failure other than login expiry.
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseProductPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseProductPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();
                    break;
                // Posted when the server returns error code 99999; confirming sends the user to
                // the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseProductPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWarehouseProductPrintLabel.this);
                                        }
                                    }).create().show();
                    break;
                // Uses errMsg as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseProductPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();
            }
        }
    };

    /**
     * Required by TextToSpeech.OnInitListener; nothing here depends on text-to-speech starting.
     */
    @Override
    public void onInit(int status) {

    }

    //根据条码查询产品详情
    public void search(String barcode) {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/product/SearchProduct");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", barcode);
        pdest.setMultipart(false);
        // 60000 ms connect timeout; when it runs out, onError fires and message 992 is posted.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // A null or empty body ends the lookup without any message, so the screen
                    // keeps showing the previous product.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // JsonUtil splits the response envelope; only its data part is mapped to
                    // WHProduct, replacing product before message 10 asks for a redisplay.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        product = JSON.parseObject(data, WHProduct.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" is compared as a string and gets the login-expired
                        // flow; every other code gets the generic 994 dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Prefixed with "search:" so the dialog shows which request failed.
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



    /**
     * Copies product into the views; besides showing the data it resets qty-per-unit from the
     * product and sets the batch field to today's date, so any batch the user typed earlier is
     * overwritten on each lookup.
     */
    public void showData() {
        if (product == null) {
            return;
        }
        field_model.setText(product.getModel());
        field_productcode.setText(product.getProductCode());
        // Shows the supplier code in brackets before the name, for example code "S01" and name
        // "Acme" give "(S01)Acme".
        field_suppliername.setText("("+product.getSupplierCode()+")" + product.getSupplierName());
        field_goodscode.setText(product.getGoodsCode());
        field_productname.setText(product.getProductName());
        field_unit.setText(product.getUnit());
        // The qty-per-unit amount set here is what printLabel prints after "数量:", unless the user
        // edits it first.
        field_qtyinuint.setAmount(product.getQtyInUint());
        // Default batch is the current date in DateUtil.FORMAT_SHORT; printLabel prints whatever
        // the field holds at print time.
        field_batch.setText(DateUtil.format(new Date(), DateUtil.FORMAT_SHORT));
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Manual reconnect does nothing until the service is bound; the outcome shows up later
            // as a status callback.
            case R.id.btn_connect:
                if (printService != null) {
                    printService.reconnect();
                }
                break;
            case R.id.btn_print:
                // The connection is judged from the button text, not from the service; when not
                // connected this also tries a reconnect, but the user must press print again once
                // the text changes.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService!=null){
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                }else{
                    // Prints one full label job per unit of field_qty, so a quantity of 3 sends
                    // three separate TSC commands; 0 prints nothing.
                    for (int i = 0; i < field_qty.getAmount(); i++) {
                        printLabel();
                    }
                }
                break;
            case R.id.btn_search:
                // Unlike the ENTER path, the field text is searched as typed, with no newline
                // stripping and no clearing.
                if (!field_scanbarcode.getText().toString().equals("")) {
                    search(field_scanbarcode.getText().toString());
                }
                break;
        }
    }

    /**
     * Builds one 100×60 TSC label: goods code and name centred on the left, a QR code of the goods
     * code, the batch, then a right-hand column whose lines depend on the supplier. It returns
     * silently when there is no product or goods code, and sends the label straight to
     * printService.
     */
    void printLabel() {
        if (product == null || product.getGoodsCode() == null) return;
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addSize(100,60); // 设置标签尺寸，按照实际尺寸设置
        // A gap of 2 between labels; the set-up comment says to use 0 for gapless media.
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        // Asks the printer to respond after each label, which the library uses to pace
        // back-to-back prints such as the loop in onClick.
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        // Clears the printer buffer so nothing from an earlier job is mixed into this label.
        tsc.addCls();// 清除打印缓冲区

        // Centres the goods code in a 22-character field about 12 dots per character wide, plus a
        // margin of 10: a 10-character code gives (22-10)*12/2+10 = 82. Codes longer than 22
        // characters give a negative x; 30 characters gives -38.
        int x= (22-product.getGoodsCode().length())*12/2+10;
        tsc.addText(x, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                this.product.getGoodsCode());
        // Chinese characters are counted twice because they print about twice as wide; for "螺丝M6",
        // length 4 plus 2 Chinese gives (22-4-2)*12/2+10 = 106. A null product name would throw
        // here.
        x= (22-product.getProductName().length() - countChinese(product.getProductName()))*12/2+10;
        tsc.addText(x,180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                this.product.getProductName());

        // 绘制二维码
        tsc.addQRCode(60, 230, LabelCommand.EEC.LEVEL_L, 7, LabelCommand.ROTATION.ROTATION_0,
                product.getGoodsCode());

        // Prints the batch as it stands in the editable field, so user edits made after showData()
        // reach the label.
        tsc.addText(85, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, field_batch.getText().toString());
        // Case-insensitive match on the supplier code; a null supplier code throws here. The
        // matching branch leaves out manufacturer lines and places origin at y=210, while the
        // other branch packs more lines between y=140 and 400.
        if (product.getSupplierCode().equalsIgnoreCase("FFQC")) {
            tsc.addText(300, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "数量: "+String.valueOf(field_qtyinuint.getAmount()));
            // Born "1" prints imported origin; any other value, including null, prints China.
            if (product.getBorn()!=null && product.getBorn().equals("1")) {
                tsc.addText(300, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        "产地： 进口");
            } else {
                tsc.addText(300, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        "产地： 中国");
            }

            // Fixed seller name and address text, the same in both branches.
            tsc.addText(300, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "销售商:示例企业");
            tsc.addText(300, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "销售商地址:示例市示例路1号");
        }else {


            tsc.addText(300, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "数量: "+String.valueOf(field_qtyinuint.getAmount()));
            if (product.getBorn()!=null && product.getBorn().equals("1")) {
                tsc.addText(300, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        "产地： 进口");
            } else {
                tsc.addText(300, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        "产地： 中国");
            }
            // Manufacturer name and address come from the product; a null address prints as the
            // text "null" after string concatenation.
            tsc.addText(300, 250, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "制造商: "+product.getSupplierName());
            tsc.addText(300, 300, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "制造商地址:"+product.getSupplierAddress());
            tsc.addText(300, 350, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "销售商:示例企业");
            tsc.addText(300, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "销售商地址:示例市示例路1号");
        }
        // Prints one copy of this label per call; more copies come from onClick's loop.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // The finished command is sent as one job; this line is reached by the print loop and by
        // message 6.
        printService.printTSC(tsc);
    }
    /**
     * Counts characters in the CJK range U+4E00–U+9FA5 so printLabel can widen their space; "A中文B"
     * returns 2, and an empty string returns 0.
     */
    public int countChinese(String str) {
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(str);
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }

}
