/*
 * An Android screen where the user scans item labels and a location code, checks each label with
 * the server, collects the accepted items in a list, and posts them together with the scanned
 * location as their target. onCreate loads the sounds, wires the views, then starts two
 * asynchronous loads: the warehouse list and the barcode parsing rules; location-code rules load
 * only once a warehouse is selected. Scans enter through the Enter-key listener, which sorts input
 * into location codes and item labels; labels pass through checkAndGetBarcode and search, whose
 * callback adds to listOrder. Network callbacks report by numeric codes to myHandler, which plays
 * sounds, shows dialogs and resets views, reading the shared errMsg and scan_qty fields.
 */
package com.evlevia.staff.cargo;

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
import com.evlevia.staff.cargo.adapter.MoveDirectAdapter;
import com.evlevia.staff.cargo.model.MoveDirect;
import com.evlevia.staff.model.AjaxListRequest;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.WHProductBarcode;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityCargoMoveDirect extends AppCompatActivity implements View.OnClickListener{
    private static final String DEBUG_TAG = "CargoMoveDirect";

    /**
     * Text of the most recent error, written just before a failure code is sent to myHandler,
     * which reads it when it builds the dialog or toast for that code.
     */
    public String errMsg;

    private EditText field_barcode;

    /**
     * Shows the most recently scanned location code. validate requires it to be non-empty, save
     * copies it into every item as the target, and search compares non-unique items against it.
     */
    private TextView field_containercode;

    private Spinner spinner_house;
    /**
     * Backing list of the warehouse spinner; loadHouse refills it with a placeholder at index 0
     * followed by one entry per warehouse returned.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_house;

    private TextView field_scan_qty;

    private PullToRefreshListView mPullRefreshListView;
    private MoveDirectAdapter orderAdapter;
    /**
     * Accepted items, newest first because search inserts at index 0. The same list object is held
     * by orderAdapter, so each change here must be followed by notifyDataSetChanged.
     */
    private List<MoveDirect> listOrder = new ArrayList<MoveDirect>();

    /**
     * Number of items accepted since the last reset or successful save; search increments it and
     * message 10 displays it.
     */
    int scan_qty=0;
    private MoveDirect moveDirect = new MoveDirect();
    JsonUtil jsonUtil;
    /**
     * True while a search or save request is in flight. The key listener skips the label lookup
     * while it is set, and every callback of those requests clears it again.
     */
    boolean uploading = false;

    //零件码规则
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();

    String scanBarcode = "";

    //声音控制
    SoundPool soundPool;
    /**
     * Each of these holds the sample id returned by SoundPool.load in initSoundPool and is passed
     * to soundPool.play; they stay 0 until that method runs.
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
    int voiceIdqingsaokuwei = 0;

    //标签解析规则
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();

    /**
     * Disabled by message 12 when save sends its request and re-enabled by message 13 from each
     * save callback.
     */
    Button btn_save;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view by id.
        setContentView(R.layout.cargo_activity_move_direct);
        initSoundPool();//初始化声音池
        // jsonUtil has to exist before the loads below start, since all their callbacks use it to
        // read the reply.
        jsonUtil = new JsonUtil();
        this.initView();
        // Both loads return at once and finish later; until the barcode rules arrive, scanned
        // labels pass through checkAndGetBarcode unchanged.
        this.loadHouse();
        this.loadBarcodeRules();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化声音池
     */
    public void initSoundPool(){
        // Allows up to 10 overlapping playbacks, routed like the music stream so the media volume
        // controls them.
        SoundPool.Builder builder=new SoundPool.Builder();
        builder.setMaxStreams(10);
        AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool=builder.build();
        // Each load returns its id at once while the sample decodes in the background, so a play
        // issued before decoding finishes can be silent.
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
        voiceIdqingsaokuwei = soundPool.load(this,R.raw.qingsaokuwei,1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView(){
        this.field_containercode = (TextView)findViewById(R.id.field_containercode);
        this.field_scan_qty = (TextView)findViewById(R.id.field_scan_qty);


        /**
         * barcode
         */
        field_barcode = (EditText)findViewById(R.id.field_barcode);
        // Handles only the key-down of Enter, which the scanner sends after a code; every other
        // key returns false so normal typing into the field still works.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field leaves Enter unconsumed and triggers no lookup.
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }

                    // Newlines that a scanner may include are stripped before the code is
                    // examined.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n","");
                    boolean isPartName = false;
                    // A code that starts or ends with one of these six fixed markers is taken as a
                    // location code: it replaces the shown location and skips the server lookup.
                    // For example "RCK0012" and "0012RCK" both match.
                    if(tmpboxno.startsWith("RCK") || tmpboxno.endsWith("RCK") ||
                            tmpboxno.startsWith("ULD") || tmpboxno.endsWith("ULD") ||
                            tmpboxno.startsWith("CAR") || tmpboxno.endsWith("CAR") ||
                            tmpboxno.startsWith("SHL") || tmpboxno.endsWith("SHL") ||
                            tmpboxno.startsWith("VIR") || tmpboxno.endsWith("VIR") ||
                            tmpboxno.startsWith("ZHCA") || tmpboxno.endsWith("ZHCA")){
                        //库位
                        isPartName = true;
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_containercode.setText(tmpboxno);
                        field_barcode.setText("");
                    }else{
                        // Otherwise the code is tested against the rules from loadPartNameRules,
                        // needing both the prefix and the exact length; with prefix "P" and length
                        // 6, "P12345" matches but "P1234" does not. The list is empty until a
                        // warehouse is chosen, so nothing matches before then.
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length()==tmpRule.getCodeLen()){
                                //零件码
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                isPartName = true;
                                field_containercode.setText(tmpboxno);
                            }
                        }
                    }

                    // Only codes not taken as a location reach the server, and only when no
                    // request is already running.
                    if (!isPartName && !uploading) {
                        // Codes containing this marker keep only the text before the first ';', so
                        // "X;Y" becomes "X" before the barcode rules apply.
                        if(tmpboxno.contains("HLYQRCODE")){
                            tmpboxno = tmpboxno.split(";")[0];
                        }
                        tmpboxno = checkAndGetBarcode(tmpboxno);//条码解析
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        moveDirect.setBarcode(tmpboxno);
                        scanBarcode = tmpboxno;
                        //检查是否已经在列表中有了
                        boolean isExisit = false;
                        // Duplicates are looked for only among items flagged unique (IsUniqueCode
                        // 1), comparing case-insensitively; non-unique items may be added any
                        // number of times.
                        for (MoveDirect obj : listOrder) {
                            if (obj.getBarcode().equalsIgnoreCase(tmpboxno) && obj.getIsUniqueCode() == 1){//唯一码才判断是否存在
                                isExisit = true;
                            }
                        }
                        // A duplicate plays its sound and sends no request, so uploading stays
                        // false.
                        if (isExisit) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else {
                            search(tmpboxno);
                        }
                    }

                    // The field is cleared after every handled Enter, including when the lookup
                    // was skipped because a request was running.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        //保存
        btn_save = (Button)findViewById(R.id.btn_save);
        // All three buttons share this activity's onClick, which switches on the view id.
        btn_save.setOnClickListener(this);


        /**
         * 重置
         */

        Button btn_reset = (Button)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        Button btn_reset_container = (Button)findViewById(R.id.btn_reset_container);
        btn_reset_container.setOnClickListener(this);

        //list order
        this.initListview();

        //spinner
        this.initViewSpinner();
    }

    /**
     * 初始化列表
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is switched off, so the widget works as a plain list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is given listOrder itself, so adds and clears made elsewhere in this class
        // appear once notifyDataSetChanged runs.
        orderAdapter = new MoveDirectAdapter(this, R.layout.cargo_item_move_direct,listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void initViewSpinner(){

        spinner_house = (Spinner)findViewById(R.id.spinner_house);

        // The adapter wraps list_house directly; loadHouse changes that list and message 15 tells
        // the adapter.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        // 为适配器设置下拉列表下拉时的菜单样式。
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将适配器添加到下拉列表上
        spinner_house.setAdapter(adapter_house);

        // 设置下拉列表事件的监听器，需要实现内部接口AdapterView.OnItemSelectedListener；。
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Location rules are fetched only for a real warehouse, not for an empty item or
                // the placeholder label. This also fires when message 15 selects the only
                // warehouse, so its rules load without a user touch.
                if (spinner_house.getSelectedItem()!=null &&  !spinner_house.getSelectedItem().toString().equals("") &&  !spinner_house.getSelectedItem().toString().equals("请选择")){
                    loadPartNameRules();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //监听spinner的触摸事件
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        //监听spinner焦点变化事件
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    /**
     * 加载标签解析规则
     */
    public void loadBarcodeRules(){
        // Posts an empty JSON body and asks for page 1 with a page size of 1000, so all rules are
        // expected on that one page.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // Connection timeout of one minute.
        pdest.setConnectTimeout(1 * 60 * 1000);//60 * 1000 is 1min
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String res) {
                try {
                    // An empty reply returns quietly and leaves the existing rules as they were.
                    if (res==null||res.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(res)) {
                        // The list is cleared only after a success reply; if parsing then throws,
                        // the list stays empty and the catch reports message 993.
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(res);
                        List<BarcodeRule> tmpList = JSON.parseArray(data,BarcodeRule.class);
                        if (tmpList != null) {
                            barcodeRules.addAll(tmpList);
                        }
                        // Message 3 has no case in myHandler and falls to its default branch.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(res);
                        errMsg = jsonUtil.jsonReturnMsg(res);
                        // Error code "99999" leads to message 995, whose dialog sends the user to
                        // the login screen; any other error code shows a dialog with the server's
                        // message.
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
                // Transport failures go to message 992 with the method name put before the error
                // text.
                errMsg = "loadBarcodeRules:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 按既定规则解析条码，获取真正用于查询的条码
     */
    public String checkAndGetBarcode(String tmpBarcode){
        // Returns the input unchanged when the rule list is empty or no rule matches.
        for (BarcodeRule bar : barcodeRules) {
            // Only rules of type 0 are used, and the first rule whose segment count matches wins.
            // For example, with separator ",", segments 3 and barcodeStart 1, "A,B,C" yields "B".
            // The separator is quoted, so it splits literally, and trailing empty
            // segments are dropped before counting.
            if (bar.getRuleType() == 0 && tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
            }
        }
        return tmpBarcode;
    }
    /**
     * 零件码规则
     */
    public void loadPartNameRules(){
        // GET request carrying the selected warehouse's code; it is called from the spinner
        // listener only after the placeholder check passed.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60 * 1000);//60 * 1000 is 1min
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String res) {
                try {
                    if (res==null||res.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(res)) {
                        // On success the rules for the previous warehouse are replaced in full; a
                        // failed reply leaves them in place.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(res);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data,ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(res);
                        errMsg = jsonUtil.jsonReturnMsg(res);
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
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void loadHouse(){
        // GET request for the warehouses available to the logged-in user's token.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60 * 1000);//60 * 1000 is 1min
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String res) {
                try {
                    if (res==null||res.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(res)) {
                        String data = jsonUtil.jsonReturnData(res);
                        list_house.clear();
                        // The placeholder has id -1 and an empty code and always sits at index 0,
                        // so a list of size 2 means the server returned exactly one warehouse.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            JSONObject job = null;
                            for (int i = 0; i < arr.size(); i++) {
                                job = arr.getJSONObject(i);
                                // Each array element must carry the ID, HouseName and HouseCode
                                // keys.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Message 15 refreshes the spinner and auto-selects the warehouse when
                        // there is only one.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(res);
                        errMsg = jsonUtil.jsonReturnMsg(res);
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
                errMsg = "loadHouse" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Checks the location first and the item list second, so a missing location is reported even
     * when the list is empty too. Each failure shows dialog 999 and returns false, so save is not
     * called.
     */
    public boolean validate() {
        if(field_containercode.getText().toString().equals("")) {
            errMsg = "请扫描库位后再保存";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if(listOrder.size() == 0) {
            errMsg = "请扫描入库条码！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * 搜索入库单barcode
     * @param barcode
     */
    public void search(String barcode) {
        // uploading is set before the request so the key listener skips further lookups until a
        // callback clears it.
        this.uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cargo/barcode/CheckBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode",barcode);//条码
        // With nothing selected, an empty warehouse code is sent.
        SpinnerItem selectedHouse = (SpinnerItem) spinner_house.getSelectedItem();
        pdest.addQueryStringParameter("HouseCode", selectedHouse == null ? "" : selectedHouse.getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60 * 1000);//60 * 1000 is 1min
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String res) {
                // Cleared before the reply is parsed, so a parse failure does not block the next
                // scan.
                uploading = false;
                try {
                    if (res==null||res.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(res)) {
                        String data = jsonUtil.jsonReturnData(res);
                        WHProductBarcode tmpobj = JSON.parseObject(data,WHProductBarcode.class);
                        if (tmpobj!=null){
                            // A non-unique product is accepted only when its current location from
                            // the server equals the shown location, ignoring case: server "A1"
                            // with shown "a1" passes, while an empty shown location fails with a
                            // sound and then a dialog. A null location from the server throws and
                            // ends in message 993.
                            if(tmpobj.getIsUniqueCode() != 1 && !tmpobj.getContainerCode().equalsIgnoreCase(field_containercode.getText().toString()) ){
                                errMsg = "非唯一码产品，请先扫库位再扫标签！";
                                myHandler.sendEmptyMessage(10006);
                                myHandler.sendEmptyMessage(999);
                            }else {
                                // The server's current location becomes the source code here; the
                                // target is set later in save.
                                MoveDirect objMove = new MoveDirect();
                                objMove.setBarcode(tmpobj.getBarcode());
                                objMove.setFContainerCode(tmpobj.getContainerCode());
                                objMove.setProductCode(tmpobj.getProductCode());
                                objMove.setGoodscode(tmpobj.getGoodsCode());
                                objMove.setModel(tmpobj.getModel());
                                objMove.setBrand(tmpobj.getBrand());
                                objMove.setSpecs(tmpobj.getSpecs());
                                objMove.setFigure(tmpobj.getFigure());
                                objMove.setBatch(tmpobj.getBatch());
                                objMove.setHouseCode(tmpobj.getHouseCode());
                                objMove.setHouseName(tmpobj.getHouseName());
                                objMove.setIsUniqueCode(tmpobj.getIsUniqueCode());
                                objMove.setSupplierCode(tmpobj.getSupplierCode());
                                // Inserted at the front, so the newest scan appears at the top of
                                // the list.
                                listOrder.add(0, objMove);
                                scan_qty++;
                                orderAdapter.notifyDataSetChanged();
                                myHandler.sendEmptyMessage(10);
                            }
                        }else{
                            // A reply whose data parses to null plays the sound for message 4 and
                            // adds nothing.
                            myHandler.sendEmptyMessage(4);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(res);
                        errMsg = jsonUtil.jsonReturnMsg(res);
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
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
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
     * 保存
     */
    public void save() {
        // uploading also blocks label lookups while the save is in flight.
        this.uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cargo/barcode/MoveDirects");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        SpinnerItem selectedHouse = (SpinnerItem) spinner_house.getSelectedItem();
        pdest.addQueryStringParameter("HouseCode", selectedHouse == null ? "" : selectedHouse.getCode());
        // Every item is stamped in place with the shown location as its target just before
        // sending, so a later save reuses whatever location is shown then.
        for (MoveDirect obj:listOrder) {
            obj.setTContainerCode(field_containercode.getText().toString());
        }
        // The list is wrapped in an AjaxListRequest and serialized by fastjson as the JSON body.
        AjaxListRequest bodyRequest = new AjaxListRequest<MoveDirect>();
        bodyRequest.setList(listOrder);
        pdest.setBodyContent(JSONArray.toJSONString(bodyRequest));
        // The button is disabled before sending; every callback below sends 13 to enable it again.
        myHandler.sendEmptyMessage(12);
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60 * 1000);//60 * 1000 is 1min
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String res) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (res==null||res.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(res)) {
                        // Only a success reply clears the screen through message 2; any failure
                        // keeps the list so the user can try again.
                        myHandler.sendEmptyMessage(2);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(res);
                        errMsg = jsonUtil.jsonReturnMsg(res);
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
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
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

    private void messageBox(String err){
        //提示性对话框
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    // 处理按钮事件
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Clears the count, items and location, but keeps the chosen warehouse and the loaded
            // rules.
            case R.id.btn_reset:
                scan_qty=0;
                field_scan_qty.setText(String.valueOf(0));
                listOrder.clear();
                field_containercode.setText("");
                orderAdapter.notifyDataSetChanged();
                break;
            // Clears only the location, so the collected items can be saved to a different
            // location.
            case R.id.btn_reset_container:
                field_containercode.setText("");
                break;
            case R.id.btn_save:
                // save runs only when validate passes; validate shows its own error otherwise.
                if (this.validate()) {
                    save();
                }
            default:
                break;
        }

    }

    /**
     * Created in a field initializer, so it is bound to the thread that builds the activity;
     * network callbacks send codes here and all dialogs, sounds and view resets happen in this
     * method.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // After a successful save, resets the screen the same way as the reset button and
                // plays the matching sound.
                case 2:
                    scan_qty=0;
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    field_containercode.setText("");
                    field_scan_qty.setText("0");
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    //保存失败
                    new AlertDialog.Builder(ActivityCargoMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityCargoMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Plays the accepted sound and shows the count that search already incremented.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    field_scan_qty.setText(String.valueOf(scan_qty));
                    break;
                case 10006:
                    soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                    break;
                case 12:
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_save.setEnabled(true);
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // Size 2 means the placeholder plus one warehouse; selecting it fires
                    // onItemSelected, which loads that warehouse's location rules.
                    if (list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityCargoMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityCargoMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityCargoMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Ignores errMsg and opens the login screen once the user confirms.
                case 995:
                    new AlertDialog.Builder(ActivityCargoMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityCargoMoveDirect.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Uses errMsg as both the title and the body of the dialog.
                case 999:
                    new AlertDialog.Builder(ActivityCargoMoveDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                default:
            }
        }
    };
}
