/*
 * Drives a barcode label screen: the user picks a business, scans or types a barcode, the code
 * looks the barcode up on the server, shows the returned product fields and prints a TSC label
 * through a bound PrintService. The two server calls, loadBusiness and search, run as xUtils HTTP
 * callbacks. Each stores its result in a shared field (list_bussiness, productBarcode or errMsg)
 * and then posts a numeric code to myHandler, which does the UI work: refreshing the spinner,
 * filling the views, setting the connect button or showing error dialogs. The print service is
 * bound in onResume only when a printer MAC is stored, and unbound in onPause. Its status reports
 * also arrive as message 100, and the connect button label set there is what the print button
 * later reads as the connection state.
 */
package com.evlevia.staff.mall;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.mall.model.MallProductBarcode;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Also acts as the click listener for the connect, print and search buttons, with onClick
 * dispatching on the view id.
 */
public class ActivityMallPrintBarcode extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {


    private static final String DEBUG_TAG = "PrintLabelDetail";
    /**
     * Built in initSoundPool with room for 15 streams at once; the voiceId fields below hold the
     * sample ids it hands back.
     */
    SoundPool soundPool;

    /**
     * Wraps list_bussiness directly, so any edit to that list needs notifyDataSetChanged to show
     * up, which message 18 calls.
     */
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;
    /**
     * After a successful load, index 0 is always the placeholder entry with value -1, followed by
     * one entry per business the server returned.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    /**
     * Holds the copy count; printLabel passes its amount to addPrint.
     */
    AmountView field_qty;
    /**
     * Display-only fields that showData fills from productBarcode.
     */
    TextView field_brand,
            field_barcode,
            field_suppliersn,
            field_supplierqrcode,
            field_barcodeunit,
            field_productname,
            field_suppliercode,
            field_suppliername;

    /**
     * Input for scanned or typed codes; it is cleared after each submitted lookup so the next
     * entry starts empty.
     */
    EditText field_scanbarcode;

    /**
     * Its label is both indicator and state: message 100 rewrites it, and the print button treats
     * a label starting with the disconnect text as connected.
     */
    Button btn_connect;

    /**
     * Shared between the HTTP callbacks and myHandler: each callback sets it before posting
     * 991–995, and the dialog reads it only when the message is handled.
     */
    public String errMsg;

    /**
     * Holds the latest lookup result and is replaced on each successful search; showData and
     * printLabel both read it.
     */
    MallProductBarcode productBarcode = new MallProductBarcode();

    /**
     * Sample ids returned by soundPool.load; they stay zero until initSoundPool runs.
     */
    int voiceIdChenggong = 0,  // 成功
            voiceIdChongfusaomiao = 0, // 重复
            voiceIdmeiyoujilu = 0, // 没有记录
            voiceIdsaomiaoshibai = 0, // 扫描失败
            voiceIdshibai = 0, // 失败
            voiceIdyisaomiao = 0, //已扫描
            voiceIdBeep = 0,
            voiceIdDing = 0,
            voiceIdDing2=0;


    /**
     * Normalized text of the last barcode submitted for lookup.
     */
    String Barcode = "";


    /**
     * Both HTTP callbacks use its jsonReturn* methods to get the success flag, data, error code
     * and message they branch on.
     */
    JsonUtil jsonUtil;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the sounds and views, including the spinner adapter built in initView,
        // must exist before loadBusiness, whose result posts message 18 to refresh that adapter.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mall_activity_printbarcode);

        jsonUtil = new JsonUtil();
        initSoundPool();

        initView();

