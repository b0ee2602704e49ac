/*
 * Runs a handheld scanning screen that moves stock directly from one storage location to another.
 * On start it loads sound cues, the user's warehouses, business types and barcode rules from the
 * server. Choosing a warehouse loads its container code rules. Each scan either fills the source
 * or target location field, or is looked up by the server and merged into the list of move rows.
 * Saving posts the whole list. Every network callback reports back by writing the shared errMsg
 * field and sending a numbered message to myHandler, which updates widgets, plays sounds and shows
 * dialogs.
 */
package com.evlevia.staff.parts;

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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//直接移库
public class ActivityPartsMoveDirect extends AppCompatActivity implements View.OnClickListener {
    /**
     * Used only for the timing log lines around the container rule request.
     */
    private static final String DEBUG_TAG = "TaishiMove";
    /**
     * Network callbacks and validate write this just before they send a message, and myHandler
     * reads it when that message is handled, so a dialog shows whichever text was written last.
     */
    public String errMsg;
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backs the warehouse spinner. After loadHouse succeeds, index 0 is a placeholder with id -1,
     * so a list of size 2 means exactly one real warehouse.
     */
    private List<SpinnerItem> list_house=new ArrayList<>();
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Same layout as list_house: a placeholder at index 0, followed by one entry per business type
     * from loadBusiness.
     */
    private List<SpinnerItem> list_bussiness=new ArrayList<>();
    private PullToRefreshListView mPullRefreshListView;
    private MoveDirectAdapter orderAdapter;
    /**
     * Rows of the pending move, newest first. search merges scans into it, save posts it, and a
     * reset or a successful save clears it.
     */
    private List<MoveDirect> listOrder=new ArrayList<>();
    private EditText field_fcontainercode;
    private EditText field_tcontainercode;
    private TextView field_scan_qty;
    private EditText field_barcode;
    /**
     * Counts every successful lookup since the last reset or save, including lookups merged into
     * an existing row, so it can exceed the number of rows.
     */
    int scan_qty=0;
    private MoveDirect moveDirect=new MoveDirect();
    Button btn_save;
    /**
     * True while a lookup or save request is in flight. The scan handler and the save button both
     * check it, so scans made in the meantime are dropped rather than queued.
     */
    boolean uploading=false;
    /**
     * Container code rules for the selected warehouse. A scanned code that starts with a rule's
     * prefix and has exactly that rule's length is treated as a location instead of a product
     * barcode.
     */
    List<ContainerCodeRule> partCodeRules=new ArrayList<>();
    String scanBarcode="";
    JsonUtil jsonUtil;
    //语音提示相关----
    SoundPool soundPool;
    /**
     * Each id is the sample id returned by SoundPool.load and is passed to play later; it stays 0
     * until initSoundPool runs.
     */
    int voiceIdChenggong=0;
    int voiceIdBaocunChenggong=0;
    int voiceIdYikuChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdqingsaokuwei=0;
    /**
     * Loaded once in onCreate; checkAndGetBarcode uses these rules to cut the product barcode out
     * of a longer scanned string.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_move_direct);
        // The sound pool is built before any request starts, because the handler messages that
        // report results play cues from it.
        initSoundPool();

        jsonUtil=new JsonUtil();
        // initView must run before the load calls, because their callbacks notify the spinner
        // adapters created there.
        initView();
        loadHouse();
        loadBarcodeRules();
        loadBusiness();
        // Focus starts in the barcode field so that the first scan lands there.
        field_barcode.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initSoundPool(){
        // Allows up to 15 cues to overlap. The legacy music stream type ties their loudness to the
        // media volume.
        SoundPool.Builder builder=new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool=builder.build();
        // Every later play call uses full volume on both channels, priority 1, no looping and
        // normal rate.
        voiceIdChenggong=soundPool.load(this, R.raw.chenggong, 1);
        voiceIdBaocunChenggong=soundPool.load(this, R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong=soundPool.load(this, R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao=soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu=soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai=soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao=soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep=soundPool.load(this, R.raw.beep, 1);
        voiceIdDing=soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2=soundPool.load(this, R.raw.ding2, 1);
        voiceIdqingsaokuwei=soundPool.load(this, R.raw.qingsaokuwei, 1);
        // No action is taken when loading completes, and play is later called without checking
        // load state.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // The title becomes its layout text followed by the current department name in
        // parentheses.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        field_fcontainercode = (EditText) findViewById(R.id.field_fcontainercode);
        // Enter on a non-empty source field only strips newline characters and consumes the key.
        // On an empty field it returns false, so the key gets default handling.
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
        // Same Enter handling as the source location field.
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
        // Every scan is processed here: the code is cleaned, tried as a source location, then as a
        // target location, and otherwise looked up as a product.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "").replaceAll("-", "");//有些扫描会带出-，先删除扫描出来的-
                    //由于有些二维码带有结束字符，先去掉
                    if (tmpboxno.contains("|")) {
                        // Only the text before the first bar is kept, and then only the text
                        // before the first space. For example, "AB-12|X 9" becomes "AB12|X 9",
                        // then "AB12", and stays "AB12".
                        String[] arr = tmpboxno.split("\\|", -1);
                        tmpboxno = arr[0];
                    }
                    if (tmpboxno.contains(" ")) {
                        String[] arr = tmpboxno.split(" ", -1);
                        tmpboxno = arr[0];
                    }

                    boolean isPartName = false;
                    //判断是否库位码
                    if (field_fcontainercode.getText().toString().equals("")) {
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                isPartName = true;
                                soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                                field_fcontainercode.setText(tmpboxno);
                                field_barcode.setText("");
                                return true;
                            }
                        }
                    }
                    // Reached when the source is already set or the code matched no rule. With
                    // both fields empty, the first location scan fills the source and the second
                    // fills the target. Once both are set, even a code that matches a rule goes to
                    // the product lookup.
                    if (field_tcontainercode.getText().toString().equals("")) {
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                isPartName = true;
                                soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                                field_tcontainercode.setText(tmpboxno);
                                field_barcode.setText("");
                                return true;
                            }
                        }
                    }
                    if (!isPartName) {
                        // A scan that arrives while a request is in flight is discarded without a
                        // sound, though the field is still cleared below.
                        if (!uploading) {
                            search(checkAndGetBarcode(tmpboxno));
                        }
                    }
                    // Clearing after each scan leaves the field ready for the next one.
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

    private void initListview() {
        //PullToRefreshListView初始化
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is switched off, so the widget serves only as a plain list of move rows.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);//用于长按菜单
        // The adapter is given listOrder itself, so changes to that list appear after
        // notifyDataSetChanged.
        orderAdapter = new MoveDirectAdapter(this, R.layout.w_item_move_direct, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
            }
        });
    }

    private void initViewSpinner() {
        //库房Spinner下拉框
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        //构造Spinner的下拉列表的适配器
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //为适配器设置下拉列表下拉时的菜单样式
        spinner_house.setAdapter(adapter_house);
        //为Spinner设置适配器
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {//添加事件监听
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_house.getSelectedItem()==null){
                    return;
                }
                if (spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {return;}
                // Each real selection replaces partCodeRules with the new warehouse's rules once
                // the reply arrives. Scans made before then are checked against the previous
                // rules.
                loadPartNameRules();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the spinner handle touches normally.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        //业务类型
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        //构造Spinner的下拉列表的适配器
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //为适配器设置下拉列表下拉时的菜单样式
        spinner_bussiness.setAdapter(adapter_bussiness);
        //为Spinner设置适配器
        spinner_bussiness.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {//添加事件监听
            // Selecting a business type sends no request, and search sends an empty BusinessID
            // whatever is selected here.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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

    //业务
    public void loadBusiness() {
        // Asks for the business types of the current department and user. Every request on this
        // screen carries the user token and app version code as headers and uses a 60-second
        // connect timeout.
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
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder goes in right after clearing, so a null or empty array
                        // leaves only the placeholder.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The spinner id packs two numbers as ID times ten plus
                                // IsUniqueCode, so ID 7 with IsUniqueCode 1 gives 71. The
                                // BusinessID string is stored as the item's third value.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // The spinner refresh is left to message 18 in myHandler instead of being
                        // done inside the callback.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here both -502 and 99999 count as an expired login and lead to the login
                        // prompt; the other requests treat only 99999 that way. Any other failure
                        // code shows errMsg in dialog 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while parsing, such as a missing numeric field in an item,
                    // shows dialog 993 with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors prefix the method name to the message, so the dialog shows
                // which request failed.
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

    //库房
    public void loadHouse() {
        // Asks for the warehouses of the current department.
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
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each warehouse item keeps the numeric ID as its id and HouseCode
                                // as the code that loadPartNameRules later sends.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Message 15 refreshes the spinner and may auto-select the only warehouse.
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //获取容器编码规则库位
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The headers are already set, but the request is abandoned with a toast when no real
        // warehouse is selected.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            messageBox("请选择仓库！");
            return;
        }
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        // Only containers of the types in this single comma-separated list produce rules. A
        // scanned code for any other container type is therefore treated as a product barcode.
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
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
                        // On a server-reported failure the previous rules stay in place. They are
                        // cleared before parsing, though, so a reply that fails to parse leaves
                        // the list empty.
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    //加载条码规则
    public void loadBarcodeRules() {
        // Posts an empty JSON object for page 1 with a page size of 1000, so only that first page
        // of rules is ever used.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("pageIndex", "1");
        params.addQueryStringParameter("pagesize", "1000");
        params.setBodyContent("{}");
        params.setAsJsonContent(true);
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http()
                .post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result == null || result.equals("")) {
                                return;
                            }
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                // Same order as the container rules: cleared before parsing, and
                                // left untouched when the server reports failure.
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
                    public void onCancelled(Callback.CancelledException cex) {
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    //检查和分离条码
    public String checkAndGetBarcode(String tmpBarcode) {
        // Only rules of type 0 are tried, in list order. The first rule whose separator yields
        // exactly its segment count decides the result, and a barcode that matches no rule is
        // returned unchanged. For example, with separator ",", 3 segments and start 1, "P1,LOT9,5"
        // gives "LOT9", while "P1,LOT9" has 2 parts and falls through.
        for (BarcodeRule bar : barcodeRules) {
            if (bar.getRuleType() == 0) {
                // The separator is quoted, so a separator such as "|" or "." splits literally.
                // Trailing empty parts are dropped, so "A,B," splits into 2 parts, not 3.
                String[] barcodes = tmpBarcode.split(Pattern.quote(bar.getSeparator()));
                if (barcodes.length == bar.getSegments()) {
                    // barcodeStart is used as a zero-based index into the split parts.
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }

    /**
     * The warehouse, both locations and the locations stored in each scanned row are checked here.
     * Errors appear through message 999, which shows errMsg as both title and message.
     */
    public boolean validate() {
        // The checks run in a fixed order (warehouse, source, target, then rows), and only the
        // first failure is reported.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请选择仓库";
            myHandler.sendEmptyMessage(999);
            return false;
        } else if (field_fcontainercode.getText().toString().equals("")) {
            errMsg = "请扫描货这输入原库位";
            myHandler.sendEmptyMessage(999);
            return false;
        } else if (field_tcontainercode.getText().toString().equals("")) {
            errMsg = "请扫描或者输入目标库位";
            myHandler.sendEmptyMessage(999);
            return false;
        } else {
            // Rows keep the location values from the moment they were scanned. A product can be
            // scanned before the target is set, so such a row holds an empty target code and
            // blocks the save even after the field is filled.
            for (MoveDirect row : listOrder) {
                if ("".equals(row.getFContainerCode()) || "".equals(row.getTContainerCode())) {
                    errMsg = "列表中有未指定库位的记录，请重置后重新扫描";
                    myHandler.sendEmptyMessage(999);
                    return false;
                }
            }
            return true;
        }
    }

    //扫码后，后端返回条码对应的物料信息
    public void search(String barcode) {
        // The flag is set before the request is built, so the key handler drops scans made during
        // the round trip.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/inventory/CheckBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", barcode);
        // The source location is sent along with the barcode. The target is not sent; it is only
        // copied into new rows.
        pdest.addQueryStringParameter("ContainerCode", field_fcontainercode.getText().toString());
        //业务ID留空
        pdest.addQueryStringParameter("BusinessID", "");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared as soon as any reply arrives, before parsing, and again in onFinished.
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        WHProductBarcode tmpobj = JSON.parseObject(data, WHProductBarcode.class);
                        // A null parse result means no product was found, and message 4 plays the
                        // no-record cue.
                        if (tmpobj != null) {
                            boolean finded = false;
                            //循环判断是否重复扫码
                            for (int i = 0; i < listOrder.size(); i++) {
                                // A row is reused only when its source, target and product code
                                // all equal the current fields and the reply. Barcode and batch
                                // take no part, so a later scan with another barcode for the same
                                // product only raises the first row's quantity. For example, three
                                // scans of product P from A to B give one row of quantity 3;
                                // changing the target to C and scanning P again adds a new row of
                                // quantity 1, and scan_qty becomes 4.
                                if (listOrder.get(i).getFContainerCode().equals(field_fcontainercode.getText().toString()) && listOrder.get(i).getTContainerCode().equals(field_tcontainercode.getText().toString()) && listOrder.get(i).getProductCode().equals(tmpobj.getProductCode())) {
                                    //同原库位、目标库位和产品,加数量
                                    finded = true;
                                    listOrder.get(i).setQty(listOrder.get(i).getQty() + 1);
                                    scan_qty += 1;
                                    orderAdapter.notifyDataSetChanged();
                                    myHandler.sendEmptyMessage(10);
                                    break;
                                }
                            }
                            if (!finded) {
                                //新增一行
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
                                // Inserting at index 0 puts the newest row at the top of the list.
                                listOrder.add(0, objMove);
                                scan_qty += 1;
                                orderAdapter.notifyDataSetChanged();
                                myHandler.sendEmptyMessage(10);
                            }
                            return;
                        } else {
                            //查找不到此条码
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

    //保存移库记录到后端
    public void save() {
        // Uses the same in-flight flag as search, so scans are dropped until the save finishes.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/moverecord/MoveDirect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        AjaxListRequest bodyRequest = new AjaxListRequest<MoveDirect>();
        bodyRequest.setList(listOrder);
        // The body wraps listOrder in AjaxListRequest and serializes it with fastjson, sending
        // every row with its quantity and both location codes.
        pdest.setBodyContent(JSONArray.toJSONString(bodyRequest));
        // Message 12 disables the save button before the post starts. Message 13 enables it again
        // and is sent from several callbacks; sending it more than once only enables the button
        // again.
        myHandler.sendEmptyMessage(12);
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //服务器保存成功了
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

    private void messageBox(String err) {
        // Short toast, used only for the missing-warehouse check in loadPartNameRules.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reset_container:
                field_fcontainercode.setText("");
                break;
            case R.id.btn_reset:
                // Reset clears the rows, the counter and both location fields, but keeps the
                // warehouse, business type and loaded rules.
                scan_qty=0;
                field_scan_qty.setText(String.valueOf(0));
                listOrder.clear();
                field_fcontainercode.setText("");
                field_tcontainercode.setText("");
                orderAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_save:
                //保存
                if (!uploading && validate()) {
                    save();
                }
                break;
            default:
                break;
        }
    }

    //内部消息传送
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case 2:
                    //保存成功
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    field_fcontainercode.setText("");
                    field_tcontainercode.setText("");
                    scan_qty = 0;
                    field_scan_qty.setText(String.valueOf(0));
                    soundPool.play(voiceIdYikuChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case 990:
                    //业务错误
                    new AlertDialog.Builder(ActivityPartsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    //取消跳出错误
                    new AlertDialog.Builder(ActivityPartsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    //错误跳出
                    new AlertDialog.Builder(ActivityPartsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    //错误跳出
                    new AlertDialog.Builder(ActivityPartsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    //错误跳出
                    new AlertDialog.Builder(ActivityPartsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    //错误跳出
                    new AlertDialog.Builder(ActivityPartsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dialog 995 is the only one whose button does more than
                                    // dismiss: it opens the login screen.
                                    PopupUtil.jumpLoginActivity(ActivityPartsMoveDirect.this);
                                }
                            }).create().show();
                    break;
                case 10006:
                    soundPool.play(voiceIdqingsaokuwei, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case 13:
                    //按钮变可以用
                    btn_save.setEnabled(true);
                    break;
                case 12:
                    //按钮变不可用
                    btn_save.setEnabled(false);
                    break;
                case 997:
                    // 997 shows errMsg as a short toast and 998 as a long one.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityPartsMoveDirect.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 10:
                    // Runs for both a new row and a merged scan, playing the success cue and
                    // showing the updated count.
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    field_scan_qty.setText(String.valueOf(scan_qty));
                    break;
                case 4:
                    soundPool.play(voiceIdmeiyoujilu, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case 15:
                    //仓库载入后刷新下拉框
                    adapter_house.notifyDataSetChanged();
                    // Auto-selects only when there is exactly one real warehouse. The selection
                    // listener then loads that warehouse's container rules without user action.
                    if (list_house.size() == 2) {
                        //只有一个仓库才自动选择第1个，否则空白
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18:
                    //业务类型载入后刷新下拉框
                    adapter_bussiness.notifyDataSetChanged();
                    // Same rule for business types; here the selection triggers nothing else,
                    // because that listener is empty.
                    if (list_bussiness.size() == 2) {
                        //只有一个业务类型才自动选择第1个，否则空白
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
