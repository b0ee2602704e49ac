/*
 * Runs a barcode-scanning screen that adds or removes items on a load record and shows the
 * record's running totals. onCreate reads the record's context from Intent extras, and fetches the
 * current totals when a uid is given. Each Enter from the barcode field queues message 5 on
 * myHandler, which calls save(). save() POSTs one PeizaiScan as JSON, and its callback updates
 * listOrder, peizai and uid, then queues further handler messages to refresh the views or show
 * errors. The callbacks and myHandler share the uploading, NeedAudit, currentBarcode and errMsg
 * fields, and a persisted per-device scan counter survives between visits to the screen.
 */
package com.evlevia.staff.subawb;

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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.adapter.PeizaiScanAdapter;
import com.evlevia.staff.subawb.model.LeaveScan;
import com.evlevia.staff.subawb.model.Peizai;
import com.evlevia.staff.subawb.model.PeizaiScan;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles only the reset and summary buttons through onClick; scans arrive through the barcode
 * field's key listener and the network callbacks, and all view updates go through myHandler.
 */
public class ActivityPeizaiAdd extends AppCompatActivity implements View.OnClickListener {

    private static final String DEBUG_TAG = "PeizaiAdd";

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list handed to PeizaiScanAdapter by reference, so it must be changed in place and
     * followed by notifyDataSetChanged. Successful adds are inserted at index 0, so the newest
     * scan shows first.
     */
    private List<PeizaiScan> listOrder = new ArrayList<PeizaiScan>();
    private PeizaiScanAdapter listAdapter;

    JsonUtil jsonUtil;
    /**
     * Written by the network callbacks just before they queue an error message. The handler reads
     * it only when the message is processed, so it shows whatever text was written last.
     */
    public String errMsg;
    public LeaveScan leaveScan;
    public PeizaiScan peizaiScan;
    /**
     * Holds the record totals (pieces, waybill count, bag count) that messages 3 and 16 display.
     * loadPeizai replaces the object, while a successful type-0 save only copies counts into it.
     */
    Peizai peizai = new Peizai();
    /**
     * Sent with every scan. A successful type-0 save overwrites it with the uid the server
     * returns, so later scans and the summary screen use that value.
     */
    String uid = "";
    String pass = "";
    String fdest = "";
    String cost_type = "";
    String freightcompany = "";
    String freightcompanyname = "";
    String toarea = "";
    String toareacode = "";
    String area = "";
    String areacode = "";
    String indate = "";
    /**
     * 1 asks the server to apply its audit flag for the next save. The key listener sets it from
     * chk_audit, and the save callback resets it to 0 on every response.
     */
    int NeedAudit = 0;


    TextView field_totalpcs;
    TextView field_currentpcs;
    TextView field_uid;
    TextView field_pcs;
    TextView field_bagcount;
    TextView field_awbnocount;
    EditText field_bagno;
    TextView field_pass;
    TextView field_freightcompany;
    TextView field_freightcompanyname;
    TextView field_fdest;
    TextView field_cost_type;
    TextView field_toarea;
    TextView field_area;
    TextView field_indate;
    CheckBox chk_audit;

    //声音播放器
    SoundPool soundPool;
    //语音文件ID
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshibai = 0;
    int voiceIdQingxuanze = 0;
    int voiceIdQingqueren = 0;
    EditText field_barcode;
    RadioGroup group_types;


