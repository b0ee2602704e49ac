/*
 * Shows the barcodes of one waybill and records their collection on the server, either one scanned
 * barcode at a time or the whole waybill at once. onCreate reads the waybill number from the
 * launching Intent and posts message 2, so myHandler calls loadAwbno, which fetches the barcode
 * list into listSubawb and posts message 3 for showAwbno to fill the header fields and refresh the
 * list. A scan ending in Enter is cleaned and placed in field_scanresult. saveData then sends that
 * barcode, or only the waybill when chk_whole_awbno is checked, and merges the returned statuses
 * back into listSubawb. The network callbacks do not touch views themselves: they set errMsg or
 * the list and post a message code, and myHandler turns each code into a dialog, toast, sound or
 * redisplay.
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
import com.evlevia.staff.parts2.adapter.CollectDetailScanAdapter;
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

public class ActivityPartsCollectScan extends AppCompatActivity implements View.OnClickListener {
    /**
     * View references looked up in initView; they are null until initView has run, so nothing that
     * reads them may run earlier in onCreate.
     */
    TextView field_addressid;
    TextView field_toname;
    TextView field_pcs;
    EditText field_barcode;
    Button btn_save;
    Button btn_search;
    TextView field_fdest;
    TextView field_zfdest;
    TextView field_awbno;
    TextView field_status;
    TextView field_weight;
    TextView field_Volume;
    CheckBox chk_autosave;
    CheckBox chk_whole_awbno;
    TextView field_inputpcs;
    TextView field_currentpcs;
    TextView field_scanresult;
    TextView field_awbnoclient;
    private static final String TAG = "TPCollectDetailScan";
    /**
     * Parses every server reply in both requests: the success flag, the data node, the error code
     * and the message text.
     */
    JsonUtil jsonUtil;
    private String selected_BusinessID_key = "thirdpart_selected_BusinessID_key";

    private String selected_BusinessID = "";

    private PullToRefreshListView mPullRefreshListView;

    private CollectDetailScanAdapter orderAdapter;
    /**
     * Set to true when saveData starts and back to false in every callback; the save button
     * refuses to start a second request while it is true.
     */
    boolean uploading=false;
    /**
     * Holds the barcodes of the current waybill and is handed to the list adapter in initListview;
     * loadAwbno replaces its contents and saveData updates its items in place.
     */
    private List<SubawbBarcode> listSubawb = new ArrayList<SubawbBarcode>();   //单号列表
    /**
     * Taken from the Intent extra "Awbno" in onCreate and sent unchanged by both loadAwbno and
     * saveData; the waybill number shown in field_awbno is not what gets sent.
     */
    String Awbno = "";
    /**
     * The voiceId fields below hold the sample IDs that SoundPool.load returns; play needs these
     * IDs, not the raw resource IDs.
     */
    SoundPool soundPool;//声明一个SoundPool
    /**
     * Last scanned barcode after cleaning; its value is copied into field_scanresult, which is
     * what validateData and saveData actually read.
     */
    String scanbarcode = "";
    int voiceIdChenggong = 0;                //保存成功
    int voiceIdChongfusaomiao = 0;           //重复扫描
    int voiceIdmeiyoujilu = 0;               //没有记录
    int voiceIdsaomiaoshibai = 0;            //扫描失败
    int voiceIdyisaomiao = 0;               //已经扫描
    int voiceIdBeep = 0;                   //beep
    int voiceIdDing = 0;                   //ding
    int voiceIdDing2 = 0;                   //ding2
    int voiceIdDanhaobutong = 0;           // 单号不同
    int voiceIdMeiyouziliao = 0;           //没有资料
    /**
     * Shared between the network callbacks and myHandler: each callback writes it before posting a
     * code and the handler reads it when the message runs, so if two failures come in before the
     * handler runs, both dialogs can show the later text.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_collect_scan);
        jsonUtil=new JsonUtil();
        // Sounds are loaded before the views are set up, so that a scan handled right after start
        // already has sample IDs to play.
        initSoundPool();           //初始化声音
        initView();
        Awbno = this.getIntent().getStringExtra("Awbno");
        // The message is queued on the main thread, so the fetch starts only after onCreate
        // returns; Awbno has to be read on the line above before that happens.
        myHandler.sendEmptyMessage(2);   //读取数据
    }

    public void initSoundPool() {
        // Up to 15 samples can play at once, and they are routed through the legacy music stream.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // SoundPool.load works asynchronously, so a sample played before its load completes may
        // make no sound; the empty completion listener below does not wait for loading.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);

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

    public void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        // The title adds the user's department area, read from SPUtil, in parentheses.
        title.setText("揽收扫描（"+ SPUtil.getUserDeptArea(this)+")");
        field_awbnoclient = (TextView) findViewById(R.id.field_awbnoclient);
        field_status = (TextView) findViewById(R.id.field_status);
        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        chk_whole_awbno = (CheckBox) findViewById(R.id.chk_whole_awbno);
        btn_save=(Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_search=(Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        field_addressid = (TextView) findViewById(R.id.field_addressid);
        field_addressid.setText("");
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_toname.setText("");
        field_pcs = (TextView) findViewById(R.id.field_pcs);
        // Starts at "1" until showAwbno replaces it with a collected/total count such as "2/3".
        field_pcs.setText("1");
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_awbno.setText("");
        field_weight = (TextView) findViewById(R.id.field_weight);
        field_weight.setText("");
        field_Volume = (TextView) findViewById(R.id.field_Volume);
        field_Volume.setText("");
        field_scanresult=(TextView)findViewById(R.id.field_scanresult);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Scanners that send Enter after the code trigger this listener; only the key-down half of
        // the Enter is handled, so each scan is processed once.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false, so the Enter key is passed on and nothing is
                    // saved.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        scanbarcode = field_barcode.getText().toString();
                        // Line breaks and dashes are stripped, so a scan of "AB-12-3" followed by
                        // a newline becomes "AB123".
                        scanbarcode = scanbarcode.replaceAll("\n", "");
                        scanbarcode = scanbarcode.replaceAll("-", "");   //去掉横线。
                        field_scanresult.setText(scanbarcode);
                        // The input is cleared so the next scan starts fresh; the cleaned code now
                        // lives only in field_scanresult.
                        field_barcode.setText("");
                        // With auto-save on, the Enter path calls saveData directly, without the
                        // uploading and validateData checks that the save button applies.
                        if (chk_autosave.isChecked()) {
                            saveData();
                        }
                        // Returning true consumes the Enter so it does not also act on the focused
                        // view.
                        return true;
                    }
                }
                return false;
            }
        });

        field_zfdest = (TextView) findViewById(R.id.field_zfdest);
        initViewSpinner();     //配置Spinner组件
        initListview();         //配置listview
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so this view only displays the list; reloading happens
        // through loadAwbno.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is given listSubawb itself, and every method that changes the list calls
        // notifyDataSetChanged afterwards.
        orderAdapter = new CollectDetailScanAdapter(this, R.layout.parts_item_collect_scan, listSubawb);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    private void initViewSpinner() {

    }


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
        // Relative path appended to the server base address from SPUtil; the token and app version
        // headers identify the session and client.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "parts/getBarcodesWarehouse");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Awbno", awbno);
        pdest.setMultipart(false);
        // Connection timeout of 60 × 1000 ms, that is 60 seconds; a timeout ends in onError and
        // message 992.
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest,
                new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // An empty or null reply returns without posting any message, so the
                            // screen stays as it was.
                            if (result == null || result.equals("")) {
                                return;
                            } else {
                                if (jsonUtil.jsonReturnSuccess(result)) {
                                    String data=jsonUtil.jsonReturnString(result,"data");  //从data 中取出实际的数据
                                    // The data node is parsed as a JSON array of SubawbBarcode;
                                    // clear plus addAll keeps the same list object that was given
                                    // to the adapter, and a null parse result leaves the list
                                    // empty.
                                    List<SubawbBarcode> tmplist = JSON.parseArray(data, SubawbBarcode.class);
                                    listSubawb.clear();
                                    if (tmplist != null) listSubawb.addAll(tmplist);

                                    // Display is left to message 3, so showAwbno runs from
                                    // myHandler instead of inside this callback.
                                    myHandler.sendEmptyMessage(3);   //显示数据
                                } else {
                                    String errCode = jsonUtil.jsonReturnErrCode(result);
                                    errMsg = jsonUtil.jsonReturnMsg(result);   //读取返回信息
                                    // Codes -502 and 99999 lead to the login-timeout dialog that
                                    // jumps to login; any other failure code shows its message in
                                    // a 994 dialog.
                                    if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                        myHandler.sendEmptyMessage(995);
                                    } else {
                                        myHandler.sendEmptyMessage(994);
                                    }
                                }
                            }
                        } catch (Exception esx) {
                            // Any exception while parsing, such as a malformed data node, is shown
                            // as a 993 dialog with the exception message.
                            errMsg = esx.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // The "loadBusiness:" prefix marks this failure as coming from the load
                        // request, not from saveData.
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

    /**
     * 校验数据，非整单保存时条码不能为空
     */
    public boolean validateData() {
        // In whole-waybill mode the barcode is not sent, so an empty scan result is allowed;
        // otherwise an empty result shows the 999 dialog and stops the save.
        if (!chk_whole_awbno.isChecked()) {
            if (field_scanresult.getText().toString().equals("")) {
                errMsg = "非整单保存时候，条码不能为空！";
                myHandler.sendEmptyMessage(999);
                return false;
            }
        }
        return true;
    }

    /**
     * With an empty listSubawb only the list is refreshed; otherwise the header fields and the
     * piece total come from the first item, while the collected count comes from all items.
     */
    public void showAwbno(){
        // An empty reply only refreshes the list and leaves the header fields showing their
        // previous values.
        if (listSubawb.isEmpty()) {
            orderAdapter.notifyDataSetChanged();
            return;
        }
        field_awbno.setText(listSubawb.get(0).getAwbno());
        // Saving is disabled first and re-enabled only for status 5 or 0; for example, status 2
        // leaves the button disabled with the text "运输中".
        btn_save.setEnabled(false);
        switch (listSubawb.get(0).getStatus()){
            case 4:
                field_status.setText("部分签收");
                break;
            case 5:
                field_status.setText("部分揽收");
                btn_save.setEnabled(true);
                break;
            case 3:
                field_status.setText("已签收");
                break;
            case 2:
                field_status.setText("运输中");
                break;
            case 1:
                field_status.setText("已揽收");
                btn_save.setEnabled(false);
                // Status 1 also disables the barcode input, and nothing in this activity enables
                // it again.
                field_barcode.setEnabled(false);
                break;
            case 0:
                field_status.setText("未揽收");
                btn_save.setEnabled(true);
                break;
            default:
                break;
        }
        // All header fields come from the first item, so they assume every item belongs to the
        // same waybill.
        field_addressid.setText(listSubawb.get(0).getToGuestID());
        field_toname.setText(listSubawb.get(0).getToname());
        field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());
        field_fdest.setText(listSubawb.get(0).getFDest());
        field_Volume.setText(listSubawb.get(0).getVolume());
        field_zfdest.setText(listSubawb.get(0).getArrive());
        field_weight.setText(listSubawb.get(0).getWeight());
        orderAdapter.notifyDataSetChanged();
        int countCollected=0;
        // Counts items whose BarcodeCollectStatus is 1; for three items with statuses 1, 0, 1 and
        // a piece total of 3 the field shows "2/3".
        for (int i = 0; i<listSubawb.size(); i++) {
            if (listSubawb.get(i).getBarcodeCollectStatus()==1){
                countCollected++;
            }
        }

        // The total comes from the first item's Pcs through StringUtils.toIntStr, with "1" passed
        // as the fallback.
        field_pcs.setText(String.valueOf(countCollected)+"/"+ StringUtils.toIntStr(listSubawb.get(0).getPcs(),"1"));
    }

    /**
     * 保存数据
     */
    public void saveData() {
        // Set before the request is built so that a second click on the save button is ignored
        // until a callback clears it.
        uploading=true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "parts/Collect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("Awbno", Awbno);
        // Barcode is added only in single-barcode mode; without it the request names only the
        // waybill.
        if(!chk_whole_awbno.isChecked()){
            pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        }
        pdest.setAsJsonContent(false);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        x.http().get(pdest,
                new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Cleared first so the button works again even if the reply turns out to
                        // be empty or fails to parse.
                        uploading=false;
                        if (result == null || result.equals("")) {
                            return;
                        } else {
                            try {
                                Log.i(TAG, "result=" + result);    //输出json格式的字符串
                                if (jsonUtil.jsonReturnSuccess(result)) {
                                    String data = jsonUtil.jsonReturnData(result);  //读取返回对象中的数据节点
                                    // awbstatus ends up as the status of the last returned item,
                                    // or 0 if the array is empty, and that one value is then
                                    // applied to every local item.
                                    int awbstatus=0;
                                    HashMap<String,SubawbBarcode>mapReturn=new HashMap<String, SubawbBarcode>();
                                    List<SubawbBarcode> tmpList = JSON.parseArray(data, SubawbBarcode.class);
                                    for(int ireturn=0;ireturn< tmpList.size();ireturn++){
                                        SubawbBarcode obj = tmpList.get(ireturn);
                                        awbstatus=obj.getStatus();
                                        // Keyed by barcode, so if a barcode is returned twice, the
                                        // later entry wins.
                                        mapReturn.put(obj.getBarcode(),obj);    //将返回的条码数据保存到map中便于后续检测

                                    }
                                    //更改原始的listSubawb中的数据
                                    for(int i=0;i<listSubawb.size();i++){
                                        listSubawb.get(i).setStatus(awbstatus);
                                        if (mapReturn.containsKey(listSubawb.get(i).getBarcode())){    //新返回的map中包含listSubawb中的barcode
                                            listSubawb.get(i).setBarcodeCollectStatus(mapReturn.get(listSubawb.get(i).getBarcode()).getBarcodeCollectStatus());
                                            listSubawb.get(i).setWarehouseInDate(mapReturn.get(listSubawb.get(i).getBarcode()).getWarehouseInDate());
                                        }
                                    }
                                    // Message 4 plays the success sound, clears the scan result
                                    // and redraws the header and list from the updated items.
                                    myHandler.sendEmptyMessage(4);  //保存成功
                                } else {
                                    String errCode = jsonUtil.jsonReturnErrCode(result);
                                    errMsg = jsonUtil.jsonReturnMsg(result);   //读取返回信息
                                    // -502 and 99999 mean the login has expired, as in loadAwbno;
                                    // 30002 plays the repeat-scan sound at once; any other code
                                    // shows a 990 dialog.
                                    if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                        myHandler.sendEmptyMessage(995);  //登陆超时
                                    }else if ("30002".equals(errCode)) {
                                        soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                        myHandler.sendEmptyMessage(6);  //操作失败  errMsg
                                    } else {
                                        myHandler.sendEmptyMessage(990);  //保存失败  errMsg
                                    }
                                }
                            } catch (Exception esx) {
                                errMsg = esx.getMessage();
                                myHandler.sendEmptyMessage(993);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        uploading=false;
                        errMsg = "saveData:" + ex.getMessage();
                        // Connection failures show the 992 dialog with the "saveData:" prefix
                        // added to the exception message.
                        myHandler.sendEmptyMessage(992);    //远程连接失败
                        myHandler.sendEmptyMessage(13);
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                        uploading=false;
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                        myHandler.sendEmptyMessage(13);

                    }

                    @Override
                    public void onFinished() {
                        // onFinished runs after the other callbacks, so uploading is reset here
                        // even on paths that already reset it.
                        uploading=false;
                        myHandler.sendEmptyMessage(13);

                    }
                });
    }

    /***
     * 弹框
     * @param err
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * 调用处理消息异步操作界面显示
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int wl = 0;
            switch (msg.what) {
                case 1:
                    // Code 1 shows a confirmation, and pressing OK closes this activity with
                    // finish.
                    new AlertDialog.Builder(ActivityPartsCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                case 2:
                    loadAwbno(Awbno);
                    break;
                case 3:
                    showAwbno();   //显示获得的内容
                    break;
                case 4:
                    // Clearing field_scanresult after a save means that, in single-barcode mode,
                    // validateData blocks another button save until a new barcode is scanned.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);  //保存成功放声音
                     field_scanresult.setText(""); //清空扫描结果
                    showAwbno();
                    break;
                case 5:
                    // Code 5 plays only the success sound and changes no views.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);  //保存成功放声音
                    break;
                case 990:   // 操作失败
                    new AlertDialog.Builder(ActivityPartsCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();

                    break;
                case 991:   //Callback.CancelledException，之后继续显示992对话框
                    new AlertDialog.Builder(ActivityPartsCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                case 992:    //Throwable:
                    new AlertDialog.Builder(ActivityPartsCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993:    //取数据返回错误993
                    new AlertDialog.Builder(ActivityPartsCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:    //取数据返回错误994
                    new AlertDialog.Builder(ActivityPartsCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Shown for the expired-session codes; pressing OK hands control to
                // PopupUtil.jumpLoginActivity with this activity.
                case 995:    //登陆超时
                    new AlertDialog.Builder(ActivityPartsCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsCollectScan.this);
                                }
                            })
                            .create().show();
                    break;
                case 997://系统信息
                    // Code 997 shows errMsg in a short toast, while 998 uses a long one.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998://错误信息
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999://错误信息
                    // Code 999 uses errMsg as both the title and the message, as set by
                    // validateData.
                    new AlertDialog.Builder(ActivityPartsCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 100:
                    wl = msg.arg1;
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reset:
                // Reset stores a new value under the "changsha_currentpcs" entry through
                // SPUtil.saveConfig and shows 0 in field_currentpcs.
                SPUtil.saveConfig(getApplicationContext(), "changsha_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
                // The save button checks uploading first, so validateData does not run, and no
                // dialog appears, while a request is still open.
                if (!uploading && validateData()) {
                    saveData();
                }
                break;
            default:
                break;
        }
    }


}
