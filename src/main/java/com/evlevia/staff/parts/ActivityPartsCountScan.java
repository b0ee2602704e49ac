/*
 * Runs a barcode count-scan screen. Each code that is scanned or typed is posted to the base-data
 * server along with the session values and three "0"/"1" flags set by checkboxes. When the server
 * reports success, the first returned record is appended to the list shown in the pull-to-refresh
 * list and the server's running total is kept. The callback then asks myHandler to bump a scan
 * counter that is stored through SPUtil, so the counter survives restarts until the reset button
 * zeroes it. On failure the callback sets errMsg and posts a numeric code, which myHandler turns
 * into a dialog.
 */
package com.evlevia.staff.parts;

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

public class ActivityPartsCountScan extends AppCompatActivity implements View.OnClickListener {
    // region 变量定义

    private static final int CONN_MOST_DEVICES = 17;
    private static final int CONN_PRINTER = 18;
    private static final int PRINTER_COMMAND_ERROR = 8;
    private static final String TAG = "ActivityLeaveInCountScan";

    //region 界面控件
    CheckBox chk_del, chk_checktoarea, chk_onlysave;
    TextView field_totalpcs, field_currentpcs;
    // endregion

    String totalpcs = "";
    /**
     * Holds the code to send. save reads it at call time, and the success path clears it.
     */
    EditText field_scanbarcode;

    /**
     * Reads the success flag, the error code, the message and single named fields from reply
     * strings in save's callback.
     */
    JsonUtil jsonUtil;

    /**
     * Request flags are sent as the literal strings "0" or "1". These defaults are sent until the
     * matching checkbox listener fires, because the listeners run only when a checked state
     * changes.
     */
    String del = "0";
    String onlysave = "1";
    String checktoarea = "1";

    //region listview init
    private PullToRefreshListView mPullRefreshListView;         // listview 父对象  刷新组件
    private LeaveInCountScanAdapter orderAdapter;               // 刷新列表
    /**
     * Backing list shared with orderAdapter. Rows are only ever appended here, by save's success
     * path. The adapter shows them after notifyDataSetChanged in handler case 3.
     */
    private List<LeaveInCountScan> listOrder = new ArrayList<LeaveInCountScan>();  // 填充listview
    // endregion

    public String errMsg;
    LeaveInCountScan stock = new LeaveInCountScan();

    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool. They stay zero until then.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0;

    // region 变量2 打印用
    int YnPrint = 0;

    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private PendingIntent mPermissionIntent;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private ThreadPool threadPool;
    private UsbManager usbManager;
    private String usbName;
    // endregion


