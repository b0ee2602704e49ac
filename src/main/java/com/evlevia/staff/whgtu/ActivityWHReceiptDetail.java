/*
 * Drives a receipt-signing screen. It loads one receipt by the order number passed in the
 * launching Intent, lists its detail rows with delivered and confirmed totals, and handles scanner
 * input typed into field_barcode. Each scan is first tested against container-code rules and the
 * set of receiving locations, both fetched from the server at start; a matching scan selects the
 * location, and anything else is treated as an item code that opens an add screen for its row.
 * Network callbacks never touch views directly but store errMsg and post numeric codes to
 * myHandler, which shows dialogs, plays sounds, reloads through loadData or redraws through
 * showData. Signing posts every row's delivered quantity with the chosen location and reloads on
 * success.
 */
package com.evlevia.staff.whgtu;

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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.ReceiptDetailAdapter;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;
import com.evlevia.staff.whgtu.model.HouseContainer;
import com.evlevia.staff.whgtu.model.Receipt;
import com.evlevia.staff.whgtu.model.ReceiptConfirm;
import com.evlevia.staff.whgtu.model.ReceiptDetail;
import com.evlevia.staff.whgtu.model.ReceiptDetailConfirm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity that serves as its own click listener for the sign buttons and as a TextToSpeech init
 * listener; onInit is empty, so only the click role has any effect.
 */
