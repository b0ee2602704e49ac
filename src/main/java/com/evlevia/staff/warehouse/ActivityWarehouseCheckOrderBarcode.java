/*
 * Shows the barcode rows of one stocktaking order line and counts how many are scanned, not yet
 * scanned or in error. onCreate reads OrderNo, ProductCode and Model from the starting Intent,
 * loads the sound samples, binds the views and the list adapter, then posts message 2 so that
 * loadData runs through myHandler. loadData sends a GET request to the server. Its callback either
 * refills listOrder and posts 3, which makes showData redraw the header and totals, or stores text
 * in errMsg and posts one of the 99x codes, which myHandler turns into a dialog. listOrder and
 * errMsg are the state shared between the HTTP callback and the handler, so errMsg must be set
 * before its message is posted.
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
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.CheckOrderBarcodeAdapter;
import com.evlevia.staff.wh.model.CheckOrderBarcode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 盘点单明细（按条码）
 */
public class ActivityWarehouseCheckOrderBarcode extends AppCompatActivity
        implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHInOrderDetail";
    /**
     * Rows returned by the server; this same list object is handed to CheckOrderBarcodeAdapter, so
     * it is only ever cleared and refilled, never reassigned.
     */
    private List<CheckOrderBarcode> listOrder = new ArrayList<CheckOrderBarcode>();
    TextView field_orderno, field_model, field_productcode,field_total_qty,field_total_qty_scan
            ,field_total_qty_noscan,field_total_qty_error;
    private PullToRefreshListView mPullRefreshListView;
    private CheckOrderBarcodeAdapter orderAdapter;
    JsonUtil jsonUtil;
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
    int voiceIdmeiyouzhaodao=0;
    /**
     * Text for the next error dialog; each failure path in loadData writes it just before sending
     * its message code, and the handler reads it when that code arrives.
     */
    public String errMsg;
    int totalQty = 0;
    int totalQtyScan = 0;
    int tmpCurrentPcs = 0;
    Boolean uploading = false;
    /**
     * Preference key under which the current piece count is stored; onClick writes 0 to it for the
     * reset button.
     */
    public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";
    /**
     * Taken from the Intent extras in onCreate; OrderNo and ProductCode become query parameters,
     * and all three are shown in the header by showData.
     */
    String OrderNo,ProductCode,Model;
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_checkorder_barcode);
        OrderNo=getIntent().getStringExtra("OrderNo");
        ProductCode=getIntent().getStringExtra("ProductCode");
        Model=getIntent().getStringExtra("Model");
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // Posting rather than calling loadData directly queues the first request on the handler,
        // so it runs only after onCreate and the view setup have returned.
        myHandler.sendEmptyMessage(2);
    }

    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 samples to sound at the same time before the pool starts stopping older
        // ones.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Maps the samples to the music stream, so the media volume controls them.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load returns a sample ID at once while decoding continues in the background; playing an
        // ID before its load completes produces no sound.
        voiceIdChenggong =soundPool.load(this,com.evlevia.staff.R.raw.chenggong, 1);
        voiceIdChongfusaomiao =soundPool.load(this,com.evlevia.staff.R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu =soundPool.load(this,com.evlevia.staff.R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai =soundPool.load(this,com.evlevia.staff.R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao =soundPool.load(this,com.evlevia.staff.R.raw.yisaomiao, 1);
        voiceIdBeep =soundPool.load(this,com.evlevia.staff.R.raw.beep, 1);
        voiceIdDing =soundPool.load(this,com.evlevia.staff.R.raw.ding, 1);
        voiceIdDing2 =soundPool.load(this,com.evlevia.staff.R.raw.ding2, 1);
        voiceIdshuliangchaole =soundPool.load(this,com.evlevia.staff.R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao =soundPool.load(this,com.evlevia.staff.R.raw.meiyouzhaodao, 1);
        // The completion listener does nothing, so nothing waits for the samples to finish
        // loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView(){
        TextView btn_back=(TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These header and total fields are filled only in showData, after data has loaded.
        field_orderno=(TextView)findViewById(R.id.field_orderno);
        field_model=(TextView)findViewById(R.id.field_model);
        field_productcode=(TextView)findViewById(R.id.field_productcode);
        field_total_qty=(TextView)findViewById(R.id.field_total_qty);
        field_total_qty_scan=(TextView)findViewById(R.id.field_total_qty_scan);
        field_total_qty_noscan=(TextView)findViewById(R.id.field_total_qty_noscan);
        field_total_qty_error=(TextView)findViewById(R.id.field_total_qty_error);
        initListview();
    }

    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(com.evlevia.staff.R.id.pull_refresh_list);
        // With the mode set to DISABLED, the list cannot be pulled, so the refresh listeners below
        // are not reached by a gesture; data is fetched only once, from onCreate.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the pull-down header with the current date and time as its last-updated
                // label.
                String label = DateUtils.formatDateTime(ActivityWarehouseCheckOrderBarcode.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseCheckOrderBarcode.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter is built on listOrder itself, so notifyDataSetChanged in showData shows
        // whatever loadData put into that list.
        orderAdapter = new CheckOrderBarcodeAdapter(this,R.layout.wh_item_checkorder_barcode,listOrder);
        actualListView.setAdapter(orderAdapter);
        //点击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row has no effect.
                return;
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the loaded samples; soundPool is built in onCreate, and the null check
        // only guards the case where that never happened.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    /**
     * Required by TextToSpeech.OnInitListener; it does nothing with the status.
     */
    @Override
    public void onInit(int status) {

    }
    //处理信息
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            // Codes: -300 plays a sound, 1 shows a save dialog that closes the screen, 2 loads, 3
            // redraws, 4 shows a toast, and the 99x codes show errMsg in a dialog.
            switch (msg.what) {
                case -300: //-300 重复扫描
                    // Arguments are left and right volume 1, priority 1, no loop (0) and normal
                    // playback rate 1.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                   new AlertDialog.Builder(ActivityWarehouseCheckOrderBarcode.this).setIcon(getResources().getDrawable(com.evlevia.staff.R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")

                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Closes this screen once the user confirms the save dialog.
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
                case 4:
                    messageBox("保存成功");
                    break;
                case 999:
                    // Unlike the numbered codes, 999 uses errMsg as both the title and the
                    // message.
                    new AlertDialog.Builder(ActivityWarehouseCheckOrderBarcode.this).setIcon(getResources().getDrawable(com.evlevia.staff.R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Codes 990 to 994 differ only in their title, so the code number shown to the
                // user tells which path failed: 991 cancelled, 992 request error, 993 exception
                // while parsing, 994 server refusal.
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseCheckOrderBarcode.this).setIcon(getResources().getDrawable(com.evlevia.staff.R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseCheckOrderBarcode.this).setIcon(getResources().getDrawable(com.evlevia.staff.R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseCheckOrderBarcode.this).setIcon(getResources().getDrawable(com.evlevia.staff.R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseCheckOrderBarcode.this).setIcon(getResources().getDrawable(com.evlevia.staff.R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseCheckOrderBarcode.this).setIcon(getResources().getDrawable(com.evlevia.staff.R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Reached when the server returns error code 99999; confirming sends the user
                    // to the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityWarehouseCheckOrderBarcode.this).setIcon(getResources().getDrawable(com.evlevia.staff.R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseCheckOrderBarcode.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * Must run after listOrder is refilled, since both the list redraw and the totals read it.
     */
    public void showData() {
        field_orderno.setText(OrderNo);
        field_productcode.setText(ProductCode);
        field_model.setText(Model);
        orderAdapter.notifyDataSetChanged();
        //统计扫码结果数量
        int total_qty_scan=0,total_qty_noscan=0,total_qty_error=0;
        //状态：0：未扫描，1：已扫描，其他：异常
        for(int i=0;i<listOrder.size();i++){
            int status=listOrder.get(i).getStatus();
            switch(status){
                case 0:
                    total_qty_noscan++;
                    break;
                case 1:
                    total_qty_scan++;
                    break;
                default:
                    total_qty_error++;
                    break;
            }
        }
        // The total is the row count, not a quantity summed from the rows.
        int total_qty=listOrder.size();
        field_total_qty.setText(String.valueOf(total_qty));
        field_total_qty_scan.setText(String.valueOf(total_qty_scan));
        field_total_qty_noscan.setText(String.valueOf(total_qty_noscan));
        field_total_qty_error.setText(String.valueOf(total_qty_error));
    }

    public void loadData() {
        // The address is the configured server base plus a fixed path, so the base is expected to
        // end with a slash.
        RequestParams params = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+ "wh/checkorder/getListBarcode");
        // The token and app_version headers go with every request from this screen; a rejected
        // token comes back as error code 99999.
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("OrderNo", OrderNo);
        params.addQueryStringParameter("ProductCode", ProductCode);
        params.setMultipart(false);
        //连接超时时间
        params.setConnectTimeout(60 * 1000);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // An empty or null body returns without any message, so no dialog appears and
                    // the list keeps its earlier rows.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // A reply that is not marked as success takes the server's code and message;
                    // 99999 is treated as an expired login (995), and any other code becomes 994.
                    if (!jsonUtil.jsonReturnSuccess(result)) {
                        String code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(code)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
                    }
                    String data = jsonUtil.jsonReturnData(result);
                    Log.d("data","data="+data);
                    // parseArray can return null, for example when the data part is empty; in that
                    // case the list is left empty and showData still runs and shows zeros.
                    List<CheckOrderBarcode> tmplist = JSON.parseArray(data, CheckOrderBarcode.class);
                    // Cleared only after parsing succeeds, so a reply that fails to parse sends
                    // 993 and leaves the rows that were shown before.
                    listOrder.clear();
                    if (tmplist != null) {
                        listOrder.addAll(tmplist);
                    }
                    myHandler.sendEmptyMessage(3);
                } catch (Exception e) {
                    // Any exception in this block, including a JSON parse failure, is reported
                    // through code 993 with the exception's message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadData:" prefix tells this request's network errors apart in the 992
                // dialog.
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation is reported separately as 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void messageBox(String err) {
        // Uses the application context, so the toast does not depend on this activity's window.
        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch(v.getId()){
            case R.id.btn_resetpcs:
                // Writes 0 under key_CurrentPcs, restarting the stored piece count.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs,0, 1, true);
                break;
            default:
                break;
        }
    }
}
