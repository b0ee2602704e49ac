/*
 * Drives a barcode count-in screen for one waybill. onCreate reads the waybill number and posts
 * message 2, which fetches that waybill's barcodes into listSubawb; message 3 then fills the
 * header fields and list from it. Each scan or Save press sends one barcode to the server, marks
 * the matching local entries, and posts message 4 to play a sound and redraw. The network
 * callbacks only write errMsg and post message codes, so all dialogs, sounds and view updates run
 * in myHandler's switch. The uploading flag is shared between saveData, its callbacks and the Save
 * button.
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
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.evlevia.staff.parts2.adapter.CountScanDetailAdapter;
import com.evlevia.staff.subawb.model.SubawbBarcode;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsBoxCountScanDetail extends AppCompatActivity implements View.OnClickListener {



    private static final String TAG = "PartsBoxCountScanDetail";

    private String selected_BusinessID_key = "parts_selected_BusinessID_key";

    private String selected_BusinessID = "";
    /**
     * Set to true as saveData starts and back to false in every callback. Only the Save button
     * path checks it, so a second press during a request is ignored.
     */
    boolean uploading = false; //是否正在上传
    
    EditText field_barcode;
    TextView field_status , field_awbnoclient, field_scanresult , field_addressid, field_toname, field_awbno, field_fdest, field_zfdest, field_pcs, field_Volume, field_weight, field_currentpcs, field_inputpcs;

    /**
     * The same list object is passed to the adapter. loadAwbno refills it in place and saveData
     * edits its items, so the list view sees changes once notifyDataSetChanged runs.
     */
    private List<SubawbBarcode> listSubawb = new ArrayList<>();

    Button btn_save, btn_search;
    CheckBox chk_autosave, chk_onlycount ,chk_delete;

    /**
     * Comes from the "Awbno" intent extra and is sent unchanged with both the load request and
     * every save request.
     */
    String Awbno = ""; // 运单
    /**
     * Holds the last scan after newlines and hyphens are removed. saveData sends the text of
     * field_scanresult, not this field.
     */
    String scanbarcode = "";

    private PullToRefreshListView mPullRefreshListView;

    private CountScanDetailAdapter orderAdapter;

    JsonUtil jsonUtil;
    SoundPool soundPool;

    /**
     * Each ID is the sample ID that SoundPool.load returns in initSoundPool. play uses it later to
     * pick the prompt.
     */
    int voiceIdChenggong = 0; // 声音的Id
    int voiceIdShiBai = 0; // 声音的Id
    int voiceIdChongfusaomiao = 0; // 声音的Id
    int voiceIdmeiyoujilu = 0; // 声音的Id
    int voiceIdsaomiaoshibai = 0; // 声音的Id
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0; // 声音的Id
    int voiceIdDing = 0; // 声音的Id
    int voiceIdDing2 = 0;
    int voiceIdDanhaobutong = 0;
    int voiceIdMeiyouziliao = 0;
    /**
     * Written by the network callbacks just before they post a message code, and read by the
     * handler's dialog and toast cases. A later failure overwrites an earlier text before it is
     * shown.
     */
    public String errMsg;


    /**
     * Sound samples are loaded before the views so the IDs exist before any scan can trigger
     * playback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_box_countscan_detail);
        jsonUtil = new JsonUtil();


        initSoundPool();
        initView();

        Intent intent1 = getIntent();
        Awbno = intent1.getStringExtra("Awbno");
        // Posting message 2 instead of calling loadAwbno here starts the fetch from the handler
        // after onCreate returns, on the same path as other handler work.
        myHandler.sendEmptyMessage(2);

    }

    /**
     * Builds one SoundPool with up to 15 streams and loads each prompt once. Loading is
     * asynchronous, so a play call made before its sample has finished loading produces no sound.
     */
    public void initSoundPool()
    {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频的数量，可以传入多个
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();

        // The music stream type ties prompt volume to the device's media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();

        voiceIdChenggong  = soundPool.load(this, R.raw.chenggong, 1); // 本地加载音频资源
        voiceIdShiBai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1); // 本地加载音频资源
        voiceIdmeiyoujilu  = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1); // 本地加载音频资源
        voiceIdyisaomiao  = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1); // 本地加载音频资源
        voiceIdDing  = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);

        // The listener is empty, so nothing waits for loading to finish and nothing reports a
        // failed load.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    protected void onPause() {

       super.onPause();
    }

    protected void onStop() {
       super.onStop();
    }

    public void onResume() {
        super.onResume();
    }

    public void initView()
    {
        // 顶部栏
        TextView title = (TextView) findViewById(R.id.title);
        // The title shows the current department name that SPUtil returns.
        title.setText("清点入库（"+SPUtil.getCurrDeptName(this)+")");

        // 固定表头
        field_awbnoclient = (TextView) findViewById(R.id.field_awbnoclient);

        field_status = (TextView) findViewById(R.id.field_status);

        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);


        // checkbox 保存后自动再次扫描 ， 只点数， 删除状态
        chk_autosave = (CheckBox)findViewById(R.id.chk_autosave); // 保存后是否自动再次扫描
        chk_onlycount = (CheckBox) findViewById(R.id.chk_onlycount);//是否只点数
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);//是否为删除状态

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        // 订单详情页面
        field_addressid = (TextView) findViewById(R.id.field_addressid); field_addressid.setText("");

        // 收件人
        field_toname = (TextView) findViewById(R.id.field_toname); field_toname.setText("");

        // 件数
        field_pcs = (TextView) findViewById(R.id.field_pcs); field_pcs.setText("1");

        // 目的地中转站
        field_fdest = (TextView) findViewById(R.id.field_fdest); field_fdest.setText("");

        // 运单号
        field_awbno = (TextView) findViewById(R.id.field_awbno); field_awbno.setText("");

        // 实际重量
        field_weight = (TextView) findViewById(R.id.field_weight); field_weight.setText("");

        // 体积重量
        field_Volume = (TextView) findViewById(R.id.field_Volume); field_Volume.setText("");

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Responds only to the Enter key's ACTION_DOWN, so one key press is handled once and not
        // again on key up.
        field_barcode.setOnKeyListener(new EditText.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false on empty input lets the EditText handle Enter itself and
                    // sends nothing.
                    if("".equals(field_barcode.getText().toString())) return  false;

                    // Example: scanner input "AB-12-3\n" becomes "AB123". The cleaned code goes to
                    // field_scanresult, and the input box is cleared for the next scan.
                    scanbarcode  = field_barcode.getText().toString().replaceAll("\n","");
                    scanbarcode = scanbarcode.replaceAll("-","");
                    field_scanresult.setText(scanbarcode);
                    field_barcode.setText("");

                    // With autosave ticked, each scan is sent at once. This path calls saveData
                    // directly and does not check uploading or validateData, as the Save button
                    // does. Without autosave the code waits in field_scanresult until Save is
                    // pressed.
                    if(chk_autosave.isChecked()){
                        saveData();
                    }
                    return true;
                }
                return false;
            }
        });

        // 转发目的地
        field_zfdest = (TextView) findViewById(R.id.field_zfdest);

        initViewSpinner();
        initListview();

    }

    /**
     * The list lives inside a PullToRefreshListView. The adapter is set on the inner ListView that
     * getRefreshableView returns.
     */
    private void initListview()
    {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED mode turns off pull gestures, so the list is only refreshed by messages 3 and
        // 4.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED); //disable下拉

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        // Builds each row from the parts_item_count_scan_detail layout over listSubawb.
        orderAdapter = new CountScanDetailAdapter(this, R.layout.parts_item_count_scan_detail, listSubawb); // 没有使用自带listitem, 而是自己新增了一个
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                    }
                });
    }

    private void initViewSpinner(){


    }

    /**
     * Returns the header fields to their blank state. The piece count goes back to "1" and the
     * client waybill field to "I", not to empty.
     */
    public void clearData(){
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

    /**
     * Fetches every barcode for the given waybill with a GET request that carries the user token
     * and app version. On success it replaces listSubawb's contents and posts message 3. Failures
     * are routed by message code: 995 for login timeout, 994 for a server error, 993 for a parse
     * exception, 992 for a network error and 991 for a cancel.
     */
    public void loadAwbno(String awbno){

        // The endpoint path is appended directly to the base address stored by SPUtil.getServer.
        RequestParams pdest =new RequestParams(SPUtil.getServer(getApplicationContext())+"parts/getBarcodesWarehouse");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("Awbno",awbno);

        pdest.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        // Only the connect timeout is set to 60 seconds. The read timeout keeps the library
        // default.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {

                try {
                    // An empty or null reply posts no message, so the screen stays as it was with
                    // no error shown.
                    if ((result == null) || (result.equals(""))) {

                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            //  0=未揽收，1=已揽收，2=运输中，3=已签收，4=部分签收，5=部分揽收
                            String data = jsonUtil.jsonReturnString(result,"data");
                            // The "data" member of the reply is parsed as a JSON array of
                            // SubawbBarcode. Any exception from parsing or from the list update
                            // below ends in message 993 with the exception text.
                            List<SubawbBarcode> tmplist = JSON.parseArray(data ,SubawbBarcode.class);

                            // Clearing and notifying before addAll leaves the list briefly empty.
                            // The refilled contents are drawn when showAwbno notifies again
                            // through message 3.
                            listSubawb.clear();
                            orderAdapter.notifyDataSetChanged();
                            listSubawb.addAll(tmplist);
                            myHandler.sendEmptyMessage(3);

                        } else {
                            String errCode  =  jsonUtil .jsonReturnErrCode(result);
                            errMsg = jsonUtil .jsonReturnMsg(result);
                            // Error codes -502 and 99999 both mean the session expired. They lead
                            // to the dialog that opens the login screen, and every other code
                            // shows the server's message.
                            if ("-502".equals(errCode) || "99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);  // 登陆超时
                            }else {
                                myHandler.sendEmptyMessage(994);  // 提示错误信息
                            }
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);  // 解析Json发生异常

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadBusiness:" prefix marks this text as coming from the load request's
                // network error in the 992 dialog.
                errMsg = "loadBusiness:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);  // 网络访问错误
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);  // 用户取消访问
            }

            @Override
            public void onFinished() {
            }
        });
    }

    // 验证表格数据
    public boolean validateData()
    {
        // Always returns true, so on the Save button path only the uploading flag can block a
        // save.
        return true;
    }

    // 收件明细
    public void showAwbno(){



        // Header data is taken from the first entry, so every entry is treated as sharing the same
        // waybill details. An empty list leaves every field as it was.
        if (listSubawb!= null && listSubawb.size() > 0){
            field_awbno.setText(listSubawb.get(0).getAwbno());
            // Save starts disabled, and only statuses 0 and 5 enable it again. Status 1 also
            // disables the scan input. Statuses 2, 3 and 4 only change the status text, and any
            // other value keeps the previous text with Save disabled.
            btn_save.setEnabled(false);

            switch (listSubawb.get(0).getStatus()){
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

            // 订单详情页面
            field_addressid.setText(listSubawb.get(0).getToGuestID());

            // 收件人
            field_toname.setText( listSubawb.get(0).getToname());

            // 原运单号
            field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());

            // 目的地中转站
            field_fdest.setText(listSubawb.get(0).getFDest());

            // 体积重量
            field_Volume.setText(listSubawb.get(0).getVolume());



            // 转发目的地
            field_zfdest.setText(listSubawb.get(0).getArrive());

            // 实际重量
            field_weight.setText(listSubawb.get(0).getWeight());

            orderAdapter.notifyDataSetChanged();

            // 已扫条码
            int countCollected = 0; // 已经扫描了多少个
            // Counts entries whose collect status is 1. saveData sets that status to 1 on a scan,
            // or to 0 when delete is ticked.
            for (int i=0; i < listSubawb.size() ; i++){
                if (listSubawb.get(i).getBarcodeCollectStatus() == 1) {
                    countCollected ++;
                }
            }

            // Example: five entries, three of them collected, and a first-entry pcs of "5" display
            // as "3/5". "1" is passed to StringUtils.toIntStr as the fallback.
            field_pcs.setText(String.valueOf(countCollected) + "/" + StringUtils.toIntStr(listSubawb.get(0).getPcs() ,"1"));
        }
    }

    /**
     * Sends one barcode count, or deletion, for the current waybill as a GET request. The delete
     * and onlycount checkboxes become "true" or "false" query values. The result updates the local
     * collect status and posts message 4, or posts an error code.
     */
    public void saveData() {
        // Set before the request is built so that a Save press during the call is refused by
        // onClick.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/CountScan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("Awbno",Awbno);

        if(chk_delete.isChecked()){
            pdest.addQueryStringParameter("delete","true");
        }else {
            pdest.addQueryStringParameter("delete","false");
        }

        if(chk_onlycount.isChecked()){
            pdest.addQueryStringParameter("onlycount","true");
        }else {
            pdest.addQueryStringParameter("onlycount","false");
        }

        // The barcode comes from the displayed scan result, which the key listener fills and
        // message 4 clears after a successful save.
        pdest.addQueryStringParameter("Barcode",field_scanresult.getText().toString());
        pdest.setAsJsonContent(false);
        pdest.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(60000);

        // onSuccess, onError and onCancelled all reset uploading. onFinished resets it again and
        // posts 13, which the handler ignores.
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                // An empty reply here only resets the flag, so no sound or dialog follows.
                uploading = false;
                if ((result == null) || (result.equals(""))) {
                } else
                {
                    try {
                        Log.i(TAG, "result=" + result);
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // 本地保存条码状态

                            String data = jsonUtil.jsonReturnData(result);

                            // The reply's data is read as one SubawbBarcode. Only its barcode is
                            // used, to find local entries.
                            SubawbBarcode tmpobj = JSON.parseObject(data, SubawbBarcode.class);


                            // Marks every local entry with the returned barcode as collected, or
                            // as not collected when delete is ticked. If none match, nothing
                            // changes, but message 4 still plays the success sound. A null barcode
                            // in the reply throws here and ends as 993.
                            for (int i = 0; i < listSubawb.size(); i++) {
                                if (tmpobj.getBarcode().equals( listSubawb.get(i).getBarcode())) {
                                    listSubawb.get(i).setBarcodeCollectStatus(chk_delete.isChecked() ? 0 : 1);
                                }
                            }

                            // 已扫条码
                            myHandler.sendEmptyMessage(4);

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Session expiry goes to the login dialog. Code 30002 plays the
                            // repeat-scan prompt and shows the server message as both title and
                            // text through 999. Any other code plays the scan-failed prompt
                            // through 990.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);  // 登陆超时
                            } else if ("30002".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                                myHandler.sendEmptyMessage(999);
                            } else  {
                                myHandler.sendEmptyMessage(990);  // 保存失败
                            }

                        }
                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);  // 解析Json发生异常
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading = false;
                // On a network failure both 992 and 13 are posted. Only 992 has a visible effect,
                // a dialog with this prefixed message.
                errMsg = "saveData:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);  // 网络访问错误
                myHandler.sendEmptyMessage(13);  // 发生错误
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);  // 用户取消访问
                myHandler.sendEmptyMessage(13);  // 发生错误
            }

            // Runs after the other callbacks, so uploading is false whichever way the request
            // ended.
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);  // 结束
            }
        });
    }

    /**
     * Shows a short toast built on the application context, so it does not depend on this
     * activity's window.
     */
    private void messageBox(String err)
    {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * The Intent created below is never used by either branch.
     */
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.btn_reset:
            {
                // Passes 0 for the "changsha_currentpcs" key through SPUtil.saveConfig, then shows
                // 0 in the current-count field.
                SPUtil.saveConfig(getApplicationContext(), "changsha_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
            }
            break;
            case R.id.btn_save:
                // Ignores the press while a save is in flight. Otherwise the current scan result
                // is sent as-is, even when it is empty.
                if (!uploading && validateData()) {
                    // 开始上传表格内容

                    saveData();

                }
                break;

        }
    }

    /**
     * Created with no looper argument, so it is bound to the looper of the thread that builds the
     * activity. All the view, dialog and sound work below runs there.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch(msg.what){
                // Shows a success dialog whose only button closes it and finishes the activity,
                // returning to the previous screen.
                case 1: {

                    new AlertDialog.Builder(ActivityPartsBoxCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                            dialog.dismiss();

                                            finish();
                                        }
                                    }
                            ).create().show();
                }
                break;

                // Loads or reloads the waybill given in the intent.
                case 2:
                    loadAwbno(Awbno);
                    break;

                case 3:
                    showAwbno();
                    break;
                // Handles a save that the server accepted. After the success sound, the scan field
                // is cleared so the next Save press cannot resend it, and the header and pcs count
                // are redrawn from the updated list.
                case 4:
                    // 播放读取成功的提示音
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                    // 空白条码
                    field_scanresult.setText("");
                    // 刷新物品列表
                    showAwbno();
                    break;
                case 5:
                    // 播放保存成功提示语
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                    break;
                // Posted when a save request ends, and deliberately does nothing.
                case 13:
                    break;

                // Reads arg1 into a local variable that goes nowhere, so this case has no visible
                // effect.
                case 100: {

                    int newid = msg.arg1;
                }
                break;

                case 990: {
                    // The scan-failed prompt plays before the dialog, so the operator hears the
                    // failure without looking at the screen.
                    soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1f);
                    new AlertDialog.Builder(ActivityPartsBoxCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                            dialog.dismiss();

                                        }
                                    }
                            ).create().show();
                }
                break;


                // Shows the text of a cancelled request. Its dialog's only button just closes it.
                case 991: {
                    new AlertDialog.Builder(ActivityPartsBoxCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                            dialog.dismiss();

                                        }
                                    }
                            ).create().show();
                }
                break;
                case 992: {
                    new AlertDialog.Builder(ActivityPartsBoxCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {

                                    dialog.dismiss();

                                }
                            }
                            ).create().show();
                }
                break;
                // Used by both requests when reply handling throws. The dialog shows the exception
                // message.
                case 993: {
                    new AlertDialog.Builder(ActivityPartsBoxCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                            dialog.dismiss();

                                        }
                                    }
                            ).create().show();
                    break;
                }
                case 994:{
                    new AlertDialog.Builder(ActivityPartsBoxCountScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
                break;
                // The dialog uses its own fixed text, not errMsg. Its button closes it and opens
                // the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPartsBoxCountScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsBoxCountScanDetail.this);
                        }
                    }).create().show();
                    break;
                // Codes 997 and 998 show errMsg as a toast instead of a dialog, short and long
                // respectively.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Used for a repeated scan. errMsg fills both the title and the body, and closing
                // the dialog changes nothing else.
                case 999: {
                    new AlertDialog.Builder(ActivityPartsBoxCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                            dialog.dismiss();

                                        }
                                    }
                            ).create().show();
                }
                break;

            }

        }
    };
}
