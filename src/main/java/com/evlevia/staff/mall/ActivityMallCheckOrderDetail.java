/*
 * Drives a stocktaking screen for one check order, taking the order number and house code from the
 * launching intent. It loads the order and its detail rows from the server, plus container code
 * rules that tell a scanned location code apart from an item code. Each scanner Enter either sets
 * the current container or looks up the matching detail row, and can save at once when auto-save
 * is ticked. Network callbacks talk to the UI only by posting codes to myHandler, through the
 * shared fields errMsg, scanReturn, order and listOrder. Code 10 applies a saved scan to the rows,
 * totals, the stored piece counter and the list order.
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
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.mall.adapter.CheckOrderDetailAdapter;
import com.evlevia.staff.mall.model.CheckOrder;
import com.evlevia.staff.mall.model.CheckOrderDetail;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the save, reset-counter, recheck and finish buttons all route
 * through the single onClick switch at the bottom.
 */
public class ActivityMallCheckOrderDetail extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "CheckOrderDetail";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list handed to the adapter by reference. Loads therefore clear and refill it rather
     * than replace it, and every change must be followed by notifyDataSetChanged to show up.
     */
    private List<CheckOrderDetail> listOrder = new ArrayList<CheckOrderDetail>();
    private CheckOrderDetailAdapter orderAdapter;

    JsonUtil jsonUtil;
    public String errMsg;
    /**
     * Last row returned by a successful save; written in save's success callback just before
     * message 10 is posted, and read by that handler case.
     */
    CheckOrderDetail scanReturn;
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until that method runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing =0;
    int voiceIdDing2 =0;
    int voiceIdshuliangchaole=0;
    int voiceIdmeiyouzhaodao=0;
    int voiceIdqingsaokuwei=0;
    int totalQty=0;     //应盘点数量
    int totalQtyScan=0; //实盘点数量
    /**
     * Starts with only OrderNo and HouseCode from the intent; loadData, recheck and finishOrder
     * swap in the whole server object, which also carries the status, date and detail rows.
     */
    CheckOrder order=new CheckOrder();

    // 显示控件
    TextView field_orderno;
    TextView field_orderdate;
    TextView field_status;
    TextView field_total_qty;
    TextView field_total_qtyscan;
    TextView field_containercode;
    TextView field_barcode;
    TextView field_supplierqrcode;
    TextView field_qty_current;
    TextView field_productname;
    TextView field_packinfo;
    AmountView field_qty;
    TextView field_search;
    TextView field_currentpcs;
    /**
     * Key under which SPUtil stores the running piece counter, so the count survives leaving and
     * reopening this screen until btn_resetpcs writes 0.
     */
    public static final String key_CurrentPcs ="CheckOrder_scan_currentpcs";
    /**
     * Working copy of the stored counter; it is re-read from storage before each use instead of
     * being trusted between calls.
     */
    int tmpCurrentPcs = 0;
    CheckBox chk_autosave;
    CheckBox chk_delete;
    TextView field_scanresult;
    /**
     * Set true when save() starts and cleared by its callbacks. While true, item scans are neither
     * looked up nor saved, though the input field is still cleared.
     */
    Boolean uploading=false;

    /**
     * Filled by loadPartNameRules. Until that response arrives it is empty, so every scan is
     * treated as an item code and is refused for lack of a container.
     */
    List<ContainerCodeRule> partCodeRules=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_checkorder_detail);
        // Only the order number and house code are known here; the rest of the order arrives later
        // through loadData.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(getIntent().getStringExtra("HouseCode"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // Queues message 2 rather than calling loadData directly, so the order request starts from
        // the handler after onCreate has returned.
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();
        // Focus goes to the search field so the hardware scanner's keystrokes, ending in Enter,
        // land in it.
        field_search.requestFocus();
    }

    //初始化声音池
    public void initSoundPool() {
        // Legacy stream type STREAM_MUSIC ties these prompt sounds to the media volume.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build();
        // Allows up to 15 sounds at once, so overlapping prompts such as a beep followed by a
        // result sound can both play.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(15)
                .setAudioAttributes(audioAttributes)
                .build();
        // load is asynchronous; a play call made before a sample finishes loading produces no
        // sound, which can happen for scans made right after opening the screen.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei=soundPool.load(this,R.raw.qingsaokuwei,1);


        // The completion listener is empty, so nothing waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * 页面初始化
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name from SPUtil to the title in parentheses.
        activity_title.setText(activity_title.getText().toString()
                + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These four buttons share the activity's onClick handler.
        Button btn_resetpcs=(Button)findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        Button btn_recheck=(Button)findViewById(R.id.btn_recheck);
        btn_recheck.setOnClickListener(this);

        Button btn_finish = (Button) findViewById(R.id.btn_finish);
        btn_finish.setOnClickListener(this);

        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_currentpcs =(TextView)findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_orderdate = (TextView) findViewById(R.id.field_orderdate);
        field_status = (TextView) findViewById(R.id.field_status);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_total_qty = (TextView)findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView)findViewById(R.id.field_total_qtyscan);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_supplierqrcode = (TextView) findViewById(R.id.field_supplierqrcode);
        field_qty_current = (TextView)findViewById(R.id.field_qty_current);
        field_productname = (TextView)findViewById(R.id.field_productname);
        field_packinfo =(TextView)findViewById(R.id.field_packinfo);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        field_scanresult = (TextView)findViewById(R.id.field_scanresult);
        field_search = (TextView) findViewById(R.id.field_search);
        // The scanner ends each code with Enter, so all scan handling happens in this key
        // listener.
        field_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so each Enter is processed once; the matching
                // ACTION_UP falls through to return false.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction()== KeyEvent.ACTION_DOWN) {
                    //判断搜索框是否为空
                    if ("".equals(field_search.getText().toString()))
                        return false;
                    //隐藏小键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // Newlines are dropped and only the text before the first semicolon is kept,
                    // e.g. "A0102;X9" gives "A0102". Index 0 always exists after split.
                    String tmpboxno = field_search.getText().toString().replaceAll("\n","").split(";", -1)[0];

                    boolean isPartName = false;

                    //判断是否为库位码
                    for (ContainerCodeRule tmpRule : partCodeRules
                            ) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix())
                                && tmpboxno.length() == tmpRule.getCodeLen()
                                ) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName = true;
                            field_containercode.setText(tmpboxno);
                            field_search.setText("");
                        }
                    }


                    // Item handling runs only for codes that matched no rule, and not while a save
                    // is in flight.
                    if(!isPartName && !uploading){
                        // A container must be set before any item scan. The key is consumed and
                        // the field cleared, so the user simply scans the container next.
                        if (field_containercode.getText().toString().equals(""))
                        {
                            errMsg = "请先扫描库位";
                            soundPool.play(voiceIdqingsaokuwei,1,1,1,0,1);
                            myHandler.sendEmptyMessage(999);
                            field_search.setText("");
                            return true;
                        }
                        else
                            soundPool.play(voiceIdBeep,1,1,1,0,1);

                        //根据查询内容筛选

                        tmpboxno=tmpboxno.split(",", -1)[0];

                        field_scanresult.setText(tmpboxno);

                        boolean finded = false;
                        // Finds the first row whose container equals the current container and
                        // whose barcode or supplier QR code equals the scan, all compared ignoring
                        // case.
                        for(int i=0;i<listOrder.size();i++){
                            if(listOrder.get(i).getContainerCode().equalsIgnoreCase(field_containercode.getText().toString()) &&
                                    (listOrder.get(i).getBarcode().equalsIgnoreCase(tmpboxno) || listOrder.get(i).getSupplierQRcode().equalsIgnoreCase(tmpboxno)))
                            {
                                finded =true;
                                field_barcode.setText(listOrder.get(i).getBarcode());
                                field_supplierqrcode.setText(listOrder.get(i).getSupplierQRcode());
                                // Shows progress as scanned over expected, e.g. "3/10".
                                field_qty_current.setText(String.valueOf(listOrder.get(i).getQtyScan())+"/"
                                        +String.valueOf(listOrder.get(i).getQty()));
                                field_productname.setText(listOrder.get(i).getProductName());
                                // Shows the pack as unit quantity over unit name, e.g. "12/box".
                                field_packinfo.setText(String.valueOf(listOrder.get(i).getBarcodeUnitQty())
                                     +"/"+listOrder.get(i).getBarcodeUnit());
                                break;

                            }
                        }
                        // For an unknown code, the scanned text fills both code fields and the
                        // rest is blanked. A save still sends it as Barcode, and message 10 adds
                        // any returned row that is not already listed.
                        if(!finded)
                        {
                            field_barcode.setText(tmpboxno);
                            field_supplierqrcode.setText(tmpboxno);
                            field_qty_current.setText("");
                            field_productname.setText("");
                            field_packinfo.setText("");
                        }

                        //自动保存判断
                        if(chk_autosave.isChecked()){
                            save();
                        }
                    }
                    // The field is cleared for every non-empty Enter, including container scans
                    // and scans ignored while uploading.
                    field_search.setText("");
                    return true;
                }
                return false;
            }
        });
        initListview();
    }



    //初始化列表
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pulling is disabled, so the refresh listeners below only format a timestamp label and
        // trigger no reload.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityMallCheckOrderDetail.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE |
                                        DateUtils.FORMAT_ABBREV_ALL);

                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityMallCheckOrderDetail.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE |
                                        DateUtils.FORMAT_ABBREV_ALL);

                    }
                });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter shares listOrder, so sorting or refilling that list changes what the
        // ListView draws after the next notify.
        orderAdapter = new CheckOrderDetailAdapter(this,
                R.layout.mall_item_checkorder_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    @Override
    public void onInit(int status) {

    }


    /**
     * 显示数据内容
     */
    public void showData(){

        // 设置状态字段
        switch (order.getStatus()) {
            case 2:
                field_status.setText("已盘点");
                break;
            case 3:
                field_status.setText("已审核");
                break;
            default:
                field_status.setText("盘点中");
                break;
        }
        field_orderno.setText(order.getOrderNo());
        // Formats the order date as month, day, hour and minute in the Chinese date style.
        field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));

        orderAdapter.notifyDataSetChanged();
        // The piece counter is read from storage, so a count carried over from earlier sessions is
        // shown.
        tmpCurrentPcs =SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        // Totals are rebuilt from every row, e.g. rows (qty 5, scanned 3) and (qty 2, scanned 2)
        // give 7 expected and 5 counted.
        totalQtyScan=0;
        totalQty=0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQtyScan += listOrder.get(i).getQtyScan();
            totalQty += listOrder.get(i).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
        // Reorders the rows after the totals are computed; the adapter was notified before this
        // call.
        sortScanList("");
    }

    /**
     * Orders rows as: started or over-counted first, then untouched, then completed. Works in
     * place on listOrder, in two passes.
     */
    public void sortScanList(String CurrentBarcode){
        //进行排序

        if (listOrder == null || listOrder.size() <= 1)
            return;


        // The backward pass moves each row with scanned equal to expected to the end, including
        // rows where both are 0. Rows already moved sit above the index and are not revisited,
        // e.g. [A done, B, C done] becomes [B, C, A].
        for(int i= listOrder.size() ;i>0 ; i--){
            CheckOrderDetail tmpobj=listOrder.get(i-1);
            if (tmpobj.getQtyScan() == tmpobj.getQty()){
                listOrder.remove(i-1);
                listOrder.add(tmpobj);
            }
        }

        // The forward pass moves each over-counted or partly counted row to the front. The rows
        // before it shift up by one, so each row is still checked once, e.g. [A part, B, C over]
        // becomes [C, A, B].
        for(int i= 0 ;i<listOrder.size() ;i++){
            CheckOrderDetail tmpobj=listOrder.get(i);
            if (tmpobj.getQtyScan() > tmpobj.getQty() || (tmpobj.getQtyScan() > 0 && tmpobj.getQtyScan() < tmpobj.getQty())){
                listOrder.remove(i);
                listOrder.add(0,tmpobj);
            }
        }
    }


    public void loadPartNameRules(){
        // Requests the rules for this house, limited to the comma-separated container types listed
        // below, with the login token and app version as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode",order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes","存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");

        pdest.setMultipart(false);

        //超时60秒
        pdest.setConnectTimeout(60000);


        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // 成功返回值
                try {
                    // A null or empty response body is ignored silently, with no dialog.
                    if (result != null && !(result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //这是成功的
                            partCodeRules.clear();

                            String data = jsonUtil.jsonReturnData(result);

                            List<ContainerCodeRule> tmpList = JSON.parseArray(data,ContainerCodeRule.class);

                            if(tmpList!=null){
                                partCodeRules.addAll(tmpList);
                            }

                            // Message 3 re-renders the order through showData; the rules
                            // themselves need no display.
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code "99999" leads to the login-timeout dialog (995); any
                            // other error code shows the server message under 994.
                            if ("99999".equals(errCode)) {
                                //登录超时
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    //解析异常
                    errMsg = esx.getMessage();
                    // Any exception during parsing ends up in the 993 dialog with the exception
                    // message.
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 失败的异常
                errMsg = "loadPartNameRules:"+ex.getMessage();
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
     * 基础数据加载后台
     */
    public void loadData() {
        // Fetches the full order, including its detail rows, by order number.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/checkorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());

        pdest.setMultipart(false);
        //超时60秒
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // 成功返回值
                try {
                    if (result != null && !(result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //这是成功的
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+data);
                            CheckOrder tmpOrder = JSON.parseObject(data,CheckOrder.class);
                            // A null parse keeps the previous order and rows. The order is
                            // replaced before its details are copied, so a null detail list makes
                            // addAll throw, which ends in the 993 dialog.
                            if(tmpOrder!=null) {
                                order = tmpOrder;
                                listOrder.clear();
                                listOrder.addAll(order.getDetails());
                                // showData then fills the header, totals and list from the new
                                // order.
                                myHandler.sendEmptyMessage(3);
                            }
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                //登录超时
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    //解析异常
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 失败的异常
                errMsg = "loadData:"+ex.getMessage();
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
     * Sends one scan to the server: the order number shown, the barcode and container fields, the
     * AmountView quantity, and deleteflag 1 when the delete box is ticked, otherwise 0.
     */
    public void save(){
        // Set before the request, so scans arriving meanwhile are skipped by the key listener.
        uploading=true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/checkorder/Scan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The order number is taken from the displayed field, so it is empty until showData has
        // run once.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_barcode.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("QtyScan", String.valueOf(field_qty.getAmount()));

        if (chk_delete.isChecked())
            pdest.addQueryStringParameter("deleteflag", "1");
        else
            pdest.addQueryStringParameter("deleteflag", "0");

        pdest.setMultipart(false);
        //超时60秒
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // 成功返回值
                myHandler.sendEmptyMessage(13);
                // The flag is cleared before parsing, and again in onFinished, so a parsing
                // exception does not leave scanning blocked.
                uploading=false;
                try {
                    if (result != null && !(result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //这是成功的
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+data);
                            // Stored in the shared field because message 10 only carries a code;
                            // the handler reads it from here.
                            scanReturn = JSON.parseObject(data,CheckOrderDetail.class);
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);

                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(999);
                            }else if("-300".equals(errCode)){
                                myHandler.sendEmptyMessage(-300);
                            }
                            else {
                                // Any other error code plays voiceIdsaomiaoshibai and shows the
                                // server's message in dialog 994.
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdsaomiaoshibai,1,1,1,0,1);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    //解析异常
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 失败的异常
                errMsg = "save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                // onFinished also resets the flag, so it is false whichever callback path ran.
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Asks the server to restart counting for the displayed order and reloads the order it
     * returns, keeping the same error-code mapping as save.
     */
    public void recheck(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/checkorder/ReCheck");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());

        pdest.setMultipart(false);
        //超时60秒
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // 成功返回值
                myHandler.sendEmptyMessage(13);
                try {
                    if (result != null && !(result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //这是成功的
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+data);

                            CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
                            if (tmpOrder != null) {
                                // On success the returned order and its rows replace the local
                                // copies, and showData redraws everything.
                                order = tmpOrder;
                                listOrder.clear();
                                listOrder.addAll(order.getDetails());
                                myHandler.sendEmptyMessage(3);
                            }

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);

                            if ("99999".equals(errCode)) {
                                //登录超时
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(999);
                            }else if("-300".equals(errCode)){
                                myHandler.sendEmptyMessage(-300);
                            }
                            else {
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    //解析异常
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 失败的异常
                errMsg = "recheck:"+ex.getMessage();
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
                myHandler.sendEmptyMessage(13);
            }


        });
    }

    /**
     * Closes the order on the server; it is reached only from the "yes" button of the confirmation
     * dialog in onClick.
     */
    public void finishOrder(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/checkorder/Finish");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());

        pdest.setMultipart(false);
        //超时60秒
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // 成功返回值
                myHandler.sendEmptyMessage(13);
                try {
                    if (result != null && !(result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //这是成功的
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+data);
                            CheckOrder tmpOrder = JSON.parseObject(data,CheckOrder.class);
                            if(tmpOrder!=null) {
                                order = tmpOrder;
                                listOrder.clear();
                                listOrder.addAll(order.getDetails());
                                myHandler.sendEmptyMessage(3);
                            }
                            // The voiceIdChenggong sound plays on any success response, even when
                            // the returned data parses to null and nothing is redrawn.
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);

                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(999);
                            }else if("-300".equals(errCode)){
                                myHandler.sendEmptyMessage(-300);
                            }
                            else {
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    //解析异常
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 失败的异常
                errMsg = "finishOrder：" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast on the application context; used by handler code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Created on the activity's thread with the no-arg constructor, so every case runs on the UI
     * thread. Codes: 2 load, 3 show, 10 apply a scan, 99x error dialogs, 1 and 4 success notices,
     * 13 nothing, -300 sound only.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Uses errMsg as both title and message, so the caller must set errMsg before
                // posting 999.
                case 999:
                    //提示错误
                    new AlertDialog.Builder(ActivityMallCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityMallCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityMallCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityMallCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityMallCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    //返回错误
                    new AlertDialog.Builder(ActivityMallCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityMallCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            // After dismissal, PopupUtil opens the login screen.
                                            PopupUtil.jumpLoginActivity(ActivityMallCheckOrderDetail.this);
                                        }
                                    }).create().show();
                    break;
                // Success dialog whose button also closes this activity.
                case 1:
                    //保存成功
                    new AlertDialog.Builder(ActivityMallCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Reads scanReturn, the row saved by the latest successful save() call.
                case 10:
                    //设置提示跟音效

                    if(scanReturn.getQtyScan() > scanReturn.getQty()){
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    }
                    else{
                        soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    }

                    //更新已盘点数量
                    totalQtyScan=0;
                    totalQty=0;
                    boolean finded=false;
                    // Every row with the same barcode and container gets the returned scanned
                    // count; these use equals, which is case-sensitive. Totals are summed over the
                    // existing rows in the same loop.
                    for(int i=0 ; i<listOrder.size();i++){
                        if(listOrder.get(i).getBarcode().equals(scanReturn.getBarcode())
                                && listOrder.get(i).getContainerCode().equals(scanReturn.getContainerCode()))
                        {
                            finded=true;
                            listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
                        }
                        totalQtyScan+=listOrder.get(i).getQtyScan();
                        totalQty+=listOrder.get(i).getQty();
                    }

                    // A returned row that matches nothing is put at the top. It is added after the
                    // sums, so its quantities are missing from the totals until showData runs
                    // again.
                    if(!finded){
                        listOrder.add(0,scanReturn);
                    }

                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    //设置本页已盘点量
                    tmpCurrentPcs =SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs, tmpCurrentPcs,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    //排序
                    int itotal=listOrder.size();
                    for(int i=itotal;i>0;i--){
                        if(listOrder.get(i-1).getQty() == listOrder.get(i-1).getQtyScan()
                                ){
                            listOrder.add(listOrder.get(i-1));
                            listOrder.remove(i-1);
                        }
                    }
                    sortScanList("");

                    // Notified once, after all reordering, so the list shows the final order.
                    orderAdapter.notifyDataSetChanged();

                    //设置其他控件
                    chk_delete.setChecked(false);
                    field_qty.setAmount(1);
                    field_search.requestFocus();
                    break;
                case 13:
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Manual save sends whatever the fields hold, even while an auto-save is in flight.
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_resetpcs:
                // Resets the stored piece counter and the display to 0; the order's totals are
                // untouched.
                SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,0,1,true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_finish:
                // Finishing needs explicit confirmation, because the order cannot be counted
                // further once it is finished.
                new AlertDialog.Builder(ActivityMallCheckOrderDetail.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("结束盘点")
                        .setMessage("结束后，将不能继续盘点,确定结束么")
                        .setPositiveButton("是",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        finishOrder();
                                        dialog.dismiss();
                                    }
                                })
                        .setNegativeButton("否",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                break;
            case R.id.btn_recheck:
                //另发指令，重新盘点全部数据

                recheck();
                break;
        }
    }
}
