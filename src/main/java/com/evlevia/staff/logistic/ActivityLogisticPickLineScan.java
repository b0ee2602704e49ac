/*
 * Runs a barcode scanning screen for pick lines: each resume fetches the pick-line list from the
 * server and shows it, and each Enter press in the barcode field posts the scanned code back. A
 * successful scan returns one updated pick line, whose name is spoken aloud and which replaces the
 * row with the same line ID. Every network callback reports to the UI by setting the shared errMsg
 * field or result fields and then sending an integer code to myHandler, which shows dialogs, plays
 * sounds or refreshes the adapter. The uploading flag makes scans exclusive: while a post is
 * pending, further scans are read and thrown away.
 */
package com.evlevia.staff.logistic;

import android.app.AlertDialog;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.logistic.adapter.ScanPickLineAdapter;
import com.evlevia.staff.logistic.model.ScanPickLine;
import com.evlevia.staff.util.APPUtil;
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
 * Implements OnInitListener, but the TextToSpeech built in onResume gets its own anonymous
 * listener, so the class-level onInit receives nothing from it.
 */
public class ActivityLogisticPickLineScan extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * Holds the last barcode accepted for upload; SaveData reads its text as the request
     * parameter, so it must be set before SaveData runs.
     */
    TextView field_scanresult;
    /**
     * Input field the scanner types into; its key listener submits on Enter and then empties it.
     */
    TextView field_barcode;
    /**
     * Shared between the network callbacks and myHandler: a callback writes the error text first,
     * then sends the code whose dialog displays it.
     */
    public String errMsg;

    private PullToRefreshListView mPullRefreshListView;
    private ScanPickLineAdapter orderAdapter;
    /**
     * Backing list of the adapter built in initListview; it is only changed in place (clear,
     * addAll, set), so the adapter keeps seeing the same list object.
     */
    private List<ScanPickLine> listOrder = new ArrayList<ScanPickLine>();
    /**
     * Last pick line parsed from a scan response; written in SaveData's success path and read by
     * handler case 4.
     */
    private ScanPickLine scanPickLineReturn=new ScanPickLine();

    SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool; they stay 0 until that method has
     * run.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdShibai = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    /**
     * True from the start of SaveData until one of its callbacks resets it; while true, the key
     * listener discards scans instead of submitting them.
     */
    Boolean uploading = false;

    /**
     * Recreated on every onResume and shut down on every onPause, so a fresh engine exists only
     * while the screen is in the foreground.
     */
    TextToSpeech textToSpeech;
    boolean mIsSupport;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tp_activity_pickline_scan);
        // jsonUtil has to exist before any request callback runs; loadPicklines is first called
        // from onResume, which comes after onCreate.
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();

        // Must follow initView, because field_barcode is only assigned there.
        field_barcode.requestFocus();

    }

    /**
     * Builds a SoundPool with up to 15 streams on the legacy music stream and queues every prompt
     * sample. Loading is asynchronous, so a play call made before a sample finishes loading may
     * produce no sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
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


        // The listener is empty, so nothing waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * Used by both request callbacks to read the success flag, data, error code and message out of
     * a response string.
     */
    JsonUtil jsonUtil;

    /**
     * Wires the back button to finish(), installs the Enter handler on the barcode field and sets
     * up the list.
     */
    public void initView() {

        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        field_scanresult=(TextView) findViewById(R.id.field_scanresult);
        field_barcode=(TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //按下回车键时提交扫描到的条码
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false for an empty field leaves the Enter key unconsumed and skips
                    // both submission and clearing.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // Every newline inside the text is removed, e.g. "ABC123\n" becomes "ABC123".
                    String tmpboxno=field_barcode.getText().toString().replaceAll("\n", "");

                    // The code reaches SaveData through field_scanresult, not through a parameter,
                    // so the setText has to come before the call.
                    if(uploading==false) {
                        field_scanresult.setText(tmpboxno);
                        SaveData();
                    }
                    // The field is cleared and the key consumed even when the scan was dropped
                    // because an upload was pending.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();

        initViewSpinner();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off both pull gestures, so the refresh listeners below are not triggered
        // by the user.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
              /*
      * Row 向下拖动，刷新
      */

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Only updates the "last updated" label of the pull header; no data is reloaded
                // here.
                String label = DateUtils.formatDateTime(ActivityLogisticPickLineScan.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);


            }

            /**
             * Row 向上拖动，加载

             */
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityLogisticPickLineScan.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter renders rows straight from listOrder, so any change to that list needs
        // notifyDataSetChanged to appear.
        orderAdapter = new ScanPickLineAdapter(ActivityLogisticPickLineScan.this,R.layout.tp_item_pickline_line, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    private void initViewSpinner() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers a pause before any onResume has created the engine; after shutdown
        // the instance is not reused, because onResume builds a new one.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Speaks on a new background thread. QUEUE_ADD appends to the speech queue, so names from
     * quick successive scans are read out in order instead of cutting each other off.
     */
    public void speakData(Context context, final String data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The init callback sets pitch and rate to 1.0 and selects simplified Chinese. mIsSupport
        // becomes true whenever the engine reports SUCCESS, even when the language check only logs
        // that the language is unsupported.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // 设置音调，值越大声音越尖（女生），值越小则变成男声,1.0是常规

                    textToSpeech.setPitch(1.0f);
                    // 设置语速

                    textToSpeech.setSpeechRate(1.0f);
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e("TTS", "不支持 zh-CN");
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                    }
                    mIsSupport = true;
                } else {
                    Toast.makeText(ActivityLogisticPickLineScan.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
        // Reloading on every resume refreshes the list each time the user returns to this screen.
        loadPicklines();

    }

    @Override
    public void onInit(int status) {
    }

    /**
     * Sends a GET to the server's logistic/PicklineList path with token and app_version headers
     * and a 60-second connect timeout. On success it replaces listOrder and sends 3. On a server
     * failure it sends 995 for error code "-502" and 994 otherwise. A parse exception sends 993, a
     * transport error 992 and a cancellation 991.
     */
    public void loadPicklines() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/PicklineList");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityLogisticPickLineScan.this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityLogisticPickLineScan.this)));

        pdest.setMultipart(false);

        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns with no message, leaving the list as it was.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    Boolean success = jsonUtil.jsonReturnSuccess(result);

                    if (success) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is cleared before the new array is added, so a null or empty
                        // data array leaves the list empty once case 3 redraws it.
                        listOrder.clear();
                        List<ScanPickLine> tmpList =
                                JSON.parseArray(data, ScanPickLine.class);

                        if (tmpList != null && tmpList.size() > 0) {
                            listOrder.addAll(tmpList);
                        }

                        // The adapter is notified only through handler case 3, so the list on
                        // screen changes only after that message is handled.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode=jsonUtil.jsonReturnErrCode(result);

                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }
                        else {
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
                errMsg="loadBusiness:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Marks an upload as pending and POSTs the barcode as the query-string parameter Barcode to
     * logistic/PicklineScan. A success response is parsed into scanPickLineReturn and reported
     * with 4. Error code "99999" leads to 995, "30002" plays a sound and leads to 999, "-300"
     * leads to -300, and any other code plays the failure sound and leads to 994.
     */
    public void SaveData() {
        uploading = true;
        String cmd = SPUtil.getServer(getApplicationContext()) + "logistic/PicklineScan";

        RequestParams pdest = new RequestParams(cmd);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("Barcode",field_scanresult.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // Cleared before the body is examined, so the next scan is accepted even when this
                // response turns out empty or unparsable.
                uploading = false;
                // Null or empty bodies return silently: no sound, no dialog and no list change.
                if (result == null) {
                    return;
                }
                if (result != null && !result.equals("")) {
                }
                else
                {
                    return;
                }
                try {
                    Boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // Stored in the field before the message is sent, because case 4 reads it
                        // when the handler runs.
                        scanPickLineReturn = JSON.parseObject(data, ScanPickLine.class);
                        myHandler.sendEmptyMessage(4);
                        return;
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);

                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }
                        else {
                            if ("30002".equals(errCode)) {
                                // This sound plays right away in the callback; the 999 dialog then
                                // shows whatever text errMsg holds at that point, since this
                                // branch does not set it.
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, (float) 1.0);
                                myHandler.sendEmptyMessage(999);
                            }
                            else{
                                if ("-300".equals(errCode)) {
                                    String exp=jsonUtil.jsonReturnData(result);
                                    // Case -300 plays the same prompt as "30002" but opens no
                                    // dialog.
                                    myHandler.sendEmptyMessage(-300);
                                }
                                else {
                                    // Only this branch copies the server message into errMsg
                                    // before the 994 dialog reads it.
                                    errMsg = jsonUtil.jsonReturnMsg(result);
                                    soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, (float) 1.0);
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        }
                    }
                } catch (Exception esx) {
                    // A parse exception, including a malformed success payload, is shown through
                    // the 993 dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="searchBarcode:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                // uploading is reset in every outcome callback, so no outcome leaves scanning
                // blocked.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;

            }

            @Override
            public void onFinished() {
                // Resets the flag once more, so it ends up false whichever outcome callback ran.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created with no looper argument while the activity is built on the main thread, so
     * handleMessage runs on the main thread. That is why all dialogs, sounds and adapter updates
     * go through here.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Uses errMsg as both title and message; dismissing the dialog does nothing else.
                case 999:
                    new AlertDialog.Builder(ActivityLogisticPickLineScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Confirming this dialog dismisses it and then closes the activity with finish().
                case 1:
                    new AlertDialog.Builder(ActivityLogisticPickLineScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                // Starts another upload of the barcode currently held in field_scanresult.
                case 2:
                    SaveData();
                    break;
                case 3: {
                    orderAdapter.notifyDataSetChanged();

                }
                break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, (float) 1.0);
                    break;
                // Speaks the returned line name, then scans listOrder for the first row whose line
                // ID equals the returned one and swaps in the returned object. For example, with
                // rows whose IDs are A, B and C and a returned ID of B, index 1 is replaced and
                // the loop stops. When no row matches, the list stays unchanged and is not
                // redrawn.
                case 4:
                    speakData(ActivityLogisticPickLineScan.this, scanPickLineReturn.getLineName());

                    for(int i=0;i<listOrder.size();i++){
                        if(listOrder.get(i).getLineID().equals(scanPickLineReturn.getLineID())){
                            listOrder.set(i, scanPickLineReturn);
                            orderAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                    break;

                // Dialogs 990 to 994 differ only in title; each shows errMsg and only dismisses.
                // In this class 991 comes from cancellation, 992 from transport errors, 993 from
                // exceptions while parsing, and 994 from failures the server reports.
                case 990:
                    new AlertDialog.Builder(ActivityLogisticPickLineScan.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityLogisticPickLineScan.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityLogisticPickLineScan.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityLogisticPickLineScan.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityLogisticPickLineScan.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Reached from "-502" on the list load or "99999" on a scan; confirming calls
                // PopupUtil.jumpLoginActivity after the dialog is dismissed.
                case 995:
                    new AlertDialog.Builder(ActivityLogisticPickLineScan.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityLogisticPickLineScan.this);
                                        }
                                    }).create().show();
                    break;

                default:
                    break;
            }
        };
    };

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {
            default:
                break;
        }
    }


}
