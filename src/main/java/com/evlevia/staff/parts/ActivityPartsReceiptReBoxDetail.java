/*
 * Shows one receipt line passed in as JSON, lets the user enter a box count to put away, posts it
 * to the server and can print one label per box on a bound label printer. onCreate parses the
 * intent extra into receiptDetail, then initSoundPool, initView and showData run in that order,
 * because showData writes into views that initView looks up. A save click checks printer
 * readiness, the uploading flag and validate before ReBox posts. The HTTP callbacks store errMsg,
 * product and receiptDetail and post message codes to myHandler, which shows dialogs, plays clips,
 * prints and refreshes. onResume binds PrintService and onPause unbinds it, and printer status
 * reaches the connect button only as what=100 messages.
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
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.ReceiptDetail;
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

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for its save and connect buttons; onInit is an empty TextToSpeech
 * hook.
 */
public class ActivityPartsReceiptReBoxDetail  extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "ReceiptReBoxDetail";
    /**
     * Created in onCreate and used by the ReBox callback to test the response's success flag and
     * to pull out its data, message and named strings.
     */
    JsonUtil jsonUtil;

    Button btn_save;

    Button btn_connect;//连接
    CheckBox chk_print;

    /**
     * Each voiceId field holds the sample id that load returns in initSoundPool, and is 0 until
     * then.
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
    TextView field_total_qty;//发货数量

    TextView field_qtyrebox;//已上架数量

    /**
     * Its amount counts boxes of QtyInUint pieces: ReBox and validate multiply it by
     * receiptDetail.getQtyInUint(), while case 11 prints one label per unit of it.
     */
    AmountView field_qty;//上架数量

    /**
     * Starts empty and is replaced only by a successful ReBox response; printLabel reads it, so
     * labels carry the product data the server returned.
     */
    WHProduct product = new WHProduct();
    /**
     * Set from the intent JSON in onCreate and replaced by the detail from each successful ReBox,
     * so showData after case 11 shows the server's returned detail.
     */
    ReceiptDetail receiptDetail = new ReceiptDetail();

    /**
     * Set by ReBox and cleared in every one of its callbacks; onClick skips ReBox while it is
     * true, so a double tap does not send two posts.
     */
    Boolean uploading=false;


    /**
     * Written by validate and by the HTTP callbacks just before they post an error code; the
     * handler reads it when it builds the dialog, so the text shown is the last one written before
     * that message is handled.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_receipt_rebox_detail);

         jsonUtil = new JsonUtil();

        // An absent extra keeps the empty ReceiptDetail created at the field declaration.
        String json=getIntent().getStringExtra("json");
        if(json!=null){
            receiptDetail= JSON.parseObject(json, ReceiptDetail.class);
        }
        initSoundPool();
        initView();
        // Must follow initView: showData writes into the TextViews that initView looks up, which
        // are null before it runs.
        showData();
    }
    /**
     * Required by TextToSpeech.OnInitListener; does nothing here.
     */
    public void onInit(int status) {

    }
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 clips can sound at once; the legacy STREAM_MUSIC type routes them through the
        // media volume.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load returns a sample id at once but decodes asynchronously, and a play call made before
        // decoding finishes gives no sound. The last argument is the priority, kept at 1 for every
        // clip.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this, R.raw.beep,1);
        voiceIdDing = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole,1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao,1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei,1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu,1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai,1);

        // The listener is empty, so nothing waits for the loads to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    public void initView(){
        TextView btn_back= (TextView)this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                ActivityPartsReceiptReBoxDetail.this.finish();
            }
        });
        btn_save=(Button)findViewById(R.id.btn_save);
        // Both buttons route to onClick below, which switches on the view id.
        btn_save.setOnClickListener(this);
        chk_print=(CheckBox)findViewById(R.id.chk_print);
        btn_connect = (Button)findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        field_status=(TextView)this.findViewById(R.id.field_status);
        field_orderno=(TextView)this.findViewById(R.id.field_orderno);
        field_housecode=(TextView)this.findViewById(R.id.field_housecode);
        field_suppliercode=(TextView)this.findViewById(R.id.field_suppliercode);
        field_suppliername=(TextView)this.findViewById(R.id.field_suppliername);
        field_goodscode=(TextView)this.findViewById(R.id.field_goodscode);
        field_productname=(TextView)this.findViewById(R.id.field_productname);
        field_productcode=(TextView)this.findViewById(R.id.field_productcode);

        field_model=(TextView)this.findViewById(R.id.field_model);
        field_unit=(TextView)this.findViewById(R.id.field_unit);
        field_boxtype=(TextView)this.findViewById(R.id.field_boxtype);
        field_qtyinuint=(TextView)this.findViewById(R.id.field_qtyinuint);
        field_total_qty=(TextView)this.findViewById(R.id.field_total_qty);

        field_qtyrebox=(TextView)this.findViewById(R.id.field_qtyrebox);

        field_qty=(AmountView)this.findViewById(R.id.field_qty);


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //打印
    private PrintService printService = null;
    /**
     * Receives the bound PrintService; every status it reports is turned into a what=100 message,
     * so the connect button text is changed only by myHandler.
     */
    private ServiceConnection conn = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Forwards each printer status change with the status as arg1, for the handler's case
            // 100 to map to button text.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            // Connects printer slot 0, the same index onResume reads the MAC for, then reports at
            // once: queryStatus true sends 1152, which the handler turns into the 断开 label that
            // onClick requires before printing; false sends 144.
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

        // Sends 144 so the button falls back to 连接, after which onClick refuses a printing save
        // until a reconnect.
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    /**
     * BIND_AUTO_CREATE starts PrintService if needed; conn receives the binder once it is
     * connected.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }
    protected void onPause() {
        super.onPause();
        try {
            // unbindService throws IllegalArgumentException when conn is not bound, as after an
            // onResume that found no MAC; the catch ignores that so onPause always completes.
            unbindService(conn);
        } catch (Exception e) {
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    public void onResume() {

        super.onResume();
        // Binds only when a MAC is stored for slot 0; otherwise a toast asks for port
        // configuration and printService is left as it was.
        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (mac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            autoBindPrintService();
        }
    }
    /**
     * Message codes: -300, 10 and 11 play clips; 1 shows a dialog that finishes the activity; 3
     * redraws; 4 toasts; 100 maps printer status in arg1 to the connect button text; the 99x codes
     * show errMsg in a dialog; 995 leads to the login screen.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            ActivityPartsReceiptReBoxDetail.this.finish();
                                        }
                                    }).create().show();
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                       case 100:
                    // Only these four status values change the text, and any other arg1 leaves the
                    // button as it is; 1152 alone gives 断开, the text onClick checks for.
                    switch (message.arg1) {
                        case 144:
                            btn_connect.setText("连接");

                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                    }
                    break;
                case 3://显示数据
                    showData();
                    break;
                // Sent after a successful ReBox, once product and receiptDetail already hold the
                // response.
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    if (chk_print.isChecked()) {

                        // The label count is field_qty.getAmount() read when this message is
                        // handled; for example, an amount of 3 prints three identical labels, each
                        // with its own printTSC call.
                        for (int i = 1; i <= field_qty.getAmount(); i++) {
                            printLabel();//打印标签
                        }
                    }
                    // Redraws from the receiptDetail the server just returned.
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 999:
                    // Used by validate; errMsg serves as both title and message.
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 990: {
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                }
                break;
                case 991: {
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                }
                case 992: {
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                }
                break;
                case 993: {
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                }
                break;
                case 994: {
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                }
                break;
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityPartsReceiptReBoxDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            // Dismissing the dialog opens the login screen through
                                            // PopupUtil.
                                            PopupUtil.jumpLoginActivity(ActivityPartsReceiptReBoxDetail.this);
                                        }
                                    }).create().show();
                    break;
            }
        }
    };
    /**
     * Copies receiptDetail into the views; numeric fields pass through String.valueOf so that
     * setText receives text.
     */
    public void showData(){
            field_orderno.setText(receiptDetail.getOrderNo() );

            field_suppliercode.setText(receiptDetail.getSupplierCode() );
            // Shown as the code in parentheses followed by the name, e.g. code S01 and name Name
            // give (S01)Name.
            field_suppliername.setText("(" +  receiptDetail.getSupplierCode()  + ")" + receiptDetail.getSupplierName());
            field_goodscode.setText(receiptDetail.getGoodsCode());
            field_productname.setText(receiptDetail.getProductName());
            field_productcode.setText(receiptDetail.getProductCode());
            field_model.setText(receiptDetail.getModel());
            field_unit.setText(receiptDetail.getUnit());

            field_boxtype.setText(receiptDetail.getBoxType());
            field_qtyinuint.setText(String.valueOf( receiptDetail.getQtyInUint()));
            field_total_qty.setText(String.valueOf(  receiptDetail.getQtyDelivery() ));

            field_qtyinuint.setText(String.valueOf(  receiptDetail.getQtyInUint() ));

            field_qtyrebox.setText(String.valueOf(  receiptDetail.getQtyReBox() ));

    }


    /**
     * Posts one rebox request and reports back only through myHandler messages and the shared
     * fields; onClick checks uploading and validate before calling it.
     */
    public void ReBox(){
        uploading=true;

        // The URL is the configured server base plus wh/receipt/ReBox2; the user token and app
        // version code travel as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/ReBox2");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Order and product code are read from the TextViews that showData filled from
        // receiptDetail.
        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
        pdest.addQueryStringParameter("ProductCode",field_productcode.getText().toString());
        // qty is sent as pieces, not boxes: an amount of 3 with QtyInUint 4 sends "12".
        pdest.addQueryStringParameter("qty", field_qty.getAmount()*receiptDetail.getQtyInUint() + "");

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // Connect timeout of 60000 ms.
        pdest.setConnectTimeout(1000 * 60);
        // onFinished runs after the outcome callback and also clears uploading, so the flag is
        // reset whichever path runs.
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                myHandler.sendEmptyMessage(13);
                uploading=false;

                // A null body ends here with no dialog; an empty string also passes the check
                // below without any message.
                if(result==null){
                    return;
                }
                try {
                    if(!(result.equals(""))){
                        // On success the data object holds "product" and "detail" JSON strings;
                        // both are parsed before message 11, because case 11 prints from product
                        // and redraws from receiptDetail.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            String dataProduct=jsonUtil.jsonReturnString(data,"product");
                            String dataDetail=jsonUtil.jsonReturnString(data,"detail");
                            product= JSON.parseObject(dataProduct, WHProduct.class);
                            receiptDetail= JSON.parseObject(dataDetail, ReceiptDetail.class);

                            myHandler.sendEmptyMessage(11);
                        } else {
                            // The server's message goes into errMsg before 994 is sent so the
                            // dialog shows it; the voiceIdShibai clip plays right here.
                            errMsg=jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    // Any parsing failure, such as a malformed data field, shows its exception
                    // message under 993.
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                // Transport and HTTP errors get the "confirm:" prefix and are shown under 992.
                errMsg="confirm:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex)
            {
                // A cancelled request shows the cancellation message under 991.
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }
    private void messageBox(String err) {
        // Short toast on the application context.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    //打印标签
    void printLabel(){
        // Builds one TSC label job from product and sends it to printService. onClick lets a
        // printing save through only while btn_connect reads 断开, a label that conn sets after
        // printService is assigned.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(100, 60);

        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        // addCls clears the image buffer after the page setup above and before any text is drawn.
        tsc.addCls();
        //按字符宽度居中，汉字按两个字符计
        int x=(22-product.getGoodsCode().length())*12/2+10;
        tsc.addText(x, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,    product.getGoodsCode());
        // The CJK count is subtracted once more: a 3-character name with 2 CJK characters gives
        // (22-3-2)*12/2+10 = 102+10 = 112.
        x=(22-product.getProductName().length()-countChinese(product.getProductName()))*12/2+10;
        tsc.addText(x, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,    product.getProductName());
        // QR code of the goods code at 60,230 with error correction level L and cell width 7.
        tsc.addQRCode(60, 230, LabelCommand.EEC.LEVEL_L, 7, LabelCommand.ROTATION.ROTATION_0, product.getGoodsCode());
        // Today's date in yyyy-MM-dd under the QR code.
        tsc.addText(85, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,    DateUtil.format(new Date(),"yyyy-MM-dd"));

        // Supplier FFQC gets a layout without manufacturer name and address, and only in this
        // branch is the imported-origin text drawn at x=320.
        if (product.getSupplierCode().equalsIgnoreCase("FFQC")) {
            tsc.addText(300, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "数量:"+product.getQtyInUint());
            // Born "1" prints the imported-origin text; null or any other value prints the
            // China-origin text.
            if (product.getBorn() != null && product.getBorn().equals("1")) {
                tsc.addText(320, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "产地： 进口");
            } else {
                tsc.addText(300, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "产地： 中国");
            }
            tsc.addText(300, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售商:示例贸易公司");
            tsc.addText(300, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售商地址:示例市示例路1号");
        } else {
            tsc.addText(300, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "数量:"+product.getQtyInUint());
            if (product.getBorn() != null && product.getBorn().equals("1")) {
                tsc.addText(300, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "产地： 进口");
            } else {
                tsc.addText(300, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "产地： 中国");
            }
            tsc.addText(320, 250, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,    "制造商:"+ product.getSupplierName());
            tsc.addText(300, 300, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,    "制造商地址:"+ product.getSupplierAddress());
            tsc.addText(300, 350, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售商:示例贸易公司");
            tsc.addText(300, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "销售商地址:示例市示例路1号");
        }
        // Prints one copy of the buffer, then sounds the printer.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // The whole command buffer goes out in this single call.
        printService.printTSC(tsc);

    }
    /**
     * Counts characters in U+4E00–U+9FA5, the basic CJK Unified Ideographs range; Latin letters,
     * digits and full-width punctuation are not counted, so "齿轮A" gives 2.
     */
    public int countChinese(String str){
        int count = 0;
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(str);
        while (m.find()) {
            count++;
        }
        return count;
    }

    //验证合法性
    public boolean validate() {
        // The product code comes from the view that showData filled, so an empty code in the
        // receipt detail stops the save.
        if (field_productcode.getText().toString().equals("")) {
            errMsg="请输入或者扫描零件号！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // The amount is in boxes; 0 or a negative value fails here.
        if (field_qty.getAmount() < 1) {
            errMsg="最少数量为1！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // Rejects when the pieces of the new amount (times QtyInUint, as ReBox sends them) plus
        // what is already reboxed would exceed the signed quantity. For example, 5 signed, 3
        // reboxed and QtyInUint 1: an amount of 3 gives 6 > 5, so it is rejected; 2 passes.
        if (field_qty.getAmount()*receiptDetail.getQtyInUint()+receiptDetail.getQtyReBox()> receiptDetail.getQty()) {
            errMsg="上架数量不能大于已签收数！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }


    @Override
    public void onClick(View v){
        Intent intent=new Intent();
        int c=v.getId();
        switch (c){

            case R.id.btn_save:{//保存
                // With printing on, a save needs a stored MAC and a connected printer, because
                // case 11 prints as soon as the server accepts; otherwise it returns before any
                // upload.
                if(chk_print.isChecked()){
                    String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
                    if (mac.equals("")) {
                        Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The button label is the only connection state kept here, and only status
                    // 1152 sets 断开. A reconnect is started, and the user must tap save again once
                    // it connects.
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if(printService!=null){
                            printService.reconnect();
                        }
                        messageBox("打印机未连接！！！");
                        return;
                    }
                }

                // uploading is tested first, so validate and any error dialog it posts do not run
                // while a post is in flight.
                if (!uploading && validate()) {
                    ReBox();//上传
                }
            }
            break;
            // Manual reconnect; the result arrives through the status callback and changes the
            // button text.
            case R.id.btn_connect:
                if(printService!=null){
                    printService.reconnect();
                }
                break;
        }
    }
}
