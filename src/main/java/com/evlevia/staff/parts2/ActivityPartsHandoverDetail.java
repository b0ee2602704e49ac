/*
 * Shows one parts handover and lets an operator scan box numbers to add boxes to it or remove
 * them, then mark the handover complete. onCreate reads the handover passed as JSON in the intent,
 * loads the sounds, wires the views and shows the local copy, then posts message 2 so loadData
 * fetches the current record from the server. Each Enter from the barcode field goes to save(),
 * which calls the scan endpoint and, on success, updates order's details, listOrder and qty before
 * posting message 10. Every network callback reports through the shared errMsg field and a
 * myHandler code, and the handler plays sounds, shows dialogs or redraws the screen. The uploading
 * flag drops scans while a save is pending, and a running piece counter is kept in shared
 * preferences under one fixed key, so the count carries across handovers until the reset button
 * clears it.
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
import com.evlevia.staff.parts2.adapter.HandoverDetailAdapter;
import com.evlevia.staff.parts2.model.WHBox;
import com.evlevia.staff.parts2.model.WHHandover;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener for the complete and reset buttons; the
 * TextToSpeech.OnInitListener callback onInit has an empty body.
 */
public class ActivityPartsHandoverDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "HandoverDetail";
    /**
     * Bound to listOrder itself, so any change to that list shows only after notifyDataSetChanged,
     * which showData calls at its end.
     */
    private HandoverDetailAdapter orderAdapter;
    TextView field_currentpcs, field_barcode, field_handoverno, field_status, field_company, field_companycontact, field_companytel, field_total_qty;
    TextView field_scanresult;
    CheckBox chk_delflag;
    Button btn_complete;

    /**
     * Sample ids returned by soundPool.load are kept in the int fields below and passed to play;
     * each stays 0 until initSoundPool runs in onCreate.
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
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdshibai = 0;
    int voiceIdchexiaochenggong = 0;
    /**
     * Pull mode is set to DISABLED in initListview, so this view acts as a plain list.
     */
    private PullToRefreshListView mPullRefreshListView;
    /**
     * The rows the adapter draws, kept in step with order.getDetails(): loadData copies the
     * details into it, and save() adds at index 0 of both or rebuilds it from the details after a
     * removal.
     */
    private List<WHBox> listOrder = new ArrayList<WHBox>();

    /**
     * Shared-preferences key for the piece counter; it is a constant, so every handover shown here
     * reads and writes the same count.
     */
    public static final String key_CurrentPcs = "WHHandover_scan_currentpcs";

    /**
     * Starts as an empty WHHandover so the views can be filled before any data arrives; it is
     * replaced by the intent's JSON and later by the server copy, and showData returns early if it
     * is null.
     */
    WHHandover order = new WHHandover();
    /**
     * Mirror of the stored counter, reread from preferences in showData and in message 10 before
     * use.
     */
    int tmpCurrentPcs = 0;
    /**
     * Set to true when save() or complete() starts a request and cleared in their callbacks; while
     * true, the barcode handler drops the scan.
     */
    Boolean uploading = false;
    JsonUtil jsonUtil;

    /**
     * Order matters: initView must run before showData because showData writes into the views and
     * notifies the adapter that initListview creates. loadData is posted as message 2 rather than
     * called, so it starts from the message queue after onCreate has returned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_handover_detail);
        // With no "json" extra, order stays the empty WHHandover, and loadData then sends its
        // handover number as the query value.
        String json = getIntent().getStringExtra("json");
        if (json != null) {
            order = JSON.parseObject(json, WHHandover.class);
        }
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        showData();
        myHandler.sendEmptyMessage(2);
    }

    /**
     * Builds a pool of up to 15 streams on the music stream type and loads each raw sound once;
     * play later receives the id that load returned here.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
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
        // The load-complete listener does nothing, so nothing waits for loading before sounds are
        // played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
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
        Button btn_resetpcs = (Button) this.findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        btn_complete = (Button) this.findViewById(R.id.btn_complete);
        btn_complete.setOnClickListener(this);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_handoverno = (TextView) findViewById(R.id.field_handoverno);
        field_status = (TextView) findViewById(R.id.field_status);
        field_company = (TextView) findViewById(R.id.field_company);
        field_companycontact = (TextView) findViewById(R.id.field_companycontact);
        field_companytel = (TextView) findViewById(R.id.field_companytel);
        chk_delflag = (CheckBox) findViewById(R.id.chk_delflag);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Acts only on Enter key-down; other keys and the key-up fall through with false so the
        // field handles them normally.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so the Enter is not consumed and no request is
                    // made.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Status 1 marks a completed handover: the scan is refused with the
                    // voiceIdshibai sound and a 999 dialog showing errMsg, and the field is
                    // cleared for the next scan.
                    if (order.getHandoverStatus() == 1) {
                        errMsg = "该交接单已完成，不能继续扫描！";
                        soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(999);
                        field_barcode.setText("");
                        return true;
                    }
                    // Newlines are removed from the scanned text before it becomes the box number.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    // ignore scans while a previous upload is still running
                    if (uploading == false) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // save() reads the box number back from field_scanresult, so this must be
                        // set before save() is called.
                        field_scanresult.setText(tmpboxno);
                        save();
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
     * Sets up the list; because the mode is DISABLED, the pull listeners are not triggered by
     * gestures on this screen.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityPartsHandoverDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityPartsHandoverDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        //给长按菜单注册了上下文
        registerForContextMenu(actualListView);
        // The adapter takes the listOrder field itself, which is why later code mutates listOrder
        // rather than replacing it.
        orderAdapter = new HandoverDetailAdapter(this, R.layout.w_item_handover_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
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
     * Redraws the header from order: any status other than 1 shows "未交接" and enables the complete
     * button, and status 1 shows "已交接" and disables it. The counter is reread from preferences,
     * and the call ends by notifying the adapter, so messages 3 and 10 both refresh the list
     * through here.
     */
    public void showData() {
        if (order == null) return;
        if (order.getHandoverStatus() != 1) {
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
        // 0 is the default when no count has been stored yet.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        field_total_qty.setText(String.valueOf(order.getQty()));

        orderAdapter.notifyDataSetChanged();
    }


    /**
     * Fetches the handover by its number with the token and app_version headers; replies go
     * through the same errMsg and myHandler codes as save().
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/handover/getByHandoverNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode((this))));
        pdest.addQueryStringParameter("HandoverNo", order.getHandoverNo());

        pdest.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest,
                new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // A null or empty reply is ignored with no message, so the screen
                            // keeps the local copy.
                            if (result == null || result.equals("")) {
                                return;
                            }
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                // If data parses to null, the local copy of order is kept and
                                // shown again.
                                WHHandover loaded = JSON.parseObject(data, WHHandover.class);
                                if (loaded != null) {
                                    order = loaded;
                                }
                                // listOrder is cleared and refilled rather than replaced, keeping
                                // the adapter's list reference; if the details are null, the list
                                // ends up empty.
                                listOrder.clear();
                                if (order != null && order.getDetails() != null) {
                                    listOrder.addAll(order.getDetails());
                                }
                                // Message 3 runs showData to redraw the header and list.
                                myHandler.sendEmptyMessage(3);

                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // Code "99999" leads to the 995 login dialog; every other failure
                                // code shows the 994 dialog with the server's message.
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
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    /**
     * Sends one scan to the server. The BoxNo comes from field_scanresult, and delflag is "1" when
     * the checkbox is ticked, which also makes the success path remove the box instead of adding
     * it. uploading is raised first so further scans are dropped until a callback clears it.
     */
    public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/handover/ScanHandover");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode((this))));
        pdest.addQueryStringParameter("HandoverNo", order.getHandoverNo());
        pdest.addQueryStringParameter("BoxNo", field_scanresult.getText().toString());
        if (chk_delflag.isChecked()) {
            pdest.addQueryStringParameter("delflag", "1");
        } else {
            pdest.addQueryStringParameter("delflag", "0");
        }
        pdest.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest,
                new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Message 13 falls into the handler's default branch and does nothing.
                        myHandler.sendEmptyMessage(13);
                        // uploading is cleared before the reply is parsed, so a failure while
                        // parsing still lets the next scan through.
                        uploading = false;
                        if (result == null || result.equals("")) {
                            return;
                        }
                        try {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                WHBox tmpBox = JSON.parseObject(data, WHBox.class);
                                if (tmpBox != null) {
                                    // Creates the details list if the server copy had none, so add
                                    // and remove below have a list to work on.
                                    if (order.getDetails() == null) {
                                        order.setDetails(new ArrayList<WHBox>());
                                    }
                                    // The checkbox is read again at reply time, not when the scan
                                    // was sent, so its state at reply time picks the branch.
                                    if (chk_delflag.isChecked()) {
                                        //标识删除
                                        for (int i = order.getDetails().size() - 1; i > -1; i--) {
                                            if (order.getDetails().get(i).getBoxNo().equals(tmpBox.getBoxNo())) {
                                                order.getDetails().remove(i);
                                                break;
                                            }
                                        }
                                        // listOrder is rebuilt from the details after the removal,
                                        // so both lists stay the same.
                                        listOrder.clear();
                                        listOrder.addAll(order.getDetails());
                                        order.setQty(order.getQty() - 1);

                                    } else {
                                        // New boxes go to index 0 of both lists so the latest scan
                                        // shows first, and qty rises by one, for example from 5 to
                                        // 6.
                                        order.getDetails().add(0, tmpBox);
                                        order.setQty(order.getQty() + 1);
                                        listOrder.add(0, tmpBox);
                                    }
                                }
                                // Sent for every success reply, removals included, so the success
                                // sound plays and the piece counter rises by one in either case.
                                myHandler.sendEmptyMessage(10);
                            } else {
                                // Failure codes map as follows: "99999" leads to the login dialog,
                                // "30002" plays voiceIdChongfusaomiao and shows errMsg, "-300" and
                                // "-301" only play a sound, "10006" plays voiceIdqingsaokuwei and
                                // then shows errMsg, and any other code plays voiceIdsaomiaoshibai
                                // and shows dialog 994.
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                if ("99999".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else if ("30002".equals(errCode)) {
                                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                    myHandler.sendEmptyMessage(999);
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

                    // A transport error shows dialog 992 with the exception text and clears
                    // uploading; onFinished below clears it again.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        errMsg = "save:" + ex.getMessage();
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
                        uploading = false;
                        myHandler.sendEmptyMessage(13);
                    }
                });
    }

    /**
     * Marks the handover complete on the server with the same headers and callback pattern as
     * save(). On success the status is set to 1 locally and showData redraws, which disables the
     * complete button and makes the barcode handler refuse further scans. uploading is raised here
     * too, so scans are dropped while this request runs.
     */
    public void complete() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/handover/CompleteHandover");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode((this))));
        pdest.addQueryStringParameter("HandoverNo", order.getHandoverNo());
        pdest.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest,
                new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        myHandler.sendEmptyMessage(13);
                        uploading = false;
                        if (result == null || result.equals("")) {
                            return;
                        }
                        try {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                                // Only the local copy is changed; loadData is not called again.
                                order.setHandoverStatus(1);
                                myHandler.sendEmptyMessage(3);
                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                if ("99999".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else if ("30002".equals(errCode)) {
                                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                    myHandler.sendEmptyMessage(999);
                                } else if ("-300".equals(errCode)) {
                                    myHandler.sendEmptyMessage(-300);
                                } else if ("-301".equals(errCode)) {
                                    myHandler.sendEmptyMessage(-301);
                                } else if ("10006".equals(errCode)) {
                                    // Like the 10006 branch in save(): two messages are queued, so
                                    // the sound plays before the dialog appears.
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
                        errMsg = "save:" + ex.getMessage();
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
                        uploading = false;
                        myHandler.sendEmptyMessage(13);
                    }
                });
    }


    /**
     * Shows a short toast built with the application context; message 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared slot: a callback writes it just before posting a code, and the handler reads it when
     * the dialog is built, so a later write before that message is handled changes the text shown.
     */
    public String errMsg;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the activity, the main thread. All sound, dialog and view updates from the network callbacks
     * go through here, keyed by msg.what.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 990:
                    new AlertDialog.Builder(ActivityPartsHandoverDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // The 99x cases each show an alert titled with its code and errMsg as the text;
                // the button only dismisses the dialog.
                case 991:
                    //连接服务器错误
                    new AlertDialog.Builder(ActivityPartsHandoverDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // The count is reread from preferences rather than taken from tmpCurrentPcs, then
                // stored plus one; for example a stored 7 becomes 8 and is both saved and shown.
                // showData then redraws the list, qty and status.
                case 10:
                    // scan saved: play the success sound and count the piece
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    showData();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsHandoverDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsHandoverDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsHandoverDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Unlike the error dialogs, closing this one also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsHandoverDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                // Posted from onCreate to start the first server load.
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // The button opens the login screen through PopupUtil after the dialog closes.
                case 995:
                    new AlertDialog.Builder(ActivityPartsHandoverDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsHandoverDetail.this);
                        }
                    }).create().show();
                    break;
                // The sound-only codes play one sample each with no dialog; save() and complete()
                // pair 10006 with a separate 999 message for the text.
                case 10006:
                    soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                // errMsg is used as both title and message here.
                case 999:
                    new AlertDialog.Builder(ActivityPartsHandoverDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
     * The complete button sends the completion request; the reset button sets the stored counter
     * and its label to 0.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_complete:
                this.complete();
                break;
            case R.id.btn_resetpcs:
                // Only the stored value and the label are reset; tmpCurrentPcs keeps its old value
                // until the next read from preferences in showData or message 10.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }
    }

}
