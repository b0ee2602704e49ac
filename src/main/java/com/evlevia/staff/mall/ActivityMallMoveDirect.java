/*
 * Drives a scan-driven screen that moves stock directly from one storage container to another
 * inside a chosen warehouse, collecting the moves as list rows and posting them in one request. At
 * start it fetches warehouses, barcode rules and businesses; picking a warehouse then fetches the
 * container-code rules that let the barcode field tell container scans from product scans. A scan
 * first fills the empty source container, then the empty target, and after that each product
 * barcode is checked with the server and merged into or prepended to listOrder with the amount
 * from field_qty. The network callbacks shown put their text in errMsg and post a numeric code to
 * myHandler, which plays the sound, refreshes the view or shows the message on the UI thread. The
 * uploading flag is raised during a barcode check or a save, so the scanner field drops product
 * scans until that request ends.
 */
package com.evlevia.staff.mall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.mall.adapter.MoveDirectAdapter;
import com.evlevia.staff.mall.model.MallProductBarcode;
import com.evlevia.staff.mall.model.MoveDirect;
import com.evlevia.staff.model.AjaxListRequest;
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

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click listener for the reset and save buttons; onClick dispatches on the
 * view id.
 */
public class ActivityMallMoveDirect extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "TaishiMove";
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    Button btn_save;
    /**
     * Shared between the HTTP callbacks and myHandler: a callback writes the text here and then
     * sends a code, and the handler reads it only when that message is processed, so a second
     * failure arriving first replaces the text the first dialog would show.
     */
    public String errMsg;
    private EditText field_barcode;
    private EditText field_fcontainercode;
    /**
     * Quantity widget whose current amount is added to a row, and to scan_qty, on each product
     * barcode the server accepts.
     */
    AmountView field_qty;
    private TextView field_scan_qty;
    private EditText field_tcontainercode;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private Spinner spinner_house;
    /**
     * Backs adapter_house and is changed in place, so the spinner only shows new contents after
     * notifyDataSetChanged; index 0 is always the 请选择 placeholder once loaded.
     */
    private List<SpinnerItem> list_house = new ArrayList();
    /**
     * Backs adapter_bussiness in the same way as list_house, with the same placeholder at index 0.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList();
    /**
     * Rows shown by orderAdapter and also the list sent by save; newest rows are inserted at index
     * 0, so the top of the list is the latest new product.
     */
    private List<MoveDirect> listOrder = new ArrayList();
    private PullToRefreshListView mPullRefreshListView;
    private MoveDirectAdapter orderAdapter;

    /**
     * Running total of quantities added across all rows, not a count of rows or scans; with
     * field_qty at 3, two scans of one product give one row and a total of 6.
     */
    int scan_qty = 0;
    private MoveDirect moveDirect = new MoveDirect();
    JsonUtil jsonUtil;
    /**
     * True while search or save has a request open; the barcode key listener checks it and drops
     * product scans instead of starting a second lookup.
     */
    boolean uploading = false;

    /**
     * Container-code rules for the selected warehouse, matched by prefix and exact length; while
     * it is empty no scan is taken as a container, so the source field cannot be filled by
     * scanning.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList();
    String scanBarcode = "";
    /**
     * Holds all prompt sounds; the ids below are the values returned by its load calls and are
     * what the handler passes to play.
     */
    SoundPool soundPool;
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
     * Split rules used by checkAndGetBarcode; filled by loadBarcodeRules and replaced as a whole
     * on each successful load.
     */
    List<BarcodeRule> barcodeRules = new ArrayList();
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so every case below runs on the UI thread even when the message comes from a network
     * callback.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            String numberAsString;
            switch (msg.what) {
                // Sent after a successful save: rows and both container fields are cleared so the
                // next batch starts with a fresh source scan, and the counter is reset together
                // with its label.
                case 2:
                    ActivityMallMoveDirect.this.listOrder.clear();
                    ActivityMallMoveDirect.this.orderAdapter.notifyDataSetChanged();
                    ActivityMallMoveDirect.this.field_fcontainercode.setText("");
                    ActivityMallMoveDirect.this.field_tcontainercode.setText("");
                    ActivityMallMoveDirect.this.scan_qty = 0;
                    ActivityMallMoveDirect.this.field_scan_qty.setText("0");
                    ActivityMallMoveDirect.this.soundPool.play(ActivityMallMoveDirect.this.voiceIdYikuChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    return;
                // Sent by both rule loaders on success; nothing needs refreshing because the rule
                // lists are read directly on the next scan.
                case 3:
                    return;
                // Sent by search when the server reports success but its data parses to null.
                case 4:
                    ActivityMallMoveDirect.this.soundPool.play(ActivityMallMoveDirect.this.voiceIdmeiyoujilu, 1.0f, 1.0f, 1, 0, 1.0f);
                    return;
                // Sent after search has already added the amount to scan_qty, so the label shows
                // the new total, for example 6 after 4 plus 2.
                case 10:
                    ActivityMallMoveDirect.this.soundPool.play(ActivityMallMoveDirect.this.voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    TextView textView = ActivityMallMoveDirect.this.field_scan_qty;
                    numberAsString = String.valueOf(ActivityMallMoveDirect.this.scan_qty);
                    textView.setText(numberAsString);
                    return;
                // Codes 12 and 13 bracket a save: 12 is sent before the POST and 13 from each of
                // its callbacks, so the button cannot start a second save meanwhile.
                case 12:
                    ActivityMallMoveDirect.this.btn_save.setEnabled(false);
                    return;
                case 13:
                    ActivityMallMoveDirect.this.btn_save.setEnabled(true);
                    return;
                // With the placeholder plus exactly one warehouse (size 2) that warehouse is
                // selected, which fires the spinner listener and so starts loadPartNameRules
                // without user input.
                case 15:
                    ActivityMallMoveDirect.this.adapter_house.notifyDataSetChanged();
                    if (ActivityMallMoveDirect.this.list_house.size() == 2) {
                        ActivityMallMoveDirect.this.spinner_house.setSelection(1);
                        return;
                    }
                    return;
                // Same auto-selection for a single business; the selection listener then stores
                // its position under Default_bussiness.
                case 18:
                    ActivityMallMoveDirect.this.adapter_bussiness.notifyDataSetChanged();
                    if (ActivityMallMoveDirect.this.list_bussiness.size() == 2) {
                        ActivityMallMoveDirect.this.spinner_bussiness.setSelection(1);
                        return;
                    }
                    return;
                // Codes 990 to 994 and 999 show errMsg in a dialog; in this file 991 follows a
                // cancelled request, 992 a transport error, 993 an exception while reading a
                // reply, and 994 a failure the server reported.
                case 990:
                    new AlertDialog.Builder(ActivityMallMoveDirect.this).setIcon(ActivityMallMoveDirect.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(ActivityMallMoveDirect.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 991:
                    new AlertDialog.Builder(ActivityMallMoveDirect.this).setIcon(ActivityMallMoveDirect.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(ActivityMallMoveDirect.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 992:
                    new AlertDialog.Builder(ActivityMallMoveDirect.this).setIcon(ActivityMallMoveDirect.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(ActivityMallMoveDirect.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 993:
                    new AlertDialog.Builder(ActivityMallMoveDirect.this).setIcon(ActivityMallMoveDirect.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(ActivityMallMoveDirect.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 994:
                    new AlertDialog.Builder(ActivityMallMoveDirect.this).setIcon(ActivityMallMoveDirect.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(ActivityMallMoveDirect.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                // Session-expired path: loaders send it when the server error code is 99999, and
                // loadBusiness also for -502; confirming the dialog opens the login screen through
                // PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityMallMoveDirect.this).setIcon(ActivityMallMoveDirect.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityMallMoveDirect.this);
                        }
                    }).create().show();
                    return;
                // Codes 997 and 998 show errMsg as a short or a long toast instead of a dialog.
                case 997:
                    Toast.makeText(ActivityMallMoveDirect.this.getApplicationContext(), ActivityMallMoveDirect.this.errMsg, Toast.LENGTH_SHORT).show();
                    return;
                case 998:
                    Toast.makeText(ActivityMallMoveDirect.this.getApplicationContext(), ActivityMallMoveDirect.this.errMsg, Toast.LENGTH_LONG).show();
                    return;
                // Used by validate for local input errors; errMsg serves as both title and
                // message.
                case 999:
                    new AlertDialog.Builder(ActivityMallMoveDirect.this).setIcon(ActivityMallMoveDirect.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(ActivityMallMoveDirect.this.errMsg).setMessage(ActivityMallMoveDirect.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 10006:
                    ActivityMallMoveDirect.this.soundPool.play(ActivityMallMoveDirect.this.voiceIdqingsaokuwei, 1.0f, 1.0f, 1, 0, 1.0f);
                    return;
                case -300:
                    ActivityMallMoveDirect.this.soundPool.play(ActivityMallMoveDirect.this.voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * Sound pool and views are set up before the loads, because handler cases and key listeners
     * use both; the three requests run concurrently and may finish in any order. Container rules
     * are not loaded here: they follow the warehouse selection.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_move_direct);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadHouse();
        loadBarcodeRules();
        loadBusiness();
        field_barcode.requestFocus();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Allows up to 15 overlapping streams. SoundPool.load works asynchronously, so a play call
     * made before a sample has finished loading can stay silent; the completion listener is empty
     * and nothing waits for it.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(3);
        builder.setAudioAttributes(attrBuilder.build());
        this.soundPool = builder.build();
        this.voiceIdChenggong = this.soundPool.load(this, R.raw.chenggong, 1);
        this.voiceIdBaocunChenggong = this.soundPool.load(this, R.raw.baocunchenggong, 1);
        this.voiceIdYikuChenggong = this.soundPool.load(this, R.raw.yikuchenggong, 1);
        this.voiceIdChongfusaomiao = this.soundPool.load(this, R.raw.chongfusaomiao, 1);
        this.voiceIdmeiyoujilu = this.soundPool.load(this, R.raw.meiyoujilu, 1);
        this.voiceIdsaomiaoshibai = this.soundPool.load(this, R.raw.saomiaoshibai, 1);
        this.voiceIdyisaomiao = this.soundPool.load(this, R.raw.yisaomiao, 1);
        this.voiceIdBeep = this.soundPool.load(this, R.raw.beep, 1);
        this.voiceIdDing = this.soundPool.load(this, R.raw.ding, 1);
        this.voiceIdDing2 = this.soundPool.load(this, R.raw.ding2, 1);
        this.voiceIdqingsaokuwei = this.soundPool.load(this, R.raw.qingsaokuwei, 1);
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * The title keeps its layout text and gets the current department name appended in brackets,
     * for example "Move" becomes "Move(Store A)".
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        this.field_fcontainercode = (EditText) findViewById(R.id.field_fcontainercode);
        this.field_fcontainercode.setOnKeyListener(new View.OnKeyListener() {
            // Acts only on Enter key-down with non-empty text; other keys and an empty field
            // return false so normal key handling goes on. On Enter it hides the keyboard, strips
            // newline characters and consumes the key.
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if ("".equals(ActivityMallMoveDirect.this.field_fcontainercode.getText().toString())) {
                    return false;
                }
                ((InputMethodManager) ActivityMallMoveDirect.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                EditText field = ActivityMallMoveDirect.this.field_fcontainercode;
                field.setText(field.getText().toString().replaceAll("\n", ""));
                return true;
            }
        });
        this.field_tcontainercode = (EditText) findViewById(R.id.field_tcontainercode);
        this.field_tcontainercode.setOnKeyListener(new View.OnKeyListener() {
            // Same Enter handling as the source field, applied to the target container field.
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if ("".equals(ActivityMallMoveDirect.this.field_tcontainercode.getText().toString())) {
                    return false;
                }
                ((InputMethodManager) ActivityMallMoveDirect.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                EditText field = ActivityMallMoveDirect.this.field_tcontainercode;
                field.setText(field.getText().toString().replaceAll("\n", ""));
                return true;
            }
        });
        this.field_scan_qty = (TextView) findViewById(R.id.field_scan_qty);
        this.field_qty = (AmountView) findViewById(R.id.field_qty);
        this.field_barcode = (EditText) findViewById(R.id.field_barcode);
        // A scanned container code fills the empty source, then the empty target field; anything else is looked up as a barcode
        this.field_barcode.setOnKeyListener(new View.OnKeyListener() {
            // Normalises the scan before matching: newlines and hyphens are removed, then only the
            // part before the first "|" and before the first space is kept, so "AB-12|x y" becomes
            // "AB12". Returning true consumes Enter in every branch past the empty check.
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if ("".equals(ActivityMallMoveDirect.this.field_barcode.getText().toString())) {
                    return false;
                }
                ((InputMethodManager) ActivityMallMoveDirect.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                String tmpboxno = ActivityMallMoveDirect.this.field_barcode.getText().toString().replaceAll("\n", "").replaceAll("-", "");
                if (tmpboxno.contains("|")) {
                    tmpboxno = tmpboxno.split("\\|", -1)[0];
                }
                if (tmpboxno.contains(" ")) {
                    tmpboxno = tmpboxno.split(" ", -1)[0];
                }
                // isPartName is never set to true here, so the guard further down depends only on
                // uploading.
                boolean isPartName = false;
                // A scan counts as a container when it starts with a rule's prefix and has exactly
                // its length; with prefix "K" and length 6, "K01002" fills the source but "K0100"
                // does not. This check is first, so the source is always filled before the target.
                if (ActivityMallMoveDirect.this.field_fcontainercode.getText().toString().equals("")) {
                    for (ContainerCodeRule tmpRule : ActivityMallMoveDirect.this.partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            ActivityMallMoveDirect.this.soundPool.play(ActivityMallMoveDirect.this.voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                            ActivityMallMoveDirect.this.field_fcontainercode.setText(tmpboxno);
                            ActivityMallMoveDirect.this.field_barcode.setText("");
                            return true;
                        }
                    }
                }
                // Reached for a container code only once the source is filled, or when no rule
                // matched at all; once both fields hold codes, container-looking scans fall
                // through to the product lookup below.
                if (ActivityMallMoveDirect.this.field_tcontainercode.getText().toString().equals("")) {
                    for (ContainerCodeRule tmpRule2 : ActivityMallMoveDirect.this.partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule2.getPrefix()) && tmpboxno.length() == tmpRule2.getCodeLen()) {
                            ActivityMallMoveDirect.this.soundPool.play(ActivityMallMoveDirect.this.voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                            ActivityMallMoveDirect.this.field_tcontainercode.setText(tmpboxno);
                            ActivityMallMoveDirect.this.field_barcode.setText("");
                            return true;
                        }
                    }
                }
                // While a lookup or save is in progress the scan is discarded. With no source
                // container yet, a scan that matched no rule is refused with the
                // voiceIdqingsaokuwei prompt instead of being looked up.
                if (!(isPartName || ActivityMallMoveDirect.this.uploading)) {
                    if (ActivityMallMoveDirect.this.field_fcontainercode.getText().toString().equals("")) {
                        ActivityMallMoveDirect.this.field_barcode.setText("");
                        ActivityMallMoveDirect.this.soundPool.play(ActivityMallMoveDirect.this.voiceIdqingsaokuwei, 1.0f, 1.0f, 1, 0, 1.0f);
                        ActivityMallMoveDirect.this.field_barcode.setText("");
                        return true;
                    }
                    // Only the text before the first comma is sent; "P100,5" is looked up as
                    // "P100".
                    ActivityMallMoveDirect.this.search(tmpboxno.split(",", -1)[0]);
                }
                // Clearing here also covers the scan dropped while uploading, so the next scan
                // never lands after the previous text.
                ActivityMallMoveDirect.this.field_barcode.setText("");
                return true;
            }
        });
        this.btn_save = (Button) findViewById(R.id.btn_save);
        this.btn_save.setOnClickListener(this);
        ((Button) findViewById(R.id.btn_reset)).setOnClickListener(this);
        initListview();
        initViewSpinner();
    }

    /**
     * Pull-to-refresh is turned off, so the widget serves as a plain list over listOrder; the item
     * click handler does nothing.
     */
    private void initListview() {
        this.mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = this.mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        this.orderAdapter = new MoveDirectAdapter(this, R.layout.mall_item_move_direct, this.listOrder);
        actualListView.setAdapter(this.orderAdapter);
        this.mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
    }

    /**
     * Both spinners share the placeholder convention: an item whose text is empty or 请选择 means
     * nothing has been chosen.
     */
    private void initViewSpinner() {
        this.spinner_house = (Spinner) findViewById(R.id.spinner_house);
        this.adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, this.list_house);
        this.adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_house.setAdapter(this.adapter_house);
        this.spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Choosing a real warehouse reloads the container-code rules for it; choosing the
            // placeholder leaves the rules of the previous warehouse in partCodeRules.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!(ActivityMallMoveDirect.this.spinner_house.getSelectedItem() == null || ActivityMallMoveDirect.this.spinner_house.getSelectedItem().toString().equals("") || ActivityMallMoveDirect.this.spinner_house.getSelectedItem().toString().equals("请选择"))) {
                    ActivityMallMoveDirect.this.loadPartNameRules();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.spinner_house.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        this.spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        this.adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, this.list_bussiness);
        this.adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_bussiness.setAdapter(this.adapter_bussiness);
        this.spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the selected position, not the business id, so the saved value only
                // matches the same entry while the list order from the server stays the same;
                // placeholder position 0 is stored too.
                SPUtil.saveConfig(ActivityMallMoveDirect.this.getApplicationContext(), "Default_bussiness", Integer.valueOf(position), 1, true);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        this.spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * GET with the session token and app version as headers and the current department and user as
     * query parameters. A null or empty reply sends no message, so the spinner just keeps its old
     * contents.
     */
    public void loadBusiness() {
        RequestParams requestParams = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        requestParams.addHeader("token", SPUtil.getUserToken(this));
        requestParams.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        requestParams.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        requestParams.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        requestParams.setMultipart(false);
        requestParams.setConnectTimeout(60000);
        x.http().get(requestParams, new CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (ActivityMallMoveDirect.this.jsonUtil.jsonReturnSuccess(result)) {
                            String data = ActivityMallMoveDirect.this.jsonUtil.jsonReturnData(result);
                            ActivityMallMoveDirect.this.list_bussiness.clear();
                            JSONArray arr = JSON.parseArray(data);
                            JSONObject job = null;
                            // The placeholder is added before parsing, so even an empty or null
                            // data array leaves a one-item list and the handler does not
                            // auto-select.
                            ActivityMallMoveDirect.this.list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    job = arr.getJSONObject(i);
                                    // The spinner id packs two fields: ID times 10 plus
                                    // IsUniqueCode, so ID 12 with IsUniqueCode 1 gives 121; the
                                    // business code goes in the item's code slot.
                                    ActivityMallMoveDirect.this.list_bussiness.add(new SpinnerItem((job.getInteger("ID").intValue() * 10) + job.getInteger("IsUniqueCode").intValue(), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }
                            ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(18);
                            return;
                        }
                        String errCode = ActivityMallMoveDirect.this.jsonUtil.jsonReturnErrCode(result);
                        ActivityMallMoveDirect.this.errMsg = ActivityMallMoveDirect.this.jsonUtil.jsonReturnMsg(result);
                        // Only this loader also treats -502 as an expired session; the others
                        // below check only 99999.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(995);
                        } else {
                            ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    ActivityMallMoveDirect.this.errMsg = esx.getMessage();
                    ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityMallMoveDirect.this.errMsg = "loadBusiness:" + ex.getMessage();
                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(CancelledException cex) {
                ActivityMallMoveDirect.this.errMsg = cex.getMessage();
                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * Same request pattern as loadBusiness, by department only. Each item's code is the HouseCode
     * that loadPartNameRules, search and save later send to the server.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (ActivityMallMoveDirect.this.jsonUtil.jsonReturnSuccess(result)) {
                            String data = ActivityMallMoveDirect.this.jsonUtil.jsonReturnData(result);
                            ActivityMallMoveDirect.this.list_house.clear();
                            ActivityMallMoveDirect.this.list_house.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    ActivityMallMoveDirect.this.list_house.add(new SpinnerItem(job.getInteger("ID").intValue(), job.getString("HouseName"), job.getString("HouseCode")));
                                }
                            }
                            ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(15);
                            return;
                        }
                        String errCode = ActivityMallMoveDirect.this.jsonUtil.jsonReturnErrCode(result);
                        ActivityMallMoveDirect.this.errMsg = ActivityMallMoveDirect.this.jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(995);
                        } else {
                            ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    ActivityMallMoveDirect.this.errMsg = esx.getMessage();
                    ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityMallMoveDirect.this.errMsg = "loadHouse:" + ex.getMessage();
                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(CancelledException cex) {
                ActivityMallMoveDirect.this.errMsg = cex.getMessage();
                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * Needs a real warehouse before sending; without one it only toasts. The container types go as
     * one comma-separated query value. Rules are cleared only on a successful reply, so a failed
     * reload keeps the rules of the previously chosen warehouse.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        if (this.spinner_house.getSelectedItem() == null || this.spinner_house.getSelectedItem().toString().equals("") || this.spinner_house.getSelectedItem().toString().equals("请选择")) {
            messageBox("请选择仓库！");
            return;
        }
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) this.spinner_house.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // The start and success log lines carry millisecond timestamps, so their difference in the
        // log gives the request time.
        Log.d(DEBUG_TAG, "loadPartNameRules--start :  " + String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new CommonCallback<String>() {
            public void onSuccess(String result) {
                Log.d(ActivityMallMoveDirect.DEBUG_TAG, "loadPartNameRules--success :  " + String.valueOf(System.currentTimeMillis()));
                if (result != null) {
                    try {
                        if (!result.equals("")) {
                            if (ActivityMallMoveDirect.this.jsonUtil.jsonReturnSuccess(result)) {
                                ActivityMallMoveDirect.this.partCodeRules.clear();
                                List<ContainerCodeRule> tmpList = JSON.parseArray(ActivityMallMoveDirect.this.jsonUtil.jsonReturnData(result), ContainerCodeRule.class);
                                if (tmpList != null) {
                                    ActivityMallMoveDirect.this.partCodeRules.addAll(tmpList);
                                }
                                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(3);
                                return;
                            }
                            String errCode = ActivityMallMoveDirect.this.jsonUtil.jsonReturnErrCode(result);
                            ActivityMallMoveDirect.this.errMsg = ActivityMallMoveDirect.this.jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(995);
                            } else {
                                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception esx) {
                        ActivityMallMoveDirect.this.errMsg = esx.getMessage();
                        ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(993);
                    }
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityMallMoveDirect.this.errMsg = "loadPartNameRules:" + ex.getMessage();
                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(CancelledException cex) {
                ActivityMallMoveDirect.this.errMsg = cex.getMessage();
                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * POST with an empty JSON object as body, asking for page 1 with a page size of 1000, so at
     * most that many rules come back in one call.
     */
    public void loadBarcodeRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (ActivityMallMoveDirect.this.jsonUtil.jsonReturnSuccess(result)) {
                            ActivityMallMoveDirect.this.barcodeRules.clear();
                            List<BarcodeRule> tmpList = JSON.parseArray(ActivityMallMoveDirect.this.jsonUtil.jsonReturnData(result), BarcodeRule.class);
                            if (tmpList != null) {
                                ActivityMallMoveDirect.this.barcodeRules.addAll(tmpList);
                            }
                            ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(3);
                            return;
                        }
                        String errCode = ActivityMallMoveDirect.this.jsonUtil.jsonReturnErrCode(result);
                        ActivityMallMoveDirect.this.errMsg = ActivityMallMoveDirect.this.jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(995);
                        } else {
                            ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    ActivityMallMoveDirect.this.errMsg = esx.getMessage();
                    ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityMallMoveDirect.this.errMsg = "loadBarcodeRules:" + ex.getMessage();
                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(CancelledException cex) {
                ActivityMallMoveDirect.this.errMsg = cex.getMessage();
                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * Returns the segment at BarcodeStart for the first rule with RuleType 0 whose separator
     * splits the code into exactly Segments parts; with separator ",", 3 segments and start 1,
     * "A,B,C" gives "B". String.split treats the separator as a regular expression and drops
     * trailing empty parts, so "A,B," counts as 2 segments. With no match the input is returned
     * unchanged.
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        for (BarcodeRule bar : this.barcodeRules) {
            if (bar.getRuleType() == 0 && tmpBarcode.split(bar.getSeparator()).length == bar.getSegments()) {
                return tmpBarcode.split(bar.getSeparator())[bar.getBarcodeStart()];
            }
        }
        return tmpBarcode;
    }

    /**
     * Checks in order warehouse, source container, target container; the first missing one sets
     * errMsg and shows dialog 999. It does not look at the rows, so an empty listOrder still
     * passes.
     */
    public boolean validate() {
        if (this.spinner_house.getSelectedItem() == null || this.spinner_house.getSelectedItem().toString().equals("") || this.spinner_house.getSelectedItem().toString().equals("请选择")) {
            this.errMsg = "请选择仓库";
            this.myHandler.sendEmptyMessage(999);
            return false;
        } else if (this.field_fcontainercode.getText().toString().equals("")) {
            this.errMsg = "请扫描货这输入原库位";
            this.myHandler.sendEmptyMessage(999);
            return false;
        } else if (!this.field_tcontainercode.getText().toString().equals("")) {
            return true;
        } else {
            this.errMsg = "请扫描或者输入目标库位";
            this.myHandler.sendEmptyMessage(999);
            return false;
        }
    }

    /**
     * uploading is raised before anything else so scans arriving during the request are dropped by
     * the key listener. The lookup sends the barcode, the source container and the warehouse code;
     * BusinessID is sent empty, so the business spinner does not affect it.
     */
    public void search(String barcode) {
        this.uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/inventory/CheckBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", barcode);
        pdest.addQueryStringParameter("ContainerCode", this.field_fcontainercode.getText().toString());
        pdest.addQueryStringParameter("BusinessID", "");
        if (this.spinner_house.getSelectedItem() == null || this.spinner_house.getSelectedItem().toString().equals("") || this.spinner_house.getSelectedItem().toString().equals("请选择")) {
            this.uploading = false;
            messageBox("请选择仓库！");
            return;
        }
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) this.spinner_house.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            // uploading is cleared before parsing, so a slow reply no longer blocks scanning once
            // it arrives, whatever the outcome.
            public void onSuccess(String result) {
                ActivityMallMoveDirect.this.uploading = false;
                try {
                    if (result != null && !result.equals("")) {
                        if (ActivityMallMoveDirect.this.jsonUtil.jsonReturnSuccess(result)) {
                            MallProductBarcode tmpobj = JSON.parseObject(ActivityMallMoveDirect.this.jsonUtil.jsonReturnData(result), MallProductBarcode.class);
                            if (tmpobj != null) {
                                MoveDirect objMove;
                                boolean finded = false;
                                for (int i = 0; i < ActivityMallMoveDirect.this.listOrder.size(); i++) {
                                    // A row is reused only when source, target and product code
                                    // all match the current fields; the same product scanned again
                                    // after the target changes gets its own row.
                                    if (ActivityMallMoveDirect.this.listOrder.get(i).getFContainerCode().equals(ActivityMallMoveDirect.this.field_fcontainercode.getText().toString()) && ActivityMallMoveDirect.this.listOrder.get(i).getTContainerCode().equals(ActivityMallMoveDirect.this.field_tcontainercode.getText().toString()) && ActivityMallMoveDirect.this.listOrder.get(i).getProductCode().equals(tmpobj.getProductCode())) {
                                        finded = true;
                                        MoveDirect moveDirect = ActivityMallMoveDirect.this.listOrder.get(i);
                                        // Adds the current field_qty amount to the row; with a row
                                        // at 3 and an amount of 2 the row becomes 5 and scan_qty
                                        // also grows by 2.
                                        moveDirect.setQty(moveDirect.getQty() + ActivityMallMoveDirect.this.field_qty.getAmount());
                                        ActivityMallMoveDirect.this.scan_qty += ActivityMallMoveDirect.this.field_qty.getAmount();
                                        ActivityMallMoveDirect.this.orderAdapter.notifyDataSetChanged();
                                        ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(10);
                                        break;
                                    }
                                }
                                // A new row copies barcode details and product fields from the
                                // reply, takes both containers from the fields at scan time, and
                                // goes to index 0 so it shows at the top.
                                if (!finded) {
                                    objMove = new MoveDirect();
                                    objMove.setBarcode(tmpobj.getBarcode());
                                    objMove.setSupplierQRcode(tmpobj.getSupplierQRcode());
                                    objMove.setBarcodeUnit(tmpobj.getBarcodeUnit());
                                    objMove.setBarcodeUnitQty(tmpobj.getBarcodeUnitQty());
                                    objMove.setFContainerCode(ActivityMallMoveDirect.this.field_fcontainercode.getText().toString());
                                    objMove.setTContainerCode(ActivityMallMoveDirect.this.field_tcontainercode.getText().toString());
                                    objMove.setProductCode(tmpobj.getProductCode());
                                    objMove.setProductName(tmpobj.getProductName());
                                    objMove.setSupplierCode(tmpobj.getSupplierCode());
                                    objMove.setQty(ActivityMallMoveDirect.this.field_qty.getAmount());
                                    ActivityMallMoveDirect.this.listOrder.add(0, objMove);
                                    ActivityMallMoveDirect.this.scan_qty += ActivityMallMoveDirect.this.field_qty.getAmount();
                                    ActivityMallMoveDirect.this.orderAdapter.notifyDataSetChanged();
                                    ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(10);
                                    return;
                                }
                                return;
                            }
                            ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(4);
                            return;
                        }
                        String errCode = ActivityMallMoveDirect.this.jsonUtil.jsonReturnErrCode(result);
                        ActivityMallMoveDirect.this.errMsg = ActivityMallMoveDirect.this.jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(995);
                        } else {
                            ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    ActivityMallMoveDirect.this.errMsg = esx.getMessage();
                    ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityMallMoveDirect.this.errMsg = "search" + ex.getMessage();
                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(992);
                ActivityMallMoveDirect.this.uploading = false;
            }

            public void onCancelled(CancelledException cex) {
                ActivityMallMoveDirect.this.errMsg = cex.getMessage();
                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(991);
                ActivityMallMoveDirect.this.uploading = false;
            }

            // Clears uploading once more after the other callbacks, so the flag drops even on
            // paths that return without messaging.
            public void onFinished() {
                ActivityMallMoveDirect.this.uploading = false;
            }
        });
    }

    /**
     * Every row's target is overwritten with the current target field and the warehouse code
     * before sending, so the target recorded at scan time is replaced. The rows are wrapped in
     * AjaxListRequest and serialised to JSON, and the save button is disabled through code 12
     * before the POST.
     */
    public void save() {
        this.uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/inventory/MoveDirect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        AjaxListRequest<MoveDirect> bodyRequest = new AjaxListRequest();
        // Without a real warehouse it toasts and sends nothing.
        if (this.spinner_house.getSelectedItem() == null || this.spinner_house.getSelectedItem().toString().equals("") || this.spinner_house.getSelectedItem().toString().equals("请选择")) {
            messageBox("请选择仓库！");
            return;
        }
        String TmpHouseCode = ((SpinnerItem) this.spinner_house.getSelectedItem()).getCode();
        for (int i = 0; i < this.listOrder.size(); i++) {
            this.listOrder.get(i).setTContainerCode(this.field_tcontainercode.getText().toString());
            this.listOrder.get(i).setHouseCode(TmpHouseCode);
        }
        bodyRequest.setList(this.listOrder);
        pdest.setBodyContent(JSONArray.toJSONString(bodyRequest));
        this.myHandler.sendEmptyMessage(12);
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new CommonCallback<String>() {
            // Re-enables the button first; on a successful reply code 2 clears rows, fields and
            // the counter, while a failed reply keeps the rows so the user can try again.
            public void onSuccess(String result) {
                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(13);
                ActivityMallMoveDirect.this.uploading = false;
                if (result != null) {
                    try {
                        if (!result.equals("")) {
                            if (ActivityMallMoveDirect.this.jsonUtil.jsonReturnSuccess(result)) {
                                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(2);
                                return;
                            }
                            String errCode = ActivityMallMoveDirect.this.jsonUtil.jsonReturnErrCode(result);
                            ActivityMallMoveDirect.this.errMsg = ActivityMallMoveDirect.this.jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(995);
                            } else {
                                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception esx) {
                        ActivityMallMoveDirect.this.errMsg = esx.getMessage();
                        ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(993);
                    }
                }
            }

            // Error and cancel paths re-enable the button and keep listOrder, so the same rows can
            // be saved again.
            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityMallMoveDirect.this.errMsg = "save:" + ex.getMessage();
                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(992);
                ActivityMallMoveDirect.this.uploading = false;
                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(13);
            }

            public void onCancelled(CancelledException cex) {
                ActivityMallMoveDirect.this.errMsg = cex.getMessage();
                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(991);
                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(13);
                ActivityMallMoveDirect.this.uploading = false;
            }

            public void onFinished() {
                ActivityMallMoveDirect.this.uploading = false;
                ActivityMallMoveDirect.this.myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast through the application context, used for checks made before a request goes out.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reset clears rows, the counter and both container fields but keeps the selected warehouse,
     * business and loaded rules; save runs only after validate passes.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reset:
                this.scan_qty = 0;
                this.field_scan_qty.setText(String.valueOf(0));
                this.listOrder.clear();
                this.field_fcontainercode.setText("");
                this.field_tcontainercode.setText("");
                this.orderAdapter.notifyDataSetChanged();
                return;
            case R.id.btn_save:
                if (validate()) {
                    save();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
