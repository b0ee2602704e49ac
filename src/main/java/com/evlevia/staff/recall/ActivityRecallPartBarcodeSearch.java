/*
 * Lets a user scan or type a part barcode and look it up on the server for a recall, within a
 * business type picked from a spinner. A scan is cleaned, written into the scan-result field, and
 * search() sends that text with the selected item's code. A successful reply replaces recallScan
 * and posts message 3, so showData fills the detail fields and speaks the channel. loadBusiness
 * fills the spinner at start and posts 18 to refresh it. Network callbacks report through
 * myHandler codes, with their text carried in the shared errMsg field, and feedback comes from
 * SoundPool samples, TextToSpeech or dialogs.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.recall.model.RecallScanBox;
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
 * Serves as the click listener for the enter button, and implements OnInitListener even though the
 * speech engine built in onResume reports to its own anonymous listener.
 */
public class ActivityRecallPartBarcodeSearch extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "RecallPartSearch";


    /**
     * Backing list shared by reference with adapter_bussiness. After a load, index 0 always holds
     * the placeholder item and server entries start at index 1, so a saved spinner position counts
     * the placeholder.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;
    JsonUtil jsonUtil;
    SoundPool soundPool;
    /**
     * Chooses the output path in speakData and speakDataError: true speaks through textToSpeech,
     * while false shows the text in a 999 dialog and plays a sample. It starts false and is set
     * only in the engine's init callback.
     */
    boolean mIsSupport;
    /**
     * Sample IDs returned by SoundPool.load and passed to play. Each stays 0 until initSoundPool
     * runs, and because loading is asynchronous, playing a sample that has not finished loading
     * produces no sound.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0,  voiceIdyisaomiao = 0,
            voiceIdBeep = 0,  voiceIdKuweicuowu = 0, voiceIdDing = 0, voiceIdDing2 = 0, voiceIdshuliangchaole = 0, voiceIdmeiyouzhaodao = 0,
            voiceIdqingsaokuwei = 0, voiceIdShibai = 0, voiceIdshibai = 0;

    /**
     * Single message slot shared by the network callbacks, speakData and myHandler. It must be
     * written before the code is posted, and the dialog reads it only when the message is handled,
     * so a later write in between replaces the text shown.
     */
    public String errMsg;
    /**
     * Preferences key under which btn_resetpcs stores a piece count of 0.
     */
    public static final String key_CurrentPcs = "RecallPartSearch_currentpcs";
    /**
     * While true, Enter-key scans are cleared from the input without a lookup; the enter button
     * path does not check it.
     */
    Boolean uploading=false;
    TextView field_goodscode,field_productname,field_cagenum,field_containercode,field_scanresult,field_barcode,field_suppliercode,field_suppliername,field_producttype;
    TextView field_currentpcs;

    /**
     * Latest lookup result. It starts as an empty instance and is replaced, not updated, by each
     * successful search before showData reads it.
     */
    RecallScanBox recallScan = new RecallScanBox();

    /**
     * Rebuilt in every onResume and shut down in onPause and onStop, so it is usable only between
     * resume and pause.
     */
    TextToSpeech textToSpeech;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_part_barcode_search);
        jsonUtil = new JsonUtil();
        // Samples load before initView because the key listener set up there plays them.
        initSoundPool();
        initView();
        // field_barcode is assigned only inside initView, so focus can be requested only after it.
        field_barcode.requestFocus();
        // Started last because its message 18 refreshes adapter_bussiness, which initViewSpinner
        // creates inside initView.
        loadBusiness();
    }

    public void initSoundPool(){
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
        // Each load returns a sample ID at once, while decoding continues in the background.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this, R.raw.beep,1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu,1);
        voiceIdDing = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole,1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao,1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei,1);


        voiceIdDing = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole,1);

        voiceIdShibai = soundPool.load(this, R.raw.shibai,1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu,1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei,1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai,1);

        // The listener is empty, so no code waits for samples to finish loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }


    public void initView() {
        TextView activity_title = (TextView)findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the layout's title; for example, a
        // title of Recall with department D1 becomes Recall(D1).
        activity_title.setText(activity_title.getText().toString() + "("
                + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        final TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_enter = (Button)findViewById(R.id.btn_enter);
        // In the shown code, the enter button is the only view wired to this activity's onClick.
        btn_enter.setOnClickListener(this);
        field_goodscode = (TextView)findViewById(R.id.field_goodscode);
        field_productname = (TextView)findViewById(R.id.field_productname);
        field_suppliercode = (TextView)findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView)findViewById(R.id.field_suppliername);
        field_producttype = (TextView)findViewById(R.id.field_producttype);
        field_cagenum = (TextView)findViewById(R.id.field_cagenum);
        field_containercode = (TextView)findViewById(R.id.field_containercode);

        field_scanresult = (TextView)findViewById(R.id.field_scanresult);

        field_barcode = (TextView)findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                // Acts on Enter only at key-down, so one press triggers one lookup rather than one
                // for down and another for up.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Empty input returns false, leaving the Enter to default handling with
                    // nothing searched.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    // Strips newlines and dashes before cutting at the first space; for example,
                    // AB-12 34 followed by a newline becomes AB12 34, and the split below reduces
                    // it to AB12.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n","").replace("-","");
                    // split with limit -1 keeps empty pieces, so element 0 always exists. Input
                    // that starts with a space, or holds only dashes, gives an empty barcode that
                    // is still searched.
                    tmpboxno = tmpboxno.split(" ", -1)[0];
                    boolean isPartName = false;

                    if(!isPartName && (!uploading)){
                        // Plays the sample at full left and right volume, with priority 1, loop 0
                        // so it sounds once, and rate 1 for normal speed.
                        soundPool.play(voiceIdBeep,1f,1f,1,0,1f);
                        // search() reads the barcode back from field_scanresult, so the field must
                        // be written before the call.
                        field_scanresult.setText(tmpboxno);
                        search();
                    }
                    field_barcode.setText("");//扫码成功，后面要清空原输入框中的文字
                    // Returning true consumes the Enter so the field does not act on it. The input
                    // is cleared even when uploading blocked the lookup, which drops that scan.
                    return true;
                }
                return false;
            }
        });

        initListview();

        initViewSpinner();
    }



    private void initListview() {

    }



    private void initViewSpinner(){
        spinner_bussiness = (Spinner)findViewById(R.id.spinner_bussiness);
        // The adapter holds list_bussiness itself, so loadBusiness refills that list in place and
        // only needs notifyDataSetChanged afterwards.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Stores the position, not the business code, so the choice restored in message 18
                // matches only while the server returns items in the same order.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", Integer.valueOf(pos), 1, true);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false leaves the touch to the spinner's own handling, so it still
                // opens its dropdown.
                return false;
            }
        });

        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the engine whenever the screen leaves the foreground; onResume builds a fresh
        // one.
        if(textToSpeech != null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // The init callback arrives later, so until then mIsSupport keeps its previous value and
        // any speak calls follow that value.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status == TextToSpeech.SUCCESS){
                    // A pitch of 3.0 is three times the normal 1.0, and a speech rate of 1.0 is
                    // normal speed.
                    textToSpeech.setPitch(3.0f);
                    textToSpeech.setSpeechRate(1.0f);
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if(result == TextToSpeech.LANG_COUNTRY_AVAILABLE||result==TextToSpeech.LANG_AVAILABLE){
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    } else {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    }
                    mIsSupport = true;
                }else{
                    // On init failure a toast is shown, and later announcements take the
                    // dialog-and-sample path.
                    Toast.makeText(ActivityRecallPartBarcodeSearch.this,"语音不支持",Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null check covers the case where no engine has been built yet.
        if(textToSpeech != null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

    }

    @Override
    public void onInit(int status) {
        Log.i(DEBUG_TAG, "calling onInit");
    }

    /**
     * Speaks data when speech is supported. Each speak runs on a new thread with QUEUE_ADD, so
     * successive announcements play in order instead of cutting each other off. Without speech
     * support, the text goes into errMsg, appears in a 999 dialog, and a sample is played.
     */
    public void speakData(final String data){
        if(mIsSupport){
            // Null or empty text is replaced with a fixed spoken phrase, so the user still hears
            // something.
            if(data==null||data.equals("")){
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        textToSpeech.speak("播报内容空啦",TextToSpeech.QUEUE_ADD,null);
                    }
                }).start();
            }else{
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        textToSpeech.speak(data,TextToSpeech.QUEUE_ADD,null);
                    }
                }).start();
            }
        }
        else{
            // errMsg is set before posting 999 because the dialog reads it only when the message
            // is handled.
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong,1f,1f,1,0,1f);
        }
    }

    /**
     * Behaves like speakData, but without the empty-text check and with a different fallback
     * sample.
     */
    public void speakDataError(final String data){
        if(mIsSupport){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data,TextToSpeech.QUEUE_ADD,null);
                }
            }).start();
        }
        else{
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdshibai,1f,1f,1,0,1f);
        }
    }



    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, so
     * callbacks post here to touch views and show dialogs. Negative codes play a sample, codes 1
     * to 18 drive screen steps, and codes 990 to 999 show dialogs built from errMsg.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case -301://数量已超!
                    soundPool.play(voiceIdshuliangchaole, 1.0f, 1.0f, 1, 0, 1f);
                    break;

                case -300:
                    soundPool.play(voiceIdChongfusaomiao,1.0f,1.0f,1,0,1f);
                    break;

                case 1:
                    // Confirming this dialog closes the activity.
                    new AlertDialog.Builder(ActivityRecallPartBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // 结束掉当前的activity
                                    finish();
                                }
                            }).create().show();
                    break;


                case 2:
                    // Repeats the lookup with whatever field_scanresult holds at the moment the
                    // message is handled.
                    search();
                    break;


                case 3: // 显示扫描结果
                    // Posted by search after recallScan is replaced, so showData reads the new
                    // result.
                    showData();
                    break;

                case 4: //保存成功
                    messageBox("保存成功");
                    break;

                case 18: //业务类型加载完成
                    // loadBusiness refilled the list, so the adapter must be told before a
                    // selection is restored.
                    adapter_bussiness.notifyDataSetChanged();
                    //读取默认设置的业务类型
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    // Restores the saved position only when it indexes an existing item. For
                    // example, a saved 2 with the placeholder plus two businesses (size 3) selects
                    // the second business, but with one business (size 2) the restore is skipped.
                    if (Default_bussiness > -1 && list_bussiness.size()>Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }

                    break;

                case 990:
                    new AlertDialog.Builder(ActivityRecallPartBarcodeSearch.this)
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

                case 991:
                    new AlertDialog.Builder(ActivityRecallPartBarcodeSearch.this)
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
                case 992:
                    new AlertDialog.Builder(ActivityRecallPartBarcodeSearch.this)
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
                case 993:
                    new AlertDialog.Builder(ActivityRecallPartBarcodeSearch.this)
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


                case 994:
                    new AlertDialog.Builder(ActivityRecallPartBarcodeSearch.this)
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

                case 995: //登陆超时
                    new AlertDialog.Builder(ActivityRecallPartBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The login screen opens only after the user confirms.
                                    PopupUtil.jumpLoginActivity(ActivityRecallPartBarcodeSearch.this);
                                }
                            }).create().show();
                    break;

                case 999:
                    // Code 999 carries speech fallback text, so the same text serves as both title
                    // and message.
                    new AlertDialog.Builder(ActivityRecallPartBarcodeSearch.this)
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


                default:
                    break;
            }
        }

        ;
    };


    public void showData() {
        // Copies each value of recallScan into its view exactly as parsed from the reply.
        field_goodscode.setText(recallScan.getPartNum());
        field_productname.setText(recallScan.getPartName());
        field_suppliercode.setText(recallScan.getSupplierCode());
        field_suppliername.setText(recallScan.getSupplierName());
        // Shows the type and its ID as type[ID]; for example, Motor and 7 give Motor[7], and a
        // missing value prints as null through string concatenation.
        field_producttype.setText(recallScan.getProductType()+"["+recallScan.getProductTypeID()+"]");
        field_cagenum.setText(recallScan.getChannel());
        field_containercode.setText(recallScan.getContainerCode());



        // Speaks the channel only when it is non-null and non-empty, so an empty channel gives no
        // spoken feedback.
        if (recallScan.getChannel()!=null && !recallScan.getChannel().toString().equals("")) {
            speakData(recallScan.getChannel());
        }

    }

    public void loadBusiness()
    {
        // Requests the business types for the current department and user, sending the saved token
        // and the app version code as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Connect timeout in milliseconds; 60000 is 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    // An empty reply ends the callback silently, with no list change and no
                    // message.
                    if (result==null ||result.equals("") ) {
                        return;
                    }
                    boolean IsSuc = jsonUtil.jsonReturnSuccess(result);
                    if (IsSuc) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clearing happens before parsing, so if parsing then throws, the list
                        // keeps only the items added so far, message 18 is not posted, and the 993
                        // dialog shows instead.
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // fastjson's getInteger returns null for a missing key, so a
                                // record without ID throws on intValue and sends the whole load to
                                // 993.
                                SpinnerItem tmpItem = new SpinnerItem(job.getInteger("ID").intValue(), job.getString("BusinessName"), job.getString("BusinessID"));
                                list_bussiness.add(tmpItem);
                            }
                        }
                        // Views are refreshed through message 18, on the handler's thread, rather
                        // than here.
                        myHandler.sendEmptyMessage(18);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server code 99999 leads to the login-timeout dialog; any other failure
                        // shows 994 with the server's message.
                        if ("99999".equals(errCode)) //登陆超时
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                }
                catch (Exception esx) {
                    // Any exception while reading the reply, such as malformed JSON, ends in the
                    // 993 dialog with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The text is prefixed with loadHouse: so the 992 dialog shows which request
                // failed.
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request reports through 991 with the cancellation's message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void search()
    {
        // Looks up the barcode shown in field_scanresult, not the input field, so every caller
        // writes the barcode there first.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "recall/CheckBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        // A selected item is required here; until loadBusiness fills the list the spinner has none,
        // and the search is skipped.
        SpinnerItem selectedBusiness = (SpinnerItem) spinner_bussiness.getSelectedItem();
        if (selectedBusiness == null) {
            return;
        }
        // Sends the selected item's code; the placeholder at position 0 also counts as a selected
        // item, so its code is sent if nothing else was chosen.
        pdest.addQueryStringParameter("BusinessID", selectedBusiness.getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 60s 超时
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    if (result==null ||result.equals("") ) {
                        return;
                    }
                    boolean IsSuc = jsonUtil.jsonReturnSuccess(result);
                    if (IsSuc) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Replaces recallScan wholesale with the parsed data; showData runs later
                        // through message 3.
                        recallScan = JSON.parseObject(data, RecallScanBox.class);
                        myHandler.sendEmptyMessage(3);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) //登陆超时
                            myHandler.sendEmptyMessage(995);
                        else {
                            // A rejected lookup plays a failure sample as well as showing the 994
                            // dialog, which loadBusiness does not do.
                            soundPool.play(voiceIdshibai,1.0f,1.0f,1,0,1f);
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                }
                catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The search: prefix identifies this request in the 992 dialog.
                errMsg = "search:" + ex.getMessage();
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

    private void messageBox(String err)
    {
        // Shows a short toast on the application context; message code 4 uses it.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_enter:
                // Unlike the Enter-key path, the typed text is copied unchanged, keeping newlines,
                // dashes and text after a space, and uploading is not checked.
                if (!field_barcode.getText().toString().equals(""))
                {
                    field_scanresult.setText(field_barcode.getText().toString());
                    field_barcode.setText("");
                    soundPool.play(voiceIdBeep,1.0f,1.0f,1,0,1f);
                    search();
                }
                break;


            case R.id.btn_reset:
                field_barcode.setText("");
                field_scanresult.setText("");
                // Clears both fields, then posts 2, which runs search with the now-empty
                // field_scanresult.
                myHandler.sendEmptyMessage(2);
                break;
            case R.id.btn_resetpcs:
                // Stores 0 under key_CurrentPcs and shows 0 in the count view.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, Integer.valueOf(0), 1, true);
                field_currentpcs.setText("0");
                break;

            default:
                break;
        }
    }
}
