/*
 * Runs one inventory check order on screen: it loads the order and its product lines from the
 * server by the OrderNo intent extra, lists them, and sends each scanned barcode to the server,
 * merging the returned product line back into the list. Network callbacks never touch views; they
 * set shared fields (order, listOrder, scanReturn, errMsg) and post numeric codes to myHandler,
 * which runs showData, the scan merge, sounds or error dialogs. A scanned-piece counter is
 * persisted through SPUtil under key_CurrentPcs, so it outlives the screen until the reset button
 * zeroes it. The recheck and finish buttons send requests whose replies replace the whole order.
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
import android.view.KeyEvent;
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.CheckOrderProductAdapter;
import com.evlevia.staff.whgtu.model.CheckOrder;
import com.evlevia.staff.whgtu.model.CheckOrderProduct;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the reset, recheck and finish buttons; the TextToSpeech init
 * callback is implemented but does nothing.
 */
public class ActivityWHCheckOrderDetail extends AppCompatActivity implements View.OnClickListener,  TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "WHInOrderDetail";

    /**
     * The pull-to-refresh wrapper around the product list; initListview sets its mode to DISABLED,
     * so no pull gesture starts a refresh.
     */
    private PullToRefreshListView mPullRefreshListView;
    /**
     * The same list instance is handed to the adapter, so every reload clears and refills it in
     * place and then notifies the adapter; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<CheckOrderProduct> listOrder = new ArrayList<>();

    private CheckOrderProductAdapter orderAdapter;

    /**
     * Plays short sound cues for scan outcomes; built in initSoundPool before any request can
     * answer.
     */
    SoundPool soundPool;
    /**
     * Each voiceId field holds the sample ID that SoundPool.load returned for one raw resource,
     * and is passed to play when that cue is needed.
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

    /**
     * Shows the persisted scanned-piece counter, refreshed by showData, by each successful scan
     * and by the reset button.
     */
    TextView field_currentpcs;
    /**
     * Filled by showData and then read back as the OrderNo for the scan, recheck and finish
     * requests and for the item-click intent.
     */
    TextView field_orderno;
    TextView field_orderdate;
    TextView field_status;
    TextView field_containercode;
    TextView field_total_qty;
    TextView field_total_qtyscan;
    /**
     * Holds the cleaned barcode from the last Enter; save reads the barcode from here, not from
     * field_barcode.
     */
    TextView field_scanresult;
    TextView field_barcode;

    /**
     * Written by a callback just before it posts an error code; the dialog for that code shows
     * whatever value is here at that moment.
     */
    public String errMsg;

    /**
     * Unpacks the server reply: success flag, data payload, error code and message.
     */
    JsonUtil jsonUtil;

    /**
     * Both totals are sums over listOrder, recomputed from scratch in showData and after each
     * scan.
     */
    int totalQty=0;
    int totalQtyScan=0;

    /**
     * Starts holding only the order number; each successful load, recheck or finish replaces it
     * with the parsed server object.
     */
    CheckOrder order = new CheckOrder();

    /**
     * The product line returned by the last scan, written by the save callback and read by handler
     * case 10.
     */
    CheckOrderProduct scanReturn;

    /**
     * Preference key of the scanned-piece counter, shared by showData, case 10 and the reset
     * button.
     */
    public static final String key_CurrentPcs="CheckOrder_scan_currentpcs";


    /**
     * Last counter value read from or written to SPUtil.
     */
    int tmpCurrentPcs = 0;

    /**
     * Set true when a scan request starts and cleared by its callbacks.
     */
    Boolean uploading = false;

    /**
     * Filled by loadPartNameRules; cleared before each refill so a reload does not duplicate
     * entries.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();

    /**
     * The order number must be set before message 2 runs loadData, which queries by it, and the
     * views must exist before showData writes them. Posting message 2 defers loadData until after
     * onCreate returns, while loadPartNameRules starts at once; both requests run side by side and
     * each posts message 3 on success.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_checkorder_detail);
        order.setOrderNo(this.getIntent().getStringExtra("OrderNo"));

        jsonUtil=new JsonUtil();

        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2); //load data from server
        loadPartNameRules();
    }

    public void initSoundPool() {
        // At most 15 cues can play at once; the legacy music stream type routes them through the
        // media volume.
        SoundPool.Builder poolBuilder = new SoundPool.Builder();
        poolBuilder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        poolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = poolBuilder.build();

        // load returns a sample ID at once while decoding continues in the background, so a play
        // issued before decoding ends may be silent.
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

        // The completion listener ignores the result; nothing waits for the samples to finish
        // loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    public void initView(){
        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_resetpcs = (Button)findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        Button btn_recheck = (Button)findViewById(R.id.btn_recheck);
        btn_recheck.setOnClickListener(this);

        Button btn_finish = (Button)findViewById(R.id.btn_finish);
        btn_finish.setOnClickListener(this);

        field_currentpcs = (TextView)findViewById(R.id.field_currentpcs);

        field_orderno = (TextView)findViewById(R.id.field_orderno);
        field_orderdate = (TextView)findViewById(R.id.field_orderdate);
        field_status = (TextView)findViewById(R.id.field_status);
        field_containercode = (TextView)findViewById(R.id.field_containercode);

        field_total_qty = (TextView)findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView)findViewById(R.id.field_total_qtyscan);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode = (TextView)findViewById(R.id.field_barcode);

        // Handles only Enter key-down, so each Enter press is handled once rather than on both
        // down and up.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Returning false on an empty field leaves Enter to the default handling and
                    // sends no request.
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }

                    // Newlines are stripped first, then only the text before the first ';' is
                    // kept; for example "AB12;7\n" becomes "AB12;7" and then "AB12". With limit -1
                    // the split always has an element 0, so text without ';' passes through whole,
                    // and text starting with ';' yields an empty barcode that is still sent.
                    String tmpboxno = field_barcode.getText().toString();
                    tmpboxno=tmpboxno.replaceAll("\n","");
                    tmpboxno=tmpboxno.split(";", -1)[0];


                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                    // Must run before save, because save takes the barcode from field_scanresult.
                    field_scanresult.setText(tmpboxno);

                    save();
                    // Cleared after save has read the barcode; returning true consumes the Enter
                    // so it adds nothing to the field.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();
    }

    /**
     * Wires the product list: the adapter is bound to the inner ListView, and tapping a row opens
     * the barcode screen for that product.
     */
    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Only sets the last-updated label; with the mode DISABLED no gesture reaches these
            // callbacks.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHCheckOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHCheckOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            }

        });

        // The adapter is set on the wrapped ListView itself, which is also the view registered for
        // a context menu.
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        orderAdapter = new CheckOrderProductAdapter(this, R.layout.whgtu_item_checkorder_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        // The product code and model are read from the tapped row's text views rather than from
        // listOrder, so they match what the row shows. The order number comes from field_orderno,
        // which is filled only once showData has run; the barcode screen starts with request code
        // 1.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView p = (TextView) view.findViewById(R.id.field_productcode);
                TextView m = (TextView) view.findViewById(R.id.field_model);

                Intent intent = new Intent();
                intent.setClass(ActivityWHCheckOrderDetail.this, ActivityWHCheckOrderBarcode.class);
                intent.putExtra("OrderNo",field_orderno.getText().toString());
                intent.putExtra("ProductCode",p.getText().toString());
                intent.putExtra("Model",m.getText().toString());
                startActivityForResult(intent,1);
            }
        });
    }

    @Override
    protected void onStop(){
        super.onStop();
    }


    @Override
    public void onInit(int status) {
    }

    /**
     * Fills the header and totals from order and listOrder and refreshes the list; it runs on the
     * main thread through message 3. Status 2 or 3 hides the four layout_hide and four line_hide
     * views; any other status shows the in-progress label, and nothing here makes hidden views
     * visible again.
     */
    public void showData(){
            switch (order.getStatus()){
                case 2: field_status.setText("已盘点");
                    findViewById(R.id.layout_hide0).setVisibility(View.GONE);
                    findViewById(R.id.layout_hide1).setVisibility(View.GONE);
                    findViewById(R.id.layout_hide2).setVisibility(View.GONE);
                    findViewById(R.id.layout_hide3).setVisibility(View.GONE);

                    findViewById(R.id.line_hide0).setVisibility(View.GONE);
                    findViewById(R.id.line_hide1).setVisibility(View.GONE);
                    findViewById(R.id.line_hide2).setVisibility(View.GONE);
                    findViewById(R.id.line_hide3).setVisibility(View.GONE);
                    break;
                case 3: field_status.setText("已审核");
                    findViewById(R.id.layout_hide0).setVisibility(View.GONE);
                    findViewById(R.id.layout_hide1).setVisibility(View.GONE);
                    findViewById(R.id.layout_hide2).setVisibility(View.GONE);
                    findViewById(R.id.layout_hide3).setVisibility(View.GONE);

                    findViewById(R.id.line_hide0).setVisibility(View.GONE);
                    findViewById(R.id.line_hide1).setVisibility(View.GONE);
                    findViewById(R.id.line_hide2).setVisibility(View.GONE);
                    findViewById(R.id.line_hide3).setVisibility(View.GONE);
                    break;
                default:field_status.setText("盘点中");
            }

            field_orderno.setText(order.getOrderNo());
            field_containercode.setText(order.getContainerCode());
            // Formats the order date as month, day, hour and minute.
            field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM月dd日 HH:mm"));

            orderAdapter.notifyDataSetChanged();

        // The counter is read from storage rather than from tmpCurrentPcs, so a value saved in an
        // earlier session shows up.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
            field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        // Example: lines with quantity 5, scanned 3 and quantity 2, scanned 2 give total 7 and
        // scanned 5.
        totalQtyScan=0;
        totalQty=0;
        for (int i=0;i<listOrder.size();i++)
        {
            totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
            totalQty = totalQty + listOrder.get(i).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }

    /**
     * Created on the main thread as a field initializer, so its messages run on the main looper;
     * every view change caused by a network reply goes through here.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The server's repeat-scan code gives only a sound cue and no dialog.
                case -300: soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Confirms, then closes the screen once the user taps the button.
                case 1: new AlertDialog.Builder(ActivityWHCheckOrderDetail.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("成功")
                        .setMessage("保存成功，请点击\"确定\"返回")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create().show();
                    break;
                // Message 2 starts the order load; message 3 redraws from the current order and
                // listOrder.
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Each error code from 990 to 994 opens a dialog whose title carries the code and
                // whose body is errMsg.
                case 990:
                    new AlertDialog.Builder(ActivityWHCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Code 995 means the server reported error code "99999"; after dismissal the user
                // is sent to login.
                case 995:
                    new AlertDialog.Builder(ActivityWHCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHCheckOrderDetail.this);

                                }
                            }).create().show();
                    break;
                // Merges one scan reply. A line with expected quantity 0 and scan count 1 is
                // treated as the first scan of a product not in the list and is inserted at the
                // top; later scans of that product are matched by code in the loop below.
                case 10:
                    if(scanReturn.getQty()==0&&scanReturn.getQtyScan()==1){
                        listOrder.add(0,scanReturn);
                    }

                    // Picks the cue: for example expected 5 with 6 scanned plays the over-count
                    // sound, while 5 with 5 plays the success sound.
                    if(scanReturn.getQtyScan()>scanReturn.getQty()){
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    }else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }

                    // Every line with the scanned product code takes the server's scan count,
                    // which overwrites rather than adds to the local one; for example a line at 2
                    // becomes 3 when the reply says 3. Totals are re-summed in the same pass.
                    totalQtyScan=0;
                    totalQty = 0;
                    for (int i=0;i<listOrder.size();i++)
                    {
                        if(listOrder.get(i).getProductCode().equals(scanReturn.getProductCode())){
                            listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
                        }

                        totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
                        totalQty = totalQty + listOrder.get(i).getQty();
                    }
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    // Each successful scan adds one to the persisted counter, whatever the server
                    // counts are; it is read back first so the stored value stays the source.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs = tmpCurrentPcs+1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1,  true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    orderAdapter.notifyDataSetChanged();
                    break;
                // Shows errMsg as both title and body.
                case 999:
                    new AlertDialog.Builder(ActivityWHCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * Fetches the container code rules and replaces partCodeRules with them, then posts message 3.
     * A null or empty reply returns with no message. Error code "99999" posts 995 and any other
     * error code posts 994; a parse exception posts 993, a transport error 992 and a cancel 991.
     */
    public void loadPartNameRules()  {
        // Every request sends the user token and the app version code as headers and allows 60 000
        // ms to connect.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhousecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")) return;
                    if(jsonUtil.jsonReturnSuccess(result)){
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data,ContainerCodeRule.class );
                        if(tmpList!=null){
                            partCodeRules.addAll(tmpList);
                        }

                        myHandler.sendEmptyMessage(3); //show data
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * Loads the order by number. On success the parsed order replaces the field, listOrder is
     * refilled in place and message 3 redraws. A null parse result posts nothing, and an exception
     * inside the try, such as a null product list in addAll, surfaces as dialog 993. Error codes
     * map as in loadPartNameRules.
     */
    public void loadData()  {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whcheckorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")) return;
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);

                        if(tmpOrder!=null){
                            order = tmpOrder;
                            listOrder.clear();
                            listOrder.addAll(order.getProducts());
                            myHandler.sendEmptyMessage(3); //show data
                        }
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * Sends one scanned barcode for the displayed order number, so a scan before the order loads
     * sends whatever field_orderno holds.
     */
    public void save(){
        uploading=true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whcheckorder/Scan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode",field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading=false;
                if(result == null || result.equals("")) return;
                try {
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // scanReturn must be set before message 10 is posted, because case 10
                        // reads it on the main thread.
                        scanReturn = JSON.parseObject(data, CheckOrderProduct.class);
                        myHandler.sendEmptyMessage(10);

                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);

                        // "99999" leads to the login prompt and "-300" to the repeat cue only;
                        // both are handled without errMsg, which is set only for the remaining
                        // codes.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);  //repeat "-300"
                        }else{
                            errMsg=jsonUtil.jsonReturnMsg(result);
                            // The failure cue plays straight from the callback, ahead of the 994
                            // dialog.
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

        });
    }

    /**
     * Asks the server to restart checking the displayed order, with no confirmation step. A
     * successful reply carries the whole order and replaces order and listOrder exactly as
     * loadData does, then posts message 3; error codes map as in save.
     */
    public void recheck(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whcheckorder/ReCheck");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                if(result == null || result.equals("")) return;
                try {
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);

                        if(tmpOrder!=null){
                            order = tmpOrder;
                            listOrder.clear();
                            listOrder.addAll(order.getProducts());
                            myHandler.sendEmptyMessage(3); //show data
                        }

                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);

                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);  //repeat "-300"
                        }else{
                            errMsg=jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);
            }

        });
    }

    /**
     * Ends checking for the displayed order after the user confirms. A successful reply replaces
     * order and listOrder like loadData, and the success cue plays even when the parsed order is
     * null; error codes map as in save.
     */
    public void finishOrder(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whcheckorder/Finish");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                if(result == null || result.equals("")) return;
                try {
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);

                        if(tmpOrder!=null){
                            order = tmpOrder;
                            listOrder.clear();
                            listOrder.addAll(order.getProducts());
                            myHandler.sendEmptyMessage(3); //show data
                        }
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);

                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);  //repeat "-300"
                        }else{
                            errMsg=jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);
            }

        });
    }

    /**
     * Shows a short toast through the application context.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()){
            // Zeroes both the stored counter and its label, so the next successful scan shows 1.
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1,  true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_recheck:
                recheck();
                break;
            // Finishing asks for confirmation first; only the positive button calls finishOrder,
            // and the negative one just closes the dialog.
            case R.id.btn_finish:
                new AlertDialog.Builder(this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("结束盘点")
                        .setMessage("结束后，将不能继续盘点,确定结束么")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finishOrder();
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
        }
    }
}
