/*
 * Shows the details of one warehouse box, named by the "BoxNo" string the launching Intent
 * carries. onCreate stores that number, loads the sounds and views, then posts code 2 to
 * myHandler. The handler calls loadData, which sends an HTTP GET, parses the reply into a WHBox
 * and refills listOrder in place, then posts code 3 so showData fills the header fields and
 * refreshes the list. On failure, a callback sets the shared errMsg and then posts a code from 991
 * to 995; the handler turns that code into a dialog, and code 995 sends the user to the login
 * screen.
 */
package com.evlevia.staff.warehouse;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.BoxDetailAdapter;
import com.evlevia.staff.warehouse.model.WHBox;
import com.evlevia.staff.warehouse.model.WHBoxDetail;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseBoxSearchDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "CheckOrderDetail";

    private PullToRefreshListView mPullRefreshListView;
    private BoxDetailAdapter orderAdapter;
    /**
     * The adapter holds this same list object, so loadData must clear and refill it rather than
     * assign a new list, or the adapter would keep showing the old rows.
     */
    private List<WHBoxDetail> listOrder = new ArrayList<>();

    /**
     * Built in initSoundPool; each voiceId field below holds the sample id that soundPool.load
     * returned, and stays 0 until that call runs.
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
     * Messages sent to myHandler carry no payload, so each callback must write this text before it
     * sends its code; the handler reads it when it builds the dialog.
     */
    public String errMsg;

    /**
     * Created in onCreate. loadData uses it to test the reply for success and to pull out the
     * data, the error code and the message.
     */
    JsonUtil jsonUtil;
    /**
     * At first holds only the box number set in onCreate; loadData replaces it with the parsed
     * server object.
     */
    WHBox order=new WHBox();

    TextView field_boxno;
    TextView field_housecode;
    TextView field_housename;
    TextView field_boxtypecode;
    TextView field_outvolume;
    TextView field_qty;
    TextView field_outweight;
    TextView field_boxweight;

    Boolean uploading=false;

    /**
     * Created with the no-argument constructor while the activity is constructed, so it is bound
     * to that thread's looper and every case runs there. The network callbacks post codes here
     * instead of touching views directly.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg){
            // Codes not listed below are ignored.
            switch (msg.what) {
                case 990:
                {
                    new AlertDialog.Builder(ActivityWarehouseBoxSearchDetail.this)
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
                }
                case 991:
                {
                    new AlertDialog.Builder(ActivityWarehouseBoxSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 992:
                {
                    new AlertDialog.Builder(ActivityWarehouseBoxSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 993:
                {
                    new AlertDialog.Builder(ActivityWarehouseBoxSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg )
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 994:
                {
                    new AlertDialog.Builder(ActivityWarehouseBoxSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg )
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }

                // Sent by loadData when the server error code is "99999"; unlike the other
                // dialogs, its button also opens the login screen.
                case 995:{
                    new AlertDialog.Builder(ActivityWarehouseBoxSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseBoxSearchDetail.this);
                                }
                            }).create().show();
                    break;
                }

                // Shows a short toast through messageBox instead of a dialog.
                case 4:
                {
                    //上传成功，弹出提示框
                    messageBox("保存成功");
                    break;
                }
                // Posted by loadData only after order and listOrder have been replaced, so
                // showData reads the new values.
                case 3:
                {
                    showData();
                    break;
                }

                case 2:
                {
                    //显示加载数据
                    loadData();
                    break;
                }
                // Refreshes only the list rows, leaving the header fields as they are.
                case 10:
                {
                    orderAdapter.notifyDataSetChanged();
                    break;
                }

                // Plays the repeat-scan sample at full volume on both channels, priority 1, with
                // no loop and normal rate.
                case -300:
                {
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                }
                // Uses errMsg as both the title and the message.
                case 999:
                {
                    new AlertDialog.Builder(ActivityWarehouseBoxSearchDetail.this)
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
                // The button closes the dialog and then ends the activity.
                case 1:
                {
                    new AlertDialog.Builder(ActivityWarehouseBoxSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                }


            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_boxsearch_detail);

        // The WHBox already exists from the field initializer, so only its box number is filled
        // here; loadData sends it as the query value.
        order.setBoxNo(getIntent().getStringExtra("BoxNo"));

        jsonUtil=new JsonUtil();

        // Sounds and views must exist before code 2 is handled, because loadData leads to
        // showData, which uses the field views and orderAdapter. Sending the message queues the
        // load until after onCreate returns.
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // At most 15 samples can play at the same time.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();

        // Loading runs in the background. The returned ids can be stored right away, but a sample
        // only plays once its load has finished.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this, R.raw.beep,1);
        voiceIdDing = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole,1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao,1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        // The back label simply closes this screen.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Cached here so showData can set the text without looking the views up again.
        field_boxno= (TextView)findViewById(R.id.field_boxno);
        field_housecode= (TextView)findViewById(R.id.field_housecode);
        field_housename= (TextView)findViewById(R.id.field_housename);
        field_boxtypecode= (TextView)findViewById(R.id.field_boxtypecode);
        field_outvolume= (TextView)findViewById(R.id.field_outvolume);
        field_qty= (TextView)findViewById(R.id.field_qty);
        field_outweight= (TextView)findViewById(R.id.field_outweight);
        field_boxweight= (TextView)findViewById(R.id.field_boxweight);

        // Called last because it creates orderAdapter, which showData and handler code 10 use.
        initListview();
    }

    // ---------------------------------------------------------------
    // Implements methods for OnClickListener
    // ---------------------------------------------------------------
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {

        }
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the view behaves as a plain list of the box details
        // loaded once.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Builds an abbreviated date-and-time label for the current moment and shows it as
                // the last-updated text of the pull-down header.
                String label = DateUtils.formatDateTime(
                        ActivityWarehouseBoxSearchDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityWarehouseBoxSearchDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // Wraps listOrder by reference, using the w_item_box_detail layout for each row.
        orderAdapter=new BoxDetailAdapter(ActivityWarehouseBoxSearchDetail.this, R.layout.w_item_box_detail,listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    // ---------------------------------------------------------------
    // Overwrites methods for Activity
    // ---------------------------------------------------------------
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {

    }

    /**
     * Must run on the handler's thread, because it writes to views. It is reached through code 3
     * after a load succeeds.
     */
    public void showData(){
        field_boxno.setText(order.getBoxNo());
        field_housecode.setText(order.getHouseCode());
        field_housename.setText(order.getHouseName());
        field_boxtypecode.setText(order.getBoxTypeCode());
        // String.valueOf turns the numbers into text. If a getter returns int, passing it directly
        // would pick the setText(int) overload, which expects a string resource id.
        field_outvolume.setText(String.valueOf(order.getOutVolume()));
        field_qty.setText(String.valueOf(order.getQty()));
        field_outweight.setText(String.valueOf(order.getOutWeight()));
        field_boxweight.setText(String.valueOf(order.getBoxWeight()));

        // Redraws the rows that loadData put into listOrder.
        orderAdapter.notifyDataSetChanged();
    }

    public void loadData(){
        // The base server address comes from SPUtil and the fixed path is appended to it.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/box/getByBoxNo");
        // Sends the saved user token and the app version code as headers with each request.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BoxNo", order.getBoxNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);//设置超时。60秒
        // The request runs asynchronously, and exactly one of the outcome callbacks below reports
        // on it.
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply returns without posting anything, so the screen keeps
                    // its current state and shows no error.
                    if(result==null || result.equals("")){
                        return;
                    }else{
                        if(jsonUtil.jsonReturnSuccess(result)){
                            String data=jsonUtil.jsonReturnData(result);

                            Log.d("data", "data="+data);
                            // A parsed object replaces the whole order, including the BoxNo set
                            // in onCreate, so every header field shown afterwards comes from the
                            // server response. An empty reply keeps the old order.
                            WHBox tmpOrder=JSON.parseObject(data, WHBox.class);

                            // The list is cleared before the null check. If the data parses to
                            // null, the header keeps the old order while the list is left empty.
                            listOrder.clear();
                            if(tmpOrder!=null){
                                order=tmpOrder;
                                // If getDetails returns null, addAll throws a
                                // NullPointerException. The catch below turns that into code 993
                                // with the exception's message.
                                listOrder.addAll(order.getDetails());
                            }

                            //数据同步到界面
                            myHandler.sendEmptyMessage(3);
                        }else{
                            // Comparing with the constant first means a null error code falls
                            // through to code 994 instead of throwing.
                            String errCode=jsonUtil.jsonReturnErrCode(result);
                            errMsg=jsonUtil.jsonReturnMsg(result);
                            if("99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception ex){
                    // Any exception while reading or parsing the reply ends here. errMsg may be
                    // null if the exception has no message.
                    errMsg =ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are prefixed with "loadData:" and shown by code 992.
                errMsg="loadData:"+ ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request is reported through code 991 with the cancellation message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Uses the application context and a short duration, so the text shows briefly and is not tied
     * to this activity's window.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
}
