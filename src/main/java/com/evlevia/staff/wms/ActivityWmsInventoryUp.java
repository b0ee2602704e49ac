/*
 * Runs a scanning screen that records stock being put away into warehouse containers, in one of
 * three modes chosen by a radio group, and lists each saved line. On start it loads warehouses and
 * businesses from the server. Picking a warehouse fetches container-code rules, and picking a
 * business decides whether each scan is handled as a unique code. Scans arrive as Enter key events
 * on field_barcode: container codes fill the source or target container field, and other codes go
 * to search(), whose result can lead on to save(). Network callbacks fill the shared errMsg,
 * skuFinded or inventory fields and then post numbered messages to myHandler, which updates views,
 * plays SoundPool clips and shows dialogs.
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
import android.widget.ListView;
import android.widget.RadioButton;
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
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.InventoryUpAdapter;
import com.evlevia.staff.wms.model.WMSInventory;
import com.evlevia.staff.wms.model.WMsProductSku;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for btn_save and btn_reset, which initView registers with this; all
 * other buttons get their own anonymous listeners.
 */
public class ActivityWmsInventoryUp extends AppCompatActivity implements View.OnClickListener {
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list for spinner_house. After each successful loadHouse it holds the placeholder
     * entry with id -1 at index 0, followed by one entry per warehouse, so every saved spinner
     * position counts that placeholder.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list for spinner_bussiness, built the same way by loadBusiness: placeholder first,
     * then one entry per business whose id packs the unique-code flag (see loadBusiness).
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private PullToRefreshListView mPullRefreshListView;
    private InventoryUpAdapter orderAdapter;
    /**
     * Rows shown by InventoryUpAdapter, newest first. After a successful save() the result is
     * merged into the row with the same target container and SKU, or inserted at index 0 if there
     * is none. btn_reset empties it.
     */
    private List<WMSInventory> listOrder = new ArrayList<>();
    private EditText field_batch_up;
    private EditText field_batch_tmp;
    private TextView lbl_batch_up;
    private TextView lbl_batch_tmp;
    TextView field_currentpcs;
    private EditText field_barcode;

    private EditText field_fcontainercode;
    private TextView lbl_fcontainercode;
    private EditText field_tcontainercode;

    TextView field_scanresult;
    TextView field_qrcode;
    AmountView field_qty;
    TextView field_sku_find;
    TextView field_qty_find;
    /**
     * Running total of saved quantities for this session. The save() success callback increases it
     * and btn_reset sets it to 0. Unlike the key_CurrentPcs counter, it is not persisted.
     */
    int scan_qty = 0;
    TextView field_goodscode_find;
    TextView field_packinfo_find;
    TextView field_default_container;
    TextView field_containers;
    TextView field_skuname_find;
    /**
     * Last SKU returned by search(). save() sends its SKU and handler case 10 copies its fields
     * into the display. It is replaced only when the server returns a non-null object, so a failed
     * lookup leaves the previous SKU in place.
     */
    private WMsProductSku skuFinded = new WMsProductSku();
    /**
     * Last record returned by a successful save(). Handler case 2 reads its stock figures, and the
     * success callback merges it into listOrder.
     */
    private WMSInventory inventory = new WMSInventory();
    /**
     * True while search() or save() waits for a response. The Enter handler skips lookup and save
     * for a scan while it is set, and btn_save checks it before saving.
     */
    boolean uploading = false;
    CheckBox chk_autosave;
    CheckBox chk_delete;
    CheckBox chk_autoclear_sku;
    CheckBox chk_issuniquecode;
    CheckBox chk_autosku;
    /**
     * Filled by loadPartNameRules for the selected warehouse. A scanned code matches a rule when
     * it starts with the rule's prefix and has exactly the rule's code length. Such a code is then
     * taken as a container code rather than a product code.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    Button btn_save;
    Button btn_reset;
    RadioButton rdo_begin;
    RadioButton rdo_shouhuo;
    RadioButton rdo_cargo;
    RadioGroup group_type;
    Button btn_changesku;
    CheckBox chk_autoclear_container;
    CheckBox chk_usedefault_container;
    /**
     * Built in initSoundPool with at most 15 streams playing at once. Each voiceId field below
     * holds the sample id that load returned, and play needs that id.
     */
    SoundPool soundPool;// 声明一个SoundPool 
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
    public static final String Default_autosku = "Default_autosku";
    public static final String Default_autoclear_sku = "Default_autoclear_sku";
    /**
     * Preference key for the piece counter shown in field_currentpcs. Handler case 2 adds each
     * saved quantity to it and btn_resetpcs sets it to 0, so the count outlives this screen.
     */
    public static final String key_CurrentPcs = "key_CurrentPcs_inv_up";

    private static final String DEBUG_TAG = "WmsInventoryUp";

