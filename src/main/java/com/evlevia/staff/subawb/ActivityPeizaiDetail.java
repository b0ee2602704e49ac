/*
 * Shows one loading record, identified by the "uid" intent extra, and lets the user confirm it or
 * undo its confirmation. onCreate reads the extras, loads the sounds, builds the views and the
 * pull-to-refresh list, then calls loadData. loadData fetches the record into peizai and refills
 * listOrder, which the adapter shares. The network callbacks never touch the header views
 * directly: they set peizai, listOrder or errMsg and post a numeric code to myHandler, which draws
 * the fields, the confirm button or an error dialog. save picks its endpoint from peizai's current
 * status and, on success, flips that status locally.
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
import com.evlevia.staff.subawb.adapter.PeizaiScanAdapter;
import com.evlevia.staff.subawb.model.Peizai;
import com.evlevia.staff.subawb.model.PeizaiScan;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPeizaiDetail extends AppCompatActivity implements View.OnClickListener {

    /**
     * Not referenced in the shown code; the callbacks log under the literal tag "data" instead.
     */
    private static final String DEBUG_TAG = "PeiZaiCommitDetail";

    JsonUtil jsonUtil;
    /**
     * Written by a callback just before it posts an error code and read by myHandler when that
     * message runs, so a later failure can replace the text before the first dialog shows.
     */
    public String errMsg;

    TextView field_uid,field_fdest,field_status,field_fdep,field_pcs,field_awbnocount;
    Button btn_confirm,btn_sum;

    private PullToRefreshListView mPullRefreshListView;
    private PeizaiScanAdapter listAdapter;

    SoundPool soundPool;
    /**
     * Starts as an empty object so save and myHandler can read it before the first load succeeds.
     * Each successful loadData replaces it with the parsed server data.
     */
    Peizai peizai = new Peizai();
    /**
     * The same list instance is passed to PeizaiScanAdapter in initListview, so it must be mutated
     * in place and never reassigned.
     */
    private List<PeizaiScan> listOrder = new ArrayList<PeizaiScan>();

    /**
     * Stays "" when the intent has no "uid" extra, and is then still sent as an empty query
     * parameter.
     */
    String uid = "";
    String fdest = "";

    String awbno = "";
    String pcs = "";
    String awbnocount = "";

    /**
     * Each id is the sample id returned by soundPool.load and is passed later to soundPool.play.
     * Only voiceIdChenggong is played in this class.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshibai = 0;
    int voiceIdQingxuanze = 0;
    int voiceIdQingqueren = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inout_activity_peizai_detail);
        jsonUtil = new JsonUtil();


        // The hasExtra checks keep the "" defaults when an extra is absent.
        if (getIntent().hasExtra("uid")) {
            uid = getIntent().getStringExtra("uid");
        }
        if (getIntent().hasExtra("fdest")) {
            fdest = getIntent().getStringExtra("fdest");
        }


        // loadData has to run last because its callbacks use listAdapter and mPullRefreshListView,
        // which initListview creates.
        this.initSoundPool();
        this.initView();
        this.initListview();
        this.loadData();

    }

    public void initSoundPool()
    {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 samples to play at the same time.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Uses the legacy music stream, so playback follows the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();
        // 音频文件在res\raw目录中
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai,1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this, R.raw.beep,1);
        voiceIdDing = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
        voiceIdQingqueren = soundPool.load(this, R.raw.qingqueren,1);
        voiceIdQingxuanze = soundPool.load(this, R.raw.qingxuanze,1);

        // The listener does nothing, so nothing waits for loading to finish. A play call made
        // before a sample has loaded produces no sound.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,int status) {
            }
        });
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // The title combines a fixed label with the current department name read from SPUtil.
        activity_title.setText("配载明细("+ SPUtil.getCurrDeptName(getApplicationContext()) +")");

        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);

        btn_sum = (Button) findViewById(R.id.btn_sum);
        btn_sum.setOnClickListener(this);

        // The header fields start blank, and message 2 fills them after a successful load.
        field_uid = (TextView) this.findViewById(R.id.field_uid);
        field_uid.setText("");
        field_status= (TextView) this.findViewById(R.id.field_status);
        field_status.setText("");
        field_fdep= (TextView) this.findViewById(R.id.field_fdep);
        field_fdep.setText("");
        field_pcs= (TextView) this.findViewById(R.id.field_pcs);
        field_pcs.setText("");
        field_awbnocount= (TextView) this.findViewById(R.id.field_awbnocount);
        field_awbnocount.setText("");
        field_fdest = (TextView) this.findViewById(R.id.field_fdest);
        field_fdest.setText("");

        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // The mode is switched to PULL_FROM_START further down, after the adapter is attached, so
        // pull-down is the mode that takes effect.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);


        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Registers the inner ListView, not the pull-to-refresh wrapper, for a context menu.
        this.registerForContextMenu(actualListView);
        listAdapter = new PeizaiScanAdapter(this, R.layout.inout_item_peizai_detail, listOrder);
        actualListView.setAdapter(listAdapter);

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//允许下拉刷新

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling down reloads the whole record. The spinner is stopped in loadData's
                // onFinished.
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up is a no-op, and the PULL_FROM_START mode does not offer it anyway.
                return;
            }
        });

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        initSpinner();
    }

    public void initSpinner()
    {

    }
    public void loadData(){

        // The endpoint is built on the server base URL that SPUtil stores. save uses the same
        // three headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "peizid/getByUid");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        pdest.addQueryStringParameter("uid", uid);

        pdest.setMultipart(false);
        // Connect timeout of 1000 * 60 = 60000 ms, one minute.
        pdest.setConnectTimeout(1000 * 60);

        x.http().get(pdest, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {

                try {
                    // A null or empty body returns without posting any message, so the screen
                    // keeps its previous contents. onFinished still runs.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // JsonUtil decides whether the reply is a success. On success only the data
                    // part is parsed into Peizai.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        peizai = JSON.parseObject(data, Peizai.class);
                        // listOrder is the adapter's backing list, so it is cleared and refilled
                        // in place rather than replaced. The list view shows the new rows once
                        // message 2 calls notifyDataSetChanged.
                        listOrder.clear();
                        listAdapter.notifyDataSetChanged();
                        // When details is null or empty, listOrder stays cleared and the list
                        // shows no rows.
                        if (peizai.getDetails()!=null && peizai.getDetails().size()>0) {
                            listOrder.addAll(peizai.getDetails());
                        }
                        // Message 2 fills the header fields and totals, and message 3 sets the
                        // confirm button from the new status. The handler processes them in the
                        // order they are sent.
                        myHandler.sendEmptyMessage(2);
                        myHandler.sendEmptyMessage(3);

                    }
                    else
                    {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Codes "-502" and "99999" lead to the login-timeout dialog (995). Any
                        // other failure code shows the server message under 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }
                catch (Exception esx)
                {
                    // Parse or processing errors, including an unexpected data shape, end up in
                    // the 993 dialog with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadData:" prefix tells this transport failure apart from save's in the
                // shared 992 dialog.
                errMsg = "loadData:"+ ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, and also stops the spinner when the load
                // was not started by a pull.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * Status 0 calls Confirm, and any other value calls ConfirmUndo. For example, status 1 leads
     * to peizid/ConfirmUndo. Message 3 disables the button for statuses other than 0 and 1.
     */
    public void save(){

        RequestParams pdest;
        if (peizai.getStatus()==0) {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "peizid/Confirm");
        }
        else{
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "peizid/ConfirmUndo");
        }
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        pdest.addQueryStringParameter("uid", uid);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);

        x.http().get(pdest, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {

                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The status is toggled locally without reloading: 0 becomes 1 and 1
                        // becomes 0, and any other value is left as it is. Only message 3 follows,
                        // so field_status keeps its old label until the next loadData.
                        if (peizai.getStatus()==0) {
                            peizai.setStatus(1);
                        }
                        else if (peizai.getStatus()==1) {
                            peizai.setStatus(0);
                        }
                        // Plays the success sample at full volume on both channels, priority 1, no
                        // loop and normal rate.
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                        myHandler.sendEmptyMessage(3);

                    }
                    else
                    {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            // The error handling matches loadData's, so a failed save shows the
                            // same 995 or 994 dialogs.
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }
                catch (Exception esx)
                {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "save:" prefix marks the failing request in the shared 992 dialog.
                errMsg = "save:"+ ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // Stops a refresh indicator that a pull may have started while the request was
                // running.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * Created during construction on the main thread, so every message, including those posted
     * from the network callbacks, is handled on the UI thread. Codes 1 to 4 drive normal screen
     * updates, codes 990 to 999 show errMsg, and code 9 asks the user to choose a record.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Closes the activity once the user taps OK in the success dialog.
                    new AlertDialog.Builder(ActivityPeizaiDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                }
                case 2:
                {
                    field_uid.setText(uid);
                    field_fdest.setText(peizai.getPDest());

                    // Totals are computed from peizai.getDetails() rather than listOrder. For
                    // example, rows (A, 2 pcs), (A, 3 pcs) and (B, 1 pc) give pcs 6 and awbno
                    // count 2, because the map keeps one key per distinct awbno. A null awbno also
                    // counts as one key.
                    int pcs = 0;
                    Map<String,String> mapAwbno = new HashMap<>();
                    String awbno = "";
                    if (peizai.getDetails() != null) {
                        for (int i = 0; i < peizai.getDetails().size();i++)
                        {
                            PeizaiScan tmp = peizai.getDetails().get(i);
                            awbno = tmp.getAwbno();
                            if (!mapAwbno.containsKey(awbno)){
                                mapAwbno.put(awbno,awbno);
                            }
                            // A large enough sum of getPcs values would overflow this int.
                            pcs = pcs + tmp.getPcs();

                        }
                    }
                    field_pcs.setText(String.valueOf(pcs));
                    field_awbnocount.setText(String.valueOf(mapAwbno.size()));

                    // Redraws the rows after loadData refilled listOrder.
                    listAdapter.notifyDataSetChanged();
                    field_fdep.setText(peizai.getPDep());

                    // A status outside 0 to 3 leaves whatever text field_status already had.
                    switch (peizai.getStatus()){
                        case 0:
                            field_status.setText("已配载");
                            break;
                        case 1:
                            field_status.setText("已确认");
                            break;
                        case 2:
                            field_status.setText("已发运");
                            break;
                        case 3:
                            field_status.setText("已到达");
                            break;
                    }

                    break;
                }

                case 3:
                {
                    // Status 0 offers "confirm" and status 1 offers "undo". Any other status shows
                    // the undo label with the button disabled, so save cannot be triggered for it.
                    if (peizai.getStatus()==0) {
                        btn_confirm.setText("确认配载");
                        btn_confirm.setEnabled(true);
                    }
                    else if (peizai.getStatus()==1) {
                        btn_confirm.setText("取消确认");
                        btn_confirm.setEnabled(true);
                    }
                    else
                    {
                        btn_confirm.setText("取消确认");
                        btn_confirm.setEnabled(false);
                    }
                    break;
                }

                case 4: {
                    // Shows a short toast through messageBox instead of a dialog.
                    messageBox("保存成功");
                    break;
                }

                case 990: {
                    // Like the other error dialogs, it only closes itself and leaves the screen as
                    // it is.
                    new AlertDialog.Builder(ActivityPeizaiDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 991: {
                    // Posted when the request is cancelled. errMsg holds the cancellation message.
                    new AlertDialog.Builder(ActivityPeizaiDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }

                case 992: {
                    // Posted on a transport error. errMsg carries the "loadData:" or "save:"
                    // prefix.
                    new AlertDialog.Builder(ActivityPeizaiDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 993: {
                    // Posted when a callback throws while handling the reply.
                    new AlertDialog.Builder(ActivityPeizaiDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 994: {
                    // Posted when the server reports a failure with a code other than "-502" or
                    // "99999".
                    new AlertDialog.Builder(ActivityPeizaiDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 995: {
                    // Ignores errMsg and, on OK, sends the user to the login screen through
                    // PopupUtil.
                    new AlertDialog.Builder(ActivityPeizaiDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPeizaiDetail.this);
                        }
                    }).create().show();
                    break;
                }
                case 997: {
                    // 997 and 998 both show errMsg as a toast and differ only in how long it stays
                    // up.
                    Toast.makeText(getApplicationContext(),errMsg, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 998: {
                    Toast.makeText(getApplicationContext(),errMsg, Toast.LENGTH_LONG).show();
                    break;
                }
                case 999: {
                    // Uses errMsg as both title and message.
                    new AlertDialog.Builder(ActivityPeizaiDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 9: {
                    // Shows errMsg under a title asking the user to choose a record.
                    new AlertDialog.Builder(ActivityPeizaiDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("请选择记录").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
            }
        }
    };



    private void messageBox(String err) {
        // Uses the application context, so the toast does not depend on this activity staying
        // alive.
        Toast.makeText(getApplicationContext(),err, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        // A new Intent is created on every click but used only by the btn_sum branch.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Every tap sends a request. No guard stops a second tap before the first reply
                // arrives.
                this.save();
                break;
            case R.id.btn_sum:
                // Opens the summary screen for the same uid.
                intent.setClass(this, ActivityPeizaiSum.class);
                intent.putExtra("uid",uid);
                startActivity(intent);
                break;

        }
    }

}
