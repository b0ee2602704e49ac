/*
 * Scans a box barcode, looks it up on the server together with the chosen business, shows the box
 * details and its split-box records, and prints TSC labels for those records through a bound
 * PrintService. Network callbacks and printer-service callbacks do no UI work themselves: they
 * store results in fields (errMsg, the checkresponse_* values, listOrder) and post a message code
 * to myHandler, which shows dialogs, plays sounds and refreshes views. splitBoxRecord is the
 * single record that printLabel prints, so every print path sets it first. The business list from
 * loadBusiness must be in the spinner before a scan is sent, and the print service is bound in
 * onResume and unbound in onPause.
 */
package com.evlevia.staff.parts;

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
import com.evlevia.staff.parts.adapter.SplitBoxRecordAdapter;
import com.evlevia.staff.parts.model.SplitBoxRecord;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Also acts as the row-button callback of SplitBoxRecordAdapter, so per-row bind and print buttons
 * arrive in click() rather than onClick().
 */
public class ActivityPartsSplitBox extends AppCompatActivity
        implements View.OnClickListener, TextToSpeech.OnInitListener , SplitBoxRecordAdapter.Callback{
    TextView field_barcode;
    Button  btn_connect;
    TextView field_model, field_boxtype, field_qty_in_unit, field_batch, field_productcode, field_scanresult;
    JsonUtil jsonUtil;
    /**
     * Shared error text: each failing callback writes it just before posting a message, and the
     * handler's dialog cases read it when they run.
     */
    public String errMsg;
    private static final String DEBUG_TAG = "PrintLabelDetail";

    SoundPool soundPool;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private PullToRefreshListView mPullRefreshListView;
    private SplitBoxRecordAdapter orderAdapter;
    private List<SplitBoxRecord> listOrder = new ArrayList<SplitBoxRecord>();
    /**
     * The record that printLabel renders. A list tap, a row button, the print-all loop and the
     * multi-bind button each overwrite it before use.
     */
    SplitBoxRecord splitBoxRecord = new SplitBoxRecord();

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until that method has
     * run.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;

    /**
     * Codes for myHandler.what. Printer status does not use these; it arrives as what 100 with the
     * status in arg1.
     */
    private static final int MSG_REPEAT_SCAN = -300;
    private static final int MSG_WORK_OK = 1;
    private static final int MSG_CHECK_BARCODE = 3;
    private static final int MSG_WORK_Save_OK = 4;
    private static final int MSG_UPLOADING = 6;
    private static final int MSG_PLAY_SUCCESS = 10;
    private static final int MSG_UPLOAD_FINISH = 11;
    private static final int MSG_WORK_FINISH = 13;
    private static final int MSG_LOAD_Business_SUCCESS = 18;
    private static final int MSG_UPLOAD_ERROR = 990;
    private static final int MSG_UPLOAD_ERROR_OTHER = 991;
    private static final int MSG_LOAD_ERROR_ONCANCEL = 992;
    private static final int MSG_LOAD_ERROR_OTHER = 993;
    private static final int MSG_LOAD_ERROR = 994;
    private static final int MSG_TOKEN_ERROR = 995;
    private static final int MSG_VALIDATE = 999;
    /**
     * Values from the last successful lookup. A failed lookup resets them to empty strings, and
     * the split and bind screens receive them as extras.
     */
    String checkresponse_barcode = "";
    String checkresponse_model ="";
    String checkresponse_boxtype= "";
    String checkresponse_qty_in_unit= "";
    String checkresponse_batch= "";
    View view_bindDialog;
    String checkresponse_productcode= "";
    /**
     * True while a barcode lookup is in flight. The key listener drops scans while it is set, and
     * every callback path of the lookup resets it.
     */
    Boolean uploading = false;
    private PrintService printService = null;
    /**
     * Turns service binding events and printer status changes into what-100 messages, so the
     * button text is changed only inside myHandler.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost service connection is reported with the same 144 code as a failed status
            // query, which the handler shows as "连接".
            Message message = new Message();
            message.what = 100;
            // 连接失败
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // The status callback may run on whatever thread the service uses. Posting to
            // myHandler moves the button update onto the thread that owns the views.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status)
                {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });

            // Reconnects and then queries with the same argument 0, so the button text shows the
            // state right after binding instead of waiting for a status callback.
            printService.reconnect(0);



            // A true query posts 1152, which the handler shows as "断开". Anything else posts 144,
            // which is shown as "连接".
            if(printService.queryStatus(0)){
                Message message = new Message();
                message.what = 100;
                // 已连接
                message.arg1 = 1152;
                myHandler.sendMessage(message);

            } else {
                Message message = new Message();
                message.what = 100;message.arg1 = 144;
                myHandler.sendMessage(message);
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Sound pool and views are set up before loadBusiness. The scan listener plays a sample,
        // and the business-loaded handler case uses adapter_bussiness and spinner_bussiness.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_splitbox);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        loadBusiness();
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the legacy music stream, so playback
     * follows the media volume. load is asynchronous and the completion listener is empty, so
     * nothing waits for loading to finish before a sample is played.
     */
    public void initSoundPool() {

        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool= builder.build();

        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao= soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu= soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai= soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdshibai= soundPool.load(this,R.raw.shibai,1);
        voiceIdyisaomiao= soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep= soundPool.load(this,R.raw.beep,1);
        voiceIdDing= soundPool.load(this,R.raw.ding,1);
        voiceIdDing2= soundPool.load(this,R.raw.ding2,1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }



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
        // The scanner types the code into this field and ends it with Enter. Only the key-down
        // half of Enter is handled, so a single scan is not processed twice.
        field_barcode.setOnKeyListener(new TextView.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                /* 回车键提交扫描的条码 */
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field lets Enter fall through to the default handling.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Strips newlines a scanner may append. Dashes are then removed and only the
                    // text before the first ';' is kept, for example "AB-12;X;Y" becomes "AB12".
                    // split always yields at least one element, so index 0 exists even when there
                    // is no ';'.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    // While a lookup is pending the scan is discarded. The input field is still
                    // cleared below, so the next scan starts from an empty field.
                    if(uploading == false){
                        tmpboxno = tmpboxno.replace("-","").split(";", -1)[0];
                        field_scanresult.setText(tmpboxno);
                        // The beep confirms the scan before the network reply arrives.
                        // searchBarcode reads the cleaned code back from field_scanresult, not
                        // from the input field.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        searchBarcode();
                    }
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    /**
     * The selection listeners do nothing; searchBarcode reads the selected item itself when it
     * needs it.
     */
    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // The adapter wraps list_bussiness directly, so loadBusiness fills that list and then only
        // needs to post a message to notify the adapter.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // 设置样式
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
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
     * GETs the businesses for the saved department and user, sending the token and app version as
     * headers. On success the spinner list is rebuilt: a "请选择" placeholder with code -1 first,
     * then one item per business.
     */
    public void loadBusiness() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply is ignored. The spinner stays as it was, and if it is still
                    // empty a scan is refused with the "请先选择业务" dialog.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean info = jsonUtil.jsonReturnSuccess(result);
                    if (info) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Cleared before parsing, so a repeated load does not duplicate entries.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Packs two fields into one code, for example ID 7 with
                                // IsUniqueCode 1 gives 71. A missing ID or IsUniqueCode makes the
                                // unboxing throw, which ends in the catch below with the items
                                // added so far.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(MSG_LOAD_Business_SUCCESS);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // These two error codes send the user to the login dialog; every other
                        // server error shows the 994 dialog.
                        if("-502".equals(errCode) || "99999".equals(errCode)){
                            myHandler.sendEmptyMessage(MSG_TOKEN_ERROR);
                        }else {
                            myHandler.sendEmptyMessage(MSG_LOAD_ERROR);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(MSG_LOAD_ERROR_OTHER);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport failure is reported through the 992 "连接服务器错误" dialog, prefixed with
                // the method name so it can be told apart from a lookup failure.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(MSG_LOAD_ERROR_ONCANCEL);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(MSG_UPLOAD_ERROR_OTHER);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Pull gestures are disabled, so the refresh listeners below are not triggered by dragging.
     * The adapter receives this activity as its callback for the row buttons.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityPartsSplitBox.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL
                        );
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                        String label = DateUtils.formatDateTime(
                                ActivityPartsSplitBox.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL
                        );

                    }
                });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new SplitBoxRecordAdapter(this,
                R.layout.wh_item_splitbox_record, listOrder,this);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The pull-to-refresh list counts its header as position 0, so tapped
                        // position 1 maps to listOrder index 0.
                        splitBoxRecord = listOrder.get(position - 1);
                    }
                });
    }


    /**
     * BIND_AUTO_CREATE starts the service if needed; conn then receives the binder and sets
     * printService.
     */
    private void autoBindPrintService() {
        Intent printService = new Intent(this, PrintService.class);
        bindService(printService, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Pairs with the bind in onResume. unbindService throws IllegalArgumentException when
        // nothing is bound, for example after onResume returned early, and the empty catch absorbs
        // that.
        try {
            unbindService(conn);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Slot 0 holds the saved printer address. When it is empty the user gets a toast and no
        // binding is attempted.
        String strDNS = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (strDNS.equals("")) {
            Toast.makeText(ActivityPartsSplitBox.this, "请先配置好端口信息",
                    Toast.LENGTH_LONG).show();
            return;
        } else {
            autoBindPrintService();
        }
    }

    @Override
    public void onInit(int status) {
    }

    /**
     * Copies the checkresponse_* values into the detail fields and redraws the record list. It is
     * run from the handler after each lookup reply, successful or not.
     */
    public void showData() {
        field_model.setText(checkresponse_model);
        field_boxtype.setText(checkresponse_boxtype);
        field_qty_in_unit.setText(checkresponse_qty_in_unit);
        field_batch.setText(checkresponse_batch);
        field_productcode.setText(checkresponse_productcode);
        orderAdapter.notifyDataSetChanged();
    }



    /**
     * POSTs the code in field_scanresult with the selected business as ordered JSON. It is also
     * called after the split and bind screens return, and then re-queries the same box so the list
     * shows their changes.
     */
    public void searchBarcode() {
        SpinnerItem selectedBusiness = (SpinnerItem) spinner_bussiness.getSelectedItem();
        if (selectedBusiness == null) {
            errMsg = "请先选择业务！！";
            myHandler.sendEmptyMessage(MSG_VALIDATE);
            return;
        }
        // Set before sending so that scans arriving during the request are dropped by the key
        // listener.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/splitboxrecord/checkByBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setAsJsonContent(true);

        // The true argument makes fastjson keep insertion order, so Barcode is written before
        // BusinessID.
        JSONObject body = new JSONObject(true);
        body.put("Barcode", field_scanresult.getText().toString());
        // The business list has to be loaded first, or the lookup is not sent. The value sent is
        // the packed ID * 10 + IsUniqueCode code.
        body.put("BusinessID", String.valueOf(selectedBusiness.getCode()));
        pdest.setBodyContent(body.toJSONString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // MSG_WORK_FINISH has an empty handler case, so posting it here has no visible
                // effect.
                myHandler.sendEmptyMessage(MSG_WORK_FINISH);
                uploading = false;
                if(result == null || result.equals("")){
                    return;
                }
                try {
                    boolean info = jsonUtil.jsonReturnSuccess(result);
                    // Any non-empty reply, success or failure, empties the list, so rows of a
                    // previous box never remain beside a new result.
                    listOrder.clear();
                    if(info){
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        checkresponse_model = jsonUtil.jsonReturnString(data,"Model");
                        checkresponse_boxtype = jsonUtil.jsonReturnString(data,"BoxType");
                        checkresponse_qty_in_unit = String.valueOf(jsonUtil.jsonReturnInt(data,"QtyInUint"));
                        checkresponse_batch = jsonUtil.jsonReturnString(data,"Batch");
                        checkresponse_productcode = jsonUtil.jsonReturnString(data,"ProductCode");
                        // The barcode is stored only on success, so btn_split and btn_bind pass
                        // the last box that was actually found.
                        checkresponse_barcode = field_scanresult.getText().toString();
                        // The records are nested under "details". A missing or empty array leaves
                        // the list empty, while the box fields are still shown.
                        data = jsonUtil.jsonReturnString(data,"details");
                        List<SplitBoxRecord> tmpList = JSON.parseArray(data, SplitBoxRecord.class);
                        if(tmpList != null && tmpList.size() > 0){
                            listOrder.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(MSG_CHECK_BARCODE);
                    }else{
                        // On failure the stored box is forgotten and the failure sound plays.
                        // MSG_CHECK_BARCODE blanks the detail fields and the list, then the 994
                        // dialog shows the server message.
                        checkresponse_model ="";
                        checkresponse_boxtype= "";
                        checkresponse_qty_in_unit= "";
                        checkresponse_batch= "";
                        checkresponse_barcode = "";
                        checkresponse_productcode="";
                        soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(MSG_CHECK_BARCODE);
                        myHandler.sendEmptyMessage(MSG_LOAD_ERROR);
                    }
                } catch (Exception e) {
                    // Any parsing error, including a reply shaped differently from the expected
                    // JSON, ends in the 993 dialog.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(MSG_LOAD_ERROR_OTHER);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "searchBarcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(MSG_LOAD_ERROR_ONCANCEL);
                uploading = false;
                myHandler.sendEmptyMessage(MSG_WORK_FINISH);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(MSG_UPLOAD_ERROR_OTHER);
                myHandler.sendEmptyMessage(MSG_WORK_FINISH);
                uploading = false;
            }

            // xUtils calls onFinished after each outcome, so uploading is always released here
            // even if another path missed it.
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(MSG_WORK_FINISH);
            }
        });
    }

    /**
     * Returns false and posts the validation dialog when no product code is shown, meaning no
     * lookup has succeeded yet.
     */
    public boolean validate() {

        if (field_productcode.getText() == null || field_productcode.getText().toString().equals("")) {
            errMsg = "请先选择产品！！";
            myHandler.sendEmptyMessage(MSG_VALIDATE);
            return false;
        }
        return true;
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * handler类接收数据
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread that created myHandler, the activity's main thread, so every view
            // change and dialog in these cases is made there. Each error case shows a dialog
            // titled with its numeric code and the current errMsg.
            switch (msg.what) {

                case MSG_VALIDATE:
                    new AlertDialog.Builder(ActivityPartsSplitBox.this)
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
                case MSG_REPEAT_SCAN:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case MSG_LOAD_Business_SUCCESS:
                    adapter_bussiness.notifyDataSetChanged();
                    // Restores a saved spinner index when it is within the list, for example saved
                    // index 2 with three items (placeholder plus two businesses) selects the
                    // second business. The default of -1 keeps the placeholder.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(),"Default_bussiness",Integer.valueOf(-1));
                    if(Default_bussiness >-1 && list_bussiness.size()>Default_bussiness){
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case MSG_CHECK_BARCODE:
                    showData();
                    break;
                case MSG_UPLOADING:
                    printLabel();
                    break;

                case MSG_LOAD_ERROR:
                    new AlertDialog.Builder(ActivityPartsSplitBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case MSG_LOAD_ERROR_OTHER:
                    new AlertDialog.Builder(ActivityPartsSplitBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case MSG_PLAY_SUCCESS:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                // Plays the success sound and then chains into MSG_UPLOADING, which prints the
                // current splitBoxRecord.
                case MSG_UPLOAD_FINISH:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(MSG_UPLOADING);
                    break;
                case MSG_LOAD_ERROR_ONCANCEL:
                    new AlertDialog.Builder(ActivityPartsSplitBox.this)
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
                case MSG_UPLOAD_ERROR:
                    new AlertDialog.Builder(ActivityPartsSplitBox.this)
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
                case MSG_UPLOAD_ERROR_OTHER:
                    new AlertDialog.Builder(ActivityPartsSplitBox.this)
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
                case MSG_WORK_Save_OK:
                    messageBox("保存成功");
                    break;
                // Dismissing this dialog also closes the activity.
                case MSG_WORK_OK:
                    new AlertDialog.Builder(ActivityPartsSplitBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();// 返回上个页面
                                    finish();
                                }
                            }).create().show();
                    break;
                case MSG_TOKEN_ERROR:
                    new AlertDialog.Builder(ActivityPartsSplitBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsSplitBox.this);
                                }
                            }).create().show();
                    break;
                case MSG_WORK_FINISH:
                    break;

                // Maps printer status codes to the connect button's text. Codes not listed leave
                // the text unchanged.
                case 100://连接状态
                    switch (msg.arg1) {
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        default:
                            break;
                    }
                    break;



                default:
                    break;
            }
        }
    };

    /**
     * Row buttons carry their row index as the view tag, which selects the record. Bind opens the
     * single-record bind screen with request code 1; print renders that row's label immediately.
     */
    @Override
    public void click(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.btn_bind:
                splitBoxRecord = listOrder.get((Integer) v.getTag());
                intent.setClass(this,ActivityPartsSplitBoxBind.class);
                intent.putExtra("Barcode",splitBoxRecord.getBarcodeNew());
                intent.putExtra("Model",splitBoxRecord.getModel());
                intent.putExtra("BoxType",splitBoxRecord.getBoxType());
                intent.putExtra("BoxTypeNew",splitBoxRecord.getBoxTypeNew());
                intent.putExtra("BusinessID",splitBoxRecord.getBusinessID());
                intent.putExtra("BusinessName",splitBoxRecord.getBusinessName());
                this.startActivityForResult(intent, 1);
                break;
            case R.id.btn_print:
                splitBoxRecord = listOrder.get((Integer) v.getTag());
                printLabel();
                break;
            default:
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes re-run the lookup whatever the result code, so the list is reloaded
        // from the server even when the child screen was cancelled.
        switch (requestCode){
            case 1:
                searchBarcode();
                break;
            case 2:
                searchBarcode();
                break;
        }

    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent = new Intent();
        switch (id){
            case R.id.btn_connect:
                // Reconnect runs only after the service is bound; before that the tap does
                // nothing.
                if (printService != null)
                    printService.reconnect();
                break;
            case R.id.btn_printall:
                // Sends one label job per record in list order, and splitBoxRecord is left
                // pointing at the last row.
                for(int i=0;i<listOrder.size();i++){
                    splitBoxRecord = listOrder.get(i);
                    printLabel();
                }
                break;
            case R.id.btn_split:
                // Passes the last successful lookup. If none succeeded, every extra is an empty
                // string.
                intent.setClass(this,ActivityPartsSplitBoxAdd.class);
                intent.putExtra("Barcode",checkresponse_barcode);
                intent.putExtra("BoxType",checkresponse_boxtype);
                intent.putExtra("Model",checkresponse_model);
                intent.putExtra("QtyInUnit",checkresponse_qty_in_unit);
                this.startActivityForResult(intent, 1);
                break;
            case R.id.btn_bind:
                // Multi-bind needs at least one record and takes the old and new box types from
                // the first row; with an empty list the tap does nothing. Request code 2 also
                // triggers a fresh lookup on return.
                if(listOrder != null && listOrder.size() >0){
                    splitBoxRecord = listOrder.get(0);
                    intent.setClass(this,ActivityPartsSplitBoxBindMulti.class);
                    intent.putExtra("Barcode",checkresponse_barcode);
                    intent.putExtra("Model",checkresponse_model);
                    intent.putExtra("BoxType",splitBoxRecord.getBoxType());
                    intent.putExtra("BoxTypeNew",splitBoxRecord.getBoxTypeNew());
                    this.startActivityForResult(intent, 2);
                }
                break;
        }

    }

    /**
     * Builds one TSC label for splitBoxRecord and sends it through the bound print service.
     * Nothing is printed while the service is not bound.
     */
    void printLabel(){
        // 打印服务未连接时不打印
        if (printService == null) {
            return;
        }
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);  //撕纸模式开启
        // Label size and gap use LabelCommand's units. All coordinates below are printer dots
        // measured from the origin set by addReference.
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD,
                LabelCommand.MIRROR.NORMAL);// 设置打印方向
        // 开启带Response的打印，用于连续打印
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // QR content joins five fields with ';': new barcode, new product code, creation time as
        // yyyy-MM-dd HH:mm, supplier code and model. For example "N01;P9;<time>;S3;M5".
        String qrcode = splitBoxRecord.getBarcodeNew()+";"+splitBoxRecord.getProductCodeNew()+";"+
                DateUtil.format(splitBoxRecord.getCreateDate(),"yyyy-MM-dd HH:mm")+";"
                +splitBoxRecord.getSupplierCode()+";"+splitBoxRecord.getModel();
        // The QR command is written as raw text in UTF-8 so the Chinese parts of the content reach
        // the printer unchanged. The content is placed between double quotes in the command.
        tsc.addStrToCommand("QRCODE 30,40,"+LabelCommand.EEC.LEVEL_L+",8,A,"+LabelCommand.ROTATION.ROTATION_0.getValue()+",\"" + qrcode + "\"\r\n","utf-8");
        // 绘制简体中文
        tsc.addText(290,60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:"+splitBoxRecord.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:"+splitBoxRecord.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:"+splitBoxRecord.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "日期:"+DateUtil.format(splitBoxRecord.getCreateDate(),"yyyy-MM-dd HH:mm"));
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:"+splitBoxRecord.getBoxTypeNew());
        tsc.addText(30,310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, splitBoxRecord.getBarcodeNew());
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                splitBoxRecord.getBusTitle()+"1号标签");

        // Prints one set of one copy, then sounds the printer beeper and sends the cash-drawer
        // pulse command.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        if (printService != null)
            printService.printTSC(tsc);
    }

}
