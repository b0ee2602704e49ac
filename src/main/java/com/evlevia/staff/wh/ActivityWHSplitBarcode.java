/*
 * Runs a warehouse screen that repacks scanned barcodes into a new packaging and container, then
 * can print labels for the barcodes the server returns. The first Enter from the scan field stores
 * the new container code. Each later scan is looked up on the server and shown, and accepted
 * barcodes pile up in field_barcode while the packaging spinner is rebuilt from the latest record.
 * Save sends the piled-up barcodes, the chosen box type and quantity, the container code and the
 * remainder flag, and fills newBarcodes from the reply. Network callbacks talk to the UI only
 * through myHandler message codes and the shared errMsg field. The label printer is set up in
 * onResume, driven through mHandler, connectOrDisConnectToDevice and the state broadcast receiver,
 * and released in onPause.
 */
package com.evlevia.staff.wh;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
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
import com.evlevia.staff.wh.model.SpinnerItem;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own click listener for the reset, save and connect buttons, so all three go through
 * onClick; the TextToSpeech.OnInitListener callback has an empty body.
 */
public class ActivityWHSplitBarcode extends AppCompatActivity implements  View.OnClickListener, TextToSpeech.OnInitListener {
    private final static String DEBUG_TAG = "SplitBarcode";

    /**
     * One-stream pool built in initSoundPool. Each voiceId field below holds the sample ID that
     * load returned, and stays 0 until initSoundPool has run.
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

    private Spinner spinner_boxtypendunit;
    /**
     * Adapter over list_boxtypendunit. The list is changed in place by showData and clearData, and
     * the adapter must then be told through notifyDataSetChanged.
     */
    private ArrayAdapter<SpinnerItem> adapter_boxtypendunit;
    /**
     * When checked, myHandler message 10 prints one label for each barcode the split returns.
     */
    CheckBox chk_print;
    /**
     * Sent with the split request as remainder=true or remainder=false.
     */
    CheckBox chk_remainder;

    Button btn_connect;

    private ThreadPool threadPool;
    private final static int CONN_MOST_DEVICES = 0x11;
    /**
     * Message codes that mHandler turns into printer toasts.
     */
    private final static int CONN_PRINTER = 0x12;
    private final static int PRINTER_COMMAND_ERROR = 0x008;

    /**
     * Array of connection managers indexed by printer id, fetched in onResume. This screen only
     * uses slot 0, because mPrinterId starts at 0 and onResume sets it to 0 again.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    public final static int printer_lbl = 0;
    private int mPrinterId = 0;
    /**
     * Created in each onResume. mHandler message 1 uses it to wrap the openPort task.
     */
    private ThreadFactoryBuilder threadFactoryBuilder;

    /**
     * Record from the last accepted search. Each accepted scan replaces it, clearData resets it to
     * an empty object, and showData renders it.
     */
    private WHProductBarcode stock = new WHProductBarcode();

    /**
     * Filled by save's success callback with the records the server returns. myHandler message 10
     * walks it to print labels.
     */
    public List<WHProductBarcode> newBarcodes = new ArrayList<>();

    /**
     * Backing list of the packaging spinner, rebuilt from stock's packing info in showData. Each
     * entry's code is "boxType/qtyInUint", which save splits again on '/'.
     */
    private List<SpinnerItem> list_boxtypendunit = new ArrayList<SpinnerItem>();

    private PendingIntent mPermissionIntent;
    private String usbName;

    /**
     * Fetched from the system in onResume.
     */
    private UsbManager usbManager;

    /**
     * Holds the code of the latest scan. searchBarcode reads its Barcode parameter from here, not
     * from the input field.
     */
    private TextView field_scanresult;
    /**
     * Scanner input field. A scan counts only when an Enter key-down arrives; the field is emptied
     * after each handled scan.
     */
    private EditText field_scanbarcode;

    TextView field_status;
    /**
     * Builds up every accepted barcode, each preceded by a newline, through showData. save turns
     * the newlines into commas.
     */
    TextView field_barcode;
    TextView field_model;
    TextView field_batch;
    TextView field_productcode;
    TextView field_housecode;
    TextView field_areacode;
    TextView field_containercode;
    TextView field_suppliercode;
    TextView field_inorderno;
    TextView field_outorderno;
    TextView field_indate;
    TextView field_outdate;
    TextView field_supplierqrcode;
    /**
     * Empty until the first scan fills it. While it is empty the next scan is taken as the
     * container code and no lookup is made.
     */
    TextView field_containercode_new;

