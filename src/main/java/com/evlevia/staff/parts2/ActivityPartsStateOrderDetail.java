/*
 * Runs a stock-count order screen for a scanner. It loads the order's product lines and the
 * house's location-code rules from the server, then treats each scanned code as either a location
 * (from or to) or a product scan to upload. The xUtils callbacks store their results in fields
 * such as listOrder, partCodeRules, scanReturn and errMsg, then post a numbered message to
 * myHandler, which does the screen work. So the message codes are the contract between the network
 * code and the UI. A product scan needs both location fields filled, and the uploading flag blocks
 * a second upload while one is in flight. SoundPool cues mark each outcome, and a running piece
 * counter is kept in shared preferences.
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
import com.evlevia.staff.parts2.adapter.StateOrderProductAdapter;
import com.evlevia.staff.parts2.model.StateOrder;
import com.evlevia.staff.parts2.model.StateOrderProduct;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * The save and finish buttons are registered with this activity as their listener in initView, so
 * onClick below tells them apart by view id.
 */
public class ActivityPartsStateOrderDetail  extends AppCompatActivity implements  View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "CheckOrderDetail";
    TextView field_orderno,field_cordertypename,field_status,field_containercode_to;
    TextView field_currentpcs;
    TextView field_goodscode,field_qty_current,field_productname,field_packinfo;
    /**
     * Quantity picker whose getAmount is sent as QtyScan by save; message 10 sets it back to 1
     * after each successful scan.
     */
    AmountView field_qty;
    TextView field_scanresult;
    TextView field_barcode,field_containercode;
    TextView field_total_qty,field_total_qtyscan;
    /**
     * When ticked, a product scan calls save at once; message 10 unticks it after each success, so
     * it applies to one scan at a time.
     */
    CheckBox chk_autosave;
    /**
     * Sent as deleteflag 1 or 0 with the next save; message 10 unticks it after a success.
     */
    CheckBox chk_delete;
    /**
     * Preferences key for the running piece counter. showData and the reset case in onClick use
     * the same literal, so all three must stay equal for the counter to be read and written under
     * one key.
     */
    public static final String key_CurrentPcs="CheckOrder_scan_currentpcs";
    private PullToRefreshListView mPullRefreshListView;
    private StateOrderProductAdapter orderAdapter;
    /**
     * Product lines of the loaded order. The adapter is built on this same list object, so the
     * code here clears, refills and reorders it in place, and notifyDataSetChanged is needed
     * afterwards for the list to redraw.
     */
    private List<StateOrderProduct> listOrder = new ArrayList<StateOrderProduct>();
    SoundPool soundPool;
    /**
     * Sample ids returned by soundPool.load in initSoundPool; each is 0 until that runs, and every
     * play call passes one of them.
     */
    int voiceIdChenggong=0,voiceIdChongfusaomiao=0,voiceIdmeiyoujilu=0,voiceIdsaomiaoshibai=0,voiceIdyisaomiao=0,voiceIdBeep=0
            ,voiceIdDing=0
            ,voiceIdDing2=0
            ,voiceIdshuliangchaole=0
            ,voiceIdmeiyouzhaodao=0
            ,voiceIdqingsaokuwei=0
            ,voiceIdShibai=0;
    JsonUtil jsonUtil;
    /**
     * Text for the next error dialog. Each callback sets it before posting 991 to 994 or 999, and
     * the handler reads it while building the dialog, so it must be assigned before the message is
     * sent.
     */
    public String errMsg;
    /**
     * Sums of getQty and getQtyScan over listOrder. showData and message 10 rebuild them from zero
     * rather than adjusting them.
     */
    int totalQty=0 ,totalQtyScan=0;
    /**
     * Holds only the order number and house code from the Intent at first; loadData and
     * finishOrder replace it with the server copy when that parses to a non-null object.
     */
    StateOrder order=new StateOrder();
    /**
     * Copy of the persisted piece counter. Message 10 rereads the stored value before adding one,
     * so preferences, not this field, decide the count.
     */
    int tmpCurrentPcs=0;
    /**
     * True while a save request is in flight. The barcode handler and the save button skip product
     * uploads while it is set, and every save callback path clears it.
     */
    Boolean uploading=false;
    /**
     * Location-code rules, each a prefix plus an exact length, used by the barcode handler to tell
     * a location label from a product code. The list stays empty until loadPartNameRules succeeds,
     * so earlier scans all take the product path.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    boolean mIsSupport;
    /**
     * Product line returned by the last successful save, handed from the network callback to
     * message 10.
     */
    StateOrderProduct scanReturn;
    /**
     * The order number and house code go into order first, because loadData and loadPartNameRules
     * read them. Message 2 is only queued on myHandler, so loadData runs after onCreate returns,
     * while the rule request starts at once. The two replies can arrive in either order, and each
     * one ends in showData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_stateorder_detail);
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(getIntent().getStringExtra("HouseCode"));
        jsonUtil=new JsonUtil();
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();
        field_barcode.requestFocus();
    }
    /**
     * Loads every cue into one SoundPool with at most 15 streams on the music stream type. load
     * returns each sample id at once while decoding goes on in the background.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder= new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载attributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool= builder.build();
        voiceIdChenggong=soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao=soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu=soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai=soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao=soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep=soundPool.load(this, R.raw.beep, 1);
        voiceIdDing=soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2=soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole=soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao=soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei=soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdShibai=soundPool.load(this, R.raw.shibai, 1);
        // The load-complete listener is empty, so nothing waits for the samples to be ready before
        // play is called.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }
    @Override
    protected void onStop(){
        super.onStop();
    }

    @Override
    public void onInit(int status) {
        Log.i(DEBUG_TAG, "calling onInit");
    }

    /**
     * Binds the views and wires the key handlers. It must run after setContentView and before
     * showData or any handler message, since those use the fields assigned here; it ends by
     * building the list.
     */
    public void initView(){
        TextView btn_back=(TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btn_finish=(Button)findViewById(R.id.btn_finish);
        btn_finish.setOnClickListener(this);
        Button btn_save=(Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_currentpcs=(TextView)findViewById(R.id.field_currentpcs);

        field_orderno=(TextView)findViewById(R.id.field_orderno);
        field_cordertypename=(TextView)findViewById(R.id.field_cordertypename);
        field_status=(TextView)findViewById(R.id.field_status);
        field_containercode_to=(TextView)findViewById(R.id.field_containercode_to);
        field_containercode_to.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On Enter, removes newline characters from the to-location. Focus then moves to
                // the from-location if that is still empty, otherwise to the barcode field, so the
                // two locations are asked for in turn. An empty field returns false and lets the
                // key pass; otherwise true consumes it.
                if(keyCode== KeyEvent.KEYCODE_ENTER &&event.getAction()==KeyEvent.ACTION_DOWN){
                    if("".equals(field_containercode_to.getText().toString())){return false;}
                    String tmpboxno="";
                    tmpboxno= field_containercode_to.getText().toString().replaceAll("\n","");
                    field_containercode_to.setText(tmpboxno);
                    if(field_containercode.getText().toString().equalsIgnoreCase("")){
                        field_containercode.requestFocus();
                    }
                    else {
                        field_barcode.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });

        field_containercode=(TextView)findViewById(R.id.field_containercode);
        field_containercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same steps as the to-location handler with the two fields swapped: Enter moves
                // on to the other location if it is empty, otherwise to the barcode.
                if(keyCode== KeyEvent.KEYCODE_ENTER &&event.getAction()==KeyEvent.ACTION_DOWN){
                    if("".equals(field_containercode.getText().toString())){return false;}
                    String tmpboxno="";
                    tmpboxno= field_containercode.getText().toString().replaceAll("\n","");
                    field_containercode.setText(tmpboxno);
                    if(field_containercode_to.getText().toString().equalsIgnoreCase("")){
                        field_containercode_to.requestFocus();
                    }
                    else {
                        field_barcode.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });
        field_total_qty=(TextView)findViewById(R.id.field_total_qty);
        field_total_qtyscan=(TextView)findViewById(R.id.field_total_qtyscan);
        field_goodscode=(TextView)findViewById(R.id.field_goodscode);
        field_qty_current=(TextView)findViewById(R.id.field_qty_current);

        field_productname=(TextView)findViewById(R.id.field_productname);
        field_packinfo=(TextView)findViewById(R.id.field_packinfo);

        field_qty=(AmountView)findViewById(R.id.field_qty);
        chk_autosave=(CheckBox)findViewById(R.id.chk_autosave);
        chk_delete=(CheckBox)findViewById(R.id.chk_delete);
        field_scanresult=(TextView)findViewById(R.id.field_scanresult);
        field_barcode=(TextView)findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles one scan on Enter. The code is classed as a location or a product, and a
                // product may be uploaded at once through save.
                if(keyCode== KeyEvent.KEYCODE_ENTER &&event.getAction()==KeyEvent.ACTION_DOWN){
                    if("".equals(field_barcode.getText().toString())){return false;}
                    String tmpboxno="";
                    tmpboxno= field_barcode.getText().toString().replaceAll("\n","");
                    // Keeps only the text before the first semicolon, so "P1001;20;X" becomes
                    // "P1001". Index 0 exists even when there is no semicolon.
                    tmpboxno=tmpboxno.split(";", -1)[0];
                    //判断是否为库位条码
                    boolean isPartName=false;
                    ContainerCodeRule tmpRule;
                    // A code counts as a location when it starts with a rule's prefix and has
                    // exactly that rule's length. With prefix "A" and length 6, "A01020" matches
                    // but "A0102" does not. A match fills the to-location if it is empty, else the
                    // from-location. The loop checks every rule and does not stop at the first
                    // match.
                    for ( int i=0;i<partCodeRules.size();i++){
                        tmpRule = partCodeRules.get(i);
                        if(tmpboxno.startsWith(tmpRule.getPrefix())&& tmpboxno.length()==tmpRule.getCodeLen() )
                        {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName=true;
                            if(field_containercode_to.getText().toString().equalsIgnoreCase("")){
                                field_containercode_to.setText(tmpboxno);
                                field_barcode.setText("");
                            }
                            else {
                                field_containercode.setText(tmpboxno);
                                field_barcode.setText("");
                            }

                        }

                    }
                    // The product path is skipped while an upload is in flight. The scan is then
                    // dropped, and only the input is cleared below.
                    if(!isPartName && !uploading){
                        // Both locations are required before a product scan. Otherwise message 999
                        // shows errMsg in a dialog, voiceIdqingsaokuwei plays, and the scan is
                        // discarded.
                        if(field_containercode.getText().toString().equals("") || field_containercode_to.getText().toString().equals("")){
                            errMsg="请先扫描库位";
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                            field_barcode.setText("");
                            return true;
                        }
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // field_scanresult holds the code that save sends as Barcode, so it must
                        // be set before save can run.
                        field_scanresult.setText(tmpboxno);
                        // Matches the code against each line's goods code, ignoring case, and
                        // shows the first match with its counts as scanned/ordered. A code with no
                        // match leaves the detail fields unchanged and is still sent if saved.
                        for ( int i=0;i<listOrder.size();i++){
                            if(listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpboxno)){
                                field_goodscode.setText(listOrder.get(i).getGoodsCode());
                                field_qty_current.setText(String.valueOf(listOrder.get(i).getQtyScan()) +"/"+ String.valueOf(listOrder.get(i).getQty()));
                                field_productname.setText(listOrder.get(i).getProductName());
                                field_packinfo.setText(String.valueOf(listOrder.get(i).getQtyInUint()) +"/"+ String.valueOf(listOrder.get(i).getUnit()+"/"+listOrder.get(i).getBoxType()));
                                break;
                            }
                        }
                        // With auto-save ticked, the scan uploads at once with the picker's
                        // current quantity; otherwise the save button sends it.
                        if(chk_autosave.isChecked()){
                            save();
                        }
                    }
                    // Cleared on both the location and product paths so the next scan starts from
                    // an empty field.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
        initListview();
    }

    /**
     * Mode.DISABLED turns pulling off, so the refresh callbacks below only format a time label.
     * The adapter is bound to listOrder itself, which is why later code edits that list in place.
     */
    private void initListview(){
        mPullRefreshListView=(PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityPartsStateOrderDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                        label);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(
                        ActivityPartsStateOrderDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        // Context-menu registration goes on the inner ListView returned by getRefreshableView, not
        // on the pull wrapper.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);
        orderAdapter = new StateOrderProductAdapter(this,
                R.layout.w_item_stateorder_product, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent,
                            View view, final int position, long id) {

                    }
                });
    }
    /**
     * Redraws the header and totals from order and listOrder; status 2 picks the first label and
     * any other value the second. The piece counter is reread from preferences, and the totals are
     * summed again: lines of qty 5 scanned 2 and qty 3 scanned 3 show 8 and 5. Message 3 calls
     * this, and both loaders send it, so it runs twice at start.
     */
    public void showData(){
        if(order.getStatus()==2){
            field_status.setText("已完成");
        }
        else {
            field_status.setText("处理中");
        }
        field_orderno.setText(order.getOrderNo());
        field_cordertypename.setText(order.getCOrderTypeName()+"("+order.getCOrderType()+")");
        orderAdapter.notifyDataSetChanged();
        int currentPcs=SPUtil.readInt(getApplicationContext(),"CheckOrder_scan_currentpcs",0);
        tmpCurrentPcs=currentPcs;
        field_currentpcs.setText(String.valueOf(currentPcs));
        totalQtyScan=0;
        totalQty=0;
        for(int j=0;j<listOrder.size();j++){
            totalQtyScan =totalQtyScan+listOrder.get(j).getQtyScan();
            totalQty =totalQty+listOrder.get(j).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }
    /*
    加载名称规则
     */
    public void loadPartNameRules(){
        // Fetches the location-code rules for the order's house, limited to the container types
        // listed in ContainerTypes. On success the rules replace partCodeRules and message 3
        // redraws. Failures map to dialogs: server code 99999 to 995, other server codes to 994,
        // an exception while parsing to 993, a transport error to 992 and cancellation to 991.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode",order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes","存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");

        pdest.setMultipart(false);//有上传文件时使用多部分表单
        pdest.setConnectTimeout(60000); // 设置连接超时时间
        org.xutils.x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting any message, so nothing on
                    // screen changes.
                    if (result == null||result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The list is cleared only after a success reply, so a failed call keeps
                        // any rules loaded earlier.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if(tmpList!=null){
                            partCodeRules.addAll(tmpList);
                        }

                        myHandler.sendEmptyMessage(3);
                    } else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){ //回到登陆页面
                            myHandler.sendEmptyMessage(995);
                        }
                        else{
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /*
    加载数据
     */
    public void loadData(){
        // Fetches the order by number from the house's server, with the same error-to-message
        // mapping as loadPartNameRules.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/stateorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",order.getOrderNo());

        pdest.setMultipart(false);//有上传文件时使用多部分表单
        pdest.setConnectTimeout(60000); // 设置连接超时时间
        org.xutils.x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null||result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        // A null parse clears the product list but keeps the old order. Otherwise
                        // the server order replaces it and its products refill listOrder. If
                        // getProducts returns null, addAll throws and the catch reports message
                        // 993 after the list has already been cleared.
                        StateOrder tmpOrder = JSON.parseObject(data, StateOrder.class);
                        listOrder.clear();
                        if(tmpOrder!=null){
                            order = tmpOrder;
                            listOrder.addAll(order.getProducts());
                        }


                        myHandler.sendEmptyMessage(3);
                    } else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){ //回到登陆页面
                            myHandler.sendEmptyMessage(995);
                        }
                        else{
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /*
    保存扫描结果
     */
    public void save() {
        // Both location fields must be non-empty. A failed check posts 991 with errMsg and plays
        // voiceIdShibai without setting uploading, so a later scan can try again.
        if(field_containercode_to.getText().toString().equalsIgnoreCase("")){
            errMsg="目标库位不能为空！";
            myHandler.sendEmptyMessage(991);
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
            return;
        }
        if(field_containercode.getText().toString().equalsIgnoreCase("")){
            errMsg="目标库位不能为空！";
            myHandler.sendEmptyMessage(991);
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
            return;
        }
        // Set before the request starts, so the barcode handler and the save button cannot start
        // another upload meanwhile.
        uploading=true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/stateorder/Scan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Every parameter comes from the screen: the order number as showData wrote it, the
        // barcode from field_scanresult, both locations, and the count from the AmountView.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("ContainerCodeTo", field_containercode_to.getText().toString());
        pdest.addQueryStringParameter("QtyScan", String.valueOf(field_qty.getAmount()));
        if(chk_delete.isChecked()) {
            pdest.addQueryStringParameter("deleteflag", "1");
        }
        else {
            pdest.addQueryStringParameter("deleteflag", "0");
        }
        pdest.setMultipart(false);//有上传文件时使用多部分表单
        pdest.setConnectTimeout(60000); // 设置连接超时时间
        org.xutils.x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading=false;
                try {
                    if (result == null||result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        // The returned line is stored in scanReturn before message 10 is posted,
                        // because the handler reads it from there.
                        scanReturn = JSON.parseObject(data, StateOrderProduct.class);
                        myHandler.sendEmptyMessage(10);
                    } else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // Code 99999 leads to the login dialog. Code 30002 only plays
                        // voiceIdChongfusaomiao, with no dialog. Code -300 goes to the handler,
                        // which plays the same sound. Any other code shows the server message as
                        // 994 after voiceIdsaomiaoshibai.
                        if("99999".equals(errCode)){ //回到登陆页面
                            myHandler.sendEmptyMessage(995);
                        }
                        else if("30002".equals(errCode)){ //重复扫描
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        }
                        else if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);

                        }
                        else{
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A parse failure shows 993. uploading was already cleared at the top of
                    // onSuccess, so the form stays usable.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
                // uploading is cleared here as well as in the other callbacks, so every completion
                // path releases the flag.
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }
    /*
    完成
     */
    public void finishOrder(){
        // Asks the server to close the order; it is reached only from the confirmation dialog on
        // btn_finish. A success reply carries the updated order, which replaces order and
        // listOrder as in loadData, redraws through message 3 and plays voiceIdChenggong. Error
        // codes map as in save.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/stateorder/Finish");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.setMultipart(false);//有上传文件时使用多部分表单
        pdest.setConnectTimeout(60000); // 设置连接超时时间
        org.xutils.x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);

                try {
                    if (result == null||result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        StateOrder tmpOrder = JSON.parseObject(data, StateOrder.class);
                        listOrder.clear();
                        if(tmpOrder!=null){
                            order = tmpOrder;
                            listOrder.addAll(order.getProducts());
                        }
                        myHandler.sendEmptyMessage(3);
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    } else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if("99999".equals(errCode)){ //回到登陆页面
                            myHandler.sendEmptyMessage(995);
                        }
                        else if("30002".equals(errCode)){ //重复扫描
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        }
                        else if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);
                        }
                        else{
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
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
                errMsg = "finishOrder："+ex.getMessage();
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
     * Short toast on the application context; message 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
    /**
     * Dispatches by view id. The save button does nothing while uploading, so taps cannot start
     * overlapping uploads. Finishing opens a confirmation dialog, and only its positive button
     * calls finishOrder.
     */
    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                // Writes 0 to the same counter key that message 10 increments, then shows 0.
                SPUtil.saveConfig(getApplicationContext(),"CheckOrder_scan_currentpcs",0,1,true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
                if (!uploading) save();
                break;
            case R.id.btn_finish:
                new AlertDialog.Builder(this).setIcon(getResources().getDrawable(
                        R.drawable.login_error_icon)).setTitle("结束盘点").setMessage(
                        "结束后，将不能继续盘点,确定结束么").setPositiveButton("是",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finishOrder();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("否",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            default:
                break;
        }
    }

    /**
     * Created with the no-argument constructor on the activity's thread, so handleMessage runs
     * there. Callbacks post codes here and the views are changed only in this method. Codes: 2
     * loads, 3 redraws, 10 applies a scan result, -300 plays a cue, 1 and 4 report a save, 991 to
     * 994 and 999 show errMsg, and 995 leads to login.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            ActivityPartsStateOrderDetail.this.finish();
                                        }
                                    }).create().show();
                    break;
                case 2:
                    // loadData is started from here, not called directly in onCreate, so the
                    // request begins once the queued message runs.
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    // Plays voiceIdshuliangchaole when the returned scanned count exceeds the
                    // ordered count, otherwise voiceIdChenggong.
                    if(scanReturn.getQtyScan()>scanReturn.getQty()){
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    }
                    else {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    // Merges the returned line into listOrder by product code, copying its scanned
                    // count onto each matching line, and rebuilds both totals in the same pass. A
                    // product not in the order is inserted at the top and added to the totals: a
                    // new line with qty 0 and scanned 1 raises only the scanned total, by one.
                    totalQtyScan=0;totalQty=0;
                    boolean finded2=false;
                    for(int i=0;i<listOrder.size();i++) {
                        if (listOrder.get(i).getProductCode().equals(scanReturn.getProductCode())){
                            finded2=true;
                            listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
                        }
                        totalQtyScan +=listOrder.get(i).getQtyScan();
                        totalQty +=listOrder.get(i).getQty();
                    }

                    if(!finded2){
                        listOrder.add(0,scanReturn);
                        totalQtyScan +=scanReturn.getQtyScan();
                        totalQty +=scanReturn.getQty();
                    }
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));
                    // Each successful scan adds one to the persisted counter, whatever quantity
                    // was sent. The stored value is read first so the increment builds on what
                    // preferences hold.
                    tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,tmpCurrentPcs,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    //已完成的向下移动
                    int itotal2=listOrder.size();
                    // Moves each line whose scanned count equals its ordered count to the end.
                    // Walking down from the end matters: an appended line lands past index i-1 and
                    // is not visited again. For [A qty 2 scanned 2, B qty 3 scanned 1], i=2 leaves
                    // B, and i=1 appends A and removes index 0, giving [B, A].
                    for(int i=itotal2;i>0;i--){
                        if(listOrder.get(i-1).getQty() ==listOrder.get(i-1).getQtyScan() ){
                            listOrder.add(listOrder.get(i-1));
                            listOrder.remove(i-1);
                        }
                    }
                    // Resets the scan form: the from-location, the details and both checkboxes are
                    // cleared and the quantity returns to 1. The to-location is kept, and the next
                    // product scan needs a new from-location first.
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
                    break;
                case 999:
                    // Error dialog that uses errMsg as both title and message; the barcode handler
                    // posts it when a location is missing.
                    new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    // Also posted by save when a location field is empty and by any cancelled
                    // request, with errMsg set by the sender.
                    new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    // Posted on transport errors. The loaders and save put the method name before
                    // the exception text in errMsg, and finishOrder does the same.
                    new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 995:
                    // Posted when the server returns code 99999. Confirming calls
                    // PopupUtil.jumpLoginActivity with this activity.
                    new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsStateOrderDetail.this);
                                        }
                                    }).create().show();
                    break;
            }
        }
    };
}
