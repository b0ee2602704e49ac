/*
 * Looks up one product barcode on the server and reprints its label through a bound PrintService.
 * A barcode arrives either as the "Barcode" intent extra or from the scan field, and search()
 * fetches it by HTTP GET into productBarcode. The result, every error and every printer status
 * change is posted to myHandler, and all screen updates happen there. The service is bound in
 * onResume and unbound in onStop. Its status codes set the connect button's label, and the print
 * button reads that label to decide whether printLabel may run.
 */
package com.evlevia.staff.parts2;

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
 * 打印标签补打
 */
public class ActivityPartsPrintLabelReprint extends AppCompatActivity
        implements View.OnClickListener, TextToSpeech.OnInitListener{

    private final static String DEBUG_TAG = "PrintLabelDetail";
    TextView field_barcode, field_model, field_batch,field_productcode, field_suppliercode;
    /**
     * Record from the last successful search. It is set to null as soon as a new scan starts, so
     * showData and printLabel ignore the old record until the new response arrives.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();
    /**
     * Written by the search callbacks just before they post a 99x message; the matching handler
     * case shows it as dialog text.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    SoundPool soundPool;
    Button btn_connect;//打印机连接
    /**
     * SoundPool sample IDs returned by load() in initSoundPool; they stay 0 until that runs.
     */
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
     * Barcode currently being looked up. It comes from the intent extra or from the scan field
     * with newlines and hyphens removed.
     */
    String Barcode = "";
    private EditText field_scanbarcode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_reprint);
        // getStringExtra returns null when the extra is absent; the check below covers that.
        Barcode = this.getIntent().getStringExtra("Barcode");
        jsonUtil = new JsonUtil();
        // The sound pool must exist before initView attaches the key listener, because each scan
        // plays voiceIdBeep.
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);

        // 初始化扫描的条码
        if (Barcode != null && !Barcode.equals("")) {
            search(Barcode);
        }
    }


    //绑定打印服务，连接后自动重连打印机
    private void autoBindPrintService() {
        // BIND_AUTO_CREATE starts the service if needed; conn.onServiceConnected then reconnects
        // the printer.
        Intent intent = new Intent(this, PrintService.class);
        //通过ServiceConnection（在此是conn）完成activity和service连接
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // unbindService throws if nothing is bound, for example when onResume returned early
        // because no MAC was stored. The exception is swallowed so onStop always completes.
        try {
            unbindService(conn);
        } catch (Exception e) {

        }
        super.onStop();
    }


    /**
     * Null until the service connects. onClick checks for null, but printLabel relies on the print
     * button's label guard instead.
     */
    private PrintService printService = null;
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Works because PrintService hands out a MyBinder from which the service instance is
            // taken directly.
            PrintService.MyBinder myBinder = (PrintService.MyBinder) service;
            printService = myBinder.getService();
            // Each status the service reports is forwarded as what=100 with the status in arg1, so
            // the button label updates on the handler.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            // Uses printer index 0, the same index onResume reads the MAC for. A true status posts
            // 1152, which the handler shows as "断开"; false posts 144, shown as "连接".
            printService.reconnect(0);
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

            // On an unexpected disconnect, posts 144 so the button returns to "连接" and printing is
            // blocked.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        //第一次使用，在此应该先配置端口信息

        if (SPUtil.readMacFromDB(getApplicationContext(),0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Binds on every resume; this pairs with the unbind in onStop.
        autoBindPrintService();
    }

    public void initSoundPool() {
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        // Up to 15 sounds can play at once on the music stream.
        final int MAX_STREAMS = 15;
        soundPoolBuilder.setMaxStreams(MAX_STREAMS);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        soundPoolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = soundPoolBuilder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        // The listener does nothing, so nothing waits for loading. A play() issued before its
        // sample has finished loading makes no sound.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * 初始化按钮
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_connect = (Button) findViewById(R.id.btn_connect);
        // Both buttons share the activity's onClick, which dispatches by view id.
        btn_connect.setOnClickListener(ActivityPartsPrintLabelReprint.this);

        Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(ActivityPartsPrintLabelReprint.this);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_batch = (TextView) findViewById(R.id.field_batch);

        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);


        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A scanner ends its input with Enter. Only key-down is handled, so one scan
                // triggers one search; an empty field returns false and lets the key pass through.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    }
                    //去除换行和横线
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    Barcode = Barcode.replaceAll("-", "");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    field_scanbarcode.setText("");
                    field_barcode.setText(Barcode);
                    // Clears the previous record so a failed or empty lookup cannot leave the old
                    // product printable.
                    productBarcode = null;
                    //扫描完成后，查询该条码对应的信息
                    search(Barcode);

                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Created on the activity's main thread, so every case below runs there and may touch views
     * and show dialogs.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

                case 1:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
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

                // Uses errMsg both as the dialog title and as its message.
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

                case 3:
                    showData();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;

                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;

                case 10:
                    showData();
                    break;

                // Maps printer status codes to the connect button label. The print button only
                // proceeds on a label starting with "断开", so only 1152 enables printing; codes not
                // listed leave the label unchanged.
                case 100:
                    switch (msg.arg1) {
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                // Prints without the label check that the print button applies.
                case 6:
                    printLabel();
                    break;
                // Cases 990 to 994 differ only in title. search posts 991 on cancel, 992 on a
                // transport error, 993 when parsing throws and 994 for a server-side error code.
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
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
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
                // Sent when the server returns error code 99999; confirming opens the login
                // screen.
                case 995:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsPrintLabelReprint.this);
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
     * Sends a GET to the configured server path with the user token and app version as headers and
     * the barcode as a query parameter. The connect timeout is 60 s. Success posts 10 so showData
     * refreshes the fields; each failure sets errMsg and posts a 99x code.
     */
    public void search(String Barcode) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/productbarcode/getByBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", Barcode);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is dropped silently: no dialog, and productBarcode
                    // stays null after a scan.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // jsonUtil decides success from the response envelope; only its data part is
                    // parsed into WHProductBarcode with fastjson.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String obj = jsonUtil.jsonReturnData(result);
                        productBarcode = JSON.parseObject(obj, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errcode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" means the login timed out (995); any other code shows
                        // a generic failure (994).
                        if ("99999".equals(errcode)) {//登陆超时：重新登陆操作。
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Covers exceptions from jsonUtil or fastjson, such as malformed data.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "search:" prefix marks the source in the 992 dialog.
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void showData() {
        // Nothing to show after a cleared or failed lookup; the scan listener has already put the
        // raw barcode into field_barcode.
        if (productBarcode == null) return;

        // Looks the views up again; they are the same ones initView already found.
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


    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err,Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            //连接.断开
            case R.id.btn_connect:
                // Asks the service to reconnect. The resulting status comes back through the
                // callback and changes the button label.
                if (printService != null) {
                    printService.reconnect();
                }
                break;

            //打印
            case R.id.btn_print:
                // The button label stands in for connection state: only text starting with "断开"
                // (status 1152) counts as connected. Otherwise it tries a reconnect, warns the
                // user and does not print.
                String s = btn_connect.getText().toString();
                if (!s.startsWith("断开")) {
                    if (printService != null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }
                printLabel();
                break;
        }

    }





    /**
     * Builds a TSC label command from productBarcode and sends it to the bound service. The caller
     * must ensure printService is connected.
     */
    void printLabel() {
        if (productBarcode == null) {
            messageBox("没有记录");
            return;
        }
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); //开启撕纸功能
        // The label is 75 by 50 with a gap of 2, in the units LabelCommand uses for these
        // commands.
        tsc.addSize(75, 50); // 设置标签尺寸
        tsc.addGap(2); // 设置标签间隙
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        // Turns on status responses so the service can keep reporting printer state after
        // printing.
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启打印机状态的返回。
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON); // 启用撕纸模式
        tsc.addCls();// 清除打印缓冲区
        // 绘制二维码及简体中文
        String qrcode = productBarcode.getBarcode() + ";" + productBarcode.getProductCode() + ";" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm") + ";" + productBarcode.getSupplierCode() + ";" + productBarcode.getModel();
        // Written as a raw QRCODE line because the payload is placed inside quotes: position
        // 30,40, error level L, cell width 8, auto mode A, no rotation. It is encoded as UTF-8 so
        // Chinese text survives.
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");
        // Text fields go in a column at x=290, to the right of the QR code, at rising y positions.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:" + productBarcode.getSupplierName());
        // A double-size "(补)" at the top right marks the label as a reprint.
        tsc.addText(470, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "(补)");
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:" + productBarcode.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:" + productBarcode.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm") + "");
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:" + productBarcode.getBoxType());
        // The barcode is printed in double size under the QR code, so it can be read by eye.
        tsc.addText(30,310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode());
        tsc.addText(290,325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, APPUtil.getCompanyName(getApplicationContext()) + "1号标签");

        // 打印标签
        tsc.addPrint(1, 1); //打印1组1张
        tsc.addSound(2, 100);//蜂鸣器
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // printService is dereferenced without a null check; the print button's label guard
        // ensures the service has connected.
        printService.printTSC(tsc);//打印标签
    }
}
