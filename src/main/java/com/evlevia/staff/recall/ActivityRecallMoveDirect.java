/*
 * Runs a handheld screen for moving goods directly from one storage container to another within a
 * selected house. At startup it fetches the house list, the barcode rules and the business list.
 * Choosing a house fetches the container code rules that let the single barcode field recognise
 * source and target container scans. Every other scan is reduced by checkAndGetBarcode, looked up
 * through search, and merged into listOrder by source, target and product code, with a running
 * count in scan_qty. Save posts listOrder once validate passes, and the uploading flag blocks new
 * lookups while a request is running. Network callbacks store text in errMsg and post integer
 * codes to myHandler, which performs the UI updates, sounds and dialogs.
 */
package com.evlevia.staff.recall;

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
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.parts.adapter.MoveDirectAdapter;
import com.evlevia.staff.parts.model.MoveDirect;
import com.evlevia.staff.parts.model.WHProductBarcode;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityRecallMoveDirect extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tag for the two timing log lines written by loadPartNameRules.
     */
    private static final String DEBUG_TAG = "TaishiMove";
    private Spinner spinner_house, spinner_bussiness;
    private TextView field_scan_qty;
    /**
     * Backing list for spinner_house. loadHouse refills it with a placeholder entry at index 0
     * followed by one entry per house. adapter_house is built over it, so changes appear after
     * notifyDataSetChanged.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    /**
     * Backing list for spinner_bussiness, refilled by loadBusiness in the same placeholder-first
     * layout. Each entry's id packs the record ID together with its IsUniqueCode flag.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private PullToRefreshListView mPullRefreshListView;
    private MoveDirectAdapter orderAdapter;
    /**
     * Rows shown by orderAdapter and posted by save. search raises the quantity of an existing row
     * with the same source container, target container and product code instead of adding another.
     * New rows are inserted at index 0, so the latest product appears at the top.
     */
    private List<MoveDirect> listOrder = new ArrayList<MoveDirect>();
    private EditText field_fcontainercode, field_tcontainercode, field_barcode;
    /**
     * Single message slot shared by every callback and by validate. It is written just before a
     * code is posted to myHandler, and the dialog or toast reads it when that code is handled.
     */
    public String errMsg;
    /**
     * Count of accepted goods scans since the last reset or successful save. Each accepted scan
     * adds one, whether it creates a row or raises an existing row's quantity, so the count equals
     * the sum of the row quantities.
     */
    int scan_qty = 0;
    private MoveDirect moveDirect=new MoveDirect();
    /**
     * Set true when search or save starts and cleared in their callbacks. While it is true the
     * barcode listener skips the lookup but still clears the field, so a scan made during a
     * running request is dropped without a sound.
     */
    boolean uploading = false;
    Button btn_save;
    /**
     * Container code rules for the selected house, filled by loadPartNameRules. A normalised scan
     * that starts with a rule's prefix and has exactly that rule's length is taken as a container
     * code, not a goods barcode.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    String scanBarcode = "";
    /**
     * Plays the clips loaded in initSoundPool. Each voiceId field below holds the sample id that
     * SoundPool.load returned and is passed to play; each stays 0 until initSoundPool runs.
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
     * Reads the server response envelope (success flag, data payload, error code and message) the
     * same way for every request callback.
     */
    JsonUtil jsonUtil;
    /**
     * Barcode splitting rules fetched by loadBarcodeRules and applied by checkAndGetBarcode before
     * each lookup. While this list is empty, scans are looked up unchanged.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. Sounds are loaded before the key listeners can play them, and
        // jsonUtil exists before any response arrives. initView creates the adapters and spinners
        // that the load callbacks refresh through myHandler. The three loads run asynchronously,
        // so their responses can arrive in any order. Focus then goes to the barcode field so
        // scanner input lands there first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_move_direct);
        initSoundPool();
        jsonUtil=new JsonUtil();
        initView();
        loadHouse();
        loadBarcodeRules();
        loadBusiness();
        field_barcode.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a pool that can play up to 15 streams at once on the music stream, then starts
     * loading every clip at priority 1. load returns immediately, and a sample can be heard only
     * after its loading finishes. The completion listener set at the end takes no action.
     */
    public void initSoundPool() {
        // 初始化声音池
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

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

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,int status) {

            }
        });
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the layout's title. For example, a
        // title "Move" and department "A" become "Move(A)".
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        field_fcontainercode = (EditText) findViewById(R.id.field_fcontainercode);
        // Both container fields follow the same rule. On Enter key-down with text present,
        // newlines are stripped and the key is consumed. With an empty field, false is returned so
        // Enter gets the default handling. Key-up and other keys always pass through.
        field_fcontainercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_fcontainercode.getText().toString())) {
                        return false;
                    }
                    field_fcontainercode.setText(field_fcontainercode.getText().toString().replaceAll("\n", ""));
                    return true;
                }
                return false;
            }
        });

        field_tcontainercode = (EditText) findViewById(R.id.field_tcontainercode);
        field_tcontainercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_tcontainercode.getText().toString())) {
                        return false;
                    }
                    field_tcontainercode.setText(field_tcontainercode.getText().toString().replaceAll("\n", ""));
                    return true;
                }
                return false;
            }
        });

        field_scan_qty = (TextView) findViewById(R.id.field_scan_qty);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Main scan path. Every non-empty Enter is normalised, then tried as the source container,
        // then as the target container, and otherwise sent to search as a goods code.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    // Hyphens and newlines are removed first, then the code is cut at the first
                    // '|' and after that at the first space. Example: "AB-12 x|y" becomes "AB12
                    // x|y", then "AB12 x", then "AB12".
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "").replaceAll("-", "");
                    if (tmpboxno.contains("|")) {
                        // The -1 limit keeps empty parts, and index 0 always exists. Input
                        // starting with '|' leaves an empty code, which still goes through the
                        // checks below.
                        tmpboxno = tmpboxno.split("\\|", -1)[0];
                    }
                    if (tmpboxno.contains(" ")) {
                        tmpboxno = tmpboxno.split(" ", -1)[0];
                    }
                    // Nothing in this method sets isPartName, so only uploading decides whether
                    // the lookup runs.
                    boolean isPartName = false;

                    // While the source field is empty, the first container rule whose prefix and
                    // exact length match fills it. Example: with a rule of prefix "K" and length
                    // 6, "K00123" becomes the source, but "K0012" has five characters and falls
                    // through to the goods lookup.
                    if (field_fcontainercode.getText().toString().equals("")) {
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix())
                                    && tmpboxno.length() == tmpRule.getCodeLen()) {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                field_fcontainercode.setText(tmpboxno);
                                field_barcode.setText("");
                                return true;
                            }
                        }
                    }

                    // Because the source check returns first, the first container scan fills the
                    // source and the next fills the target. Once both are filled, even a
                    // container-shaped code is sent to search as goods, so a container can only be
                    // changed by clearing its field.
                    if (field_tcontainercode.getText().toString().equals("")) {
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix())
                                    && tmpboxno.length() == tmpRule.getCodeLen()) {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                field_tcontainercode.setText(tmpboxno);
                                field_barcode.setText("");
                                return true;
                            }
                        }
                    }

                    // checkAndGetBarcode may reduce the code to one segment before search. search
                    // is not gated on the container fields, so a goods scan made before both
                    // containers are set is still looked up, and its row stores whatever container
                    // text is present.
                    if (!isPartName && !uploading) {
                        search(checkAndGetBarcode(tmpboxno));
                    }

                    // Reached on every handled Enter that did not fill a container, so the field
                    // is ready for the next scan even when the lookup was skipped.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        // Only save and reset are wired to this activity's onClick here.
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        initListview();

        initViewSpinner();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so the widget behaves as a plain list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is built over listOrder. Code that changes listOrder (search, reset and the
        // save handler) calls notifyDataSetChanged afterwards to redraw.
        orderAdapter = new MoveDirectAdapter(this, R.layout.w_item_move_direct, listOrder);
        actualListView.setAdapter(orderAdapter);
        // 点击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Binds the house and business spinners to their backing lists. Those lists are filled later
     * by loadHouse and loadBusiness.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting the placeholder returns early, which leaves partCodeRules holding the
                // rules of any earlier house. Any real house triggers a fresh rules request. This
                // listener also fires when myHandler auto-selects the only house.
                if (spinner_house.getSelectedItem() == null
                        || spinner_house.getSelectedItem().toString().equals("")
                        || spinner_house.getSelectedItem().toString().equals("请选择")
                ) {
                    return;
                }
                loadPartNameRules();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The touch and focus listeners on both spinners take no action. Returning false lets the
        // spinner handle the touch normally.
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
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the selected position, not the item id, under the key
                // "Default_bussiness". The position counts the placeholder, so the first real
                // business is stored as 1.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
            }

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
     * Fetches the businesses for the current department and user. A non-empty success response
     * rebuilds list_bussiness and posts 18. An error envelope posts 995 for codes -502 or 99999
     * and 994 otherwise. An exception while parsing posts 993, a transport error 992 and a
     * cancellation 991. An empty or null body returns with the list unchanged.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityRecallMoveDirect.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallMoveDirect.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    String errCode;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs two values: ID times ten plus IsUniqueCode.
                                // Example: ID 7 with IsUniqueCode 1 gives 71. A missing ID or
                                // IsUniqueCode makes the Integer unboxing throw, which the catch
                                // turns into message 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger(
                                        "ID") * 10 + job.getInteger("IsUniqueCode"),
                                        job.getString("BusinessName"),
                                        job.getString("BusinessID")));
                            }
                        }
                        // Message 18 refreshes the spinner and selects the single real business
                        // when the list holds exactly two entries.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Unlike the other requests, this one also treats -502 as a login timeout.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors put the method name in front of errMsg, so dialog 992 shows
                // which request failed.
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
     * Fetches the houses of the current department with the same envelope handling as
     * loadBusiness, except that only error code 99999 leads to the login-timeout dialog.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(
                SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityRecallMoveDirect.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallMoveDirect.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    String errCode;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each house keeps its HouseCode as the item code.
                                // loadPartNameRules sends that code to the server.
                                list_house.add(new SpinnerItem(job.getInteger("ID"),
                                        job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Message 15 refreshes the spinner. With a single real house it selects
                        // index 1, which fires the spinner listener and so loads that house's
                        // container rules.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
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
     * Requests the container code rules of the selected house for a fixed set of container types,
     * sent as one comma-separated query value. With no real house selected it shows a toast and
     * sends nothing. The rules are replaced only on a success response, so after a failure the
     * previous rules stay in force.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityRecallMoveDirect.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallMoveDirect.this)));
        if (spinner_house.getSelectedItem() == null
                || spinner_house.getSelectedItem().toString().equals("")
                || spinner_house.getSelectedItem().toString().equals("请选择")
        ) {
            messageBox("请选择仓库！");
            return;
        }
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("ContainerTypes",
                "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // The start and success log lines both carry System.currentTimeMillis, so their difference
        // gives the round-trip time of this request.
        Log.d(DEBUG_TAG, "loadPartNameRules--start :  " + System.currentTimeMillis());
        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG, "loadPartNameRules--success :  " + System.currentTimeMillis());
                if (result == null || result.equals("")) {
                    return;
                }
                String errCode;
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        // fastjson maps each array element onto ContainerCodeRule. A null result
                        // leaves the list empty.
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        // Message 3 has no case in myHandler, so it falls to the default branch
                        // and nothing visible happens. The new rules simply take effect for the
                        // next scan.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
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
     * Fetches the barcode rules with a POST whose JSON body is an empty object, asking for page 1
     * with a page size of 1000 in the query string. Success replaces barcodeRules, and the error
     * paths match loadHouse.
     */
    public void loadBarcodeRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityRecallMoveDirect.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallMoveDirect.this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    String errCode;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if (tmpList != null) {
                            barcodeRules.addAll(tmpList);
                        }
                        // As with loadPartNameRules, message 3 only reaches the handler's default
                        // branch.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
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
     * Returns one segment of the scan when a rule fits, and the scan unchanged otherwise. Only
     * rules with type 0 are considered, in list order. The first one whose segment count equals
     * the number of parts wins, and getBarcodeStart is a zero-based index into those parts. Input
     * from the barcode listener has no hyphens and nothing after its first '|' or space, so a rule
     * using one of those separators only ever sees one part.
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        for (BarcodeRule bar : barcodeRules) {
            if (bar.getRuleType() == 0) {
                // The separator is quoted, so it splits literally, and split drops trailing empty
                // parts. Example: with separator ",", segments 3 and start 1, "a,b,c" gives "b",
                // but "a,b," splits into only 2 parts and does not match.
                if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        // With no matching rule, or with barcodeRules still empty, the scan goes to the server as
        // it was normalised.
        return tmpBarcode;
    }

    /**
     * Checks run in order: house, then source container, then target container, then the container
     * codes stored in each scanned row. The first failure sets errMsg and shows dialog 999.
     */
    public boolean validate() {
        // The placeholder check compares the selected item's string form with the placeholder
        // label. The house spinner listener and loadPartNameRules use the same test.
        if (spinner_house.getSelectedItem() == null
                || spinner_house.getSelectedItem().toString().equals("")
                || spinner_house.getSelectedItem().toString().equals("请选择")
        ) {
            errMsg = "请选择仓库";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (field_fcontainercode.getText().toString().equals("")) {
            errMsg = "请扫描货这输入原库位";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (field_tcontainercode.getText().toString().equals("")) {
            errMsg = "请扫描或者输入目标库位";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // Rows created while a container field was empty carry an empty container code, because
        // search reads the fields as they are. Such rows block saving until a reset. An empty
        // listOrder passes all checks.
        for (MoveDirect row : listOrder) {
            if ("".equals(row.getFContainerCode()) || "".equals(row.getTContainerCode())) {
                errMsg = "列表中有未指定库位的记录，请重置后重新扫描";
                myHandler.sendEmptyMessage(999);
                return false;
            }
        }

        // Returning true lets onClick go on to save.
        return true;
    }

    /**
     * Looks up one goods code in the current source container. The response object is matched
     * against listOrder by source container, target container and product code. Those containers
     * are read from the fields when the response arrives, not when the request was sent. A match
     * gets its quantity raised by one; otherwise a new row with quantity 1 is built from the
     * response and put first. Both paths add one to scan_qty and post 10.
     */
    public void search(String barcode) {
        // Set before the request is built, so the barcode listener stops starting lookups at once.
        // The callbacks clear it again.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/inventory/CheckGoodsCode");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityRecallMoveDirect.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallMoveDirect.this)));

        pdest.addQueryStringParameter("GoodsCode", barcode);
        pdest.addQueryStringParameter("ContainerCode", field_fcontainercode.getText().toString());
        // BusinessID is always sent empty; the business spinner does not feed this request.
        pdest.addQueryStringParameter("BusinessID", "");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared first so that the next scan is allowed even if the body turns out empty
                // and the method returns early.
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    String errCode;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        WHProductBarcode tmpobj = JSON.parseObject(data, WHProductBarcode.class);
                        if (tmpobj != null) {
                            boolean finded = false;
                            // Rows are merged by ProductCode, not by barcode. Two different
                            // barcodes of the same product in the same containers therefore share
                            // one row, which keeps the first barcode. Example: scanning product P
                            // twice gives one row with quantity 2 and scan_qty 2.
                            for (int i=0;i<listOrder.size();i++) {
                                if (listOrder.get(i).getFContainerCode().equals(field_fcontainercode.getText().toString())
                                        && listOrder.get(i).getTContainerCode().equals(field_tcontainercode.getText().toString())
                                        && listOrder.get(i).getProductCode().equals(tmpobj.getProductCode())
                                ) {
                                    finded = true;
                                    listOrder.get(i).setQty(listOrder.get(i).getQty() + 1);
                                    scan_qty = scan_qty + 1;
                                    orderAdapter.notifyDataSetChanged();
                                    myHandler.sendEmptyMessage(10);
                                    break;
                                }
                            }

                            if (!finded) {
                                MoveDirect objMove=new MoveDirect();
                                objMove.setBarcode(tmpobj.getBarcode());
                                objMove.setGoodsCode(tmpobj.getGoodsCode());
                                objMove.setUnit(tmpobj.getUnit());
                                objMove.setBoxType(tmpobj.getBoxType());
                                objMove.setQtyInUint(tmpobj.getQtyInUint());
                                objMove.setFContainerCode(field_fcontainercode.getText().toString());
                                objMove.setTContainerCode(field_tcontainercode.getText().toString());
                                objMove.setProductCode(tmpobj.getProductCode());
                                objMove.setProductName(tmpobj.getProductName());
                                objMove.setModel(tmpobj.getModel());
                                objMove.setBatch(tmpobj.getBatch());
                                objMove.setIsUniqueCode(tmpobj.getIsUniqueCode());
                                objMove.setSupplierCode(tmpobj.getSupplierCode());
                                objMove.setQty(1);
                                listOrder.add(0, objMove);
                                scan_qty = scan_qty + 1;
                                orderAdapter.notifyDataSetChanged();
                                myHandler.sendEmptyMessage(10);
                            }
                        } else {
                            // A success envelope with no object in its data posts 4, which plays
                            // the no-record clip and adds nothing.
                            myHandler.sendEmptyMessage(4);
                        }
                    } else {
                        errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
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
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // Repeats the reset of uploading done in the other callbacks.
                uploading = false;
            }
        });
    }

    /**
     * Posts every row of listOrder in one request. Posting 12 disables the save button before
     * sending, and each callback posts 13 to enable it again. onFinished posts 13 once more, so
     * enable can arrive twice. uploading also blocks scans while the save runs. On success,
     * message 2 clears the rows, containers and counter; on failure the list stays so the user can
     * try again.
     */
    public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/moverecord/MoveDirect");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityRecallMoveDirect.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallMoveDirect.this)));

        // The list is wrapped in an AjaxListRequest, and fastjson's static toJSONString turns the
        // wrapper into the JSON body.
        AjaxListRequest bodyRequest = new AjaxListRequest<MoveDirect>();

        bodyRequest.setList(listOrder);
        pdest.setBodyContent(JSONArray.toJSONString(bodyRequest));
        myHandler.sendEmptyMessage(12);

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Sent before the empty-body check, so the button is re-enabled even when the
                // method returns early.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                String errCode;
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The rows are cleared by message 2 on the handler, so they stay in
                        // listOrder until that message runs.
                        myHandler.sendEmptyMessage(2);
                    } else {
                        errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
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

    /**
     * Central dispatcher, created with the no-argument Handler constructor while the activity is
     * constructed. It therefore runs messages on the main looper, and callbacks only need to post
     * a code. It handles 2 (save done), 4 (no record), 10 (scan accepted), 12 and 13 (save button
     * state), and 15 and 18 (spinner refresh). It also handles -300 and 10006 (sounds), 997 and
     * 998 (toasts), and 990 to 995 and 999 (dialogs). Unknown codes such as 3 do nothing.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:// 保存成功
                    // Mirrors the reset button: rows, both containers and the counter return to
                    // empty, then the move-success clip plays.
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    field_fcontainercode.setText("");
                    field_tcontainercode.setText("");
                    scan_qty = 0;
                    field_scan_qty.setText("0");
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                    break;
                case 4:// 没有此条码记录
                    soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                    break;
                case -300:// 重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 10:// 添加成功
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // search raises scan_qty before posting 10, so the text shown here already
                    // includes the new scan.
                    field_scan_qty.setText(String.valueOf(scan_qty));
                    break;
                case 12:
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_save.setEnabled(true);
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // Size 2 means the placeholder plus exactly one house. With one house
                    // returned, index 1 is selected and its rules load; with two houses nothing is
                    // preselected.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Same single-entry rule as for houses. Selecting index 1 also stores that
                    // position through the spinner listener.
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case 10006:
                    soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Used by validate; errMsg serves as both the title and the body.
                    new AlertDialog.Builder(ActivityRecallMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityRecallMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 991:
                    new AlertDialog.Builder(ActivityRecallMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                // 992 follows a transport error, whose errMsg begins with the name of the failing
                // method; 991 follows a cancellation.
                case 992:
                    new AlertDialog.Builder(ActivityRecallMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                // 993 (exception while reading a response) and 994 (error envelope from the
                // server) show the same dialog and differ only in where errMsg came from.
                case 993:
                    new AlertDialog.Builder(ActivityRecallMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 994:
                    new AlertDialog.Builder(ActivityRecallMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                // Posted for error code 99999, and also for -502 in loadBusiness. It ignores
                // errMsg and shows a fixed text; confirming dismisses the dialog and calls
                // PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityRecallMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityRecallMoveDirect.this);
                                        }
                                    }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Short toast for local messages. loadPartNameRules uses it when no house is chosen, whereas
     * validate reports through dialog 999.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Save runs only after validate passes, and validate reports its own failure through dialog
     * 999. Reset clears the rows, containers and counter locally without contacting the server.
     */
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_save:// 保存
                if (validate()) {
                    save();
                }
                break;
            case R.id.btn_reset_container:// 清空原库位
                field_fcontainercode.setText("");
                break;
            case R.id.btn_reset:// 重置
                scan_qty = 0;
                field_scan_qty.setText(String.valueOf(0));
                listOrder.clear();
                field_fcontainercode.setText("");
                field_tcontainercode.setText("");
                orderAdapter.notifyDataSetChanged();
                break;
        }
    }
}
