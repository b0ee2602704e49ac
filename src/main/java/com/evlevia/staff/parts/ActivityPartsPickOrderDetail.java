/*
 * Runs the scan-to-pick screen for one pick order. It loads the order from the server, using the
 * "json" extra passed in, and shows three tabs: a guest summary, per-guest product detail and a
 * box scan list. Enter-terminated scanner input becomes ScanPickFromBox requests that move stock
 * from the order's pick container to its prepare container. Network callbacks store results in the
 * shared lists and errMsg and post codes to myHandler, whose switch shows the dialogs, sounds and
 * most view updates. With box validation on, the first scan after the box field is cleared is read
 * as a box number and loaded by ReadSBox, and later scans pick against that box. Feedback comes
 * from SoundPool clips or text-to-speech; the speech engine and the PrintService binding are set
 * up in onResume and released in onPause.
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
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.parts.adapter.PickOrderGuestAdapter;
import com.evlevia.staff.parts.adapter.PickOrderGuestProductAdapter;
import com.evlevia.staff.parts.adapter.PickOrderScanReadBoxAdapter;
import com.evlevia.staff.parts.model.PickOrder;
import com.evlevia.staff.parts.model.PickOrderDetail;
import com.evlevia.staff.parts.model.PickOrderGuest;
import com.evlevia.staff.parts.model.PickOrderScanReadBox;
import com.evlevia.staff.parts.model.WHBox;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.HouseContainer;
import com.evlevia.staff.widget.AmountView;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener for the reset-count, save and connect buttons, which initView
 * registers with this; every other view gets an anonymous listener.
 */
public class ActivityPartsPickOrderDetail extends AppCompatActivity implements View.OnClickListener {

    private static final String DEBUG_TAG = "PartsPickOrderDetail";
    /**
     * Preference key for the running piece count. showData reads it (0 when absent) into
     * field_currentpcs, and the reset button writes 0 back, so the count survives leaving this
     * screen.
     */
    public static final String key_CurrentPcs = "PartsOutOrder_scan_currentpcs";

    /**
     * At first this holds only what the launching intent's JSON carried; each successful loadData
     * replaces it wholesale. Its order number, house code and two default container codes feed the
     * requests here, so it must be non-null before loadData runs.
     */
    PickOrder order;//拣货单
    /**
     * Row returned by the latest successful save. It is a field because myHandler case 10 reads it
     * after the network callback has returned, to patch the scan list and speak the guest name.
     */
    PickOrderScanReadBox scanInReturn;
    private PrintService printService;
    /**
     * Written only in the text-to-speech onInit callback. True means the engine accepted
     * Simplified Chinese; speakData and speakDataError then speak instead of falling back to a
     * dialog and a clip.
     */
    boolean mIsSupport;

    /**
     * Guest summary rows for the first tab, refilled from the loaded order. orderAdapter wraps
     * this same list object, so it is cleared and refilled in place and then notified, never
     * reassigned.
     */
    private List<PickOrderGuest> listOrder = new ArrayList<PickOrderGuest>();
    /**
     * Rows for the current box. ReadSBox fills it, successful saves patch it in box mode, and the
     * change-box button clears it. sortScanListByComplete keeps its order.
     */
    private List<PickOrderScanReadBox> listOrderScan = new ArrayList<PickOrderScanReadBox>();
    /**
     * Product detail rows for the third tab. They are fetched the first time that tab opens while
     * the list is empty, and again on each pull-down.
     */
    private List<PickOrderDetail> listOrderGuestProduct = new ArrayList<PickOrderDetail>();

    Button btn_save, btn_connect;
    TextView field_orderno, field_currentpcs, field_status, field_total_qty, field_total_qtypick, field_qtyinbox, field_qtyinbox_pick, field_boxno;
    TextView field_qty_order, field_goodscode, field_packinfo, field_productname, field_scanresult;
    AmountView field_qty;
    EditText field_barcode;
    LinearLayout layout_scan, layout_guest, layout_guestproduct;
    CheckBox chk_autosave, chk_validate_box, chk_autoprint, chk_hide_complete;
    RadioButton rdo_guest, rdo_scan, rdo_guestproduct;
    SoundPool soundPool;

    /**
     * Recreated in every onResume and shut down in onPause. The worker threads started by
     * speakData use whichever engine the field holds when they run.
     */
    TextToSpeech textToSpeech;
    /**
     * Each adapter wraps one of the three lists above, so any change to a list must be followed by
     * notifyDataSetChanged on its adapter.
     */
    private PickOrderGuestAdapter orderAdapter;
    private PickOrderScanReadBoxAdapter orderScanAdapter;
    private PickOrderGuestProductAdapter orderGuestProductAdapter;
    private PullToRefreshListView mPullRefreshListView;
    private PullToRefreshListView mPullRefreshListViewScan;
    private PullToRefreshListView mPullRefreshListViewGuestProduct;

    /**
     * Shared error text. Each failure path assigns it before posting a code, and myHandler reads
     * it only when the message is handled, so a later assignment made before then replaces what
     * the dialog shows.
     */
    public String errMsg;
    public String errTitle;
    JsonUtil jsonUtil;


