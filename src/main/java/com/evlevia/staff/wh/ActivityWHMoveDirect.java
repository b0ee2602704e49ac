/*
 * Drives a scanning screen where an Enter key press on the barcode field either records a target
 * container code, when the code matches a container code rule, or normalises the code through
 * barcode rules and asks the server to look the item up, prepending accepted items to the
 * on-screen list. Saving stamps every listed item with the target container code and posts the
 * whole list, and a successful response clears the screen. Suppliers, businesses and barcode rules
 * are fetched at startup, and container code rules are fetched on every resume. Network callbacks
 * report by setting errMsg and sending numeric codes to myHandler, which updates widgets, plays
 * sounds and shows dialogs. The uploading flag blocks new item lookups while a request is in
 * flight.
 */
package com.evlevia.staff.wh;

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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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
import com.evlevia.staff.model.AjaxListRequest;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.MoveDirectAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.MoveDirect;
import com.evlevia.staff.wh.model.WHProductBarcode;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener so the save and reset buttons share one onClick switch keyed by view
 * id.
 */
public class ActivityWHMoveDirect extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "TaishiMove";
    /**
     * Backing lists for the two spinners. Each load clears them and puts a placeholder with id -1
     * at position 0, so real entries start at position 1.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    /**
     * Scanned items, newest first because search inserts at index 0. The adapter holds this same
     * list, so every change must be followed by notifyDataSetChanged. Save posts the list as it
     * is, and a successful save or a reset empties it.
     */
    private List<MoveDirect> listOrder = new ArrayList<>();
    /**
     * Count of items accepted by search, shown in field_scan_qty. It is reset together with
     * listOrder, so the two stay equal.
     */
    int scan_qty=0;
    private MoveDirectAdapter orderAdapter;
    Button btn_save;
    private EditText field_barcode;
    private TextView field_scan_qty,field_containercode;
    private Spinner spinner_supplier, spinner_bussiness;
    private PullToRefreshListView mPullRefreshListView;
    private MoveDirect moveDirect = new MoveDirect();
    /**
     * True from the start of search or save until a callback clears it. While it is true, product
     * scans are dropped without a lookup, but container codes are still accepted.
     */
    boolean uploading = false;
    /**
     * Text handed from callbacks to myHandler. Each sender sets it just before sending a code, and
     * the handler reads it only when the message is dispatched, so a later failure can replace the
     * text of an earlier one.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    /**
     * Container code rules filled by loadPartNameRules. A scan that matches any rule's prefix and
     * exact length is taken as the target container instead of an item.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    String scanBarcode="";
    /**
     * Sample ids returned by soundPool.load stay 0 until initSoundPool runs. Every play call uses
     * full volume on both channels, priority 1, no loop and normal rate.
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
     * Barcode normalising rules filled by loadBarcodeRules. The list is empty until that request
     * succeeds, so scans before then pass through checkAndGetBarcode unchanged.
     */
    List<BarcodeRule> barcodeRules=new ArrayList<>();


    /**
     * Views must exist before the loads start, because the load callbacks notify the adapters
     * created in initView. Container code rules are left to onResume, which also runs right after
     * onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_move_direct);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadSupplier();
        loadBarcodeRules();
        loadBusiness();
    }
    /**
     * Refetches container code rules on every return to the screen, so rule changes on the server
     * apply without restarting the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadPartNameRules();
    }
    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type and loads every
     * prompt. Loading is asynchronous and the completion listener is empty, so nothing waits for
     * the samples, and a play issued before a sample finishes loading may produce no sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15); // 采用尽可能简单的方式来构建
        AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool=builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1); //成功
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1); //保存成功
        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1); //移库成功
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao= soundPool.load(this, R.raw.yisaomiao, 1);

        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdqingsaokuwei= soundPool.load(this, R.raw.qingsaokuwei, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView(){
        field_containercode=(TextView) findViewById(R.id.field_containercode);
        field_scan_qty=(TextView) findViewById(R.id.field_scan_qty);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Handles Enter on key-down, which drives every scan. Other keys and key-up events return
        // false, so the EditText handles them normally.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field is ignored and the Enter is passed on, since there is nothing
                    // to look up or clear.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Newlines are removed so the prefix and length checks see only the code
                    // itself.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n","");
                    boolean isPartName = false;
                    // Every rule is checked without breaking, so a code that matches two rules
                    // beeps twice. A match needs both the prefix and the exact length: prefix "KW"
                    // with length 6 accepts "KW0012" but not "KW00123".
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName = true;
                            field_containercode.setText(tmpboxno);
                        }
                    }
                    // An item lookup goes ahead only when the code is not a container and no
                    // request is in flight. Otherwise the scan is dropped, though the field is
                    // still cleared below.
                    if(!isPartName&&!uploading) {
                        // The raw scan is reduced to the item barcode before the duplicate check,
                        // so two labels that differ only outside the extracted segment count as
                        // the same item.
                        tmpboxno=checkAndGetBarcode(tmpboxno);//获取条码
                        soundPool.play(voiceIdBeep,1,1,1,0,1);
                        moveDirect.setBarcode(tmpboxno);
                        scanBarcode=tmpboxno;
                        boolean isExisit = false;
                        // Only entries flagged IsUniqueCode 1 block a rescan, and the comparison
                        // ignores case. Other barcodes can be scanned again, and each accepted
                        // lookup adds a new list entry.
                        for (MoveDirect obj : listOrder) {
                            if (obj.getBarcode().equalsIgnoreCase(tmpboxno)) {
                                if(obj.getIsUniqueCode()==1){
                                    isExisit = true;
                                }
                            }
                        }
                        if (isExisit) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else {
                            // The server lookup in search decides whether the item is added.
                            search(tmpboxno);
                        }
                    }
                    // The field is cleared whatever the outcome, ready for the next scan, and
                    // returning true consumes the Enter.
                    field_barcode.setText("");
                    return true;
                } else {
                    return false;
                }
            }
        });
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        initListview();
        initViewSpinner();
    }

    /**
     * Pull-to-refresh is disabled, so the widget only shows the list, and the item click listener
     * has an empty body.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new MoveDirectAdapter(this, R.layout.wh_item_move_direct, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            }
        });
    }

    /**
     * The selection, touch and focus listeners on both spinners have empty bodies. The touch
     * listeners return false, so the spinners still open on touch.
     */
    private void initViewSpinner() {
        spinner_supplier = (Spinner) this.findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    } else {
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        spinner_bussiness = (Spinner) this.findViewById(R.id.spinner_bussiness);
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
     * Fetches the businesses for the current user and department, rebuilds list_bussiness, then
     * sends 18 so the handler refreshes the spinner and applies the stored default position.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        // The request is asynchronous: the method returns at once and the outcome arrives through
        // one of the callbacks below.
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body returns without sending any message, leaving the list and the
                    // screen as they were.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择",""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The spinner id packs two values as ID times ten plus
                                // IsUniqueCode, so ID 7 with IsUniqueCode 1 gives 71. Dividing by
                                // 10 and taking the remainder of division by 10 recover the two
                                // values while IsUniqueCode is a single digit. A missing ID or
                                // IsUniqueCode makes getInteger return null, and unboxing it
                                // throws into the catch below, which reports 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only this request also treats "-502" as an expired login. The other
                        // requests map only "99999" to 995, and all other error codes to the
                        // generic 994 dialog.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parse failures and runtime errors while reading the response end up here and
                    // are shown as 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the 992 dialog shows which request failed.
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
     * Posts an empty JSON filter for the first page of up to 1000 rules, so rules beyond that page
     * are not fetched. On success the list is replaced and code 3 is sent, which has no case in
     * myHandler, so the load finishes silently.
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
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        barcodeRules.clear();
                        String data= jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList= JSON.parseArray(data,BarcodeRule.class);
                        if(tmpList!=null){
                            barcodeRules.addAll(tmpList);
                        }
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
     * Returns the segment at BarcodeStart from the first rule of type 0 whose separator splits the
     * scan into exactly Segments parts. Rules of other types are skipped, and with no match the
     * scan comes back unchanged. BarcodeStart is a zero-based index: separator "*", Segments 3 and
     * BarcodeStart 1 turn "P1*X99*B2" into "X99".
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        for (BarcodeRule bar : barcodeRules) {
            if (bar.getRuleType() == 0) {
                // The separator is quoted, so it splits as plain text, and String.split drops
                // trailing empty parts, so "A,B," counts as 2 segments, not 3.
                if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }

    /**
     * Loads up to 5000 suppliers in one page, with the paging put in the URL query instead of
     * added parameters. It rebuilds list_supplier as the placeholder followed by one item per
     * supplier carrying ID, SupplierName and SupplierCode, then sends 16.
     */
    public void loadSupplier() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(16);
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
                errMsg = "loadSupplier:" + ex.getMessage();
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
     * Fetches container code rules with a GET and replaces partCodeRules. Like loadBarcodeRules it
     * reports success with code 3, which the handler ignores. Until the first response arrives, no
     * scan is recognised as a container.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data= jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList= JSON.parseArray(data,ContainerCodeRule.class);
                        if(tmpList!=null){
                            partCodeRules.addAll(tmpList);
                        }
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
     * Runs before save. A target container must have been scanned and at least one item listed.
     * Each failure sets errMsg and shows the 999 dialog, which uses that text as both title and
     * message.
     */
    public boolean validate() {
        if (field_containercode.getText().toString().equals("")) {
            errMsg = "请扫描库位后再保存";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (listOrder.size() == 0) {
            errMsg = "请扫描入库条码！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Sets uploading before sending, so further item scans are dropped until a callback clears the
     * flag. The barcode is sent as a query parameter.
     */
    public void search(String barcode) {
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/inventory/CheckBarcode");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("Barcode", barcode);
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The flag is cleared first, so the next scan can be looked up even if parsing
                // below fails. onFinished clears it again.
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        WHProductBarcode tmpobj = JSON.parseObject(data, WHProductBarcode.class);
                        if (tmpobj != null) {
                            // An item is accepted when it is unique-coded, or when its
                            // ContainerCode from the server matches the code currently in
                            // field_containercode, ignoring case. A non-unique item is therefore
                            // rejected until a matching container has been scanned.
                            if (tmpobj.getIsUniqueCode() == 1 || tmpobj.getContainerCode().equalsIgnoreCase(field_containercode.getText().toString())) {
                                MoveDirect objMove = new MoveDirect();
                                objMove.setBarcode(tmpobj.getBarcode());
                                objMove.setFContainerCode(tmpobj.getContainerCode());
                                objMove.setProductCode(tmpobj.getProductCode());
                                objMove.setModel(tmpobj.getModel());
                                objMove.setBatch(tmpobj.getBatch());
                                objMove.setIsUniqueCode(tmpobj.getIsUniqueCode());
                                objMove.setSupplierCode(tmpobj.getSupplierCode());
                                // Inserting at index 0 puts the newest scan at the top. scan_qty
                                // is raised here, and the new count is shown when the handler
                                // processes 10, which also plays the voiceIdChenggong sample.
                                listOrder.add(0, objMove);
                                scan_qty++;
                                orderAdapter.notifyDataSetChanged();
                                myHandler.sendEmptyMessage(10);
                            } else {
                                // Two messages are sent: 10006 plays a prompt sound, and 999 shows
                                // errMsg in a dialog. The item is not added.
                                errMsg = "非唯一码产品，请先扫库位再扫标签！";
                                myHandler.sendEmptyMessage(10006);
                                myHandler.sendEmptyMessage(999);
                            }
                        } else {
                            // A successful response with no object means the barcode was not
                            // found, and code 4 plays the voiceIdmeiyoujilu sample.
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

    /**
     * Stamps every listed item with the target container, wraps the list in AjaxListRequest and
     * posts it as JSON. Code 12 disables the save button until a callback sends 13, so the list
     * cannot be posted twice while a save is running.
     */
    public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/moveorder/MoveDirect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Items are changed in place, so the target container stays on them if the save fails and
        // is overwritten on the next attempt.
        for(MoveDirect obj:listOrder){
            obj.setTContainerCode(field_containercode.getText().toString());
        }
        AjaxListRequest bodyRequest = new AjaxListRequest();
        bodyRequest.setList(listOrder);
        // toJSONString is fastjson's static serializer, so the whole request object becomes the
        // body, not a bare array.
        pdest.setBodyContent(JSONArray.toJSONString(bodyRequest));
        myHandler.sendEmptyMessage(12);
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 13 is sent before parsing, so the button comes back even when the body is empty.
                // onError, onCancelled and onFinished send it as well.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // Success sends 2, whose handler clears the list, the container and the
                    // counter. Failures leave the list intact so the user can retry.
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
                errMsg ="save:"+ ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex){
                errMsg=cex.getMessage();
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
     * Shows err as a short toast on the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Routes clicks by view id. Save runs only when validate passes, and reset empties the list,
     * the counter and the container so scanning starts over.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                if (validate()) {
                    save();
                }
                break;
            case R.id.btn_reset:
                scan_qty=0;
                field_scan_qty.setText(String.valueOf(0));
                listOrder.clear();
                field_containercode.setText("");
                orderAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_reset_container:
                field_containercode.setText("");
                break;
        }
    }

    /**
     * The handler is created while the activity is constructed, so it is bound to the main
     * thread's looper and handleMessage runs there. Codes: 2 saved, 4 barcode not found, 10 item
     * accepted, 12 and 13 disable and enable save, 16 and 18 spinner data ready, 10006 plays
     * voiceIdqingsaokuwei, and 991 to 999 display errors.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Resets the screen after a successful save, the same steps as the reset button
                // plus the voiceIdYikuChenggong sample.
                case 2://移库成功
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    field_containercode.setText("");
                    scan_qty=0;
                    field_scan_qty.setText("0");
                    soundPool.play(voiceIdYikuChenggong,1,1,1,0,1);
                    break;
                case 4:
                    soundPool.play(voiceIdmeiyoujilu,1,1,1,0,1);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    field_scan_qty.setText(String.valueOf(scan_qty));
                    break;
                case 12:
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_save.setEnabled(true);
                    break;
                case 10006:
                    soundPool.play(voiceIdqingsaokuwei,1,1,1,0,1);
                    break;
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one supplier, so that
                    // supplier is preselected. With more suppliers the spinner keeps its default
                    // position 0.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Default_bussiness is a stored spinner position, not a business id, and reads
                    // as -1 when unset. It is applied only when it falls inside the list: a stored
                    // 2 with four entries selects the third entry, counting the placeholder at 0.
                    int Default_bussiness= SPUtil.readInt(getApplicationContext(),"Default_bussiness",Integer.valueOf(-1));
                    if(Default_bussiness>-1){
                        if(list_bussiness.size()>Default_bussiness){
                            spinner_bussiness.setSelection(Default_bussiness);
                        }
                    }
                    break;
                // 991 and 992 show errMsg for cancelled and failed requests under different
                // titles, while 993 and 994 share one title for parse exceptions and
                // server-reported errors.
                case 991:
                    new AlertDialog.Builder(ActivityWHMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Shown for an expired login. It ignores errMsg, and its OK button dismisses the
                // dialog and then calls PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityWHMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHMoveDirect.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityWHMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };
}