    //region 消息通知处理
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_countscan);

        jsonUtil = new JsonUtil();

        // initSoundPool runs first, so soundPool is assigned before the scan field's key listener,
        // which plays through it, can fire.
        initSoundPool();
        initView();
    }

    /**
     * Wires the three flag checkboxes, the two count labels, the reset and save buttons and the
     * scan field, then sets up the list. It relies on setContentView having already inflated the
     * layout.
     */
    public void initView() {
        // region checkbox 复选框
        // 是否删除
        CheckBox chk_del = (CheckBox) findViewById(R.id.chk_del);
        // Each checkbox listener maps checked to "1" and unchecked to "0" for the request flag of
        // the same name that save sends.
        chk_del
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    // 复选框选中状态监听
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            del = "1";
                        } else {
                            del = "0";
                        }
                    }
                });


        // 是否核实上到区域
        CheckBox chk_checktoarea = (CheckBox) findViewById(R.id.chk_checktoarea);
        chk_checktoarea
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    // 复选框选中状态监听
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            checktoarea = "1";
                        } else {
                            checktoarea = "0";
                        }
                    }
                });


        // 是否只保存
        CheckBox chk_onlysave = (CheckBox) findViewById(R.id.chk_onlysave);
        chk_onlysave
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    // 复选框选中状态监听
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            onlysave = "1";
                        } else {
                            onlysave = "0";
                        }
                    }
                });
        // endregion


        field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_totalpcs.setText("0");
        // The current count is read from preferences under the same key that handler case 3
        // increments and reset zeroes, so it resumes where the last session stopped. The total
        // shows "0" until a reply supplies one.
        int tmpCurrentPcs = 0;
        tmpCurrentPcs = SPUtil.readInt(this.getApplicationContext(), "LeaveInCountScan_currentpcs", 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        // region 清空 保存
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        Button btn_Save = (Button) findViewById(R.id.btn_Save);
        btn_Save.setOnClickListener(this);


        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down half of Enter starts a save, so a single Enter from a scanner
                // sends one request rather than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // Returning false on an empty field lets Enter fall through to default
                    // handling, and nothing is sent.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Newlines, spaces and carriage returns are stripped in three passes, so a
                    // scanned "AB 12\r\n" is sent as "AB12".
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\n", ""));
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll(" ", ""));
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\r", ""));

                    save();

                    // Returning true consumes the Enter, so the field does not also act on it.
                    return true;
                }
                return false;
            }
        });
        //endregion

        initViewSpinner();

        initListview();

    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();

        switch (v.getId()) {

            // Reset only zeroes the stored scan counter and its label. The total label and the
            // list of scanned rows are left as they are.
            case R.id.btn_reset:
                SPUtil.saveConfig(this.getApplicationContext(), "LeaveInCountScan_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;

            case R.id.btn_Save:
                save();
                break;
        }
    }

    /**
     * Sends whatever the scan field holds when called, so the Save button can post a code typed
     * without pressing Enter, including an empty one. The method returns at once, and the outcome
     * arrives in the callback.
     */
    public void save() {
        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(this.getApplicationContext()));
        pdest.addQueryStringParameter("action", "CountScan");
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");

        pdest.addQueryStringParameter("barcode", field_scanbarcode.getText().toString());
        pdest.addQueryStringParameter("del", del);
        pdest.addQueryStringParameter("onlysave", onlysave);
        pdest.addQueryStringParameter("checktoarea", checktoarea);

        // Parameters go as an ordinary form body rather than multipart, and the connection is
        // given 60 000 ms to open.
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is dropped silently: no dialog, no sound, and the scan
                    // field keeps its text.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // The total is kept as the server's text and passed unchanged to the
                            // label by case 3.
                            totalpcs = jsonUtil.jsonReturnString(result, "totalpcs");
                            // Only the first element of the data array becomes a row, and any
                            // later elements are ignored. An empty array still counts as success,
                            // so the counter is bumped without a new row.
                            JSONArray jsonArray = JSON.parseArray(JSON.parseObject(result).getString("data"));
                            if (jsonArray.size() > 0) {
                                JSONObject obj = jsonArray.getJSONObject(0);
                                LeaveInCountScan tmpstock = new LeaveInCountScan();
                                tmpstock.setbarcode(obj.getString("barcode"));
                                tmpstock.setawbno(obj.getString("awbno"));
                                tmpstock.setpass(obj.getString("passget"));
                                tmpstock.setpcs(obj.getString("pcs"));
                                tmpstock.setfdep(obj.getString("fdep"));
                                tmpstock.setfdest(obj.getString("fdest"));
                                tmpstock.setarea(obj.getString("area"));
                                listOrder.add(tmpstock);
                            }
                            //显示成功
                            myHandler.sendEmptyMessage(3);
                            // The counter update, list refresh and success sound are left to
                            // handler case 3, sent just above. The field is cleared here, ready
                            // for the next code.
                            field_scanbarcode.setText("");
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Codes -502 and 99999 are treated as an expired session and lead to
                            // the login prompt (995). Any other server error shows its message
                            // under 994.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);//登录超时
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while reading the reply, such as a missing field that yields
                    // null, is reported as 993 with the exception's text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are prefixed with the method name, so the 992 dialog shows
                // where they came from.
                errMsg = "save:" + ex.getMessage();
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

    private void initViewSpinner() {
    }

    /**
     * Binds listOrder to the inner ListView through LeaveInCountScanAdapter. Pulling is switched
     * off, so the refresh listeners below do nothing unless a mode is enabled elsewhere.
     */
    public void initListview() {
        // region listview 打单列表

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With Mode.DISABLED the user cannot start a pull, so no gesture triggers either refresh
        // callback.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                        // Builds an abbreviated date-and-time label for the last-updated line of
                        // the pull header.
                        String label = DateUtils.formatDateTime(
                                ActivityPartsCountScan.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                                label);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityPartsCountScan.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                    }
                });
        // region listView 基本设置
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);

        // The adapter holds the same listOrder instance that save appends to, which is why
        // notifyDataSetChanged alone is enough to show new rows.
        orderAdapter = new LeaveInCountScanAdapter(this,
                R.layout.inout_item_leaveincountscan, listOrder);
        actualListView.setAdapter(orderAdapter);

        // 设置监听器
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    // region 异步线程消息通知
    public final Handler myHandler = new Handler() {

        // Runs every dialog and view update on the thread that created this handler, which is the
        // thread that built the activity. Each case number is a code sent from save's callback
        // paths, and errMsg is always assigned before an error code is sent.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 999:
                    // Generic error case: errMsg serves as both the title and the message.
                    new AlertDialog.Builder(ActivityPartsCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)//
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                // 994 reports a failure the server returned, and 993 below reports an exception
                // while reading the reply. Both show errMsg as the body.
                case 994:
                    new AlertDialog.Builder(ActivityPartsCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                case 992:
                    new AlertDialog.Builder(ActivityPartsCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Session expiry: confirming the dialog hands off to PopupUtil.jumpLoginActivity
                // with this activity.
                case 995:
                    new AlertDialog.Builder(ActivityPartsCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")//
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsCountScan.this);
                                }
                            }).create().show();
                    break;
                // Case 1 closes the activity once the user confirms.
                case 1:
                    new AlertDialog.Builder(ActivityPartsCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")//
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 3:
                    // The running count lives in preferences, not in a field, so it is read,
                    // incremented and written back each time. With a stored 4, both the store and
                    // the label become 5.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "LeaveInCountScan_currentpcs", 0);
                    tmpCurrentPcs += 1;
                    SPUtil.saveConfig(getApplicationContext(), "LeaveInCountScan_currentpcs", tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // Shows the total that the callback stored in totalpcs just before sending
                    // this message.
                    field_totalpcs.setText(totalpcs);
                    orderAdapter.notifyDataSetChanged();
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    break;
                // Case 4 refreshes only the total label.
                case 4:
                    field_totalpcs.setText(totalpcs);
                    break;
            }
        }
    };
    // endregion

    private void messageBox(final String err) {
        // Shows a short toast through the application context, separate from the dialog flow.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    //endregion

    public void initSoundPool() {

        //region 音频初始化
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 sounds to play at once, so quick successive scans can overlap their
        // beeps.
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // Built with the legacy music stream type set above, so these sounds follow the media
        // volume.
        soundPool = builder.build();
        //endregion

        //region 音频加载
        //第二个参数可以获得声音的ID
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
            public void onLoadComplete(SoundPool soundPool, int sampleId, final int status) {
                //当音频加载完成后进行的操作
            }
        });
        //endregion
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