    /**
     * Sample ids returned by SoundPool.load in initSoundPool, 0 until assigned there. Each is
     * passed to soundPool.play for one kind of feedback: success, duplicate scan, failure,
     * quantity exceeded, beep and so on.
     */
    int voiceIdChenggong = 0;//成功
    int voiceIdChongfusaomiao = 0;//重复扫描
    int voiceIdmeiyoujilu = 0;//没有记录
    int voiceIdsaomiaoshibai = 0;//扫描失败
    int voiceIdyisaomiao = 0;//已扫瞄
    int voiceIdBeep = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdshibai = 0;

    int totalQty = 0;
    int totalQtyPick = 0;

    /**
     * Sums of delivery and picked quantities over listOrderScan. myHandler cases 5 and 10
     * recompute them from zero over the whole list rather than adjusting them per scan.
     */
    int Totalqtyinbox = 0;
    int Totalqtyinbox_pick = 0;

    /**
     * Copy of the persisted piece count as last read by showData.
     */
    int tmpCurrentPcs = 0;

    /**
     * Set to true when ReadSBox or save starts a request and cleared by that request's callbacks.
     * While it is true the Enter listener drops pick scans silently. It is written from network
     * callbacks and read in the key listener.
     */
    Boolean uploading = false;

    /**
     * Box whose details printLabel puts on the label; printLabel reads its fields without any null
     * check.
     */
    WHBox currentBox;
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();

