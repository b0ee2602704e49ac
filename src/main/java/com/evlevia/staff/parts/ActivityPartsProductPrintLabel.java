/*
 * Shows one product found by barcode and prints it as a label on a printer reached through a bound
 * PrintService. A barcode comes from the launching intent, the scan field or the search button and
 * goes to search(), which runs an HTTP GET. The reply fills the shared product field and errMsg,
 * then posts a message code to myHandler. The handler shows error dialogs, redraws the fields
 * through showData() and relabels btn_connect from printer status codes. The print button relies
 * on that relabelling: it prints only when the button reads "断开", sending one TSC label built by
 * printLabel() per unit of field_qty.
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
import com.evlevia.staff.parts.model.WHProduct;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsProductPrintLabel extends AppCompatActivity implements View.OnClickListener,
        TextToSpeech.OnInitListener{
    /**
     * Declared but not read anywhere in this class.
     */
    private final static String DEBUG_TAG = "PrintLabelDetail";

    TextView field_goodscode;
    TextView field_productcode;
    TextView field_productname;
    TextView field_model;

    TextView field_unit;
    AmountView field_qtyinuint;
    AmountView field_qty;

    TextView field_suppliername;
    EditText field_batch;

    EditText field_scanbarcode;
    Button btn_connect;

    /**
     * Latest search result, overwritten by each successful search. showData() and printLabel()
     * read it, and both return early when it is null.
     */
    WHProduct product=new WHProduct();

    JsonUtil jsonUtil;
    /**
     * Set by the HTTP callbacks just before they post an error code. The handler's dialogs read it
     * afterwards, so each message shows whatever text was stored last.
     */
    public String errMsg;

    /**
     * Sample ids returned by SoundPool.load in initSoundPool(). They are only valid for the
     * soundPool instance that loaded them, and play() is given these ids.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing=0;
    int voiceIdDing2=0;

    /**
     * The last barcode searched. It starts as the intent extra and is replaced by each Enter press
     * in the scan field.
     */
    String Barcode="";

    //语音播放，及设置类
    SoundPool soundPool;

    /**
     * Stays null until onServiceConnected runs. The click handlers check it before calling
     * reconnect(); printLabel() does not check it.
     */
    private PrintService printService=null;

    // 打印标签消息
    private final int DIAG_CONNECTED=6;
    // 更新连接状态
    private final int HANDLE_CONN_STATE=100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_product_printlabel);

        // A caller may open this screen with a barcode preset under the extra key "Barcode". When
        // the extra is absent this yields null, which the check below handles.
        Barcode=getIntent().getStringExtra("Barcode");

        jsonUtil = new JsonUtil();
        initSoundPool();

        initView();
        // Message 2 falls into an empty case in myHandler, so this post only queues a no-op on the
        // main looper.
        myHandler.sendEmptyMessage(2);

        // The search runs only for a non-empty preset barcode. Otherwise the screen waits for a
        // scan.
        if (Barcode!=null && !Barcode.equals("")){
           search(Barcode);
        }
    }

    //绑定打印服务
    private void autoBindPrintService(){
        Intent intent =new Intent(this,PrintService.class);
        // BIND_AUTO_CREATE starts PrintService if it is not running. The result arrives
        // asynchronously in conn, not here.
        bindService(intent,conn, Context.BIND_AUTO_CREATE);
    }

    // 打印服务连接
    private ServiceConnection conn=new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast only holds for a binder returned by PrintService itself. Any other service
            // bound through conn would throw ClassCastException here.
            PrintService.MyBinder binder=(PrintService.MyBinder)service;
            printService=binder.getService();

            // 设置连接状态回调函数
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    // The callback may fire off the main thread, so the status is forwarded as a
                    // HANDLE_CONN_STATE message with the code in arg1, and the UI update happens
                    // in myHandler.
                    Message msg= new Message();
                    msg.what=HANDLE_CONN_STATE;
                    msg.arg1=status;
                    myHandler.sendMessage(msg);
                }
            });
            // After reconnecting, the status is read back at once. 1152 is sent when
            // queryStatus(0) is true and 144 otherwise; the handler maps both to btn_connect
            // labels.
            printService.reconnect(0);

            if (printService.queryStatus(0)){
                // 更新连接状态
                Message msg= new Message();
                msg.what=HANDLE_CONN_STATE;
                msg.arg1=1152;
                myHandler.sendMessage(msg);
            }
            else{
                //更新状态，连接失败
                Message msg= new Message();
                msg.what=HANDLE_CONN_STATE;
                msg.arg1=144;
                myHandler.sendMessage(msg);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 更新连接状态
            Message msg= new Message();
            // Losing the service posts 144, the same code as a failed query. The button then
            // returns to "连接", and printing is blocked until a later status sets "断开".
            msg.what=HANDLE_CONN_STATE;
            msg.arg1=144;
            myHandler.sendMessage(msg);

        }
    };

    @Override
    protected void onPause(){
        super.onPause();
        // unbindService throws when conn is not bound, as happens when onResume returned before
        // binding because no MAC was stored. The empty catch absorbs that case.
        try{
            unbindService(conn);
        }catch(Exception ex){
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebinds and pairs with the unbind in onPause. Without a stored MAC for slot
        // 0 the service is never bound, so printService stays as it was and the button keeps its
        // label.
        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (mac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    public void initSoundPool() {
        // Up to 15 streams may play at once. All samples use the legacy music stream, so the media
        // volume controls them.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Nine clips are loaded at priority 1. Loading is asynchronous, and the listener below
        // does nothing on completion.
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

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // btn_connect doubles as the connection indicator: its text is set from printer status
        // codes and later compared in onClick before printing.
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        Button btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        field_goodscode=(TextView) findViewById(R.id.field_goodscode);
        field_productcode=(TextView) findViewById(R.id.field_productcode);
        field_productname=(TextView) findViewById(R.id.field_productname);
        field_model=(TextView) findViewById(R.id.field_model);
        field_unit=(TextView) findViewById(R.id.field_unit);
        field_qtyinuint=(AmountView) findViewById(R.id.field_qtyinuint);
        field_suppliername=(TextView) findViewById(R.id.field_suppliername);
        field_batch=(EditText) findViewById(R.id.field_batch);
        field_qty=(AmountView) findViewById(R.id.field_qty);

        field_scanbarcode=(EditText) findViewById(R.id.field_scanbarcode);
        // A hardware scanner typically types the code and then sends Enter. The code is read only
        // on Enter's ACTION_DOWN, so each scan triggers a single search, not a second one on key
        // up.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false so Enter falls through to default handling, and
                    // nothing is searched.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    } else {

                        Barcode = field_scanbarcode.getText().toString();
                        // Newlines are stripped so a scanner's trailing line break does not become
                        // part of the query.
                        Barcode=Barcode.replaceAll("\n", "");

                        //播放扫描提示音
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                        // The field is cleared before the request starts, so the next scan
                        // replaces the text instead of appending to it.
                        field_scanbarcode.setText("");

                       search(Barcode);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    // 消息的处理器
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Runs on the looper of the thread that built the activity, so every dialog, toast and
            // text change here happens on the UI thread. Background callbacks reach the UI only by
            // posting codes.
            switch (msg.what) {

                case 2:
                    break;
                // The 99x codes each show a dialog whose text comes from errMsg. 999 uses errMsg
                // as both title and message, and 995 opens the login screen once dismissed.
                case 999:
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsProductPrintLabel.this);
                                }
                            }).create().show();
                    break;
                // 994 is posted when the server answers without success and with an error code
                // other than "99999". 993 is posted when reading the reply throws.
                case 994:
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // Codes 4 and 1 report a save and 11 starts a print. search() posts only 10, 99x
                // and, through DIAG_CONNECTED, the print path.
                case 4:
                    messageBox("保存成功");
                    break;

                case 1:// 保存成功
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();//保存成功的话 完成这个activity 结束,
                                }
                            }).create().show();
                    break;

                case 3:// 获取数据信息成功
                    showData();
                    break;

                // 10 is posted by search() once the product is parsed, so the fields are refreshed
                // on the UI thread.
                case 10:// 返回界面，显示产品信息
                    showData();
                    break;
                // The success sound plays first, then DIAG_CONNECTED is queued. One label is
                // printed only after messages already in the queue are handled.
                case 11:// 播放成功提示并打印标签
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(DIAG_CONNECTED);
                    break;

                case DIAG_CONNECTED:
                    printLabel();
                    break;
                // arg1 carries a printer status from the service callback or from
                // onServiceConnected. Only 1152 sets the "断开" text that enables printing. 288
                // shows "连接中", 576 and 144 both show "连接", and any other code leaves the label
                // unchanged.
                case HANDLE_CONN_STATE:

                    switch (msg.arg1){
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
                        default:break;
                    }
                    break;
                case -300://重复扫描提示
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onInit(int status) {
    }

    public void search(final String scanbarcode) {

        // The server base comes from SPUtil, and the path is appended with no separator. The
        // stored base must therefore end with a slash for the URL to form correctly.
        String post_url=SPUtil.getServer(getApplicationContext())+"wh/product/SearchProduct";

        final RequestParams pdest = new RequestParams(post_url);
        // Every request carries the user token and the app version code as headers. The version
        // code is sent as a decimal string.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("Barcode", scanbarcode);

        pdest.setMultipart(false);// 有上传文件时使用multipart表单,否则上传原始文件流.

        // The connect timeout is 60 000 ms. The request passes no read timeout, so any read
        // timeout is xUtils' default.
        pdest.setConnectTimeout(60 * 1000);

        // The callbacks below never touch views directly. Each one sets product or errMsg and then
        // posts a code to myHandler.
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {

                    // An empty or null body returns quietly, with no dialog and no sound, and
                    // product keeps its previous value.
                    if (result == null || result.equals(""))
                        return;

                    // json异常则不成功
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data =jsonUtil.jsonReturnData(result);
                        // The data part of the reply is parsed as a WHProduct and replaces the
                        // previous result. An invalid shape throws, and the catch below turns that
                        // into code 993.
                        product = JSON.parseObject(data, WHProduct.class);

                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);

                        // The error code "99999" maps to message 995, which opens the login
                        // screen. Any other code shows the generic 994 dialog.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Covers failures in the JSON helpers and in fastjson. The exception message
                    // becomes the body of the 993 dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are prefixed "search:" so the 992 dialog shows which request
                // failed.
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request is reported as 991 with the cancellation message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

            }

            @Override
            public void onFinished() {
            }
        });
    }


    public void showData() {
        // The view fields are filled straight from the getters, so a missing value shows as
        // whatever setText does with it.
        if(this.product==null) return;

        field_model.setText(this.product.getModel());
        field_productcode.setText(this.product.getProductCode());
        // The supplier is shown as "(code)name". For example, code "S01" and name "Acme" display
        // as "(S01)Acme".
        field_suppliername.setText("("+this.product.getSupplierCode()+")" + this.product.getSupplierName());

        field_goodscode.setText(this.product.getGoodsCode());
        field_productname.setText(this.product.getProductName());
        field_unit.setText(this.product.getUnit());
        field_qtyinuint.setAmount(this.product.getQtyInUint());
        // The batch is reset to today's date in DateUtil.FORMAT_SHORT on every refresh, so a batch
        // the user typed is overwritten by the next search. printLabel prints whatever this field
        // holds.
        field_batch.setText(DateUtil.format(new Date(), DateUtil.FORMAT_SHORT));

    }

    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View viewParam) {
        Intent intent = new Intent();
        switch (viewParam.getId()) {


            case R.id.btn_print:
                // The connection state is read from btn_connect's label, not from the service. If
                // the label does not start with "断开", a reconnect is requested when the service is
                // bound, a toast is shown and nothing is printed.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }


                // Prints field_qty labels, each as a separate command batch sent by printLabel().
                // A quantity of 0 prints nothing, and a quantity of 3 sends three identical jobs.
                for (int i = 0; i < field_qty.getAmount(); i++) {

                    printLabel();
                }

                break;

            case R.id.btn_connect:

                // reconnect() is called without the slot argument used in onServiceConnected. The
                // new status comes back through the callback and relabels the button.
                if (printService != null) {
                    printService.reconnect();
                }
                break;

            case R.id.btn_search:
                // Searches the raw field text without stripping newlines or clearing the field,
                // unlike the Enter path.
                if(!field_scanbarcode.getText().toString().equals(""))
                search(field_scanbarcode.getText().toString());
                break;
        }
    }

    //打印操作
    void printLabel() {
        // Without a product or goods code there is nothing to centre or encode, so the method
        // returns before building any command.
        if (product == null || product.getGoodsCode() == null) return;
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        // Label size 100 by 60 and gap 2, as passed to LabelCommand. The x and y positions below
        // are dot coordinates from the origin set by addReference(0, 0).
        tsc.addSize(100, 60); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        // The TSC stream is built in order: setup commands, CLS, drawing commands, then PRINT.
        // Drawing added before CLS would be wiped from the buffer.
        tsc.addCls();// 清除打印缓冲区
        // 绘制简体中文
        int x=10+(22-this.product.getGoodsCode().length())*(12)/2;
        // The x just computed centres the goods code in a 22-character field of 12-dot characters.
        // For example, a 10-character code gives 10 + (22 - 10) * 12 / 2 = 82. A code longer than
        // 22 characters makes x smaller than 10, and at 30 characters it is -38.
        tsc.addText(x, 140,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                this.product.getGoodsCode());

        // A name is centred the same way, but each Chinese character counts twice because
        // countChinese is added to the length. A name of 4 Chinese and 2 Latin characters gives 22
        // - 6 - 4 = 12, so x = 10 + 72 = 82.
        x=10+(22-this.product.getProductName().length()-this.countChinese(this.product.getProductName()))*(12)/2;
        tsc.addText(x, 180,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                this.product.getProductName());

        // The QR code encodes the goods code at error-correction level L with cell width 7, placed
        // at (60, 230). The batch text from field_batch goes below it at y = 400.
        tsc.addQRCode(60, 230, LabelCommand.EEC.LEVEL_L, 7, LabelCommand.ROTATION.ROTATION_0,
                this.product.getGoodsCode());

        tsc.addText(85, 400,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                field_batch.getText().toString());

        // Supplier code "FFQC", in any case, selects a right-hand column without manufacturer
        // lines, so origin moves up to y = 210. Other suppliers get origin at y = 180 plus
        // manufacturer name and address.
        if (this.product.getSupplierCode().equalsIgnoreCase("FFQC")) {
            tsc.addText(300, 140,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "数量: " + String.valueOf(field_qtyinuint.getAmount()));

            // A born value of exactly "1" prints the imported origin line. Null or any other value
            // prints the China origin line.
            if (this.product.getBorn() != null && this.product.getBorn().equals("1")) {
                tsc.addText(300, 210,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        "产地： 进口");
            } else {
                tsc.addText(300, 210,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        "产地： 中国");
            }

            // The seller name and address are fixed strings, not product data, and are printed on
            // both branches.
            tsc.addText(300, 330,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "销售商:示例商贸企业");
            tsc.addText(300, 400,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "销售商地址:示例市示例路1号");
        } else {

            // The quantity printed is field_qtyinuint's current amount, not field_qty. field_qty
            // only sets how many labels onClick prints.
            tsc.addText(300, 140,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "数量: " + String.valueOf(field_qtyinuint.getAmount()));

            if (this.product.getBorn() != null && this.product.getBorn().equals("1")) {
                tsc.addText(300, 180,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        "产地： 进口");
            } else {
                tsc.addText(300, 180,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        "产地： 中国");
            }

            // Manufacturer name and address come from the product's supplier fields and are
            // printed at 50-dot steps from y = 250.
            tsc.addText(300, 250,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "制造商: " + this.product.getSupplierName());
            tsc.addText(300, 300,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "制造商地址:" + this.product.getSupplierAddress());

            tsc.addText(300, 350,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "销售商:示例商贸企业");
            tsc.addText(300, 400,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "销售商地址:示例市示例路1号");
        }


        // Prints one set of one copy. Multiple labels come from onClick calling this method
        // repeatedly, not from these arguments.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        // The beep and the addCashdrwer command go after PRINT, so they run once the label has
        // been issued.
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Sends the whole command batch through the bound service. printService must already be
        // connected, since it is not checked here.
        this.printService.printTSC(tsc); // 发送命令到打印机
    }

    /**
     * Returns how many characters of str fall in the range U+4E00 to U+9FA5. printLabel uses this
     * count to widen such characters to double width when centring.
     */
    public int countChinese(String str) {
        int count = 0;
        // The pattern matches a single character, so each ideograph found by find() adds one. For
        // example, a string of 3 ideographs and 2 digits returns 3.
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(str);
        while (m.find()) {
            count++;
        }
        return count;

    }

}
