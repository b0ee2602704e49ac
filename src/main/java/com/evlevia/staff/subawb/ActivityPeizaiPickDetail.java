/*
 * Shows the details of one peizai record chosen by the "uid" intent extra: its header values in
 * text fields and its PeizaiScan rows in a pull-to-refresh list. onCreate builds the views and
 * list before loadData, because the reply path writes to those fields and the adapter. loadData
 * sends an HTTP GET, parses the reply into the peizai field and the shared listOrder list, and
 * stores any error text in errMsg. It then posts a numbered message to myHandler, which either
 * draws the data or shows the matching dialog or toast. Pulling the list down runs loadData again.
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
import com.evlevia.staff.subawb.adapter.PeizaiPickDetailAdapter;
import com.evlevia.staff.subawb.model.Peizai;
import com.evlevia.staff.subawb.model.PeizaiScan;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPeizaiPickDetail extends AppCompatActivity implements View.OnClickListener {
    private final static String DEBUG_TAG = "PeiZaiCommitDetail";

    TextView field_uid;
    TextView field_status;
    TextView field_fdep;
    TextView field_fdest;
    TextView field_pcs;
    TextView field_awbnocount;
    TextView field_weight;

    /**
     * Starts as an empty object and is replaced on each successful load; myHandler case 2 reads
     * the header values from whatever object is here when the message is handled.
     */
    Peizai peizai = new Peizai();
    private PeizaiPickDetailAdapter listAdapter;//adapter

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing rows for listAdapter. The code changes this same list in place with clear and
     * addAll, never assigning a new one, and then calls notifyDataSetChanged so the list redraws.
     */
    private List<PeizaiScan> listOrder = new ArrayList<PeizaiScan>();

    /**
     * Record key sent as the "uid" query parameter and passed on to the address screen; it stays
     * empty when the intent carries no "uid" extra.
     */
    String uid = "";
    /**
     * Written by the network callbacks just before they send a message; the dialog and toast cases
     * of myHandler read it as their text.
     */
    public String errMsg;

    JsonUtil jsonUtil;
    SoundPool soundPool;
    /**
     * Each voiceId field holds the sample ID returned by SoundPool.load, and stays 0 until
     * initSoundPool has run.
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

        setContentView(R.layout.inout_activity_peizai_pick_detail);

        jsonUtil = new JsonUtil();

        // Without this check the default empty uid is kept, so the request is sent with an empty
        // uid parameter.
        if (getIntent().hasExtra("uid")) {
            uid = getIntent().getStringExtra("uid");
        }

        // Sounds are queued for loading here, before any view is built; SoundPool.load decodes in
        // the background, so a sample can only be played once its load has finished.
        initSoundPool();

        initView();
        initListview();
        loadData();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);

        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdQingqueren = soundPool.load(this, R.raw.qingqueren, 1);
        voiceIdQingxuanze = soundPool.load(this, R.raw.qingxuanze, 1);

        // The load-complete callback is empty, so the code does not check whether each sample
        // loaded.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // The title shows the current department name read from SPUtil, in parentheses.
        activity_title.setText("配载明细(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPeizaiPickDetail.this.finish();
            }
        });

        Button btn_address_info = (Button) findViewById(R.id.btn_address_info);
        btn_address_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ActivityPeizaiPickDetail.this, ActivityAddressInfoList.class);
                Bundle bundle = new Bundle();
                // Passes the same record uid on so the address list opens for this record.
                bundle.putString("uid", uid);
                intent.putExtras(bundle);
                startActivity(intent);
                // Slide-in animation for the new screen; overridePendingTransition must be called
                // right after startActivity to apply to that change.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        field_uid = (TextView) findViewById(R.id.field_uid);
        // Header fields start blank and stay blank until myHandler case 2 fills them from a
        // successful load.
        field_uid.setText("");
        field_status = (TextView) findViewById(R.id.field_status);
        field_status.setText("");
        field_fdep = (TextView) findViewById(R.id.field_fdep);
        field_fdep.setText("");
        field_pcs = (TextView) findViewById(R.id.field_pcs);
        field_pcs.setText("");
        field_awbnocount = (TextView) findViewById(R.id.field_awbnocount);
        field_awbnocount.setText("");
        field_weight = (TextView) findViewById(R.id.field_weight);
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");
    }

    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pulling stays off while the adapter is attached, then PULL_FROM_START below turns on
        // pull-down only, so onPullUpToRefresh is never triggered.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // The context menu is registered on the inner ListView, which holds the rows, not on the
        // pull-to-refresh wrapper.
        registerForContextMenu(actualListView);

        // The adapter gets listOrder itself, so later changes to that list show after
        // notifyDataSetChanged.
        listAdapter = new PeizaiPickDetailAdapter(this, R.layout.inout_item_peizai_pick_detail, listOrder);
        actualListView.setAdapter(listAdapter);

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // 设置更新监听
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads the whole record; onFinished in loadData ends the refresh
                // spinner whatever the result.
                loadData();
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {

            }
        });

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        initSpinner();
    }

    public void initSpinner() {

    }

    public void loadData() {
        // GET to the server base URL from SPUtil plus "peizid/getByUid", with the login token, app
        // version code and OS name sent as headers.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "peizid/getByUid");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addHeader("client_os", "android");

        params.addQueryStringParameter("uid", uid);
        params.setMultipart(false);
        // Connect timeout in milliseconds: 60 * 1000 = 60000, which is one minute.
        params.setConnectTimeout(60 * 1000);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null reply sends no message, so the screen keeps its old data;
                    // onFinished still stops the refresh spinner.
                    if ((result == null) || (result.equals(""))) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            peizai = JSON.parseObject(data, Peizai.class);

                            // Old rows are cleared and the adapter told before the new rows are
                            // added. Rows from a previous load never mix with the new ones, even
                            // when the new record has no details.
                            listOrder.clear();
                            listAdapter.notifyDataSetChanged();
                            if (peizai.getDetails() != null && peizai.getDetails().size() > 0) {
                                listOrder.addAll(peizai.getDetails());
                            }
                            // Drawing happens in myHandler case 2 and not here. The UI update goes
                            // through the handler's thread, after peizai and listOrder are both
                            // set.
                            myHandler.sendEmptyMessage(2);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error codes "-502" and "99999" are treated as an expired login
                            // (message 995, which leads to the login screen). Any other error code
                            // shows the server's message through 994.
                            if (("-502".equals(errCode)) || ("99999".equals(errCode))) {
                                myHandler.sendEmptyMessage(995);//登陆超时
                            } else {
                                myHandler.sendEmptyMessage(994);//加载数据失败
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Parse or other errors thrown while handling the reply show up as 993, with
                    // the exception text as the message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);//加载数据失败
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures such as timeouts or an unreachable server come here. The
                // "loadData:" prefix shows which request failed.
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);//加载数据失败
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request shows dialog 991 with the cancellation text.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);//请求已取消
            }

            @Override
            public void onFinished() {
                // 停止刷新
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * Central UI dispatcher. The callbacks put shared state in fields and send only a code in
     * msg.what; this switch picks the dialog, toast or field update for each code.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                // Success dialog whose OK button also closes this screen, returning to the
                // previous one.
                case 1://保存成功，确定后返回
                    new AlertDialog.Builder(ActivityPeizaiPickDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPeizaiPickDetail.this.finish();
                                }
                            }).create().show();
                    break;
                case 2://获取数据成功
                    // Shows the uid from the intent, not a value from the reply; the other fields
                    // come from the parsed peizai.
                    field_uid.setText(uid);

                    field_fdest.setText(peizai.getPDest());
                    // Numeric counts are turned into text with String.valueOf; passing an int
                    // straight to setText would be read as a resource ID.
                    field_pcs.setText(String.valueOf(peizai.getBagnocount()));
                    field_awbnocount.setText(String.valueOf(peizai.getAwbnocount()));
                    field_weight.setText(String.valueOf(peizai.getWeight()));

                    listAdapter.notifyDataSetChanged();

                    field_fdep.setText(peizai.getPDep());
                    int status = peizai.getStatus();
                    // Status codes 0 to 3 map to the four shipment stages shown in the text. Any
                    // other value leaves field_status with its previous text, which is blank after
                    // the first load.
                    switch (status) {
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
                case 4://保存成功
                    // Short toast, through messageBox, instead of the dialog that case 1 shows.
                    messageBox("保存成功");
                    break;
                case 9://请选择记录
                    new AlertDialog.Builder(ActivityPeizaiPickDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择记录")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990://保存失败
                    new AlertDialog.Builder(ActivityPeizaiPickDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 991 and 992 share this dialog. The title adds the code, so a network error shows
                // "连接服务器错误992" and a cancel shows "连接服务器错误991".
                case 991://连接服务网络错误
                case 992://连接服务网络错误
                    new AlertDialog.Builder(ActivityPeizaiPickDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 993 (reply could not be processed) and 994 (server reported failure) share one
                // dialog and differ only in the errMsg text.
                case 993:
                case 994://加载数据失败
                    new AlertDialog.Builder(ActivityPeizaiPickDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityPeizaiPickDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The login screen opens only after the user confirms.
                                    // Dismissing first stops the dialog from outliving this
                                    // activity's window.
                                    PopupUtil.jumpLoginActivity(ActivityPeizaiPickDetail.this);
                                }
                            }).create().show();
                    break;
                case 997://提示
                    // 997 and 998 show errMsg as a toast, short and long respectively; the
                    // application context is used because a toast does not need this activity's
                    // window.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998://提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999://提示
                    // Generic notice that uses errMsg as both its title and its message.
                    new AlertDialog.Builder(ActivityPeizaiPickDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * Short toast used by message 4; the application context keeps it free of this activity's
     * lifetime.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {

        }
    }
}
