/*
 * Shows one move order and records outgoing items as the operator scans barcodes against it.
 * onCreate takes the order number from the intent, loads the sound samples, wires the views, and
 * posts message 2 to fetch the order. It also requests container code rules and barcode rules from
 * the server. Each network callback stores its result in shared fields (order, listOrder,
 * barcodeRules, partCodeRules, scanInReturn, errMsg) and then posts a code to myHandler, which
 * does the dialogs, sounds and list refreshes. Each Enter on the barcode field trims the scanned
 * text, maps it through the barcode rules and submits it with save. A successful reply replaces
 * the matching detail row and raises a piece counter stored through SPUtil under key_CurrentPcs.
 */
package com.evlevia.staff.parts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.MoveOrderDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.MoveOrder;
import com.evlevia.staff.wh.model.MoveOrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsMoveOrderDetailOut extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    /**
     * Written by the callbacks just before they post an error code; the 990–994 dialogs show it as
     * their message, and 999 uses it as both title and message.
     */
    public String errMsg;
    TextView field_barcode;
    TextView field_currentpcs;
    TextView field_fareacode;
    TextView field_fcontainercode;
    TextView field_fhousecode;
    TextView field_orderdate;
    TextView field_orderno;
    TextView field_qty;
    TextView field_scanresult;
    TextView field_status;
    TextView field_tareacode;
    TextView field_tcontainercode;
    TextView field_thousecode;
    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Detail row parsed from the last successful ScanOut reply; message 10 matches it into
     * listOrder by product code and batch.
     */
    MoveOrderDetail scanInReturn;
    SoundPool soundPool;
    /**
     * This is the list handed to orderAdapter; the code here only mutates it in place (clear,
     * addAll, set) and then calls notifyDataSetChanged.
     */
    private List<MoveOrderDetail> listOrder = new ArrayList();
    /**
     * Each voiceId field holds the sample ID that initSoundPool gets back from soundPool.load, and
     * is 0 until then; play calls pass these IDs with full volume, priority 1, no loop and normal
     * rate.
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
    /**
     * Recomputed from scratch in message 10 as the sums of getQty and getQtyOut over every row of
     * listOrder.
     */
    int totalQty = 0;
    int totalQtyScan = 0;
    /**
     * Starts out holding only the order number from the intent; loadData replaces the whole object
     * with the one parsed from the server.
     */
    MoveOrder order = new MoveOrder();
    private static final String DEBUG_TAG = "MoveOrderDetailOut";
    /**
     * Preference key for the running scan count; message 10 increments the stored value, showData
     * reads it and btn_resetpcs writes 0.
     */
    public static final String key_CurrentPcs = "WHOMoveOrderOut_scan_currentpcs";
    int tmpCurrentPcs = 0;
    /**
     * True from the start of save until its callback ends; while it is true the Enter handler
     * skips submitting, but it still clears the field, so a code scanned during an upload is
     * dropped.
     */
    Boolean uploading = false;
    /**
     * Filled by loadPartNameRules from the container code rule reply; each load clears it before
     * adding the new list.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList();
    /**
     * Filled by loadBarcodeRules; checkAndGetBarcode walks this list in order, so the order of the
     * server reply decides which rule wins.
     */
    List<BarcodeRule> barcodeRules = new ArrayList();
    /**
     * All UI work goes through this handler. Negative codes play a sound, 1 shows a success dialog
     * that finishes the activity, 2 loads the order, 3 redraws the header, 4 shows a toast, 10
     * applies a scan result, and 99x show error dialogs. Any other code falls to the default
     * branch and is ignored.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted by save when the server's error code is "-301"; only the
                // voiceIdshuliangchaole sample plays, with no dialog.
                case -301:
                    ActivityPartsMoveOrderDetailOut.this.soundPool.play(ActivityPartsMoveOrderDetailOut.this.voiceIdshuliangchaole, 1.0f, 1.0f, 1, 0, 1.0f);
                    return;
                // Posted by save for error code "-300"; it plays the same voiceIdChongfusaomiao
                // sample that save plays directly for "30002".
                case -300:
                    ActivityPartsMoveOrderDetailOut.this.soundPool.play(ActivityPartsMoveOrderDetailOut.this.voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    return;
                // The dialog's only button dismisses it and then calls finish, which closes this
                // screen.
                case 1:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetailOut.this).setIcon(ActivityPartsMoveOrderDetailOut.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityPartsMoveOrderDetailOut.this.finish();
                        }
                    }).create().show();
                    return;
                case 2:
                    ActivityPartsMoveOrderDetailOut.this.loadData();
                    return;
                case 3:
                    ActivityPartsMoveOrderDetailOut.this.showData();
                    return;
                case 4:
                    ActivityPartsMoveOrderDetailOut.this.messageBox("保存成功");
                    return;
                // Applies a successful scan. For example, rows (A,b1,qty 5,out 2) and (A,b2,qty
                // 3,out 0) with scanInReturn (A,b1,qty 5,out 3): the first row is replaced,
                // totalQtyScan becomes 3+0=3 and totalQty becomes 5+3=8. Both totals are reset
                // first because the loop adds every row again.
                case 10:
                    ActivityPartsMoveOrderDetailOut.this.soundPool.play(ActivityPartsMoveOrderDetailOut.this.voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    ActivityPartsMoveOrderDetailOut.this.totalQtyScan = 0;
                    ActivityPartsMoveOrderDetailOut.this.totalQty = 0;
                    for (int i = 0; i < ActivityPartsMoveOrderDetailOut.this.listOrder.size(); i++) {
                        // A row matches only when both product code and batch are equal;
                        // TextUtils.equals treats two nulls as equal. If no row matches, the list
                        // is unchanged, but the counter below still goes up.
                        if (ActivityPartsMoveOrderDetailOut.this.scanInReturn != null && TextUtils.equals(ActivityPartsMoveOrderDetailOut.this.listOrder.get(i).getProductCode(), ActivityPartsMoveOrderDetailOut.this.scanInReturn.getProductCode()) && TextUtils.equals(ActivityPartsMoveOrderDetailOut.this.listOrder.get(i).getBatch(), ActivityPartsMoveOrderDetailOut.this.scanInReturn.getBatch())) {
                            ActivityPartsMoveOrderDetailOut.this.listOrder.set(i, ActivityPartsMoveOrderDetailOut.this.scanInReturn);
                        }
                        ActivityPartsMoveOrderDetailOut.this.totalQtyScan += ActivityPartsMoveOrderDetailOut.this.listOrder.get(i).getQtyOut();
                        ActivityPartsMoveOrderDetailOut.this.totalQty += ActivityPartsMoveOrderDetailOut.this.listOrder.get(i).getQty();
                    }
                    // The counter is reread from storage before incrementing, so it continues from
                    // the saved value: a stored 7 becomes 8, is saved, and is shown.
                    ActivityPartsMoveOrderDetailOut.this.tmpCurrentPcs = SPUtil.readInt(ActivityPartsMoveOrderDetailOut.this.getApplicationContext(), ActivityPartsMoveOrderDetailOut.key_CurrentPcs, Integer.valueOf(0));
                    ActivityPartsMoveOrderDetailOut.this.tmpCurrentPcs++;
                    SPUtil.saveConfig(ActivityPartsMoveOrderDetailOut.this.getApplicationContext(), ActivityPartsMoveOrderDetailOut.key_CurrentPcs, Integer.valueOf(ActivityPartsMoveOrderDetailOut.this.tmpCurrentPcs), 1, true);
                    ActivityPartsMoveOrderDetailOut.this.field_currentpcs.setText(String.valueOf(ActivityPartsMoveOrderDetailOut.this.tmpCurrentPcs));
                    // The adapter is refreshed only after every replacement is done, so the list
                    // redraws once per scan.
                    ActivityPartsMoveOrderDetailOut.this.orderAdapter.notifyDataSetChanged();
                    return;
                // The 990–994 titles carry the code, which shows which path failed. 991 is a
                // cancelled request and 992 a transport error. 993 is an exception while handling
                // a reply, and 994 a reply that reported failure.
                case 990:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetailOut.this).setIcon(ActivityPartsMoveOrderDetailOut.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(ActivityPartsMoveOrderDetailOut.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 991:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetailOut.this).setIcon(ActivityPartsMoveOrderDetailOut.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(ActivityPartsMoveOrderDetailOut.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 992:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetailOut.this).setIcon(ActivityPartsMoveOrderDetailOut.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(ActivityPartsMoveOrderDetailOut.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 993:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetailOut.this).setIcon(ActivityPartsMoveOrderDetailOut.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(ActivityPartsMoveOrderDetailOut.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 994:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetailOut.this).setIcon(ActivityPartsMoveOrderDetailOut.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(ActivityPartsMoveOrderDetailOut.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                // Posted whenever a server reply carries error code "99999"; its button dismisses
                // the dialog and hands off to PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetailOut.this).setIcon(ActivityPartsMoveOrderDetailOut.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsMoveOrderDetailOut.this);
                        }
                    }).create().show();
                    return;
                case 999:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetailOut.this).setIcon(ActivityPartsMoveOrderDetailOut.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(ActivityPartsMoveOrderDetailOut.this.errMsg).setMessage(ActivityPartsMoveOrderDetailOut.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                default:
                    return;
            }
        }
    };
    private MoveOrderDetailAdapter orderAdapter;

    /**
     * The order number must be set before message 2 runs loadData, which sends it as a query
     * parameter. Views must exist before any reply reaches showData. Message 2 is only posted, so
     * loadData starts after onCreate returns, while the two rule requests start at once. Replies
     * may come back in any order, and each success posts 3.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_moveorder_detail_out);
        this.order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        this.jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        this.myHandler.sendEmptyMessage(2);
        loadPartNameRules();
        loadBarcodeRules();
    }

    /**
     * Allows up to 15 streams at once so that quick scans can overlap their sounds. Samples load
     * asynchronously, and the completion listener does nothing.
     */
    public void initSoundPool() {
        SoundPool.Builder builder1 = new SoundPool.Builder();
        builder1.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(3);
        builder1.setAudioAttributes(attrBuilder.build());
        this.soundPool = builder1.build();
        this.voiceIdChenggong = this.soundPool.load(this, R.raw.chenggong, 1);
        this.voiceIdChongfusaomiao = this.soundPool.load(this, R.raw.chongfusaomiao, 1);
        this.voiceIdmeiyoujilu = this.soundPool.load(this, R.raw.meiyoujilu, 1);
        this.voiceIdsaomiaoshibai = this.soundPool.load(this, R.raw.saomiaoshibai, 1);
        this.voiceIdyisaomiao = this.soundPool.load(this, R.raw.yisaomiao, 1);
        this.voiceIdBeep = this.soundPool.load(this, R.raw.beep, 1);
        this.voiceIdDing = this.soundPool.load(this, R.raw.ding, 1);
        this.voiceIdDing2 = this.soundPool.load(this, R.raw.ding2, 1);
        this.voiceIdshuliangchaole = this.soundPool.load(this, R.raw.shuliangchaole, 1);
        this.voiceIdmeiyouzhaodao = this.soundPool.load(this, R.raw.meiyouzhaodao, 1);
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Binds the back button to finish and the reset button to this activity's onClick. It caches
     * every header field, installs the scan handler on field_barcode and sets up the list.
     */
    public void initView() {
        ((TextView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityPartsMoveOrderDetailOut.this.finish();
            }
        });
        ((Button) findViewById(R.id.btn_resetpcs)).setOnClickListener(this);
        this.field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        this.field_orderno = (TextView) findViewById(R.id.field_orderno);
        this.field_status = (TextView) findViewById(R.id.field_status);
        this.field_orderdate = (TextView) findViewById(R.id.field_orderdate);
        this.field_qty = (TextView) findViewById(R.id.field_qty);
        this.field_fhousecode = (TextView) findViewById(R.id.field_fhousecode);
        this.field_thousecode = (TextView) findViewById(R.id.field_thousecode);
        this.field_fareacode = (TextView) findViewById(R.id.field_fareacode);
        this.field_tareacode = (TextView) findViewById(R.id.field_tareacode);
        this.field_fcontainercode = (TextView) findViewById(R.id.field_fcontainercode);
        this.field_tcontainercode = (TextView) findViewById(R.id.field_tcontainercode);
        this.field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        this.field_barcode = (TextView) findViewById(R.id.field_barcode);
        this.field_barcode.setOnKeyListener(new View.OnKeyListener() {
            // Acts only on an Enter key-down; every other key returns false so the field handles
            // it normally.
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter key pressed: clean up the scanned code and submit it
                if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // An empty field returns false, leaving the Enter event unconsumed.
                if ("".equals(ActivityPartsMoveOrderDetailOut.this.field_barcode.getText().toString())) {
                    return false;
                }
                // Trims the scan before submitting. Example: "AB-12;x|y" loses its hyphens to
                // become "AB12;x|y", then keeps the text before the first ";", giving "AB12". The
                // "|" and space cuts then find nothing. Each cut keeps only segment 0, so the -1
                // limit has no effect on the result.
                String tmpboxno = ActivityPartsMoveOrderDetailOut.this.field_barcode.getText().toString().replaceAll("\n", "");
                boolean isPartName = false;
                if (!isPartName) {
                    if (!ActivityPartsMoveOrderDetailOut.this.uploading.booleanValue()) {
                        tmpboxno = tmpboxno.replaceAll("-", "");
                        if (tmpboxno.contains(";")) {
                            tmpboxno = tmpboxno.split(";", -1)[0];
                        }
                        if (tmpboxno.contains("|")) {
                            tmpboxno = tmpboxno.split("\\|", -1)[0];
                        }
                        if (tmpboxno.contains(" ")) {
                            tmpboxno = tmpboxno.split(" ", -1)[0];
                        }
                        // The mapped code is written to field_scanresult before save is called,
                        // because save reads the barcode from that field rather than from a
                        // parameter.
                        String tmpboxno2 = ActivityPartsMoveOrderDetailOut.this.checkAndGetBarcode(tmpboxno);
                        ActivityPartsMoveOrderDetailOut.this.soundPool.play(ActivityPartsMoveOrderDetailOut.this.voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                        ActivityPartsMoveOrderDetailOut.this.field_scanresult.setText(tmpboxno2);
                        ActivityPartsMoveOrderDetailOut.this.save();
                    }
                }
                // The input is cleared on every path that reaches here, including when the scan
                // was skipped during an upload.
                ActivityPartsMoveOrderDetailOut.this.field_barcode.setText("");
                return true;
            }
        });
        initListview();
    }

    /**
     * Pull-to-refresh mode is disabled, so the refresh listeners only format a timestamp label and
     * never reload data. The row click listener is empty. The adapter is built over listOrder, and
     * later changes reach the screen through notifyDataSetChanged.
     */
    private void initListview() {
        this.mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        this.mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(ActivityPartsMoveOrderDetailOut.this, System.currentTimeMillis(), 524305));
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityPartsMoveOrderDetailOut.this, System.currentTimeMillis(), 524305);
            }
        });
        ListView actualListView = this.mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        this.orderAdapter = new MoveOrderDetailAdapter(this, R.layout.wh_item_moveorder_out_detail, this.listOrder);
        actualListView.setAdapter(this.orderAdapter);
        this.mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    protected void onStop() {
        super.onStop();
    }

    /**
     * Required by TextToSpeech.OnInitListener; the body is empty, so initialization status is
     * ignored.
     */
    public void onInit(int status) {
    }

    /**
     * Redraws the header from order and rereads the stored counter; it runs for every message 3,
     * so up to three times after onCreate. Status 1 and any unlisted status show the same label.
     * Status 4 hides both barcode layouts, so a finished order cannot be scanned.
     */
    public void showData() {
        switch (this.order.getStatus()) {
            case 1:
                this.field_status.setText("已开单");
                break;
            case 2:
                this.field_status.setText("移库中");
                break;
            case 4:
                this.field_status.setText("已移库");
                findViewById(R.id.layout_barcode).setVisibility(View.GONE);
                findViewById(R.id.layout_barcode1).setVisibility(View.GONE);
                break;
            default:
                this.field_status.setText("已开单");
                break;
        }
        this.field_orderno.setText(this.order.getOrderNo());
        // Formats the order date as month, day, hour and minute, with no year.
        this.field_orderdate.setText(DateUtil.format(this.order.getOrderDate(), "MM月dd日 HH:mm"));
        this.field_fhousecode.setText(this.order.getFHouseCode());
        this.field_thousecode.setText(this.order.getTHouseCode());
        // Also refreshes the list, because loadData refills listOrder before it posts message 3.
        this.orderAdapter.notifyDataSetChanged();
        this.tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, Integer.valueOf(0));
        this.field_currentpcs.setText(String.valueOf(this.tmpCurrentPcs));
    }

    /**
     * POSTs an empty JSON body and asks for page 1 with a page size of 1000, so at most that many
     * rules come back in one call. On success the old rules are replaced and message 3 is posted.
     * Null or empty replies do nothing.
     */
    public void loadBarcodeRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        if (!result.equals("")) {
                            if (ActivityPartsMoveOrderDetailOut.this.jsonUtil.jsonReturnSuccess(result)) {
                                ActivityPartsMoveOrderDetailOut.this.barcodeRules.clear();
                                String data = ActivityPartsMoveOrderDetailOut.this.jsonUtil.jsonReturnData(result);
                                List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                                if (tmpList != null) {
                                    ActivityPartsMoveOrderDetailOut.this.barcodeRules.addAll(tmpList);
                                }
                                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(3);
                                return;
                            }
                            String err = ActivityPartsMoveOrderDetailOut.this.jsonUtil.jsonReturnErrCode(result);
                            ActivityPartsMoveOrderDetailOut.this.errMsg = ActivityPartsMoveOrderDetailOut.this.jsonUtil.jsonReturnMsg(result);
                            // Error code "99999" leads to the login dialog; every other failure
                            // code shows the 994 dialog with the server message.
                            if ("99999".equals(err)) {
                                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(995);
                            } else {
                                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    ActivityPartsMoveOrderDetailOut.this.errMsg = esx.getMessage();
                    ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityPartsMoveOrderDetailOut.this.errMsg = "loadBarcodeRules:" + ex.getMessage();
                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                ActivityPartsMoveOrderDetailOut.this.errMsg = cex.getMessage();
                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * Returns the segment for the first type-0 rule whose separator splits the code into exactly
     * getSegments pieces. Example: separator "/", 3 segments, start 1 turns "P1/BC9/2" into "BC9".
     * The separator is split as literal text. String.split drops trailing empty strings, so "A/B/"
     * gives 2 pieces. With no match, the input comes back unchanged.
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        for (BarcodeRule bar : this.barcodeRules) {
            // The separator is quoted, so a rule using "." or "|" splits literally.
            if (bar.getRuleType() == 0 && tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
            }
        }
        return tmpBarcode;
    }

    /**
     * GETs the container code rules for a fixed comma-separated list of container types, then
     * replaces partCodeRules. It handles the reply the same way as loadBarcodeRules, including
     * posting message 3 on success.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        if (!result.equals("")) {
                            if (ActivityPartsMoveOrderDetailOut.this.jsonUtil.jsonReturnSuccess(result)) {
                                ActivityPartsMoveOrderDetailOut.this.partCodeRules.clear();
                                String data = ActivityPartsMoveOrderDetailOut.this.jsonUtil.jsonReturnData(result);
                                List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                                if (tmpList != null) {
                                    ActivityPartsMoveOrderDetailOut.this.partCodeRules.addAll(tmpList);
                                }
                                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(3);
                                return;
                            }
                            String err = ActivityPartsMoveOrderDetailOut.this.jsonUtil.jsonReturnErrCode(result);
                            ActivityPartsMoveOrderDetailOut.this.errMsg = ActivityPartsMoveOrderDetailOut.this.jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(err)) {
                                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(995);
                            } else {
                                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    ActivityPartsMoveOrderDetailOut.this.errMsg = esx.getMessage();
                    ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityPartsMoveOrderDetailOut.this.errMsg = "loadPartNameRules:" + ex.getMessage();
                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                ActivityPartsMoveOrderDetailOut.this.errMsg = cex.getMessage();
                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * Fetches the order by the number held in order. On success it clears listOrder and refills it
     * from the order's details before posting 3. If parsing yields null, the list is left empty
     * and the old order stays.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/moveorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", this.order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        if (!result.equals("")) {
                            if (ActivityPartsMoveOrderDetailOut.this.jsonUtil.jsonReturnSuccess(result)) {
                                String data = ActivityPartsMoveOrderDetailOut.this.jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                MoveOrder tmpOrder = JSON.parseObject(data, MoveOrder.class);
                                ActivityPartsMoveOrderDetailOut.this.listOrder.clear();
                                if (tmpOrder != null) {
                                    // order is replaced before its details are copied; if
                                    // getDetails returns null, addAll throws, and the catch block
                                    // reports it as dialog 993.
                                    ActivityPartsMoveOrderDetailOut.this.order = tmpOrder;
                                    ActivityPartsMoveOrderDetailOut.this.listOrder.addAll(ActivityPartsMoveOrderDetailOut.this.order.getDetails());
                                }
                                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(3);
                                return;
                            }
                            String err = ActivityPartsMoveOrderDetailOut.this.jsonUtil.jsonReturnErrCode(result);
                            ActivityPartsMoveOrderDetailOut.this.errMsg = ActivityPartsMoveOrderDetailOut.this.jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(err)) {
                                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(995);
                            } else {
                                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    ActivityPartsMoveOrderDetailOut.this.errMsg = esx.getMessage();
                    ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityPartsMoveOrderDetailOut.this.errMsg = "loadData:" + ex.getMessage();
                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                ActivityPartsMoveOrderDetailOut.this.errMsg = cex.getMessage();
                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * Submits one scan with the order number shown in field_orderno and the code in
     * field_scanresult, so both must already be displayed. uploading is set first so the key
     * handler skips new submissions until the reply arrives.
     */
    public void save() {
        this.uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/moveorder/ScanOut");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", this.field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", this.field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(13);
                // uploading is cleared before the reply is parsed, so the next scan is accepted
                // even if parsing throws.
                ActivityPartsMoveOrderDetailOut.this.uploading = false;
                if (result != null) {
                    try {
                        if (!result.equals("")) {
                            if (ActivityPartsMoveOrderDetailOut.this.jsonUtil.jsonReturnSuccess(result)) {
                                String data = ActivityPartsMoveOrderDetailOut.this.jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                // The parsed row is stored in the field before posting 10, because
                                // message 10 reads it from there.
                                ActivityPartsMoveOrderDetailOut.this.scanInReturn = JSON.parseObject(data, MoveOrderDetail.class);
                                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(10);
                                return;
                            }
                            String err = ActivityPartsMoveOrderDetailOut.this.jsonUtil.jsonReturnErrCode(result);
                            // Error codes are checked in order. "99999" opens the login dialog,
                            // and "30002" plays the repeat-scan sound directly. "-300" and "-301"
                            // go through the handler. Any other code sets errMsg, plays
                            // voiceIdsaomiaoshibai and shows dialog 994.
                            if ("99999".equals(err)) {
                                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(err)) {
                                ActivityPartsMoveOrderDetailOut.this.soundPool.play(ActivityPartsMoveOrderDetailOut.this.voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                            } else if ("-300".equals(err)) {
                                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(-300);
                            } else if ("-301".equals(err)) {
                                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(-301);
                            } else {
                                ActivityPartsMoveOrderDetailOut.this.errMsg = ActivityPartsMoveOrderDetailOut.this.jsonUtil.jsonReturnMsg(result);
                                ActivityPartsMoveOrderDetailOut.this.soundPool.play(ActivityPartsMoveOrderDetailOut.this.voiceIdsaomiaoshibai, 1.0f, 1.0f, 1, 0, 1.0f);
                                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception esx) {
                        ActivityPartsMoveOrderDetailOut.this.errMsg = esx.getMessage();
                        ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(993);
                    }
                }
            }

            // The "save:" prefix in errMsg tells this transport error apart from those raised by
            // the load methods, which use the same 992 dialog.
            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityPartsMoveOrderDetailOut.this.errMsg = "save:" + ex.getMessage();
                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(992);
                ActivityPartsMoveOrderDetailOut.this.uploading = false;
                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(13);
            }

            public void onCancelled(Callback.CancelledException cex) {
                ActivityPartsMoveOrderDetailOut.this.errMsg = cex.getMessage();
                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(991);
                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(13);
                ActivityPartsMoveOrderDetailOut.this.uploading = false;
            }

            // Clears uploading again on every completion path, so a scan is not blocked after any
            // outcome.
            public void onFinished() {
                ActivityPartsMoveOrderDetailOut.this.uploading = false;
                ActivityPartsMoveOrderDetailOut.this.myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Shows a short toast built on the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resets the counter to 0 both in storage and on screen; the counter does not depend on the
     * order, so it only returns to 0 through this button.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_resetpcs) {
            SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, Integer.valueOf(0), 1, true);
            this.field_currentpcs.setText("0");
        }
    }
}
