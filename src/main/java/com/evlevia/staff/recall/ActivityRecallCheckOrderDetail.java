/*
 * Runs a warehouse stock-count screen for one check order. It loads the order and its detail rows
 * from the server, then takes barcode scans: a code that matches a location rule picks the current
 * location, and any other code is recorded as goods at that location. Each goods scan is trimmed
 * and looked up in the local rows to show that row's details. save() sends the scan to the server,
 * at once when auto-save is ticked or later from the save button. Network callbacks mostly report
 * back by setting errMsg or scanReturn and posting a numeric code to myHandler, which shows
 * dialogs, plays cues and refreshes the list and totals, while a piece counter kept in preferences
 * under key_CurrentPcs survives restarts until it is reset.
 */
package com.evlevia.staff.recall;

import android.app.Activity;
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
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.parts.adapter.CheckOrderDetailAdapter;
import com.evlevia.staff.parts.model.CheckOrder;
import com.evlevia.staff.parts.model.CheckOrderDetail;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityRecallCheckOrderDetail extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
    /**
     * Preferences key for the running piece counter: case 10 adds one for each successful save,
     * showData reads it, and the reset button writes 0.
     */
    public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";
    private final static String DEBUG_TAG = "CheckOrderDetail";
    /**
     * Error text shared between the network callbacks and myHandler; callers set it before posting
     * an error code, and the 99x dialogs display it.
     */
    public String errMsg;
    private PullToRefreshListView mPullRefreshListView;
    private CheckOrderDetailAdapter orderAdapter;
    /**
     * Detail rows of the order. The adapter is built over this same list object, so a change here
     * appears on screen only after notifyDataSetChanged.
     */
    private List<CheckOrderDetail> listOrder = new ArrayList<CheckOrderDetail>();
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; each stays 0 until that method runs
     * and is later passed to soundPool.play as scan feedback.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;
    SoundPool soundPool; // 声音池
    TextView field_currentpcs, field_orderno, field_orderdate, field_status, field_containercode, field_total_qty, field_total_qtyscan,field_goodscode, field_productname;
    TextView field_packinfo, field_qty_current;
    TextView field_barcode, field_scanresult;
    CheckBox chk_autosave, chk_delete;
    AmountView field_qty;
    /**
     * Sums of ordered and scanned quantities over listOrder, rebuilt from zero in showData and in
     * case 10 rather than adjusted in place.
     */
    int totalQty = 0;
    int totalQtyScan = 0;
    /**
     * Holds only the order number and house code from the intent until loadData, recheck or
     * finishOrder replaces it with the order parsed from the server.
     */
    CheckOrder order = new CheckOrder();
    int tmpCurrentPcs = 0;
    /**
     * True while a save request is in flight; the barcode listener ignores goods scans while it is
     * set, and each save callback clears it.
     */
    Boolean uploading = false;
    JsonUtil jsonUtil;
    /**
     * Detail row parsed from the last successful save reply, consumed by case 10 of myHandler.
     */
    CheckOrderDetail scanReturn;
    /**
     * Prefix and length rules that mark a scanned code as a storage location; empty until
     * loadPartNameRules succeeds, so scans made before then are all treated as goods codes.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    /**
     * Created on the main thread with the default constructor, so messages run on the main looper.
     * Codes 1–4 and 10 are success and refresh actions, -300 plays a cue, and the 99x codes open
     * error dialogs built from errMsg.
     */
    public final Handler myHandler = new Handler() {
        // 在主线程中处理消息
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Success dialog whose only button also closes the activity.
                    new AlertDialog.Builder(ActivityRecallCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 2:
                    // Posted from onCreate, so the order request starts only after onCreate has
                    // returned and every view is bound.
                    loadData();
                    break;
                case 3:
                    // Redraws the header, counter and totals from order and listOrder; loads post
                    // this after they change the data.
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Applies a successful save held in scanReturn, first unticking the delete box so
                // a delete request covers one save only.
                case 10:
                    // 保存成功,更新本地数据
                    //  先找看该序列号之前是否存此
                    chk_delete.setChecked(false);
                    // Quantity-exceeded cue when the returned scanned count is above the ordered
                    // one, e.g. 6 scanned against 5 ordered; otherwise the success cue.
                    if (scanReturn.getQtyScan() > scanReturn.getQty()) {
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1.0f);
                    }else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);
                    }
                    // The totals are summed in the same pass that copies the new scanned count
                    // into the matching row.
                    totalQtyScan = 0;
                    totalQty = 0;
                    Boolean finded = false;
                    for (int i = 0; i < listOrder.size(); i++) {
                        // A row matches only when both product code and container code are equal
                        // (case-sensitive), so the same product at another location stays a
                        // separate row.
                        if (listOrder.get(i).getProductCode().equals(scanReturn.getProductCode())&&listOrder.get(i).getContainerCode().equals(scanReturn.getContainerCode())) {
                            finded = true;
                            listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
                        }
                        totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
                        totalQty = totalQty + listOrder.get(i).getQty();
                    }
                    // A reply for a product and location pair not yet listed is inserted at the
                    // top of the list.
                    if (!finded) {
                        listOrder.add(0, scanReturn);
                    }
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    // Reads the stored counter instead of the displayed field before adding one,
                    // e.g. stored 7 becomes 8, which is written back and shown.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, Activity.MODE_WORLD_READABLE, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // 把listOrder里面的完全扫描的排到后面去
                    int itotal=listOrder.size();
                    // Walks backwards moving each fully scanned row (Qty equals QtyScan) to the
                    // end; removing index i-1 never shifts rows not yet visited, and itotal stops
                    // the walk before the appended copies. For [A 2/2, B 1/3, C 3/3], i=3 moves C
                    // giving [A,B,C], i=1 moves A giving [B,C,A], so open rows lead and finished
                    // rows follow in reverse of their earlier order.
                    for (int i = itotal; i>0; i--) {
                        if (listOrder.get(i-1).getQty()==listOrder.get(i-1).getQtyScan()) {
                            listOrder.add(listOrder.get(i-1));
                            listOrder.remove(i-1);
                        }
                    }
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 999:
                    // Generic error dialog; errMsg is used as both the title and the message.
                    new AlertDialog.Builder(ActivityRecallCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    // Save-failure dialog showing errMsg.
                    new AlertDialog.Builder(ActivityRecallCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    // Sent when the server reply reports failure with an error code that no
                    // earlier branch handles.
                    new AlertDialog.Builder(ActivityRecallCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Sent for server error code 99999; its button opens the login screen.
                    new AlertDialog.Builder(ActivityRecallCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityRecallCheckOrderDetail.this);
                        }
                    }).create().show();
                    break;
                case 992:
                    // Sent from onError when the request itself fails; errMsg is prefixed with the
                    // calling method's name.
                    new AlertDialog.Builder(ActivityRecallCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    // Sent when handling a success reply throws, errMsg holding the exception
                    // message.
                    new AlertDialog.Builder(ActivityRecallCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    // Sent when a request is cancelled.
                    new AlertDialog.Builder(ActivityRecallCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                        .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                    break;
                case -300:
                    // Error code -300 from the save, recheck or finish replies only plays the
                    // repeat-scan cue, with no dialog.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_checkorder_detail);

        // Both requests below depend on these extras: loadData queries by OrderNo and
        // loadPartNameRules by HouseCode.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(getIntent().getStringExtra("HouseCode"));
        this.jsonUtil = new JsonUtil();
        // Sounds and views must exist before any reply arrives, because the handler plays cues and
        // writes to the fields.
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();
        // Focusing the barcode field sends a scanner's keystrokes, including its closing Enter, to
        // the onKey handler.
        field_barcode.requestFocus();
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type and loads each cue
     * once; every later play call uses the ids stored here.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();

        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置出处
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1); // 成功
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

        //声音池加载需要时间，通过异步方式判断是否加载完成，通过setOnLoadCompleteListener接口设置监听，实现异步通知
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            // The completion listener is empty, so nothing waits for loading to finish.
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These four buttons route to onClick of this activity through their view ids.
        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        Button btn_recheck = (Button) findViewById(R.id.btn_recheck);
        btn_recheck.setOnClickListener(this);
        Button btn_finish = (Button) findViewById(R.id.btn_finish);
        btn_finish.setOnClickListener(this);
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        Button btn_enter = (Button) findViewById(R.id.btn_enter);
        // Lets typed input be submitted: a synthetic Enter key-down sent to the barcode field runs
        // the same onKey handling a scanner's Enter does, and the soft keyboard is then hidden.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.requestFocus();
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                // 模拟回车，触发条码输入框的扫描处理
                field_barcode.dispatchKeyEvent(event);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
            }
        });

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_orderdate = (TextView) findViewById(R.id.field_orderdate);
        field_status = (TextView) findViewById(R.id.field_status);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);

        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_qty_current = (TextView) findViewById(R.id.field_qty_current);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Handles only Enter key-down; every other key returns false so the field keeps its normal
        // editing.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // With an empty field, Enter is passed on and nothing is scanned.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Drops newlines and keeps the text before the first ';', e.g. "A12;7" becomes
                    // "A12"; split with limit -1 still gives element 0 when there is no ';'.
                    String tmpboxno=field_barcode.getText().toString();
                    tmpboxno=tmpboxno.replaceAll("\n","");
                    tmpboxno=tmpboxno.split(";", -1)[0];

                    boolean isPartName = false;
                    // 先检查是否部件位,是的话，写入位置，但并不执行扫描过程
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        // A code is a location when it starts with a rule's prefix and has exactly
                        // that rule's length, e.g. prefix P with length 6 accepts "P01234" but not
                        // "P0123"; it then becomes the current location and no save is made.
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length()==tmpRule.getCodeLen()) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1.0f);
                            isPartName = true;
                            field_containercode.setText(tmpboxno);
                            field_barcode.setText("");
                        }
                    }
                    if (!isPartName) {
                        // 正在上传时不处理本次扫描
                        if (!uploading) {
                            // Goods need a location first; without one the scan sets errMsg, plays
                            // the location cue, shows dialog 999, clears the field and consumes
                            // Enter.
                            if (field_containercode.getText().toString().equals("")) {
                                errMsg = "请先扫描库位";
                                soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1.0f);
                                myHandler.sendEmptyMessage(999);
                                field_barcode.setText("");
                                return true;
                            }
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1.0f);
                            // field_scanresult keeps the ';'-trimmed code with its hyphens, and
                            // save sends this text; the shorter form built next only drives the
                            // local lookup.
                            field_scanresult.setText(tmpboxno);
                            // Removes hyphens and keeps the text before the first space, e.g.
                            // "AB-12 3" becomes "AB12".
                            tmpboxno=tmpboxno.replace("-","");
                            tmpboxno=tmpboxno.split(" ", -1)[0];

                            // 先检查 listOrder里面，商品是否存在
                            for (int i = 0; i < listOrder.size(); i++) {
                                // Case-insensitive match on current location and goods code; the
                                // first hit fills the detail fields, and no hit leaves them
                                // showing the previous row.
                                if (listOrder.get(i).getContainerCode().equalsIgnoreCase(field_containercode.getText().toString()) && listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpboxno)) {
                                    field_goodscode.setText(listOrder.get(i).getGoodsCode());
                                    field_qty_current.setText(String.valueOf(listOrder.get(i).getQtyScan()) + "/" + String.valueOf(listOrder.get(i).getQty()));
                                    field_productname.setText(listOrder.get(i).getProductName());
                                    // Pack information is shown as QtyInUint/Unit/BoxType.
                                    field_packinfo.setText(String.valueOf(listOrder.get(i).getQtyInUint()) + "/" + listOrder.get(i).getUnit() + "/" + listOrder.get(i).getBoxType());

                                    break;
                                }
                            }
                            // With auto-save ticked the scan is sent at once; otherwise it waits
                            // in field_scanresult until the save button is pressed.
                            if (chk_autosave.isChecked()) {
                                save();
                            }
                        }
                    }
                    // Every handled Enter clears the field and returns true, so the next scan
                    // starts empty.
                    field_barcode.setText("");
                    return true;
                }
                return false;

            }
        });
        initListview();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are off; the listener below only formats a timestamp label for the refresh
        // header.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityRecallCheckOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityRecallCheckOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new CheckOrderDetailAdapter(this, R.layout.w_item_checkorder_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // if 有序列号设置的，则直接到序列号列表界面
                // else 只能手工输入件数
                if (listOrder.get(position-1).getIsUniqueCode()==1) {
                    // Product code and model are read from the clicked row's views and passed with
                    // the order number to the barcode screen.
                    TextView p = (TextView) view.findViewById(R.id.field_productcode);
                    TextView m = (TextView) view.findViewById(R.id.field_model);
                    Intent intent = new Intent();
                    intent.setClass(ActivityRecallCheckOrderDetail.this,ActivityRecallCheckOrderBarcode.class);
                    intent.putExtra("OrderNo", field_orderno.getText().toString());
                    intent.putExtra("ProductCode", p.getText().toString());
                    intent.putExtra("Model", m.getText().toString());
                    startActivityForResult(intent, 1);
                    return;
                }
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

    public void showData() {
        // Status 2 shows as counted and 3 as reviewed; any other value, including an unset one,
        // shows as counting in progress.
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
        // Order date shown as month, day, hour and minute.
        field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
        orderAdapter.notifyDataSetChanged();
        //  先从本地拉取保存的currentpcs,可能是之前扫描时保存的
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        // Totals are recomputed over the whole list each time the data is redrawn.
        totalQtyScan = 0;
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
            totalQty = totalQty + listOrder.get(i).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }

    public void loadPartNameRules() {
        // Fetches location rules for the order's house, limited to the listed container types. A
        // success reply replaces partCodeRules and posts 3; error code 99999 posts 995, other
        // failures 994, a thrown exception 993, a network error 992 and a cancel 991.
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
                    // A null or empty reply returns without posting anything, leaving state
                    // unchanged.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Cleared only on a success reply, so a failed refresh keeps the previous
                        // rules.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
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
                errMsg = "loadPartNameRules:" + ex.getMessage();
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

    public void loadData() {
        // Fetches the order by OrderNo with the same reply and error handling as
        // loadPartNameRules; on success the returned order and its details replace order and
        // listOrder, and 3 redraws them.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // A non-null parsed order replaces the local one. addAll on a missing
                        // detail list throws inside the try, so that case ends as message 993.
                        CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
                        listOrder.clear();
                        if (tmpOrder!=null) {
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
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
                errMsg = "loadData:" + ex.getMessage();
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

    public void save() {
        // Sends the pending scan: its code, the current location, the quantity from the amount
        // widget and deleteflag 1 or 0 from the delete box, with the order number read from the
        // field showData fills.
        uploading = true; // 上传中，暂停处理新的扫描
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/Scan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString() );
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString() );
        pdest.addQueryStringParameter("QtyScan", String.valueOf(field_qty.getAmount()) );
        if (chk_delete.isChecked()) {
            pdest.addQueryStringParameter("deleteflag","1");
        }else{
            pdest.addQueryStringParameter("deleteflag","0");
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The flag is cleared at the top of onSuccess, before parsing, so scanning resumes
                // even when the reply fails to parse.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // A successful reply carries the updated detail row; case 10 merges it
                        // into the list.
                        scanReturn = JSON.parseObject(data, CheckOrderDetail.class); // 保存成功返回当前要执行序列扫描商品信息
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // Error codes: 99999 asks for login, 30002 plays the repeat-scan cue and
                        // shows dialog 999, -300 posts -300, and anything else plays the
                        // scan-failed cue and shows the server message through 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                            myHandler.sendEmptyMessage(999);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        }else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1.0f);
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
            public void onCancelled(CancelledException cex) {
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

    public void recheck() {
        // Sends the order number to the ReCheck endpoint; on success the returned order and
        // details replace order and listOrder, and its errors follow the same codes as save. It
        // does not set uploading.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/ReCheck");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
                        listOrder.clear();
                        if (tmpOrder!=null) {
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                            myHandler.sendEmptyMessage(999);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        }else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1.0f);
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
                errMsg = "recheck:" + ex.getMessage();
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
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    public void finishOrder() {
        // Reached only through the confirmation dialog in onClick; sends the order number to the
        // Finish endpoint, replaces the order and rows on success, plays the success cue and
        // reports errors like save.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/Finish");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);

                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
                        listOrder.clear();
                        if (tmpOrder!=null) {
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }
                        myHandler.sendEmptyMessage(3);
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                            myHandler.sendEmptyMessage(999);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        }else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1.0f);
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
                errMsg = "finishOrder：" + ex.getMessage();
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
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    private void messageBox(String err) {
        // Short toast on the application context; case 4 uses it.
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_recheck:
                recheck();
                break;
            case R.id.btn_resetpcs:
                // Resets the stored piece counter and the displayed one to 0 together, so case 10
                // counts up from zero again.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, Activity.MODE_WORLD_READABLE, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_finish:
                // Ending the count asks for confirmation; only "是" calls finishOrder, and "否" just
                // closes the dialog.
                new AlertDialog.Builder(ActivityRecallCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("结束盘点")
                        .setMessage("结束后，将不能继续盘点,确定结束么").setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finishOrder();
                        dialog.dismiss();
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.btn_save:
                save();
                break;
            default:
                break;
        }
    }
}
