/*
 * Shows a product found by a scanned barcode and drives a label printer through a bound
 * PrintService. A barcode from the launching intent, from the scan field's Enter key or from the
 * search button goes to search, which asks the server over HTTP. Its callbacks store the parsed
 * product or an error text in fields, then post a code to myHandler, which fills the views, plays
 * sounds or shows dialogs on the thread that built the activity. The service is bound in onResume
 * once a port address is stored and unbound in onPause. Its status arrives as message 100 and sets
 * the connect button's text, and the print button reads that text to decide whether to print.
 */
package com.evlevia.staff.wms;

import android.annotation.SuppressLint;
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
import android.view.inputmethod.InputMethodManager;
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
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.model.WMSProduct;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsProductPrintLabel extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Reads the server's JSON envelope in search: whether the call succeeded, its data part, and
     * its error code and message.
     */
    JsonUtil jsonUtil;
    /**
     * Shared between the HTTP callbacks and myHandler: a callback writes the error text here
     * before posting one of the 99x codes, and the dialog for that code shows it.
     */
    public String errMsg;
    private static final String DEBUG_TAG = "PrintLabelDetail";

    /**
     * Built in initSoundPool; the voiceId fields below hold the sample IDs it returned, which
     * play() needs.
     */
    SoundPool soundPool;

    Button btn_connect;//连接
    TextView field_goodscode;//料夹编码
    TextView field_productcode;//货品编码
    TextView field_productname;//货品名称
    TextView field_model;//型号
    TextView field_unit;//单位
    AmountView field_qtyinuint;//包装数量
    TextView field_suppliername;//指定供应商
    EditText field_batch;//生产日期
    AmountView field_qty;//打印份数
    EditText field_scanbarcode;//扫描条码

    /**
     * Replaced by the parsed server result on each successful search and read by showData; starts
     * as an empty object rather than null.
     */
    WMSProduct product=new WMSProduct();

    /**
     * Sample IDs from soundPool.load; they stay 0 until initSoundPool has run, so sounds can only
     * play after onCreate.
     */
    int voiceIdChenggong = 0;//成功
    int voiceIdChongfusaomiao = 0;//重复扫描
    int voiceIdmeiyoujilu = 0;//没有记录
    int voiceIdsaomiaoshibai = 0;//扫描失败
    int voiceIdshibai = 0;//失败
    int voiceIdyisaomiao = 0;//已扫描
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    /**
     * The last barcode searched; it is first set from the "Barcode" intent extra and then
     * overwritten by each Enter-key scan.
     */
    String Barcode = "";

    /**
     * Views and sounds are set up before the optional first search, because search's callbacks
     * post messages whose handlers touch those views and sounds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_product_printlabel);
        Barcode = getIntent().getStringExtra("Barcode");
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);
        // A search runs at start only when the launching intent carried a non-empty barcode; with
        // none, the screen waits for a scan.
        if (Barcode!=null&&!Barcode.equals(""))
        {
            search(Barcode);
        }
    }

    /**
     * Null until onServiceConnected runs, so every use in onClick checks for null first.
     */
    private PrintService printService = null;
    /**
     * Turns service events into message 100 for myHandler, so that the button text changes on the
     * handler's thread and not inside the service callback.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After a disconnect, arg1 0x90 makes the handler set the connect button back to "连接",
            // which blocks printing.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 0x90;
            myHandler.sendMessage(message);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to PrintService.MyBinder, so this connection works only with a
            // service that returns that binder type.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Every later status change the service reports is forwarded unchanged as arg1, and
            // the handler maps it to button text.
            printService.setCallback(new PrintService.Callback() {

                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            //连接端口，程序打开时进行连接

            printService.reconnect(0);
            // After reconnect(0), the port-0 status picks the text: a true result sends 0x480, so
            // the button reads "断开" and printing is allowed; false sends 0x90, which shows "连接".
            if (printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 0x480;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 0x90;
                myHandler.sendMessage(message);
            }


        }
    };

    /**
     * BIND_AUTO_CREATE starts the service if it is not running; the result arrives later in
     * conn.onServiceConnected and is not returned here.
     */
    private void autoBindPrintService(){
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // unbindService throws IllegalArgumentException for a connection that is not bound, for
        // example when onResume returned early because no port address was stored; the empty catch
        // swallows that case.
        try{
            unbindService(conn);
        }catch (Exception e){}
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    /**
     * Binding happens on each resume and is undone in onPause, so the printer link lasts only
     * while this screen is in the foreground.
     */
    @Override
    public void onResume(){
        super.onResume();//绑定服务，开启服务时绑定服务
        // An empty stored address for port 0 means no printer is set up: a toast asks for port
        // settings and the service is not bound.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    //region 语音
    public void initSoundPool() {
        // Room for up to 15 streams at once, routed as music-stream audio.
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
        // Each load is asynchronous and returns a sample ID at once; a sample played before its
        // load finishes may give no sound.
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
                //此处监听可不加
            }
        });
    }

    //endregion

    public void initView() {
        // Wires the back, connect, print and search buttons and the scan field, and keeps view
        // references for showData and onClick.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        btn_connect= (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        Button btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        field_goodscode=(TextView)findViewById(R.id.field_goodscode);
        field_productcode=(TextView)findViewById(R.id.field_productcode);
        field_productname=(TextView)findViewById(R.id.field_productname);
        field_model=(TextView)findViewById(R.id.field_model);
        field_unit=(TextView)findViewById(R.id.field_unit);
        field_qtyinuint=(AmountView)findViewById(R.id.field_qtyinuint);
        field_suppliername=(TextView)findViewById(R.id.field_suppliername);
        field_batch=(EditText)findViewById(R.id.field_batch);
        field_qty=(AmountView)findViewById(R.id.field_qty);
        field_scanbarcode=(EditText)findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {//回车键监控
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press starts one search and
                // not two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) { //修改回车键功能
                    //判断编码
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    Barcode = field_scanbarcode.getText().toString();
                    // Newlines are stripped because a scanner may send one with the code; for
                    // example "A123\n" is searched as "A123".
                    if (Barcode.contains("\n")) {
                        Barcode = Barcode.replaceAll("\n", "");
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // The field is cleared before the search so the next scan starts empty; the
                    // value was already copied into Barcode.
                    field_scanbarcode.setText("");
                    search(Barcode);
                    // Returning true consumes the Enter key so the EditText does not also add a
                    // new line.
                    return true;
                }
                return false;
            }
        });


    }


    /**
     * Required by TextToSpeech.OnInitListener; it does nothing with the status.
     */
    @Override
    public void onInit(int status) {

    }


    /**
     * Built during activity construction, so handleMessage runs on that thread, and background
     * callbacks can safely change views by posting codes here.
     */
    public final Handler myHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // -300 only plays the repeat-scan sound.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                    break;
                // Code 1 shows a success dialog, and its OK button dismisses it and finishes the
                // activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                // Codes 3 and 10 both redraw the views from the current product.
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Code 6 runs printLabel once; code 11 plays the success sound first and then
                // posts 6.
                case 6:
                    printLabel();
                    break;
                case 10:
                    showData();
                    break;
                case 100: {
                    // arg1 holds a connection status; 0x90 and 0x240 show "连接", 0x120 shows "连接中",
                    // 0x480 shows "断开", and any other value leaves the text unchanged.
                    switch (msg.arg1) {

                        case 0x90: {
                            btn_connect.setText("连接");
                        }
                        break;
                        case 0x120: {
                            btn_connect.setText("连接中");
                        }
                        break;
                        case 0x240: {
                            btn_connect.setText("连接");
                        }
                        break;
                        case 0x480: {
                            btn_connect.setText("断开");
                        }
                        break;
                        default:
                            break;
                    }

                }
                break;
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;
                // The codes 990 to 994 differ only in title; each shows the errMsg text written by
                // the code that posted it.
                case 990:
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // 995 is posted when the server's error code is "99999"; pressing OK dismisses the
                // dialog and opens the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsProductPrintLabel.this);
                        }
                    }).create().show();
                    break;
                // 999 uses errMsg as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityPartsProductPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
            }
        }
    };
    //查询条码
    public void search(String Barcode) {
        //连接服务器
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/product/SearchProduct");
        // Sends a GET to the stored server address plus "wh/product/SearchProduct" with the user
        // token and app version code as headers and the barcode as a query parameter, and allows
        // 60,000 ms to connect; the result comes only through the callbacks below.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", Barcode);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns quietly: no message is posted, so the screen
                    // keeps its old product.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean bRet = jsonUtil.jsonReturnSuccess(result);
                    if (bRet) {
                        String data = jsonUtil.jsonReturnData(result);
                        product = JSON.parseObject(data, WMSProduct.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login dialog (995); any other server
                        // error shows dialog 994.
                        if (("99999").equals(errCode)) {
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
    /**
     * Copies the product's model, codes, name and unit into the views and fills the batch field
     * with today's date in DateUtil.FORMAT_SHORT, so each new lookup resets the batch date.
     */
    public void showData(){
        if (product==null)
        {
            return;
        }
        field_model.setText(product.getModel());
        field_productcode.setText(product.getProductCode());
        field_goodscode.setText(product.getGoodsCode());
        field_productname.setText(product.getProductName());
        field_unit.setText(product.getUnit());
        field_batch.setText(DateUtil.format(new Date(),DateUtil.FORMAT_SHORT));
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view ID among the three buttons registered in initView.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                if (printService != null) {
                    printService.reconnect();
                }
                break;
            case R.id.btn_print:
                // Connection state is read from the button text: only the text "断开", set when
                // status 0x480 arrives, counts as connected; otherwise a reconnect is tried and a
                // toast says the printer is not connected.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                } else {
                    // printLabel is called once for each copy in field_qty, so an amount of 3
                    // gives three calls; an amount of 0 or less gives none.
                    for (int i=0;i<field_qty.getAmount();i++){
                        printLabel();
                    }
                }
                break;
            case R.id.btn_search:
                // Unlike the Enter-key path, this searches the field's text as typed, with no
                // newline stripping and without clearing the field.
                if (!field_scanbarcode.getText().toString().equals("")) {
                    search(field_scanbarcode.getText().toString());
                }
                break;
        }
    }
    /**
     * Builds a fresh label command for each call: a 100×60 label with a 2 gap, forward and
     * unmirrored print, status reporting on, origin at 0,0, tear mode on, and a buffer clear.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(100, 60); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启状态返回
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
    }

    /**
     * Counts the characters in the basic CJK ideograph range U+4E00 to U+9FA5; for example "ab中文1"
     * gives 2. A null string throws NullPointerException from matcher.
     */
    public int countChinese(String str) {
        int count = 0;
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(str);
        while (m.find()) {
            count++;
        }
        return count;
    }


}
