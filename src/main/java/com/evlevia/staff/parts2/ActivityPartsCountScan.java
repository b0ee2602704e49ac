/*
 * Counts scanned items against a server. A scan is submitted by pressing Enter in the barcode
 * field or by the Save button. save() posts the barcode, the user's session values and three
 * "0"/"1" option flags, and a successful reply appends the first returned row to the list and
 * raises a running count. The network callbacks only write shared fields (totalpcs, errMsg,
 * listOrder) and post a message code to myHandler, which updates the views, plays sounds and shows
 * dialogs. The running count is kept through SPUtil under one key, so it is read back on the next
 * start until Reset stores zero.
 */
package com.evlevia.staff.parts2;

import android.app.AlertDialog;
import android.app.PendingIntent;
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

/**
 * 配件计数扫描
 *
 */
public class ActivityPartsCountScan extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ActivityLeaveInCountScan";
    /* 请求CODE */
    private final static int CONN_MOST_DEVICES = 0x11;
    private final static int CONN_PRINTER = 0x12;

    CheckBox chk_checktoarea;

    CheckBox chk_del;

    CheckBox chk_onlysave;

    /**
     * Each flag holds "0" or "1" and is sent as-is by save(). The listeners in initView rewrite a
     * flag only when its box changes, so until the user touches a box these defaults are sent,
     * whatever the layout shows.
     */
    String del = "0";
    String onlysave = "1";
    String checktoarea = "1";

    /**
     * Written by each failing callback just before it posts its error code, and read by the
     * myHandler dialog for that code, so it always holds the text of the latest failure.
     */
    public String errMsg;

    private static final int PRINTER_COMMAND_ERROR = 0x008;

    /* --打印 */
    private UsbManager usbManager;
    private String usbName;
    private PendingIntent mPermissionIntent;
    private ThreadPool threadPool;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private DeviceConnFactoryManager[] deviceConnFactoryManagers = null;

    /**
     * Created in onCreate and used by the save callback to read the success flag, totalpcs, the
     * error code and the message out of the raw reply string.
     */
    JsonUtil jsonUtil;
    /**
     * Shows the server's total as last copied from totalpcs by myHandler; it starts at "0" on
     * every launch because the total is not stored locally.
     */
    TextView field_totalpcs;
    /**
     * Shows the locally kept running count, which only message 3 raises and only Reset sets back
     * to zero.
     */
    TextView field_currentpcs;
    String totalpcs = "";

    /**
     * Its text is sent as the barcode. It is cleared after a successful reply and left unchanged
     * on any failure, so the rejected code stays visible.
     */
    EditText field_scanbarcode;
    private PullToRefreshListView mPullRefreshListView;
    private LeaveInCountScanAdapter orderAdapter;
    /**
     * The adapter is built on this same list object, so rows appended here appear only after
     * myHandler calls notifyDataSetChanged.
     */
    private List<LeaveInCountScan> listOrder = new ArrayList<LeaveInCountScan>();
    LeaveInCountScan stock = new LeaveInCountScan();

    /**
     * The sound IDs below stay 0 until initSoundPool assigns the value each load call returns.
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
    int YnPrint = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The JSON helper and the sound pool are built before initView wires the listeners, so the
        // scan handler and the save callback find both already set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_countscan);
        jsonUtil = new JsonUtil();
        this.initSoundPool();
        this.initView();
    }

    /**
     * Wires the three option boxes to their flag strings, shows the totals, hooks both buttons to
     * onClick and turns Enter in the barcode field into a save.
     */
    public void initView() {
        CheckBox chk_del = (CheckBox) findViewById(R.id.chk_del);
        chk_del.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    del = "1";
                } else {
                    del = "0";
                }
            }
        });
        CheckBox chk_checktoarea = (CheckBox) findViewById(R.id.chk_checktoarea);
        chk_checktoarea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checktoarea = "1";
                } else {
                    checktoarea = "0";
                }
            }
        });
        CheckBox chk_onlysave = (CheckBox) findViewById(R.id.chk_onlysave);
        chk_onlysave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onlysave = "1";
                } else {
                    onlysave = "0";
                }
            }
        });
        field_totalpcs = (TextView) this.findViewById(R.id.field_totalpcs);
        field_currentpcs = (TextView) this.findViewById(R.id.field_currentpcs);
        field_totalpcs.setText("0");
        // The default of 0 covers the first run, when nothing has been stored under this key yet.
        int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "LeaveInCountScan_currentpcs", Integer.valueOf(0));
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        final Button btn_reset = (Button) this.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        final Button btn_Save = (Button) this.findViewById(R.id.btn_Save);
        btn_Save.setOnClickListener(this);

        field_scanbarcode = (EditText) this.findViewById(R.id.field_scanbarcode);

        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {

            // Only Enter on key-down submits; the matching key-up and all other keys return false
            // and are left to the EditText.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Perform action on key press
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        // An empty field is ignored: nothing is sent, no beep plays, and the
                        // unconsumed Enter is handled as usual.
                        return false;
                    }
                    // The beep confirms the key press at once, before the network reply; the
                    // success sound comes later from message 3.
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Newlines, spaces and carriage returns are removed one at a time, each pass
                    // rewriting the field; for example " AB 12\r" becomes "AB12". Tabs and other
                    // whitespace are kept.
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\n", ""));
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll(" ", ""));
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\r", ""));
                    // save() reads the field text when it builds the request, so the cleanup above
                    // must finish first.
                    save();
                    // Returning true consumes the Enter so the EditText does not also handle it.
                    return true;
                }
                return false;
            }
        });
        this.initViewSpinner();
        this.initListview();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Reset stores 0 and shows 0 for the local count only. The server total and the scanned
        // list are left as they are.
        switch (v.getId()) {
            case R.id.btn_reset:
                SPUtil.saveConfig(getApplicationContext(), "LeaveInCountScan_currentpcs", Integer.valueOf(0), 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_Save:
                // The Save button calls save() directly, so unlike the Enter path it sends the
                // field even when it is empty.
                save();
                break;
        }

    }

    /**
     * Builds a non-multipart POST to the base-data URL whose query string carries the action name,
     * the user's id, area, token and device id, the app version code and OS, the cleaned barcode
     * and the three option flags. The reply is handled asynchronously in the callback below.
     */
    public void save() {
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(this.getApplicationContext()));
        params.addQueryStringParameter("action", "CountScan");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("barcode", field_scanbarcode.getText().toString());
        params.addQueryStringParameter("del", del);
        params.addQueryStringParameter("onlysave", onlysave);
        params.addQueryStringParameter("checktoarea", checktoarea);
        params.setMultipart(false);
        // Connect timeout in milliseconds: 1000 * 60 = 60000, one minute.
        params.setConnectTimeout(1000 * 60);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is dropped silently: no dialog, no count change, and
                    // the barcode stays in the field.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Boolean jsonSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (jsonSuccess) {
                        // totalpcs is updated before the data array is parsed, so if parsing
                        // throws, the new total is kept but not shown until a later message 3 or
                        // 4.
                        totalpcs = jsonUtil.jsonReturnString(result, "totalpcs");
                        // The "data" value is parsed as an array. Any exception from a malformed
                        // reply falls into the catch below and is reported as message 993.
                        JSONArray jsonArray = JSON.parseArray(JSON.parseObject(result).getString("data"));
                        // Only the first element is used. An empty array still counts as a
                        // success: message 3 still raises the count (e.g. 5 to 6), but no row is
                        // added.
                        if (jsonArray.size() > 0) {
                            JSONObject obj = jsonArray.getJSONObject(0);
                            LeaveInCountScan tmpstock = new LeaveInCountScan();
                            tmpstock.setbarcode(obj.getString("barcode"));
                            tmpstock.setawbno(obj.getString("awbno"));
                            // The server field "passget" is stored through setpass.
                            tmpstock.setpass(obj.getString("passget"));
                            tmpstock.setpcs(obj.getString("pcs"));
                            tmpstock.setfdep(obj.getString("fdep"));
                            tmpstock.setfdest(obj.getString("fdest"));
                            tmpstock.setarea(obj.getString("area"));
                            listOrder.add(tmpstock);
                        }
                        // Message 3 increments the count once per successful reply, whatever "pcs"
                        // value the row carries. The field is then cleared so the next scan starts
                        // empty.
                        myHandler.sendEmptyMessage(3);
                        field_scanbarcode.setText("");
                    } else {
                        // On a rejected request, the error code chooses the dialog and errMsg
                        // carries the server's message to it.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 登录失效时跳转登录
                        if ("-502".equals(errCode)
                                || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while reading the reply, including from the JSON
                    // helper, is shown with its message in dialog 993.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // The "save:" prefix marks in dialog 992 that the transport error came from this
                // request.
                errMsg = "save:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                // A cancelled request is reported with its exception message in dialog 991.
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initViewSpinner() {

    }

    /**
     * Pull gestures are switched off with Mode.DISABLED, so the refresh listener below does not
     * run unless the mode is changed. The list only shows rows appended by save().
     */
    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Sets the "last updated" label of the pull-down header to the current date and
                // time in abbreviated form.
                String label = DateUtils.formatDateTime(ActivityPartsCountScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsCountScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // Binds the adapter to listOrder by reference; the list is never copied.
        orderAdapter = new LeaveInCountScanAdapter(this, R.layout.inout_item_leaveincountscan, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
    }

    private void messageBox(String errMsg) {
        Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A Handler built with no arguments uses the Looper of the creating thread. Since this field
     * is set while the activity is constructed, that is the main thread, so every view and dialog
     * change below runs there. Each message code selects one action, and anything unknown is
     * ignored.
     */
    final public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AlertDialog.Builder builder;

            switch (msg.what) {
                case 3:
                    // 取当前件数出来再保存
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "LeaveInCountScan_currentpcs", Integer.valueOf(0));
                    tmpCurrentPcs += 1;
                    SPUtil.saveConfig(getApplicationContext(), "LeaveInCountScan_currentpcs", Integer.valueOf(tmpCurrentPcs), 1, true);

                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // Shows the total taken from the same reply; this may be an empty string if
                    // the reply had no totalpcs.
                    field_totalpcs.setText(totalpcs);

                    // Redraws the list so the row appended in the callback appears, then plays the
                    // success sound.
                    orderAdapter.notifyDataSetChanged();
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    // Refreshes only the total, leaving the count and the list unchanged.
                    field_totalpcs.setText(totalpcs);
                    break;
                case 1:
                    // Success dialog whose confirm button dismisses it and closes this activity.
                    builder = new AlertDialog.Builder(ActivityPartsCountScan.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPartsCountScan.this.finish();
                                }
                            }).create().show();
                    break;
                case 993:
                    // Dialog for exceptions thrown while reading a reply; it shows the exception
                    // message.
                    builder = new AlertDialog.Builder(ActivityPartsCountScan.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    // Dialog for a reply the server marked as failed; it shows the server's
                    // message.
                    builder = new AlertDialog.Builder(ActivityPartsCountScan.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 999:
                    // Uses errMsg as both the title and the body of the dialog.
                    builder = new AlertDialog.Builder(ActivityPartsCountScan.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995: {
                    // Login-expired dialog. Confirm dismisses it first and then opens the login
                    // screen through PopupUtil.
                    builder = new AlertDialog.Builder(ActivityPartsCountScan.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsCountScan.this);
                                }
                            }).create().show();
                    break;
                }
                case 992: {
                    // Dialog for transport errors passed to onError.
                    builder = new AlertDialog.Builder(ActivityPartsCountScan.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 991: {
                    // Dialog for cancelled requests reported by onCancelled.
                    builder = new AlertDialog.Builder(ActivityPartsCountScan.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 990:
                    // Save-failure dialog showing errMsg.
                    builder = new AlertDialog.Builder(ActivityPartsCountScan.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
     * Up to 15 sounds can play at once, routed through the legacy music stream so the media volume
     * controls them. Each load is asynchronous and returns its ID at once; a sound played before
     * its load has finished is not heard.
     */
    public void initSoundPool() {
        SoundPool.Builder builderSoundPool = new SoundPool.Builder();
        builderSoundPool.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builderSoundPool.setAudioAttributes(attrBuilder.build());
        soundPool = builderSoundPool.build();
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
                // 初始化完成执行的方法
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
