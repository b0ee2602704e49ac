/*
 * Shows one receipt line passed in as JSON and lets the operator enter a number of packages to
 * re-box. It posts that number times the pieces per package to the server and, on success, can
 * print one label per package on a bound label printer. onCreate parses the intent extra and fills
 * the views. onResume binds PrintService when a printer address is stored, and onStop unbinds it.
 * Save clicks go through onClick, validate and ReBox; the network callbacks and the printer status
 * callbacks report through myHandler as integer message codes, and the handler reads the shared
 * fields receiptDetail, product, errMsg and uploading when it handles each code.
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
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.evlevia.staff.warehouse.model.ReceiptDetail;
import com.evlevia.staff.warehouse.model.WHProduct;
import com.evlevia.staff.widget.AmountView;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles the connect and save button clicks itself, and leaves the TextToSpeech init hook empty.
 */
public class ActivityWarehouseReceiptReBoxDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "ReceiptReBoxDetail";
    TextView field_orderno;
    TextView field_housecode;
    TextView field_goodscode;
    TextView field_productname;
    TextView field_productcode;
    TextView field_model;
    TextView field_unit;
    TextView field_boxtype;
    TextView field_qtyinuint;//baozhuang
    TextView field_total_qty;//总数
    TextView field_qtyrebox;//已上架量
    TextView field_status;

    AmountView field_qty;//上架量
    CheckBox chk_print;

    TextView field_suppliercode, field_suppliername;
    JsonUtil jsonUtil;//解析josn


    /**
     * Plays short prompt clips; each voiceId field below holds the sample id returned by load and
     * stays 0 until initSoundPool runs.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;//添加成功

    int voiceIdChongfusaomiao = 0;//重复扫秒
    int voiceIdmeiyoujilu = 0;//没有记录
    int voiceIdsaomiaoshibai = 0;//扫描失败
    int voiceIdyisaomiao = 0;//已扫描
    int voiceIdBeep = 0;//beep
    int voiceIdDing = 0;//beep
    int voiceIdDing2 = 0;//beep
    int voiceIdKuweicuowu = 0;//库位错误
    int voiceIdshuliangchaole = 0;//数量超了
    int voiceIdmeiyouzhaodao = 0;//没找到
    int voiceIdqingsaokuwei = 0;//请扫库位
    int voiceIdShibai = 0;//失败

    /**
     * Replaced only by the product part of a successful ReBox reply; printLabel reads it and is
     * called only from handler case 11, which is sent after this assignment.
     */
    WHProduct product = new WHProduct();//上架信息
    /**
     * Receipt line shown on screen; it starts from the intent JSON and is replaced by the detail
     * part of each successful save, which is how the re-boxed count on screen moves forward.
     */
    ReceiptDetail receiptDetail = new ReceiptDetail();

    /**
     * Text for the error dialogs; senders write it before posting the message code, because the
     * handler reads it only when the message is handled.
     */
    public String errMsg;
    /**
     * Set when a save request starts and cleared in every callback; onClick starts no new save
     * while it is true, so a double tap sends one request.
     */
    Boolean uploading = false;
    Button btn_connect, btn_save;


    /**
     * Null until the service connection delivers the binder; the connect and save paths check it
     * before calling reconnect.
     */
    private PrintService printService=null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_receipt_rebox_detail);
        jsonUtil = new JsonUtil();
        // Without the extra, the default ReceiptDetail created at field initialisation stays in
        // place and is what showData displays.
        String json = getIntent().getStringExtra("json");//获得intent中的json参数
        if(json!=null){
            receiptDetail = JSON.parseObject(json, ReceiptDetail.class);
        }
        // Views are looked up before showData because showData writes into them.
        initSoundPool();
        initView();
        showData();//显示数据
    }

    //初始化音频
    public void initSoundPool() {
        // Allows up to 15 clips to play at once, all tagged as music-stream audio.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        //第二个参数是声音资源ID，第三个参数为优先级
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);// 成功
        // load returns the sample id at once but decodes in the background, so a play call made
        // before decoding finishes can be silent.
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);

        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

        //第一个参数为SoundPool对象，第二个参数为声音id，第三个为加载状态，0表示加载成功
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    public void initView() {

        // Back only closes this screen and hands no result to the caller.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        // The print checkbox decides in onClick whether a connected printer is required, and in
        // handler case 11 whether labels are printed.
        chk_print = findViewById(R.id.chk_print);
        btn_connect=(Button)findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);



        field_status = findViewById(R.id.field_status);
        field_orderno = findViewById(R.id.field_orderno);
        field_housecode = findViewById(R.id.field_housecode);
        field_suppliercode = findViewById(R.id.field_suppliercode);
        field_suppliername = findViewById(R.id.field_suppliername);
        field_goodscode = findViewById(R.id.field_goodscode);
        field_productname = findViewById(R.id.field_productname);
        field_productcode = findViewById(R.id.field_productcode);
        field_model = findViewById(R.id.field_model);
        field_unit = findViewById(R.id.field_unit);
        field_boxtype = findViewById(R.id.field_boxtype);
        field_qtyinuint = findViewById(R.id.field_qtyinuint);
        field_total_qty = findViewById(R.id.field_total_qty);
        field_qtyrebox = findViewById(R.id.field_qtyrebox);


        field_qty = findViewById(R.id.field_qty);//上架量

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Binds with auto-create so the service is started if needed; the binder arrives later in
     * conn.onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        //采用绑定Service方法。
        this.bindService(intent, conn, BIND_AUTO_CREATE);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // unbindService throws when nothing is bound, as happens when onResume found no stored
        // printer address, so the exception is swallowed.
        try {
            this.unbindService(this.conn);
        }catch (Exception e){

        }

        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds on every resume, paired with the unbind in onStop; with no stored address for slot
        // 0 the user only gets a toast, and printService stays null, so printing is unavailable.
        String macaddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if(macaddress.equals("")){
            Toast.makeText(this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
        }else{
            autoBindPrintService();
        }
    }
    /**
     * Printer status reaches the UI only as message 100 with the status in arg1, so the button
     * text is changed when the handler runs, not inside these callbacks.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //绑定成功,先将服务能够对象提取出来，赋值printService。
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Each later status change from the service is forwarded the same way, which keeps the
            // btn_connect text in step with the printer.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what=100;
                    message.arg1=status;
                    myHandler.sendMessage(message);
                }
            });
            //接着绑定设备。默认绑定id是0的 端口对应的设备。
            printService.reconnect(0);
            //然后查询当前设备的状态。
            if (printService.queryStatus(0)) {
                // A true result from queryStatus is posted as 1152 and a false one as 144; handler
                // case 100 turns 1152 into the "断开" text that onClick requires before a save with
                // printing.
                Message message = new Message();
                message.what=100;
                message.arg1=1152;//已连接
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what=100;
                message.arg1=144;//未连接
                myHandler.sendMessage(message);
            }
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the service resets the button to its unconnected text, though printService
            // keeps its last reference.
            Message message = new Message();
            message.what=100;
            message.arg1=144;//未连接
            myHandler.sendMessage(message);
        }
    };

    @Override
    public void onInit(int status) {

    }

    /**
     * Created with the default constructor, so it uses the looper of the thread that builds the
     * activity, and every case here may touch views.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100://打印机状态
                    // Only 1152 gives the "断开" text; 144 and 576 both show "连接", 288 shows "连接中",
                    // and any other status leaves the text unchanged.
                    switch (msg.arg1) {
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                case 1://保存成功后返回
                    new AlertDialog.Builder(ActivityWarehouseReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                case 3://显示内容
                    showData();
                    break;
                case 4://保存成功提示
                    messageBox("保存成功");
                    break;
                // Plays the success clip and does nothing else.
                case 10:
                    soundPool.play(voiceIdChenggong, 1,1,1,0,1);
                    break;
                // Sent by ReBox after product and receiptDetail are replaced; with printing
                // checked it prints one label per package entered, so an amount of 3 prints 3
                // identical labels, then redraws the counts.
                case 11:
                    soundPool.play(voiceIdChenggong, 1,1,1,0,1);
                    //打印
                    if (chk_print.isChecked()) {
                        for(int i=1;i<=field_qty.getAmount();i++){
                            printLabel();
                        }
                    }
                    showData();
                    break;
                // Posted by every network callback, sometimes more than once per request; it has
                // no effect here.
                case 13:
                    break;
                // Plays the repeat-scan clip and changes nothing else.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // The 99x cases differ only in their titles; each shows the errMsg written by its
                // sender just before posting.
                case 991://连接服务器错误
                    new AlertDialog.Builder(ActivityWarehouseReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992://连接服务器错误
                    new AlertDialog.Builder(ActivityWarehouseReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993://获取数据失败
                    new AlertDialog.Builder(ActivityWarehouseReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994://获取数据失败
                    new AlertDialog.Builder(ActivityWarehouseReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityWarehouseReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Closing this dialog opens the login screen through PopupUtil
                                    // rather than just dismissing.
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseReceiptReBoxDetail.this);
                                }
                            })
                            .create().show();
                    break;
                case 990://保存失败
                    new AlertDialog.Builder(ActivityWarehouseReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Used by validate; errMsg serves as both the title and the message.
                case 999://提示信息
                    new AlertDialog.Builder(ActivityWarehouseReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
            }
        }

    };

    //显示数据
    public void showData() {
        // Copies the receipt fields into the views; it runs at start and again after each
        // successful save, so the re-boxed total reflects the server's reply.
        field_orderno.setText(receiptDetail.getOrderNo());

        field_suppliercode.setText(receiptDetail.getSupplierCode());
        // Shows the supplier as "(code)name".
        field_suppliername.setText("(" + receiptDetail.getSupplierCode() + ")" + receiptDetail.getSupplierName());
        field_goodscode.setText(receiptDetail.getGoodsCode());
        field_productname.setText(receiptDetail.getProductName());
        field_productcode.setText(receiptDetail.getProductCode());
        field_model.setText(receiptDetail.getModel());
        field_unit.setText(receiptDetail.getUnit());
        field_boxtype.setText(receiptDetail.getBoxType());
        field_qtyinuint.setText(String.valueOf(receiptDetail.getQtyInUint()));
        field_total_qty.setText(String.valueOf(receiptDetail.getQtyDelivery()));

        field_qtyinuint.setText(String.valueOf(receiptDetail.getQtyInUint()));
        field_qtyrebox.setText(String.valueOf(receiptDetail.getQtyReBox()));

    }

    //保存
    public void ReBox() {
        // Set before the request is built, so a second click while the post is in flight is
        // ignored by onClick.
        uploading = true;
        // The endpoint is built from the stored server base address; the session token and the app
        // version code travel as headers.
        RequestParams params = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/ReBox2");
        params.addHeader("token", SPUtil.getUserToken(ActivityWarehouseReceiptReBoxDetail.this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseReceiptReBoxDetail.this)));

        // OrderNo and ProductCode are read back from the views, which showData filled from
        // receiptDetail.
        params.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        params.addQueryStringParameter("ProductCode", field_productcode.getText().toString());//零件号
        // Sends pieces, not packages: the amount times pieces per package, so 3 packages of 5
        // sends "15".
        params.addQueryStringParameter("qty", field_qty.getAmount()*receiptDetail.getQtyInUint() + "");//数量
        // Parameters go in the query string while the body is flagged as JSON and non-multipart;
        // the connect timeout is 1*60*1000 ms, one minute.
        params.setAsJsonContent(true); //post 以json格式提交
        params.setMultipart(false);
        params.setConnectTimeout(1 * 60 * 1000);

        x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        myHandler.sendEmptyMessage(13);
                        uploading = false;
                        if (result == null)
                            return;
                        try {
                            if (result.equals(""))
                                return;
                            // On success both product and receiptDetail are replaced before
                            // message 11 is sent, because case 11 prints from product and redraws
                            // from receiptDetail.
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                //成功
                                String data = jsonUtil.jsonReturnData(result);
                                String dataProduct = jsonUtil.jsonReturnString(data, "product");
                                String dataDetail = jsonUtil.jsonReturnString(data, "detail");
                                product = JSON.parseObject(dataProduct, WHProduct.class);
                                receiptDetail = JSON.parseObject(dataDetail,ReceiptDetail.class);
                                myHandler.sendEmptyMessage(11);
                            } else {
                                // A server refusal plays the failure clip right here and shows the
                                // server's message in dialog 994.
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            }
                        } catch (Exception ex) {
                            // Any exception while reading the reply, including one from the JSON
                            // helpers, ends in dialog 993 with the exception's message.
                            errMsg = ex.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }


                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Transport failures show dialog 992 with the exception text prefixed by
                        // "confirm:".
                        errMsg = "confirm:" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);
                        uploading = false;
                        myHandler.sendEmptyMessage(13);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        // A cancelled request shows dialog 991.
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                        myHandler.sendEmptyMessage(13);
                        uploading = false;
                    }

                    @Override
                    public void onFinished() {
                        // Clears uploading here as well as in the other callbacks, so an early
                        // return on a null or empty reply still unblocks the save button.
                        uploading = false;
                        myHandler.sendEmptyMessage(13);
                    }
                }
        );
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    //验证数据
    public boolean validate() {

        if (field_productcode.getText().toString().equals("")) {
            errMsg = "请输入或者扫描零件号！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // The amount is counted in packages; zero or a negative value is rejected.
        if (field_qty.getAmount() < 1) {
            errMsg = "最少数量为1！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // Refuses a save that would push the re-boxed pieces past getQty. With getQty 10, 4
        // already re-boxed and 2 per package, an amount of 4 makes 12 and is rejected.
        if (field_qty.getAmount() * receiptDetail.getQtyInUint() + receiptDetail.getQtyReBox() > receiptDetail.getQty()) {
            errMsg = "上架数量不能大于已签收数！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }
    /**
     * Builds one label as a TSC command list and sends it to the bound printer; printService must
     * be non-null, which the save path ensures by requiring the "断开" text set by a status from the
     * service.
     */
    void printLabel()
    {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        tsc.addSize(100, 60); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向

        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        // 设置原点坐标
        tsc.addReference(0, 0);

        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

        //按字符宽度居中
        int codeLength=22;
        // Centres the goods code on a 22-character line at 12 units per character plus a 10-unit
        // margin: a 10-character code gives (22-10)*12/2+10 = 82.
        int start=codeLength- product.getGoodsCode().length();
        start=start*12/2;
        start=start+10;
        tsc.addText(start, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, product.getGoodsCode());

        // Chinese characters count as two widths here: "螺丝AB" has length 4 and 2 Chinese
        // characters, so (22-4-2)*12/2+10 = 106.
        start=codeLength-product.getProductName().length()-countChinese(product.getProductName());
        start=start*12/2;
        start=start+10;
        tsc.addText(start, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, product.getProductName());

        // The QR code encodes the goods code at error-correction level L with cell width 7.
        tsc.addQRCode(60, 230, LabelCommand.EEC.LEVEL_L,7, LabelCommand.ROTATION.ROTATION_0, product.getGoodsCode());

        //生产日期
        tsc.addText(85, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, DateUtil.format(new Date(),"yyyy-MM-dd"));
        // A supplier code equal to the fixed code, in any letter case, gets the layout with seller
        // lines only; any other supplier also prints the maker's name and address.
        if(product.getSupplierCode().equalsIgnoreCase("FFQC")) {
            tsc.addText(300, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "数量:" + product.getQtyInUint());

            // Born equal to "1" selects the imported-origin text; null or any other value prints
            // the domestic origin.
            if (product.getBorn() != null && product.getBorn().equals("1"))
                tsc.addText(320, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "300： 进口");
            else
                tsc.addText(300, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "产地： 中国");
            tsc.addText(300,330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售商:示例商行");
            tsc.addText(300, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售商地址:示例路1号");

        }else {
            tsc.addText(300,140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "数量:" + product.getQtyInUint());
            if (product.getBorn() != null && product.getBorn().equals("1"))
                tsc.addText(300,180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "产地： 进口" );
            else
                tsc.addText(300,180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "产地： 中国");
            tsc.addText(320, 250, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "制造商:" + product.getSupplierName());
            tsc.addText(300,300, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "制造商地址:" + product.getSupplierAddress());

            tsc.addText(300,350, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售商:示例商行");
            tsc.addText(300, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售商地址:示例路1号");

        }

        // Prints one set of one copy and then sounds the buzzer; the whole command list goes to
        // the printer in the single printTSC call below.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }
    /**
     * Counts characters in the range U+4E00 to U+9FA5 with a regex scan; an empty string gives 0;
     * printLabel uses the count to widen Chinese text when centring.
     */
    public int countChinese(String str)
    {
        int count = 0;
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(str);

        while(m.find())
            count++;

        return count;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect://连接/断开
                // Calls reconnect with no argument; the button text changes only when the service
                // reports a new status through message 100.
                if(printService!=null)
                    printService.reconnect();
                break;
            case R.id.btn_save://保存
                // With printing on, a save is refused unless a printer address is stored and the
                // connect button shows "断开"; otherwise a reconnect is attempted and the user must
                // click save again.
                if(chk_print.isChecked()){
                    String macaddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                    if(macaddress.equals("")){
                        Toast.makeText(this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if(printService!=null)
                            printService.reconnect();
                        messageBox("打印机未连接！！！");
                        return;
                    }
                }


                // uploading blocks a second request while one is in flight, and validate runs only
                // when none is.
                if (!uploading && validate())
                    ReBox();
                break;

        }
    }


}
