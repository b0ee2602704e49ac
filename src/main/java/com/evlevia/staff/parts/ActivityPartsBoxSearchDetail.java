/*
 * Shows one warehouse box and its detail lines. onCreate takes the box number from the launching
 * Intent, prepares sounds and views, then posts message 2 to myHandler, which runs loadData.
 * loadData sends an HTTP GET carrying a token and the app version; on success its callback
 * replaces order, refills listOrder and posts message 3 so showData fills the text fields and
 * refreshes the list. Each failure stores a text in errMsg and posts a code from 991 to 995, which
 * the handler shows as a dialog; code 995 leads on to the login screen.
 */
package com.evlevia.staff.parts;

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
import com.evlevia.staff.parts.adapter.BoxDetailAdapter;
import com.evlevia.staff.parts.model.WHBox;
import com.evlevia.staff.parts.model.WHBoxDetail;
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
 * Screen for one box: header fields come from the WHBox in order, and the list rows come from its
 * details copied into listOrder.
 */
public class ActivityPartsBoxSearchDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "CheckOrderDetail";
    /**
     * The adapter keeps this same list instance, so loadData changes it in place with clear and
     * addAll; assigning a new list here would leave the adapter showing the old rows.
     */
    private List<WHBoxDetail> listOrder = new ArrayList<WHBoxDetail>();
    private PullToRefreshListView mPullRefreshListView;
    private BoxDetailAdapter orderAdapter;

    TextView field_boxno;
    TextView field_housecode;
    TextView field_housename;
    TextView field_boxtypecode;
    TextView field_outvolume;
    TextView field_qty;
    TextView field_outweight;
    TextView field_boxweight;

    /**
     * Written by the network callback just before an error code is posted, and read by the handler
     * when it builds the dialog, so each error code must be posted after errMsg is set.
     */
    public String errMsg;
    JsonUtil jsonUtil;//json 解析工具类


    /**
     * Ids returned by SoundPool.load in initSoundPool, passed to play to pick a clip; each stays 0
     * until initSoundPool has run.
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
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;

    /**
     * Holds only the box number until a load succeeds, and is then replaced as a whole by the
     * parsed server object.
     */
    WHBox order = new WHBox();
    Boolean uploading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_boxsearch_detail);

        // getStringExtra gives null when the caller sent no "BoxNo" extra, and that null is what
        // loadData later sends as the query value.
        this.order.setBoxNo(getIntent().getStringExtra("BoxNo"));

        this.jsonUtil = new JsonUtil();

        // The views and adapter must exist before message 3 can reach showData, so initView runs
        // before the load is posted.
        this.initSoundPool();
        this.initView();
        // Posting instead of calling directly means loadData starts only after onCreate has
        // returned and the handler takes the message.
        this.myHandler.sendEmptyMessage(2);//Load data
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 clips can play at the same time.
        builder.setMaxStreams(15);//最大音频数
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream type makes these clips follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Loading is asynchronous, so an id can be played only after its clip has finished
        // loading; every clip is given the same priority of 1.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to the one that started it.
                ActivityPartsBoxSearchDetail.this.finish();
            }
        });

        this.field_boxno = (TextView) findViewById(R.id.field_boxno);
        this.field_housecode = (TextView) findViewById(R.id.field_housecode);
        this.field_housename = (TextView) findViewById(R.id.field_housename);
        this.field_boxtypecode = (TextView) findViewById(R.id.field_boxtypecode);
        this.field_outvolume = (TextView) findViewById(R.id.field_outvolume);
        this.field_qty = (TextView) findViewById(R.id.field_qty);
        this.field_outweight = (TextView) findViewById(R.id.field_outweight);
        this.field_boxweight = (TextView) findViewById(R.id.field_boxweight);

        this.initListview();
    }

    private void initListview() {
        // Get the ListView and bind the Array to the ListView
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With the mode DISABLED the list does not respond to pull gestures, so the refresh
        // listener below is not started by the user.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);//不上拉下拉.
        //Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Shows the current date and time, abbreviated, as the last-updated label of the
                // pull header.
                String label = DateUtils.formatDateTime(ActivityPartsBoxSearchDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);//显示更新时间
            }//onPullDownToRefresh end

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsBoxSearchDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            }//onPullUpToRefresh end
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);
        // The adapter is given listOrder itself, which is why changes to that list appear after
        // notifyDataSetChanged.
        orderAdapter = new BoxDetailAdapter(ActivityPartsBoxSearchDetail.this,
                R.layout.w_item_box_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        //item 的点击事件.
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

    public void showData() {
        // Reads whatever order holds at the moment; after a failed or empty load this is still the
        // object holding only the box number.
        this.field_boxno.setText(this.order.getBoxNo());
        this.field_housecode.setText(this.order.getHouseCode());
        this.field_housename.setText(this.order.getHouseName());

        this.field_boxtypecode.setText(this.order.getBoxTypeCode());

        // String.valueOf turns each numeric getter into its decimal text for display.
        this.field_outvolume.setText(String.valueOf(this.order.getOutVolume()));
        this.field_qty.setText(String.valueOf(this.order.getQty()));
        this.field_outweight.setText(String.valueOf(this.order.getOutWeight()));

        this.field_boxweight.setText(String.valueOf(this.order.getBoxWeight()));

        // The rows changed in loadData show up only after this call.
        this.orderAdapter.notifyDataSetChanged();
    }

    public void loadData() {
        // The stored server address is joined directly to the path, so it must already end with a
        // separator.
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/box/getByBoxNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        // The app's version code is sent as decimal text in a header beside the login token.
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("BoxNo", order.getBoxNo());

        pdest.setMultipart(false);
        // The connect timeout is 60 * 1000 ms, that is 60 seconds.
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body posts no message, so neither data nor an error dialog
                    // is shown.
                    if (result == null || result.equals("")) {
                    } else {
                        // jsonUtil reads the success flag from the reply; only then is its data
                        // part parsed as a WHBox.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // Replaces the whole order object, including BoxNo, with the server's
                            // version when one is returned.
                            WHBox parsed = com.alibaba.fastjson.JSON.parseObject(data, WHBox.class);
                            // When parsing yields null, the old order object is kept.
                            if (parsed != null) {
                                order = parsed;
                            }

                            // The list is cleared even when parsing yields null, so such a reply
                            // leaves an empty list under the old header fields.
                            listOrder.clear();
                            if (parsed != null) {
                                // ArrayList.addAll throws a NullPointerException when getDetails
                                // returns null; the catch below then reports it as code 993.
                                listOrder.addAll(order.getDetails());//子单明细要单独添加到listOrder中.
                            }
                            // Display goes through message 3 so showData runs on the handler's
                            // thread.
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code "99999" chooses the login-timeout dialog (995); any other
                            // code chooses 994, which shows the server's message.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while handling the reply, including a parse failure or the
                    // null details above, ends here with its message, which may itself be null.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadData:" prefix tells the user which request failed; the dialog title
                // adds 992.
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation of the request is reported as code 991 with the exception's
                // message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Created when the activity is built, so it is tied to the looper of that thread; each
     * message.what selects one action, and codes not listed are ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the repeat-scan clip once (loop 0) at full left and right volume and
                // normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1F);
                    break;
                case 1:
                    // The success dialog closes this screen as well when the user presses its
                    // button.
                    new AlertDialog.Builder(ActivityPartsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    // Starts a fresh request; each load replaces order and listOrder as a whole.
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    //保存成功
                    messageBox("保存成功");
                    break;
                case 10:
                    // Redraws the list from listOrder without touching the header fields.
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 990:
                    // Dialog titles for 990 to 994 join a fixed text with the code number, so the
                    // user can report which path failed.
                    new AlertDialog.Builder(ActivityPartsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败" + 990)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + 991)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + 992)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败" + 993)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败" + 994)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Unlike the other dialogs, 995 shows a fixed message and then opens the login
                    // screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPartsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsBoxSearchDetail.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    // errMsg is used as both title and message, so it must be set before 999 is
                    // posted.
                    new AlertDialog.Builder(ActivityPartsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

    private void messageBox(String err) {
        // Uses the application context, so the toast does not depend on this activity staying
        // open.
        Toast.makeText(ActivityPartsBoxSearchDetail.this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
        }
    }
}
