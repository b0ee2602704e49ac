/*
 * Scans a box barcode, fetches that box's split records from the server, shows them, and prints a
 * QR label for each new box through a bound PrintService. The scanner's Enter key triggers
 * searchBarcode, whose HTTP callback fills the checkresponse_* fields and listOrder, then posts
 * message 3 to myHandler so showData updates the views. Every error path stores its text in errMsg
 * and posts a code that myHandler turns into a dialog. The business spinner is filled by
 * loadBusiness at creation and must hold a selection before a search is sent. The print service is
 * bound in onResume and unbound in onStop, and its connection status reaches the connect button as
 * message 100, while each screen opened for a result reruns searchBarcode on return.
 */
package com.evlevia.staff.wh;

import android.app.AlertDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.SplitBoxRecordAdapter;
import com.evlevia.staff.wh.model.SplitBoxRecord;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the top buttons (onClick) and as the row-button Callback of
 * SplitBoxRecordAdapter (click). It also implements the TextToSpeech init listener, whose onInit
 * is empty.
 */
public class ActivityWHSplitBox extends AppCompatActivity
        implements View.OnClickListener, TextToSpeech.OnInitListener, SplitBoxRecordAdapter.Callback {
    /**
     * Its label is set only by printer status messages in myHandler case 100, and clicking it asks
     * the print service to reconnect.
     */
    Button btn_connect;
    View view_bindDialog;
    /**
     * Built in initSoundPool. The voiceId* fields hold the sample IDs it returned, and they are
     * played from the key listener, the search callback and myHandler.
     */
    SoundPool soundPool;
    TextView field_productcode;
    TextView field_barcode;
    TextView field_scanresult;
    TextView field_model;
    TextView field_boxtype;
    TextView field_qty_in_unit;
    TextView field_batch;
    /**
     * Holds the text of the latest failure. Each error path writes it just before posting an error
     * code, and myHandler reads it later when building the dialog, so a second failure posted
     * before the first dialog is built overwrites the first text.
     */
    public String errMsg;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backs adapter_bussiness. loadBusiness rebuilds it with the placeholder item at index 0,
     * followed by the server's businesses.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private PullToRefreshListView mPullRefreshListView;
    private SplitBoxRecordAdapter orderAdapter;
    /**
     * Shared by reference with orderAdapter, so changes show after notifyDataSetChanged.
     * searchBarcode clears and refills it, and the row indexes from click and onItemClick point
     * into it.
     */
    private List<SplitBoxRecord> listOrder = new ArrayList<>();
    /**
     * The record printLabel reads. Every print path assigns it just before calling printLabel, so
     * a label always shows the most recently assigned record.
     */
    SplitBoxRecord splitBoxRecord = new SplitBoxRecord();

    /**
     * Sample IDs returned by soundPool.load; they stay 0 until initSoundPool runs in onCreate.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;  //重复扫码
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;  //扫描失败
    int voiceIdshibai = 0;  //失败
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    private static final String DEBUG_TAG = "PrintLabelDetail";

    JsonUtil jsonUtil;
    /**
     * Values of the last scanned box, written by the searchBarcode callback and shown by showData.
     * They are reset to empty on a server refusal and passed as extras to the split and multi-bind
     * screens.
     */
    String checkresponse_barcode = "";
    String checkresponse_model = "";
    String checkresponse_boxtype = "";
    String checkresponse_qty_in_unit = "";
    String checkresponse_batch = "";
    String checkresponse_productcode = "";

    /**
     * True while a barcode query is in flight. The key listener drops scans while it is set, and
     * every searchBarcode callback clears it.
     */
    Boolean uploading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: initView must create the spinner, its adapter and the list adapter
        // before loadBusiness can fill list_bussiness and post message 18.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_splitbox);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        loadBusiness();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //最大同时播放数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns a sample ID at once while decoding goes on in the background, so a
        // sound played right after start-up may stay silent.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        // Registered after the loads were queued and left empty, so nothing waits for loading to
        // finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });

    }

    /**
     * Wires up the back, connect, split, multi-bind and print-all buttons, the scan field, the
     * record list and the business spinner. initListview runs here so orderAdapter exists before
     * showData can be reached.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        Button btn_split = (Button) findViewById(R.id.btn_split);
        btn_split.setOnClickListener(this);
        Button btn_bind = (Button) findViewById(R.id.btn_bind);
        btn_bind.setOnClickListener(this);
        Button btn_printall = (Button) findViewById(R.id.btn_printall);
        btn_printall.setOnClickListener(this);

        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_qty_in_unit = (TextView) findViewById(R.id.field_qty_in_unit);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);

        //扫码枪输入以回车结束，回车时处理扫描结果
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A scanner ends each code with Enter. Only the key-down event is handled, so one
                // scan is processed once, and returning true consumes the key so no newline
                // reaches the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // With an empty field, returning false lets Enter fall through to default
                    // handling and no query is made.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");

                    if (!uploading) {
                        // Hyphens are dropped and only the text before the first ';' is kept, so
                        // "AB-12-3;P9;X" becomes "AB123". A label from printLabel has a QR text
                        // that starts with the new barcode and then ';', so scanning it yields
                        // that barcode. The -1 limit keeps trailing empty pieces, and index 0
                        // exists even when there is no ';'.
                        tmpboxno = tmpboxno.replace("-", "").split(";", -1)[0];
                        field_scanresult.setText(tmpboxno);
                        soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                        // searchBarcode reads the cleaned code from field_scanresult, not from
                        // field_barcode, so the text must be set first.
                        searchBarcode();
                    }
                    // Cleared even while a query is in flight, so a scan made during upload is
                    // discarded rather than queued.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
        initListview();
        initViewSpinner();
    }

    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the position, not the business code. Case 18 restores it by index, which
                // picks the same business only if the server returns the list in the same order.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning false leaves touches to the spinner's own handling, so it still opens.
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * Fetches the businesses for the current department and user. On success it rebuilds
     * list_bussiness and posts 18. Otherwise it posts 995, 994, 993, 992 or 991 for an expired
     * login, a server refusal, a processing failure, a network error or a cancellation.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHSplitBox.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHSplitBox.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Connect timeout in milliseconds: sixty seconds.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body leaves the list and spinner untouched and posts nothing.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Cleared only once the server reports success, so a refused reload keeps
                        // the previous entries.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                // Example of the code built below: ID 37 with IsUniqueCode 1 gives
                                // 371. A missing ID or IsUniqueCode unboxes a null Integer and
                                // throws, which the catch turns into message 993.
                                JSONObject job = arr.getJSONObject(i);
                                //10倍放大等于ID的10倍 加上是否需要唯一码标识
                                list_bussiness.add(
                                        new SpinnerItem(
                                                job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode")
                                                , job.getString("BusinessName")
                                                , job.getString("BusinessID")));
                            }
                        }
                        // The list is changed here, but the adapter is told only in myHandler case
                        // 18, which also restores the saved selection.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // "-502" leads to the dialog that sends the user to the login screen; any
                        // other refusal shows errMsg with title 994.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while parsing, including a malformed array, ends here and
                    // shows dialog 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix tells which request failed, since dialog 992 is shared with
                // searchBarcode.
                errMsg = "loadBusiness:" + ex.getMessage();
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

    private void initListview() {
        this.mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // Pull-to-refresh is disabled, so the list only displays records.
        this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        this.mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHSplitBox.this, System.currentTimeMillis(), 524305);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityWHSplitBox.this, System.currentTimeMillis(), 524305);
            }

        });
        ListView actualListView = this.mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        // The adapter gets this activity as its Callback, so its row buttons arrive at click with
        // the row index stored as the view's tag.
        this.orderAdapter = new SplitBoxRecordAdapter(this, R.layout.wh_item_splitbox_record, this.listOrder, this);
        actualListView.setAdapter(this.orderAdapter);
        this.mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from the pull-to-refresh list run one ahead of listOrder, so position
                // 1 selects listOrder.get(0). The choice is only stored in splitBoxRecord.
                ActivityWHSplitBox.this.splitBoxRecord = ActivityWHSplitBox.this.listOrder.get(position - 1);

            }
        });
    }

    /**
     * Null until the service binds. printLabel refuses to print while it is null, and the connect
     * button does nothing.
     */
    private PrintService printService = null;   //打印服务
    /**
     * Status changes from the service become message 100 with the status in arg1, so the button
     * text is always changed by myHandler.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // Reconnects printer 0 and then queries it, posting 1152 or 144 so the button reads
            // "断开" or "连接" right after binding, before any status callback arrives.
            printService.reconnect(0);
            if (printService.queryStatus(0)) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the service posts 144, which resets the button to "连接"; printService keeps
            // its old reference.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    /**
     * 绑定打印服务，连接状态通过conn回调
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The binder arrives later in
        // conn.onServiceConnected.
        bindService(intent, conn, Service.BIND_AUTO_CREATE);
    }

    
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        try {
            // Pairs with the bind in onResume. If onResume returned early, nothing is bound,
            // unbindService throws IllegalArgumentException, and the empty catch absorbs it.
            unbindService(this.conn);
        } catch (Exception localException) {
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Printer settings at index 0 must be stored first. With an empty value the screen still
        // scans and lists records, but printLabel only shows the same hint.
        String name = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (name.equals("")) {
            Toast.makeText(ActivityWHSplitBox.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Binding on every resume and unbinding on every stop keeps at most one binding while the
        // screen is visible.
        autoBindPrintService();

    }

    /**
     * Created during construction on the main thread, so every message, including those from HTTP
     * and print-service callbacks, is handled there. The case numbers are the contract between the
     * senders in this class and this switch; unknown codes fall to default.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100: {  //打印机连接状态
                    // Status codes not listed here leave the button text unchanged.
                    switch (msg.arg1) {
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                }
                // Shows a success dialog whose button also closes the screen.
                case 1: {
                    //提交成功
                    new AlertDialog.Builder(ActivityWHSplitBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWHSplitBox.this.finish();
                                }
                            }).create().show();
                }
                break;
                case 4: {  //保存成功
                    ActivityWHSplitBox.this.messageBox("保存成功");
                }
                break;
                case 18: {  //业务列表已加载，恢复上次选择
                    ActivityWHSplitBox.this.adapter_bussiness.notifyDataSetChanged();
                    int defaultBusy = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    // Restored only if the saved index exists in the new list: a saved 2 needs at
                    // least three entries, the placeholder and two businesses. setSelection fires
                    // onItemSelected, which saves the same position again.
                    if (defaultBusy > -1 && ActivityWHSplitBox.this.list_bussiness.size() > defaultBusy) {
                        spinner_bussiness.setSelection(defaultBusy);
                    }
                }
                break;
                case 3: {
                    // Posted by searchBarcode only after all checkresponse_* fields and listOrder
                    // are set, so the views show one consistent result.
                    ActivityWHSplitBox.this.showData();
                }
                break;
                case 6: {  //打印标签
                    printLabel();
                }
                break;
                case 10: {
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                break;
                case 11: {

                    // Plays the success sound, then queues message 6, so the label prints after
                    // this message is done.
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    myHandler.sendEmptyMessage(6);
                }
                break;
                case -300: {
                    // Plays the repeat-scan sample.
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                break;
                case 999: {
                    // Generic error dialog that uses errMsg as both title and message;
                    // searchBarcode and validate post it.
                    new AlertDialog.Builder(ActivityWHSplitBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                case 995: {//登录超时
                    new AlertDialog.Builder(ActivityWHSplitBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismisses first, then hands off to the login screen.
                                    PopupUtil.jumpLoginActivity(ActivityWHSplitBox.this);
                                }
                            }).create().show();
                }
                break;
                case 994: {  //服务器返回数据错误
                    // Server refusal: the title carries the code and the message carries the
                    // server's text.
                    new AlertDialog.Builder(ActivityWHSplitBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                case 993: {  //处理返回数据出错
                    new AlertDialog.Builder(ActivityWHSplitBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                case 992: {  //连接服务器错误
                    new AlertDialog.Builder(ActivityWHSplitBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                case 991: {  //请求被取消
                    new AlertDialog.Builder(ActivityWHSplitBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                case 990: {  //保存失败
                    new AlertDialog.Builder(ActivityWHSplitBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onInit(int status) {

    }

    /**
     * Touches views, so it is reached only through myHandler case 3. After a refused search it
     * shows empty strings and an empty list.
     */
    public void showData() {

        field_model.setText(checkresponse_model);
        field_boxtype.setText(checkresponse_boxtype);
        field_qty_in_unit.setText(checkresponse_qty_in_unit);
        field_batch.setText(checkresponse_batch);
        field_productcode.setText(checkresponse_productcode);
        orderAdapter.notifyDataSetChanged();
    }

    public void searchBarcode() {
        // The null check only catches a spinner that has no item at all.
        SpinnerItem selectedBusiness = (SpinnerItem) spinner_bussiness.getSelectedItem();
        if (selectedBusiness == null) {
            errMsg = "请先选择业务！！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // Set before the request is built, so the key listener drops scans that arrive while it is
        // pending.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/splitboxrecord/checkByBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setAsJsonContent(true);
        JSONObject body = new JSONObject();
        // Uses field_scanresult, which keeps the last scan, so the reruns from onActivityResult
        // query the same box again.
        body.put("Barcode", field_scanresult.getText().toString());
        // The business is sent as the text form of the spinner item's code.
        body.put("BusinessID", String.valueOf(selectedBusiness.getCode()));
        String bd = body.toJSONString();
        pdest.setBodyContent(bd);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    // An empty body returns before listOrder is cleared, so the previous records
                    // stay on screen.
                    if (result == null || result.equals("")) return;
                    boolean response_scuuess = jsonUtil.jsonReturnSuccess(result);
                    // Cleared before the success check, so a refusal also empties the list.
                    listOrder.clear();
                    if (response_scuuess) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data=" + data);
                        checkresponse_model = jsonUtil.jsonReturnString(data,"Model");
                        checkresponse_boxtype = jsonUtil.jsonReturnString(data,"BoxType");
                        // The server field is read as "QtyInUint", and the number is stored as
                        // text for display and for the split screen.
                        checkresponse_qty_in_unit = String.valueOf(jsonUtil.jsonReturnInt(data,"QtyInUint"));
                        checkresponse_batch = jsonUtil.jsonReturnString(data,"Batch");
                        checkresponse_productcode = jsonUtil.jsonReturnString(data,"ProductCode");
                        // The barcode is recorded only on success, so the split and multi-bind
                        // screens receive a code the server accepted.
                        checkresponse_barcode = field_scanresult.getText().toString();
                        // The nested "details" array becomes the record list. A null or empty
                        // array leaves listOrder empty.
                        data = jsonUtil.jsonReturnString(data,"details");
                        List<SplitBoxRecord> tmpList = JSON.parseArray(data, SplitBoxRecord.class);

                        if (tmpList != null && tmpList.size() > 0) {
                            listOrder.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        checkresponse_model = "";
                        checkresponse_boxtype = "";
                        checkresponse_qty_in_unit = "";
                        checkresponse_batch = "";
                        checkresponse_barcode = "";
                        checkresponse_productcode = "";
                        // Plays the failure sample before the fields are shown cleared.
                        soundPool.play(voiceIdshibai, 1.0f, 1.0f, 1, 0, 1.0f);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        //先清空界面显示，再提示错误
                        myHandler.sendEmptyMessage(3);
                        myHandler.sendEmptyMessage(994);
                    }

                } catch (Exception esx) {
                    // An exception here can leave the fields partly updated and the list already
                    // cleared. The dialog shows the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "searchBarcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // onFinished follows the other callbacks, so uploading ends up false whatever the
                // outcome.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * A product code appears only after showData has displayed a successful search. With none, it
     * shows dialog 999 and returns false.
     */
    public boolean validate() {
        if (field_productcode.getText() == null || field_productcode.getText().toString().equals("")) {
            errMsg = "请先选择产品！！";
            this.myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Short toast through the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void click(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_bind: {
                // Opens the single-box bind screen with the chosen record's new barcode, model,
                // both box types and business. The returned request code 1 triggers a fresh
                // search.
                splitBoxRecord = listOrder.get((int)v.getTag());
                intent.setClass(this, ActivityWHSplitBoxBind.class);
                intent.putExtra("Barcode", splitBoxRecord.getBarcodeNew());
                intent.putExtra("Model",  splitBoxRecord.getModel());
                intent.putExtra("BoxType", splitBoxRecord.getBoxType());
                intent.putExtra("BoxTypeNew", splitBoxRecord.getBoxTypeNew());
                intent.putExtra("BusinessID", splitBoxRecord.getBusinessID());
                intent.putExtra("BusinessName", splitBoxRecord.getBusinessName());
                //返回后要刷新一下
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.btn_print: {
                splitBoxRecord = listOrder.get((int)v.getTag());
                // Prints this one record at once; this needs the print service to be bound.
                printLabel();
            }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes rerun the search regardless of resultCode, so leaving those screens
        // with Back also refreshes the list.
        switch (requestCode) {
            case 1: {   //从绑定或拆箱返回过来的，重新查询
                searchBarcode();
            }
            break;
            case 2: {  //从批量绑定返回过来的，重新查询
                searchBarcode();
            }
            break;
        }
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect: {
                if (this.printService != null) {
                    // The status changes that follow reach the button through the service callback
                    // as message 100.
                    this.printService.reconnect();
                }
            }
            break;
            case R.id.btn_split: {
                // The extras are empty strings if no search has succeeded yet.
                intent.setClass(this, ActivityWHSplitBoxAdd.class);
                intent.putExtra("Barcode", checkresponse_barcode);
                intent.putExtra("BoxType", checkresponse_boxtype);
                intent.putExtra("Model",  checkresponse_model);
                intent.putExtra("QtyInUnit", checkresponse_qty_in_unit);
                //返回后要刷新一下
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.btn_printall: {
                // Each pass assigns splitBoxRecord and sends one complete label, so N records give
                // N print jobs in list order.
                for (int i = 0; i < listOrder.size(); i++) {
                    splitBoxRecord = listOrder.get(i);
                    printLabel();
                }
            }
            break;
            case R.id.btn_bind: {
                // Needs at least one record. The box types come from the first record, while the
                // barcode and model come from the last successful search.
                if (listOrder != null && listOrder.size() > 0) {
                    splitBoxRecord = listOrder.get(0);
                    intent.setClass(this, ActivityWHSplitBoxBindMulti.class);
                    intent.putExtra("Barcode", checkresponse_barcode);
                    intent.putExtra("Model", checkresponse_model);
                    intent.putExtra("BoxType", splitBoxRecord.getBoxType());
                    intent.putExtra("BoxTypeNew", splitBoxRecord.getBoxTypeNew());
                    //返回后要刷新一下
                    startActivityForResult(intent, 2);
                }
            }
        }
    }

    /**
     * 打印拆箱标签
     * 二维码内容: 新条码;新产品码;日期;厂商代码;品番
     */
    void printLabel() {
        // Without a bound service it only shows a toast and prints nothing.
        if (printService == null) {
            messageBox("请先配置好端口信息");
            return;
        }
        // Builds one TSC label in order: page setup, origin, buffer clear, a QR code and text at
        // fixed dot positions, then the print command.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        // A 75 by 50 label with a gap of 2, printed in the BACKWARD direction.
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        // CLS clears the image buffer, so nothing from the previous label carries over.
        tsc.addCls();

        // QRCODE x坐标,y坐标,纠错等级,单元宽度,模式,旋转,二维码内容
        String qrcode = splitBoxRecord.getBarcodeNew() +";"+splitBoxRecord.getProductCodeNew() + ";" + DateUtil.format(splitBoxRecord.getCreateDate(),"yyyy-MM-dd HH:mm") + ";" + splitBoxRecord.getSupplierCode() + ";" + splitBoxRecord.getModel();
        // The QR joins new barcode, new product code, creation time, supplier code and model with
        // ';', for example "B001;P01;<time>;S9;M-1". It is sent as a raw command encoded in UTF-8,
        // with the content in double quotes and the line ended by CRLF.
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n","utf-8");
        // Text lines sit at x 290, to the right of the QR, with y growing down the label.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "厂商:" + splitBoxRecord.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "品番:" + splitBoxRecord.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "批次:" + splitBoxRecord.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "日期:" + DateUtil.format(splitBoxRecord.getCreateDate(),"yyyy-MM-dd HH:mm"));
        // The new box type is printed at double size.
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                "器具:" + splitBoxRecord.getBoxTypeNew());
        // The new barcode is printed at double size beneath the QR.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
               splitBoxRecord.getBarcodeNew());
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
               APPUtil.getCompanyName(getApplicationContext()) + "1号标签");

        // One set of one copy.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        // The sound and cash-drawer commands are appended after the print command, then the whole
        // label goes to the service.
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }

}
