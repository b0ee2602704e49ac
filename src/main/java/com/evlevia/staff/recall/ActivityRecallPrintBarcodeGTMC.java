/*
 * Looks up a scanned barcode on the server, shows the result and prints it as a label through a
 * bound PrintService. onCreate loads the sounds, wires the views and fetches the business list for
 * the spinner; onResume binds the print service when a printer address is stored, and onPause
 * unbinds it. A scan (Enter in the input field, or the search button) strips newlines and dashes,
 * beeps and calls search. The HTTP callback of search stores the parsed RecallScan and posts to
 * myHandler, which fills the text fields. Printer status reaches the same handler as message 100
 * and sets the connect button's text, and the print button reads that text to decide whether
 * printing may go ahead.
 */
package com.evlevia.staff.recall;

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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.recall.model.RecallScan;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityRecallPrintBarcodeGTMC extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "PrintLabelDetail";
    /**
     * Wraps list_bussiness itself rather than a copy, so refilling that list and then calling
     * notifyDataSetChanged (handler case 18) is enough to update the spinner.
     */
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Filled by loadBusiness with a "请选择" placeholder at index 0, then one item per server record,
     * so server record i sits at position i + 1.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();

    //控件事件
    Button btn_connect;
    /**
     * Display-only fields that showData fills from recallScan after each successful lookup.
     */
    TextView field_barcode,field_code,field_shopname,field_goodscode,field_productname,field_producttype,field_suppliercode,field_suppliername;


    /**
     * Last error text. Each HTTP callback writes it just before posting an error code to
     * myHandler, whose dialog shows it; a later failure overwrites it.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    SoundPool soundPool;
    private Spinner spinner_bussiness;


    /**
     * Latest lookup result. It starts as an empty RecallScan, so the null checks in showData and
     * printLabel already pass before the first scan. search replaces it only on success, so after
     * a failed lookup the previous result stays and would be printed.
     */
    RecallScan recallScan = new RecallScan();





    /**
     * Pressing Enter here, or the search button, submits the text as a lookup and then clears the
     * field.
     */
    EditText field_scanbarcode;

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool. They stay 0 until that method runs.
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
     * Last submitted barcode after newlines and dashes are removed; for example "AB-12\n" becomes
     * "AB12".
     */
    String Barcode = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_printbarcode_gtmc);

        jsonUtil = new JsonUtil();
        // initView must run before loadBusiness, because the callback of loadBusiness posts
        // message 18, which uses the adapter and spinner that initView creates.
        initSoundPool();
        initView();

        loadBusiness();

    }


    /**
     * Set only in onServiceConnected and null until the service binds, which is why the connect
     * and print branches of onClick check it.
     */
    private PrintService printService = null;  //打印机对象

    /**
     * Forwards printer state to myHandler as what = 100 messages with the state in arg1, so the
     * connect button's text is changed only from the handler.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Posts state 144, which case 100 turns into the "连接" text. This stops printing
            // because the print button needs "断开". printService itself is left as it was.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to PrintService.MyBinder, so a binder of any other type would
            // throw ClassCastException here.
            PrintService.MyBinder myBinder = (PrintService.MyBinder) service;
            printService = myBinder.getService();
            // Every later state change the service reports is forwarded as message 100, so the
            // button follows connects and drops after the first bind.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = state;
                    myHandler.sendMessage(message);
                }
            });

            // Queries the current status once, right after binding. A true result posts 1152,
            // which sets the button to "断开" and enables printing; false posts 144, which sets
            // "连接".
            if(printService.queryStatus(0)){
                //连接成功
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
     * BIND_AUTO_CREATE starts the service if it is not already running. This runs from onResume on
     * each resume that finds a stored printer address.
     */
    private void autoBindPrintService() {
        Intent service = new Intent(this, PrintService.class);

        bindService(service, conn, BIND_AUTO_CREATE);



    }




    @Override
    protected void onPause() {
        super.onPause();

        // Each pause unbinds and the next resume binds again, so the connection lives only while
        // the screen is in the foreground. The empty catch absorbs the IllegalArgumentException
        // that unbindService throws when conn was never bound, for example when no address was
        // stored.
        try {
            unbindService(conn);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty stored address means no printer is set up, so the user gets a toast and nothing
        // is bound; printService then stays null.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            autoBindPrintService();
        }

    }


    public void initSoundPool() {
        // Allows up to 15 sounds to play at once on the music stream. Loading is asynchronous and
        // the completion listener does nothing, so a sample played before it has finished loading
        // may not be heard.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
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
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }



    public void initView() {
        //获取当前界面
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the layout's title text, for
        // example "title" becomes "title(dept)".
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //连接打印机
        btn_connect = (Button) findViewById(R.id.btn_connect);
        // The connect, print and search buttons all go to this activity's onClick, which switches
        // on the view ID.
        btn_connect.setOnClickListener(this);

        //打印
        Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        //搜索
        Button btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);


        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_code = (TextView) findViewById(R.id.field_code);
        field_shopname = (TextView) findViewById(R.id.field_shopname);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_producttype = (TextView) findViewById(R.id.field_producttype);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView) findViewById(R.id.field_suppliername);

        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles only Enter key-down. An empty field returns false so the key is not
                // consumed; a submitted scan returns true so the Enter goes no further.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    } else {
                        Barcode = field_scanbarcode.getText().toString();
                        // The same cleanup is repeated in the search-button branch of onClick, so
                        // both must be kept in step: "A-1\n" becomes "A1" either way.
                        Barcode = Barcode.replaceAll("\n", "");
                        Barcode = Barcode.replaceAll("-", "");
                        //开启扫描声音
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // The field is cleared before search, which is asynchronous, so the next
                        // scan starts in an empty field while the lookup is still running.
                        field_scanbarcode.setText("");
                        search(Barcode);
                    }
                    return true;
                }
                return false;
            }
        });

        // The spinner and its adapter must exist before the callback of loadBusiness posts message
        // 18.
        initViewSpinner();
    }


    private void initViewSpinner() {
        //选择业务页面栏目
        spinner_bussiness = (Spinner) this.findViewById(R.id.spinner_bussiness);
        // ArrayAdapter shows each SpinnerItem through its toString. search also compares the
        // selected item's toString with "请选择" to skip the placeholder.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        // Selection changes are not acted on here; search reads the current selection each time it
        // runs.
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
                // Returning false leaves the spinner's normal touch handling in place.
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
     * Sends a GET with token and app_version headers and the current department and user IDs as
     * query parameters. The connect timeout is 60000 ms.
     */
    public void loadBusiness() {
        final RequestParams pdest;

        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns without posting anything, so the spinner keeps
                    // its previous items and no placeholder is added.
                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clearing first prevents duplicates if this runs again. Message 18 is
                        // posted even when the array is empty, which leaves only the placeholder
                        // to choose.
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                        return;
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // "99999" leads to the re-login dialog (995). Any other error code shows
                        // the server's message in the 994 dialog.
                        if ("99999".equals(errCode)) {
                            //需要重新登陆
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A parse failure or a malformed record lands here and shows the exception
                    // message in the 993 dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are prefixed "loadHouse:" and shown by the 992 dialog.
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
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
     * Looks up a barcode with a GET to recall/CheckBarcode. BusinessID is added only when a real
     * business is selected, so with the placeholder chosen the request carries the Barcode
     * parameter alone.
     */
    public void search(String barcode) {
        final RequestParams pdest;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/CheckBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", barcode);
        if(spinner_bussiness.getSelectedItem()!=null&&!spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;

                    // On success the parsed RecallScan replaces the stored one and message 10
                    // redraws the fields. On failure recallScan is left as it was.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        recallScan = JSON.parseObject(data,RecallScan.class);
                        myHandler.sendEmptyMessage(10);
                        return;
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            //需要重新登陆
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
                // Same error routing as loadBusiness, but the "search:" prefix shows which request
                // failed.
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }



    /**
     * Copies the stored result into the display fields. The product type is shown with its ID in
     * parentheses, for example type "A" with ID 5 gives "A(5)". Java string concatenation turns a
     * null part into "null".
     */
    public void showData() {
        if (recallScan == null) {
            return;
        }

        field_barcode.setText(recallScan.getBarCode());
        field_code.setText(recallScan.getCode());
        field_shopname.setText(recallScan.getShopName());
        field_goodscode.setText(recallScan.getPartNum());
        field_productname.setText(recallScan.getPartName());
        field_producttype.setText(recallScan.getProductType()+"("+ recallScan.getProductTypeID() +")");
        field_suppliercode.setText(recallScan.getSupplierCode());
        field_suppliername.setText(recallScan.getSupplierName());

    }

    private void messageBox(String err) {
        // Uses the application context, so the toast does not depend on this activity still being
        // shown.
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                //查询打印机连接状态
                if(printService != null){
                    printService.reconnect();
                }
                return;
            case R.id.btn_print:
                // Printing is gated on the button text. Only "断开", set for state 1152, lets
                // printLabel run; otherwise a reconnect is requested, a toast is shown, and the
                // user must press print again once connected.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if(printService != null){
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                } else {
                    printLabel();
                }

                    return;
            case R.id.btn_search:
                // Same cleanup, beep and clearing as the Enter key handler, so a typed barcode is
                // treated exactly like a scanned one.
                if (!field_scanbarcode.getText().toString().equals("")) {
                    Barcode = field_scanbarcode.getText().toString();
                    Barcode = Barcode.replaceAll("\n", "");
                    Barcode = Barcode.replaceAll("-", "");
                    //开启扫描声音
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    field_scanbarcode.setText("");
                    search(Barcode);
                }
                return;

        }
    }


    /**
     * This uses printService without checks, and prints nothing while recallScan is null. Callers
     * reach it only from btn_print when the label shows "断开", or through handler case 6.
     */
    void printLabel() {
        // Without a result there is nothing to print, so no command is built or sent.
        if (recallScan == null)
            return;

        LabelCommand tsc;
        // 初始化LabelCommand对象
        tsc = new LabelCommand();

        //通用
        tsc.addTear(EscCommand.ENABLE.ON); // 启用撕纸模式
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);//设置查询打印机状态
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON); // 启用撕纸模式
        tsc.addCls();// 清除打印缓冲区

        //条码
        tsc.add1DBarcode(30, 40, LabelCommand.BARCODETYPE.CODE128, 120, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 4, recallScan.getBarCode());

        // The barcode starts at y 40 and is 120 high, so it ends at 160. The four text rows sit 40
        // apart at 180, 220, 260 and 300, and the part number row is printed at double size
        // (MUL_2).
        tsc.addText(30, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "DTR_NO: "+ recallScan.getBarCode());
        tsc.addText(30, 220, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,  recallScan.getPartNum());
        tsc.addText(30, 260, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, recallScan.getPartName());
        tsc.addText(30, 300, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号: "+recallScan.getAwbNo());

        // 打印标签
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);



        // 发送数据
        printService.printTSC(tsc);

    }

    /**
     * Counts characters in the range U+4E00 to U+9FA5 by repeatedly calling find; for example
     * "ab中文" gives 2 and an empty string gives 0.
     */
    public int countChinese(String str) {
        String check = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(check);
        Matcher m = p.matcher(str);
        int count = 0;
        while (m.find()) {
            count++;
        }
        return  count;
    }

    /**
     * Created without a Looper on the activity's main thread, so it handles every message on that
     * thread. The HTTP callbacks and the printer callback post codes here instead of changing
     * views themselves.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityRecallPrintBarcodeGTMC.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Closing the dialog also finishes the activity and returns to
                                    // the previous screen.
                                    finish();
                                }
                            }).create().show();
                    break;
                case 10:
                    showData();
                    break;
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // Plays the success sound, then posts 6 instead of calling printLabel
                    // directly, so the print runs as a separate message after this one.
                    myHandler.sendEmptyMessage(6);
                    break;
                case 6: //打印详情
                    printLabel();
                    break;
                case 3: // 更新数据
                    showData();
                    break;
                case 4: // 保存成功
                    messageBox("保存成功");
                    break;
                case 990:
                    // The number in each error dialog's title shows which path failed: 994 is a
                    // server error message, 993 a parse exception, 992 a network error and 991 a
                    // cancelled request. Each dialog shows errMsg.
                    new AlertDialog.Builder(ActivityRecallPrintBarcodeGTMC.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityRecallPrintBarcodeGTMC.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityRecallPrintBarcodeGTMC.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityRecallPrintBarcodeGTMC.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityRecallPrintBarcodeGTMC.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 999:
                    // Uses errMsg as both the title and the message.
                    new AlertDialog.Builder(ActivityRecallPrintBarcodeGTMC.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityRecallPrintBarcodeGTMC.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismisses the dialog first, then leaves for the login screen
                                    // through PopupUtil.
                                    PopupUtil.jumpLoginActivity(ActivityRecallPrintBarcodeGTMC.this);
                                }
                            }).create().show();
                    break;
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        case 576:
                            btn_connect.setText("连接");
                            break;

                        case 1152:
                            btn_connect.setText("断开");
                            break;

                        case 144:
                            btn_connect.setText("连接");
                            break;

                        case 288:
                            btn_connect.setText("连接中");
                            break;

                        default:
                            break;
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // The saved default index counts the placeholder and is applied only when it
                    // fits the list. For example, a saved 2 with three items (placeholder plus two
                    // records) selects the second record, a saved 3 is ignored, and the stored
                    // default of -1 keeps the placeholder.
                    int Default_bussinessindex = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussinessindex > -1 && list_bussiness.size() > Default_bussinessindex) {
                        spinner_bussiness.setSelection(Default_bussinessindex);
                    }
                    break;
            }
        };
    };
}
