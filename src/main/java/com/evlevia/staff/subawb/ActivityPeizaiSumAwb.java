/*
 * Shows the summary rows of one load plan, picked by the uid and fdest values passed in the
 * launching Intent and fetched from the server. onCreate reads those extras, builds the sound
 * pool, header views and pull-to-refresh list, then calls loadData; each pull-down repeats
 * loadData. loadData sends a GET request, parses the returned data into listOrder, the list the
 * adapter also holds, and posts a code to myHandler, which fills the header and refreshes the list
 * or shows a dialog or toast. On failure the callbacks store text in errMsg before posting, so the
 * handler can read it; login-timeout codes lead to the login screen.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.adapter.PeizaiDetailSumAwbAdapter;
import com.evlevia.staff.subawb.model.Peizai;
import com.evlevia.staff.subawb.model.PeizaiDetailSumAwb;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 配载明细主单
 */
public class ActivityPeizaiSumAwb extends AppCompatActivity implements View.OnClickListener {

    /**
     * Not read anywhere in this class; loadData logs under the tag "data" instead.
     */
    private static final String DEBUG_TAG = "ActivityPeizaiSumAwb";

    JsonUtil jsonUtil;
    Peizai peizai = new Peizai();

    private PeizaiDetailSumAwbAdapter listAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * The same list object is handed to the adapter in initListview, so loadData only clears and
     * refills it and never replaces it; replacing it would leave the adapter showing the old rows.
     */
    private List<PeizaiDetailSumAwb> listOrder = new ArrayList<PeizaiDetailSumAwb>();

    /**
     * Empty until onCreate copies the Intent extra; if the extra is absent the empty string is
     * sent as the query parameter.
     */
    String Uid="";
    String FDest="";
    TextView field_uid;
    TextView field_fdest;

