/*
 * An Android screen for picking the item lines of one receipt order out of a scanned box. It loads
 * the order, takes one scan as the box number, then matches each further scan against that box's
 * item lines and posts pick quantities to the server. The HTTP callbacks write the shared errMsg,
 * order and listOrder fields and then post a numeric code to myHandler, which plays sounds, shows
 * dialogs or refreshes the screen. The barcode field's key listener drives the flow: an optional
 * location scan, then the box, then item codes, with the uploading flag keeping item matching off
 * while a box read or save is running. A running count of picked pieces is stored in shared
 * preferences so it persists across visits until reset, and a bound print service can receive
 * label commands.
 */
package com.evlevia.staff.wms;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.HouseContainer;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.ReceiptBoxAdapter;
import com.evlevia.staff.wms.model.Receipt;
import com.evlevia.staff.wms.model.ReceiptBox;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * All screen state lives in instance fields that the adapter, the key listener, the HTTP callbacks
 * and myHandler all read and write, so the order in which those writes happen matters more than
 * method boundaries.
 */
public class ActivityWmsReceiptPickDetail extends AppCompatActivity implements View.OnClickListener {
    /**
     * Every HTTP callback uses this helper to test a response for success and to pull the data,
     * error code and message out of the response string.
     */
    JsonUtil jsonUtil;

    /**
     * Wrapper around the item list; initListview disables its pull modes, so it serves as a plain
     * list container.
     */
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Bound in initListview to listOrder itself, so the view shows list changes only after
     * notifyDataSetChanged is called.
     */
    private ReceiptBoxAdapter orderAdapter;
    /**
     * Item lines of the current box. The same list object is handed to the adapter, so it is
     * always cleared and refilled in place; assigning a new list here would detach it from the
     * view.
     */
    private List<ReceiptBox> listOrder = new ArrayList<>();
    //----------控件------

    TextView field_orderno, field_boxno, field_status, field_total_qty, field_total_qtypick,field_qtyinbox;
    /**
     * Quantity sent with each save; it is reset to 1 after a successful save and whenever the
     * auto-save box is toggled.
     */
    AmountView field_qty;
    /**
     * chk_autosave makes a matched item scan save at once; chk_autoin turns on the location-scan
     * step and sends the scanned location with each save.
     */
    CheckBox chk_autosave, chk_outlistbox,chk_autoin;
    TextView field_currentpcs;// 本次已处理的数量
    Button btn_save;
    //----------常量------
    private static final String DEBUG_TAG = "ReceiptPickDetail";
    /**
     * Shared-preferences key for the running count of picked pieces; the reset button writes 0
     * under it, and handler case 10 adds each saved quantity.
     */
    public static final String key_CurrentPcs = "WMSReceiptPick_scan_currentpcs";// 保存本次已处理的数量
    TextView field_scanresult,field_containercode;// 本次扫描结果
    EditText field_barcode;
    TextView field_sku_find,field_qty_find,field_goodscode_find,field_packinfo_find,field_suppliersku_find,field_brand_find,field_skuname_find;
    public String errTitle;
    /**
     * Text handed from callbacks to myHandler; it is written just before sendEmptyMessage, so
     * another write before the message is handled changes what the dialog shows.
     */
    public String errMsg;
    /**
     * Starts as the copy parsed from the json intent extra and is replaced by each successful
     * getByOrderNo, ReadSBox or ScanPickFromBox response. loadData and the rule loaders read it
     * without a null check, so the extra is a precondition.
     */
    Receipt order;

    /**
     * Created anew in onResume and shut down in onPause, so the engine exists only while the
     * screen is in the foreground.
     */
    TextToSpeech textToSpeech ;
    SoundPool soundPool;
    /**
     * Set by the TTS init callback; while it is false, speakData and speakDataError fall back to a
     * dialog plus a sound clip.
     */
    boolean mIsSupport; // 是否支持语言 中文 朗读和播放

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; every play call passes one of them.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdshibai = 0;

    int totalQty = 0;// 总共数量
    int totalQtyPick = 0;// 已扫描数量
    /**
     * Box totals recomputed from listOrder in handler cases 5 and 10 and shown as picked/total in
     * field_qtyinbox.
     */
    int Totalqtyinbox = 0;// 总箱内数量
    int Totalqtyinbox_pick = 0;// 已总箱内数量
    int tmpCurrentPcs = 0;// 本次已处理的数量

