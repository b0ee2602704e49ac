/*
 * Collects a target container code, a target product barcode with a quantity, and up to seven
 * source rows (SKU, container code, quantity) on a scanner screen, then posts them as one JSON
 * body to the server's mall/inventory/ExchangeSKUPack endpoint. onCreate fetches warehouses and
 * businesses. Picking a warehouse fetches the container code rules, and the first scan of each
 * form is checked against those rules. Each later Enter on field_barcode fills the next empty
 * field in a fixed order, and the first of these asks the server to resolve the target barcode.
 * Network callbacks put results into shared fields and post numeric codes to myHandler, which
 * updates views, plays sounds and shows dialogs.
 */
package com.evlevia.staff.mall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.mall.model.ExchangeSKUPack;
import com.evlevia.staff.mall.model.ExchangeSKUPackItem;
import com.evlevia.staff.mall.model.MallProductBarcode;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The whole form lives in the view fields below. There is no separate model, so save() and the
 * scan listener read and write the TextViews directly, and the reset button clears them.
 */
public class ActivityMallStockExchangeSKUPack  extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag used by the Log.d calls that timestamp the start and success of loadPartNameRules.
     */
    private static final String DEBUG_TAG="TaishiMove";
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * The same list instance is handed to adapter_house in initViewSpinner, so loadHouse refills
     * it in place and then asks the adapter to redraw through message 15.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();

    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Shared with adapter_bussiness in the same way; loadBusiness refills it and message 18
     * redraws it.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();

    /**
     * Disabled while a save request is in flight and re-enabled by message 13; save() returns at
     * once when it is disabled, which blocks a second submit.
     */
    Button btn_save;

    /**
     * Carries the text for the next error dialog or toast. Every path sets it before posting
     * 991–999, and the handler reads it when the message runs, so two failures close together both
     * show the later text.
     */
    public String errMsg;

    /**
     * Seven source rows, each holding a container code, a SKU and a quantity, numbered 1 to 7.
     * Scans fill them in the order container1, sku1, container2, sku2 and so on, and save() sends
     * only rows whose SKU is filled.
     */
    private TextView field_sku_containercode1;
    private TextView field_sku1;
    private AmountView field_sku_qty1;

    private TextView field_sku_containercode2;
    private TextView field_sku2;
    private AmountView field_sku_qty2;

    private TextView field_sku_containercode3;
    private TextView field_sku3;
    private AmountView field_sku_qty3;

    private TextView field_sku_containercode4;
    private TextView field_sku4;
    private AmountView field_sku_qty4;

    private TextView field_sku_containercode5;
    private TextView field_sku5;
    private AmountView field_sku_qty5;

    private TextView field_sku_containercode6;
    private TextView field_sku6;
    private AmountView field_sku_qty6;

    private TextView field_sku_containercode7;
    private TextView field_sku7;
    private AmountView field_sku_qty7;

    /**
     * Target product barcode as returned by the server in search(); it must be empty for a scan to
     * trigger a lookup, and save() sends it as the pack barcode.
     */
    private TextView field_sku_to;
    private TextView field_packinfo_to;
    private TextView field_skuname_to;
    /**
     * Target container code. While it is empty, the next scan must match a container code rule,
     * and save() refuses to send without it.
     */
    private TextView field_tcontainercode;
    /**
     * Scanner input field. Its key listener drives all scan handling and clears it after each
     * accepted Enter.
     */
    private EditText field_barcode;
    /**
     * Shows the last cleaned scan once a target container is set, so the operator can see what was
     * read.
     */
    private TextView field_scanresult;
    /**
     * When checked at the moment the target container is scanned, that code is copied into all
     * seven source container fields, so later scans go straight into the SKU fields.
     */
    CheckBox chk_samecontainer;
    /**
     * Quantity of the target pack; save() rejects values below 1, and reset puts it back to 1.
     */
    AmountView field_qty;

    /**
     * Parses the server's common response envelope (success flag, data, error code, message) for
     * every request callback below.
     */
    JsonUtil jsonUtil;
    /**
     * Plays the short cue sounds after a scan or a server response; it is built in initSoundPool
     * before any listener can fire.
     */
    SoundPool soundPool;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_stock_exchange_sku_pack);
        // Sounds are loaded before initView installs the scan listener, because that listener
        // calls soundPool.play directly.
        initSoundPool();
        // Created before the load calls, since their callbacks use jsonUtil as soon as a response
        // arrives.
        jsonUtil = new JsonUtil();
        // initView must come before the loads: their handler messages touch adapter_house and
        // adapter_bussiness, which initViewSpinner creates.
        initView();
        // loadHouse and loadBusiness run concurrently; each reports back through its own handler
        // code, 15 or 18, so the order in which they finish does not matter.
        loadHouse();
        loadBusiness();
        // Focus starts on the scanner field so the first hardware scan lands there without a tap.
        field_barcode.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads every cue into one SoundPool and stores the returned sample IDs in the voiceId fields.
     * load is asynchronous, so a play issued before a sample finishes loading may stay silent; the
     * completion listener does nothing.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream type makes the cues follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns a sample ID that is nonzero on success; the trailing 1 is the priority
        // argument.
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
        // Registers an empty completion listener, so nothing waits for loading and the screen is
        // usable at once.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Looks up every view, installs the key listeners for the 14 source fields and the scanner
     * field, wires the two buttons and finally builds the spinners.
     */
    public void initView(){
        TextView activity_title = (TextView)findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the layout's title text; for a
        // title "Move" and department "D1" it shows "Move(D1)".
        activity_title.setText(activity_title.getText().toString()+"("+ SPUtil.getCurrDeptName(getApplicationContext())+")");

        // Looks up the seven source rows; the key listeners below and the chain in the scanner
        // listener assume all seven are present.
        field_sku_containercode1 = (TextView) findViewById(R.id.field_sku_containercode1);
        field_sku1 = (TextView) findViewById(R.id.field_sku1);
        field_sku_qty1 = (AmountView) findViewById(R.id.field_sku_qty1);

        field_sku_containercode2 = (TextView) findViewById(R.id.field_sku_containercode2);
        field_sku2 = (TextView) findViewById(R.id.field_sku2);
        field_sku_qty2 = (AmountView) findViewById(R.id.field_sku_qty2);

        field_sku_containercode3 = (TextView) findViewById(R.id.field_sku_containercode3);
        field_sku3 = (TextView) findViewById(R.id.field_sku3);
        field_sku_qty3 = (AmountView) findViewById(R.id.field_sku_qty3);

        field_sku_containercode4 = (TextView) findViewById(R.id.field_sku_containercode4);
        field_sku4 = (TextView) findViewById(R.id.field_sku4);
        field_sku_qty4 = (AmountView) findViewById(R.id.field_sku_qty4);

        field_sku_containercode5 = (TextView) findViewById(R.id.field_sku_containercode5);
        field_sku5 = (TextView) findViewById(R.id.field_sku5);
        field_sku_qty5 = (AmountView) findViewById(R.id.field_sku_qty5);

        field_sku_containercode6 = (TextView) findViewById(R.id.field_sku_containercode6);
        field_sku6 = (TextView) findViewById(R.id.field_sku6);
        field_sku_qty6 = (AmountView) findViewById(R.id.field_sku_qty6);

        field_sku_containercode7 = (TextView) findViewById(R.id.field_sku_containercode7);
        field_sku7 = (TextView) findViewById(R.id.field_sku7);
        field_sku_qty7 = (AmountView) findViewById(R.id.field_sku_qty7);

        field_tcontainercode = (TextView) findViewById(R.id.field_tcontainercode);

        field_sku_to = (TextView) findViewById(R.id.field_sku_to);
        field_packinfo_to = (TextView) findViewById(R.id.field_packinfo_to);
        field_skuname_to = (TextView) findViewById(R.id.field_skuname_to);

        // Same handler pattern for all seven SKU fields and all seven container fields. On Enter
        // key-down with text, it hides the soft keyboard and removes newline characters that a
        // scanner suffix may leave.
        field_sku1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View V, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter acts, so one press is not processed twice.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    // An empty field returns false on Enter, so the event passes on to the view's
                    // default handling.
                    if ("".equals(field_sku1.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(V.getWindowToken(), 0);
                        field_sku1.setText(field_sku1.getText().toString().replaceAll("\n",""));

                    }
                }
                // Returns true for every other key event as well, which marks it as consumed and
                // keeps the view from processing it.
                return true;
            }
        });

        // Mirror of the sku1 listener for row 2.
        field_sku2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View V, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    if ("".equals(field_sku2.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(V.getWindowToken(), 0);
                        field_sku2.setText(field_sku2.getText().toString().replaceAll("\n",""));

                    }
                }
                return true;
            }
        });

        // Mirror of the sku1 listener for row 3.
        field_sku3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View V, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    if ("".equals(field_sku3.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(V.getWindowToken(), 0);
                        field_sku3.setText(field_sku3.getText().toString().replaceAll("\n",""));

                    }
                }
                return true;
            }
        });

        // Mirror of the sku1 listener for row 4.
        field_sku4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View V, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    if ("".equals(field_sku4.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(V.getWindowToken(), 0);
                        field_sku4.setText(field_sku4.getText().toString().replaceAll("\n",""));

                    }
                }
                return true;
            }
        });

        // Mirror of the sku1 listener for row 5.
        field_sku5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View V, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    if ("".equals(field_sku5.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(V.getWindowToken(), 0);
                        field_sku5.setText(field_sku5.getText().toString().replaceAll("\n",""));

                    }
                }
                return true;
            }
        });

        // Mirror of the sku1 listener for row 6.
        field_sku6.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View V, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    if ("".equals(field_sku6.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(V.getWindowToken(), 0);
                        field_sku6.setText(field_sku6.getText().toString().replaceAll("\n",""));

                    }
                }
                return true;
            }
        });

        // Mirror of the sku1 listener for row 7.
        field_sku7.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View V, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    if ("".equals(field_sku7.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(V.getWindowToken(), 0);
                        field_sku7.setText(field_sku7.getText().toString().replaceAll("\n",""));

                    }
                }
                return true;
            }
        });

        // Container code fields of the seven rows use the same Enter-handling pattern as the SKU
        // fields above.
        field_sku_containercode1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View V, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    if ("".equals(field_sku_containercode1.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(V.getWindowToken(), 0);
                        field_sku_containercode1.setText(field_sku_containercode1.getText().toString().replaceAll("\n",""));

                    }
                }
                return true;
            }
        });

        field_sku_containercode2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View V, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    if ("".equals(field_sku_containercode2.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(V.getWindowToken(), 0);
                        field_sku_containercode2.setText(field_sku_containercode2.getText().toString().replaceAll("\n",""));

                    }
                }
                return true;
            }
        });

        field_sku_containercode3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View V, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    if ("".equals(field_sku_containercode3.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(V.getWindowToken(), 0);
                        field_sku_containercode3.setText(field_sku_containercode3.getText().toString().replaceAll("\n",""));

                    }
                }
                return true;
            }
        });

        field_sku_containercode4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View V, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    if ("".equals(field_sku_containercode4.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(V.getWindowToken(), 0);
                        field_sku_containercode4.setText(field_sku_containercode4.getText().toString().replaceAll("\n",""));

                    }
                }
                return true;
            }
        });
        field_sku_containercode5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View V, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    if ("".equals(field_sku_containercode5.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(V.getWindowToken(), 0);
                        field_sku_containercode5.setText(field_sku_containercode5.getText().toString().replaceAll("\n",""));

                    }
                }
                return true;
            }
        });
        field_sku_containercode6.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View V, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    if ("".equals(field_sku_containercode6.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(V.getWindowToken(), 0);
                        field_sku_containercode6.setText(field_sku_containercode6.getText().toString().replaceAll("\n",""));

                    }
                }
                return true;
            }
        });
        field_sku_containercode7.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View V, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    if ("".equals(field_sku_containercode7.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(V.getWindowToken(), 0);
                        field_sku_containercode7.setText(field_sku_containercode7.getText().toString().replaceAll("\n",""));

                    }
                }
                return true;
            }
        });






        // Read only at the moment the target container is scanned; ticking it later does not copy
        // an already scanned code.
        chk_samecontainer = (CheckBox)findViewById(R.id.chk_samecontainer);

        field_qty = (AmountView)findViewById(R.id.field_qty);
        field_scanresult = (TextView)findViewById(R.id.field_scanresult);

        // Unlike the 14 source fields, this listener returns false for keys other than Enter, so
        // ordinary typing still reaches the EditText.
        field_barcode = (EditText)findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View V, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(V.getWindowToken(), 0);
                        // Cleans the raw scan: newlines and all dashes are removed, then only the
                        // part before the first "|" and before the first space is kept. For
                        // example, "AB-12|3 X" becomes "AB12|3 X" and then "AB12". Dashes are
                        // stripped from every scan, SKUs included.
                        String tmpboxno = field_barcode.getText().toString().replaceAll("\n","").replaceAll("-","");
                        if (tmpboxno.contains("|")){
                            // The pipe is escaped because split takes a regular expression; index
                            // 0 is always present because split returns at least one element.
                            tmpboxno = tmpboxno.split("\\|", -1)[0];
                        }
                        if (tmpboxno.contains(" ")){
                            tmpboxno = tmpboxno.split(" ", -1)[0];
                        }
                        // Records whether any rule matched, so the branch below can reject a first
                        // scan that fits no rule.
                        boolean isPartName=false;
                        // the first scan must be the target container code
                        if(field_tcontainercode.getText().toString().equals("")){
                            for (ContainerCodeRule tmpRule : partCodeRules) {
                                if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                    isPartName = true;
                                    // A matching target container beeps, fills
                                    // field_tcontainercode and clears the scanner field, then
                                    // returns so the same scan is not also treated as a SKU.
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                    field_tcontainercode.setText(tmpboxno);
                                    // With the checkbox ticked, all seven source containers equal
                                    // the target, and the fill chain below skips straight to the
                                    // SKU fields.
                                    if(chk_samecontainer.isChecked()) {
                                        field_sku_containercode1.setText(tmpboxno);
                                        field_sku_containercode2.setText(tmpboxno);
                                        field_sku_containercode3.setText(tmpboxno);
                                        field_sku_containercode4.setText(tmpboxno);
                                        field_sku_containercode5.setText(tmpboxno);
                                        field_sku_containercode6.setText(tmpboxno);
                                        field_sku_containercode7.setText(tmpboxno);
                                    }
                                    field_barcode.setText("");
                                    return true;
                                }
                            }
                            // Reached only when no rule matched; it clears the input and plays
                            // voiceIdqingsaokuwei, and the target container stays empty so the
                            // next scan is checked against the rules again.
                            if(!isPartName) {
                                field_barcode.setText("");
                                soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                                field_barcode.setText("");
                                return true;
                            }
                        }

                        // From here on the target container is set, and every scan is shown and
                        // beeps before the duplicate check, so a repeated code still beeps.
                        field_scanresult.setText(tmpboxno);

                        field_barcode.setText("");
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // Compares the cleaned scan, ignoring case, with the target SKU and with
                        // all 14 source fields. A match in any of them drops the scan with no
                        // further action, so one code cannot fill two slots.
                        if(!(field_sku_to.getText().toString().equalsIgnoreCase(tmpboxno)) && !(field_sku1.getText().toString().equalsIgnoreCase(tmpboxno)) && !(field_sku2.getText().toString().equalsIgnoreCase(tmpboxno)) && !(field_sku3.getText().toString().equalsIgnoreCase(tmpboxno))&& !(field_sku4.getText().toString().equalsIgnoreCase(tmpboxno))&& !(field_sku5.getText().toString().equalsIgnoreCase(tmpboxno))&& !(field_sku6.getText().toString().equalsIgnoreCase(tmpboxno))&& !(field_sku7.getText().toString().equalsIgnoreCase(tmpboxno))&& !(field_sku_containercode1.getText().toString().equalsIgnoreCase(tmpboxno))&& !(field_sku_containercode2.getText().toString().equalsIgnoreCase(tmpboxno))&& !(field_sku_containercode3.getText().toString().equalsIgnoreCase(tmpboxno))&& !(field_sku_containercode4.getText().toString().equalsIgnoreCase(tmpboxno))&& !(field_sku_containercode5.getText().toString().equalsIgnoreCase(tmpboxno))&& !(field_sku_containercode6.getText().toString().equalsIgnoreCase(tmpboxno))&& !(field_sku_containercode7.getText().toString().equalsIgnoreCase(tmpboxno))) {
                            // The first non-duplicate scan after the container is the target
                            // product. search() fills field_sku_to only when the server answers,
                            // so the field stays empty until that reply arrives.
                            if (field_sku_to.getText().toString().equals("")) {
                                field_barcode.setText("");
                                search(tmpboxno);
                                return true;
                            } else if(field_sku_containercode1.getText().toString().equals("")) {
                                field_sku_containercode1.setText(tmpboxno);
                                return true;

                            } else if( field_sku1.getText().toString().equals("")) {
                                // SKU fields keep only the text before the first comma; a scan
                                // "P100,5" is stored as "P100". Container scans are stored whole.
                                String tmpboxno1=tmpboxno.split(",", -1)[0];
                                field_sku1.setText(tmpboxno1);
                                return true;

                            } else if(field_sku_containercode2.getText().toString().equals("")) {
                                field_sku_containercode2.setText(tmpboxno);
                                return true;
                            } else if(field_sku2.getText().toString().equals("")) {
                                String tmpboxno1=tmpboxno.split(",", -1)[0];
                                field_sku2.setText(tmpboxno1);
                                return true;
                            }  else if(field_sku_containercode3.getText().toString().equals("")) {
                                field_sku_containercode3.setText(tmpboxno);
                                return true;
                            }else if(field_sku3.getText().toString().equals("")) {
                                String tmpboxno1=tmpboxno.split(",", -1)[0];
                                field_sku3.setText(tmpboxno1);
                                return true;
                            } else if(field_sku_containercode4.getText().toString().equals("")) {
                                field_sku_containercode4.setText(tmpboxno);
                                return true;
                            }  else if(field_sku4.getText().toString().equals("")) {
                                String tmpboxno1=tmpboxno.split(",", -1)[0];
                                field_sku4.setText(tmpboxno1);
                                return true;
                            } else if(field_sku_containercode5.getText().toString().equals("")) {
                                field_sku_containercode5.setText(tmpboxno);
                                return true;
                            }  else if(field_sku5.getText().toString().equals("")) {
                                String tmpboxno1=tmpboxno.split(",", -1)[0];
                                field_sku5.setText(tmpboxno1);
                                return true;
                            }else if(field_sku_containercode6.getText().toString().equals("")) {
                                field_sku_containercode6.setText(tmpboxno);
                                return true;
                            }  else if(field_sku6.getText().toString().equals("")) {
                                String tmpboxno1=tmpboxno.split(",", -1)[0];
                                field_sku6.setText(tmpboxno1);
                                return true;
                            }else if(field_sku_containercode7.getText().toString().equals("")) {
                                field_sku_containercode7.setText(tmpboxno);
                                return true;
                            }  else if(field_sku7.getText().toString().equals("")) {
                                String tmpboxno1=tmpboxno.split(",", -1)[0];
                                field_sku7.setText(tmpboxno1);
                                return true;
                            }
                            else {

                                // All 15 slots are full, so the scan is accepted for display only
                                // and stored nowhere.
                                return true;
                            }
                        }else {
                            return true;
                        }


                    }
                }
                // Non-Enter keys, and the Enter key-up, fall through as not consumed.
                return false;
            }
        });
        btn_save = (Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        Button btn_reset = (Button)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        // Spinners are built last; their adapters must exist before the load callbacks post
        // messages 15 and 18.
        initViewSpinner();
    }
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // The adapter wraps list_house itself, so changes to the list show after
        // notifyDataSetChanged.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real warehouse selection reloads the container code rules. The check skips the
                // placeholder entry, which is selected first whenever the list is refilled, and
                // relies on the selected item's toString matching the placeholder label.
                if (spinner_house.getSelectedItem() != null && (!spinner_house.getSelectedItem().toString().equals("")) && (!spinner_house.getSelectedItem().toString().equals("请选择")) ) {
                    loadPartNameRules();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning false lets the spinner handle the touch normally; the focus listener below
        // does nothing.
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

        // Business spinner. Its selection is read only when search() and save() run, so changing
        // it triggers no load.
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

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
     * Fetches the businesses open to the current user in the current department, rebuilds
     * list_bussiness with a placeholder first, and posts 18 so the handler redraws the spinner and
     * applies the stored default.
     */
    public void loadBusiness(){
        // Server base URL, token and app version come from stored preferences and headers, the
        // same way as for every request here.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        // Sixty-second connect timeout, shared by all requests in this class.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the callback without any message, so the spinner
                    // keeps its old contents and nothing is shown.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Cleared only after a successful envelope, so a failed reload leaves the
                        // previous entries in place.
                        list_bussiness.clear();

                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder takes index 0, so server entries start at index 1. The
                        // Default_bussiness index read in message 18 counts this slot.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item number packs two values: ID times ten plus
                                // IsUniqueCode, so ID 7 with IsUniqueCode 1 gives 71. The
                                // BusinessID string becomes the item's code, which search() and
                                // save() send. Since ID and IsUniqueCode go through Integer
                                // unboxing, a missing key throws, and the catch reports it with
                                // code 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }

                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Both "-502" and "99999" lead to the 995 dialog, whose button opens the
                        // login screen; the other loaders send only "99999" there.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parse or unboxing failures surface as a 993 dialog with the exception
                    // message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures carry the method name as a prefix so the 992 dialog shows
                // which load failed.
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
     * Fetches the warehouses of the current department into list_house with a placeholder first.
     * Message 15 then redraws the spinner and may auto-select the only warehouse, which in turn
     * starts loadPartNameRules.
     */
    public void loadHouse(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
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

                        // The placeholder is added even when the data array is empty, so the
                        // spinner always offers at least this entry.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The HouseCode string is the value later sent as HouseCode by
                                // loadPartNameRules and save().
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }

                        // Redraw and any auto-selection happen in the handler, not in this
                        // callback.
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
     * Loads the container code rules for the selected warehouse into partCodeRules, which the
     * scanner listener uses to accept the first scan. A call with no real warehouse selected shows
     * a toast and sends nothing.
     */
    public void loadPartNameRules(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The same placeholder test as the spinner listener; it runs after the headers are added
        // but before any query parameter, so an early return sends no request.
        if(spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("")||spinner_house.getSelectedItem().toString().equals("请选择") ){
            messageBox("请选择仓库！");
            return;
        }
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem)spinner_house.getSelectedItem()).getCode() );
        // Fixed, comma-separated list of container types to which the returned rules are limited.
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位" );

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        Log.d(DEBUG_TAG, "loadPartNameRules--start :  "+String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG, "loadPartNameRules--success :  "+String.valueOf(System.currentTimeMillis()));
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Replaced only on success. A failed call keeps the previous warehouse's
                        // rules active for first-scan matching.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        // Fastjson maps each array element onto ContainerCodeRule; a null result,
                        // for example from empty data, leaves the list empty.
                        List<ContainerCodeRule> tmpList =JSON.parseArray(data,ContainerCodeRule.class);
                        if(tmpList!=null) {
                            partCodeRules.addAll(tmpList);
                        }
                        // Message 3 has no case in myHandler, so on success only the rule list
                        // changes.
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
     * Barcode split rules filled by loadBarcodeRules and read by checkAndGetBarcode; it starts
     * empty.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();
    /**
     * Posts an empty JSON object and asks for page 1 with up to 1000 rules, then replaces
     * barcodeRules with the returned list.
     */
    public void loadBarcodeRules(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1" );
        pdest.addQueryStringParameter("pagesize", "1000" );

        // The body is "{}" sent as JSON, while the paging values travel as query parameters.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList =JSON.parseArray(data,BarcodeRule.class);
                        if(tmpList!=null) {
                            barcodeRules.addAll(tmpList);
                        }
                        // As in loadPartNameRules, code 3 triggers no handler action.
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
    /**
     * Returns one segment of a composite barcode. The first rule with RuleType 0 whose separator
     * splits the input into exactly Segments parts decides, and the part at index BarcodeStart is
     * returned. Given separator ",", Segments 3 and BarcodeStart 0, "P1,10,X" returns "P1". With
     * no matching rule the input comes back unchanged.
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        for (BarcodeRule bar : barcodeRules){
            if (bar.getRuleType()==0){
                // The separator is used as a regular expression, so characters such as "|" or "."
                // carry regex meaning. Trailing empty parts are dropped by split, which changes
                // the count for input such as "P1,,".
                if (tmpBarcode.split(bar.getSeparator()).length==bar.getSegments()){
                    // BarcodeStart must be below Segments, or the index throws
                    // ArrayIndexOutOfBoundsException.
                    return tmpBarcode.split(bar.getSeparator())[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }

    /**
     * Gate checked by onClick before save(); it returns true, so save() runs its own field checks.
     */
    public boolean validate() {
        return true;
    }
    /**
     * Set true when search() or save() starts and cleared in their callbacks.
     */
    boolean uploading=false;
    /**
     * Asks the server to resolve a scanned code for the selected business. A found product is
     * stored in findReturn and shown by message 6, and an empty result plays voiceIdmeiyoujilu
     * through message 4.
     */
    public void search(String barcode){
        uploading=true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"mall/product/CheckBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", barcode);
        // Without a real business selected, the scan is not sent and a 999 dialog asks for one.
        // field_sku_to stays empty, so the next scan tries the lookup again.
        if(spinner_bussiness.getSelectedItem()==null || spinner_bussiness.getSelectedItem().toString().equals("")||spinner_bussiness.getSelectedItem().toString().equals("请选择") ){
            errMsg="请选择业务！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // The business code is the BusinessID string kept in the spinner item, not the packed item
        // number.
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode() );

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared on the first callback. onFinished clears it again, so it ends false on
                // every outcome.
                uploading=false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The result sits in a field because the view update runs later, in
                        // handler case 6.
                        findReturn = JSON.parseObject(data, MallProductBarcode.class);
                        if (findReturn != null) {

                            myHandler.sendEmptyMessage(6);

                        } else {
                            // A success envelope with no product object ends in message 4.
                            myHandler.sendEmptyMessage(4);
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
                errMsg = "search" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading=false;
            }

            @Override
            public void onFinished() {
                uploading=false;
            }
        });
    }
    /**
     * Checks the form in order: business, warehouse, target container, target quantity, then each
     * filled source row. It builds an ExchangeSKUPack and posts it as JSON with the save button
     * disabled until a callback re-enables it. The first failed check shows a 999 dialog and sends
     * nothing.
     */
    public void save(){
        // A disabled button means a request is still pending, so this return blocks a duplicate
        // submit.
        if(!btn_save.isEnabled()){
            return;
        }
        uploading=true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"mall/inventory/ExchangeSKUPack");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        ExchangeSKUPack exchangeSKUPack = new ExchangeSKUPack();
        // The business and warehouse checks repeat the placeholder test used for the spinners.
        if(spinner_bussiness.getSelectedItem()==null || spinner_bussiness.getSelectedItem().toString().equals("")||spinner_bussiness.getSelectedItem().toString().equals("请选择") ){
            errMsg="请选择业务！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        if(spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("")||spinner_house.getSelectedItem().toString().equals("请选择") ){
            errMsg="请选择仓库！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        // The target SKU field is not checked here, so the pack barcode may be sent empty.
        if(field_tcontainercode.getText().toString().equals("")){
            errMsg="请扫描新库位！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        // AmountView values below 1 are rejected. After reset the target quantity is 1, so this
        // passes unless it is lowered.
        if(field_qty.getAmount() <1 ){
            errMsg="数量不能为零！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        // Codes come from the selected spinner items: BusinessID for the business and HouseCode
        // for the warehouse.
        exchangeSKUPack.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        exchangeSKUPack.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        exchangeSKUPack.setBarcode(field_sku_to.getText().toString());
        exchangeSKUPack.setContainerCode(field_tcontainercode.getText().toString());
        exchangeSKUPack.setQty(field_qty.getAmount());
        // Set by any row that passes its checks. The request needs at least one.
        boolean havesku=false;
        //add items
        exchangeSKUPack.items =new ArrayList<>();
        // A row counts only when its SKU is filled; a row with only a container code is ignored. A
        // filled row must also have a container and a quantity of at least 1. Reset sets row
        // quantities to 0, so each scanned row needs its quantity raised before saving.
        if(!field_sku1.getText().toString().equalsIgnoreCase("")) {
            if (field_sku_containercode1.getText().toString().equals("")) {
                errMsg = "SKU1库位不能为空！";
                myHandler.sendEmptyMessage(999);
                return;
            }

            if (field_sku_qty1.getAmount() <1 ) {
                errMsg = "SKU1数量不能为零！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            // Each item carries the row's SKU, the pack's warehouse code, the row's container code
            // and its quantity.
            exchangeSKUPack.items.add(new ExchangeSKUPackItem(field_sku1.getText().toString(),exchangeSKUPack.getHouseCode(), field_sku_containercode1.getText().toString(), field_sku_qty1.getAmount()));
            havesku=true;
        }
        // Rows 2 to 7 repeat the row 1 checks. The first failing row stops the save and names that
        // row's number in the dialog.
        if(!field_sku2.getText().toString().equalsIgnoreCase("")) {
            if (field_sku_containercode2.getText().toString().equals("")) {
                errMsg = "SKU2库位不能为空！";
                myHandler.sendEmptyMessage(999);
                return;
            }

            if (field_sku_qty2.getAmount() <1 ) {
                errMsg = "SKU2数量不能为零！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            exchangeSKUPack.items.add(new ExchangeSKUPackItem(field_sku2.getText().toString(),exchangeSKUPack.getHouseCode(), field_sku_containercode2.getText().toString(), field_sku_qty2.getAmount()));
            havesku=true;
        }
        if(!field_sku3.getText().toString().equalsIgnoreCase("")) {
            if (field_sku_containercode3.getText().toString().equals("")) {
                errMsg = "SKU3库位不能为空！";
                myHandler.sendEmptyMessage(999);
                return;
            }

            if (field_sku_qty3.getAmount() <1 ) {
                errMsg = "SKU3数量不能为零！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            exchangeSKUPack.items.add(new ExchangeSKUPackItem(field_sku3.getText().toString(),exchangeSKUPack.getHouseCode(), field_sku_containercode3.getText().toString(), field_sku_qty3.getAmount()));
            havesku=true;
        }
        if(!field_sku4.getText().toString().equalsIgnoreCase("")) {
            if (field_sku_containercode4.getText().toString().equals("")) {
                errMsg = "SKU4库位不能为空！";
                myHandler.sendEmptyMessage(999);
                return;
            }

            if (field_sku_qty4.getAmount() <1 ) {
                errMsg = "SKU4数量不能为零！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            exchangeSKUPack.items.add(new ExchangeSKUPackItem(field_sku4.getText().toString(),exchangeSKUPack.getHouseCode(), field_sku_containercode4.getText().toString(), field_sku_qty4.getAmount()));
            havesku=true;
        }
        if(!field_sku5.getText().toString().equalsIgnoreCase("")) {
            if (field_sku_containercode5.getText().toString().equals("")) {
                errMsg = "SKU5库位不能为空！";
                myHandler.sendEmptyMessage(999);
                return;
            }

            if (field_sku_qty5.getAmount() <1 ) {
                errMsg = "SKU5数量不能为零！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            exchangeSKUPack.items.add(new ExchangeSKUPackItem(field_sku5.getText().toString(),exchangeSKUPack.getHouseCode(), field_sku_containercode5.getText().toString(), field_sku_qty5.getAmount()));
            havesku=true;
        }
        if(!field_sku6.getText().toString().equalsIgnoreCase("")) {
            if (field_sku_containercode6.getText().toString().equals("")) {
                errMsg = "SKU6库位不能为空！";
                myHandler.sendEmptyMessage(999);
                return;
            }

            if (field_sku_qty6.getAmount() <1 ) {
                errMsg = "SKU6数量不能为零！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            exchangeSKUPack.items.add(new ExchangeSKUPackItem(field_sku6.getText().toString(),exchangeSKUPack.getHouseCode(), field_sku_containercode6.getText().toString(), field_sku_qty6.getAmount()));
            havesku=true;
        }
        if(!field_sku7.getText().toString().equalsIgnoreCase("")) {
            if (field_sku_containercode7.getText().toString().equals("")) {
                errMsg = "SKU7库位不能为空！";
                myHandler.sendEmptyMessage(999);
                return;
            }

            if (field_sku_qty7.getAmount() <1 ) {
                errMsg = "SKU7数量不能为零！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            exchangeSKUPack.items.add(new ExchangeSKUPackItem(field_sku7.getText().toString(),exchangeSKUPack.getHouseCode(), field_sku_containercode7.getText().toString(), field_sku_qty7.getAmount()));
            havesku=true;
        }
       // Reached with every row checked; an all-empty form ends here with a 999 dialog.
       if(!havesku){
            errMsg = "单品SKU最少一个！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        // JSONArray.toJSONString is the static fastjson serializer inherited from JSON, so it
        // writes the pack object, items list included, as one JSON object.
        pdest.setBodyContent(JSONArray.toJSONString(exchangeSKUPack));
        // The button is disabled only after every check passed. A failed check returns earlier and
        // leaves it enabled.
        btn_save.setEnabled(false);
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Re-enable is posted on every callback path, success, error, cancel and finish,
                // so the button comes back whatever the outcome.
                myHandler.sendEmptyMessage(13);
                uploading=false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // Success plays voiceIdChenggong through message 2. The form is not cleared,
                    // so the operator presses reset before the next pack.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        myHandler.sendEmptyMessage(2);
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
                // A transport error shows a 992 dialog prefixed with "save:".
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast with the given text, used by loadPartNameRules when no warehouse is selected.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }

    /**
     * Routes the save and reset buttons. Other views never use this listener.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.btn_save:
                // validate() returns true, so a tap on save always reaches save(), which makes its
                // own checks.
                if(validate()){
                    save();
                }
                break;
            // Reset clears the target container, the target product and all seven rows. The
            // spinner choices, the loaded rules and the last scan display stay as they are, and
            // the next scan is again treated as a target container.
            case R.id.btn_reset:
                field_tcontainercode.setText("");


                field_sku_to.setText("");
                field_packinfo_to.setText("");
                field_skuname_to.setText("");
                // The target quantity goes back to 1, which already passes the save check, while
                // the row quantities go to 0, which does not.
                field_qty.setAmount(1);

                field_sku_containercode1.setText("");
                field_sku1.setText("");
                field_sku_qty1.setAmount(0);

                field_sku_containercode2.setText("");
                field_sku2.setText("");
                field_sku_qty2.setAmount(0);

                field_sku_containercode3.setText("");
                field_sku3.setText("");
                field_sku_qty3.setAmount(0);

                field_sku_containercode4.setText("");
                field_sku4.setText("");
                field_sku_qty4.setAmount(0);

                field_sku_containercode5.setText("");
                field_sku5.setText("");
                field_sku_qty5.setAmount(0);

                field_sku_containercode6.setText("");
                field_sku6.setText("");
                field_sku_qty6.setAmount(0);
                field_sku_containercode7.setText("");
                field_sku7.setText("");
                field_sku_qty7.setAmount(0);

                break;
        }
    }
    /**
     * Container code rules of the selected warehouse, rebuilt by loadPartNameRules and read by the
     * scanner listener for the first scan. When empty, no first scan is accepted.
     */
    List<ContainerCodeRule> partCodeRules =new ArrayList<>();

    /**
     * Last product found by search(). It is written in the request callback and read by handler
     * case 6.
     */
    MallProductBarcode findReturn;


    /**
     * Sample IDs from initSoundPool. They stay 0 until load has returned, and they are passed to
     * soundPool.play by the scanner listener and the handler.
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
    /**
     * Created while the activity is constructed on the main thread, so the no-argument constructor
     * binds it to the main looper, and every view update, sound and dialog below runs there
     * whatever thread posted the code. Each code selects one action; codes without a case are
     * ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Each play uses full left and right volume, priority 1, no loop (0) and normal
                // rate (1).
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

                case 10006:
                    soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                    break;
                case 10:
                    //扫描成功
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    break;

                // Code 2 ends a successful save and shares the sound of code 10.
                case 2:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;


                // Code 4 means the lookup returned no product; the target fields stay empty, so
                // the next scan looks up again.
                case 4:

                    soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                    break;
                // Fills the target product fields from findReturn. From then on scans go to the
                // source rows, and the returned barcode joins the duplicate check.
                case 6:
                    if(findReturn!= null) {
                        field_sku_to.setText(findReturn.getBarcode());
                        field_skuname_to.setText(findReturn.getProductName());
                        // Pack info reads as unit quantity, slash, unit; for example 12 and "CTN"
                        // give "12/CTN".
                        field_packinfo_to.setText(String.valueOf(findReturn.getBarcodeUnitQty())+"/"+findReturn.getBarcodeUnit());
                    }
                    break;

                // Sent by every save callback to make the save button usable again.
                case 13:
                    btn_save.setEnabled(true);
                    break;
                case 12:
                    btn_save.setEnabled(false);
                    break;
                // Redraws the warehouse list. When it holds the placeholder plus exactly one
                // warehouse, that warehouse is selected, which fires onItemSelected and loads its
                // container rules.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                // Redraws the business list and applies a stored default position.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // The stored value is a spinner position that counts the placeholder at 0. It
                    // defaults to -1 when nothing has been saved.
                    int Default_bussiness= SPUtil.readInt(getApplicationContext(), "Default_bussiness",-1);
                    // Applied only when it is within the list: a stored 2 with a list of size 3
                    // selects the second business, while a stored 5 with the same list leaves the
                    // placeholder selected.
                    if(Default_bussiness>-1 && list_bussiness.size()>Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }

                    break;


                // Codes 990 to 994 each open a one-button dialog that shows errMsg under its own
                // title. 991 follows cancellations, 992 transport errors, 993 exceptions in
                // callbacks and 994 error envelopes.
                case 990:

                    new AlertDialog.Builder(ActivityMallStockExchangeSKUPack.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();


                    break;
                case 991:

                    new AlertDialog.Builder(ActivityMallStockExchangeSKUPack.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();


                    break;
                case 992:

                    new AlertDialog.Builder(ActivityMallStockExchangeSKUPack.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();

                    break;

                case 993:

                    new AlertDialog.Builder(ActivityMallStockExchangeSKUPack.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;

                case 994:

                    new AlertDialog.Builder(ActivityMallStockExchangeSKUPack.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;

                // Reached when the server returns the session error codes. The dialog ignores
                // errMsg and opens the login screen once it is dismissed.
                case 995:

                    new AlertDialog.Builder(ActivityMallStockExchangeSKUPack.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The jump happens only after the button is pressed;
                                    // dismissing by other means keeps the user on this screen.
                                    PopupUtil.jumpLoginActivity(ActivityMallStockExchangeSKUPack.this);
                                }
                            })
                            .create().show();
                    break;

                // Validation failures from search() and save(). The same errMsg serves as both
                // title and message.
                case 999:

                    new AlertDialog.Builder(ActivityMallStockExchangeSKUPack.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();


                    break;

                // Codes 998 and 997 show errMsg as a toast instead of a dialog, long and short
                // respectively.
                case 998:

                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();

                    break;

                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();

                    break;
            }

        }
    };
}
