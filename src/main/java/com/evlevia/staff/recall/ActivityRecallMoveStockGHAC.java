/*
 * Runs a scan-driven screen that moves recalled stock from one supplier to another. The operator
 * picks a business, scans to fill the old supplier, optionally scans again to fill the new
 * supplier, and then scans part barcodes. Each part is looked up and can be saved at once as a
 * one-piece supplier change. The xUtils callbacks do not update views themselves: they store
 * results in shared fields (productInventory, supplier, errMsg) and post numbered messages to
 * myHandler, which fills the views and chains the steps 3, then save, then 10. Feedback comes from
 * SoundPool samples and a TextToSpeech engine, which is rebuilt on every resume and shut down on
 * pause and stop.
 */
package com.evlevia.staff.recall;

import android.app.AlertDialog;
import android.app.Instrumentation;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.WHProductInventory;
import com.evlevia.staff.wh.model.WHSupplier;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity for the recall supplier-change screen. It handles the button clicks itself and also
 * declares the TextToSpeech init callback.
 */
public class ActivityRecallMoveStockGHAC extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "RecallPartSearch";

    /**
     * Preference key that the reset-count button sets to 0 through SPUtil.saveConfig.
     */
    public static final String key_CurrentPcs = "RecallPartSearch_currentpcs";


    /**
     * chk_autosave makes a successful part lookup call save() straight away. chk_autosupplier
     * switches the part lookup to the reassignment endpoint and lets that lookup fill the
     * new-supplier fields, so no new supplier has to be scanned by hand.
     */
    CheckBox chk_autosave, chk_autosupplier;

    /**
     * Input that receives the scanner text. It is emptied on each Enter so the next scan starts
     * clean.
     */
    TextView field_barcode;
    /**
     * Holds the last processed scan. loadData sends it as PartNo or GoodsCode, and save sends it
     * as Barcode.
     */
    TextView field_scanresult;
    TextView field_productcode;
    TextView field_productname;
    TextView field_goodscode;
    /**
     * The old-supplier fields are filled by the first supplier lookup. While the supplier code is
     * empty, every scan is treated as a supplier code.
     */
    TextView field_suppliercode;
    TextView field_suppliername;
    TextView field_containercode;
    TextView field_producttype;

    /**
     * The new-supplier fields come from a second supplier scan or, with auto-supplier on, from the
     * part lookup. Message 10 clears them after each save.
     */
    TextView field_suppliercode_new;
    TextView field_suppliername_new;
    TextView field_containercode_new;
    TextView field_currentpcs;
    /**
     * Shows the destination channel, which is spoken aloud after a successful save.
     */
    TextView field_cagenum;


    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    /**
     * Backs the business spinner. Index 0 is always the placeholder entry added by loadBusiness,
     * so "one real business" means a size of 2.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();


    TextToSpeech textToSpeech;//音频
    boolean mIsSupport; //是否支持中文语音播报

    SoundPool soundPool;
    /**
     * SoundPool sample IDs. Each stays 0 until initSoundPool assigns the ID that load returns.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdKuweicuowu=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdshuliangchaole=0;
    int voiceIdmeiyouzhaodao=0;
    int voiceIdqingsaokuwei=0;
    int voiceIdShibai=0;
    int voiceIdshibai=0;


    /**
     * Reads the server reply envelope: the success flag, the data payload, the error code and the
     * message.
     */
    JsonUtil jsonUtil;
    /**
     * Shared between the network callbacks and the handler. It is written just before a dialog
     * message is posted and read when that message is handled, so a later write replaces the text
     * of a dialog that has not yet been shown.
     */
    public String errMsg;

    /**
     * When true, Enter still clears the input but starts no lookup.
     */
    Boolean uploading = false;

    /**
     * Replaced by the first row of each part lookup, and read by showData when message 3 arrives.
     */
    WHProductInventory productInventory = new WHProductInventory();
    /**
     * Set by a supplier lookup that matched exactly one supplier, and read by message 9.
     */
    WHSupplier supplier = new WHSupplier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sounds are prepared before the views so the first scan can beep. The views, including
        // the spinner adapter, must exist before loadBusiness, because its reply ends in message
        // 18, which notifies that adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_movestock_ghac);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // Focus starts on the barcode input so a hardware scanner's keystrokes land there.
        field_barcode.requestFocus();
        loadBusiness();
        field_scanresult.setText("");
    }

    public void initSoundPool() {

        // Allows up to 15 samples to play at once, routed as music-stream audio.
        SoundPool.Builder builder = new SoundPool.Builder();
//传入最多播放音频数量,
        builder.setMaxStreams(15);
//AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
//设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
//加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // SoundPool loads samples asynchronously. A sample played before its load has finished
        // will not sound. The third argument is the load priority.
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
        voiceIdmeiyouzhaodao= soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei= soundPool.load(this, R.raw.qingsaokuwei, 1);

        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);

        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);

        // The completion callback does nothing, so no step waits for the samples to finish
        // loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    public void initView() {
        TextView activity_title = findViewById(R.id.activity_title);
        // Appends the current department to the layout's title, for example "Title" becomes
        // "Title(Dept A)".
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRecallMoveStockGHAC.this.finish();
            }
        });

        // All three buttons are routed to this activity's onClick, which switches on the view ID.
        Button btn_enter = findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(this);
        Button btn_reset = findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        Button btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        chk_autosave = findViewById(R.id.chk_autosave);
        chk_autosupplier=findViewById(R.id.chk_autosupplier);
        field_productcode = findViewById(R.id.field_productcode);
        field_goodscode = findViewById(R.id.field_goodscode);
        field_productname = findViewById(R.id.field_productname);
        field_suppliercode = findViewById(R.id.field_suppliercode);
        field_suppliername = findViewById(R.id.field_suppliername);
        field_producttype = findViewById(R.id.field_producttype);
        field_containercode = findViewById(R.id.field_containercode);

        field_suppliercode_new = findViewById(R.id.field_suppliercode_new);
        field_suppliername_new = findViewById(R.id.field_suppliername_new);
        field_containercode_new = findViewById(R.id.field_containercode_new);
        field_cagenum=findViewById(R.id.field_cagenum);

        field_scanresult = findViewById(R.id.field_scanresult);
        field_barcode = findViewById(R.id.field_barcode);

        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down of Enter, which ends each scan. A second event for
                // the same key is ignored.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty input returns false so Enter falls through to the default key
                    // handling.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Normalises the scan: it removes newlines and hyphens, then keeps the text
                    // before the first space. For example "AB-12 X\n" becomes "AB12". A scan that
                    // starts with a space yields an empty string.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "").replace("-", "").split(" ", -1)[0];
                    // The input is cleared before the lookup starts, so a fast second scan does
                    // not get appended to the first one.
                    field_barcode.setText("");
                    // Without an old supplier (or a manual new one) the scan is treated as a supplier code
                    if (!uploading && (field_suppliercode.getText().toString().equals("")||!chk_autosupplier.isChecked()&&field_suppliercode_new.getText().toString().equals(""))) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_scanresult.setText(tmpboxno);
                        // The placeholder item has an empty code, so with no business chosen (or
                        // none loaded) the lookup is sent with an empty BusinessID.
                        loadDataSupplier(tmpboxno, spinner_bussiness.getSelectedItem() == null ? "" : ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
                        return true;
                    } else {
                        // Supplier context is already set, so this scan is a part and goes through
                        // loadData.
                        if (!uploading) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_scanresult.setText(tmpboxno);
                            loadData();
                        }
                        field_barcode.setText("");
                        return true;
                    }


                }
                // Keys other than Enter are left to the default handling.
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    private void initListview() {


    }



    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // The adapter wraps list_bussiness directly, so the list can be refilled in place and then
        // refreshed with notifyDataSetChanged.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Saves the chosen position under the "Default_bussiness" config key each time the
                // selection changes, including the programmatic selection made by message 18.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Returning false leaves the touch to the spinner, so it still opens normally.
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });

    }


    @Override
    protected void onPause() {
        // The engine is released when the screen loses the foreground. onResume builds a new one,
        // so speech never reuses a shut-down instance.
        super.onPause();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Initialisation is asynchronous. Until onInit runs, mIsSupport keeps whatever value it
        // last had, and speakData branches on that value.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int values) {
                // 判断语音引擎是否初始化成功
                if (values == textToSpeech.SUCCESS) {
                    // Set pitch level; 1 is normal pitch; lower values lower the tone of the synthesized voice,
                    // greater values increase it.
                    textToSpeech.setPitch(3f);//设置说话的声调
                    // Set rate; 1 is normal speech rate, lower values slow down the speech (0.5 is half the
                    // normal speech rate), greater values accelerate it (2 is twice the normal speech rate).
                    textToSpeech.setSpeechRate(1f);//设置语速
                    // Set the text-to-speech synthesis language;
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE); //支持中文的话
                    if (result == TextToSpeech.LANG_MISSING_DATA ||
                            result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                    mIsSupport = true;
                } else {
                    // Show an error message
                    Toast.makeText(ActivityRecallMoveStockGHAC.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    // If the engine failed to start, speech falls back to a dialog plus the
                    // success sample in speakData.
                    mIsSupport = false;
                }
            }
        });

    }


    @Override
    protected void onStop() {
        // Also shuts the engine down on stop, covering the same release as onPause.
        super.onStop();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public void onInit(int status) {
        // The engine created in onResume uses its own anonymous listener, so this method only
        // writes a log line.
        Log.i(DEBUG_TAG, "calling onInit");
    }

    /**
     * With speech available, the text is spoken from a background thread using QUEUE_ADD, so it
     * plays after any speech already queued. Null or empty text speaks a fixed notice instead.
     * Without speech, the text is shown in the 999 dialog and the success sample plays.
     */
    public void speakData(final String data) {
        if (mIsSupport) {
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
        } else {
            // Sets errMsg before posting 999, because that dialog takes both its title and its
            // message from errMsg.
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Same as speakData, but with no empty-text check. The fallback plays the failure sample
     * instead of the success sample.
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

    public void showData() {
        // Copies the looked-up product into its fields. With auto-supplier off, the new-supplier
        // fields are left alone, because they then hold the supplier that was scanned by hand.
        field_productcode.setText(productInventory.getProductCode());
        field_goodscode.setText(productInventory.getModel());
        field_productname.setText(productInventory.getProductName());
        if(chk_autosupplier.isChecked()) {
            field_suppliercode_new.setText(productInventory.getSupplierCode());
            field_suppliername_new.setText(productInventory.getSupplierName());
            field_containercode_new.setText(productInventory.getContainerCode());
            field_cagenum.setText(productInventory.getChannel());
        }
        // Shows the type name followed by its ID in brackets, for example type "Body" with ID 5
        // shows as "Body[5]".
        field_producttype.setText(productInventory.getProductType() + "[" + productInventory.getProductTypeID() + "]");
        field_goodscode.setText(productInventory.getGoodsCode());
    }

    /**
     * Fetches the businesses for the current department and user with a GET request. On success it
     * rebuilds list_bussiness and posts message 18 so the spinner refreshes on the handler thread.
     */
    public void loadBusiness(){

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 设置连接超时时间
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply is dropped without any dialog, so the spinner keeps its
                    // previous contents.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        // The placeholder is always inserted first, even when the reply contains
                        // no businesses.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Packs two values into the item's number, ID*10 + IsUniqueCode:
                                // ID 12 with IsUniqueCode 1 gives 121. The code the requests send
                                // is BusinessID. A missing ID or IsUniqueCode fails when unboxed
                                // and ends in dialog 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }

                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login-timeout dialog (995). Any other
                        // server error shows the server's message in 994.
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
                // The method-name prefix shows which request failed inside the shared 992 dialog.
                errMsg = "loadBusiness:" + ex.getMessage();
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
     * Looks up the scanned part. With auto-supplier on, it queries the reassignment table by
     * PartNo within the old container. Otherwise it queries products by GoodsCode. Both requests
     * ask for page 1 with up to 1000 rows, but only the first row is used.
     */
    public void loadData() {
        RequestParams pdest = null;
        if(chk_autosupplier.isChecked()) {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/productresupplier/queryPage");
            // The true argument makes fastjson keep insertion order, so the body's keys are sent
            // in the order they are put.
            JSONObject body = new JSONObject(true);
            body.put("BusinessID", spinner_bussiness.getSelectedItem() == null ? "" : ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
            body.put("PartNo", field_scanresult.getText().toString());
            body.put("ContainerCode", field_containercode.getText().toString());
            pdest.setBodyContent(body.toJSONString());
        }else{
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/product/queryPage");
            JSONObject body = new JSONObject(true);
            body.put("BusinessID", spinner_bussiness.getSelectedItem() == null ? "" : ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
            body.put("GoodsCode", field_scanresult.getText().toString());
            pdest.setBodyContent(body.toJSONString());
        }
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        // Sends the body as JSON, while the paging values travel in the query string.
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 设置连接超时时间
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        List<WHProductInventory> listresult = JSON.parseArray(data, WHProductInventory.class);
                        if (listresult != null && listresult.size() > 0) {
                            // The first row becomes the current product. Message 3 then shows it
                            // and, with auto-save on, saves it.
                            productInventory = listresult.get(0);
                            myHandler.sendEmptyMessage(3);
                        } else {
                            // No matching row: the message is spoken, or shown when speech is
                            // unavailable, and then also appears in dialog 994.
                            errMsg = "零件号不正确，或者未绑定重新分配的供应商";
                            speakData(errMsg);
                            myHandler.sendEmptyMessage(994);
                        }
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
     * Checks a scanned supplier code within a business with a GET request. Exactly one match is
     * stored in supplier and posted as message 9, which fills the old or the new supplier fields.
     * Otherwise only an error dialog is shown.
     */
    public void loadDataSupplier(String Supplier,String BusinessID) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/checkSupplier");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Supplier", Supplier);
        pdest.addQueryStringParameter("BusinessID", BusinessID);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 设置连接超时时间
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        List<WHSupplier> tmplist = JSON.parseArray(data, WHSupplier.class);
                        if (tmplist != null) {
                            if (tmplist.size() == 1) {
                                supplier = tmplist.get(0);
                                myHandler.sendEmptyMessage(9);
                            } else {
                                errMsg = "找到多个供应商(";
                                for (WHSupplier obj : tmplist) {
                                    // Lists every match in the dialog text. For example A/Alpha
                                    // and B/Beta give "(A/Alpha , B/Beta , )" followed by the
                                    // hint.
                                    errMsg = errMsg + obj.getSupplierCode() + "/" + obj.getSupplierName() + " , ";
                                }
                                errMsg = errMsg + ")， " + " 建议用列出的供应商代码再次查找！";
                                // Speech gives only the short notice, while the 994 dialog shows
                                // the full list.
                                speakData("找到多个供应商");
                                myHandler.sendEmptyMessage(994);
                            }
                        } else {
                            // A null data payload is treated as an unknown supplier code.
                            errMsg = "供应商代码不存在";
                            speakData(errMsg);
                            myHandler.sendEmptyMessage(994);
                        }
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
                errMsg = "loadDataSupplier:" + ex.getMessage();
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
     * Sends one supplier change for the scanned barcode: old and new supplier, old and new
     * container, quantity 1 per scan. Success posts message 10, which announces the result and
     * clears the fields for the next part.
     */
    public void save() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/inventory/InventoryChangeSupplier");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // A business must be chosen. A null selection, or one whose string form is empty or equals
        // the placeholder label, shows the prompt in dialog 991 and sends nothing.
        if(spinner_bussiness.getSelectedItem()==null||spinner_bussiness.getSelectedItem().toString().equals("")||spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            errMsg ="请选择业务！";
            myHandler.sendEmptyMessage(991);
            return;
        }
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("ContainerCodeNew", field_containercode_new.getText().toString());
        pdest.addQueryStringParameter("SupplierCode", field_suppliercode.getText().toString());
        pdest.addQueryStringParameter("SupplierCodeNew", field_suppliercode_new.getText().toString());
        // The quantity is fixed at one, so each scan moves a single piece.
        pdest.addQueryStringParameter("Qty", "1");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 设置连接超时时间
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        myHandler.sendEmptyMessage(10);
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
                errMsg = "save:" + ex.getMessage();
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


    private void messageBox(String err) {
        // Short toast on the application context, used by message 4.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {

            case R.id.btn_enter: {
                // Moves focus to the barcode input first, so the injected Enter reaches its key
                // listener exactly as a scanner's Enter would.
                field_barcode.requestFocus();
                // Instrumentation's synchronous key injection cannot run on the main thread, so it
                // is sent from a worker thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Instrumentation inst = new Instrumentation();
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_ENTER);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            }


            // Clears every field, including the old supplier, so the next scan is treated as a
            // supplier code again.
            case R.id.btn_reset: {
                field_barcode.setText("");
                field_scanresult.setText("");
                field_suppliercode.setText("");
                field_suppliername.setText("");
                field_containercode.setText("");

                field_suppliercode_new.setText("");
                field_suppliername_new.setText("");
                field_containercode_new.setText("");

                field_productcode.setText("");
                field_goodscode.setText("");
                field_productname.setText("");
                field_producttype.setText("");
                field_cagenum.setText("");

                break;
            }
            case R.id.btn_resetpcs: {
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText(0 + "");
                break;
            }
            case R.id.btn_save: {
                save();
                break;
            }
        }
    }

    /**
     * The handler is created as a field while the activity is constructed, so it runs on the main
     * thread and is the one place where callback results reach the views. Negative codes play
     * samples, small codes drive the scan flow, and codes from 990 upward show dialogs.
     */
    final public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing() && (msg.what == 1 || msg.what >= 990)) return;
            switch (msg.what) {
                case -301: {
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                }
                case -300: {
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                }

                // Save-confirmation dialog. Pressing the button closes the screen.
                case 1: {
                    new AlertDialog.Builder(ActivityRecallMoveStockGHAC.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    finish();
                                 }
                            }).create().show();
                    break;
                }
                case 2:{
                    loadData();
                    break;
                }
                // The lookup-to-save chain: the product is shown first, so save() reads fields
                // that are already filled.
                case 3: {
                    showData();
                    if (chk_autosave.isChecked()) {
                        save();
                    }
                    break;
                }
                case 4: {
                    messageBox("保存成功");
                    break;
                }

                // The first supplier found fills the old supplier. After that, each lookup
                // replaces the new supplier and its channel.
                case 9: {
                    if (field_suppliercode.getText().toString().equals("")) {
                        field_suppliercode.setText(supplier.getSupplierCode());
                        field_suppliername.setText(supplier.getSupplierName());
                        field_containercode.setText(supplier.getContainerCode());
                    } else {
                        field_suppliercode_new.setText(supplier.getSupplierCode());
                        field_suppliername_new.setText(supplier.getSupplierName());
                        field_containercode_new.setText(supplier.getContainerCode());
                        field_cagenum.setText(supplier.getChannel());
                    }
                    break;
                }
                // The channel and then the new supplier name are spoken before the fields are
                // cleared, since speakData reads them here. The old supplier and container are
                // kept. With auto-supplier off, the emptied new supplier makes the next scan a
                // supplier lookup again.
                case 10: {
                    speakData(field_cagenum.getText().toString());
                    speakData(field_suppliername_new.getText().toString());
                    field_productcode.setText("");
                    field_productname.setText("");
                    field_producttype.setText("");
                    field_goodscode.setText("");
                    field_scanresult.setText("");
                    field_cagenum.setText("");
                    field_suppliercode_new.setText("");
                    field_suppliername_new.setText("");
                    field_containercode_new.setText("");

                    break;
                }
                // When exactly one real business exists, it is selected automatically. If its code
                // equals "2434", a lookup for supplier "GHAC" runs and fills the old supplier
                // without a scan.
                case 18: {
                    adapter_bussiness.notifyDataSetChanged();
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                        if (((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode().equalsIgnoreCase("2434")) {
                            loadDataSupplier("GHAC",((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
                        }
                    }
                    break;
                }
                // Used by the speech fallbacks: errMsg serves as both the title and the message.
                case 999: {
                    new AlertDialog.Builder(ActivityRecallMoveStockGHAC.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                }
                // The error dialogs differ only in title. The trailing number identifies the
                // source: 991 for a cancelled request or missing business, 992 for a transport
                // error, 993 for a parse failure, and 994 for a server or lookup error.
                case 990: {
                    new AlertDialog.Builder(ActivityRecallMoveStockGHAC.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                }

                case 991: {
                    new AlertDialog.Builder(ActivityRecallMoveStockGHAC.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                }

                case 992: {
                    new AlertDialog.Builder(ActivityRecallMoveStockGHAC.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                }


                case 993: {
                    new AlertDialog.Builder(ActivityRecallMoveStockGHAC.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                }


                case 994: {
                    new AlertDialog.Builder(ActivityRecallMoveStockGHAC.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                }

                // Login timeout: confirming the dialog sends the user to the login screen through
                // PopupUtil.
                case 995: {
                    new AlertDialog.Builder(ActivityRecallMoveStockGHAC.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallMoveStockGHAC.this);
                                }
                            }).create().show();
                    break;
                }
            }
        }

    };
}
