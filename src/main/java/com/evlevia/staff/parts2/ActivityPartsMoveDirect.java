/*
 * Screen for moving scanned goods from a source container code to a target container code.
 * onCreate loads sound clips and, from the server, the house list, barcode rules and business
 * list. Choosing a real house loads the container-code rules for it. Each Enter in the barcode
 * field either fills the source or target field (when the text matches a container rule) or is
 * reduced by the barcode rules and checked by the server, and the result is merged into listOrder.
 * Save posts the whole list and clears the screen on success. HTTP callbacks only change fields
 * and post message codes; myHandler does the dialogs, sounds, spinner refreshes and save-button
 * state.
 */
package com.evlevia.staff.parts2;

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
import com.evlevia.staff.parts2.adapter.MoveDirectAdapter;
import com.evlevia.staff.parts2.model.MoveDirect;
import com.evlevia.staff.parts2.model.WHProductBarcode;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Also acts as the click listener for the save and reset buttons. Its state lives in fields shared
 * by the key listeners, the HTTP callbacks and myHandler.
 */
public class ActivityPartsMoveDirect extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "TaishiMove";

    /**
     * Used as a plain list: initListview turns pull-to-refresh off.
     */
    private PullToRefreshListView mPullRefreshListView;

    /**
     * After loadHouse succeeds, index 0 is the "请选择" placeholder and the houses follow, each with
     * its HouseCode as the item code. Message 15 auto-selects index 1 when there is exactly one
     * real house.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    /**
     * After loadBusiness succeeds, index 0 is the placeholder. Each other item's value is
     * ID*10+IsUniqueCode, e.g. ID 12 with flag 1 gives 121.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    /**
     * The rows to move, newest at index 0. The same list object backs MoveDirectAdapter, so each
     * change is followed by notifyDataSetChanged. It is the list that save posts.
     */
    private List<MoveDirect> listOrder = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private MoveDirectAdapter orderAdapter;

    private Spinner spinner_house;
    private Spinner spinner_bussiness;

    /**
     * Source container code. It is filled by the first container-like scan while empty, or typed,
     * and is sent with each barcode check. It is also part of the row merge key in search.
     */
    private EditText field_fcontainercode;
    /**
     * Target container code. It is filled by a container-like scan once the source is set, or
     * typed. It forms part of the row merge key.
     */
    private EditText field_tcontainercode;

    /**
     * Shows scan_qty; updated by message 10 and reset by message 2 and the reset button.
     */
    private TextView field_scan_qty;

    private EditText field_barcode;

    /**
     * Total successful scans across all rows. Each merged or new row adds 1, so it equals the sum
     * of row quantities added since the last reset or save.
     */
    int scan_qty = 0;


    private MoveDirect moveDirect = new MoveDirect();

    /**
     * Written just before an error code is posted; the 99x and 999 dialogs and the 997/998 toasts
     * read it when the message is handled.
     */
    public String errMsg;

    /**
     * True while a search or save request is outstanding. While set, the barcode listener skips
     * search and onClick skips save. Every callback path of those requests sets it back to false.
     */
    boolean uploading =false;

    JsonUtil jsonUtil;

    /**
     * Container code rules for the selected house. A scan counts as a container code when it
     * starts with a rule's prefix and has exactly the rule's length. Until a house is chosen the
     * list is empty, so every scan goes to search.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    String scanBarcode ="";

    /*声音播放*/
    SoundPool soundPool;
    // 可同时播放的最大声音数量
    final static int MAX_STREAMS = 15;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; 0 until that runs. They are passed
     * to play by the barcode listener and myHandler.
     */
    int voiceIdChenggong = 0;  //成功
    int voiceIdBaocunChenggong = 0;    //保存成功
    int voiceIdYikuChenggong = 0;    //移库成功
    int voiceIdChongfusaomiao = 0;   //重复扫描
    int voiceIdmeiyoujilu = 0;       //没有记录
    int voiceIdsaomiaoshibai = 0;    //扫描失败
    int voiceIdyisaomiao = 0;   //已扫描
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdqingsaokuwei = 0;


    /**
     * Disabled by message 12 when save starts and re-enabled by message 13 from save's callbacks.
     */
    Button btn_save;

    /**
     * Rules used by checkAndGetBarcode, replaced as a whole by loadBarcodeRules (first page of up
     * to 1000).
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();


    /**
     * The sound pool is built first so early scans can play clips. initView must come before the
     * loads, because their handler messages use the adapters and spinners it creates. The loads
     * run in parallel; their order of completion is not fixed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_move_direct);
        initSoundPool();

        jsonUtil = new JsonUtil();
        initView();
        loadHouse();
        loadBarcodeRules();
        loadBusiness();
        // Puts scanner input into the barcode field, where the Enter listener routes it.
        field_barcode.requestFocus();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Builds a pool of up to 15 simultaneous streams with music-stream attributes and loads the
     * eleven clips at priority 1. Loading is asynchronous, and the load-complete listener does
     * nothing, so no code waits for a clip to be ready.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(MAX_STREAMS);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        AudioAttributes attr = attrBuilder.build();
        builder.setAudioAttributes(attr);
        soundPool = builder.build();
        // 第一个参数Context,第二个参数资源Id, 第三个参数优先级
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
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
                /*声音加载完毕的回调函数*/
            }
        });
    }

    /**
     * Finds the views and attaches the Enter listeners, then sets up the list and spinners. The
     * title becomes its layout text followed by the current department name in parentheses.
     */
    public void initView() {

        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        field_fcontainercode = (EditText) findViewById(R.id.field_fcontainercode);
        // Enter on a non-empty source field only strips newlines and consumes the key. It does not
        // trigger a search. On an empty field it returns false so the key is handled normally.
        field_fcontainercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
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
        // Same handling as the source field: strip newlines, consume Enter if non-empty, no server
        // call.
        field_tcontainercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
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
        // Main scan pipeline. Any Enter on a non-empty field is consumed. The text is normalized,
        // then tested as a container code, and otherwise sent to search.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Removes newlines and every hyphen. It then keeps the text before the first
                    // "|" and then before the first space. Example: "AB-12 C|D" becomes "AB12
                    // C|D", then "AB12 C", then "AB12".
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "").replaceAll("-", "");

                    if (tmpboxno.contains("|") == true) {
                        tmpboxno = tmpboxno.split("\\|", -1)[0];
                    }
                    if (tmpboxno.contains(" ") == true) {
                        tmpboxno = tmpboxno.split(" ", -1)[0];
                    }
                    boolean isPartName = false;
                    //货格
                    if (field_fcontainercode.getText().toString().equals("")) {

                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            // Example: a rule with prefix "K" and length 6 matches "K01020" but
                            // not "K0102" or "K010203".
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                // Beep and clear the input so the next scan starts empty;
                                // returning here skips search.
                                soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                                field_fcontainercode.setText(tmpboxno);
                                field_barcode.setText("");
                                return true;
                            }
                        }

                    }

                    // Reached only when the scan did not fill the source, either because it was
                    // already set or because no rule matched.
                    if (field_tcontainercode.getText().toString().equals("")) {

                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                                field_tcontainercode.setText(tmpboxno);
                                field_barcode.setText("");
                                return true;
                            }
                        }

                    }


                    // While a search or save is outstanding, the scan is dropped rather than
                    // queued, but the field is still cleared below.
                    if (isPartName == false && uploading == false) {
                        // Barcode rules may cut a segment out of the scan before it is checked
                        // against the server.
                        search(checkAndGetBarcode(tmpboxno));
                    }

                    // Cleared on every non-container path, including dropped scans, so a failed
                    // scan must be repeated.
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
     * The context menu is registered on the inner ListView, and the adapter is bound to listOrder.
     * Item clicks do nothing.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new MoveDirectAdapter(this, R.layout.w_item_move_direct, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    /**
     * Binds both spinners to their lists. Choosing a real house reloads the container rules. The
     * touch listeners return false, so normal spinner handling still runs.
     */
    private void initViewSpinner() {

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Skipping the placeholder avoids loadPartNameRules' "请选择仓库！" toast when the
                // spinner reports its initial position-0 selection. Message 15's setSelection(1)
                // also lands here, so a single-house department gets its rules loaded without a
                // tap.
                if (spinner_house.getSelectedItem() != null && spinner_house.getSelectedItem().toString().equals("") == false && spinner_house.getSelectedItem().toString().equals("请选择") == false) {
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

        // Selecting a business has no effect here; search sends an empty BusinessID.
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
     * GET with the token and app version headers plus department and personnel IDs, and a 60 s
     * connect timeout. On success the list is rebuilt (placeholder first) and message 18 refreshes
     * the spinner. An empty response returns silently and leaves the old list.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));


        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result) == true) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_bussiness.clear();
                            JSONArray arr = JSON.parseArray(data);
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    //ID乘以10后加上IsUniqueCode作为选项值
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // This load also treats -502 as a login timeout; the other requests
                            // use only 99999.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse or unboxing failures land here and show the "获取数据失败" dialog.
                    errMsg = e.getMessage();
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
     * Same request shape as loadBusiness, filtered by department only. Items keep HouseCode, which
     * loadPartNameRules sends. Success posts 15.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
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
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result) == true) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_house.clear();
                            list_house.add(new SpinnerItem(-1, "请选择", ""));

                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                                }
                            }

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
     * Needs a real house selection; otherwise it only shows a toast. It sends the HouseCode and a
     * fixed comma-separated list of container types. On success partCodeRules is cleared and
     * refilled, so the previous house's rules are dropped. On any failure the old rules stay.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        if (spinner_house.getSelectedItem() != null && spinner_house.getSelectedItem().toString().equals("") == false && spinner_house.getSelectedItem().toString().equals("请选择") == false) {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
            pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
            pdest.setMultipart(false);
            pdest.setConnectTimeout(60000);
            // Start and success timestamps in the log show the request's duration.
            Log.d(DEBUG_TAG, ("loadPartNameRules--start :  " + String.valueOf(System.currentTimeMillis())));
            x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d(DEBUG_TAG, ("loadPartNameRules--success :  " + String.valueOf(System.currentTimeMillis())));
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        try {
                            if (jsonUtil.jsonReturnSuccess(result) == true) {
                                partCodeRules.clear();
                                String data = jsonUtil.jsonReturnData(result);
                                List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                                if (tmpList != null) {
                                    partCodeRules.addAll(tmpList);
                                }
                                // Message 3 matches no case in myHandler, so success is silent.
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
                        } catch (Exception e) {
                            errMsg = e.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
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
        } else {
            messageBox("请选择仓库！");
        }

    }

    /**
     * POST with an empty JSON object body and paging in the query string (page 1, size 1000).
     * Success replaces barcodeRules and posts 3, which myHandler ignores.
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
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result) == true) {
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
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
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
     * Only rules with type 0 are tried, in list order; the first whose split count equals its
     * segment count decides. It returns the segment at getBarcodeStart(). With no match the scan
     * is returned unchanged. Example: separator ",", 3 segments, start 1 turns "X,123,Y" into
     * "123" but leaves "X,123" as is.
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        for (BarcodeRule bar : barcodeRules) {
            if (bar.getRuleType() == 0) {
                // getSeparator() is quoted, so "|" or "." splits literally, and trailing empty
                // segments are dropped, so "A,B," counts as 2 segments. getBarcodeStart() must be
                // below getSegments().
                if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                    // Splits again with the same separator; the count check above guarantees the
                    // same segments.
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }


    /**
     * Requires a real house and both container codes, also in every scanned row. Each failure shows
     * its message in the 999 dialog and stops the save.
     */
    public boolean validate() {
        // Selecting the placeholder fails just like having no selection.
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
        // A row gets empty codes when a barcode was checked before the source or target was
        // filled. Rows are not compared with the current fields, so rows scanned under earlier
        // codes are saved with those codes.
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
     * Marks a request as outstanding and asks the server to check the barcode against the source
     * container. The container fields are read again when the response arrives, not taken from the
     * request. A null product object plays the "no record" clip (message 4).
     */
    public void search(String barcode) {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/inventory/CheckBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("Barcode", barcode);
        pdest.addQueryStringParameter("ContainerCode", field_fcontainercode.getText().toString());
        pdest.addQueryStringParameter("BusinessID", "");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared before handling the response; onFinished clears it again.
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result) == true) {
                            String data = jsonUtil.jsonReturnData(result);
                            WHProductBarcode tmpobj = JSON.parseObject(data, WHProductBarcode.class);

                            if (tmpobj != null) {
                                boolean finded = false;
                                // Merge key is source, target and product code, without the
                                // barcode. Example: scanning two barcodes of the same product with
                                // unchanged containers makes one row with qty 2 and scan_qty 2.
                                // The row keeps the first scan's barcode and batch.
                                for (int i = 0; i < listOrder.size(); i++) {
                                    if (listOrder.get(i).getFContainerCode().equals(field_fcontainercode.getText().toString())
                                            && listOrder.get(i).getTContainerCode().equals(field_tcontainercode.getText().toString())
                                            && listOrder.get(i).getProductCode().equals(tmpobj.getProductCode())) {

                                        finded = true;
                                        listOrder.get(i).setQty(listOrder.get(i).getQty() + 1);
                                        scan_qty += 1;
                                        orderAdapter.notifyDataSetChanged();
                                        // Message 10 plays the success clip and shows the new
                                        // scan_qty.
                                        myHandler.sendEmptyMessage(10);
                                        break;

                                    }
                                }

                                if (finded == false) {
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

                                    // Inserted at the top so the newest product is visible first.
                                    listOrder.add(0, objMove);
                                    scan_qty += 1;
                                    orderAdapter.notifyDataSetChanged();
                                    myHandler.sendEmptyMessage(10);
                                }
                            } else {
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
                    }
                } catch (Exception e) {
                    // Parse failures, or a null code met during the merge, end in the 993 dialog;
                    // no row is added.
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
                uploading = false;
            }
        });

    }

    /**
     * Marks a request as outstanding so scans and a second save are blocked. It posts listOrder
     * wrapped in AjaxListRequest as JSON. An empty list passes validate and is posted as is.
     * Message 2 clears the screen only on a success reply.
     */
    public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/moverecord/MoveDirect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        AjaxListRequest bodyRequest = new AjaxListRequest();
        bodyRequest.setList(listOrder);
        // Serialized before the request starts; scans cannot change the list meanwhile because
        // uploading blocks them.
        pdest.setBodyContent(JSONArray.toJSONString(bodyRequest));
        // Disables the save button before the request is sent; every callback path re-enables it
        // with 13.
        myHandler.sendEmptyMessage(12);
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Re-enables the button even for an empty reply, which otherwise returns without
                // any message.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                } else {
                    try {
                        if (jsonUtil.jsonReturnSuccess(result) == true) {
                            // Message 2 clears the list, both containers and the counter, and
                            // plays the move-success clip.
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
                    } catch (Exception e) {
                        errMsg = e.getMessage();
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
     * Short toast; used here only for the missing-house case in loadPartNameRules.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Created during activity construction on the main thread, so its messages are handled there.
     * This lets callbacks hand all UI work to it by code. Each case reads shared fields such as
     * errMsg and scan_qty at handling time.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Same reset as the reset button, plus the move-success sound; the house and rules
                // are kept.
                case 2: {
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    field_fcontainercode.setText("");
                    field_tcontainercode.setText("");
                    scan_qty = 0;
                    field_scan_qty.setText(String.valueOf(0));
                    soundPool.play(voiceIdYikuChenggong, 1f, 1f, 1, 0, 1f);
                    break;
                }
                case 4: {
                    soundPool.play(voiceIdmeiyoujilu, 1f, 1f, 1, 0, 1f);
                    break;
                }
                case 10: {
                    soundPool.play(voiceIdChenggong, 1f, 1f, 1, 0, 1f);
                    field_scan_qty.setText(String.valueOf(scan_qty));
                    break;
                }
                case -300: {
                    soundPool.play(voiceIdChongfusaomiao, 1f, 1f, 1, 0, 1f);
                    break;
                }
                case 12: {
                    btn_save.setEnabled(false);
                    break;
                }
                case 13: {
                    btn_save.setEnabled(true);
                    break;
                }
                case 15: {
                    adapter_house.notifyDataSetChanged();
                    // Size 2 means the placeholder plus one house. Selecting it fires the house
                    // listener, which loads the container rules.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                }
                case 18: {
                    adapter_bussiness.notifyDataSetChanged();
                    // Same single-choice auto-select for the business spinner.
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                }
                case 999: {
                    // errMsg serves as both title and message; used by validate's failures.
                    new AlertDialog.Builder(ActivityPartsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 990: {
                    new AlertDialog.Builder(ActivityPartsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 991: {
                    // 991 marks a cancelled request, 992 a request error, 993 an exception while
                    // handling a reply, and 994 a server failure reply with its message.
                    new AlertDialog.Builder(ActivityPartsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 992: {
                    new AlertDialog.Builder(ActivityPartsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 993: {

                    new AlertDialog.Builder(ActivityPartsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 994: {

                    new AlertDialog.Builder(ActivityPartsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 995: {

                    // Ignores errMsg and sends the user to login after OK.
                    new AlertDialog.Builder(ActivityPartsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsMoveDirect.this);

                        }
                    }).create().show();
                    break;
                }
                case 997: {
                    Toast toast = Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT);
                    toast.show();
                    break;
                }
                case 998: {
                    Toast toast = Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG);
                    toast.show();
                    break;
                }
                case 10006: {
                    soundPool.play(voiceIdqingsaokuwei, 1f, 1f, 1, 0, 1f);
                    break;
                }
            }
        }
    };

    /**
     * Save runs only when no request is outstanding and validate passes; validate shows its own
     * dialog on failure.
     */
    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.btn_save: {
                if (!uploading && validate() == true) {

                    save();
                }
                break;
            }
            case R.id.btn_reset: {
                // Reset is local only: it clears the counter, list and both containers without a
                // server call, and keeps the house, business and rules.
                scan_qty = 0;
                field_scan_qty.setText(String.valueOf(scan_qty));

                listOrder.clear();
                field_fcontainercode.setText("");
                field_tcontainercode.setText("");

                orderAdapter.notifyDataSetChanged();
                break;
            }

            case R.id.btn_reset_container: {
                // Clears only the source, so the next container-like scan fills it again while the
                // target stays.
                field_fcontainercode.setText("");
                break;
            }

        }
    }
}
