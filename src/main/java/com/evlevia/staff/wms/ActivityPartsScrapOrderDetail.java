/*
 * Drives a scrap-order scanning screen. onCreate takes OrderNo and HouseCode from the launching
 * Intent, fetches the container code rules and the order with its product lines, and renders them
 * through showData. The operator scans a location code, then goods barcodes; save posts each scan
 * to the server, and message 10 merges the returned product line into listOrder and resets the
 * form. Network callbacks report back by setting errMsg and posting a what-code to myHandler,
 * which shows the dialogs and sounds. The uploading flag gates new scans while a Scan request is
 * in flight, and a piece counter kept through SPUtil under key_CurrentPcs counts successful scans.
 */
package com.evlevia.staff.wms;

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
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.ScrapOrderProductAdapter;
import com.evlevia.staff.wms.model.ScrapOrder;
import com.evlevia.staff.wms.model.ScrapOrderProduct;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so btn_finish and btn_save, registered in initView, are
 * dispatched through onClick below.
 */
public class ActivityPartsScrapOrderDetail extends AppCompatActivity implements View.OnClickListener{

    private static final String DEBUG_TAG = "ScrapOrderDetail";
    /**
     * SPUtil key for the running count of successful scans: incremented in message 10, read back
     * in showData, and written as 0 by the btn_resetpcs case.
     */
    public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list for orderAdapter. It is filled and emptied in place with clear/addAll and is
     * never reassigned, so the adapter built on this instance in initListview sees every change
     * once notifyDataSetChanged runs.
     */
    private List<ScrapOrderProduct> listOrder=new ArrayList<>();
    private ScrapOrderProductAdapter orderAdapter;

    /**
     * The int fields below hold the sample ids returned by soundPool.load in initSoundPool; they
     * stay 0 until that method runs.
     */
    SoundPool soundPool;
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
    int voiceIdqingsaokuwei=0;
    int voiceIdShibai=0;

    /**
     * Set by a callback or check just before it posts an error code; cases 990-994 and 999 read it
     * when they build their dialog.
     */
    public String errMsg;

    JsonUtil jsonUtil;

    /**
     * Recomputed from listOrder in showData and again in message 10, so they never carry values
     * from an older list.
     */
    int totalQty=0;
    int totalQtyScan=0;

    CheckBox chk_autosave;
    CheckBox chk_delete;

    TextView field_orderno;         //  编号
    TextView field_cordertypename;  //  类型
    TextView field_barcode;  //扫描区域
    AmountView field_qty;    //  实
    TextView field_goodscode;
    TextView field_qty_current;
    TextView field_productname;
    TextView field_packinfo;
    TextView field_containercode;
    TextView field_scanresult;
    TextView field_currentpcs;
    TextView field_total_qty;
    TextView field_total_qtyscan;
    TextView field_status;

    /**
     * Product line parsed from a successful Scan response in save; message 10 reads it to update
     * listOrder.
     */
    ScrapOrderProduct scanReturn;

    /**
     * Holds only OrderNo and HouseCode from the Intent until loadData or finishOrder replaces it
     * with a non-null parsed order.
     */
    ScrapOrder order=new ScrapOrder();

    int tmpCurrentPcs=0;

    /**
     * Set true by save before its request goes out and cleared by every save callback; while true,
     * the barcode Enter handler ignores non-location scans and btn_save does nothing.
     */
    Boolean uploading=false;

