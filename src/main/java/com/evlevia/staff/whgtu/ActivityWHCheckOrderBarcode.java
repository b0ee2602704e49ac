/*
 * Shows the barcode lines of one stock-check order for one product: the order number, product code
 * and model come from the launching Intent, the list is fetched from the server, and counts of
 * checked, unchecked and other-status barcodes are shown above it. onCreate loads the sound clips,
 * binds the views and then posts message 2 to myHandler, which calls loadData. The HTTP callback
 * fills the shared listOrder and errMsg fields and posts a message code back to myHandler. The
 * handler then either redraws through showData or shows a dialog for the failure. The adapter is
 * built on the same listOrder instance, so the list must be refilled in place, not replaced, for
 * new rows to appear.
 */
package com.evlevia.staff.whgtu;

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
import com.evlevia.staff.whgtu.adapter.CheckOrderBarcodeAdapter;
import com.evlevia.staff.whgtu.model.CheckOrderBarcode;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 交货单盘点条码明细
 *
 */
public class ActivityWHCheckOrderBarcode extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {


    private static final String DEBUG_TAG = "WHInOrderDetail";
    /**
     * Shared-config key for the current pcs counter; the reset button in onClick writes 0 under it
     * through SPUtil.saveConfig.
     */
    public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";
    private PullToRefreshListView mPullRefreshListView;
    private CheckOrderBarcodeAdapter orderAdapter;
    /**
     * This same instance is handed to CheckOrderBarcodeAdapter in initListview, and loadData
     * clears and refills it in place; assigning a new list to this field would leave the adapter
     * showing the old one.
     */
    private List<CheckOrderBarcode> listOrder = new ArrayList<CheckOrderBarcode>();
    JsonUtil jsonUtil;

    /**
     * Copied from Intent extras in onCreate. OrderNo and ProductCode are sent as query parameters,
     * and all three are shown in the header fields; a missing extra leaves the field null.
     */
    String OrderNo;
    String ProductCode;
    String Model;

    TextView field_orderno;
    TextView field_model;
    TextView field_productcode;
    TextView field_total_qty;
    TextView field_total_qty_scan;
    TextView field_total_qty_noscan;
    TextView field_total_qty_error;


    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();

