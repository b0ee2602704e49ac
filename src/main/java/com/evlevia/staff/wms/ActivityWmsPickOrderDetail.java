/*
 * Runs the screen for scanning the lines of one pick order. It loads the order's product and
 * detail lines and the container-code rules from the server, then sorts each Enter in
 * field_barcode into one of three uses: a container selection, a box number or a pick submission.
 * A submission goes through save(), and the server's reply returns through myHandler, whose
 * message codes update the lists, the piece counter, the sounds and the dialogs. Shared state
 * includes order, the two line lists shown by the list adapters, the uploading flag, errMsg read
 * by the dialogs and a piece counter kept in SPUtil. Feedback comes from SoundPool clips, a
 * TextToSpeech engine rebuilt on each resume, and a bound PrintService whose state is mirrored in
 * the btn_connect label.
 */
package com.evlevia.staff.wms;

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
import android.view.inputmethod.InputMethodManager;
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
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.PickOrderDetailAdapter;
import com.evlevia.staff.wms.adapter.PickOrderProductAdapter;
import com.evlevia.staff.wms.model.PickOrder;
import com.evlevia.staff.wms.model.PickOrderDetail;
import com.evlevia.staff.wms.model.PickOrderProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so that btn_resetpcs, btn_save and btn_connect, which initView
 * registers with this, all share the single onClick switch at the end of the class.
 */
public class ActivityWmsPickOrderDetail extends AppCompatActivity implements View.OnClickListener {

    private static final String DEBUG_TAG = "WmsPickOrderDetail";

    TextView field_currentpcs, field_orderno, field_containercode, field_status, field_total_qty, field_total_qtypick, field_boxno, field_scanresult;
    /**
     * Preference key for the running count of scanned pieces. It persists across activity
     * instances, is increased in handler case 10, is read back by showData and is set to 0 by
     * btn_resetpcs.
     */
    public static final String key_CurrentPcs = "WmsPickOrderDetail_scan_currentpcs";
    /**
     * Holds both the constant's name and the preference key under which the auto-clear-container
     * checkbox state is stored and restored in initView.
     */
    public static final String Default_autoclear_container = "Default_autoclear_container";
    LinearLayout layout_container, layout_box;
    EditText field_barcode;
    CheckBox chk_autosave, chk_autoclear_container, chk_delete, chk_box, chk_box_append, chk_issuniquecode;
    CheckBox chk_printawbno;
    TextView field_sku_find, field_qty_find, field_goodscode_find, field_packinfo_find, field_skuname_find, field_containercode_find;
    AmountView field_qty;
    Button btn_save;
    public Button btn_connect;

    JsonUtil jsonUtil;
    public String errTitle, errMsg;

    RadioGroup group_type;
    RadioButton rdo_detail, rdo_product;
    LinearLayout layout_products;
    LinearLayout layout_details;

    private PullToRefreshListView mPullRefreshListViewProduct;
    private PullToRefreshListView mPullRefreshListViewDetail;
    /**
     * Reply of the last successful save(). The success callback writes it before sending message
     * 10, and handler case 10 reads it; while it is null, case 10 returns without changing
     * anything.
     */
    PickOrderProduct scanReturn;

    private PickOrderProductAdapter orderProductAdapter;
    /**
     * Product lines of the order, given to orderProductAdapter in initListview. loadData refills
     * the list in place with clear and addAll, and showData then only calls notifyDataSetChanged.
     */
    private List<PickOrderProduct> listOrderProduct = new ArrayList<PickOrderProduct>();
    private PickOrderDetailAdapter orderDetailAdapter;
    /**
     * Detail lines of the order, handled like listOrderProduct: refilled in place by loadData,
     * reordered by sortScanListDetails and redrawn through orderDetailAdapter.
     */
    private List<PickOrderDetail> listOrderDetail = new ArrayList<PickOrderDetail>();
    /**
     * Parsed first from the intent's json extra, then replaced by each non-null order that
     * loadData receives; showData, loadData and loadPartNameRules all read it.
     */
    PickOrder order;

    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until that method runs,
     * and every soundPool.play call in the class passes one of them.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdKuweicuowu = 0, voiceIdDing = 0, voiceIdDing2 = 0, voiceIdshuliangchaole = 0, voiceIdmeiyouzhaodao = 0, voiceIdqingsaokuwei = 0, voiceIdshibai = 0;
    /**
     * Working copy of the counter stored under key_CurrentPcs. It is reloaded from preferences
     * before each use, so the stored value is the one that counts.
     */
    int tmpCurrentPcs = 0;

