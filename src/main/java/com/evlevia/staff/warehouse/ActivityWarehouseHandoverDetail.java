/*
 * Shows one warehouse handover and records box barcodes scanned against it, talking to a server
 * through xUtils GET requests. onCreate builds the handover from the "json" intent extra, loads
 * sounds and views, and then posts message 2 so that loadData fetches the current handover and its
 * box list from the server. Each Enter from the barcode field goes to save, which adds or removes
 * one box locally after the server accepts it. The Complete button calls complete. Network
 * callbacks set errMsg and post numeric codes to myHandler, which shows dialogs, plays sounds and
 * calls showData. order, listOrder and the uploading flag are shared by all of these paths.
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.HandoverDetailAdapter;
import com.evlevia.staff.warehouse.model.WHBox;
import com.evlevia.staff.warehouse.model.WHHandover;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the reset-count and Complete buttons, and as a TextToSpeech init
 * listener whose onInit does nothing.
 */
public class ActivityWarehouseHandoverDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "HandoverDetail";
    private PullToRefreshListView mPullRefreshListView;
    private HandoverDetailAdapter orderAdapter;
    TextView field_currentpcs;
    TextView field_handoverno;
    TextView field_status;
    TextView field_company;
    TextView field_companycontact;
    TextView field_companytel;
    TextView field_total_qty;
    TextView field_scanresult;
    Button btn_complete;
    CheckBox chk_delflag;
    TextView field_barcode;
    /**
     * Each callback writes this just before it posts a message code; the handler cases 990 to 994
     * and 999 then read it back as the dialog text.
     */
    public String errMsg;
    /**
     * Key for the scanned-pieces counter that SPUtil stores. It is a constant, so the count is
     * shared across every handover opened here until btn_resetpcs sets it back to 0.
     */
    public static final String key_CurrentPcs = "WHHandover_scan_currentpcs";
    JsonUtil jsonUtil;
    SoundPool soundPool;
    /**
     * Each of these sample IDs is the value soundPool.load returned in initSoundPool. Each stays 0
     * until initSoundPool runs, and a single ID is later passed to soundPool.play for one outcome.
     */
    int voiceIdChenggong = 0;//成功
    int voiceIdChongfusaomiao = 0;//重复扫描
    int voiceIdmeiyoujilu = 0;//没有记录
    int voiceIdsaomiaoshibai = 0;//扫描失败
    int voiceIdyisaomiao = 0;//已扫描
    int voiceIdBeep = 0;//beep
    int voiceIdDing = 0;//ding
    int voiceIdDing2 = 0;//ding2
    int voiceIdshuliangchaole = 0;//数量超了
    int voiceIdmeiyouzhaodao = 0;//没有找到
    int voiceIdqingsaokuwei = 0;//请扫库位
    int voiceIdshibai = 0;//失败
    int voiceIdchexiaochenggong = 0;//撤销成功
    /**
     * The adapter is built on this exact list instance, so loadData and save change it in place
     * with clear, addAll and add and never assign a new list. The new rows show up once showData
     * calls notifyDataSetChanged.
     */
    private List<WHBox> listOrder = new ArrayList<>();
    /**
     * Starts as an empty WHHandover so that the later getHandoverNo and getHandoverStatus calls
     * have an object when no "json" extra is passed. Both the intent extra and a successful
     * loadData replace it.
     */
    WHHandover order = new WHHandover();

    /**
     * Holds the last counter value read from or written to SPUtil under key_CurrentPcs.
     */
    int tmpCurrentPcs = 0;
    /**
     * Set to true by save and complete while their request runs. The scan key handler calls save
     * only when this is false, but it clears the barcode field either way, so a code scanned
     * during an upload is dropped.
     */
    Boolean uploading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_handover_detail);
        // The list screen passes the handover as a JSON string. Without it the empty default order
        // stays in place.
        String tmpJson = getIntent().getStringExtra("json");
        if (tmpJson != null) {
            order = com.alibaba.fastjson.JSON.parseObject(tmpJson, WHHandover.class);
        }
        jsonUtil = new JsonUtil();
        // Sounds and views must exist before showData runs, because showData writes to the
        // TextViews and calls orderAdapter, which initListview creates. Message 2 makes the server
        // load run after onCreate returns.
        initSoundPool();
        initView();
        showData();
        myHandler.sendEmptyMessage(2);
    }

    public void initSoundPool() {
        // Up to 15 samples can play at once, so quick scans can overlap their beeps and voice
        // prompts.
        SoundPool.Builder spb = new SoundPool.Builder();
        spb.setMaxStreams(15);
        AudioAttributes.Builder aab = new AudioAttributes.Builder();
        // The music stream type makes these prompts follow the device media volume.
        aab.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(aab.build());

        soundPool = spb.build();

        // load works asynchronously. The ID is returned at once, but a play call made before the
        // sample has finished loading produces no sound.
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
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdchexiaochenggong = soundPool.load(this, R.raw.chexiaochenggong, 1);
        // The load-complete listener is empty, so nothing waits for the samples to load before
        // scanning starts.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }

    public void initView() {
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_resetpcs = findViewById(R.id.btn_resetpcs);
        // Both buttons share this activity's onClick, which tells them apart by view id.
        btn_resetpcs.setOnClickListener(this);
        btn_complete = findViewById(R.id.btn_complete);
        btn_complete.setOnClickListener(this);

        field_currentpcs = findViewById(R.id.field_currentpcs);
        field_handoverno = findViewById(R.id.field_handoverno);
        field_status = findViewById(R.id.field_status);
        field_company = findViewById(R.id.field_company);
        field_companycontact = findViewById(R.id.field_companycontact);
        field_companytel = findViewById(R.id.field_companytel);
        chk_delflag= findViewById(R.id.chk_delflag);
        field_total_qty = findViewById(R.id.field_total_qty);
        field_scanresult = findViewById(R.id.field_scanresult);
        field_barcode = findViewById(R.id.field_barcode);
        //扫码后按回车提交条码
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Stays false for every key except Enter key-down, so other keys keep their normal
                // handling.
                boolean result = false;
                // If the event is a key-down event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An Enter on an empty field is not consumed and sends nothing to the server.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Status 1 is the completed state, which showData also uses to disable the
                    // Complete button. Scanning is refused with the failure sound and a 999 dialog
                    // built from errMsg.
                    if(order.getHandoverStatus()==1){
                        errMsg="该交接单已完成，不能继续扫描！";
                        soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(999);
                        field_barcode.setText("");
                        return true;
                    }
                    // Strips any newline the scanner may have put into the field before the Enter
                    // key event.
                    String tmpBoxno = field_barcode.getText().toString().replaceAll("\n", "");

                    if (!uploading) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // save reads BoxNo from field_scanresult and not from field_barcode, so
                        // this text must be set before save is called. The next line then clears
                        // the input field.
                        field_scanresult.setText(tmpBoxno);
                        save();
                    }
                    // Always clears the input so the next scan starts empty, whether or not a
                    // request was sent.
                    field_barcode.setText("");
                    result = true;
                }
                return result;
            }
        });
        initListview();
    }

    private void initListview() {
        mPullRefreshListView = findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the refresh listener below can only update its
        // last-updated label and never loads data.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseHandoverDetail.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME |
                                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 显示上次刷新时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseHandoverDetail.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME |
                                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Registers the inner ListView, not the pull-to-refresh wrapper, for context menus.
        ActivityWarehouseHandoverDetail.this.registerForContextMenu(actualListView);
        // Each row is drawn with w_item_handover_detail from a WHBox in listOrder.
        orderAdapter = new HandoverDetailAdapter(ActivityWarehouseHandoverDetail.this, R.layout.w_item_handover_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });
    }

    /**
     * Every callback reports its result by posting a code here: 2 loads, 3 redraws, 10 counts a
     * good scan, negative codes and 10006 play prompts, and codes from 990 up show dialogs that
     * use errMsg.
     */
    final public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a success dialog whose button closes the activity.
                case 1: {//操作成功
                    new AlertDialog.Builder(ActivityWarehouseHandoverDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWarehouseHandoverDetail.this.finish();
                                }
                            }).create().show();
                    break;
                }
                // Posted from onCreate to start the first server load.
                case 2: {
                    loadData();
                    break;
                }
                // Posted after loadData or complete have changed order, so the screen shows the
                // new status and list.
                case 3:
                    showData();
                    break;
                // Shows a short toast through messageBox.
                case 4:
                    messageBox("保存成功");
                    break;
                // Plays the success sound and adds one to the stored counter. For example, a
                // stored 4 becomes 5, is saved, and "5" is shown; showData then reads the same 5
                // again while it refreshes the other fields and the list.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), ActivityWarehouseHandoverDetail.key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), ActivityWarehouseHandoverDetail.key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    showData();
                    break;
                // Server code -300 from save or complete is answered only with its voice prompt,
                // with no dialog.
                case -300: {
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                }
                // Server code -301 likewise plays only its prompt.
                case -301: {
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                }
                // errMsg is used as both the title and the message of this dialog.
                case 999: {
                    new AlertDialog.Builder(ActivityWarehouseHandoverDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                // Cases 990 to 994 show the same dialog and differ only in title. Here 991 comes
                // from onCancelled, 992 from onError, 993 from an exception while the response is
                // handled, and 994 from a server failure with any other error code.
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseHandoverDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseHandoverDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseHandoverDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseHandoverDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseHandoverDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted when the server returns error code "99999". Confirming the dialog opens
                // the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseHandoverDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseHandoverDetail.this);
                                }
                            }).create().show();
                    break;
                // Plays the prompt only. save and complete post 999 right after 10006, so the
                // server's message also appears in a dialog.
                case 10006: {
                    soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                    break;
                }
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {
    }

    public void showData() {
        // Returns early, leaving every field unchanged, if order is null.
        if (order == null) {
            return;
        }
        // Any status other than 1 counts as not yet handed over and leaves Complete enabled.
        // Status 1 shows the completed label and disables it.
        if (order.getHandoverStatus()!=1) {
            field_status.setText("未交接");
            btn_complete.setEnabled(true);
        } else {
            field_status.setText("已交接");
            btn_complete.setEnabled(false);
        }
        field_handoverno.setText(order.getHandoverNo());
        field_company.setText(order.getCompany());
        field_companycontact.setText(order.getCompanyContact());
        field_companytel.setText(order.getCompanyTel());

        // The piece count comes from the counter stored in SPUtil, not from order, so it survives
        // reloads and closing the screen.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), ActivityWarehouseHandoverDetail.key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        // Total quantity comes from order.getQty(). save raises or lowers it by one between server
        // loads.
        field_total_qty.setText(String.valueOf(order.getQty()));

        // Redraws the list from listOrder, which loadData and save have already changed.
        orderAdapter.notifyDataSetChanged();
    }

    public void loadData() {
        RequestParams pdest = null;
        // The endpoint is the server base from SPUtil.getServerFFQC with a path appended, so that
        // value must end where the path can follow directly.
        pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/handover/getByHandoverNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        // Every request here sends the user token and the app version code as headers. The
        // server's "99999" reply leads to the login prompt.
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("HandoverNo", order.getHandoverNo());

        pdest.setMultipart(false);
        // Waits up to 60000 ms, that is 60 s, for the connection.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored without any message, so the screen keeps the
                    // data it already shows.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // If data parses to null, the local copy of order is kept and shown
                        // again.
                        WHHandover loaded = com.alibaba.fastjson.JSON.parseObject(data, WHHandover.class);
                        if (loaded != null) {
                            order = loaded;
                        }
                        // The list is rebuilt from the server's details. When details is null it
                        // stays empty, and the total still comes from order.getQty().
                        listOrder.clear();
                        if (order != null) {
                            if (order.getDetails() != null) {
                                listOrder.addAll(order.getDetails());
                            }
                        }
                        // Posts 3 so that showData redraws the header and the list.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // "99999" leads to the login dialog. Any other failure code shows errMsg
                        // under the 994 title.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A parse or other runtime failure while the reply is handled shows the
                    // exception message under 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadData:" prefix tells this request's network errors apart from the
                // "save:" ones under the same 992 title.
                errMsg = "loadData:" + ex.getMessage();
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

    public void save() {
        // Set before the request goes out, so further Enter presses skip save until a callback
        // clears the flag.
        uploading = true;
        RequestParams pdest = null;
        pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/handover/ScanHandover");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("HandoverNo", order.getHandoverNo());
        // The barcode travels as a query parameter taken from field_scanresult, which the key
        // handler has just filled.
        pdest.addQueryStringParameter("BoxNo", field_scanresult.getText().toString());
        // When the checkbox is ticked, delflag is "1" and the scan asks the server to remove the
        // box instead of adding it. The same checkbox later picks the local branch.
        if (chk_delflag.isChecked()) {
            pdest.addQueryStringParameter("delflag", "1");
        } else {
            pdest.addQueryStringParameter("delflag", "0");
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // uploading is cleared here and again in onError, onCancelled and onFinished, so
                // whatever the outcome, the next scan can get through.
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }

                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        WHBox tmpBox = com.alibaba.fastjson.JSON.parseObject(data, WHBox.class);
                        if (tmpBox != null) {
                            // A handover loaded without details gets an empty list so that boxes
                            // can be added or removed.
                            if (order.getDetails() == null) {
                                order.setDetails(new ArrayList<WHBox>());
                            }
                            if (chk_delflag.isChecked()) {
                                // Searches from the end of the list and removes only the first box
                                // with the same box number it finds. For example, with details
                                // [B3, B2, B1] and B2 returned, j=2 does not match, j=1 removes
                                // B2, and the result is [B3, B1] with qty going from 3 to 2.
                                for (int j = order.getDetails().size() - 1; j > -1; j--) {
                                    if (order.getDetails().get(j).getBoxNo().equals(tmpBox.getBoxNo())) {
                                        order.getDetails().remove(j);
                                        break;
                                    }
                                }
                                // listOrder is rebuilt from details after a removal, because the
                                // index j is only valid in details.
                                listOrder.clear();
                                listOrder.addAll(order.getDetails());
                                order.setQty(order.getQty()-1);
                            } else {
                                // A new box goes in at index 0 of both lists, so the newest scan
                                // is shown first, and qty rises by one.
                                order.getDetails().add(0, tmpBox);
                                order.setQty(order.getQty()+1);
                                listOrder.add(0, tmpBox);
                            }
                        }
                        // Posted whenever the server reports success, so the success sound and the
                        // stored counter rise by one for deletions as well as additions.
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        } else if ("-301".equals(errCode)) {
                            myHandler.sendEmptyMessage(-301);
                        } else if ("10006".equals(errCode)) {
                            myHandler.sendEmptyMessage(10006);
                            myHandler.sendEmptyMessage(999);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // The scan-failure sound plays here at once, before the 994 dialog is
                            // handled.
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
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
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

    public void complete() {
        // Uses the same uploading flag as save, so scans are skipped while completion is pending.
        uploading = true;
        RequestParams pdest = null;
        pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/handover/CompleteHandover");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("HandoverNo", order.getHandoverNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }

                try {
                    // On success the status is set to 1 only locally and no reload follows.
                    // Message 3 then disables Complete, and the scan handler refuses any further
                    // scans.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        order.setHandoverStatus(1);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        // Maps error codes to message codes the same way save does.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        } else if ("-301".equals(errCode)) {
                            myHandler.sendEmptyMessage(-301);
                        } else if ("10006".equals(errCode)) {
                            myHandler.sendEmptyMessage(10006);
                            myHandler.sendEmptyMessage(999);
                        } else {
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
                // Uses the "save:" prefix in errMsg, the same text save uses.
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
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

    private void messageBox(final String err) {
        Toast toast;
        // Uses the application context so the toast does not depend on this activity; it is
        // reached through handler case 4.
        toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                // Resets only the stored counter and its label to 0. The order's total quantity
                // and the box list stay as they are.
                SPUtil.saveConfig(getApplicationContext(), ActivityWarehouseHandoverDetail.key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_complete:
                // Sends the completion request without any confirmation dialog. The button is
                // disabled once status is 1.
                complete();
                break;
        }
    }
}