    /**
     * Sample ids filled by initSoundPool; each stays 0 until its load call returns, and message
     * -300 plays voiceIdChongfusaomiao.
     */
    SoundPool soundPool;
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdshuliangchaole=0;
    int voiceIdmeiyouzhaodao=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_checkorder_barcode);

        OrderNo = getIntent().getStringExtra("OrderNo");
        ProductCode = getIntent().getStringExtra("ProductCode");
        Model = getIntent().getStringExtra("Model");

        jsonUtil = new JsonUtil();

        initSoundPool();

        initView();

        // Loading is started through the handler rather than called directly, so loadData runs
        // from the message queue after onCreate has returned and every view is already bound.
        myHandler.sendEmptyMessage(2);

    }


    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // The legacy stream type STREAM_MUSIC makes these clips follow the device's media volume.
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load returns a sample id at once but decodes in the background, so a clip can sound only
        // after its load has finished; the listener below takes no action, so nothing waits for
        // loading.
        voiceIdChenggong = soundPool.load(ActivityWHCheckOrderBarcode.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(ActivityWHCheckOrderBarcode.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu=soundPool.load(ActivityWHCheckOrderBarcode.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai=soundPool.load(ActivityWHCheckOrderBarcode.this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao=soundPool.load(ActivityWHCheckOrderBarcode.this, R.raw.yisaomiao, 1);
        voiceIdBeep=soundPool.load(ActivityWHCheckOrderBarcode.this, R.raw.beep, 1);
        voiceIdDing=soundPool.load(ActivityWHCheckOrderBarcode.this, R.raw.ding, 1);
        voiceIdDing2=soundPool.load(ActivityWHCheckOrderBarcode.this, R.raw.ding2, 1);
        voiceIdshuliangchaole=soundPool.load(ActivityWHCheckOrderBarcode.this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao=soundPool.load(ActivityWHCheckOrderBarcode.this, R.raw.meiyouzhaodao, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * 初始化主界面
     * @return void
     */
    public void initView(){

        TextView btn_back= (TextView)findViewById(R.id.btn_back);
        // Back only finishes the activity; nothing is saved or sent on the way out.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWHCheckOrderBarcode.this.finish();
            }
        });



        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_model=(TextView)findViewById(R.id.field_model);
        field_productcode=(TextView)findViewById(R.id.field_productcode);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qty_scan = (TextView) findViewById(R.id.field_total_qty_scan);
        field_total_qty_noscan = (TextView) findViewById(R.id.field_total_qty_noscan);
        field_total_qty_error = (TextView) findViewById(R.id.field_total_qty_error);


        initListview();
    }


    /**初始化listView**/
    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off both pull directions, so the user cannot trigger the refresh listener
        // below by pulling, and no reload starts from the list itself.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Formats the current time as an abbreviated date and time and shows it as the
                // header's last-updated label.
                String label = DateUtils.formatDateTime(ActivityWHCheckOrderBarcode.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(ActivityWHCheckOrderBarcode.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        /*为ListView注册上下文菜单*/
        registerForContextMenu(actualListView);
        // The adapter receives listOrder itself, so later changes to the list reach the rows only
        // after notifyDataSetChanged in showData.
        orderAdapter=new CheckOrderBarcodeAdapter(ActivityWHCheckOrderBarcode.this,R.layout.whgtu_item_checkorder_barcode, listOrder);
        actualListView.setAdapter(orderAdapter);
        /*响应listView中某项被点击事件*/
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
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
     * 显示列表数据
     */
    public void showData() {
        // Recomputes every counter from listOrder on each call instead of keeping running totals,
        // so the numbers always match the list that was just loaded.
        field_orderno.setText(OrderNo);
        field_productcode.setText(ProductCode);
        field_model.setText(Model);
        orderAdapter.notifyDataSetChanged();

        int total_qty_scan = 0;
        int total_qty_noscan = 0;
        int total_qty_error = 0;

        // Each item falls into exactly one case: status 1 is checked, 0 is not yet checked, and
        // any other value counts as an error. For statuses [1, 0, 1, 5] this gives checked 2,
        // unchecked 1, error 1.
        for(int i=0;i<listOrder.size();i++) {
            switch (listOrder.get(i).getStatus()) {
                case 1://已盘点
                    total_qty_scan++;
                    break;
                case  0:
                    total_qty_noscan++;
                    break;

                default:
                    total_qty_error++;
                    break;
            }
        }

        // Because each item is counted once, the total equals the sum of the three counters; with
        // the example above it is 4.
        int total_qty = listOrder.size();
        field_total_qty.setText(String.valueOf(total_qty));
        field_total_qty_scan.setText(String.valueOf(total_qty_scan));
        field_total_qty_noscan.setText(String.valueOf(total_qty_noscan));
        field_total_qty_error.setText(String.valueOf(total_qty_error));
    }


    /**
     * 获取列表数据
     * @return void
     */
    public void loadData(){

        // The address is the server root from SPUtil with whcheckorder/getListBarcode appended.
        // The token and app-version headers go with the request, and OrderNo and ProductCode
        // select which barcodes come back.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "whcheckorder/getListBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", OrderNo);
        pdest.addQueryStringParameter("ProductCode", ProductCode);

        // A plain, non-multipart GET whose connect timeout is 1000*60 = 60000 ms.
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    // A null or empty body is skipped entirely: no message is posted, so the list
                    // and counters keep whatever they showed before.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            List<CheckOrderBarcode> tmplist = JSON.parseArray(data, CheckOrderBarcode.class);
                            // The list is cleared only after parseArray has succeeded, so if
                            // parsing throws, the catch reports 993 and the old rows stay. A null
                            // parse result leaves the list empty, which showData shows as all-zero
                            // counts.
                            listOrder.clear();
                            if (tmplist != null) {
                                listOrder.addAll(tmplist);
                            }

                            // The redraw is posted, not called, so showData runs from myHandler
                            // after the list has been refilled.
                            myHandler.sendEmptyMessage(3);
                        } else {
                            // Error code "99999" is treated as an expired login and leads to the
                            // 995 dialog, which opens the login screen; any other code shows the
                            // server's message under 994.
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            // errMsg is set before the message is posted because the handler reads
                            // this shared field when it builds the dialog.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any exception while reading or parsing the reply, such as malformed JSON, is
                    // shown with its message under 993.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport failure such as a timeout goes to 992 and a cancellation goes to
                // 991. Both use the exception's message as the dialog text, and
                // Throwable.getMessage may be null.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });

    }


    private void messageBox(String err){
        // Uses the application context, so the short toast does not depend on this activity's
        // window.
        Toast.makeText(getApplicationContext(), err,Toast.LENGTH_SHORT).show();
    }

    /**
     * Written by the network callbacks just before they post an error code, and read by the
     * handler's dialogs; each new failure overwrites the previous message.
     */
    public String errMsg;

    Boolean uploading=false;

    int totalQty=0;
    int totalQtyScan=0;
    int tmpCurrentPcs=0;


    /**
     * Handler对象的声明
     */

    public final Handler myHandler = new Handler() {
        // The Handler is created with no explicit Looper while the activity is being constructed,
        // so it is bound to the main thread's queue and every case below runs there. Code 2 loads,
        // 3 redraws, and the 99x codes and 995 report failures.
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                case 2: //加载列表数据

                    loadData();

                    break;

                case 3: //列表数据加载成功
                    showData();
                   
                    break;

                // Case 1 confirms a save and closes the screen when its button is pressed, while
                // case 4 only shows a toast.
                case 1:
                    new AlertDialog.Builder(ActivityWHCheckOrderBarcode.this).setIcon(ActivityWHCheckOrderBarcode.this.getResources().
                            getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWHCheckOrderBarcode.this.finish();
                                }
                            }).create().show();
                    break;

                // Cases 990 through 994 differ only in their titles; each shows errMsg in a dialog
                // whose button just dismisses it.
                case 990:
                    //保存失败
                    new AlertDialog.Builder(ActivityWHCheckOrderBarcode.this).setIcon(ActivityWHCheckOrderBarcode.this.getResources().
                            getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;


                case 991:
                    new AlertDialog.Builder(ActivityWHCheckOrderBarcode.this).setIcon(ActivityWHCheckOrderBarcode.this.getResources().
                            getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHCheckOrderBarcode.this).setIcon(ActivityWHCheckOrderBarcode.this.getResources().
                            getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHCheckOrderBarcode.this).setIcon(ActivityWHCheckOrderBarcode.this.getResources().
                            getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 994:
                    new AlertDialog.Builder(ActivityWHCheckOrderBarcode.this).setIcon(ActivityWHCheckOrderBarcode.this.getResources().
                            getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 995: //登录超时
                    // This dialog dismisses itself before calling PopupUtil.jumpLoginActivity, so
                    // the user must confirm before being sent to log in again.
                    new AlertDialog.Builder(ActivityWHCheckOrderBarcode.this).setIcon(ActivityWHCheckOrderBarcode.this.getResources().
                            getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHCheckOrderBarcode.this);
                                }
                            }).create().show();
                    break;

                case 999:
                    //连接服务器错误
                    new AlertDialog.Builder(ActivityWHCheckOrderBarcode.this).setIcon(ActivityWHCheckOrderBarcode.this.getResources().
                            getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case -300: //重复扫描
                    // Plays the repeat-scan clip at full left and right volume, with priority 1,
                    // no loop and normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);

                    break;

                default:
                    break;
            }
        }
    };


    /**
     * 各按钮监听函数
     *
     * @return void
     */
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {


            case R.id.btn_resetpcs:
                //pcs条清零

                SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,0,1,true);

                break;

            default:
                break;
        }
    }


}
