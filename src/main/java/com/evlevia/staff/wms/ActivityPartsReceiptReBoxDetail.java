/*
 * Screen for re-boxing one received line of a parts receipt: it shows the detail passed in from
 * the calling screen, lets the user pick a box count, posts that count times the per-box quantity
 * to the server, and can print one label per box. Work from the network callbacks and the print
 * service reaches the UI as numbered messages to myHandler, together with the shared errMsg field.
 * The uploading flag blocks a second save while a request is in flight. The print service is bound
 * in onResume only when a printer MAC is stored, and unbound in onPause. The connect button's text
 * is the state that the save path checks before it allows printing.
 */
package com.evlevia.staff.wms;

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
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.model.ReceiptDetail;
import com.evlevia.staff.wms.model.WMSProduct;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for both btn_save and btn_connect, which onClick tells apart by
 * view id; the TextToSpeech init callback is implemented with an empty body.
 */
public class ActivityPartsReceiptReBoxDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "ReceiptReBoxDetail";
    CheckBox chk_print;
    TextView field_orderno;
    TextView field_suppliercode;
    TextView field_suppliername;
    TextView field_status;
    TextView field_housecode;
    TextView field_goodscode;
    TextView field_productname;
    TextView field_model;
    TextView field_productcode;
    TextView field_qtyinuint;
    TextView field_total_qty;
    TextView field_qtyrebox;
    TextView field_unit;
    TextView field_boxtype;
    AmountView field_qty;
    Button btn_save;
    JsonUtil jsonUtil;
    /**
     * Written by the network callbacks and validate, then read by the handler's error dialogs, so
     * it must be set before the matching message is sent.
     */
    public String errMsg;
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until that method runs,
     * and play is later called with these IDs.
     */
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
     * Replaced with the "product" object from a successful ReBox response; printLabel reads its
     * goods code, name and supplier code, so labels reflect the last successful save.
     */
    WMSProduct product = new WMSProduct();
    /**
     * Filled from the "json" intent extra in onCreate and replaced with the server's "detail"
     * object after each successful save, which is what showData then displays.
     */
    ReceiptDetail receiptDetail = new ReceiptDetail();
    Button btn_connect;
    /**
     * Set true when ReBox starts and set back to false in every callback (success, error, cancel
     * and finish); onClick will not start a new ReBox while it is true.
     */
    Boolean uploading = false;

    /**
     * Parses the incoming detail, then builds sounds and views before showData, because showData
     * writes into the TextViews that initView looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_receipt_rebox_detail);
        jsonUtil = new JsonUtil();

        String json = getIntent().getStringExtra("json");
        // Without the extra, receiptDetail keeps its default instance created at field
        // initialisation.
        if (json != null) receiptDetail = JSON.parseObject(json, ReceiptDetail.class);

        initSoundPool();
        initView();
        showData();
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type and loads every
     * prompt sound with priority 1.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);//传入音频数量
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);//设置音频流的合适属性
        builder.setAudioAttributes(attrBuilder.build());
        this.soundPool = builder.build();

        voiceIdChenggong = this.soundPool.load(ActivityPartsReceiptReBoxDetail.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = this.soundPool.load(ActivityPartsReceiptReBoxDetail.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = this.soundPool.load(ActivityPartsReceiptReBoxDetail.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = this.soundPool.load(ActivityPartsReceiptReBoxDetail.this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = this.soundPool.load(ActivityPartsReceiptReBoxDetail.this, R.raw.yisaomiao, 1);
        voiceIdBeep = this.soundPool.load(ActivityPartsReceiptReBoxDetail.this, R.raw.beep, 1);
        voiceIdDing = this.soundPool.load(ActivityPartsReceiptReBoxDetail.this, R.raw.ding, 1);
        voiceIdDing2 = this.soundPool.load(ActivityPartsReceiptReBoxDetail.this, R.raw.ding2, 1);
        voiceIdshuliangchaole = this.soundPool.load(ActivityPartsReceiptReBoxDetail.this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = this.soundPool.load(ActivityPartsReceiptReBoxDetail.this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei = this.soundPool.load(ActivityPartsReceiptReBoxDetail.this, R.raw.qingsaokuwei, 1);
        voiceIdKuweicuowu = this.soundPool.load(ActivityPartsReceiptReBoxDetail.this, R.raw.kuweicuowu, 1);
        voiceIdShibai = this.soundPool.load(ActivityPartsReceiptReBoxDetail.this, R.raw.shibai, 1);

        // The listener body is empty, so nothing waits for loading; a play call made before its
        // sample has finished loading may produce no sound.
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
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
                // Closes the screen without saving anything.
                ActivityPartsReceiptReBoxDetail.this.finish();
            }
        });

        btn_save = (Button) findViewById(R.id.btn_save);
        // Save and connect are routed through this activity's onClick; the back button uses its
        // own anonymous listener.
        btn_save.setOnClickListener(this);
        chk_print = (CheckBox) findViewById(R.id.chk_print);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        field_status = (TextView) findViewById(R.id.field_status);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_housecode = (TextView) findViewById(R.id.field_housecode);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView) findViewById(R.id.field_suppliername);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_unit = (TextView) findViewById(R.id.field_unit);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_qtyinuint = (TextView) findViewById(R.id.field_qtyinuint);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_qtyrebox = (TextView) findViewById(R.id.field_qtyrebox);
        field_qty = (AmountView) findViewById(R.id.field_qty);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Stays null until the service connection delivers its binder; onClick checks for null before
     * calling reconnect.
     */
    private PrintService printService = null;
    /**
     * Turns print-service connection events into message 100 for the handler, with the status in
     * arg1, so that button text changes happen on the handler's thread.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //绑定成功之后，就可以把Service对象取出来用了。
            PrintService.MyBinder mBinder = (PrintService.MyBinder) service;
            printService = mBinder.getService();
            // Every later status change reported by the service is forwarded unchanged as arg1 of
            // message 100.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            // After reconnecting printer 0, queries it once so the button reflects the state right
            // away instead of waiting for a callback.
            printService.reconnect(0);
            // A true query sends status 1152, whose handler case sets the button text that onClick
            // requires before it saves with printing; a false query sends 144.
            if (printService.queryStatus(0)) {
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
            // Losing the service is reported as status 144, which resets the button text, so the
            // next save with printing is refused.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    //自动绑定打印服务
    private void autoBindPrintService() {
        Intent intent = new Intent(ActivityPartsReceiptReBoxDetail.this, PrintService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the result arrives
        // asynchronously through conn.
        bindService(intent, conn, BIND_AUTO_CREATE);
    }


    @Override
    protected void onPause() {
        super.onPause();
        try {
            // onResume skips binding when no MAC is stored, and unbinding a connection that is not
            // bound throws IllegalArgumentException, so the exception is swallowed here.
            unbindService(conn);//卸载服务
        } catch (Exception ex) {

        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on every resume pairs with the unbind in onPause; with no stored MAC it only
        // shows a toast and the service stays unbound.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            autoBindPrintService();

        }
    }

    @Override
    public void onInit(int status) {
    }

    /*************************************
     * User-Defined Function
     **********************************************************************/
    public void showData() {
        // Copies the current receiptDetail into the views; it is called at creation and again
        // after each successful save, when receiptDetail has been replaced by the server's copy.
        field_orderno.setText(receiptDetail.getOrderNo());
        field_suppliercode.setText(receiptDetail.getSupplierCode());
        // The supplier name view shows the code in parentheses before the name, e.g. "(S01)Bolts"
        // for code S01 and name Bolts.
        field_suppliername.setText("(" + receiptDetail.getSupplierCode() + ")" + receiptDetail.getSupplierName());
        field_goodscode.setText(receiptDetail.getGoodsCode());
        field_productname.setText(receiptDetail.getProductName());
        field_productcode.setText(receiptDetail.getProductCode());
        field_model.setText(receiptDetail.getModel());
        field_unit.setText(receiptDetail.getUnit());
        field_boxtype.setText(receiptDetail.getBoxType());
        // Total, per-box and already re-boxed quantities are shown as plain integers; validate
        // uses the same three values from receiptDetail, not from these views.
        field_total_qty.setText(String.valueOf(receiptDetail.getQty()));
        field_qtyinuint.setText(String.valueOf(receiptDetail.getQtyInBox()));
        field_qtyrebox.setText(String.valueOf(receiptDetail.getQtyReBox()));
    }

    /**
     * Posts the re-box request and handles the reply through myHandler: 11 on success, 994 on a
     * server-reported failure, 993 on a parsing exception, 992 on a transport error and 991 on
     * cancellation.
     */
    public void ReBox() {

        // Set before the request is built so a second tap during the call is ignored by onClick.
        uploading = true;
        // The base URL comes from the stored server setting, with the endpoint path appended.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/ReBox2");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Order number and product code are read back from the views that showData filled, so they
        // match the receipt detail currently on screen.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("ProductCode", field_productcode.getText().toString());
        // Sends pieces, not boxes: an amount of 3 with QtyInBox 4 sends qty=12.
        pdest.addQueryStringParameter("qty", "" + (field_qty.getAmount() * receiptDetail.getQtyInBox()));

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // Allows up to 60 seconds to connect before the error callback fires.
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Message 13 is sent first in every callback, before the result is examined.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (result != null) {
                        // An empty body ends the callback without a dialog, sound or screen
                        // refresh.
                        if (result.equals("")) {

                        } else if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            String data_product = jsonUtil.jsonReturnString(data, "product");
                            String data_detail = jsonUtil.jsonReturnString(data, "detail");

                            // Both objects are replaced before message 11 is sent, because the
                            // handler prints labels from product and redraws from receiptDetail.
                            product = JSON.parseObject(data_product, WMSProduct.class);
                            receiptDetail = JSON.parseObject(data_detail, ReceiptDetail.class);

                            myHandler.sendEmptyMessage(11);
                        } else {
                            // The server's message becomes the text of the 994 dialog, and the
                            // failure sound plays at full volume once.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A parsing failure anywhere in the success branch shows the exception message
                    // in the 993 dialog instead of crashing.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "confirm:" prefix marks transport errors from this request in the 992
                // dialog.
                errMsg = "confirm:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation shows the 991 dialog with the cancellation message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the flag is cleared even if an earlier
                // callback left it set.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    /**
     * All UI work triggered from callbacks goes through here, keyed on msg.what; the error dialogs
     * read errMsg, so it must be written before the message is sent.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    // Confirming this dialog also closes the activity, returning to the previous
                    // screen.
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPartsReceiptReBoxDetail.this.finish();
                                }
                            })
                            .create().show();
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // Prints one label per box: an amount of 3 sends three separate print jobs,
                    // using the product returned by the server.
                    if (chk_print.isChecked()) {
                        for (int i = 1; i <= field_qty.getAmount(); i++)
                            printLabel();
                    }
                    // Redraws with the receiptDetail returned by the server, so the re-boxed
                    // quantity shown is updated.
                    showData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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

                case 991:
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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
                case 992:
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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

                case 993:
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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

                case 994:
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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

                case 995:
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptReBoxDetail.this);
                                }
                            })
                            .create().show();
                    break;

                case 999:
                    // Used by validate; errMsg serves as both the title and the body.
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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

                // arg1 carries the status value from conn or from the service callback; values not
                // listed leave the button text unchanged.
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        // This is the text that onClick's startsWith check requires before a save
                        // with printing is allowed.
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                    }
                    break;

            }
        }
    };

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks run in order, and the first failure sets errMsg, posts message 999 and returns false.
     */
    public boolean validate() {

        // The product code comes from the view that showData filled, so this fails when the
        // passed-in detail had no product code.
        if (field_productcode.getText().toString().equals("")) {
            errMsg = "请输入或者扫描零件号！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // Zero or a negative box count is rejected before the capacity check.
        if (field_qty.getAmount() < 1) {
            errMsg = "最少数量为1！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // The pieces picked (amount times QtyInBox, as ReBox sends them) plus what is already
        // re-boxed may not exceed the received Qty. For example, Qty 10 with QtyReBox 8 and
        // QtyInBox 1 allows at most 2.
        if ((field_qty.getAmount() * receiptDetail.getQtyInBox() + receiptDetail.getQtyReBox()) > receiptDetail.getQty()) {
            errMsg = "上架数量不能大于已签收数！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }


    /**
     * Builds a single label command: it sets size, gap, direction and origin, clears the buffer,
     * lays out the text, a QR code and the date, then sends it to the bound print service.
     * printService must already be connected, which onClick checks through the button text before
     * a save with printing.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addSize(100, 60); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

        // Centres the goods code across 22 character cells of 12 dots each, with a 10-dot margin:
        // a 10-character code gives (12*12)/2+10 = 82.
        int x = ((22 - product.getGoodsCode().length()) * 12) / 2 + 10;
        tsc.addText(x, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, product.getGoodsCode());
        // Each Chinese character is counted twice because it takes two cells: a name of 2 Latin
        // plus 2 Chinese characters gives 22-4-2 = 16 cells left, so x = 16*12/2+10 = 106.
        x = ((22 - product.getProductName().length() - countChinese(product.getProductName())) * 12) / 2 + 10;
        tsc.addText(x, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, product.getProductName());
        // The QR code encodes the same goods code printed above it, at error-correction level L
        // with cell width 7.
        tsc.addQRCode(60, 230, LabelCommand.EEC.LEVEL_L, 7, LabelCommand.ROTATION.ROTATION_0, product.getGoodsCode());
        tsc.addText(85, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, DateUtil.format(new Date(), "yyyy-MM-dd"));
        // The two branches print the same two lines; they differ only in the vertical position of
        // the first line, 330 versus 350.
        if (product.getSupplierCode().equalsIgnoreCase("FFQC")) {
            tsc.addText(300, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售商:示例销售商");
            tsc.addText(300, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售商地址:示例地址1号");
        } else {
            tsc.addText(300, 350, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售商:示例销售商");
            tsc.addText(300, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售商地址:示例地址1号");
        }
        // One set of one copy, followed by a beeper command and the cash-drawer pulse command that
        // the builder appends.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);

    }

    /**
     * Counts characters in the CJK range U+4E00 to U+9FA5 by repeated regex finds; an empty string
     * gives 0. printLabel uses the count to widen names that contain Chinese characters.
     */
    public int countChinese(String str) {
        int count = 0;
        // The pattern is compiled on each call, once per label.
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(str);
        while (m.find())
            count++;
        return count;
    }

    /**
     * btn_connect only asks an already bound service to reconnect; btn_save runs the printer
     * checks, then validation, then the upload.
     */
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                if (printService != null) {
                    printService.reconnect();
                }
                break;
            case R.id.btn_save://保存
                // The printer is checked only when printing is ticked, so saving without labels
                // works with no printer configured.
                if (chk_print.isChecked()) {
                    if (SPUtil.readMacFromDB(this.getApplicationContext(), 0).equals("")) {
                        Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                        return;
                    } else {

                        // The button text stands in for connection state: unless it was last set
                        // by status 1152, the save is refused, and a reconnect is started so that
                        // a later tap can go through.
                        if (!btn_connect.getText().toString().startsWith("断开")) {
                            if (printService != null) {
                                printService.reconnect();
                            }
                            messageBox("打印机未连接！！！");
                            return;
                        }
                    }
                }
                // uploading is tested before validate, so a tap during an upload neither starts a
                // request nor shows validation errors.
                if (!uploading && validate()) {
                    ReBox();
                }
                break;
        }

    }
}