    /**
     * True from the start of save() until the callback finishes. The key listener checks it, and a
     * scan made while it is true is cleared without being sent.
     */
    boolean uploading = false;
    /**
     * Looked up on every scan; a barcode found here plays the repeat-scan sound and is not sent.
     */
    HashMap<String, String> mapScaned = new HashMap<>();
    /**
     * The barcode of the scan in flight. save() sends it, and the success callback uses it again
     * to find the row to remove for type 1.
     */
    String currentBarcode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.inout_activity_peizai_add);
        jsonUtil = new JsonUtil();
        // loadPeizai is asynchronous, and its result reaches the views only through myHandler.
        // That handler was created on this thread, so message 16 cannot run until onCreate returns
        // and initView has looked up the fields it writes.
        if (getIntent().hasExtra("uid")) {
            uid = getIntent().getStringExtra("uid");
            if (uid != null && !uid.equals(""))
                loadPeizai();
        }
        if (getIntent().hasExtra("passget")) {
            pass = getIntent().getStringExtra("passget");
        }
        if (getIntent().hasExtra("fdest")) {
            fdest = getIntent().getStringExtra("fdest");
        }
        if (getIntent().hasExtra("costtype")) {
            cost_type = getIntent().getStringExtra("costtype");
        }
        if (getIntent().hasExtra("toareacode")) {
            toareacode = getIntent().getStringExtra("toareacode");
        }
        if (getIntent().hasExtra("toarea")) {
            toarea = getIntent().getStringExtra("toarea");
        }
        if (getIntent().hasExtra("area")) {
            area = getIntent().getStringExtra("area");
        }
        if (getIntent().hasExtra("areacode")) {
            areacode = getIntent().getStringExtra("areacode");
        }
        if (getIntent().hasExtra("indate")) {
            indate = getIntent().getStringExtra("indate");
        }
        if (getIntent().hasExtra("freightcompanyname")) {
            freightcompanyname = getIntent().getStringExtra("freightcompanyname");
        }
        if (getIntent().hasExtra("freightcompany")) {
            freightcompany = getIntent().getStringExtra("freightcompany");
        }
        // The order matters: initView blanks every field, showParamData then fills the fields from
        // the extras, and the key listener set up in initView plays samples loaded here.
        initSoundPool();
        initView();
        showParamData();
        field_barcode.requestFocus();
    }



    //将传进来的数据，进行显示
    public void showParamData() {
        // toareacode and areacode are kept for save() but have no field here. The record totals
        // are left blank until message 16 or 3 fills them.
        field_totalpcs.setText("0");
        field_uid.setText(uid);
        field_pass.setText(pass);
        field_fdest.setText(fdest);
        field_cost_type.setText(cost_type);

        field_toarea.setText(toarea);
        field_area.setText(area);
        field_indate.setText(indate);

        field_freightcompany.setText(freightcompany);
        field_freightcompanyname.setText(freightcompanyname);


    }

    //初始化声音播放器
    public void initSoundPool() {
        // Allows up to 15 sounds at once, so a beep and a result sound from one scan can overlap.
        // Each load returns the sample id that play() later takes; every play() call in the screen
        // uses full volume on both channels, no loop and normal rate.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        this.soundPool = builder.build();
        this.voiceIdChenggong = this.soundPool.load(this, R.raw.chenggong, 1);
        this.voiceIdChongfusaomiao = this.soundPool.load(this, R.raw.chongfusaomiao, 1);
        this.voiceIdmeiyoujilu = this.soundPool.load(this, R.raw.meiyoujilu, 1);
        this.voiceIdsaomiaoshibai = this.soundPool.load(this, R.raw.saomiaoshibai, 1);
        this.voiceIdshibai = this.soundPool.load(this, R.raw.shibai, 1);
        this.voiceIdyisaomiao = this.soundPool.load(this, R.raw.yisaomiao, 1);
        this.voiceIdBeep = this.soundPool.load(this, R.raw.beep, 1);
        this.voiceIdDing = this.soundPool.load(this, R.raw.ding, 1);
        this.voiceIdDing2 = this.soundPool.load(this, R.raw.ding2, 1);
        this.voiceIdQingqueren = this.soundPool.load(this, R.raw.qingqueren, 1);
        this.voiceIdQingxuanze = this.soundPool.load(this, R.raw.qingxuanze, 1);
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    //初始化页面布局
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        activity_title.setText("配载扫描(" + SPUtil.getCurrDeptName(this.getApplicationContext()) + ")");

        this.field_totalpcs = (TextView) this.findViewById(R.id.field_totalpcs);
        this.field_totalpcs.setText("0");
        this.field_currentpcs = (TextView) this.findViewById(R.id.field_currentpcs);
        this.field_currentpcs.setText("0");
        // The scan counter is persisted through SPUtil under "peizaiadd_currentpcs", so it keeps
        // counting across visits to this screen until the reset button zeroes it.
        int tmpCurrentPcs = SPUtil.readInt(this.getApplicationContext(), "peizaiadd_currentpcs", 0);
        this.field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        this.field_uid = (TextView) this.findViewById(R.id.field_uid);
        this.field_uid.setText("");
        this.field_pcs = (TextView) this.findViewById(R.id.field_pcs);
        this.field_pcs.setText("");
        this.field_bagcount = (TextView) this.findViewById(R.id.field_bagcount);
        this.field_awbnocount = (TextView) this.findViewById(R.id.field_awbnocount);
        this.field_awbnocount.setText("");
        this.field_bagno = (EditText) this.findViewById(R.id.field_bagno);
        this.field_pass = (TextView) this.findViewById(R.id.field_pass);
        this.field_pass.setText("");
        this.field_freightcompany = (TextView) this.findViewById(R.id.field_freightcompany);
        this.field_freightcompany.setText("");
        this.field_freightcompanyname = (TextView) this.findViewById(R.id.field_freightcompanyname);
        this.field_freightcompanyname.setText("");
        this.field_fdest = (TextView) this.findViewById(R.id.field_fdest);
        this.field_fdest.setText("");
        this.field_cost_type = (TextView) this.findViewById(R.id.field_cost_type);
        this.field_cost_type.setText("");
        this.field_toarea = (TextView) this.findViewById(R.id.field_toarea);
        this.field_toarea.setText("");
        this.field_area = (TextView) this.findViewById(R.id.field_area);
        this.field_area.setText("");
        this.field_indate = (TextView) this.findViewById(R.id.field_indate);
        this.field_indate.setText("");
        this.chk_audit = (CheckBox) this.findViewById(R.id.chk_audit);

        Button btn_reset = (Button) this.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        Button btn_sum = (Button) this.findViewById(R.id.btn_sum);
        btn_sum.setOnClickListener(this);

        this.field_barcode = (EditText) this.findViewById(R.id.field_barcode);
        this.field_barcode.setText("");
        //监听扫描输入的回车键
        this.field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                        (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Returning false for an empty field leaves the Enter key unconsumed, so no
                    // beep, request or keyboard hiding happens.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    // A checked box forces NeedAudit to 1 even for a scan that is then dropped.
                    // When the box is unchecked, the value is cleared further down only for a scan
                    // that will be sent.
                    if (chk_audit.isChecked()) {
                        NeedAudit = 1;
                    }
                    // While a save is in flight, the scan is not sent or queued; the text is still
                    // cleared below, so that barcode must be scanned again.
                    if (!uploading) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1.0f);

                        // Scanners may append a newline before the Enter; stripping it keeps
                        // "A1\n" and "A1" the same key for the duplicate map and the request.
                        currentBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                        if (mapScaned.containsKey(currentBarcode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                        } else {
                            if (!chk_audit.isChecked()) {
                                NeedAudit = 0;
                            }
                            // Goes through the handler rather than calling save() directly, so the
                            // request starts on the main thread after this key event has finished.
                            myHandler.sendEmptyMessage(5);
                        }
                    }
                    // Runs for every Enter with text, whether sent, duplicate or dropped, so the
                    // field is always ready for the next scan.
                    field_barcode.setText("");
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        group_types = (RadioGroup) this.findViewById(R.id.group_types);

        this.initListView();
    }

    public void initListView() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so the list only changes through the save callback.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        this.listAdapter = new PeizaiScanAdapter(this, R.layout.inout_item_peizai_scan, listOrder);

        actualListView.setAdapter(listAdapter);

        this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        this.mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        initSpinner();
    }

    public void initSpinner() {
    }


    public void save() {
        this.uploading = true;
        // Marks the upload as busy before building the request, so scans during the round trip are
        // dropped by the key listener. The token, app_version and client_os headers are sent the
        // same way as in loadPeizai.
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "peizid/PeizScan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        // A local object, so each request body is built fresh from the current fields and the
        // bag-number text.
        PeizaiScan peizaiScan = new PeizaiScan();
        peizaiScan.setNeedAudit(NeedAudit);
        peizaiScan.setUid(uid);
        peizaiScan.setBarcode(currentBarcode);
        peizaiScan.setFDest(fdest);
        peizaiScan.setPass(pass);
        peizaiScan.setCosttype(cost_type);
        peizaiScan.setToarea(toarea);
        peizaiScan.setToareaCode(toareacode);
        peizaiScan.setBagNo(field_bagno.getText().toString());
        // Any state other than rdo_type_0 checked, including no button checked, sends CType 1.
        if (group_types.getCheckedRadioButtonId() == R.id.rdo_type_0) {
            peizaiScan.setCType(0);
        } else {
            peizaiScan.setCType(1);
        }
        peizaiScan.setNeedAudit(NeedAudit);


        // Captured because the success callback sets NeedAudit to 0 before it looks at the error
        // code, and the 21002 branch needs to know which value was actually sent.
        final int sentNeedAudit = NeedAudit;
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(peizaiScan));
        pdest.setMultipart(false);
        // Connect timeout is 60 000 ms (1000 × 60); on timeout onError runs and shows the 992
        // dialog.
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Both flags are cleared before the result is checked, so an empty or unparsable
                // response still frees the screen for the next scan.
                uploading = false;
                NeedAudit = 0;
                try {
                    // A null or empty body ends the callback silently, with no sound, no dialog
                    // and no counter increase.
                    if (result == null) return;
                    if (result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);


                        // The radio group is read again here, when the response arrives. For type
                        // 1 only the first row whose barcode matches currentBarcode is removed, so
                        // with two rows for "A1" one of them stays.
                        if (group_types.getCheckedRadioButtonId() == R.id.rdo_type_1) {
                            for (int i = 0; i < listOrder.size(); i++) {
                                if (listOrder.get(i).getBarcode().equals(currentBarcode)) {
                                    listOrder.remove(i);
                                    break;
                                }
                            }
                        } else {
                            // For the add case, the returned scan becomes the new top row, and its
                            // totals are copied into peizai for message 3 to show.
                            PeizaiScan tmpPeizaiScan = JSON.parseObject(data, PeizaiScan.class);
                            if (tmpPeizaiScan != null) {
                                uid = tmpPeizaiScan.getUid();
                                peizai.setAwbnocount(tmpPeizaiScan.getAwbnocount());
                                peizai.setBagnocount(tmpPeizaiScan.getBagnocount());
                                peizai.setPeizaiPcs(tmpPeizaiScan.getPeizaiPcs());

                                listOrder.add(0, tmpPeizaiScan);
                            }
                        }
                        // Runs for both branches, so the list redraws after either a removal or an
                        // insert.
                        listAdapter.notifyDataSetChanged();
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);
                        // Message 3 refreshes the totals and adds 1 to the persisted scan counter
                        // for every successful response, including removals.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Both codes are treated as an expired login, and the 995 dialog sends the
                        // user to the login screen.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) { //需要登陆
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode) || "30002".equals(errCode)) {
                            // The server reports a repeat scan: the repeat sound plays and errMsg
                            // appears as a short toast, with no dialog.
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                            myHandler.sendEmptyMessage(997);
                        } else if ("21002".equals(errCode)) {
                            uploading = true;
                            // With the audit box unchecked and the request sent with NeedAudit 1,
                            // the 21002 resend happens at once with no prompt. Otherwise the user
                            // confirms first.
                            if (!chk_audit.isChecked() && sentNeedAudit == 1) {
                                NeedAudit = 0;
                                myHandler.sendEmptyMessage(5);
                            } else {
                                // Asks the user whether to resend. Both buttons close the dialog,
                                // and only "是" sends again.
                                soundPool.play(voiceIdQingqueren, 1, 1, 1, 0, 1.0f);
                                new AlertDialog.Builder(ActivityPeizaiAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                        .setTitle("配载失败")
                                        .setMessage(errMsg)
                                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                // The confirmed resend always goes with NeedAudit 0,
                                                // whatever the checkbox shows. It reuses
                                                // currentBarcode and the other fields as they are at
                                                // that moment.
                                                NeedAudit = 0;
                                                myHandler.sendEmptyMessage(5);
                                                dialogInterface.dismiss();
                                            }
                                        })
                                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                // Declining frees the screen for the next scan; the
                                                // rejected barcode is neither listed nor counted.
                                                uploading = false;
                                                dialogInterface.dismiss();
                                            }
                                        })
                                        .create().show();
                            }
                        } else {
                            // Any other error code plays the failure sound and shows errMsg in the
                            // 994 dialog.
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1.0f);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A failure while parsing or updating the list is reported through the same
                    // dialog as 994. NeedAudit and uploading were already reset at the top of the
                    // callback.
                    errMsg = "save:" + esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors, including the 60 s connect timeout, end up here; the message
                // is prefixed "save:" so the dialog names the request.
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request sends 991, and that case falls through to 992, so two
                // dialogs open one after the other.
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // Runs after each of the other outcomes, so uploading ends up false once the
                // callback chain completes.
                uploading = false;
            }
        });
    }


    /**
     * Fetches the current totals for uid with a GET and a Uid query parameter. On success it
     * replaces peizai and queues message 16, which writes only the three count fields. It does not
     * touch uploading, so it never blocks scanning.
     */
    public void loadPeizai() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "peizid/getByUid");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("Uid", uid);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) return;
                    if (result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);

                        // The whole object is replaced, so any counts copied in by an earlier save
                        // are discarded.
                        peizai = JSON.parseObject(data, Peizai.class);
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // The same login-expiry codes as in save lead to the login dialog; any
                        // other error code shows errMsg in the 994 dialog.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) { //需要登陆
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
                errMsg = "loadPeizai:" + ex.getMessage();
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

    public void loadTotalPcs() {

    }


    /**
     * Shows a short toast on the application context, so it does not depend on this window still
     * being shown.
     */
    private void messageBox(final String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches on msg.what on the main thread, since it is bound to the thread that created the
     * activity. Codes below 990 drive actions and view updates, while 990 and above show errMsg or
     * a fixed text as a dialog or toast.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityPeizaiAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    ActivityPeizaiAdd.this.finish();
                                }
                            })
                            .create().show();
                    break;
                // Runs after each successful save. It shows the uid and the totals held in peizai,
                // then adds 1 to the persisted counter; for example, a stored 4 is saved and shown
                // as 5.
                case 3:
                    field_uid.setText(uid);
                    field_pcs.setText(String.valueOf(peizai.getPeizaiPcs()));
                    field_awbnocount.setText(String.valueOf(peizai.getAwbnocount()));
                    field_bagcount.setText(String.valueOf(peizai.getBagnocount()));

                    // The counter is read back from storage rather than from the view, so it stays
                    // in step with the value restored in initView and zeroed by btn_reset.
                    int tmpCurrentPcs = SPUtil.readInt(ActivityPeizaiAdd.this.getApplicationContext(), "peizaiadd_currentpcs", 0);
                    tmpCurrentPcs += 1;
                    SPUtil.saveConfig(ActivityPeizaiAdd.this.getApplicationContext(), "peizaiadd_currentpcs", tmpCurrentPcs, 1, true);
                    ActivityPeizaiAdd.this.field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    field_barcode.requestFocus();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // The only path into save(), used for new scans and for both 21002 resends.
                case 5:
                    save();
                    break;
                case 9:
                    new AlertDialog.Builder(ActivityPeizaiAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择记录")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Unlike case 3, this does not change uid or the scan counter, so loading the
                // record never counts as a scan.
                case 16:
                    field_pcs.setText(String.valueOf(peizai.getPeizaiPcs()));
                    field_awbnocount.setText(String.valueOf(peizai.getAwbnocount()));
                    field_bagcount.setText(String.valueOf(peizai.getBagnocount()));
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPeizaiAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPeizaiAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create().show();
                    // falls through: the 992 dialog is shown as well
                case 992:
                    new AlertDialog.Builder(ActivityPeizaiAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Parse failures (993) and server-reported errors (994) share one dialog that
                // shows errMsg.
                case 993:
                case 994:
                    new AlertDialog.Builder(ActivityPeizaiAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // The message text here is fixed and errMsg is not shown; confirming closes the
                // dialog and then opens the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPeizaiAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPeizaiAdd.this);
                                }
                            })
                            .create().show();
                    break;
                // A short toast, used for the server's repeat-scan reply, so rapid scanning is not
                // interrupted by a dialog.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityPeizaiAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create().show();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Created for every click but only filled and started for the summary button.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reset:
                // Zeroes both the stored counter and the shown value, so the next successful scan
                // shows 1.
                SPUtil.saveConfig(this.getApplicationContext(), "peizaiadd_currentpcs", 0, 1, true);
                this.field_currentpcs.setText("0");
                break;
            case R.id.btn_sum:
                // Passes the current uid, which may already be the one a save response returned
                // rather than the one this screen was opened with.
                intent.setClass(this, ActivityPeizaiSum.class);
                intent.putExtra("uid", uid);
                this.startActivity(intent);
                break;
        }
    }
}
