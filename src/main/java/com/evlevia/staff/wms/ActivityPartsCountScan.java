/*
 * Android screen that sends each scanned barcode to a count-scan server action and keeps a running
 * count of successful scans. Pressing Enter in the barcode field or tapping Save calls save(),
 * which posts the barcode plus three "1"/"0" flags taken from checkboxes. The async callback
 * stores its results in totalpcs, listOrder and errMsg, then sends a message code to myHandler.
 * The handler reads that shared state to refresh the counters and list, play a sound, or show an
 * error dialog. The local scan count is persisted under one preference key, so it survives
 * restarts until the reset button sets it to zero.
 */
package com.evlevia.staff.wms;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.printer.ThreadFactoryBuilder;
import com.evlevia.staff.printer.ThreadPool;
import com.evlevia.staff.subawb.adapter.LeaveInCountScanAdapter;
import com.evlevia.staff.subawb.model.LeaveInCountScan;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsCountScan extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in onCreate before any request can be sent; save()'s callback uses it to test
     * success and to read totalpcs, the error code and the message.
     */
    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    private LeaveInCountScanAdapter orderAdapter;

    EditText field_scanbarcode;

    /**
     * Shows the totalpcs string returned by the server; it is only updated after a successful
     * response or message 4.
     */
    TextView field_totalpcs;
    /**
     * Shows the persisted local scan count, not a server value; handler case 3 increments it and
     * the reset button zeroes it.
     */
    TextView field_currentpcs;
    CheckBox chk_checktoarea;
    CheckBox chk_del;
    CheckBox chk_onlysave;

    /**
     * Written by save()'s success callback and read later by handler cases 3 and 4, so the handler
     * always shows the value from the most recent successful response.
     */
    String totalpcs = "";
    /**
     * These three flags are sent as-is with every save; each keeps this default until its checkbox
     * fires a change event.
     */
    String del="0";
    String onlysave="1";
    String checktoarea="1";
    /**
     * The adapter is built over this same list instance, so rows appended by save() appear once
     * the handler calls notifyDataSetChanged.
     */
    private List<LeaveInCountScan> listOrder = new ArrayList<LeaveInCountScan>();
    LeaveInCountScan stock = new LeaveInCountScan();

    private static final String TAG = "ActivityLeaveInCountScan";
    /**
     * Set by every failure path in save() just before it sends an error code, so the handler's
     * dialog shows the message for that failure.
     */
    public String errMsg;

    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until that method runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int YnPrint=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_countscan);

        jsonUtil = new JsonUtil();
        // The sound pool is set up before initView, so voiceIdBeep is already assigned when the
        // key listener first plays it.
        initSoundPool();
        initView();
    }

    public void initView(){
        // Each checkbox listener mirrors its checked state into a "1"/"0" string that save() sends
        // unchanged.
        CheckBox chk_del = (CheckBox) findViewById(R.id.chk_del);
        chk_del.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    del = "1";
                }else{
                    del ="0";
                }
            }
        });

        CheckBox chk_checktoarea = (CheckBox) findViewById(R.id.chk_checktoarea);
        chk_checktoarea.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    checktoarea = "1";
                }else{
                    checktoarea ="0";
                }
            }
        });

        CheckBox chk_onlysave = (CheckBox) findViewById(R.id.chk_onlysave);
        chk_onlysave.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    onlysave = "1";
                }else{
                    onlysave ="0";
                }
            }
        });

        field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);

        // The total starts at "0" on every launch, while the current count is restored from
        // preferences. For example, 12 scans before a restart still show as 12.
        field_totalpcs.setText("0");
        int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "LeaveInCountScan_currentpcs", 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        Button btn_Save = (Button) findViewById(R.id.btn_Save);
        btn_Save.setOnClickListener(this);

        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new EditText.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down event triggers a save; the matching key-up and all other
                // keys return false and fall through to normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {  //回车键
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // An empty field returns false before any sound or request, so pressing
                        // Enter on a blank field does nothing.
                        if ("".equals(field_scanbarcode.getText().toString())) {
                            return false;
                        }
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        // The beep confirms that the key was read; the success sound only plays
                        // later, in handler case 3.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                        // Removes newline, space and carriage return characters, e.g. " AB 12\r\n"
                        // becomes "AB12". The cleaned text is written back because save() reads
                        // the barcode from the field, not from a parameter.
                        String o = field_scanbarcode.getText().toString().replaceAll("\n", "");
                        String p = o.replaceAll(" ", "");
                        String q = p.replaceAll("\r", "");
                        field_scanbarcode.setText(q);
                        save();
                        // Returning true consumes the Enter key so the EditText does not insert a
                        // line break.
                        return true;
                    }
                }
                return false;
            }
        });
        initViewSpinner();
        initListview();
    }

    @Override
    public void onClick(View v) {
        Intent i=new Intent();
        switch (v.getId()) {
            // Save sends whatever is currently in the field. Unlike the Enter path, it does not
            // strip whitespace first.
            case R.id.btn_Save:
                save();
                break;
            case R.id.btn_reset:
                // Writes 0 under the same key that handler case 3 reads and increments, so the
                // next successful scan shows 1.
                SPUtil.saveConfig(getApplicationContext(), "LeaveInCountScan_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }
    }

    public void save() {
        // All parameters go in the query string of a POST to the base-data URL; user, area, token
        // and device id come from stored preferences on each call.
        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        pdest.addQueryStringParameter("action", "CountScan");
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");

        // The barcode is read from the field at request time. The field is only cleared after a
        // successful response.
        pdest.addQueryStringParameter("barcode", field_scanbarcode.getText().toString());
        pdest.addQueryStringParameter("del", del);
        pdest.addQueryStringParameter("onlysave", onlysave);
        pdest.addQueryStringParameter("checktoarea", checktoarea);


        pdest.setMultipart(false);
        // Waits up to 60000 ms, i.e. 60 seconds, for the connection before onError reports
        // failure.
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns silently: no sound, no dialog, no counter
                    // change, and the barcode stays in the field.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // totalpcs comes from the top level of the response, while the row details
                        // come from the first element of the "data" array.
                        totalpcs = jsonUtil.jsonReturnString(result, "totalpcs");
                        JSONArray jsonArray = JSON.parseArray(JSON.parseObject(result).getString("data"));

                        // Only element 0 is used. With an empty array no row is added, but message
                        // 3 is still sent, so the local count still goes up by one.
                        if (jsonArray.size() > 0) {
                            JSONObject obj = jsonArray.getJSONObject(0);
                            LeaveInCountScan tmpstock = new LeaveInCountScan();
                            tmpstock.setbarcode(obj.getString("barcode"));
                            tmpstock.setawbno(obj.getString("awbno"));
                            // The server field "passget" is stored with setpass; the other setters
                            // use keys that match their names.
                            tmpstock.setpass(obj.getString("passget"));
                            tmpstock.setpcs(obj.getString("pcs"));
                            tmpstock.setfdep(obj.getString("fdep"));
                            tmpstock.setfdest(obj.getString("fdest"));
                            tmpstock.setarea(obj.getString("area"));
                            listOrder.add(tmpstock);
                        }
                        // Sent before the field is cleared; the handler then updates the counters,
                        // list and success sound.
                        myHandler.sendEmptyMessage(3);
                        field_scanbarcode.setText("");
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Error codes "-502" and "99999" lead to the login-timeout dialog (995).
                        // Any other failure code shows errMsg in dialog 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);

                    }
                } catch (Exception esx) {
                    // Any exception while parsing a successful response, such as a missing or
                    // malformed "data" value, is reported through dialog 993 with the exception
                    // message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "save:" prefix marks the network error as coming from this request in dialog
                // 992.
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                // Cancellation is reported separately from errors, through dialog 991.
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void initViewSpinner() {

    }

    /* 初始化结果列表 */
    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled, so the refresh listeners below only format a timestamp
        // label and load no data.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityPartsCountScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityPartsCountScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter receives listOrder itself, so save() and the view share one list.
        orderAdapter = new LeaveInCountScanAdapter(this, R.layout.inout_item_leaveincountscan, listOrder);
        actualListView.setAdapter(orderAdapter);

        // Row clicks are accepted but do nothing.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }


    @SuppressLint("ShowToast")
    private void messageBox(String err) {
        // Shows a short toast built with the application context; callers pass the text to
        // display.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
    }


    public void initSoundPool() {
        // Up to 15 sounds can play at once, routed through the music stream type.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load returns an id immediately while decoding continues in the background; the empty
        // load-complete listener below does not wait for it.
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

    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final int CONN_PRINTER = 0x12;
    private static final int CONN_MOST_DEVICES = 0x11;

    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private PendingIntent mPermissionIntent;
    private ThreadPool threadPool;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private UsbManager usbManager;
    private String usbName;

    @Override
    protected void onStop() {
        super.onStop();
    }

    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 999:
                    // Code 999 uses errMsg as both the title and the message.
                    new AlertDialog.Builder(ActivityPartsCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Code 995 ignores errMsg and shows a fixed login-timeout text; confirming it
                    // dismisses the dialog and then opens the login screen.
                    new AlertDialog.Builder(ActivityPartsCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsCountScan.this);
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 3:
                    // Adds one to the stored count for each successful response, e.g. stored 7
                    // becomes 8. The new value is saved before it is shown, so the display and the
                    // preference stay equal.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "LeaveInCountScan_currentpcs", 0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), "LeaveInCountScan_currentpcs", tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // Shows the server total captured by the callback that sent this message.
                    field_totalpcs.setText(totalpcs);
                    orderAdapter.notifyDataSetChanged();
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    // Refreshes only the total, leaving the local count and the list unchanged.
                    field_totalpcs.setText(totalpcs);
                    break;
                case 1:
                    // Confirming this dialog dismisses it and closes the activity with finish().
                    new AlertDialog.Builder(ActivityPartsCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;

            }
        }
    };
 }