    /**
     * True while a save() request is in flight. Each save callback sets it back to false; while it
     * is true, the barcode listener drops product scans and btn_save does nothing.
     */
    Boolean uploading = false;
    /**
     * Container-code rules from loadPartNameRules. The barcode listener treats a scan as a
     * container code when it starts with a rule's prefix and has exactly the rule's length.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wms_activity_pickorder_detail);
        // Without this extra, order stays null, and the unique-code check below as well as
        // loadData and loadPartNameRules all dereference it, so callers must pass a parseable
        // order.
        String tmpJsonData = getIntent().getStringExtra("json");
        if (tmpJsonData != null) {
            this.order = JSON.parseObject(tmpJsonData, PickOrder.class);
        }
        jsonUtil = new JsonUtil();
        // Views and adapters are set up before the loads start, because both loads end by sending
        // message 3, and that message runs showData over these views and adapters.
        initSoundPool();
        this.initView();
        this.initListview();
        this.initViewSpinner();
        // 调用API获取参数数据
        this.loadData();
        // 调用API获取参数数据
        this.loadPartNameRules();
        // Each setChecked here fires a listener that initView has already attached: the quantity
        // is fixed at 1 and disabled, the container row is hidden, and "Default_autosave" is
        // stored as true. Checking chk_printawbno also makes every later scan require a connected
        // printer.
        if (order.getIsUniqueCode() == 1) {
            chk_issuniquecode.setChecked(true);
            chk_autosave.setEnabled(true);
            chk_autosave.setChecked(true);
            chk_printawbno.setChecked(true);
        }
        field_barcode.requestFocus();
    }

    // 初始化声音
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // SoundPool.load returns a sample id for each raw resource, and these ids are what the
        // play calls elsewhere refer to. The final argument is the load priority.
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

    @Override
    protected void onPause() {
        super.onPause();
        // The engine is shut down on every pause, and onResume builds a new one, so each visible
        // period has its own instance.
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

        // The engine starts asynchronously, and mIsSupport is set only inside onInit. On the first
        // start it is false until then, so speakData falls back to a dialog and a clip.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Sets a raised pitch at normal rate, then asks for simplified Chinese. Only a
                    // language or country match counts as support; any other result, or a failed
                    // init, leaves speech off.
                    textToSpeech.setPitch(3.0f);
                    textToSpeech.setSpeechRate(1.0f);
                    int lang = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if (lang == TextToSpeech.LANG_COUNTRY_AVAILABLE || lang == TextToSpeech.LANG_AVAILABLE) {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    } else {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    }
                } else {
                    Toast.makeText(ActivityWmsPickOrderDetail.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
        // When no printer address is stored in slot 0, the method returns before binding
        // PrintService, so this resume produces no printer state messages.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    /**
     * Speaks the text on a new thread when speech is supported. Otherwise it shows the text as a
     * 999 dialog and plays the success clip, so the feedback still arrives.
     */
    public void speakData(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // QUEUE_ADD appends the phrase after anything still being spoken instead of
                    // cutting it off.
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            // errMsg must be set before the message is sent, because case 999 reads it for both
            // the title and the body.
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong, 1f, 1f, 1, 0, 1f);
        }
    }

    /**
     * Same flow as speakData, except that the fallback plays the failure clip instead of the
     * success clip.
     */
    public void speakDataError(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdshibai, 1f, 1f, 1, 0, 1f);
        }
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in brackets to the title text taken from the layout.
        activity_title.setText(activity_title.getText() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityWmsPickOrderDetail.this.finish();
            }
        });

        Button btn_resetpcs = (Button) this.findViewById(R.id.btn_resetpcs);
        // btn_resetpcs, btn_save and btn_connect are handled together in this class's onClick.
        btn_resetpcs.setOnClickListener(this);

        btn_save = (Button) this.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_connect = (Button) this.findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        field_currentpcs = (TextView) this.findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) this.findViewById(R.id.field_orderno);
        layout_container = (LinearLayout) this.findViewById(R.id.layout_container);
        field_containercode = (TextView) this.findViewById(R.id.field_containercode);
        field_status = (TextView) this.findViewById(R.id.field_status);
        field_total_qty = (TextView) this.findViewById(R.id.field_total_qty);
        field_total_qtypick = (TextView) this.findViewById(R.id.field_total_qtypick);
        field_qty = (AmountView) this.findViewById(R.id.field_qty);

        chk_autoclear_container = (CheckBox) this.findViewById(R.id.chk_autoclear_container);
        chk_delete = (CheckBox) this.findViewById(R.id.chk_delete);
        chk_issuniquecode = (CheckBox) this.findViewById(R.id.chk_issuniquecode);
        chk_autosave = (CheckBox) this.findViewById(R.id.chk_autosave);
        chk_box = (CheckBox) this.findViewById(R.id.chk_box);
        chk_box_append = (CheckBox) this.findViewById(R.id.chk_box_append);
        chk_printawbno = (CheckBox) this.findViewById(R.id.chk_printawbno);
        layout_box = (LinearLayout) this.findViewById(R.id.layout_box);
        field_boxno = (TextView) this.findViewById(R.id.field_boxno);
        field_scanresult = (TextView) this.findViewById(R.id.field_scanresult);

        Button btn_reset = (Button) this.findViewById(R.id.btn_reset);
        // Clears the scan input, the last scan, the chosen container and every lookup field, so
        // the next product scan has to be preceded by a new container scan unless unique-code mode
        // is on.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                field_barcode.setText("");
                field_scanresult.setText("");
                field_containercode.setText("");
                field_sku_find.setText("");
                field_qty_find.setText("");
                field_packinfo_find.setText("");
                field_skuname_find.setText("");
                field_containercode_find.setText("");
                field_goodscode_find.setText("");
            }
        });
        Button btn_enter = (Button) this.findViewById(R.id.btn_enter);
        // Sends only an ACTION_DOWN Enter event to field_barcode. Its key listener accepts exactly
        // that, so tapping this button goes down the same path as pressing Enter after a scan.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                field_barcode.requestFocus();
                KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(keyDown);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        field_sku_find = (TextView) this.findViewById(R.id.field_sku_find);
        field_qty_find = (TextView) this.findViewById(R.id.field_qty_find);
        field_goodscode_find = (TextView) this.findViewById(R.id.field_goodscode_find);
        field_packinfo_find = (TextView) this.findViewById(R.id.field_packinfo_find);
        field_skuname_find = (TextView) this.findViewById(R.id.field_skuname_find);
        field_containercode_find = (TextView) this.findViewById(R.id.field_containercode_find);
        field_barcode = (EditText) this.findViewById(R.id.field_barcode);

        // Unique-code mode submits a fixed quantity of 1 and needs no container, so the amount
        // control is disabled and the container row is hidden; turning the mode off restores both.
        chk_issuniquecode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every option change in these listeners resets the quantity to 1, so a larger
                // amount never carries over into a new mode.
                field_qty.setAmount(1);
                if (isChecked) {
                    field_qty.setEnabled(false);
                    field_containercode.setVisibility(View.GONE);
                    layout_container.setVisibility(View.GONE);

                } else {
                    field_qty.setEnabled(true);
                    field_containercode.setVisibility(View.VISIBLE);
                    layout_container.setVisibility(View.VISIBLE);
                }
            }
        });

        // The saved state is applied before the listener is attached, so restoring it does not
        // write the preference again or reset the quantity.
        boolean default_autosave = SPUtil.readBoolean(getApplicationContext(), "Default_autosave", false);
        chk_autosave.setChecked(default_autosave);
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.saveBoolean(getApplicationContext(), "Default_autosave", isChecked);
                field_qty.setAmount(1);
            }
        });

        boolean default_autoclear_container = SPUtil.readBoolean(getApplicationContext(), Default_autoclear_container, false);
        chk_autoclear_container.setChecked(default_autoclear_container);
        chk_autoclear_container.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.saveBoolean(getApplicationContext(), Default_autoclear_container, isChecked);
                field_qty.setAmount(1);
            }
        });

        // With append on, the box number is cleared and locked, and the barcode listener then
        // takes the next non-container scan as the box number instead of a product.
        chk_box_append.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);
                if (isChecked) {
                    layout_box.setVisibility(View.VISIBLE);
                    field_boxno.setEnabled(false);
                    field_boxno.setText("");
                } else {
                    layout_box.setVisibility(View.GONE);
                    field_boxno.setEnabled(true);
                }
            }
        });

        layout_products = (LinearLayout) findViewById(R.id.layout_products);
        layout_details = (LinearLayout) findViewById(R.id.layout_details);
        rdo_detail = (RadioButton) this.findViewById(R.id.rdo_detail);
        rdo_product = (RadioButton) this.findViewById(R.id.rdo_product);
        group_type = (RadioGroup) this.findViewById(R.id.group_type);
        // Switches between the product list and the detail list, highlights the chosen radio
        // button and gives focus back to the barcode field for the next scan.
        group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdo_product) {
                    layout_products.setVisibility(View.VISIBLE);
                    layout_details.setVisibility(View.GONE);
                    rdo_detail.setBackgroundResource(R.color.white);
                    rdo_product.setBackgroundResource(R.color.lightblue);

                } else {
                    layout_products.setVisibility(View.GONE);
                    layout_details.setVisibility(View.VISIBLE);
                    rdo_detail.setBackgroundResource(R.color.lightblue);
                    rdo_product.setBackgroundResource(R.color.white);
                }
                field_barcode.requestFocus();
            }
        });

        // Enter on a non-empty box number removes its line breaks, hides the keyboard and returns
        // focus to the barcode field; an empty field leaves the key to default handling.
        field_boxno.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_boxno.getText().toString())) {
                        return false;
                    }
                    field_boxno.setText(field_boxno.getText().toString().replaceAll("\n", ""));
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    field_barcode.requestFocus();
                    return true;
                }
                return false;
            }

        });
        // Handles each entered barcode. The checks run in a fixed order: printer required,
        // container code, box number, container required, then unique-code save or a product
        // lookup. Every handled path clears field_barcode and returns true, so the Enter is
        // consumed.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false and lets the system treat the Enter normally,
                    // so nothing is sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // The printer counts as connected only when btn_connect's label starts with
                    // "断开". Handler case 100 writes that label for state 1152, so this test
                    // depends on those labels staying the same.
                    if (chk_printawbno.isChecked() && !btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null) {
                            printService.reconnect();
                        }
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        speakData("请连接打印机");
                        field_barcode.setText("");
                        return true;
                    }
                    // The line break left by the Enter is removed before the scan is used anywhere
                    // else.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    boolean isPartName = false;
                    // Any scan that starts or ends with one of these fixed markers becomes the
                    // current container, so "RCK-01" and "A12ULD" both match, whatever the server
                    // rules say.
                    if (tmpboxno.startsWith("RCK") || tmpboxno.endsWith("RCK")
                            || tmpboxno.startsWith("ULD") || tmpboxno.endsWith("ULD")
                            || tmpboxno.startsWith("CAR") || tmpboxno.endsWith("CAR")
                            || tmpboxno.startsWith("SHL") || tmpboxno.endsWith("SHL")
                            || tmpboxno.startsWith("VIR") || tmpboxno.endsWith("VIR")
                            || tmpboxno.startsWith("ZHCA") || tmpboxno.endsWith("ZHCA")
                    ) {
                        isPartName = true;
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_containercode.setText(tmpboxno);
                    }
                    // A server rule matches only on both prefix and exact length. For example, a
                    // rule with prefix "A" and length 6 accepts "A01-02" but not "A01-023". The
                    // loop does not stop, but every match writes the same value.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            isPartName = true;
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_containercode.setText(tmpboxno);
                        }
                    }
                    // The empty first branch stops a container scan from also being treated as a
                    // product. While a save is running, a product scan is dropped, not queued, and
                    // the field is still cleared at the end.
                    if (uploading || isPartName) {
                    } else if (chk_box_append.isChecked() && field_boxno.getText().toString().equals("")) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_boxno.setText(tmpboxno);
                        field_barcode.setText("");
                        return true;
                    } else if (!chk_issuniquecode.isChecked() && field_containercode.getText().toString().equals("")) {
                        soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                        field_barcode.setText("");
                        return true;
                    } else {
                        // Unique-code mode stores the raw scan and calls save() at once, without
                        // the product lookup, the autosave setting or validate().
                        if (chk_issuniquecode.isChecked()) {
                            field_scanresult.setText(tmpboxno);
                            save();
                        } else {
                            //获取SKU信息
                            String tmpGoodsCode = tmpboxno;
                            if (tmpGoodsCode.contains(",")) {
                                tmpGoodsCode = tmpGoodsCode.split(",", -1)[0];
                            }
                            if (tmpGoodsCode.contains(" ")) {
                                tmpGoodsCode = tmpGoodsCode.split(" ", -1)[0];
                            }
                            if (tmpGoodsCode.contains("|")) {
                                tmpGoodsCode = tmpGoodsCode.split("\\|", -1)[0];
                            }
                            if (tmpGoodsCode.contains(";")) {
                                tmpGoodsCode = tmpGoodsCode.split(";", -1)[0];
                            }
                            field_scanresult.setText(tmpboxno);
                            // A SKU is taken from the second field only when the scan splits into
                            // more than three semicolon fields. "A;S9;x;y" gives "S9". split
                            // without a limit drops trailing empty fields, so "A;S9;;" gives only
                            // two fields and no SKU.
                            String tmpSku = "";
                            if (tmpboxno.split(";").length > 3) {
                                tmpSku = tmpboxno.split(";")[1];
                            }

                            boolean finded = false;
                            // Matching ignores case and compares against SKU (by tmpSku or the
                            // goods code), GoodsCode, or a non-null PlatformSKU. The loop does not
                            // stop at the first hit, so when several lines match, the last one
                            // fills the fields that save() later reads. An empty tmpSku matches no
                            // line by SKU.
                            for (PickOrderProduct findProduct : listOrderProduct) {
                                if ((!tmpSku.isEmpty() && findProduct.getSKU().toLowerCase().equals(tmpSku.toLowerCase()))
                                        || findProduct.getSKU().toLowerCase().equals(tmpGoodsCode.toLowerCase())
                                        || findProduct.getGoodsCode().toLowerCase().equals(tmpGoodsCode.toLowerCase())
                                        || (findProduct.getPlatformSKU()!=null && findProduct.getPlatformSKU().toLowerCase().equals(tmpGoodsCode.toLowerCase()))
                                ) {
                                    finded = true;
                                    field_sku_find.setText(findProduct.getSKU());
                                    field_qty_find.setText(String.valueOf(findProduct.getQtyPick()) + "/" + String.valueOf(findProduct.getQty()));
                                    field_goodscode_find.setText(findProduct.getGoodsCode());
                                    field_packinfo_find.setText(String.valueOf(findProduct.getQtyInBox()) + "/" + findProduct.getUnit());
                                    // Attributes are shown as key:value pairs joined by commas
                                    // after the name, e.g. {"color":"red","size":"L"} gives
                                    // "Name(color:red,size:L)"; substring(1) removes the leading
                                    // comma. The pair order follows the parsed object's keySet.
                                    if (findProduct.getAttrs() != null && !findProduct.getAttrs().equals("")) {
                                        JSONObject attrs = JSONObject.parseObject(findProduct.getAttrs());
                                        String strAttrs = "";
                                        for (String key : attrs.keySet()) {
                                            strAttrs += "," + key + ":" + attrs.get(key).toString();
                                        }
                                        if (!strAttrs.equals("")) {
                                            strAttrs = strAttrs.substring(1);
                                        }
                                        field_skuname_find.setText(findProduct.getSkuName() + "(" + strAttrs + ")");
                                    } else {
                                        field_skuname_find.setText(findProduct.getSkuName());
                                    }
                                    field_containercode_find.setText(findProduct.getContainerCode());
                                }
                            }
                            // A scan that matches no product line raises an error dialog and the
                            // failure clip, and the quantity and container stay as they were.
                            if (!finded) {
                                field_barcode.setText("");
                                errMsg = "当前拣货单没有此零件";
                                myHandler.sendEmptyMessage(999);
                                soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                                return true;
                            } else if (!chk_autosave.isChecked() || !validate()) {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            } else {
                                save();
                            }
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    // Every path that reaches this point consumes the Enter and empties the input
                    // for the next scan.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shared by both list views. Both are set to Mode.DISABLED in initListview, which turns the
     * pull gesture off; a pull-down would only refresh the last-updated label.
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> mOnRefreshListener2 = new PullToRefreshBase.OnRefreshListener2<ListView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            String label = DateUtils.formatDateTime(ActivityWmsPickOrderDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            // Update the LastUpdatedLabel
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            String label = DateUtils.formatDateTime(ActivityWmsPickOrderDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        }
    };

    private void initListview() {
        mPullRefreshListViewProduct = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListViewProduct.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListViewProduct.setOnRefreshListener(mOnRefreshListener2);
        ListView actualListView = mPullRefreshListViewProduct.getRefreshableView();
        // 设置适配器
        registerForContextMenu(actualListView);
        // Both adapters are built over the activity's own lists, which the sort methods and
        // loadData change in place before showData notifies the adapters.
        orderProductAdapter = new PickOrderProductAdapter(this, R.layout.wms_item_pickorder_product, listOrderProduct);
        actualListView.setAdapter(orderProductAdapter);
        // 设置项目单击事件
        mPullRefreshListViewProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        mPullRefreshListViewDetail = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_details);
        mPullRefreshListViewDetail.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListViewDetail.setOnRefreshListener(mOnRefreshListener2);
        ListView actualListViewDetail = mPullRefreshListViewDetail.getRefreshableView();
        // 设置适配器
        registerForContextMenu(actualListViewDetail);
        orderDetailAdapter = new PickOrderDetailAdapter(this, R.layout.wms_item_pickorder_detail, listOrderDetail);
        actualListViewDetail.setAdapter(orderDetailAdapter);
        // 设置项目单击事件
        mPullRefreshListViewDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    private void initViewSpinner() {
    }

    private PrintService printService = null;

    /**
     * BIND_AUTO_CREATE starts PrintService if it is not already running. The resulting binder
     * arrives later in conn.onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    //窗口与服务交互的桥梁
    private ServiceConnection conn = new ServiceConnection() {
        /**服务被成功绑定*/
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be a PrintService.MyBinder; the activity keeps the service instance
            // for reconnect calls from the barcode listener and btn_connect.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Printer state changes are forwarded as message 100 with the state in arg1, so the
            // btn_connect label is updated on the handler's thread.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = state;
                    myHandler.sendMessage(msg);
                }
            });

            // After reconnecting slot 0, the first status query is reported with the same codes
            // the callback uses: 1152 if the query succeeds, 144 if not, both turned into labels
            // by case 100.
            printService.reconnect(0);
            if (printService.queryStatus(0)) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }
        }

        /**服务连接断开*/
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost service is reported as state 144, which case 100 shows as the not-connected
            // label.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }

        @Override
        public void onBindingDied(ComponentName name) {
            Message msg = new Message();
            msg.what = 100;
        }

    };

    /*跟新界面数据的message*/
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The negative codes match server error codes from save(): -301 and -300 each play
                // their own clip.
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    new android.app.AlertDialog.Builder(ActivityWmsPickOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWmsPickOrderDetail.this.finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    loadData();
                    break;
                // Sent by both loadData and loadPartNameRules, so the lists are re-sorted and
                // redrawn after each load completes.
                case 3:
                    sortScanList();
                    sortScanListDetails();
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 5:
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    break;

                // Applies a successful save. Only the first product line whose SKU matches the
                // reply is updated, and only QtyPick and QtyBox are copied from it. The detail
                // list is re-sorted but not changed, and the header totals come from order, which
                // only loadData replaces.
                case 10:
                    if (scanReturn == null) return;
                    for (int i = 0; i < listOrderProduct.size(); i++) {
                        if (listOrderProduct.get(i).getSKU() != null && listOrderProduct.get(i).getSKU().equals(scanReturn.getSKU())) {
                            listOrderProduct.get(i).setQtyPick(scanReturn.getQtyPick());
                            listOrderProduct.get(i).setQtyBox(scanReturn.getQtyBox());
                            break;
                        }
                    }
                    sortScanList();
                    sortScanListDetails();
                    if (mIsSupport) {
                        speakData("成功");
                    } else {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    field_scanresult.setText("");
                    // The counter is read back from preferences and the submitted quantity is
                    // added to it; with 5 stored and an amount of 3, it saves and shows 8.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs += field_qty.getAmount();
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    showData();
                    field_qty.setAmount(1);
                    // With auto-clear on, the next product scan has to be preceded by a new
                    // container scan, because the listener refuses a product scan while the
                    // container is empty.
                    if (chk_autoclear_container.isChecked()) {
                        field_containercode.setText("");
                    }
                    field_barcode.requestFocus();

                    field_sku_find.setText("");
                    field_qty_find.setText("");
                    field_packinfo_find.setText("");
                    field_skuname_find.setText("");
                    field_containercode_find.setText("");
                    field_goodscode_find.setText("");
                    break;

                case 990:
                    new android.app.AlertDialog.Builder(ActivityWmsPickOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // This case has no break, so a cancelled request shows this dialog and then the
                // 992 dialog with the same errMsg on top of it.
                case 991:
                    new android.app.AlertDialog.Builder(ActivityWmsPickOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 继续显示992的提示
                case 992:
                    new android.app.AlertDialog.Builder(ActivityWmsPickOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new android.app.AlertDialog.Builder(ActivityWmsPickOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new android.app.AlertDialog.Builder(ActivityWmsPickOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent when the server answers with error code 99999; confirming leaves through
                // PopupUtil to the login screen.
                case 995:
                    // 显示警告提示及跳转登陆页面
                    new android.app.AlertDialog.Builder(ActivityWmsPickOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWmsPickOrderDetail.this);
                                }
                            }).create().show();
                    break;
                // errMsg is used for both the title and the message, so the sender must set it
                // first.
                case 999:
                    new android.app.AlertDialog.Builder(ActivityWmsPickOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Maps the printer state in arg1 to the btn_connect label. 144 and 576 give the
                // same label, and any other value leaves the label unchanged.
                case 100:
                    switch (msg.arg1) {
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                    }
                    break;

            }
        }
    };

    TextToSpeech textToSpeech;
    /**
     * Set only in the TTS onInit callback; speakData, speakDataError and case 10 use it to choose
     * between speech and clips.
     */
    boolean mIsSupport;

    // 初始化数据
    public void loadData() {
        // Requests the order by number; ShowContainerCode asks the server to include container
        // codes, which the lookup shows in field_containercode_find.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/pickorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWmsPickOrderDetail.this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.addQueryStringParameter("ShowContainerCode", "true");
        // Parameters go as a plain query rather than multipart, with a 60-second connect timeout;
        // loadPartNameRules and save() use the same settings.
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body ends the callback silently, without a dialog or a redraw.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        PickOrder tmpOrder = JSON.parseObject(data, PickOrder.class);
                        // Both lists are cleared before the null check, so a successful reply
                        // without an order empties the lists while showData keeps showing the
                        // previous order's header.
                        listOrderProduct.clear();
                        listOrderDetail.clear();

                        if (tmpOrder != null) {
                            order = tmpOrder;
                            listOrderProduct.addAll(order.getProducts());
                            listOrderDetail.addAll(order.getDetails());
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // "99999" is the error code that sends the user to login; any other
                        // failure code shows the server message in dialog 994.
                        if ("99999".equals(errCode)) {
                            // 跳转至登录页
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
     * Redraws the header from order and the stored counter, then notifies both adapters. It does
     * not sort, so callers that changed quantities run the sort methods first.
     */
    public void showData() {
        // Status 1 and 2 get their own labels; any other value, including 0, shows the third
        // label.
        switch (order.getStatus()) {
            case 1:
                field_status.setText("拣货中");
                break;
            case 2:
                field_status.setText("已拣货");
                break;
            default:
                field_status.setText("未拣货");
                break;
        }
        field_orderno.setText(order.getOrderNo());
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        field_total_qty.setText(String.valueOf(order.getQty()));
        field_total_qtypick.setText(String.valueOf(order.getQtyPick()));
        orderDetailAdapter.notifyDataSetChanged();
        orderProductAdapter.notifyDataSetChanged();
    }
    // 初始化数据
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWmsPickOrderDetail.this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        // The four container types are sent as a single comma-separated query value.
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,退货库位,危品库位,耗材库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The old rules are dropped only after a successful reply, so a failed
                        // request keeps whatever rules were loaded before.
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
                            // 跳转至登录页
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
    public void Saveold(String Barcode) {
    }

    /**
     * Submits one pick to the server. Its inputs come from the screen: the order number from
     * field_orderno as filled by showData, the container, the delete and box flags, and either the
     * raw unique code or the matched SKU, raw scan and quantity.
     */
    public void save() {
        // Set before the request so that scans arriving during the round trip are dropped; every
        // callback below clears it again.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/pickorder/ScanPick");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWmsPickOrderDetail.this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("FContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("delete", chk_delete.isChecked());
        pdest.addQueryStringParameter("IsBox", chk_box.isChecked());
        // Unique-code mode always sends quantity 1 with the raw scan as Barcode; the other mode
        // sends the looked-up SKU as Barcode and the raw scan as QRCode.
        if (chk_issuniquecode.isChecked()) {
            pdest.addQueryStringParameter("Qty", 1);
            pdest.addQueryStringParameter("IsUniqueCode", "1");
            pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        } else {
            pdest.addQueryStringParameter("Barcode", field_sku_find.getText().toString());
            pdest.addQueryStringParameter("QRCode", field_scanresult.getText().toString());
            pdest.addQueryStringParameter("Qty", field_qty.getAmount());
            pdest.addQueryStringParameter("IsUniqueCode", "0");
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // scanReturn is written before message 10 is sent, because handler case 10
                        // reads it.
                        scanReturn = JSON.parseObject(data, PickOrderProduct.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            // 跳转至登录页
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        } else if ("30006".equals(errCode)) {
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

    // 扫描成功后重排序
    public void sortScanList() {
        // A null, empty or single-line list needs no reordering.
        if (listOrderProduct == null || listOrderProduct.size() <= 1) return;
        PickOrderProduct tmpobj;
        //先把拣完的放最后
        for (int i = listOrderProduct.size(); i > 0; i--) {
            tmpobj = listOrderProduct.get(i - 1);
            if (tmpobj.getQtyPick() == tmpobj.getQty()) {
                listOrderProduct.remove(i - 1);
                listOrderProduct.add(tmpobj);
            }
        }
        //再处理部分拣完的
        for (int i = 0; i < listOrderProduct.size(); i++) {
            tmpobj = listOrderProduct.get(i);
            if (tmpobj.getQtyPick() > 0 && tmpobj.getQtyPick() < tmpobj.getQty()) {
                listOrderProduct.remove(i);
                listOrderProduct.add(0, tmpobj);
            }
        }
        //找到最后一个未拣完项目的位置
        int MaxPickNoIndex = 0;
        for (int i = 0; i < listOrderProduct.size(); i++) {
            if (listOrderProduct.get(i).getQtyPick() < listOrderProduct.get(i).getQty()) {
                MaxPickNoIndex = i;
            }
        }
        //在未完成的(包括部分拣完的)里,根据PickSeqno排序
        for (int i = 0; i < MaxPickNoIndex; i++) {
            for (int j = 0; j < MaxPickNoIndex - i; j++) {
                if (listOrderProduct.get(j).getPickSeqno() > listOrderProduct.get(j + 1).getPickSeqno()) {
                    tmpobj = listOrderProduct.get(j + 1);
                    listOrderProduct.remove(j + 1);
                    listOrderProduct.add(j, tmpobj);
                }
            }
        }
    }

    // 扫描成功后重排序detail
    public void sortScanListDetails() {
        if (listOrderDetail == null || listOrderDetail.size() <= 1) return;
        PickOrderDetail tmpobj;
        //先把拣完的放最后
        for (int i = listOrderDetail.size(); i > 0; i--) {
            tmpobj = listOrderDetail.get(i - 1);
            if (tmpobj.getQtyPick() == tmpobj.getQty()) {
                listOrderDetail.remove(i - 1);
                listOrderDetail.add(tmpobj);
            }
        }
        //再处理部分拣完的
        for (int i = 0; i < listOrderDetail.size(); i++) {
            tmpobj = listOrderDetail.get(i);
            if (tmpobj.getQtyPick() > 0 && tmpobj.getQtyPick() < tmpobj.getQty()) {
                listOrderDetail.remove(i);
                listOrderDetail.add(0, tmpobj);
            }
        }
        //找到最后一个未拣完项目的位置
        int MaxPickNoIndex = 0;
        for (int i = 0; i < listOrderDetail.size(); i++) {
            if (listOrderDetail.get(i).getQtyPick() < listOrderDetail.get(i).getQty()) {
                MaxPickNoIndex = i;
            }
        }
        //在未完成的(包括部分拣完的)里,根据PickSeqno排序
        for (int i = 0; i < MaxPickNoIndex; i++) {
            for (int j = 0; j < MaxPickNoIndex - i; j++) {
                if (listOrderDetail.get(j).getPickSeqno() > listOrderDetail.get(j + 1).getPickSeqno()) {
                    tmpobj = listOrderDetail.get(j + 1);
                    listOrderDetail.remove(j + 1);
                    listOrderDetail.add(j, tmpobj);
                }
            }
        }
    }

    /**
     * Checks only that a scan is stored in field_scanresult. On failure it shows dialog 999
     * itself, so callers just skip saving.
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
     * Shows a short toast; handler case 4 uses it to report a save.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Reconnects only when a printer address is stored and the service is bound; the
            // outcome reaches the label through the service callback and case 100.
            case R.id.btn_connect: {
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                if (macAddress.equals("")) {
                    Toast.makeText(ActivityWmsPickOrderDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                } else {
                    if (printService != null) {
                        printService.reconnect();
                    }
                }
                return;
            }

            // Resets the stored piece counter and its display to 0.
            case R.id.btn_resetpcs: {
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
            }
            return;
            // A non-empty input replaces the stored scan; otherwise the last scan is submitted
            // again. Outside unique-code mode, save() sends field_sku_find, so the product is the
            // one from the most recent lookup.
            case R.id.btn_save: {
                if (!field_barcode.getText().toString().equals("")) {
                    field_scanresult.setText(field_barcode.getText().toString());
                }
                if (uploading || !validate()) {
                } else {
                    save();
                }
            }
            return;

        }
    }
}
