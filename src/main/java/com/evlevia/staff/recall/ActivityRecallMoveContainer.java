/*
 * Runs a handheld screen that moves the stock in one warehouse container location to another. The
 * user scans a source code, which loads the inventory held there, then scans a target code, and
 * the save button posts both codes to the server. On start the screen fetches the user's companies
 * and warehouses into two spinners. Choosing a warehouse fetches the container code rules that
 * each scan must match by prefix and length, so no scan is accepted until those rules arrive.
 * Every network callback stores its result in shared lists or fields and then sends a numeric code
 * to myHandler, which does the matching UI update, sound or error dialog.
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
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.parts.adapter.ProductInventoryAdapter;
import com.evlevia.staff.parts.model.WHProductInventory;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityRecallMoveContainer extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tag for the timestamped logs written around the container rules request.
     */
    private static final String DEBUG_TAG = "TaishiMove";
    /**
     * Text for the next error dialog or toast. Each callback writes it just before sending a 991
     * to 999 code to myHandler, which reads it only when the message is handled, so a later
     * failure can replace the text of an earlier one not yet shown.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    private TextView field_containercode;
    private TextView field_containercode_new;
    private TextView field_qty;
    private EditText field_barcode;
    private PullToRefreshListView mPullRefreshListView;
    private ProductInventoryAdapter orderAdapter;
    /**
     * Inventory rows of the scanned source container, handed to the list adapter. It is only ever
     * cleared and refilled in place, followed by notifyDataSetChanged.
     */
    private List<WHProductInventory> listOrder = new ArrayList<WHProductInventory>();
    Button btn_save;
    Button btn_reset;
    SoundPool soundPool;
    /**
     * Once loaded, both spinner lists hold a 请选择 placeholder at index 0, with the server entries
     * after it.
     */
    private ArrayAdapter<SpinnerItem> adapter_house, adapter_bussiness;
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private Spinner spinner_house, spinner_bussiness;
    /**
     * True while a save request is in flight. save returns at once while it is set, and every
     * callback of that request clears it.
     */
    boolean uploading = false;
    /**
     * Container code rules for the selected warehouse. A scan is accepted only if it starts with
     * some rule's prefix and has exactly that rule's length. The list stays empty until
     * loadPartNameRules succeeds, and while it is empty every scan is rejected.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    /**
     * Total quantity reported by the last stock query. The loadStocks callback writes it, and
     * field_qty shows it when message 6 is handled.
     */
    int TotalQty;//总数


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_move_container);
        // Order matters here. The sounds, jsonUtil and the views, including the spinner adapters,
        // are all used by the request callbacks and myHandler, so they are set up before
        // loadBusiness and loadHouse start.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // Both requests run asynchronously; their results arrive later as messages 18 and 15.
        loadBusiness();//加载所属公司
        loadHouse();//加载仓库
        field_barcode.requestFocus();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Sample ids returned by SoundPool.load. They stay 0 until initSoundPool assigns them, and
     * each play call passes one of them.
     */
    int voiceIdChenggong = 0;//成功
    int voiceIdBaocunChenggong = 0;//保存成功
    int voiceIdYikuChenggong = 0;//移库成功
    int voiceIdChongfusaomiao = 0;//重复扫描
    int voiceIdmeiyoujilu = 0;//没有记录
    int voiceIdsaomiaoshibai = 0;//扫描失败
    int voiceIdyisaomiao = 0;//已扫描
    int voiceIdBeep = 0;//单次
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdKuweicuowu = 0;


    /**
     * Builds one SoundPool and loads every prompt sound used by the scan, stock, save and error
     * paths. Loading is asynchronous and the completion listener does nothing, so a play call made
     * before its sample has finished loading may stay silent.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);//同时播放最大流数
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy stream type routes these prompts through the music stream, so the media
        // volume controls them.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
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
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * Binds the three text views, the barcode input and the two buttons, installs the scan handler
     * on the barcode field, and then builds the list and the spinners.
     */
    public void initView() {
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_containercode_new = (TextView) findViewById(R.id.field_containercode_new);
        field_qty = (TextView) findViewById(R.id.field_qty);
        field_barcode = (EditText) findViewById(R.id.field_barcode);


        // A scanner that types the code and then presses Enter ends up here. Only the Enter
        // key-down is acted on, so the matching key-up does not process the same code a second
        // time.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(android.view.View view, int keyCode, android.view.KeyEvent event) {
                if ((keyCode == android.view.KeyEvent.KEYCODE_ENTER) && (event.getAction() == android.view.KeyEvent.ACTION_DOWN)) {
                    // Empty input returns false, so the Enter key gets its normal handling and
                    // nothing is scanned.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        // Newline characters are removed from the text before it is checked
                        // against the rules.
                        String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                        boolean isPartName = false;
                        // The loop keeps going after a match, and any one matching rule is enough.
                        // Example: with a rule of prefix KW and length 8, KW000123 passes, while
                        // KW00012 (seven characters) and AB000123 both fail.
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                isPartName = true;
                            }
                        }
                        // A rejected code plays the wrong-location sound and leaves both container
                        // fields unchanged.
                        if (!isPartName) {
                            soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1f);
                        } else {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1f);
                            // The first accepted code becomes the source and starts the stock
                            // query. Every later code overwrites the target, so scanning again
                            // only replaces the target until reset or a successful save clears
                            // both fields.
                            if (field_containercode.getText().equals("")) {
                                field_containercode.setText(tmpboxno);
                                loadStocks(tmpboxno);
                            } else {
                                field_containercode_new.setText(tmpboxno);
                            }
                        }
                        // The input is cleared and true is returned for both accepted and rejected
                        // codes, which consumes the Enter and leaves the field ready for the next
                        // scan.
                        field_barcode.setText("");
                        return true;
                    }
                }
                return false;
            }
        });


        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        initListview();
        initViewSpinner();
    }

    /**
     * Attaches array adapters over list_house and list_bussiness, which start empty and are filled
     * by loadHouse and loadBusiness. Only the warehouse spinner reacts to a selection. The touch
     * listeners return false, so touches keep their default handling, and the focus listeners are
     * empty.
     */
    public void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Skips the 请选择 placeholder and empty labels, so only a real warehouse starts the
                // rules fetch. This runs both for the user's picks and for the automatic selection
                // made when message 15 is handled.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择"))
                    loadPartNameRules();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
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
     * Fetches the warehouses of the current department and rebuilds list_house with the
     * placeholder first. Results map to codes as follows: success sends 15, server error code
     * 99999 sends 995 (log in again), any other server failure sends 994, a parsing exception
     * sends 993, a network error sends 992 and a cancel sends 991.
     */
    public void loadHouse() {
        // The server address, token and department id come from SPUtil, and every request in this
        // class sends the same token and app_version headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 超时时间
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body ends the callback without any message, so the spinner stays as
                    // it was.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared only after a successful response, so a failed reload
                        // keeps the previous entries.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Stores ID, HouseName and HouseCode for each warehouse.
                                // loadPartNameRules sends the selected item's getCode value as
                                // HouseCode.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Message 15 refreshes the adapter on the handler's thread and
                        // auto-selects the warehouse when there is only one.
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
                    // Any exception while handling the response, including malformed JSON, becomes
                    // message 993 with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Prefixing the method name shows which request failed, because all the requests
                // share the 992 dialog.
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
     * Uses the same request pattern as loadHouse, but fetches the companies of this user in the
     * current department. The result goes into list_bussiness and message 18, and here -502 as
     * well as 99999 counts as an expired session.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 超时时间
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // Because the placeholder is at index 0, the saved Default_bussiness index
                        // used by message 18 counts the placeholder as well.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("-502".equals(errCode) || "99999".equals(errCode)) {//token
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
     * Pull-to-refresh is switched off, so the widget acts as a plain list. Its rows come only from
     * loadStocks, and item clicks do nothing.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new ProductInventoryAdapter(this, R.layout.w_item_product_inventory, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

            }
        });


    }

    /**
     * Fetches the container code rules for the selected warehouse and the listed container types.
     * On success it replaces partCodeRules and sends message 3, which matches no case in
     * myHandler's switch, so a successful load is silent.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The request needs a real house code, so the selection is checked again here. Without
        // one, the method shows a toast and sends nothing.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择"))
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        else {
            messageBox("请选择仓库！");
            return;
        }
        // All container types go as one comma-separated query value.
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 超时时间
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
                        // The old rules are dropped only on success, so a failed reload leaves the
                        // previous warehouse's rules in force for scanning.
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
     * Both container codes must be filled before saving. The first empty one sets errMsg, shows
     * message 999 and returns false, so onClick skips save.
     */
    public boolean validate() {

        if (field_containercode.getText().toString().equals("")) {
            errMsg = "请扫描库位后再保存";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_containercode_new.getText().toString().equals("")) {
            errMsg = "请扫描新库位后再保存";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    /**
     * Queries the first page, up to 100 rows, of inventory at the scanned source container. Unlike
     * the other requests, it reads the State, data, TotalQty and Message keys directly and has no
     * session-expiry branch, so any State of false ends in message 994.
     */
    public void loadStocks(String ContainerCode) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/inventory/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        // build the body with a JSON serializer so the scanned code is escaped
        JSONObject body = new JSONObject();
        body.put("ContainerCode", ContainerCode);
        String strparams = body.toJSONString();
        pdest.setBodyContent(strparams);
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 超时时间
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean isOk = jsonUtil.jsonReturnBoolean(result, "State");
                    if (isOk) {
                        String data = jsonUtil.jsonReturnString(result, "data");

                        // TotalQty is read from the response rather than summed from the returned
                        // rows.
                        TotalQty = jsonUtil.jsonReturnInt(result, "TotalQty");
                        // The rows are cleared before parsing, so a new query never appends to the
                        // previous container's rows.
                        listOrder.clear();
                        List<WHProductInventory> tmpList = JSON.parseArray(data, WHProductInventory.class);
                        if (tmpList != null && tmpList.size() > 0) {
                            listOrder.addAll(tmpList);
                        } else {
                            // An empty result plays the no-record sound but still sends message 6,
                            // so the list empties and field_qty shows the new total.
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1f);
                        }

                        // 更新Listview，
                        myHandler.sendEmptyMessage(6);
                    } else {
                        errMsg = jsonUtil.jsonReturnString(result, "Message");
                        myHandler.sendEmptyMessage(994);

                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadStocks:" + ex.getMessage();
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
     * Posts the source and target codes as query parameters to move the container. The uploading
     * flag, together with messages 12 and 13, keeps the save button disabled until the request
     * ends, so repeated taps cannot send a second move.
     */
    public void save() {
        if (uploading) {
            return;
        }
        uploading = true;
        // Message 12 is handled later on the handler's thread, and it disables the button after
        // this method has returned.
        myHandler.sendEmptyMessage(12);
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/moverecord/MoveContainer");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Both codes are sent exactly as the text views show them; validate has already checked
        // that neither is empty.
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("ContainerCodeNew", field_containercode_new.getText().toString());
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 超时时间
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The button is re-enabled and the flag cleared before the body is checked, so an
                // empty response still frees the screen.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Message 2 clears the list and both container fields and plays the
                        // move-success sound, so the next scan starts a new move.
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
                // Resets the flag and the button once more after whichever callback ran. Sending
                // 13 more than once only re-enables the button again.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Created while the activity is constructed, so it runs on the main thread, where all view,
     * adapter, sound and dialog work is done. Callbacks only set fields and lists and send a code.
     * Codes 2 to 18 update the screen or play sounds, 991 to 999 show errMsg in a dialog or toast,
     * and 995 leads to the login screen.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int flag = msg.what;
            switch (flag) {
                // Cases -300, 4 and 10 only play a sound.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                    break;
                case 2:
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    field_containercode.setText("");
                    field_containercode_new.setText("");
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1f);
                    break;
                case 4:
                    soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1f);
                    break;
                case 6:
                    // Refreshes the rows and shows TotalQty, which the stock callback set before
                    // sending 6.
                    orderAdapter.notifyDataSetChanged();
                    field_qty.setText(String.valueOf(TotalQty));
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one warehouse, which is then
                    // selected. That selection fires onItemSelected and loads the container rules
                    // without user input. With more warehouses the placeholder stays selected and
                    // the user must pick one.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }

                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // The saved index is used only if it lies inside the list. For example, a
                    // stored 2 selects the third entry when the list has 3 items, but is ignored
                    // when the list has only 2.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                // Cases 12 and 13 disable and re-enable the save button around a save request.
                case 12:
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_save.setEnabled(true);
                    break;

                // Cases 990 to 994 show errMsg in a dialog. 991 and 992 are network-level
                // failures, 993 is a failure while handling a response, and 994 is a failure
                // reported by the server.
                case 990:
                    // 针对保存
                    new AlertDialog.Builder(ActivityRecallMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:// "连接服务器错误"
                    new AlertDialog.Builder(ActivityRecallMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:// "连接服务器错误"

                    new AlertDialog.Builder(ActivityRecallMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                case 993:
                    new AlertDialog.Builder(ActivityRecallMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                case 994:
                    new AlertDialog.Builder(ActivityRecallMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                // Shows a fixed text instead of errMsg and sends the user to the login screen once
                // the dialog is confirmed.
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityRecallMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallMoveContainer.this);
                                }
                            }).create().show();
                    break;
                // Cases 997 and 998 show errMsg as a short and a long toast.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Used by validate. errMsg serves as both the title and the message of the dialog.
                case 999:
                    new AlertDialog.Builder(ActivityRecallMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
     * Short toast, used when the rules request has no warehouse selected to send.
     */
    private void messageBox(String err) {
        // 提示信息
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the two buttons. Save runs validate first, and save itself ignores taps while a
     * request is in flight. Reset clears the list, the quantity, the scan field and both container
     * fields, so the next accepted scan becomes the source again. It leaves the loaded rules and
     * both spinner selections as they are.
     */
    @Override
    public void onClick(View v) {

        Intent itemsintent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save: {
                if (validate()) {
                    save();

                }
                break;
            }
            case R.id.btn_reset:

                listOrder.clear();
                field_containercode.setText("");
                field_containercode_new.setText("");
                field_qty.setText("");
                field_barcode.setText("");
                orderAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


}
