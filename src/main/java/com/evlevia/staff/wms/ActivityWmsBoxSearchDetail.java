/*
 * Shows one warehouse box's header values and its detail rows, fetched from the server by the box
 * number passed in the Intent extra "BoxNo". onCreate sets that number on order, loads sounds and
 * binds views, then posts message 2 to myHandler, which runs loadData. The HTTP callback parses
 * the reply into a WHBox, refills listOrder in place and posts 3, so showData copies the header
 * into the text views and refreshes the adapter. On failure it stores text in errMsg and posts a
 * code that the handler turns into a dialog. order, listOrder and errMsg are shared between the
 * callback and the handler.
 */
package com.evlevia.staff.wms;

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

public class ActivityWmsBoxSearchDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "CheckOrderDetail";
    /**
     * Header text views, bound in initView and filled from order by showData each time a load
     * succeeds.
     */
    TextView field_boxno,field_housecode,field_housename
            ,field_boxtypecode,field_outvolume,field_qty,field_outweight,field_boxweight;

    /**
     * Written by the load callback just before it posts an error code, then read by that code's
     * dialog; each failure overwrites the text of the previous one.
     */
    public String errMsg;
    private PullToRefreshListView mPullRefreshListView;
    private BoxDetailAdapter orderAdapter;
    /**
     * The same list instance is handed to the adapter, so loadData clears and refills it instead
     * of assigning a new list; a new list would leave the adapter showing the old rows.
     */
    private List<WHBoxDetail> listOrder = new ArrayList<>();

    /**
     * Reads the server's reply envelope: success flag, data payload, error code and message.
     */
    JsonUtil jsonUtil;


    SoundPool soundPool;
    /**
     * Each id stays 0 until initSoundPool stores the sample id returned by load.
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
     * Starts as an empty box carrying only the requested number; a successful load replaces it
     * with the parsed object.
     */
    WHBox order =new WHBox();
    Boolean uploading=false;


    /**
     * Order matters: the box number must be set before message 2 because loadData reads it, and
     * views must be bound before message 3 reaches showData. The message is handled on the main
     * loop after onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_boxsearch_detail);

        order.setBoxNo(getIntent().getStringExtra("BoxNo"));

        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);  //刷新数据
    }


    /**
     * Builds a pool that plays up to 15 samples at once on the music stream. load returns an id
     * right away but decodes asynchronously, so a play call made before decoding ends can produce
     * no sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 最多同时播放的音频数量
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // 加载音频文件，将会返回一个ID值，成功后即可播放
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


        // 设置一个加载完成的监听器
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    /**
     * Wires the back button to close the screen, binds the header fields, then sets up the detail
     * list.
     */
    public void initView() {

        TextView btn_back = findViewById(R.id.btn_back);

        // 返回
        btn_back.setOnClickListener(new View.OnClickListener() {
            //单击事件
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        field_boxno=findViewById(R.id.field_boxno);
        field_housecode=findViewById(R.id.field_housecode);
        field_housename=findViewById(R.id.field_housename);
        field_boxtypecode=findViewById(R.id.field_boxtypecode);
        field_outvolume=findViewById(R.id.field_outvolume);
        field_qty=findViewById(R.id.field_qty);
        field_outweight=findViewById(R.id.field_outweight);
        field_boxweight=findViewById(R.id.field_boxweight);

        initListview();

    }


    /**
     * Pulling is set to DISABLED, so the refresh listener below is not started by the user's
     * gestures; data comes only from loadData.
     */
    private void initListview() {

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);   // 禁止下拉刷新和上拉加载


        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Builds a last-updated label from the current time, with date, time and
                // abbreviated names, and shows it in the pull header.
                String label = DateUtils.formatDateTime(ActivityWmsBoxSearchDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsBoxSearchDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);


            }
        });

        // The adapter goes on the inner ListView that the pull-to-refresh wrapper holds, not on
        // the wrapper itself.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter renders each WHBoxDetail in listOrder with the w_item_box_detail row layout.
        orderAdapter = new BoxDetailAdapter(this, R.layout.w_item_box_detail, listOrder);

        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });
    }




    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Text-to-speech init callback; its body is empty.
     */
    @Override
    public void onInit(int status) {

    }







    // 显示详情细节
    public void showData()
    {
        // Runs on the main thread through message 3 because it touches views. Numeric values go
        // through String.valueOf before display, since setText with an int would be read as a
        // resource id.
        field_boxno.setText(order.getBoxNo());
        field_housecode.setText(order.getHouseCode());
        field_housename.setText(order.getHouseName());
        field_boxtypecode.setText(order.getBoxTypeCode());
        field_outvolume.setText(String.valueOf(order.getOutVolume()));
        field_qty.setText(String.valueOf(order.getQty()));
        field_outweight.setText(String.valueOf(order.getOutWeight()));
        field_boxweight.setText(String.valueOf(order.getBoxWeight()));
        // Refreshes the rows after loadData has already refilled listOrder.
        orderAdapter.notifyDataSetChanged();
    }

    // 读取数据
    public void loadData() {

        // The saved server base is joined directly to the path, so it must already end with a
        // separator; a base of "host/api/" gives "host/api/wh/box/getByBoxNo".
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/getByBoxNo");
        // Each request sends the session token and the app's version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("BoxNo", order.getBoxNo());

        pdest.setMultipart(false);
        // Connect timeout of 60 * 1000 = 60000 ms.
        pdest.setConnectTimeout(60 * 1000);  // 超时时间60秒


        // Asynchronous GET; the callbacks only change fields and post handler codes, and the
        // handler does the UI work.
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                try {

                    // A null or empty reply posts nothing: no dialog appears and the screen keeps
                    // its previous values.
                    if (result == null || result.equals("")) {
                    } else {

                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result); //获取结果
                            Log.d("data", "data=" + data);

                            // The data payload is mapped onto WHBox by field name.
                            WHBox tmpOrder = JSON.parseObject(data, WHBox.class);

                            // 明细部分数据
                            listOrder.clear();
                            // The list was cleared first, so if parsing yields null the table
                            // shows empty while order keeps its previous header values, and
                            // message 3 is still sent.
                            if (tmpOrder != null) {
                                order = tmpOrder;
                                // If getDetails returns null, addAll throws; the catch below then
                                // posts 993 with an emptied list.
                                listOrder.addAll(order.getDetails());
                            }
                            //刷新界面
                            myHandler.sendEmptyMessage(3);

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);  //返回代码
                            errMsg = jsonUtil.jsonReturnMsg(result);  // 返回信息

                            // Code "99999" marks an expired session and leads to the login dialog
                            // (995). Any other code shows the server's message under 994.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);       // 需要登陆
                            } else {
                                // 显示获取数据失败，错误提示994
                                myHandler.sendEmptyMessage(994);
                            }
                        }

                    }


                } catch (Exception esx) {
                    // 获取数据失败，错误提示993
                    errMsg = esx.getMessage();
                    // Catches any exception from reading the envelope, parsing or filling the
                    // list, and shows its message under 993.
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadData:" prefix tells apart network failures in the 992 dialog.
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                // Cancelled requests show under 991 with the cancellation message.
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }

        });

    }



    /**
     * 事件响应
     */
    public final Handler myHandler = new Handler() {
        // The Handler is created without a Looper argument, so it binds to the thread that builds
        // the activity, the main thread; every view or dialog change in this screen goes through
        // it.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // 刷新界面
                case 10: {
                    // Only refreshes the rows, without touching the header fields.
                    orderAdapter.notifyDataSetChanged();
                    break;
                }

                // 提示信息
                case 999: {
                    // Shows errMsg as both the title and the body.
                    new AlertDialog.Builder(ActivityWmsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }

                // Confirms a save, and closes the screen when the user taps the button.
                case 1: {
                    new AlertDialog.Builder(ActivityWmsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();  // 关闭当前界面
                                }
                            }).create().show();
                    break;
                }


                // Reloads everything from the server; onCreate sends this code.
                case 2: {
                    loadData();  //全部重载数据
                    break;
                }

                // Redraws from data already in memory without a network call.
                case 3: {
                    showData();  //只显示数据
                    break;
                }


                // Short toast instead of a dialog.
                case 4: {
                    //保存成功
                    messageBox("保存成功");
                    break;
                }

                // Session-expiry dialog; tapping the button opens the login screen through
                // PopupUtil.
                case 995: {
                    new AlertDialog.Builder(ActivityWmsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // 跳转到登陆界面
                                    PopupUtil.jumpLoginActivity(ActivityWmsBoxSearchDetail.this);
                                }
                            }).create().show();
                    break;
                }

                // The server answered but reported failure; errMsg holds the server's message.
                case 994: {
                    new AlertDialog.Builder(ActivityWmsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }

                // Holds the exception message from processing the reply.
                case 993: {
                    new AlertDialog.Builder(ActivityWmsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }

                // Connection or HTTP failure reported by the request library.
                case 992: {
                    new AlertDialog.Builder(ActivityWmsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }


                // The request was cancelled before it completed.
                case 991: {
                    new AlertDialog.Builder(ActivityWmsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }



                // Save failure, with text from errMsg.
                case 990: {
                    new AlertDialog.Builder(ActivityWmsBoxSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }


                // Full volume on both channels, priority 1, no loop (0), normal rate (1).
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

                // Any other code is ignored.
                default:
                    break;
            }
        }
    };


    /**
     * Uses the application context so the toast does not hold a reference to this activity.
     */
    private void messageBox(String err) {

        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * The switch has no cases, so no view id routed here triggers an action; the back button has
     * its own listener.
     */
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {
        }

    }
}
