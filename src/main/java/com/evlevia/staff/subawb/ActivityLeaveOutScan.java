/*
 * Runs an outbound scanning screen that checks scanned codes against a list of rows fetched from
 * the server and reports each match back. The read button opens a selection screen, and a returned
 * uid makes loadPeizai append that uid's LeaveScan rows to listOrder, which the adapter displays.
 * Pressing Enter in the barcode field looks the code up: a known code is removed, a listed code
 * becomes leaveScan and goes to save, and an unlisted one raises a dialog. All screen updates go
 * through myHandler by message code, with errMsg as the text the error codes show. The uploading
 * flag is raised on a match and lowered when the save request ends, and scans that arrive in
 * between are dropped.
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
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.Barcode;
import com.evlevia.staff.subawb.adapter.LeaveScanOutAdapter;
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
 * Implements the button click for btn_read and an empty text-to-speech init callback, and keeps
 * all scan state in the fields below.
 */
public class ActivityLeaveOutScan extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "ActivityLeaveOutScan";
    EditText field_barcode;
    Button btn_read;
    private PullToRefreshListView mPullRefreshListView;
    private LeaveScanOutAdapter orderAdapter;
    /**
     * The adapter is built over this same list, so rows added or removed here appear only after
     * message 3 calls notifyDataSetChanged.
     */
    private List<LeaveScan> listOrder = new ArrayList<>();
    TextView field_totalpcs;
    /**
     * Row count added up over every successful loadPeizai call and used as the denominator of the
     * counter text. No shown code lowers it.
     */
    int pcs_total=0;
    int pcs_scaned=0;
    JsonUtil jsonUtil;
    /**
     * The row matched by the last scan; save reads its uid, and it is set to null once a row is
     * removed after upload.
     */
    public LeaveScan leaveScan;
    /**
     * Text for the handler's toast and dialog codes; every sender writes it before posting the
     * message code.
     */
    public String errMsg;
    SoundPool soundPool;
    /**
     * Last entered code with newline characters stripped; save sends this value, not the row's own
     * barcode.
     */
    String currentBarcode="";
    /**
     * Sample ids returned by SoundPool.load in initSoundPool and passed to play; each stays 0
     * until loading is requested.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    String uid;
    /**
     * True from the moment a scan matches a row until the save request reports back; while true,
     * Enter presses clear the field without processing.
     */
    boolean uploading = false;
    /**
     * Set of codes counted as scanned, with each value equal to its key; its size is the numerator
     * of the counter, so a code stored twice counts once.
     */
    HashMap<String,String> mapScaned=new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inout_activity_leave_scan);
        jsonUtil=new JsonUtil();
        // Sounds are loaded before the views exist because the key listener plays them on every
        // scan.
        initSoundPool();
        initView();
    }
    /**
     * play Voice
     */
    public void initSoundPool(){
        // Up to 15 sounds can play at once, routed to the music stream.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Loading is asynchronous and the completion listener below does nothing, so a play call
        // made before a sample finishes loading may stay silent.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        btn_read=(Button)findViewById(R.id.btn_read);
        btn_read.setOnClickListener(this);
        TextView activity_title=(TextView)findViewById(R.id.activity_title);
        // The title joins a fixed label with the current department name read from SPUtil.
        activity_title.setText("出港扫描("+ SPUtil.getCurrDeptName(this.getApplicationContext())+")");
        field_totalpcs=(TextView)findViewById(R.id.field_totalpcs);
        field_totalpcs.setText("");
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Enter key-down is the only trigger for scan processing; other keys fall through with
        // false so normal typing works.
        field_barcode.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false so the Enter event is left to the default
                    // handling.
                    if("".equals(field_barcode.getText().toString()))
                        return false;
                    // When an upload is in flight this block is skipped, but the field is still
                    // cleared below, so that scan is discarded rather than queued.
                    if (!uploading) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        boolean findinlist=false;
                        // Newlines are stripped so a code entered together with a line break still
                        // matches listed values.
                        currentBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                        field_barcode.setText("");
                        // A code already in mapScaned removes every row whose barcode or air
                        // waybill number equals it, and the counter is refreshed.
                        if(mapScaned.containsKey(currentBarcode)){
                            // 已经扫描过了，从列表中移除
                            for (int i = listOrder.size() - 1; i > -1; i--) {
                                if (listOrder.get(i).getBarcode().equals(currentBarcode) || listOrder.get(i).getAwbno().equals(currentBarcode)) {
                                    listOrder.remove(i);//删除
                                }
                            }
                            myHandler.sendEmptyMessage(3);
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        }else {
                            // No break, so when several rows match, leaveScan ends as the last
                            // matching row.
                            for (int i = 0; i < listOrder.size(); i++) {
                                if (listOrder.get(i).getBarcode().equals(currentBarcode) || listOrder.get(i).getAwbno().equals(currentBarcode)) {
                                    leaveScan = listOrder.get(i);
                                    findinlist=true;
                                }
                            }
                            if(findinlist) {
                                // The flag is raised before message 5 is posted so a second Enter
                                // before save starts is also ignored.
                                uploading = true;
                                myHandler.sendEmptyMessage(5);
                            }else{
                                // Unknown codes only raise a dialog and a sound; nothing is sent
                                // to the server.
                                new AlertDialog.Builder(ActivityLeaveOutScan.this)
                                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                        .setTitle("条码不存在")
                                        .setMessage("条码: "+currentBarcode+ "不在列表里面！请检查")
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                dialogInterface.dismiss();
                                            }
                                        }).create().show();
                                soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            }
                        }
                    }
                    // Runs on every Enter with text, processed or not, then hides the soft
                    // keyboard and consumes the event.
                    field_barcode.setText("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pulling is disabled, so gestures do not trigger the refresh listener below.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityLeaveOutScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Do work to refresh the list here.
                loadData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityLeaveOutScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // The list is registered for a context menu, but no menu callbacks appear in this class.
        registerForContextMenu(actualListView);
        // Passing listOrder itself keeps the adapter and the scan logic working on one list.
        orderAdapter = new LeaveScanOutAdapter(this, R.layout.inout_item_scan_out, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
    /**
     * 加载数据
     */
    public void loadData() {
        // Message 3 redraws the count and the list on the handler's thread.
        myHandler.sendEmptyMessage(3);
    }
    protected void onStop() {
        super.onStop();
    }

    public void onInit(int status) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Branches on the result code, not the request code; a result of 1 from the read screen
        // carries the selected uid in the "uid" extra.
        switch (resultCode) {
            case 1:
                // 读取选择页面返回的 uid 并加载配载数据
                uid = intent.getStringExtra("uid");
                // A null uid makes loadPeizai return at once without a request.
                loadPeizai(uid);
                break;
            default:
                break;
        }
    }
    /**
     * Dispatches UI work by message code: 1 shows a success dialog that finishes the activity, 2
     * reloads, 3 redraws, 4 shows a toast, 5 starts save, and the 99x codes show errMsg. It is
     * created with the default constructor while the activity is built.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityLeaveOutScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case 2:
                    loadData();
                    break;
                case 3:
                    // Shows scanned over total; with 3 keys in mapScaned and pcs_total at 10 the
                    // text is "3/10".
                    field_totalpcs.setText(String.valueOf(mapScaned.size()) + "/" + String.valueOf(pcs_total));

                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 5:
                    // Starting save from a message keeps the upload out of the key listener call.
                    save();
                    break;
                case 995:
                    // Login timeout: closing the dialog goes to the login screen via PopupUtil.
                    new AlertDialog.Builder(ActivityLeaveOutScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityLeaveOutScan.this);
                                        }
                                    }).create().show();
                    break;
                case 990:
                    // Codes 990 to 994 differ only in title; each title ends with the message code
                    // number and shows errMsg as its body.
                    new AlertDialog.Builder(ActivityLeaveOutScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败"+String.valueOf(msg.what))
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityLeaveOutScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误"+String.valueOf(msg.what))
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityLeaveOutScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误"+String.valueOf(msg.what))
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityLeaveOutScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败"+String.valueOf(msg.what))
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityLeaveOutScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败"+String.valueOf(msg.what))
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 997:
                    // 997 and 998 show errMsg as a short or long toast.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();

                    break;
                case 998://msg
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999://dialog
                    // 999 uses errMsg as both the dialog title and its body.
                    new AlertDialog.Builder(ActivityLeaveOutScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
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
     * Fetches the outbound rows for the given uid string and appends them to listOrder; earlier
     * rows are kept.
     */
    public void loadPeizai(String uids){
        if(uids==null)
            return;
        // Request URL is the configured server base plus a fixed path, with the user token, app
        // version code and OS sent as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext())+"peizid/getListByUidsForScan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os","android");
        pdest.addQueryStringParameter("Uids", uids);
        // Query parameter Ctype carries a fixed label for outbound scans.
        pdest.addQueryStringParameter("Ctype", "出港");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);//60 seconds
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //更新基础信息
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            List<LeaveScan> tmplistOrder = JSON.parseArray(data, LeaveScan.class);
                            if (tmplistOrder != null) {
                                // The total grows by each response's row count; loading the same
                                // uid again appends its rows again and adds to the total again.
                                pcs_total+=tmplistOrder.size();
                                for (int i = 0; i < tmplistOrder.size(); i++) {
                                    listOrder.add(tmplistOrder.get(i));
                                    // Rows with flag "1" are counted as already scanned, keyed by
                                    // barcode, but they stay in the list.
                                    if("1".equals(tmplistOrder.get(i).getFlag()))
                                        mapScaned.put(tmplistOrder.get(i).getBarcode(),tmplistOrder.get(i).getBarcode());
                                }
                            }
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error codes -502 and 99999 are treated as an expired login (995);
                            // any other failure shows the server message via 994.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // A parse or processing failure shows the exception message through code 993.
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport error shows code 992 with the message prefixed by the method name; a
                // cancelled request shows 991.
                errMsg="loadPeizai:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * 上传当前条码的扫描结果
     */
    public void save() {
        // Sends the matched row's uid with the entered code and a CountType of 0.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"scan/LeaveScan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os","android");
        pdest.addQueryStringParameter("uid", leaveScan.getUid());
        pdest.addQueryStringParameter("barcode", currentBarcode);
        pdest.addQueryStringParameter("CountType", 0);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);//60 seconds
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The flag is cleared as soon as any response arrives, before parsing, and
                // onFinished clears it again, so every outcome reopens scanning.
                uploading = false;
                if (result != null && !result.equals("")) {
                    try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //更新基础信息
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        LeaveScan tmpLeaveScan=JSON.parseObject(data, LeaveScan.class);
                        // The barcode field of the returned object is itself a JSON array string,
                        // parsed into Barcode entries.
                        List<Barcode> tmplistOrder = JSON.parseArray(tmpLeaveScan.barcode, Barcode.class);
                        // The entered code is recorded first, then each returned barcode removes
                        // every row whose air waybill number equals it and is recorded too.
                        mapScaned.put(currentBarcode,currentBarcode);
                        for(Barcode barcode:tmplistOrder){
                            for (int i = listOrder.size() - 1; i > -1; i--) {
                                // Success matches on the row's air waybill number, while the -200
                                // branch below matches on the row's barcode.
                                if (listOrder.get(i).getAwbno().equals(barcode.getBarcode())) {
                                    leaveScan=null;
                                    mapScaned.put(barcode.getBarcode(),barcode.getBarcode());
                                    field_barcode.setText("");
                                    listOrder.remove(i);
                                }
                            }
                        }
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) ||"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else if("-200".equalsIgnoreCase(errCode)){//already scaned
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            List<Barcode> tmplistOrder = JSON.parseArray(data, Barcode.class);
                            mapScaned.put(currentBarcode,currentBarcode);
                            for(Barcode barcode:tmplistOrder){
                                for (int i = listOrder.size() - 1; i > -1; i--) {
                                    if (listOrder.get(i).getBarcode().equals(barcode.getBarcode())) {
                                        leaveScan=null;
                                        mapScaned.put(barcode.getBarcode(),barcode.getBarcode());
                                        field_barcode.setText("");
                                        listOrder.remove(i);
                                    }
                                }
                            }
                            myHandler.sendEmptyMessage(3);
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            // After the list is cleaned up, the server message is still shown in
                            // the 994 dialog.
                            myHandler.sendEmptyMessage(994);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                    }catch (Exception esx){
                        // Any exception while parsing or removing rows ends here and is shown
                        // through code 993.
                        errMsg=esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                // Transport errors and cancellation also lower the flag so the next Enter is
                // processed.
                uploading = false;
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                uploading = false;
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }
    /**
     * Short toast on the application context, used by message 4.
     */
    private void messageBox(String err) {
        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Onclick Event
     * @param v event
     */
    public void onClick(View v) {
        // Opens the read screen with request code 1; its result returns through onActivityResult,
        // which checks only the result code.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_read:
                intent.setClass(this, ActivityLeaveOutScanRead.class);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }
}