        loadBusiness();
    }

    //================以下是打印服务================================
    private PrintService printService = null;
    // 打印机状态码：144 未连接，288 连接中，576 已断开，1152 已连接
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the service reports status 144 through the same message 100 path as live
            // status changes, so the button goes back to the connect label.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // The cast succeeds only when the binder is a PrintService.MyBinder, as it is for a
            // service in this process.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();

            // 注册实时状态回调

            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    // Forwards each status change from the service to myHandler as message 100
                    // with the code in arg1, so the button label is changed on the handler's
                    // thread.
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });

            // Reconnects port 0, the same index whose MAC onResume checked, then reports the
            // result at once so the label does not wait for a callback: 1152 if queryStatus
            // succeeds, otherwise 144.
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
    };

    /**
     * 自动绑定打印服务
     */
    private void autoBindPrintService() {
        // BIND_AUTO_CREATE starts the service if needed; onServiceConnected arrives later, so
        // printService stays null until that callback runs.
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinding pairs with the bind made in onResume. The catch absorbs the
     * IllegalArgumentException Android throws when conn is not bound, for example when no MAC was
     * stored and onResume skipped binding.
     */
    protected void onPause() {

        super.onPause();
        try {

            unbindService(conn);

        } catch (Exception e) {

        }
    }

    protected void onStop() {
        super.onStop();
    }

    /**
     * Binding here rather than in onCreate means every return to the screen rebinds and runs
     * onServiceConnected again, which reconnects port 0 each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 获取需要默认连接的打印端口信息并绑定

        String macaddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        // An empty stored MAC means no printer port is set up: only a toast is shown and no bind
        // is made on this resume.
        if (macaddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            autoBindPrintService();
        }

    }

    //=========音频相关 方法===================================
    public void initSoundPool() {
        // Each clip is loaded once at priority 1. SoundPool.load is asynchronous and the
        // completion listener is empty, so a play call on a clip that has not finished loading
        // yields no sound.
        final SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        final AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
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
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Looks up the views, wires the buttons to onClick and the scan field's Enter key to a lookup,
     * then builds the spinner. The title gets the current department name appended, so a title
     * "Print" and department "Store 1" become "Print(Store 1)".
     */
    public void initView() {
        TextView activity_title = (TextView) this.findViewById(R.id.activity_title);
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Kept in a field because onClick and myHandler both read and change its label.
        btn_connect = (Button) this.findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);


        Button btn_print = (Button) this.findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        Button btn_search = (Button) this.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        field_qty = (AmountView) this.findViewById(R.id.field_qty);
        field_brand = (TextView) this.findViewById(R.id.field_brand);
        field_barcode = (TextView) this.findViewById(R.id.field_barcode);
        field_suppliersn = (TextView) this.findViewById(R.id.field_suppliersn);
        field_supplierqrcode = (TextView) this.findViewById(R.id.field_supplierqrcode);
        field_barcodeunit = (TextView) this.findViewById(R.id.field_barcodeunit);
        field_productname = (TextView) this.findViewById(R.id.field_productname);
        field_suppliercode = (TextView) this.findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView) this.findViewById(R.id.field_suppliername);

        field_scanbarcode = (EditText) this.findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter starts a lookup, so one key press is handled once
                // rather than on both down and up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Empty input returns false, so Enter keeps its default handling and no
                    // request is sent.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        // Normalization removes newlines and hyphens and keeps only the text
                        // before the first comma, so "AB-12\n,X,Y" becomes "AB12". With limit -1,
                        // split always returns at least one element, so index 0 exists even for
                        // empty text.
                        Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                        Barcode = Barcode.replaceAll("-", "");
                        Barcode = Barcode.split(",", -1)[0];
                        // The beep plays as soon as the entry is accepted, before the server
                        // answers.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0,
                                1);
                        // Clearing the field before the request lets the next scan start fresh,
                        // while Barcode keeps the value that was sent.
                        field_scanbarcode.setText("");
                        search(Barcode);
                        // Returning true consumes the Enter, so the EditText does not also process
                        // it.
                        return true;
                    }
                }
                return false;
            }
        });

        // 初始化下拉列表
        initViewSpinner();
    }

    /**
     * The selection, touch and focus listeners do nothing here; the current selection is read only
     * when search builds its request.
     */
    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // 将可选内容与ArrayAdapter连接
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_bussiness);
        // 设置下拉列表的风格
        adapter_bussiness
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter添加到spinner中
        spinner_bussiness.setAdapter(adapter_bussiness);
        // 添加事件Spinner事件监听
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * Fetches the businesses for the current department and user. On success the list is rebuilt
     * and message 18 refreshes the spinner. A failure response posts 995 when errCode is "99999"
     * and 994 otherwise; an exception while handling the body posts 993, a transport error 992 and
     * a cancellation 991. A null or empty body is ignored and posts nothing.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        // The token and app_version headers identify the session and app build; search sends the
        // same pair.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        // A connect timeout of 60000 ms is 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);

                            // Clearing first stops repeated loads from stacking duplicates; the
                            // placeholder is re-added first, so it stays at index 0 even when the
                            // array is empty.
                            list_bussiness.clear();
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                            JSONArray arr = JSON.parseArray(data);

                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);

                                    // The item's numeric value is ID times 10 plus IsUniqueCode,
                                    // so ID 7 with IsUniqueCode 1 gives 71. getInteger returns
                                    // null for a missing key, which throws on unboxing and lands
                                    // in the 993 branch.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }

                            // The adapter refresh and auto-selection are done in handleMessage
                            // rather than in this callback.
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("99999".equals(errCode)) {
                                // 跳转登录
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadHouse:" prefix tells this failure apart from the one in search, which
                // uses "search:".
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }



    @Override
    public void onInit(int status) {

    }

    /**
     * Looks up one barcode, filtered by the selected business when there is one. The data of a
     * successful response is parsed into productBarcode and message 10 shows it; the error paths
     * post the same codes as loadBusiness. A lookup does not print; printing waits for the print
     * button.
     */
    public void search(String barcode){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/sku/CheckBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", barcode);
        // BusinessID is added only when a selection exists whose text is neither empty nor the
        // placeholder label; otherwise the parameter is left out.
        if (null != spinner_bussiness.getSelectedItem() && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }


        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // This replaces the previous product. If parsing yields null, showData
                            // returns early and printLabel refuses to print, while the views keep
                            // showing the previous product.
                            productBarcode = JSON.parseObject(data, MallProductBarcode.class);

                            // 显示数据
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("99999".equals(errCode)) {
                                // 跳转登录
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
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
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Copies the current product's fields into the text views; product type and attrs are not
     * shown here but are printed on the label.
     */
    public void showData(){
        if (this.productBarcode==null){
            return;
        }

        this.field_brand.setText(this.productBarcode.getBrand());
        this.field_barcode.setText(this.productBarcode.getBarcode());
        this.field_productname.setText(this.productBarcode.getProductName());
        this.field_suppliersn.setText(this.productBarcode.getSupplierSN());
        this.field_supplierqrcode.setText(this.productBarcode.getSupplierQRcode());
        this.field_barcodeunit.setText(this.productBarcode.getBarcodeUnit());
        this.field_suppliercode.setText(this.productBarcode.getSupplierCode());
        this.field_suppliername.setText(this.productBarcode.getSupplierName());
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        // Connect asks the service to reconnect, search submits the typed barcode, and print
        // checks the connection state before printing.
        switch (v.getId()) {
            case R.id.btn_connect:

                // printService is null until onServiceConnected runs, so this skips the reconnect
                // when the service has not connected yet.
                if (printService != null) {
                    printService.reconnect();
                }

                break;
            case R.id.btn_search:
                // Unlike the Enter-key path, this keeps any text after a comma and removes only
                // newlines and hyphens, so "AB-12,X" is sent as "AB12,X".
                if (!field_scanbarcode.getText().toString().equals("")){
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    Barcode = Barcode.replaceAll("-", "");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0,
                            1);
                    field_scanbarcode.setText("");
                    //查询数据
                    search(Barcode);
                }

                break;
            case R.id.btn_print:

                // The connection state is read from the button label: only the label set for
                // status 1152 counts as connected. Otherwise a reconnect is requested and a toast
                // says the printer is not connected, so a second press is needed once the label
                // changes.
                if (!btn_connect.getText().toString().startsWith("断开")) {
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
     * Builds one TSC label command for the current product and sends it to the service. The
     * barcode text and a QR code go on the left; brand, product type, unit and attributes go on
     * the right; the supplier QR code text and the product name run along the bottom. Each x, y
     * pair is measured from the reference point set at 0,0.
     */
    void printLabel(){
        // Printing needs a product with a name, because the name is measured and possibly split
        // below.
        if (productBarcode == null || productBarcode.getProductName() == null) {
            return;
        }
        LabelCommand tsc = new LabelCommand();

        tsc.addTear(EscCommand.ENABLE.ON);

        tsc.addSize(37, 37); // 设置标签尺寸，按照实际尺寸设置

        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0

        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向

        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        tsc.addReference(0, 0);

        tsc.addTear(EscCommand.ENABLE.ON);

        tsc.addCls();// 清除打印缓冲区

        // 绘制简体中文
        tsc.addText(30, 35, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, productBarcode.getBarcode());



        //打印二维码
        String qrcode = productBarcode.getBarcode()+ "," + productBarcode.getSupplierQRcode() +"," + productBarcode.getSupplierSN() +","+productBarcode.getBrand();
        // The QR content joins barcode, supplier QR code, supplier SN and brand with commas, so
        // "123", "Q9", "S5" and "B1" give "123,Q9,S5,B1", and a null field becomes the text
        // "null". The QRCODE command is written raw at x 20, y 65 with cell width 5 and mode A,
        // and it is encoded as UTF-8 so Chinese content is kept.
        tsc.addStrToCommand("QRCODE " + 20 + ","+65+","+ LabelCommand.EEC.LEVEL_L + "," + 5 + ",A,"
                + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");

        // The brand uses double vertical scale (MUL_2) to stand out; the right-hand lines below
        // step down at y 100, 140 and 180.
        tsc.addText(180, 40, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_2, productBarcode.getBrand());

        tsc.addText(180, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, productBarcode.getProductType() );

        tsc.addText(180, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "单位:" + productBarcode.getBarcodeUnit() );

        // Attrs is parsed as a JSON object and each pair is appended as ",key:value", so
        // {"color":"red","size":"L"} builds ",color:red,size:L" in the object's key iteration
        // order. An empty object adds nothing, so no attribute line is drawn.
        if (productBarcode.getAttrs()!=null&& !productBarcode.getAttrs().equals("")){
            com.alibaba.fastjson.JSONObject attrs = JSONObject.parseObject(productBarcode.getAttrs());
            String strAttrs = "";
            for (String key:attrs.keySet()) {
                strAttrs += "," + key+":"+ attrs.get(key).toString();
            }

            if (!strAttrs.equals("")){
                // substring(1) drops the comma written before the first pair, leaving
                // "color:red,size:L".
                strAttrs = strAttrs.substring(1);
                tsc.addText(180, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1, strAttrs );

            }

        }


        // The supplier QR code is printed as plain text at the bottom left, above the product
        // name.
        tsc.addText(20, 205, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, productBarcode.getSupplierQRcode());

        // 商品名较长时分两行打印

        if (countChinese(productBarcode.getProductName()) < 12 && productBarcode.getProductName().length()<18) {

            // A single line at y 250 is used only when the name has fewer than 12 Chinese
            // characters and fewer than 18 characters in total; a name of 12 Chinese characters
            // already takes the two-line branch.
            tsc.addText(20, 250, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, productBarcode.getProductName());
        } else{
            // 将后半部的文字截断然后显示

            String name1 = productBarcode.getProductName().substring(0,productBarcode.getProductName().length()/2);
            // The two-line branch cuts the name at length/2, so a 21-character name prints its
            // first 10 characters at y 235 and the other 11 at x 25, y 265. The cut counts chars,
            // not printed width.
            tsc.addText(20, 235, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, name1);
            name1 = productBarcode.getProductName().substring(productBarcode.getProductName().length()/2);
            tsc.addText(25, 265, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, name1);
        }



        // Prints one set, with the quantity from field_qty as the copy count.
        tsc.addPrint(1,field_qty.getAmount());

        tsc.addSound(2, 100);

        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        // The commands above are only queued in tsc; nothing reaches the printer until printTSC
        // sends them through the service instance set in onServiceConnected.
        printService.printTSC(tsc);
    }

    // 统计字符串中包含的中文字符个数
    public int countChinese(String str) {
        // Counts characters in the CJK range U+4E00 to U+9FA5, so "AB中文1" gives 2; Latin letters,
        // digits and full-width punctuation are not counted. A null str throws from matcher, which
        // printLabel avoids by checking the name first.
        int count = 0;
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(str);
        while (m.find()) {
            count++;
        }
        return count;
    }


    /**
     * All UI reactions go through this handler: the network and print-service callbacks post
     * numeric codes here. It is created with the no-argument constructor while the activity is
     * constructed, so it runs on the main thread's looper and the view updates inside happen on
     * the UI thread.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // -300 plays the repeat-scan clip.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1,
                            0, 1);
                    break;
                case 1:

                    // This success dialog closes the whole screen with finish() when confirmed.
                    new AlertDialog.Builder(ActivityMallPrintBarcode.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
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
                case 6:
                    printLabel();

                    break;
                case 10:
                    // Posted by search once productBarcode has been set.
                    showData();

                    break;
                case 11:
                    // Plays the success clip, then posts 6, so the print runs as a separate, later
                    // message.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0,
                            1);
                    myHandler.sendEmptyMessage(6);
                    break;
                case 18:
                    // When the list holds the placeholder plus exactly one business, that business
                    // is selected automatically; with more, the user has to choose.
                    adapter_bussiness.notifyDataSetChanged();

                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }

                    break;
                case 100:
                    // arg1 carries the printer status. 144 and 576 both restore the connect label,
                    // and any code not listed leaves the label unchanged.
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
                case 999:
                    // This generic dialog uses errMsg as both title and message.
                    new AlertDialog.Builder(ActivityMallPrintBarcode.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 990:
                    // Each of the 990–994 dialogs differs only in its title; all show errMsg as
                    // the body.
                    new AlertDialog.Builder(ActivityMallPrintBarcode.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    // 991 follows a cancelled request, 992 a transport error, 993 an exception
                    // while handling a response, and 994 a server-reported failure.
                    new AlertDialog.Builder(ActivityMallPrintBarcode.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityMallPrintBarcode.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityMallPrintBarcode.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityMallPrintBarcode.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 995:
                    // Posted when errCode is "99999"; confirming the dialog sends the user to the
                    // login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityMallPrintBarcode.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            // 转到 登录界面
                                            PopupUtil.jumpLoginActivity(ActivityMallPrintBarcode.this);
                                        }
                                    }).create().show();
                    break;
            }

        }
    };
}