    /**
     * Filled by loadPartNameRules; a scanned code that starts with a rule's prefix and has exactly
     * its length is taken as a location code rather than a goods barcode.
     */
    List<ContainerCodeRule> partCodeRules=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_scraporder_detail);

        this.order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        this.order.setHouseCode(getIntent().getStringExtra("HouseCode"));

        jsonUtil = new JsonUtil();

        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();
        field_barcode.requestFocus();
    }

    /**
     * Loading is asynchronous and the load-complete listener does nothing, so play calls made
     * before a sample finishes loading are not delayed until it is ready.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // The pool allows up to 15 simultaneous streams, all routed as the music stream by the
        // legacy stream type set above.
        soundPool = builder.build();
        //priority先暂时传个1，这个参数设计无用，以后再来扩展吧。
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

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,int status) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Binds every view field, wires the back, finish and save buttons and the two scanner key
     * listeners, then builds the list; all field lookups must happen here before showData or the
     * handler touch them.
     */
    public void initView() {
        TextView btn_back = (TextView)findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });

        //完成盘点
        Button btn_finish = (Button) findViewById(R.id.btn_finish);
        btn_finish.setOnClickListener(this);

        //保存
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_currentpcs=(TextView)findViewById(R.id.field_currentpcs);
        field_orderno=(TextView)findViewById(R.id.field_orderno);

        field_cordertypename=(TextView)findViewById(R.id.field_cordertypename);

        field_status=(TextView)findViewById(R.id.field_status);

        field_containercode=(TextView)findViewById(R.id.field_containercode);
        // Handles the Enter key down from the location field. An empty field returns false so the
        // key keeps its default handling; otherwise the newline-free text is written back and
        // focus moves on to the goods barcode field.
        field_containercode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_containercode.getText().toString())) {
                        return false;
                    }

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘

                    // Strips line breaks the Enter key may leave in the text, e.g. "K0102\n"
                    // becomes "K0102", so save later sends ContainerCode without them.
                    String tmpboxno = field_containercode.getText().toString().replaceAll("\n", "");
                    field_containercode.setText(tmpboxno);
                    field_barcode.requestFocus();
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
        // Handles Enter from the barcode field. A code matching a location rule fills the location
        // field; any other code needs a location already set and, with autosave checked, is sent
        // by save. The field is cleared on every non-empty Enter.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘

                    // Keeps only the part before the first ';', e.g. "A100;5;x" gives "A100". With
                    // limit -1, split keeps empty pieces, so index 0 exists even for ";", which
                    // yields "".
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "").split(";", -1)[0];

                    boolean isPartName=false;

                    // The loop has no break, so every matching rule replays the beep and sets the
                    // same text again. Example: for a rule with prefix "K" and length 5, "K0102"
                    // matches and "K01020" does not.
                    for (ContainerCodeRule tmpRule:partCodeRules){
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length()==tmpRule.getCodeLen()) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName=true;

                            field_containercode.setText(tmpboxno);
                            field_barcode.setText("");

                        }
                    }
                    // A scan made while uploading is true falls through to the clearing below with
                    // no sound and no save.
                    if (!isPartName && !uploading) {
                        // A goods scan without a location plays the location prompt, shows dialog
                        // 999 (errMsg as both title and message) and discards the scan.
                        if (field_containercode.getText().toString().equals("")){
                            errMsg="请先扫描库位";
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                            field_barcode.setText("");
                            return true;
                        }

                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                        // field_scanresult is what save sends as Barcode, so it must hold the
                        // scanned code before save runs.
                        field_scanresult.setText(tmpboxno);
                        // Matches goods codes case-insensitively and stops at the first hit. If
                        // nothing matches, the detail fields keep whatever they last showed, and
                        // save still proceeds with the barcode.
                        for (int i = 0; i < listOrder.size(); i++) {
                            if (listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpboxno)){
                                field_goodscode.setText(listOrder.get(i).getGoodsCode());
                                // Shows scanned over ordered quantity, e.g. "3/10".
                                field_qty_current.setText(String.valueOf(listOrder.get(i).getQtyScan())+"/"+String.valueOf(listOrder.get(i).getQty()));
                                field_productname.setText(listOrder.get(i).getProductName());
                                // Shows QtyInUint, Unit and BoxType joined by '/'.
                                field_packinfo.setText(String.valueOf(listOrder.get(i).getQtyInUint())+"/"+listOrder.get(i).getUnit()+"/"+listOrder.get(i).getBoxType());
                                break;
                            }
                        }

                        // Message 10 unchecks chk_autosave after each successful save, so autosave
                        // covers one scan unless it is checked again.
                        if (chk_autosave.isChecked()) {
                            save();
                        }
                    }
                    field_barcode.setText("");
                    return true;
                }

                return false;
            }
        });

        initListview();
    }

    /**
     * With the mode set to DISABLED the refresh listener stays registered, but the list offers no
     * pull gesture to trigger it.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsScrapOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsScrapOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });


        ListView actualListView = mPullRefreshListView.getRefreshableView();



        registerForContextMenu(actualListView);

        // The adapter receives listOrder itself, so later in-place edits plus notifyDataSetChanged
        // are enough to redraw the rows.
        orderAdapter = new ScrapOrderProductAdapter(ActivityPartsScrapOrderDetail.this, R.layout.w_item_scraporder_product, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Redraws the header, list and totals from order and listOrder. Totals are summed from
     * scratch; e.g. rows (qty 10, scanned 3) and (qty 5, scanned 5) give totalQty 15 and
     * totalQtyScan 8.
     */
    public void showData(){
        // Status 2 selects the first label; any other value, including the 0 of the Intent-built
        // order, selects the second.
        if (this.order.getStatus()==2){
            field_status.setText("已完成");
        } else {
            field_status.setText("处理中");
        }
        field_orderno.setText(this.order.getOrderNo());
        // String concatenation prints a null type name as "null".
        field_cordertypename.setText(this.order.getCOrderTypeName()+"("+this.order.getCOrderType()+")");

        orderAdapter.notifyDataSetChanged();

        // The piece counter is re-read through SPUtil on every redraw, so a value stored by an
        // earlier scan or reset shows up here.
        tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        totalQtyScan=0;
        totalQty=0;
        for (int i=0;i<listOrder.size();i++){
            totalQtyScan+=listOrder.get(i).getQtyScan();
            totalQty+= listOrder.get(i).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }

    /**
     * Fetches location code rules for the order's HouseCode, limited to the comma-separated
     * container types listed, with the token and app_version headers and a 60-second connect
     * timeout. Success replaces partCodeRules and posts message 3; errors follow the same code
     * routing as loadData.
     */
    public void loadPartNameRules() {

        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", this.order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes","存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                try {

                    // An empty body returns silently and leaves partCodeRules as it was, which on
                    // first load means no scan is treated as a location code.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean re = jsonUtil.jsonReturnSuccess(result);
                    if (re) {
                        // The rules are cleared before parsing, so if parsing throws, the list
                        // stays empty and the catch shows dialog 993.
                        partCodeRules.clear();
                        String data=jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList!=null) {
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);

                    } else {

                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" goes to 995, whose dialog sends the user to the login
                        // screen; any other server error shows its message in dialog 994.
                        if ("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else {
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
                // The method name prefix tells the two 992 dialogs apart, since loadData uses the
                // same code.
                errMsg = "loadPartNameRules:"+ex.getMessage();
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
     * GETs the order by OrderNo and, on success, replaces order and the contents of listOrder,
     * then posts message 3 to redraw. It is started by message 2 from onCreate.
     */
    public void loadData(){

        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/scraporder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", this.order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                try {

                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean re = jsonUtil.jsonReturnSuccess(result);
                    if (re) {
                        final String data=jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        ScrapOrder tmpOrder = JSON.parseObject(data, ScrapOrder.class);

                        // listOrder is cleared even when the parsed order is null; in that case
                        // the old order object is kept but the list shows empty.
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            // If getProducts() returns null, addAll throws; the list is then
                            // already empty and the catch shows dialog 993.
                            listOrder.addAll( order.getProducts());
                        }

                        myHandler.sendEmptyMessage(3);

                    }  else {
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else {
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
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends one scan for the current location. With the location field empty it plays the failure
     * sound, shows dialog 991 with errMsg and returns before uploading is touched. Otherwise it
     * sends the order number shown on screen, the last scanned barcode, the location, the quantity
     * from field_qty and a delete flag.
     */
    public void save(){

        if (this.field_containercode.getText().toString().equalsIgnoreCase("")){
            errMsg="库位不能为空！";
            myHandler.sendEmptyMessage(991);
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
            return;
        }

        // Raised before the request so the Enter handler and btn_save ignore input until a
        // callback lowers it.
        uploading=true;

        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/scraporder/Scan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // OrderNo comes from the text showData wrote, not from order, so a save before the first
        // showData sends whatever the field held from the layout.
        pdest.addQueryStringParameter("OrderNo", this.field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", this.field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", this.field_containercode.getText().toString());
        pdest.addQueryStringParameter("QtyScan", String.valueOf(this.field_qty.getAmount()));
        // deleteflag is "1" when chk_delete is checked and "0" otherwise; message 10 unchecks
        // chk_delete after a successful save.
        if (chk_delete.isChecked()) {
            pdest.addQueryStringParameter("deleteflag", "1");
        }else {
            pdest.addQueryStringParameter("deleteflag", "0");
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                myHandler.sendEmptyMessage(13);

                // Lowered before the body is parsed so a slow parse cannot hold up the next scan;
                // onFinished lowers it again on every outcome.
                uploading=false;
                if (result == null ) {
                    return;
                }
                if (result.equals("")){
                    return;
                }
                try {

                    boolean re = jsonUtil.jsonReturnSuccess(result);
                    if (re) {
                        String data=jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        // scanReturn must be set before message 10 is posted, since that case
                        // reads it without a null check.
                        scanReturn= JSON.parseObject(data, ScrapOrderProduct.class);
                        myHandler.sendEmptyMessage(10);

                    }  else {

                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        // "99999" leads to the login dialog. "-300" plays voiceIdChongfusaomiao
                        // through case -300 with no dialog. Any other code plays
                        // voiceIdsaomiaoshibai and shows the server message in dialog 994.
                        if ("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else if ("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);
                        }else {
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
                errMsg = "save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                uploading=false;

                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Runs after the confirmation dialog in onClick. It posts the on-screen OrderNo to the finish
     * endpoint, and on success reloads order and listOrder from the response like loadData,
     * redraws through message 3 and plays voiceIdChenggong. Errors are routed as in save.
     */
    public void finishOrder(){

        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/scraporder/Finish");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", this.field_orderno.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                myHandler.sendEmptyMessage(13);

                if (result == null ) {
                    return;
                }
                if (result.equals("")){
                    return;
                }
                try {

                    boolean re = jsonUtil.jsonReturnSuccess(result);
                    if (re) {
                        String data=jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);

                        ScrapOrder tmpOrder = JSON.parseObject(data, ScrapOrder.class);

                        // As in loadData, the list is cleared even when the parsed order is null.
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            listOrder.addAll( order.getProducts());
                        }

                        myHandler.sendEmptyMessage(3);
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    }  else {
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else if ("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);
                        }else {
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
            public void onCancelled(Callback.CancelledException cex) {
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
     * The no-argument Handler is created during field initialisation on the main thread, so every
     * message runs on the main looper and may touch views. Callbacks post a what-code here instead
     * of updating the screen directly; codes without a case fall through to the empty default.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The only reaction to "-300" is the sound; no dialog is shown and the form is not
                // reset.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Shows a success dialog whose button also closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            finish();
                                        }
                                    }).create().show();

                    break;
                // Merges a successful scan result into the list, updates the totals and piece
                // counter, moves fully scanned rows to the end and clears the form for the next
                // location.
                case 10:
                    // Over-scanning selects a different sound: qty 5 with 6 scanned plays
                    // voiceIdshuliangchaole, while 5 of 5 plays voiceIdChenggong.
                    if (scanReturn.getQtyScan()>scanReturn.getQty()){
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    } else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    };
                    // Rows are matched by ProductCode, not by the GoodsCode the Enter handler
                    // looked up. There is no break, so every row with that code takes the server's
                    // scanned quantity, and the totals are summed in the same pass.
                    totalQtyScan=0;
                    totalQty=0;
                    boolean finded=false;
                    for (int i=0;i<listOrder.size();i++){
                        if (listOrder.get(i).getProductCode().equals(scanReturn.getProductCode())){
                            finded=true;
                            listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
                        }
                        totalQtyScan+=listOrder.get(i).getQtyScan();
                        totalQty+= listOrder.get(i).getQty();
                    }
                    // A product not yet in the list goes to the top. E.g. totals 15/8 plus a new
                    // line with qty 0 and 1 scanned become 15/9.
                    if (!finded){
                        listOrder.add(0,scanReturn);
                        totalQtyScan+=scanReturn.getQtyScan();
                        totalQty+=scanReturn.getQty();
                    }

                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    // The counter is read back through SPUtil rather than taken from
                    // tmpCurrentPcs, then incremented and stored, so it counts across reloads of
                    // this screen.
                    tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,tmpCurrentPcs,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    //排序：已扫完的移到列表末尾
                    int itotal=listOrder.size();
                    // Walks from the end so removing index i-1 never shifts rows still to be
                    // visited, and appended rows lie beyond the range being walked. E.g. [A done,
                    // B open, C done] becomes [A,B,C], then [B,C,A]: open rows first and finished
                    // rows after, in reverse order. Rows scanned beyond qty are not moved, because
                    // only equality counts as finished.
                    for (int i=itotal;i>0;i--){
                        if (listOrder.get(i-1).getQty()==  listOrder.get(i-1).getQtyScan()){
                            listOrder.add(listOrder.get(i-1));
                            listOrder.remove(i-1);
                        }
                    }
                    // Delete mode, location, detail fields and autosave are reset after each
                    // successful save, so the next item needs a fresh location scan and defaults
                    // to quantity 1.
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
                // Starts the order request; onCreate posts this code.
                case 2:

                    loadData();

                    break;
                // Posted by loadPartNameRules, loadData and finishOrder after they update shared
                // state.
                case 3:

                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Its button sends the user to the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsScrapOrderDetail.this);
                                        }
                                    }).create().show();

                    break;
                // Uses errMsg as both title and message; posted by the barcode handler when no
                // location is set.
                case 999:
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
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

    };

    /**
     * Handles the buttons registered with this listener. The btn_resetpcs case writes 0 under
     * key_CurrentPcs and shows 0 at once.
     */
    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        switch (v.getId()) {

            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,0,1,true);
                field_currentpcs.setText("0");
                break;
            // finishOrder runs only after "yes" in the confirmation dialog; the request is
            // asynchronous, so the dialog closes before any reply arrives.
            case R.id.btn_finish:
                new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this)
                    .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                    .setTitle("结束盘点")
                    .setMessage("结束后，将不能继续盘点,确定结束么")
                    .setPositiveButton("是",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finishOrder();
                                    dialog.dismiss();
                                }
                            })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }
                    ).create().show();
                break;

            // The uploading check stops a second Scan request from starting while one is in
            // flight.
            case R.id.btn_save:
                if (!uploading) save();
                break;

        }
    }
}
