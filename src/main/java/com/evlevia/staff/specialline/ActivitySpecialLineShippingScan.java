/*
 * Runs a handheld scanning screen for one shipment, whose ID comes from the launching Intent.
 * onCreate loads the shipment header. After that, each Enter on the barcode field does one of two
 * things: it posts a single box scan to the server, or, with the multi-piece checkbox ticked, it
 * registers a main box and collects sub-box numbers locally until the save button posts them
 * together. Network callbacks store results in shared fields (shipping, shippingScanReturn,
 * listOrder, errMsg) and post a numeric code to myHandler, which redraws the screen, plays a
 * SoundPool cue or shows a dialog. A running piece count is kept in shared preferences under
 * key_CurrentPcs, so it survives restarts until the reset button clears it.
 */
package com.evlevia.staff.specialline;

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
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.specialline.adapter.ShippingScanAdapter;
import com.evlevia.staff.specialline.model.Shipping;
import com.evlevia.staff.specialline.model.ShippingScanDetail;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivitySpecialLineShippingScan extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * In multi-piece mode, field_boxno_main holds the main box number and field_boxno holds the
     * collected sub-box numbers. field_scanresult holds the last cleaned scan, and single mode
     * sends it as the barcode.
     */
    TextView field_barcode, field_scanresult, field_boxno, field_boxno_main, field_route,
            field_fdest, field_driver, field_carnumber, field_transport, field_shippingid, field_fcity,
            field_state, field_currentpcs, field_boxno_count, field_pcs;
    /**
     * Declared piece count for multi-piece mode. It is the quantity added to or taken from the
     * running count in message 4, the number of rows the save button requires in listOrder, and
     * the label count for printing.
     */
    AmountView field_qty;
    /**
     * Shipment header parsed by loadData. It stays null until the first successful load, and
     * showData, message 4 and the state-change callbacks all dereference it.
     */
    Shipping shipping;
    RadioGroup group_scan_type;
    RadioButton rdo_add, rdo_delete;
    /**
     * Read once from the Intent extra "ShippingID" and sent with every request this screen makes.
     */
    String ShippingID = "";
    /**
     * Most recent scan reply parsed in SaveData. Message 4 reads it to update the totals and
     * inserts it at the top of listOrder.
     */
    ShippingScanDetail shippingScanReturn;
    /**
     * Switches between single-scan and multi-piece mode. SaveData checks it again when the reply
     * arrives, to choose between parsing one object and parsing an array.
     */
    CheckBox chk_yxdj;
    LinearLayout layout_yxdj_0, layout_yxdj_1;
    Button btn_liuhuo, btn_fache, btn_resume, btn_save;
    SoundPool soundPool;
    TextToSpeech textToSpeech;
    /**
     * Set by the TextToSpeech init listener in onResume. It is true only when the zh-CN language
     * is reported available.
     */
    boolean mIsSupport;
    private PrintService printService;
    private ShippingScanAdapter orderAdapter;
    /**
     * The same list instance backs orderAdapter, so it must be changed in place and followed by
     * notifyDataSetChanged. In single mode it holds the newest scan replies first. In multi-piece
     * mode it holds the main box row plus one row per collected sub-box.
     */
    private List<ShippingScanDetail> listOrder = new ArrayList<ShippingScanDetail>();
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool. They stay 0 until that method runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdShibai = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    /**
     * Set while a save or state request is pending. The Enter handler and the save button check it
     * to drop new submissions, and every callback path of those requests sets it back to false.
     */
    Boolean uploading = false;
    /**
     * Shared between the network callbacks and myHandler. A callback writes it before posting an
     * error code, and the dialog for that code reads it as its text.
     */
    public String errMsg;
    /**
     * In-memory copy of the running piece count. showData and message 4 reload it from preferences
     * before using it.
     */
    int tmpCurrentPcs = 0;
    /**
     * Preference key for the running piece count. It is read in showData and message 4, written in
     * message 4, and zeroed by the reset button.
     */
    public static final String key_CurrentPcs = "ThirdPartShippingScan_currentpcs";
    /**
     * Handles the PrintService binding. On connect it registers a status callback, reconnects
     * printer 0 and queries its status. Every outcome is reported by posting a message whose what
     * is 100, with arg1 set to one of two fixed values.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast succeeds only if the service's onBind returns a PrintService.MyBinder; any
            // other binder type throws ClassCastException here.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;

            printService = binder.getService();

            // Printer status changes are not handled inside the callback. Each one is forwarded to
            // myHandler with the state in arg1.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    android.os.Message message = new android.os.Message();
                    message.what = 0x64;
                    message.arg1 = state;
                    myHandler.sendMessage(message);
                }
            });

            // reconnect(0) runs before queryStatus(0), so the reported status is read after the
            // reconnect attempt.
            printService.reconnect(0);

            boolean IsConnected = printService.queryStatus(0);

            // A connected printer and a failed query send the same what with different arg1
            // values. The disconnect and binding-died callbacks below reuse the failure value.
            if (IsConnected) {
                android.os.Message message = new android.os.Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else {
                android.os.Message message = new android.os.Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            android.os.Message message = new android.os.Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }

        @Override
        public void onBindingDied(ComponentName name) {
            android.os.Message message = new android.os.Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };
    /**
     * The no-argument Handler binds to the thread that creates it. This field is built while the
     * activity is constructed on the main thread, so every case here runs on the UI thread. Codes:
     * 2 draws the header; 3 refreshes the list; 4 applies a scan reply; 5 redraws after a state
     * change; 6 finishes loading a main box; 13 does nothing; -300 plays the repeat-scan cue; the
     * 99x codes and 1 show dialogs.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 2:
                    showData();
                    break;
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    // The count is reloaded from preferences rather than taken from tmpCurrentPcs,
                    // so a reset made with btn_resetpcs is honoured. Example: stored 10 in
                    // multi-piece mode with quantity 3 gives 7 in delete mode and 13 in add mode.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // Single mode always counts one piece per scan. Only the multi-piece checkbox
                    // makes field_qty's amount count.
                    int TmpQty = 1;
                    if (chk_yxdj.isChecked())
                        TmpQty = field_qty.getAmount();
                    if (group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete) {
                        tmpCurrentPcs = tmpCurrentPcs - TmpQty;
                        // Flags the reply as a deletion, so the row inserted into listOrder below
                        // carries that flag.
                        shippingScanReturn.setDelete(true);
                    } else {
                        tmpCurrentPcs = tmpCurrentPcs + TmpQty;
                    }
                    // The total piece count comes from the server reply and replaces the one
                    // loaded with the header.
                    shipping.setPcs(shippingScanReturn.getPcs());
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // The newest reply goes first, and the list is trimmed back when it reaches
                    // six entries. Example: five rows plus one new row makes six, and removing
                    // index 5 drops the oldest.
                    listOrder.add(0, shippingScanReturn);
                    if (listOrder.size() > 5)
                        listOrder.remove(5);
                    field_pcs.setText(String.valueOf(shipping.getPcs()));
                    // Clearing both box fields makes the next multi-piece scan register as a new
                    // main box, because the Enter handler checks field_boxno_main for empty.
                    field_boxno.setText("");
                    field_boxno_main.setText("");
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    showData();
                    break;
                case 6:
                    orderAdapter.notifyDataSetChanged();
                    // loadDataBox has just replaced listOrder with the server's records for this
                    // main box. A non-empty list means the box was already scanned, so the main
                    // field is cleared and the next scan is again treated as a main box.
                    if (listOrder.size() > 0) {
                        field_boxno_main.setText("");
                        errMsg = "此主箱号已经扫描";
                        myHandler.sendEmptyMessage(999);
                        field_boxno_count.setText(String.valueOf(listOrder.size()));
                    } else {
                        // For a new main box, a placeholder row with its number becomes the first
                        // entry, and the count field reads 1.
                        ShippingScanDetail tmpBox = new ShippingScanDetail();
                        tmpBox.setBoxNo(field_boxno_main.getText().toString());
                        listOrder.add(0, tmpBox);
                        field_boxno_count.setText(String.valueOf(listOrder.size()));
                        orderAdapter.notifyDataSetChanged();
                    }
                    break;
                case 13:
                    break;
                case 999:
                    // errMsg serves as both the title and the body of this dialog.
                    new AlertDialog.Builder(ActivitySpecialLineShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivitySpecialLineShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 1:
                    // Unlike the other dialogs, confirming this one also closes the activity.
                    new AlertDialog.Builder(ActivitySpecialLineShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivitySpecialLineShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivitySpecialLineShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivitySpecialLineShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivitySpecialLineShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Sent when the server reports a session error (-502 or 99999 from the loads,
                    // 99999 from the saves). Confirming opens the login screen.
                    new AlertDialog.Builder(ActivitySpecialLineShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivitySpecialLineShippingScan.this);
                                }
                            }).create().show();
                    break;
                case -300:
                    // Plays the repeat-scan cue when a save or state request returns error code
                    // -300.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };
    JsonUtil jsonUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sp_activity_shipping_scan);
        jsonUtil = new JsonUtil();

        Intent intent = getIntent();
        // There is no default: a missing extra leaves ShippingID null, and that null is what every
        // request sends.
        ShippingID = intent.getStringExtra("ShippingID");
        initSoundPool();
        initView();
        initListview();
        initViewSpinner();
        field_barcode.requestFocus();
        loadData();
    }

    /**
     * Allows up to 15 simultaneous streams on the legacy music stream type, so the cues follow the
     * media volume. SoundPool.load is asynchronous, so a cue played before its sample finishes
     * loading may be silent.
     */
    public void initSoundPool() {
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
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);

        // The completion listener is empty, so nothing tracks whether the samples are ready.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name to the layout's title in parentheses, for example
        // "Title(Dept)".
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySpecialLineShippingScan.this.finish();
            }
        });
        TextView btn_resetpcs = (TextView) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        Button btn_enter = (Button) findViewById(R.id.btn_enter);
        // Lets the user submit a typed barcode. It focuses field_barcode and dispatches an Enter
        // key-down into it, which runs the same onKey handler a scanner's Enter would, then hides
        // the soft keyboard.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.requestFocus();
                KeyEvent event = new KeyEvent(
                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(event);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        chk_yxdj = (CheckBox) findViewById(R.id.chk_yxdj);
        layout_yxdj_0 = (LinearLayout) findViewById(R.id.layout_yxdj_0);
        layout_yxdj_1 = (LinearLayout) findViewById(R.id.layout_yxdj_1);
        btn_resume = (Button) findViewById(R.id.btn_resume);
        btn_resume.setOnClickListener(this);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_fache = (Button) findViewById(R.id.btn_fache);
        btn_fache.setOnClickListener(this);
        btn_liuhuo = (Button) findViewById(R.id.btn_liuhuo);
        btn_liuhuo.setOnClickListener(this);
        // Ticking the box shows the multi-piece rows and hides the hold and depart buttons.
        // Unticking it restores them.
        chk_yxdj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout_yxdj_0.setVisibility(View.VISIBLE);
                    layout_yxdj_1.setVisibility(View.VISIBLE);
                    btn_liuhuo.setVisibility(View.GONE);
                    btn_fache.setVisibility(View.GONE);
                } else {
                    layout_yxdj_0.setVisibility(View.GONE);
                    layout_yxdj_1.setVisibility(View.GONE);
                    btn_liuhuo.setVisibility(View.VISIBLE);
                    btn_fache.setVisibility(View.VISIBLE);
                }
            }
        });
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_state = (TextView) findViewById(R.id.field_state);
        field_transport = (TextView) findViewById(R.id.field_transport);
        field_fcity = (TextView) findViewById(R.id.field_fcity);
        field_route = (TextView) findViewById(R.id.field_route);
        field_shippingid = (TextView) findViewById(R.id.field_shippingid);
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_driver = (TextView) findViewById(R.id.field_driver);
        field_carnumber = (TextView) findViewById(R.id.field_carnumber);
        field_pcs = (TextView) findViewById(R.id.field_pcs);
        group_scan_type = (RadioGroup) findViewById(R.id.group_scan_type);
        rdo_add = (RadioButton) findViewById(R.id.rdo_add);
        rdo_delete = (RadioButton) findViewById(R.id.rdo_delete);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_boxno_main = (TextView) findViewById(R.id.field_boxno_main);
        field_boxno = (TextView) findViewById(R.id.field_boxno);
        field_boxno_count = (TextView) findViewById(R.id.field_boxno_count);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Only Enter key-down is handled, so one scan is not processed twice (once for down, once
        // for up).
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false on an empty field leaves the Enter key to its default
                    // handling instead of consuming it.
                    if ("".equals(field_barcode.getText().toString()))
                        return false;
                    String tmpboxno = field_barcode.getText().toString();
                    // Strips newlines and spaces that a scanner may add. For example, "AB 12\n"
                    // becomes "AB12".
                    tmpboxno = tmpboxno.replaceAll("\n", "").replaceAll(" ", "");
                    // The input is cleared before any branch runs, so the field is empty for the
                    // next scan even when this one is dropped.
                    field_barcode.setText("");

                    // While a request is uploading, the scan is discarded but still reported as
                    // consumed.
                    if (!uploading) {
                        field_scanresult.setText(tmpboxno);
                        if (!chk_yxdj.isChecked()) {
                            SaveData();
                        } else {
                            // In multi-piece mode, the first scan while the main field is empty
                            // becomes the main box. Only codes starting with "GUZ" are accepted.
                            // Any other code shows an alert, plays the repeat-scan cue and leaves
                            // the main field empty.
                            if (field_boxno_main.getText().toString().equals("")) {
                                if (tmpboxno.startsWith("GUZ") == false) {
                                    errMsg = "此店代码不是仓库，不可以一箱号多件操作！";
                                    myHandler.sendEmptyMessage(999);
                                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                    return true;
                                } else {

                                    field_boxno_main.setText(tmpboxno);
                                    // Asks the server for records already held under this main
                                    // box. The reply arrives as message 6.
                                    loadDataBox();
                                }
                            } else {
                                // field_boxno collects the sub-box numbers as one comma-joined
                                // string, e.g. "A,B,C". SaveData sends it as the Barcode
                                // parameter. Every sub-box is checked against every listed
                                // entry, the main box included.
                                for (ShippingScanDetail checkObj : listOrder) {
                                    if (checkObj.getBoxNo().equals(tmpboxno)) {
                                        soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                        return true;
                                    }
                                }
                                if (field_boxno.getText().toString().equals("")) {
                                    field_boxno.setText(tmpboxno);
                                } else {
                                    field_boxno.append(",");
                                    field_boxno.append(tmpboxno);
                                }
                                // Each accepted sub-box also becomes a list row, so the row count
                                // is the main box plus its sub-boxes. Example: a main box and two
                                // sub-boxes give 3 rows, which must equal field_qty before the
                                // save button will post.
                                ShippingScanDetail tmpBox = new ShippingScanDetail();
                                tmpBox.setBoxNo(tmpboxno);
                                listOrder.add(0, tmpBox);
                                field_boxno_count.setText(String.valueOf(listOrder.size()));
                                orderAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Pull gestures are disabled, so the refresh listeners are not triggered by swiping. The
     * adapter wraps listOrder itself, so changes to that list show after notifyDataSetChanged.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivitySpecialLineShippingScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivitySpecialLineShippingScan.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new ShippingScanAdapter(this, R.layout.sp_item_shipping_scan, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void initViewSpinner() {
    }

    /**
     * A TextToSpeech instance is created in each onResume and shut down here, so one exists only
     * between resume and pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Speaks on a new thread with QUEUE_ADD, which appends to any speech in progress instead of
     * cutting it off. It needs the instance created in onResume.
     */
    public void speakData(final Context context, final String data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets normal pitch and rate and asks for simplified Chinese. mIsSupport becomes true only
        // for LANG_AVAILABLE or LANG_COUNTRY_AVAILABLE; every other result, including a failed
        // init, leaves it false.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setPitch(1.0f);
                    textToSpeech.setSpeechRate(1.0f);

                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                } else {
                    Toast.makeText(ActivitySpecialLineShippingScan.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
        // The printer service is bound only when a printer address is stored for slot 0. Otherwise
        // a toast appears and binding is skipped, while speech setup above still runs.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Binds on every resume. BIND_AUTO_CREATE starts the service if it is not already running.
        autoBindPrintService();
    }

    /**
     * This interface method is never handed to a TextToSpeech instance, because onResume passes
     * its own anonymous listener.
     */
    @Override
    public void onInit(int status) {

    }

    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);

    }

    /**
     * Resets the action buttons, then adjusts them by shipment state. States 0 and 1 both read as
     * not departed. State 3 disables the depart button but leaves it visible. State 4 shows only
     * the resume button and hides depart, hold and save. Any other value reads as a state error.
     */
    public void showData() {
        btn_resume.setVisibility(View.GONE);
        btn_save.setVisibility(View.VISIBLE);
        // In multi-piece mode, the hold and depart buttons keep the visibility the checkbox gave
        // them.
        if (!chk_yxdj.isChecked()) {
            btn_fache.setVisibility(View.VISIBLE);
            btn_liuhuo.setVisibility(View.VISIBLE);
        }
        switch (shipping.getState()) {
            case 0:
                field_state.setText("未发车");
                break;
            case 1:
                field_state.setText("未发车");
                break;
            case 2:
                field_state.setText("已到达");
                break;
            case 3:
                field_state.setText("已发车");
                btn_fache.setEnabled(false);
                break;
            case 4:
                field_state.setText("留货");
                btn_resume.setVisibility(View.VISIBLE);
                btn_fache.setVisibility(View.GONE);
                btn_liuhuo.setVisibility(View.GONE);
                btn_save.setVisibility(View.GONE);

                break;
            default:
                field_state.setText("状态错误");
                break;
        }
        field_shippingid.setText(ShippingID);
        field_transport.setText(shipping.getDType());
        field_fcity.setText(shipping.getFcity());
        field_route.setText(shipping.getRouteName());
        field_fdest.setText(shipping.getFdest());
        field_driver.setText(shipping.getDriver());
        field_carnumber.setText(shipping.getCarNumber());
        int i = 0;
        // Reloads the running count from preferences and syncs tmpCurrentPcs, so the screen shows
        // the count saved before a restart.
        i = tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(i));
        field_pcs.setText(String.valueOf(shipping.getPcs()));
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Sends a GET with the token and app version headers. On success it clears listOrder, parses
     * the data into shipping and posts 2. Errors map to codes: -502 or 99999 gives 995, other
     * server errors 994, parse exceptions 993, network errors 992, cancellation 991. An empty
     * reply is ignored.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "SpecialLine/getByShippingID");
        pdest.addHeader("token", SPUtil.getUserToken(ActivitySpecialLineShippingScan.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivitySpecialLineShippingScan.this)));
        pdest.addQueryStringParameter("ShippingID", ShippingID);

        pdest.setMultipart(false);
        // 60000 milliseconds is a 60-second connect timeout. The same value is used for every
        // request in this class.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ((result != null) && (!result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            listOrder.clear();
                            shipping = JSON.parseObject(data, Shipping.class);
                            myHandler.sendEmptyMessage(2);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
                errMsg = "getByShippingID:" + ex.getMessage();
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
     * Posts the main box with an empty Barcode and Load set to true. The returned array replaces
     * listOrder, and a null array leaves the list empty, so message 6 treats the box as new.
     */
    public void loadDataBox() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "SpecialLine/ScanBoxNoWithMain");
        pdest.addHeader("token", SPUtil.getUserToken(ActivitySpecialLineShippingScan.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivitySpecialLineShippingScan.this)));
        pdest.addQueryStringParameter("ShippingID", ShippingID);
        pdest.addQueryStringParameter("Barcode", "");
        pdest.addQueryStringParameter("BarcodeMain", field_boxno_main.getText().toString());
        pdest.addQueryStringParameter("Load", "true");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ((result != null) && (!result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            List<ShippingScanDetail> tmpList = JSON.parseArray(data, ShippingScanDetail.class);
                            listOrder.clear();
                            if (tmpList != null) {
                                listOrder.addAll(tmpList);
                            }
                            myHandler.sendEmptyMessage(6);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
                errMsg = "LoadShippingScan:" + ex.getMessage();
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
     * Sets uploading, then builds one of two requests. Multi-piece mode sends the comma-joined
     * sub-boxes, the main box and the delete flag to ScanBoxNoWithMain. Single mode sends the last
     * scan and the delete flag to ScanBoxNo. The delete flag is the string "True" or "False",
     * taken from the radio group.
     */
    public void SaveData() {
        uploading = true;
        RequestParams pdest;
        if (chk_yxdj.isChecked()) {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "SpecialLine/ScanBoxNoWithMain");
            pdest.addHeader("token", SPUtil.getUserToken(this));
            pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
            pdest.addQueryStringParameter("ShippingID", ShippingID);
            pdest.addQueryStringParameter("Barcode", field_boxno.getText().toString());
            pdest.addQueryStringParameter("BarcodeMain", field_boxno_main.getText().toString());
            if (group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete) {
                pdest.addQueryStringParameter("Delete", "True");
            } else {
                pdest.addQueryStringParameter("Delete", "False");
            }
        } else {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "SpecialLine/ScanBoxNo");
            pdest.addHeader("token", SPUtil.getUserToken(this));
            pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
            pdest.addQueryStringParameter("ShippingID", ShippingID);
            pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
            if (group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete) {
                pdest.addQueryStringParameter("Delete", "True");
            } else {
                pdest.addQueryStringParameter("Delete", "False");
            }
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Clears uploading before parsing the reply. A success stores the reply and posts
                // 4. Among the error codes, 99999 goes to login; 30002 only plays the repeat-scan
                // cue, with no dialog; -300 posts -300; 21005 plays the failure cue and shows
                // dialog 994; any other code plays the scan-failed cue and shows 994.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if ((result != null) && (!result.equals(""))) {
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            if (!chk_yxdj.isChecked()) {
                                shippingScanReturn = JSON.parseObject(data, ShippingScanDetail.class);
                            } else {
                                List<ShippingScanDetail> tmpList = JSON.parseArray(data, ShippingScanDetail.class);
                                // In multi-piece mode the last element of the returned array is
                                // the reply used. An empty array makes get(-1) throw, and the
                                // catch below turns that into message 993.
                                shippingScanReturn = tmpList.get(tmpList.size() - 1);
                            }
                            myHandler.sendEmptyMessage(4);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            } else if ("-300".equals(errCode)) {
                                String data = jsonUtil.jsonReturnData(result);
                                myHandler.sendEmptyMessage(-300);
                            } else if ("21005".equals(errCode)) {
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            } else {
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "SaveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                // uploading is cleared on every callback path, and onFinished clears it again
                // after the others, so the flag cannot stay set once the request ends.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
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
     * Shipment states written from this screen are 4 (hold goods) and 3 (departed), matching the
     * labels in showData. On success, the new state is set on the shipping object already loaded
     * and message 5 redraws it.
     */
    public void SaveState(int State) {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/UpdateState");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // This endpoint takes the ID under the parameter name ShippingIDs, unlike the other
        // requests here.
        pdest.addQueryStringParameter("ShippingIDs", ShippingID);
        pdest.addQueryStringParameter("State", String.valueOf(State));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if ((result != null) && (!result.equals(""))) {
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // The local state changes only after the server confirms, so a failed
                            // request leaves the screen as it was.
                            shipping.setState(State);
                            myHandler.sendEmptyMessage(5);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            } else if ("-300".equals(errCode)) {
                                String data = jsonUtil.jsonReturnData(result);
                                myHandler.sendEmptyMessage(-300);
                            } else {
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "SaveState:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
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
     * Posts the shipment ID to ResumeForMove. On success it sets the local state to 0, and message
     * 5 redraws the screen. Since 0 is not the held state 4, showData hides the resume button and
     * shows save again. Its error handling matches SaveState's.
     */
    public void ResumeForMove() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/ResumeForMove");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ShippingID", ShippingID);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if ((result != null) && (!result.equals(""))) {
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            shipping.setState(0);
                            myHandler.sendEmptyMessage(5);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            } else if ("-300".equals(errCode)) {
                                String data = jsonUtil.jsonReturnData(result);
                                myHandler.sendEmptyMessage(-300);
                            } else {
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "SaveState:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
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
     * Shows err as a short toast using the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds one label command for PrintService: a 75 by 50 size with a gap of 2, forward
     * direction, and a cleared buffer. It then adds a QR code of Barcode, large text for Seqno and
     * ShortBoxNo, and two small lines naming the sub box and main box. It prints one copy and adds
     * a sound and a drawer command.
     */
    void printLabel(String Barcode, String BarcodeMain, String Seqno, String ShortBoxNo) {
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);
        tsc.addCls();
        // The QR command is written as a raw string, with Barcode inside double quotes, ended by
        // CR LF and encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,30," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + Barcode + "\"\r\n", "utf-8");
        tsc.addText(350, 70, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, Seqno);
        tsc.addText(350, 250, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, ShortBoxNo);
        tsc.addText(10, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "子箱号:" + Barcode);
        tsc.addText(10, 300, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "主箱号:" + BarcodeMain);
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view ID. The hold, resume and depart buttons only act after a
        // confirmation dialog.
        Intent intent = new Intent();
        AlertDialog.Builder builder;
        switch (v.getId()) {
            case R.id.btn_connect:
                if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                } else {
                    if (printService != null) {
                        printService.reconnect();
                    }
                }
                break;
            case R.id.btn_print:
                if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    if (printService != null) {
                        printService.reconnect();
                    }
                }
                String ShortBoxNo = field_boxno_main.getText().toString();
                // Takes the last four characters of the main box number. For example, "MAIN123456"
                // gives "3456". A number shorter than four characters makes substring throw.
                ShortBoxNo = ShortBoxNo.substring(ShortBoxNo.length() - 4, ShortBoxNo.length());

                // Prints labels for pieces 2 through N, where N is field_qty's amount. Example:
                // main box "BOX" with amount 3 prints "BOX-3-2" (sequence "3-2") and "BOX-3-3"
                // (sequence "3-3"). An amount of 1 prints nothing.
                for (int i = 1; i < field_qty.getAmount(); i++) {
                    String BarcodeTmp = field_boxno_main.getText().toString() + "-" + String.valueOf(field_qty.getAmount()) + "-" + String.valueOf(i + 1);
                    String Seq = String.valueOf(field_qty.getAmount()) + "-" + String.valueOf(i + 1);
                    printLabel(BarcodeTmp, field_boxno_main.getText().toString(), Seq, ShortBoxNo);
                }
                break;
            case R.id.btn_save:
                // A save tap is ignored while a request is still uploading.
                if (uploading)
                    break;
                // Text typed without pressing Enter is copied into the scan result, so a
                // single-mode save still sends it.
                if (!field_barcode.getText().toString().equals(""))
                    field_scanresult.setText(field_barcode.getText().toString());
                if (!chk_yxdj.isChecked()) {
                    SaveData();
                } else if (listOrder.size() != field_qty.getAmount()) {
                    errMsg = "件数不一致,请检查";
                    myHandler.sendEmptyMessage(999);
                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                    break;
                } else {
                    SaveData();
                }
                break;
            case R.id.btn_resetpcs: {
                // Zeroes the stored running count and its display. Message 4 reloads the count
                // from preferences, so tmpCurrentPcs does not need clearing here.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText(String.valueOf(0));
            }
            break;
            case R.id.btn_liuhuo: {
                builder = new AlertDialog.Builder(ActivitySpecialLineShippingScan.this);
                builder.setTitle("请确认是否要留货").setIcon(R.drawable.login_error_icon).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming hold sends state 4. Once the server accepts, showData leaves
                        // only the resume button.
                        SaveState(4);
                    }
                });
                builder.show();
            }
            break;
            case R.id.btn_resume: {
                builder = new AlertDialog.Builder(ActivitySpecialLineShippingScan.this);
                builder.setTitle("请确认是否要将当前留货发运号，转为正常未发车状态？").setIcon(R.drawable.login_error_icon).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming resume returns the held shipment to the not-departed state
                        // through ResumeForMove.
                        ResumeForMove();
                    }
                });
                builder.show();
            }
            break;
            case R.id.btn_fache: {
                builder = new AlertDialog.Builder(ActivitySpecialLineShippingScan.this);
                builder.setTitle("请确认 ,结束装车后将不能继续扫描").setIcon(R.drawable.login_error_icon).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming departure sends state 3, after which showData disables the
                        // depart button.
                        SaveState(3);
                    }
                });
                builder.show();
            }
            break;
            default:
                break;
        }

    }
}
