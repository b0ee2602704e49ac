/*
 * Handles arrival scanning of recall items. Each scanned barcode has its hyphens and line breaks
 * removed and is checked against the selected business, then sent to the recall/ScanArriveBarcode
 * endpoint. A successful reply is parsed into recallScan and shown on screen, a persisted piece
 * counter goes up by one, the item's channel is spoken, and a label can be printed through the
 * bound PrintService. Network and print-service callbacks do not build dialogs or fill fields
 * themselves: they store errMsg or recallScan and post a message code to myHandler, which does
 * that view work. The business spinner is loaded once at creation, and a text-to-speech engine is
 * rebuilt on every resume.
 */
package com.evlevia.staff.recall;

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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.recall.model.BusinessView;
import com.evlevia.staff.recall.model.RecallScan;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The OnClickListener side serves the buttons registered in initView. The OnInitListener side has
 * an empty onInit, because the engine built in onResume uses its own anonymous listener.
 */
public class ActivityRecallPartScanArrive extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener  {
    private static final String DEBUG_TAG = "PrintLabelDetail";

    Button btn_reset;
    /**
     * Its label text doubles as the printer state: the print and box paths only go ahead when the
     * label starts with 断开, which myHandler sets only for status 1152.
     */
    Button btn_connect;
    /**
     * Clicked from code as well, through performClick in the save-success handler when auto print
     * is checked, so automatic printing goes through the same connection check.
     */
    Button btn_print;
    Button btn_replay;

    /**
     * When checked, Save adds delete=true to the request. Checking it clears chk_autoprint, and
     * every successful save unchecks it again, so it applies to one scan at a time.
     */
    CheckBox chk_delete;
    /**
     * Its checked state is written to SPUtil on every change and read in the save-success handler
     * to decide whether to print.
     */
    CheckBox chk_autoprint;
    CheckBox chk_autosave;
    /**
     * Scanner input box; its text is cleaned, moved to field_scanresult and cleared each time a
     * scan is accepted.
     */
    EditText field_scanbarcode;
    /**
     * field_scanresult holds the cleaned barcode, and Save reads its text as the Barcode query
     * parameter; the other fields are filled by showData from recallScan.
     */
    TextView field_scanresult, field_status, field_awbno, field_barcode, field_code,field_shopname,
            field_goodscode, field_productname, field_producttype, field_suppliercode, field_suppliername;
    TextView field_currentpcs;

    /**
     * Decides how speakData and speakDataError report: true sends text to the speech engine, false
     * shows it in a dialog and plays a stored sound. It is set only inside the engine's init
     * callback.
     */
    boolean mIsSupport;
    /**
     * Built anew in each onResume and shut down in onPause and onStop, so an instance lives only
     * while the activity is in the foreground.
     */
    TextToSpeech textToSpeech;

    /**
     * Shared slot between the callbacks and myHandler: it is written just before posting a 99x
     * code and read when the dialog is built, so a second write before the handler runs replaces
     * the first message.
     */
    public String errMsg;
    JsonUtil jsonUtil ;

    /**
     * Preference key of the scanned-piece counter; the count lives in SPUtil, so it survives
     * leaving the activity and is cleared only by btn_reset.
     */
    private String current_count_pcs_key = "current_count_pcs_RecallPartScanIn";
    private String recall_partscanin_chk_autoprint = "recall_partscanin_chk_chk_autoprint";
    private String recall_partscanin_chk_autosave = "recall_partscanin_chk_chk_autosave";

    private String selected_BusinessID_key = "recall_partscan_selected_BusinessID_key";
    private String selected_BusinessID = "";

    private Spinner spinner_bussiness;
    /**
     * Wraps list_bussiness itself, so refilling that list and calling notifyDataSetChanged is
     * enough to refresh the spinner.
     */
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Replaced wholesale by each business load. It has no placeholder, so spinner position p
     * matches element p - 1 here.
     */
    private List<BusinessView> list_bussinessData = new ArrayList<BusinessView>();
    /**
     * Spinner rows: index 0 is always the 请选择 placeholder after a load, followed by one row per
     * entry of list_bussinessData in the same order.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    /**
     * Most recent server result. It starts as an empty object and is replaced on every successful
     * save; showData and printLabel return early if the parse left it null.
     */
    RecallScan recallScan = new RecallScan();

