/*
 * Drives a handheld screen where recalled parts are scanned into up to three boxes, tied to a
 * waybill and saved to the server. Each Enter on the scan field routes the cleaned barcode by what
 * is still empty: box slots first through checkBox, then the waybill through checkAwbBardode, then
 * the part through Save or search. Every request goes through xUtils, parses the JSON reply with
 * JsonUtil, stores its result or errMsg in a shared field and posts a code to myHandler, which
 * updates the views on the main thread. A bound PrintService prints box and part labels and
 * reports its status into btn_connect's text, and that text gates new-box creation.
 */
package com.evlevia.staff.recall;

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
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.recall.model.BusinessView;
import com.evlevia.staff.recall.model.RecallBox;
import com.evlevia.staff.recall.model.RecallScanBox;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for btn_resetpcs, btn_reset, btn_connect and btn_save, which initView
 * registers with this. It also implements the speech init callback, but the engine built in
 * onResume reports to its own anonymous listener instead.
 */
public class ActivityRecallPartCageScan extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "ScanCage";
    /**
     * Preference key for the running count of successful saves. Because it lives in SPUtil and not
     * in a field, the count survives restarts; Save's success path increments it and btn_resetpcs
     * writes it back to 0.
     */
    private String current_count_pcs_key = "current_count_pcs_ScanCage";
    /**
     * Preference key that the autosave checkbox listener writes its checked state under each time
     * the box is toggled.
     */
    private String recall_chk_autosave = "recall_ScanCage_chk_chk_autosave";
    private String selected_BusinessID_key = "recall_selected_BusinessID_key";
    private String selected_BusinessID = "";
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Raw business records from the server. Index i here matches spinner position i + 1, because
     * list_bussiness holds a placeholder at position 0; every lookup in this class subtracts 1
     * from the spinner position for that reason.
     */
    private List<BusinessView> list_bussinessData = new ArrayList<>();
    /**
     * Spinner rows for businesses, with the placeholder item at position 0 and one row per record
     * in list_bussinessData after it.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    /**
     * Spinner rows for warehouses. Position 0 is the placeholder and each later row carries the
     * HouseCode as its code, which Save and NewBoxNo send.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    /**
     * Part record from the latest search or Save reply. showData and printLabel read it, so it
     * must be replaced before message 3 or 10 is handled.
     */
    RecallScanBox recallScan = new RecallScanBox();
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load. They stay 0 until initSoundPool runs, and a play call
     * made before a sample finishes loading may produce no sound.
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
     * Last scanned text with newlines and hyphens removed; the Enter handler sets it before
     * routing.
     */
    String Barcode = "";
    /**
     * Box returned by checkBox or NewBoxNo. Handler cases 5 and 7 copy it into the box slots, and
     * printBox prints from it, so a reprint before any box has loaded prints this empty default
     * object.
     */
    RecallBox recallBox = new RecallBox();
    /**
     * Waybill record returned by checkAwbBardode; handler case 8 copies its barcode into
     * field_awb_barcode.
     */
    Subawb subawb = new Subawb();
    /**
     * Set true when a request starts and cleared in its callbacks. Only the Save button checks it,
     * to avoid sending a second save while one is in flight.
     */
    boolean uploading = false;
    /**
     * Volume type of the selected business, taken from list_bussinessData when the business
     * spinner changes or is restored.
     */
    int UseVolumeType = 0;
    TextView field_currentpcs;
    RadioGroup group_type, group_type2;
    LinearLayout layout_newbox, layout_awbno, layout_box_mid, layout_box_large;
    Button btn_resetpcs, btn_reset, btn_connect;
    /**
     * Flags that change the scan flow: no-awb and abnormal both skip the waybill step, merge-box
     * keeps the waybill between saves, and delete is passed straight to the server by Save.
     */
    CheckBox chk_autosave, chk_delete, chk_noawbbarcode,chk_mergebox,chk_abnormal;

    EditText field_scanbarcode;
    /**
     * The three box slots (first, mid, large) are filled in that order by successive box scans;
     * later scans only reach the part step once all three hold a number.
     */
    TextView field_boxno, field_boxno_mid, field_boxno_large, field_qty, field_qty_mid, field_qty_large, field_scanresult, field_awb_barcode, field_awbno,
            field_recalldate, field_barcode, field_code, field_shopname, field_goodscode, field_productname, field_producttype, field_suppliercode, field_suppliername;
    JsonUtil jsonUtil;
    private Spinner spinner_bussiness, spinner_house;
    TextToSpeech textToSpeech;  // TTS对象
    //是否支持语音播报
    boolean mIsSupport;

    /**
     * Sets up sounds and views before the two loads start. initViewSpinner must run before
     * loadBusiness and loadHouse, because their replies post messages 18 and 15, which call
     * notifyDataSetChanged on the adapters it creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_part_cage_scan);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        initViewSpinner();
        loadBusiness();
        loadHouse();
        // Focus goes to the scan field so the first scanner input lands there without a tap.
        field_scanbarcode.requestFocus();
    }

    /**
     * Binds with BIND_AUTO_CREATE so the service is started if it is not already running; the
     * binder arrives later in conn.onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * The speech engine is released here and built again in onResume, so each visible period of
     * the activity uses a fresh engine.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != textToSpeech) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != textToSpeech) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }


    /**
     * Rebuilds the speech engine and rebinds the printer service every time the activity becomes
     * visible.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Any existing binding is dropped first so the bind below yields a fresh connection.
        // unbindService throws IllegalArgumentException when nothing is bound, which happens on
        // the first resume, so the exception is ignored.
        try {
            unbindService(conn);
        } catch (Exception ex) {
        }

        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // A higher pitch and the default rate are set only when the engine reports
                // SUCCESS. Any other status shows a toast and turns spoken output off, so
                // speakData falls back to a dialog and a sound.
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setPitch(3.0f);//音调 1为正常，小于1则意思吃模糊 大于1，则变萝莉或者男生
                    textToSpeech.setSpeechRate(1.0f); //默认1.0，值越大，语速越快。
                    // setLanguage returns a status code; LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE
                    // both count as supported here.
                    int supported = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);//target 语言
                    if ((supported != TextToSpeech.LANG_AVAILABLE) && (supported != TextToSpeech.LANG_COUNTRY_AVAILABLE)) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                    //无论支不支持中文，都执行tts.speak()操作
                    mIsSupport = true;
                } else {
                    Toast.makeText(ActivityRecallPartCageScan.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });

        // Without a stored printer MAC for index 0, the method returns before binding.
        // printService then gets no fresh connection, so btn_connect never shows the disconnect
        // label and the new-box save button refuses to run.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        //绑定服务
        autoBindPrintService();
    }

    /**
     * Builds a pool that can mix up to 15 streams on the music stream type and loads the nine
     * prompt sounds. Loading runs in the background, so each ID is valid at once but may not be
     * playable yet.
     */
    public void initSoundPool() {
        SoundPool.Builder poolBuilder = new SoundPool.Builder();
        poolBuilder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        poolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = poolBuilder.build();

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
     * Speaks text when the engine is usable and otherwise shows it in the 999 dialog with the
     * success sound. Speech runs on a new thread with QUEUE_ADD, so several messages play in order
     * and do not cut each other off; null or empty text is replaced by a fixed spoken phrase.
     */
    public void speakData(final String data) {
        if (mIsSupport) {//支持语音播报
            if (data == null || data.equals("")) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        textToSpeech.speak("播报内容空啦", TextToSpeech.QUEUE_ADD, null);
                    }
                }).start();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                    }
                }).start();
            }
        } else { //不支持语音播报
            // errMsg is shared with the network callbacks. Setting it right before posting 999
            // means the dialog shows this text unless another callback overwrites errMsg before
            // the handler runs.
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Same path as speakData but for failures: the fallback plays the failure sound instead of the
     * success sound, and empty text is passed to the engine unchanged.
     */
    public void speakDataError(final String data) {
        if (mIsSupport) {//支持语音播报
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else { //不支持语音播报
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
        }
    }


    @Override
    public void onInit(int status) {
    }


    /**
     * Binds every view and listener. Several listeners refer to fields assigned further down this
     * method, which is fine because they run only after initView returns.
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // The title gets the current department name appended in parentheses, for example "Scan"
        // becomes "Scan(Dept A)".
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        // Restores the saved-scan count from preferences so the counter survives restarts.
        field_currentpcs.setText(String.valueOf(SPUtil.readInt(getApplicationContext(), current_count_pcs_key, 0)));

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The on-screen Enter button sends an Enter key-down to the scan field, so typed input
        // goes through the same key listener as scanner input.
        Button btn_enter = (Button) findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                field_scanbarcode.requestFocus();
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_scanbarcode.dispatchKeyEvent(event);
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });

        group_type = (RadioGroup) findViewById(R.id.group_type);
        group_type2 = (RadioGroup) findViewById(R.id.group_type2);
        // Creating a box prints its label at once, so the printer must be connected first. The
        // button label is used as the connection flag: only a label starting with the disconnect
        // text, which handler case 100 sets, lets NewBoxNo run; otherwise a reconnect is tried and
        // a toast shown.
        Button btn_newbox_save = (Button) findViewById(R.id.btn_newbox_save);
        btn_newbox_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null) printService.reconnect();
                    messageBox("打印机未连接！！！");
                    return;
                }

                NewBoxNo();
            }
        });

        // Reprints whatever box is currently held in recallBox, whether it came from a box scan or
        // from NewBoxNo.
        Button btn_box_repint = (Button) findViewById(R.id.btn_box_repint);
        btn_box_repint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                printBox();
            }
        });

        layout_awbno = (LinearLayout) findViewById(R.id.layout_awbno);
        layout_newbox = (LinearLayout) findViewById(R.id.layout_newbox);
        Button btn_newbox = (Button) findViewById(R.id.btn_newbox);
        // Shows or hides the new-box panel; handler case 5 hides it again after a box is created.
        btn_newbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layout_newbox.getVisibility() == View.VISIBLE) {
                    layout_newbox.setVisibility(View.GONE);
                } else {
                    layout_newbox.setVisibility(View.VISIBLE);
                }
            }
        });

        btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);


        layout_box_large = (LinearLayout) findViewById(R.id.layout_box_large);
        layout_box_mid = (LinearLayout) findViewById(R.id.layout_box_mid);

        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        // Only the checkbox's own state decides autosave during scanning; this listener just keeps
        // the chosen value in preferences.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.saveConfig(getApplicationContext(), "SP_HLYE", recall_chk_autosave, isChecked, 2, true);
            }
        });

        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        chk_abnormal = (CheckBox) findViewById(R.id.chk_abnormal);

        // The abnormal checkbox is shown only to three fixed user names and hidden for everyone
        // else, so other users cannot use it to skip the waybill step.
        if(SPUtil.getUserName(getApplicationContext()).equals("张三") || SPUtil.getUserName(getApplicationContext()).equals("李四") || SPUtil.getUserName(getApplicationContext()).equals("王五")){
            chk_abnormal.setVisibility(View.VISIBLE);
        }else{
            chk_abnormal.setVisibility(View.GONE);
        }


        chk_noawbbarcode = (CheckBox) findViewById(R.id.chk_noawbbarcode);
        // Hiding the waybill row matches the key handler, which skips the waybill scan while this
        // box is checked.
        chk_noawbbarcode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    layout_awbno.setVisibility(View.GONE);
                } else {
                    layout_awbno.setVisibility(View.VISIBLE);
                }
            }
        });

        chk_mergebox = (CheckBox) findViewById(R.id.chk_mergebox);
        // Toggling merge mode clears the waybill, so the next part scan first asks for a waybill
        // again.
        chk_mergebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                field_awb_barcode.setText("");
            }
        });

        field_awb_barcode = (TextView) findViewById(R.id.field_awb_barcode);
        field_boxno = (TextView) findViewById(R.id.field_boxno);
        field_qty = (TextView) findViewById(R.id.field_qty);

        field_boxno_mid = (TextView) findViewById(R.id.field_boxno_mid);
        field_qty_mid = (TextView) findViewById(R.id.field_qty_mid);

        field_boxno_large = (TextView) findViewById(R.id.field_boxno_large);
        field_qty_large = (TextView) findViewById(R.id.field_qty_large);

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);


        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_recalldate = (TextView) findViewById(R.id.field_recalldate);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_code = (TextView) findViewById(R.id.field_code);
        field_shopname = (TextView) findViewById(R.id.field_shopname);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_producttype = (TextView) findViewById(R.id.field_producttype);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView) findViewById(R.id.field_suppliername);

        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        // Handles each Enter key-down on the scan field. It returns true when the input was
        // consumed and false so the field keeps default handling when it was empty or rejected.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 回车键处理扫描结果
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field is ignored and not consumed, so a stray Enter does nothing.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    }

                    // A real business must be selected before any scan is routed. The placeholder
                    // row has the text checked here, which is why position - 1 below is always a
                    // valid list_bussinessData index.
                    if (spinner_bussiness.getSelectedItem() != null
                            && !spinner_bussiness.getSelectedItem().toString().equals("")
                            && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                        // Two specific business IDs are rejected for this screen with the failure
                        // sound and a dialog, before the barcode is read or cleared.
                        if (list_bussinessData.get(spinner_bussiness.getSelectedItemPosition() - 1).getBusinessID().equalsIgnoreCase("2434")
                                || list_bussinessData.get(spinner_bussiness.getSelectedItemPosition() - 1).getBusinessID().equalsIgnoreCase("2435")) {
                            errMsg = "该业务不是唯一码，不能用清单到达扫描！";
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                            return false;
                        }
                    } else {
                        errMsg = "请选择业务！";
                        soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(999);
                        return false;
                    }

                    // Removes newlines and hyphens, so for example "AB-12-34" followed by a
                    // newline becomes "AB1234". The field is then cleared for the next scan.
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    Barcode = Barcode.replaceAll("-", "");
                    field_scanbarcode.setText("");

                    // Routing follows the first empty slot. checkBox is asynchronous and the slot
                    // stays empty until its reply reaches handler case 7, so a second box scan
                    // made before that reply is also treated as a box and fills whichever slot is
                    // empty when its own reply arrives.
                    if (field_boxno.getText().toString().equals("")) {//箱子1空，校验箱号
                        checkBox(Barcode);
                        field_barcode.setText("");

                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        return true;
                    } else if (field_boxno_mid.getText().toString().equals("")) {//箱子2空，校验箱号
                        checkBox(Barcode);
                        field_barcode.setText("");

                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        return true;
                    } else if (field_boxno_large.getText().toString().equals("")) {//箱子3空，校验箱号
                        checkBox(Barcode);
                        field_barcode.setText("");

                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        return true;
                    } else if (!chk_noawbbarcode.isChecked() && !chk_abnormal.isChecked() && field_awb_barcode.getText().toString().equals("")) {//运单号空，校验运单号
                        checkAwbBardode(Barcode);
                        field_barcode.setText("");

                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        return true;
                    }

                    // From here the barcode is a part scan. It is placed in field_scanresult
                    // because both Save and search read the barcode from that view, not from
                    // Barcode.
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    field_scanresult.setText(Barcode);

                    // With autosave the part is saved at once; otherwise search only shows its
                    // record and leaves field_scanresult filled for the Save button.
                    if (chk_autosave.isChecked()) {
                        Save(false);
                    } else {
                        search();
                    }

                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Both spinners persist the selected position, not the code, under a preference key, and
     * handler cases 15 and 18 restore that position after the lists reload.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        // Specify the layout to use when the list of choices appears
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // The placeholder row is never saved as the default warehouse, because its text
                // fails the check.
                if (spinner_house.getSelectedItem() != null
                        && !spinner_house.getSelectedItem().toString().equals("")
                        && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                    SPUtil.saveConfig(getApplicationContext(), "Default_house", position, 1, true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });  //选中
        spinner_house.setOnTouchListener(new View.OnTouchListener() {  //点击
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {  //获取焦点
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        // Specify the layout to use when the list of choices appears
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // After the placeholder check, position - 1 indexes list_bussinessData, for
                // example position 3 reads the record at index 2.
                if (spinner_bussiness.getSelectedItem() != null
                        && !spinner_bussiness.getSelectedItem().toString().equals("")
                        && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
                    UseVolumeType = list_bussinessData.get(position - 1).getUseVolumeType();
                    showUseVolumeType();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });  //选中
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {  //点击
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {  //获取焦点
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Fetches the businesses of the current department and user with the token and app version
     * headers. On success it rebuilds list_bussiness with the placeholder first and posts 18;
     * server errors post 995 for code "99999" and 994 otherwise, a parse exception posts 993, a
     * network error 992 and a cancel 991.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply ends the callback silently and leaves the spinner as
                    // it was.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        list_bussinessData = JSON.parseArray(data, BusinessView.class);
                        if (list_bussinessData != null && list_bussinessData.size() > 0) {
                            for (int i = 0; i < list_bussinessData.size(); i++) {
                                // Item id combines the record ID and its IsMarket flag as ID * 10
                                // + IsMarket, so ID 37 with IsMarket 1 gives 371. The BusinessID
                                // becomes the item's code, which Save, search and NewBoxNo send.
                                list_bussiness.add(new SpinnerItem(list_bussinessData.get(i).getID() * 10 + list_bussinessData.get(i).getIsMarket(),
                                        list_bussinessData.get(i).getBusinessName(), list_bussinessData.get(i).getBusinessID()));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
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
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "loadHouse:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }


    public void showUseVolumeType() {
    }

    /**
     * Fetches the warehouses of the current department and rebuilds list_house with the
     * placeholder first, each row built from the ID, HouseName and HouseCode fields. Success posts
     * 15, and the error codes map to handler messages the same way as in loadBusiness.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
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
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "loadHouse:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends the whole current form to the server: part barcode, waybill, the three box slots and
     * the four checkbox flags. Both callers in this class pass false for onlyCheck. A real
     * business and warehouse must be selected; otherwise a toast is shown and the method returns
     * before uploading is set.
     */
    public void Save(boolean onlyCheck) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/CageScan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("onlyCheck", onlyCheck);
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("AwbBarcode", field_awb_barcode.getText().toString());
        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());
        pdest.addQueryStringParameter("BoxNoMid", field_boxno_mid.getText().toString());
        pdest.addQueryStringParameter("BoxNoLarge", field_boxno_large.getText().toString());
        pdest.addQueryStringParameter("Mixbox", chk_mergebox.isChecked());
        pdest.addQueryStringParameter("abnormal", chk_abnormal.isChecked());
        pdest.addQueryStringParameter("NoAwb", chk_noawbbarcode.isChecked());
        pdest.addQueryStringParameter("delete", chk_delete.isChecked());

        if (spinner_bussiness.getSelectedItem() != null
                && !spinner_bussiness.getSelectedItem().toString().equals("")
                && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        } else {
            messageBox("请选择仓库！");
            return;
        }

        if (spinner_house.getSelectedItem() != null
                && !spinner_house.getSelectedItem().toString().equals("")
                && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        } else {
            messageBox("请选择仓库！");
            return;
        }

        // uploading is raised only after validation, so a rejected form never blocks the Save
        // button.
        uploading = true;
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    uploading = false;
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // On success the reply replaces recallScan and the persisted counter goes
                        // up by one through a read, increment and write, for example 41 becomes
                        // 42. Message 10 then refreshes the screen.
                        recallScan = JSON.parseObject(data, RecallScanBox.class);
                        int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), current_count_pcs_key, 0);
                        tmpCurrentPcs++;
                        SPUtil.saveConfig(getApplicationContext(), current_count_pcs_key, tmpCurrentPcs, 1, true);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Message 2 is posted before the error routing, so the waybill is cleared
                        // unless merge is on even when the login dialog follows.
                        myHandler.sendEmptyMessage(2);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else {
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                uploading = false;
                errMsg = "search:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                uploading = false;
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }

    /**
     * Asks the server for a new box for the selected business and warehouse, with the box type and
     * parts type from the radio groups. On success recallBox is replaced and message 5 puts the
     * number into the first slot, hides the panel and prints the label.
     */
    public void NewBoxNo() {
        // Only guards against lists that have not loaded yet; placeholder selections pass this
        // check.
        if (spinner_bussiness.getSelectedItem() == null || spinner_house.getSelectedItem() == null) {
            messageBox("请选择业务！");
            return;
        }
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/NewBoxNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Reads both spinners as they are, placeholder included. The check above only makes sure
        // both lists have loaded.
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("HouseName", ((SpinnerItem) spinner_house.getSelectedItem()).getValue());

        // Sends the text of the checked type button, so group_type must have a checked button;
        // findViewById with the -1 that getCheckedRadioButtonId returns when nothing is checked
        // gives null.
        pdest.addQueryStringParameter("BoxType", ((RadioButton) findViewById(group_type.getCheckedRadioButtonId())).getText().toString());
        // Parts type is "0" only for rdo_type2_0; any other choice, or none, sends "1". printBox
        // prints a different mark for parts type 0.
        if (group_type2.getCheckedRadioButtonId() == R.id.rdo_type2_0) {
            pdest.addQueryStringParameter("PartsType", "0");
        } else {
            pdest.addQueryStringParameter("PartsType", "1");
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    uploading = false;
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        recallBox = JSON.parseObject(data, RecallBox.class);
                        myHandler.sendEmptyMessage(5);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else {
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                uploading = false;
                errMsg = "search:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                uploading = false;
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }

    /**
     * Looks up a waybill barcode on the server. On success subawb is replaced and message 8 writes
     * the barcode returned by the server, not the scanned text, into the waybill field.
     */
    public void checkAwbBardode(String pBarcode) {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/CheckByBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", pBarcode);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    uploading = false;
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        subawb = JSON.parseObject(data, Subawb.class);
                        myHandler.sendEmptyMessage(8);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else {
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                uploading = false;
                errMsg = "search:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                uploading = false;
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }

    /**
     * Checks a scanned box number on the server. On success recallBox is replaced and message 7
     * puts it into the first empty slot with its quantity.
     */
    public void checkBox(String pBoxNo) {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/CheckBoxNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BoxNo", pBoxNo);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    uploading = false;
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        recallBox = JSON.parseObject(data, RecallBox.class);
                        myHandler.sendEmptyMessage(7);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else {
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                uploading = false;
                errMsg = "search:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                uploading = false;
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }


    /**
     * Looks up the part in field_scanresult for the selected business without saving it: the
     * counter is not changed and field_scanresult stays filled, so the Save button can send it
     * afterwards. The business spinner must hold a SpinnerItem, which the key handler checks
     * first.
     */
    public void search() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/CheckBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    uploading = false;
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        recallScan = JSON.parseObject(data, RecallScanBox.class);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                uploading = false;
                errMsg = "search:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                uploading = false;
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }

    /**
     * Copies recallScan into the detail views. The quantity goes into the first box slot's
     * quantity view, replacing the value a box scan put there, and product type is shown as name
     * plus ID in parentheses, for example "Engine(12)".
     */
    public void showData() {
        // JSON.parseObject returns null for a null data string, so a reply without data leaves the
        // views unchanged.
        if (recallScan == null) return;
        field_awbno.setText(recallScan.getAwbNo());
        field_qty.setText(String.valueOf(recallScan.getQty()));
        field_recalldate.setText(recallScan.getRecallDate());
        field_barcode.setText(recallScan.getBarCode());
        field_code.setText(recallScan.getCode());
        field_shopname.setText(recallScan.getShopName());
        field_goodscode.setText(recallScan.getPartNum());
        field_productname.setText(recallScan.getPartName());
        field_producttype.setText(recallScan.getProductType() + "(" + recallScan.getProductTypeID() + ")");
        field_suppliercode.setText(recallScan.getSupplierCode());
        field_suppliername.setText(recallScan.getSupplierName());
    }

    /**
     * Message text shared by all callbacks and read by the handler when it processes the message,
     * not when the message is posted.
     */
    public String errMsg;
    /**
     * A Handler built without a Looper attaches to the thread creating the activity, the main
     * thread, so every view update from callbacks and the print service goes through here. Codes
     * from 990 up show dialogs; smaller codes update views.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 990:
                    new AlertDialog.Builder(ActivityRecallPartCageScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface di, int which) {
                            di.dismiss();
                        }

                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityRecallPartCageScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface di, int which) {
                            di.dismiss();
                        }

                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityRecallPartCageScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface di, int which) {
                            di.dismiss();
                        }

                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityRecallPartCageScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface di, int which) {
                            di.dismiss();
                        }

                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityRecallPartCageScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface di, int which) {
                            di.dismiss();
                        }

                    }).create().show();
                    break;
                case 995:
                    // Code "99999" from any request leads here; confirming opens the login screen
                    // through PopupUtil.
                    new AlertDialog.Builder(ActivityRecallPartCageScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface di, int which) {
                            di.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityRecallPartCageScan.this);
                        }

                    }).create().show();
                    break;
                case 999:
                    // The error text is used as both title and message of the dialog.
                    new AlertDialog.Builder(ActivityRecallPartCageScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface di, int which) {
                            di.dismiss();
                        }

                    }).create().show();
                    break;
                case 2:
                    // Sent on a failed save: the waybill is cleared for a fresh scan unless merge
                    // mode keeps it for the next part.
                    if (!chk_mergebox.isChecked()) {
                        field_awb_barcode.setText("");
                    }
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // A new box always goes into the first slot, replacing what was there, and its
                // label is printed right away.
                case 5:
                    field_boxno.setText(recallBox.getBoxNo());
                    field_qty.setText(String.valueOf(recallBox.getQty()));
                    layout_newbox.setVisibility(View.GONE);
                    printBox();
                    break;
                case 6:
                    printLabel();
                    break;
                case 7: {
                    // Slot choice is made when the reply arrives: with slots 1 and 2 filled, the
                    // box goes into the large slot. When all three are filled it also overwrites
                    // the large slot, although the key handler only calls checkBox while a slot is
                    // empty.
                    if (field_boxno.getText().toString().equals("")) {//箱子1空，填入箱号
                        field_boxno.setText(recallBox.getBoxNo());
                        field_qty.setText(String.valueOf(recallBox.getQty()));
                    } else if (field_boxno_mid.getText().toString().equals("")) {//箱子2空，填入箱号
                        field_boxno_mid.setText(recallBox.getBoxNo());
                        field_qty_mid.setText(String.valueOf(recallBox.getQty()));
                    } else {
                        field_boxno_large.setText(recallBox.getBoxNo());
                        field_qty_large.setText(String.valueOf(recallBox.getQty()));
                    }

                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                }
                break;
                case 8: {
                    field_awb_barcode.setText(subawb.getBarcode());

                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                }
                break;
                // After a successful save: show the record, clear the waybill unless merging, and
                // clear field_scanresult so the Save button cannot send the same part again. The
                // count is re-read from preferences.
                case 10:
                    showData();

                    if (!chk_mergebox.isChecked()) {
                        field_awb_barcode.setText("");
                    }
                    field_scanresult.setText("");
                    field_currentpcs.setText(String.valueOf(SPUtil.readInt(getApplicationContext(), current_count_pcs_key, 0)));

                    // Server-supplied voice text is spoken when present; otherwise the plain
                    // success sound plays.
                    if (recallScan.getVoiceContent() != null && !recallScan.getVoiceContent().equals("")) {
                        speakData(recallScan.getVoiceContent());
                    } else {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    break;
                // Plays the success sound and then posts 6, which prints a part label from
                // recallScan.
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;
                case 15: {
                    adapter_house.notifyDataSetChanged();
                    // The saved warehouse position is applied only while it fits the reloaded
                    // list, so a saved 5 with four rows is ignored. Position 0, the placeholder,
                    // is also accepted.
                    int Default_house = SPUtil.readInt(getApplicationContext(), "Default_house", 0);
                    if (list_house.size() > 0 && list_house.size() > Default_house) {
                        spinner_house.setSelection(Default_house);
                    }
                }
                break;
                case 18: {
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", 0);
                    // Requires a saved position above 0, so the placeholder is never restored.
                    // Default_bussiness - 1 indexes list_bussinessData, for example saved 2 reads
                    // index 1.
                    if (Default_bussiness > 0 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                        UseVolumeType = list_bussinessData.get(Default_bussiness - 1).getUseVolumeType();
                        showUseVolumeType();
                    }
                }
                break;
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                    }
                    break;
                case 1:
                    // Confirming this dialog closes the activity.
                    new AlertDialog.Builder(ActivityRecallPartCageScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface di, int which) {
                            di.dismiss();
                            ActivityRecallPartCageScan.this.finish();
                        }

                    }).create().show();
                    break;
            }
        }
    };

    /**
     * Uses the application context, so the toast does not hold a reference to this activity.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    // print ***********************************************
    private PrintService printService = null;
    /**
     * Receives the print service on bind. Status changes are forwarded as message 100 through
     * myHandler, so button labels change on the main thread whatever thread the service calls back
     * on.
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

            // After asking the service to reconnect device 0, the current state is queried once
            // and posted as 1152 or 144, so the button label is correct even before any status
            // callback arrives.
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
            // A lost service connection resets the label through 144, which blocks new-box saves
            // until the service connects again.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_connect:
                if (printService != null) printService.reconnect();
                break;
            // Clears only the first box slot and the displayed record fields. The mid and large
            // slots keep their numbers, so the next scan goes to checkBox and its reply refills
            // the first slot.
            case R.id.btn_reset:
                field_scanresult.setText("");
                field_awb_barcode.setText("");
                field_boxno.setText("");
                field_awbno.setText("");
                field_barcode.setText("");
                field_code.setText("");
                field_shopname.setText("");
                field_goodscode.setText("");
                break;
            // Zeroes both the persisted count and the displayed count.
            case R.id.btn_resetpcs: {
                SPUtil.saveConfig(getApplicationContext(), current_count_pcs_key, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            }
            case R.id.btn_save: {
                // Saves only when a scanned barcode is waiting in field_scanresult and no request
                // is in flight. The Enter handler sets that field when autosave is off.
                if (!uploading && !field_scanresult.getText().toString().equals("")) {
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    Barcode = Barcode.replaceAll("-", "");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    field_scanbarcode.setText("");
                    Save(false);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds a 75 by 50 part label with gap 2 from recallScan: a Code 128 barcode without readable
     * text, an urgent mark when the business name contains the urgent word, then the barcode, part
     * name, waybill with part number and supplier lines. It is sent through printService.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();

        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 100, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 4, recallScan.getBarCode());

        if (recallScan.getBusinessName().contains("紧急")) {
            tsc.addText(470, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "(紧)");
        }


        tsc.addText(20, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "DTR_NO: " + recallScan.getBarCode());//DTR号

        tsc.addText(20, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, recallScan.getPartName());//零件名

        // Replaces a null waybill with an empty string so the concatenated line does not show the
        // word "null".
        recallScan.setAwbNo(recallScan.getAwbNo() == null ? "" : recallScan.getAwbNo());
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号:" + recallScan.getAwbNo() + "  零件号:" + recallScan.getPartNum());//运单号/零件号

        tsc.addText(20, 350, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "供应商:" + recallScan.getSupplierCode() + "/" + recallScan.getSupplierName());//供应商

        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }

    /**
     * Prints a box label from recallBox: QR code and number of the box, type, house, creator,
     * date, parts type and business. Without a bound print service it only shows that the printer
     * is not connected.
     */
    void printBox() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();

        // The QR code of the box number sits at the top left with the number printed below it. The
        // right column puts each caption at x 250 and its value at x 320, 10 dots higher because
        // the value is drawn at double size; rows are 75 dots apart, at 50, 125, 200 and 275.
        tsc.addQRCode(20, 20, LabelCommand.EEC.LEVEL_L, 9, LabelCommand.ROTATION.ROTATION_0, recallBox.getBoxNo());

        tsc.addText(30, 250, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, recallBox.getBoxNo());//箱号

        tsc.addText(250, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "类型:   ");

        tsc.addText(320, 40, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, recallBox.getBoxType());//箱号类型


        tsc.addText(250, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "仓库:   ");

        tsc.addText(320, 115, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, recallBox.getHouseName());//仓库

        tsc.addText(250, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "操作:   ");

        tsc.addText(320, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, recallBox.getCreateBy());//操作

        tsc.addText(250, 275, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:   ");

        tsc.addText(320, 265, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, DateUtil.format(recallBox.getBoxDate(), "yyyy-MM-dd"));//日期

        // Parts type 0 matches the "0" NewBoxNo sends for rdo_type2_0; every other value prints
        // the second mark.
        if (recallBox.getPartsType() == 0) {
            tsc.addText(60, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, DateUtil.format(recallBox.getBoxDate(), "(普)"));//零件类型
        } else {
            tsc.addText(60, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, DateUtil.format(recallBox.getBoxDate(), "(重)"));//零件类型
        }
        tsc.addText(250, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, recallBox.getBusinessName());//业务


        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        if (printService != null) printService.printTSC(tsc);
        else messageBox("打印机未连接！！！");
    }

    /**
     * Counts characters in the range U+4E00 to U+9FA5, one per match, so "AB中文1" gives 2 and an
     * empty string gives 0.
     */
    public int countChinese(String text) {
        int count = 0;
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]"); // 匹配汉字
        Matcher m = p.matcher(text);
        while (m.find()) {
            count++;
        }
        return count;
    }
}