public class ActivityWHReceiptDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * Shared message slot: each error path writes it and then posts a code to myHandler, whose
     * dialog reads it only when the message is handled, so a later write made before that moment
     * changes the text shown.
     */
    public String errMsg;
    TextView field_orderno;
    TextView field_suppliercode;
    TextView field_suppliername;
    TextView field_supplier_deliveryno;
    TextView field_containercode;
    TextView field_status;
    TextView field_total_qty;
    TextView field_confirm_qty;
    TextView field_scanresult;
    TextView field_barcode;
    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    private ReceiptDetailAdapter orderAdapter;
    /**
     * This is the same list instance handed to ReceiptDetailAdapter in initListview. loadData
     * refills it in place with clear and addAll rather than replacing it, so the adapter sees the
     * current rows once showData calls notifyDataSetChanged.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();
    /**
     * Built in initSoundPool; the voiceId fields below hold the sample ids that load returns, and
     * each stays 0 until initSoundPool runs.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;
    ReceiptDetail scanInReturn;
    /**
     * Scratch total that calQty reuses for two sums in a row; after calQty it holds the
     * confirmed-quantity sum, not the delivered one.
     */
    int totalQty = 0;
    /**
     * Starts with only the order number and supplier fields from the Intent; loadData swaps in the
     * server copy, including status, delivery number and details, whenever the response parses.
     */
    Receipt order=new Receipt();
    ReceiptDetail selectedReceiptDetail=new ReceiptDetail();
    int tmpCurrentPcs = 0;
    /**
     * Set by confirm and cleared by its callbacks; while it is true the key listener drops item
     * scans, but location scans are still handled.
     */
    Boolean uploading = false;
    /**
     * Filled by loadPartNameRules; a scan counts as a location code only if it starts with a
     * rule's prefix and has exactly that rule's length. Until the fetch succeeds the list is
     * empty, and every scan is treated as an item code.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Used as a set of receiving-location codes, each key mapped to itself; filled by
     * loadBeihuoContainer. A scan that matches a rule but is absent here is rejected.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_receipt_detail);
        this.order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        this.order.setSupplierCode(getIntent().getStringExtra("SupplierCode"));
        this.order.setSupplierName(getIntent().getStringExtra("SupplierName"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        // initView must run before showData, because showData writes to the header views and calls
        // notifyDataSetChanged on the adapter that initListview creates.
        this.initView();
        // Message 2 is queued instead of calling loadData directly, so the fetch starts after
        // onCreate returns; until it completes, showData draws the header from the Intent values
        // with an empty list.
        if (!this.order.getOrderNo().equals("")) {
            this.myHandler.sendEmptyMessage(2);
        }
        this.showData();
        // Both lookups run alongside loadData and alongside each other, so scans made before they
        // complete see empty rules and an empty location set.
        this.loadPartNameRules();
        this.loadBeihuoContainer();
    }


    /**
     * Allows up to 15 sounds at once on the music stream. load returns an id at once while
     * decoding continues in the background, and the completion listener does nothing, so a play
     * made before its sample finishes loading can be silent.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(ActivityWHReceiptDetail.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(ActivityWHReceiptDetail.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(ActivityWHReceiptDetail.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(ActivityWHReceiptDetail.this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(ActivityWHReceiptDetail.this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(ActivityWHReceiptDetail.this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(ActivityWHReceiptDetail.this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(ActivityWHReceiptDetail.this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(ActivityWHReceiptDetail.this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(ActivityWHReceiptDetail.this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei = soundPool.load(ActivityWHReceiptDetail.this, R.raw.qingsaokuwei, 1);
        voiceIdKuweicuowu = soundPool.load(ActivityWHReceiptDetail.this, R.raw.kuweicuowu, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the back button, both sign buttons and the header fields, installs the scanner key
     * handler, and then builds the list.
     */
    public void initView() {
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWHReceiptDetail.this.finish();
            }
        });
        Button btn_sign = findViewById(R.id.btn_sign);
        btn_sign.setOnClickListener(this);
        Button btn_sign_all = findViewById(R.id.btn_sign_all);
        btn_sign_all.setOnClickListener(this);

        field_orderno = findViewById(R.id.field_orderno);
        field_suppliercode = findViewById(R.id.field_suppliercode);
        field_suppliername = findViewById(R.id.field_suppliername);
        field_supplier_deliveryno=findViewById(R.id.field_supplier_deliveryno);
        field_containercode = findViewById(R.id.field_containercode);
        field_status = findViewById(R.id.field_status);
        field_total_qty = findViewById(R.id.field_total_qty);
        field_confirm_qty = findViewById(R.id.field_confirm_qty);
        field_scanresult = findViewById(R.id.field_scanresult);
        field_barcode = findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // The scanner ends each code with Enter. Only the key-down half is handled, and
                // returning true consumes it so it never reaches the text field; for an empty
                // field, false lets the key pass through normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Newlines are stripped before matching. Example: with a rule of prefix "KW"
                    // and length 6, "KW0012" matches and is checked against mapBeihuoContainer,
                    // while "KW00123" fails the length test and falls through to item handling.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    boolean isPartName =false;
                    // The loop does not stop at the first hit and checks every rule. A rejected
                    // location returns at once, while an accepted one only sets isPartName.
                    for(ContainerCodeRule tmpRule:partCodeRules){
                      if(tmpboxno.startsWith(tmpRule.getPrefix())){
                          if(tmpboxno.length()==tmpRule.getCodeLen()){
                              isPartName=true;
                              // An accepted location replaces any earlier one and is the code that
                              // confirm later sends as the container.
                              if(mapBeihuoContainer.containsKey(tmpboxno)){
                                  soundPool.play(voiceIdBeep, (float) 1, (float) 1, 1, 0, 1);
                                  field_containercode.setText(tmpboxno);
                              }else {
                                  soundPool.play(voiceIdKuweicuowu, (float) 1, (float) 1, 1, 0, 1);
                                  // The field is cleared here as well because this branch returns
                                  // before the shared clear at the end of the handler.
                                  errMsg = "库位（"+tmpboxno + ")不是收货库位！";
                                  field_barcode.setText("");
                                  myHandler.sendEmptyMessage(999);
                                  return true;
                              }
                          }
                      }
                    }
                    if(!isPartName){
                        // Item scans are dropped silently while a sign request is in flight,
                        // though the field is still cleared below.
                        if(uploading==false) {
                            soundPool.play(voiceIdBeep, (float) 1, (float) 1, 1, 0, 1);
                            field_scanresult.setText(tmpboxno);
                            // Item codes are only parsed for supplier code "E1500"; any other
                            // supplier gets the failure sound and an error dialog.
                            switch (order.getSupplierCode()) {
                                    case "E1500":
                                        //扫描外箱条码
                                        handleBarcode_HS(tmpboxno);
                                        break;
                                    default:
                                        soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                                        errMsg = "此供应商不能使用“来货签收”功能！";
                                        myHandler.sendEmptyMessage(999);
                                        break;
                                }
                            }
                    }
                    // Clearing after every handled Enter leaves the field ready for the next scan.
                    field_barcode.setText("");

                    return true;
                }
                return false;
            }
        });

        initListview();
    }

    /**
     * Turns a scanned label into a model code. Full-width commas become ASCII commas, hyphens are
     * removed, only the text before the first comma is kept, and a 10-character result gets "00"
     * appended. Example: "AB-12345678,50" becomes "AB12345678,50", then "AB12345678", then
     * "AB1234567800", which is compared case-insensitively with each row's model.
     */
    public void handleBarcode_HS(String barcode) {
        String tmpModel = barcode.replaceAll("，", ",");
        tmpModel = tmpModel.replaceAll("-", "");
        String[] tmpString = tmpModel.split(",", -1);
        tmpModel = tmpString[0];
        String tmpBoxType = "托";
        String tmpQtyInUint = "0";
        String tmpQtyDelivery = "0";
        if (tmpModel.length() == 10) {
            tmpModel = tmpModel + "00";
        }
        Boolean bFind = false;
        // The loop keeps going after a hit, so if several rows share a model, the last of them
        // supplies the box type and quantities.
        for (int i = 0; i < listOrder.size(); i++) {
            if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                tmpQtyInUint = String.valueOf(listOrder.get(i).getQtyInUint());
                tmpQtyDelivery = String.valueOf(listOrder.get(i).getQtyDelivery());
                tmpBoxType = String.valueOf(listOrder.get(i).getBoxType());
                bFind = true;
            }
        }
        // No matching row means the item is not on this receipt, so an error dialog is shown and
        // no screen is opened.
        if (!bFind) {
            soundPool.play(voiceIdsaomiaoshibai, (float) 1, (float) 1, 1, 0, 1);
            errMsg = "该货品不是次来货单的！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        // Quantities travel as strings. Request code 1 leads back to onActivityResult, which
        // reloads the receipt when the add screen returns RESULT_OK.
        Intent intent = new Intent();
        intent.setClass(ActivityWHReceiptDetail.this, ActivityWHReceiptDetailAdd.class);
        intent.putExtra("SupplierCode", field_suppliercode.getText().toString());
        intent.putExtra("SupplierName", field_suppliername.getText().toString());
        intent.putExtra("OrderNo", order.getOrderNo());
        intent.putExtra("Model", tmpModel);
        intent.putExtra("BoxType", tmpBoxType);
        intent.putExtra("QtyInUint", tmpQtyInUint);
        intent.putExtra("QtyDelivery", tmpQtyDelivery);
        startActivityForResult(intent, 1);
        return;

    }

    /**
     * The request code is not checked, so RESULT_OK from either the add screen or the barcode
     * screen triggers loadData and a full redraw.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //requestCode标示请求的标示   resultCode表示有数据
        if (resultCode == RESULT_OK) {
            this.loadData();
        }
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode DISABLED turns off the pull gestures, so the refresh listener below does not fire
        // while the list stays in this mode.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHReceiptDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityWHReceiptDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        //类型转换实现
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);
        orderAdapter = new ReceiptDetailAdapter(this, R.layout.whgtu_item_receipt_sign_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        // Tapping a row opens the barcode screen with that row's fields, using the same request
        // code 1, so a RESULT_OK reply reloads the receipt.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityWHReceiptDetail.this, ActivityWHReceiptDetailBarcode.class);
                intent.putExtra("OrderNo", order.getOrderNo());
                // The pull-to-refresh list puts a header row ahead of the data rows, so the tapped
                // position is one higher than the row's index in listOrder.
                intent.putExtra("ProductCode",listOrder.get(position-1).getProductCode());
                intent.putExtra("SupplierCode", field_suppliercode.getText().toString());
                intent.putExtra("SupplierName", field_suppliername.getText().toString());
                intent.putExtra("Model",listOrder.get(position-1).getModel());
                intent.putExtra("BoxType", listOrder.get(position-1).getBoxType());
                intent.putExtra("QtyInUnit", String.valueOf(listOrder.get(position-1).getQtyInUint()));
                intent.putExtra("QtyDelivery", String.valueOf(listOrder.get(position-1).getQtyDelivery()));
                intent.putExtra("ProductName", listOrder.get(position-1).getProductName());
                startActivityForResult(intent, 1);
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
     * Status 4 hides only the sign button, and status 3 also hides five layout sections; any other
     * value shows the unsigned label and leaves the button visible.
     */
    public void showData() {
        switch (this.order.getStatus()){
            case 4:
                this.field_status.setText(" （部分收货) ");
                findViewById(R.id.btn_sign).setVisibility(View.GONE);
                break;
            case 3:
                this.field_status.setText(" (已签收) ");
                findViewById(R.id.btn_sign).setVisibility(View.GONE);
                findViewById(R.id.layout_hide0).setVisibility(View.GONE);
                findViewById(R.id.layout_hide1).setVisibility(View.GONE);
                findViewById(R.id.layout_hide2).setVisibility(View.GONE);
                findViewById(R.id.layout_hide3).setVisibility(View.GONE);
                findViewById(R.id.layout_hide4).setVisibility(View.GONE);
                break;
            default:
                this.field_status.setText("（未签收) ");
        }

        // With an empty order number the status label is hidden, and the header shows the empty
        // number.
        if (this.order.getOrderNo().equals(""))
            this.field_status.setVisibility(View.GONE);
        this.field_orderno.setText(this.order.getOrderNo());
        this.field_suppliercode.setText(this.order.getSupplierCode());
        // The supplier shows as the code in brackets followed by the name; for example, code
        // "E1500" and name "X" give "(E1500)X".
        this.field_suppliername.setText("(" + this.order.getSupplierCode() + ")" + this.order.getSupplierName());
        this.field_supplier_deliveryno.setText(this.order.getSupplierDeliveryNo());
        // Redraws the rows from listOrder, then recomputes both totals from the same list.
        orderAdapter.notifyDataSetChanged();
        calQty();
    }

    /**
     * Makes two passes: the first sums every row's delivered quantity into the total field, and
     * the second sums every row's confirmed quantity into the confirmed field. Example: rows with
     * delivered 10 and 5 and confirmed 4 and 0 show 15 and 4. An empty list shows 0 for both.
     */
    public void calQty() {
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty += listOrder.get(i).getQtyDelivery();
        }
        this.field_total_qty.setText(String.valueOf(totalQty));
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty += listOrder.get(i).getQty();
        }
        this.field_confirm_qty.setText(String.valueOf(totalQty));
    }

    /*获取收货库位规则条件*/
    public void loadPartNameRules() {
        // GET with token and app version headers and a 60-second connect timeout. An empty body
        // returns quietly, leaving the old rules and posting nothing.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhousecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success) {
                        // Clearing happens only after the server reports success, so a failed
                        // reply keeps whatever rules were loaded before.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        // Message 3 triggers showData, which redraws the header, list and totals;
                        // the rules themselves are not displayed.
                        myHandler.sendEmptyMessage(3);      //显示数据
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the re-login dialog, and any other failure
                        // shows the server's message under 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);   //弹出对话框，重新登陆,传递过去errCode
                        } else {
                            myHandler.sendEmptyMessage(994);    //弹出对话框，显示异常原因
                        }
                    }
                } catch (Exception esx) {
                    // Any exception from parsing or from the list update lands here and shows 993
                    // with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);     //json解析失败，弹出对话框
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures post 992 and cancellations post 991, both with the error text
                // in errMsg.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);    //访问服务器失败，弹出对话框

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);    //服务连接异常，弹出对话框

            }

            @Override
            public void onFinished() {
                //这里可以加一个正在加载的对话框
            }
        });
    }

    /**
     * Posts a JSON body with a Delflag and ContainerType filter, asking for page 1 with up to 1000
     * entries, so only codes in that first page can pass the location check in the key listener.
     */
    public void loadBeihuoContainer() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhousecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"收货库位\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success) {
                        // On success the set is rebuilt from scratch, and no redraw message
                        // follows.
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        for (HouseContainer obj : tmpList) {
                            mapBeihuoContainer.put(obj.getContainerCode(), obj.getContainerCode());
                        }
                    } else {
                        // Error routing matches loadPartNameRules: 995 for code 99999, 994 for
                        // other failures, 993 for exceptions, 992 for transport errors and 991 for
                        // cancellation.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);   //弹出对话框，重新登陆,传递过去errCode
                        } else {
                            myHandler.sendEmptyMessage(994);    //弹出对话框，显示异常原因
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);     //json解析失败，弹出对话框
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);    //访问服务器失败，弹出对话框

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);    //服务连接异常，弹出对话框

            }

            @Override
            public void onFinished() {
                //这里可以加一个正在加载的对话框
            }

        });


    }

    /**
     * Fetches the receipt by the current order number. On success it replaces order, refills
     * listOrder from the details, and posts 3 so that showData redraws the header, rows and
     * totals.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whReceipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", this.order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        Receipt parsed = JSON.parseObject(data,Receipt.class);
                        // Replacing the whole order also brings in the status that showData uses
                        // to pick the label and to hide the sign button and sections.
                        if (parsed != null) ActivityWHReceiptDetail.this.order = parsed;
                        listOrder.clear();
                        // If the data parses to null, the current order is kept and the list is
                        // left empty.
                        if(parsed!=null){
                            listOrder.addAll(ActivityWHReceiptDetail.this.order.getDetails());
                        }
                        myHandler.sendEmptyMessage(3);      //显示数据
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);   //弹出对话框，重新登陆,传递过去errCode
                        } else {
                            myHandler.sendEmptyMessage(994);    //弹出对话框，显示异常原因
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);     //json解析失败，弹出对话框
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);    //访问服务器失败，弹出对话框

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);    //服务连接异常，弹出对话框

            }

            @Override
            public void onFinished() {
                //这里可以加一个正在加载的对话框
            }
        });
    }

    //confirm
    public void confirm() {
        // The body carries the order number and location code read from the header views, plus one
        // entry per row with its product code and delivered quantity, taken from getQtyDelivery
        // and not from the confirmed qty. uploading is raised first, so item scans are ignored
        // until a callback lowers it.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whreceipt/ConfirmAndGenBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        ReceiptConfirm receiptConfirm=new ReceiptConfirm(field_orderno.getText().toString());
        List<ReceiptDetailConfirm> details=new ArrayList<>();
        receiptConfirm.setContinerCode(field_containercode.getText().toString());
        for (int i=0;i<listOrder.size();i++){
            ReceiptDetailConfirm confirmDetail=new ReceiptDetailConfirm(listOrder.get(i).getProductCode(),listOrder.get(i).getQtyDelivery());
            details.add(confirmDetail);
            receiptConfirm.getDetails().add(confirmDetail);
        }
        pdest.setAsJsonContent(true);
        // fastjson turns receiptConfirm into the JSON request body, sent as a plain, non-multipart
        // post.
        pdest.setBodyContent(JSON.toJSONString(receiptConfirm));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                // A success flag posts 11, which plays the success sound and reloads, so any new
                // status from the server can hide the sign button.
                if (result != null) {
                    try {
                        if (result.equals(""))
                            return;
                        boolean success = jsonUtil.jsonReturnSuccess(result);
                        if (success) {
                            myHandler.sendEmptyMessage(11);
                        } else {
                            // A failure reply shows the server's message under 994; unlike the
                            // load methods, this path does not check error code 99999.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            myHandler.sendEmptyMessage(994);    //弹出对话框，显示异常原因
                        }
                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);     //json解析失败，弹出对话框
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);    //访问服务器失败，弹出对话框
                // uploading is lowered here too, so item scans resume after a transport failure.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);    //服务连接异常，弹出对话框
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            // xUtils calls onFinished after the success, error or cancel callback, so uploading
            // ends false on every path.
            @Override
            public void onFinished() {
                //这里可以加一个正在加载的对话框
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }

    /**
     * Created while the activity is constructed on the main thread, so the handler binds to the
     * main looper and every case runs there, where dialogs and sounds may be used. Codes seen in
     * this class: 2 loads, 3 redraws, 11 plays success and reloads, 99x show error dialogs with
     * errMsg, and any code without a case falls to default and does nothing.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:  //重复扫码
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Dismissing this dialog also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton(
                            "确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // This is how onCreate starts the first load once it has returned.
                case 2:
                    loadData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 3:      //显示数据
                    showData();
                    break;

                // Shows errMsg as both title and message; scan errors, unknown items and the
                // missing-location check use this code.
                case 999:
                    new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg).setNegativeButton(
                            "确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton(
                            "确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton(
                            "确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton(
                            "确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // After dismissal the user is sent to the login screen through PopupUtil, without
                // showing errMsg.
                case 995:
                    new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton(
                            "确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHReceiptDetail.this);
                                }
                            }).create().show();
                    break;
                case 991:  //服务连接异常
                    new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton(
                            "确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                // Posted after a successful sign, so the reload picks up the server's new status
                // and quantities.
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    loadData();
                    break;
                case 992:  //访问服务器失败
                    new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton(
                            "确定",
                            new DialogInterface.OnClickListener() {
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
     * Short toast on the application context.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }

    /**
     * For btn_sign, signing requires a scanned location and then a confirmation dialog before
     * confirm runs.
     */
    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch ((v.getId())){
            case R.id.btn_sign:
                /*签收*/
                if(field_containercode.getText().toString().equals("")){
                    // An empty location code blocks signing with an error dialog and sound,
                    // because confirm sends that field as the container code.
                    errMsg="请先扫描库位";
                    myHandler.sendEmptyMessage(999);
                    soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                    field_barcode.setText("");
                    return;
                }
                // Only the positive button calls confirm, which starts the upload before the
                // dialog is dismissed; the negative button just closes the dialog.
                new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(
                        getResources().getDrawable(R.drawable.login_error_icon)).setTitle("来货签收").setMessage("签收后将不能进行修改，请核对数量是否正确").setPositiveButton(
                        "确定签收", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                confirm();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("暂不签收", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
        }

    }
}
