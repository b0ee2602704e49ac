/*
 * Shows a summary screen for the batch identified by the uid Intent extra and lets the user submit
 * it. onCreate copies the Intent extras into string fields, builds the views and list, then starts
 * a pull-to-refresh. That refresh calls loadData, which posts the GetPeiZCollect action to the
 * base-data URL and refills the shared listOrder in place. It also stores the pcs and awbnopcs
 * totals and posts message 2 so showParamData redraws the header fields. Tapping a row opens
 * ActivityPeizaiCommitAwbno for that row's fdest, and the save button posts the ToReceive action
 * for the same uid. The network callbacks pass every result and error through codes sent to
 * myHandler, which updates the button state and shows dialogs or toasts.
 */
package com.evlevia.staff.subawb;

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
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.adapter.PeizaiFdestAdapter;
import com.evlevia.staff.subawb.model.PeizaiFdest;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPeizaiCommitFdest extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "PeizaiFdest";
    // views
    Button btn_save;
    /**
     * Wraps the real ListView. Its pull-down listener is what calls loadData, and loadData's
     * onFinished calls onRefreshComplete to stop the spinner.
     */
    private PullToRefreshListView mPullRefreshListView;
    private PeizaiFdestAdapter listAdapter;
    /**
     * The adapter is built on this exact list object, and loadData clears and refills it in place.
     * The adapter only sees new rows because the same instance is kept, so this field must never
     * be reassigned.
     */
    private List<PeizaiFdest> listOrder = new ArrayList<>();
    TextView field_uid, field_totalpcs, field_currentpcs, field_pcs, field_awbnocount,field_pass,field_fdest,field_cost_type,field_toarea,field_area,field_indate;

    /**
     * The launch parameters default to "" so showParamData writes empty text when an extra is
     * absent. uid is also sent with both requests and forwarded to ActivityPeizaiCommitAwbno.
     */
    String uid = "";
    String pass = "";
    String fdest = "";
    String cost_type = "";
    String toarea = "";
    String area = "";
    String indate = "";
    /**
     * Filled by loadData from the response keys "pcs" and "awbnopcs", then shown by showParamData
     * and by message 16.
     */
    String pcs = "";
    String awbnocount = "";
    /**
     * Each callback sets this before it sends its message code, and the handler reads it later
     * when it builds the dialog or toast. Whichever callback wrote last decides the text that is
     * shown.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load. Each stays 0 until initSoundPool runs.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0, voiceIdshibai = 0;
    /**
     * Set to true when save starts and set back to false by each save callback.
     */
    boolean uploading =false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inout_activity_peizai_commit_fdest);
        jsonUtil = new JsonUtil();
        // Each extra is copied only if the Intent carries it, so an absent extra keeps the ""
        // default.
        if (getIntent().hasExtra("uid")) {
            uid = getIntent().getStringExtra("uid");
        }
        if (getIntent().hasExtra("passget")) {
            pass = getIntent().getStringExtra("passget");
        }
        if (getIntent().hasExtra("fdest")) {
            fdest = getIntent().getStringExtra("fdest");
        }
        if (getIntent().hasExtra("costtype")) {
            cost_type = getIntent().getStringExtra("costtype");
        }
        if (getIntent().hasExtra("toarea")) {
            toarea = getIntent().getStringExtra("toarea");
        }
        if (getIntent().hasExtra("area")) {
            area = getIntent().getStringExtra("area");
        }
        if (getIntent().hasExtra("indate")) {
            indate = getIntent().getStringExtra("indate");
        }

        // Order matters. initView binds the field_ views that showParamData writes, and
        // initListview creates mPullRefreshListView, which setRefreshing needs.
        initSoundPool();
        initView();
        initListview();

        // Fills the header from the Intent values before any server data arrives. pcs and
        // awbnocount are still "" at this point.
        showParamData();
        // Shows the refresh indicator and triggers the pull-down listener, so this is how the
        // first loadData call happens.
        mPullRefreshListView.setRefreshing();
    }

    public void showParamData()
    {
        // Resets the total to "0" on every call, including after each load. For example, a
        // response with pcs "12" and awbnopcs "3" leaves field_pcs at 12, field_awbnocount at 3
        // and field_totalpcs at 0.
        field_totalpcs.setText("0");
        field_uid.setText(uid);
        field_pass.setText(pass);
        field_fdest.setText(fdest);
        field_cost_type.setText(cost_type);
        field_toarea.setText(toarea);
        field_area.setText(area);
        field_indate.setText(indate);

        field_pcs.setText(pcs);
        field_awbnocount.setText(awbnocount);
    }

    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        // Caps playback at 15 streams at once, which is more than the nine samples loaded below.
        builder.setMaxStreams(15);//传入音频数量
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Routes the sounds through the music stream, so the media volume controls them.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // 第一个参数Context
        // 第二个参数资源Id
        // 第三个参数优先级
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdshibai = soundPool.load(this,R.raw.shibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);

        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);

        // The listener has an empty body, so nothing waits for loading to finish before play is
        // called.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // The title appends the current department name read through SPUtil.
        activity_title.setText("配载提交-汇总(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
        field_totalpcs.setText("0");
        btn_save = (Button) findViewById(R.id.btn_save);
        // The activity itself is the listener, so save is reached through the switch in onClick.
        btn_save.setOnClickListener(this);
        field_uid = (TextView) findViewById(R.id.field_uid);
        field_uid.setText("");
        field_pcs = (TextView) findViewById(R.id.field_pcs);
        field_pcs.setText("");
        field_awbnocount = (TextView) findViewById(R.id.field_awbnocount);
        field_awbnocount.setText("");
        field_pass = (TextView) findViewById(R.id.field_pass);
        field_pass.setText("");
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");
        field_cost_type = (TextView) findViewById(R.id.field_cost_type);
        field_cost_type.setText("");
        field_toarea = (TextView) findViewById(R.id.field_toarea);
        field_toarea.setText("");
        field_area = (TextView) findViewById(R.id.field_area);
        field_area.setText("");
        field_indate = (TextView) findViewById(R.id.field_indate);
        field_indate.setText("");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // The list stays DISABLED while the header and adapter are set up, and is then switched to
        // PULL_FROM_START. Only pulling down refreshes, and onPullUpToRefresh does nothing.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        //初始化顶部
        View headerView = View.inflate(getApplicationContext(), R.layout.inout_item_peizai_fdest_header, null);
        // The header is added before setAdapter because older ListView versions reject
        // addHeaderView once an adapter is set. It also shifts every row's position by one.
        actualListView.addHeaderView(headerView);
        registerForContextMenu(actualListView);

        // The adapter keeps a reference to listOrder, which loadData later refills.
        listAdapter = new PeizaiFdestAdapter(ActivityPeizaiCommitFdest.this, R.layout.inout_item_peizai_fdest, listOrder);
        actualListView.setAdapter(listAdapter);

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // 下拉刷新
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        // The fdest is read from the TextView in the clicked row rather than from listOrder by
        // position, so the header offset does not affect which value is sent.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityPeizaiCommitFdest.this, ActivityPeizaiCommitAwbno.class);
                intent.putExtra("uid",uid);
                TextView tmp = (TextView) view.findViewById(R.id.field_fdest);
                intent.putExtra("fdest", tmp.getText().toString());
                // Opens the detail screen with request code 1, passing uid and the row's fdest.
                startActivityForResult(intent, 1);
            }
        });
        initSpinner();
    }

    public void initSpinner() {

    }

    // 读取汇总数据
    public void loadData() {
        // Builds the summary request. The session fields (user, dept area, token, device id, app
        // version code and OS) come from SPUtil and APPUtil, and uid selects the batch.
        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        pdest.addQueryStringParameter("action", "GetPeiZCollect");
        // 必需参数
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");
        pdest.addQueryStringParameter("uid", uid);
        pdest.setMultipart(false);
        // Sets a 60000 ms connect timeout, which is 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without touching the list or showing anything.
                    // onFinished still runs, so the refresh spinner stops.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+data);
                            // The totals are read from the top level of the response, outside
                            // data, while data holds the row array.
                            pcs = jsonUtil.jsonReturnString(result,"pcs");
                            awbnocount = jsonUtil.jsonReturnString(result,"awbnopcs");
                            List<PeizaiFdest> tmpList = JSON.parseArray(data, PeizaiFdest.class);
                            // Clearing happens only after parseArray succeeds. If parsing throws,
                            // the old rows stay and the catch below shows dialog 993.
                            listOrder.clear();
                            // A null parse result, for example when data is missing, leaves the
                            // list empty.
                            if (tmpList != null) {
                                listOrder.addAll(tmpList);
                            }
                            listAdapter.notifyDataSetChanged();
                            // Message 2 runs showParamData on the handler's thread to display the
                            // new pcs and awbnocount.
                            myHandler.sendEmptyMessage(2);
                        } else {
                            // 返回错误码
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // The codes -502 and 99999 lead to the login-timeout dialog (995).
                            // Every other failure code shows errMsg in dialog 994.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadData:" prefix separates this error text from save's "save:" text, since
                // both use dialog 992.
                errMsg = "loadData:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // Runs whatever the outcome, so the pull-to-refresh indicator always closes.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }//End load model data from server

    //保存
    public void save() {
        // Posts ToReceive with the same session fields and uid. Unlike loadData, it sends no fdest
        // or other per-row data.
        uploading =true;
        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        pdest.addQueryStringParameter("action", "ToReceive");
        // 必需参数
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");

        pdest.addQueryStringParameter("uid", uid);
        // Message 12 disables the save button so the request cannot be sent twice. The callbacks
        // send 13 to enable it again.
        myHandler.sendEmptyMessage(12);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The button is enabled again as soon as a response arrives, before the body is
                // checked.
                myHandler.sendEmptyMessage(13);
                uploading =false;
                if (result != null) {
                    try {
                        if (result == null || result.equals("")) {
                            return;
                        } else {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                // Plays the success sample at full volume on both channels,
                                // priority 1, no loop and normal rate, then message 1 shows the
                                // dialog that closes the activity.
                                soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(1);
                            } else {
                                // 返回错误码
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995); //重新登录
                                }

                                // Code -103 plays the chongfusaomiao sample and shows errMsg as a
                                // long toast (998). Any other failure plays the shibai sample and
                                // shows dialog 994.
                                if ("-103".equals(errCode) ) {
                                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                    myHandler.sendEmptyMessage(998);
                                } else {
                                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                                    myHandler.sendEmptyMessage(994);//业务错误
                                }
                            }
                        }
                    } catch (Exception esx) {
                        // A parse or handling exception goes to dialog 993 with the exception
                        // message.
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading =false;
                // Sends 13 as well as the 992 dialog. onFinished will send 13 again, and enabling
                // the button twice has no further effect.
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                uploading =false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                // Called after the other callbacks, so the button is enabled and uploading is
                // cleared on every path, including an empty body.
                uploading =false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }
    //显示数据的handler
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The only way to close the screen after a save. Pressing the button dismisses
                    // the dialog and then finishes the activity.
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 2:
                    showParamData();
                    break;
                case 3:
                    field_uid.setText(uid);
                    // Shows the row count rather than the server pcs. Example: with 4 rows and a
                    // stored counter of 7, total shows 4, the counter becomes 8 and is saved back
                    // under peizaiadd_currentpcs.
                    field_totalpcs.setText(String.valueOf(listOrder.size()));
                    field_pcs.setText(pcs);
                    field_awbnocount.setText(awbnocount);
                    //保存数量
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "peizaiadd_currentpcs", Integer.valueOf(0));
                    tmpCurrentPcs += 1;
                    SPUtil.saveConfig(getApplicationContext(), "peizaiadd_currentpcs", Integer.valueOf(tmpCurrentPcs), 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 5:
                    // Code 5 starts a save through the handler, just as the button does.
                    save();
                    break;
                case 9: //没有记录
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("请选择记录")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 12:
                    // Codes 12 and 13 are the only places that toggle the save button.
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_save.setEnabled(true);
                    break;
                case 16:
                    field_pcs.setText(pcs);
                    field_awbnocount.setText(awbnocount);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // The only error dialog with a fixed message instead of errMsg. Confirming it
                    // dismisses the dialog and opens the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPeizaiCommitFdest.this);
                        }
                    }).create().show();
                    break;
                case 997:
                    // Codes 997 and 998 differ only in toast length: 998 uses the long duration
                    // and is what save sends for -103.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg is used as both the title and the message of this dialog.
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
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

    private void messageBox(String err) {
        // Shows a short toast built from the application context rather than the activity.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            // Writes 0 under peizaicommit_currentpcs and shows 0 in the current count field.
            case R.id.btn_reset:
                SPUtil.saveConfig(getApplicationContext(), "peizaicommit_currentpcs", Integer.valueOf(0), 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
                // The button path calls save directly. Any duplicate press is blocked only by
                // message 12 disabling the button.
                save();
                break;
        }
    }
}
