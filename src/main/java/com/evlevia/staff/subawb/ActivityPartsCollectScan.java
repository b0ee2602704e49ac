/*
 * Runs the collection scan for one waybill. onCreate reads the waybill number from the Intent and
 * posts message 2; loadAwbno then fetches that waybill's barcode rows into listSubawb, and message
 * 3 draws them through showAwbno. A scan ended by Enter is cleaned and placed in field_scanresult.
 * The Save button, or auto-save, calls saveData, which sends the waybill and optionally the
 * barcode to parts/Collect, merges the returned per-barcode states into listSubawb and posts
 * message 4 to redraw. Both network callbacks set errMsg and post a code to myHandler, which plays
 * sounds and shows the toasts and dialogs.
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
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.parts.adapter.CollectDetailScanAdapter;
import com.evlevia.staff.subawb.model.SubawbBarcode;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

// 揽收扫描用
public class ActivityPartsCollectScan extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag used when the raw parts/Collect response is written to the log in saveData.
     */
    private static final String TAG = "TPCollectDetailScan";
    /**
     * Reads the server's JSON envelope (success flag, data, error code, message) in both request
     * callbacks; it is created in onCreate before any request can start.
     */
    JsonUtil jsonUtil;

    TextView field_awbno;
    TextView field_awbnoclient;
    TextView field_addressid;
    TextView field_toname;
    TextView field_pcs;
    TextView field_status; // 是否已揽收状态。
    TextView field_fdest;
    TextView field_Volume;
    TextView field_weight;
    TextView field_zfdest;
    /**
     * Scanner input box: on Enter its text is cleaned, moved to field_scanresult and the box is
     * emptied, ready for the next scan.
     */
    EditText field_barcode;
    /**
     * Holds the last cleaned scan. validateData and saveData read it, and message 4 clears it
     * after a successful save, so each barcode is sent once.
     */
    TextView field_scanresult;

    TextView field_inputpcs;
    TextView field_currentpcs;

    /**
     * When checked, the Enter handler calls saveData straight away, instead of waiting for the
     * Save button path in onClick.
     */
    CheckBox chk_autosave;
    CheckBox chk_whole_awbno; // 是否整票上传
    Button btn_save;
    Button btn_search;


    private String selected_BusinessID_key="thirdpart_selected_BusinessID_key";
    private String selected_BusinessID = "";


    /**
     * True from the start of saveData until a callback clears it; the Save button in onClick only
     * calls saveData while it is false.
     */
    boolean uploading = false;

    private PullToRefreshListView mPullRefreshListView;
    private CollectDetailScanAdapter orderAdapter;
    /**
     * One row per barcode of the waybill. It is handed to the adapter in initListview; loadAwbno
     * clears and refills this same list object, and showAwbno calls notifyDataSetChanged after
     * each change.
     */
    private List<SubawbBarcode> listSubawb = new ArrayList<SubawbBarcode>();

    /**
     * Waybill number taken from the "Awbno" Intent extra; getStringExtra gives null when the extra
     * is absent. Both requests send this value, while the shown field_awbno text comes from the
     * server row.
     */
    String Awbno = "";
    /**
     * Last scan after newline and hyphen removal, e.g. "AB-12-3\n" becomes "AB123".
     */
    String scanbarcode="";

    /**
     * Sample ids returned by soundPool.load; each id stays 0 until initSoundPool assigns it, and
     * soundPool.play is called with these ids.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0; // 扫描成功，正常提交的
    int voiceIdChongfusaomiao = 0; // 重复扫描
    int voiceIdmeiyoujilu = 0;  //  没有记录
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdDanhaobutong = 0;  //  单号不同
    int voiceIdMeiyouziliao = 0;  //  没有资料



    /**
     * Shared message slot: every callback writes it before posting a message, and the handler's
     * error cases read it when they run.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there depends on it.
        setContentView(R.layout.parts_activity_collect_scan);

        jsonUtil = new JsonUtil();

        // Sounds start loading before any scan or save can ask to play them.
        initSoundPool();
        initView();

        // Read after initView; the fetch is posted as message 2, so it starts from the main loop
        // once onCreate has returned.
        Awbno = getIntent().getStringExtra("Awbno");

        myHandler.sendEmptyMessage(2);

    }

    /*
      扫描声音提示
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream ties these cues to the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //设置音频流的合适属性
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        //获取load某个音频源的id
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);

        voiceIdDanhaobutong = soundPool.load(this,R.raw.danhaobutong,1);
        voiceIdMeiyouziliao = soundPool.load(this,R.raw.meiyouziliao,1);


        //设置加载完成监听
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }





    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void initView(){
        TextView title = (TextView) findViewById(R.id.title);

        // The title shows the user's department area as stored by SPUtil.
        title.setText("揽收扫描（"+ SPUtil.getUserDeptArea(this) +")");

        field_awbnoclient = (TextView)findViewById(R.id.field_awbnoclient);
        field_status = (TextView)findViewById(R.id.field_status);
        field_inputpcs = (TextView)findViewById(R.id.field_inputpcs);
        field_currentpcs = (TextView)findViewById(R.id.field_currentpcs);

        chk_autosave = (CheckBox)findViewById(R.id.chk_autosave);
        chk_whole_awbno = (CheckBox) findViewById(R.id.chk_whole_awbno);

        btn_save = (Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        field_addressid = (TextView)findViewById(R.id.field_addressid);
        field_addressid.setText("");
        field_toname = (TextView)findViewById(R.id.field_toname);
        field_toname.setText("");
        field_pcs = (TextView)findViewById(R.id.field_pcs);
        // Starts as "1"; showAwbno replaces it with a "collected/total" count.
        field_pcs.setText("1");
        field_fdest = (TextView)findViewById(R.id.field_fdest);
        field_fdest.setText("");
        field_awbno = (TextView)findViewById(R.id.field_awbno);
        field_awbno.setText("");
        field_weight = (TextView)findViewById(R.id.field_weight);
        field_weight.setText("");
        field_Volume = (TextView)findViewById(R.id.field_Volume);
        field_Volume.setText("");
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode= (EditText)findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN stops one Enter press, which also sends ACTION_UP,
                // from being handled twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty box returns false, so the Enter is not consumed and nothing is
                    // scanned or saved.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    // Scanners may append a newline and barcodes may be printed with hyphens; both
                    // are stripped before the value is shown or sent.
                    scanbarcode = field_barcode.getText().toString().replaceAll("\n", "");
                    scanbarcode = scanbarcode.replaceAll("-", "");

                    field_scanresult.setText(scanbarcode);
                    // Clearing the box straight away lets the scanner write the next code without
                    // mixing it with the last one.
                    field_barcode.setText("");


                    // Auto-save calls saveData directly, without calling validateData.
                    if (chk_autosave.isChecked()) {
                        saveData();
                    }

                    // Hides the soft keyboard that focus on the input box may have opened.
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    //点击了回车
                    return true;
                }

                // Keys other than Enter are passed on unhandled, so typing into the box works as
                // normal.
                return false;
            }

        });

        field_zfdest = (TextView)findViewById(R.id.field_zfdest);


        initViewSpinner();

        initListview();

    }

    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off; the list is only updated by loadAwbno and saveData.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);

        // The adapter draws each SubawbBarcode with the parts_item_collect_scan row layout.
        orderAdapter = new CollectDetailScanAdapter(
                this, R.layout.parts_item_collect_scan, listSubawb);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });

    }


    private void initViewSpinner(){

    }

    /**
     * 清除数据，准备新的扫描单号，进行输入
     */
    public void clearData() {
        field_pcs.setText("1");
        field_addressid.setText("");
        field_toname.setText("");
        field_awbnoclient.setText("I");
        field_zfdest.setText("");
        field_fdest.setText("");
        field_awbno.setText("");
        field_weight.setText("");
        field_Volume.setText("");
    }


    public void loadAwbno(String awbno) {
        // Full URL is the server base stored by SPUtil plus the endpoint path.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "parts/getBarcodesWarehouse");
        // Each request carries the saved login token and the app version code as headers; the
        // server's error codes -502 and 99999 are handled as a login timeout.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("Awbno",awbno);

        pdest.setMultipart(false);
        // 使用connectTimeout来设置连接超时时间,单位ms
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // An empty body ends quietly: no message is posted and the list keeps its
                    // previous rows.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");


                        List<SubawbBarcode> tmplist = JSON.parseArray(data, SubawbBarcode.class);
                        // Clearing first makes each load replace the rows instead of adding to
                        // them; if parsing gives null the list stays empty, and showAwbno then
                        // only refreshes the list.
                        listSubawb.clear();
                        if (tmplist != null) {
                            listSubawb.addAll(tmplist);
                        }

                        // Drawing happens in handler case 3, not in this callback.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // -502 and 99999 both lead to the login-timeout dialog (995), which sends
                        // the user to the login screen; any other error code leads to 994 with the
                        // server message.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {
                    // A parse or drawing failure inside this block is reported as 993 with the
                    // exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix lets a 992 dialog from this request be told apart from one raised by
                // saveData.
                errMsg = "loadBusiness:" + ex.getMessage();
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


    public boolean validateData(){

        // In whole-waybill mode no barcode is needed, so the check always passes. Otherwise an
        // empty field_scanresult sets errMsg, shows dialog 999 and returns false, e.g. pressing
        // Save before any scan.
        if(!(chk_whole_awbno.isChecked()))
        {
            if (field_scanresult.getText().toString().equals("")) {

                errMsg = "非整单保存时候，条码不能为空！";
                myHandler.sendEmptyMessage(999);
                return false;
            }
        }

        return true;
    }


    /**
     * Waybill-level fields come from the first row only; an empty list only refreshes the list
     * view and leaves the header as it is. Save starts disabled and is re-enabled only for status
     * 0 and 5. Any status not listed leaves the status text unchanged and save disabled.
     */
    public void showAwbno(){
        if (listSubawb.isEmpty()) {
            orderAdapter.notifyDataSetChanged();
            return;
        }
        field_awbno.setText(listSubawb.get(0).getAwbno());
        btn_save.setEnabled(false);


        // The first row's status decides the header text and the Save button. Status 1 also locks
        // the barcode box, so no further scans can be typed.
        switch( listSubawb.get(0).getStatus()) {
            case 0:
                field_status.setText("未揽收");
                btn_save.setEnabled(true);
                break;
            case 1:
                field_status.setText("已揽收");
                btn_save.setEnabled(false);
                field_barcode.setEnabled(false);
                break;
            case 2:
                field_status.setText("运输中");
                break;
            case 3:
                field_status.setText("已签收");
                break;
            case 4:
                field_status.setText("部分签收");
                break;
            case 5:
                field_status.setText("部分揽收");
                btn_save.setEnabled(true);
                break;
        }

        field_addressid.setText(listSubawb.get(0).getToGuestID());
        field_toname.setText(listSubawb.get(0).getToname());
        field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());
        field_fdest.setText(listSubawb.get(0).getFDest());
        field_Volume.setText(listSubawb.get(0).getVolume());
        field_zfdest.setText(listSubawb.get(0).getArrive());
        field_weight.setText(listSubawb.get(0).getWeight());
        orderAdapter.notifyDataSetChanged();

        // Counts rows whose barcode collect status is 1. E.g. three rows, two with status 1, and
        // Pcs "5" gives "2/5". Pcs goes through StringUtils.toIntStr with "1" passed as the
        // fallback.
        int countCollected=0;
        for (int i=0;i< listSubawb.size();i++)
        {
            if( listSubawb.get(i).getBarcodeCollectStatus() ==1 )
            {
                countCollected++;
            }
        }
        field_pcs.setText(String.valueOf(countCollected) + "/" +  StringUtils.toIntStr(listSubawb.get(0).getPcs(),"1"));

    }


    /**
     * 保存数据
     */
    public void saveData() {
        // Set before the request is built, so a second Save button press is ignored until a
        // callback clears the flag.
        uploading = true;


        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "parts/Collect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        // The waybill number from the Intent is sent, not the text shown in field_awbno.
        pdest.addQueryStringParameter("Awbno",Awbno);

        // In whole-waybill mode no Barcode parameter is sent, so the request names only the
        // waybill.
        if (!chk_whole_awbno.isChecked()) {
            pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        }

        pdest.setAsJsonContent(false);
        pdest.setMultipart(false);
        // 使用connectTimeout来设置连接超时时间,单位ms
        pdest.setConnectTimeout(60*1000);

        // Sent as GET, with all values carried in the query string.
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {


                // Cleared first, so even an empty body allows a new save.
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }

                try {
                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // After the loop this holds the status of the last returned row, and it is
                        // then written to every local row. E.g. returned statuses 5 then 1 give 1
                        // everywhere; an empty result leaves 0.
                        int awbstatus=0;
                        // Keyed by barcode; if a barcode is returned twice, the later row wins.
                        HashMap<String,SubawbBarcode> mapReturn = new HashMap<>();
                        List<SubawbBarcode> tmpList = JSON.parseArray(data, SubawbBarcode.class);
                        for(int ireturn=0;ireturn<tmpList.size();ireturn++)
                        {
                            SubawbBarcode obj = tmpList.get(ireturn);
                            awbstatus = obj.getStatus();
                            mapReturn.put(obj.getBarcode(),obj);
                        }
                        // Every local row gets the waybill status, but only rows whose barcode
                        // came back get a new collect status and warehouse-in date; the others
                        // keep their values.
                        for(int i = 0; i< listSubawb.size(); i++){
                            listSubawb.get(i).setStatus(awbstatus);

                            if( mapReturn.containsKey(listSubawb.get(i).getBarcode()) ){
                                listSubawb.get(i).setBarcodeCollectStatus(mapReturn.get(listSubawb.get(i).getBarcode()).getBarcodeCollectStatus());
                                listSubawb.get(i).setWarehouseInDate(mapReturn.get(listSubawb.get(i).getBarcode()).getWarehouseInDate());
                            }
                        }


                        // Case 4 plays the success cue, clears the scan and redraws from the
                        // merged rows.
                        myHandler.sendEmptyMessage(4);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if( "-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }
                        else if ("30002".equals(errCode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(6);
                        }
                        else
                        {
                            // Any other error code opens dialog 990 with the server's message.
                            myHandler.sendEmptyMessage(990);
                        }

                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On error both dialog 992 and message 13 are posted, and errMsg gets the
                // "saveData:" prefix.
                uploading = false;
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);

                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the flag is cleared even when an earlier
                // callback stopped early.
                uploading = false;

                myHandler.sendEmptyMessage(13);
            }
        });

    }

    /**
     * Short toast used by handler case 997.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }







    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_reset:
                // 重新开始扫描
                SPUtil.saveConfig(getApplicationContext(),"changsha_currentpcs",Integer.valueOf(0),1, true);
                field_currentpcs.setText("0");
                break;

            case R.id.btn_save:
                // Saves only when no upload is running and validateData passes; validateData shows
                // its own dialog when it fails.
                if (!uploading && validateData()) {
                    saveData();
                }

                break;
            default:
                break;
        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so every
     * view update and dialog posted here runs on the main thread.
     */
    public final Handler myHandler = new Handler() {

        // 定义处理消息的方法
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success dialog; pressing OK also closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsCollectScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case 2:
                    loadAwbno(Awbno);
                break;
                case 3:
                    showAwbno();
                    break;
                case 4:
                    // After a save: success cue, clear the sent barcode, then redraw the header,
                    // count and list.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    field_scanresult.setText("");
                    showAwbno();
                    break;
                case 5:
                    // 播放成功提示
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                // Save rejected by the server with an error code not handled separately.
                case 990:
                    new AlertDialog.Builder(ActivityPartsCollectScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsCollectScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    // 继续执行，也弹出992的提示
                case 992:
                    new AlertDialog.Builder(ActivityPartsCollectScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Both requests post this code when processing a response throws.
                case 993:
                    new AlertDialog.Builder(ActivityPartsCollectScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsCollectScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Session expired: after OK the user goes to the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityPartsCollectScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsCollectScan.this);
                                        }
                                    }).create().show();
                    break;
                case 997:
                    messageBox(errMsg);
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // The same errMsg is used as both title and message, e.g. the empty-barcode
                    // text from validateData.
                    new AlertDialog.Builder(ActivityPartsCollectScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 100:
                    int show_speak_failed = msg.arg1;
                    break;

                default:
                    break;
            }
        }
    };

}
