/*
 * Runs a scan-in screen that sends one scanned barcode at a time to the server's recall scan
 * endpoints, after a guest id and a recall month have been scanned or entered. Each server reply
 * arrives in an xUtils callback, which only stores results in fields such as errMsg and
 * returnRecallScan and posts a code to myHandler; the handler shows the dialogs and updates the
 * screen. A reply flagged as off-month or off-list asks whether to send the same scan again with
 * the month check turned off. Any other success speaks the returned channel, clears the per-item
 * fields and adds one to a piece count kept in preferences. Text-to-speech is built in onResume
 * and shut down in onPause and onStop, and SoundPool cues cover the case where speech is not
 * marked as supported.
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
import android.widget.CheckBox;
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
import java.util.List;
import java.util.Locale;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for the five buttons wired in initView and dispatches on view id in
 * onClick. Its own onInit only logs; speech setup happens in the listener created in onResume.
 */
public class ActivityRecallScanIn extends AppCompatActivity implements  View.OnClickListener,TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "RecallScanIn";
    /**
     * Preferences key for the running count of successful saves, which survives restarts until the
     * reset button writes 0.
     */
    public static  final  String key_CurrentPcs="recall_scanin_currentpcs";
    TextView field_RecallDate, field_plan_recall_num, field_scan_num, field_response, field_guestid,field_barcode;
    TextView field_barcodes,field_currentpcs;
    TextView field_scanresult;
    EditText field_scanbarcode;
    Button btn_search,btn_replay;
    Spinner spinner_Year, spinner_Mon;
    CheckBox chk_noguestid,chk_exceed;
    /**
     * Shared message slot: it is written just before a code is posted to myHandler, and the dialog
     * shows whatever it holds when the message is handled.
     */
    public String errMsg;

    /**
     * Copy of the persisted piece count. Case 8 re-reads the stored value before incrementing, so
     * a reset by btn_resetpcs takes effect even though this copy is not cleared.
     */
    int tmpCurrentPcs=0;

    private PullToRefreshListView mPullRefreshListView;


    JsonUtil jsonUtil;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;
    /**
     * Backing list for the business spinner; once loaded, index 0 is a placeholder item and real
     * businesses follow.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();

    private RecallScanAdapter orderAdapter;

    private List<RecallScan> listOrder = new ArrayList<RecallScan>();

    /**
     * Each voiceId field holds the sample handle returned by SoundPool.load and stays 0 until
     * initSoundPool runs.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdShibai = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    /**
     * True while a Save request is in flight; the Enter-key path skips Save while it is set, so a
     * scan arriving mid-request is shown but not sent.
     */
    Boolean uploading=false;
    /**
     * Channel text from the last successful save, replayed by btn_replay through speakData.
     */
    String Channel ="";

    /**
     * Last reply parsed in Save, read by handler case 8 to decide between a prompt and normal
     * completion.
     */
    RecallScan returnRecallScan = new RecallScan();
    /**
     * Sent as the checkMonth query parameter. It is set to false only by the "save anyway" buttons
     * in case 8, and Save sets it back to true once the request is built.
     */
    boolean checkMonth=true;
    /**
     * Sound setup comes before initView because the key listener plays samples. initView comes
     * before loadBusiness because the load result reaches handler case 18, which uses the spinner
     * adapter built in initViewSpinner.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_scan_in);

        jsonUtil = new JsonUtil();

        initSoundPool();
        initView();

        loadBusiness();

        field_scanbarcode.requestFocus();

    }

    /**
     * Builds a pool of up to 15 simultaneous streams routed as music audio, then loads every cue.
     * Each later play call uses left and right volume 1.0, priority 1, no loop and normal rate.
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
        // 加载音频资源
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);

        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        // Loads the same clip as voiceIdShibai under a second id. speakDataError plays this one,
        // while Save's failure branch plays voiceIdShibai.
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);

        //设置音频池的监听
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            // The listener is empty, so nothing waits for loading. A play call made before its
            // sample has finished loading may produce no sound.
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Binds the views, restores the persisted piece count, preselects the current year and month,
     * and installs the Enter-key scan handler before building the list and spinners.
     */
    public void initView() {
        TextView activity_title = (TextView)findViewById(R.id.activity_title) ;
        // Appends the current department name in parentheses to the title text already in the
        // layout.
        activity_title.setText(activity_title.getText().toString()+"("+SPUtil.getCurrDeptName(this.getApplicationContext())+")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRecallScanIn.this.finish();
            }
        });
        btn_search=(Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        Button btn_lock=(Button)findViewById(R.id.btn_lock);
        btn_lock.setOnClickListener(this);
        Button btn_replay=(Button)findViewById(R.id.btn_replay);
        btn_replay.setOnClickListener(this);
        Button btn_reset=(Button)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        Button btn_resetpcs=(Button)findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        chk_noguestid=(CheckBox)findViewById(R.id.chk_noguestid);
        chk_exceed=(CheckBox)findViewById(R.id.chk_exceed);

        field_currentpcs=(TextView)findViewById(R.id.field_currentpcs);
        // Reads the persisted count with 0 as the default, so the first run shows 0.
        int currentPcs=SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);

        tmpCurrentPcs=currentPcs;

        field_currentpcs.setText(String.valueOf(currentPcs));

        spinner_Year = (Spinner)findViewById(R.id.spinner_Year);
        String currYear= DateUtil.getNow("yyyy");
        // Selects the entry whose text equals the four-digit current year, for example "2024". If
        // no entry matches, the spinner keeps its default selection.
        for(int i=0;i<spinner_Year.getCount();i++) {
            Object item = spinner_Year.getItemAtPosition(i) ;
            if(item.toString().equals(currYear))
            {
                spinner_Year.setSelection(i, true);// 默认选中项
            }
        }
        spinner_Mon = (Spinner)findViewById(R.id.spinner_Mon);
        String currMon= DateUtil.getNow("MM");
        // The "MM" format is zero-padded, so in May this only matches an entry written as "05".
        for(int i=0;i<spinner_Mon.getCount();i++) {
            Object item = spinner_Mon.getItemAtPosition(i) ;
            if(item.toString().equals(currMon))
            {
                spinner_Mon.setSelection(i, true);// 默认选中项
            }
        }

        field_RecallDate = (TextView)findViewById(R.id.field_RecallDate);

        field_plan_recall_num = (TextView)findViewById(R.id.field_plan_recall_num);
        field_scan_num = (TextView)findViewById(R.id.field_scan_num);
        field_guestid = (TextView)findViewById(R.id.field_guestid);
        field_barcode = (TextView)findViewById(R.id.field_barcode);
        field_response = (TextView)findViewById(R.id.field_response);
        field_barcodes = (TextView)findViewById(R.id.field_barcodes);
        field_scanresult = (TextView)findViewById(R.id.field_scanresult);

        field_scanbarcode = (EditText)findViewById(R.id.field_scanbarcode);
        // Scanners that send Enter after the code drive the whole flow here. The first qualifying
        // scans fill the guest id and recall month, and later scans are saved.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down half of Enter so a single press is handled once.
                if (((keyCode == KeyEvent.KEYCODE_ENTER))
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {//EditText.enter
                    // Returning false on an empty field lets the Enter key fall through to default
                    // handling.
                    if ("".equals(field_scanbarcode.getText().toString()))return false;
                    // Strips newlines the scanner may have inserted before the value is used as
                    // the barcode.
                    String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n","");
                    field_scanresult.setText(tmpboxno);
                    // The scanned value now lives in field_scanresult, which Save sends as
                    // Barcode, and the input is cleared for the next scan.
                    field_scanbarcode.setText("");

                    if(!chk_noguestid.isChecked())
                    {
                        // A six-character scan is taken as the guest id only while that field is
                        // empty and the no-guest-id box is unchecked. Because this check runs
                        // first, a six-character code that also looks like a date fills the guest
                        // id, not the month.
                        if(field_guestid.getText().toString().equals("") && tmpboxno.length()==6)
                        {
                            field_guestid.setText(tmpboxno);
                            soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1);
                            return true;
                        }
                    }
                    //验证日期
                    if(field_RecallDate.getText().toString().equals("") && tmpboxno.length() >= 4) {
                        // Reads the first four characters as two-digit year and month. For a scan
                        // starting "2405", the string "2024-05-01" is validated and the recall
                        // date becomes "202405", the same form btn_lock produces from the
                        // spinners.
                        String tmpDate = tmpboxno.substring(0, 2) + "-" + tmpboxno.substring(2, 4) + "-01";
                        String tmpDate1 = tmpboxno.substring(0, 4);
                        if (DateUtil.isDateTime("20"+tmpDate)) {
                            field_RecallDate.setText("20"+tmpDate1);
                            soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1);

                            return true;
                        }
                    }
                    // This guard applies whatever the checkboxes say, so a barcode is never sent
                    // without both values on screen.
                    if(field_guestid.getText().toString().equals("") || field_RecallDate.getText().toString().equals(""))
                    {
                        // The text, which asks the user to scan the store code and month first,
                        // appears in a 994 dialog and is also spoken.
                        errMsg="请先扫店代码和月份";
                        myHandler.sendEmptyMessage(994);
                        speakData(errMsg);
                        return false;
                    }
                    // The beep and Save are skipped while a request is in flight. Save itself sets
                    // uploading before the network call.
                    if(!uploading) {
                        soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1);
                       Save();
                    }
                    // Clears the input again after Save; the barcode already read into
                    // field_scanresult is unaffected.
                    field_scanbarcode.setText("");
                    return true;
                }
                return false;
            }
        });

        field_scanbarcode.requestFocus();
        initListview();//初始化明细货物列表

        initViewSpinner();//初始化下拉列表
    }

    /**
     * Sets up the list view that shows listOrder through RecallScanAdapter.
     */
    private void initListview() {
        // 初始化pull to refresh
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);//关闭下拉刷新
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(ActivityRecallScanIn.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        DateUtils.formatDateTime(ActivityRecallScanIn.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });

        // The context menu is registered on the inner ListView, because the pull-to-refresh
        // wrapper only hosts it.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // 初始化adapter
        orderAdapter = new RecallScanAdapter(this,
                R.layout.recall_item_scan_detail, listOrder);
        // The adapter holds listOrder itself, so later changes to that list must be followed by a
        // notify call to appear on screen.
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }


    /**
     * Wires the business, year and month spinners. Only the business spinner's selection has a
     * lasting effect: its position is saved to preferences.
     */
    private void initViewSpinner() {
        //初始化
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);

        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> parent,
                                       android.view.View view, int position, long id) {
                // Persists the selected position, including 0 for the placeholder, under
                // "Default_bussiness"; handler case 18 restores it after the next load.
                SPUtil.saveConfig(getApplicationContext(),"Default_bussiness",position,1,true);
            }

            public void onNothingSelected(android.widget.AdapterView<?> parent) {

            }
        });
        spinner_bussiness.setOnTouchListener(new android.view.View.OnTouchListener() {
            public boolean onTouch(android.view.View v,
                                   android.view.MotionEvent event) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            public void onFocusChange(android.view.View v, boolean hasFocus) {

            }
        });


        //初始化
        spinner_Year = (Spinner) findViewById(R.id.spinner_Year);
        spinner_Year.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> parent,
                                       android.view.View view, int position, long id) {
                if(position!=0) {
                    spinner_Year.setEnabled(false);
                    spinner_Year.setEnabled(true);
                    //当不是第1项时触发事件
                }
            }

            public void onNothingSelected(android.widget.AdapterView<?> parent) {

            }
        });
        spinner_Year.setOnTouchListener(new android.view.View.OnTouchListener() {
            public boolean onTouch(android.view.View v,
                                   android.view.MotionEvent event) {
                return false;
            }
        });

        //初始化
        spinner_Mon = (Spinner) findViewById(R.id.spinner_Mon);
        spinner_Mon.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> parent,
                                       android.view.View view, int position, long id) {
                if(position!=0) {
                    spinner_Mon.setEnabled(false);
                    spinner_Mon.setEnabled(true);
                    //当不是第1项时触发事件
                }
            }

            public void onNothingSelected(android.widget.AdapterView<?> parent) {

            }
        });
        spinner_Mon.setOnTouchListener(new android.view.View.OnTouchListener() {
            public boolean onTouch(android.view.View v,
                                   android.view.MotionEvent event) {
                return false;
            }
        });
    }


    /**
     * Fetches the businesses available to the current user and department with a GET request. It
     * rebuilds list_bussiness in the callback, then posts 18 on success or an error code
     * otherwise.
     */
    public void loadBusiness() {

        // The server base URL comes from preferences; the token and app_version headers identify
        // the session and client build.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this.getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(this.getApplicationContext()));
        pdest.setMultipart(false);
        // Limits only the connect phase to 60 seconds; 60 * 1000 milliseconds.
        pdest.setConnectTimeout(60*1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns silently, leaving the spinner as it was.
                    if (result == null || result.equals("")) return;
                    // A success state lets the list be cleared and rebuilt. The placeholder is
                    // added even when the data array is empty or missing, so the spinner then
                    // shows only that entry.
                    boolean State = jsonUtil.jsonReturnSuccess(result);
                    if (State) {//返回成功
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择",""));//第一个选项默认为空
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);

                                // getInteger yields an Integer that is unboxed here. A record
                                // without ID or IsUniqueCode throws, which is caught below and
                                // shown as a 993 dialog.
                                int itemid = job.getInteger("ID");
                                int islotno = job.getInteger("IsUniqueCode") ;//1是唯一码验证

                                // Packs both values into one int id, for example ID 7 with
                                // IsUniqueCode 1 gives 71. The BusinessID string is the third
                                // argument, and Save later reads it back through getCode.
                                list_bussiness.add(new SpinnerItem(itemid * 10 + islotno, job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        // The list is changed off the handler, and case 18 then notifies the
                        // adapter and restores the saved position.
                        myHandler.sendEmptyMessage(18);
                    } else {//发生错误反馈
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" routes to the login-timeout dialog (995), which sends
                        // the user to the login screen; any other error code shows a 994 dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {
                    // Parsing failures inside the callback end up in a 993 dialog with the
                    // exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadHouse:" prefix marks which request failed in the 992 dialog.
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Rebuilt in every onResume, so a fresh engine exists each time the screen returns to the
     * foreground.
     */
    TextToSpeech textToSpeech;
    /**
     * Controls whether speakData and speakDataError use speech or the dialog-plus-sound fallback.
     * It stays false until the engine's init callback sets it.
     */
    boolean mIsSupport;
    /**
     * Stops and shuts down the engine; onResume creates a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    /**
     * Creates the speech engine asynchronously. Until onInit runs, mIsSupport keeps its previous
     * value.
     */
    @Override
    public void onResume() {
        super.onResume();
        textToSpeech = new TextToSpeech(ActivityRecallScanIn.this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setPitch(3.0f);//-----------------------------------可在此设置音调
                    textToSpeech.setSpeechRate(1.0f);//--------------------------------可在此设置语速
                    // The result is compared against the two "available" codes; any other result,
                    // such as missing language data, logs the not-supported message.
                    int supported = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if ((supported != TextToSpeech.LANG_AVAILABLE) && (supported != TextToSpeech.LANG_COUNTRY_AVAILABLE)) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                    mIsSupport = true;
                } else {
                    // A failed engine init shows a short toast, and later messages use the
                    // fallback path.
                    Toast.makeText(ActivityRecallScanIn.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
    }

    /**
     * Repeats the onPause shutdown on the same engine reference.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
    /**
     * Only logs. Pitch, rate and language are configured by the listener passed to the engine in
     * onResume.
     */
    @Override
    public void onInit(int status) {
        Log.i(DEBUG_TAG, "calling onInit");
    }
    /**
     * Speaks the text queued after anything already playing. When speech is not marked as
     * supported, it shows the text in a 999 dialog and plays a cue instead.
     */
    public void speakData(String data) {
        if (mIsSupport) {
            if(data==null || data.equals(""))
            {
                // speak is called from a new thread, and QUEUE_ADD keeps quick successive calls in
                // order inside the engine instead of cutting each other off.
                new Thread(new Runnable() {
                    public void run() {
                        textToSpeech.speak("播报内容空啦", TextToSpeech.QUEUE_ADD, null);
                    }
                }).start();
            }else {
                new Thread(new Runnable() {
                    public void run() {
                        textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                    }
                }).start();
            }
        } else {
            // Fallback path: the message is posted as 999, so the text becomes both the title and
            // the body of the dialog.
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1);
        }
    }

    /**
     * Same as speakData but with no empty-text substitute, and the fallback plays voiceIdshibai
     * instead of voiceIdChenggong.
     */
    public void speakDataError(String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdshibai, 1.0f, 1.0f, 1, 0, 1);
        }
    }

    /**
     * Sends the current barcode, recall date, guest id and selected business as one GET request.
     * The reply is handled asynchronously, and every outcome clears uploading.
     */
    public void Save()
    {
        // Set before any validation so that a second Enter press arriving during this call skips
        // Save. The early return below clears it again.
        uploading=true;

        RequestParams pdest = null;
        // With either checkbox ticked, the request goes to the ScanInOutList endpoint; with both
        // unticked, it goes to ScanIn.
        if(!chk_noguestid.isChecked() && !chk_exceed.isChecked())
             pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/ScanIn");
         else
             pdest= new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/ScanInOutList");

        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Rejects a missing selection or the placeholder, whose text is the prompt shown at index
        // 0 of list_bussiness.
        if(spinner_bussiness.getSelectedItem()==null|| spinner_bussiness.getSelectedItem().toString().equals("")||spinner_bussiness.getSelectedItem().toString().equals("请选择"))
        {
            uploading=false;
            errMsg = "请选择业务!";
            myHandler.sendEmptyMessage(999);
            return;
        }

        // The cast holds because the spinner's adapter only contains SpinnerItem objects built in
        // loadBusiness.
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("RecallDate", field_RecallDate.getText().toString());
        // The barcode is taken from field_scanresult, which the key listener and btn_search fill
        // just before calling Save.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("guestid", field_guestid.getText().toString());

        // String.valueOf gives "true" or "false". The value is read now, so the reset at the end
        // of this method does not affect this request.
        pdest.addQueryStringParameter("checkMonth", String.valueOf(checkMonth));


        // The flag parameters are added only when ticked; an unticked box sends nothing for that
        // flag.
        if(chk_exceed.isChecked()){pdest.addQueryStringParameter("exceed", "true");}
        if(chk_noguestid.isChecked()){pdest.addQueryStringParameter("noguestid", "true");}

        pdest.addQueryStringParameter("Act", "ActivityRecallScanIn");

        pdest.setMultipart(false);
        // Only the connect phase is limited to 60 seconds; 60 * 1000 milliseconds.
        pdest.setConnectTimeout(60*1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // Cleared as soon as any reply body arrives, before parsing, so the next scan may
                // start while this reply is still being processed.
                uploading=false;
                if (result != null) {
                    try {
                        // An empty body ends handling with no dialog or sound.
                        if (result.equals("")) return;
                        // Reads the "State" field directly instead of using jsonReturnSuccess as
                        // loadBusiness does.
                        boolean State = jsonUtil.jsonReturnBoolean(result,"State");
                        if(State) {
                            //json里有两个数据类型，先取出data里的内容。
                            String data = jsonUtil.jsonReturnData(result);
                            // Replaces the shared result object; handler case 8 reads it after
                            // message 8 is posted below.
                            returnRecallScan = JSON.parseObject(data, RecallScan.class);
                        }
                        else{
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // A server refusal plays the failure cue and shows the server's
                            // message in a 994 dialog, without counting the piece.
                            soundPool.play(voiceIdShibai, 1.0f, 1.0f, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                            return;
                        }
                        // Posted only after parsing succeeded, so case 8 never sees a stale object
                        // from a failed parse.
                        myHandler.sendEmptyMessage(8);
                    } catch (Exception esx)
                    {
                        // A parse failure, including a malformed data field, shows a 993 dialog
                        // with the exception message.
                        errMsg =esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "Save:" prefix marks this request in the 992 dialog.
                errMsg ="Save:"+ ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading=false;
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so uploading never stays set once the
                // request ends.
                uploading=false;
            }
        });
        // Restores the month check right after the request is dispatched, so a "save anyway"
        // choice applies to that single retry only.
        checkMonth=true;
    }

    /**
     * Shows a short toast on the application context, so it can be called even while a dialog is
     * open.
     */
    private void messageBox(String err)
    {
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the five buttons registered in initView by view id.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();


        switch (v.getId()) {

            // Manual entry path. It needs a recall date first, then uses the typed text as the
            // guest id if none is set, otherwise as the barcode to save.
            case R.id.btn_search: {
                if(field_RecallDate.getText().toString().equals("") )
                {
                    errMsg="请先输入回收月份";
                    myHandler.sendEmptyMessage(994);
                    return;
                }
                // Mirrors the key listener so Save finds the value in field_scanresult.
                field_scanresult.setText(field_scanbarcode.getText().toString());
                field_scanbarcode.setText("");
                soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1);

                // The first manual entry after a reset becomes the guest id and is not saved. The
                // length check used for scans is not applied here.
                if (field_guestid.getText().toString().equals("") ) {
                    field_guestid.setText(field_scanresult.getText().toString());
                    return;
                } else {
                    // Calls Save without checking uploading, so pressing the button during a
                    // request starts another one.
                    field_barcode.setText(field_scanresult.getText().toString());
                    Save();
                }

            }
            break;

            // Builds the recall date from the spinners. If either spinner shows the placeholder,
            // the date is cleared instead.
            case R.id.btn_lock: {
                if(spinner_Year.getSelectedItem()==null|| spinner_Year.getSelectedItem().toString().equals("请选择") ||spinner_Mon.getSelectedItem()==null|| spinner_Mon.getSelectedItem().toString().equals("请选择"))
                {
                    field_RecallDate.setText("");
                    return;
                }
                // Concatenates the year and month texts, for example "2024" and "05" give
                // "202405", the same form the scan path derives from a barcode.
                String RecallDate=spinner_Year.getSelectedItem().toString()+spinner_Mon.getSelectedItem().toString();
                field_RecallDate.setText(RecallDate);
            }
            break;
            // Speaks the channel from the last successful save again; before any save, Channel is
            // empty and speakData says its empty-content phrase.
            case R.id.btn_replay: {
                speakData(Channel);
            }
            break;

            // Clears the per-item fields and the detail list so the next scans start from the
            // guest id again. The recall date and piece count are kept.
            case R.id.btn_reset: {
                field_guestid.setText("");
                field_barcode.setText("");
                field_scanresult.setText("");
                field_barcodes.setText("");
                listOrder.clear();
            }
            break;

            // Writes 0 to preferences and the display. The next successful save reads this 0 and
            // shows 1.
            case R.id.btn_resetpcs: {
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
            }
            break;
            default:
                break;
        }
    }

    /**
     * Created on the main thread when the activity is built, so every case runs there and may
     * touch views and show dialogs. Network callbacks communicate with the screen only by posting
     * these codes.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Confirming this dialog closes the activity.
                case 1://保存成功
                    new AlertDialog.Builder(ActivityRecallScanIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")//在头部
                            .setMessage( "保存成功，请点击\"确定\"返回")//提示消息
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which)
                                {
                                    dialog.dismiss();
                                    ActivityRecallScanIn.this.finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Refreshes the spinner after loadBusiness rebuilt its list, then restores the
                // saved position only if it is within the new list.
                case 18://加载业务类型
                    adapter_bussiness.notifyDataSetChanged();

                    int Default_bussiness = SPUtil.readInt(getApplicationContext(),"Default_bussiness",-1);
                    // For example, a saved position of 3 is restored only when the list has at
                    // least 4 entries, placeholder included; otherwise the spinner keeps its
                    // current selection.
                    if(Default_bussiness>-1 &&list_bussiness.size()>Default_bussiness)spinner_bussiness.setSelection(Default_bussiness);
                    break;
                // Plays the repeated-scan cue with no dialog.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1);
                    break;
                case 3://加载日期成功!
                    Log.d(DEBUG_TAG, " loaddata success finished:" + System.currentTimeMillis());
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Runs after Save parsed a successful reply. Status "2" and "1" each stop here
                // with a yes/no prompt; any other status completes the piece.
                case 8: //post保存成功
                    // getPickScanStatus must be non-null here, or equals throws on the main
                    // thread.
                    if(returnRecallScan.getPickScanStatus().equals("2")){
                        new AlertDialog.Builder(ActivityRecallScanIn.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("非本月份货件!")//在头部
                                .setMessage( "是否提取?")//提示消息
                                .setPositiveButton("是（保存）", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog,int which)
                                    {
                                        // The positive button re-sends the same fields with the
                                        // month check off. The fields have not been cleared yet,
                                        // because that only happens further down for completed
                                        // pieces.
                                        checkMonth=false;
                                        Save();
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("否（货件退回）", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,int which)
                                    {
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                        return;
                    }
                    // Same prompt flow as status "2". The negative button in either prompt only
                    // closes the dialog, leaving the fields for the user to reset or rescan.
                    if(returnRecallScan.getPickScanStatus().equals("1")){
                        new AlertDialog.Builder(ActivityRecallScanIn.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("非清单内货件!")//在头部
                                .setMessage( "是否提取？")//提示消息
                                .setPositiveButton("是（保存）", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog,int which)
                                    {
                                        checkMonth=false;
                                        Save();
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("否（货件退回）", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,int which)
                                    {
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                        return;
                    }
                    // Remembered so btn_replay can speak it again.
                    Channel = returnRecallScan.getChannel();
                    speakData(Channel);
                    field_plan_recall_num.setText(String.valueOf(returnRecallScan.getPlanRecallNum()));
                     field_plan_recall_num.setText(String.valueOf(returnRecallScan.getPlanRecallNum()));
                     field_scanbarcode.setText("");
                     field_scanresult.setText("");
                     field_barcode.setText("");
                     field_guestid.setText("");
                     // Unticking both boxes returns the next request to the ScanIn endpoint, and
                     // the guest id is scanned again for the next piece.
                     chk_noguestid.setChecked(false);
                     chk_exceed.setChecked(false);

                    // Reads the stored count instead of trusting tmpCurrentPcs, then writes it
                    // back plus one; for example, a stored 4 becomes 5 on screen and in
                    // preferences.
                    tmpCurrentPcs=SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    break;

                // Used by the speech fallback and by Save's missing-business check, with errMsg
                // shown as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityRecallScanIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)//在头部
                            .setMessage(errMsg)//提示消息
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which)
                                {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();

                    break;
                // Shows errMsg under a fixed "save failed" title.
                case 990:
                    new AlertDialog.Builder(ActivityRecallScanIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")//在头部
                            .setMessage(errMsg)//提示消息
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which)
                                {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // There is no break after this case, so a 991 (cancelled request) shows this
                // dialog and then a 992 dialog with the same errMsg.
                case 991:
                    new AlertDialog.Builder(ActivityRecallScanIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")//在头部
                            .setMessage(errMsg)//提示消息
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which)
                                {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    // 接着再弹出992的提示
                case 992:
                    new AlertDialog.Builder(ActivityRecallScanIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")//在头部
                            .setMessage(errMsg)//提示消息
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which)
                                {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Shown when a reply could not be parsed, with the exception message from the
                // callback.
                case 993:
                    new AlertDialog.Builder(ActivityRecallScanIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")//在头部
                            .setMessage(errMsg)//提示消息
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which)
                                {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Used for server-side refusals and local validation messages such as the missing
                // guest id or recall month.
                case 994://获取数据失败
                    new AlertDialog.Builder(ActivityRecallScanIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")//在头部
                            .setMessage(errMsg)//提示消息
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which)
                                {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Confirming this dialog opens the login screen through PopupUtil; this activity
                // stays open behind it.
                case 995:
                    new AlertDialog.Builder(ActivityRecallScanIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")//在头部
                            .setMessage( "登陆超时,点击“确定”进行登陆")//提示消息
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which)
                                {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallScanIn.this);
                                }
                            })
                            .create()
                            .show();
                    break;


                default:
                    break;

            }
        }
    };
}
