/*
 * Looks up a warehouse product by barcode on a server and prints its label through a bound printer
 * service. A barcode comes from the launching intent, the scan field's Enter key or the search
 * button. search sends an HTTP GET and posts each outcome as a message code to myHandler, which
 * fills the views or shows a dialog using the shared product and errMsg fields. The print service
 * is bound in onResume and unbound in onStop, and its status codes reach myHandler as message 100,
 * which sets the connect button's text. Printing runs only while that text starts with "断开", and
 * printLabel builds each copy as a separate label command from the product plus the batch and
 * quantity views.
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for the connect, print and search buttons; onInit from
 * TextToSpeech.OnInitListener has an empty body.
 */
public class ActivityPartsProductPrintLabel extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "PrintLabelDetail";
    TextView field_model,field_productcode,field_productname,field_unit,field_goodscode,field_suppliername;
    AmountView field_qtyinuint,field_qty;
    EditText field_batch,field_scanbarcode;
    /**
     * Replaced by a fresh parse on each successful search; showData and printLabel read it, so a
     * label carries the last product found, with only the batch and quantity taken from the
     * editable views.
     */
    WHProduct product = new WHProduct();
    /**
     * Set by the search callbacks just before they post an error code; the dialogs read it later,
     * so a newer failure overwrites the text of an older one that has not yet been shown.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    SoundPool soundPool;
    Button  btn_connect;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until it runs, which
     * onCreate does before any view can trigger playback.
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
     * Holds the intent extra or the last Enter-key scan; the search button passes the field text
     * straight to search and leaves this unchanged.
     */
    String Barcode= "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_product_printlabel);
        // A non-empty "Barcode" extra triggers an immediate lookup below; the sound pool and views
        // are set up first because the result is shown through them.
        Barcode = getIntent().getStringExtra("Barcode");
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);
        if(Barcode!=null && !Barcode.equals(""))
            search(Barcode);
    }

    /**
     * Null until the connection delivers the binder. The "断开" label that enables printing is set
     * only after this is assigned, so the print button reaches printLabel with it set.
     */
    private PrintService printService = null;
    /**
     * Used by both bindService and unbindService; both callbacks report state only through message
     * 100, so the button text always changes on the handler's thread.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Registered before reconnect, so every status change the service reports from here
            // on, including during the reconnect, reaches the button.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    // 将打印机状态转发给界面
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            // Reconnects printer 0 and then queries its status once, so the button shows the state
            // even if no callback fires: true posts 1152 (button "断开") and false posts 144 (button
            // "连接").
            printService.reconnect(0);
            if(printService.queryStatus(0)){
                Message message3 = new Message();
                message3.what = 100;
                message3.arg1 = 1152;
                myHandler.sendMessage(message3);

            }else{
                Message message2 = new Message();
                message2.what = 100;
                message2.arg1 = 144;  //！！改这里也会影响到 btn_connect 显示
                myHandler.sendMessage(message2);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the service resets the button to "连接", which also blocks the print button;
            // printService keeps its old reference.
            Message message2 = new Message();
            message2.what = 100;
            message2.arg1 = 144;  //！！改这里也会影响到 btn_connect 显示
            myHandler.sendMessage(message2);
        }
    };

    /**
     * BIND_AUTO_CREATE starts the service if needed; onResume calls this each time, paired with
     * the unbind in onStop.
     */
    private void autoBindPrintService(){
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Unbinding throws when no bind took place, for example when onResume found no printer
        // address; the exception is swallowed so that onStop always reaches super.onStop.
        try {
            unbindService(conn);
        } catch (Exception e) {
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The stored address for printer 0 decides whether to bind. An empty value shows a toast
        // asking for the port setup and skips binding, so no status arrives to set the button.
        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if(mac.equals("")){
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        }else{
            autoBindPrintService();
        }
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream and loads the nine clips.
     * load returns each id at once while decoding continues in the background, so a play call made
     * before loading finishes may be silent. The load-complete listener does nothing.
     */
    public void initSoundPool(){

        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        //初始化SoundPool
        soundPool = builder.build();
        //加载音乐
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this,R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this,R.raw.beep, 1);
        voiceIdDing = soundPool.load(this,R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {


            }
        });
    }

    /**
     * Wires the back, connect, print and search buttons and looks up the display fields; this must
     * run before any search result arrives, since showData writes through these references.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {//点击返回按钮执行Activity的finish()方法
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_connect = (Button) findViewById(R.id.btn_connect);  //打印机
        btn_connect.setOnClickListener(this);   //打印机

        Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        Button btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        field_goodscode = (TextView)findViewById(R.id.field_goodscode);
        field_productcode = (TextView)findViewById(R.id.field_productcode);
        field_productname = (TextView)findViewById(R.id.field_productname);
        field_model = (TextView)findViewById(R.id.field_model);
        field_unit = (TextView)findViewById(R.id.field_unit);
        field_qtyinuint = (AmountView)findViewById(R.id.field_qtyinuint);
        field_suppliername = (TextView)findViewById(R.id.field_suppliername);
        field_batch = (EditText)findViewById(R.id.field_batch);
        field_qty = (AmountView)findViewById(R.id.field_qty);

        field_scanbarcode = (EditText)findViewById(R.id.field_scanbarcode);
        // Only Enter on key-down can start a lookup; key-up and every other key return false, so
        // normal handling continues.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false and leaves Enter to the default handling
                    // instead of searching.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    } else {
                        // Newlines are stripped, a beep plays and the field is cleared before
                        // searching, so the next scan starts empty; the stored Barcode keeps the
                        // stripped text.
                        Barcode = field_scanbarcode.getText().toString().replaceAll("\n","");
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_scanbarcode.setText("");
                        search(Barcode);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onInit(int status) {

    }

    /**
     * Queries the configured server with a GET to wh/product/SearchProduct, sending the user token
     * and app version code as headers, the barcode as a query parameter, and a 60000 ms connect
     * timeout. The parameter shadows the Barcode field. Outcomes reach the UI only as myHandler
     * codes: 10 on success, 995 for code "99999", 994 for other server errors, 993 for a bad
     * response, 992 for a request error and 991 when cancelled.
     */
    public void search(String Barcode){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +
                "wh/product/SearchProduct");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode",Barcode);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting anything, so the screen keeps
                    // the previous product and shows no message.
                    if(null == result || result.equals("")){
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        // product is replaced before message 10 is posted, so showData reads the
                        // new values.
                        product = JSON.parseObject(data, WHProduct.class);
                        myHandler.sendEmptyMessage(10);

                    }
                    else {
                        String status_code = jsonUtil.jsonReturnErrCode(result);
                        ActivityPartsProductPrintLabel.this.errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the 995 dialog, which sends the user to the
                        // login screen; any other failure code shows the server's message under
                        // 994.
                        if("99999".equals(status_code)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    // Any exception while reading the response, including one from
                    // JSON.parseObject, ends as 993 with the exception's message.
                    ActivityPartsProductPrintLabel.this.errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // The "search:" prefix marks the text in the 992 dialog as coming from this
                // request.
                ActivityPartsProductPrintLabel.this.errMsg = "search:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }


            @Override
            public void onCancelled(Callback.CancelledException e) {
                ActivityPartsProductPrintLabel.this.errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Copies the current product into the views, showing the supplier as "(code)name". The batch
     * field is reset to today's date in DateUtil.FORMAT_SHORT on every result, so a hand-typed
     * batch survives only until the next scan.
     */
    public void showData(){
        if (product == null ) return;
        field_model.setText(product.getModel());
        field_productcode.setText(product.getProductCode());
        field_suppliername.setText("(" + product.getSupplierCode() + ")" + product.getSupplierName());
        field_goodscode.setText(product.getGoodsCode());
        field_productname.setText(product.getProductName());
        field_unit.setText(product.getUnit());
        field_qtyinuint.setAmount(product.getQtyInUint());
        field_batch.setText(DateUtil.format(new Date(),DateUtil.FORMAT_SHORT));
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                if(printService!=null){
                    // Calls reconnect() with no argument, unlike reconnect(0) in
                    // onServiceConnected; the resulting status comes back through the service
                    // callback as message 100.
                    printService.reconnect();
                }
                break;
            case R.id.btn_print://打印
                // The button label doubles as connection state: only text starting with "断开", set
                // for status 1152, allows printing. Each loop pass builds and sends a whole label,
                // so a field_qty of 3 prints three labels and 0 prints none.
                if(btn_connect.getText().toString().startsWith("断开")){
                    for (int i = 0; i < field_qty.getAmount(); i++) {
                        printLabel();
                    }
                }else{
                    // When not connected, it tries to reconnect if the service is bound and tells
                    // the user; nothing is queued for later printing.
                    if(printService!=null){
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                }
                break;
            case R.id.btn_search:
                // Searches the raw field text, which is not stripped of newlines, not cleared and
                // not stored in Barcode, unlike the Enter-key path.
                if( !field_scanbarcode.getText().toString().equals("") )
                    search(field_scanbarcode.getText().toString());
                break;
            default:
                break;
        }
    }
    /**
     * Created on the main thread along with the activity, so handleMessage runs there, and every
     * view and dialog update in this class goes through it. Codes 10 and 3 show data, 11 plays the
     * success sound and then posts 6 to print one label, 100 updates the connect button from arg1,
     * and the 99x codes show dialogs built from errMsg.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1: //保存 成功
                    // Code 1 shows a success dialog whose button also closes this screen.
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this)
                            .setIcon(ActivityPartsProductPrintLabel.this.getResources().getDrawable(R.drawable.login_error_icon))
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
                case 6:
                    printLabel();
                    break;
                case 10: //显示查询结果
                    showData();
                    break;
                case 11:
                    // The sound plays first; printing follows through its own message, so it runs
                    // after this one has been handled.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;
                case 100: //打印机
                    // Maps service status codes to button text: 1152 gives "断开", 288 gives "连接中",
                    // and 144 and 576 both give "连接"; any other code leaves the text unchanged.
                    // The print button checks this text.
                    switch (msg.arg1) {
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                case 3://显示查询结果
                    showData();
                    break;
                case 4://保存成功消息提示
                    messageBox("保存成功");
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this)
                            .setIcon(ActivityPartsProductPrintLabel.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(ActivityPartsProductPrintLabel.this.errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991://连接服务器错误
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this)
                            .setIcon(ActivityPartsProductPrintLabel.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(ActivityPartsProductPrintLabel.this.errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992://连接服务器错误
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this)
                            .setIcon(ActivityPartsProductPrintLabel.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(ActivityPartsProductPrintLabel.this.errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dlg, int which) {
                                    dlg.dismiss();
                                }
                            }).create().show();
                    break;
                case 993://获取数据失败
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this)
                            .setIcon(ActivityPartsProductPrintLabel.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(ActivityPartsProductPrintLabel.this.errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dlg, int which) {
                                    dlg.dismiss();
                                }
                            }).create().show();
                    break;
                case 994://获取数据失败
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this)
                            .setIcon(ActivityPartsProductPrintLabel.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(ActivityPartsProductPrintLabel.this.errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this)
                            .setIcon(ActivityPartsProductPrintLabel.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dlg, int which) {
                                    dlg.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsProductPrintLabel.this);//跳转登录页面
                                }
                            }).create().show();
                    break;
                case 999://返回错误信息
                    // Code 999 uses errMsg as both the title and the message.
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this)
                            .setIcon(ActivityPartsProductPrintLabel.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(ActivityPartsProductPrintLabel.this.errMsg)
                            .setMessage(ActivityPartsProductPrintLabel.this.errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }


    };

    /**
     * Builds one label as a LabelCommand and sends it to the bound service, or returns without
     * printing when there is no product or it has no goods code. The left side holds the centred
     * goods code and product name, a QR code of the goods code and the batch text. The right side,
     * at x 300, holds the quantity, origin and seller lines, and their layout depends on the
     * supplier code.
     */
    void printLabel() {

        if (product == null || product.getGoodsCode() == null) return;
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(100, 60); // 标签尺寸
        tsc.addGap(2); // 两张标签之间间隙
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0); // 设置标签原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开
        tsc.addCls(); // 清除打印缓冲区
        // 绘制简体中文
        int x=((22 - product.getGoodsCode().length()) * 12/2) + 10;
        tsc.addText(x, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, product.getGoodsCode());
        // Uses the same centring, but each character in the CJK range counts twice through
        // countChinese. A 4-character name with 2 Chinese characters gives (22-4-2)*12/2+10 = 106.
        x=((22 - product.getProductName().length() - countChinese(product.getProductName())) * 12/2) + 10;
        tsc.addText(x, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, product.getProductName());
        // 绘制二维码
        tsc.addQRCode(60, 230, LabelCommand.EEC.LEVEL_L, 7, LabelCommand.ROTATION.ROTATION_0, product.getGoodsCode());

        // The batch is read from the editable field at print time, not from product.
        tsc.addText(85, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, field_batch.getText().toString());
        // The supplier code is compared ignoring case, so "ffqc" also takes this layout, which
        // leaves out the manufacturer lines and places origin and seller lines at y 210, 330 and
        // 400.
        if(product.getSupplierCode().equalsIgnoreCase("FFQC")){

            // The quantity is the current amount of field_qtyinuint; showData filled it from the
            // product, but the user may have changed it.
            tsc.addText(300, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "数量: " + String.valueOf(field_qtyinuint.getAmount()));
            // A born value equal to "1" prints "进口"; any other value, including null, prints "中国".
            if(product.getBorn()!=null && product.getBorn().equals("1")){
                tsc.addText(300, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "产地：" + " 进口");
            }else{
                tsc.addText(300, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "产地：" + " 中国");
            }

            tsc.addText(300, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售商:Example Trading Co.");

            tsc.addText(300, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售商地址:1 Example Road");
        }else {

            // For other suppliers, origin sits at y 180, then the manufacturer name and address
            // from the product at 250 and 300, and the seller lines at 350 and 400.
            tsc.addText(300, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "数量: " + String.valueOf(field_qtyinuint.getAmount()));
            if(product.getBorn()!=null && product.getBorn().equals("1")){
                tsc.addText(300, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "产地：" + " 进口");
            }else {
                tsc.addText(300, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "产地：" + " 中国");
            }

            tsc.addText(300, 250, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "制造商: " + product.getSupplierName());
            tsc.addText(300, 300, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "制造商地址:" + product.getSupplierAddress());
            tsc.addText(300, 350, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售商:Example Trading Co.");
            tsc.addText(300, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售商地址:1 Example Road");

        }

        // Prints one set of one copy per call; more copies come from the loop in onClick, each a
        // separate command sent to the printer.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        // Each label also carries the drawer pulse command with foot F5 and timings of 255 and
        // 255.
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // From the print button this runs only after onServiceConnected has set printService,
        // since the "断开" label is set after that assignment.
        printService.printTSC(tsc);
    }

    /**
     * Counts the characters in the range U+4E00 to U+9FA5, one match at a time. Latin letters,
     * digits and full-width punctuation are not counted, and an empty string gives 0; for example,
     * "螺丝M6" gives 2.
     */
    public int countChinese(String str) {
        String regEx = "[\\u4e00-\\u9fa5]";
        int count = 0;
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        while (m.find()) {
            count++;
        }
        return count;
    }
}
