/*
 * Moves stock from one warehouse container code to another, driven by barcode scans. On start it
 * fetches the businesses and houses of the current department into two spinners. Choosing a house
 * downloads the container code rules that each scan must match by prefix and exact length. A scan
 * accepted while the source field is empty becomes the source code and triggers a stock query,
 * whose rows and total fill the list; later accepted scans set the target code. Saving posts both
 * codes with the house code. Every network callback reports its outcome to myHandler as a message
 * code, passing error text through the shared errMsg field, and the handler does all UI and sound
 * work.
 */
package com.evlevia.staff.wms;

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
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.ProductInventoryAdapter;
import com.evlevia.staff.wms.model.WMSInventory;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Keeps its scan state in views (source and target code fields) and in the lists below, and
 * handles its own button clicks through onClick.
 */
public class ActivityWmsMoveContainer extends AppCompatActivity implements View.OnClickListener {
    private TextView field_containercode;
    private TextView field_containercode_new;

    private Spinner spinner_house;
    private Spinner spinner_bussiness;

    private EditText field_barcode;

    Button btn_save;
    Button btn_reset;

    private PullToRefreshListView mPullRefreshListView;

    private TextView field_qty;

    /**
     * Stock rows for the source container, shown through orderAdapter; each loadStocks reply
     * replaces them, and a successful save or a reset empties them.
     */
    private List<WMSInventory> listOrder = new ArrayList<>();
    private ProductInventoryAdapter orderAdapter;
    /**
     * House spinner items; after loadHouse succeeds, index 0 holds the placeholder "请选择", so a
     * size of 2 means exactly one real house.
     */
    private List<SpinnerItem> list_house=new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_house ;
    /**
     * Business spinner items; each item's numeric ID packs the business ID and the IsUniqueCode
     * value together (see loadBusiness).
     */
    private List<SpinnerItem> list_bussiness=new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness ;
    SoundPool soundPool;
    JsonUtil jsonUtil;
    /**
     * save sets this before the request and its callbacks clear it; onClick will not start another
     * save while it is true, so repeated taps cannot post the move twice.
     */
    boolean uploading=false;
    /**
     * Shared error text: callbacks write it, then send a message code. The dialog or toast shows
     * whatever it holds when myHandler runs, so a later failure can overwrite it first.
     */
    public String errMsg;

    /**
     * Rules for the selected house; a scan is accepted only if it matches one of them. The list is
     * empty until a house's rules load, so every scan is rejected before then.
     */
    List<ContainerCodeRule> partCodeRules=new ArrayList<>();

    /**
     * Total quantity from the last stock query reply; message 6 copies it into field_qty.
     */
    int TotalQty;