    /**
     * True while a ReadSBox or save request is outstanding; while it is set, the key listener
     * skips item matching and the save button skips saving.
     */
    Boolean uploading = false;
    /**
     * Location-code rules from loadPartNameRules; a scan counts as a location when it starts with
     * a rule's prefix and its length equals that rule's code length.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();// 部件RuleCode规则;
    /**
     * Filled by loadBeihuoContainer with the full container records.
     */
    List<HouseContainer> listBeihuoContainer = new ArrayList<HouseContainer>();// 拆单库位list;
    /**
     * Filled alongside the list, mapping each container code to itself so codes can be looked up
     * by key.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<String, String>();// 拆单库位map;
    /**
     * Filled by loadBarcodeRules and applied by checkAndGetBarcode.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();// 条码规则

    /**
     * Sounds and views are set up before the two requests start, because their callbacks touch
     * soundPool, the adapter and the text fields. Both requests read order from the intent copy,
     * so the json extra must be present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wms_activity_receiptpick_detail);
        String json = getIntent().getStringExtra("json");
        if(json!=null) {
            order = JSON.parseObject(json, Receipt.class);
        }
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
         // The location rules and the order header load in parallel; each posts message 3 on
         // success, so showData runs again when the second one finishes.
         loadPartNameRules();
        loadData();
        // Focus starts on the barcode field, so scanned or typed input goes there without a tap.
        field_barcode.requestFocus();// 默认获取焦点
    }

    /**
     * Builds one SoundPool with up to 15 concurrent streams on the music stream type and loads
     * every clip. Loading is asynchronous and the load-complete listener does nothing, so a play
     * call made before a clip has finished loading may produce no sound.
     */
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
        // chenggong.wav 播放
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        // chongfusaomiao.wav 播放
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        // meiyoujilu.wav 播放
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        // saomiaoshibai.wav 播放
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        // yisaomiao.wav 播放
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        // beep.wav 播放
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        // kuweicuowu.wav 播放
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        // ding.wav 播放
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        // ding2.wav 播放
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        // shuliangchaole.wav 播放
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        // meiyouzhaodao.wav 播放
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        // qingsaokuwei.wav 播放
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        // shibai.wav 播放
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool hPool, int sampleId, int status) {

            }
        });
    }

    //标签打印
    private PrintService printService;

    /**
     * unbindService throws when the connection was never bound, so the call is wrapped in an empty
     * catch. The TTS engine is also released here and rebuilt in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try
        {
            unbindService(conn);  //关闭时也要记得解绑服务 否则会异常

        } catch (Exception es)
        {
        }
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
     * A new TTS engine is built on every resume. onInit arrives later, so until then mIsSupport
     * keeps its previous value, which is false on the first start.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 初始化TTS引擎
        textToSpeech = new TextToSpeech(ActivityWmsReceiptPickDetail.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On success the pitch is raised to 3, above the normal 1.0, and the speech rate
                // stays at the normal 1.0.
                if (status == TextToSpeech.SUCCESS) {
                    // 设置朗读语言、语调、语速
                    textToSpeech.setPitch(3);
                    textToSpeech.setSpeechRate(1.0f);
                    // Simplified Chinese counts as supported only for LANG_AVAILABLE or
                    // LANG_COUNTRY_AVAILABLE; any other result, including a variant match or
                    // missing data, leaves mIsSupport false.
                    int supported = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if ((supported == TextToSpeech.LANG_AVAILABLE) || (supported == TextToSpeech.LANG_COUNTRY_AVAILABLE)) {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    } else {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    }

                } else {
                    // A failed init shows a toast and turns speech off, so later prompts use the
                    // dialog and sound fallback.
                    Toast.makeText(ActivityWmsReceiptPickDetail.this, "语音不支持", Toast.LENGTH_SHORT)
                            .show();
                    mIsSupport = false;
                }
            }
        });
    }

    /**
     ** 朗读
     *
     * @param data
     */
    public void speakData(final String data) {
        // Speaks on a new thread, queued behind any speech already playing. Without speech
        // support, the text becomes the title and message of a 999 dialog and the success clip
        // plays.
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
            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Same as speakData, except that the fallback plays the failure clip instead of the success
     * clip.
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
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Binds every widget and listener. The barcode field's key listener is the core of the scan
     * flow, and initListview runs last to attach listOrder to the adapter.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_resetpcs = (Button) this.findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        btn_save = (Button) this.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        // Clearing field_boxno makes the key listener read the next scan as a box number again;
        // the list is emptied in place so the adapter sees the change.
        Button btn_changebox= (Button) this.findViewById(R.id.btn_changebox);
        btn_changebox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //---输入新的箱号前，都要清空之前的数据
                field_boxno.setText("");
                field_scanresult.setText("");// 本次扫描结果
                field_barcode.setText("");

                listOrder.clear();
                orderAdapter.notifyDataSetChanged();

            }
        });

        field_currentpcs = (TextView) this.findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) this.findViewById(R.id.field_orderno);
        field_status = (TextView) this.findViewById(R.id.field_status);

        field_total_qty = (TextView) this.findViewById(R.id.field_total_qty);
        field_total_qtypick = (TextView) this.findViewById(R.id.field_total_qtypick);

        field_qty = (AmountView) this.findViewById(R.id.field_qty);// 本次拣货数量

        chk_autosave = (CheckBox) this.findViewById(R.id.chk_autosave);
        // Any toggle, on or off, resets the pick quantity to 1.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);// 本次
            }
        });
        chk_outlistbox = (CheckBox) this.findViewById(R.id.chk_outlistbox);
        chk_autoin= (CheckBox) this.findViewById(R.id.chk_autoin);
        //====================================库位规则===============================================
        field_containercode =(TextView) findViewById(R.id.field_containercode);
        chk_autoin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        //====================================库位规则===============================================
        // 查找 初始化
        field_sku_find = (TextView) this.findViewById(R.id.field_sku_find);
        field_qty_find = (TextView) this.findViewById(R.id.field_qty_find);
        field_goodscode_find = (TextView) this.findViewById(R.id.field_goodscode_find);
        field_packinfo_find = (TextView) this.findViewById(R.id.field_packinfo_find);
        field_suppliersku_find = (TextView) this.findViewById(R.id.field_suppliersku_find);
        field_brand_find = (TextView) this.findViewById(R.id.field_brand_find);
        field_skuname_find = (TextView) this.findViewById(R.id.field_skuname_find);

        // 软键盘确定按钮 初始化
        Button btn_enter = (Button)this.findViewById(R.id.btn_enter);
        // The button is shown only when the SHARE_SOFTENTER preference is true; a tap hides the
        // soft keyboard and leaves the field text in place.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!field_barcode.getText().toString().equals("")){
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        // 根据共享 开 显示隐藏
        if (!SPUtil.readBoolean(getApplicationContext(), "SHARE_SOFTENTER",false)) {
            btn_enter.setVisibility(View.GONE);
        }

        field_boxno = (TextView) this.findViewById(R.id.field_boxno);
        field_qtyinbox = (TextView) this.findViewById(R.id.field_qtyinbox);
        field_scanresult = (TextView) this.findViewById(R.id.field_scanresult);// 本次扫描结果
        field_barcode = (EditText) this.findViewById(R.id.field_barcode);// 扫描条码
        // 键盘事件
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            // Only Enter on key-down is handled; every other key event returns false and reaches
            // the EditText normally, and an empty field also returns false.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ("".equals(field_barcode.getText().toString()))
                        return false;
                    // Newlines and dashes are removed before any matching, so "AB-12\n" becomes
                    // "AB12"; this stripped value is what becomes a location code or box number.
                    String tmpboxno = field_barcode.getText().toString()
                            .replaceAll("\n", "").replaceAll("-", "");
                    //====================================库位规则===============================================

                    if (chk_autoin.isChecked()) {
                        // Location step, active only with chk_autoin: the scan matches when any
                        // rule fits both prefix and exact length. For example, prefix "K" with
                        // length 6 accepts "K01A02" but not "K01A2".
                        boolean contain =false;
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && (tmpboxno.length() == tmpRule.getCodeLen())) {
                                contain =true;
                            }
                        }

                        // A location scan only updates field_containercode and returns, so it
                        // never reaches box or item handling.
                        if (contain) {
                        // 扫描的是库位条码
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_containercode.setText(tmpboxno);
                        // 输入框置空
                        field_barcode.setText("");
                        return true;
                    } else {
                        // 扫到非库位条码且库位为空
                        if (field_containercode.getText().toString().equals("")) {
                            // Until a location has been scanned, every non-location scan is
                            // rejected with a prompt, including the box number.
                            errMsg = ("请扫描库位");
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                            field_barcode.setText("");
                            return true;
                        }
                    }
                    //====================================库位规则===============================================
                    }

                    // With no box set, the scan is taken as the box number, provided an order
                    // number is shown. field_orderno is filled by showData, so box scans are
                    // refused until the order has loaded.
                    if (field_boxno.getText().toString().equals("")) {
                        if (field_orderno.getText().toString().equals("")) {
                            speakDataError("拣货单号不能为空");
                            field_barcode.setText("");
                            field_scanresult.setText("");
                        } else {
                            // The box field is set before the server answers; if ReadSBox reports
                            // an unknown box, message 26 clears it again.
                            field_boxno.setText(tmpboxno);
                            ReadSBox(tmpboxno);
                            // 输入框置空
                            field_barcode.setText("");
                            field_scanresult.setText(tmpboxno);
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        return true;
                    }
                    // While a request is in flight the scan is dropped: the input is still cleared
                    // below, but nothing is matched or saved.
                    if (!uploading) {
                        // Only the part before the first space, and then before the first pipe, is
                        // matched, so "SKU9 2|x" becomes "SKU9". split takes a pattern, which is
                        // why the pipe is escaped.
                        if(tmpboxno.contains(" ")) {
                            tmpboxno = tmpboxno.split(" ", -1)[0];
                        }
                        if(tmpboxno.contains("|")){
                            tmpboxno = tmpboxno.split("\\|", -1)[0];
                        }
                        boolean finded = false;
                        // Compares case-insensitively against both the SKU and the goods code of
                        // every line. The loop does not stop at a hit, so when several lines
                        // match, the detail fields show the last one.
                        for (ReceiptBox findProduct : listOrder) {
                            if (findProduct.getSKU().toLowerCase().equals(tmpboxno.toLowerCase()) || findProduct.getGoodsCode().toLowerCase().equals(tmpboxno.toLowerCase())) {
                                finded = true;

                                // ----显示层 更新1
                                field_sku_find.setText(findProduct.getSKU());
                                field_qty_find.setText(String.valueOf(findProduct.getQtyPick()) +"/"+String.valueOf(findProduct.getQty()));
                                field_goodscode_find.setText(findProduct.getGoodsCode());
                                field_packinfo_find.setText(String.valueOf(findProduct.getQty()) +"/"+findProduct.getUnit());
                                field_suppliersku_find.setText(findProduct.getSupplierSKU());
                                field_brand_find.setText(findProduct.getBrand());
                                if (findProduct.getAttrs()!=null && !findProduct.getAttrs().equals("")){
                                    field_skuname_find.setText(findProduct.getSkuName());
                                }else {
                                    field_skuname_find.setText(findProduct.getSkuName());
                                }
                            }
                        }

                        // The truncated code is kept in field_scanresult, and save sends that text
                        // as the SKU parameter.
                        field_scanresult.setText(tmpboxno);

                        // An unmatched code plays the no-record clip and returns early after
                        // clearing the input. field_scanresult keeps the unmatched code, so a
                        // later press of the save button would send it.
                        if (!finded) {
                            // 找不到
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            // 输入框置空
                            field_barcode.setText("");
                            return true;
                        }else {
                            // With auto-save on, each matching scan posts one save of field_qty.
                            // Otherwise the scan only fills the detail fields and beeps, and the
                            // save button sends it later.
                            if (chk_autosave.isChecked() && validate()) {
                                save();
                            } else {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            }
                        }
                    }
                        // 输入框置空
                        field_barcode.setText("");

                        // Every scan that gets this far clears the input, hides the soft keyboard
                        // and consumes the key.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        return true;
                    }

                    return false;
                }
        });

        initViewSpinner();
        initListview();
    }

    // ---添加Listview视图
    private void initListview() {
        // The pull modes are disabled, so the refresh callbacks below only format a timestamp
        // label if a refresh is ever triggered.
        this.mPullRefreshListView = (PullToRefreshListView) this
                .findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);// Mode.BOTH，表示既可以下拉也可以上拉 DISABLED可以去掉上拉、下拉

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityWmsReceiptPickDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // 下拉Label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityWmsReceiptPickDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        // The context menu and the adapter go on the inner ListView returned by
        // getRefreshableView, not on the wrapper.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // 注册鼠标长按事件
        registerForContextMenu(actualListView);
        // Need to use the Actual ListView when registering for Context
        // Menu
        orderAdapter = new ReceiptBoxAdapter(ActivityWmsReceiptPickDetail.this,
                R.layout.wms_item_receipt_box, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int location, long id) {
            }
        });
    }

    // ---添加spinner视图
    private void initViewSpinner() {
    }


    /**
     * Fetches the order by number with a GET; on success it replaces order and posts 3 so showData
     * refreshes the header. The box list is not touched here; it is filled by ReadSBox and save.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without any message, leaving the screen
                    // unchanged.
                    if ((result == null) || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // A null parse result keeps the previous order, but message 3 is still
                        // posted.
                        Receipt tmpOrder = JSON.parseObject(data, Receipt.class);
                        if (tmpOrder != null) {
                            order = tmpOrder;
                        }

                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 marks an expired login and leads to the login dialog
                        // (995); any other failure shows the server's message (994).
                        if ("99999".equals(errCode)) {
                            // -----------登陆超时
                            myHandler.sendEmptyMessage(995);
                        } else {
                            // --------------返回错误
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Exceptions thrown while parsing or updating fields inside the callback are
                    // shown in a 993 dialog with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors are prefixed with the method name, so the 992 dialog shows
                // which request failed.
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
     * Status 1 shows as in progress and 2 as finished, and the save button is disabled only for 2;
     * every other value, including 0, shows as not started. order must be non-null.
     */
    public void showData() {
        switch (order.getStatus()) {
            case 1:
                field_status.setText("分拣中");
                btn_save.setEnabled(true);
                break;
            case 2:
                field_status.setText("已分拣");
                btn_save.setEnabled(false);
                break;
            default:
                field_status.setText("未分拣");
                btn_save.setEnabled(true);
        }

        field_orderno.setText(order.getOrderNo());

        // 重新设置已拣货数量
        tmpCurrentPcs = SPUtil.readInt(this.getApplicationContext(), key_CurrentPcs,0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        // The header totals come from the order's Qty and QtyIn, not from the current box.
        field_total_qty.setText(String.valueOf(order.getQty()));
        field_total_qtypick.setText(String.valueOf(order.getQtyIn()));

            // Only notifies the adapter; listOrder itself is filled by ReadSBox and save.
            orderAdapter.notifyDataSetChanged();

    }

    //读取条码规则
    public void loadBarcodeRules() {
        // Requests rule type 1 for the order's warehouse and the listed container types as a GET
        // that also carries an empty JSON body. The result replaces barcodeRules, and message 3
        // refreshes the header.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("RuleType", "1");
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if ((result == null) || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The old rules are cleared before parsing, so a parse failure leaves the
                        // list empty rather than stale.
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        final List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if(tmpList!=null) {
                            barcodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            // -----------登陆超时
                            myHandler.sendEmptyMessage(995);
                        } else {
                            // --------------返回错误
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
    // 返回转换后的条码
    public String checkAndGetBarcode(final String tmpBarcode) {
        // Rewrites a scan using the first rule of type 0 whose separator splits it into exactly
        // the rule's segment count, and returns the segment at BarcodeStart. For example,
        // separator "," with 3 segments and start 1 turns "A,SKU9,5" into "SKU9". With no fitting
        // rule, the scan comes back unchanged.
        for (final BarcodeRule bar : barcodeRules) {
	        if (bar.getRuleType() == 0) {
                // String.split treats the separator as a regular expression and drops trailing
                // empty segments, so "A,SKU9," counts as 2 segments.
                String[] _arrScan = tmpBarcode.split(bar.getSeparator());
                if (_arrScan.length == bar.getSegments()) {
                    return tmpBarcode.split(bar.getSeparator())[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }

    //--------------------获取库位RULE--------------------
    public void loadPartNameRules() {
        // Loads location rules for the order's warehouse and four container types into
        // partCodeRules, which the key listener checks when chk_autoin is on. Until this succeeds
        // the list is empty, so no scan is recognised as a location.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,退货库位,危品库位,耗材库位");

        pdest.setMultipart(false);

        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if ((result == null) || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Cleared before parsing, so a failed parse leaves no rules at all.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if(tmpList!=null) {
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            // -----------登陆超时
                            myHandler.sendEmptyMessage(995);
                        } else {
                            // --------------返回错误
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

    /**
     * Posts a paged query for up to 10000 storage containers of the order's warehouse and stores
     * them in listBeihuoContainer and mapBeihuoContainer. Handler case 6 takes no action, so
     * nothing on screen changes.
     */
    public void loadBeihuoContainer() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "10000");
        // Filters travel in the JSON body; Delflag 0 and the container type are fixed, and only
        // the house code varies.
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"存货库位\",\"HouseCode\":\"" + order.getHouseCode() + "\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                try {
                    if ((result == null) || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        // The map is cleared before the parsed list is walked; a null parsed list
                        // throws inside this loop and is reported as 993, leaving the map empty
                        // and the old list in place.
                        for (HouseContainer obj : tmpList) {
                            mapBeihuoContainer.put(obj.getContainerCode(), obj.getContainerCode());
                        }
                        listBeihuoContainer.clear();
                        listBeihuoContainer.addAll(tmpList);
                        myHandler.sendEmptyMessage(6);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            // -----------登陆超时
                            myHandler.sendEmptyMessage(995);
                        } else {
                            // --------------返回错误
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
     * Reads one box of the current order. uploading is raised first, so item scans are ignored
     * until a callback lowers it. On success the returned order replaces order, its
     * DetailsBoxSummary refills listOrder in sorted form, and message 5 beeps and recomputes the
     * box totals.
     */
    public void ReadSBox(String BoxNo) {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/receipt/ReadSBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        // The order number comes from the screen field, which showData filled from the loaded
        // order.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("BoxNo", BoxNo);

        pdest.setMultipart(false);

        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                uploading = false;
                if (result != null) {
                    try {
                        if (result.equals(""))
                            return;
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // The list is emptied and the view notified before parsing, so a bad
                            // response leaves an empty list rather than the previous box.
                            listOrder.clear();
                            orderAdapter.notifyDataSetChanged();
                            Receipt tmpOrder = JSON.parseObject(data, Receipt.class);
                            if(tmpOrder!=null) {
                                order = tmpOrder;
                                listOrder.addAll(order.getDetailsBoxSummary());
                                sortScanListByComplete();
                                orderAdapter.notifyDataSetChanged();
                            }
                            // Message 5 is posted even when the parse returned null, in which case
                            // the totals are computed over the emptied list.
                            myHandler.sendEmptyMessage(5);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("33000".equals(errCode)) {
                                speakDataError("箱号不存在！");
                                myHandler.sendEmptyMessage(26);
                            } else if ("-300".equals(errCode)) {
                                myHandler.sendEmptyMessage(-300);
                            } else {
                                // Every other failure plays the scan-failed clip and shows the
                                // server's message in a 994 dialog.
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

    /**
     * 按照完成情况排序 如果完成数量==需求数量 排在最后；如果完成数量>0 并且 完成数量<需求数量 排在最前
     */
    public void sortScanListByComplete() {
        // Reorders listOrder in place in two passes and does nothing for 0 or 1 lines. The first
        // pass moves every complete line (QtyPick equal to Qty) to the end; the second moves every
        // partly picked line to the front. With pick/qty A 2/2, B 1/3, C 0/1, D 3/3, the first
        // pass gives B, C, D, A and the second leaves B first, so the result is B, C, D, A.
        if (listOrder != null && listOrder.size() > 1) {
            ReceiptBox tmpobj;
            // Walking backwards keeps the indices still to be visited stable while lines move to
            // the end; completed lines end up in reverse of their earlier order, as with D before
            // A above.
            for (int i = listOrder.size(); i > 0; i--) {
                tmpobj = listOrder.get(i - 1);
                if (tmpobj.getQtyPick() == tmpobj.getQty()) {
                    listOrder.remove(i - 1);
                    listOrder.add(tmpobj);
                }
            }
            // Moving line i to index 0 shifts only the earlier lines, so index i+1 still points at
            // an unvisited line; partly picked lines end up in reverse of the order they were
            // found in.
            for (int i = 0; i < listOrder.size(); i++) {
                tmpobj = listOrder.get(i);
                if ((tmpobj.getQtyPick() > 0) && (tmpobj.getQtyPick() < tmpobj.getQty())) {
                    listOrder.remove(i);
                    listOrder.add(0, tmpobj);
                }
            }
        }
    }

    /**
     * Checks only that a scan result is present, not the quantity or the box number; a failure
     * shows a 999 dialog.
     */
    public boolean validate() {
        if (field_scanresult.getText().toString().equals("")) {
            errMsg="条码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * 保存方法
     */
    public void save() {
        // Posts one pick to ScanPickFromBox with the order, the scanned code, the quantity and the
        // box. On success the returned order rebuilds listOrder in sorted form and message 10
        // updates the counters; server errors become sounds or dialogs. Every callback lowers
        // uploading.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/receipt/ScanPickFromBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("SKU", field_scanresult.getText().toString());
        // The location is sent only when chk_autoin is checked; otherwise ContainerCode is sent
        // empty.
        if (chk_autoin.isChecked()) {
            pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        } else {
            pdest.addQueryStringParameter("ContainerCode", "");
        }
        // The quantity is read here when the request is built, and message 10 reads field_qty
        // again for the running count, so editing it in between changes that count.
        pdest.addQueryStringParameter("Qty", field_qty.getAmount());
        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());
        pdest.addQueryStringParameter("RefNo", "");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Each callback posts message 13, and its handler case takes no action.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result != null) {
                    try {
                        if (result.equals(""))
                            return;
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            listOrder.clear();
                            orderAdapter.notifyDataSetChanged();
                            Receipt tmpOrder = JSON.parseObject(data, Receipt.class);
                            if(tmpOrder !=null) {
                                order = tmpOrder;
                                listOrder.addAll(order.getDetailsBoxSummary());
                                sortScanListByComplete();
                                orderAdapter.notifyDataSetChanged();
                            }
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            if ("99999".equals(errCode)) {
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

            // onFinished lowers uploading once more, so the flag is cleared however the request
            // ends.
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }

    /**
     * Turns numeric codes from callbacks into sounds, dialogs and refreshes: the 99x codes are
     * dialogs, 995 leads to the login screen, 3 refreshes the header, 5 follows a box read and 10
     * follows a successful save. The handler is built with the activity on the main thread, so
     * handleMessage runs there.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                // -301 and -300 only play a clip.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    new AlertDialog.Builder(
                            ActivityWmsReceiptPickDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new android.content.DialogInterface.OnClickListener() {

                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(
                            ActivityWmsReceiptPickDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new android.content.DialogInterface.OnClickListener() {

                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(
                            ActivityWmsReceiptPickDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new android.content.DialogInterface.OnClickListener() {

                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // After a save: announce success, add the saved quantity to the persisted running
                // count, then sort, refresh the header and recompute the box totals.
                case 10:
                    if(mIsSupport){
                        speakData("备件");
                    }else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    //需要把分拣数量累计
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs,0);
                    // The current field_qty is added to the stored count, so 5 stored plus 3 gives
                    // 8, and the sum is written back under key_CurrentPcs before it is shown.
                    tmpCurrentPcs = tmpCurrentPcs + field_qty.getAmount();// 总共的数量累加
                    SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,tmpCurrentPcs,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));//本次分拣数量

                    sortScanListByComplete();
                    showData();

                    // 统计箱内总数量和已拣数量
                    Totalqtyinbox = 0;
                    // The totals are summed over all lines, so lines at 2/2 and 1/3 (pick/qty)
                    // show 3/5.
                    Totalqtyinbox_pick = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        Totalqtyinbox += listOrder.get(i).getQty();
                        Totalqtyinbox_pick += listOrder.get(i).getQtyPick();
                    }
                    field_qtyinbox.setText(String.valueOf(Totalqtyinbox_pick) + "/" + String.valueOf(Totalqtyinbox));

                    orderAdapter.notifyDataSetChanged();

                   // Clearing the scan result makes validate fail until the next scan, so the save
                   // button cannot resend the same code.
                   field_scanresult.setText("");// 本次扫描结果
                    field_qty.setAmount(1);// 本次拣货数量
                    field_barcode.requestFocus();// 默认获取焦点
                    break;

                case 13:
                    break;
                // Case 1 shows a success dialog whose button also closes the screen; case 2
                // reloads the order.
                case 1:
                    new AlertDialog.Builder(
                            ActivityWmsReceiptPickDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton(
                                    "确定",
                                    new android.content.DialogInterface.OnClickListener() {

                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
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
                // Posted after a successful box read: beep and recompute the picked/total figure
                // for the new box.
                case 5:
                    // 统计箱内总数量和已拣数量
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    Totalqtyinbox = 0;
                    Totalqtyinbox_pick = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        Totalqtyinbox += listOrder.get(i).getQty();
                        Totalqtyinbox_pick += listOrder.get(i).getQtyPick();
                    }
                    field_qtyinbox.setText(String.valueOf(Totalqtyinbox_pick) + "/" + String.valueOf(Totalqtyinbox));
                    break;
                case 6:
                    break;
                // Posted for an unknown box; the emptied box field sends the next scan back to the
                // box step.
                case 26:
                    field_boxno.setText("");
                    break;
                case 993:
                    new AlertDialog.Builder(
                            ActivityWmsReceiptPickDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new android.content.DialogInterface.OnClickListener() {

                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(
                            ActivityWmsReceiptPickDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new android.content.DialogInterface.OnClickListener() {

                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Login expiry: dismissing the dialog hands over to PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(
                            ActivityWmsReceiptPickDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton(
                                    "确定",
                                    new android.content.DialogInterface.OnClickListener() {

                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWmsReceiptPickDetail.this);
                                        }
                                    }).create().show();
                    break;
                // Generic message dialog, with errMsg used as both the title and the text.
                case 999:
                    new AlertDialog.Builder(
                            ActivityWmsReceiptPickDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new android.content.DialogInterface.OnClickListener() {

                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Short toast on the application context; handler case 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    //打印箱贴标签
    void printLabel() {
        // Builds a label command list: tear mode, a size of 80 by 60 with a gap of 2, forward
        // direction, status response on, origin at 0,0 and a cleared buffer, followed by a frame,
        // two title lines, rule lines and a field caption. The commands are sent only when
        // printService is bound; otherwise they are dropped.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addSize(80, 60); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD,
                LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // 外框
        tsc.addBox(30, 20, 630, 450, 1);

            tsc.addText(100, 25, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                    "Northwind Motors" + " " + "北风车业");

			tsc.addText(240, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
					LabelCommand.ROTATION.ROTATION_0,
					LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
					"售后配件中心-箱贴");

            // addBar  函数画一个直线。 x,y为起点，宽度为1 ，长度为测量长度
            //横线
            tsc.addBar(30 ,115, 600, 1);
            //竖线
            tsc.addBar(180 ,115, 1, 80);

            tsc.addText(40, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "订单类型");

        if (printService != null) {
            printService.printTSC(tsc);
        }
                }
    /**
     * Handles the reset and save buttons, which initView registers with this activity as listener.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Zeroes the persisted running count and its display; the per-box totals are
            // unaffected.
            case R.id.btn_resetpcs:
                // 重置当前分拣数量
                SPUtil.saveConfig(this.getApplicationContext(), key_CurrentPcs,0,1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
                // Text typed into the barcode field replaces the last scan result and is sent as
                // typed, without the stripping and truncation the key listener applies.
                if(!field_barcode.getText().toString().equals("")){
                    field_scanresult.setText(field_barcode.getText().toString());
                }

                // Saving is refused while another request is in flight or when no code is present.
                if (!uploading && validate()){
                    save();
                }
                break;
        }
    }

    /**
     * Reports the print link to myHandler as message 100 with the status in arg1, both from the
     * service callback and from the check made right after binding.
     */
    private ServiceConnection conn = new ServiceConnection()
    {

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 0x90;// 连接失败

            myHandler.sendMessage(msg);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            // The binder is cast to PrintService.MyBinder, so this connection works only with a
            // service that returns that binder type in the same process.
            PrintService.MyBinder myBind = (PrintService.MyBinder) service;
            printService = myBind.getService();
            printService.setCallback(new PrintService.Callback()
            {

                @Override
                public void onStatusChange(int status)
                {

                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;

                    myHandler.sendMessage(msg);
                }
            });

            // queryStatus is asked after reconnect, and its answer picks the arg1 value that the
            // code labels connected or failed.
            printService.reconnect(0);

            if (printService.queryStatus(0) == true)
            {// 已经连接
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 0x480;// 已经连接

                myHandler.sendMessage(msg);

            } else
            {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 0x90;// 连接失败

                myHandler.sendMessage(msg);
            }

        }
    };

    /**
     * Binds with BIND_AUTO_CREATE so the service is created if it is not running; conn receives
     * the binder, and onPause unbinds it.
     */
    private void autoBindPrintService()
    {
        Intent intent = new Intent(ActivityWmsReceiptPickDetail.this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }
}