    JsonUtil jsonUtil;
    TextToSpeech textToSpeech;
    /**
     * Shared message slot. Each path writes it just before posting the handler message that shows
     * it. A second write that lands before the handler runs replaces the text the first message
     * will display.
     */
    public String errMsg;
    /**
     * Set only in the TextToSpeech init callback. While it is false, speakData and speakDataError
     * fall back to a dialog and a sound clip instead of speech.
     */
    boolean mIsSupport;
    List<BarcodeRule> barcodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_inventory_up);
        // initSoundPool runs before any view is wired, so the sample ids exist before a scan can
        // play one. initViewSpinner must create the spinners and adapters before the load calls,
        // whose success messages notify those adapters.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        initListview();
        initViewSpinner();
        loadHouse();
        loadBusiness();
        // Focus starts on the scan field, so the first Enter from a scanner reaches its key
        // listener.
        field_barcode.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The engine is shut down on every pause and rebuilt in onResume, so no speech engine is
        // held while the screen is in the background.
        if (textToSpeech != null) {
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
        // A new engine is created on each resume. Speech works only after onInit reports success
        // and the language check below sets mIsSupport.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Change the Value Pitch to change the tone
                    textToSpeech.setPitch(3.0f);
                    textToSpeech.setSpeechRate(1.0f);

                    // setLanguage returns one of the LANG_ codes. Only LANG_AVAILABLE and
                    // LANG_COUNTRY_AVAILABLE count as supported; any other result, such as missing
                    // voice data, leaves mIsSupport false.
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if (result == TextToSpeech.LANG_COUNTRY_AVAILABLE || result == TextToSpeech.LANG_AVAILABLE) {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    } else {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    }

                } else {
                    Toast.makeText(ActivityWmsInventoryUp.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
    }

    /**
     * Speaks the text on a new thread with QUEUE_ADD, so successive prompts queue instead of
     * cutting each other off. Without speech support it stores the text in errMsg, posts message
     * 999 to show it in a dialog, and plays voiceIdChenggong.
     */
    public void speakData(final String data) {
        if (mIsSupport) {
            new Thread() {
                @Override
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }.start();
        } else {
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);//播放音频

        }
    }

    /**
     * Same as speakData except that the fallback clip is voiceIdshibai. The Enter handler uses it
     * for the missing business and warehouse prompts.
     */
    public void speakDataError(final String data) {
        if (mIsSupport) {
            new Thread() {
                @Override
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }.start();
        } else {
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1.0f);//播放音频

        }
    }

    /**
     * All twelve clips are requested up front. SoundPool.load returns a sample id at once while
     * decoding continues in the background. The load-complete listener does nothing, so nothing
     * waits for decoding to finish.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量 
        builder.setMaxStreams(15);

        //AudioAttributes是一个封装音频各种属性的类 
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性 
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes 
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(ActivityWmsInventoryUp.this, R.raw.chenggong, 1);
        voiceIdBaocunChenggong = soundPool.load(ActivityWmsInventoryUp.this, R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong = soundPool.load(ActivityWmsInventoryUp.this, R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(ActivityWmsInventoryUp.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(ActivityWmsInventoryUp.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(ActivityWmsInventoryUp.this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(ActivityWmsInventoryUp.this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(ActivityWmsInventoryUp.this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(ActivityWmsInventoryUp.this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(ActivityWmsInventoryUp.this, R.raw.ding2, 1);
        voiceIdqingsaokuwei = soundPool.load(ActivityWmsInventoryUp.this, R.raw.qingsaokuwei, 1);
        voiceIdshibai = soundPool.load(ActivityWmsInventoryUp.this, R.raw.shibai, 1);

        //音频加载完成通知 
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Finds every view and attaches its listeners, then restores the saved mode and checkbox
     * states. The order matters: listeners attached before a restore run during it, while states
     * set before a listener is attached do not trigger it.
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title from the layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWmsInventoryUp.this.finish();
            }
        });
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets only the persisted counter and its label. scan_qty and listOrder are left
                // as they are.
                SPUtil.saveInt(getApplicationContext(), key_CurrentPcs, 0);
                field_currentpcs.setText("0");
            }
        });
        Button btn_enter = (Button) findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.requestFocus();
                // Builds only an ACTION_DOWN Enter event, which is exactly what field_barcode's
                // key listener checks for. The on-screen button therefore submits typed text the
                // same way a scanner's Enter does.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(event);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        rdo_begin = (RadioButton) findViewById(R.id.rdo_begin);
        rdo_shouhuo = (RadioButton) findViewById(R.id.rdo_shouhuo);
        rdo_cargo = (RadioButton) findViewById(R.id.rdo_cargo);
        group_type = (RadioGroup) findViewById(R.id.group_type);
        lbl_fcontainercode = (TextView) findViewById(R.id.lbl_fcontainercode);

        lbl_batch_up = (TextView) findViewById(R.id.lbl_batch_up);
        lbl_batch_tmp = (TextView) findViewById(R.id.lbl_batch_tmp);


        field_fcontainercode = (EditText) findViewById(R.id.field_fcontainercode);
        field_tcontainercode = (EditText) findViewById(R.id.field_tcontainercode);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        field_batch_up = (EditText) findViewById(R.id.field_batch_up);
        field_batch_up.setText(DateUtil.getNow("yyyyMMdd"));

        field_batch_tmp = (EditText) findViewById(R.id.field_batch_tmp);
        field_batch_tmp.setText(DateUtil.getNow("yyyyMMdd"));

        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        chk_autoclear_sku = (CheckBox) findViewById(R.id.chk_autoclear_sku);
        chk_autosku = (CheckBox) findViewById(R.id.chk_autosku);
        chk_issuniquecode = (CheckBox) findViewById(R.id.chk_issuniquecode);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        btn_changesku = (Button) findViewById(R.id.btn_changesku);
        chk_autoclear_container = (CheckBox) findViewById(R.id.chk_autoclear_container);
        chk_usedefault_container = (CheckBox) findViewById(R.id.chk_usedefault_container);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_qrcode = (TextView) findViewById(R.id.field_qrcode);
        field_sku_find = (TextView) findViewById(R.id.field_sku_find);
        field_qty_find = (TextView) findViewById(R.id.field_qty_find);
        field_goodscode_find = (TextView) findViewById(R.id.field_goodscode_find);
        field_packinfo_find = (TextView) findViewById(R.id.field_packinfo_find);
        field_skuname_find = (TextView) findViewById(R.id.field_skuname_find);
        field_default_container = (TextView) findViewById(R.id.field_default_container);
        field_containers = (TextView) findViewById(R.id.field_containers);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //对应radioId 进行对应的操作
                SPUtil.saveInt(getApplicationContext(), "default_inv_uptype", checkedId);
                // Opening-stock mode has no source container, so that field is cleared, disabled
                // and hidden. Only the putaway batch is shown.
                if (checkedId == R.id.rdo_begin) {
                    field_fcontainercode.setText("");
                    field_fcontainercode.setEnabled(false);
                    rdo_begin.setBackgroundResource(R.color.lightblue);
                    rdo_shouhuo.setBackgroundResource(R.color.white);
                    rdo_cargo.setBackgroundResource(R.color.white);

                    field_batch_up.setVisibility(View.VISIBLE);
                    lbl_batch_up.setVisibility(View.VISIBLE);
                    lbl_fcontainercode.setVisibility(View.GONE);
                    field_fcontainercode.setVisibility(View.GONE);
                    lbl_batch_tmp.setVisibility(View.GONE);
                    field_batch_tmp.setVisibility(View.GONE);
                } else if (checkedId == R.id.rdo_cargo) {
                    field_fcontainercode.setText("");
                    field_fcontainercode.setEnabled(false);
                    field_batch_up.setText("");
                    field_batch_tmp.setText("");
                    if (!chk_autosave.isChecked()) {
                        chk_autosave.performClick();
                    }
                    if (!chk_issuniquecode.isChecked()) {
                        chk_issuniquecode.performClick();
                    }


                    rdo_begin.setBackgroundResource(R.color.white);
                    rdo_shouhuo.setBackgroundResource(R.color.white);
                    rdo_cargo.setBackgroundResource(R.color.lightblue);
                    lbl_fcontainercode.setVisibility(View.GONE);
                    field_fcontainercode.setVisibility(View.GONE);
                    lbl_batch_tmp.setVisibility(View.GONE);
                    field_batch_tmp.setVisibility(View.GONE);
                    lbl_batch_up.setVisibility(View.GONE);
                    field_batch_up.setVisibility(View.GONE);
                } else {
                    field_fcontainercode.setText("");
                    field_fcontainercode.setEnabled(true);
                    rdo_begin.setBackgroundResource(R.color.white);
                    rdo_shouhuo.setBackgroundResource(R.color.lightblue);
                    rdo_cargo.setBackgroundResource(R.color.white);
                    lbl_fcontainercode.setVisibility(View.VISIBLE);
                    field_fcontainercode.setVisibility(View.VISIBLE);
                    lbl_batch_tmp.setVisibility(View.VISIBLE);
                    field_batch_tmp.setVisibility(View.VISIBLE);
                    field_batch_up.setVisibility(View.VISIBLE);
                    lbl_batch_up.setVisibility(View.VISIBLE);
                }
                // Sends focus back to the scan field, so the next scan is not typed into a batch
                // field.
                field_barcode.requestFocus();
            }
        });
        // The saved value is applied before the listener is attached, so restoring it does not
        // write the preference back.
        boolean default_autosave = SPUtil.readBoolean(getApplicationContext(), "Default_autosave", false);
        chk_autosave.setChecked(default_autosave);
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.saveBoolean(getApplicationContext(), "Default_autosave", isChecked);
            }
        });
        // Receiving mode is the default. The group listener is already attached, so check() runs
        // it whenever it changes the selection, and that applies the mode's field layout and
        // focus.
        int Default_group_type = SPUtil.readInt(getApplicationContext(), "default_inv_uptype", R.id.rdo_shouhuo);
        if (Default_group_type == R.id.rdo_begin) {
            group_type.check(R.id.rdo_begin);
        } else if (Default_group_type == R.id.rdo_cargo) {
            group_type.check(R.id.rdo_cargo);
        } else {
            group_type.check(R.id.rdo_shouhuo);
        }
        // Manual entry of the target container. Enter strips newlines and returns focus to the
        // scan field. An empty field returns false, so the key gets its default handling.
        field_tcontainercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_tcontainercode.getText().toString())) {
                        return false;
                    }
                    field_tcontainercode.setText(field_tcontainercode.getText().toString().replaceAll("\n", ""));
                    field_barcode.requestFocus();
                    return true;
                }
                return false;
            }
        });

        // Same handling as the target field above, applied to the source container field.
        field_fcontainercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_fcontainercode.getText().toString())) {
                        return false;
                    }
                    field_fcontainercode.setText(field_fcontainercode.getText().toString().replaceAll("\n", ""));
                    field_barcode.requestFocus();
                    return true;
                }
                return false;
            }
        });
        // A unique-code scan stands for one piece, so the quantity is pinned to 1 and locked. With
        // unique codes off, autosave is unchecked and disabled, so saving then needs btn_save.
        chk_issuniquecode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chk_autosave.setEnabled(true);
                    chk_autosku.setVisibility(View.VISIBLE);
                    field_qty.setAmount(1);
                    field_qty.setEnabled(false);
                } else {
                    chk_autosku.setVisibility(View.GONE);
                    chk_autosave.setEnabled(false);
                    chk_autosave.setChecked(false);
                    field_qty.setAmount(1);
                    field_qty.setEnabled(true);
                }
            }
        });

        // Restored before its listener is attached, so loading it neither writes the preference
        // nor changes the visibility of btn_changesku or chk_autoclear_sku.
        boolean default_autosku = SPUtil.readBoolean(getApplicationContext(), ActivityWmsInventoryUp.Default_autosku, false);
        chk_autosku.setChecked(default_autosku);
        chk_autosku.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.saveBoolean(getApplicationContext(), ActivityWmsInventoryUp.Default_autosku, isChecked);
                // Auto SKU hides the manual change button and the autoclear box but forces
                // autoclear on, so every save resets the screen. Turning it off shows both again
                // and still checks autoclear.
                if (isChecked) {
                    btn_changesku.setVisibility(View.GONE);
                    chk_autoclear_sku.setVisibility(View.GONE);
                    chk_autoclear_sku.setChecked(true);
                } else {
                    btn_changesku.setVisibility(View.VISIBLE);
                    btn_changesku.setVisibility(View.VISIBLE);
                    chk_autoclear_sku.setVisibility(View.VISIBLE);
                    chk_autoclear_sku.setChecked(true);
                }
            }
        });
        boolean default_autoclear_sku = SPUtil.readBoolean(getApplicationContext(), ActivityWmsInventoryUp.Default_autoclear_sku, false);
        // Restored before the listener is attached. Later changes, including the forced check from
        // chk_autosku, are written back to the preference.
        chk_autoclear_sku.setChecked(default_autoclear_sku);
        chk_autoclear_sku.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.saveBoolean(getApplicationContext(), ActivityWmsInventoryUp.Default_autoclear_sku, isChecked);
            }
        });
        // Clears only the found-SKU display. skuFinded keeps the last result, but an empty
        // field_sku_find makes the next unique-code scan run a new search.
        btn_changesku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_sku_find.setText("");
                field_sku_find.setText("");
                field_qty_find.setText("");
                field_goodscode_find.setText("");
                field_packinfo_find.setText("");
                field_skuname_find.setText("");
                field_scanresult.setText("");
            }
        });
        chk_usedefault_container.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        // Main scan path. The checks run in a fixed order: business and warehouse selected, fixed
        // container prefixes and suffixes, source container rules, target container rules, and
        // finally the product or QR lookup.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Scanners end each code with Enter. Only key-down is handled, so each scan is
                // processed once.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //监听到回车键触发此处
                    if ("".equals(field_barcode.getText().toString())) {
                        // Returning false for an empty field lets the key through instead of
                        // consuming it.
                        return false;
                    }
                    // A business must be chosen first. The scan is discarded with a spoken prompt
                    // rather than kept for later.
                    if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                        speakDataError("请选择业务");
                        field_barcode.setText("");
                        return true;
                    }
                    if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
                        speakDataError("请选择仓库");
                        field_barcode.setText("");
                        return true;
                    }
                    // Scanner input may carry newline characters, which are removed before any
                    // matching.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    field_scanresult.setText(tmpboxno);


                    boolean isPartName = false;
                    // A container code scanned directly becomes the target container
                    if (tmpboxno.startsWith("RCK")
                            || tmpboxno.endsWith("RCK")
                            || tmpboxno.startsWith("ULD")
                            || tmpboxno.endsWith("ULD")
                            || tmpboxno.startsWith("CAR")
                            || tmpboxno.endsWith("CAR")
                            || tmpboxno.startsWith("SHL")
                            || tmpboxno.endsWith("SHL")
                            || tmpboxno.startsWith("VIR")
                            || tmpboxno.endsWith("VIR")
                            || tmpboxno.startsWith("ZHCA")
                            || tmpboxno.endsWith("ZHCA")
                            ) {
                        // Any such code, for example RCK0012 or 0012RCK, replaces the target
                        // container already set, even in receiving mode, without checking
                        // partCodeRules. Handling stops here.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1.0f);//播放音频
                        field_tcontainercode.setText(tmpboxno);
                        field_barcode.setText("");
                        return true;
                    }

                    // In receiving mode, while no source is set, the first code that matches a
                    // rule becomes the source container. Example: with a rule of prefix P and
                    // length 6, P12345 matches but P1234 does not.
                    if (group_type.getCheckedRadioButtonId() == R.id.rdo_shouhuo && field_fcontainercode.getText().toString().equals("")) {
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1.0f);//播放音频
                                field_fcontainercode.setText(tmpboxno);
                                field_barcode.setText("");
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                                return true;
                            }
                        }
                    }


                    // While the target is empty, a code that matches a rule becomes the target. In
                    // receiving mode two matching scans fill the source and then the target; in
                    // the other modes the first fills the target. Once both are set, a matching
                    // code falls through and is handled as a product code.
                    if (field_tcontainercode.getText().toString().equals("")) {
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1.0f);//播放音频
                                field_tcontainercode.setText(tmpboxno);
                                field_barcode.setText("");
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                return true;
                            }
                        }
                    }


                    // While a request is pending the scan is dropped here, though the field is
                    // still cleared below.
                    if (!isPartName && !uploading) {
                        // In unique-code mode, a scan with no SKU on screen is looked up. Once a
                        // SKU is shown, each later scan is taken as a QR code for that SKU and
                        // saved at once if autosave is on.
                        if (chk_issuniquecode.isChecked()) {
                            if (field_sku_find.getText().toString().equals("")) {
                                // Tag-code mode removes hyphens, then keeps the text before the
                                // first ';' and then before the first '|'. Example: AB-12;X|Y
                                // becomes AB12;X|Y, then AB12.
                                if (group_type.getCheckedRadioButtonId() == R.id.rdo_cargo) {
                                    tmpboxno = tmpboxno.replaceAll("-", "");
                                    if (tmpboxno.contains(";")) {
                                        tmpboxno = tmpboxno.split(";", -1)[0];
                                    }
                                    if (tmpboxno.contains("|")) {
                                        tmpboxno = tmpboxno.split("\\|", -1)[0];
                                    }
                                    field_scanresult.setText(tmpboxno);
                                } else {
                                    // The other modes cut at a space instead of a ';'. Example:
                                    // AB-12 34|Z becomes AB12 34|Z, then AB12.
                                    tmpboxno = tmpboxno.replaceAll("-", "");
                                    if (tmpboxno.contains(" ")) {
                                        tmpboxno = tmpboxno.split(" ", -1)[0];
                                    }
                                    if (tmpboxno.contains("|")) {
                                        tmpboxno = tmpboxno.split("\\|", -1)[0];
                                    }
                                }
                                // The cleaned code also becomes the QR code that save() sends when
                                // autosave fires straight after this lookup.
                                field_qrcode.setText(tmpboxno);
                                search(tmpboxno);
                            } else {
                                // Later scans are stored with only newlines removed. The hyphen
                                // and separator cleanup above is not applied to them.
                                field_qrcode.setText(tmpboxno);
                                if (chk_autosave.isChecked()) {
                                    save();
                                }
                            }
                        } else {

                            // Non-unique scans get the same cleanup as non-tag unique scans and
                            // are only looked up. Saving then depends on the autosave check in
                            // handler case 10 or on btn_save.
                            tmpboxno = tmpboxno.replaceAll("-", "");
                            if (tmpboxno.contains(" ")) {
                                tmpboxno = tmpboxno.split(" ", -1)[0];
                            }
                            if (tmpboxno.contains("|")) {
                                tmpboxno = tmpboxno.split("\\|", -1)[0];
                            }
                            search(tmpboxno);
                        }
                    }

                    // Every handled Enter ends with an empty scan field, so the next scan starts
                    // clean. The soft keyboard is hidden so it does not cover the screen.
                    field_barcode.setText("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    return true;
                }
                return false;
            }
        });
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // The pull gesture is disabled, so the widget serves only as a list bound to listOrder.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        final ListView actualListView = mPullRefreshListView.getRefreshableView();
        //注册上下文菜单
        registerForContextMenu(actualListView);
        orderAdapter = new InventoryUpAdapter(this, R.layout.wms_item_inventory_up, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(ActivityWmsInventoryUp.this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder entry is ignored. Choosing a real warehouse saves its position
                // and requests that warehouse's container rules, which replace partCodeRules when
                // the request succeeds.
                if (spinner_house.getSelectedItem() != null
                        && !spinner_house.getSelectedItem().toString()
                        .equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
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
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(ActivityWmsInventoryUp.this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_bussiness.getSelectedItem() != null
                        && !spinner_bussiness.getSelectedItem().toString()
                        .equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
                    // loadBusiness packs ids as ID*10 + IsUniqueCode. Since ID*10 is even, the
                    // parity of the id gives the flag back. Example: ID 7 with flag 1 gives 71,
                    // and 71 % 2 is 1, so unique-code mode is switched on; with flag 0 it gives 70
                    // and the mode is switched off. setChecked also fires chk_issuniquecode's
                    // listener.
                    if (((SpinnerItem) spinner_bussiness.getSelectedItem()).getID() % 2 == 1) {
                        chk_issuniquecode.setChecked(true);
                    } else {
                        chk_issuniquecode.setChecked(false);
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
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * Sends a GET with the user token and app version headers and the current department and
     * personnel ids, with a 60-second connect timeout. The result reaches the screen only through
     * handler messages 18 or 991 to 995.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body returns silently. No message is posted and the spinner keeps
                    // its old entries.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Packs the business ID and its IsUniqueCode flag into one int,
                                // which the spinner listener decodes. The SpinnerItem code holds
                                // BusinessID, which search and save send as BusinessID.
                                SpinnerItem item = new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID"));
                                list_bussiness.add(item);
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code -502 and 99999 both lead to the login-timeout dialog. Any
                        // other server error shows its message in a dialog.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Exceptions thrown while parsing, such as a missing ID or IsUniqueCode field,
                    // show their message through 993.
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
     * Same request pattern as loadBusiness, scoped by department only. Each entry's id is the
     * plain ID, and its code is the HouseCode that later requests send.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                SpinnerItem item = new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode"));
                                list_house.add(item);
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Unlike loadBusiness, only 99999 counts as an expired login here.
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
     * Fetches container-code rules for the selected warehouse, limited to a fixed list of
     * container types. The result fills partCodeRules, which the Enter handler uses to recognise
     * container scans.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The spinner listener already skips the placeholder. This check only matters for other
        // callers.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            messageBox("请选择仓库！");
            return;
        }
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位,收货库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        Log.d(DEBUG_TAG, "loadPartNameRules--start :  " + String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG, "loadPartNameRules--success :  " + String.valueOf(System.currentTimeMillis()));
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The list is cleared only after a successful response, so a failed
                        // request keeps the previous warehouse's rules.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        // Message 3 is a no-op in the handler.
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
     * Returns true only when every required field for the current mode is filled. On the first
     * failure it sets errMsg, posts dialog 999 and moves focus to the field that needs input.
     */
    public boolean validate() {
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请选择仓库";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // Receiving mode also needs a temporary batch and a source container. The source comes
        // from a scan, so focus goes to the scan field.
        if (group_type.getCheckedRadioButtonId() == R.id.rdo_shouhuo) {
            if (field_batch_tmp.getText().toString().equals("")) {
                errMsg = "请输入暂存批次";
                myHandler.sendEmptyMessage(999);
                field_batch_tmp.requestFocus();
                return false;
            }
            if (field_fcontainercode.getText().toString().equals("")) {
                errMsg = "请扫描或者输入暂存库位";
                myHandler.sendEmptyMessage(999);
                field_barcode.requestFocus();
                return false;
            }
        }

        // The putaway batch is required except in tag-code mode, where that field is hidden and
        // cleared.
        if (group_type.getCheckedRadioButtonId() != R.id.rdo_cargo && field_batch_up.getText().toString().equals("")) {
            errMsg = "请输入上架批次";
            myHandler.sendEmptyMessage(999);
            field_batch_up.requestFocus();
            return false;
        }

        // The target container is required in every mode.
        if (field_tcontainercode.getText().toString().equals("")) {
            errMsg = "请扫描或者输入上架库位";
            myHandler.sendEmptyMessage(999);
            field_barcode.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Looks up a scanned code on the server with the current containers, warehouse, business and
     * mode. The result reaches the screen as message 10 (found), 4 (no record) or an error
     * message.
     */
    public void search(String barcode) {
        // Set before the request is sent, so scans that arrive meanwhile are dropped by the Enter
        // handler.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/inventory/FindBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", barcode);
        pdest.addQueryStringParameter("Batch", "");
        pdest.addQueryStringParameter("ContainerCode", field_fcontainercode.getText().toString());
        pdest.addQueryStringParameter("TContainerCode", field_tcontainercode.getText().toString());
        pdest.addQueryStringParameter("Normal", "true");
        // IsUniqueCode is sent only when that mode is on; otherwise the parameter is left out.
        if (chk_issuniquecode.isChecked()) {
            pdest.addQueryStringParameter("IsUniqueCode", "1");
        }
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("HouseCode", "");
        } else {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("BusinessID", "");
        } else {
            pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        // IsTagCode is true only in tag-code mode.
        if (group_type.getCheckedRadioButtonId() == R.id.rdo_cargo) {
            pdest.addQueryStringParameter("IsTagCode", "true");
        } else {
            pdest.addQueryStringParameter("IsTagCode", "false");
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Cleared before parsing, so scans are accepted again even when parsing throws.
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        WMsProductSku tmpSku = JSON.parseObject(data, WMsProductSku.class);
                        // A null object means no record. Message 4 plays voiceIdmeiyoujilu and
                        // skuFinded keeps its previous value.
                        if (tmpSku != null) {
                            skuFinded = tmpSku;
                            myHandler.sendEmptyMessage(10);
                        } else {
                            myHandler.sendEmptyMessage(4);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // The failure clip is played here, before the error dialog is posted.
                        soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1.0f);//播放音频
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
                // Also cleared here, so the flag is reset after every outcome, including an empty
                // body that returned early.
                uploading = false;
            }
        });
    }

    /**
     * Submits one putaway for skuFinded with the chosen containers, batches and quantity. On
     * success it merges the returned record into listOrder and posts message 2.
     */
    public void save() {
        // Set before validation and cleared again if validation fails, so a rejected save does not
        // block scanning.
        uploading = true;
        if (!validate()) {
            uploading = false;
            return;
        }
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/inventory/ScanUp");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("BusinessID", "");
        } else {
            pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("HouseCode", "");
        } else {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // The SKU comes from skuFinded, the last successful search result.
        pdest.addQueryStringParameter("SKU", skuFinded.getSKU());
        pdest.addQueryStringParameter("FContainerCode", field_fcontainercode.getText().toString());
        pdest.addQueryStringParameter("TContainerCode", field_tcontainercode.getText().toString());
        pdest.addQueryStringParameter("Batch", field_batch_tmp.getText());
        pdest.addQueryStringParameter("BatchUp", field_batch_up.getText());
        pdest.addQueryStringParameter("Qty", field_qty.getAmount());
        pdest.addQueryStringParameter("Delete", chk_delete.isChecked());
        // Receiving mode sends Beginning=false and MulitContainer=false. The other two modes send
        // Beginning=true and no MulitContainer.
        if (group_type.getCheckedRadioButtonId() == R.id.rdo_shouhuo) {
            pdest.addQueryStringParameter("Beginning", "false");
            pdest.addQueryStringParameter("MulitContainer", "false");
        } else {
            pdest.addQueryStringParameter("Beginning", "true");
        }
        // The QR code is sent only in unique-code mode.
        if (chk_issuniquecode.isChecked()) {
            pdest.addQueryStringParameter("IsUniqueCode", "1");
            pdest.addQueryStringParameter("QRCode", field_qrcode.getText().toString());
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                // Message 13 re-enables btn_save first, whatever the outcome.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {

                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        inventory = JSON.parseObject(data, WMSInventory.class);
                        boolean finded = false;
                        // Merges into the row with the same target container and SKU. Example: a
                        // row for C1 and S1 with QtyScanIn 3, saved with quantity 2, becomes 5.
                        // Only the first matching row is updated.
                        for (int i = 0; i < listOrder.size(); i++) {
                            if (listOrder.get(i).getContainerCode().equals(field_tcontainercode.getText().toString()) && listOrder.get(i).getSKU().equals(inventory.getSKU())) {
                                finded = true;
                                listOrder.get(i).setQtyScanIn(listOrder.get(i).getQtyScanIn() + field_qty.getAmount());
                                listOrder.get(i).setQtyStock(listOrder.get(i).getQtyStock());
                                scan_qty += field_qty.getAmount();
                                orderAdapter.notifyDataSetChanged();

                                myHandler.sendEmptyMessage(2);
                                break;
                            }
                        }
                        // A result with no matching row is inserted at the top of the list.
                        if (!finded) {
                            listOrder.add(0, inventory);
                            scan_qty += field_qty.getAmount();
                            orderAdapter.notifyDataSetChanged();
                            myHandler.sendEmptyMessage(2);
                        }
                    } else {
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(6);
                            myHandler.sendEmptyMessage(-300);
                        } else if ("30002".equals(errCode)) {
                            myHandler.sendEmptyMessage(6);
                            myHandler.sendEmptyMessage(30002);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Any other server error plays voiceIdsaomiaoshibai and shows the
                            // message through 994.
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1.0f);//播放音频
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
                // Runs after every outcome, so btn_save ends up enabled and uploading cleared even
                // when the body was empty.
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Shows a short toast through the application context. It does not go through myHandler.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created while the activity is being constructed on the main thread, so its messages run
     * there and may update views. Codes below 990 are results and clips; codes from 990 up, apart
     * from 10006, report errors.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Successful save. The persisted counter is read, increased and written back
                // before the quantity is reset to 1, so that order matters. Example: counter 12
                // and quantity 3 give 15.
                case 2:
                    orderAdapter.notifyDataSetChanged();
                    chk_delete.setChecked(false);
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs += field_qty.getAmount();
                    SPUtil.saveInt(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    field_qty.setAmount(1);
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);//播放音频
                    field_qty_find.setText(String.valueOf(inventory.getQtyStockTmp()) + "/" + String.valueOf(inventory.getQtyStock()));
                    // Autoclear runs btn_reset, which also empties listOrder and both container
                    // fields.
                    if (chk_autoclear_sku.isChecked()) {

                        btn_reset.performClick();
                    }
                    // The found-SKU fields are cleared whether or not autoclear ran, so the next
                    // unique-code scan starts with a new search.
                    field_sku_find.setText("");
                    field_qty_find.setText("");
                    field_goodscode_find.setText("");
                    field_packinfo_find.setText("");
                    field_skuname_find.setText("");
                    field_scanresult.setText("");

                    field_default_container.setText("");
                    field_containers.setText("");
                    field_qrcode.setText("");
                    break;
                case 3:
                    break;
                // Search returned no record. Only the clip plays, and the fields stay as they
                // were.
                case 4:
                    soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1.0f);//播放音频
                    break;
                // Clears the found-SKU display but keeps the containers and the list, so the user
                // can rescan another item.
                case 6:
                    field_sku_find.setText("");
                    field_qty_find.setText("");
                    field_goodscode_find.setText("");
                    field_packinfo_find.setText("");
                    field_skuname_find.setText("");

                    field_default_container.setText("");
                    field_containers.setText("");
                    field_qrcode.setText("");
                    break;
                // Search succeeded. The SKU details are copied into the display, and the putaway
                // batch is overwritten with the SKU's batch.
                case 10:

                    field_sku_find.setText(skuFinded.getSKU());
                    field_qty_find.setText(String.valueOf(skuFinded.getQtyStockTmp()) + "/" + String.valueOf(skuFinded.getQtyStock()));
                    field_batch_up.setText(skuFinded.getBatch());
                    field_goodscode_find.setText(skuFinded.getGoodsCode());

                    field_packinfo_find.setText(String.valueOf(skuFinded.getQtyInBox()) + "/" + skuFinded.getUnit() + "/" + skuFinded.getUnitBox());


                    // The attribute text is built only when the figure has more than one
                    // character. Example: specs 205/55R16, figure XY, load index 91 and speed
                    // level V give /205/55R16/XY/91/V, and substring(1) drops the leading slash.
                    String strAttrs = "";
                    if (skuFinded.getFigure() != null && skuFinded.getFigure().length() > 1) {
                        if (skuFinded.getSpecs() != null && !skuFinded.getSpecs().equalsIgnoreCase("")) {
                            strAttrs = strAttrs + "/" + skuFinded.getSpecs();
                        }

                        if (skuFinded.getFigure() != null && !skuFinded.getFigure().equalsIgnoreCase("")) {
                            strAttrs = strAttrs + "/" + skuFinded.getFigure();
                        }
                        if (skuFinded.getLoadIndex() != null && !skuFinded.getLoadIndex().equalsIgnoreCase("")) {
                            strAttrs = strAttrs + "/" + skuFinded.getLoadIndex();
                        }
                        if (skuFinded.getSpeedLevel() != null && !skuFinded.getSpeedLevel().equalsIgnoreCase("")) {
                            strAttrs = strAttrs + "/" + skuFinded.getSpeedLevel();
                        }
                        if (!strAttrs.equalsIgnoreCase("")) {
                            strAttrs = strAttrs.substring(1);
                            field_skuname_find.setText(strAttrs);
                        } else {
                            field_skuname_find.setText(skuFinded.getSkuName());
                        }
                    }
                    // In delete mode the batch may be a comma list. Its first entry goes into both
                    // batch fields; for example B1,B2 gives B1.
                    if (chk_delete.isChecked() && skuFinded.getBatch() != null && !skuFinded.getBatch().equals("")) {
                        field_batch_tmp.setText(skuFinded.getBatch().split(",")[0]);
                        field_batch_up.setText(skuFinded.getBatch().split(",")[0]);
                    }
                    field_default_container.setText(skuFinded.getContainerCode());
                    field_containers.setText(skuFinded.getContainerCodes());
                    // In tag-code mode the scanned code moves from the scan result to the QR
                    // field, and the batch is set again.
                    if (group_type.getCheckedRadioButtonId() == R.id.rdo_cargo) {
                        field_qrcode.setText(field_scanresult.getText().toString());
                        field_scanresult.setText("");
                        field_batch_up.setText(skuFinded.getBatch());
                    }
                    // Autosave fires only once a target container is set. Without one, the SKU
                    // stays on screen until a save is triggered.
                    if (!field_tcontainercode.getText().toString().equals("") && chk_autosave.isChecked()) {
                        save();
                    }

                    break;
                // Disables btn_save; message 13 turns it back on.
                case 12:

                    btn_save.setEnabled(false);
                    break;
                case 13:

                    btn_save.setEnabled(true);
                    break;
                // Restores the saved warehouse position if the list is long enough. Example: saved
                // 3 with five entries selects index 3, which fires the selection listener and
                // loads that warehouse's rules.
                case 15:

                    adapter_house.notifyDataSetChanged();
                    int Default_house = SPUtil.readInt(getApplicationContext(), "Default_house", 0);
                    if (list_house.size() > 0 && list_house.size() > Default_house) {
                        spinner_house.setSelection(Default_house);
                    }
                    break;

                // The default of -1 means nothing was saved yet, so the placeholder stays
                // selected.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;


                // Codes 30002 and -300 play the same clip after message 6 has cleared the display.
                case 30002:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);//播放音频
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);//播放音频

                    break;
                // Codes 990 to 994 each show errMsg in a dismissible dialog with a different
                // title. Codes 993 and 994 share a title.
                case 990:

                    new AlertDialog.Builder(ActivityWmsInventoryUp.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:

                    new AlertDialog.Builder(ActivityWmsInventoryUp.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:

                    new AlertDialog.Builder(ActivityWmsInventoryUp.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:

                    new AlertDialog.Builder(ActivityWmsInventoryUp.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:

                    new AlertDialog.Builder(ActivityWmsInventoryUp.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                // Login timeout. Confirming dismisses the dialog and opens the login screen
                // through PopupUtil.
                case 995:

                    new AlertDialog.Builder(ActivityWmsInventoryUp.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWmsInventoryUp.this);
                        }
                    }).create().show();
                    break;
                // Codes 997 and 998 show errMsg as a short and a long toast respectively.
                case 997:

                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:

                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Uses errMsg as both the title and the message of the dialog.
                case 999:

                    new AlertDialog.Builder(ActivityWmsInventoryUp.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                // Plays voiceIdqingsaokuwei; this message just plays its clip.
                case 10006:

                    soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1.0f);//播放音频
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Starts a new batch of work: the session total, the list, both containers and the
            // found-SKU display are all cleared. Batches, mode and checkboxes are kept.
            case R.id.btn_reset:
                scan_qty = 0;
                listOrder.clear();
                field_fcontainercode.setText("");
                field_tcontainercode.setText("");
                field_sku_find.setText("");
                field_qty_find.setText("");
                field_goodscode_find.setText("");
                field_packinfo_find.setText("");
                field_skuname_find.setText("");
                field_scanresult.setText("");
                field_containers.setText("");
                field_default_container.setText("");
                field_qrcode.setText("");
                orderAdapter.notifyDataSetChanged();
                break;
            // Skipped while a request is pending. validate() posts its own dialog on failure, so
            // no save is attempted then.
            case R.id.btn_save:
                if (!uploading && validate()) {
                    save();
                }
                break;
            // Clears only the source container.
            case R.id.btn_reset_container:
                field_fcontainercode.setText("");
                break;

        }
    }


}