    /**
     * Holds nine short sounds loaded once in initSoundPool; the int fields keep the sample ids
     * that play() needs.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    /**
     * Cleaned text of the last scan; Save itself reads field_scanresult, not this field.
     */
    String Barcode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_part_scanarrive);
        jsonUtil = new JsonUtil();

        // The sounds and the views must exist before any scan handler can fire.
        initSoundPool();
        initView();
        // Must run before loadBusiness, because the load's success message makes myHandler call
        // notifyDataSetChanged on adapter_bussiness, which is created here.
        initViewSpinner();
        loadBusiness();
        field_scanbarcode.requestFocus();
    }

    /**
     * Null until onServiceConnected runs. The print paths do not check it directly; they rely on
     * the button label, which only reads 断开 after a connection.
     */
    private PrintService printService = null;

    private void autoBindPrintService(){
        Intent intent = new Intent(this, PrintService.class);
        // BIND_AUTO_CREATE starts PrintService if it is not already running, and conn receives the
        // binder.
        bindService(intent, conn, BIND_AUTO_CREATE);
    }
    @Override
    protected void onPause() {
        // The engine is released here and recreated in onResume, so speech is never queued while
        // the activity is paused.
        super.onPause();
        if(textToSpeech != null  ){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if(textToSpeech != null  ){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public void onResume() {
        // Resume always drops the old print binding first and then binds again, so each resume
        // starts with a fresh connection callback.
        super.onResume();
        //解绑打印服务
        try {
            // The first resume has nothing bound yet and unbindService throws in that case, so the
            // exception is swallowed.
            unbindService(conn);
        }catch (Exception ess){
        }
        //初始化语音
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setPitch(3);//设置音调，值越大声音越尖（女生），值越小则变成男声,1.0是常规
                    textToSpeech.setSpeechRate(1.0f);//设置语速

                    // 设置中文
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);

                    if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                    mIsSupport =true;
                } else {
                    // When the engine fails to start, mIsSupport becomes false, so later speech
                    // falls back to dialogs and sounds.
                    Toast.makeText(ActivityRecallPartScanArrive.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
        String myPortMac = SPUtil.readMacFromDB(getApplicationContext(),0);
        // Without a stored printer address the method returns before binding, so printService
        // stays null and btn_connect keeps its current label.
        if (myPortMac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }


    /**
     * Allows up to 15 overlapping streams on the legacy music stream type, so the media volume
     * controls these sounds.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // SoundPool loads samples asynchronously, and the completion listener below does nothing,
        // so a sound played before its load finishes is not waited for.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * With speech available, text is queued with QUEUE_ADD so consecutive results play in order
     * rather than cutting each other off. Null or empty text is replaced by a fixed phrase.
     * Without speech, the text becomes a 999 dialog and the success sound plays; for example, a
     * channel of "A3" is either spoken or shown as a dialog titled "A3".
     */
    public void speakData(final String data) {
        if (mIsSupport) {
            if(data == null || data.equals(""))
            {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        textToSpeech.speak("播报内容空啦", TextToSpeech.QUEUE_ADD, null);
                    }
                }).start();
            }else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                    }
                }).start();
            }
        } else {
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong,1,1, 1, 0, 1f);
        }
    }

    /**
     * Same routing as speakData, with two differences: empty text is passed on unchanged, and the
     * fallback plays the failure sound instead of the success sound.
     */
    public void speakDataError(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdshibai,1,1, 1, 0, 1f);
        }
    }

    public  void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the layout's title, for example
        // "Title(DeptA)".
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        field_currentpcs = (TextView)findViewById(R.id.field_currentpcs);
        // Shows the persisted counter, or 0 if it has never been stored.
        field_currentpcs.setText(String.valueOf(SPUtil.readInt(getApplicationContext(), current_count_pcs_key, 0)));

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityRecallPartScanArrive.this.finish();
            }
        });

        Button btn_enter = (Button) findViewById(R.id.btn_enter);
        // Manual submit button. It applies the same cleanup as the Enter key but skips the
        // business checks, so Save only rejects a null spinner selection.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                field_scanbarcode.requestFocus();
                if (!field_scanbarcode.getText().toString().equals("")) {
                    //接收数据
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    Barcode = Barcode.replaceAll("-", "");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1f);
                    field_scanbarcode.setText("");
                    field_scanresult.setText(Barcode);
                    Save(false);
                }
                KeyEvent ke = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard that the focus request above may have opened.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });

        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_replay = (Button) findViewById(R.id.btn_replay);
        btn_replay.setOnClickListener(this);
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);

        // Checking delete clears auto print; unchecking delete leaves auto print as it is.
        chk_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    chk_autoprint.setChecked(false);
                }
            }
        });

        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Stores the checkbox state through SPUtil under this screen's own key.
                SPUtil.saveConfig(getApplicationContext(),"SP_HLYE",recall_partscanin_chk_autosave,isChecked, 2,true);
            }
        });

        chk_autoprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SPUtil.saveConfig(getApplicationContext(),"SP_HLYE",recall_partscanin_chk_autoprint,isChecked, 2,true);
            }
        });

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_status = (TextView) findViewById(R.id.field_status);
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_code = (TextView) findViewById(R.id.field_code);
        field_shopname = (TextView) findViewById(R.id.field_shopname);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_producttype = (TextView) findViewById(R.id.field_producttype);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView) findViewById(R.id.field_suppliername);

        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        // Enter on the scan box is the main scan path. Only ACTION_DOWN is handled, so the
        // matching key-up does not submit the scan a second time.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty box returns false, which leaves the Enter key to the view's default
                    // handling.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    } else {
                        //判断“业务”部分
                        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择"))  {
                            errMsg = "请选择业务！";
                            soundPool.play(voiceIdshibai,1,1, 1, 0, 1f);
                            myHandler.sendEmptyMessage(999);
                            return false;
                        } else {
                            // Position minus one undoes the placeholder offset. For example,
                            // spinner position 2 reads list_bussinessData element 1, and that
                            // business ID is compared with the two rejected values.
                            if(list_bussinessData.get(spinner_bussiness.getSelectedItemPosition() - 1).getBusinessID().equalsIgnoreCase("2434") || list_bussinessData.get(spinner_bussiness.getSelectedItemPosition() - 1).getBusinessID().equalsIgnoreCase("2435")) {
                                errMsg = "该业务不是唯一码，不能用清单到达扫描！";
                                soundPool.play(voiceIdshibai,1,1, 1, 0, 1f);
                                myHandler.sendEmptyMessage(999);
                                return false;
                            }
                            // Same cleanup as btn_enter: "AB-12-3\n" becomes "AB123". The box is
                            // cleared for the next scan, and the result goes into
                            // field_scanresult, which is where Save reads it.
                            Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");//接收到的数据
                            Barcode = Barcode.replaceAll("-", "");
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1f);
                            field_scanbarcode.setText("");
                            field_scanresult.setText(Barcode);
                            Save(false);
                            // Returning true consumes the Enter, so the EditText does not also act
                            // on it.
                            return true;
                        }
                    }
                }

                return false;
            }
        });
    }

    /**
     * Converts print-service events into what=100 messages so that only myHandler changes
     * btn_connect.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only because PrintService returns its MyBinder from a local binding.
            PrintService.MyBinder myBinder = (PrintService.MyBinder) service;
            printService = myBinder.getService();
            // Later status changes arrive through this callback and are forwarded as the raw
            // status value in arg1.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // Sets the first label right after connecting: 1152 if queryStatus(0) returns true,
            // 144 otherwise.
            if(printService.queryStatus(0)){
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            }
            else{
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message msg = new Message();
            msg.what = 100;
            // Losing the service relabels the button with the same status as a failed query.
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    /**
     * The no-argument Handler attaches to the looper of the thread that builds the activity, the
     * main thread, so every case below runs where views may be changed.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100: //打印服务返回消息
                    // 144 and 576 both show 连接 and 288 shows 连接中. Only 1152 gives the 断开 prefix
                    // that printing checks for; any other value leaves the label unchanged.
                    switch (msg.arg1) {
                        case 144:
                            btn_connect.setText("连接");
                            break;

                        case 1152:
                            btn_connect.setText("断开");
                            break;

                        case 288:
                            btn_connect.setText("连接中");
                            break;

                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                case 18: //成功加载业务
                    // Refreshes the spinner after loadBusiness refilled list_bussiness, then
                    // restores the persisted position if it is in range. For example, with the
                    // placeholder plus three businesses (size 4), a saved 3 is selected, while a
                    // saved 4 or the default -1 is ignored.
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if(Default_bussiness > -1 && list_bussiness.size() > Default_bussiness)
                        spinner_bussiness.setSelection(Default_bussiness);
                    break;
                case 999: //显示系统返回的错误信息
                    // The stored errMsg is used as both the title and the body of this dialog.
                    new AlertDialog.Builder(ActivityRecallPartScanArrive.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 990: //保存失败990
                    new AlertDialog.Builder(ActivityRecallPartScanArrive.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 991://请求被取消991
                    new AlertDialog.Builder(ActivityRecallPartScanArrive.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 992://请求出错992
                    new AlertDialog.Builder(ActivityRecallPartScanArrive.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 993://JSON解析异常993
                    new AlertDialog.Builder(ActivityRecallPartScanArrive.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 994: //系统API返回异常994
                    new AlertDialog.Builder(ActivityRecallPartScanArrive.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityRecallPartScanArrive.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    // The login screen opens only after the user confirms.
                                    PopupUtil.jumpLoginActivity(ActivityRecallPartScanArrive.this);
                                }
                            }).create().show();
                    break;
                case 3: //显示数据
                    showData();
                    break;
                case 10: //成功保存
                    // The order matters: show the fields, reread the counter that Save already
                    // incremented, speak the channel, print automatically if chosen, then clear
                    // the one-shot delete flag.
                    showData();
                    field_currentpcs.setText(String.valueOf(SPUtil.readInt(getApplicationContext(), current_count_pcs_key, 0)));
                    speakData(recallScan.getChannel());

                    if(chk_autoprint.isChecked()) {
                        // performClick goes through onClick, so an unconnected printer gets a
                        // reconnect and a toast instead of a print.
                        btn_print.performClick();
                    }
                    chk_delete.setChecked(false);

                    break;
                case 1: //成功保存
                    new AlertDialog.Builder(ActivityRecallPartScanArrive.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                    break;
                case 4: //成功保存
                    messageBox("保存成功");
                    break;
                case 6: //打印标签
                    printLabel();
                    break;
                case 11: //成功保存
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                    // Plays the success sound and then posts 6, so printing runs in a later pass
                    // of the handler.
                    myHandler.sendEmptyMessage(6);
                    break;
            }
        }
    };

    /**
     * Sends the barcode in field_scanresult for the selected business. onlyCheck is passed to the
     * server as a query value, and the scan paths here always pass false. Only a null selection is
     * rejected locally; the Enter-key path has already ruled out the placeholder.
     */
    public void Save(final boolean onlyCheck) {
        if (spinner_bussiness.getSelectedItem() == null) {
            errMsg = "请选择业务！";
            soundPool.play(voiceIdshibai,1,1, 1, 0, 1f);
            myHandler.sendEmptyMessage(999);
            return;
        }
        // A GET request to the configured server, with the user token and the app version code as
        // headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/ScanArriveBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityRecallPartScanArrive.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallPartScanArrive.this)));
        if(chk_delete.isChecked()){
            pdest.addQueryStringParameter("delete", "true");
        }

        pdest.addQueryStringParameter("onlyCheck", onlyCheck);
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());

        pdest.setMultipart(false);
        // The connect timeout is 60000 ms, that is 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply is ignored: no dialog, no counter change and no sound.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Replaces recallScan before message 10 is posted, so showData and
                        // speakData read the new result.
                        recallScan = JSON.parseObject(data, RecallScan.class);

                        // The counter is stored before the handler runs, so it reads the new
                        // value; for example, a stored 7 becomes 8 and the field shows 8.
                        int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), current_count_pcs_key, 0) + 1;
                        SPUtil.saveConfig(getApplicationContext(), current_count_pcs_key, tmpCurrentPcs, 1, true);

                        myHandler.sendEmptyMessage(10);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // All three branches use the server's message: 99999 opens the
                        // login-timeout dialog, 30002 shows the message with the
                        // voiceIdChongfusaomiao sound, and any other code plays the failure sound
                        // and shows dialog 994.
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else if("30002".equals(errCode)){
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdChongfusaomiao,1,1, 1, 0, 1f);
                        }else{
                            soundPool.play(voiceIdshibai,1,1, 1, 0, 1f);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parse errors, including a malformed data block, end up in dialog 993 with
                    // the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "search:" prefix distinguishes this request's transport errors from
                // loadBusiness's, which use "loadHouse:".
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds a two-part status from getIsScan and getOutScan, where only the value 1 counts as
     * done; for example, 1 and 0 give "已入库/未出库".
     */
    public void showData(){
        if(recallScan == null)
            return;
        String status;
        if(recallScan.getIsScan() == 1)
            status = "已入库";
        else
            status = "未入库";

        if(recallScan.getOutScan() == 1)
            status += "/已出库";
        else
            status += "/未出库";


        field_status.setText(status);
        field_awbno.setText(recallScan.getAwbNo());
        field_barcode.setText(recallScan.getBarCode());
        field_code.setText(recallScan.getCode());
        field_shopname.setText(recallScan.getShopName());

        field_goodscode.setText(recallScan.getPartNum());
        field_productname.setText(recallScan.getPartName());
        // Shows the type name followed by its id in parentheses, for example "Engine(5)".
        field_producttype.setText(recallScan.getProductType() + "(" + recallScan.getProductTypeID() + ")");
        field_suppliercode.setText(recallScan.getSupplierCode());
        field_suppliername.setText(recallScan.getSupplierName());
    }

    private void messageBox(String err) {
        // Uses the application context, so the toast does not hold a reference to the activity.
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        Intent openCameraIntent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // Acts only when field_scanresult already holds a code. Save reads that field, so
                // this resubmits the last shown code, while the input box is cleared.
                if (!field_scanresult.getText().toString().equals("")) {
                    //接收数据
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    Barcode = Barcode.replaceAll("-", "");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1f);
                    field_scanbarcode.setText("");
                    Save(false);

                }
                break;
            case R.id.btn_replay:
                // Speaks the channel of the last result again; before any save, recallScan is the
                // initial empty object.
                speakData(recallScan.getChannel());
                break;
            case R.id.btn_reset:
                // Resets the persisted counter and the visible count together.
                SPUtil.saveConfig(getApplicationContext(), current_count_pcs_key, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_connect:
                if(printService!=null){
                    // Reconnects only when the service is bound; the label then changes through
                    // the status callback.
                    printService.reconnect();
                }
                break;
            case R.id.btn_newbox:
                // Printing goes ahead only when the label starts with 断开. Otherwise a reconnect is
                // attempted, if the service is bound, and a toast is shown instead.
                if(!btn_connect.getText().toString().startsWith("断开")){
                    if(printService!=null){
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }
                printBox();
                break;
            case R.id.btn_print:
                // Same connection gate as the box button; printLabel then needs printService to be
                // non-null.
                if(!btn_connect.getText().toString().startsWith("断开")){
                    if(printService!=null){
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }
                printLabel();
                break;
        }
    }

    /**
     * Builds and sends one label for the current recallScan, none while it is null. printService
     * must be bound, and getBusinessName must be non-null for the contains check.
     */
    void printLabel() {
        if (recallScan == null)
            return;
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启

        tsc.addCls();// 清除打印缓冲区
        // 绘制条码
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 100,
                LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 4, recallScan.getBarCode());
        // Adds the "(紧)" mark at x 470 only when the business name contains 紧急.
        if(recallScan.getBusinessName().contains("紧急"))
            tsc.addText(470, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "(紧)");
        tsc.addText(20, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "DTR_NO: " + recallScan.getBarCode());

        tsc.addText(20,230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, recallScan.getPartName());
        // Concatenating a null would print "null", so a missing AWB is turned into "". The blank
        // is written back into recallScan, so showData shows it as empty afterwards.
        recallScan.setAwbNo((recallScan.getAwbNo() == null) ? "" : recallScan.getAwbNo());
        tsc.addText(20,310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号:" + recallScan.getAwbNo() + "  零件号:" + recallScan.getPartNum());
        tsc.addText(20,350, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "供应商:" + recallScan.getSupplierCode() + "/" + recallScan.getSupplierName());

        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响

        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Hands the finished command list to the bound service for sending.
        printService.printTSC(tsc);
    }

    /**
     * Builds the same label layout as printLabel. It has no recallScan null check, so it expects
     * recallScan to be non-null and printService to be bound.
     */
    void printBox() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启

        tsc.addCls();// 清除打印缓冲区
        // 绘制条码
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 100,
                LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 4, recallScan.getBarCode());
        if(recallScan.getBusinessName().contains("紧急"))
            tsc.addText(470, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "(紧)");
        tsc.addText(20, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "DTR_NO: " + recallScan.getBarCode());

        tsc.addText(20,230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, recallScan.getPartName());
        // Same null-to-empty step for the AWB as in printLabel, applied to the shared recallScan.
        recallScan.setAwbNo((recallScan.getAwbNo() == null) ? "" : recallScan.getAwbNo());
        tsc.addText(20,310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号:" + recallScan.getAwbNo() + "  零件号:" + recallScan.getPartNum());
        tsc.addText(20,350, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "供应商:" + recallScan.getSupplierCode() + "/" + recallScan.getSupplierName());

        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响

        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }

    /**
     * Required by the implemented interface; the engine built in onResume reports through its own
     * anonymous listener, not this one.
     */
    @Override
    public void onInit(int status) {

    }

    /**
     * Wires the spinner to list_bussiness and persists the chosen position, so the last business
     * comes back after the next load.
     */
    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder is never stored. The programmatic setSelection in the load
                // handler also fires this listener and stores the same position again.
                if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the spinner's own handling.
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
     * Fetches the businesses for the current department and user, and rebuilds both lists on
     * success before posting 18.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and given its placeholder before parsing, so if
                        // parsing throws, the spinner is left with only 请选择 once it is next
                        // refreshed.
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));

                        list_bussinessData = JSON.parseArray(data, BusinessView.class);
                        if(list_bussinessData != null && list_bussinessData.size() > 0){
                            for (int i = 0; i < list_bussinessData.size(); i++) {
                                // The item id is ID*10 + IsMarket; for example, ID 12 with
                                // IsMarket 1 gives 121. The label is the business name and the
                                // code is BusinessID, which Save sends.
                                list_bussiness.add(new SpinnerItem(list_bussinessData.get(i).getID()*10+list_bussinessData.get(i).getIsMarket(),list_bussinessData.get(i).getBusinessName(),list_bussinessData.get(i).getBusinessID()));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 99999 opens the login-timeout dialog; any other failure shows the server
                        // message in dialog 994.
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else{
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
                // The "loadHouse:" prefix marks errors from this request in dialog 992.
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Counts the characters in the range U+4E00 to U+9FA5, the basic CJK Unified Ideographs block,
     * with one match per character; for example, "AB中文" gives 2. A null text throws from matcher,
     * and the pattern is compiled again on every call.
     */
    public int countChinese(String text) {
        int count = 0;
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(text);
        while (m.find()) {
            count++;
        }
        return count;
    }
}
