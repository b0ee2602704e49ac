/*
 * Drives a handheld scanning screen for one order that is fetched from a server and worked through
 * item by item. Enter presses in three text fields collect a source container code, a target
 * container code and a goods barcode. Scanned codes that match a downloaded prefix-and-length rule
 * fill the container fields. Any other code is treated as a goods barcode and sent to the server
 * together with both container codes and a quantity. Every network callback stores text in errMsg
 * and posts a numbered message to myHandler, which shows dialogs, plays SoundPool samples and
 * updates the list and its totals. onCreate must set the order number and house code before the
 * first load, because every request reads them.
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
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.StateOrderProductAdapter;
import com.evlevia.staff.wms.model.StateOrder;
import com.evlevia.staff.wms.model.StateOrderProduct;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles clicks on the finish and save buttons through onClick. The TextToSpeech init callback
 * only writes a log line.
 */
public class ActivityPartsStateOrderDetail extends AppCompatActivity implements View.OnClickListener ,TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "CheckOrderDetail";
    TextView field_orderno;
    TextView field_cordertypename;
    TextView field_status;

    TextView field_qty_current;
    TextView field_containercode_to;
    TextView field_containercode;

    TextView field_currentpcs;
    TextView field_total_qty;
    TextView field_total_qtyscan;

    TextView field_goodscode;

    TextView field_productname;
    TextView field_packinfo;

    TextView field_barcode;

    CheckBox chk_autosave;
    CheckBox chk_delete;

    TextView field_scanresult;


    AmountView field_qty;


    private StateOrderProductAdapter orderAdapter;

    /**
     * Rows shown by the list. This same instance is handed to the adapter in initListview, and
     * every reload clears and refills it rather than replacing it. Each change is followed by
     * notifyDataSetChanged.
     */
    private List<StateOrderProduct> listOrder = new ArrayList<StateOrderProduct>();

    boolean mIsSupport;
    private PullToRefreshListView mPullRefreshListView;

    JsonUtil jsonUtil;
    SoundPool         soundPool;
    /**
     * Sample ids start at 0 and receive the values returned by soundPool.load in initSoundPool.
     * Every play call in this class uses one of them.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdshuliangchaole=0;
    int voiceIdmeiyouzhaodao=0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdShibai=0;

    /**
     * Written by save's success callback just before it posts message 10. Handler case 10 reads it
     * to update the matching row and the totals.
     */
    StateOrderProduct scanReturn;

    /**
     * Both totals are recomputed from listOrder in showData and in handler case 10, never
     * incremented on their own.
     */
    int totalQty = 0;
    int totalQtyScan = 0;
    StateOrder order = new StateOrder();

    /**
     * Mirrors the counter persisted under key_CurrentPcs. The key does not include the order
     * number, so the count carries over between orders until btn_resetpcs writes 0.
     */
    int tmpCurrentPcs = 0;

    public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";

    /**
     * Set in save before the request and reset in its callbacks. While it is true, the barcode
     * listener discards goods scans and the save button does nothing.
     */
    Boolean uploading=false;

    /**
     * Shared message slot: each callback writes it and then posts a handler message. The dialogs
     * read it only when the message is handled, so a later write before that point changes the
     * text that is shown.
     */
    public String  errMsg;

    /**
     * Prefix and length rules downloaded by loadPartNameRules. Until they arrive the list is
     * empty, so no scanned code is recognised as a container code.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();

    /**
     * The order number and house code from the Intent are stored first, because loadData and
     * loadPartNameRules read them. Message 2 is queued rather than calling loadData directly, so
     * the load starts from the main loop after onCreate returns. The rules request runs at once
     * and uses the house code from the Intent, since the server order has not replaced order yet.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_stateorder_detail);

        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(getIntent().getStringExtra("HouseCode"));

        jsonUtil = new JsonUtil();

        initSoundPool();
        initView();

        myHandler.sendEmptyMessage(2);

        loadPartNameRules();
        field_barcode.requestFocus();
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type and loads every
     * sample. load returns ids immediately but decodes in the background, so a play call made
     * before loading finishes may produce no sound. The completion listener does nothing.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        // 设置它的类型
        AudioAttributes.Builder attrBuder = new AudioAttributes.Builder();
        attrBuder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuder.build());

        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this,R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this,R.raw.beep, 1);
        voiceIdDing = soundPool.load(this,R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this,R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao  = soundPool.load(this,R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei= soundPool.load(this,R.raw.qingsaokuwei, 1);
        voiceIdShibai= soundPool.load(this,R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Only logs. The class implements the TextToSpeech listener, but this method has no other
     * effect.
     */
    @Override
    public void onInit(int status) {
        Log.i("CheckOrderDetail","calling onInit");
    }

    /**
     * Looks up every widget and wires the buttons. It also installs Enter-key listeners that move
     * focus between the two container fields and the barcode field, and ends by setting up the
     * list.
     */
    public void initView(){

        TextView btn_back =  (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_finish = (Button) findViewById(R.id.btn_finish);
        btn_finish.setOnClickListener(this);

        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_currentpcs =  (TextView) findViewById(R.id.field_currentpcs);

        field_orderno =  (TextView) findViewById(R.id.field_orderno);
        field_cordertypename =  (TextView) findViewById(R.id.field_cordertypename);
        field_status =  (TextView) findViewById(R.id.field_status);

        field_containercode_to =  (TextView) findViewById(R.id.field_containercode_to);
        field_containercode_to.setOnKeyListener( new View.OnKeyListener(){
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN half of Enter is handled, so one key press acts once. An
                // empty field returns false and leaves the key to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if("".equals(field_containercode_to.getText().toString())) return false;
                    // 文本框中的回车符也会触发
                    String tmpboxno = field_containercode_to.getText().toString().replaceAll("\n","");
                    field_containercode_to.setText(tmpboxno);

                    // Focus goes to the other container field if it is still empty, otherwise to
                    // the barcode field. For example, after the target code is entered with the
                    // source code blank, focus moves to field_containercode.
                    if(field_containercode.getText().toString().equalsIgnoreCase("")) {
                        field_containercode.requestFocus();
                    }else
                    {
                        field_barcode.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });
        field_containercode =  (TextView) findViewById(R.id.field_containercode);
        field_containercode.setOnKeyListener( new View.OnKeyListener(){
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if("".equals(field_containercode.getText().toString())) return false;
                    // 文本框中的回车符也会触发
                    String tmpboxno = field_containercode.getText().toString().replaceAll("\n","");
                    field_containercode.setText(tmpboxno);

                    if(field_containercode_to.getText().toString().equalsIgnoreCase("")) {
                        field_containercode_to.requestFocus();
                    }else
                    {
                        field_barcode.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });
        field_total_qty =  (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyscan =  (TextView) findViewById(R.id.field_total_qtyscan);

        field_goodscode =  (TextView) findViewById(R.id.field_goodscode);
        field_qty_current = (TextView) findViewById(R.id.field_qty_current);

        field_productname =  (TextView) findViewById(R.id.field_productname);
        field_packinfo =  (TextView) findViewById(R.id.field_packinfo);

        field_qty = (AmountView) findViewById(R.id.field_qty);

        chk_autosave =  (CheckBox) findViewById(R.id.chk_autosave) ;
        chk_delete =  (CheckBox) findViewById(R.id.chk_delete) ;

        field_scanresult =  (TextView) findViewById(R.id.field_scanresult);
        field_barcode =  (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener( new View.OnKeyListener(){
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Runs once per scan and ends by clearing the field. It either fills a container
                // field, records a goods code and optionally sends it, or refuses the scan.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) return false;
                    // 文本框中的回车符也会触发
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    // Keeps only the text before the first semicolon. For example "A100;5;x"
                    // becomes "A100". Because split is called with limit -1, the result always has
                    // a first element, even for ";".
                    tmpboxno = tmpboxno.split(";", -1)[0];

                    boolean isPartName = false;
                    // A code counts as a container code only if it starts with a rule's prefix and
                    // has exactly that rule's length. For example, with prefix "K" and length 6,
                    // "K12345" matches and "K1234" does not. The target field is filled first, and
                    // the source field only once the target already has a value.
                    for(ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, (float) 1);
                            isPartName =  true;
                            if (field_containercode_to.getText().toString().equalsIgnoreCase("")) {
                                field_containercode_to.setText(tmpboxno);
                                field_barcode.setText("");

                            } else {
                                field_containercode.setText(tmpboxno);
                                field_barcode.setText("");
                            }
                        }
                    }

                    // Goods scans are accepted only when no rule matched and no save is in flight.
                    // During an upload, a goods code falls through to the clear below and is lost.
                    if(!isPartName && !uploading) {
                        if (!field_containercode.getText().toString().equals("") && !field_containercode_to.getText().toString().equals("")) {

                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, (float) 1);
                            field_scanresult.setText(tmpboxno);

                            // Shows the details of the first row whose goods code equals the scan,
                            // ignoring case. With no match, the detail fields keep whatever they
                            // showed before.
                            for (int i = 0; i < listOrder.size(); i++) {
                                if (listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpboxno)) {
                                    field_goodscode.setText(listOrder.get(i).getGoodsCode());
                                    field_qty_current.setText(String.valueOf(listOrder.get(i).getQtyScan()) + "/" + String.valueOf(listOrder.get(i).getQty()));
                                    field_productname.setText(listOrder.get(i).getProductName());
                                    field_packinfo.setText(String.valueOf(listOrder.get(i).getQtyInUint()) + "/" + listOrder.get(i).getUnit() + "/" + listOrder.get(i).getBoxType());
                                    break;
                                }
                            }

                            // With autosave ticked, the scan is sent at once. Otherwise it waits
                            // in field_scanresult until the save button is pressed.
                            if (chk_autosave.isChecked() == true) {
                                save();
                            }
                        }else
                        {
                            // Either container field is empty, so the scan is refused. The sample
                            // plays, the message 999 dialog appears, and the code is cleared.
                            errMsg = "请先扫描库位";
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, (float)1);
                            myHandler.sendEmptyMessage(999);
                            field_barcode.setText("");
                            return true;
                        }
                    }
                    // Reached after a container code was recognised, after a goods code was shown
                    // or sent, and when a scan was dropped during an upload.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });


        initListview();
    }

    /**
     * Mode DISABLED turns off the pull gestures. The refresh listeners only format a timestamp,
     * and the pull-down one sets it as the last-updated label. The item-click handler is empty.
     */
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(ActivityPartsStateOrderDetail.this,
                                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                                label);

                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                        DateUtils.formatDateTime(ActivityPartsStateOrderDetail.this,
                                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                    }
                });


        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Registers the inner ListView for context menus. The adapter is built over listOrder
        // itself, so later in-place edits show after notifyDataSetChanged.
        registerForContextMenu(actualListView);

        orderAdapter = new StateOrderProductAdapter(this,R.layout.w_item_stateorder_product, listOrder);

        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    /**
     * Refreshes the header from order, redraws the list, reloads the persisted counter and sums
     * the totals. For example, rows with qty 5 and scan 3, and qty 2 and scan 2, show totalQty 7
     * and totalQtyScan 5. Status 2 picks the first label; any other status picks the second.
     */
    public void showData(){
        if(order.getStatus() ==2) field_status.setText("已完成");
        else field_status.setText("处理中");

        field_orderno.setText(order.getOrderNo());
        field_cordertypename.setText(order.getCOrderTypeName() + "(" + order.getCOrderType()+")");
        orderAdapter.notifyDataSetChanged();
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));


        totalQtyScan = 0;
        totalQty = 0;
        for (int i=0;i<listOrder.size();i++){
            totalQtyScan += listOrder.get(i).getQtyScan();
            totalQty += listOrder.get(i).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }


    /**
     * Fetches container code rules for the order's house code, limited to the comma-separated
     * container type names in the query. On success, partCodeRules is replaced and message 3
     * redraws the screen. Error code "99999" shows the login dialog (995), other server errors
     * show 994, parse exceptions 993, network errors 992 and cancellation 991.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns without posting a message, so the rules
                    // already held are kept.
                    if(result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        // A null parse result leaves partCodeRules empty, since it was cleared
                        // just before.
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) partCodeRules.addAll(tmpList);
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
                errMsg = "loadPartNameRules:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg =  cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Loads the order and its rows by order number. On success, order is replaced by the server's
     * copy and listOrder is refilled, then message 3 shows them. Failures map to the same message
     * codes as loadPartNameRules.
     */
    public void loadData(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/stateorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        StateOrder tmpOrder = JSON.parseObject(data,StateOrder.class);
                        // The list is cleared before the null check, so a null order clears the
                        // rows and keeps the old header values. If getProducts returns null,
                        // addAll throws and the catch shows dialog 993.
                        listOrder.clear();
                        if(tmpOrder!=null) {
                            order = tmpOrder;
                            listOrder.addAll(order.getProducts());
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
                errMsg = "loadData:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg =  cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends one scan to the server. Both container fields must be filled; otherwise it shows
     * dialog 991 with errMsg, plays voiceIdShibai and returns before uploading is set. The order
     * number is read from the displayed field, so it is whatever showData last wrote.
     */
    public void save(){
        if(field_containercode_to.getText().toString().equalsIgnoreCase("")){
            errMsg = "目标库位不能为空！";
            myHandler.sendEmptyMessage(991);
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, (float)1);
            return;
        }
        if(field_containercode.getText().toString().equalsIgnoreCase("")){
            errMsg = "目标库位不能为空！";
            myHandler.sendEmptyMessage(991);
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, (float) 1);
            return;
        }
        // Set only after both checks pass. A refused save leaves uploading false, so scanning
        // continues normally.
        uploading=true;
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/stateorder/Scan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        // The barcode comes from field_scanresult, which holds the last accepted goods scan, not
        // from the input field that was just cleared.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("ContainerCodeTo", field_containercode_to.getText().toString());
        // The quantity is the AmountView value, which handler case 10 resets to 1 after each
        // successful scan.
        pdest.addQueryStringParameter("QtyScan", String.valueOf(field_qty.getAmount()));
        // The delete checkbox is sent as deleteflag "1" when checked and "0" otherwise. Case 10
        // unticks it after every successful scan.
        if(chk_delete.isChecked() == true){
            pdest.addQueryStringParameter("deleteflag", "1");
        }else{
            pdest.addQueryStringParameter("deleteflag", "0");
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // uploading is cleared before the body is checked, so an empty response also frees
                // the save path.
                myHandler.sendEmptyMessage(13);
                uploading=false;
                if(result == null || result.equals("")) return;
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        // The server's version of the scanned row is kept in scanReturn. Message
                        // 10 merges it into the list on the handler.
                        scanReturn = JSON.parseObject(data,StateOrderProduct.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // "99999" shows the login dialog. "30002" only plays
                        // voiceIdChongfusaomiao. "-300" posts -300, whose case plays the same
                        // sample. Any other code plays voiceIdsaomiaoshibai and shows the server
                        // message in dialog 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);

                        } else  if ("30002".equals(errCode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, (float)1);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        }else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, (float)1);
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
                // Network failure shows dialog 992 with the exception text and clears uploading so
                // the user can save again.
                errMsg = "save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg =  cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                // Clears uploading once more so the flag ends false on every outcome that reaches
                // this callback.
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Closes the order on the server after the user confirms in onClick. It does not check or set
     * uploading. A success response carries the updated order, which replaces order and listOrder,
     * redraws through message 3 and plays voiceIdChenggong. Error codes are handled as in save.
     */
    public void finishOrder(){
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/stateorder/Finish");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                if(result == null || result.equals("")) return;
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        StateOrder tmpOrder = JSON.parseObject(data,StateOrder.class);
                        // As in loadData, the rows are cleared before the null check, so a null
                        // order in a success response empties the list.
                        listOrder.clear();
                        if(tmpOrder!=null) {
                            order = tmpOrder;
                            listOrder.addAll(order.getProducts());
                        }
                        myHandler.sendEmptyMessage(3);
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, (float)1);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);

                        } else  if ("30002".equals(errCode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, (float)1);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        }else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, (float)1);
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
                // Network failure shows dialog 992 and clears uploading, although this request
                // never set it.
                errMsg = "finishOrder："+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg =  cex.getMessage();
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
     * Every network outcome arrives here as a message code. Codes 991 to 995, 999 and 990 show
     * dialogs built from errMsg. Code 2 loads and 3 redraws. Code 10 applies a successful scan,
     * and -300 plays a sample. Codes with no case are ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Times out the session. Confirming dismisses the dialog and opens the login
                // screen through PopupUtil.
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityPartsStateOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsStateOrderDetail.this);
                                }
                            }).create().show();
                    return;
                // Codes 993 and 994 share a title with the code appended, so the two can be told
                // apart on screen.
                case 993:
                    new AlertDialog.Builder(ActivityPartsStateOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败"+msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                     new AlertDialog.Builder(ActivityPartsStateOrderDetail.this)
                         .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                         .setTitle("连接服务器错误"+msg.what)
                         .setMessage(errMsg)
                         .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                             public void onClick(DialogInterface dialog, int which) {
                                 dialog.dismiss();
                             }
                         })
                         .create().show();

                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsStateOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败"+msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsStateOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误"+msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted once from onCreate to start the first order load.
                case 2:
                    loadData();
                    break;
                // Posted after the rules load, the order load and the finish request, so showData
                // also runs when only the rules changed.
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, (float)1);
                    break;
                // The sample depends on whether the server's scanned count now exceeds the ordered
                // quantity. For example, qty 3 with qtyScan 4 plays voiceIdshuliangchaole, and qty
                // 3 with qtyScan 3 plays voiceIdChenggong.
                case 10:{
                    if(scanReturn.getQtyScan() > scanReturn.getQty()){
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, (float)1);
                    }else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, (float)1);
                    }

                    // One pass both copies the server's absolute scanned count into each row with
                    // the same product code and rebuilds the totals. The row value is replaced,
                    // not incremented.
                    totalQtyScan = 0;
                    totalQty = 0;
                    boolean finded = false;
                    for (int i=0;i<listOrder.size();i++){
                        if(listOrder.get(i).getProductCode().equals( scanReturn.getProductCode())){
                            finded = true;
                            listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
                        }
                        totalQtyScan += listOrder.get(i).getQtyScan();
                        totalQty += listOrder.get(i).getQty();
                    }

                    // A product that is not in the list is inserted at the top, and its quantities
                    // are added to the totals computed above.
                    if(!finded) {
                        listOrder.add(0,scanReturn);
                        totalQtyScan += scanReturn.getQtyScan();
                        totalQty += scanReturn.getQty();
                    }


                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    // The counter is re-read from storage, incremented and saved, so it counts
                    // successful scans across restarts of this screen.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
                    tmpCurrentPcs = tmpCurrentPcs+1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // The loop walks from the last original index down. Each row whose scanned
                    // count equals its quantity is appended and then its old copy is removed, so
                    // appended rows sit beyond the indexes still to be visited. For example, [A
                    // done, B, C done] becomes [B, C, A]. Rows scanned beyond their quantity are
                    // not equal, so they stay in place.
                    int itotal = listOrder.size();

                    // 已扫完的商品移到列表末尾
                    for(int i=itotal;i>0;i--){
                        if(listOrder.get(i-1).getQty() == listOrder.get(i-1).getQtyScan()){
                            listOrder.add(listOrder.get(i-1));
                            listOrder.remove(i-1);
                        }
                    }

                    // Resets the form for the next item. The source container, the detail fields
                    // and the autosave and delete boxes are cleared, and the quantity goes back to
                    // 1. The target container is kept, so the next recognised container code fills
                    // the source field.
                    chk_delete.setChecked(false);

                    field_containercode.setText("");
                    field_scanresult.setText("");
                    field_goodscode.setText("");
                    field_productname.setText("");
                    field_qty_current.setText("");
                    field_packinfo.setText("");
                    chk_autosave.setChecked(false);
                    field_qty.setAmount(1);
                    orderAdapter.notifyDataSetChanged();
                }
                    break;
                // Shows a success dialog. Confirming it closes the activity.
                case 1:
                     new AlertDialog.Builder(ActivityPartsStateOrderDetail.this)
                             .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                             .setTitle("成功")
                             .setMessage("保存成功，请点击\"确定\"返回")
                             .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                 public void onClick(DialogInterface dialog, int which) {
                                     dialog.dismiss();
                                     ActivityPartsStateOrderDetail.this.finish();
                                 }
                             }).create().show();
                    break;
                // Shows errMsg as both the title and the message. The barcode listener uses this
                // when a goods code is scanned before both containers are set.
                case 999:
                    new AlertDialog.Builder(ActivityPartsStateOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // The last case has no break. It simply ends the switch.
                case 990:
                    new AlertDialog.Builder(ActivityPartsStateOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败"+msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
            }
        }
    };

    /**
     * Short toast on the application context. Handler case 4 uses it.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared click handler for the buttons that were registered with this activity.
     */
    @Override
    public void onClick(View v) {
        Intent itn =new Intent();
        switch (v.getId()){
            case R.id.btn_finish:
                // Finishing is irreversible on the server side per the dialog text, so finishOrder
                // runs only after the positive button is pressed.
                new AlertDialog.Builder(ActivityPartsStateOrderDetail.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("结束盘点")
                        .setMessage("结束后，将不能继续盘点,确定结束么")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finishOrder();
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            case R.id.btn_resetpcs:
                // Writes 0 to the persisted counter and the label. The next successful scan then
                // shows 1.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
            {
                // Ignores the press while a previous save is still in flight, so one scan is not
                // sent twice.
                if (!uploading) save();
            }
                break;
        }
    }

}
