/*
 * Runs a warehouse stock lookup screen: a scanned or typed code becomes an inventory query, and
 * the matching rows fill a list with a summed quantity. On start it fetches the user's businesses
 * and the department's warehouses into two spinners. Picking a warehouse fetches the
 * container-code rules that decide whether a scan is a storage location or a goods code. Each
 * network call goes through xUtils and reports back by posting a message code to myHandler, after
 * putting any error text in the shared errMsg field. Enter keys and scans end by clicking the
 * search button, whose handler validates the two code fields and then calls loadStocks.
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
import com.evlevia.staff.parts.adapter.ProductInventoryAdapter;
import com.evlevia.staff.parts.model.WHProductInventory;
import com.evlevia.staff.parts.model.WHProductInventoryQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is also the click listener for the search button, so scans, Enter keys and taps all
 * reach onClick through btn_search.performClick().
 */
public class ActivityPartsStockSearch extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHStockSearch";

    /**
     * field_barcode takes raw scanner input and is emptied after each scan; the container and
     * goods fields keep the values that loadStocks sends.
     */
    private EditText field_goodscode,field_containercode,field_barcode;

    private TextView field_scanresult,field_sumqty;

    /**
     * Both spinners read from the lists below. The lists are changed in place and then the
     * adapters are notified, so each adapter keeps the same list object for its whole life.
     */
    private Spinner spinner_house,spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house,adapter_bussiness;
    /**
     * Starts with only the placeholder entry added in initViewSpinner; loadHouse clears it and
     * adds the placeholder again ahead of the warehouses.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    /**
     * Stays empty until loadBusiness succeeds, which puts a placeholder entry first and then one
     * entry per business.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();

    private PullToRefreshListView mPullRefreshListView;
    private ProductInventoryAdapter orderAdapter;
    /**
     * The same list object is handed to ProductInventoryAdapter, so loadStocks and clearData
     * change it in place rather than replacing it.
     */
    private List<WHProductInventory> listOrder = new ArrayList<WHProductInventory>();

    /**
     * Recomputed from scratch in the MSG_OK_9 branch each time a query succeeds, so it always
     * matches the rows now in listOrder.
     */
    int sumQty = 0;

    /**
     * Holds the cleaned barcode while the barcode key listener decides whether the scan is a
     * container code or a goods code.
     */
    String tmpBarcode = "";

    /**
     * Filled by loadPartNameRules for the selected warehouse. While it is empty, every scan falls
     * through to the goods-code path.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();

    SoundPool soundPool;

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool. Each one stays 0 until that method
     * has run.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;//没有记录
    int voiceIdsaomiaoshibai = 0;//扫描失败
    int voiceIdyisaomiao = 0;//已扫描

    int voiceIdBeep = 0;
    int voiceIdDing = 0;//ding
    int voiceIdDing2= 0;//ding

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setContentView must come before initView, because initView looks up every widget by ID.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_stock_search);

        // Sounds are loaded first so their sample IDs exist before any scan handler can play them.
        initSoundPool();

        // jsonUtil must exist before loadBusiness and loadHouse start, since their success
        // callbacks parse with it.
        jsonUtil = new JsonUtil();
        initView();

        // field_barcode is only assigned inside initView, so focus can be requested only after
        // that call.
        field_barcode.requestFocus();

        // Both requests run at the same time and can finish in either order. Their results reach
        // the spinners through MSG_OK_18 and MSG_OK_15.
        loadBusiness();
        loadHouse();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    public void onResume(){
        super.onResume();
    }
    /**
     * Builds a SoundPool with up to 15 simultaneous streams on the music stream type, then loads
     * every voice and beep clip. Loading is asynchronous, so a play call made before a clip has
     * loaded does not sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入最多播放音频数量,
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();



        // 加载音频资源
        voiceIdChenggong= soundPool.load(ActivityPartsStockSearch.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao= soundPool.load(ActivityPartsStockSearch.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu= soundPool.load(ActivityPartsStockSearch.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai= soundPool.load(ActivityPartsStockSearch.this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao= soundPool.load(ActivityPartsStockSearch.this, R.raw.yisaomiao, 1);

        voiceIdBeep= soundPool.load(ActivityPartsStockSearch.this, R.raw.beep, 1);
        voiceIdDing= soundPool.load(ActivityPartsStockSearch.this, R.raw.ding, 1);
        voiceIdDing2= soundPool.load(ActivityPartsStockSearch.this, R.raw.ding2, 1);
        // The load-complete listener does nothing, so nothing waits for the clips to finish
        // loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    /**
     * Resets the scan, result and container fields and empties the stock list. The goods code, the
     * spinners and the shown total are left as they are.
     */
    public void clearData(){
        field_barcode.setText("");
        field_scanresult.setText("");

        field_containercode.setText("");
        listOrder.clear();
        // Without this notify, the ListView would keep drawing rows whose data has already been
        // cleared.
        orderAdapter.notifyDataSetChanged();
    }
    /**
     * Wires the title, the back and reset buttons, the three input fields with their Enter
     * handlers, the result list and the spinners, in that order.
     */
    public void initView() {
        TextView activity_title = (TextView)findViewById(R.id.activity_title);
        // Adds the current department name, read from SPUtil, in brackets after the layout's title
        // text.
        activity_title.setText(activity_title.getText().toString()+"("+ SPUtil.getCurrDeptName(getApplicationContext())+")");

        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        TextView btn_reset = (TextView)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               clearData();
            }
        });
        // btn_search is bound before the key listeners below, which all call its performClick.
        btn_search = (Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        field_containercode = (EditText) findViewById(R.id.field_containercode);
        field_goodscode = (EditText) findViewById(R.id.field_goodscode);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_sumqty = (TextView) findViewById(R.id.field_sumqty);

        // Only Enter on key-down starts a search, so a single key press searches once; key-up and
        // other keys return false and keep their normal handling.
        field_containercode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so the Enter event passes through and no
                    // search starts.
                    if("".equals(field_containercode.getText().toString())){
                        return false;
                    }
                    // Strips newlines the scanner may have added with its Enter, so the query
                    // value is a single line.
                    field_containercode.setText(field_containercode.getText().toString().replaceAll("\n",""));
                    btn_search.performClick();
                    return true;
                }
                return false;
            }
        });
        field_goodscode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    if("".equals(field_goodscode.getText().toString())){
                        return false;
                    }
                    field_goodscode.setText(field_goodscode.getText().toString().replaceAll("\n",""));
                    btn_search.performClick();
                    return true;
                }
                return false;
            }
        });

        field_barcode =  (EditText)findViewById(R.id.field_barcode);
        // Handles one scan: it cleans the text, tests it against the container-code rules, then
        // searches either as a location or as a goods code. The field is always emptied at the
        // end, ready for the next scan.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }

                    // Cleaning runs in a fixed order: newlines removed, hyphens removed, then only
                    // the text before the first space kept. For example, "AB-12 34" becomes
                    // "AB12".
                    tmpBarcode = field_barcode.getText().toString().replaceAll("\n","");

                    //去掉-号
                    tmpBarcode = tmpBarcode.toString().replace("-","");

                    // The -1 limit keeps empty pieces, so a leading space leaves element 0 as an
                    // empty string rather than failing.
                    tmpBarcode = tmpBarcode.split(" ", -1)[0];

                    field_barcode.setText(tmpBarcode);

                    boolean isPartName = false;
                    // A code counts as a container code only when it both starts with a rule's
                    // prefix and has exactly that rule's length. For example, with prefix "K" and
                    // length 6, "K01002" matches but "K0100" does not.
                    for(ContainerCodeRule tmpRule:partCodeRules){
                        // A null prefix is replaced by "", which every string starts with, so for
                        // that rule the length test alone decides.
                        if(tmpRule.getPrefix()==null){
                            tmpRule.setPrefix("");
                        }
                        if(tmpBarcode.startsWith(tmpRule.getPrefix())) {
                            if(tmpBarcode.length()==tmpRule.getCodeLen()) {
                                //扫到了库位编码
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                isPartName = true;
                                field_containercode.setText(tmpBarcode);
                                // Runs inside the loop, so every rule that matches the code starts
                                // its own search.
                                btn_search.performClick();
                            }
                        }
                    }
                    // A code that matched no rule is treated as a goods code: it is shown as the
                    // scan result, copied into the goods field, and searched right away.
                    if(!isPartName) {


                        //去掉"-"号
                        tmpBarcode = tmpBarcode.toString().replace("-","");

                        field_scanresult.setText(tmpBarcode.toString());
                        if(!field_goodscode.getText().equals("")) {
                            field_goodscode.setText(tmpBarcode);
                        }
                        field_barcode.setText("");
                        soundPool.play(voiceIdBeep,1,1,1,0,1);

                        //直接查询
                        btn_search.performClick();
                    }else{
                        field_barcode.setText("");
                    }
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
        // The list must be set up before clearData runs, because clearData calls
        // orderAdapter.notifyDataSetChanged and the adapter is created in initListview.
        initListview();

        clearData();
        // The spinners are set up last. Their adapters must exist before loadHouse or loadBusiness
        // can post MSG_OK_15 or MSG_OK_18 to the handler.
        initViewSpinner();
    }
    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so this widget is used only as a plain list that
        // loadStocks fills.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        // The adapter is given listOrder itself, so later changes to the list show once the
        // adapter is notified.
        orderAdapter = new ProductInventoryAdapter(this,
                R.layout.w_item_product_inventory, listOrder);

        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
    }

    /**
     * Sets up both spinners. The house spinner gets its placeholder entry here, so the spinner is
     * never empty while loadHouse is still running.
     */
    private void initViewSpinner() {
        list_house.add(new SpinnerItem(-1,"请选择", ""));

        spinner_house = (Spinner)findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_house);

        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Returns early when the selection is null, empty, or equal to the placeholder
                // label, so choosing the placeholder keeps the last loaded rules.
                if(spinner_house.getSelectedItem()==null ||
                        spinner_house.getSelectedItem().toString().equals("")||
                        spinner_house.getSelectedItem().toString().equals("请选择")){

                    return;
                }
               // Each real warehouse choice, including the automatic one made in MSG_OK_15,
               // fetches that warehouse's container-code rules.
               loadPartNameRules();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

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
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });


        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_bussiness);

        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Stores the chosen position, not the business ID, under "Default_bussiness". The
                // MSG_OK_18 branch restores it after the next business load.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", Integer.valueOf(position), 1, true);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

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
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }
    /**
     * Fetches the businesses for the current department and user. Each one becomes a SpinnerItem,
     * and the outcome is posted as MSG_OK_18 or as an error code.
     */
    public void loadBusiness() {

        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) +"business/getByPersonnelAndDept");
        // Each request in this class sends the stored user token and the app's version code as
        // headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(MSG_ERROR_991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:"+ex.getMessage();
                myHandler.sendEmptyMessage(MSG_ERROR_992);
            }

            @Override
            public void onFinished() {
            }
            @Override
            public void onSuccess(String result) {
                try {

                    // A null or empty body returns with no message posted, so the spinner stays
                    // unchanged and no error is shown.
                    if(result==null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item's numeric value packs two fields: ID times 10 plus
                                // IsUniqueCode. For example, ID 7 with IsUniqueCode 1 gives 71.
                                // The business ID string goes in the code slot, which loadStocks
                                // sends.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(MSG_OK_18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Business loading treats both -502 and 99999 as an expired login, which
                        // leads to the login prompt. The house and rule loaders check only 99999.
                        if("-502".equals(errCode)||"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(MSG_TIMEOUT_995);
                        }else{
                            myHandler.sendEmptyMessage(MSG_ERROR_994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(MSG_ERROR_993);
                }
            }
        });
    }
    /**
     * Linear search that returns the index of the first element equal to value, or -1 if none is
     * equal. A null element in the list would throw on equals.
     */
    public int getArrayPostion(List<String> list,String value){
        for(int i=0;i<list.size();i++){
            if(list.get(i).equals(value)){
                return i;
            }
        }
        return -1;
    }
    /**
     * Replaces partCodeRules with the rules for the selected warehouse, limited to a fixed list of
     * container types. The barcode handler reads these rules on each scan.
     */
    public void loadPartNameRules() {

        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) +"wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // The warehouse code and type filter are added only for a real selection; otherwise the
        // request goes out without them.
        if(!(spinner_house.getSelectedItem()==null ||
                spinner_house.getSelectedItem().toString().equals("")||
                spinner_house.getSelectedItem().toString().equals("请选择"))){

            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
            pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(MSG_ERROR_991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPartNameRules:"+ex.getMessage();
                myHandler.sendEmptyMessage(MSG_ERROR_992);
            }

            @Override
            public void onFinished() {
            }
            @Override
            public void onSuccess(String result) {
                try {

                    if(result==null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The old rules are cleared only after a success reply, so a failed
                        // request keeps the previous warehouse's rules.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if(tmpList!=null){
                            partCodeRules.addAll(tmpList);
                        }
                        // MSG_OK_3 does nothing in the handler, so new rules take effect without
                        // any sign on screen.
                        myHandler.sendEmptyMessage(MSG_OK_3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(MSG_TIMEOUT_995);
                            }
                        else{
                            myHandler.sendEmptyMessage(MSG_ERROR_994);
                           }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(MSG_ERROR_993);
                }
            }
        });
    }
    /**
     * Fetches the current department's warehouses into list_house with the placeholder first, then
     * posts MSG_OK_15 so the spinner refreshes.
     */
    public void loadHouse() {

        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) +"wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(MSG_ERROR_991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:"+ex.getMessage();
                myHandler.sendEmptyMessage(MSG_ERROR_992);
            }

            @Override
            public void onFinished() {
            }
            @Override
            public void onSuccess(String result) {
                try {

                    if(result==null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Here the ID is used as it is, with no packing like the business
                                // IDs; the house code goes in the code slot that loadPartNameRules
                                // sends.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));

                            }
                        }
                        myHandler.sendEmptyMessage(MSG_OK_15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(MSG_TIMEOUT_995);
                        }
                        else{
                            myHandler.sendEmptyMessage(MSG_ERROR_994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(MSG_ERROR_993);
                }
            }
        });
    }
    /**
     * Posts a JSON query for the first page of up to 100 inventory rows. The container code and
     * goods keyword are added only when those fields are not empty, and the business ID is the
     * selected business's code, or "" for the placeholder.
     */
    public void loadStocks() {

        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) +"wh/inventory/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        WHProductInventoryQuery query = new WHProductInventoryQuery();

        if(!field_containercode.getText().toString().equals("")) {
            query.setContainerCode(field_containercode.getText().toString());
        }
        if(!field_goodscode.getText().toString().equals("")) {
            query.setKeyword(field_goodscode.getText().toString());
        }
        if(!(spinner_bussiness.getSelectedItem()==null ||
                spinner_bussiness.getSelectedItem().toString().equals("")||
                spinner_bussiness.getSelectedItem().toString().equals("请选择"))){

            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }else{
            query.setBusinessID("");
        }
        //存货
        query.setContainerType("存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");

        // The query goes in the JSON body, while the paging values travel as query-string
        // parameters on the same POST.
        pdest.setBodyContent(JSON.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(MSG_ERROR_991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadStocks:"+ex.getMessage();
                myHandler.sendEmptyMessage(MSG_ERROR_992);
            }

            @Override
            public void onFinished() {
            }
            @Override
            public void onSuccess(String result) {
                try {

                    if(result==null || result.equals("")) return;

                    // This reply is read through the "State", "data" and "Message" keys rather
                    // than jsonReturnSuccess, and its failures never map to the login timeout
                    // code.
                    if (jsonUtil.jsonReturnBoolean(result,"State")) {
                        String data = jsonUtil.jsonReturnString(result,"data");
                        // The old rows are dropped only after parsing, so a failed parse keeps the
                        // previous list on screen.
                        List<WHProductInventory> tmpList = JSON.parseArray(data, WHProductInventory.class);
                        listOrder.clear();
                        if(tmpList!=null){
                            listOrder.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(MSG_OK_9);
                    } else {
                        errMsg = jsonUtil.jsonReturnString(result,"Message");
                        myHandler.sendEmptyMessage(MSG_ERROR_994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(MSG_ERROR_993);
                }
            }
        });
    }
    /**
     * At least one of the goods code and container code must be filled; the business spinner alone
     * does not allow a search. On failure it posts MSG_ERROR_999, which shows errMsg as both the
     * title and the message.
     */
    public boolean validate() {

        if(field_goodscode.getText().toString().equals("")&&
           field_containercode.getText().toString().equals("")
                ){
            errMsg = "库位或者品番号必须有一个不为空";
            myHandler.sendEmptyMessage(MSG_ERROR_999);
            return false;
        }
        return true;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Codes posted to myHandler. The OK codes drive UI updates or sounds, and each error code
     * chooses a dialog or toast that shows errMsg.
     */
    private static final int MSG_OK_15  = 15;
    private static final int MSG_OK_18 = 18;
    private static final int MSG_OK_9  = 9;
    private static final int MSG_OK_4= 4;
    private static final int MSG_OK_3= 3;
    private static final int MSG_OK_1= 1;
    private static final int MSG_OK_300= -300;
    private static final int MSG_ERROR_999 = 999;
    private static final int MSG_ERROR_998  = 998;
    private static final int MSG_ERROR_997 = 997;
    private static final int MSG_ERROR_993  = 993;//other error
    private static final int MSG_ERROR_992  = 992;
    private static final int MSG_ERROR_994  = 994;
    private static final int MSG_ERROR_991 = 991;
    private static final int MSG_ERROR_990 = 990;
    private static final int MSG_TIMEOUT_995 = 995;
    private static final int MSG_OK_10  = 10;

    /**
     * A single shared slot: each failure path writes it just before posting its code, and the
     * handler reads whatever it holds when the message is handled.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    /**
     * 定义一个Handler，使用它在其他线程中来操作UI
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_OK_15:
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one warehouse. That warehouse
                    // is selected automatically, which also triggers loading its rules.
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;
                case MSG_OK_18:
                    adapter_bussiness.notifyDataSetChanged();
                    // The saved position is applied only when it is at least 0 and inside the new
                    // list. For example, a saved 3 with five entries selects the fourth entry,
                    // while a saved 5 is ignored.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(),"Default_bussiness",-1);
                    if(Default_bussiness>-1&&list_bussiness.size()>Default_bussiness){
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case MSG_OK_300:
                    soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                    break;
                case MSG_OK_3:
                    break;

                case MSG_OK_1:
                    // Shows a success dialog; closing it also finishes the activity.
                    new AlertDialog.Builder(ActivityPartsStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;

                case MSG_OK_4:
                    messageBox("保存成功");
                    break;

                case MSG_OK_10:
                    soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    // Adds one to the "stockin_currentpcs" counter kept in SPUtil, starting from 0
                    // when nothing is saved, and writes it straight back.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs",0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", Integer.valueOf(tmpCurrentPcs), 1, true);
                    break;
                case MSG_OK_9:

                    orderAdapter.notifyDataSetChanged();
                    // The total is rebuilt from zero over the new rows. For example, quantities 5,
                    // 3 and 0 show 8, and an empty result shows 0.
                    sumQty = 0;
                    for(int i=0;i<listOrder.size();i++){
                        sumQty += listOrder.get(i).getQtyStock();
                    }
                    field_sumqty.setText(String.valueOf(sumQty));
                    break;
                case MSG_ERROR_990:
                    new AlertDialog.Builder(ActivityPartsStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case MSG_ERROR_998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case MSG_ERROR_997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case MSG_ERROR_999:
                    // errMsg is used for both the dialog's title and its message.
                    new AlertDialog.Builder(ActivityPartsStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case MSG_ERROR_991:
                    new AlertDialog.Builder(ActivityPartsStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    // continues into the 992 dialog as well
                case MSG_ERROR_992:
                    new AlertDialog.Builder(ActivityPartsStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case MSG_ERROR_993:
                    new AlertDialog.Builder(ActivityPartsStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case MSG_ERROR_994:
                    new AlertDialog.Builder(ActivityPartsStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case MSG_TIMEOUT_995:
                    // Closing this dialog sends the user to the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPartsStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsStockSearch.this);
                                        }
                                    }).create().show();
                    break;
            }
        }
    };

    /**
     * Shows err as a short toast; MSG_OK_4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Assigned in initView before any key listener that calls its performClick can run.
     */
    Button btn_search;
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                if(validate()){
                    loadStocks();
                }
                break;
            default:
                break;
        }
    }
}
