/*
 * Runs an unload scanning screen in which each barcode, typed or scanned and ended by Enter, is
 * either posted straight to the unload endpoint or checked against a list of expected items
 * fetched from the server. The key listener picks the path from the checked radio button.
 * loadPeizai fills listOrder and mapScaned from the first barcode, and save posts one barcode and
 * reconciles the reply into the same list and map. The network callbacks report mostly by setting
 * errMsg and sending a code to myHandler, which refreshes the count label and list, shows dialogs,
 * or calls save. The uploading flag drops new scans while a save request is outstanding, and
 * SoundPool cues mark each outcome.
 */
package com.evlevia.staff.logistic;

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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.logistic.model.ScanDetail;
import com.evlevia.staff.subawb.adapter.LeaveScanInAdapter;
import com.evlevia.staff.subawb.model.LeaveScan;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * All scan state lives in fields shared by the key listener, the two request callbacks and
 * myHandler, so a change to one path must keep listOrder, mapScaned and pcs_total consistent for
 * the others.
 */
public class ActivityLogisticUnloadScan extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "ActivityLogisticInScan";

    EditText field_barcode;
    Button btn_ok;
    TextView field_totalpcs;
    TextView lbltips;
    RadioGroup group_type;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Expected items for the current load, shown through orderAdapter; the adapter is built on
     * this same list instance, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    private List<LeaveScan> listOrder = new ArrayList<LeaveScan>();
    private LeaveScanInAdapter orderAdapter;
    /**
     * Set by the network callbacks just before an error code is sent, and read by myHandler when
     * it builds the dialog or toast.
     */
    public String errMsg;
    /**
     * The list entry matched by the last scan in uid mode; save reads its uid, and a successful
     * uid-mode save sets it back to null when matching rows are removed.
     */
    public LeaveScan leaveScan;

    JsonUtil jsonUtil ;
    String uid;
    /**
     * Running total of items fetched by loadPeizai; it only grows, and the radio listener that
     * clears the list and map leaves it unchanged.
     */
    int pcs_total = 0;
    int pcs_scaned = 0;
    /**
     * Last scanned value with newline characters stripped; save sends this field, so it must be
     * set before save runs.
     */
    String currentBarcode ="";

    /**
     * Sample ids returned by SoundPool.load and passed to play later; each is 0 until
     * initSoundPool runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdYichang = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    SoundPool soundPool;

    /**
     * True from the start of save until its request callback fires; while true, Enter in the
     * barcode field only clears the text and the scan is dropped.
     */
    boolean uploading = false;

    /**
     * Barcodes counted as scanned, each stored as both key and value; its size is the numerator of
     * the count label, and a key already present marks a repeat scan.
     */
    HashMap<String,String> mapScaned = new HashMap<String,String>() ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.inout_activity_unload_scan);

        // Shared by both request callbacks to read the success flag, data, error code and message
        // from a reply.
        jsonUtil = new JsonUtil();

        initSoundPool();
        initView();
    }

    /**
     * Builds a pool allowing up to 15 simultaneous streams on the music stream type, then loads
     * the nine cue sounds; loading is asynchronous, so play on a sample that is not yet loaded
     * gives no sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load()方法
        /**
         * 第一个参数：Context
         * 第二个参数：资源Id
         * 第三个参数：优先级
         * @return 返回声音的ID
         */
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdYichang = soundPool.load(this, R.raw.yichang, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        // The load-complete callback is empty, so nothing waits for the samples to become ready.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });

    }


    /**
     * Wires the title, confirm button, mode radio group and barcode field, then calls initListView
     * last; that creates orderAdapter, which the radio and key listeners use only once events
     * arrive.
     */
    public void initView() {
        TextView activity_title = (TextView)findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the layout's title, so title T
        // with department D shows T(D).
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(this) + ")");

        btn_ok = (Button)findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);

        field_totalpcs = (TextView)findViewById(R.id.field_totalpcs);
        // Stays blank until handler code 3 first writes the scanned/total count.
        field_totalpcs.setText("");

        lbltips = (TextView)findViewById(R.id.lbltips);

        group_type = (RadioGroup) findViewById(R.id.group_type);

        // Switching mode in either direction drops the loaded list and the scanned set, so the
        // next uid-mode scan fetches a fresh list; lbltips is visible only in uid mode.
        group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdo_type_uid){
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    mapScaned.clear();
                    lbltips.setVisibility(View.VISIBLE);
                }else{
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    mapScaned.clear();
                    lbltips.setVisibility(View.GONE);
                }
            }
        });



        field_barcode = (EditText)findViewById(R.id.field_barcode);

        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down of Enter; key-up and every other key return false so
                // default handling continues.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // An empty field returns false, leaving Enter to the default handling.
                    if ("".equals(field_barcode.getText().toString())){
                        return false;
                    }

                    InputMethodManager  imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    //输入法隐藏
                    imm.hideSoftInputFromWindow(v.getWindowToken(),0);

                    // While a save is in flight this block is skipped, so the scan is neither
                    // checked nor posted and the field is cleared below.
                    if (!uploading){
                        soundPool.play(voiceIdBeep,1.0f, 1.0f, 1, 0, 1.0f);

                        boolean findinlist = false;

                        // Newlines are removed so the value can match list barcodes; save later
                        // sends this same value.
                        currentBarcode = field_barcode.getText().toString().replaceAll("\n","");

                        field_barcode.setText("");

                        // Direct mode skips any list check and posts the barcode at once.
                        if (group_type.getCheckedRadioButtonId() ==  R.id.rdo_type_direct){
                            save();
                            return true;
                        }

                        // In uid mode an empty list means this first scan identifies the load, so
                        // the barcode fetches the expected items instead of being saved.
                        if (listOrder.size() == 0){
                            loadPeizai(currentBarcode);
                            return true;
                        }

                        // A repeat scan removes every row whose awbno or barcode matches, walking
                        // backwards so removals do not shift indexes not yet visited; with rows A,
                        // B, C and B repeated, index 2 is kept, 1 removed, 0 kept.
                        if (mapScaned.containsKey(currentBarcode)){
                            for ( int i = listOrder.size()-1 ; i > -1  ; i--){
                                if (listOrder.get(i).getAwbno().equals(currentBarcode)
                                || listOrder.get(i).getBarcode().equals(currentBarcode)){
                                    listOrder.remove(i);
                                }
                            }
                            myHandler.sendEmptyMessage(3);
                            soundPool.play(voiceIdChongfusaomiao,1.0f, 1.0f, 1, 0, 1.0f);
                        }else {
                            // Walks forward and keeps the last row whose awbno or barcode matches,
                            // so with two matching rows leaveScan holds the later one.
                            for ( int i = 0  ; i < listOrder.size() ; i++){
                                if (listOrder.get(i).getAwbno().equals(currentBarcode)
                                || listOrder.get(i).getBarcode().equals(currentBarcode)){
                                    leaveScan = listOrder.get(i);
                                    findinlist = true;
                                }
                            }

                            if (findinlist){
                                // Code 5 makes the handler call save, which reads leaveScan's uid
                                // in this mode.
                                myHandler.sendEmptyMessage(5);
                            }else {
                                // A barcode not in the list only shows a dialog and plays
                                // voiceIdmeiyoujilu; nothing is posted or counted.
                                new AlertDialog.Builder(ActivityLogisticUnloadScan.this)
                                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                        .setTitle("条码不存在")
                                        .setMessage("条码: " + currentBarcode + "不在列表里面！请检查")
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                soundPool.play(voiceIdmeiyoujilu,1.0f, 1.0f, 1, 0, 1.0f);
                            }
                       }
                    }


                    // Reached on every non-direct path, including a scan dropped while uploading,
                    // so the field is always cleared after Enter.
                    field_barcode.setText("");
                    return true;
                }

                return false;
            }
        });


        initListView();

    }

    /**
     * The pull mode is DISABLED, which turns off the pull gestures; the list simply shows
     * listOrder through LeaveScanInAdapter.
     */
    public void initListView(){
        // 初始化 ListView
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);//屏蔽刷新  DISABLED

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 更新显示上次更新列表的时间
                String label = DateUtils.formatDateTime(ActivityLogisticUnloadScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityLogisticUnloadScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        // The adapter is set on the inner ListView returned by getRefreshableView, which is also
        // registered for context menus.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new LeaveScanInAdapter(this, R.layout.inout_item_scan_in, listOrder);
        actualListView.setAdapter(orderAdapter);

        // Taps on list items do nothing.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {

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
     * Posts the barcode to peizid/getListByBarcodeForScan with token, version code and OS headers,
     * and appends each returned item to listOrder; items with flag "1" go straight into mapScaned
     * and count as scanned. From an empty state, a reply of 10 items with 3 flagged raises
     * pcs_total to 10 and the label reads 3/10. Results are appended, never replacing rows already
     * loaded.
     */
    public void loadPeizai(String Barcode){

        // Guards only null; an empty string is still sent.
        if (Barcode == null)return;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "peizid/getListByBarcodeForScan");

        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)) );
        pdest.addHeader("client_os","android" );

        pdest.addQueryStringParameter("Barcode", Barcode);

        pdest.setMultipart(false);
        // The connect timeout is given in milliseconds, so 60000 means 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().post(pdest,new org.xutils.common.Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {

                try{

                    // A null or empty reply returns silently, with no message, sound or label
                    // refresh.
                    if (result == null || result.equals(""))return ;

                    if (jsonUtil.jsonReturnSuccess(result)){

                        String data = jsonUtil.jsonReturnData(result);

                        Log.d("data", "data=" + data);

                        List<LeaveScan> tmplistOrder = JSON.parseArray(data, LeaveScan.class);

                        // Code 3 is sent even when parsing yields null, so the label is refreshed
                        // either way.
                        if (tmplistOrder != null){
                            pcs_total = pcs_total + tmplistOrder.size();
                            for (int i = 0 ; i < tmplistOrder.size(); i ++){
                                listOrder.add(tmplistOrder.get(i));
                                if ("1".equals(tmplistOrder.get(i).getFlag())){
                                    mapScaned.put(tmplistOrder.get(i).getBarcode(),tmplistOrder.get(i).getBarcode());
                                }
                            }
                        }
                        myHandler.sendEmptyMessage(3);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Error codes -502 and 99999 are treated as an expired login (code 995,
                        // leading to the login screen); any other failure shows dialog 994 with
                        // the server message.
                        if ("-502".equals(errCode) || "99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    // Any parse or mapping exception shows dialog 993 with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix tells dialog 992 apart from the same error raised by
                // save.
                errMsg = "loadPeizai:"+ex.getMessage();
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
     * Posts currentBarcode to logistic/UnloadScan with CountType 0 and, in uid mode, leaveScan's
     * uid, then reconciles the returned ScanDetail list into listOrder and mapScaned. Callers must
     * set currentBarcode, and in uid mode leaveScan, before calling. uploading is set first so
     * further scans are dropped until a callback clears it.
     */
    public void save(){

        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/UnloadScan");

        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)) );
        pdest.addHeader("client_os","android" );

        // In direct mode the uid goes as an empty string; in uid mode leaveScan is dereferenced
        // here and must be non-null.
        if (group_type.getCheckedRadioButtonId() ==  R.id.rdo_type_uid){
            pdest.addQueryStringParameter("uid", leaveScan.getUid() );
        }else{
            pdest.addQueryStringParameter("uid", "" );
        }

        pdest.addQueryStringParameter("barcode", currentBarcode);
        pdest.addQueryStringParameter("CountType", 0);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest,new org.xutils.common.Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {

                // Cleared on entry to onSuccess and again in onFinished.
                uploading = false;

                try{

                    // A null or empty reply returns with no sound or message; onFinished still
                    // clears uploading.
                    if (result == null || result.equals(""))return ;

                    if (jsonUtil.jsonReturnSuccess(result)){

                        String data = jsonUtil.jsonReturnData(result);

                        Log.d("data", "data=" + data);

                        List<ScanDetail> tmplistOrder = JSON.parseArray(data, ScanDetail.class);

                        // The scanned value itself is marked first, then each returned barcode in
                        // the loop below.
                        mapScaned.put(currentBarcode,currentBarcode);
                        // In uid mode each returned barcode removes its matching rows and is
                        // marked scanned, so the list shrinks to what is still expected; a scan
                        // that returns barcodes X and Y removes both rows and adds both to
                        // mapScaned.
                        if (group_type.getCheckedRadioButtonId() ==  R.id.rdo_type_uid) {
                            for (ScanDetail scanDetail : tmplistOrder) {

                                for (int i = listOrder.size() - 1; i > -1; i--) {
                                    if (listOrder.get(i).getBarcode().equals(scanDetail.getBarcode())) {
                                        leaveScan = null;
                                        mapScaned.put(scanDetail.getBarcode(), scanDetail.getBarcode());
                                        field_barcode.setText("");
                                        listOrder.remove(i);
                                    }
                                }
                            }
                        }else{
                            // Direct mode has no expected list, so each returned item is appended
                            // as a new row with flag and pcs set to "1" and arrive copied into
                            // zfdest.
                            for (ScanDetail scanDetail : tmplistOrder) {
                                LeaveScan order = new LeaveScan();
                                order.setBarcode(scanDetail.getBarcode());
                                order.setAwbno(scanDetail.getAwbno());
                                order.setFdest(scanDetail.getFdest());
                                order.setZfdest(scanDetail.getArrive());
                                order.setUid(scanDetail.getUid());
                                order.setAbnormal(scanDetail.getAbnormal());
                                order.setFlag("1");
                                order.setPcs("1");
                                listOrder.add(order);
                            }
                        }


                        // The error code is checked even on success: 30200 and 30014 play
                        // voiceIdYichang and show dialog 999 with the message set here, any other
                        // code plays voiceIdChenggong.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // 30200 未配载货物，请及时处理异常！
                        // 30014 串货了，请及时处理异常！
                        if ("30200".equals(errCode)){
                            soundPool.play(voiceIdYichang, 1.0f, 1.0f, 1, 0, 1.0f);
                            errMsg = "未配载货物，请及时处理异常！";
                            myHandler.sendEmptyMessage(999);
                        }else if ("30014".equals(errCode)){
                            soundPool.play(voiceIdYichang, 1.0f, 1.0f, 1, 0, 1.0f);
                            errMsg = "串货了，请及时处理异常！";
                            myHandler.sendEmptyMessage(999);
                        }else{
                            soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                        }


                        // Code 3 refreshes the count label and the list after the changes above.
                        myHandler.sendEmptyMessage(3);

                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // As in loadPeizai, -502 and 99999 mean the login has expired.
                        if ("-502".equals(errCode) || "99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else {
                            // -200 gets the same list reconciliation as success in uid mode and
                            // adds nothing in direct mode, then plays voiceIdChongfusaomiao and
                            // shows dialog 994 with the server message.
                            if ("-200".equalsIgnoreCase(errCode)) {

                                String data = jsonUtil.jsonReturnData(result);

                                Log.d("data", "data=" + data);

                                List<ScanDetail> tmplistOrder = JSON.parseArray(data, ScanDetail.class);

                                mapScaned.put(currentBarcode, currentBarcode);
                                if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_uid) {
                                    for (ScanDetail scanDetail : tmplistOrder) {

                                        for (int i = listOrder.size() - 1; i > -1; i--) {
                                            if (listOrder.get(i).getBarcode().equals(scanDetail.getBarcode())) {
                                                leaveScan = null;
                                                mapScaned.put(scanDetail.getBarcode(), scanDetail.getBarcode());
                                                field_barcode.setText("");
                                                listOrder.remove(i);
                                            }
                                        }
                                    }
                                }
                                myHandler.sendEmptyMessage(3);
                                soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                                myHandler.sendEmptyMessage(994);
                            }else  if ("30002".equals(errCode)){
                                soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                                myHandler.sendEmptyMessage(6);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception esx){
                    // Any exception while reading the reply shows dialog 993 with its message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Reports through dialog 992 with a save prefix, then clears uploading so scanning
                // can resume.
                errMsg = "save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request also clears uploading before reporting through code 991.
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // Runs after every outcome, including an empty reply that returned early, so
                // uploading cannot stay set once a request ends.
                uploading = false;

            }
        });

    }


    /**
     * 短时间显示Toast
     * @param err
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Dispatches the codes sent by the listeners and callbacks: 3 refreshes the count and list, 5
     * starts save, codes from 990 to 994 and 999 show dialogs built from errMsg, 995 leads to the
     * login screen, and 997 and 998 show errMsg as short and long toasts. Built with no Looper
     * argument, it binds to the looper of the thread that constructs the activity.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    // Confirming the success dialog also closes the activity.
                    new AlertDialog.Builder(ActivityLogisticUnloadScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityLogisticUnloadScan.this.finish();
                        }}
                    ).create().show();

                    break;
                case 3:
                    // Shows scanned/total, so 3 entries in mapScaned out of 10 fetched reads 3/10.
                    field_totalpcs.setText(String.valueOf(mapScaned.size())+"/"+String.valueOf(pcs_total));


                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 5:
                    // Running save here means it starts after the key listener has returned.
                    save();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityLogisticUnloadScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }}
                    ).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityLogisticUnloadScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }}
                    ).create().show();
                    // 继续显示992对话框
                case 992:
                    new AlertDialog.Builder(ActivityLogisticUnloadScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }}
                    ).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityLogisticUnloadScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }}
                    ).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityLogisticUnloadScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }}
                    ).create().show();
                    break;
                case 995:
                    // Confirming passes this activity to PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityLogisticUnloadScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityLogisticUnloadScan.this);
                                }}
                    ).create().show();
                    break;
                case 997:
                    Toast.makeText(ActivityLogisticUnloadScan.this.getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(ActivityLogisticUnloadScan.this.getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:

                    // errMsg is used as both the title and the body.
                    new AlertDialog.Builder(ActivityLogisticUnloadScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }}
                    ).create().show();

                    break;
                default:
                    break;
            }
        };
    };



    @Override
    public void onClick(View v) {
        // The intent is used only by the btn_read case, which starts ActivityLogisticInScanRead
        // with request code 1.
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.btn_ok:
                // Unlike Enter, the confirm button always fetches and leaves the field's text in
                // place; results are appended to any list already loaded and added to pcs_total.
                if (!field_barcode.getText().toString().equals(""))
                    loadPeizai(field_barcode.getText().toString());
                break;
            case R.id.btn_read:
                intent.setClass(ActivityLogisticUnloadScan.this, ActivityLogisticInScanRead.class);
                startActivityForResult(intent, 1);
                break;

            default:
                break;
        }
    }

}
