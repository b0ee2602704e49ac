/*
 * Runs a scanning screen for picking one mall order. It loads the order and its product rows from
 * the server, then treats each scan in field_barcode as either a container code (when it fits a
 * rule from loadPartNameRules) or a product lookup by barcode or supplier QR code. A matched
 * product is posted by save to the pick or pick-cancel endpoint, and the reply updates the order
 * totals, that product's row and a running piece counter kept through SPUtil. Network callbacks
 * only set shared fields such as errMsg, scanReturn and the lists, then post a numbered message to
 * myHandler, which plays sounds, shows dialogs and redraws views.
 */
package com.evlevia.staff.mall;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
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
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.mall.adapter.PickOrderProductAdapter;
import com.evlevia.staff.mall.model.PickOrder;
import com.evlevia.staff.mall.model.PickOrderProduct;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for btn_save and btn_resetpcs only; the other buttons get their own
 * anonymous listeners in initView.
 */
public class ActivityMallPickOrderDetail extends AppCompatActivity implements View.OnClickListener {
    private final static String DEBUG_TAG = "MallPickOrderDetail"; // 调试用标签
    private PullToRefreshListView mPullRefreshListViewProduct;
    /**
     * The same list instance is handed to PickOrderProductAdapter in initListview, so every
     * refresh clears and refills it in place and then notifies the adapter; assigning a new list
     * to this field would leave the adapter showing the old one.
     */
    private List<PickOrderProduct> listOrderProduct = new ArrayList<PickOrderProduct>();
    private PickOrderProductAdapter orderProductAdapter;
    TextToSpeech textToSpeech;
    SoundPool soundPool;
    /**
     * SoundPool sample ids, all 0 until initSoundPool loads each raw clip and stores the id that
     * load returns.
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
    int totalQty = 0;
    int totalQtyPick = 0;
    Button btn_save;
    TextView field_containercode;
    TextView field_currentpcs;
    TextView field_status;
    TextView field_orderno;
    TextView field_total_qty;
    TextView field_total_qtypick;
    AmountView field_qty;
    TextView field_packinfo;
    TextView field_productname;
    CheckBox chk_autoclear_container;
    EditText field_barcode;
    CheckBox chk_delete;
    CheckBox chk_autosave;
    TextView field_scanresult;
    TextView field_goodscode;

    /**
     * Written by network callbacks and the speak methods just before they post a message; dialogs
     * 990 to 994 and 999 read it only when the message is handled, so a later write before then
     * changes the text shown.
     */
    public String errTitle;
    public String errMsg;

    /**
     * Starts as an empty PickOrder so onCreate can set the house code even when no json extra
     * arrives; loadData later replaces it with the server's copy.
     */
    PickOrder order = new PickOrder();

    /**
     * SPUtil key for the running piece count. Message 10 adds to it after each successful save and
     * btn_resetpcs sets it to 0; the key is fixed, so the count carries over from one order to the
     * next.
     */
    public static final String key_CurrentPcs = "MallPickOrderDetail_scan_currentpcs";

    /**
     * True while a save or Saveddddd request is in flight. The barcode key listener skips product
     * lookup and auto-save while it is set, and each callback of those requests sets it back to
     * false.
     */
    Boolean uploading = false;
    /**
     * Last counter value read from SPUtil, refreshed by showData and by message 10.
     */
    int tmpCurrentPcs = 0;

    TextView field_barcode_find;
    TextView field_qty_find;
    TextView field_supplierqrcode_find;
    TextView field_packinfo_find;
    TextView field_brand_find;
    TextView field_producttype_find;
    TextView field_productname_find;
    TextView field_containercode_find;