    /**
     * Both are filled by loadBeihuoContainer from one response. The map stores each container code
     * as both key and value, so it serves as a set for code lookups.
     */
    List<HouseContainer> listBeihuoContainer = new ArrayList<HouseContainer>();
    Map<String, String> mapBeihuoContainer = new HashMap<String, String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.parts_activity_pickorder_detail);

        // Without the "json" extra, order stays null, and loadData below reads order.getOrderNo()
        // at once, so callers must pass the extra.
        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        if (json != null) {
            order = JSON.parseObject(json, PickOrder.class);
        }

        // jsonUtil and the views and adapters must exist before loadData runs: its callback parses
        // with jsonUtil and posts message 3, whose showData writes to field_status and notifies
        // orderAdapter.
        jsonUtil = new JsonUtil();
        initSoundPool();

        initView();
        initListviewGuest();
        initListviewScan();
        initListviewGuestProduct();
        initViewSpinner();

        loadData();

        // Focus starts in the barcode field so scanner keystrokes land where the Enter listener
        // can handle them.
        field_barcode.requestFocus();
    }

    /**
     * Builds a SoundPool that mixes up to 15 clips on the music stream and loads each feedback
     * clip once, keeping the returned ids in the voiceId fields. Every clip is loaded with
     * priority 1. The completion listener is empty, so nothing waits for loading to finish.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * Binds to PrintService with BIND_AUTO_CREATE, so the service is created if it is not running.
     * The binder arrives later in conn.onServiceConnected. Called from onResume, and from the
     * connect button while printService is still null.
     */
    private void autoBindPrintService() {
        Intent lvBroadBindIntent = new Intent(this, PrintService.class);
        bindService(lvBroadBindIntent, conn, Context.BIND_AUTO_CREATE);
    }


    /**
     * Releases what onResume acquired. Every resume binds again and builds a new TextToSpeech, so
     * the binding and the engine are dropped here to keep each pair matched.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 服务可能未绑定，解绑失败时忽略
        try {
            unbindService(conn);
        } catch (Exception ignored) {}
        if(textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        autoBindPrintService();

        // A new engine is built on every resume. Until its onInit runs, mIsSupport keeps the value
        // the previous engine's callback left, which is false on the first resume.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Pitch 3 is three times the normal pitch and rate 1 is normal speed. Whether
                    // zh-CN is available, with or without the country, decides mIsSupport.
                    textToSpeech.setPitch(3);
                    textToSpeech.setSpeechRate((float) 1);
                    int supported = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if ((supported != TextToSpeech.LANG_AVAILABLE)
                            && (supported != TextToSpeech.LANG_COUNTRY_AVAILABLE)) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                } else {
                    Toast.makeText(ActivityPartsPickOrderDetail.this, "语音不支持",
                            Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
    }


    /**
     * With speech available, the text is queued on a worker thread; QUEUE_ADD appends it after
     * anything still being spoken, so quick scans are announced in turn. Otherwise the text
     * appears in a 999 dialog and the success clip plays.
     */
    public void speakData(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data,
                            TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Same routing as speakData, except that the fallback plays the failure clip. Used for
     * announcements such as an empty order number or an unknown box.
     */
    public void speakDataError(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data,
                            TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Finds the views and wires their listeners. The barcode key listener at the end drives
     * scanning, and it relies on the checkboxes, fields and order being ready by the first Enter.
     */
    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        Button btn_changebox = (Button) findViewById(R.id.btn_changebox);
        // Change box. Clearing field_boxno re-arms box mode, so with validation on the next scan
        // is read as a box number. The previous box's rows and pending scan result are dropped as
        // well.
        btn_changebox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切箱
                field_boxno.setText("");//清空flag
                field_scanresult.setText("");
                field_barcode.setText("");
                listOrderScan.clear();
                orderScanAdapter.notifyDataSetChanged();
            }
        });

        layout_scan = (LinearLayout) findViewById(R.id.layout_scan);
        layout_guest = (LinearLayout) findViewById(R.id.layout_guest);
        layout_guestproduct = (LinearLayout) findViewById(R.id.layout_guestproduct);
        chk_hide_complete = (CheckBox) findViewById(R.id.chk_hide_complete);
        rdo_guest = (RadioButton) findViewById(R.id.rdo_guest);
        rdo_scan = (RadioButton) findViewById(R.id.rdo_scan);
        rdo_guestproduct = (RadioButton) findViewById(R.id.rdo_guestproduct);

        RadioGroup group_type = (RadioGroup) findViewById(R.id.group_type);
        group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tabs switch by visibility and background colour. The product tab fetches only
                // when its list is empty; after that, refreshing is done by pulling it down. Going
                // back to the scan tab puts focus on the barcode field again.
                if (checkedId == R.id.rdo_guestproduct) {
                    layout_guest.setVisibility(View.GONE);
                    layout_scan.setVisibility(View.GONE);
                    layout_guestproduct.setVisibility(View.VISIBLE);
                    rdo_guest.setBackgroundResource(R.color.white);
                    rdo_scan.setBackgroundResource(R.color.white);
                    rdo_guestproduct.setBackgroundResource(R.color.lightblue);
                    if (listOrderGuestProduct.size() < 1) {
                        mPullRefreshListViewGuestProduct.setRefreshing();
                        loadDataDetail();
                    }
                } else if (checkedId == R.id.rdo_guest) {
                    layout_guest.setVisibility(View.VISIBLE);
                    layout_scan.setVisibility(View.GONE);
                    layout_guestproduct.setVisibility(View.GONE);
                    rdo_guest.setBackgroundResource(R.color.lightblue);
                    rdo_scan.setBackgroundResource(R.color.white);
                    rdo_guestproduct.setBackgroundResource(R.color.white);
                } else {
                    layout_guest.setVisibility(View.GONE);
                    layout_scan.setVisibility(View.VISIBLE);
                    layout_guestproduct.setVisibility(View.GONE);
                    rdo_guest.setBackgroundResource(R.color.white);
                    rdo_scan.setBackgroundResource(R.color.lightblue);
                    rdo_guestproduct.setBackgroundResource(R.color.white);
                    field_barcode.requestFocus();
                }
            }
        });

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_status = (TextView) findViewById(R.id.field_status);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtypick = (TextView) findViewById(R.id.field_total_qtypick);
        field_qty = (AmountView) findViewById(R.id.field_qty);

        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        // Toggling auto-save on or off resets the quantity to 1.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);
            }
        });
        chk_validate_box = (CheckBox) findViewById(R.id.chk_validate_box);
        chk_validate_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);

        field_qty_order = (TextView) findViewById(R.id.field_qty_order);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        Button btn_barcode_enter = (Button) findViewById(R.id.btn_barcode_enter);
        btn_barcode_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.getText().toString().equals("");
            }
        });
        // The on-screen Enter button stays hidden unless the SHARE_SOFTENTER preference is true;
        // the preference defaults to false.
        if (!SPUtil.readBoolean(getApplicationContext(), "SHARE_SOFTENTER", false)) {
            btn_barcode_enter.setVisibility(View.GONE);
        }
        field_boxno = (TextView) findViewById(R.id.field_boxno);
        field_qtyinbox = (TextView) findViewById(R.id.field_qtyinbox);
        field_qtyinbox_pick = (TextView) findViewById(R.id.field_qtyinbox_pick);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Reacts only to Enter on key-down; other keys return false so the EditText handles them
        // as usual. Returning true consumes the Enter so no newline is inserted, and an empty
        // field returns false.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 处理事件
                    if (!"".equals(field_barcode.getText().toString())) {
                        // Newlines and hyphens are removed before the text is used anywhere, so a
                        // scan of "AB-12\n" becomes "AB12" for both a box number and a part
                        // barcode.
                        String tmpboxno = field_barcode.getText().toString();
                        tmpboxno = tmpboxno.replaceAll("\n", "");
                        tmpboxno = tmpboxno.replaceAll("-", "");

                        boolean validateBox = chk_validate_box.isChecked();
                        // Box mode: with validation on and no box yet, this scan becomes the box
                        // number. It is stored in field_boxno and loaded by ReadSBox, and no pick
                        // is sent. field_orderno is filled only by showData, so an Enter before
                        // the order has loaded ends in the spoken error and the scan is discarded.
                        // This branch does not check uploading.
                        if (validateBox && field_boxno.getText().toString().equals("")) {
                            if (field_orderno.getText().toString().equals("")) {
                                speakDataError("拣货单号不能为空");
                                field_barcode.setText("");
                                field_scanresult.setText("");
                                return true;
                            }

                            //如果是标签，并且启用箱码校验，
                            field_boxno.setText(tmpboxno);
                            ReadSBox(tmpboxno);
                            field_barcode.setText("");
                            field_scanresult.setText(tmpboxno);
                            return true;
                        }

                        // Every pick moves stock between the order's pick and prepare containers,
                        // so both codes must be non-empty before any save. Otherwise a dialog and
                        // the failure clip follow, and the scan is discarded.
                        if (order.getDefContainerPick() == null || order.getDefContainerPick().equals("")
                                || order.getDefContainerPrepare() == null || order.getDefContainerPrepare().equals("")) {
                            errMsg = "未配置或者未成功读取备货库位和拣货库位!";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            field_barcode.setText("");
                            return true;
                        }

                        // With auto-print on, the button text serves as the connection flag; it
                        // starts with "断开" only after myHandler case 100 has shown the connected
                        // status. When it does not, a reconnect is requested if the service is
                        // bound, a toast is shown and the scan is discarded. Returning false
                        // passes the key event on to the EditText.
                        if (chk_autoprint.isChecked() && !btn_connect.getText().toString().startsWith("断开")) {

                            if (printService != null) {
                                printService.reconnect();
                            }
                            messageBox("打印机未连接！！！");
                            field_barcode.setText("");
                            return false;
                        }

                        // Scans that arrive while a ReadSBox or save is pending skip this block,
                        // so they are neither saved nor beeped; they are only cleared below.
                        if (!uploading) {

                            // Only the text before the first "|", then before the first space, is
                            // kept: "P100|3|X" gives "P100", and "P100 LOT7" gives "P100". The -1
                            // limit keeps empty segments, so index 0 always exists.
                            if (tmpboxno.contains("|")) tmpboxno = tmpboxno.split("\\|", -1)[0];
                            if (tmpboxno.contains(" ")) tmpboxno = tmpboxno.split(" ", -1)[0];
                            final String finalBarcode = tmpboxno;
                            field_scanresult.setText(finalBarcode);

                            // With auto-save on, the pick is sent at once. Otherwise the beep
                            // confirms that the barcode now shown in field_scanresult is waiting
                            // for the save button.
                            if (chk_autosave.isChecked() && validate()) {

                                save();
                            } else {

                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            }
                        }
                        field_barcode.setText("");
                    } else {
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Guest summary list backed by listOrder. Pulling is DISABLED, so the refresh listener only
     * updates a label if the mode is ever changed; the data comes from loadData.
     */
    private void initListviewGuest() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_guest);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPickOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPickOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new PickOrderGuestAdapter(this, R.layout.parts_item_pickorder_guest, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {


            }
        });

    }

    /**
     * Box scan list backed by listOrderScan. Pulling is disabled; the rows come from ReadSBox and
     * from save results handled in myHandler case 10.
     */
    private void initListviewScan() {
        mPullRefreshListViewScan = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_scan);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListViewScan.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListViewScan.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPickOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPickOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        ListView actualListView = mPullRefreshListViewScan.getRefreshableView();
        registerForContextMenu(actualListView);
        orderScanAdapter = new PickOrderScanReadBoxAdapter(this, R.layout.parts_item_pickorder_scan, listOrderScan);
        actualListView.setAdapter(orderScanAdapter);

        mPullRefreshListViewScan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {


            }
        });

    }

    private void initListviewGuestProduct() {
        mPullRefreshListViewGuestProduct = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_guestproduct);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListViewGuestProduct.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // PULL_FROM_START lets the user pull down on the product tab to fetch again with the
        // current hide-complete setting.
        mPullRefreshListViewGuestProduct.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPickOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // The fetch starts after the label update. On success, loadDataDetail calls
                // onRefreshComplete to stop the pull indicator.
                loadDataDetail();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPickOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        ListView actualListView = mPullRefreshListViewGuestProduct.getRefreshableView();
        registerForContextMenu(actualListView);
        orderGuestProductAdapter = new PickOrderGuestProductAdapter(this, R.layout.parts_item_pickorder_guestproduct, listOrderGuestProduct);
        actualListView.setAdapter(orderGuestProductAdapter);

        mPullRefreshListViewGuestProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {


            }
        });

    }

    private void initViewSpinner() {

    }

    /**
     * Fetches the order by number, with the token and app-version headers every request here
     * sends. On success the order is replaced, listOrder is refilled from its guest details, and
     * message 3 runs showData. Error code 99999 leads to the login dialog (995), other server
     * errors to 994, exceptions while parsing to 993, transport errors to 992 and cancellation to
     * 991; the other loaders share this routing.
     */
    public void loadData() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/getByOrderNoForPick");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored with no dialog and no change to the list.
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);

                        PickOrder tmpOrder = JSON.parseObject(data, PickOrder.class);
                        listOrder.clear();
                        // If the data parses to null, the old order is kept but listOrder has
                        // already been cleared, so the guest tab shows empty.
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            listOrder.addAll(order.getDetailsGuest());
                        }

                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            //token 问题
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

                errMsg = "loadData:" + ex.getMessage();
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
     * Fetches the per-guest product rows and sends Hide_Complete as the text "true" or "false"
     * from the checkbox. Unlike loadData, it updates the adapter and stops the pull indicator
     * inside the callback rather than posting a message.
     */
    public void loadDataDetail() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/getByOrderNoForPickDetail");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        if (chk_hide_complete.isChecked()) {
            pdest.addQueryStringParameter("Hide_Complete", "true");
        } else {
            pdest.addQueryStringParameter("Hide_Complete", "false");
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);

                        List<PickOrderDetail> tmplist = JSON.parseArray(data, PickOrderDetail.class);
                        listOrderGuestProduct.clear();
                        if (tmplist != null) {
                            listOrderGuestProduct.addAll(tmplist);
                        }

                        mPullRefreshListViewGuestProduct.onRefreshComplete();
                        orderGuestProductAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            //token 问题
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

                errMsg = "loadDataDetail:" + ex.getMessage();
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
     * Redraws the header from order and the stored piece count. Status 2 is the only value that
     * disables saving; 1 and every other value leave it enabled. It runs for message 3 and after
     * each successful pick, and it only reads state, so calling it again is harmless.
     */
    public void showData() {

        switch (order.getStatus()) {
            case 1:
                field_status.setText("拣货中");
                btn_save.setEnabled(true);
                break;
            case 2:
                field_status.setText("已拣货");
                btn_save.setEnabled(false);
                break;
            default:
                field_status.setText("未拣货");
                btn_save.setEnabled(true);
                break;
        }

        field_orderno.setText(order.getOrderNo());

        // The count lives in shared preferences under key_CurrentPcs and reads 0 when absent; the
        // field mirrors it on every redraw.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);

        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        field_total_qty.setText(String.valueOf(order.getQty()));//实际
        field_total_qtypick.setText(String.valueOf(order.getQtyPick()));//实际

        orderAdapter.notifyDataSetChanged();

    }

    public void showDetail(boolean isReadFromNet){

    }

    /**
     * Loads container code rules of RuleType 1 for the order's house and the listed container
     * types into barcodeRules, then posts message 3, which redraws through showData. A "{}" JSON
     * body is attached to this GET alongside the query parameters.
     */
    public void loadBarcodeRules() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("RuleType", "1");
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");

        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if (tmpList != null) barcodeRules.addAll(tmpList);

                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            //token 问题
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

                errMsg = "loadBarcodeRules:" + ex.getMessage();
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
     * Rules consulted by checkAndGetBarcode. Only a successful loadBarcodeRules refills them,
     * clearing the old ones first.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();

    /**
     * Returns one segment of a multi-part barcode, chosen by the first rule whose RuleType is 0
     * and whose separator splits the input into exactly Segments parts; BarcodeStart is the index
     * of the segment returned. With separator ",", Segments 3 and BarcodeStart 1, "A,B,C" yields
     * "B", while "A,B" matches no such rule and comes back unchanged. String.split reads the
     * separator as a regular expression and drops trailing empty parts, which affects the count.
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        for (BarcodeRule bar : barcodeRules) {
            if (bar.getRuleType() == 0 && tmpBarcode.split(bar.getSeparator()).length == bar.getSegments()) {
                return tmpBarcode.split(bar.getSeparator())[bar.getBarcodeStart()];
            }
        }

        return tmpBarcode;
    }

    /**
     * Same endpoint as loadBarcodeRules, without a RuleType and for a shorter list of container
     * types. The results replace partCodeRules, and message 3 follows.
     */
    public void loadPartNameRules() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,退货库位,危品库位,耗材库位");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) partCodeRules.addAll(tmpList);

                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            //token 问题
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

                errMsg = "loadPartNameRules:" + ex.getMessage();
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

    public void getBarcodeRuleByBussiness() {


    }

    /**
     * POSTs a filter for undeleted containers of one type in the order's house, asking for page 1
     * with a page size of 10000 so that one page covers the list. The house code is spliced into
     * the JSON body by string concatenation.
     */
    public void loadBeihuoContainer() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "10000");

        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"备货库位\",\"HouseCode\":\"" + order.getHouseCode() + "\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);

                        // A null parse result throws here and ends in the 993 dialog through the
                        // catch; by then the map is already cleared and the list still holds the
                        // old entries.
                        for (HouseContainer obj : tmpList) {
                            mapBeihuoContainer.put(obj.getContainerCode(), obj.getContainerCode());
                        }
                        listBeihuoContainer.clear();
                        listBeihuoContainer.addAll(tmpList);

                        // myHandler has no case 6, so this message falls through to default and
                        // does nothing.
                        myHandler.sendEmptyMessage(6);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            //token 问题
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

                errMsg = "loadBeihuoContainer:" + ex.getMessage();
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
     * Loads the rows of one box for the order. On success listOrderScan is replaced and sorted,
     * and message 5 beeps and recomputes the box totals. Error code 33000 announces that the box
     * does not exist, and message 26 clears field_boxno so the next scan is again taken as a box;
     * -300 plays the duplicate-scan clip.
     */
    public void ReadSBox(String BoxNo) {

        // Set before the request so that pick scans made while the box is loading are dropped by
        // the key listener.
        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/ReadSBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Sends the order number shown on screen; the key listener refuses to call this while that
        // field is empty.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("BoxNo", BoxNo);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // Cleared first, so the early return for an empty body still unblocks scanning.
                // The other callbacks and onFinished clear it as well.
                uploading = false;

                if (result != null) {
                    try {
                        if (result.equals("")) return;

                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            listOrderScan.clear();
                            List<PickOrderScanReadBox> tmplist = JSON.parseArray(data, PickOrderScanReadBox.class);
                            // An empty array leaves the list empty; the adapter is notified either
                            // way, and message 5 then shows 0 for both totals.
                            if (tmplist != null && tmplist.size() > 0) {
                                listOrderScan.addAll(tmplist);
                                sortScanListByComplete();
                            }
                            orderScanAdapter.notifyDataSetChanged();
                            myHandler.sendEmptyMessage(5);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);

                            if ("99999".equals(errCode)) {
                                //token 问题
                                myHandler.sendEmptyMessage(995);
                            } else if ("33000".equals(errCode)) {
                                speakDataError("箱号不存在！");

                                myHandler.sendEmptyMessage(26);
                            } else if ("-300".equals(errCode)) {
                                //条码重复扫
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

                errMsg = "ReadSBox:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }

    //按照扫描清单排序
    public void sortScanListByComplete() {
        // Reorders listOrderScan in place in two passes. A list of zero or one row is returned as
        // is.
        if (listOrderScan == null || listOrderScan.size() <= 1) return;

        // Pass one walks backwards and moves each complete row, where picked equals delivery (0 of
        // 0 included), to the end. Because the walk is backwards, the shift after each removal
        // only touches rows already checked. Example: [A done, B, C done] becomes [B, C, A].
        for (int i = listOrderScan.size(); i > 0; i--) {
            PickOrderScanReadBox tmpobj = listOrderScan.get(i - 1);
            if (tmpobj.getQtyPick() == tmpobj.getQtyDelivery()) {
                listOrderScan.remove(i - 1);
                listOrderScan.add(tmpobj);
            }
        }

        // Pass two moves each partly picked row (0 < picked < delivery) to the front. The row that
        // slides into index i has already been checked, so none is skipped. Partial rows end up
        // first in reverse scan order, then untouched rows, then complete ones: [X, P1, Y, P2]
        // becomes [P2, P1, X, Y].
        for (int i = 0; i < listOrderScan.size(); i++) {
            PickOrderScanReadBox tmpobj = listOrderScan.get(i);
            if (tmpobj.getQtyPick() > 0 && tmpobj.getQtyPick() < tmpobj.getQtyDelivery()) {
                listOrderScan.remove(i);
                listOrderScan.add(0, tmpobj);
            }
        }
    }

    /**
     * An empty scan result shows a 999 dialog and returns false; nothing else about the barcode or
     * quantity is checked here.
     */
    public boolean validate() {

        if (field_scanresult.getText().toString().equals("")) {

            errMsg = "条码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    /**
     * Sends one pick. Barcode is the text in field_scanresult and Qty the amount view's value;
     * stock moves from the order's default pick container (FContainerCode) to its prepare
     * container (TContainerCode). BoxNo is sent even when empty, and Validate_BoxNo carries the
     * checkbox as "true" or "false". On success the returned row goes to scanInReturn and message
     * 10 applies it; error code 30006 only plays the quantity-exceeded clip, with no dialog.
     */
    public void save() {

        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/ScanPickFromBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("TContainerCode", order.getDefContainerPrepare());
        pdest.addQueryStringParameter("FContainerCode", order.getDefContainerPick());

        pdest.addQueryStringParameter("Qty", field_qty.getAmount());
        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());

        if (chk_validate_box.isChecked()) {
            pdest.addQueryStringParameter("Validate_BoxNo", "true");
        } else {
            pdest.addQueryStringParameter("Validate_BoxNo", "false");
        }
        pdest.addQueryStringParameter("RefNo", "");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Case 13 in myHandler is empty, so posting 13 here and in the other callbacks
                // changes nothing on screen.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result != null) {
                    try {
                        if (result.equals("")) return;

                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);

                            scanInReturn = JSON.parseObject(data, PickOrderScanReadBox.class);
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);

                            if ("99999".equals(errCode)) {
                                //token 问题
                                myHandler.sendEmptyMessage(995);
                            } else if ("-300".equals(errCode)) {
                                //条码重复扫
                                myHandler.sendEmptyMessage(-300);
                            } else if ("30006".equals(errCode)) {
                                //拣货数量超出
                                soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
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

                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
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
     * Built with the no-argument Handler constructor during field initialisation, so it runs on
     * the looper of the thread that created the activity. Dialogs, sounds and view updates posted
     * by the callbacks happen there.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case -301:
                    // 数量超出
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    // Success dialog whose button dismisses it and closes the activity.
                    new AlertDialog.Builder(ActivityPartsPickOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    finish();//返回
                                }
                            })
                            .create()
                            .show();

                    break;
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Posted after a successful ReadSBox: it beeps and sums every row; for example,
                // rows with delivery/picked 5/2 and 3/3 give 8 and 5.
                case 5:
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    Totalqtyinbox = 0;
                    Totalqtyinbox_pick = 0;

                    for (int i = 0; i < listOrderScan.size(); i++) {
                        Totalqtyinbox = Totalqtyinbox + listOrderScan.get(i).getQtyDelivery();
                        Totalqtyinbox_pick = Totalqtyinbox_pick + listOrderScan.get(i).getQtyPick();
                    }

                    field_qtyinbox.setText(String.valueOf(Totalqtyinbox));
                    field_qtyinbox_pick.setText(String.valueOf(Totalqtyinbox_pick));
                    break;
                case 10:

                    // Adds the saved quantity to the order's picked total locally, so the showData
                    // call below shows it without a reload: 10 picked plus an amount of 3 shows
                    // 13. field_qty is read now, after the request has finished, and only reset to
                    // 1 at the end of this case.
                    order.setQtyPick(order.getQtyPick() + field_qty.getAmount());

                    // The scan list is patched only in box mode. The first row whose product code,
                    // guest id and box number all equal the server row's is replaced by it; a row
                    // with any of those null never matches.
                    if (chk_validate_box.isChecked()) {
                        //如果更新列表中箱码对象
                        for (int i = 0; i < listOrderScan.size(); i++) {
                            if (listOrderScan.get(i).getProductCode() != null
                                    && listOrderScan.get(i).getProductCode().equals(scanInReturn.getProductCode())
                                    && listOrderScan.get(i).getToGuestID() != null
                                    && listOrderScan.get(i).getToGuestID().equals(scanInReturn.getToGuestID())
                                    && listOrderScan.get(i).getBoxNo() != null
                                    && listOrderScan.get(i).getBoxNo().equals(scanInReturn.getBoxNo())
                                    ) {
                                listOrderScan.set(i, scanInReturn);
                                break;
                            }
                        }
                    }

                    Totalqtyinbox = 0;
                    Totalqtyinbox_pick = 0;

                    for (int i = 0; i < listOrderScan.size(); i++) {
                        Totalqtyinbox = Totalqtyinbox + listOrderScan.get(i).getQtyDelivery();
                        Totalqtyinbox_pick = Totalqtyinbox_pick + listOrderScan.get(i).getQtyPick();
                    }

                    field_qtyinbox.setText(String.valueOf(Totalqtyinbox));
                    field_qtyinbox_pick.setText(String.valueOf(Totalqtyinbox_pick));

                    // Sorting after the replacement moves a row that has just become complete to
                    // the bottom and a newly partial one to the top.
                    sortScanListByComplete();
                    // With speech available, the guest's short name is spoken so the picker knows
                    // where the item goes; otherwise the success clip plays.
                    if (mIsSupport) {
                        speakData(scanInReturn.getToGuestNameShort());
                    } else {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    field_scanresult.setText("");

                    // 更新页面
                    showData();

                    orderScanAdapter.notifyDataSetChanged();
                    field_qty.setAmount(1);
                    field_barcode.requestFocus();
                    break;
                case 13:

                    break;
                // Posted when ReadSBox reports that the box does not exist. Clearing field_boxno
                // puts the next scan back into box mode.
                case 26:
                    field_boxno.setText("");
                    break;
                // Printer status relayed by conn, carried in arg1; only the button text changes.
                // The status that sets "断开" is the one the Enter listener treats as connected for
                // auto-print, and any value not listed leaves the text as it is.
                case 100:
                    switch (msg.arg1) {
                        case 0x90:
                            btn_connect.setText("连接");
                            break;
                        case 0x120:
                            btn_connect.setText("连接中");
                            break;
                        case 0x240:
                            btn_connect.setText("连接");
                            break;
                        case 0x480:
                            btn_connect.setText("断开");
                            break;
                    }
                    break;
                // default sits in the middle, but a Java switch still matches the cases after it
                // by value; default only runs for codes with no case, such as 6.
                default:
                    break;
                // The dialog uses errMsg as both its title and its body.
                case 999:
                    new AlertDialog.Builder(ActivityPartsPickOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();

                                }
                            })
                            .create()
                            .show();

                    break;
                // This case and cases 991 to 994 show errMsg under a fixed title; they differ only
                // in the title text, which names the code.
                case 990:
                    //保存失败
                    new AlertDialog.Builder(ActivityPartsPickOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();

                                }
                            })
                            .create()
                            .show();

                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsPickOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();

                                }
                            })
                            .create()
                            .show();

                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsPickOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();

                                }
                            })
                            .create()
                            .show();
                    break;

                case 993:
                    new AlertDialog.Builder(ActivityPartsPickOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();

                                }
                            })
                            .create()
                            .show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsPickOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();

                                }
                            })
                            .create()
                            .show();
                    break;

                // Each loader posts 995 for error code 99999. Unlike the other dialogs, confirming
                // this one hands over to PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityPartsPickOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();

                                    //回到登陆页面
                                    PopupUtil.jumpLoginActivity(ActivityPartsPickOrderDetail.this);
                                }
                            })
                            .create()
                            .show();

                    break;
            }
        }
    };

    /**
     * Shows err as a short toast from the application context; used for notices that should not
     * block scanning, such as the printer not being connected.
     */
    private void messageBox(String err) {

        Context context = getApplicationContext();

        CharSequence text = err;
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    /**
     * Connects this screen to PrintService. The binder is cast to PrintService.MyBinder, so the
     * service must run in this process. Status changes come back as message 100 with the status in
     * arg1, so the button text is updated on myHandler's thread.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });

            // Sets the button text right after binding: a true queryStatus(0) is reported with the
            // status that shows "断开", false with one that shows "连接".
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

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost service resets the button to "连接"; the Enter listener then rejects auto-print
            // scans until a connect succeeds.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 0x90;
            myHandler.sendMessage(message);
        }
    };

    /**
     * Builds one TSC label command set for currentBox and passes it to printService if it is
     * bound; with no service bound nothing is printed and nothing is reported. Every text, rule
     * and the QR code is placed by absolute coordinates.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();

        tsc.addTear(EscCommand.ENABLE.ON);

        // Label size 80 by 60 with a gap of 2, printed forward and not mirrored. addCls clears the
        // image buffer before anything is drawn.
        tsc.addSize(80, 60);

        tsc.addGap(2);

        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);

        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        tsc.addReference(0, 0);

        tsc.addTear(EscCommand.ENABLE.ON);

        tsc.addCls();

        // x and y are the top-left of the frame drawn by addBox. Rules and rows below are placed
        // as offsets from them, e.g. the first horizontal rule sits at y + 95 = 115.
        int x, y;
        x = 30;
        y = 20;

        //画线
        tsc.addBox(30, 20, 630, 450, 1);
        tsc.addText(100, 25, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_2, "Example Motors 示例车业");
        tsc.addText(240, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "售后配件中心-箱贴");

        tsc.addBar(x, y + 95, 600, 1);

        tsc.addBar(x + 150, y + 95, 1, 80);
        tsc.addText(40, y + 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "订单类型");

        // Turns the customer order type code into display text. A null or unlisted code keeps the
        // default set here, the same text as ZS01, and ZTH and Z002 share one text.
        String tmpOrderType = "售后常规";
        if (currentBox.getCOrderType() != null) {
            switch (currentBox.getCOrderType()) {
                case "ZS01":
                    tmpOrderType = "售后常规";
                    break;
                case "ZS02":
                    tmpOrderType = "售后紧急";
                    break;
                case "ZS03":
                    tmpOrderType = "售后监控";
                    break;
                case "ZS04":
                    tmpOrderType = "售后特殊";
                    break;
                case "ZS05":
                    tmpOrderType = "售后DD";
                    break;
                case "ZS06":
                    tmpOrderType = "售后危险";
                    break;
                case "ZS07":
                    tmpOrderType = "售后免费";
                    break;
                case "ZS08":
                    tmpOrderType = "售后退货";
                    break;
                case "ZUBO":
                    tmpOrderType = "调拨出库";
                    break;
                case "ZTH":
                    tmpOrderType = "退货";
                    break;
                case "Z003":
                    tmpOrderType = "预留出库";
                    break;
                case "Z002":
                    tmpOrderType = "退货";
                    break;
            }
        }
        tsc.addText(60, y + 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, tmpOrderType);

        tsc.addText(190, y + 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "代码 " + currentBox.getToGuestID());

        tsc.addText(190, y + 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "客户 " + currentBox.getToGuestName());

        tsc.addBar(x, y + 175, 600, 1);
        tsc.addText(35, y + 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "地址");
        tsc.addText(50, y + 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, currentBox.getToaddress());



        tsc.addBar(x, y + 245, 600, 1);

        // A vertical rule at x + 400 splits the lower block: the delivery and box numbers sit on
        // the left, and from x 440 the QR code encoding the box number sits on the right.
        tsc.addBar(x + 400, y + 245, 1, 185);
        tsc.addText(35, y + 270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "交货单号");
        tsc.addText(80, y + 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, currentBox.getCustomerOrderNo());

        tsc.addBar(x, y + 345, 400, 1);
        tsc.addText(35, y + 355, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "箱号");

        tsc.addText(80, y + 380, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, currentBox.getBoxNo());

        //QRCODE
        tsc.addQRCode(440, y + 250, LabelCommand.EEC.LEVEL_L, 8, LabelCommand.ROTATION.ROTATION_0,
                currentBox.getBoxNo());

        // Prints one set of one copy, then adds a sound and a cash-drawer command; they are queued
        // in the order they are added.
        tsc.addPrint(1, 1);

        tsc.addSound(2, 100);

        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        if (printService != null) printService.printTSC(tsc);
    }

    /**
     * Handles the three buttons that initView registered with this activity.
     */
    @Override
    public void onClick(View v) {
        Intent it = null;
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                // Writes 0 under key_CurrentPcs and sets the field directly rather than waiting
                // for showData to read the preference again.
                SPUtil.saveConfig(getApplicationContext(),
                        key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
                //保存
                if (!field_barcode.getText().toString().equals("")) {
                    // The save button takes the barcode field as typed, without the newline,
                    // hyphen, "|" and space trimming that the Enter path applies. An empty field
                    // keeps the previous scan result.
                    field_scanresult.setText(field_barcode.getText().toString());
                }

                // Save only checks that the scan result is not empty, and that no save is in
                // flight.
                if (!uploading && validate()) {
                    save();
                }
                break;
            case R.id.btn_connect:
                // Before the service is bound printService is null, so pressing connect starts the
                // binding instead; the status then arrives through conn.
                if (printService != null) {
                    printService.reconnect();
                } else {
                    autoBindPrintService();
                }
                break;
        }
    }
}
