/*
 * Runs the parts collection scan screen for one waybill number, which arrives as the "Awbno"
 * intent extra. On creation it fetches that waybill's barcode rows, fills the header fields from
 * the first row, and shows every row in a list. The user then scans barcodes and submits a collect
 * request, either for each scanned barcode or for the whole waybill. Network callbacks store their
 * result in listSubawb or errMsg and then send numbered messages to myHandler. The handler shows
 * the dialogs and toasts, plays the voice prompts and redraws the views, so a new outcome needs a
 * message code and a matching case.
 */
package com.evlevia.staff.parts;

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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 扫条码
 */
public class ActivityPartsCollectScan extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag used when the raw collect response is logged in saveData.
     */
    private static final String TAG = "TPCollectDetailScan";
    TextView field_awbnoclient;
    TextView field_status;
    TextView field_inputpcs;
    TextView field_currentpcs;
    CheckBox chk_autosave;
    CheckBox chk_whole_awbno;
    Button btn_save;
    TextView field_addressid;
    TextView field_toname;
    TextView field_pcs;
    TextView field_zfdest;
    TextView field_fdest;
    TextView field_awbno;
    TextView field_weight;
    TextView field_Volume;
    EditText field_barcode;
    TextView field_scanresult;
    Button btn_search;
    JsonUtil jsonUtil;
    /**
     * Pull-to-refresh wrapper around the barcode list; initListview switches refreshing off, so it
     * works as a plain list.
     */
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Adapter built over listSubawb itself, so changes to that list show up once
     * notifyDataSetChanged is called.
     */
    private CollectDetailScanAdapter orderAdapter;
    /**
     * Holds the voice prompts loaded in initSoundPool; the voiceId fields store the sample ids
     * that load returned.
     */
    SoundPool soundPool;
    private String selected_BusinessID_key = "thirdpart_selected_BusinessID_key";
    private String selected_BusinessID = "";
    /**
     * Shared between the network callbacks and the handler: each error path writes it before
     * sending its message code, and the dialog or toast reads it when the message is handled.
     */
    public String errMsg;
    /**
     * Set at the start of saveData and cleared on every callback path; the save button checks it
     * so a second press during a request is ignored.
     */
    boolean uploading = false;

    /**
     * The one list instance the adapter reads; loadAwbno and saveData change its contents in place
     * and never assign a new list.
     */
    private List<SubawbBarcode> listSubawb = new ArrayList<SubawbBarcode>();
    /**
     * Waybill number taken from the intent in onCreate and sent with both the load and the collect
     * request.
     */
    String Awbno = "";
    /**
     * Last scanned barcode after newlines and hyphens are removed; the same value is copied into
     * field_scanresult, and saveData reads it from there.
     */
    String scanbarcode = "";
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdDanhaobutong;
    int voiceIdMeiyouziliao;
    /**
     * Created along with the activity, so messages are handled on the UI thread; callers pick the
     * branch with the message code alone and pass any text through errMsg.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 1 shows a save-succeeded dialog whose button closes this activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsCollectScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    dialog.dismiss();

                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Code 2 starts the server load; onCreate uses it so the request starts after
                // onCreate returns.
                case 2:
                    loadAwbno(Awbno);
                    break;
                // Code 3 follows a finished load and redraws the header and list from listSubawb.
                case 3:
                    showAwbno();
                    break;
                // Code 4 follows a successful collect: it plays the success prompt, clears the
                // shown barcode so the next scan starts empty, and redraws from the merged list.
                case 4:

                    soundPool.play(
                            voiceIdChenggong,
                            1.0f,      //左耳道音量【0~1】
                            1.0f,      //右耳道音量【0~1】
                            1,         //播放优先级【0表示最低优先级】
                            0,         //循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                            1);         //播放速度【1是正常，范围从0~2】
                    field_scanresult.setText("");
                    showAwbno();
                    break;
                // Code 5 only plays the success prompt and changes no view.
                case 5:
                    soundPool.play(
                            voiceIdChenggong,
                            1.0f,      //左耳道音量【0~1】
                            1.0f,      //右耳道音量【0~1】
                            1,         //播放优先级【0表示最低优先级】
                            0,         //循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                            1);         //播放速度【1是正常，范围从0~2】
                    break;
                // Code 999 is the validation error; errMsg serves as both the title and the
                // message.
                case 999:
                    new AlertDialog.Builder(ActivityPartsCollectScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Codes 990 to 994 show errMsg under a title that carries the code, so a reported
                // dialog points back to the branch that raised it.
                case 990:
                    new AlertDialog.Builder(ActivityPartsCollectScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsCollectScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsCollectScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsCollectScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsCollectScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Code 995 is sent when the server returns error code "-502" or "99999"; it
                // ignores errMsg, and its button moves to the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityPartsCollectScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    dialog.dismiss();

                                    PopupUtil.jumpLoginActivity(ActivityPartsCollectScan.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                // Codes 997 and 998 show errMsg as a short or a long toast.
                case 997:

                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:

                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    /**
     * Sets up sounds before views so the voice ids exist before any scan can play one, then reads
     * the waybill and queues the load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_collect_scan);
        jsonUtil = new JsonUtil();

        initSoundPool();

        initView();

        // Read before message 2 is sent, because loadAwbno receives this field as its argument.
        Awbno = getIntent().getStringExtra("Awbno");

        myHandler.sendEmptyMessage(2);
    }

    /**
     * Builds a SoundPool with up to 15 streams on the music stream type and loads ten raw prompts
     * at priority 1.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // SoundPool.load works asynchronously; the returned id is usable at once, but playing it
        // before loading has finished can give no sound.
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

        // The load-complete listener is empty, so nothing waits for the samples to load.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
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

    /**
     * Binds every header view, puts in the blank or default values, hooks up the scanner input,
     * and finally sets up the list.
     */
    public void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        // The title adds the user's area as returned by SPUtil in parentheses.
        title.setText("揽收扫描（" + SPUtil.getUserDeptArea(this) + ")");

        field_awbnoclient = (TextView) findViewById(R.id.field_awbnoclient);
        field_status = (TextView) findViewById(R.id.field_status);

        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        chk_whole_awbno = (CheckBox) findViewById(R.id.chk_whole_awbno);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        field_addressid = (TextView) findViewById(R.id.field_addressid);
        field_addressid.setText("");
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_toname.setText("");
        field_pcs = (TextView) findViewById(R.id.field_pcs);
        field_pcs.setText("1");
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_awbno.setText("");
        field_weight = (TextView) findViewById(R.id.field_weight);
        field_weight.setText("");
        field_Volume = (TextView) findViewById(R.id.field_Volume);
        field_Volume.setText("");
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Scanners that act as keyboards end a scan with Enter, so only the key-down of
                // Enter counts; the key-up and all other keys return false and keep their default
                // handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

                    // An empty field returns false, so Enter keeps its default behaviour and no
                    // request is sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    scanbarcode = field_barcode.getText().toString();
                    // Removes line breaks and hyphens, for example "AB-12-3\n" becomes "AB123", so
                    // that the value sent matches the stored barcode form.
                    scanbarcode = scanbarcode.replaceAll("\n", "");
                    scanbarcode = scanbarcode.replaceAll("-", "");

                    field_scanresult.setText(scanbarcode);
                    field_barcode.setText("");

                    // With auto-save on, each scan is sent at once; this calls saveData directly,
                    // so the checks that onClick makes before saving are not applied here.
                    if (chk_autosave.isChecked()) {

                        saveData();
                    }

                    return true;
                }

                return false;
            }
        });

        field_zfdest = (TextView) findViewById(R.id.field_zfdest);

        initViewSpinner();

        initListview();
    }

    /**
     * Pull-to-refresh is disabled, and the adapter is bound to the inner ListView and given
     * listSubawb; tapping a row does nothing.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);

        // 设置ListView的适配器
        orderAdapter = new CollectDetailScanAdapter(ActivityPartsCollectScan.this, R.layout.parts_item_collect_scan, listSubawb);

        actualListView.setAdapter(orderAdapter);

        // 设置点击ListView项的监听器
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void initViewSpinner() {
    }

    /**
     * Resets the header fields to their blank or default values; the customer waybill field is set
     * to "I", not emptied.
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

    /**
     * Sends a GET to parts/getBarcodesWarehouse with the token and app version headers and the
     * waybill as the Awbno query parameter, with a 60 second connect timeout.
     */
    public void loadAwbno(String awbno) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "parts/getBarcodesWarehouse");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsCollectScan.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsCollectScan.this)));

        pdest.addQueryStringParameter("Awbno", awbno);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    // A null or empty response does nothing: the list stays as it was and no
                    // message is sent.
                    if (result == null || result.equals("")) {
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnString(result, "data");
                            List<SubawbBarcode> tmplist = JSON.parseArray(data, SubawbBarcode.class);

                            // Clears and refills the shared list instead of assigning a new one,
                            // which keeps the adapter pointing at the same data; a null parse
                            // result leaves the list empty.
                            listSubawb.clear();
                            if (tmplist != null) listSubawb.addAll(tmplist);

                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // Error codes "-502" and "99999" go to the login-timeout dialog (995);
                            // any other server error shows dialog 994.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {

                    // Any exception while parsing, including one thrown by JsonUtil, ends up in
                    // dialog 993 with its message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // A transport error shows dialog 992, with errMsg prefixed by "loadBusiness:".
                errMsg = "loadBusiness:" + ex.getMessage();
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

    /**
     * Without whole-waybill mode a barcode must have been scanned; otherwise it sets errMsg, shows
     * dialog 999 and returns false.
     */
    public boolean validateData() {
        if(!chk_whole_awbno.isChecked() && field_scanresult.getText().toString().equals("")){
            errMsg = "非整单保存时候，条码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    public void showAwbno() {
        // Every header field is read from the first row only; an empty list only refreshes the
        // list view and leaves the header as it is.
        if (listSubawb.isEmpty()) {
            orderAdapter.notifyDataSetChanged();
            return;
        }
        // The waybill number, status and other header values come from row 0; the rows are assumed
        // to share these values.
        field_awbno.setText(listSubawb.get(0).getAwbno());
        // Save starts disabled, and only status 0 or 5 enables it again; an unlisted status leaves
        // the status text unchanged and save disabled.
        btn_save.setEnabled(false);

        switch (listSubawb.get(0).getStatus()) {
            case 0:
                field_status.setText("未揽收");
                btn_save.setEnabled(true);
                break;
            case 1:
                field_status.setText("已揽收");
                btn_save.setEnabled(false);

                // Status 1 also disables the barcode input, and nothing in this class enables it
                // again.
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

        // Counts the rows whose barcode collect status is 1 and shows the count against the row-0
        // piece count, with "1" passed as the fallback to StringUtils.toIntStr; for example 2
        // collected rows and a pcs value of "5" display "2/5".
        int countCollected = 0;
        for(int i=0;i<listSubawb.size();i++){
            if(listSubawb.get(i).getBarcodeCollectStatus() == 1){
                countCollected++;
            }
        }
        field_pcs.setText(String.valueOf(countCollected) + "/" + StringUtils.toIntStr(listSubawb.get(0).getPcs(),"1"));
    }

    /**
     * Sends a GET to parts/Collect with the token, app version and client_os headers, then merges
     * the returned barcode rows into listSubawb.
     */
    public void saveData() {
        // The flag is set before the request starts, so a save press during the request sees it as
        // busy.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "parts/Collect");

        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsCollectScan.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsCollectScan.this)));
        pdest.addHeader("client_os", "android");

        pdest.addQueryStringParameter("Awbno", Awbno);
        // In whole-waybill mode no Barcode parameter is sent, so the request names only the
        // waybill.
        if(!chk_whole_awbno.isChecked()) {
            pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        }

        pdest.setAsJsonContent(false);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                    } else {
                        Log.i(TAG, "result=" + result);

                        if (jsonUtil.jsonReturnSuccess(result)) {

                            String data = jsonUtil.jsonReturnData(result);

                            HashMap<String, SubawbBarcode> mapReturn = new HashMap<>();
                            List<SubawbBarcode> tmpList = JSON.parseArray(data, SubawbBarcode.class);
                            // Ends up as the status of the last returned row, or stays 0 when the
                            // response list is empty.
                            int awbstatus = 0;
                            // Indexes the returned rows by barcode; when a barcode appears twice,
                            // the later row replaces the earlier one.
                            for(int ireturn=0;ireturn<tmpList.size();ireturn++){
                                SubawbBarcode obj = tmpList.get(ireturn);
                                awbstatus = obj.getStatus();
                                mapReturn.put(obj.getBarcode(), obj);
                            }

                            for(int i=0;i<listSubawb.size();i++){
                                // Every local row takes the waybill status, even rows missing from
                                // the response; for example, local rows A, B and C with a reply of
                                // only A at status 5 set all three to 5.
                                listSubawb.get(i).setStatus(awbstatus);
                                // Only rows whose barcode is in the response take its collect
                                // status and warehouse-in date; all other rows keep their old
                                // values.
                                if(mapReturn.containsKey(listSubawb.get(i).getBarcode())){
                                    listSubawb.get(i).setBarcodeCollectStatus(mapReturn.get(listSubawb.get(i).getBarcode()).getBarcodeCollectStatus());
                                    listSubawb.get(i).setWarehouseInDate(mapReturn.get(listSubawb.get(i).getBarcode()).getWarehouseInDate());
                                }
                            }
                            myHandler.sendEmptyMessage(4);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // "-502" and "99999" go to the login-timeout dialog, "30002" plays the
                            // repeat-scan prompt straight away, and any other code shows dialog
                            // 990 with errMsg.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {
                                soundPool.play(
                                        voiceIdChongfusaomiao,
                                        1.0f,      //左耳道音量【0~1】
                                        1.0f,      //右耳道音量【0~1】
                                        1,         //播放优先级【0表示最低优先级】
                                        0,         //循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                                        1);         //播放速度【1是正常，范围从0~2】

                                myHandler.sendEmptyMessage(6);
                            } else {
                                myHandler.sendEmptyMessage(990);
                            }
                        }
                    }
                } catch (Exception esx) {

                    // Parse failures, such as an exception while parsing the data or merging rows,
                    // show dialog 993 with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Each failure path clears the flag first, so saving is possible again after the
                // error dialog.
                uploading = false;
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show(); // 弹出信息框

    }

    /**
     * Save runs only when no request is in flight and validation passes; reset stores 0 under the
     * "changsha_currentpcs" config key and shows 0.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_save:
                // The uploading check comes first, so validateData does not run and show its
                // dialog while a request is running.
                if (!uploading && validateData()) {
                    saveData();
                }
                break;
            case R.id.btn_reset:
                SPUtil.saveConfig(getApplicationContext(), "changsha_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
        }
    }

}
