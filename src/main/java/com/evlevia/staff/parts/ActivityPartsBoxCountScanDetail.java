/*
 * Runs a count-and-scan screen for one waybill number, which arrives in the launching intent's
 * "Awbno" extra. onCreate sets up sounds and views, then posts message 2 so the handler calls
 * loadAwbno; its GET reply fills listSubawb and posts 3, which renders the rows through showAwbno.
 * Each cleaned barcode goes to saveData, either straight from the Enter key when auto save is
 * ticked or from the save button. On success saveData sets the matching rows' collect status and
 * posts 4 to render again. The network callbacks leave screen updates to myHandler: they store
 * text in errMsg and post a message code, and the handler turns each code into a sound, a dialog
 * or a redraw.
 */
package com.evlevia.staff.parts;

import android.app.AlertDialog;
import android.app.Dialog;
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
import com.evlevia.staff.parts.adapter.CountScanDetailAdapter;
import com.evlevia.staff.subawb.model.SubawbBarcode;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Box count screen for one waybill: it loads the waybill's barcode rows, then posts each scanned
 * barcode to the server and marks the matching row as collected, or as not collected when delete
 * is ticked.
 */
public class ActivityPartsBoxCountScanDetail extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tag for the single log call, which logs the raw reply from the save request.
     */
    private static final String TAG = "PartsBoxCountScanDetail";
    TextView field_pcs;
    TextView field_addressid;
    TextView field_toname;
    TextView field_awbnoclient;
    TextView field_fdest;
    TextView field_awbno;
    TextView field_weight;
    TextView field_Volume;
    TextView field_inputpcs;
    TextView field_scanresult;
    TextView field_currentpcs;
    TextView field_zfdest;
    TextView field_status;
    EditText field_barcode;
    CheckBox chk_autosave;
    CheckBox chk_onlycount;
    CheckBox chk_delete;

    /**
     * Parses the reply envelope of both requests: success flag, data part, error code and message
     * text.
     */
    JsonUtil jsonUtil;


    /**
     * Written by a callback just before it posts an error code, and read by the handler when that
     * message runs. Whatever text was stored last at that moment is what the dialog or toast
     * shows.
     */
    public String errMsg;
    Button btn_save;
    Button btn_search;

    private String selected_BusinessID_key = "parts_selected_BusinessID_key";
    private String selected_BusinessID = "";

    /**
     * True from the start of saveData until its callbacks end. onClick checks it so the save
     * button does not start a second request; the auto-save path on Enter calls saveData without
     * checking it.
     */
    boolean uploading = false;
    /**
     * One row per barcode of the waybill. This same list instance is given to the adapter, so it
     * is changed in place and is never reassigned.
     */
    private List<SubawbBarcode> listSubawb = new ArrayList<SubawbBarcode>();
    /**
     * Waybill number from the intent extra, sent unchanged by both the load and the save request.
     */
    String Awbno = "";
    /**
     * Last cleaned scan. saveData sends the text of field_scanresult, which the key listener sets
     * to this same value.
     */
    String scanbarcode = "";

    /**
     * Each voiceId field holds the sample id returned by SoundPool.load and stays 0 until
     * initSoundPool runs.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdShiBai = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdDanhaobutong = 0;
    int voiceIdMeiyouziliao = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.parts_activity_box_countscan_detail);

        // Created before message 2 is posted, so it already exists when the load reply is parsed.
        jsonUtil = new JsonUtil();

        initSoundPool();
        // Views and orderAdapter must exist before the load result is rendered, because showAwbno
        // writes to both.
        initView();

        Awbno = this.getIntent().getStringExtra("Awbno");
        // The load is posted to the handler instead of being called directly, so it starts after
        // onCreate has returned.
        myHandler.sendEmptyMessage(2);

    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // At most 15 sounds can play at once. The legacy music stream type means the media volume
        // controls them.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Loading is asynchronous with priority 1. Calling play on a sample that has not finished
        // loading makes no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdShiBai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);
        // 声音加载完毕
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
        TextView title = findViewById(R.id.title);
        // The title text ends with the current department name from SPUtil, shown in parentheses.
        title.setText("清点入库（" + SPUtil.getCurrDeptName(this) + ")");

        field_awbnoclient = findViewById(R.id.field_awbnoclient);
        field_status = findViewById(R.id.field_status);
        field_inputpcs = findViewById(R.id.field_inputpcs);
        field_currentpcs = findViewById(R.id.field_currentpcs);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        chk_onlycount = (CheckBox) findViewById(R.id.chk_onlycount);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);

        btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        btn_search = findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        field_addressid = findViewById(R.id.field_addressid);
        field_addressid.setText("");

        field_toname = findViewById(R.id.field_toname);
        field_toname.setText("");

        field_pcs = findViewById(R.id.field_pcs);
        // Starts at "1" until showAwbno replaces it with a "collected/total" text.
        field_pcs.setText("1");

        field_fdest = findViewById(R.id.field_fdest);
        field_fdest.setText("");

        field_awbno = findViewById(R.id.field_awbno);
        field_awbno.setText("");

        field_weight = findViewById(R.id.field_weight);
        field_weight.setText("");

        field_Volume = findViewById(R.id.field_Volume);
        field_Volume.setText("");

        field_scanresult = findViewById(R.id.field_scanresult);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so one scan is processed once and not
                // again on key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, which leaves the Enter event to the default
                    // handling.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Scanner newlines and hyphens are removed; for example "AB-12\n" becomes
                    // "AB12".
                    scanbarcode = field_barcode.getText().toString().replaceAll("\n", "");
                    scanbarcode = scanbarcode.replaceAll("-", "");
                    // The shown scan is also what saveData sends as the Barcode parameter.
                    field_scanresult.setText(scanbarcode);
                    // The input is emptied so the next scan starts clean.
                    field_barcode.setText("");
                    // With auto save unticked, the cleaned barcode waits in field_scanresult until
                    // the save button is pressed.
                    if (chk_autosave.isChecked()) {
                        saveData();
                    }
                    // Returning true consumes the Enter press so it is not also handled by the
                    // field.
                    return true;
                }
                return false;
            }
        });
        field_zfdest = (TextView) findViewById(R.id.field_zfdest);

        initViewSpinner();
        initListview();

    }

    private PullToRefreshListView mPullRefreshListView;
    private CountScanDetailAdapter orderAdapter;

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(
                R.id.pull_refresh_list);
        // DISABLED turns off the pull gestures; the list only changes through updates to
        // listSubawb.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter gets listSubawb itself, so notifyDataSetChanged is enough to show changes to
        // the rows.
        orderAdapter = new CountScanDetailAdapter(this, R.layout.parts_item_count_scan_detail, listSubawb);

        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    private void initViewSpinner() {
    }


    /**
     * Resets the header fields to their starting texts: pcs "1", client number "I", the others
     * blank. It leaves the rows, the status text and the buttons as they are.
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
        // Full URL is the server base from SPUtil plus the path of the endpoint.
        String url = SPUtil.getServer(this.getApplicationContext()) + "parts/getBarcodesWarehouse";

        //创建xUtils请求参数
        RequestParams pdest = new RequestParams(url);
        // Token and app version code are sent as headers; the waybill number goes in the query
        // string of this GET request.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Awbno", awbno);
        pdest.setMultipart(false);
        // Connect timeout of 60000 ms, that is 60 seconds.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                try {
                    // A null or empty reply returns silently, with no message posted and the rows
                    // unchanged.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnString(result, "data");
                        // The data part is parsed as a JSON array of barcode rows.
                        List<SubawbBarcode> tmplist = JSON.parseArray(data, SubawbBarcode.class);
                        // The list is cleared and refilled, never replaced, because the adapter
                        // holds this instance. A null parse result leaves it empty.
                        listSubawb.clear();
                        if (tmplist != null) listSubawb.addAll(tmplist);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Codes -502 and 99999 lead to the login-timeout dialog (995); any other
                        // failure code shows dialog 994 with the server message.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A parse or processing exception is shown through dialog 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport failure shows dialog 992 with this prefixed message.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request shows dialog 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    public boolean validateData() {
        return true;
    }

    /**
     * Renders the header from row 0 only, sets the status text and buttons, then updates the list
     * and the count. On an empty list nothing on screen is changed.
     */
    public void showAwbno() {

        if (listSubawb != null && listSubawb.size() > 0) {

            //显示运单
            field_awbno.setText(listSubawb.get(0).getAwbno());
            // Save is disabled first, so status 0 and 5 are the only cases that enable it.
            // Statuses 2, 3, 4 and any unlisted value leave it disabled.
            btn_save.setEnabled(false);
            switch (listSubawb.get(0).getStatus()) {
                case 0:
                    field_status.setText("未揽收");
                    btn_save.setEnabled(true);
                    break;
                // Status 1 also disables barcode input, and nothing in this class enables it
                // again.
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

            // Counts rows whose collect status is 1. For example, with four rows at 1, 0, 1, 1 and
            // a piece count of 4, the text becomes "3/4".
            int countCollected = 0;
            for (int i = 0; i < listSubawb.size(); i++) {
                if (listSubawb.get(i).getBarcodeCollectStatus() == 1) {
                    countCollected++;
                }
            }


            // The total comes from row 0's piece count through StringUtils.toIntStr, with "1"
            // passed as the fallback argument.
            field_pcs.setText(String.valueOf(countCollected) + "/" + StringUtils.toIntStr(listSubawb.get(0).getPcs(), "1"));

        }


    }


    /**
     * Sends the scanned barcode for the loaded waybill, with the delete and only-count options, as
     * query parameters of a GET request.
     */
    public void saveData() {

        // Set before the request starts, so the save button stays blocked until a callback clears
        // it.
        uploading = true;
        String url = SPUtil.getServer(this.getApplicationContext()) + "wh/box/CountScan";

        //创建xUtils请求参数
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Only this request sends the client_os header.
        pdest.addHeader("client_os", "android");

        pdest.addQueryStringParameter("Awbno", this.Awbno);
        // Each option checkbox is sent as the text "true" or "false".
        if (chk_delete.isChecked())
            pdest.addQueryStringParameter("delete", "true");
        else
            pdest.addQueryStringParameter("delete", "false");
        if (chk_onlycount.isChecked())
            pdest.addQueryStringParameter("onlycount", "true");
        else
            pdest.addQueryStringParameter("onlycount", "false");

        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        // Parameters are sent as plain query values, not as a JSON or multipart body.
        pdest.setAsJsonContent(false);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Cleared first, so a later failure inside this method cannot leave the save
                // button blocked.
                uploading = false;

                try {
                    // An empty reply returns with no sound and no redraw; onFinished still runs
                    // afterwards.
                    if (result == null || result.equals("")) return;
                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);

                        // The data part is one barcode object, not an array.
                        SubawbBarcode tmpobj = JSON.parseObject(data, SubawbBarcode.class);

                        //修改扫描状态
                        for (int i = 0; i < listSubawb.size(); i++) {
                            // Every row with the returned barcode is updated. chk_delete is read
                            // when the reply arrives, so its state at that moment decides 0 or 1.
                            // A null object or barcode throws here and leads to dialog 993.
                            if (tmpobj.getBarcode().equals(listSubawb.get(i).getBarcode()))
                                listSubawb.get(i).setBarcodeCollectStatus(chk_delete.isChecked() ? 0 : 1);
                        }

                        // Message 4 plays the success sound, clears the shown scan and renders
                        // again.
                        myHandler.sendEmptyMessage(4);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // -502 and 99999 lead to the login-timeout dialog, the same as in
                        // loadAwbno.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            // Code 30002 plays voiceIdChongfusaomiao, then dialog 999 shows the
                            // server message as both title and message.
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, (float) 1);
                            myHandler.sendEmptyMessage(999);
                        } else {
                            // Any other failure code goes to 990, which plays its own sound before
                            // showing the dialog.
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
                uploading = false;
                errMsg = "saveData:" + ex.getMessage();
                // The error code is posted before 13, so its dialog is handled first.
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
                // Runs after the other callbacks and clears the flag whatever the outcome was.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }

    /**
     * Created during field setup with no looper argument, so it is bound to the thread that builds
     * the activity. Messages run there in the order they were posted.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                // Code 1 shows a success dialog whose button closes this screen with finish().
                case 1:
                    Dialog quitDialogsha = new AlertDialog.Builder(ActivityPartsBoxCountScanDetail.this)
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
                            .create();
                    quitDialogsha.show();
                    break;
                // Starts the waybill load; it is posted from onCreate.
                case 2: {
                    loadAwbno(Awbno);
                    break;
                }
                case 3: {
                    showAwbno();
                    break;
                }
                // Clearing the shown scan means a press of the save button afterwards does not
                // send the same barcode again.
                case 4: {
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, (float) 1);
                    field_scanresult.setText("");
                    showAwbno();
                    break;
                }
                case 5:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, (float) 1);
                    break;
                // Duplicate-scan dialog, shown after the sound already played in the save
                // callback.
                case 999:
                    Dialog quitDialogerr = new AlertDialog.Builder(ActivityPartsBoxCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    quitDialogerr.show();
                    return;
                // Login-timeout dialog; its button leaves for login through PopupUtil.
                case 995:
                    Dialog quitDialoginvalid = new AlertDialog.Builder(ActivityPartsBoxCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsBoxCountScanDetail.this);
                                }
                            })
                            .create();
                    quitDialoginvalid.show();
                    break;
                // Dialog for a failure code from the load request.
                case 994:
                    Dialog quitDialogLoad = new AlertDialog.Builder(ActivityPartsBoxCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    quitDialogLoad.show();
                    break;
                // Dialog for an exception thrown while a reply was being processed.
                case 993:
                    Dialog quitDialogLoadX = new AlertDialog.Builder(ActivityPartsBoxCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    quitDialogLoadX.show();
                    return;
                // Dialogs 992 and 991 show transport failures and cancellations from either
                // request.
                case 992:
                    Dialog quitDialog = new AlertDialog.Builder(ActivityPartsBoxCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    quitDialog.show();
                    break;
                case 991:
                    Dialog quitDialog2 = new AlertDialog.Builder(ActivityPartsBoxCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    quitDialog2.show();
                    break;
                // Save failure with any code other than the ones handled above: plays the
                // voiceIdsaomiaoshibai sound, then shows the message.
                case 990:
                    soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, (float) 1);
                    Dialog quitDialog3 = new AlertDialog.Builder(ActivityPartsBoxCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    quitDialog3.show();
                    break;
                // Codes 998 and 997 show errMsg as a long and a short toast.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    return;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    return;
                // Code 100 reads its count from arg1 and does nothing else.
                case 100:
                    int count = msg.arg1;
                    break;
            }
        }
    };

    /**
     * Shows the given text as a short toast in the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Stores 0 under the "changsha_currentpcs" config key and shows "0" in the
            // current-piece field.
            case R.id.btn_reset:
                SPUtil.saveConfig(this.getApplicationContext(), "changsha_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
                // validateData always returns true, so the save is sent unless one is still in
                // flight.
                if (!uploading && validateData()) saveData();
                break;
        }
    }

}
