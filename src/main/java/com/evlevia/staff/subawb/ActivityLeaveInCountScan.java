/*
 * Runs a barcode count-scan screen: each scan is sent to the base-data URL under action CountScan.
 * A scan is sent by the Enter key or the Save button, together with the chosen pass value and
 * three checkbox flags. A successful reply appends one row to the on-screen list and raises a scan
 * counter. On creation the activity builds the sound pool, wires the views and asks the same URL
 * for the pass list that fills the spinner. Network callbacks store text in errMsg or totalpcs and
 * post a numeric code to myHandler, which updates views, plays a sound or opens a dialog. The
 * counter is kept through SPUtil under the key LeaveInCountScan_currentpcs and read back on each
 * start, so it continues until the reset button clears it.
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
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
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
 * Acts as its own click listener for the save and reset buttons; every other listener is an
 * anonymous class created in initView, initViewSpinner or initListview.
 */
public class ActivityLeaveInCountScan extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "ActivityLeaveInCountScan";
    TextView field_totalpcs, field_currentpcs;
    EditText field_scanbarcode;
    private Spinner spinner_pass;
    Button btn_Save,btn_reset;
    /**
     * Total pieces reported by the last successful CountScan reply; written in the network
     * callback and shown by handler messages 3 and 4.
     */
    String totalpcs="";
    /**
     * Text of the last failure, set just before one of the 99x codes is posted so the handler's
     * dialog can show it; a later failure overwrites it.
     */
    public String errMsg;
    JsonUtil jsonUtil ;
    private ArrayAdapter<String> adapter_pass;
    /**
     * The del, onlysave and checktoarea strings are sent with every save and are each "1" or "0".
     * The listeners in initView change them only when a checkbox is toggled. Until then they keep
     * these starting values: del "0", the other two "1".
     */
    String del = "0";
    String onlysave="1";
    CheckBox chk_del,chk_checktoarea,chk_onlysave;
    String checktoarea="1";
    private com.handmark.pulltorefresh.library.PullToRefreshListView mPullRefreshListView;
    private LeaveInCountScanAdapter orderAdapter;
    /**
     * Rows shown in the list, shared by reference with orderAdapter; save() appends at most one
     * row per successful reply and nothing in this class removes rows.
     */
    private List<LeaveInCountScan> listOrder = new ArrayList<LeaveInCountScan>();
    LeaveInCountScan stock=new LeaveInCountScan();
    SoundPool soundPool;
    /**
     * Sample ids filled by SoundPool.load in initSoundPool, which must run before any
     * soundPool.play call uses them.
     */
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inout_activity_leaveincountscan);
        jsonUtil = new JsonUtil();
        // The sound pool is built before the views so the scan key listener's beep always has a
        // pool to play on.
        initSoundPool();
        initView();
    }
    /**
     * Wires checkboxes, counter display, buttons and the scan field. The spinner is built before
     * loadPass so the pass reply finds list_pass and adapter_pass ready, and the list is built
     * last.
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
        chk_onlysave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(isChecked)
                {
                    onlysave="1";
                } else {
                    onlysave="0";
                }
            }
        });

        field_totalpcs = (TextView)findViewById(R.id.field_totalpcs);
        field_currentpcs = (TextView)findViewById(R.id.field_currentpcs);
        field_totalpcs.setText("0");
        // Shows the stored counter, defaulting to 0, so a count from an earlier session continues
        // where it stopped; the total starts at 0 until a reply supplies one.
        int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "LeaveInCountScan_currentpcs", Integer.valueOf(0));
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        Button btn_reset = (Button)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        Button btn_Save = (Button)findViewById(R.id.btn_Save);
        btn_Save.setOnClickListener(this);

        field_scanbarcode = (EditText)findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener()
        {
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only a key-down Enter triggers a save; every other key and the key-up half of
                // Enter return false so the EditText still handles them normally.
                if ((keyCode != KeyEvent.KEYCODE_ENTER) || (event.getAction() != KeyEvent.ACTION_DOWN)) {
                    return false;
                }
                // The emptiness test runs before whitespace is stripped, so a field holding only
                // spaces or line breaks passes here and is sent as an empty barcode.
                if ("".equals(field_scanbarcode.getText().toString())) {
                    return false;
                }

                // The beep plays as soon as a non-empty Enter arrives, before the request is sent,
                // so it confirms the key press rather than a successful save.
                soundPool.play(voiceIdBeep, 1.0F, 1.0F, 1, 0, 1.0F);
                // Strips newlines, spaces and carriage returns that a scanner may append, e.g. "
                // AB 12\r" becomes "AB12". The result is written back because save() reads the
                // barcode from the field, not from a local variable.
                field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\n", ""));
                field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll(" ", ""));
                field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\r", ""));
                save();
                // Hides the soft keyboard after each scan; returning true consumes the Enter so no
                // newline is inserted into the field.
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
        });

        initViewSpinner();
        // 加载数据
        loadPass();
        initListview();
    }

    @Override
    public void onClick(View v){
        Intent intent=new Intent();
        switch(v.getId()){
            // Does the same as Enter in the scan field but skips the empty check and the
            // whitespace stripping, so the field text goes out exactly as typed.
            case R.id.btn_Save:
                save();
                break;

            // Reset only zeroes the stored counter and its label; the list rows and the total stay
            // as they are.
            case R.id.btn_reset:
                SPUtil.saveConfig(this.getApplicationContext(), "LeaveInCountScan_currentpcs", Integer.valueOf(0), 1, true);
                field_currentpcs.setText("0");
                break;

            default :
                break;
        }
    }

    /**
     * Posts action getpass with user, area, token, device and app version from SPUtil and APPUtil,
     * then rebuilds the spinner choices from each data entry's pass field.
     */
    public void loadPass() {
        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(this.getApplicationContext()));
        pdest.addQueryStringParameter("action", "getpass");
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 设置超时时间60s
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored silently: no dialog is shown and the spinner
                    // keeps its current entries.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject objdata = JSON.parseObject(result);

                        // Clearing and re-seeding with the fixed first entry keeps repeated loads
                        // from duplicating choices. The adapter holds list_pass itself, so
                        // notifyDataSetChanged is enough to refresh the spinner.
                        list_pass.clear();
                        list_pass.add("全部");

                        JSONArray jsonArray = objdata.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                list_pass.add(job.getString("pass"));
                            }
                        }
                        adapter_pass.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Codes -502 and 99999 lead to message 995, whose dialog sends the user to
                        // the login screen; any other error code shows errMsg under message 994.
                        if("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures prefix errMsg with the method name so the 992 dialog tells
                // loadPass and save apart.
                errMsg = "loadPass:"+ex.getMessage();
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
     * Sends the current barcode with the selected pass text and the three flag strings under
     * action CountScan, using the same identity parameters as loadPass.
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
        pdest.addQueryStringParameter("pass", spinner_pass.getSelectedItem().toString());
        // The barcode is read from the field at send time, so the stripped text written back by
        // the key listener is what goes out.
        pdest.addQueryStringParameter("barcode", field_scanbarcode.getText().toString());
        pdest.addQueryStringParameter("del", del);
        pdest.addQueryStringParameter("onlysave", onlysave);
        pdest.addQueryStringParameter("checktoarea", checktoarea);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 设置超时时间60s
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    // As in loadPass, an empty body ends the callback with no message, so neither
                    // the counter nor the list changes.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // totalpcs is read from the top level of the reply, not from the data
                        // rows, and message 3 puts it on screen.
                        totalpcs=jsonUtil.jsonReturnString(result, "totalpcs");
                        JSONObject dataObj = JSON.parseObject(result);
                        JSONArray jsonArray = JSON.parseArray(dataObj.getString("data"));
                        // Only the first element of data becomes a list entry, and its passget
                        // field is stored as the row's pass.
                        if (jsonArray.size() > 0) {
                            JSONObject obj = jsonArray.getJSONObject(0);

                            LeaveInCountScan tmpstock=new LeaveInCountScan();
                            tmpstock.setbarcode(obj.getString("barcode"));
                            tmpstock.setawbno(obj.getString("awbno"));
                            tmpstock.setpass(obj.getString("passget"));
                            tmpstock.setpcs(obj.getString("pcs"));
                            tmpstock.setfdep(obj.getString("fdep"));
                            tmpstock.setfdest(obj.getString("fdest"));
                            tmpstock.setarea(obj.getString("area"));
                            listOrder.add(tmpstock);
                        }

                        // Message 3 is posted on every success, even when data is empty, so the
                        // counter grows by one per successful reply, not per returned row. The
                        // scan field is cleared next; on any failure the barcode stays in the
                        // field so it can be sent again.
                        myHandler.sendEmptyMessage(3);
                        //清空扫描框
                        field_scanbarcode.setText("");
                    } else {
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:"+ex.getMessage();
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
     * Backing list for the spinner, shared by reference with adapter_pass and filled by
     * initViewSpinner and loadPass.
     */
    private List<String> list_pass = new ArrayList<String>();
    /**
     * Seeds the spinner with the fixed first entry so a pass value exists before the network reply
     * arrives, and stores the spinner in spinner_pass for save() to read.
     */
    private void initViewSpinner() {
        list_pass.add("全部");

        Spinner spinner = (Spinner) findViewById(R.id.spinner_pass);
        spinner_pass = spinner;

        adapter_pass = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_pass);
        adapter_pass.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter_pass);

        spinner_pass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_pass.getSelectedItem().toString().equals("全部")) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_pass.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_pass.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hs) {
            }
        });
    }

    /**
     * Attaches LeaveInCountScanAdapter over listOrder to the pull-to-refresh list with pulling
     * switched off, so the list changes only when save() appends and message 3 notifies the
     * adapter. Message 3 calls orderAdapter, so this must run before any save reply is handled.
     */
    public void initListview() {
        mPullRefreshListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Update the LastUpdatedLabel
                String label = DateUtils.formatDateTime(
                        ActivityLeaveInCountScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityLeaveInCountScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new LeaveInCountScanAdapter(this, R.layout.inout_item_leaveincountscan,
                listOrder);

        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                    }
                });
    }

    /**
     * Turns the codes posted by the network callbacks into UI work. 3 and 4 refresh the counts,
     * and 1 shows a success dialog that closes the activity. 991 to 994 and 999 show errMsg in a
     * dialog, and 995 prompts a new login.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityLeaveInCountScan.this)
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
                // Worked example: a stored count of 5 becomes 6, which is saved back, shown, and
                // followed by the success sound. The count is re-read from storage each time
                // rather than kept in a field.
                case 3:
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "LeaveInCountScan_currentpcs", Integer.valueOf(0));
                    tmpCurrentPcs=tmpCurrentPcs + 1;

                    SPUtil.saveConfig(getApplicationContext(), "LeaveInCountScan_currentpcs", Integer.valueOf(tmpCurrentPcs), 1,
                            true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    field_totalpcs.setText(totalpcs);
                    orderAdapter.notifyDataSetChanged();
                    soundPool.play(voiceIdChenggong, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;
                case 4:
                    field_totalpcs.setText(totalpcs);
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityLeaveInCountScan.this)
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
                case 993:
                    new AlertDialog.Builder(ActivityLeaveInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityLeaveInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityLeaveInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Dismissing the timeout dialog hands off to
                                            // PopupUtil.jumpLoginActivity with this activity as
                                            // the context.
                                            PopupUtil.jumpLoginActivity(ActivityLeaveInCountScan.this);
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityLeaveInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityLeaveInCountScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("连接服务器错误992")
                        .setMessage(errMsg)
                        .setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
            }
        }
    };

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type and loads each raw
     * sample with priority 1. SoundPool.load is asynchronous, so a play call made before a sample
     * finishes loading may produce no sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool loadedPool, int sampleId, int status) {}
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the pool built in initSoundPool; the null check covers a destroy that happens
        // before the pool exists.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }
}
