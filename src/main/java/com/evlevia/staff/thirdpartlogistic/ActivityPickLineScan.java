/*
 * Scan screen that loads a list of pick lines from the server's PicklineList endpoint each time it
 * resumes, then sends every barcode entered in the scan field to PicklineScan. The network
 * callbacks do not update the list or show dialogs themselves: they store results in shared fields
 * (listOrder, scanPickLineReturn, errMsg) and post an integer code to myHandler, which refreshes
 * the adapter, speaks the returned line name, plays a sound or shows a dialog. The uploading flag
 * blocks a new scan while a post is pending. A text-to-speech engine is built in onResume and shut
 * down in onPause, and the prompt sounds are loaded once in onCreate.
 */
package com.evlevia.staff.thirdpartlogistic;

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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.thirdpartlogistic.adapter.ScanPickLineAdapter;
import com.evlevia.staff.thirdpartlogistic.model.ScanPickLine;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPickLineScan extends AppCompatActivity implements View.OnClickListener ,
        TextToSpeech.OnInitListener{
    private static final String DEBUG_TAG = "WHReceiptDetail";
    private PullToRefreshListView mPullRefreshListView;
    JsonUtil jsonUtil;
    private ScanPickLineAdapter orderAdapter;
    /**
     * Backing list handed to orderAdapter. It is cleared and refilled or edited in place, never
     * replaced, so the adapter keeps seeing the same instance and only needs notifyDataSetChanged.
     */
    private List<ScanPickLine> listOrder = new ArrayList<ScanPickLine>();
    /**
     * Line returned by the most recent successful scan. It is written in SaveData's callback and
     * read when message 4 is handled.
     */
    private ScanPickLine scanPickLineReturn=new ScanPickLine();
    TextView field_barcode,field_scanresult;
    /**
     * Filled by a callback just before it posts an error code. The dialogs read it when the
     * message is handled, so a later error overwrites an earlier one that has not been shown yet.
     */
    public String errMsg;
    /**
     * Set true whenever the speech engine initialises, even if Simplified Chinese is not
     * available. Set false only when initialisation fails.
     */
    boolean mIsSupport;
    /**
     * 音乐
     */
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load. They stay 0 until initSoundPool runs, and playing a
     * sample that has not finished decoding gives no sound.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdShibai = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdqingsaokuwei=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    /**
     * True from the start of SaveData until its request ends. While it is set, the key listener
     * drops new scans.
     */
    Boolean uploading = false;
    /**
     * A new instance is created in every onResume and shut down in onPause.
     */
    TextToSpeech textToSpeech;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.tp_activity_pickline_scan);
        jsonUtil= new JsonUtil() ;
        // Samples decode asynchronously, so loading them before the views are built gives them
        // time to be ready for the first scan.
        initSoundPool();
        initView();
        // Focus goes to the barcode field so that a scanner's keystrokes and its trailing Enter
        // land there.
        field_barcode.requestFocus();
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type. It queues every
     * prompt sample for loading and stores each returned id in the matching field for later play
     * calls.
     */
    public void initSoundPool() {
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        soundPoolBuilder.setMaxStreams(15);
        AudioAttributes.Builder audioAttrBuilder = new AudioAttributes.Builder();
        audioAttrBuilder.setLegacyStreamType( AudioManager.STREAM_MUSIC );
        soundPoolBuilder.setAudioAttributes( audioAttrBuilder.build() );
        soundPool = soundPoolBuilder.build();

        //语音播报
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong , 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao=soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);

        // Nothing waits for loading to finish. The ids can be used at once, but they stay silent
        // until decoded.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        field_scanresult = (TextView)this.findViewById(R.id.field_scanresult);
        field_barcode = (TextView)this.findViewById(R.id.field_barcode);
        // A scanner that types "ABC123" and then Enter triggers this. field_scanresult shows
        // ABC123, SaveData posts Barcode=ABC123, and the input field is emptied for the next scan.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter acts, so the matching key-up does not submit the same
                // barcode a second time.
                if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // An empty field returns false, which lets the Enter key pass through without
                // starting a request.
                if ("".equals(field_barcode.getText().toString())) {
                    return false;
                }
                // Removes line feeds the scanner may append; for example, "ABC\n" becomes "ABC".
                String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                if (!uploading) {
                    // This must be set before SaveData, because SaveData reads the barcode from
                    // field_scanresult rather than from field_barcode.
                    field_scanresult.setText(tmpboxno);
                    SaveData();
                }
                // The field is cleared even while an upload is running, so a scan taken during an
                // upload is discarded, not queued.
                field_barcode.setText("");
                // Returning true consumes the Enter key so it does not reach the view.
                return true;
            }
        });

        initListview();
        initViewSpinner();

    }


    private void initListview() {
        mPullRefreshListView =  findViewById(R.id.pull_refresh_list);
        // With the mode disabled, pull gestures do not start a refresh, so the listener below does
        // not fire from the user.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Formats the current time as an abbreviated date and time to show as the
                // last-updated label.
                String label = DateUtils.formatDateTime(ActivityPickLineScan.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The formatted string is discarded, so a pull-up changes nothing on screen.
                DateUtils.formatDateTime(ActivityPickLineScan.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);
        // The adapter gets the same listOrder instance, so any change to the list needs
        // notifyDataSetChanged, which messages 3 and 4 provide.
        orderAdapter = new ScanPickLineAdapter(this, R.layout.tp_item_pickline_line, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });


    }

    private void initViewSpinner() {

    }


    /**
     * The engine is released here and rebuilt in onResume, so every visible period gets a fresh
     * instance.
     */
    protected void onPause() {
        super.onPause();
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
     * Calls speak on a new thread. QUEUE_ADD appends the text after anything still playing, so
     * quick successive scans are announced in order rather than cutting each other off. The
     * context argument is not used.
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
        // Initialisation is asynchronous; pitch, rate and language are applied only once onInit
        // reports SUCCESS.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setPitch(1.0f);//方法用来控制音调
                    textToSpeech.setSpeechRate(1.0f);//用来控制语速
                    //判断是否支持简体中文
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // The result of setLanguage is only logged; neither branch changes how speech
                    // is used.
                    if (result == TextToSpeech.LANG_COUNTRY_AVAILABLE
                            || result == TextToSpeech.LANG_AVAILABLE) {
                        Log.e("TTS", "支持 zh-CN");
                    } else {
                        Log.e("TTS", "不支持 zh-CN");
                    }
                    mIsSupport = true;
                } else {
                    Toast.makeText(ActivityPickLineScan.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });


        // Reloads the list on every resume, so it is fetched again each time the screen returns to
        // the foreground.
        loadPicklines();
    }

    /**
     * The activity's own OnInitListener method does nothing. The engine is given the anonymous
     * listener in onResume instead.
     */
    public void onInit(int status) {

    }


    /**
     * Sends a GET to PicklineList with the saved token and app version code as headers and a
     * 60-second connect timeout. On success it replaces listOrder and posts 3; otherwise it posts
     * a 99x code for myHandler to show.
     */
    public void loadPicklines() {

        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "thirdpart/PicklineList");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns quietly, leaving the current list and screen
                    // unchanged.
                    if (result==null||result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared before parsing. If the data parses to null or an
                        // empty array, the list stays empty and message 3 still refreshes the view
                        // to show no lines.
                        listOrder.clear();
                        List<ScanPickLine> tmpList =JSON.parseArray(data,ScanPickLine.class);
                        if (tmpList!=null&&tmpList.size()>0) {
                            listOrder.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Code -502 leads to the login-timeout dialog (995). Every other failure
                        // shows errMsg in dialog 994.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A parse failure posts 993. The list may already have been cleared by then.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix marks which request failed when the dialog shows the message.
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


    /**
     * Marks an upload as running and POSTs the scanned barcode as a query-string parameter. The
     * outcome is then turned into a spoken line name, a sound or a dialog through myHandler.
     */
    public void SaveData() {
        uploading = true;
        org.xutils.http.RequestParams pdest =
                new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "thirdpart/PicklineScan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The barcode comes from field_scanresult, which the key listener fills just before
        // calling this method.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Message 13 has no case in myHandler, so it reaches the default branch.
                myHandler.sendEmptyMessage(13);
                // The flag is cleared as soon as any response arrives, before the body is parsed.
                uploading = false;
                if (result==null){
                    return;
                }
                try {

                    if (result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        // Stored for the message-4 handler, which speaks the line's name and swaps
                        // it into the list.
                        scanPickLineReturn = JSON.parseObject(data,ScanPickLine.class);
                        myHandler.sendEmptyMessage(4);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // Error codes are dispatched here. 99999 shows the login-timeout dialog.
                        // 30002 plays the duplicate-scan sample directly, and -300 plays the same
                        // sample through the handler. Any other code plays the scan-failure sample
                        // and shows the server message in dialog 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else if ("-300".equals(errCode)) {
                            jsonUtil.jsonReturnData(result);
                            myHandler.sendEmptyMessage(-300);
                        } else {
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
            // A transport failure shows dialog 992 and resets the flag so that the next scan can
            // be sent.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "searchBarcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
            // A cancelled request shows dialog 991 with the exception message and also resets the
            // flag.
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }
            // xUtils calls onFinished after the success, error or cancel callback, so the flag is
            // reset here in every outcome.
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    /**
     * Shows a short toast using the application context. No code shown here calls it.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    };

    @Override
    public void onClick(View view){
        Intent intent = new Intent();
        int id=view.getId();
        switch (id)
        {

            default:break;
        }
    }



    /**
     * Created while the activity is being constructed on the main thread, so it handles messages
     * on the main looper. Each msg.what value selects one UI reaction: 1 is the save-success
     * dialog, 2 resends the scan, 3 refreshes the list, 4 speaks and replaces a line, -300 plays a
     * sound, and 990 to 999 show dialogs.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Dismissing this dialog also finishes the activity.
                case 1: {
                    new AlertDialog.Builder(ActivityPickLineScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                }
                case 2: {
                    // Sends whatever barcode field_scanresult currently holds again.
                    SaveData();
                    break;
                }case 3: {
                    orderAdapter.notifyDataSetChanged();
                    break;
                }case 4: {
                    // The name is spoken before the list is searched, so it is announced even when
                    // no line matches.
                    speakData(ActivityPickLineScan.this,scanPickLineReturn.getLineName());
                    // This is a linear search by LineID that replaces only the first match. For
                    // example, with lines A, B and C, a returned line B replaces index 1. If
                    // nothing matches, the list is left unchanged.
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getLineID().equals(scanPickLineReturn.getLineID())) {
                            listOrder.set(i, scanPickLineReturn);
                            orderAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                }
                case -300: {
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                }
                // errMsg is used as both the title and the message of this dialog.
                case 999: {
                    new AlertDialog.Builder(ActivityPickLineScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 991: {
                    new AlertDialog.Builder(ActivityPickLineScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 992: {
                    new AlertDialog.Builder(ActivityPickLineScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 993: {
                    new AlertDialog.Builder(ActivityPickLineScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 994: {
                    new AlertDialog.Builder(ActivityPickLineScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 995: {
                    // After this dialog is dismissed, the user is sent to the login screen through
                    // PopupUtil.
                    new AlertDialog.Builder(ActivityPickLineScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPickLineScan.this);
                                }
                            }).create().show();
                    break;
                }
                case 990: {
                    new AlertDialog.Builder(ActivityPickLineScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }

                // Codes with no case, such as 13, end here without any effect.
                default:
                    break;
            }
        }
    };

}
