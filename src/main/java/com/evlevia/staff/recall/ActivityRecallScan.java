/*
 * Runs a scanning screen for recalled parts. The operator sets a month and a customer code, then
 * scans items one at a time. loadData fetches four totals for that month and code. CheckBarcode
 * asks the server about each scanned barcode, and Save records a barcode the server flagged once
 * the operator confirms it in a dialog. All three read the month field, field_scanresult and
 * returnRecallScan, and they report back by posting what-codes to myHandler, which refreshes the
 * totals, plays a sound or shows an alert.
 */
package com.evlevia.staff.recall;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.evlevia.staff.recall.adapter.RecallScanAdapter;
import com.evlevia.staff.recall.model.RecallScan;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles clicks for the search, reset and piece-reset buttons itself. Its
 * TextToSpeech.OnInitListener callback, onInit, has an empty body.
 */
public class ActivityRecallScan extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener
{
    private static final String DEBUG_TAG = "RecallScan";
    JsonUtil jsonUtil;
    /**
     * Preference key for the piece counter. The piece-reset button writes 0 under this key, and it
     * is public so other code can read the same entry.
     */
    public final static String key_CurrentPcs="recall_scan_currentpcs";
    EditText field_month,field_barcode,field_customercode;
    TextView field_qty,field_qty_scan,field_qty_outmonth,field_qty_nobarcode,field_scanresult,field_currentpcs;
    private PullToRefreshListView mPullRefreshListView;
    private Spinner spinner_customer;
    private List<SpinnerItem> list_customer = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_customer;
    Button btn_search;
    private RecallScanAdapter orderAdapter;
    private List<RecallScan> listOrder = new ArrayList<RecallScan>();
    public String errMsg;
    SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool. Each play call picks its clip by one
     * of these, so they stay 0 until initSoundPool has run.
     */
    int voiceIdChenggong = 0,voiceIdChongfusaomiao=0, voiceIdmeiyoujilu=0,voiceIdsaomiaoshibai=0,voiceIdshuliangchaole=0,voiceIdShibai=0,voiceIdKuweicuowu=0,voiceIdqingsaokuwei=0;
    int voiceIdyisaomiao=0,voiceIdBeep=0,voiceIdDing=0,voiceIdDing2=0;
    /**
     * Totals shown by showData. loadData overwrites all four from the server, CheckBarcode adds to
     * total_qty_scan, and Save adds to total_qty_outmonth or total_qty_nobarcode. Between loads
     * they are local counts that the next loadData replaces.
     */
    int total_qty,total_qty_scan,total_qty_outmonth,total_qty_nobarcode;
    /**
     * Set true when loadData, CheckBarcode or Save starts and set false in their callbacks. While
     * it is true, the scan key handler skips CheckBarcode but still clears the input.
     */
    Boolean uploading=false;
    /**
     * Last record parsed by CheckBarcode. The case-8 dialog and Save both read its PickScanStatus,
     * so it must still hold the same record when the operator confirms.
     */
    RecallScan returnRecallScan=new RecallScan();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_scan);
        jsonUtil = new JsonUtil();
        // Sounds are set up before initView so that the key listener's play calls have sample IDs
        // to use.
        initSoundPool();
        initView();
    }
    @Override
    protected void onDestroy() {
        // Releasing the pool frees the loaded clips; the null check covers a destroy before
        // initSoundPool assigned it.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }
    public void initSoundPool()
    {
        SoundPool.Builder builder =new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder =new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // Each load call returns its sample ID at once, and the clip is prepared in the
        // background. The completion listener below is empty, so nothing waits for loading to
        // finish.
        soundPool = builder.build();
        voiceIdChenggong= soundPool.load(this,R.raw.chenggong, 1);
        voiceIdChongfusaomiao= soundPool.load(this,R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu= soundPool.load(this,R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai= soundPool.load(this,R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao= soundPool.load(this,R.raw.yisaomiao, 1);
        voiceIdBeep= soundPool.load(this,R.raw.beep, 1);
        voiceIdDing= soundPool.load(this,R.raw.ding, 1);
        voiceIdDing2= soundPool.load(this,R.raw.ding2, 1);
        voiceIdshuliangchaole= soundPool.load(this,R.raw.shuliangchaole, 1);
        voiceIdShibai= soundPool.load(this,R.raw.shibai, 1);
        voiceIdKuweicuowu= soundPool.load(this,R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei= soundPool.load(this,R.raw.qingsaokuwei, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool,
                                       int sampleId,int status) {

            }
        });
    }
    public void initView()
    {
        TextView activity_title=findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title from the layout.
        activity_title.setText(activity_title.getText().toString()+"("+SPUtil.getCurrDeptName(getApplicationContext())+")");
        TextView btn_back=findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        btn_search=findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        Button btn_reset=findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        Button btn_resetpcs=findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        field_currentpcs = findViewById(R.id.field_currentpcs);
        field_customercode = findViewById(R.id.field_customercode);
        field_month = findViewById(R.id.field_month);
        // Pre-fills the recall month as DateUtil.addMonth(now, -1) formatted yyyyMM, so a scan can
        // start without typing a month.
        field_month.setText(DateUtil.format(DateUtil.addMonth(new Date(),-1),"yyyyMM"));

        field_qty = findViewById(R.id.field_qty);
        field_qty_scan = findViewById(R.id.field_qty_scan);
        field_qty_outmonth = findViewById(R.id.field_qty_outmonth);
        field_qty_nobarcode = findViewById(R.id.field_qty_nobarcode);

        field_scanresult = findViewById(R.id.field_scanresult);
        field_barcode = findViewById(R.id.field_barcode);
        // Scanners end each code with Enter. Only the key-down of Enter is handled, so the
        // matching key-up does not run the logic a second time.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // An empty field returns false, so the Enter key falls through to default
                        // handling.
                        if("".equals(field_barcode.getText().toString()))
                        {
                            return false;
                        }
                    // Newlines are stripped and the code is copied to field_scanresult.
                    // CheckBarcode and Save read the barcode from there, not from the input, which
                    // is cleared at once for the next scan.
                    String tmpboxno=field_barcode.getText().toString().replaceAll("\n","");
                        field_scanresult.setText(tmpboxno);
                        field_barcode.setText("");
                        // A missing month shows error 994 and the failure sound. Unlike the other
                        // error paths, this one returns false, so the key event is not consumed.
                        if(field_month.getText().toString().equals(""))
                        {
                            errMsg="请先输入回收月份";
                            myHandler.sendEmptyMessage(994);
                            soundPool.play(voiceIdShibai, 1.0f, 1.0f, 1, 0, 1.0f);
                            return false;
                        }
                    // With no customer code yet, the first scan sets the customer code instead of
                    // being checked as a part.
                    if(field_customercode.getText().toString().equals(""))
                    {
                        // Codes shorter than 20 characters are rejected. This also keeps the
                        // 7-character substring below within range.
                        if(tmpboxno.length()<20)
                        {
                            errMsg="格式不正确";
                            myHandler.sendEmptyMessage(994);
                            soundPool.play(voiceIdShibai, 1.0f, 1.0f, 1, 0, 1.0f);
                            return true;
                        }
                        // The first 7 characters become the customer code, so a 20-character scan
                        // "ABCDEFG1234567890123" sets "ABCDEFG". loadData then fetches that
                        // customer's totals.
                        field_customercode.setText(tmpboxno.substring(0,7));
                        soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                        loadData();
                        return true;
                    }
                        // While a request is running, the scan still shows in field_scanresult but
                        // is not sent for checking.
                        if(!uploading)
                        {
                            soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                            CheckBarcode();
                        }
                        field_barcode.setText("");
                        return true;

                }
                return false;

            }

        });
        // Focus goes to the barcode input so that scanner keystrokes land there.
        field_barcode.requestFocus();
        initListview();
        initViewSpinner();
    }
    private void initListview() {
        mPullRefreshListView = findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the refresh listeners below only matter if the mode is
        // changed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityRecallScan.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);


            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityRecallScan.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);



            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter wraps listOrder itself. The prepends in CheckBarcode and Save show up after
        // showData calls notifyDataSetChanged.
        orderAdapter = new RecallScanAdapter(ActivityRecallScan.this,
                R.layout.recall_item_scan_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }

                });
    }
    private void initViewSpinner() {
    }
    @Override
    public void onInit(int status) {
    }
    /**
     * Copies the four totals into their views and redraws the list from listOrder. It must run on
     * the UI thread, which is why the callbacks reach it through myHandler.
     */
    public void showData() {
        field_qty.setText(String.valueOf(total_qty));
        field_qty_scan.setText(String.valueOf(total_qty_scan));
        field_qty_outmonth.setText(String.valueOf(total_qty_outmonth));
        field_qty_nobarcode.setText(String.valueOf(total_qty_nobarcode));
        orderAdapter.notifyDataSetChanged();
    }
    /**
     * Fetches up to 1000 customers, as page 1 with a page size of 1000, from the warehouse server.
     * It rebuilds list_customer with a leading placeholder whose ID is -1.
     */
    public void loadCustomer() {
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/customer/queryPage");
        // Every request in this class sends the stored user token and the app version code as
        // headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag","0");
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONArray arr=null;
                try
                {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // list_customer is cleared only after the server reports success, so a failed
                    // call keeps the previous entries.
                    if(jsonUtil.jsonReturnSuccess(result)) {
                        String data=jsonUtil.jsonReturnData(result);
                        list_customer.clear();
                        list_customer.add(new SpinnerItem(-1,"请选择",""));
                        arr= JSON.parseArray(data);
                        if(arr!=null && arr.size()>0)
                        {
                            for(int i=0;i<arr.size();i++)
                            {
                                JSONObject job=arr.getJSONObject(i);
                                // Each array element must provide ID, CustomerName and
                                // CustomerCode. An element that is not an object throws, and the
                                // catch below reports it as error 993.
                                list_customer.add(new SpinnerItem(job.getInteger("ID"),job.getString("CustomerName"),job.getString("CustomerCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(16);
                    }
                    else
                    {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" shows the session-timeout dialog, which leads to the
                        // login screen. Any other error code shows errMsg in dialog 994.
                        if("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                }
                catch(Exception esx)
                {
                    // Any exception while parsing becomes dialog 993 with the exception message.
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);

                }}
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures go to dialog 992, and cancellations go to dialog 991.
                errMsg = "loadCustomer:" +ex.getMessage();
                myHandler.sendEmptyMessage(992);}
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);}
            @Override
            public void onFinished() {}});
    }
    /**
     * Requests the totals for the customer code and month now in the fields. It holds uploading
     * true until onFinished.
     */
    public void loadData() {
        uploading=true;
        RequestParams pdest=new RequestParams(SPUtil.getURL_tms(getApplicationContext())+"recallAPI.ashx");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("cmd","QuertRecallPartScanListData");
        pdest.addQueryStringParameter("IsReturnDatList","0");

        pdest.addQueryStringParameter("Code",field_customercode.getText().toString());
        pdest.addQueryStringParameter("RecallDate",field_month.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        Log.d(DEBUG_TAG," loaddata start:"+String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG," loaddata success:"+System.currentTimeMillis());

                // An empty body returns without any message, so the totals stay as they were.
                if (result == null || result.equals("")) {
                    return;
                }
                try
                {
                    if(jsonUtil.jsonReturnBoolean(result, "Result")) {
                        Log.d(DEBUG_TAG," loaddata success2:"+String.valueOf(System.currentTimeMillis()));

                        // Message is split on commas into four integers in a fixed order. For
                        // example, "120,30,2,1" gives total 120, scanned 30, out-of-month 2 and
                        // no-barcode 1. Fewer than four parts or a non-number throws and ends in
                        // dialog 993.
                        String qtyStr = jsonUtil.jsonReturnString(result, "Message");
                        total_qty = Integer.parseInt(qtyStr.split(",")[0]) ;
                        total_qty_scan = Integer.parseInt(qtyStr.split(",")[1]) ;
                        total_qty_outmonth = Integer.parseInt(qtyStr.split(",")[2]) ;
                        total_qty_nobarcode = Integer.parseInt(qtyStr.split(",")[3]) ;
                        Log.d(DEBUG_TAG," loaddata success3:"+String.valueOf(System.currentTimeMillis()));

                        // showData runs through myHandler (what 3) rather than being called here.
                        myHandler.sendEmptyMessage(3);
                    }
                    else
                    {
                        // When Result is false, the server's Message is shown in dialog 994.
                        errMsg = jsonUtil.jsonReturnString(result, "Message");
                        myHandler.sendEmptyMessage(994);
                    }
                }
                catch(Exception esx)
                {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }}
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadData：" +ex.getMessage();
                myHandler.sendEmptyMessage(992);}
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);}
            @Override
            public void onFinished() {
                // onFinished is where this request clears uploading, whether the result was
                // success, error or cancel.
                uploading=false;
            }
        });
    }
    /**
     * Asks the server for the pick-scan status of the barcode in field_scanresult for the current
     * month and user. Status "0" counts the scan at once; any other status is sent on to the
     * case-8 confirmation.
     */
    public void CheckBarcode() {
        uploading=true;
        RequestParams pdest=new RequestParams(SPUtil.getURL_tms(getApplicationContext())+"recallAPI.ashx");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("cmd","QuertPickScanStatus");
        pdest.addQueryStringParameter("Barcode",field_scanresult.getText().toString());
        // The user name from preferences is sent with the check and again with Save.
        pdest.addQueryStringParameter("PickScanName", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("RecallDate",field_month.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        Log.d(DEBUG_TAG," CheckBarcode start:"+String.valueOf(System.currentTimeMillis()));

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    Log.d(DEBUG_TAG," CheckBarcode start:"+String.valueOf(System.currentTimeMillis()));
                    // uploading is cleared as soon as a response arrives, before parsing, so the
                    // next scan is accepted even while this result is being handled.
                    uploading = false;
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnBoolean(result, "Result")) {
                        // RecallInfo is parsed into a new RecallScan, which replaces
                        // returnRecallScan for the dialog and for Save.
                        returnRecallScan = JSON.parseObject(jsonUtil.jsonReturnString(result, "RecallInfo"), RecallScan.class);
                        // Status "0" adds one to the scanned count and puts the record at the top
                        // of the list. Message 10 then plays the success sound and refreshes.
                        if (returnRecallScan.getPickScanStatus().equals("0"))
                        {
                            total_qty_scan++;
                            listOrder.add(0, returnRecallScan);
                            myHandler.sendEmptyMessage(10);
                        } else {
                            // Any other status goes to case 8, which asks for confirmation only
                            // for "1" and "2".
                            myHandler.sendEmptyMessage(8);
                        }
                    } else {
                        errMsg = jsonUtil.jsonReturnString(result, "Message");
                        // A rejected barcode plays the failure sound here and shows the server
                        // message in dialog 994.
                        soundPool.play(voiceIdShibai, 1.0f, 1.0f, 1, 0, 1.0f);
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadData：" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }
    /**
     * Records the flagged barcode in field_scanresult with the status from returnRecallScan. It is
     * called only from the confirmation dialogs in case 8, so both fields must still describe the
     * same scan.
     */
    public void Save() {
        uploading=true;
        RequestParams pdest=new RequestParams(SPUtil.getURL_tms(getApplicationContext())+"recallAPI.ashx");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("cmd","setPDARecallPartScanStatus");
        pdest.addQueryStringParameter("BarCode",field_scanresult.getText().toString());
        pdest.addQueryStringParameter("PickScanName", SPUtil.getUserName(this));
        // The status returned by CheckBarcode is sent back unchanged.
        pdest.addQueryStringParameter("PickScanStatus",returnRecallScan.getPickScanStatus());
        pdest.addQueryStringParameter("RecallDate",field_month.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try
                {
                    if(jsonUtil.jsonReturnBoolean(result, "Result")) {
                        // After a successful save, status "2" counts as out-of-month and every
                        // other status counts as no-barcode. For example, a record with status "1"
                        // adds one to total_qty_nobarcode.
                        if (returnRecallScan.getPickScanStatus().equals("2"))
                        {
                            total_qty_outmonth++;
                        } else {
                            total_qty_nobarcode++;
                        }
                        // The record is marked as scanned and shown at the top of the list, just
                        // like a status "0" scan.
                        returnRecallScan.setPickIsScan("1");
                        listOrder.add(0, returnRecallScan);
                        myHandler.sendEmptyMessage(10);
                    }
                    else
                    {
                        errMsg = jsonUtil.jsonReturnString(result, "Message");
                        soundPool.play(voiceIdShibai, 1.0f, 1.0f, 1, 0, 1.0f);
                        myHandler.sendEmptyMessage(994);
                    }
                }
                catch(Exception esx)
                {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }}
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "Save:" +ex.getMessage();
                myHandler.sendEmptyMessage(992);
                // Error and cancel clear uploading here as well as in onFinished.
                uploading=false;
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading=false;
            }
            @Override
            public void onFinished() {
                uploading=false;
            }});
    }
    /**
     * Short toast built on the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
    /**
     * The no-argument Handler is bound to the looper of the thread that creates the activity. The
     * request callbacks post what-codes here, and the UI work for each code runs in handleMessage.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes used in this class: 2 reloads totals, 3 refreshes the view, 8 confirms a
            // flagged barcode, 10 plays success and refreshes, 991 to 994 show errMsg in dialogs,
            // 995 handles a session timeout, 1 closes the screen after a success dialog, and -300
            // plays a repeat-scan sound.
            switch (msg.what) {
                case 2:loadData();
                    break;
                case 3:
                    showData();
                    Log.d(DEBUG_TAG," loaddata success finished:"+String.valueOf(System.currentTimeMillis()));
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 8:
                    // For status "2", answering yes calls Save. Answering no only dismisses the
                    // dialog, so nothing is sent and no count changes.
                    if(returnRecallScan.getPickScanStatus().equals("2")) {
                        // 设置Title的图标
                        new AlertDialog.Builder(ActivityRecallScan.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                // 设置Title的内容
                                .setTitle("非本月份货件!")

                                // 设置Content来显示一个信息

                                .setMessage("是否提取?")

                                // 设置一个PositiveButton
                                .setPositiveButton("是（保存）", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Save();
                                        dialog.dismiss();
                                    }
                                })
                                // 设置一个NegativeButton
                                .setNegativeButton("否（货件退回）", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }
                    else if(returnRecallScan.getPickScanStatus().equals("1")) {
                        new AlertDialog.Builder(ActivityRecallScan.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                // 设置Title的内容
                                .setTitle("非清单内货件!")
                                // 设置Content来显示一个信息
                                .setMessage("是否提取？")
                                // 设置一个PositiveButton
                                .setPositiveButton("是（保存）", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Save();
                                        dialog.dismiss();
                                    }
                                })
                                // 设置一个NegativeButton
                                .setNegativeButton("否（货件退回）", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }
                    break;
                case 10:
                    // The success sound plays before the totals and list are redrawn.
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    showData();
                    break;
                case 13:
                    break;
                // Case 999 uses errMsg as both the title and the message.
                case 999:
                    // 设置Title的图标
                    new AlertDialog.Builder(ActivityRecallScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            // 设置Title的内容
                            .setTitle(errMsg)
                            // 设置Content来显示一个信息
                            .setMessage(errMsg)
                            // 设置一个NegativeButton
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    // 设置Title的图标
                    new AlertDialog.Builder(ActivityRecallScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            // 设置Title的内容
                            .setTitle("保存失败990")
                            // 设置Content来显示一个信息
                            .setMessage(errMsg)
                            // 设置一个NegativeButton
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    // 设置Title的图标
                    new AlertDialog.Builder(ActivityRecallScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            // 设置Title的内容
                            .setTitle("连接服务器错误991")
                            // 设置Content来显示一个信息
                            .setMessage(errMsg)
                            // 设置一个NegativeButton
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    // 设置Title的图标
                    new AlertDialog.Builder(ActivityRecallScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            // 设置Title的内容
                            .setTitle("连接服务器错误992")
                            // 设置Content来显示一个信息
                            .setMessage(errMsg)
                            // 设置一个NegativeButton
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    // 设置Title的图标
                    new AlertDialog.Builder(ActivityRecallScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            // 设置Title的内容
                            .setTitle("获取数据失败993")
                            // 设置Content来显示一个信息
                            .setMessage(errMsg)
                            // 设置一个NegativeButton
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    // 设置Title的图标
                    new AlertDialog.Builder(ActivityRecallScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            // 设置Title的内容
                            .setTitle("获取数据失败994")
                            // 设置Content来显示一个信息
                            .setMessage(errMsg)
                            // 设置一个NegativeButton
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Session timeout: after dismissing the dialog, PopupUtil.jumpLoginActivity opens
                // the login screen.
                case 995:
                    // 设置Title的图标
                    new AlertDialog.Builder(ActivityRecallScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            // 设置Title的内容
                            .setTitle("登陆超时")
                            // 设置Content来显示一个信息
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            // 设置一个NegativeButton
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallScan.this);
                                }
                            }).create().show();
                    break;
                // A success dialog whose button dismisses it and then finishes the activity.
                case 1:
                    // 设置Title的图标
                    new AlertDialog.Builder(ActivityRecallScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            // 设置Title的内容
                            .setTitle("成功")
                            // 设置Content来显示一个信息
                            .setMessage("保存成功，请点击\"确定\"返回")
                            // 设置一个NegativeButton
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Plays a sound only; no request or view changes.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
            }
        }
    };
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                // The search button needs text in the barcode field and a month. Otherwise it
                // returns early, with error 994 when the month is missing.
                if(field_barcode.getText().toString().equals(""))return;
                if(field_month.getText().toString().equals(""))
                {
                    errMsg="请先输入回收月份";
                    myHandler.sendEmptyMessage(994);
                    return;
                }
                // Unlike the scan path, the whole barcode text becomes the customer code, with no
                // length check or 7-character cut.
                if(field_customercode.getText().toString().equals(""))
                    field_customercode.setText(field_barcode.getText().toString());
                field_barcode.setText("");
                soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                loadData();
                break;
            // Clears the customer code, the input and the scanned list. The four totals keep their
            // values until the next loadData.
            case R.id.btn_reset:
                field_customercode.setText("");
                field_barcode.setText("");
                listOrder.clear();
                showData();
                break;
            case R.id.btn_resetpcs:
                // Stores 0 under key_CurrentPcs and shows "0" in field_currentpcs.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }
    }
}