    JsonUtil jsonUtil;
    /**
     * Set by the TextToSpeech init callback; speakData, speakDataError and message 10 use it to
     * choose between speech and a sound clip.
     */
    boolean mIsSupport;
    /**
     * Row returned by the last successful save; message 10 copies its picked quantity and box
     * count onto the list row with the same barcode.
     */
    PickOrderProduct scanReturn = new PickOrderProduct();
    /**
     * Rules filled by loadPartNameRules. A scan that starts with a rule's prefix and has exactly
     * that rule's length is taken as a container code. Until the request returns, the list is
     * empty and no scan counts as a container code.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mall_activity_pickorder_detail);
        jsonUtil = new JsonUtil();
        initSoundPool();
        // The order arrives as a JSON extra. Without it, the empty default order stays, and
        // loadData queries with that order's number.
        String json = getIntent().getStringExtra("json");
        if (json != null) {
            order = JSON.parseObject(json, PickOrder.class);
        }

        // Set after parsing, so the extra's house code overrides any value in the json;
        // loadPartNameRules sends this value, so this line must come before that call.
        String HouseCode = getIntent().getStringExtra("HouseCode");
        order.setHouseCode(HouseCode);

        loadPartNameRules();

        // Both requests above answer through myHandler on the main thread. Their messages can only
        // run after onCreate returns, by which time these views are bound and showData can use
        // them.
        initView();
        initListview();
        initViewSpinner();
        loadData();
        // Focus starts on the barcode field so the first scan or typed code lands there.
        field_barcode.requestFocus();
    }

    public void initSoundPool() {
        // Builds a pool that can mix up to 15 streams on the music stream. Loading each clip is
        // queued: load returns an id at once while decoding goes on, so a clip played before its
        // load completes may not sound. The load-complete listener below does nothing.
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
        // The engine is shut down on every pause and rebuilt in onResume, so speech is only
        // available between onResume's init callback and the next pause.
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
        // Initialisation is asynchronous. Until onInit runs, mIsSupport keeps whatever value it
        // had before.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // 3.0 triples the default pitch of 1.0; a rate of 1.0 is normal speed.
                    textToSpeech.setPitch(3.0f);//方法用来控制音调
                    textToSpeech.setSpeechRate(1.0f);//用来控制语速
                    int supportedLanguage = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // Speech is switched on only when setLanguage reports the language, or the
                    // language and country, as available. Other results, such as missing data or
                    // an unsupported language, leave it off, and the speak methods fall back to a
                    // dialog and a clip.
                    if (supportedLanguage == TextToSpeech.LANG_COUNTRY_AVAILABLE
                            || supportedLanguage == TextToSpeech.LANG_AVAILABLE) {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    } else {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    }

                } else {
                    Toast.makeText(ActivityMallPickOrderDetail.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
    }

    /**
     * With speech on, the text is queued with QUEUE_ADD so it plays after any phrase already
     * queued. With speech off, the text becomes both the title and the body of dialog 999, and the
     * voiceIdChenggong clip plays; errMsg is overwritten either way.
     */
    public void speakData(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);//播放语音
                }
            }).start();
        } else {
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Works the same as speakData, but when speech is off it plays the voiceIdshibai clip instead.
     */
    public void speakDataError(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);//播放语音
                }
            }).start();
        } else {
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
        }
    }

    public void initView() {
        TextView activity_title = findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title text taken from the
        // layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // btn_resetpcs and btn_save are routed to this activity's onClick.
        Button btn_resetpcs = findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_currentpcs = findViewById(R.id.field_currentpcs);
        field_orderno = findViewById(R.id.field_orderno);
        field_containercode = findViewById(R.id.field_containercode);
        field_status = findViewById(R.id.field_status);
        field_total_qty = findViewById(R.id.field_total_qty);
        field_total_qtypick = findViewById(R.id.field_total_qtypick);
        field_qty = findViewById(R.id.field_qty);

        chk_autoclear_container = findViewById(R.id.chk_autoclear_container);
        chk_delete = findViewById(R.id.chk_delete);

        chk_autosave = findViewById(R.id.chk_autosave);
        // Any change of the auto-save box, whether checking or unchecking it, resets the quantity
        // to 1.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);
            }
        });
        field_goodscode = findViewById(R.id.field_goodscode);
        field_packinfo = findViewById(R.id.field_packinfo);
        field_productname = findViewById(R.id.field_productname);
        field_scanresult = findViewById(R.id.field_scanresult);

        Button btn_reset = findViewById(R.id.btn_reset);
        // Clears the scan input, the last scan result, the container code and the eight lookup
        // fields; the quantity and the checkboxes are left as they are.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.setText("");
                field_scanresult.setText("");
                field_containercode.setText("");

                field_barcode_find.setText("");
                field_qty_find.setText("");
                field_supplierqrcode_find.setText("");
                field_packinfo_find.setText("");
                field_brand_find.setText("");
                field_producttype_find.setText("");
                field_productname_find.setText("");
                field_containercode_find.setText("");
            }
        });

        Button btn_enter = findViewById(R.id.btn_enter);
        field_barcode_find = findViewById(R.id.field_barcode_find);
        field_qty_find = findViewById(R.id.field_qty_find);
        field_supplierqrcode_find = findViewById(R.id.field_supplierqrcode_find);
        field_packinfo_find = findViewById(R.id.field_packinfo_find);
        field_brand_find = findViewById(R.id.field_brand_find);
        field_producttype_find = findViewById(R.id.field_producttype_find);
        field_productname_find = findViewById(R.id.field_productname_find);
        field_containercode_find = findViewById(R.id.field_containercode_find);

        // Sends a synthetic Enter key-down to field_barcode, which runs the same key listener as a
        // scanner's Enter, then hides the soft keyboard.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.requestFocus();
                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(keyEvent);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        field_barcode = findViewById(R.id.field_barcode);
        // Every Enter key-down in the barcode field runs one scan. The listener returns true to
        // consume the key once it has processed non-empty input.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //表示按放下的状态
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // Empty input returns false, so Enter is not consumed and no lookup runs.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    //取消软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Newlines are removed, and only the text before the first comma is kept:
                    // "P1001,3" becomes "P1001", and text with no comma stays whole.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    tmpboxno = tmpboxno.split(",", -1)[0];

                    boolean isPartName = false;

                    // Every rule is checked without a break. A match beeps, fills the container
                    // code and skips the product lookup below. For example, with prefix "K" and
                    // length 6, "K01203" matches and "K0120" does not.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            isPartName = true;
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_containercode.setText(tmpboxno);
                        }
                    }

                    // While an upload is running, or when the scan was a container code, nothing
                    // is looked up; the input is still cleared below.
                    if (uploading == false && isPartName == false) {
                        // A pipe and then a space also cut the code: "6901234|B7 X" becomes
                        // "6901234", and "ABC 12" becomes "ABC".
                        if (tmpboxno.contains("|")) {
                            tmpboxno = tmpboxno.split("\\|", -1)[0];
                        }
                        if (tmpboxno.contains(" ")) {
                            tmpboxno = tmpboxno.split(" ", -1)[0];
                        }

                        field_scanresult.setText(tmpboxno);
                        boolean found = false;
                        // Compares the lower-cased scan against each row's barcode and supplier QR
                        // code. There is no break, so when several rows match, the last one fills
                        // the lookup fields.
                        for (PickOrderProduct tmpobj : listOrderProduct) {
                            if (tmpobj.getBarcode().toLowerCase().equals(tmpboxno.toLowerCase())
                                    || tmpobj.getSupplierQRcode().toLowerCase().equals(tmpboxno.toLowerCase())) {
                                found = true;
                                field_barcode_find.setText(tmpobj.getBarcode());
                                // Shows picked over ordered for the row, e.g. "2/5".
                                field_qty_find.setText(String.valueOf(tmpobj.getQtyPick()) + "/" + String.valueOf(tmpobj.getQty()));
                                field_supplierqrcode_find.setText(tmpobj.getSupplierQRcode());
                                field_packinfo_find.setText(String.valueOf(tmpobj.getBarcodeUnitQty()) + "/" + tmpobj.getBarcodeUnit());
                                field_brand_find.setText(tmpobj.getBrand());
                                field_producttype_find.setText(tmpobj.getProductType());
                                if (tmpobj.getAttrs() != null && !tmpobj.getAttrs().equals("")) {
                                    // Attrs hold a JSON object. Each pair is appended as
                                    // ",key:value" and the first comma is then dropped, so
                                    // {"color":"red","size":"L"} shows as "Name(color:red,size:L)"
                                    // in the key order the parsed object yields; an empty object
                                    // gives "Name()".
                                    JSONObject attrs = JSONObject.parseObject(tmpobj.getAttrs());
                                    String strAttrs = "";
                                    for (String key : attrs.keySet()) {
                                        strAttrs += "," + key + ":" + attrs.get(key).toString();
                                    }
                                    if (!strAttrs.equals("")) {
                                        strAttrs = strAttrs.substring(1);//去掉第一个逗号
                                    }
                                    field_productname_find.setText(tmpobj.getProductName() + "(" + strAttrs + ")");
                                } else {
                                    field_productname_find.setText(tmpobj.getProductName());
                                }
                                field_containercode_find.setText(tmpobj.getContainerCode());
                            }
                        }

                        // Auto-save runs only when a row matched, the auto-save box is checked and
                        // validate passes. Every other case, including an unmatched scan, just
                        // beeps.
                        if (found && chk_autosave.isChecked() && validate()) {
                            save();
                        } else {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        }
                    }

                    // Cleared on every path past the empty check, including container scans and
                    // scans ignored during an upload.
                    field_barcode.setText("");

                    return true;
                }
                return false;
            }
        });
    }

    private void initListview() {
        mPullRefreshListViewProduct = findViewById(R.id.pull_refresh_list);
        // With the mode disabled, pull gestures do not start a refresh, so the listeners below are
        // not reached by pulling.
        mPullRefreshListViewProduct.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListViewProduct.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉
                String label = DateUtils.formatDateTime(ActivityMallPickOrderDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉
                DateUtils.formatDateTime(ActivityMallPickOrderDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListViewProduct.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is given listOrderProduct itself; all later updates change that list in
        // place and call notifyDataSetChanged.
        orderProductAdapter = new PickOrderProductAdapter(this, R.layout.mall_item_pickorder_product, listOrderProduct);
        actualListView.setAdapter(orderProductAdapter);
        mPullRefreshListViewProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void initViewSpinner() {
    }

    public void loadData() {
        // GET with token and app_version headers, the order number and ShowContainerCode=true,
        // with a 60000 ms (60 s) connect timeout.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/pickorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.addQueryStringParameter("ShowContainerCode", "true");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is dropped silently, with no message posted.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        PickOrder tmpOrder = JSON.parseObject(data, PickOrder.class);
                        // The list is cleared before the null check. If a success reply's data
                        // parses to null, the rows are emptied while the old order object is kept.
                        listOrderProduct.clear();

                        if (tmpOrder != null) {
                            order = tmpOrder;
                            listOrderProduct.addAll(order.getProducts());
                        }

                        // Message 3 sorts the rows and redraws the header and the list.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        // An error reply with code "99999" leads to the login dialog (995); any
                        // other code shows the server's message in dialog 994.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            // 登陆超时。
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while parsing the reply shows its message in dialog 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name prefix tells which request failed when dialog 992 shows the
                // message.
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

    public void showData() {
        // Status 1 and 2 each get their own label; any other value, including 0, gets the third.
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

        // The counter is reread from SPUtil with a default of 0, so the display follows the stored
        // value rather than only this screen's additions.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        field_total_qty.setText(String.valueOf(order.getQty()));
        field_total_qtypick.setText(String.valueOf(order.getQtyPick()));

        // The list was changed by the caller; this only makes the adapter redraw it.
        orderProductAdapter.notifyDataSetChanged();
    }

    public void loadPartNameRules() {
        // Asks for the code rules of the four container types listed in ContainerTypes, for the
        // house code set on the order in onCreate.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,退货库位,危品库位,耗材库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Rules are replaced only on a success reply; a failed request keeps the
                        // previous list, which starts out empty.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        // Message 3 also redraws the order view, which is harmless if loadData has
                        // not answered yet.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            // 登陆超时。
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

    /**
     * Posts a pick for the given barcode, using the order number and container code shown and the
     * chosen quantity. On success it replaces the whole product list with the returned array,
     * sorts it and beeps via message 5; the order totals and the piece counter are left unchanged.
     */
    public void Saveddddd(String Barcode) {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/pickorder/ScanPick");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", Barcode);
        pdest.addQueryStringParameter("FContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("Qty", field_qty.getAmount());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared before the empty-body check, so an empty reply also ends the upload
                // state.
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        listOrderProduct.clear();
                        List<PickOrderProduct> tmplist = JSON.parseArray(data, PickOrderProduct.class);
                        // A null or empty array leaves the list empty, and the adapter is still
                        // notified.
                        if (tmplist != null && tmplist.size() > 0) {
                            listOrderProduct.addAll(tmplist);
                            sortScanList();
                        }
                        orderProductAdapter.notifyDataSetChanged();
                        myHandler.sendEmptyMessage(5);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            // 登陆超时。
                            myHandler.sendEmptyMessage(995);
                        } else if ("33000".equals(errCode)) {
                            // "33000" is spoken through speakDataError; "-300" plays the
                            // voiceIdChongfusaomiao clip via message -300; any other code plays a
                            // clip and shows the server's message in dialog 994.
                            speakDataError("箱号不存在！");
                            myHandler.sendEmptyMessage(26);
                        } else if ("-300".equals(errCode)) {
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
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so every case below may touch views. Each case handles one message code
     * posted by a callback or by the speak methods.
     */
    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -301:
                    // 分拣数超过数量。
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Reloads the order from the server.
                case 2:
                    loadData();
                    break;
                case 10:
                    // Applies the result of save. A reply whose data parsed to null stops here,
                    // leaving the totals and the counter unchanged.
                    if (scanReturn == null) {
                        return;
                    }
                    // The order's picked total moves by the chosen quantity: down when the delete
                    // box is checked, up otherwise. For example, 7 with a quantity of 2 becomes 5
                    // or 9.
                    if (chk_delete.isChecked()) {
                        order.setQtyPick(order.getQtyPick() - field_qty.getAmount());//拣货数量
                    } else {
                        order.setQtyPick(order.getQtyPick() + field_qty.getAmount());//拣货数量
                    }
                    // The first row whose non-null barcode equals the returned barcode takes the
                    // picked quantity and box count from the reply; this comparison is
                    // case-sensitive, unlike the scan lookup.
                    for (int i = 0; i < listOrderProduct.size(); i++) {
                        if (listOrderProduct.get(i).getBarcode() != null && listOrderProduct.get(i).getBarcode().equals(scanReturn.getBarcode())) {
                            listOrderProduct.get(i).setQtyPick(scanReturn.getQtyPick());//扫描商品拣货数量
                            listOrderProduct.get(i).setQtyBox(scanReturn.getQtyBox());//扫描商品拣货用箱数
                            break;
                        }
                    }
                    sortScanList();
                    // When speech is off, the clip plays directly here, without the dialog 999
                    // that speakData's fallback would show.
                    if (mIsSupport) {
                        speakData("成功");
                    } else {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    field_scanresult.setText("");
                    // The counter is reread, increased by the chosen quantity in both pick and
                    // cancel mode, and written back; for example 12 plus 3 stores 15.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs += field_qty.getAmount();
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // showData redraws the totals and reads the stored counter again.
                    showData();
                    // The quantity returns to 1, and the container code is cleared only when the
                    // auto-clear box is checked.
                    field_qty.setAmount(1);
                    if (chk_autoclear_container.isChecked()) {
                        field_containercode.setText("");
                    }
                    field_barcode.requestFocus();

                    field_barcode_find.setText("");
                    field_qty_find.setText("");
                    field_supplierqrcode_find.setText("");
                    field_packinfo_find.setText("");
                    field_brand_find.setText("");
                    field_producttype_find.setText("");
                    field_productname_find.setText("");
                    field_containercode_find.setText("");

                    break;
                case 1:
                    // Shows a success dialog whose button closes this screen.
                    new AlertDialog.Builder(ActivityMallPickOrderDetail.this).setIcon(getResources().
                            getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 3:
                    // Reached from both loadData and loadPartNameRules.
                    sortScanList();
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 5:
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    // Dialogs 990 to 994 show errMsg under numbered titles, so the code tells
                    // which path failed: 991 a cancelled request, 992 a network error, 993 an
                    // exception while parsing, 994 an error reply.
                    new AlertDialog.Builder(ActivityMallPickOrderDetail.this).setIcon(getResources().
                            getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityMallPickOrderDetail.this).setIcon(getResources().
                            getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityMallPickOrderDetail.this).setIcon(getResources().
                            getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityMallPickOrderDetail.this).setIcon(getResources().
                            getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityMallPickOrderDetail.this).setIcon(getResources().
                            getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // This dialog ignores errMsg; its button sends the user to login through
                    // PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityMallPickOrderDetail.this).setIcon(getResources().
                            getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityMallPickOrderDetail.this);
                        }
                    }).create().show();
                    break;
                case 999:
                    // errMsg is used as both the title and the body.
                    new AlertDialog.Builder(ActivityMallPickOrderDetail.this).setIcon(getResources().
                            getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
            }
        }
    };

    /**
     * Reorders listOrderProduct in place in three passes. Rows whose picked quantity equals the
     * ordered quantity go to the bottom, partly picked rows go to the top, and the span up to
     * the last unfinished row is sorted by pick sequence number. Lists of zero or one row are left
     * untouched.
     */
    public void sortScanList() {
        // 先找出完结的放在底部。
        if (listOrderProduct != null && listOrderProduct.size() > 1) {
            // Walks backwards, so moving a row to the end never shifts rows not yet visited. For
            // example, [F1, U, F2] (F finished) becomes [U, F2, F1], which reverses the order of
            // the finished rows.
            for (int i = listOrderProduct.size(); i > 0; i--) {
                PickOrderProduct tmpobj = listOrderProduct.get(i - 1);
                if (tmpobj.getQtyPick() == tmpobj.getQty()) {
                    listOrderProduct.remove(i - 1);
                    listOrderProduct.add(tmpobj);
                }
            }
            // 找出没完结放到顶部。
            for (int i = 0; i < listOrderProduct.size(); i++) {
                PickOrderProduct tmpobj = listOrderProduct.get(i);
                if (tmpobj.getQtyPick() > 0 && tmpobj.getQtyPick() < tmpobj.getQty()) {
                    listOrderProduct.remove(i);
                    listOrderProduct.add(0, tmpobj);
                }
            }
            // 找出最后一个未拣完商品的位置
            int MaxPickNoIndex = 0;
            // Ends as the index of the last row still short of its ordered quantity; if every row
            // is complete it stays 0, and the sort below does nothing.
            for (int i = 0; i < listOrderProduct.size(); i++) {
                if (listOrderProduct.get(i).getQtyPick() < listOrderProduct.get(i).getQty()) {
                    MaxPickNoIndex = i;
                }
            }
            // 该位置及之前的商品按拣货顺序号排序。
            for (int i = 0; i < MaxPickNoIndex; i++) {
                for (int j = 0; j < MaxPickNoIndex - i; j++) {
                    if (listOrderProduct.get(j).getPickSeqno() > listOrderProduct.get(j + 1).getPickSeqno()) {
                        PickOrderProduct tmpobj = listOrderProduct.get(j + 1);
                        listOrderProduct.remove(j + 1);
                        listOrderProduct.add(j, tmpobj);
                    }
                }
            }
        }
    }


    public boolean validate() {
        // The only check is that a scan result is present; if it is empty, dialog 999 shows the
        // message and false is returned.
        if (field_scanresult.getText().toString().equals("")) {
            errMsg = "条码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    public void save() {
        uploading = true;
        RequestParams pdest;
        // The delete box chooses the cancel endpoint; both requests send the same parameters.
        if (chk_delete.isChecked()) {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/pickorder/ScanPickCancel");
        } else {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/pickorder/ScanPick");
        }
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        // Sends the barcode shown in the lookup fields, which is the barcode of the row found by
        // the last lookup, not the raw scan text.
        pdest.addQueryStringParameter("Barcode", field_barcode_find.getText().toString());
        pdest.addQueryStringParameter("FContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("Qty", field_qty.getAmount());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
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
                        // Stores the returned row for message 10, which applies it to the totals,
                        // the list and the counter.
                        scanReturn = JSON.parseObject(data, PickOrderProduct.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            // 登陆超时。
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        } else if ("30006".equals(errCode)) {
                            // 分拣数超过数量。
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
                // The prefix marks this request in dialog 992.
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

    private void messageBox(String err) {
        // Short toast on the application context, used by message 4.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Copies typed text into the scan result so validate passes for manual input; save
                // still sends the barcode held in the lookup fields.
                if (!field_barcode.getText().toString().equals("")) {
                    field_scanresult.setText(field_barcode.getText().toString());
                }

                if (validate()) {
                    save();
                }

                break;
            case R.id.btn_resetpcs:
                // Sets the stored piece counter and its display back to 0.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }

    }
}
