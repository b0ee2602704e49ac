/*
 * Runs a barcode scan screen that records recalled shipments on a server. A scanner's Enter key or
 * the search button fills in a recall month, a six-character guest id and a barcode, and Save
 * sends them as a GET request. On start it loads the user's businesses into a spinner and preloads
 * short sounds; on each resume it builds a text-to-speech engine for spoken feedback. The network
 * callbacks show no dialogs themselves. They store text in errMsg or returnRecallScan and post a
 * numeric code to myHandler. The handler then shows the matching dialog, offers to resend with the
 * month check off, or announces the returned channel and adds one to a count kept in shared
 * preferences.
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
import android.view.MotionEvent;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is itself the click listener for the lock, replay, reset, count-reset and search
 * buttons. Its TextToSpeech.OnInitListener method only logs, because the engine built in onResume
 * uses its own anonymous listener.
 */
public class ActivityRecallScanInOutList extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "RecallScanInOutList";
    /**
     * Shared-preferences key for the running count of accepted scans. The count survives restarts
     * until the count-reset button writes 0.
     */
    public final static String key_CurrentPcs = "recall_scanin_outlist_currentpcs";

    private Spinner spinner_bussiness;
    Spinner spinner_Year;
    Spinner spinner_Mon;
    CheckBox chk_exceed;
    CheckBox chk_noguestid;
    TextView field_RecallDate;
    TextView field_guestid;
    TextView field_barcode;
    TextView field_currentpcs;
    /**
     * On-screen copy of the stored count. Case 8 of myHandler rereads the preference before adding
     * one, so the preference, not this field, holds the real value.
     */
    int tmpCurrentPcs = 0;


    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list of the business spinner, read by adapter_bussiness as this same instance, so it
     * is refilled in place. After each successful load, index 0 is the placeholder item with id
     * -1.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    EditText field_scanbarcode;
    TextView field_scanresult;

    TextView field_response;
    TextView field_barcodes;
    Button btn_search;
    private PullToRefreshListView mPullRefreshListView;

    private RecallScanAdapter orderAdapter;

    /**
     * Rows shown by the list view. RecallScanAdapter is built on this instance, so it must be
     * cleared or filled in place rather than replaced.
     */
    private List<RecallScan> listOrder = new ArrayList<RecallScan>();

    TextToSpeech textToSpeech;
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool. Every play call passes full volume
     * on both channels, priority 1, no loop and normal rate.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0,
            voiceIdsaomiaoshibai = 0, voiceIdshuliangchaole = 0, voiceIdShibai = 0,
            voiceIdKuweicuowu = 0, voiceIdqingsaokuwei = 0, voiceIdshibai = 0,
            voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0;
    /**
     * True while a Save request is in flight; each callback of that request clears it. The scanner
     * path skips Save while it is true, so a read arriving during a request is shown but not sent.
     */
    Boolean uploading = false;
    /**
     * Message text handed from callbacks and helpers to myHandler. Set it before posting 991 to
     * 994 or 999, because those dialogs read it only when the handler runs.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    /**
     * Channel text from the last accepted scan, replayed by the replay button. While it is still
     * empty, speakData speaks its fixed empty-content phrase instead.
     */
    String Channel = "";
    /**
     * Last parsed Save response; myHandler case 8 reads its PickScanStatus and Channel.
     */
    RecallScan returnRecallScan=new RecallScan();
    /**
     * Sent as checkMonth on every Save. A confirmation dialog in myHandler case 8 sets it false
     * for one resend, and Save sets it back to true once the request is built.
     */
    boolean checkMonth=true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.recall_activity_scan_in_outlist);
        jsonUtil = new JsonUtil();

        initSoundPool();
        initView();

        loadBusiness();
    }

    /**
     * Builds a pool of up to 15 concurrent streams on the music stream type and loads every
     * feedback sample from raw resources. Loading is asynchronous and the completion listener does
     * nothing, so a play call made before its sample finishes loading gives no sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder(); //手机系统版本大于Android 5.0
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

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
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int ssampleId, int sstatus) {

            }
        });
    }


    /**
     * Binds the widgets, restores the stored count, preselects the current year and month, and
     * installs the scanner key handler. It ends by setting up the list and spinners, and must run
     * before loadBusiness.
     */
    public void initView() {

        TextView activity_title = (TextView) findViewById(R.id.activity_title);

        // Appends the current department name in parentheses to the title text from the layout.
        activity_title.setText(activity_title.getText().toString() + "("
                + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        Button btn_lock = (Button) findViewById(R.id.btn_lock);
        btn_lock.setOnClickListener(this);

        Button btn_replay = (Button) findViewById(R.id.btn_replay);
        btn_replay.setOnClickListener(this);

        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        chk_noguestid=(CheckBox) findViewById(R.id.chk_noguestid);
        chk_exceed=(CheckBox) findViewById(R.id.chk_exceed);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        // Restores the persisted count, defaulting to 0 when nothing has been stored.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        spinner_Year = (Spinner) this.findViewById(R.id.spinner_Year);
        String currYear=DateUtil.getNow("yyyy");
        // Selects the year item whose text equals the current four-digit yyyy string. If no item
        // matches, the spinner keeps its default selection.
        for(int i=0;i<spinner_Year.getCount();i++){
            Object obj= spinner_Year.getItemAtPosition(i);
            if(obj.toString().equals(currYear))
            spinner_Year.setSelection(i, true);
        }
        spinner_Mon = (Spinner) this.findViewById(R.id.spinner_Mon);
        String currMon=DateUtil.getNow("MM");
        // Same matching for the month using the two-digit MM form, so month items only match if
        // their text is zero-padded.
        for(int i=0;i<spinner_Mon.getCount();i++){
            Object obj= spinner_Mon.getItemAtPosition(i);
            if(obj.toString().equals(currMon))
                spinner_Mon.setSelection(i, true);
        }
        field_RecallDate = (TextView) findViewById(R.id.field_RecallDate);
        field_guestid = (TextView) findViewById(R.id.field_guestid);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_response = (TextView) findViewById(R.id.field_response);
        field_barcodes = (TextView) findViewById(R.id.field_barcodes);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);




        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        // Handles a scanner that ends each read with Enter. The read is copied to
        // field_scanresult, which Save sends as Barcode, and the input is cleared. The read then
        // becomes, in order, the guest id, the recall month or the barcode. Each of the first two
        // steps returns after a beep, so one read fills only one field.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {


                // Only the key-down of Enter is handled, so the matching key-up does not submit
                // twice. Other keys return false and reach the EditText normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Perform action on key press

                    if ("".equals(field_scanbarcode.getText().toString())) {
                        // Returning false on an empty field lets Enter pass through to the view.
                        return false;
                    }
                    // Strips newlines a scanner may append, e.g. "ABC\n" becomes "ABC".
                    String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n", "");

                    field_scanresult.setText(tmpboxno);
                    field_scanbarcode.setText("");
                    // When a guest id is required and still empty, a read of exactly six
                    // characters becomes the guest id. This check runs before the month check, so
                    // a six-character read whose first four characters would parse as a month
                    // still becomes the guest id.
                    if(!chk_noguestid.isChecked()){
                        if(field_guestid.getText().toString().equals("")){
                            if(tmpboxno.length()==6){
                                field_guestid.setText(tmpboxno);
                                // The beep confirms the guest id was taken; returning true
                                // consumes Enter without saving.
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                return true;
                            }

                        }
                    }
                    // 前四位为年月（yyMM）时作为回收月份
                    if(field_RecallDate.getText().toString().equals("") && tmpboxno.length() >= 4){
                        // Only runs while no month is set. The first four characters yyMM are
                        // rebuilt as "20yy-MM-01" for DateUtil.isDateTime; if accepted, "20yyMM"
                        // is stored, the same six-character shape the lock button builds from the
                        // spinners. Reads shorter than four characters skip this step.
                        String tmpDate=tmpboxno.substring(0,2) +"-" + tmpboxno.substring(2,4) +"-01";
                        String tmpDate1=tmpboxno.substring(0,4);
                        if(DateUtil.isDateTime("20"+tmpDate)){
                            field_RecallDate.setText("20"+tmpDate1);
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            return true;
                        }
                    }

                    // With no month set, the read is rejected: the message is shown in a 994
                    // dialog and spoken, and the read stays only in field_scanresult.
                    if(field_RecallDate.getText().toString().equals("")){
                        errMsg="请先扫店代码和月份";
                        myHandler.sendEmptyMessage(994);
                        speakData(errMsg);
                        return false;
                    }
                    // The guest id requirement applies only while chk_noguestid is unchecked.
                    if(!chk_noguestid.isChecked()){
                        if(field_guestid.getText().toString().equals("")){
                            errMsg="请先扫店代码和月份";
                            myHandler.sendEmptyMessage(994);
                            speakData(errMsg);
                            return false;
                        }
                    }


                    // A read arriving while a previous Save is in flight is not sent. It stays
                    // only in field_scanresult until the next read overwrites it.
                    if (!uploading) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        Save();
                    }
                    field_scanbarcode.setText("");
                    return true;
                }
                return false;
            }
        });
        // Focus starts in the scan field so scanner input lands there.
        field_scanbarcode.requestFocus();

        initListview();
        initViewSpinner();
    }

    /**
     * Sets up the list with pull mode DISABLED, so pulling does not start a refresh and the
     * refresh callbacks only format a time label. The list just shows listOrder through
     * RecallScanAdapter.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityRecallScanInOutList.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityRecallScanInOutList.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new RecallScanAdapter(this, R.layout.recall_item_scan_detail, listOrder);

        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {

                    }
                });
    }


    /**
     * Attaches adapter_bussiness, backed by list_bussiness, to the business spinner and persists
     * the chosen position. It also installs the year and month selection listeners.
     */
    private void initViewSpinner() {
        spinner_bussiness = (Spinner) this.findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);

        adapter_bussiness
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Stores the selected position, not the business id, under Default_bussiness,
                // including position 0 for the placeholder. Message 18 restores it by index, so it
                // points at the same business only while the server returns the list in the same
                // order.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touch handling to the spinner so it still opens normally.
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        spinner_Year = (Spinner) this.findViewById(R.id.spinner_Year);
        spinner_Year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                if (position != 0) {
                    spinner_Year.setEnabled(false);// 设为不可用
                    spinner_Year.setEnabled(true);// 设为可用
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_Year.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });


        spinner_Mon = (Spinner) this.findViewById(R.id.spinner_Mon);
        spinner_Mon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                if (position != 0) {
                    spinner_Mon.setEnabled(false);// 设为不可用
                    spinner_Mon.setEnabled(true);// 设为可用

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_Mon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }
    /**
     * Fetches the businesses for the current department and user with a GET carrying the token and
     * app version headers. On success, message 18 refreshes the spinner. Server error code 99999
     * posts 995, which leads to the login screen; other server errors post 994, exceptions while
     * parsing post 993, transport errors post 992 and cancellation posts 991.
     */
    public void loadBusiness() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));


        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);// 超时

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored: no message is posted and the spinner keeps
                    // its current items.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {     //返回成功
                        String data = jsonUtil.jsonReturnData(result);


                        JSONArray arr;
                        // The list is rebuilt with the placeholder first, then one SpinnerItem per
                        // JSON element from its ID, BusinessName and BusinessID. A null or empty
                        // array leaves only the placeholder.
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Message 18 refreshes the adapter and restores the saved selection once
                        // the list is complete.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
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
                // The loadHouse prefix is what the 992 dialog shows to identify this request.
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Whether speakData may use the engine. It starts false and is set by the engine's init
     * callback in onResume, so calls made before init finishes take the dialog-and-sound path.
     */
    boolean mIsSupport;

    @Override
    protected void onPause() {
        super.onPause();

        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // The engine is recreated on every resume because onPause shut down the previous one.
        textToSpeech = new TextToSpeech(this,
                new TextToSpeech.OnInitListener() {

                    @Override
                    public void onInit(int status) {
                        // A failed init shows a short toast and turns speech off, so speakData
                        // falls back to dialogs and samples.
                        if (status == TextToSpeech.SUCCESS) {
                            textToSpeech.setPitch(3f);//设置音调
                            textToSpeech.setSpeechRate(1.0f);//设置语速
                            int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE); // 设置语音
                            if (result == TextToSpeech.LANG_COUNTRY_AVAILABLE || result == TextToSpeech.LANG_AVAILABLE) {
                                Log.e("TTS", "支持 zh-CN");
                                mIsSupport = true;
                            } else {
                                Log.e("TTS", "不支持 zh-CN");
                                mIsSupport = false;
                            }
                            mIsSupport = true;
                        } else {
                            Toast.makeText(ActivityRecallScanInOutList.this, "语音不支持", Toast.LENGTH_SHORT).show();
                            mIsSupport = false;
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    /**
     * Only logs. The engine built in onResume is given an anonymous listener, not this activity.
     */
    @Override
    public void onInit(int status) {
        android.util.Log.i(DEBUG_TAG, "calling onInit");

    }

    /**
     * With speech available, the text is spoken on a new thread, and null or empty text is
     * replaced by a fixed phrase. Without speech, the text goes into errMsg, a 999 dialog shows it
     * as both title and message, and a sample plays instead.
     */
    public void speakData(final String data) {

        if (mIsSupport) {
            if (data == null || data.equals("")) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //加入等待队列的模式（即前一个播报完了再播报这一个）
                        textToSpeech.speak("播报内容空啦", TextToSpeech.QUEUE_ADD, null);
                    }
                }).start();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //加入等待队列的模式（即前一个播报完了再播报这一个）
                        textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                    }
                }).start();
            }
        } else {
            // This overwrites errMsg. When a caller has already set errMsg and posted 994, both
            // dialogs then appear with the same text.
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Works like speakData, except empty text is passed through unchanged and the fallback plays
     * the voiceIdshibai sample.
     */
    public void speakDataError(final String data) {

        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //加入等待队列的模式（即前一个播报完了再播报这一个）
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Sends the current scan to recall/ScanInOutList as a GET, reading the widgets at call time. A
     * response with State true is parsed into returnRecallScan and handled by myHandler case 8.
     * State false plays a sample and shows a 994 dialog.
     */
    public void Save() {
        // Set before the request is built so the scan key handler skips new saves until a callback
        // clears it.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"recall/ScanInOutList");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // BusinessID is left out when nothing is selected or the placeholder is selected, judged
        // by the item's text; otherwise the item's code is sent.
        if(spinner_bussiness.getSelectedItem()!=null&&!spinner_bussiness.getSelectedItem().toString().equals("")&&!spinner_bussiness.getSelectedItem().toString().equals("请选择"))
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("RecallDate", field_RecallDate.getText().toString());
        // The barcode comes from field_scanresult, so the key handler and the search button copy
        // the read there before calling Save.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("guestid", field_guestid.getText().toString());
        pdest.addQueryStringParameter("checkMonth", String.valueOf(checkMonth));
        // exceed is sent only when checked, while noguestid is always sent as either true or
        // false.
        if(chk_exceed.isChecked()){
            pdest.addQueryStringParameter("exceed", "true");
        }
        if(chk_noguestid.isChecked()){
            pdest.addQueryStringParameter("noguestid", "true");
        }else{
            pdest.addQueryStringParameter("noguestid", "false");
        }
        pdest.addQueryStringParameter("Act", "ActivityRecallScanInOutList");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);// 超时

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // The flag is cleared as soon as a response arrives, before parsing, and again in
                // onFinished.
                uploading = false;
                if (result != null) {
                    try {
                        // An empty body ends handling with no dialog and no sound.
                        if (result.equals("")) {
                            return;
                        }

                        if (jsonUtil.jsonReturnBoolean(result, "State")) {     //返回成功
                            String data = jsonUtil.jsonReturnData(result);
                            // The data part of the response is mapped onto RecallScan and read
                            // later by message 8.
                            returnRecallScan=JSON.parseObject(data,RecallScan.class);
                            myHandler.sendEmptyMessage(8);

                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "Save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
        // Runs right after the request is queued. The value is already in the parameters, so a
        // false set by a case-8 dialog applies to exactly one request.
        checkMonth=true;
    }

    /**
     * Shows a short toast; message 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();

    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_lock:
                // The lock button builds the month by joining the year and month item texts, e.g.
                // yyyy and MM give yyyyMM. If either spinner shows the placeholder, the month is
                // cleared, and the scanner then rejects barcodes until a month is set again.
                if(spinner_Year.getSelectedItem()!=null&&!spinner_Year.getSelectedItem().toString().equals("请选择")&&spinner_Mon.getSelectedItem()!=null&&!spinner_Mon.getSelectedItem().toString().equals("请选择")){
                    String RecallDate=spinner_Year.getSelectedItem().toString() +spinner_Mon.getSelectedItem().toString();
                    field_RecallDate.setText(RecallDate);
                }else{
                    field_RecallDate.setText("");
                }
                break;
            case R.id.btn_replay:
                // Repeats the last announced channel.
                speakData(Channel);
                break;
            case R.id.btn_reset:
                // Reset keeps the recall month and business. When a guest id is required, the next
                // six-character read becomes the guest id again.
                field_guestid.setText("");
                field_barcode.setText("");
                field_scanresult.setText("");
                field_barcodes.setText("");
                listOrder.clear();
                break;
            case R.id.btn_resetpcs:

                // Only the stored count is reset. Case 8 rereads the preference before
                // incrementing, so tmpCurrentPcs needs no reset here.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            // Manual entry path. Unlike the scanner path, it does not consult chk_noguestid or the
            // uploading flag. When the guest id is empty it takes the text of any length as the
            // guest id and returns before saving.
            case R.id.btn_search: {
                if(field_RecallDate.getText().toString().equals("")){
                    errMsg="请先选择回收月份";
                    myHandler.sendEmptyMessage(994);
                    return;
                }
                field_scanresult.setText(field_scanbarcode.getText().toString());
                field_scanbarcode.setText("");
                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                if( field_guestid.getText().toString().equals("")){
                    field_guestid.setText( field_scanresult.getText().toString());
                    return;
                }
                // Once a guest id is present, the text is copied to field_barcode and also stays
                // in field_scanresult, which Save sends as Barcode.
                field_barcode.setText(field_scanresult.getText().toString());
                Save();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Created while the activity is constructed, so it runs on the main thread. It turns the
     * numeric codes posted by callbacks and helpers into UI work: error dialogs, the save-result
     * decision in case 8 and the spinner refresh in case 18.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) { // handle message
            switch (msg.what) {
                case -300:
                    //重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);

                    break;
                // Shows errMsg as both title and message; speakData and speakDataError post it
                // when speech is unavailable.
                case 999:
                    new AlertDialog.Builder(ActivityRecallScanInOutList.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityRecallScanInOutList.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;


                // Login-expired dialog, posted for server error code 99999. Confirming opens the
                // login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityRecallScanInOutList.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityRecallScanInOutList.this);
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityRecallScanInOutList.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityRecallScanInOutList.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityRecallScanInOutList.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityRecallScanInOutList.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityRecallScanInOutList.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 3:
                    //全部加载完成
                    Log.d(DEBUG_TAG, " loaddata success finished:" + String.valueOf(System.currentTimeMillis()));
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // PickScanStatus "2" and "1" ask whether to accept the shipment anyway. Choosing
                // yes resends the same barcode, still held in field_scanresult, with checkMonth
                // false. Any other status counts as accepted.
                case 8:
                    if(returnRecallScan.getPickScanStatus().equals("2")){
                        new AlertDialog.Builder(ActivityRecallScanInOutList.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("非本月份货件!")
                                .setMessage("是否提取?")
                                .setPositiveButton("是（保存）",
                                        new android.content.DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                               // checkMonth must be set before Save, which reads it
                                               // while building the parameters.
                                               checkMonth=false;
                                                Save();
                                                dialog.dismiss();
                                            }
                                        }).setNegativeButton("否（货件退回）",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();

                    }else if(returnRecallScan.getPickScanStatus().equals("1")){
                        new AlertDialog.Builder(ActivityRecallScanInOutList.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("非清单内货件!")
                                .setMessage("是否提取？")
                                .setPositiveButton("是（保存）",
                                        new android.content.DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                checkMonth=false;
                                                Save();
                                                dialog.dismiss();
                                            }
                                        }).setNegativeButton("否（货件退回）",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }else{
                        // Accepted scan: the channel is announced and kept for replay. The scan
                        // fields and guest id are cleared so the next read starts a new guest. The
                        // stored count is reread, incremented and saved, e.g. a stored 7 becomes 8
                        // on screen and in preferences.
                        Channel = returnRecallScan.getChannel();
                        speakData(Channel);
                        field_scanbarcode.setText("");
                        field_scanresult.setText("");
                        field_barcode.setText("");
                        field_guestid.setText("");
                        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),
                                key_CurrentPcs, 0);
                        tmpCurrentPcs = tmpCurrentPcs + 1;

                        SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs,
                                tmpCurrentPcs, 1, true);

                        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    }
                    // Runs right after a dialog is shown as well as after an accepted scan, so
                    // exceed covers only one request; a yes in either dialog resends without it.
                    chk_exceed.setChecked(false);
                    break;
                // Posted after loadBusiness rebuilds list_bussiness. The saved position is
                // restored only if it is 0 or more and inside the new list, e.g. a saved 3 needs
                // at least 4 items. The default of -1 means nothing has been saved.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(),
                            "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness)
                        spinner_bussiness.setSelection(Default_bussiness);
                    break;
                default:
                    break;
            }
        }

    };
}