    /**
     * Reads the success flag, data, error code and message out of the server's JSON replies.
     */
    JsonUtil jsonUtil;
    /**
     * Shared by the network callbacks and the handlers. A callback sets it just before posting an
     * error code, and the dialog for that code shows it.
     */
    public String errMsg;
    /**
     * Checked by the key listener before a lookup starts. The request callbacks set it back to
     * false.
     */
    Boolean uploading = false;

    /**
     * Sounds are loaded before initView wires the key listener that plays them, and jsonUtil
     * exists before any request can be sent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wh_activity_splitbox_barcode);

        jsonUtil = new JsonUtil();

        initSoundPool();

        initView();
    }

    /**
     * Max streams of 1 means a new play replaces any sample still sounding. Samples are routed
     * through the music stream type. load returns right away and decodes in the background, so a
     * play that comes before loading ends may be silent.
     */
    @SuppressWarnings("deprecation")
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        //加载监听事件
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
            {
            }
        });
    }

    /**
     * Binds the views and listeners. Back simply finishes the activity, while connect, reset and
     * save go to onClick.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        btn_connect = (Button) findViewById(R.id.btn_connect);
        //控制打开或关闭打印机端口
        btn_connect.setOnClickListener(this);

        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_status = (TextView) findViewById(R.id.field_status);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_housecode = (TextView) findViewById(R.id.field_housecode);
        field_areacode = (TextView) findViewById(R.id.field_areacode);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
        field_inorderno = (TextView) findViewById(R.id.field_inorderno);
        field_outorderno = (TextView) findViewById(R.id.field_outorderno);
        field_indate = (TextView) findViewById(R.id.field_indate);
        field_outdate = (TextView) findViewById(R.id.field_outdate);
        field_supplierqrcode = (TextView) findViewById(R.id.field_supplierqrcode);
        field_containercode_new = (TextView) findViewById(R.id.field_containercode_new);

        chk_print = (CheckBox)findViewById(R.id.chk_print);
        chk_remainder = (CheckBox)findViewById(R.id.chk_remainder);

        field_scanresult = (TextView)findViewById(R.id.field_scanresult);
        field_barcode = (TextView)findViewById(R.id.field_barcode);
        field_scanbarcode = (EditText)findViewById(R.id.field_scanbarcode);
        // Acts only on ACTION_DOWN of Enter, so the matching key-up does not handle the same scan
        // a second time.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false, leaving the Enter to the default key handling.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    }
                    // Removes newlines that may have reached the text along with the scanned code.
                    String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n","");

                    // 第一次扫描的是新容器编码
                    if (field_containercode_new.getText().toString().equals(""))
                    {
                        // The field is cleared and a beep plays, but no lookup is made for this
                        // first code.
                        field_containercode_new.setText(tmpboxno);
                        field_scanbarcode.setText("");
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        return true;
                    }
                    else
                    {
                        // If uploading is true the scan is dropped without a lookup, but the input
                        // is still cleared below.
                        if (uploading == false) {
                            // Must be set before searchBarcode runs, because the request reads its
                            // barcode from field_scanresult.
                            field_scanresult.setText(tmpboxno);
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                            // 开始查询条码信息
                            searchBarcode();
                        }

                        // Clears the input for the next scan; returning true consumes the Enter.
                        field_scanbarcode.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        initViewSpinner();

        initListview();
    }

    private void initListview() {

    }

    /**
     * 初始化下拉列表
     */
    private void initViewSpinner() {
        spinner_boxtypendunit = (Spinner) findViewById(R.id.spinner_boxtypendunit);
        // The adapter keeps a reference to list_boxtypendunit, which is why other methods clear
        // and refill that same list object rather than assigning a new one.
        adapter_boxtypendunit = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_boxtypendunit);
        adapter_boxtypendunit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_boxtypendunit.setAdapter(adapter_boxtypendunit);
        spinner_boxtypendunit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_boxtypendunit.getSelectedItem() != null && !spinner_boxtypendunit.getSelectedItem().toString().equals("")) {
                    spinner_boxtypendunit.getSelectedItem().toString().equals("请选择");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning false leaves the touch to the spinner's own handling, so it still opens its
        // drop-down.
        spinner_boxtypendunit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_boxtypendunit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }


    /**
     * Closes every printer port and removes the receiver that onResume registers. If onResume
     * returned early because no MAC address was stored, the receiver was never registered and
     * unregisterReceiver throws IllegalArgumentException, which is caught here. super.onPause
     * still runs after either catch.
     */
    @Override
    protected void onPause() {
        try {
            DeviceConnFactoryManager.closeAllPort();
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            Log.e("receier", "unregister  Receiver(receiver) 失败");
        }catch (Exception e)
        {
            Log.e("onPause", "onPause 出错");
        }
        super.onPause();
    }

    /**
     * Rebuilds the printer setup on every return to the screen, since onPause closed all ports.
     */
    @Override
    public void onResume() {
        super.onResume();

        usbManager = (UsbManager)this.getSystemService(Context.USB_SERVICE);

        // 使用SDK中的设备进行连接初始化
        threadFactoryBuilder = new ThreadFactoryBuilder("SplitBarcode");
        // Assigned before the MAC check below, so the array field is set even when this method
        // returns early.
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

        mPrinterId = 0;

        // Stored MAC address for printer 0. If it is empty, a toast is shown and the method
        // returns without registering the receiver or posting the auto-connect message.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), mPrinterId);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        } else {
            // No reference to the built manager is kept here. Later code reads it back from
            // deviceConnFactoryManagers by id.
            new DeviceConnFactoryManager.Build()
                    .setId(mPrinterId)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(macAddress)
                    .build();
        }

        // 注册发现打印机状态的广播
        IntentFilter filter = new IntentFilter();
        // Custom connection-state broadcast. The receiver turns it into button text and toasts.
        filter.addAction("action_connect_state");
        registerReceiver(receiver, filter);

        Message message = new Message();
        message = new Message();
        message.what = 1;
        message.arg1 = mPrinterId;
        // After 500 ms mHandler gets message 1, which closes the port if it is connected and
        // otherwise opens it. After onPause closed the ports, that normally opens the printer
        // connection without a button press.
        mHandler.sendMessageDelayed(message, 500);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {
    }

    /**
     * Starts a new split. It drops the current record, clears every field including the built-up
     * barcodes, and empties the packaging list. Clearing field_containercode_new means the next
     * scan is read as a container code again. The adapter is notified last, so the spinner shows
     * the emptied list.
     */
    public void clearData()
    {
        stock = new WHProductBarcode();
        field_scanbarcode.setText("");
        field_scanresult.setText("");

        field_status.setText("");
        field_barcode.setText("");
        field_model.setText("");
        field_batch.setText("");
        field_productcode.setText("");
        field_housecode.setText("");
        field_areacode.setText("");
        field_containercode.setText("");
        field_suppliercode.setText("");
        field_inorderno.setText("");
        field_inorderno.setText("");
        field_outorderno.setText("");
        field_supplierqrcode.setText("");
        field_indate.setText("");
        field_outdate.setText("");
        list_boxtypendunit.clear();

        field_containercode_new.setText("");

        adapter_boxtypendunit.notifyDataSetChanged();
    }

    /**
     * Reached through myHandler message 3 after a search is accepted. Statuses 0 and 1 share one
     * label. Any value outside 0–5 leaves the status text as it was.
     */
    public void showData()
    {
        if (stock == null) {
            return;
        }

        switch (stock.getStatus())
        {
            case 0:
            case 1:
                field_status.setText("未入库");
                break;
            case 2:
                field_status.setText("已入库");
                break;
            case 3:
                field_status.setText("已出库");
                break;
            case 4:
                field_status.setText("正在移库");
                break;
            case 5:
                field_status.setText("已拆箱");
                break;
            default:
                break;
        }
        // Appends rather than replaces, so after scans A and B the field holds "\nA\nB", and save
        // sends ",A,B" as the Barcode parameter.
        field_barcode.setText(field_barcode.getText() + "\n" + stock.getBarcode());
        field_model.setText(stock.getModel());
        field_batch.setText(stock.getBatch());
        field_productcode.setText(stock.getProductCode());
        field_housecode.setText(stock.getHouseCode());
        field_areacode.setText(stock.getAreaCode());
        field_containercode.setText(stock.getContainerCode());
        field_suppliercode.setText(stock.getSupplierCode());
        field_inorderno.setText(stock.getInOrderNo());
        field_inorderno.setText(stock.getInOrderNo());
        field_outorderno.setText(stock.getOutOrderNo());
        field_supplierqrcode.setText(stock.getOutOrderNo());
        // Both dates are shown as month-day hour:minute, with no year.
        field_indate.setText(DateUtil.format(stock.getInDate(), "MM-dd HH:mm"));
        field_outdate.setText(DateUtil.format(stock.getOutDate(), "MM-dd HH:mm"));

        // Rebuilt from the latest record only, with list positions used as SpinnerItem ids. For
        // example, box type "B1" holding 20 per unit gives the code and label "B1/20".
        list_boxtypendunit.clear();
        if(stock.getPackinginfo() !=null)
        {
            for (int i=0;i<stock.getPackinginfo().size();i++)
            {
                Integer tmpID=i;
                String tmpCode= stock.getPackinginfo().get(i).getBoxType()+ "/"  + String.valueOf(stock.getPackinginfo().get(i).getQtyInUint());
                list_boxtypendunit.add(new SpinnerItem(tmpID, tmpCode, tmpCode));
            }
        }

        // Tells the spinner the list was rebuilt.
        adapter_boxtypendunit.notifyDataSetChanged();
    }

    /**
     * 查询条码信息
     */
    public void searchBarcode() {
        // GET to whstock/BarcodeSearch on the configured server, sending the user token, app
        // version and device info as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whstock/BarcodeSearch");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("DeviceInfo", String.valueOf(APPUtil.getDeviceInfo()));

        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        // Asks for the barcode's record with returnBoxList=true; showData reads packing info from
        // the parsed record.
        pdest.addQueryStringParameter("returnBoxList", "true");

        pdest.setMultipart(false);
        // Connection timeout of 60 seconds, given in milliseconds.
        pdest.setConnectTimeout(60 * 1000);

        // Sent asynchronously by xUtils. The outcome is passed on as message codes to myHandler
        // rather than by touching most views inside the callback.
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);

                uploading = false;
                try {
                    // An empty or null body returns with no message shown to the user.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // 返回数据：商品数据，
                        String data = jsonUtil.jsonReturnData(result);

                        // Parsed into a temporary first, so a model mismatch leaves stock and the
                        // shown data unchanged.
                        WHProductBarcode tmpstock=JSON.parseObject(data, WHProductBarcode.class);
                        // The model check applies only once a record is on screen, meaning
                        // field_model is not empty. The first scan after a reset is therefore
                        // accepted whatever its model.
                        if (!field_model.getText().toString().equals("")
                                && !tmpstock.getModel().equals(stock.getModel()))
                        {
                            errMsg = "不是同一个型号的产品不能一起换装！";
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                        }
                        else
                        {
                            // Parsed again from the same data and kept. Message 3 then renders it
                            // through showData.
                            stock = JSON.parseObject(data, WHProductBarcode.class);

                            myHandler.sendEmptyMessage(3);
                        }
                    } else {
                        // 失败情况
                        String errCode  = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to dialog 995, whose OK goes to the login
                        // screen. Any other server failure shows the server's message under dialog
                        // 994.
                        if("99999".equals(errCode)) {
                            // 登陆超时，弹出消息框，跳转登陆界面
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parsing and other exceptions in this block show their message under dialog
                    // 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors show the exception message under dialog 992.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request shows its message under dialog 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // Runs after whichever outcome happened and clears uploading again.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     *保存数据
     */
    public void save() {
        // Sends the split as a GET to wh/productbarcode/Split, with the same headers as
        // searchBarcode.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/productbarcode/Split");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("DeviceInfo", String.valueOf(APPUtil.getDeviceInfo()));
        // Every built-up barcode, with the newline separators replaced by commas.
        pdest.addQueryStringParameter("Barcode", field_barcode.getText().toString().replaceAll("\n",","));
        // With no packaging chosen (null, empty text, or the "请选择" entry), dialog 999 is shown and
        // no request is sent.
        if (spinner_boxtypendunit.getSelectedItem() == null || spinner_boxtypendunit.getSelectedItem().toString().equals("")
                || spinner_boxtypendunit.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择新包装！！";
            myHandler.sendEmptyMessage(999);
            return;
        } else {
            // A code of "B1/20" sends BoxType=B1 and QtyInUint=20. showData joins the two parts
            // with '/', so index 0 and index 1 get them back as long as the box type itself has no
            // '/'.
            pdest.addQueryStringParameter("BoxType",((SpinnerItem) spinner_boxtypendunit.getSelectedItem()).getCode().split("/")[0]);
            pdest.addQueryStringParameter("QtyInUint",((SpinnerItem) spinner_boxtypendunit.getSelectedItem()).getCode().split("/")[1]);
        }

        // Container code taken from the first scan after the last reset.
        pdest.addQueryStringParameter("containercode",field_containercode_new.getText().toString());
        if(chk_remainder.isChecked()) {
            pdest.addQueryStringParameter("remainder", "true");
        }
        else {
            pdest.addQueryStringParameter("remainder", "false");
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        // Callbacks follow searchBarcode's, except that success fills newBarcodes and posts
        // message 10.
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);

                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // 返回数据：新条码列表
                        String data = jsonUtil.jsonReturnData(result);

                        // Cleared before parsing, so a failed or null parse leaves the list empty
                        // rather than holding the previous split's barcodes.
                        newBarcodes.clear();
                        List<WHProductBarcode> tmplist=JSON.parseArray(data, WHProductBarcode.class);
                        if (tmplist != null) newBarcodes.addAll(tmplist);

                        // Message 10 plays the success sound and, if chk_print is checked, prints
                        // each new barcode.
                        myHandler.sendEmptyMessage(10);
                    } else {
                        // 失败情况
                        String errCode  = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            // 登陆超时，弹出消息框，跳转登陆界面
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
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * 校验是否已选择产品
     */
    public boolean validate() {
        // Returns false and shows dialog 999 when no product code is shown, meaning no record has
        // been rendered since the last reset.
        boolean valid = true;

        if (field_productcode.getText() == null || field_productcode.getText().toString().equals(""))
        {
            errMsg = "请先选择产品！！";
            myHandler.sendEmptyMessage(999);
            valid = false;
        }

        return valid;
    }

    /**
     * Created with the activity on the main thread, so it runs there. It turns the message codes
     * from the network callbacks into UI updates and dialogs, and error dialogs read errMsg at the
     * moment the message is handled.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Success dialog whose OK button also closes the screen.
                    new AlertDialog.Builder(ActivityWHSplitBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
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
                case 10:
                    // The success sound plays whether or not labels are printed. Labels come out
                    // in the order the server listed the barcodes, one printLabel call each.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    if (chk_print.isChecked()) {
                        for (WHProductBarcode obj : newBarcodes) {
                            printLabel(obj);
                        }
                    }
                    break;
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);

                    break;
                case 15:
                    // 刷新包装下拉列表
                    adapter_boxtypendunit.notifyDataSetChanged();
                    // Selects index 1 only when the list has at least two entries.
                    if (list_boxtypendunit.size()>1) spinner_boxtypendunit.setSelection(1);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 999:
                    // Generic error dialog showing errMsg, also used for local checks such as a
                    // model mismatch or no packaging chosen.
                    new AlertDialog.Builder(ActivityWHSplitBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHSplitBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Dialogs 991 to 994 differ only in their titles. The code in each title separates
                // a cancelled request (991), a transport error (992), an exception while handling
                // the reply (993) and a failure reported by the server (994).
                case 991:
                    new AlertDialog.Builder(ActivityWHSplitBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    // 提示服务器错误
                    new AlertDialog.Builder(ActivityWHSplitBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHSplitBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHSplitBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // 弹出消息框，点击“确定”之后重新跳转登陆界面
                    new AlertDialog.Builder(ActivityWHSplitBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHSplitBarcode.this);
                        }
                    }).create().show();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Short toast made with the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reset:
                clearData();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_connect: {

                // Whether the port is opened or closed is decided inside, from the current
                // connection state.
                connectOrDisConnectToDevice(true);

                break;
            }
            default:
                break;
        }
    }

    /**

     * 初始化广播监听器

     */

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                // USB permission results are only written to the console log; the connection is
                // not changed here.
                case "com.android.example.USB_PERMISSION"://接受到自定义广播
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);

                        if (permission) {
                            //用户同意使用USB
                            if(usbDevice!=null) {
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {
                            System.out.println("permission denied for device " +usbDevice);
                        }
                    }
                    break;
                // A USB detach and a Bluetooth link disconnect both post message 7, which closes
                // port 0.
                case UsbManager.ACTION_USB_DEVICE_DETACHED://接收到USB设备拔出广播
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "action_connect_state":

                    // With no "state" extra the value is -1, which matches no case and changes
                    // nothing. States 576 and 144 set the button text to "连接", 288 sets "连接中", and
                    // 1152 sets "断开", each with a matching toast.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 576:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHSplitBarcode.this, getString(R.string.str_conn_fail));
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHSplitBarcode.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWHSplitBarcode.this, getString(R.string.connecting));
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWHSplitBarcode.this, getString(R.string.str_conn_state_connected));
                            break;
                    }

                    break;
            }
        }
    };

    /**
     * Built with a Callback on the activity's main thread. Returning false from the callback also
     * hands the message to the Handler's own handleMessage, which does nothing in a plain Handler.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_PRINTER:
                    Utils.toast(ActivityWHSplitBarcode.this, getString(R.string.str_cann_printer));
                    break;
                case 10:
                    // Creates the manager for mPrinterId from the stored MAC address if the slot
                    // is empty, then sets the button text to "断开" when it is already connected.
                    if (deviceConnFactoryManagers[mPrinterId] == null) {
                        String ip = SPUtil.readMacFromDB(getApplicationContext(), mPrinterId);
                        if (ip.equals("")) {
                            Toast.makeText(ActivityWHSplitBarcode.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        } else {
                            new DeviceConnFactoryManager.Build()
                                    .setId(mPrinterId)
                                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                    .setMacAddress(ip)
                                    .build();
                        }
                    }
                    if (deviceConnFactoryManagers[mPrinterId].getConnState()) {
                        btn_connect.setText("断开");
                        return false;
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWHSplitBarcode.this, getString(R.string.str_choice_printer_command));
                    break;
                // A toggle: closes the port when connected, otherwise queues openPort on the
                // shared ThreadPool so it runs off the main thread.
                case 1:    // 打开或关闭连接
                    // Without a manager only a toast is shown. Returning true keeps the message
                    // from going any further.
                    if (deviceConnFactoryManagers[mPrinterId] == null) {
                        Toast.makeText(ActivityWHSplitBarcode.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }

                    if (deviceConnFactoryManagers[mPrinterId].getConnState()) {
                        deviceConnFactoryManagers[mPrinterId].closePort(mPrinterId);
                    } else {
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[mPrinterId].openPort();
                            }
                        }));
                    }
                    break;
                case 7:    // 设备断开
                    // Always acts on slot 0, fetching the array again instead of using the field.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityWHSplitBarcode.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

    });

    /**
     * Always works on printer 0. It makes sure a manager exists from the stored MAC address, then
     * queues a close or an open on the shared ThreadPool depending on the current connection
     * state.
     */
    void connectOrDisConnectToDevice( boolean open) {
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // deviceConnFactoryManagers is assigned in onResume before that method's MAC check, so it
        // is set here even if onResume returned early.
        if (deviceConnFactoryManagers[0] == null) {
            new DeviceConnFactoryManager.Build()
                    .setId(0)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(macAddress)
                    .build();
        }

        threadPool = ThreadPool.getInstantiation();
        if (deviceConnFactoryManagers[0].getConnState()) {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                }
            });
        } else {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
                }
            });
        }
    }


    /**
     * Builds one label for a single returned barcode as a byte command and sends it to printer 0.
     * It runs from myHandler message 10, and so on the main thread.
     */
    void printLabel(WHProductBarcode obj)
    {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 开启带Response的打印，用于连续打印
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 撕纸模式开启
        tsc.addTear(EscCommand.ENABLE.ON);
        // 清除打印缓冲区
        tsc.addCls();

        // The QR payload joins barcode, product code, creation date, supplier code and model with
        // ';'. For example, barcode X1, product P9, supplier S3 and model M2 give
        // "X1;P9;<yyyy-MM-dd HH:mm>;S3;M2".
        String qrcode = obj.getBarcode() + ";" + obj.getProductCode() + ";" + DateUtil.format(obj.getCreateDate(), "yyyy-MM-dd HH:mm") + ";"
                + obj.getSupplierCode() + ";" + obj.getModel();

        // Written as a raw QRCODE command line at position 30,40, with error correction level L,
        // size 8 and rotation 0. The payload is quoted, the line ends in CRLF, and the text is
        // encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");

        // Text lines go in a column at x 290, at y 60, 110, 160, 200 and 240. The box-type line
        // uses double width and height.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:" + obj.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:" + obj.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:" + obj.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:" + DateUtil.format(obj.getCreateDate(), "yyyy-MM-dd HH:mm"));
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:" + obj.getBoxType());

        // The barcode itself, in double size along the bottom left of the label.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, obj.getBarcode());

        // 打印标签(参数一:打印的数量;参数二:打印的份数)
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Collects every command added above as a byte vector, in the order added.
        Vector<Byte> datas = tsc.getCommand();

        // With no manager in slot 0, a toast is shown and nothing is sent. The connection state is
        // not checked before sending.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            messageBox("请先配置好端口信息");
            return;
        }
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
    }
}
