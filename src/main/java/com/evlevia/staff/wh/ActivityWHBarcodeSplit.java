/*
 * Looks up a scanned warehouse product barcode on the server, shows the record, then asks the
 * server to split it and prints one label for each record that comes back, on a Bluetooth label
 * printer. Pressing Enter in the barcode field calls search. Its HTTP callback stores the record
 * in WHProductBarcode_old and posts message 5 to myHandler, which fills the screen through
 * showData. The save button calls Save, which stores the returned list in returnWHProductBarcodes
 * and posts message 10, whose handler runs printLabel once per entry. The uploading flag shared by
 * both requests stops a new request while one is pending, and errMsg carries the text that
 * myHandler's dialogs and toasts show. Printer state is read from the connect button's label,
 * which the broadcast receiver rewrites, while mHandler opens and closes port 0.
 */
package com.evlevia.staff.wh;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.printer.ThreadFactoryBuilder;
import com.evlevia.staff.printer.ThreadPool;
import com.evlevia.staff.printer.Utils;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHBarcodeSplit extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    /**
     * The text of btn_connect doubles as the connection flag: the save click and print message 10
     * treat the printer as connected only when this label starts with the text that the receiver
     * sets for state 1152.
     */
    Button btn_connect, btn_enter, btn_save;
    TextView field_scanresult;
    /**
     * Read-only views that showData fills from WHProductBarcode_old; field_barcode_find and
     * field_boxtype_find are also the source of the Barcode and BoxType values sent by Save.
     */
    TextView field_status_find, field_barcode_find, field_goodscode_find, field_batch_find, field_suppliercode_find,field_inorderno_find,field_indate_find
            ,field_qtyinner_find,field_boxtype_find
            ,field_qrcode_find,field_supplierqrcode_find,field_qty_original_find,field_qty_in_unit_find;

    /**
     * field_barcode takes the scan; the other three are editable split inputs that Save sends as
     * typed, with showData prefilling quantity and batch.
     */
    EditText field_barcode,field_qty_in_unit,field_batch_new,field_qtybox;
    JsonUtil jsonUtil ;
    /**
     * Built in initSoundPool with one stream, so at most one clip plays at a time.
     */
    SoundPool soundPool;
    /***************/
    private static final String DEBUG_TAG = "BarcodeSearch";
    private String usbName;
    public static final int printer_lbl=0;
    private PendingIntent mPermissionIntent;
    private UsbManager usbManager;
    private ThreadFactoryBuilder threadFactoryBuilder;
    /**
     * Shared array of printer managers indexed by printer id; this screen only ever uses slot 0,
     * through mPrinterId or the literal 0 in mHandler.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private static final int CONN_MOST_DEVICES = 17;
    /**
     * Message codes handled by mHandler, where each only shows a toast.
     */
    private static final int CONN_PRINTER = 18;
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private ThreadPool threadPool;
    /**
     * Written by the HTTP callbacks and the click handler just before they post a 99x message;
     * myHandler reads it back as the dialog or toast text.
     */
    public String errMsg;
    /**
     * Preference key that the btn_resetpcs click sets to 0.
     */
    private String key_CurrentPcs="pcs_verify";

    /**
     * WHProductBarcode_old holds the looked-up record shown on screen; WHProductBarcode holds the
     * record being printed, reassigned for each label in message 10 because printLabel reads this
     * field.
     */
    private com.evlevia.staff.wh.model.WHProductBarcode WHProductBarcode_old = new com.evlevia.staff.wh.model.WHProductBarcode();
    private com.evlevia.staff.wh.model.WHProductBarcode WHProductBarcode = new com.evlevia.staff.wh.model.WHProductBarcode();
    /**
     * Replaced as a whole by each successful Save; message 10 walks it to print labels.
     */
    public List<com.evlevia.staff.wh.model.WHProductBarcode> returnWHProductBarcodes = new ArrayList<com.evlevia.staff.wh.model.WHProductBarcode>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_barcode_split);
        //初始化提示音
        initSoundPool();
        // Created before any request can run, since both search and Save parse replies through it.
        jsonUtil = new JsonUtil();
        // initView has to run before requestFocus below, because it assigns field_barcode.
        initView();
        initViewSpinner();
        field_barcode.requestFocus();
        // Message 10 goes to mHandler, not myHandler: there it prepares printer manager 0 and sets
        // the button to the connected label if the port is already open.
        mHandler.sendEmptyMessage(10);
    }

    @Override
    protected void onPause() {
        try {
            // Ports close on every pause; onResume reconnects with a delayed message.
            DeviceConnFactoryManager.closeAllPort();
            // unregisterReceiver throws IllegalArgumentException when the receiver isn't
            // registered, which happens when onResume returned early for lack of a saved address;
            // the catch below absorbs that.
            if(receiver!=null){
                unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            Log.e("receier", "unregister  Receiver(receiver) 失败");
        } catch (Exception e) {
            Log.e("onPause", "onPause 出错");
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        usbManager = (UsbManager) getSystemService(USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder("BarcodeSearch");
        // Fetched again on every resume; connectOrDisConnectToDevice and mHandler index into this
        // same array.
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        mPrinterId=0;
        String address = SPUtil.readMacFromDB(getApplicationContext(), mPrinterId);
        // With no saved address the method returns here, so neither the state receiver nor the
        // delayed connect is set up and the button label stays unchanged.
        if (address.equals("")) {
            Toast.makeText(ActivityWHBarcodeSplit.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        } else {
            // The built object is not kept here; later code reaches the manager only through
            // deviceConnFactoryManagers.
            new DeviceConnFactoryManager.Build()
                    .setId(mPrinterId)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(address)
                    .build();
        }

        IntentFilter filter = new IntentFilter();
        // The filter lists only this action, so with this registration the receiver gets
        // connection-state broadcasts and none of the USB or Bluetooth actions its switch also
        // names.
        filter.addAction("action_connect_state");
        registerReceiver(receiver, filter);

        // 延时连接打印机
        Message m = new Message();
        // mHandler case 1 toggles port 0 after 500 ms; since onPause closed the ports, this
        // normally opens the connection again.
        m.what = 1;
        m.arg1 = 0;
        mHandler.sendMessageDelayed(m, 500);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {

    }

    /**
     * Loads eleven clips and keeps each returned sample id in a voiceId field for later play
     * calls; loading is asynchronous, so a play issued before a clip finishes loading may not
     * sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入最多播放音频数量,
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        voiceIdshibai = soundPool.load(this,R.raw.shibai,1);
        // The load-complete listener does nothing, so nothing waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Binds the views, routes the reset, connect, enter and save buttons to onClick(View) and sets
     * up the scanner field's Enter handling.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWHBarcodeSplit.this.finish();
            }
        });
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);btn_connect.setOnClickListener(this);
        btn_enter = (Button) findViewById(R.id.btn_enter);btn_enter.setOnClickListener(this);
        btn_save = (Button) findViewById(R.id.btn_save);btn_save.setOnClickListener(this);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode_find = (TextView) findViewById(R.id.field_barcode_find);
        field_status_find = (TextView) findViewById(R.id.field_status_find);
        field_batch_find = (TextView) findViewById(R.id.field_batch_find);
        field_qtyinner_find = (TextView) findViewById(R.id.field_qtyinner_find);
        field_qty_original_find = (TextView) findViewById(R.id.field_qty_original_find);
        field_qty_in_unit_find = (TextView) findViewById(R.id.field_qty_in_unit_find);
        field_goodscode_find = (TextView) findViewById(R.id.field_goodscode_find);
        field_boxtype_find = (TextView) findViewById(R.id.field_boxtype_find);
        field_suppliercode_find = (TextView) findViewById(R.id.field_suppliercode_find);
        field_inorderno_find = (TextView) findViewById(R.id.field_inorderno_find);
        field_indate_find = (TextView) findViewById(R.id.field_indate_find);
        field_supplierqrcode_find = (TextView) findViewById(R.id.field_supplierqrcode_find);
        field_qrcode_find = (TextView) findViewById(R.id.field_qrcode_find);
        field_qtybox = (EditText) findViewById(R.id.field_qtybox);
        field_qty_in_unit = (EditText) findViewById(R.id.field_qty_in_unit);
        field_batch_new = (EditText) findViewById(R.id.field_batch_new);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Acts only on Enter key-down; key-up and other keys return false so the EditText handles
        // them as usual.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field lets Enter pass through unhandled, so no beep and no lookup.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Strips any newline, e.g. "A123\n" becomes "A123".
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // search reads the barcode from field_scanresult, not field_barcode, so this
                    // has to be set before the call.
                    field_scanresult.setText(tmpboxno);
                    // While a request is pending the scan still beeps and is displayed but is not
                    // looked up.
                    if(!uploading ){
                        search();
                    }
                    // Clearing readies the field for the next scan, and returning true consumes
                    // the Enter.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    private void initViewSpinner() {
    }
    /**
     * Set true when search or Save starts and back to false in every callback, including
     * onFinished, so one stuck request can't block later ones.
     */
    Boolean uploading = false;
    /**
     * 条码查询
     */
    public void search() {
        // Sends a GET to the findBarcode endpoint with the session token, app version and device
        // info headers.
        uploading = true;
        // The endpoint path is appended directly to the stored server address.
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "whproductbarcode/findBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("DeviceInfo", String.valueOf(APPUtil.getDeviceInfo()));
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        // 60000 ms, so a connection attempt may wait up to a minute before onError reports it.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ActivityWHBarcodeSplit.this.uploading = false;
                    // An empty reply ends quietly: no message is posted, so the screen and dialogs
                    // stay as they were.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Parsing replaces the previous record; the screen updates through message
                        // 5 so that showData runs in myHandler's handleMessage.
                        WHProductBarcode_old = JSON.parseObject(data, com.evlevia.staff.wh.model.WHProductBarcode.class);
                        myHandler.sendEmptyMessage(5);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" goes to the 995 login-timeout dialog; any other error
                        // code goes to the generic 994 dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while reading the reply, such as unparsable data, ends in the
                    // 993 dialog with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                ActivityWHBarcodeSplit.this.uploading = false;
                myHandler.sendEmptyMessage(992);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                ActivityWHBarcodeSplit.this.uploading = false;
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                ActivityWHBarcodeSplit.this.uploading = false;
            }
        });
    }

    /**
     * @Handler消息处理
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case  992://服务器错误
                    // Each error dialog shows errMsg as its body and has a single button that only
                    // dismisses it.
                    new AlertDialog.Builder(ActivityWHBarcodeSplit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case  991://服务器错误
                    new AlertDialog.Builder(ActivityWHBarcodeSplit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case  990://保存失败
                    new AlertDialog.Builder(ActivityWHBarcodeSplit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993://获取数据遇到异常
                    new AlertDialog.Builder(ActivityWHBarcodeSplit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994://获取数据出现错误
                    new AlertDialog.Builder(ActivityWHBarcodeSplit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995://登入超时
                    // Unlike the other dialogs, pressing the button here also moves to the login
                    // screen through PopupUtil.
                    new AlertDialog.Builder(ActivityWHBarcodeSplit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHBarcodeSplit.this);
                                }
                            }).create().show();
                    break;
                case 997://短提示
                    // 997 and 998 differ only in how long the toast stays.
                    Toast.makeText(ActivityWHBarcodeSplit.this.getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998://长提示
                    Toast.makeText(ActivityWHBarcodeSplit.this.getApplicationContext(), errMsg , Toast.LENGTH_LONG).show();
                    break;
                case 999://错误对话框
                    // errMsg serves as both title and message here; the save click and print path
                    // post 999 for their local checks.
                    new AlertDialog.Builder(ActivityWHBarcodeSplit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 4://保存成功
                    messageBox("保存成功");
                    break;
                case 2://移库成功提示音
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                    break;
                // Posted by Save after a successful split.
                case 10://打印拆分后的标签
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // If the label shows no connection, a connect attempt starts and an error
                    // dialog appears; the returned list stays in returnWHProductBarcodes, but
                    // nothing here prints it once the printer connects.
                    if(!btn_connect.getText().toString().startsWith("断开")){
                        connectOrDisConnectToDevice(true);
                        errMsg = "打印机未连接！！！";
                        myHandler.sendEmptyMessage(999);
                    }else{
                        if(returnWHProductBarcodes!=null){
                            // One label per returned record, e.g. three records mean three
                            // printLabel calls, each after WHProductBarcode is set to that record.
                            for (int i = 0; i < returnWHProductBarcodes.size(); i++) {
                                WHProductBarcode = returnWHProductBarcodes.get(i);
                                ActivityWHBarcodeSplit.this.printLabel();
                            }
                        }
                    }

                    break;
                case -300://重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 5://showData
                    showData();
                    break;
            }
        }
    };

    /**
     * 数据保存
     */
    public void Save() {
        // Sends the split request as a GET to BarcodeSplit, using the same headers and timeout as
        // search.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whproductbarcode/BarcodeSplit");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("DeviceInfo", String.valueOf(APPUtil.getDeviceInfo()));
        // Barcode and BoxType come from the displayed lookup result, not from the scan field, so
        // the split always applies to the record last shown.
        pdest.addQueryStringParameter("Barcode", field_barcode_find.getText().toString());
        pdest.addQueryStringParameter("BoxType", field_boxtype_find.getText().toString());
        // Quantity, box count and batch go as raw text with no checks here, so empty or
        // non-numeric input reaches the server as typed.
        pdest.addQueryStringParameter("QtyInUint", field_qty_in_unit.getText().toString());
        pdest.addQueryStringParameter("QtyBox", field_qtybox.getText().toString());
        pdest.addQueryStringParameter("Batch", field_batch_new.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    ActivityWHBarcodeSplit.this.uploading = false;
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The returned array replaces the previous list; message 10 then prints a
                        // label for each element.
                        returnWHProductBarcodes = JSON.parseArray(data,com.evlevia.staff.wh.model.WHProductBarcode.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // The failure sound plays before the dialog message is posted.
                        soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A reply that can't be parsed ends in dialog 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                ActivityWHBarcodeSplit.this.uploading = false;
                myHandler.sendEmptyMessage(992);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                ActivityWHBarcodeSplit.this.uploading = false;
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                ActivityWHBarcodeSplit.this.uploading = false;
            }
        });
    }

    /**
     * 显示扫描结果
     */
    public void showData() {

        // Status codes 0 to 3 map to four fixed labels; any other value shows the unknown label.
        switch (WHProductBarcode_old.getStatus()) {
            case 0:field_status_find.setText("未收货");break;
            case 1:field_status_find.setText("未入库");break;
            case 2:field_status_find.setText("已入库");break;
            case 3:field_status_find.setText("已出库");break;
            default:field_status_find.setText("未知");break;
        }
        field_barcode_find.setText(WHProductBarcode_old.getBarcode());
        field_goodscode_find.setText(WHProductBarcode_old.getModel());
        field_batch_find.setText(WHProductBarcode_old.getBatch());
        field_qtyinner_find.setText(String.valueOf(WHProductBarcode_old.getQtyInner()));
        field_qty_original_find.setText(String.valueOf(WHProductBarcode_old.getQtyOriginal()));
        field_qty_in_unit_find.setText(String.valueOf(WHProductBarcode_old.getQtyInUint()));
        field_boxtype_find.setText(WHProductBarcode_old.getBoxType());
        // Supplier appears as code followed by name in brackets, e.g. code S01 and name Acme give
        // "S01(Acme)".
        field_suppliercode_find.setText(WHProductBarcode_old.getSupplierCode() + "(" + WHProductBarcode_old.getSupplierName() + ")");
        field_inorderno_find.setText(WHProductBarcode_old.getInOrderNo());
        // Inbound date is shown as month-day and hour:minute only.
        field_indate_find.setText(DateUtil.format(WHProductBarcode_old.getInDate(), "MM-dd HH:mm"));
        field_qrcode_find.setText(WHProductBarcode_old.getQRcode());
        field_supplierqrcode_find.setText(WHProductBarcode_old.getSupplierQRcode());

        // Prefills the editable split fields with the current values, so Save sends them unchanged
        // unless the user edits them.
        field_qty_in_unit.setText(String.valueOf(WHProductBarcode_old.getQtyInUint()));
        field_batch_new.setText(WHProductBarcode_old.getBatch());

    }

    private void messageBox(String err) {
        Toast.makeText(ActivityWHBarcodeSplit.this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
    /**
     * Sample ids from SoundPool.load; each stays 0 until initSoundPool has run.
     */
    int voiceIdChenggong = 0;
    int voiceIdBaocunChenggong = 0;
    int voiceIdYikuChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdshibai = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.btn_save:
                // Save needs a looked-up record first; reset clears field_barcode_find, so after a
                // reset this check refuses until a new scan succeeds.
                if(field_barcode_find.getText().toString().equals("")){
                    errMsg = "请扫描标签";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                // Saving is refused while the printer shows as not connected, because a successful
                // split goes straight to printing; a connect attempt is started at the same time.
                if(!btn_connect.getText().toString().startsWith("断开")){
                    connectOrDisConnectToDevice(true);
                    errMsg = "打印机未连接！！！";
                    myHandler.sendEmptyMessage(999);
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                    return;
                }
                // Taps while a request is pending are ignored, so at most one split request runs
                // at once.
                if(!uploading){
                    Save();
                }
                break;

            case R.id.btn_connect://蓝牙连接
                connectOrDisConnectToDevice(true);
                break;

            // Clears the lookup display but leaves the original and per-unit quantity views, the
            // editable split fields and WHProductBarcode_old as they are.
            case R.id.btn_reset:
                field_status_find.setText("");
                field_barcode_find.setText("");
                field_goodscode_find.setText("");
                field_batch_find.setText("");
                field_qtyinner_find.setText("");
                field_boxtype_find.setText("");
                field_suppliercode_find.setText("");
                field_inorderno_find.setText("");
                field_indate_find.setText("");
                field_qrcode_find.setText("");
                field_supplierqrcode_find.setText("");
                break;
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, Integer.valueOf(0), 1, true);
                break;
            default:
                break;
        }
    }

    //蓝牙连接打印机
    void connectOrDisConnectToDevice(boolean open) {
        // Toggles printer mProduct slot 0: it closes the port when connected and opens it
        // otherwise, building the manager from the saved address first if the slot is empty.
        String address = SPUtil.readMacFromDB(getApplicationContext(), mPrinterId);
        if (address.equals("")) {
            Toast.makeText(ActivityWHBarcodeSplit.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        } else {
            // The manager is built only when the slot is empty, so an existing manager keeps the
            // address it was built with.
            if (deviceConnFactoryManagers[mPrinterId] == null) {
                new DeviceConnFactoryManager.Build()
                        .setId(mPrinterId)
                        .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                        .setMacAddress(address)
                        .build();
            }
        }

        // Opening and closing run as thread-pool tasks off the UI thread; the button label changes
        // only when the receiver gets a state broadcast.
        threadPool = ThreadPool.getInstantiation();
        if (deviceConnFactoryManagers[mPrinterId].getConnState()) {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].closePort(mPrinterId);
                }
            });
        } else {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].openPort();
                }
            });
        }

    }
    /**
     * Stays 0 in all shown code, so every printer lookup uses slot 0.
     */
    private int mPrinterId=0;

    //打印标签
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启（tear模式开/关）
        // Text goes in a column at x=270 from y=50 to y=250, 50 apart, with the QR code at the
        // left (10,30) and supplier and barcode lines near the bottom.
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        // CLS clears the printer's image buffer, so nothing left from an earlier label prints on
        // this one.
        tsc.addCls();// 清除打印缓冲区
        // 绘制二维码
        tsc.addStrToCommand("QRCODE 10,30,"+LabelCommand.EEC.LEVEL_L+",8,A,"+ LabelCommand.ROTATION.ROTATION_0.getValue()+",\"" + WHProductBarcode.getSupplierQRcode()
                + "\"\r\n","utf-8");
        tsc.addText(270, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "品番:" + WHProductBarcode.getModel());
        tsc.addText(270, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "批次:" + WHProductBarcode.getBatch());
        // Quantity shows the inner count alone when it equals the original; otherwise it shows
        // inner/original with a split mark, e.g. inner 20 and original 50 print "数量:20/50(拆)".
        if(WHProductBarcode.getQtyOriginal() == WHProductBarcode.getQtyInner()){
            tsc.addText(270, 150, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, "数量:" + String.valueOf(WHProductBarcode.getQtyInner()));
        }else{
            tsc.addText(270, 150, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, "数量:" + String.valueOf(WHProductBarcode.getQtyInner()) + "/" +String.valueOf(WHProductBarcode.getQtyOriginal()) + "(拆)");
        }
        tsc.addText(270, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "器具:" + WHProductBarcode.getBoxType());
        tsc.addText(270, 250, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "日期:" + DateUtil.format(WHProductBarcode.getCreateDate(),"yyyy-MM-dd HH:mm"));
        tsc.addText(160, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "厂商:" + WHProductBarcode.getSupplierName());
        // The barcode text uses vertical multiplier 2, so it prints twice as tall as the other
        // lines.
        tsc.addText(10, 300, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_2, WHProductBarcode.getBarcode());
        // Prints one set of one copy, then beeps the printer and adds a cash-drawer pulse command.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = tsc.getCommand(); // 发送数据
        // sendDataImmediately goes through the shared manager array, so slot 0 has to exist, which
        // the connected-label check in the callers stands for.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].sendDataImmediately(datas);

    }


    /*******************打印机连接状态广播**********************/
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int status = -1;
            switch (action) {
                case "action_connect_state":
                    status = 3;
                    break;
                case "com.android.example.USB_PERMISSION":
                    status = 0;
                    break;
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    status = 2;
                    break;
                case "android.hardware.usb.action.USB_DEVICE_DETACHED":
                    status = 1;
                    break;
            }
            switch (status) {
                case 0:
                    // USB permission results are only logged; no port is opened here.
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(
                                UsbManager.EXTRA_PERMISSION_GRANTED,
                                false)) {
                            if (usbDevice != null) {
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
                case 1:
                case 2:
                    // Device detach and Bluetooth disconnect both go to mHandler message 7.
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case 3:
                    // A missing state extra reads as -1 and falls through to the default branch.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 144://已断开
                            // These label changes are what the save click and print message 10
                            // test, so they turn printing on and off.
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHBarcodeSplit.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288://连接中
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWHBarcodeSplit.this, getString(R.string.connecting));
                            break;
                        case 1152://已连接
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWHBarcodeSplit.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 576://连接失败
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHBarcodeSplit.this, getString(R.string.str_conn_fail));
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    };
    /**
     * Printer port messages; returns false except in case 1's missing-manager path, so for other
     * codes Handler's own handleMessage also gets the message.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            boolean result = false;
            switch (msg.what) {
                case 1://打开或关闭打印机端口
                    // Case 1 toggles port 0: closing runs right here on the UI thread, while
                    // opening goes to the thread pool.
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityWHBarcodeSplit.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                    } else {
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[0].openPort();
                            }
                        }));
                    }

                    break;

                case CONN_PRINTER:
                    Utils.toast(ActivityWHBarcodeSplit.this, getString(R.string.str_cann_printer));
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWHBarcodeSplit.this, getString(R.string.str_choice_printer_command));
                    break;

                // Posted by the receiver when a device is detached or Bluetooth disconnects;
                // closes port 0 and shows the disconnect toast.
                case 7://打印机断开
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null
                            || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityWHBarcodeSplit.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                // Posted from onCreate; builds manager 0 from the saved address if the slot is
                // empty, then shows the connected label if port 0 is already open.
                case 10://连接蓝牙设备
                    if (deviceConnFactoryManagers[0] == null) {
                        String address = SPUtil.readMacFromDB(getApplicationContext(), 0);
                        if (address.equals("")) {
                            Toast.makeText(ActivityWHBarcodeSplit.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            // With no saved address it stops after the toast and the button label
                            // stays unchanged.
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(address)
                                .build();
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
            }
            return result;
        }
    });
}
