/*
 * Runs a scanner screen that moves stock directly from one warehouse container to another. On
 * start it builds the sound pool and the views, then asks the server for houses, barcode rules and
 * businesses. Choosing a house fetches the container-code rules that tell container scans apart
 * from product scans. Each product scan is parsed by the barcode rules, checked against the server
 * together with the from-container, and merged into the on-screen list of move rows, which save
 * posts once validate() passes. Network callbacks write errMsg and send integer codes to
 * myHandler, which updates views, plays sounds and shows dialogs, while the uploading flag keeps
 * scans and saves from overlapping.
 */
package com.evlevia.staff.warehouse;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.MoveDirectAdapter;
import com.evlevia.staff.warehouse.model.MoveDirect;
import com.evlevia.staff.warehouse.model.WHProductBarcode;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the save and reset buttons share one onClick, which
 * dispatches on the view id.
 */
public class ActivityWarehouseMoveDirect extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "TaishiMove";
    /**
     * Backs spinner_house over list_house; handler code 15 refreshes it after loadHouse has
     * refilled the list.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Once loaded, index 0 always holds the "请选择" placeholder, so a size of 2 means the server
     * returned exactly one house.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private Spinner spinner_house;
    /**
     * Same layout as list_house: placeholder at index 0, then one entry per business whose numeric
     * id packs ID and IsUniqueCode together.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private Spinner spinner_bussiness;
    /**
     * From-container code. It is filled by the first container-rule match while empty, sent with
     * every CheckBarcode request, and copied into each new row.
     */
    private EditText field_fcontainercode;
    /**
     * To-container code. It is filled by a container-rule match only once the from-container
     * already holds text.
     */
    private EditText field_tcontainercode;
    /**
     * Single scan input. Its Enter handler decides whether a code is a container or a product
     * barcode.
     */
    private EditText field_barcode;
    private TextView field_scan_qty;

    private PullToRefreshListView mPullRefreshListView;
    private MoveDirectAdapter orderAdapter;
    /**
     * Move rows shown by orderAdapter. New rows go to index 0, save() posts the whole list, and it
     * is cleared on save success or reset.
     */
    private List<MoveDirect> listOrder = new ArrayList<MoveDirect>();
    Button btn_save;
    /**
     * Goes up by one for every accepted product scan, together with one row's Qty, so it equals
     * the sum of row quantities since the last save or reset.
     */
    int scan_qty = 0;
    private MoveDirect moveDirect = new MoveDirect();
    /**
     * True while a CheckBarcode or save request is in flight. The barcode handler skips search()
     * and onClick skips save() while it is set, and every callback of both requests clears it.
     */
    boolean uploading = false;
    /**
     * Container-code rules for the selected house. The list stays empty until a house is chosen,
     * and while it is empty every scan is treated as a product barcode.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    String scanBarcode = "";
    /**
     * Reads the server's response envelope: every callback gets the success flag, data, error code
     * and message through it.
     */
    JsonUtil jsonUtil;
    //声音ID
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_move_direct);
        // The sound pool must exist before initView wires the key listeners that play it, and
        // initView must run before the loads because their handler codes notify adapters created
        // there.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // The three requests run at the same time, and each reports through its own handler code,
        // so their results can arrive in any order.
        loadHouse();
        loadBarcodeRules();
        loadBusiness();
        // Focus starts on the barcode field because that one field routes both container codes and
        // product codes.
        field_barcode.requestFocus();
    }


    /**
     * Set by whichever callback failed just before it sends a code. Dialogs 990 to 994 and 999 and
     * toasts 997 and 998 read it only when the message is handled, so a later failure can
     * overwrite it first.
     */
    public String errMsg;
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a SoundPool with up to 15 concurrent streams on the music stream type and loads each
     * raw clip. The sample ids returned by load are what the scan handler and handleMessage later
     * pass to play().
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
        // Each voice id stays 0 until its load call here has run, so nothing can play before
        // onCreate reaches initSoundPool.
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
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Assigned in initSoundPool, which onCreate calls before any listener that plays a sound is
     * wired.
     */
    SoundPool soundPool;

    /**
     * Wires Enter handling on the three code fields, the two buttons, the list and both spinners.
     */
    public void initView() {
        field_fcontainercode = (EditText) findViewById(R.id.field_fcontainercode);
        field_fcontainercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On Enter with text, the listener strips newlines and consumes the key. On empty
                // text it returns false, so the Enter falls through to the field's default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //判断是否为空或者空回车的情况
                    if ("".equals(field_fcontainercode.getText().toString())) {
                        return false;
                    }
                    // Removes any newline left in the text, so the stored code matches exactly
                    // when it is compared against rows and sent to the server.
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
                // Same Enter handling as the from-container field: empty text passes the key on,
                // and non-empty text is stripped of newlines and the key is consumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //判断是否为空或者空回车的情况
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
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down Enter is acted on, so the matching key-up does not trigger a
                // second scan.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //判断是否为空或者空回车的情况
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Container detection uses the raw code, before barcode-rule parsing. For
                    // example, a rule with prefix "K" and length 6 takes "K01002" as a container,
                    // while "K0100" has length 5 and goes on to search().
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    boolean isPartName = false;
                    //从起始
                    if (field_fcontainercode.getText().toString().equals("")) {
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                isPartName = true;
                                soundPool.play(voiceIdBeep, 1f, 1f, 1, 0, 1f);
                                field_fcontainercode.setText(tmpboxno);
                                field_barcode.setText("");
                                return true;
                            }
                        }
                    }
                    // Reached when the from-container is already set, or when it is empty but no
                    // rule matched. In the second case this loop tests the same rules and cannot
                    // match either.
                    if (field_tcontainercode.getText().toString().equals(""))
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                isPartName = true;
                                soundPool.play(voiceIdBeep, 1f, 1f, 1, 0, 1f);
                                field_tcontainercode.setText(tmpboxno);
                                field_barcode.setText("");
                                return true;
                            }
                        }
                    // Every rule match has already returned, so isPartName is false here. A
                    // product scan made while a request is running is dropped rather than queued,
                    // and the field is still cleared below.
                    if (!isPartName) {
                        if (!uploading) {
                            // A product can be scanned before either container is set. The
                            // resulting row then carries empty container codes, and validate()
                            // rejects those at save.
                            search(checkAndGetBarcode(tmpboxno));
                        }
                    }
                    field_barcode.setText("");
                    return true;
                }
                return false;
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
     * Pull-to-refresh is disabled, so the list behaves as a plain ListView, and its item-click
     * listener does nothing.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        // 设置适配器
        orderAdapter = new MoveDirectAdapter(this, R.layout.w_item_move_direct, listOrder);
        actualListView.setAdapter(orderAdapter);
        // 设置listitem 点击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
            }
        });
    }

    /**
     * Both spinners display the lists that the load calls fill. Selecting a house triggers the
     * container-rule fetch, and selecting a business stores its position.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // The placeholder and empty text are skipped, so index 0 never requests rules. The
                // automatic selection of a single house by handler code 15 also arrives here and
                // loads rules without a tap.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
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
                // Returning false leaves touches to the spinner's own handling.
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

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Saves the chosen position under "Default_bussiness" through SPUtil on every
                // selection, including position 0 for the placeholder.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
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

    //获取货主
    public void loadBusiness() {
        // GET request with token and app-version headers plus the department and personnel ids
        // held by SPUtil. The connect timeout is 60 seconds, as in every request here.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body returns silently and leaves the spinner list as it was.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder goes in first so that position 0 never maps to a real
                        // business.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The id packs two values: ID 7 with IsUniqueCode 1 gives 71, and
                                // id / 10 and id % 10 recover them as long as IsUniqueCode is a
                                // single digit.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode")
                                        , job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Code 18 refreshes the adapter on the handler's thread and auto-selects
                        // the only business when there is exactly one.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Unlike the other requests, this one also treats code -502 the same as
                        // 99999. Both lead to the 995 dialog, which sends the user to the login
                        // screen.
                        if ("-502".equals(errCode) || "99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception e) {
                    // A parse or field-read failure shows the exception message in the 993 dialog.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The request name is prefixed so the 992 dialog shows which call failed.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    public void loadHouse() {
        // GET request for the houses of the current department held by SPUtil.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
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
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The placeholder comes first so that the check against "请选择" in the
                        // spinner listener and in validate() sees it at position 0.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // HouseName is the text shown in the spinner, and HouseCode is
                                // what loadPartNameRules later sends as the house code.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Code 15 refreshes the adapter and, when exactly one house came back,
                        // selects it, which in turn loads the container rules.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * Fetches the container-code rules for the selected house. It is called from the house
     * spinner's selection listener.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // The selection is checked before anything is sent. Without a real house the method shows
        // a toast, sends no request, and keeps whatever rules were loaded before.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            messageBox("请选择仓库！");
            return;
        }
        // The cast holds because adapter_house only ever holds SpinnerItem entries.
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        // The rules are requested for the fixed set of container types in this comma-separated
        // list.
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // Logs the start time, and the success callback logs its arrival time under the same tag,
        // so the request's duration can be read from the log.
        Log.d(DEBUG_TAG, "loadPartNameRules--start :  " + String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG, "loadPartNameRules--success :  " + String.valueOf(System.currentTimeMillis()));
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The old rules are cleared only after a successful response, so a failed
                        // reload leaves the previous house's rules in effect.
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
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * Barcode parsing rules used by checkAndGetBarcode. The list is empty until loadBarcodeRules
     * succeeds, and until then scans pass through unparsed.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();
    //获取条码规则
    public void loadBarcodeRules() {
        // POSTs an empty JSON object and asks for page 1 with a page size of 1000, so only that
        // one page of rules is loaded.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The list is replaced only when the success flag is set; on failure the
                        // earlier rules remain.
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
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    //获取解析完的条码=====单品硬件扫到的是组合码
    public String checkAndGetBarcode(String tmpBarcode) {
        // The rule's separator is quoted, so a separator such as "." is taken literally.
        for (BarcodeRule bar : barcodeRules) {
            // Only rules with ruleType 0 are applied, in list order. The first rule whose
            // separator splits the code into exactly getSegments pieces wins, and the zero-based
            // piece at getBarcodeStart is returned. Example: separator "|", 3 segments, start 1,
            // so "A|B|C" gives "B".
            if (bar.getRuleType() == 0) {
                // String.split drops trailing empty strings, so "A|B|" yields 2 pieces and does
                // not match a 3-segment rule.
                if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments())
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
            }
        }
        // When no rule matches, or no rules are loaded, the code is returned exactly as scanned.
        return tmpBarcode;
    }

    /**
     * Save requires a real house, both container fields and both containers on every row. Each
     * failure shows its message through code 999.
     */
    public boolean validate() {
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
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
        // Rows scanned before the containers were filled carry empty codes. They are stopped here
        // instead of being posted.
        for (MoveDirect row : listOrder) {
            if ("".equals(row.getFContainerCode()) || "".equals(row.getTContainerCode())) {
                errMsg = "列表中有未指定库位的记录，请重置后重新扫描";
                myHandler.sendEmptyMessage(999);
                return false;
            }
        }
        return true;
    }

    /**
     * Checks one product barcode against the server for the current from-container, then either
     * adds 1 to the matching row or inserts a new row.
     */
    public void search(String barcode) {
        // The flag is set before the request, so further Enter scans skip search() until a
        // callback clears it.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/inventory/CheckBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Sends the parsed barcode and the from-container text as they are at request time.
        // BusinessID is sent as an empty string.
        pdest.addQueryStringParameter("Barcode", barcode);
        pdest.addQueryStringParameter("ContainerCode", field_fcontainercode.getText().toString());
        pdest.addQueryStringParameter("BusinessID", "");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    // With an empty body the flag is already cleared, and no sound or row change
                    // follows.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The data is parsed into WHProductBarcode. A null result sends code 4 and
                        // adds no row.
                        WHProductBarcode tmpobj = JSON.parseObject(data, WHProductBarcode.class);
                        if (tmpobj != null) {
                            boolean finded = false;
                            for (int i = 0; i < listOrder.size(); i++) {
                                // A row merges only when its from-container, to-container and
                                // product code all match, using the field text at the time the
                                // response arrives. Example: product P scanned twice for A to B
                                // gives one row with Qty 2; scanning P again after the
                                // to-container is set to C adds a second row, A to C, with Qty 1.
                                if (listOrder.get(i).getFContainerCode().equals(field_fcontainercode.getText().toString())
                                        && listOrder.get(i).getTContainerCode().equals(field_tcontainercode.getText().toString())
                                        && listOrder.get(i).getProductCode().equals(tmpobj.getProductCode())) {
                                    finded = true;
                                    // The row quantity and scan_qty go up together. Code 10 then
                                    // plays the sound and shows the new total.
                                    listOrder.get(i).setQty(listOrder.get(i).getQty() + 1);
                                    scan_qty = scan_qty + 1;
                                    orderAdapter.notifyDataSetChanged();
                                    myHandler.sendEmptyMessage(10);
                                    break;
                                }
                            }
                            if (!finded) {
                                MoveDirect objMove = new MoveDirect();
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
                                // New rows are inserted at index 0 so the latest product shows on
                                // top. The quantity starts at 1, and only the fields set above are
                                // copied from the server's result.
                                listOrder.add(0, objMove);
                                scan_qty = scan_qty + 1;
                                orderAdapter.notifyDataSetChanged();
                                myHandler.sendEmptyMessage(10);
                            }
                        } else {
                            myHandler.sendEmptyMessage(4);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Code 99999 leads to the login dialog; any other error code shows the
                        // server's message in dialog 994.
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // onFinished clears the flag as well, so the flag is released whatever the
                // outcome.
                uploading = false;
            }

        });
    }

    /**
     * Posts every move row in one request and clears the screen only when the server reports
     * success.
     */
    public void save() {
        // The same flag also blocks scanning while the post runs, because the barcode handler
        // checks it before calling search().
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/moverecord/MoveDirect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        AjaxListRequest bodyRequest = new AjaxListRequest<MoveDirect>();
        bodyRequest.setList(listOrder);
        // Posts the whole listOrder wrapped in AjaxListRequest. validate() checks only the house
        // and the containers of the fields and rows, so an empty list can still reach here.
        pdest.setBodyContent(JSONArray.toJSONString(bodyRequest));
        // Code 12 disables the save button before the post. Every callback sends code 13, so the
        // button is enabled again whatever the result, sometimes more than once.
        myHandler.sendEmptyMessage(12);

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The button is enabled again before the body is checked, so even an empty
                // response frees it.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Code 2 clears the rows, the containers and the count. When the server
                        // rejects the save, the rows stay on screen so the save can be retried.
                        myHandler.sendEmptyMessage(2);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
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
            public void onCancelled(Callback.CancelledException cex) {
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
     * Created with the no-argument constructor during construction of the activity, so it runs on
     * the main looper. All view changes and sounds happen in handleMessage, whichever callback
     * sent the code.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code -300 only plays a sound and changes nothing on screen.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1f, 1f, 1, 0, 1f);
                    break;
                // Save succeeded. Rows, both containers and the count are cleared, while the
                // house, business and loaded rules stay as they are.
                case 2:
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    field_fcontainercode.setText("");
                    field_tcontainercode.setText("");
                    scan_qty = 0;
                    field_scan_qty.setText("0");
                    soundPool.play(voiceIdYikuChenggong, 1f, 1f, 1, 0, 1f);
                    break;
                case 4:
                    soundPool.play(voiceIdmeiyoujilu, 1f, 1f, 1, 0, 1f);
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1f, 1f, 1, 0, 1f);
                    field_scan_qty.setText(String.valueOf(scan_qty));
                    break;
                // Code 12 disables the save button and code 13 enables it again. save() sends 12
                // before its post, and each of its callbacks sends 13.
                case 12://禁用按钮
                    btn_save.setEnabled(false);
                    break;
                case 13://传输结束后解除按钮
                    btn_save.setEnabled(true);
                    break;
                // One real house plus the placeholder makes a size of 2. Selecting index 1 fires
                // the house listener, which then loads the container rules without any user
                // action.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2)
                        spinner_house.setSelection(1);
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // One real business plus the placeholder gives a size of 2. Selecting index 1
                    // fires the listener, which stores that position through SPUtil.
                    if (list_bussiness.size() == 2)
                        spinner_bussiness.setSelection(1);
                    break;
                case 10006:
                    soundPool.play(voiceIdqingsaokuwei, 1f, 1f, 1, 0, 1f);
                    break;
                // Codes 990 to 994 each show errMsg in an error dialog that differs only in its
                // title. The OK button only dismisses it.
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Code 995 ignores errMsg and shows a fixed message. Its OK button dismisses the
                // dialog and then calls PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseMoveDirect.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                // Codes 997 and 998 show errMsg as a short and a long toast, respectively.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Used by validate(). errMsg serves as both the title and the message of the
                // dialog.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
            }
        }
    };

    /**
     * Shows a short toast. loadPartNameRules uses it when no real house is selected.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_save:
                // Saving needs both conditions: no request in flight and a successful validate().
                // On failure validate() has already shown its own dialog.
                if (!uploading && validate()) {
                    save();
                }
                break;
            // Clears only the from-container field. Rows and the scan count stay as they are.
            case R.id.btn_reset_container:
                field_fcontainercode.setText("");
                break;
            // Reset clears the count, the rows and both containers locally and sends nothing to
            // the server. Spinners and loaded rules are kept.
            case R.id.btn_reset:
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
