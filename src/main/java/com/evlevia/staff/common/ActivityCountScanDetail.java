/*
 * Runs the scan screen for one counting document. It loads the document header named by the
 * incoming SID, then takes barcodes typed or scanned into a text field and sends each one to the
 * server with a quantity and a delete flag. Network callbacks don't update views themselves; they
 * set shared fields such as errMsg, order or scanReturn and post a numeric code to myHandler,
 * which shows dialogs, plays sounds and refreshes the list. The uploading flag keeps a second save
 * from starting while one is in flight. A running box count for the session is kept in SPUtil
 * storage under key_CurrentPcs, so it outlives the activity until the reset button sets it to
 * zero.
 */
package com.evlevia.staff.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.common.adapter.CMScanDetailAdapter;
import com.evlevia.staff.common.model.CMScan;
import com.evlevia.staff.common.model.CMScanDetail;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements TextToSpeech.OnInitListener, but onInit is empty and no TextToSpeech is built here.
 * All audio feedback comes from the SoundPool samples.
 */
public class ActivityCountScanDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "CheckOrderDetail";
    /**
     * Holds only the rows returned by successful scans, newest first and trimmed to 11 entries.
     * loadData clears it rather than filling it from the server. The adapter is bound to this same
     * list object, so it must be changed in place and never reassigned.
     */
    private List<CMScanDetail> listOrder = new ArrayList<>();//盘点扫描结果
    private CMScanDetailAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Written by network callbacks just before they post an error code, then read by the handler
     * cases that show it. Each failure overwrites the previous text.
     */
    public String errMsg;
    CheckBox chk_delete;//删除
    SoundPool soundPool;
    /**
     * Each of these holds the sample id that SoundPool.load returned, and is 0 until initSoundPool
     * runs.
     */
    int voiceIdChenggong = 0;// 成功
    int voiceIdChongfusaomiao = 0;// 重复扫描
    int voiceIdmeiyoujilu = 0;// 没有记录
    int voiceIdsaomiaoshibai = 0;// 扫描失败
    int voiceIdyisaomiao = 0;// 已扫描
    int voiceIdBeep = 0;// 扫描声音
    int voiceIdDing = 0;// 扫描声音
    int voiceIdDing2 = 0;// 扫描声音
    int voiceIdshuliangchaole = 0;// 数量超了
    int voiceIdmeiyouzhaodao = 0;// 没有找到
    int voiceIdqingsaokuwei = 0;// 请扫库位
    CheckBox chk_autosave;//自动提交
    TextView field_sid;// 单据号
    TextView field_qtyscan;//已经盘点
    TextView field_refno;
    TextView field_createdate;
    TextView field_stype;
    AmountView field_qty;//本次盘点数量
    TextView field_barcode;//条码
    TextView field_scanresult;//最后一次扫描结果
    TextView field_currentpcs;//本次扫描箱数
    TextView field_status;//单据状态
    JsonUtil jsonUtil;
    /**
     * Starts as an empty header carrying only the SID from the intent. A successful loadData
     * replaces the whole object.
     */
    CMScan order = new CMScan();
    /**
     * Carries the parsed row from the save callback to handler case 10, which inserts it into the
     * list and reads its total.
     */
    CMScanDetail scanReturn;
    /**
     * A preferences key rather than a field, so the session box count survives leaving and
     * reopening this screen.
     */
    public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";//保存拣货箱数
    int tmpCurrentPcs = 0;
    /**
     * True from the start of save until one of its callbacks clears it. The key listener and the
     * save button both check it so that only one request runs at a time.
     */
    Boolean uploading = false;//是否正在提交

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_activity_scan_detail);
        // getStringExtra returns null when the extra is absent, and that null SID is then sent as
        // the query parameter.
        order.setSID(getIntent().getStringExtra("SID"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // Posting instead of calling loadData directly defers the request until onCreate has
        // returned. By then initView has bound every field that showData writes.
        myHandler.sendEmptyMessage(2);//加载单据
        field_barcode.requestFocus();//聚焦
    }

    /**
     * Builds a pool of up to 15 concurrent streams on the music stream type and loads every prompt
     * sample once. play calls elsewhere pass these ids with full volume on both channels, priority
     * 1, no loop and normal rate.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性  
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes  
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load works asynchronously, so a play call made before a sample finishes loading produces
        // no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);// 成功
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);// 重复扫描
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);// 没有记录
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);// 扫描失败
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);// 已扫描
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);// 扫描声音
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);// 扫描声音
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);// 扫描声音
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);// 数量超了
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);// 没有找到
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);// 请扫描库位
        // The completion callback does nothing, so nothing waits for the samples to be ready
        // before scanning starts.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    /**
     * 初始化画面数据
     */
    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        Button btn_finish = (Button) findViewById(R.id.btn_finish);
        btn_finish.setOnClickListener(this);
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);//本次扫描箱数
        field_status = (TextView) findViewById(R.id.field_status);//单据状态
        field_sid = (TextView) findViewById(R.id.field_sid);//单号
        field_refno = (TextView) findViewById(R.id.field_refno);//参考单号
        field_stype = (TextView) findViewById(R.id.field_stype);//类型
        field_createdate = (TextView) findViewById(R.id.field_createdate);//创建日期
        field_qtyscan = (TextView) findViewById(R.id.field_qtyscan);//已经扫描
        field_qty = (AmountView) findViewById(R.id.field_qty);// 商品数量
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);// 自动提交
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);// 删除
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);// 最后一次扫描结果
        field_barcode = (TextView) findViewById(R.id.field_barcode);// 商品条码
        // Scanner input arrives as text ending in Enter, so this listener acts as the submit
        // handler for each scan.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN half of Enter is handled, so each press is processed once
                // rather than twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {// 判断是否是回车键
                    // Returning false on an empty field lets the Enter key fall through to default
                    // handling instead of being consumed.
                    if ("".equals(field_barcode.getText().toString())) {//检查货号
                        return false;
                    }

                    // Newlines are stripped first, and then only the part before the first
                    // semicolon is kept. For example, "AB12;5;x" becomes "AB12", and input with no
                    // semicolon is kept whole.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");

                    String[] arrbox = tmpboxno.split(";", -1);
                    tmpboxno = arrbox[0];

                    boolean finded = false;
                    for (CMScanDetail obj : listOrder) {
                        // The duplicate test is case-insensitive and runs only against the trimmed
                        // local list. Unless delete is ticked, a match plays the repeated-scan
                        // sound and returns without sending any request.
                        if (obj.getBarcode().equalsIgnoreCase(tmpboxno)) {
                            finded = true;
                            break;
                        }
                    }
                    // When delete is ticked, a duplicate falls through to the send path, so it can
                    // be used to remove an already scanned code.
                    if (finded && !chk_delete.isChecked()) {
                        field_barcode.setText("");
                        soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        field_scanresult.setText(tmpboxno);
                        return true;
                    }

                    // While a save is in flight the scan is dropped: there is no beep,
                    // field_scanresult is not updated, and only the input field is cleared below.
                    if (!uploading) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_scanresult.setText(tmpboxno);
                        // Without autosave the code only waits in field_scanresult. The save
                        // button then sends it, using the quantity in field_qty at that moment.
                        if(chk_autosave.isChecked()) {
                            save();
                        }
                    }


                    // The input is cleared on both the sent and the dropped paths, so the next
                    // scan always starts from an empty field.
                    field_barcode.setText("");

                    return true;
                }
                return false;
            }
        });

        initListview();
    }

    /**
     * 装载列表
     */
    private void initListview() {
        // Pull gestures are switched off with Mode.DISABLED. The refresh listener below only
        // formats a time label.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);//关闭刷新
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityCountScanDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityCountScanDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        // Context menus and the adapter must be attached to the inner ListView, not to the
        // pull-to-refresh wrapper.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Need to use the Actual ListView when registering for Context
        // Menu
        registerForContextMenu(actualListView);
        // Passing listOrder itself means that notifyDataSetChanged is enough to show changes made
        // to the list.
        orderAdapter = new CMScanDetailAdapter(this, R.layout.comm_item_countscan_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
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
     * Copies the current header into the views and re-reads the stored session count. It is called
     * only from handler case 3, after loadData has replaced order.
     */
    public void showData() {

        // Only status 3 is shown as finished. Status 0 and every other value show as in progress.
        switch (order.getFinished()) {
            case 0:
                field_status.setText("进行中");
                break;
            case 3:
                field_status.setText("已结束");
                break;
            default:
                field_status.setText("进行中");
                break;
        }
        field_createdate.setText(DateUtil.format(order.getCreateDate(), "MM月dd日 HH:mm"));
        // listOrder was cleared just before this runs, so after a load the list shows as empty.
        orderAdapter.notifyDataSetChanged();

        // Reads from storage rather than trusting tmpCurrentPcs, so a count saved by an earlier
        // visit is shown. The default is 0 when the key has never been written.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));//本次扫描箱数

        field_refno.setText(order.getRefNo());
        field_sid.setText(order.getSID());
        field_stype.setText(order.getSType());
        field_qtyscan.setText(String.valueOf(order.getQty()));
    }

    /**
     * 读取列表数据
     */
    public void loadData() {
        // Fetches the header by SID with the stored token and the app version code as headers, and
        // a 60-second connect timeout.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cmscan/getBySID");//加载地址
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));//版本
        pdest.addQueryStringParameter("SID", order.getSID());//单号
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns silently, with no dialog and no change to the
                    // screen.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The whole header object is replaced by the server copy, so the SID shown
                        // afterwards is the one the server returns. Empty data keeps the current
                        // one.
                        CMScan parsed = JSON.parseObject(data, CMScan.class);
                        if (parsed != null) order = parsed;
                        // The list is cleared on every successful load, not filled from the
                        // response, so rows from a previous screen never reappear.
                        listOrder.clear();
                        myHandler.sendEmptyMessage(3);//显示单据
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login prompt (995). Any other error code
                        // shows the server message (994).
                        if ("99999".equals(errCode)) {//重新登陆
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A parse failure here, including one from JsonUtil or fastjson, shows as
                    // dialog 993 with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadData:" prefix tells this failure apart from a save failure, since both
                // use dialog 992.
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * 向服务器提交扫描结果
     */
    public void save() {
        // Set before the request is built, so a scan arriving during setup is already blocked.
        uploading = true;
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cmscan/Scan");//加载地址
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));//版本
        pdest.addQueryStringParameter("SID", order.getSID());//单据号
        // The barcode sent is the last scan shown in field_scanresult, not the input field, which
        // the key listener has already cleared by this point.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());//扫描条码
        pdest.addQueryStringParameter("QtyScan", String.valueOf(field_qty.getAmount()));//扫描数量
        // The server reads the flag "1" as a delete request and "0" as an add, with the current
        // quantity either way.
        if (chk_delete.isChecked()) {
            pdest.addQueryStringParameter("delete", "1");//删除
        } else {
            pdest.addQueryStringParameter("delete", "0");//删除
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                // uploading is reset before this check, so an empty reply still frees the screen
                // for the next scan.
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // Stored in a field instead of being passed in the message, so case 10
                        // reads whatever this assignment left there.
                        scanReturn = JSON.parseObject(data, CMScanDetail.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {//重新登陆
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {//已经扫描过
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                        }else if ("-300".equals(errCode)) {//已经扫描过
                            myHandler.sendEmptyMessage(-300);
                        } else {
                            // For any other error code the server message is shown in dialog 994,
                            // after the scan-failed sound.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * 显示提示消息
     *
     * @param err 消息
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Created while the activity is being constructed on the main thread, so every case runs on
     * the UI thread. Callbacks use it to move their results onto views. Codes 10 and 1 to 4 are
     * normal steps, and 990 and above are dialogs.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Case 1 shows a success dialog whose button closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Case 2 starts loading the header, and case 3 shows the header after a successful
                // load.
                case 2:
                    loadData();
                    break;
                case 3://显示单据
                    showData();
                    break;
                case 4://保存成功
                    messageBox("保存成功");
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Case 995 is the expired-login dialog. Its button sends the user to the login
                // screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityCountScanDetail.this);
                                }
                            }).create().show();
                    break;
                // Case 999 shows errMsg as both the title and the message.
                case 999://已经扫描
                    new AlertDialog.Builder(ActivityCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Case -300 only plays the repeated-scan sound.
                case -300://已经扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Case 10 handles a successful scan. It clears the delete box so the next scan is
                // an add again, and the server's running total replaces the scanned quantity
                // shown.
                case 10:
                    chk_delete.setChecked(false);
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    listOrder.add(0, scanReturn);
                    field_qtyscan.setText(String.valueOf(scanReturn.getQtyTotal()));

                    // Adds this scan's quantity to the stored session count. For example, a stored
                    // 5 plus a field_qty of 3 saves and shows 8. A delete scan also adds, because
                    // the quantity is added whatever the flag.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs += field_qty.getAmount();
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // Removes entries from the tail down to index 11 so that indices 0 to 10
                    // remain. For example, with 14 entries, indices 13, 12 and 11 are removed,
                    // leaving 11.
                    for (int i = listOrder.size() - 1; i > 10; i--) {
                        listOrder.remove(i);
                    }
                    field_barcode.setText("");
                    // Clearing field_scanresult after success means a following tap on save sends
                    // an empty barcode.
                    field_scanresult.setText("");
                    orderAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Writes 0 to storage as well as to the view, so a later showData or scan starts
            // counting from zero.
            case R.id.btn_resetpcs:// 本次箱数还原成0
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
                // A manual save sends whatever barcode is in field_scanresult, which is empty
                // again after a successful scan. A tap while a save is in flight is ignored.
                if (!uploading)
                    save();
                break;
            default:
                break;
        }
    }
}
