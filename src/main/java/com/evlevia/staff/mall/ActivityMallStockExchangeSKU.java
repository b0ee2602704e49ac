/*
 * Drives a handheld-scanner screen that moves a quantity of stock from one SKU at one container
 * location to another SKU at another location. On creation it loads the department's warehouses
 * and businesses. Choosing a warehouse loads container code rules, and these rules are the only
 * way a scanned code is recognised as a location. Enter in the barcode field steps through a fixed
 * order: original location, original SKU lookup, new location, new SKU lookup, and the filled
 * TextViews hold the state of that sequence. save() checks every field, then sends both SKUs, both
 * locations and the quantity. Network callbacks never call view methods; they store errMsg or
 * findReturn and post integer codes to myHandler, which updates views, plays voice prompts and
 * shows dialogs.
 */
package com.evlevia.staff.mall;

import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity that is also the click listener for the save and reset buttons. Every server call is
 * asynchronous and reports back only through myHandler message codes, so any view change after a
 * request happens in handleMessage rather than in the callbacks.
 */
public class ActivityMallStockExchangeSKU extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag used by the timing logs in loadPartNameRules.
     */
    private static final String DEBUG_TAG = "TaishiMove";

    /**
     * Save button; save() disables it just before the request goes out, and handler code 13, which
     * every save callback sends, enables it again.
     */
    Button btn_save;

    /**
     * Text shown by the error dialogs and toasts. Each callback writes it just before posting the
     * code that displays it, so a dialog shows whatever the most recent failing request stored.
     */
    public String errMsg;

    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    /**
     * The adapters wrap list_house and list_bussiness directly, so the load methods refill those
     * lists in place and the handler only calls notifyDataSetChanged; assigning new list objects
     * would leave the spinners showing the old ones.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();


    /**
     * Quantity to exchange; reset puts it back to 1, and save() rejects values below 1.
     */
    AmountView field_qty;
    private EditText field_barcode;
    /**
     * Shows the last code sent to search().
     */
    private TextView field_scanresult;
    /**
     * Original side; which of these fields are empty decides what the next scan means.
     */
    private TextView field_fcontainercode,field_sku_frm,field_packinfo_frm,field_skuname_frm;
    private TextView field_tcontainercode,field_sku_to,field_packinfo_to,field_skuname_to;

    /**
     * True while a search or save request is in flight; set by those methods and cleared by their
     * callbacks.
     */
    boolean uploading = false;

    /**
     * Container code rules for the selected warehouse, replaced by each successful
     * loadPartNameRules response. A scanned code counts as a location only if it starts with some
     * rule's prefix and has exactly that rule's length. The list is empty until a warehouse is
     * chosen, so before that no scan is accepted as a location.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();

    /**
     * Built in initSoundPool; the voiceId fields below hold the sample IDs its load calls return,
     * and play takes those IDs.
     */
    SoundPool soundPool;

    int voiceIdChenggong = 0;           //成功
    int voiceIdBaocunChenggong = 0;     //保存成功
    int voiceIdYikuChenggong = 0;       //移库成功
    int voiceIdChongfusaomiao = 0;      //重复扫码
    int voiceIdmeiyoujilu = 0;          //没有记录
    int voiceIdsaomiaoshibai = 0;       //扫码失败
    int voiceIdyisaomiao = 0;           //已扫描
    int voiceIdBeep = 0;                //扫描成功滴的一声
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdqingsaokuwei=0;

    /**
     * Latest product found by search(). The success callback writes it just before posting message
     * 6, and the handler reads it to fill either the original or the new SKU side.
     */
    MallProductBarcode findReturn ;

    /**
     * Helper that every callback uses to read the success flag, the data payload, the error code
     * and the message from a response string.
     */
    JsonUtil jsonUtil;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mall_activity_stock_exchange_sku);
        // The sound pool is built before the views because the key listener plays prompts.
        initSoundPool();
        jsonUtil = new JsonUtil();
        // initView creates the spinner adapters, so it has to run before loadHouse and
        // loadBusiness, whose handler messages call notifyDataSetChanged on those adapters.
        initView();
        // Both loads run at the same time. The warehouse list leads, through message 15 and the
        // spinner listener, to loadPartNameRules, while message 18 restores the business list to
        // its saved row.
        loadHouse();
        loadBusiness();

        // Focus starts on the barcode field, so the first code followed by Enter reaches the key
        // listener.
        field_barcode.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    public void initSoundPool(){
        // Up to 15 prompts can overlap; they play on the legacy music stream, so the media volume
        // controls them.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns its sample ID at once while decoding continues in the background.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdBaocunChenggong = soundPool.load(this,R.raw.baocunchenggong,1);
        voiceIdYikuChenggong = soundPool.load(this,R.raw.yikuchenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        voiceIdqingsaokuwei = soundPool.load(this,R.raw.qingsaokuwei,1);
        // The completion listener takes no action, so no play call waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }
    public void initView(){
        TextView activity_title = (TextView)findViewById(R.id.activity_title);
        // The current department name is appended in parentheses to the layout's title, e.g. title
        // "X" with department "D" becomes "X(D)".
        activity_title.setText(activity_title.getText().toString() + "("+ SPUtil.getCurrDeptName(getApplicationContext())+")");

        field_fcontainercode = (TextView)findViewById(R.id.field_fcontainercode);
        field_sku_frm = (TextView)findViewById(R.id.field_sku_frm);
        field_packinfo_frm = (TextView)findViewById(R.id.field_packinfo_frm);
        field_skuname_frm = (TextView)findViewById(R.id.field_skuname_frm);

        field_tcontainercode = (TextView)findViewById(R.id.field_tcontainercode);
        field_sku_to = (TextView)findViewById(R.id.field_sku_to);
        field_packinfo_to = (TextView)findViewById(R.id.field_packinfo_to);
        field_skuname_to = (TextView)findViewById(R.id.field_skuname_to);

        field_qty = (AmountView)findViewById(R.id.field_qty);

        field_scanresult = (TextView)findViewById(R.id.field_scanresult);
        field_barcode = (EditText)findViewById(R.id.field_barcode);
        // Key listener that drives the whole scan workflow. On Enter it cleans the text, then,
        // depending on which fields are already filled, stores it as the original location, looks
        // it up as the original SKU, stores it as the new location, or looks it up as the new SKU.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter key-down counts; the key-up and all other keys fall through and
                // return false.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    // Empty input returns false, so Enter keeps its default behaviour and nothing
                    // is processed.
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Newlines and hyphens are removed, then only the part before the first "|" is
                    // kept, and then only the part before the first space; for example "AB-12|x y"
                    // becomes "AB12|x y" and then "AB12".
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n","").replaceAll("-","");

                    if(tmpboxno.contains("|")){
                        tmpboxno = tmpboxno.split("\\|", -1)[0];
                    }
                    if(tmpboxno.contains(" ")){
                        tmpboxno = tmpboxno.split(" ", -1)[0];
                    }

                    // Step one: while no original location is set, the code is tested against
                    // every container rule in order. The first rule with a matching prefix and
                    // exact length makes it the original location; e.g. prefix "KW" with length 8
                    // accepts "KW001234" but not "KW00123".
                    if(field_fcontainercode.getText().toString().equals("")){
                        for(ContainerCodeRule tmpRule:partCodeRules) {
                            if(tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                // Volume 1.0 on both channels, priority 1, no loop and normal
                                // rate; every prompt in this file uses the same arguments.
                                soundPool.play(voiceIdBeep, (float) 1.0, (float) 1.0, 1, 0, (float) 1);
                                field_fcontainercode.setText(tmpboxno);
                                field_barcode.setText("");
                                return true;
                            }
                        }
                    }
                    // Reaching here with the original location still empty means the code matched
                    // no rule. It is cleared and the "please scan location" prompt plays instead
                    // of the code being treated as a SKU.
                    if (field_fcontainercode.getText().equals("")) {
                        // 扫描的是SKU
                        field_barcode.setText("");
                        soundPool.play(voiceIdqingsaokuwei, (float) 1.0, (float) 1.0, 1, 0, (float) 1);
                        field_barcode.setText("");
                    } else {
                        // Step two: with a location set but no original SKU, the code is shown as
                        // the last scan and passed to search(); message 6 fills the original SKU
                        // fields when the lookup returns.
                        if(field_sku_frm.getText().equals("")){
                            field_scanresult.setText(tmpboxno);
                            field_barcode.setText("");
                            soundPool.play(voiceIdBeep, (float) 1.0, (float) 1.0, 1, 0, (float) 1);
                            search(tmpboxno);
                        }else{
                            // Step three: once the original SKU is set, a code that matches a
                            // container rule becomes the new location, using the same
                            // prefix-and-length test as step one.
                            if(field_tcontainercode.getText().toString().equals("")) {
                                for (ContainerCodeRule tmpRule : partCodeRules) {
                                    if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                        soundPool.play(voiceIdBeep, (float) 1.0, (float) 1.0, 1, 0, (float) 1);
                                        field_tcontainercode.setText(tmpboxno);
                                        field_barcode.setText("");
                                        return true;
                                    }
                                }
                            }
                            // A code that is not a location, scanned before the new location is
                            // set, is rejected with the same voice prompt.
                            if (field_tcontainercode.getText().equals("")) {
                                // 扫描的是SKU
                                field_barcode.setText("");
                                soundPool.play(voiceIdqingsaokuwei, (float) 1.0, (float) 1.0, 1, 0, (float) 1);
                                field_barcode.setText("");
                            }else{
                                // Step four: with both locations set, every further code is looked
                                // up. The original SKU name is already filled, so message 6 writes
                                // the result to the new SKU fields and replaces any earlier new
                                // SKU.
                                field_scanresult.setText(tmpboxno);
                                field_barcode.setText("");
                                soundPool.play(voiceIdBeep, (float) 1.0, (float) 1.0, 1, 0, (float) 1);
                                search(tmpboxno);
                                field_barcode.setText("");
                            }

                        }

                    }
                    // Enter is consumed on every processed path, so the EditText's own Enter
                    // handling does not run.
                    return true;
                }
                return false;
            }
        });

        btn_save = (Button) findViewById(R.id.btn_save);
        // The activity is the listener for both buttons; onClick tells them apart by view ID.
        btn_save.setOnClickListener(this);

        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        initViewSpinner();
    }
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        // A real warehouse selection reloads the container rules for that warehouse. The
        // placeholder or an empty selection is ignored, so partCodeRules keeps the previous
        // warehouse's rules until another warehouse is picked.
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                if(spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                    loadPartNameRules();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The touch and focus listeners take no action; returning false leaves normal spinner
        // touch handling in place.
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
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                // Stores the selected row index, not the business ID. Message 18 reselects that
                // index next time, so it picks whichever business sits at that row in the next
                // list.
                SPUtil.saveConfig(getApplicationContext(),"Default_bussiness",position,1,true);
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
    // 业务
    public void loadBusiness(){
        // GET with the user token and app version headers, filtered by the current department and
        // user.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        // 60-second connect timeout, as in every request here.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest,new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body is ignored: the list does not change and no message is sent.
                    if(result == null || result.equals(""))return;
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and the placeholder is added back at row 0 before
                        // the real entries, so businesses start at row 1.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1,"请选择", ""));
                        if(arr != null && arr.size() > 0){
                            for(int i = 0;i < arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                // The item's numeric id packs two values: ID times 10 plus
                                // IsUniqueCode, e.g. ID 7 with IsUniqueCode 1 gives 71. The
                                // BusinessID string is kept as the code that search and save send.
                                // A missing ID or IsUniqueCode makes the Integer unboxing throw,
                                // and the catch reports that as 993.
                                list_bussiness.add(new SpinnerItem(0+job.getInteger("ID") * 10+job.getInteger("IsUniqueCode"),job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        // Message 18 refreshes the adapter and restores the saved business row on
                        // the handler's thread.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // This request treats both "-502" and "99999" as an expired login (995),
                        // while the other requests check only "99999". Any other code shows the
                        // server message (994).
                        if("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parse or processing exceptions go to dialog 993 with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are prefixed with the method name, so dialog 992 shows which
                // request failed.
                errMsg = "loadBusiness:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request shows dialog 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 仓库
    public void loadHouse(){
        // Loads the warehouses of the current department with the same headers and timeout as the
        // other requests.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest,new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals(""))return;
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // Placeholder first, then one item per warehouse with its ID, name and
                        // HouseCode; loadPartNameRules and save send the HouseCode.
                        list_house.add(new SpinnerItem(-1,"请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if(arr != null && arr.size() > 0){
                            for(int i = 0;i < arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }
                        // Message 15 refreshes the spinner and, when exactly one warehouse came
                        // back, selects it, which in turn loads its container rules.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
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
                errMsg = "loadHouse:"+ex.getMessage();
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

    // 加载库位名称规则
    public void loadPartNameRules(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Without a real warehouse selection, no request is made and partCodeRules stays as it is.
        if(spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            messageBox("请选择仓库！");
            return;
        }
        pdest.addQueryStringParameter("HouseCode",((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        // Only rules for this fixed list of container types are requested, so the scan listener
        // does not recognise location codes of other types.
        pdest.addQueryStringParameter("ContainerTypes","存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        // Start and success timestamps are logged in milliseconds; their difference is the request
        // round-trip time.
        Log.d(DEBUG_TAG, "loadPartNameRules--start :  "+String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest,new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG, "loadPartNameRules--success :  "+String.valueOf(System.currentTimeMillis()));
                if(result == null || result.equals(""))return;
                try {
                    if(jsonUtil.jsonReturnSuccess(result)){

                        // The old rules are cleared only after a successful response, so a failed
                        // request keeps the previous warehouse's rules.
                        partCodeRules.clear();

                        String data = jsonUtil.jsonReturnData(result);
                        // The data array maps straight onto ContainerCodeRule objects; a null
                        // result leaves the list empty.
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data,ContainerCodeRule.class);
                        if(tmpList != null){
                            partCodeRules.addAll(tmpList);
                        }
                        // Message 3 matches no handler case, so a successful load changes nothing
                        // visible.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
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
                errMsg = "loadPartNameRules:"+ex.getMessage();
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
     * Fetches barcode split rules from page 1 with a page size of 1000, POSTs an empty JSON object
     * as the body, and fills barcodeRules on success.
     */
    public void loadBarcodeRules(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest,new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals(""))return;
                    if(jsonUtil.jsonReturnSuccess(result)){

                        // As with container rules, the old list is cleared only once a successful
                        // response arrives.
                        barcodeRules.clear();

                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data,BarcodeRule.class);
                        if(tmpList != null){
                            barcodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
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
                errMsg = "loadBarcodeRules:"+ex.getMessage();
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
     * Barcode rules that loadBarcodeRules fills and checkAndGetBarcode reads.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();
    /**
     * For each rule of type 0 in list order, the code is split on the rule's separator, which
     * String.split treats as a regular expression. The first rule whose segment count matches
     * returns the segment at its barcodeStart index; e.g. separator ",", 3 segments and start 1
     * turn "A,B,C" into "B". With no match the input comes back unchanged. split drops trailing
     * empty segments, so "A,B," counts as 2.
     */
    public String checkAndGetBarcode(String tmpBarcode){
        for(BarcodeRule bar:barcodeRules){
            if(bar.getRuleType() == 0){
                if(tmpBarcode.split(bar.getSeparator()).length == bar.getSegments()){
                    return tmpBarcode.split(bar.getSeparator())[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }
    /**
     * Called by onClick before save(); it returns true for every form, and save() performs the
     * field checks itself.
     */
    public boolean validate(){
        return true;
    }
    /**
     * Looks up a scanned code as a product of the selected business. On success findReturn is set
     * and message 6 fills a SKU side; a null data payload sends message 4, which plays the "no
     * record" prompt.
     */
    public void search(String barcode){
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "mall/product/CheckBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode",barcode);
        // With no business selected, the lookup stops with dialog 999 before any request is sent.
        if(spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            errMsg="请选择业务！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        pdest.addQueryStringParameter("BusinessID",((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest,new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The in-flight flag is cleared at the start of every callback and again in
                // onFinished.
                uploading = false;
                try {
                    if(result == null || result.equals(""))return;
                    if(jsonUtil.jsonReturnSuccess(result)){

                        String data = jsonUtil.jsonReturnData(result);
                        // The data payload is parsed into MallProductBarcode; if that gives null,
                        // message 4 is sent instead of 6.
                        findReturn = JSON.parseObject(data, MallProductBarcode.class);
                        if(findReturn!=null) {
                            myHandler.sendEmptyMessage(6);
                        }else{
                            myHandler.sendEmptyMessage(4);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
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
                errMsg = "search"+ex.getMessage();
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
                uploading = false;
            }
        });
    }
    /**
     * Sends the SKU exchange. The fields are checked first in a fixed order, and only the first
     * missing one is reported.
     */
    public void save(){
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "mall/inventory/ExchangeSKU");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Check order: business, warehouse, original SKU, new SKU, original location, new
        // location, then quantity. Dialog 999 uses the message as both its title and its text.
        if(spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            errMsg="请选择业务！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        if(spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请选择仓库！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        if(field_sku_frm.getText().toString().equals("")){
            errMsg="请扫原来SKU！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        if(field_sku_to.getText().toString().equals("")){
            errMsg="请扫新SKU！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        if(field_fcontainercode.getText().toString().equals("")){
            errMsg="请扫描原库位！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        if(field_tcontainercode.getText().toString().equals("")){
            errMsg="请扫描新库位！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // The quantity must be at least 1; 0 or a negative amount stops the save.
        if(field_qty.getAmount()<1){
            errMsg="数量不能为零！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        // Both spinners send their item codes (BusinessID and HouseCode), not their numeric ids.
        pdest.addQueryStringParameter("BusinessID",((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("HouseCode",((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("SKU",field_sku_frm.getText().toString());
        pdest.addQueryStringParameter("ContainerCode",field_fcontainercode.getText().toString());
        pdest.addQueryStringParameter("ContainerCodeNew",field_tcontainercode.getText().toString());
        pdest.addQueryStringParameter("SKUNew",field_sku_to.getText().toString());
        pdest.addQueryStringParameter("Qty",field_qty.getAmount());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        // The button is disabled only after every check passes, so a rejected form leaves it
        // usable; each callback posts 13 to enable it again.
        btn_save.setEnabled(false);

        x.http().get(pdest,new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The button is enabled again before the body is examined, so even an empty
                // response frees it.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if(result == null || result.equals(""))return;
                try {
                    if(jsonUtil.jsonReturnSuccess(result)){
                        // Message 2 clears both location fields but keeps the SKUs and quantity.
                        // The next location scan becomes the original location, and since the
                        // original SKU is still set, the scan after it becomes the new location,
                        // so the same SKU pair can be repeated between two fresh locations.
                        myHandler.sendEmptyMessage(2);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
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
                errMsg = "save:"+ex.getMessage();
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
                // onFinished also posts 13, so the button is enabled again whatever the outcome;
                // posting it more than once has no further effect.
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast; only loadPartNameRules uses it, when no warehouse is selected.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch(v.getId())
        {
            case R.id.btn_save:
                if(validate()){
                    save();
                }
                break;
            // Reset clears both SKU sides and both locations and sets the quantity back to 1. The
            // last-scan text, the spinners and the loaded rules stay, so the next scan starts
            // again at step one.
            case R.id.btn_reset:
                //重置表单
                field_fcontainercode.setText("");
                field_sku_frm.setText("");
                field_packinfo_frm.setText("");
                field_skuname_frm.setText("");
                field_tcontainercode.setText("");
                field_sku_to.setText("");
                field_packinfo_to.setText("");
                field_skuname_to.setText("");
                field_qty.setAmount(1);
                break;
        }
    }

    /**
     * Created by a field initializer, so it is bound to the thread that constructs the activity,
     * the main thread. Network callbacks post every view, sound and dialog update here as an
     * integer code.
     */
    public final Handler myHandler = new Handler(){
        public void handleMessage(Message msg){
            switch(msg.what){
                // Plays the repeated-scan prompt.
                case -300:
                    // 重复扫码
                    soundPool.play(voiceIdChongfusaomiao, (float) 1.0, (float) 1.0, 1, 0, (float) 1);
                    break;
                // Successful save: both locations are cleared and the move-success prompt plays.
                case 2:
                    // 保存成功
                    field_fcontainercode.setText("");
                    field_tcontainercode.setText("");

                    soundPool.play(voiceIdYikuChenggong, (float) 1.0, (float) 1.0, 1, 0, (float) 1);
                    break;
                // Plays the "no record" prompt when the lookup returned no product.
                case 4:
                    // 无记录
                    soundPool.play(voiceIdmeiyoujilu, (float) 1.0, (float) 1.0, 1, 0, (float) 1);
                    break;
                // The original side is filled while its name field is empty; otherwise the new
                // side is filled. Packing info is shown as quantity/unit, e.g. 12 and "box" give
                // "12/box".
                case 6:
                    //添加商品
                    if(field_skuname_frm.getText().toString().equals("")){
                        // 选择原SKU
                        field_sku_frm.setText(findReturn.getBarcode());
                        field_skuname_frm.setText(findReturn.getProductName());
                        field_packinfo_frm.setText(String.valueOf(findReturn.getBarcodeUnitQty())+"/"+findReturn.getBarcodeUnit());
                    }else{

                        field_sku_to.setText(findReturn.getBarcode());
                        field_skuname_to.setText(findReturn.getProductName());
                        field_packinfo_to.setText(String.valueOf(findReturn.getBarcodeUnitQty())+"/"+findReturn.getBarcodeUnit());
                    }
                    break;
                // Plays the general success prompt.
                case 10:
                    soundPool.play(voiceIdChenggong, (float) 1.0, (float) 1.0, 1, 0, (float) 1);
                    break;
                // Plays the "please scan location" prompt.
                case 10006:
                    // 请扫库位
                    soundPool.play(voiceIdqingsaokuwei, (float) 1.0, (float) 1.0, 1, 0, (float) 1);
                    break;
                // Disables the save button.
                case 12:
                    // 禁用保存按钮
                    btn_save.setEnabled(false);
                    break;
                // Enables the save button; every save callback sends this.
                case 13:
                    // 启用保存按钮
                    btn_save.setEnabled(true);
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // Size 2 means the placeholder plus exactly one warehouse. Selecting row 1
                    // fires the spinner listener, which loads that warehouse's container rules.
                    if(list_house.size() == 2){
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Saved row index, or -1 when nothing is stored. It is applied only when it
                    // fits the new list: a saved 3 with a 4-row list selects row 3, while a 3-row
                    // list leaves the selection as is.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(),"Default_bussiness", -1);
                    if(Default_bussiness > -1 && list_bussiness.size()>Default_bussiness){
                        spinner_bussiness.setSelection(Default_bussiness);
                    }

                    break;

                // Dialogs 990 to 994 show errMsg under a title that names the kind of failure. 991
                // and 992 come from cancelled and failed connections, 993 from exceptions while
                // handling a response, and 994 from errors the server reports.
                case 990:
                    new AlertDialog.Builder(ActivityMallStockExchangeSKU.this)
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
                case 991:
                    new AlertDialog.Builder(ActivityMallStockExchangeSKU.this)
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
                case 992:
                    new AlertDialog.Builder(ActivityMallStockExchangeSKU.this)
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
                    new AlertDialog.Builder(ActivityMallStockExchangeSKU.this)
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
                    new AlertDialog.Builder(ActivityMallStockExchangeSKU.this)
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
                // Expired login: this dialog ignores errMsg and, when confirmed, opens the login
                // screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityMallStockExchangeSKU.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityMallStockExchangeSKU.this);
                                }
                            }).create().show();
                    break;
                // 997 and 998 show errMsg as a short or a long toast.
                case 997:
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_LONG).show();
                    break;
                // Shows the validation failures from search and save, with errMsg as both the
                // title and the text.
                case 999:
                    new AlertDialog.Builder(ActivityMallStockExchangeSKU.this)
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

}