    //声音
    SoundPool soundPool;
    /**
     * Each voiceId holds the sample id that SoundPool.load returns, which is what SoundPool.play
     * takes; 0 means not loaded.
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

    /**
     * The call order matters: initView must run before loadData's success message reaches case 2,
     * which writes field_uid and field_fdest, and initListview must run before loadData, whose
     * onFinished calls mPullRefreshListView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inout_activity_peizai_sumawb);
        jsonUtil = new JsonUtil();

        if (getIntent().hasExtra("uid")) {
            Uid = getIntent().getStringExtra("uid");
        }
        if (getIntent().hasExtra("fdest")) {
            FDest = getIntent().getStringExtra("fdest");
        }
        initSoundPool();
        initView();
        initListview();
        loadData();
    }

    /**
     * Builds one SoundPool for the screen and queues every clip for loading.
     */
    public void initSoundPool() {
        //通过SoundPool.Builder创建SoundPool
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入最多播放音频数量,
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // With STREAM_MUSIC as the legacy stream type, these clips follow the media volume, not
        // the ringer volume.
        soundPool = builder.build();

        // load returns at once and decodes in the background, so a clip played before its load
        // completes may not sound.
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

        // Fires once per clip with status 0 on success; the listener here takes no action for
        // either outcome.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Finds the header views and wires the back button.
     */
    public void initView(){
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // The title shows the department name saved in SPUtil at the time the screen is created;
        // it is not updated on refresh.
        activity_title.setText("配载明细("+ SPUtil.getCurrDeptName(getApplicationContext())+")");

        field_uid = (TextView) findViewById(R.id.field_uid);
        // The uid and destination fields stay blank until a successful load reaches myHandler case
        // 2.
        field_uid.setText("");
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

    } //end init


    /**
     * Connects the pull-to-refresh list to the adapter and makes a pull-down reload the data.
     */
    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode is set again below to PULL_FROM_START, so this DISABLED setting has no lasting
        // effect.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        //listview上下文菜单
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter holds listOrder itself, so notifyDataSetChanged in myHandler is enough to
        // show new rows.
        listAdapter = new PeizaiDetailSumAwbAdapter(this, R.layout.inout_item_peizai_sum_awb, listOrder);
        actualListView.setAdapter(listAdapter);

        //只允许下拉刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //下拉刷新时重新调用loadData
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The refresh spinner started by the pull stays visible until loadData's
                // onFinished calls onRefreshComplete.
                loadData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

        });

        initSpinner();
    }

    public void initSpinner(){

    }


    //从网络上重新拉数据
    public void loadData() {
        // Request URL is the server base from SPUtil followed by the path; the base must end with
        // a slash for the path to join correctly.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "peizid/getSumByUidAndDest");
        // The token header carries the saved session; when the server rejects it, it answers with
        // error code -502 or 99999, which is handled below as a login timeout.
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPeizaiSumAwb.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPeizaiSumAwb.this)));
        pdest.addHeader("client_os",  "android");
        // Both query parameters are always sent, as empty strings when the Intent lacked them.
        pdest.addQueryStringParameter("Uid", Uid);
        pdest.addQueryStringParameter("FDest", FDest);

        pdest.setMultipart(false);
        // 60000 ms, so the connection attempt gives up after 60 seconds and the failure arrives in
        // onError.
        pdest.setConnectTimeout(60000); //超时
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body returns with no message: the list keeps its previous rows, no
                    // error is shown, and onFinished still stops the spinner.
                    if (result == null || result.equals("")) return;

                    //服务器返回数据
                    Boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success) {
                        //返回数据
                        String data = jsonUtil.jsonReturnData(result);

                        Log.d("data","data="+data);
                        // fastjson yields null for a null or empty data string; the null check
                        // below then leaves listOrder empty, so the list shows no rows.
                        List<PeizaiDetailSumAwb> tmplist = JSON.parseArray(data, PeizaiDetailSumAwb.class);
                        // The list is cleared before the refill so that a reload replaces the rows
                        // rather than adding to them.
                        listOrder.clear();
                        if (tmplist != null) {
                            listOrder.addAll(tmplist);
                        }

                        //数据加载完成
                        myHandler.sendEmptyMessage(2);
                        // myHandler has no case 3, so this message reaches its default branch.
                        myHandler.sendEmptyMessage(3);

                    } else {
                        //解析json中的错误代码
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // errMsg is set before the message is sent, because the handler reads it
                        // only later, when the dialog is built.
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // The constants come first in the equals calls, so a null error code
                        // simply fails both tests and falls to 994.
                        if("-502".equals(errCode) || "99999".equals(errCode) ){
                            //登陆超时
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parse or handler errors land here; the message goes to case 993, which
                    // shares the dialog of 994.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network, timeout and HTTP errors get a "loadData:" prefix, so their dialog text
                // can be told apart from server messages.
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg =  cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel alike, so the pull-down spinner always
                // stops.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * Created without a Looper argument, so it is tied to the thread that builds the activity, the
     * main thread, and all view and dialog work below runs there. msg.what selects the action;
     * most error cases read errMsg, which the sender set beforehand.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Closes the screen after the user confirms.
                case 1: //保存成功
                    new AlertDialog.Builder(ActivityPeizaiSumAwb.this)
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
                            .create()
                            .show();
                    break;
                // Shows the uid and fdest this screen was opened with, then redraws the rows from
                // listOrder.
                case 2:
                    field_uid.setText(Uid);
                    field_fdest.setText(FDest);
                    listAdapter.notifyDataSetChanged();
                    break;
                case 4:
                   messageBox("保存成功");
                    break;
                case 9:
                    new AlertDialog.Builder(ActivityPeizaiSumAwb.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择记录")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPeizaiSumAwb.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPeizaiSumAwb.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPeizaiSumAwb.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // 993 (exception while handling the response) and 994 (server reported failure)
                // share one dialog and differ only in errMsg.
                case 993:
                case 994:
                    new AlertDialog.Builder(ActivityPeizaiSumAwb.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Confirming sends the user to the login screen through PopupUtil; the text shown
                // here is fixed and ignores errMsg.
                case 995:
                    new AlertDialog.Builder(ActivityPeizaiSumAwb.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPeizaiSumAwb.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                // 997 and 998 both show errMsg as a toast and differ only in how long it stays.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg is used as both the title and the message of this dialog.
                    new AlertDialog.Builder(ActivityPeizaiSumAwb.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows err in a short toast, using the application context so it does not depend on this
     * activity.
     */
    private void messageBox(String err){
            Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Shared between the network callbacks, which write it, and myHandler, which reads it; it is
     * null until the first failure and keeps the last value written.
     */
    public String errMsg;

} //end class
