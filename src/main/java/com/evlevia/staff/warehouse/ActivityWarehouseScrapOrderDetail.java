/*
 * Drives a handheld scanning screen for one scrap order. It loads the order and its product lines
 * from the server, lets the operator scan a location code and then item barcodes, and posts each
 * scan back so the server returns the line's new scanned quantity. onCreate reads OrderNo and
 * HouseCode from the launching Intent, then fetches the order (through handler message 2) and the
 * location-code rules that tell a location scan apart from an item scan. The network callbacks
 * report through myHandler by message code, leaving errMsg or scanReturn in fields that the
 * matching handler case reads. save() refuses to post without a location code, and each accepted
 * scan clears the form, so the location has to be scanned again before the next item.
 */
package com.evlevia.staff.warehouse;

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
import com.evlevia.staff.warehouse.adapter.ScrapOrderProductAdapter;
import com.evlevia.staff.warehouse.model.ScrapOrder;
import com.evlevia.staff.warehouse.model.ScrapOrderProduct;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own click listener for the save and finish buttons, while the back label gets a
 * separate listener that just closes the screen.
 */
public class ActivityWarehouseScrapOrderDetail  extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "ScrapOrderDetail";
    /**
     * Reads the common response envelope of every request here: the success flag, the data
     * payload, the error code and the message.
     */
    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Product lines shown in the list. The same instance is handed to the adapter in initListview
     * and is only refilled with clear/addAll or reordered in place, never reassigned.
     */
    private List<ScrapOrderProduct> listOrder = new ArrayList<>();
    private ScrapOrderProductAdapter orderAdapter;
    /**
     * Text for the next error dialog. Callbacks set it before sending message 991 to 994 or 999,
     * whose dialogs display it.
     */
    public String errMsg;
    /**
     * Key under which SPUtil stores the running piece count. It goes up after each accepted scan,
     * and the same key is used whatever order is open.
     */
    public final static  String key_CurrentPcs = "CheckOrder_scan_currentpcs";
    /**
     * Sample ids returned by soundPool.load in initSoundPool; each play() call passes one of these
     * ids.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao =0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdshuliangchaole;
    int voiceIdmeiyouzhaodao;
    int voiceIdqingsaokuwei;
    int voiceIdShibai=0;
    SoundPool soundPool;
    /**
     * Sums of Qty and QtyScan over listOrder. showData and handler case 10 rebuild them from zero
     * rather than adjusting them.
     */
    int totalQty=0;
    int totalQtyScan=0;
    TextView field_orderno;
    TextView field_cordertypename;
    TextView field_status;
    TextView field_goodscode;
    TextView field_containercode;
    TextView field_barcode;
    TextView field_scanresult;
    TextView field_total_qty;
    TextView field_total_qtyscan;
    TextView field_currentpcs;
    TextView field_qty_current;
    TextView field_productname;
    TextView field_packinfo;
    /**
     * Line returned by the server for the last accepted scan. It is written in save's success
     * callback and read by handler case 10.
     */
    ScrapOrderProduct scanReturn;
    /**
     * Holds only OrderNo and HouseCode from the Intent at first. loadData and finishOrder replace
     * it whenever the server's order parses to a non-null object.
     */
    ScrapOrder order = new ScrapOrder();
    /**
     * When checked, an item scan calls save() straight away. Case 10 unchecks it after every
     * accepted scan, so it applies to one scan at a time.
     */
    CheckBox chk_autosave;
    /**
     * Sent as deleteflag 1 when checked and 0 otherwise; it is also unchecked after each accepted
     * scan.
     */
    CheckBox chk_delete;
    /**
     * Quantity sent as QtyScan; case 10 resets it to 1 after each accepted scan.
     */
    AmountView field_qty;
    /**
     * Local copy of the stored piece count, read back from SPUtil each time before it is shown or
     * incremented.
     */
    int tmpCurrentPcs=0;
    /**
     * True while a Scan request from save() is in flight. Item scans are ignored while it is set,
     * though location-code scans still go through.
     */
    Boolean uploading = false;
    /**
     * Prefix and length rules loaded from the server. A scan matching any of them is taken as a
     * location code. The list is empty until loadPartNameRules succeeds, so until then every scan
     * is treated as an item.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_scraporder_detail);
        // Order number and house code have to be set before the two requests below, since both
        // read them from order.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(getIntent().getStringExtra("HouseCode"));
        jsonUtil = new JsonUtil();
        //初始化声音
        initSoundPool();
        initView();
        // Posted rather than called, so loadData runs from the message queue after onCreate has
        // returned.
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();
        // Starts with focus on the barcode field so the first scanner input lands there.
        field_barcode.requestFocus();
    }
    public void initSoundPool() {
        // 设置属性
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15); // 15个声道，同时播放音效的最大个数

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Legacy STREAM_MUSIC type, so the cues follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 设置音效流的合适属性
        builder.setAudioAttributes(attrBuilder.build());
        // 加载一个 SoundPool 对象
        soundPool = builder.build();
        // load() returns an id at once while decoding continues in the background, and a play()
        // issued before decoding finishes may stay silent.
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
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

        //  每个声音加载完成后，在OnLoadComplete监听里会被调用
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
    /** 初始化组件 */
    public void initView() {
        TextView btn_back=(TextView)findViewById((R.id.btn_back));
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btn_finish = (Button)findViewById(R.id.btn_finish);
        btn_finish.setOnClickListener(this);
        Button btn_save = (Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        field_currentpcs = (TextView)findViewById(R.id.field_currentpcs);
        field_orderno = (TextView)findViewById(R.id.field_orderno);
        field_cordertypename =(TextView)findViewById(R.id.field_cordertypename);
        field_status = (TextView)findViewById(R.id.field_status);
        field_containercode = (TextView)findViewById(R.id.field_containercode);
        // On Enter key-down with text present, newlines are stripped and focus moves to the
        // barcode field for the item scan. Empty input returns false and leaves the key to default
        // handling.
        field_containercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    if("".equals(field_containercode.getText().toString())) {
                        return false;
                    }
                    String tmpboxno = field_containercode.getText().toString();
                    tmpboxno = tmpboxno.replaceAll("\n","");
                    field_containercode.setText(tmpboxno);
                    field_barcode.requestFocus();
                    return true;
                }
                return false;
            }
        });
        field_total_qty = (TextView)findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView)findViewById(R.id.field_total_qtyscan);
        field_goodscode= (TextView)findViewById(R.id.field_goodscode);
        field_qty_current = (TextView) findViewById(R.id.field_qty_current);
        field_productname = (TextView)findViewById(R.id.field_productname);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_qty = (AmountView)findViewById(R.id.field_qty);
        chk_autosave=(CheckBox)findViewById(R.id.chk_autosave);
        chk_delete =(CheckBox)findViewById(R.id.chk_delete);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode= (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    // The emptiness check uses the raw text, so input made only of a newline still
                    // continues and ends as an empty code.
                    if("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    String tmpboxno = field_barcode.getText().toString();
                    tmpboxno = tmpboxno.replaceAll("\n","");
                    // Keeps only the part before the first ';', e.g. "ABC123;5;X" becomes
                    // "ABC123". Index 0 exists even when there is no ';'.
                    tmpboxno = tmpboxno.split(";", -1)[0];
                    boolean isPartName = false;
                    // A location code is recognised by prefix and exact length: a rule with prefix
                    // "K" and length 6 matches "K01020" but not "K0102". Every matching rule
                    // repeats the same assignment, so the loop needs no break.
                    for(ContainerCodeRule tmpRule :partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName = true;
                            field_containercode.setText(tmpboxno);
                            field_barcode.setText("");
                        }
                    }
                    // Item path. It is skipped while a save is uploading, so a scan made during an
                    // upload is only cleared.
                    if(!isPartName && !uploading) {
                        // Without a location the scan is refused with a spoken prompt and dialog
                        // 999, and nothing is sent.
                        if(field_containercode.getText().toString().equals("")) {
                            errMsg = "请先扫描库位";
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                            field_barcode.setText("");
                            return true;
                        }
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_scanresult.setText(tmpboxno);
                        // A case-insensitive match on GoodsCode fills the detail fields. An
                        // unmatched code leaves them as they were, and the raw code in
                        // field_scanresult is still what save() sends.
                        for(int i=0;i<listOrder.size();i++){
                            if(listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpboxno)){
                                field_goodscode.setText(listOrder.get(i).getGoodsCode());
                                field_qty_current.setText(String.valueOf(listOrder.get(i).getQtyScan()) + "/"+String.valueOf(listOrder.get(i).getQty()));
                                field_productname.setText(listOrder.get(i).getProductName());
                                // Pack info is shown as QtyInUint/Unit/BoxType.
                                field_packinfo.setText(String.valueOf(listOrder.get(i).getQtyInUint())
                                        + "/" + listOrder.get(i).getUnit() + "/" + listOrder.get(i).getBoxType());
                                break;
                            }
                        }
                        // With autosave checked the scan is posted at once. Otherwise it waits for
                        // the save button, which posts whatever code field_scanresult then holds.
                        if(chk_autosave.isChecked()) {
                            save();
                        }
                    }
                    // Runs on every Enter with text, whichever path was taken, so the barcode
                    // field is always empty for the next scan.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
        initListview();
    }
    private void initListview(){
        //列表及适配器
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off for this list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseScrapOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseScrapOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        // The adapter receives listOrder itself. Later code refreshes the display by changing this
        // list and calling notifyDataSetChanged.
        orderAdapter = new ScrapOrderProductAdapter(this, R.layout.w_item_scraporder_product, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


    }
    /** -----------------------------HANDLER相关Start------------------------- */
    public  final Handler myHandler = new  Handler() {
        // 重写消息处理函数
        @Override
        public void handleMessage(Message msg) {
            // Message codes: 1 shows a success dialog that closes the screen, 2 reloads the order,
            // 3 redraws the header and totals, 4 shows a toast and 10 applies an accepted scan.
            // 990 to 994 and 999 show error dialogs, 995 leads to login and -300 plays a cue. Any
            // other code falls to default and does nothing.
            switch (msg.what) {
                case 1://保存成功
                    new  AlertDialog.Builder(ActivityWarehouseScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                case 2://重新打开
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10://扫描成功
                    // A scanned quantity above the line's ordered Qty gets a different cue from a
                    // normal success.
                    if(scanReturn.getQtyScan()>scanReturn.getQty()) {
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    }else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    // Totals are rebuilt while the new QtyScan is copied onto every line with the
                    // same ProductCode.
                    totalQtyScan = 0;
                    totalQty = 0;
                    boolean finded = false;
                    for(int i=0;i<listOrder.size();i++) {
                        if(listOrder.get(i).getProductCode().equals(scanReturn.getProductCode())){
                            finded = true;
                            listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
                        }
                        totalQtyScan += listOrder.get(i).getQtyScan();
                        totalQty += listOrder.get(i).getQty();
                    }
                    // A product not yet listed is inserted at the top and added to the totals.
                    if(finded==false){
                        listOrder.add(0,scanReturn);
                        totalQtyScan += scanReturn.getQtyScan();
                        totalQty += scanReturn.getQty();
                    }
                    //每扫描一次，统计一次
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));
                    //每扫描一次，记录一次当前PCS
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // Moves fully scanned lines to the end by walking only the original positions
                    // from last to first. Each complete line is appended and then its old slot is
                    // removed, so appended entries are never revisited. For example, [A 2/2, B
                    // 1/3, C 3/3] becomes [A, B, C] at i=3, then [B, C, A] at i=1. Incomplete
                    // lines keep their order first, and complete ones follow in reverse order.
                    int itotal = listOrder.size();
                    for(int i=itotal;i>0;i--) {
                        if (listOrder.get(i-1).getQty() == listOrder.get(i-1).getQtyScan()) {
                            listOrder.add(listOrder.get(i-1));
                            listOrder.remove(i-1);
                        }
                    }
                    // Clearing the location, unchecking both boxes and resetting the quantity to 1
                    // means every later item needs a new location scan and a new choice of
                    // options.
                    chk_delete.setChecked(false);
                    field_containercode.setText("");
                    field_scanresult.setText("");
                    field_goodscode.setText("");
                    field_productname.setText("");
                    field_qty_current.setText("");
                    field_packinfo.setText("");
                    chk_autosave.setChecked(false);
                    field_qty.setAmount(1);
                    // Redraws the list after the merge and the reordering above.
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 990:
                    // Dialogs 990 to 994 differ only in title, and each shows errMsg as left by
                    // the sender.
                    new AlertDialog.Builder(ActivityWarehouseScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Sent for error code 99999. Confirming opens the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseScrapOrderDetail.this);
                                }
                            })
                            .create().show();
                    break;
                case 999://弹窗
                    // The generic dialog uses errMsg as both title and message.
                    new AlertDialog.Builder(ActivityWarehouseScrapOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Sent for error code -300 from Scan or Finish; it only plays a cue, with no
                // dialog.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }

        }

    };
    /** -----------------------------HANDLER相关End------------------------- */
    public void showData() {
        // Status 2 gets the finished label, and every other value the in-progress label.
        if (order.getStatus() == 2) {
            field_status.setText("已完成");
        } else {
            field_status.setText("处理中");
        }
        // save() and finishOrder() read the order number back from this field rather than from
        // order.
        this.field_orderno.setText(order.getOrderNo());
        this.field_cordertypename.setText(order.getCOrderTypeName() + "(" + order.getCOrderType() + ")");
        orderAdapter.notifyDataSetChanged();
        // Reads the stored piece count without changing it.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        totalQtyScan =0;
        totalQty =0;
        // Totals are summed from zero over the current list, so repeated calls never double-count.
        for(int i=0;i<listOrder.size();i++){
            totalQtyScan += listOrder.get(i).getQtyScan();
            totalQty += listOrder.get(i).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }
    public  void loadPartNameRules() {
        // Server base address and user token come from SPUtil, as in the other three requests.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())  + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Asks for the rules of the house passed in the Intent, limited to the location types in
        // the comma-separated list.
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) return;
                    if (result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared only after a success envelope, so a failed load
                        // keeps the previous rules. A null parse leaves the list empty.
                        partCodeRules.clear();
                        List<ContainerCodeRule> tmpList  = JSON.parseArray(data,ContainerCodeRule.class);
                        if(tmpList!=null) partCodeRules.addAll(tmpList);
                        // Also triggers showData, so the header and totals may be redrawn once for
                        // each of the two load requests.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 goes to the login dialog 995, and every other code to
                        // dialog 994 with the server's message.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any parse or envelope exception becomes dialog 993 with the exception's
                    // message.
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                //取消事件
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }
    public  void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())  + "wh/scraporder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Fetches the order by the number taken from the Intent.
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) return;
                    if (result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        ScrapOrder tmpOrder = JSON.parseObject(data,ScrapOrder.class);
                        // The list is cleared before the null check, so a null payload empties the
                        // list while order keeps its old values.
                        listOrder.clear();
                        // ArrayList.addAll throws on a null product list, and the catch turns that
                        // into dialog 993.
                        if(tmpOrder!=null){ order = tmpOrder; listOrder.addAll(order.getProducts()); }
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
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                //取消事件
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * 保存
     */
    public void save() {
        // A missing location stops the save before any request, with dialog 991 and a failure cue.
        if(field_containercode.getText().toString().equalsIgnoreCase("")){
            this.errMsg = "库位不能为空！";
            myHandler.sendEmptyMessage(991);
            soundPool.play(voiceIdShibai,1,1,1,0,1);
            return;
        }
        // Set before the request so item scans arriving meanwhile are dropped. Each callback path
        // clears it again, and onFinished clears it last.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())  + "wh/scraporder/Scan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Every parameter is read from the screen fields, so the request carries what is shown
        // when save() runs.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("QtyScan", String.valueOf(field_qty.getAmount()));
        // The delete box is sent as deleteflag 1 or 0 on every request, never omitted.
        if(this.chk_delete.isChecked()){
            pdest.addQueryStringParameter("deleteflag","1");
        }else{
            pdest.addQueryStringParameter("deleteflag","0");
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (result == null) return;
                    if (result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        // The returned line is left in scanReturn for handler case 10, which
                        // merges it into the list.
                        scanReturn = JSON.parseObject(data,ScrapOrderProduct.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // Error 99999 leads to login and -300 only plays a cue. Any other code
                        // plays the scan-failure sound and shows the server's message in dialog
                        // 994.
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        }else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai,1,1,1,0,1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch(Exception esx) {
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                //取消事件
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
     * 结束单据
     */
    public  void finishOrder() {
        // Closes the order on the server, sending the number read from field_orderno.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())  + "wh/scraporder/Finish");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                try {
                    if (result == null) return;
                    if (result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        // On success the order and list are replaced by the returned copy, as in
                        // loadData, and the screen is redrawn through message 3.
                        ScrapOrder tmpOrder = JSON.parseObject(data,ScrapOrder.class);
                        listOrder.clear();
                        if(tmpOrder!=null){ order = tmpOrder; listOrder.addAll(order.getProducts()); }
                        myHandler.sendEmptyMessage(3);
                        soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // Error codes are handled as in save(): 99999 to login, -300 to a cue,
                        // others to dialog 994.
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        }else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai,1,1,1,0,1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch(Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "finishOrder："+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                //取消事件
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
    private void messageBox(String err) {
        // Uses the application context, so the toast does not depend on this screen's window.
        Toast .makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                this.save();
                break;
            case R.id.btn_resetpcs:
                // Writes 0 under the piece-count key and shows 0.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs,0,1,true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_finish:
                // Finishing goes through a yes/no dialog, and only the positive button calls
                // finishOrder().
                new  AlertDialog.Builder(ActivityWarehouseScrapOrderDetail.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("结束盘点")
                        .setMessage("结束后，将不能继续盘点,确定结束么")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finishOrder();
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("否",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
                break;
            default:
                break;
        }
    }
}
