/*
 * Shows one warehouse box, looked up by its box number, as a set of header fields plus a list of
 * detail rows. onCreate reads the number from the launching intent, builds the sound pool and
 * views, then posts message 2 to myHandler, which calls loadData. loadData fetches the box from
 * the server, replaces order, refills listOrder in place and posts message 3 so that showData
 * copies order into the text views and redraws the list. Each failure path stores its text in
 * errMsg and then posts a numeric code, and myHandler turns each code into a dialog, toast or
 * sound on the thread that created it.
 */
package com.evlevia.staff.parts2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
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
import com.evlevia.staff.parts2.adapter.BoxDetailAdapter;
import com.evlevia.staff.parts2.model.WHBox;
import com.evlevia.staff.parts2.model.WHBoxDetail;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as both the click listener and the TextToSpeech init listener, but the shown screen's
 * work is driven by message codes posted to myHandler.
 */
public class ActivityPartsBoxSearchDetail extends AppCompatActivity implements View.OnClickListener,
        TextToSpeech.OnInitListener{
    TextView field_boxno;
    TextView field_housecode;
    TextView field_housename;
    TextView field_boxtypecode;
    TextView field_outvolume;
    TextView field_qty;
    TextView field_outweight;
    TextView field_boxweight;
    private PullToRefreshListView mPullRefreshListView;
    private BoxDetailAdapter orderAdapter;
    /**
     * The adapter is built over this same list object, so loads clear and refill it in place
     * rather than assigning a new list; notifyDataSetChanged then shows the new rows.
     */
    private List<WHBoxDetail> listOrder = new ArrayList<WHBoxDetail>();
    JsonUtil jsonUtil;

    private static final String DEBUG_TAG = "CheckOrderDetail";
    /**
     * Written by the network callbacks just before they post an error code, and read by the
     * handler cases that show it as dialog text.
     */
    public String errMsg;
    SoundPool soundPool;
    /**
     * SoundPool sample IDs from initSoundPool; each stays 0 until its load call returns an ID.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;

    /**
     * Holds only the box number from the intent until loadData replaces the whole object with the
     * parsed server response.
     */
    WHBox order = new WHBox();
    Boolean uploading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_boxsearch_detail);
        // getStringExtra returns null when the launching intent has no "BoxNo" extra, and that
        // null is stored as the box number.
        order.setBoxNo(this.getIntent().getStringExtra("BoxNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        // initView must run before message 2 is handled, because showData writes to the text views
        // and orderAdapter it creates; posting through the handler also delays loadData until
        // after onCreate has returned.
        initView();
        // 加载数据
        myHandler.sendEmptyMessage(2);
    }

    public void initSoundPool() {
        // Allows up to 15 sounds to play at once, routed as the music stream through the legacy
        // stream type.
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        //传入音频数量
        soundPoolBuilder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        soundPoolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = soundPoolBuilder.build();
        // Loading is asynchronous; each call returns a sample ID right away, but a play call on a
        // sample that is still loading makes no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        voiceIdshuliangchaole = soundPool.load(this,R.raw.shuliangchaole,1);
        voiceIdmeiyouzhaodao = soundPool.load(this,R.raw.meiyouzhaodao,1);
        voiceIdqingsaokuwei = soundPool.load(this,R.raw.qingsaokuwei,1);

        // The completion listener does nothing, so no code waits for the samples to finish
        // loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        field_boxno = findViewById(R.id.field_boxno);
        field_housecode = findViewById(R.id.field_housecode);
        field_housename = findViewById(R.id.field_housename);
        field_boxtypecode = findViewById(R.id.field_boxtypecode);
        field_outvolume = findViewById(R.id.field_outvolume);
        field_qty = findViewById(R.id.field_qty);
        field_outweight = findViewById(R.id.field_outweight);
        field_boxweight = findViewById(R.id.field_boxweight);
        initListview();
    }

    private void initListview() {
        mPullRefreshListView = findViewById(R.id.pull_refresh_list);
        // With the mode set to DISABLED, neither pull gesture starts a refresh, so the refresh
        // listener below is not triggered by the user.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Builds an abbreviated date-and-time string for the current moment and shows it
                // as the pull-down header's last-updated label.
                String label = DateUtils.formatDateTime(ActivityPartsBoxSearchDetail.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(
                        ActivityPartsBoxSearchDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        // Keeps a reference to the adapter in orderAdapter so that showData and handler case 10
        // can ask it to redraw.
        actualListView.setAdapter(orderAdapter = new BoxDetailAdapter(this, R.layout.w_item_box_detail, listOrder));
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {
    }

    /**
     * Runs on the handler's thread after a successful load and copies each box field from order
     * into its view; the detail rows are already in listOrder.
     */
    public void showData(){
        field_boxno.setText(order.getBoxNo());
        field_housecode.setText(order.getHouseCode());
        field_housename.setText(order.getHouseName());
        field_boxtypecode.setText(order.getBoxTypeCode());
        // The numeric values are passed through String.valueOf so the view shows the value itself;
        // a bare int passed to setText would be looked up as a string resource ID.
        field_outvolume.setText(String.valueOf(order.getOutVolume()));
        field_qty.setText(String.valueOf(order.getQty()));
        field_outweight.setText(String.valueOf(order.getOutWeight()));
        field_boxweight.setText(String.valueOf(order.getBoxWeight()));
        orderAdapter.notifyDataSetChanged();
    }

    public void loadData() {
        // The endpoint URL is the saved server prefix followed by the fixed path.
        String uri = SPUtil.getServer(getApplicationContext()) + "wh/box/getByBoxNo";
        final RequestParams pdest = new RequestParams(uri);
        // The saved user token and the app version code go out as request headers, and the box
        // number goes out as the BoxNo query parameter.
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsBoxSearchDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BoxNo", order.getBoxNo());
        pdest.setMultipart(false);
        // 60000 ms gives the connection phase one minute before the request fails and onError
        // runs.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns here without posting any message, so the screen
                    // keeps its old contents and no dialog appears.
                    if (null == result || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        // Replacing order also replaces the box number read from the intent with
                        // the one in the server's data.
                        order = JSON.parseObject(data, WHBox.class);
                        listOrder.clear();
                        // If parsing yields null, the list has already been cleared but message 3
                        // is never posted, so the view is not redrawn.
                        if (order != null) {
                            listOrder.addAll(order.getDetails());
                            myHandler.sendEmptyMessage(3);
                        }
                    } else {//返回错误信息
                        // The server's error code chooses the dialog: "99999" goes to the login
                        // dialog (995), and any other code goes to the generic failure dialog
                        // (994) showing the server's message.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 99999 表示登录已过期
                        if ("99999".equals(errCode)) myHandler.sendEmptyMessage(995);
                        else myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // Any exception thrown while parsing or filling the list ends up here and is
                    // shown as dialog 993 with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures such as timeouts get a "loadData:" prefix before the message
                // and are shown as dialog 992.
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request is shown as dialog 991 with the cancellation message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Uses the application context, so the short toast does not depend on this activity still
     * being shown.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        int i = v.getId();
    }

    /**
     * A Handler built with no arguments uses the Looper of the thread that creates it; the
     * activity is created on the main thread, so every case below runs on the UI thread.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Code 4 shows a short toast, while code 1 below shows a dialog whose button
                // closes this activity.
                case 4:
                    messageBox("保存成功");
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityPartsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismisses the dialog first and then finishes the activity,
                                    // which returns to the previous screen.
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 10:
                    orderAdapter.notifyDataSetChanged();
                    break;
                case -300:
                    // 重复扫码提示音
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 991:
                    // Codes 991 to 994 build the same kind of dialog with errMsg as the message
                    // and differ only in their titles; their button only dismisses the dialog.
                    new AlertDialog.Builder(ActivityPartsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Unlike the other error dialogs, this one ignores errMsg, and its button
                    // sends the user to the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPartsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsBoxSearchDetail.this);
                        }
                    }).create().show();
                    break;
                case 990:
                    // Code 990 shows errMsg under a save-failure title.
                    new AlertDialog.Builder(ActivityPartsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 999:
                    // Code 999 uses errMsg as both the title and the message.
                    new AlertDialog.Builder(ActivityPartsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Any code not listed above is dropped without any feedback.
                default:
                    break;
            }
        }
    };
}