    /**
     * Sample IDs returned by SoundPool.load; each stays 0 until initSoundPool runs.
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
    int voiceIdKuweicuowu = 0;
    private static final String DEBUG_TAG = "TaishiMove";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wms_activity_move_container);

        // Sounds and jsonUtil are set up before the views and requests, because the key listener
        // and every callback use them.
        initSoundPool();

        jsonUtil=new JsonUtil();

        // initView must run before the two loads. Their replies post messages 18 and 15, and
        // handling those notifies the spinner adapters created in initViewSpinner.
        initView();

        loadBusiness();
		loadHouse();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Builds a pool of up to 15 simultaneous streams routed as music, then loads each clip at
     * priority 1. Loading is asynchronous, and playing a sample before it finishes loading
     * produces no sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //最多同时播放的音频流数量
        builder.setMaxStreams(15);
        //AudioAttributes封装音频的各种属性
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();

        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each play call below passes full left and right volume, priority 1, loop 0 (play once)
        // and normal rate 1.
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
        // The listener is empty, so nothing waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }
    public void initView(){
        field_containercode=(TextView) findViewById(R.id.field_containercode);
        field_containercode_new=(TextView) findViewById(R.id.field_containercode_new);


        field_qty=(TextView) findViewById(R.id.field_qty);

        field_barcode=(EditText) findViewById(R.id.field_barcode);
        // Handles the scanner's Enter: it checks the code against partCodeRules and routes it to
        // the source or target field.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled. Key-up and all other keys return false,
                // so the EditText processes them normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //处理事件
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }
                    // Strips any newlines in the input so the prefix and length checks see only
                    // the code.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");

                    boolean isPartName=false;
                    // A code is accepted if any rule matches both its prefix and its exact length.
                    // Example: a rule with prefix "A" and length 6 accepts "A01020" but rejects
                    // "A0102" (too short) and "B01020" (wrong prefix). The loop keeps running
                    // after a match; the result is the same.
                    for(ContainerCodeRule tmpRule:partCodeRules) {
                        if(tmpboxno.startsWith(tmpRule.getPrefix())){
                            if(tmpboxno.length()==tmpRule.getCodeLen()){
                                isPartName=true;
                            }
                        }
                    }

                    // A rejected code plays voiceIdKuweicuowu and changes no field.
                    if(!isPartName){
                        soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                    }else {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                        // If the source field's text equals the empty string, the code becomes the
                        // source and its stock is loaded. Otherwise it goes to the target field,
                        // replacing any earlier target, and no query is made.
                        if(field_containercode.getText().equals("")){
                            field_containercode.setText(tmpboxno);

                            loadStocks(tmpboxno);
                        }else{
                            field_containercode_new.setText(tmpboxno);
                        }
                    }
                    // The input is cleared whether or not the code was accepted. Returning true
                    // consumes the Enter so it is not also inserted into the field.
                    field_barcode.setText("");

                    return true;
                }
                return false;
            }
        });

        btn_save=(Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_reset=(Button)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        initListview();

        initViewSpinner();
    }
    /**
     * Wires both spinners to their backing lists: the house spinner drives rule loading, and the
     * business spinner stores the chosen position.
     */
    public void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An empty or placeholder selection is ignored. Any real house reloads
                // partCodeRules, including the automatic selection made when message 15 is
                // handled.
                if(spinner_house.getSelectedItem()!=null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                    loadPartNameRules();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The touch and focus listeners here do nothing; returning false leaves touches to the
        // spinner's own handling.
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
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position in the list, not the business ID, under "Default_bussiness".
                // Message 18 restores it after the list reloads, so a restore only picks the same
                // business if the server returns businesses in the same order.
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
    public void loadHouse(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +"wh/house/GetListByDept");
        // Every request in this class carries the user token and the app version code as headers,
        // is sent as a non-multipart request, and uses a 60000 ms connect timeout.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false) ;
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is dropped silently: no message is sent and the
                    // spinner keeps its old items.
                    if (result == null) {
                        return;
                    }
                    if (result.equals("")) {
                        return;
                    }
                    // jsonUtil reads the success flag, data, error code and message of the reply
                    // envelope. The stock query in loadStocks reads a different shape.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The placeholder goes in at index 0 before the houses, so a selection at
                        // index 0 means no house.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data) ;
                        if(arr!=null && arr.size()>0) {
                            for(int i=0;i<arr.size();i++){
                                JSONObject job=arr.getJSONObject(i);
                                // Each row maps ID, HouseName and HouseCode into a SpinnerItem;
                                // later requests send that HouseCode through getCode.
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" opens the login-timeout dialog (995); every other
                        // error code shows dialog 994 with the server's message.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parse failures end here and show dialog 993, for example data that is not a
                    // JSON array.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors are prefixed with the method name, so the 992 dialog shows
                // which request failed.
                errMsg = "loadHouse:"+ex.getMessage();;
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                //操作取消
                errMsg = cex.getMessage();;
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                //操作完成
            }
        });
    }
    /**
     * Follows the loadHouse pattern for the businesses of the current department and user. On
     * success it rebuilds list_bussiness and posts 18.
     */
    public void loadBusiness(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +"business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false) ;
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) {
                        return;
                    }
                    if (result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data) ;
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));

                        if(arr!=null && arr.size()>0) {
                            for(int i=0;i<arr.size();i++){
                                JSONObject job=arr.getJSONObject(i);
                                // Packs two values into one int as ID*10 + IsUniqueCode. Example:
                                // ID 7 with IsUniqueCode 1 gives 71. A missing ID or IsUniqueCode
                                // is null and fails unboxing, which ends in the 993 dialog.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"),job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // For this request, "-502" also counts as a login timeout, alongside
                        // "99999".
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
                errMsg = "loadBusiness:"+ex.getMessage();;
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                //操作取消
                errMsg = cex.getMessage();;
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                //操作完成
            }
        });
    }
    /**
     * Pull-to-refresh is disabled, so the list changes only through loadStocks, a successful save
     * or a reset. Item clicks do nothing.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new ProductInventoryAdapter (this, R.layout.wms_item_product_inventory, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Loads the container code rules for the selected house code, limited to the listed container
     * types, and on success replaces partCodeRules.
     */
    public void loadPartNameRules(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Uses the same placeholder check as the selection listener. Without a real house it only
        // shows a toast and sends no request, since the house code comes from the selected
        // SpinnerItem.
        if(spinner_house.getSelectedItem()!=null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
            // The container types are sent as one comma-separated string.
            pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
            pdest.setMultipart(false) ;
            pdest.setConnectTimeout(60000);
            Log.d(DEBUG_TAG,"loadPartNameRules--start :  "+String.valueOf(System.currentTimeMillis()));
            x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d(DEBUG_TAG,"loadPartNameRules--success :  "+String.valueOf(System.currentTimeMillis()));
                    // Null and empty replies return before the try block, leaving the old rules in
                    // place.
                    if (result == null) {
                        return;
                    }
                    if (result.equals("")) {
                        return;
                    }
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            // Rules are cleared only after a successful reply, so after an error
                            // reply the previous house's rules stay active.
                            partCodeRules.clear();

                            // 取得data对应的子串
                            String data = jsonUtil.jsonReturnData(result);

                            // A null data value gives a null list, which leaves partCodeRules
                            // empty so every scan is rejected.
                            List<ContainerCodeRule> tmpList = JSON.parseArray(data,ContainerCodeRule.class);
                            if(tmpList!=null){
                                partCodeRules.addAll(tmpList);
                            }

                            // myHandler has no case for 3, so this message does nothing; the new
                            // rules take effect from the next scan.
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
                        errMsg = esx.getMessage();;
                        myHandler.sendEmptyMessage(993);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    errMsg = "loadPartNameRules:" + ex.getMessage();
                    ;
                    myHandler.sendEmptyMessage(992);

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    //操作取消
                    errMsg = cex.getMessage();
                    ;
                    myHandler.sendEmptyMessage(991);
                }

                @Override
                public void onFinished() {
                    //操作完成
                }
            });
        }else{
            messageBox("请选择仓库！");
        }
    }

    /**
     * Checks that both codes are present before saving. On failure it sets errMsg and posts 999,
     * which shows the text as both the dialog title and the message.
     */
    public boolean validate(){
        if(field_containercode.getText().toString().equals("")){
            errMsg = "请扫描库位后再保存" ;
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_containercode_new.getText().toString().equals("")){
            errMsg = "请扫描新库位后再保存" ;
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }
    /**
     * Queries the stock held in the given container, asking for page 1 with up to 100 rows.
     */
    public void loadStocks(String ContainerCode) {
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/inventory/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","100");
        // 用JSON对象构造请求体，避免扫描内容破坏JSON结构
        JSONObject body = new JSONObject();
        body.put("ContainerCode", ContainerCode);
        pdest.setBodyContent(body.toJSONString());

        // The JSON content flag sends the body above as JSON, while the paging values travel as
        // query parameters.
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false) ; //如果要多部件同时上传,这个设置为true
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) {
                        return;
                    }
                    if (result.equals("")) {
                        return;
                    }
                    // This reply is read through its "State", "data", "TotalQty" and "Message"
                    // fields rather than through jsonReturnSuccess, and it has no login-timeout
                    // branch.
                    if (jsonUtil.jsonReturnBoolean(result,"State")) {

                        String data=jsonUtil.jsonReturnString(result,"data");
                        // TotalQty comes from the server, so it can exceed the sum of the at most
                        // 100 rows shown.
                        TotalQty=jsonUtil.jsonReturnInt(result,"TotalQty");

                        // The list is replaced even when the reply is empty, so scanning an empty
                        // container clears rows left from a previous one. That case, or a null
                        // data value, plays voiceIdmeiyoujilu.
                        listOrder.clear();

                        List<WMSInventory> tmpList = JSON.parseArray(data,WMSInventory.class);
                        if(tmpList!=null && tmpList.size()>0){
                            listOrder.addAll(tmpList);
                        }else{
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                        }

                        // Message 6 refreshes the list and writes TotalQty into field_qty on the
                        // handler's thread.
                        myHandler.sendEmptyMessage(6);
                    } else {

                        errMsg = jsonUtil.jsonReturnString(result,"Message");
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadStocks:"+ex.getMessage();;
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                //操作取消
                errMsg = cex.getMessage();;
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                //操作完成
            }
        });
    }

    /**
     * Posts the move from the source container to the target container for the selected house. All
     * three values go as query parameters, and no body is set.
     */
    public void save() {
        // The flag is set before the house check, which is why the else branch must reset it;
        // otherwise a missing house would block every later save.
        uploading=true;
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/inventory/MoveContainer");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerCode",field_containercode.getText().toString());
        pdest.addQueryStringParameter("ContainerCodeNew",field_containercode_new.getText().toString());
        if(spinner_house.getSelectedItem()!=null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
            pdest.setAsJsonContent(true);
            pdest.setMultipart(false) ; //如果要多部件同时上传,这个设置为true
            pdest.setConnectTimeout(60000);
            x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
                @Override
                public void onSuccess(String result) {
                    // Message 13 re-enables the save button and the flag is cleared before the
                    // reply is checked, so the user can retry after any outcome.
                    myHandler.sendEmptyMessage(13);
                    uploading=false;
                    if (result == null) {
                        return;
                    }
                    if (result.equals("")) {
                        return;
                    }
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            // Message 2 clears the list and both codes and plays
                            // voiceIdYikuChenggong; field_qty keeps the old total until a reset.
                            myHandler.sendEmptyMessage(2);//提交成功播放语音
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
                        errMsg = esx.getMessage();;
                        myHandler.sendEmptyMessage(993);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    errMsg = "save:"+ex.getMessage();;
                    myHandler.sendEmptyMessage(992);
                    // Error and cancel paths also clear the flag and re-enable the button, in
                    // addition to onFinished.
                    uploading=false;
                    myHandler.sendEmptyMessage(13);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    //操作取消
                    errMsg = cex.getMessage();;
                    myHandler.sendEmptyMessage(991);
                    myHandler.sendEmptyMessage(13);
                    uploading=false;
                }

                @Override
                public void onFinished() {
                    //操作完成
                    uploading=false;
                    myHandler.sendEmptyMessage(13);
                }
            });
        }else{
            uploading=false;
            messageBox("请选择仓库！");
        }
    }

    /**
     * Created during field initialisation, while the activity is built on the main thread, so it
     * runs on the main looper; every callback result reaches the UI through it. Codes: 2 save
     * done, 6 stock loaded, 12 and 13 disable and enable save, 15 houses loaded, 18 businesses
     * loaded, 990 to 995 and 999 dialogs, 997 and 998 toasts, and -300, 4 and 10 play sounds.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 2:
                    //清空listview
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();

                    field_containercode.setText("");
                    field_containercode_new.setText("");

                    //播放语音
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);

                    break;
                case 6:
                    orderAdapter.notifyDataSetChanged();

                    //合计数量
                    field_qty.setText(String.valueOf(TotalQty));

                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);//播放扫描成功语音
                    break;
                case 12:
                    // Nothing in this class posts 12; the save button is only ever re-enabled.
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_save.setEnabled(true);
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // When the list holds only the placeholder and one house, that house is
                    // selected automatically, which fires the selection listener and loads its
                    // rules.
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;
                //保存失败
                case 990:
                    //保存失败
                    new AlertDialog.Builder(ActivityWmsMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                //连接服务器错误
                case 991:
                    //连接服务器错误
                    new AlertDialog.Builder(ActivityWmsMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();

                    break;
                //连接服务器错误
                case 992:
                    //连接服务器错误
                    new AlertDialog.Builder(ActivityWmsMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            })
                            .create().show();

                    break;
                //获取数据失败
                case 993:
                    new AlertDialog.Builder(ActivityWmsMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();

                    break;

                //获取数据失败
                case 994:
                    //获取数据失败
                    new AlertDialog.Builder(ActivityWmsMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();

                    break;
                //登陆超时
                case 995:
                    //登陆超时
                    new AlertDialog.Builder(ActivityWmsMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismisses the dialog, then opens the login screen through
                                    // PopupUtil. This dialog shows fixed text rather than errMsg.
                                    PopupUtil.jumpLoginActivity(ActivityWmsMoveContainer.this);
                                }
                            })
                            .create().show();
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();

                    // Reads the position stored by the business listener, or -1 if none was
                    // stored, and applies it only when it falls inside the new list. Example: a
                    // stored 3 with a list size of 3 (placeholder plus two businesses) is skipped,
                    // because index 3 would be out of range.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);

                    if(Default_bussiness>-1 && list_bussiness.size()>Default_bussiness){
                        spinner_bussiness.setSelection(Default_bussiness);
                    }

                    break;
                case 997:
                    // Toast variants of the error display: 997 is short, 998 is long.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityWmsMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();

                    break;
                default:
            }
        }
    };

    /**
     * Shows a short toast for local input problems, such as saving or loading rules without a
     * house.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v){
        Intent intent=new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // A tap during an upload does nothing. Otherwise validate runs, and it posts its
                // own error dialog if a code is missing.
                if(!uploading && validate()) {
                    save();
                }

                break;
            // Reset clears the scanned codes, the list, the total and the input. partCodeRules and
            // both spinner selections stay as they are, so scanning can continue with the same
            // house.
            case R.id.btn_reset:
                listOrder.clear();
                field_containercode.setText("");
                field_containercode_new.setText("");

                field_qty.setText("");
                field_barcode.setText("");

                orderAdapter.notifyDataSetChanged();
                break;
        }
    }
}
