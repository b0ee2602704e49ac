/*
 * Shows one receipt line passed in as JSON, lets the user enter a number of boxes to re-box,
 * checks that count against the signed quantity, posts it to the server, and can print one label
 * per box. The HTTP callbacks and the print service's status callback never touch views directly.
 * They store any error text in errMsg and post a numeric code to myHandler, which shows dialogs,
 * plays sounds, updates the connect button or prints. onCreate parses the intent, loads sounds,
 * binds views and fills them, in that order. onResume binds the print service and onStop unbinds
 * it. A save click runs the printer checks, the uploading guard and validate before ReBox.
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
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.ReceiptDetail;
import com.evlevia.staff.parts2.model.WHProduct;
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

import org.xutils.http.RequestParams;
import org.xutils.x;

//收货-重新装箱
public class ActivityPartsReceiptReBoxDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "ReceiptReBoxDetail";
    TextView field_status;
    TextView field_orderno;
    TextView field_housecode;
    TextView field_suppliercode;
    TextView field_suppliername;
    TextView field_goodscode;
    TextView field_productname;
    TextView field_productcode;
    TextView field_model;
    TextView field_unit;
    TextView field_boxtype;
    TextView field_qtyinuint;
    TextView field_total_qty;
    TextView field_qtyrebox;
    /**
     * Number of boxes entered by the user. ReBox and validate multiply it by QtyInUint to get
     * pieces, and handler case 11 reads it again to decide how many labels to print.
     */
    AmountView field_qty;
    Button btn_save;
    CheckBox chk_print;
    Button btn_connect;
    /**
     * Shared between the background callbacks and myHandler. It must be set before the error code
     * is posted, because dialogs 990 to 994 and 999 read it when they are shown.
     */
    public String errMsg;

    /**
     * One pool holds every short prompt sound. Each voiceId field below keeps the sample id that
     * load returned, and play needs that id.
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
    int voiceIdKuweicuowu = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdShibai = 0;


    /**
     * Starts as an empty WHProduct and is replaced only by the "product" object of a successful
     * ReBox response. printLabel reads the goods code, name, supplier and born flag from it.
     */
    WHProduct product = new WHProduct();
    /**
     * Filled from the launching intent and replaced after each successful ReBox by the server's
     * "detail" object, so showData then shows the updated re-box count.
     */
    ReceiptDetail receiptDetail=new ReceiptDetail();
    /**
     * Set to true when a request starts and cleared in every xUtils callback. onClick returns
     * early while it is true, so repeated taps send only one request at a time.
     */
    Boolean uploading=false;
    JsonUtil jsonUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_receipt_rebox_detail);

        jsonUtil=new JsonUtil();
        // If the extra is missing, receiptDetail stays the default object created in the field
        // initializer.
        String json = getIntent().getStringExtra("json");//接收传过来的数据
        if (json != null) {
            this.receiptDetail = JSON.parseObject(json, ReceiptDetail.class);
        }

        // initView must run before showData, because showData writes into the TextViews that
        // initView looks up.
        initSoundPool();
        initView();
        showData();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 samples to play at the same time.
        builder.setMaxStreams(15);

        //使用音频属性创建AudioAttributes!这是必要的
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream type makes these prompts follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Priority 1 for every sample. Each returned id is what play uses later.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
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

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool,
                                       int sampleId, int status) {

            }
        });
    }

    /**
     * The back button just finishes. Save and connect are routed to this activity's onClick.
     */
    public void initView() {
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        chk_print = findViewById(R.id.chk_print);

        btn_connect = findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);


        this.field_status = findViewById(R.id.field_status);
        this.field_orderno = findViewById(R.id.field_orderno);
        this.field_housecode = findViewById(R.id.field_housecode);
        this.field_suppliercode = findViewById(R.id.field_suppliercode);
        this.field_suppliername = findViewById(R.id.field_suppliername);
        this.field_goodscode = findViewById(R.id.field_goodscode);
        this.field_productname = findViewById(R.id.field_productname);
        this.field_productcode = findViewById(R.id.field_productcode);
        this.field_model = findViewById(R.id.field_model);
        this.field_unit = findViewById(R.id.field_unit);
        this.field_boxtype = findViewById(R.id.field_boxtype);
        this.field_qtyinuint = findViewById(R.id.field_qtyinuint);
        this.field_total_qty = findViewById(R.id.field_total_qty);
        this.field_qtyrebox = findViewById(R.id.field_qtyrebox);
        this.field_qty = findViewById(R.id.field_qty);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 要绑定的服务
     */
    private PrintService printService = null;

    /**
     * 绑定服务的方法
     */
    private void autoBindPrintService() {
        // 绑定服务
        Intent intent = new Intent(this, PrintService.class);
        // BIND_AUTO_CREATE creates the service if needed. The result arrives in conn, not here.
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    /**
     * 服务启动后的回调函数
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to the service's own binder type to reach the PrintService
            // instance directly.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Status changes are reported as message 100 with the status in arg1, so the button
            // label is changed by myHandler rather than inside the callback.
            printService.setCallback(new PrintService.Callback() {

                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // After reconnect(0), the immediate queryStatus(0) result picks the label. True posts
            // 1152, which shows "断开"; false posts 144, which shows "连接".
            printService.reconnect(0);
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
            // A lost connection posts 144, which resets the connect button to "连接".
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };



    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        try {
            // unbindService throws IllegalArgumentException when nothing is bound, for example
            // when onResume returned early with no MAC. The catch swallows that.
            unbindService(conn);
        } catch (Exception e) {

        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty stored MAC means no printer is configured. The service is then not bound and a
        // toast asks the user to configure it. Otherwise each resume binds again, paired with the
        // unbind in onStop.
        String mac = SPUtil.readMacFromDB(getApplicationContext(), (byte) 0);
        if (mac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }


    /**
     * Created on the main thread together with the activity, so every case below runs on the UI
     * thread, whichever thread posted the message.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dispatches on msg.what. A code with no case, such as 13 from ReBox, does nothing.
            switch (msg.what) {
                case -300:


                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

                // Success dialog. Confirming it closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Maps the printer status in arg1 to the connect button's text. onClick later
                // treats text starting with "断开" as meaning "printer connected", so these labels
                // also act as state.
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        case 1152: {
                            btn_connect.setText("断开");
                        }

                        break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        // 144 has no break and falls into the 576 case, so both show "连接".
                        case 144:

                        case 576:

                            btn_connect.setText("连接");
                            break;
                    }

                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    break;
                // Posted by ReBox after a successful save. With printing checked and an amount of
                // 3, printLabel runs three times, using the product that was just parsed. showData
                // then shows the detail the server returned.
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    //打印条码
                    if (chk_print.isChecked()) {
                        for (int i = 1; i <= field_qty.getAmount(); i++) {
                            printLabel();
                        }
                    }
                    showData();
                    break;

                // Save failure dialog. errMsg is the message, and the numeric code is part of the
                // title.
                case 990:

                    //保存失败
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this)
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
                // Posted by onCancelled in ReBox.
                case 991:

                    //连接服务器失败
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this)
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
                // Posted by onError in ReBox. errMsg carries the "confirm:" prefix.
                case 992:

                    //连接服务器失败
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this)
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
                // Posted when reading or parsing the ReBox response throws. errMsg holds the
                // exception message.
                case 993:

                    //获取数据失败

                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this)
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
                // Posted when the server reports failure. errMsg holds the server's message, and
                // the failure sound has already played.
                case 994:

                    //获取数据失败

                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this)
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
                // Validation errors from validate. The same errMsg is used as both title and
                // message.
                case 999:
                    //一些错误提示基本上是输入问题
                    AlertDialog errdlg = new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    errdlg.show();
                    break;
                // Login-timeout dialog. Confirming it dismisses the dialog and hands over to
                // PopupUtil.jumpLoginActivity.
                case 995:
                    //登陆超时，跳转登陆页面
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptReBoxDetail.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };



    @Override
    public void onInit(int status) {

    }


    /**
     * Copies receiptDetail into the views. Supplier name shows as "(code)name", the total field
     * shows QtyDelivery, and numbers are converted with String.valueOf.
     */
    public void showData() {

        this.field_orderno.setText(receiptDetail.getOrderNo());
        this.field_suppliercode.setText(receiptDetail.getSupplierCode());
        this.field_suppliername.setText("("+receiptDetail.getSupplierCode()+")"+receiptDetail.getSupplierName());
        this.field_goodscode.setText(receiptDetail.getGoodsCode());
        this.field_productname.setText(receiptDetail.getProductName());
        this.field_productcode.setText(receiptDetail.getProductCode());
        this.field_model.setText(receiptDetail.getModel());
        this.field_unit.setText(receiptDetail.getUnit());
        this.field_boxtype.setText(receiptDetail.getBoxType());
        this.field_qtyinuint.setText(String.valueOf(receiptDetail.getQtyInUint()));
        this.field_total_qty.setText(String.valueOf(receiptDetail.getQtyDelivery()));
        this.field_qtyinuint.setText(String.valueOf(receiptDetail.getQtyInUint()));
        this.field_qtyrebox.setText(String.valueOf(receiptDetail.getQtyReBox()));

    }

    /**
     * 收货-重新装箱2
     */
    public void ReBox() {

        // Set before the request is built, so a second save tap is ignored while this call is in
        // flight.
        this.uploading=true;
        // The full URL is the configured server base followed by the ReBox2 path.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/ReBox2");
        // The user token and app version code travel as headers on every call.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptReBoxDetail.this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("ProductCode", field_productcode.getText().toString());
        // Pieces, not boxes, are sent. For example, 3 boxes with QtyInUint 12 send qty "36", the
        // same product validate checks.
        pdest.addQueryStringParameter("qty", "" + field_qty.getAmount() * this.receiptDetail.getQtyInUint());

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);

        // Allows up to 60 seconds to connect.
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);

                uploading = false;

                // A null or empty body returns with no dialog or sound.
                if (result == null)
                    return;
                try {
                    if (result == null || result.equals(""))
                        return;

                    // Server-side failure: its message goes into errMsg, the failure sound plays,
                    // and 994 shows the dialog.
                    if (!jsonUtil.jsonReturnSuccess(result)) {
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(994);
                        return;
                    }
                    // The response data holds two nested JSON strings, "product" and "detail",
                    // parsed into the two model fields that printing and showData read.
                    String data = jsonUtil.jsonReturnData(result);
                    String dataProduct= jsonUtil.jsonReturnString(data,"product");
                    String dataDetail= jsonUtil.jsonReturnString(data,"detail");

                    product = JSON.parseObject(dataProduct, WHProduct.class);
                    receiptDetail = JSON.parseObject(dataDetail, ReceiptDetail.class);
                    // Only reached after both parses succeed, so case 11 prints from the new
                    // product.
                    myHandler.sendEmptyMessage(11);
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "confirm:" prefix appears in the dialog text of 992.
                errMsg = "confirm:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);

                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request reports through 991.
                errMsg = cex.getMessage();

                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // Clears the flag again, so it ends up false whichever outcome callback ran.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast on the application context. Used for handler code 4 and for the
     * printer-not-connected warning.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks in order and stops at the first failure, which sets errMsg, posts 999 and returns
     * false. Only a true result lets onClick call ReBox.
     */
    public boolean validate() {
        // Rejects an empty product code.
        if (this.field_productcode.getText().toString().equals("")) {
            errMsg = "请输入或者扫描零件号！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // Rejects any amount below one box.
        if (this.field_qty.getAmount() < 1) {
            errMsg = "最少数量为1！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // Rejected only when the entered amount times QtyInUint plus QtyReBox is greater than Qty;
        // equal is allowed. For example, with Qty 10, QtyReBox 4 and QtyInUint 2, amounts 1 to 3
        // pass and 4 fails. The pieces are counted with the same QtyInUint factor used in ReBox.
        if (this.field_qty.getAmount() * this.receiptDetail.getQtyInUint() + this.receiptDetail.getQtyReBox() > this.receiptDetail.getQty()) {
            errMsg = "上架数量不能大于已签收数！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    /**
     * Builds one label as a LabelCommand sequence and sends it to the bound print service. It is
     * called once per box from handler case 11.
     */
    void printLabel() {

        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        // Label size 100 by 60 with a gap of 2, as the setting comments say.
        tsc.addSize(100, 60); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0

        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印
        tsc.addReference(0, 0);// 设置原点坐标

        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        // Clears the printer buffer before any text is drawn.
        tsc.addCls();// 清除打印缓冲区
        // 居中绘制商品编码
        int x=(22-this.product.getGoodsCode().length())*12/2+10;
        tsc.addText(x, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, this.product.getGoodsCode());
        // 汉字按两个字符宽度计算居中位置
        x=(22-this.product.getProductName().length()-countChinese(this.product.getProductName()))*12/2+10;
        tsc.addText(x, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, this.product.getProductName());

        // 绘制二维码
        tsc.addQRCode(60, 230, LabelCommand.EEC.LEVEL_L, 7, LabelCommand.ROTATION.ROTATION_0, this.product.getGoodsCode());

        // The date printed is the device date at print time, formatted yyyy-MM-dd.
        tsc.addText(85, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, DateUtil.format(new Date(),"yyyy-MM-dd"));
        // The supplier code, compared ignoring case, chooses between two layouts. The matching
        // layout prints quantity, origin at y 210 and the fixed seller lines. Every other supplier
        // gets origin at y 180 plus the manufacturer's name and address from product before the
        // seller lines.
        if(this.product.getSupplierCode().equalsIgnoreCase("FFQC")){
            tsc.addText(300, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,"数量:" +this.product.getQtyInUint());
            // Born equal to "1" prints "进口". Anything else, including null, prints "中国".
            if (this.product.getBorn()!=null&&this.product.getBorn().equals("1")){
                tsc.addText(320, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,"产地："+" 进口");
            }else{
                tsc.addText(300, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,"产地："+" 中国");
            }
            tsc.addText(300, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                   LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                   LabelCommand.FONTMUL.MUL_1, "销售商:"+"示例商贸集团");
            tsc.addText(300, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, "销售商地址:"+"示例市示例大道1号");
        }else{
            tsc.addText(300, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,"数量:" +this.product.getQtyInUint());
            if (this.product.getBorn()!=null&&this.product.getBorn().equals("1")){
                tsc.addText(300, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,"产地："+" 进口");
            }else{
                tsc.addText(300, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,"产地："+" 中国");
            }
            tsc.addText(320, 250, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                   LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, "制造商:"+this.product.getSupplierName());
            tsc.addText(300, 300, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, "制造商地址:"+this.product.getSupplierAddress());
            tsc.addText(300, 350, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, "销售商:"+"示例商贸集团");
            tsc.addText(300, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, "销售商地址:"+"示例市示例大道1号");
        }

        // One set, one copy per call. Printing several labels relies on the loop in handler case
        // 11.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Needs printService to be bound. onClick only lets a printing save through when the
        // connect button reads "断开", which only the bound service's status messages set.
        printService.printTSC(tsc);

    }

    /**
     * Counts characters in the range U+4E00 to U+9FA5 by repeated find. An empty string returns 0.
     * The pattern is compiled on every call.
     */
    public int countChinese(String inputStr){
        int count=0;
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(inputStr);
        while(m.find()){
            ++count;
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        Intent startIntent = new Intent();
        switch (v.getId()) {
            // Reconnects only if the service is bound. The outcome comes back through the status
            // callback as message 100, which updates this button.
            case R.id.btn_connect:
                if (this.printService != null)
                    this.printService.reconnect();
                break;
            case R.id.btn_save:
                // Printer checks run only when printing is ticked. A missing MAC stops the save
                // with a toast. A button not reading "断开" triggers a reconnect and a warning and
                // returns without saving, so the user has to tap save again once the printer is
                // connected.
                if (chk_print.isChecked()) {
                    String mac = SPUtil.readMacFromDB(getApplicationContext(), (byte) 0);
                    if (mac.equals("")) {
                        Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (!btn_connect.getText().toString().startsWith("断开")) {

                        if (this.printService != null)
                            this.printService.reconnect();

                        messageBox("打印机未连接！！！");
                        return;
                    }
                }

                // The upload guard is checked before validate, so no validation dialog appears
                // while a request is running.
                if (uploading)
                    return;
                if (!validate())
                    return;
                this.ReBox();
                break;


        }
    }
}
