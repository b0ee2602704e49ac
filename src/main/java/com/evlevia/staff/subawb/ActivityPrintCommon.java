/*
 * Runs a waybill label-printing screen. A scanned or typed barcode is sent to the server, and the
 * returned Subawb rows fill a selectable list; the rows the user picks become label printer
 * commands sent to the printer connection held by DeviceConnFactoryManager at index printer_lbl.
 * Network callbacks replace listOrder in place and post codes to myHandler, which runs showData,
 * shows error dialogs or updates the connection state. The printer link comes from PrintService,
 * bound in onResume only when a MAC is stored and unbound in onPause. Its status codes arrive as
 * message 100 and set btn_connect's text, which btn_print then reads as the connection flag.
 * Printing copies one row at a time into the shared label_* fields and then calls a layout method
 * that reads them, so every field a layout uses must be assigned before each call.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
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
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.adapter.SubawbAdapter;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.util.StringUtils;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.DbManager;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * One onClick handles every button registered in initView, dispatching on the view id.
 */
public class ActivityPrintCommon extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "Changsha";
    /**
     * The checked id selects the print mode in sendLabelWithResponse. rdo_sum_only prints just the
     * merged label built from row 0. rdo_sum prints the merged label plus one label per selected
     * row. Any other id prints only the selected rows.
     */
    RadioGroup group_type;

    EditText field_barcode;

    Button btn_print;
    Button btn_search;
    Button btn_genbarcode;
    Button btn_addbarcode;
    Button btn_connect;

    private PullToRefreshListView mPullRefreshListView;

    DbManager db;

    JsonUtil jsonUtil;
    /**
     * Written just before an error code is posted and read only when myHandler handles that
     * message. A later write made before the dialog is built replaces the text the user sees.
     */
    public String errMsg;

    SoundPool soundPool;

    String label_awb_costtype;
    String label_awb_passget;

    /**
     * While true, pressing Enter in field_barcode still clears the field and hides the keyboard,
     * but it neither beeps nor queries the server.
     */
    boolean uploading = false;

    /**
     * Holds the last input with newline characters removed. It is also written back into
     * field_barcode so that loadData, which reads the EditText rather than this field, sends the
     * same value.
     */
    String currentBarcode = "";

    private SubawbAdapter listAdapter;

    /**
     * The same list instance is handed to listAdapter, so callbacks must clear and refill it
     * rather than assign a new list, or the adapter would keep showing stale rows. Row 0 acts as
     * the main waybill: its Awbno feeds GenBarcode and AddBarcode, and its data fills the merged
     * label.
     */
    private List<Subawb> listOrder = new ArrayList<>();

    private Spinner spinner_template;
    private ArrayAdapter<SpinnerItem> adapter_template;
    private List<SpinnerItem> list_template = new ArrayList<>();

    private Spinner spinner_pc;
    private ArrayAdapter<SpinnerItem> adapter_pc;
    private List<SpinnerItem> list_pc = new ArrayList<>();

    int voiceIdDanhaobutong;
    int voiceIdMeiyouziliao;

    /**
     * Printed after the waybill number by genMainLabel1. The new-template branch of
     * sendLabelWithResponse builds it, either as a total count or in the per-piece format chosen
     * by spinner_pc.
     */
    String label_serialnumberAndCojc = "";
    String label_tel="";
    String label_address="";

    /**
     * Appended directly after label_guestid in the top-right text of genMainLabel1.
     */
    String label_Bu = "";

    /**
     * Printed at y 200 by genMainLabel1. The new-template branch sets it from the row's remark
     * when BusinessID equals "2497", ignoring case, and clears it otherwise.
     */
    String lbl_remark="";

    /**
     * Index of the printer slot, used both as the key for SPUtil.readMacFromDB and as the index
     * into DeviceConnFactoryManager.getDeviceConnFactoryManagers(). The connection check and the
     * sending therefore address the same slot only while both use this value.
     */
    public int printer_lbl = 0;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * Builds the screen in a fixed order. initView registers the select-all listener that calls
     * listAdapter, which initListView creates afterwards; that works because the listener fires
     * only on user action after onCreate returns. initViewSpinner fills the spinner lists before
     * attaching their adapters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_print_common);

        jsonUtil = new JsonUtil();

        //初始化页面
        initView();
        //初始化播放语音
        initSoundPool();
        initListView();
        initViewSpinner();
    }

    /**
     * Stays null until onServiceConnected runs. btn_connect and btn_print skip the reconnect call
     * while it is null instead of failing.
     */
    private PrintService printService = null;


    /**
     * BIND_AUTO_CREATE starts PrintService if it is not already running. The binding result
     * arrives asynchronously through conn, not from this call.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * 自动绑定PrintService
     * 服务连接成功后onServiceConnected会被调用，在这里设置状态回调并查询打印机连接状态
     */
    private ServiceConnection conn = new ServiceConnection() {

        // The cast works only when the bound service returns its own MyBinder. The status callback
        // is registered first so that later changes are forwarded. queryStatus is then read once
        // so that btn_connect reflects the current state before any change occurs. Every result is
        // posted as message 100 with the status in arg1, which moves the button update onto
        // myHandler's thread.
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
            // 144:未连接；1152:已连接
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

        // Losing the service is reported as status 144. btn_connect then shows 连接, and btn_print
        // refuses to print until a 1152 status arrives again.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    /**
     * Unbinds each time the screen leaves the foreground, and onResume binds again. When onResume
     * skipped binding because no MAC is stored, unbindService throws IllegalArgumentException,
     * which the empty catch absorbs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unbindService(conn);
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * With no stored MAC for printer_lbl, it only shows a toast and does not bind. btn_connect
     * keeps whatever text it last had.
     */
    @Override
    public void onResume() {
        super.onResume();
        //判断是否有数据
        if (SPUtil.readMacFromDB(getApplicationContext(), printer_lbl).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        } else {
            autoBindPrintService();
        }
    }

    /**
     * Allows up to 15 simultaneous streams, tagged with the legacy music stream type. Each load
     * call returns the sound id that play later uses, all at priority 1. Loading is asynchronous,
     * so a play call made before a sample finishes loading may produce no sound. The load-complete
     * listener does nothing.
     */
    public void initSoundPool(){

        SoundPool.Builder poolBuilder = new SoundPool.Builder();
        poolBuilder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        poolBuilder.setAudioAttributes(attrBuilder.build());

        soundPool=poolBuilder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao =  soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu =  soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai =  soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao =  soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }

    public void initView(){
        group_type = (RadioGroup) findViewById(R.id.group_type);
        btn_print=(Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_search=(Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_genbarcode = (Button) findViewById(R.id.btn_genbarcode);
        btn_genbarcode.setOnClickListener(this);
        btn_addbarcode = (Button) findViewById(R.id.btn_addbarcode);
        btn_addbarcode.setOnClickListener(this);
        btn_connect=(Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityPrintCommon.this.finish();
            }

        });

        //全选
        CheckBox chk_all = (CheckBox) findViewById(R.id.chk_all);
        // Sets the selected flag to 1 or 0 on every row currently in listOrder, then redraws. Rows
        // that a later query loads arrive with whatever flag the server data carries.
        chk_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    for(int i=0;i<listOrder.size();i++){
                        listOrder.get(i).setSelected(1);
                    }
                }else{
                    for(int i=0;i<listOrder.size();i++){
                        listOrder.get(i).setSelected(0);
                    }
                }

                listAdapter.notifyDataSetChanged();
            }
        });

        field_barcode=(EditText) findViewById(R.id.field_barcode);
        // Reacts only to the ENTER key-down event, so the matching key-up does not trigger a
        // second query.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Returning false on an empty field lets the EditText handle Enter normally,
                    // without beeping or querying.
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }
                    if(uploading){

                    }else{
                        soundPool.play(voiceIdBeep, 1,1, 1, 0, 1);
                        // The plays use volume 1 on both channels, priority 1, no loop and normal
                        // rate. The stripped text is written back because loadData reads the
                        // EditText, not currentBarcode.
                        currentBarcode = field_barcode.getText().toString().replaceAll("\n","");
                        field_barcode.setText(currentBarcode);
                        loadData();
                    }
                    // Clearing here is safe because loadData has already copied the text into the
                    // request parameters before it returns. Clearing before the call would make
                    // loadData return early with nothing sent.
                    field_barcode.setText("");
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning true consumes the Enter event so the EditText does not also insert
                    // a line break.
                    return true;
                }
                return false;
            }
        });
    }

    public void initListView(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off both pull gestures, so the refresh listeners below do not run. Even
        // if they did, they only format a timestamp label and load no data.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPrintCommon.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPrintCommon.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        // The adapter is attached to the inner ListView, while the item click listener is
        // registered on the pull-to-refresh wrapper.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        listAdapter = new SubawbAdapter(this,R.layout.item_subawb,listOrder);
        actualListView.setAdapter(listAdapter);
        // The position counted here includes the header row that the pull-to-refresh list adds,
        // hence position-1. For example, tapping the first data row delivers position 1, which
        // maps to listOrder index 0. A selected value of 0 becomes 1, and any other value becomes
        // 0.
        mPullRefreshListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(listOrder.get(position-1).getSelected() == 0){
                    listOrder.get(position-1).setSelected(1);
                }else{
                    listOrder.get(position-1).setSelected(0);
                }
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * ArrayAdapter reports each item's position as its id, so getSelectedItemId later returns 0 or
     * 1 by list position, not by the SpinnerItem's own id; here the two happen to match.
     * Reordering these lists changes which template and which piece format gets printed.
     */
    private void initViewSpinner() {
        // Position 1 of spinner_template makes sendLabelWithResponse use genMainLabel. Position 0,
        // selected by default, uses genMainLabel1.
        list_template.add(new SpinnerItem(0, "新模板"));
        list_template.add(new SpinnerItem(1, "旧模板"));

        // Position 0 of spinner_pc prints pieces as "件数: pcs-seqno (name)", while position 1
        // prints "第 seqno 件 (name)".
        list_pc.add(new SpinnerItem(0, "N-1"));
        list_pc.add(new SpinnerItem(1, "第N件"));

        spinner_template = (Spinner) findViewById(R.id.spinner_template);
        adapter_template = new ArrayAdapter<SpinnerItem>(this,
                android.R.layout.simple_spinner_item, list_template);
        adapter_template
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_template.setAdapter(adapter_template);
        //选择下拉列表事件监听
        spinner_template.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch event unconsumed, so the spinner still opens its
        // drop-down as usual.
        spinner_template.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_template.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        //为了方便获取下拉选择的值,我们自己实现SpinnerItem类来实现扩展,

        spinner_pc = (Spinner) findViewById(R.id.spinner_pc);
        adapter_pc = new ArrayAdapter<SpinnerItem>(this,
                android.R.layout.simple_spinner_item, list_pc);
        adapter_pc
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_pc.setAdapter(adapter_pc);
        //选择下拉列表事件监听
        spinner_pc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_pc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_pc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        //为了方便获取下拉选择的值,我们自己实现SpinnerItem类来实现扩展,
    }

    /**
     * Posts to the base-data URL with every value, including the token, carried in the query
     * string. SaveSC is cleared before the request and set true only after a success response, so
     * it reflects the outcome of the most recent call. BarcodeType is set alongside it. Failures
     * are routed to myHandler codes 991 to 995.
     */
    public void SaveSumAwbno(String Awbno,String Source){
        RequestParams pdest=null;
        pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        pdest.addQueryStringParameter("action", "SaveSumAwbno");

        pdest.addQueryStringParameter("userid",SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token",SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("Awbno",Awbno);
        pdest.addQueryStringParameter("Source",Source);

        SaveSC = false;
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest,new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns without posting anything, so the user gets no
                    // feedback.
                    if(result == null || result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        SaveSC = true;
                        BarcodeType="运单标签";
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error codes -502 and 99999 lead to the 995 login-timeout dialog. Any
                        // other server error shows 994 with the server's message in errMsg.
                        if("-502".equals(errCode) || "99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex){
                    // Any exception thrown while reading the JSON becomes code 993, with the
                    // exception message in errMsg.
                    errMsg = ex.getMessage();
                    //json格式错误
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    /**
     * Requests sub-barcodes for row 0's Awbno, so listOrder must not be empty; the btn_genbarcode
     * case in onClick ensures exactly one row. Token, app version and OS travel as headers. A
     * success response replaces listOrder with the returned rows, and message 3 then runs showData
     * to redraw and recompute whether the button stays enabled.
     */
    public void GenBarcode(){
        RequestParams pdest=null;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "subawb/genAwbnoBarcode");
        pdest.addHeader("token",SPUtil.getUserToken(ActivityPrintCommon.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPrintCommon.this)));
        pdest.addHeader("client_os", "android");

        pdest.addQueryStringParameter("Awbno",listOrder.get(0).getAwbno());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest,new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);

                        // parseArray yields null when the data is empty. The list then stays
                        // cleared, and showData reports that there are no records.
                        List<Subawb> tmpList=JSON.parseArray(data, Subawb.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);

                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(errCode) || "99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex){
                    errMsg = ex.getMessage();
                    //json格式错误
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Guards against an empty list with the 999 dialog. It then asks the server to add one piece
     * (pcs=1) to row 0's Awbno. The returned rows replace listOrder entirely, which drops any
     * selections the user had made.
     */
    public void AddBarcode(){
        if(listOrder.size()<1) {
            errMsg="没有记录，请见查单号是否正确";
            myHandler.sendEmptyMessage(999);
            return;
        }
        RequestParams pdest=null;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "subawb/AddBarcodes");
        pdest.addHeader("token",SPUtil.getUserToken(ActivityPrintCommon.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPrintCommon.this)));
        pdest.addHeader("client_os", "android");

        pdest.addQueryStringParameter("Awbno",listOrder.get(0).getAwbno());
        pdest.addQueryStringParameter("pcs",1);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest,new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);

                        List<Subawb> tmpList=JSON.parseArray(data, Subawb.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);

                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(errCode) || "99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex){
                    errMsg = ex.getMessage();
                    //json格式错误
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Reads field_barcode at call time and sends nothing when it is empty. On success the returned
     * rows replace listOrder wholesale, and message 3 runs showData.
     */
    public void loadData(){

        if("".equalsIgnoreCase(field_barcode.getText().toString())){
            return;
        }

        RequestParams pdest=null;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "subawb/getByAwbnoWithBarcode");
        pdest.addHeader("token",SPUtil.getUserToken(ActivityPrintCommon.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPrintCommon.this)));
        pdest.addHeader("client_os", "android");

        pdest.addQueryStringParameter("Barcode",field_barcode.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest,new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        List<Subawb> tmpList=JSON.parseArray(data, Subawb.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);

                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(errCode) || "99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex){
                    errMsg = ex.getMessage();
                    //json格式错误
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * An empty list shows the 999 dialog and leaves the list as it is. btn_genbarcode is enabled
     * only when there is exactly one row and its pcs, converted to a double and truncated to an
     * int, exceeds 1. For example, one row with pcs 3 enables it; one row with pcs 1, or any list
     * with two or more rows, disables it.
     */
    public void showData(){
        if(listOrder.size()<1) {
            errMsg="没有记录，请见查单号是否正确";
            myHandler.sendEmptyMessage(999);
            return;
        }
        btn_genbarcode.setEnabled(false);
        //第一间，并且总件数多于一件
        if (listOrder!=null && listOrder.size()>0 && Double.valueOf(listOrder.get(0).getPcs()).intValue()>1 && listOrder.size()==1) {
            btn_genbarcode.setEnabled(true);
        }
        //刷新数据
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Passes when any row is selected, or when rdo_sum_only is checked and the list is non-empty.
     * For example, rdo_sum_only with two unselected rows passes, while rdo_sum with no selected
     * rows fails and shows the 999 dialog.
     */
    public boolean validateData(){
        boolean canPrint = false;

        for (Subawb obj : listOrder) {
            if (obj.getSelected() == 1) {
                canPrint = true;
            }
        }
        if (group_type.getCheckedRadioButtonId() == R.id.rdo_sum_only && listOrder.size() > 0) {
            canPrint=true;
        }
        if(!canPrint){
            errMsg = "请选择要打印的记录";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        String macAddress = "";
        switch (v.getId()) {
            //连接打印机
            case R.id.btn_connect:
                // Without a stored MAC for printer_lbl, nothing is attempted. Otherwise the button
                // asks a bound PrintService to reconnect, and the new state arrives later through
                // the status callback.
                macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                if (printService != null) {
                    printService.reconnect();
                }
                break;
            case R.id.btn_addbarcode:
                AddBarcode();
                break;
            //打印机包裹单
            case R.id.btn_print:
                // The same MAC check as btn_connect runs first, so printing never starts without a
                // configured port.
                macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                //判断是否已经连接打印机
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    //断开以后再重新尝试连接一次
                    if (printService != null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }
                // validateData shows its own dialog on failure, so this case only returns.
                if(!validateData()){
                    return;
                }
                sendLabelWithResponse();
                break;
            case R.id.btn_genbarcode:

                // Sub-numbers are generated only for a single-row result. More than one row means
                // they have already been assigned, which is reported through the 994 dialog.
                if(listOrder == null || listOrder.size()<1) {
                    errMsg="没有记录，请见查单号是否正确";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                if(listOrder.size()>1) {
                    errMsg = "当前运单已经分配了子单号！";
                    myHandler.sendEmptyMessage(994);
                    return;
                }
                //分配子单号
                GenBarcode();
                break;
            case R.id.btn_search:
                // Performs the same query path as Enter in field_barcode, but leaves the text in
                // the field and does not hide the keyboard. loadData itself skips an empty field.
                soundPool.play(voiceIdBeep, 1,1, 1, 0, 1);
                currentBarcode = field_barcode.getText().toString().replaceAll("\n","");
                field_barcode.setText(currentBarcode);
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Set to 运单标签 when SaveSumAwbno succeeds.
     */
    String BarcodeType="";//运单或子单

    /**
     * 发送标签指令
     */
    public void sendLabelWithResponse() {
        //判断使用新模板还是旧模板
        SaveSC = false;
        // SaveSC is cleared just above, so genMainLabel1 titles its barcode 条码号 unless
        // SaveSumAwbno succeeds in the meantime. Template position 1 builds layouts with
        // genMainLabel, and any other position uses genMainLabel1.
        if (spinner_template.getSelectedItemId()==1) {
            // The merged label is built for both rdo_sum_only and rdo_sum, always from row 0
            // regardless of selection.
            if (group_type.getCheckedRadioButtonId() == R.id.rdo_sum_only
                    || group_type.getCheckedRadioButtonId() == R.id.rdo_sum) {//打印合票标签

                LabelCommand tsc = new LabelCommand();

                // pcs is converted to a double and truncated to an int before printing; for
                // example, 3.0 prints as 3 and 2.7 prints as 2.
                label_pc = String.valueOf(Double.valueOf(listOrder.get(0).getPcs()).intValue());
                label_vpc = String.valueOf(listOrder.get(0).getSeqno());
                label_pass = listOrder.get(0).getTransport().trim();
                // On this layout the merged label's count field shows only the total piece count.
                label_seq = label_pc;
                label_barcode = listOrder.get(0).getAwbno().trim();
                label_costtype = listOrder.get(0).getTypes().trim();
                label_zfdest = listOrder.get(0).getArrive().trim();
                label_fdep = listOrder.get(0).getFDep().trim();
                label_fdest = listOrder.get(0).getFDest().trim();
                label_awbno = listOrder.get(0).getAwbno().trim();
                label_toname = StringUtils.toString(listOrder.get(0).getToname());
                label_BusTitle = StringUtils.toString(listOrder.get(0).getBusTitle());

                if(listOrder.get(0).getBusinessID().equalsIgnoreCase("2497")){
                    lbl_remark = listOrder.get(0).getRemark();
                }

                genMainLabel(tsc);

                Vector<Byte> datas = tsc.getCommand();
                // Each label's command vector is sent as soon as it is built, so a multi-row run
                // issues one send per label to the printer_lbl slot.
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
            }

            // Per-row labels are skipped only in rdo_sum_only mode, and within the loop only rows
            // with selected == 1 are printed.
            if (group_type.getCheckedRadioButtonId() != R.id.rdo_sum_only) {
                for (int i = 0; i < listOrder.size(); i++) {
                    Subawb tmpCommonLabel = listOrder.get(i);

                    if (tmpCommonLabel.getSelected() == 1) {
                        LabelCommand tsc = new LabelCommand();
                        // The piece field reads "pcs-seqno"; for example, pcs 3 and seqno 2 give
                        // "3-2". Here pcs is converted with String.valueOf, without the integer
                        // truncation used for the merged label.
                        label_pc = String.valueOf(tmpCommonLabel.getPcs());
                        label_vpc = String.valueOf(tmpCommonLabel.getSeqno());
                        label_pass = tmpCommonLabel.getTransport().trim();
                        label_seq = label_pc + "-" + label_vpc;
                        // A row with an empty Barcode prints its Awbno as the barcode content
                        // instead.
                        label_barcode = tmpCommonLabel.getBarcode().equals("") ? tmpCommonLabel.getAwbno() : tmpCommonLabel.getBarcode().trim();
                        label_costtype = tmpCommonLabel.getTypes().trim();
                        label_zfdest = tmpCommonLabel.getArrive();
                        label_fdep = StringUtils.toString(tmpCommonLabel.getFDep());
                        label_fdest = tmpCommonLabel.getFDest().trim();
                        label_awbno = tmpCommonLabel.getAwbno().trim();
                        label_toname = tmpCommonLabel.getToname().trim();
                        label_BusTitle = StringUtils.toString(tmpCommonLabel.getBusTitle());
                        if(tmpCommonLabel.getBusinessID().equalsIgnoreCase("2497")){
                            lbl_remark = tmpCommonLabel.getRemark();
                        }

                        genMainLabel(tsc);

                        Vector<Byte> datas = tsc.getCommand(); //发送数据
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
                    }
                }
            }
        } else {
            if (group_type.getCheckedRadioButtonId() == R.id.rdo_sum_only
                    || group_type.getCheckedRadioButtonId() == R.id.rdo_sum) {//打印合票标签
                LabelCommand tsc = new LabelCommand();

                // The merged label for genMainLabel1 is built from row 0, with most values routed
                // through StringUtils.toString before printing.
                label_pc = String.valueOf(Double.valueOf(listOrder.get(0).getPcs()).intValue());
                label_vpc = String.valueOf(listOrder.get(0).getSeqno());
                label_pass = listOrder.get(0).getTransport();
                // For genMainLabel1 the count comes from the number of rows loaded, not from pcs;
                // for example, three rows give "3".
                label_seq = String.valueOf(listOrder.size());
                label_barcode = listOrder.get(0).getAwbno().trim();
                label_costtype = StringUtils.toString(listOrder.get(0).getTypes());
                label_zfdest = StringUtils.toString(listOrder.get(0).getArrive());
                label_fdep = StringUtils.toString(listOrder.get(0).getFDep());
                label_fdest = StringUtils.toString(listOrder.get(0).getFDest());
                label_awbno = StringUtils.toString(listOrder.get(0).getAwbno());
                label_toname = StringUtils.toString(listOrder.get(0).getToname());
                label_BusTitle = StringUtils.toString(listOrder.get(0).getBusTitle());
                label_scanbarcode = StringUtils.toString(listOrder.get(0).getBarcode());
                // PickupBusiness 0 selects ToGuestID, and any other value selects FrmGuestID.
                if(listOrder.get(0).getPickupBusiness()==0){
                    label_guestid=StringUtils.toString(listOrder.get(0).getToGuestID());
                }else{
                    label_guestid=StringUtils.toString(listOrder.get(0).getFrmGuestID());
                }

                // Removing CRLF pairs keeps the guest name on a single printed text line.
                label_dang = StringUtils.toString(listOrder.get(0).getToGuestName()).replaceAll("\r\n","");

                label_serialnumberAndCojc = "件数："+ label_pc;
                label_tel=StringUtils.toString(listOrder.get(0).getTotel());

                // Phone text is the fixed number, followed by a slash and the mobile number when
                // one exists; for example, T and M give "T/M", and an empty mobile leaves just
                // "T".
                label_tel=StringUtils.toString(listOrder.get(0).getTotel());
                if(!StringUtils.toString(listOrder.get(0).getToMobile()).equals("")){
                    label_tel += "/"+listOrder.get(0).getToMobile();
                }
                label_address=StringUtils.toString(listOrder.get(0).getToaddress());

                // label_hui is set only for this merged label and cleared again right after
                // sending, so per-row labels print nothing in that spot.
                label_hui = "(汇)";

                // The remark is reset when BusinessID is not "2497", so one label's remark cannot
                // carry over onto the next.
                if(listOrder.get(0).getBusinessID().equalsIgnoreCase("2497")){
                    lbl_remark = listOrder.get(0).getRemark();
                }else{
                    lbl_remark = "";
                }

                genMainLabel1(tsc);

                Vector<Byte> datas = tsc.getCommand(); //发送数据
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
                label_hui = "";
            }

            if (group_type.getCheckedRadioButtonId() != R.id.rdo_sum_only) {
                for (int i = 0; i < listOrder.size(); i++) {
                    Subawb tmpCommonLabel = listOrder.get(i);

                    if (tmpCommonLabel.getSelected() == 1) {
                        LabelCommand tsc = new LabelCommand();

                        label_pass = tmpCommonLabel.getTransport();
                        // Per-row labels on this layout reuse the row count and row 0's guest name
                        // for every selected row.
                        label_seq = String.valueOf(listOrder.size());
                        label_barcode = tmpCommonLabel.getBarcode().equals("") ? tmpCommonLabel.getAwbno() : tmpCommonLabel.getBarcode().trim();
                        label_costtype = StringUtils.toString(tmpCommonLabel.getTypes());
                        label_zfdest = StringUtils.toString(tmpCommonLabel.getArrive());
                        label_fdep = StringUtils.toString(tmpCommonLabel.getFDep());
                        label_fdest = StringUtils.toString(tmpCommonLabel.getFDest());
                        label_awbno = StringUtils.toString(tmpCommonLabel.getAwbno());
                        label_toname = StringUtils.toString(tmpCommonLabel.getToname());
                        label_BusTitle = StringUtils.toString(tmpCommonLabel.getBusTitle());
                        label_scanbarcode = tmpCommonLabel.getBarcode();
                        // The first assignment is overwritten by the PickupBusiness branch that
                        // follows, using the same rule as the merged label.
                        label_guestid=StringUtils.toString(tmpCommonLabel.getToGuestID());
                        if(tmpCommonLabel.getPickupBusiness()==0){
                            label_guestid=StringUtils.toString(tmpCommonLabel.getToGuestID());
                        }else{
                            label_guestid=StringUtils.toString(tmpCommonLabel.getFrmGuestID());
                        }

                        label_pc = String.valueOf(Double.valueOf(tmpCommonLabel.getPcs()).intValue());
                        label_vpc = String.valueOf(tmpCommonLabel.getSeqno());
                        label_dang = StringUtils.toString(listOrder.get(0).getToGuestName()).replaceAll("\r\n","");

                        // With "N-1" selected, pcs 5, seqno 2 and guest name X print "件数: 5-2
                        // (X)". With "第N件" selected, the same row prints "第 2 件 (X)".
                        if (spinner_pc.getSelectedItemId()==0) {
                            label_serialnumberAndCojc = "件数: "+ label_pc + "-"+label_vpc + " ("+label_dang+")";
                        }else{
                            label_serialnumberAndCojc = "第 "+ label_vpc +" 件 ("+label_dang+")";
                        }
                        //手机号
                        label_tel=tmpCommonLabel.getTotel()==null ? "":tmpCommonLabel.getTotel();
                        if(tmpCommonLabel.getToMobile()!=null && !tmpCommonLabel.getToMobile().equals(""))
                        {
                            label_tel+="/"+tmpCommonLabel.getToMobile();
                        }
                        //地址
                        label_address=StringUtils.toString(tmpCommonLabel.getToaddress());
                        if(tmpCommonLabel.getBusinessID().equalsIgnoreCase("2497")){
                            lbl_remark = tmpCommonLabel.getRemark();
                        }else{
                            lbl_remark = "";
                        }

                        genMainLabel1(tsc);

                        Vector<Byte> datas = tsc.getCommand(); //发送数据
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
                    }
                }
            }
        }
    }

    /**
     * Lays out a merged-box label from the current label_* fields. The setup commands (size, gap,
     * direction, origin, buffer clear) must come before any drawing, because the clear command
     * wipes the printer's image buffer. Drawing that came earlier would be erased. The print, beep
     * and drawer commands are appended last so they act on the finished image.
     */
    public void genMergeLabel(LabelCommand tsc){
        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则可以设置为0
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 清除打印缓冲区
        tsc.addCls();
        // CODE128 barcode with height 80, 3 and 6 as the bar width arguments, and no
        // human-readable line; the number is printed as text below it instead.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE,
                LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "合箱号："+label_barcode);

        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_guestid);
        tsc.addBar(360,90, 200, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_pass + "/" + label_costtype);
        tsc.addBar(20, 155, 540, 3);
        // Destination text example: fdest "A" with zfdest "B" prints "A(B)" at double size from x
        // 150. With zfdest empty, or equal to fdest ignoring case, it prints "A" at triple size
        // from x 200. Here fdest is trimmed before both the comparison and the printing.
        if (!label_zfdest.equals("") && !label_zfdest.equalsIgnoreCase(label_fdest.trim())) {
            tsc.addText(150, 165, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                    label_fdest.trim() + "(" + label_zfdest.trim() + ")"+CLine);
        } else {
            tsc.addText(200, 165, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3,
                    label_fdest.trim()+CLine);
        }
        tsc.addText(20, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_other);
        tsc.addBar(20, 270, 540, 3);
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "单号："+label_awbno+"   "+label_ctype+"  ("+label_dang+")");
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "收货人："+label_toname+"("+label_tel+")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "地址："+label_address);
        // 打印标签
        // Print label
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // The whole command vector, including print, beep and cash-drawer commands, is returned
        // through the LabelCommand to the caller, which sends it in one call.
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Builds the layout used when spinner_template is at position 1. It has the same setup order
     * as genMergeLabel, then a barcode, transport and cost type at the top right, the destination
     * in the middle, and the waybill number, piece count and consignee at the bottom.
     */
    public void genMainLabel(LabelCommand tsc) {
        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则可以设置为0
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 清除打印缓冲区
        tsc.addCls();
        // EANBEL turns on the human-readable line under the barcode, unlike the other two layouts,
        // which print the number as separate text.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.EANBEL,
                LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_pass);
        tsc.addBar(360,90, 240, 3);
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_costtype);
        tsc.addBar(20, 160, 540, 3);
        // Comparison uses the values as stored, so surrounding spaces count as a difference. On
        // the per-row path zfdest is not trimmed, while the merged path trims it.
        if (!label_zfdest.equals("") && !label_zfdest.equalsIgnoreCase(label_fdest)) {
            tsc.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                    label_fdest + "(" + label_zfdest + ")"+CLine);
        } else {
            tsc.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3,
                    label_fdest+CLine);
        }
        tsc.addText(20, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_fdep);
        tsc.addBar(20, 270, 540, 3);

        tsc.addText(40, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "单号：");
        // Numeric values use FONT_2, while the Chinese captions use the simplified Chinese font at
        // the fixed x positions 40, 150, 340 and 450.
        tsc.addText(150, 290, LabelCommand.FONTTYPE.FONT_2, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_awbno);
        tsc.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "件数：");
        tsc.addText(450, 290, LabelCommand.FONTTYPE.FONT_2, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_seq);
        tsc.addText(40, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "收货人：");
        tsc.addText(150, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_toname);

        // 打印标签
        // Print label
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Cleared when SaveSumAwbno starts and when a print run starts, and set true only by a
     * successful SaveSumAwbno. genMainLabel1 reads it to choose its barcode title.
     */
    boolean SaveSC = false;
    /**
     * Builds the richer layout used when spinner_template is not at position 1. It adds the guest
     * id, business title, remark, piece text, phone and address around the barcode and
     * destination, with the same setup and finishing commands as the other layouts.
     */
    public void genMainLabel1(LabelCommand tsc) {
        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则可以设置为0
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 清除打印缓冲区
        tsc.addCls();

        String BarcodeTitle = "条码号";
        // The title switches to 运单标签 only while SaveSC is true and the == test passes. That test
        // compares the two String references, not their characters.
        if(SaveSC && label_awbno==label_barcode)
        {
            BarcodeTitle = "运单标签";
        }

        tsc.add1DBarcode(10, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE,
                LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        // The line under the barcode shows the title and barcode, followed by label_scanbarcode
        // and 5 passed through StringUtils.rightString, in parentheses.
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                BarcodeTitle+":"+label_barcode+" ("+ StringUtils.rightString(label_scanbarcode,5)+")");

        // Guest id and label_Bu are printed at double width, above a rule at y 85 that separates
        // them from the transport and cost-type text.
        tsc.addText(360, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_guestid+label_Bu);
        tsc.addBar(340,85, 240, 3);
        tsc.addText(350, 95, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_pass + "/" + label_costtype);
        tsc.addText(360,125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "("+label_BusTitle+")");
        tsc.addBar(20, 155, 540, 3);
        // Uses the same destination rule as genMergeLabel, but compares label_fdest untrimmed.
        if (!label_zfdest.equals("") && !label_zfdest.equalsIgnoreCase(label_fdest)) {
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                    label_fdest + "(" + label_zfdest + ")"+CLine);
        } else {
            tsc.addText(200, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3,
                    label_fdest+CLine);
        }
        // The remark on the left and label_hui at x 430 share the y 200 row, so a long remark can
        // run into the 汇 mark.
        tsc.addText(20, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                lbl_remark);
        tsc.addText(20, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_fdep);
        tsc.addBar(20, 260, 540, 3);
        // The waybill number is followed by label_serialnumberAndCojc, so the piece format chosen
        // in sendLabelWithResponse appears on this line.
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "运单号："+label_awbno+"   "+label_serialnumberAndCojc);
        tsc.addText(430, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                label_hui);
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "收货人："+label_toname+"("+label_tel+") ");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "地址："+label_address);

        // 打印标签
        // Print label
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

        /**
         * Scratch state for one label at a time. sendLabelWithResponse assigns these fields and
         * the layout methods read them. Any field a branch does not reassign keeps the previous
         * label's value.
         */
        String label_pass = "";
        String label_seq = "";
        String label_barcode = "";
        String label_costtype = "";
        String label_zfdest = "";
        String label_fdep = "";
        String label_fdest = "";
        String label_awbno = "";
        String label_toname = "";
        String label_BusTitle = "";
        String label_hui="";
        String label_scanbarcode = "";
        String label_guestid = "";
        String label_dang = "";
        String label_pc = "";
        String label_vpc = "";

        /**
         * Printed exactly as stored by the layout methods. CLine is appended to the destination
         * text, and label_ctype and label_other appear only in genMergeLabel.
         */
        String label_ctype = "";
        String label_other = "";
        String CLine = "";

    /**
     * Created during activity construction on the main thread, so every message is handled there.
     * That thread is what lets network and service callbacks touch views through it.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // After the user confirms the success dialog, it is dismissed and the activity
                // finishes.
                case 1:
                    new AlertDialog.Builder(ActivityPrintCommon.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            ActivityPrintCommon.this.finish();

                                        }
                                    }).create().show();
                    break;
                // Posted after a response has refilled listOrder, so the redraw and the
                // btn_genbarcode decision run on the handler's thread.
                case 3:
                    showData();
                    break;
                case 4:
                    soundPool.play(voiceIdChenggong, 1,1, 1, 0, 1);
                    break;
                case 5:
                    // Code 5 starts a print run directly, without the MAC, connection or selection
                    // checks that btn_print applies.
                    sendLabelWithResponse();
                    break;
                // Codes 12 and 13 toggle btn_print; code 13 also refreshes the connection text
                // from arg1.
                case 12:
                    btn_print.setEnabled(false);
                    break;
                // Each error dialog shows errMsg, and the number in the title identifies the
                // failure path: 991 for cancellation, 992 for a network error, 993 for a response
                // that could not be read, and 994 for an error reported by the server.
                case 990:
                    new AlertDialog.Builder(ActivityPrintCommon.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPrintCommon.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                case 992:
                    new AlertDialog.Builder(ActivityPrintCommon.this)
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
                    new AlertDialog.Builder(ActivityPrintCommon.this)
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
                    new AlertDialog.Builder(ActivityPrintCommon.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Shown for server error codes -502 and 99999. Confirming the dialog hands control
                // to PopupUtil.jumpLoginActivity.
                case 995:
                    //登录超时
                    new AlertDialog.Builder(ActivityPrintCommon.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPrintCommon.this);
                                }
                            }).create().show();
                    break;
                // Codes 997 and 998 show errMsg as a toast, short and long respectively, instead
                // of a dialog.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // errMsg serves as both the dialog title and its message.
                case 999:
                    new AlertDialog.Builder(ActivityPrintCommon.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // A 13 message must carry a connection status in arg1, because handling continues
                // into the status switch below.
                case 13:
                    btn_print.setEnabled(true);
                    // 继续按arg1刷新连接状态
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        // Statuses 144 and 576 both show 连接, and 288 shows 连接中; btn_print treats
                        // all of them as not connected. Only 1152 shows 断开, the text btn_print
                        // checks before printing. Any other value leaves the button text
                        // unchanged.
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
            }
        }
    };
    
}
