/*
 * Runs a stock-out screen. The user picks a business and a waybill, and the app then fetches that
 * waybill's order header and product rows. A scanned barcode is looked up on the server to fill
 * the goods fields, and a save posts the outbound piece count for that barcode. Each server call
 * sends the stored token and app version headers; most callbacks store their result or errMsg in
 * fields and post a what-code to myHandler, which draws the matching refresh, dialog or toast. A
 * scan equal to a loaded waybill number switches the waybill instead of being looked up. After a
 * successful save, one label per returned barcode can go to a bound PrintService, and a running
 * piece total is kept in SPUtil under stockout_currentpcs.
 */
package com.evlevia.staff.cargo;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.cargo.adapter.CargoStockOutAdapter;
import com.evlevia.staff.cargo.model.CargoAPIMessage;
import com.evlevia.staff.cargo.model.CargoBarcode;
import com.evlevia.staff.cargo.model.CargoInterfaceEntity;
import com.evlevia.staff.cargo.model.CargoScanOut;
import com.evlevia.staff.cargo.model.CargoScanOutResponse;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.SubawbQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for its own buttons. The mutable fields below carry state between
 * the network callbacks, myHandler and the label builders, so the order in which they are assigned
 * matters.
 */
public class ActivityCargoMStockOut extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WarehouseStockOut";
    /**
     * Order header views, written only by showData from cargoAPIMessage after an order detail
     * load. field_currentpcs shows the persisted running total.
     */
    TextView field_orderno, field_awbno, field_fest, field_zfdest, field_toname, field_guestid, field_toaddress, field_outpcs, field_currentpcs;
    TextView field_packagenum, field_unit;

    /**
     * Goods views written by showDataBarcode from cargoBarcode. The text of field_barcode is what
     * save sends as the barcode, so a save submits whatever the last successful CheckBarcode
     * displayed.
     */
    TextView field_barcode, field_goodscode, field_brand, field_model, field_specs,
            field_batch;
    /**
     * Piece count typed by the user; save parses it with Integer.parseInt.
     */
    EditText field_pcs;
    EditText field_search;
    Button btn_save, btn_search, btn_connect ;
    private Spinner spinner_bussiness, spinner_awbno;
    /**
     * Replaced by loadPartNameRules with the rules it receives for RuleType 0.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<String> adapter_awbno;
    
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    /**
     * Keys and values are the same waybill number. loadAwbno rebuilds this map together with
     * list_awbno, so any key found here also has a position in list_awbno.
     */
    HashMap<String, String> mapAwbno  = new HashMap<String, String>();
    /**
     * After a successful loadAwbno, index 0 holds an empty string, so the spinner can start on an
     * entry that the selection listener ignores.
     */
    private List<String> list_awbno = new ArrayList<>();

    /**
     * Rows behind orderAdapter, which is constructed with this list. The code clears and refills
     * this same list rather than replacing it, then notifies the adapter.
     */
    private List<CargoInterfaceEntity> listOrder = new ArrayList<CargoInterfaceEntity>();
    private PullToRefreshListView mPullRefreshListView;
    private CargoStockOutAdapter orderAdapter;

    /**
     * Scanned text with newlines removed, kept before any barcode-rule mapping.
     */
    String SBarcode = "";
    boolean OutType = false;


    /**
     * Set to true at the start of save and cleared by its callbacks. While it is true, the scan
     * key listener clears the field and drops the scan.
     */
    boolean uploading = false;
    String Piece = "0";   //庫存批數
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; play is called with these ids.
     */
    int voiceIdChenggong;
    int voiceIdChongfusaomiao;
    int voiceIdmeiyoujilu;
    int voiceIdsaomiaoshibai;
    int voiceIdyisaomiao;
    int voiceIdBeep;
    int voiceIdDing;
    int voiceIdDing2;
    int scancontainercode;
    int voicebaofeijian;
    int voiceIdShibai;
    SoundPool soundPool;

    /**
     * Label data. save fills these fields from cargoAPIMessage and the save response, and
     * genMainLabel1 reads them; barcode and vpc change for each label inside save's loop.
     */
    private CheckBox chk_print;
    String awbno = "";
    String barcode = "";
    String fdep = "";
    String fdest = "";
    String zfdest = "";
    String toname = "";
    String totel = "";
    String pass = "";
    String costtype = "";
    String guestid = "";
    String todang = "";
    String toaddress = "";
    String pcs = "";
    String vpc = "";
    String CLine = "";
    String currentSource = "";
    /**
     * Order detail from the last successful loadOrdernoDetail. save builds both its request body
     * and the label fields from this object, so it must belong to the waybill currently selected.
     */
    CargoAPIMessage cargoAPIMessage = new CargoAPIMessage();
    /**
     * Result of the last successful CheckBarcode; showDataBarcode copies it into the goods views.
     */
    CargoBarcode cargoBarcode = new CargoBarcode();

    /**
     * Written just before each error what-code is posted and read only when myHandler handles that
     * message. A later failure that lands before the message is handled replaces the text shown.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    /**
     * Shared between listener_date_range and Datelistener. textView_for_picker records which date
     * label was tapped, so the picked date goes back to that label.
     */
    private int year;
    private int month;
    private int day;
    TextView txt_sdate, txt_edate, textView_for_picker;

    /**
     * Consulted by checkAndGetBarcode. While this list is empty, every scan passes through
     * unchanged.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();
	
	 /**
	  * Null until conn.onServiceConnected runs.
	  */
	 private PrintService printService = null;

    /**
     * jsonUtil and the views must exist before loadBusiness. Its callback parses with jsonUtil,
     * and its message 18 notifies adapter_bussiness and selects in spinner_bussiness, both of
     * which initView creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cargo_activity_m_stockout);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        loadBusiness();
    }

    /**
     * Allows up to 15 streams at once on the music stream type. SoundPool.load is asynchronous and
     * the completion listener does nothing, so nothing waits for the samples before play is
     * called.
     */
    public void initSoundPool() {          //初始化声音池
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
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Binds every view and restores the persisted total. The Enter-key scan handler is attached
     * before the list and the spinners are set up, and all of this runs before loadBusiness is
     * started in onCreate.
     */
    public void initView() {
        field_outpcs = (TextView) findViewById(R.id.field_outpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        // Shows the stored running total at once; 0 when nothing has been stored yet.
        int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockout_currentpcs", 0); //庫存件數讀取
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
	    btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
	    btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
	    chk_print = (CheckBox) findViewById(R.id.chk_print);
	    chk_print = (CheckBox) findViewById(R.id.chk_print);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to yesterday and the end date to tomorrow, both in the yy年MM月dd日
        // pattern that listener_date_range parses back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);


        field_pcs = (EditText) findViewById(R.id.field_pcs);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_brand = (TextView) findViewById(R.id.field_brand);
        field_model = (TextView) findViewById(R.id.field_model);
        field_packagenum = (TextView) findViewById(R.id.field_packagenum);
        field_specs = (TextView) findViewById(R.id.field_specs);
        field_unit = (TextView) findViewById(R.id.field_unit);
        field_batch = (TextView) findViewById(R.id.field_batch);

        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_fest = (TextView) findViewById(R.id.field_fest);
        field_zfdest = (TextView) findViewById(R.id.field_zfdest);

        field_toname = (TextView) findViewById(R.id.field_toname);
        field_guestid = (TextView) findViewById(R.id.field_guestid);
        field_toaddress = (TextView) findViewById(R.id.field_toaddress);

        field_search = (EditText) findViewById(R.id.field_search);
        // Acts only on Enter key-down. Key-up and all other keys return false and pass through to
        // normal editing.
        field_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field on Enter returns false, so the key is not consumed.
                    if ("".equals(field_search.getText().toString())) {
                        return false;
                    } else {
                        SBarcode = field_search.getText().toString().replaceAll("\n", "");
                        String tmpboxno = field_search.getText().toString().replaceAll("\n", "");
                        // A scan that exactly matches a loaded waybill number selects that waybill
                        // and reloads its detail instead of looking the scan up as a product
                        // barcode.
                        if (!uploading && mapAwbno.containsKey(tmpboxno)){
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            // getArrayPostion always finds the number here, because mapAwbno and
                            // list_awbno are filled in the same loop.
                            spinner_awbno.setSelection(getArrayPostion(list_awbno, tmpboxno));
                            loadOrdernoDetail();
                            field_search.setText("");
                            return true;

                        }
                        // validate shows its own 999 dialog when a spinner has no real selection.
                        // In that case, and while uploading, the scan is dropped and the field is
                        // still cleared below.
                        if (!uploading && validate()) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            // The raw scan is mapped through barcodeRules first, so CheckBarcode
                            // receives the extracted segment, not the full scan.
                            tmpboxno = checkAndGetBarcode(tmpboxno);
                            // Reads the printer state from btn_connect's caption. With printing
                            // ticked and the caption that handler cases 144 and 576 set, the scan
                            // is refused before any lookup. Only that exact caption blocks, so the
                            // 288 caption does not.
                            if (chk_print.isChecked() && btn_connect.getText().toString().equals("连接")) {
                                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                errMsg = "打印机未连接！如无需打印，请去掉勾选打印";
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }
                            CheckBarcode(tmpboxno);
                        }
                        // Clears the field so the next scan starts empty. Returning true consumes
                        // the Enter key.
                        field_search.setText("");
                        return true;
                    }
                }
                return false;
            }
        });
        initListview();
        initViewSpinner();
    }

    /**
     * Returns false at the first character that Character.isDigit rejects; that method also
     * accepts non-ASCII Unicode digits. An empty string returns true because the loop never runs.
     * Each character is printed to standard output as it is checked.
     */
    public static boolean isNumeric(String str) {
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    /**
     * 获取字符串在数组中的位置
     *
     * @param sourceArray 字符串数组
     * @param tStr        字符串
     * @return 位置
     */
    public int getArrayPostion(List<String> sourceArray, String tStr) {
        for (int i = 0; i < sourceArray.size(); i++)
            if (sourceArray.get(i).equals(tStr)) {
                return i;
            }
        return -1;
    }

    /**
     * Seeds the picker from the tapped label's own text. That text is parsed with the yy年MM月dd日
     * pattern, once for each of year, month and day.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;

            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityCargoMStockOut.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * DatePicker reports a 0-based monthOfYear, which is why updateDate adds one. Picking the
     * fifth day of the third month delivers 2 and writes 3月5日 after the year.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {

            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;

            updateDate();

        }

        private void updateDate() {
            textView_for_picker.setText(year + "年" + (month + 1) + "月"
                    + day + "日");

        }
    };

	 /**
	  * Links the PrintService binding to btn_connect. Every printer state change is turned into
	  * message 100 with the state in arg1, and handler case 100 maps that state to a caption.
	  */
	 private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only for the MyBinder type that PrintService returns.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    // The status callback is not posted to the UI directly; it goes through
                    // myHandler, which runs on the main looper because it is created with the
                    // activity. The caption is therefore always changed on the UI thread.
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = state;
                    myHandler.sendMessage(message);
                }
            });

            // After reconnecting device 0, its status is queried at once. true posts 1152 and
            // false posts 144, the same codes the callback path uses.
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
            // When the service goes away, the handler is given 144. That restores the caption
            // which blocks scans while printing is ticked.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    /**
     * Central dispatcher for the what-codes posted by callbacks. 2 refreshes the rows and the
     * header, 3 the goods fields, 9 only the rows, 10 the running total, 18 the business spinner
     * and 100 the printer caption. Each 99x code shows errMsg as it stands when the message is
     * handled; 995 sends the user to login.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityCargoMStockOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    // 返回主菜单
                                    finish();

                                }
                            }).create().show();
                    break;
                case 2:  //刷新列表
                    orderAdapter.notifyDataSetChanged();
                    showData();
                    break;
                case 3:
                    showDataBarcode();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10: {
                    // Same update that save performs. An empty Piece adds one; otherwise its
                    // integer value is added. Example: stored 5 and Piece "3" give 8, which is
                    // saved and then shown.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockout_currentpcs", 0); //庫存件數讀取
                    if (Piece.equals("")) {
                        tmpCurrentPcs = tmpCurrentPcs + 1;
                    } else {
                        int num = Integer.valueOf(Piece);
                        tmpCurrentPcs = tmpCurrentPcs + num;
                    }
                    SPUtil.saveConfig(getApplicationContext(), "stockout_currentpcs", tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    break;
                }
                case 990:
                    new AlertDialog.Builder(ActivityCargoMStockOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityCargoMStockOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 继续显示992错误框
                case 992:
                    new AlertDialog.Builder(ActivityCargoMStockOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityCargoMStockOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityCargoMStockOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 18: //刷新主簿整合
                    adapter_bussiness.notifyDataSetChanged();
                    // The saved index is applied only when it is valid. A saved 3 with four
                    // entries selects index 3; with three entries it is ignored. A changed
                    // selection fires onItemSelected, which loads the waybills.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);  //使用上次操作类型
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;    
                case 995:
                    new AlertDialog.Builder(ActivityCargoMStockOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Closes the dialog and leaves this screen for login through
                                    // PopupUtil.
                                    PopupUtil.jumpLoginActivity(ActivityCargoMStockOut.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityCargoMStockOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 9:  //刷新列表
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 100: { //打印机状态
                    int what = msg.arg1;
                    // 1152 is the only state that sets 断开. 144 and 576 set 连接, 288 sets 连接中, and
                    // any other state leaves the caption as it is.
                    switch (what) {
                        case 1152: {
                            btn_connect.setText("断开");
                            break;
                        }
                        case 144:{
                            btn_connect.setText("连接");
                            break;
                        }
                        case 576: {
                            btn_connect.setText("连接");
                            break;
                        }
                        case 288:{
                            btn_connect.setText("连接中");
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * BIND_AUTO_CREATE starts the service if needed; the result arrives in conn.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // unbindService throws IllegalArgumentException when conn is not bound, for example when
        // onResume skipped binding because no printer address was stored. The empty catch swallows
        // that. Binding in onResume and unbinding in onStop gives one binding per visible period.
        try {
            unbindService(conn);
        } catch (Exception e) {
        }
        super.onStop();
    }
	
    @Override
    public void onResume() {
        super.onResume();
        // An empty address stored for slot 0 skips the binding, so printService stays as it was
        // and the caption is not updated.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            autoBindPrintService();
        }
    }
	

    /**
     * The pull-to-refresh list is used as a plain list. A row click opens
     * ActivityCargoStockOutDetail with that row's productid text and its partname text, the latter
     * passed as containercode. Request code 1 comes back to onActivityResult, which only calls
     * super.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new CargoStockOutAdapter(this, R.layout.cargo_item_stockout, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                TextView p = (TextView) view.findViewById(R.id.field_productid);
                TextView c = (TextView) view.findViewById(R.id.field_partname);
                Intent intent = new Intent();
                intent.setClass(ActivityCargoMStockOut.this, ActivityCargoStockOutDetail.class);
                intent.putExtra("productid", p.getText().toString());
                intent.putExtra("containercode", c.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Sets up both spinners. The touch and focus listeners return false or do nothing, so the
     * default spinner handling still runs.
     */
    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A null, empty or placeholder business clears the rows and posts 9. A real
                // business triggers a fresh waybill load.
                if (spinner_bussiness.getSelectedItem() == null ||  spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")){
                    listOrder.clear();
                    myHandler.sendEmptyMessage(9);
                }else{
                    loadAwbno();
                }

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

        spinner_awbno = (Spinner) findViewById(R.id.spinner_awbno);
        adapter_awbno = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_awbno);
        adapter_awbno.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_awbno.setAdapter(adapter_awbno);
        spinner_awbno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The empty placeholder at index 0 is ignored. A real waybill clears the rows and
                // notifies the adapter at once, so old rows disappear before loadOrdernoDetail
                // replies.
                if ( !spinner_awbno.getSelectedItem().toString().equals("") && !spinner_awbno.getSelectedItem().toString().equals("请选择")){
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    loadOrdernoDetail();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_awbno.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_awbno.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * GET with the scan as the barcode parameter and a 60 second connect timeout. On success,
     * cargoBarcode is replaced and message 3 fills the goods views. A null or empty body returns
     * silently. Error codes -502 and 99999 post 995; other server errors post 994; parse
     * exceptions post 993; transport errors post 992; cancellation posts 991, and the handler's
     * fall-through then shows the 992 dialog as well.
     */
    public void CheckBarcode(String tmpbarcode) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cargo/barcode/CheckBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("barcode", tmpbarcode);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        cargoBarcode = JSON.parseObject(data, CargoBarcode.class);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) ||"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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
     *  加载主檔整合
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/GetListByDeptWithChild");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", "");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The spinner id packs both values as ID*10+IsUniqueCode, so ID 12
                                // with IsUniqueCode 1 gives 122.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) ||"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
                
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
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
     *  加载运单号
     */
    public void loadAwbno() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", String.valueOf(1));
        pdest.addQueryStringParameter("pagesize", String.valueOf(1000));
        SubawbQuery query = new SubawbQuery();
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_awbno.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_awbno.add("");
                        mapAwbno.clear();
                        if (arr != null && arr.size() > 0) {
                            for(int i=0;i<arr.size();i++){
                                list_awbno.add(arr.getJSONObject(i).getString("Awbno"));
                                mapAwbno.put(arr.getJSONObject(i).getString("Awbno"), arr.getJSONObject(i).getString("Awbno"));
                            }
                        }
                        adapter_awbno.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)||"99999".equals(errCode)) {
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
     * Requests the order header and product rows for the waybill the spinner currently shows. On
     * success, listOrder is refilled from cargoList and message 2 refreshes the list and the
     * header views. A null cargoList makes addAll throw; the catch posts 993 with the rows left
     * empty.
     */
    public void loadOrdernoDetail() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cargo/order/getOrderProductinfo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Awbno", spinner_awbno.getSelectedItem().toString());
        pdest.addQueryStringParameter("Awbno", "");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        cargoAPIMessage = JSON.parseObject(data, CargoAPIMessage.class);
                        listOrder.addAll(cargoAPIMessage.cargoList);
                        myHandler.sendEmptyMessage(2);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) ||"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);

                        }
                    }

                } catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);

                }
                
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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
     * Copies the last CheckBarcode result into the goods views; save later reads field_barcode
     * from here.
     */
    public void showDataBarcode() {
        field_barcode.setText(cargoBarcode.getBarcode());
        field_goodscode.setText(cargoBarcode.getGoodsCode());
        field_brand.setText(cargoBarcode.getBrand());
        field_model.setText(cargoBarcode.getModel());
        field_packagenum.setText(String.valueOf(cargoBarcode.getPackageNum()));
        field_specs.setText(cargoBarcode.getSpecs());
        field_unit.setText(cargoBarcode.getPackage());
        field_batch.setText(cargoBarcode.getBatch());
    }

    /**
     * Fills the header views from cargoAPIMessage; the message 2 handler calls this after
     * notifying the list.
     */
    public void showData() {
        field_orderno.setText(cargoAPIMessage.getOrderNo());
        field_awbno.setText(cargoAPIMessage.getHLYAwbNo());
        field_fest.setText(cargoAPIMessage.getDest());
        field_zfdest.setText(cargoAPIMessage.getArrive());

        field_toname.setText(cargoAPIMessage.getToname());
        field_guestid.setText(cargoAPIMessage.getToGuestID());
        field_toaddress.setText(cargoAPIMessage.getToaddress());
    }

    /**
     * Both spinners must hold a real selection; null, empty or the placeholder fails. The business
     * spinner is checked first, so at most one 999 dialog appears per call.
     */
    public boolean validate() {
        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择业务！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_awbno.getSelectedItem() == null || spinner_awbno.getSelectedItem().toString().equals("") || spinner_awbno.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts one outbound record built from the current order header, the typed count and the
     * displayed barcode, with OutType fixed at 0. On success it stores the label data, prints one
     * label per returned barcode when printing is ticked, reloads the order detail and adds to the
     * running total.
     */
    public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cargo/order/SaveProductOutbound");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        CargoScanOut cargoScanOut = new CargoScanOut();
        cargoScanOut.setOrderNo(cargoAPIMessage.getOrderNo());
        cargoScanOut.setAwbno(cargoAPIMessage.getHLYAwbNo());
        cargoScanOut.setOutType(0);
        cargoScanOut.setPiece(Integer.parseInt(field_pcs.getText().toString()));
        cargoScanOut.setBarcode(field_barcode.getText().toString());

        pdest.setBodyContent(JSONArray.toJSONString(cargoScanOut));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        CargoScanOutResponse cargoScanOutResponse = JSON.parseObject(data, CargoScanOutResponse.class);
                        if (cargoScanOutResponse != null) {
                            // Takes a snapshot of the header into the label fields before the
                            // loop; every label in this save shares these values.
                            awbno = cargoAPIMessage.getHLYAwbNo();
                            fdep = cargoAPIMessage.getDep();
                            fdest = cargoAPIMessage.getDest();
                            zfdest = cargoAPIMessage.getArrive();
                            toname = cargoAPIMessage.getToname();
                            totel = cargoAPIMessage.getTotel();
                            pass = cargoAPIMessage.getTransport();
                            costtype = cargoAPIMessage.getTypes();
                            guestid = cargoAPIMessage.getToGuestID();
                            todang = cargoAPIMessage.getToGuestName();
                            toaddress = cargoAPIMessage.getToaddress();

                            // Total piece count of the waybill as returned by the server; each
                            // label prints it before the dash in its serial.
                            pcs = String.valueOf(cargoScanOutResponse.getAwbnoPcs());
                            CLine = cargoAPIMessage.getDeliveryRoute() == null ? "" : cargoAPIMessage.getDeliveryRoute();

                            // One label for each comma-separated barcode, so a single barcode with
                            // no comma yields one iteration.
                            String[] barcodes = cargoScanOutResponse.getAwbnoBarcode().split(",");
                            for (int i = 0; i < barcodes.length; i++)
                            {
                                barcode = barcodes[i];
                                // Serial numbers run up to just below the returned maximum. With a
                                // maximum of 10 and three barcodes, i = 0, 1, 2 gives 7, 8 and 9.
                                vpc = String.valueOf(cargoScanOutResponse.getAwbnoMaxSeqno() - barcodes.length + i);
								//是否选中打印
                                if (chk_print.isChecked()) {
                                    sendLabelWithResponse();
                                }
                            }
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        }
                        // The order detail is reloaded and the total is updated whenever the
                        // server reports success, even if the parsed response is null and no label
                        // is printed.
                        loadOrdernoDetail();
                        int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockout_currentpcs", 0); //庫存件數讀取
                        if (Piece.equals("")) {           //暫時孤批
                            tmpCurrentPcs = tmpCurrentPcs + 1;
                        } else {
                            int num = Integer.valueOf(Piece);
                            tmpCurrentPcs = tmpCurrentPcs + num;
                        }
                        SPUtil.saveConfig(getApplicationContext(), "stockout_currentpcs", tmpCurrentPcs, 1, true);
                        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    } else {
                        // For errors other than -502 and 99999, a second failure sound follows
                        // this one before the 994 dialog.
                        soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);   //播放掃描失敗
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) ||"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);   //播放失败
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
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancellation, so uploading is
                // cleared even when onSuccess returns early on an empty body.
                uploading = false;
            }
        });
    }

    /**
     *  加载料件码规则
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("RuleType", "0"); //0-料件码

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPartNameRules:" + ex.getMessage();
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
     *  加载条码规则
     */
    public void loadBarcodeRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", String.valueOf(1));
        pdest.addQueryStringParameter("pagesize", String.valueOf(1000));

        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if (tmpList != null) {
                            barcodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                             }
                    }

                } catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBarcodeRules" + ex.getMessage();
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
     *  解析条码规则
     *
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        // Example: a rule with separator "|", 3 segments and BarcodeStart 1 turns the scan
        // "P|X9|Q" into "X9". Rules with any other RuleType are skipped, and a scan that matches
        // no rule is returned unchanged.
        for (BarcodeRule bar : barcodeRules) {
            if (bar.getRuleType() == 0) {
                // Separator is quoted, so it is matched literally.
                // Trailing empty segments are dropped, so "A,B," has 2 segments, not 3. The first
                // rule with RuleType 0 whose segment count matches wins.
                if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }

            }

        }
        return tmpBarcode;
    }

    /**
     * Builds a new command for each label, so no layout carries over between labels in save's
     * loop. It reads the shared label fields, so it must run after save assigns them.
     */
    public void sendLabelWithResponse() {
        LabelCommand tsc = new LabelCommand();
        genMainLabel1(tsc);
        printService.printTSC(tsc);
    }

    /**
     * Alternative layout. Its barcode carries a human-readable line, and the right column sits at
     * x 380. Its destination test compares untrimmed values and looks at fdest being blank, not
     * zfdest.
     */
    public void genMainLabel(LabelCommand tsc) {
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区

		// 绘制简体中文
        tsc.add1DBarcode(20,40,LabelCommand.BARCODETYPE.CODE128,80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0,3,6,barcode);
		tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, guestid);
        tsc.addBar(360, 90, 240, 3);   //水平畫横線
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, pass + "/" + costtype);
        tsc.addBar(20, 155, 540, 3);   //水平畫横線
        // Prints the destination alone in large text when fdest is blank or zfdest equals it
        // ignoring case; otherwise prints fdest(zfdest) in smaller text.
        if(fdest.trim().equals("") || zfdest.equalsIgnoreCase(fdest)) {

            tsc.addText(200, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, fdest + CLine);

            } else {
                tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, fdest + "(" + zfdest + ")" + CLine);

            }
            tsc.addBar(20, 260, 540, 3);   //水平畫横線
            tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号：" + awbno + "   序号：" + pcs + "-" + vpc);
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + toname + "(" + totel + ")" );
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + toaddress);
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }
    /**
     * Layout used by sendLabelWithResponse. The barcode is drawn without its readable line, with
     * an explicit barcode text below it at y 125. guestid and pass/costtype sit in a right column
     * split by a 240-wide rule, and the destination sits between the full-width rules at y 155 and
     * y 260.
     */
    public void genMainLabel1(LabelCommand tsc) {
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区

		// 绘制简体中文
        tsc.add1DBarcode(20,40,LabelCommand.BARCODETYPE.CODE128,80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0,3,6,barcode);
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                 LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运输条码：" + barcode);
        tsc.addText(350, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, guestid);
        tsc.addBar(340, 90, 240, 3);   //水平畫横線
        tsc.addText(350, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, pass + "/" + costtype);
        tsc.addBar(20, 155, 540, 3);   //水平畫横線

        // Both values are trimmed before the comparison. fdest " X " with zfdest "x" prints X plus
        // CLine at triple size; with zfdest "Y" it prints X(Y) plus CLine at double size, and a
        // blank zfdest prints fdest alone.
        if (zfdest.trim().equals("") || zfdest.trim().equalsIgnoreCase(fdest.trim())) {
            tsc.addText(200, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, fdest.trim() + CLine);

        } else {

            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, fdest.trim() + "(" + zfdest.trim()+ ")" + CLine);

        }

        tsc.addBar(20, 260, 540, 3);   //水平畫横線 
        // With pcs 12, vpc 7 and todang T, this gives 序号：12-7(T), which is appended to the waybill
        // text on the same line.
        String label_serialnumberAndCojc = "序号：" + pcs + "-" + vpc + "(" + todang + ")";
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号：" + awbno + "   " + label_serialnumberAndCojc);

        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + toname + "(" + totel + ")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + toaddress);
        // The print, sound and drawer commands are added after all the drawing, so they follow the
        // complete layout in the command stream.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }
   
			
    /**
     * Shows the title and message, then closes the screen when the button is tapped.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityCargoMStockOut.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        // 返回主菜单
                        finish();
                    }
                }).create().show();
    }

    /**
     * Short toast in the application context; handler case 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * btn_search reloads the waybills; btn_reset zeroes both the stored and the shown total;
     * btn_save runs validate and then save.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:  //查询按钮
                loadAwbno();
                break;
            case R.id.btn_reset: //重置按钮
                SPUtil.saveConfig(getApplicationContext(), "stockout_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:  //保存按钮
                if (validate()) {
                    save();
                }
                break;
            // Selecting the placeholder fires onItemSelected, which clears the rows and posts 9 as
            // well.
            case R.id.btn_reset2:  //重置业务按钮
                listOrder.clear();
                spinner_bussiness.setSelection(0);
                orderAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_connect:
                // Asks a bound service to reconnect. The result comes back through the status
                // callback as message 100 and updates the caption.
                if(printService != null)
                {
                    printService.reconnect();
                }
                break; 
            default:
                break;
        }
    }
}
