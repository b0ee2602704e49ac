/*
 * Scan-driven screen that moves warehouse stock between container locations and posts each move to
 * a server. onCreate requests houses, barcode rules and businesses. Picking a house then requests
 * the container-code rules that let the barcode field's Enter handler sort each scan into a source
 * container, a target container or an item code. Item codes go to search(), which looks up stock
 * and merges or prepends rows in listOrder. The save button runs validate() and then save(), which
 * posts either a whole-container move or the row list. Request callbacks hand UI work to myHandler
 * by message code, passing text through the shared errMsg, while the uploading flag keeps lookups
 * and saves from overlapping.
 */
package com.evlevia.staff.wms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.AjaxListRequest;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.MoveDirectAdapter;
import com.evlevia.staff.wms.model.MoveDirect;
import com.evlevia.staff.wms.model.WMsProductSku;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.xutils.http.RequestParams;
import org.xutils.x;

//移库
public class ActivityWmsMoveDirect extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag for the timing lines that loadPartNameRules writes around its request.
     */
    private static final String DEBUG_TAG = "TaishiMove";

    /**
     * House spinner state. The adapter wraps list_house itself, so the loader clears and refills
     * this list and then notifies the adapter rather than building a new one. Entry 0 is the
     * placeholder item with ID -1, which the selection checks treat as no house chosen.
     */
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private List<SpinnerItem> list_house = new ArrayList<>();

    /**
     * Business spinner state. Each business item's ID packs two server fields as ID * 10 +
     * IsUniqueCode, which the spinner listener reads back by parity. The item's code carries the
     * BusinessID sent with each stock lookup.
     */
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private List<SpinnerItem> list_bussiness = new ArrayList<>();

    /**
     * Scanned rows. This is the data set of orderAdapter and the body that save() posts in item
     * mode. search() inserts new rows at index 0, so the newest scan sits at the top of the list.
     */
    private List<MoveDirect> listOrder = new ArrayList<>();
    private PullToRefreshListView mPullRefreshListView;
    private MoveDirectAdapter orderAdapter;

    /**
     * Scans accepted since the last reset or successful save. search() adds one per accepted scan,
     * whether the scan created a row or raised an existing row's quantity, and message 10 copies
     * the count to field_scan_qty.
     */
    int scan_qty = 0;
    private MoveDirect moveDirect = new MoveDirect();
    /**
     * True from the start of search() or save() until its callback clears it. While it is set, the
     * barcode handler drops item scans and the save button does nothing, so no second lookup or
     * save starts while either is pending.
     */
    boolean uploading = false;

    /**
     * Container-code rules of the selected house, replaced on each successful loadPartNameRules
     * response. A scan counts as a container code when it starts with a rule's prefix and has
     * exactly that rule's length.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();//获取库位规则

    String scanBarcode = "";

    /**
     * Shared-preferences key of the running piece tally shown in field_currentpcs. Message 2 adds
     * to it after each successful save, and btn_resetpcs sets it back to zero.
     */
    public static final String key_CurrentPcs = "key_CurrentPcs_mv";


    /**语音播放相关**/
    SoundPool soundPool;
    /**
     * Recreated in each onResume and shut down in onPause, so speech is available only while the
     * screen is in the foreground.
     */
    TextToSpeech textToSpeech;
    /**
     * Set by the speech-engine init callback. When false, speakData and speakDataError fall back
     * to a SoundPool cue plus the 999 dialog. It starts false, so feedback uses that fallback
     * until the first init succeeds.
     */
    boolean mIsSupport;

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool and later passed to play(). Each
     * stays 0 until initSoundPool has run.
     */
    int voiceIdChenggong = 0;
    int voiceIdBaocunChenggong = 0;
    int voiceIdYikuChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdshibai = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_move_direct);

        // The sound pool is built first so samples start loading before any scan can arrive.
        initSoundPool();
        // jsonUtil must exist before the load calls below, because their callbacks parse every
        // response with it.
        jsonUtil = new JsonUtil();
        // The barcode key listener set here reads spinner_bussiness, which initViewSpinner assigns
        // next. That listener runs only on a key press, after onCreate returns.
        initView();
        initListview();
        initViewSpinner();
        // These three requests answer through callbacks in whatever order the server replies.
        // Container-code rules are not requested here; they follow from the house selection that
        // message 15 restores.
        loadHouse();
        loadBarcodeRules();
        loadBusiness();

        // performClick flips the unique-code checkbox from its layout state and fires its change
        // listener, so the source-container and quantity widgets start out consistent with the
        // box. A later business selection sets the box again from that business's flag.
        chk_issuniquecode.performClick();

        field_barcode.requestFocus();//初始化光标
    }


    @Override
    protected void onPause() {
        // Stopping and shutting down here releases the speech engine on every pause. onResume then
        // builds a fresh instance instead of reusing the shut-down one.
        super.onPause();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Engine start is asynchronous. The speech settings and mIsSupport are decided only in
        // onInit, and until then the previous value of mIsSupport decides how feedback is given.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                int result = textToSpeech.ERROR;
                if (status == TextToSpeech.SUCCESS) {
                    //Definir el pitch
                    textToSpeech.setPitch((float) 3);
                    //Definir velocidad
                    textToSpeech.setSpeechRate((float) 1.0);
                    // 设置语言 - 中文为简体中文
                    result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // Only these two availability codes count as support. Any other result from
                    // setLanguage, such as missing language data, leaves feedback on sounds and
                    // dialogs.
                    if ((result != TextToSpeech.LANG_AVAILABLE) && (result != TextToSpeech.LANG_COUNTRY_AVAILABLE)) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                } else {
                    // Engine start failed, so the user is told once by toast and feedback falls
                    // back to sounds and dialogs.
                    Toast.makeText(ActivityWmsMoveDirect.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;

                }
            }
        });
    }

    /**
     * Builds a pool that allows up to 15 overlapping streams on the music stream type, then loads
     * each raw sound and keeps its sample ID in the matching field.
     */
    public void initSoundPool() {
        SoundPool.Builder spb = new SoundPool.Builder();
        spb.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(attrBuilder.build());
        soundPool = spb.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);

        // Loading runs in the background and this listener does nothing, so no code waits for
        // samples to finish before play() is called on them.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Save button. A click runs validate() and save() unless a request is pending. Message 13
     * enables the button again after a save request ends, and message 10 clicks it when auto-save
     * is on.
     */
    Button btn_save;//提交
    CheckBox chk_batch_save;//是否批量提交
    /**
     * When checked, message 10 saves after every accepted scan, and the batch-save box is hidden.
     */
    CheckBox chk_autosave;//是否自动提交
    /**
     * When checked, the source container is hidden and not required, search() sends IsUniqueCode 1
     * with an empty container, and a scan whose code is already in the list is refused. When
     * unchecked, a source container is required and product scans are counted per container pair.
     */
    CheckBox chk_issuniquecode;//是否扫原箱
    TextView lbl_fcontainercode;
    private EditText field_fcontainercode;//原容器
    private EditText field_tcontainercode;//目标容器
    /**
     * All scanner input lands here. The field's key listener routes it to one of the container
     * fields or to search().
     */
    private EditText field_barcode;//条码


    JsonUtil jsonUtil;

    /**
     * Chooses whole-container moves (rdo_type_container) or item moves. save() picks its endpoint
     * from this choice, and validate() checks the rows only in item mode.
     */
    RadioGroup group_type;

    private LinearLayout layout_normal_0, layout_sku_0, layout_sku_1, layout_sku_2,layout_old;
    TextView field_qty_find, field_sku_find, field_skuname_find, field_goodscode_find, field_packinfo_find;
    private TextView field_scanresult;
    private TextView field_scan_qty;
    /**
     * Shows the stored piece tally kept under key_CurrentPcs.
     */
    TextView field_currentpcs;
    /**
     * Quantity widget. Its amount is what message 2 adds to the stored piece tally after a
     * successful save, and unique-code mode disables it.
     */
    AmountView field_qty;


    /**
     * Binds the widgets and installs their listeners. The title gets the current department name
     * appended in parentheses.
     */
    public void initView() {

        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        // Sets only the stored tally and its label to zero; the scan list and scan_qty stay as
        // they are.
        btn_resetpcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtil.saveInt(getApplicationContext(), key_CurrentPcs, 0);
                field_currentpcs.setText(String.valueOf(0));
            }
        });


        Button btn_enter = findViewById(R.id.btn_enter);
        // On-screen Enter. It focuses the barcode field and dispatches an ACTION_DOWN Enter event
        // to it, which runs the same key listener a scanner's Enter would, then hides the soft
        // keyboard.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.requestFocus();
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(event);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        layout_normal_0 = (LinearLayout) findViewById(R.id.layout_normal_0);
        layout_sku_0 = (LinearLayout) findViewById(R.id.layout_sku_0);
        layout_sku_1 = (LinearLayout) findViewById(R.id.layout_sku_1);
        layout_sku_2 = (LinearLayout) findViewById(R.id.layout_sku_2);
        layout_old = (LinearLayout) findViewById(R.id.layout_old);

        field_sku_find = (TextView) findViewById(R.id.field_sku_find);
        field_qty_find = (TextView) findViewById(R.id.field_qty_find);
        field_goodscode_find = (TextView) findViewById(R.id.field_goodscode_find);
        field_packinfo_find = (TextView) findViewById(R.id.field_packinfo_find);
        field_skuname_find = (TextView) findViewById(R.id.field_skuname_find);

        group_type = (RadioGroup) findViewById(R.id.group_type);
        chk_batch_save = (CheckBox) findViewById(R.id.chk_batch_save);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        chk_issuniquecode = (CheckBox) findViewById(R.id.chk_issuniquecode);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        field_scanresult = findViewById(R.id.field_scanresult);
        field_scan_qty = findViewById(R.id.field_scan_qty);

        lbl_fcontainercode = findViewById(R.id.lbl_fcontainercode);
        field_fcontainercode = (EditText) findViewById(R.id.field_fcontainercode);
        field_tcontainercode = (EditText) findViewById(R.id.field_tcontainercode);
        field_barcode = (EditText) findViewById(R.id.field_barcode);

        group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Whole-container mode hides the unique-code, batch and auto-save boxes and the
                // item detail layouts, because save() then posts only the two container codes and
                // the house. Item mode shows all of them again.
                if (checkedId == R.id.rdo_type_container) {
                    chk_issuniquecode.setVisibility(View.GONE);
                    chk_batch_save.setVisibility(View.GONE);
                    chk_autosave.setVisibility(View.GONE);

                    layout_normal_0.setVisibility(View.GONE);
                    layout_sku_0.setVisibility(View.GONE);
                    layout_sku_1.setVisibility(View.GONE);
                    layout_sku_2.setVisibility(View.GONE);
                } else {
                    chk_issuniquecode.setVisibility(View.VISIBLE);
                    chk_batch_save.setVisibility(View.VISIBLE);
                    chk_autosave.setVisibility(View.VISIBLE);

                    layout_normal_0.setVisibility(View.VISIBLE);
                    layout_sku_0.setVisibility(View.VISIBLE);
                    layout_sku_1.setVisibility(View.VISIBLE);
                    layout_sku_2.setVisibility(View.VISIBLE);

                }

                field_barcode.requestFocus();
            }
        });
        chk_batch_save.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        chk_issuniquecode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing the source container as well as hiding it means rows scanned in this
                // mode are stored with an empty source container.
                if (isChecked) {
                    layout_normal_0.setVisibility(View.GONE);

                    field_fcontainercode.setText("");
                    lbl_fcontainercode.setVisibility(View.GONE);
                    field_fcontainercode.setVisibility(View.GONE);

                    // Quantity editing is locked in this mode; leaving the mode unlocks the widget
                    // and shows the old-stock layout again.
                    field_qty.setEnabled(false);
                    layout_old.setVisibility(View.GONE);
                } else {
                    layout_normal_0.setVisibility(View.VISIBLE);
                    lbl_fcontainercode.setVisibility(View.VISIBLE);
                    field_fcontainercode.setVisibility(View.VISIBLE);

                    field_qty.setEnabled(true);
                    layout_old.setVisibility(View.VISIBLE);
                }
            }
        });


        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chk_batch_save.setVisibility(View.GONE);
                } else {
                    chk_batch_save.setVisibility(View.VISIBLE);
                }
            }
        });


        // Source container field. Enter on a blank field is passed on unconsumed; otherwise
        // newlines are stripped and the keyboard hidden. The value is read when the next item is
        // scanned or when the move is validated and saved.
        field_fcontainercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_fcontainercode.getText().toString())) {
                        return false;
                    }

                    field_fcontainercode.setText(field_fcontainercode.getText().toString().replaceAll("\n", ""));

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    return true;
                }
                return false;
            }
        });


        // Same handling for the target container field. Its value is stamped on each row at scan
        // time and on every row again at save.
        field_tcontainercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_tcontainercode.getText().toString())) {
                        return false;
                    }

                    field_tcontainercode.setText(field_tcontainercode.getText().toString().replaceAll("\n", ""));

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    return true;
                }
                return false;
            }
        });


        // Main scan dispatcher. A scan is checked in this order: required selections,
        // source-container capture, target-container capture, then item lookup. The first step
        // that applies consumes the scan.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press produces one scan;
                // key-up and other keys go to the default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // A blank field is ignored and the key is left unconsumed.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    // Outside unique-code mode a business must be chosen before anything else. In
                    // unique-code mode this check is skipped here, but search() still refuses to
                    // run without a business and shows a toast instead.
                    if (!chk_issuniquecode.isChecked()) {
                        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("")
                                || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                            speakDataError("请选业务", "请选业务");
                            field_barcode.setText("");
                            return true;
                        }
                    }

                    // A house is required in both modes, because the container rules and the stock
                    // lookup depend on it.
                    if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("")
                            || spinner_house.getSelectedItem().toString().equals("请选择")) {
                        speakDataError("请选仓库", "请选仓库");
                        field_barcode.setText("");
                        return true;
                    }

                    // Newlines are stripped because the scanned text may carry one before Enter.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    boolean isPartName = false;

                    // Source capture runs only outside unique-code mode and only while the source
                    // field is empty. The first rule whose prefix the scan starts with and whose
                    // length it matches exactly wins. For example, with a rule of prefix A and
                    // length 6, A01020 fills the source field, but A0102 falls through.
                    if (!chk_issuniquecode.isChecked()) {
                        if (field_fcontainercode.getText().toString().equals("")) {
                            for (ContainerCodeRule tmpRule : partCodeRules) {
                                if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                    //找到库位
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);//播放确认语音
                                    field_fcontainercode.setText(tmpboxno);
                                    field_barcode.setText("");
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                    return true;
                                }
                            }
                        }
                    }

                    //原库位已录入
                    if (field_tcontainercode.getText().toString().equals("")) {
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                //找到库位
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);//播放确认语音
                                field_tcontainercode.setText(tmpboxno);
                                field_barcode.setText("");
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                return true;
                            }
                        }
                    }

                    // A scan that arrives while a request is pending is not looked up. It is still
                    // cleared below, so it has to be scanned again.
                    if (!isPartName && !uploading) {

                        if (chk_issuniquecode.isChecked()) {
                            // Unique-code duplicate check. The raw scan is compared
                            // case-insensitively with each row's QR code, supplier QR code and
                            // barcode, and any match gets a spoken or dialog warning instead of a
                            // lookup.
                            for (int i = listOrder.size(); i > 0; i--) {

                                if (listOrder.get(i - 1).getQRCode().equalsIgnoreCase(tmpboxno)
                                        || listOrder.get(i - 1).getSupplierQRCode().equalsIgnoreCase(tmpboxno)
                                        || listOrder.get(i - 1).getBarcode().equalsIgnoreCase(tmpboxno)) {
                                    field_scanresult.setText(tmpboxno);
                                    field_barcode.setText("");
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                    speakDataError("重复扫描", "重复扫描");
                                    return true;
                                }
                            }
                            search(tmpboxno);
                        } else {
                            // Item-mode cleanup before the lookup. Hyphens are removed, then the
                            // code is cut at its first space, then at its first '|'. For example,
                            // AB-12|5 6 becomes AB12|5 6, then AB12|5, then AB12.
                            tmpboxno = tmpboxno.replaceAll("-", "");
                            if (tmpboxno.contains(" ")) {
                                tmpboxno = tmpboxno.split(" ", -1)[0];
                            }
                            if (tmpboxno.contains("|")) {
                                tmpboxno = tmpboxno.split("\\|", -1)[0];
                            }

                            // The cleaned code passes through the barcode rules, which may pick
                            // one segment of a structured code, before the lookup.
                            search(checkAndGetBarcode(tmpboxno));
                        }

                    }
                    // Every path that reaches here clears the field and hides the keyboard,
                    // whether or not a lookup was started.
                    field_barcode.setText("");

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    return true;
                }
                return false;
            }
        });
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);


    }

    /**
     * Speaks the text on a new thread, queued behind earlier prompts by QUEUE_ADD. Without speech
     * support, the text becomes the 999 dialog's title and message, and a success sound plays.
     */
    public void speakData(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 播放语音
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);//播放确认语音
        }
    }

    /**
     * Error variant. data is what is spoken and Msg is what the fallback dialog shows, so a caller
     * can speak a short phrase while showing a longer server message. The fallback plays the
     * failure sound.
     */
    public void speakDataError(final String data, final String Msg) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 播放语音
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            errMsg = Msg;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
        }
    }


    /**
     * Pull-to-refresh is disabled, so the widget serves as a plain list. The adapter is given
     * listOrder itself, so the scan and save code refresh the list by changing listOrder and
     * calling notifyDataSetChanged.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new MoveDirectAdapter(this, R.layout.wms_item_move_direct, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * 初始化界面下拉框
     */
    private void initViewSpinner() {

        // House spinner. A real choice is remembered by its position and triggers a fresh
        // container-rule request. Until that response arrives, partCodeRules still holds the
        // previous house's rules.
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")
                        && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                    // The saved value is the list position, not the house ID, so message 15
                    // restores whatever house sits at that position in the next list from the
                    // server.
                    SPUtil.saveConfig(getApplicationContext(), "Default_house", position, 1, true);
                    loadPartNameRules();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_house.setOnTouchListener(new View.OnTouchListener() {
                                             @Override
                                             public boolean onTouch(View v, MotionEvent event) {
                                                 // Returning false leaves the touch unconsumed, so
                                                 // the spinner still opens normally.
                                                 return false;
                                             }
                                         }
        );
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                   @Override
                                                   public void onFocusChange(View v, boolean hasFocus) {
                                                   }
                                               }
        );

        // Business spinner. The placeholder entry is neither saved nor acted on.
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("")
                        && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);

                    // The last digit of the packed ID is IsUniqueCode, so parity gives the flag. A
                    // business with ID 7 and IsUniqueCode 1 is packed as 71, and 71 % 2 == 1
                    // selects unique-code mode; with IsUniqueCode 0 it is 70 and selects item
                    // mode. setChecked fires the checkbox listener when the state changes, which
                    // hides or shows the related widgets.
                    if (((SpinnerItem) spinner_bussiness.getSelectedItem()).getID() % 2 == 1) {
                        //唯一码业务
                        chk_issuniquecode.setChecked(true);
                        lbl_fcontainercode.setVisibility(View.GONE);
                        field_fcontainercode.setVisibility(View.GONE);
                    } else {
                        //非唯一码业务
                        chk_issuniquecode.setChecked(false);
                        lbl_fcontainercode.setVisibility(View.VISIBLE);
                        field_fcontainercode.setVisibility(View.VISIBLE);
                    }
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
                                             }
        );
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                       @Override
                                                       public void onFocusChange(View v, boolean hasFocus) {
                                                       }
                                                   }
        );

    }

    /**
     * 获取业务
     */
    public void loadBusiness() {
        // Fetches the businesses open to the current user in the current department. Every request
        // in this screen carries the user token and app version code as headers and allows 60
        // seconds to connect.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty response body is ignored without any message.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_bussiness.clear();

                            JSONArray arr = JSON.parseArray(data);
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // A missing ID or IsUniqueCode makes getInteger return null
                                    // and the multiplication throws on unboxing. The catch then
                                    // shows dialog 993, and the list keeps only the entries added
                                    // so far, without an adapter refresh.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }

                            // Message 18 notifies the adapter from the handler and restores the
                            // saved business.
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // This loader treats both -502 and 99999 as an expired login, while
                            // the other requests here treat only 99999 that way. Other failures
                            // show the server's message in dialog 994.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);////未登陆或登陆失效，请重新登陆
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse errors and other exceptions inside the callback show dialog 993 with
                    // the exception message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures show dialog 992, with the method name prefixed so the dialog
                // tells which request failed.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request shows dialog 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 获取仓库
     */
    public void loadHouse() {
        // Fetches the houses of the current department. The list is rebuilt with the placeholder
        // first, each house's ID, name and code go into a SpinnerItem, and message 15 restores the
        // saved house.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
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
                                myHandler.sendEmptyMessage(995);//未登陆或登陆失效，请重新登陆
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }

                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    /**
     * 获取库位规则
     */
    public void loadPartNameRules() {
        // Requests the container-code rules of the selected house for a fixed set of container
        // types. Without a real house selected, the call ends with a toast and sends no request.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")
                && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        } else {
            messageBox("请选择仓库！");
            return;
        }
        // The container types are sent as one comma-separated parameter value.
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        // Start and success times are logged in milliseconds, so the rule request's duration can
        // be read from the log.
        Log.d(DEBUG_TAG, "loadPartNameRules--start :  " + String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG, "loadPartNameRules--success :  " + String.valueOf(System.currentTimeMillis()));
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // The rules are cleared only once a successful response arrives, so a
                            // failed request keeps the previous house's rules.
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
                                myHandler.sendEmptyMessage(995);//未登陆或登陆失效，请重新登陆
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }

                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPartNameRules:" + ex.getMessage();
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
     * Barcode rules used by checkAndGetBarcode. The list is empty until loadBarcodeRules succeeds,
     * and while it is empty, scans pass through unchanged.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();

    public void loadBarcodeRules() {

        // Fetches the barcode rules as one page of up to 1000, posting an empty JSON object as the
        // body; rules beyond the first 1000 are not loaded.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);  // 连接超时时间60秒

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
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
                                myHandler.sendEmptyMessage(995);//未登陆或登陆失效，请重新登陆
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }

                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBarcodeRules:" + ex.getMessage();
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

    //验证码
    public String checkAndGetBarcode(String tmpBarcode) {
        // Only split rules (type 0) are tried, in list order, and the first whose segment count
        // fits decides. Pattern.quote makes the separator literal, so '|' or '.' are not read as
        // regex. For example, separator ';', 4 segments and start 1 turn P1;SKU9;X;B2 into SKU9.
        // String.split drops trailing empty parts, so A;B;; counts as 2. With no fitting rule, the
        // input is returned.
        for (BarcodeRule bar : barcodeRules) {
            if (bar.getRuleType() == 0) {
                //拆分规则
                if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }

    //验证库位
    public boolean validate() {
        // Save preconditions: a real house, a source container unless in unique-code mode, and
        // always a target container, and in item mode outside unique-code mode a source container
        // on every scanned row. Each failure shows its message in the 999 dialog.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("")
                || spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请选择仓库";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (!chk_issuniquecode.isChecked()) {
            if (field_fcontainercode.getText().toString().equals("")) {
                errMsg = "请扫描或者输入原库位";
                myHandler.sendEmptyMessage(999);
                return false;
            }
        }

        if (field_tcontainercode.getText().toString().equals("")) {
            errMsg = "请扫描或者输入目标库位";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // In item mode each row keeps the source container it was scanned with, so a row scanned
        // before the source was filled would be posted without one.
        if (!chk_issuniquecode.isChecked() && group_type.getCheckedRadioButtonId() != R.id.rdo_type_container) {
            for (MoveDirect row : listOrder) {
                if ("".equals(row.getFContainerCode())) {
                    errMsg = "列表中有未指定库位的记录，请重置后重新扫描";
                    myHandler.sendEmptyMessage(999);
                    return false;
                }
            }
        }
        return true;
    }

    //查询库存
    public void search(String barcode) {
        // uploading is set before the selection checks, so each early return below has to clear it
        // again.
        uploading = true;
        RequestParams pdest;

        // Stock lookup for one scanned code, filtered by business, house, batch and mode, plus the
        // source container outside unique-code mode.
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/inventory/CheckBarcode2");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", barcode);

        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("")
                && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        } else {
            uploading = false;
            messageBox("请选择业务！");
            return;
        }
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")
                && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        } else {
            uploading = false;
            messageBox("请选择仓库！");
            return;
        }
        // Batch comes from the fourth ';'-separated part, so A;B;C;D7 sends Batch D7. A code with
        // ';' but three parts or fewer sends no Batch parameter, and a code without ';' sends an
        // empty one. In item mode the code has already passed through checkAndGetBarcode.
        if (barcode.contains(";")) {
            if (barcode.split(";").length > 3) {
                pdest.addQueryStringParameter("Batch", barcode.split(";")[3]);
            }
        } else {
            pdest.addQueryStringParameter("Batch", "");
        }
        if (chk_issuniquecode.isChecked()) {
            pdest.addQueryStringParameter("IsUniqueCode", "1");
            pdest.addQueryStringParameter("ContainerCode", "");
        } else {
            pdest.addQueryStringParameter("IsUniqueCode", "0");
            pdest.addQueryStringParameter("ContainerCode", field_fcontainercode.getText().toString());
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);


        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Cleared at the start of the response so the next scan can be looked up;
                // onFinished clears it again.
                uploading = false;
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // The house code is read from the spinner when the response arrives,
                            // not when the request was sent.
                            String TmpHouseCode = ((SpinnerItem) spinner_house.getSelectedItem()).getCode();
                            String data = jsonUtil.jsonReturnData(result);
                            WMsProductSku tmpobj = JSON.parseObject(data, WMsProductSku.class);

                            if (tmpobj != null) {
                                boolean finded = false;
                                // Items the server does not mark as unique are merged. A row with
                                // the same source container, target container and product code
                                // gets one more unit; otherwise a new row of quantity 1 goes to
                                // the top. Scanning one product twice into the same pair gives one
                                // row of 2, while changing the target between scans gives two
                                // rows.
                                if (tmpobj.getIsUniqueCode() != 1) {
                                    for (int i = 0; i < listOrder.size(); i++) {
                                        // The match uses the container fields as they are now,
                                        // while each row keeps the values from when it was
                                        // created.
                                        if (listOrder.get(i).getFContainerCode().equals(field_fcontainercode.getText().toString())
                                                && listOrder.get(i).getTContainerCode().equals(field_tcontainercode.getText().toString())
                                                && listOrder.get(i).getProductCode().equals(tmpobj.getProductCode())) {
                                            finded = true;
                                            listOrder.get(i).setQty(listOrder.get(i).getQty() + 1);
                                            scan_qty++;
                                            orderAdapter.notifyDataSetChanged();

                                            // Message 10 either saves at once when auto-save is on
                                            // or updates the scan counter.
                                            myHandler.sendEmptyMessage(10);
                                            break;
                                        }
                                    }
                                    if (!finded) {
                                        MoveDirect objMove = new MoveDirect();
                                        objMove.setSKU(tmpobj.getSKU());
                                        objMove.setBatch(tmpobj.getBatch());
                                        objMove.setGoodsCode(tmpobj.getGoodsCode());
                                        objMove.setUnit(tmpobj.getUnit());
                                        objMove.setBoxType(tmpobj.getBoxType());
                                        objMove.setQtyInBox(tmpobj.getQtyInBox());
                                        objMove.setUnitBox(tmpobj.getUnitBox());
                                        objMove.setHouseCode(TmpHouseCode);
                                        objMove.setFContainerCode(field_fcontainercode.getText().toString());
                                        objMove.setTContainerCode(field_tcontainercode.getText().toString());
                                        objMove.setProductCode(tmpobj.getProductCode());
                                        objMove.setProductName((tmpobj.getProductName()));
                                        objMove.setSkuName(tmpobj.getSkuName());
                                        objMove.setModel(tmpobj.getGoodsCode());
                                        objMove.setIsUniqueCode(tmpobj.getIsUniqueCode());
                                        objMove.setSupplierCode(tmpobj.getSupplierCode());
                                        objMove.setQty(1);

                                        listOrder.add(0, objMove);
                                        scan_qty++;
                                        orderAdapter.notifyDataSetChanged();
                                        myHandler.sendEmptyMessage(10);
                                    }
                                } else {
                                    // Unique items always get their own row of quantity 1. The row
                                    // carries the barcode and QR codes that the duplicate check in
                                    // the barcode listener compares against, plus the descriptive
                                    // fields from the lookup.
                                    MoveDirect objMove = new MoveDirect();
                                    objMove.setBarcode(tmpobj.getBarcode());
                                    objMove.setQRCode(tmpobj.getQRCode());
                                    objMove.setSupplierQRCode(tmpobj.getSupplierQRCode());
                                    objMove.setSKU(tmpobj.getSKU());
                                    objMove.setBatch(tmpobj.getBatch());
                                    objMove.setGoodsCode(tmpobj.getGoodsCode());
                                    objMove.setUnit(tmpobj.getUnit());
                                    objMove.setBoxType(tmpobj.getBoxType());
                                    objMove.setQtyInBox(tmpobj.getQtyInBox());
                                    objMove.setUnitBox(tmpobj.getUnitBox());
                                    objMove.setHouseCode(TmpHouseCode);
                                    objMove.setFContainerCode(field_fcontainercode.getText().toString());
                                    objMove.setTContainerCode(field_tcontainercode.getText().toString());
                                    objMove.setProductCode(tmpobj.getProductCode());
                                    objMove.setProductName((tmpobj.getProductName()));
                                    objMove.setSkuName(tmpobj.getSkuName());
                                    objMove.setModel(tmpobj.getGoodsCode());
                                    objMove.setIsUniqueCode(tmpobj.getIsUniqueCode());
                                    objMove.setSupplierCode(tmpobj.getSupplierCode());
                                    objMove.setQty(1);

                                    objMove.setLunTai(tmpobj.getLunTai());
                                    objMove.setSpecs(tmpobj.getSpecs());
                                    objMove.setFigure(tmpobj.getFigure());
                                    objMove.setTreadWidth(tmpobj.getTreadWidth());
                                    objMove.setFlatRatio(tmpobj.getFlatRatio());
                                    objMove.setHubDiameter(tmpobj.getHubDiameter());
                                    objMove.setLoadIndex(tmpobj.getLoadIndex());
                                    objMove.setSpeedLevel(tmpobj.getSpeedLevel());
                                    objMove.setBorn(tmpobj.getBorn());


                                    listOrder.add(0, objMove);
                                    scan_qty++;
                                    orderAdapter.notifyDataSetChanged();
                                    myHandler.sendEmptyMessage(10);
                                }

                            } else {
                                // A success response without data plays the no-record sound
                                // through message 4.
                                myHandler.sendEmptyMessage(4);
                            }
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);//未登陆或登陆失效，请重新登陆
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }

                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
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

    //保存
    public void save() {
        // uploading stays set until the callback, so the save button and item lookups are held off
        // meanwhile.
        uploading = true;
        RequestParams pdest;
        // Whole-container move. Only the source and target container codes and the house are sent,
        // as query parameters; listOrder is not posted.
        if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_container) {
            //整箱移库
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/inventory/MoveContainer");
            pdest.addQueryStringParameter("ContainerCode", field_fcontainercode.getText().toString());
            pdest.addQueryStringParameter("ContainerCodeNew", field_tcontainercode.getText().toString());
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        } else {
            //直接移库单
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/inventory/MoveDirect");
            // Item move. Every row gets the current target container before posting, so the target
            // in the field at save time applies to all rows. The rows go as the list of an
            // AjaxListRequest, serialized to a JSON body.
            for (MoveDirect obj : listOrder) {
                obj.setTContainerCode(field_tcontainercode.getText().toString());
            }
            AjaxListRequest bodyRequest = new AjaxListRequest<MoveDirect>();
            bodyRequest.setList(listOrder);
            pdest.setBodyContent(JSONArray.toJSONString(bodyRequest));
            pdest.setAsJsonContent(true);
        }
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);  // 连接超时时间60秒

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Message 13 re-enables the save button as soon as any response arrives.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // Message 2 clears the screen for the next move and adds to the piece
                            // tally.
                            myHandler.sendEmptyMessage(2);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);//未登陆或登陆失效，请重新登陆
                            } else if ("32000".equals(errCode)) {
                                speakDataError("库存不足", errMsg);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }

                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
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
     * Shared text for the handler's dialogs and toasts. Each writer overwrites it, so if two
     * errors land before the handler runs, both dialogs show the later text.
     */
    public String errMsg;
    /**
     * Created on the main thread without an explicit Looper, so messages are handled on the UI
     * thread. Request callbacks and the speech helpers post a code here, and the switch turns it
     * into a UI action.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Successful save. The list, container fields and counters are cleared, and the
                // stored tally grows by the quantity widget's amount; for example, a stored 40 and
                // an amount of 5 save and show 45.
                case 2:
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    field_fcontainercode.setText("");
                    field_tcontainercode.setText("");
                    field_scan_qty.setText("0");
                    scan_qty = 0;
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);//播放确认语音

                    //更新完成后，纪录提交纪录
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs += field_qty.getAmount();
                    SPUtil.saveInt(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 10:
                    // With auto-save on, the click goes through onClick, so validate() and the
                    // uploading check still apply.
                    if (chk_autosave.isChecked()) {
                        btn_save.performClick();
                    } else {
                        field_scan_qty.setText(String.valueOf(scan_qty));
                    }
                    break;
                case 4:
                    soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                    break;
                case 10006:
                    soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                    break;
                case 12:
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_save.setEnabled(true);
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    int Default_house = SPUtil.readInt(getApplicationContext(), "Default_house", 0);
                    // The saved position is restored only when it exists in the new list. With
                    // four entries (placeholder plus three houses), a saved 2 selects the second
                    // house; with nothing saved, position 0, the placeholder, stays. A selection
                    // change fires the spinner listener, which loads that house's container rules.
                    if (list_house.size() > 0 && list_house.size() > Default_house) {
                        spinner_house.setSelection(Default_house);
                    }
                    break;

                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Here -1 means nothing was saved. Restoring the business fires its listener,
                    // which sets unique-code mode from the business's flag.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 990:
                    // Dialogs 990 to 994 differ only in title; each shows errMsg with a single
                    // dismiss button.
                    new AlertDialog.Builder(ActivityWmsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")//设置对话框标题
                            .setMessage(errMsg)//设置显示的内容
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    dialog.dismiss();//关闭dialog
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWmsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")//设置对话框标题
                            .setMessage(errMsg)//设置显示的内容
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    dialog.dismiss();//关闭dialog
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWmsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")//设置对话框标题
                            .setMessage(errMsg)//设置显示的内容
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    dialog.dismiss();//关闭dialog
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWmsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")//设置对话框标题
                            .setMessage(errMsg)//设置显示的内容
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    dialog.dismiss();//关闭dialog
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")//设置对话框标题
                            .setMessage(errMsg)//设置显示的内容
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    dialog.dismiss();//关闭dialog
                                }
                            }).create().show();
                    break;
                case 995:
                    // Dismissing the login-timeout dialog opens the login screen through
                    // PopupUtil.
                    new AlertDialog.Builder(ActivityWmsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")//设置对话框标题
                            .setMessage("登陆超时,点击“确定”进行登陆")//设置显示的内容
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    dialog.dismiss();//关闭dialog
                                    PopupUtil.jumpLoginActivity(ActivityWmsMoveDirect.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    // Messages 997 and 998 show errMsg as a short and a long toast.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // General message dialog that uses errMsg as both title and text; validate(),
                    // speakData and speakDataError use it.
                    new AlertDialog.Builder(ActivityWmsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)//设置对话框标题
                            .setMessage(errMsg)//设置显示的内容
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    dialog.dismiss();//关闭dialog
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * Shows a short toast directly rather than through myHandler, so it has to be called on the UI
     * thread.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {

            // Reset empties the scan list, the counter and both container fields; the stored piece
            // tally and the spinner selections are kept.
            case R.id.btn_reset:
                scan_qty = 0;
                field_scan_qty.setText(String.valueOf(0));
                listOrder.clear();
                field_fcontainercode.setText("");
                field_tcontainercode.setText("");
                orderAdapter.notifyDataSetChanged();
                break;

            case R.id.btn_save:
                // The list is posted only after validate() passes, and not while a request is out.
                if (!uploading && validate()) {
                    save();
                }
                break;
        }
    }

}
