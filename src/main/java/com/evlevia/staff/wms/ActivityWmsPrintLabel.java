/*
 * Looks up products or existing barcodes on the server from a scanned code and prints 75x50 labels
 * through a bound PrintService. A scan typed or sent into field_barcode is cleaned, copied into
 * field_scanresult and passed to loadData, which fills listOrder with SKUs or listBarcodes with
 * barcodes depending on chk_reprint. The network callbacks mostly report back by setting shared
 * fields such as errMsg and sending a what code to myHandler, which shows dialogs, plays clips,
 * refreshes adapters or starts printing. Each print method builds a LabelCommand and hands it to
 * printService, so the service has to be bound first, which onResume does when a printer MAC is
 * stored.
 */
package com.evlevia.staff.wms;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.ProductSkuAdapter;
import com.evlevia.staff.wms.model.WMsProductSku;
import com.evlevia.staff.wms.model.WmsBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWmsPrintLabel extends AppCompatActivity implements View.OnClickListener,
        TextToSpeech.OnInitListener {


    private final static String DEBUG_TAG = "PrintLabelDetail";
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    /**
     * Backs spinner_bussiness over list_bussiness. loadBusiness refills the list and message 18
     * tells this adapter to redraw.
     */
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backs spinner_house over list_house. loadHouse refills the list and message 15 tells this
     * adapter to redraw.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;
    RadioGroup group_type;
    RadioButton rdo_manual;
    RadioButton rdo_shouhuo;
    /**
     * After a successful load, index 0 holds the "请选择" placeholder with ID -1. The server rows
     * follow it, and each carries ID*10+IsUniqueCode so that the selection listener can read the
     * flag back.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    /**
     * SKUs returned by findSkus and shown by orderAdapter. Each non-reprint lookup replaces the
     * list as a whole, and the list index matches orderAdapter.selectPostion.
     */
    private List<WMsProductSku> listOrder = new ArrayList<WMsProductSku>();
    private ProductSkuAdapter orderAdapter;

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Assigned only in onServiceConnected. It stays null when onResume skips binding because no
     * printer MAC is stored, so the connect and print buttons check it before reconnecting.
     */
    private PrintService printService = null;
    EditText field_barcode;
    AmountView field_qty;
    EditText field_batch;
    CheckBox chk_reprint;
    CheckBox chk_issuniquecode;
    CheckBox chk_luntai;
    TextView field_scanresult;
    /**
     * The SKU that printLabel and saveData act on. A list tap replaces it, and so does the first
     * result of a successful findSkus lookup. An empty lookup leaves it unchanged.
     */
    WMsProductSku productSku = new WMsProductSku();
    /**
     * Barcodes from FindBarcodes or genSkuBarcodes. Message 7 and the reprint branch of onClick
     * walk this list in order and print one label per entry.
     */
    List<WmsBarcode> listBarcodes = new ArrayList<WmsBarcode>();
    /**
     * The barcode that printLabelBarcode and printLabelBarcodeLunTai read. Those methods take no
     * parameter, so each print loop assigns this field just before calling them.
     */
    WmsBarcode wmsBarcode = null;
    public Button btn_connect;
    public Button btn_print;
    public Button btn_enter;
    /**
     * Shared between the network callbacks and myHandler. It is written before a dialog code is
     * sent, because the 99x dialogs display it as their message.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    TextToSpeech textToSpeech;
    /**
     * Chooses between speaking through TextToSpeech and playing a SoundPool clip in speakData and
     * speakDataError. It stays false until the TTS init listener sets it.
     */
    boolean mIsSupport;

    SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool. They are 0 only until that method
     * runs and are passed directly to soundPool.play.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    /**
     * Read only by the barcode key listener. While it is true, Enter skips the lookup but still
     * clears the entry field.
     */
    boolean uploading = false;

    /**
     * 自动绑定打印服务
     */
    private void autoBindPrintService() {
        // BIND_AUTO_CREATE starts the service if it is not running. The binder arrives later in
        // conn.onServiceConnected, so printService is still unset when this method returns.
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Receives the PrintService binder. Every printer state it learns is turned into message
     * what=100 with the state in arg1, so that the connect button label is changed on the
     * handler's thread.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 取得Service对象中的Binder对象
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();

            // 注册回调接口来接收打印机状态变化
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    ActivityWmsPrintLabel.this.myHandler.sendMessage(message);

                }
            });
            // Right after binding, the code reconnects and queries once so the button label
            // reflects the printer without waiting for a callback. A true result posts 1152, which
            // the handler turns into the "断开" label. A false result posts 144, which turns into
            // "连接".
            printService.reconnect(0);
            if (printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                ActivityWmsPrintLabel.this.myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                ActivityWmsPrintLabel.this.myHandler.sendMessage(message);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A dropped service connection posts 144, which puts the label back to "连接". Once the
            // label no longer starts with "断开", btn_print stops printing.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            ActivityWmsPrintLabel.this.myHandler.sendMessage(message);


        }

        public void onBindingDied(ComponentName name) {
            Message message = new Message();
            message.what = 100;
        }
    };

    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there.
     * Background callbacks use it to change views and show dialogs. The what codes group into 100
     * for printer state, the 99x codes for error dialogs, 15 and 18 for spinner refreshes, 6, 7
     * and 11 for printing, 8 for showing a SKU, and several codes for sound clips.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Only 1152 sets the "断开" label, and btn_print refuses to print unless the
                    // label starts with "断开", so this switch is what gates printing.
                    int status = msg.arg1;
                    switch (status) {
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        // Any other state is only logged, and the button keeps whatever label it
                        // had.
                        default:
                            Log.i("Printer", "arg1=" + msg.arg1);
                            break;
                    }
                    break;

                // Dialogs 990 to 994 differ only in their title, and each shows errMsg. The sender
                // must set errMsg before sending the message, or the dialog shows an earlier or
                // null text.
                case 990:
                    new AlertDialog.Builder(ActivityWmsPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;

                case 991:
                    new AlertDialog.Builder(ActivityWmsPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWmsPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWmsPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 995:
                    // Sent when the server returns a session error code: -502 or 99999 in
                    // loadBusiness, and only 99999 in the other requests. Confirming the dialog
                    // opens the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityWmsPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWmsPrintLabel.this);
                                        }
                                    }).create().show();
                    break;
                // Codes -300 and 30002 both play the voiceIdChongfusaomiao clip.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case 15:

                    // Restores the saved warehouse index, which defaults to 0 and so falls on the
                    // placeholder. The index is applied only while it fits the list. For example,
                    // a saved 3 with two entries is skipped, and a saved 1 with three entries
                    // selects the first real warehouse.
                    adapter_house.notifyDataSetChanged();
                    int Default_house = SPUtil.readInt(getApplicationContext(),
                            "Default_house", Integer.valueOf(0));
                    if (list_house.size() > 0 && list_house.size() > Default_house)
                        spinner_house.setSelection(Default_house);
                    break;
                case 18:

                    adapter_bussiness.notifyDataSetChanged();
                    // A value of -1 means nothing was saved. For example, a saved 2 with
                    // list_bussiness of size 3 selects the second server row, since index 0 is the
                    // placeholder. Setting the selection also fires the spinner listener, which
                    // re-derives chk_issuniquecode and saves the position again.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(),
                            "Default_bussiness", Integer.valueOf(-1));
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness)
                        spinner_bussiness.setSelection(Default_bussiness);



                    break;
                case 999:

                    new AlertDialog.Builder(ActivityWmsPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;
                case 1:
                    // Success dialog whose confirm button closes the activity through finish().
                    new AlertDialog.Builder(ActivityWmsPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();


                    break;
                // Runs a fresh lookup with the current field_scanresult and checkbox state.
                case 2:
                    loadData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 30002:
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;

                // Prints one non-unique label for the current productSku. Case 11 refreshes the
                // list first and then queues this case.
                case 6:
                    printLabel();
                    break;
                case 7:
                    // The print methods read the wmsBarcode field instead of taking a parameter,
                    // so the field is set before each call. LunTai == 1 selects the tyre layout.
                    // With no printer configured the service is unbound and nothing prints.
                    if (printService == null) {
                        messageBox("请先配置好端口信息");
                        break;
                    }
                    for (int i = 0; i < listBarcodes.size(); i++) {
                        wmsBarcode = listBarcodes.get(i);
                        if (wmsBarcode.getLunTai() == 1) {
                            printLabelBarcodeLunTai();
                        } else {
                            printLabelBarcode();
                        }
                    }
                    break;
                case 8:
                    // Sent after a findSkus lookup fills listOrder. The checkbox mirrors the first
                    // SKU's IsUniqueCode flag. The batch field is overwritten only when the SKU
                    // carries a batch, so otherwise it keeps what it held, which starts as today's
                    // date from initView.
                    if (productSku.getIsUniqueCode() == 1) {
                        chk_issuniquecode.setChecked(true);
                    } else {
                        chk_issuniquecode.setChecked(false);
                    }
                    if (productSku.getBatch() != null) {
                        field_batch.setText(productSku.getBatch());
                    }
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 9:

                    // Sent when a lookup returns no rows, in both SKU and reprint mode.
                    soundPool.play(voiceIdmeiyoujilu, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case 10:

                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case 11:

                    orderAdapter.notifyDataSetChanged();
                    myHandler.sendEmptyMessage(6);
                    break;
            }

        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. initView and initListview must create the views and orderAdapter
        // before initViewSpinner, and both adapters must exist before loadBusiness and loadHouse,
        // because their results end in notifyDataSetChanged on those adapters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_printbarcode);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        initListview();
        initViewSpinner();
        loadBusiness();
        loadHouse();
        field_barcode.requestFocus();
        // TextToSpeech starts asynchronously. Until this listener runs, mIsSupport stays false, so
        // speakData falls back to the beep clip.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setPitch(3.0f);

                    textToSpeech.setSpeechRate(1f); //设置播放速率
                    //判断是否支持中文
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                    mIsSupport = true;

                } else {
                    //初始化失败
                    Toast.makeText(ActivityWmsPrintLabel.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });

        // Type "shouhuo" preselects receiving mode and highlights its button. OrderNo, when
        // present, is put into the barcode field and submitted at once.
        String OrderNo = getIntent().getStringExtra("OrderNo");
        String Type = getIntent().getStringExtra("Type");
        if (Type != null) {
            if (Type.equals("shouhuo")) {
                rdo_shouhuo.setBackgroundResource(R.color.lightblue);
                rdo_manual.setBackgroundResource(R.color.white);
                group_type.check(R.id.rdo_shouhuo);
            }
        }
        if (OrderNo != null) {
            field_barcode.setText(OrderNo);
            field_barcode.requestFocus();
            // performClick runs btn_enter's listener, which dispatches an Enter key-down to
            // field_barcode. The key listener then cleans the text and calls loadData, exactly as
            // a manual scan would.
            btn_enter.performClick();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        // Unbinding happens on every pause and binding again on every resume, so printService is
        // reconnected each time the screen comes back. unbindService throws when nothing is bound,
        // for example when onResume skipped binding, and the catch absorbs that.
        super.onPause();
        try {
            unbindService(conn);
        } catch (Exception ex) {

        }
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

    }

    public void onResume() {
        super.onResume();

        // Without a stored MAC for printer 0, the method warns and returns before binding, so no
        // connection attempt is made.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        autoBindPrintService();
    }

    /**
     * Speaks on a new thread with QUEUE_ADD, so several calls queue up instead of cutting each
     * other off. When TTS is not available, it plays the beep clip instead of speaking.
     */
    public void speakData(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
        }


    }



    /**
     * Same as speakData, but the fallback is the voiceIdshibai clip instead of the beep.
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
            soundPool.play(voiceIdshibai, 1.0f, 1.0f, 1, 0, 1.0f);
        }


    }

    /**
     * Builds a pool allowing up to 15 simultaneous streams and loads each clip once. load returns
     * the sample ID right away while decoding continues in the background, and the empty
     * completion listener does nothing with the result.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Using the legacy music stream ties these clips to the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }

        });

    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title that comes from the
        // layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        rdo_manual = (RadioButton) findViewById(R.id.rdo_manual);
        rdo_shouhuo = (RadioButton) findViewById(R.id.rdo_shouhuo);
        group_type = (RadioGroup) findViewById(R.id.group_type);
        group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdo_manual) {
                    rdo_manual.setBackgroundResource(R.color.lightblue);
                    rdo_shouhuo.setBackgroundResource(R.color.white);
                } else {
                    rdo_shouhuo.setBackgroundResource(R.color.lightblue);
                    rdo_manual.setBackgroundResource(R.color.white);
                }
                field_barcode.requestFocus();
            }
        });

        btn_enter = (Button) findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.requestFocus();
                // Only a key-down is sent. The field's key listener acts on ACTION_DOWN alone, so
                // this single event is enough to run one lookup.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);   //模拟回车键
                field_barcode.dispatchKeyEvent(event);

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            }
        });

        field_qty = (AmountView) findViewById(R.id.field_qty);
        field_batch = (EditText) findViewById(R.id.field_batch);
        // Defaults the batch to today's date in yyyyMMdd form. Message 8 may replace it with the
        // batch of the selected SKU.
        field_batch.setText(DateUtil.getNow("yyyyMMdd"));
        chk_reprint = (CheckBox) findViewById(R.id.chk_reprint);
        chk_issuniquecode = (CheckBox) findViewById(R.id.chk_issuniquecode);
        chk_luntai = (CheckBox) findViewById(R.id.chk_luntai);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);


        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down is handled, so the matching key-up cannot start a second
                // lookup.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false, so Enter is passed on and no request is sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Cleaning keeps the part before the first separator. For example, "AB-12
                    // 3;x|y" loses its hyphen to become "AB12 3;x|y", splitting on the space
                    // leaves "AB12", and the ";" and "|" checks then find nothing. For
                    // "AB-12;X|Y", the result is "AB12" by way of the semicolon split.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    if (uploading == false) {
                        tmpboxno = tmpboxno.replace("-", "");
                        if (tmpboxno.contains(" ")) {
                            String[] split = tmpboxno.split(" ", -1);
                            tmpboxno = split[0];
                        }
                        if (tmpboxno.contains(";")) {
                            String[] split = tmpboxno.split(";", -1);
                            tmpboxno = split[0];
                        }
                        if (tmpboxno.contains("|")) {
                            // The pipe is escaped because String.split takes a regular expression.
                            // Split with the limit -1 still yields the leading part at index 0,
                            // even when the text starts with the separator.
                            String[] split = tmpboxno.split("\\|", -1);
                            tmpboxno = split[0];
                        }
                        // loadData reads field_scanresult, not field_barcode, so the cleaned code
                        // has to be stored here before the call. field_barcode is cleared
                        // afterwards.
                        field_scanresult.setText(tmpboxno);
                        soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);

                        loadData();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    // The field is cleared even when the lookup was skipped, so the next scan
                    // starts from an empty field.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });


    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled. The refresh listener below only updates the last-updated
        // label and never reloads the data.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsPrintLabel.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsPrintLabel.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            }
        });
        // The inner ListView is the view that takes the adapter and the context-menu registration.
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);
        orderAdapter = new ProductSkuAdapter(this, R.layout.wms_item_productsku, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The wrapper's click position is one ahead of the listOrder index, so position 1
                // selects listOrder.get(0). The adapter highlight and productSku are updated
                // together, so the highlighted row and the printed SKU stay the same.
                orderAdapter.selectPostion = position - 1;
                productSku = listOrder.get(position - 1);
                if (productSku.getIsUniqueCode() == 1) {
                    chk_issuniquecode.setChecked(true);
                } else {
                    chk_issuniquecode.setChecked(false);
                }

                orderAdapter.notifyDataSetChanged();
            }
        });


    }

    private void initViewSpinner() {

//库房
        spinner_house = (Spinner) findViewById(R.id.spinner_house);

        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        // 为适配器设置下拉列表下拉时的菜单样式。
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将适配器添加到下拉列表上
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Only a real warehouse is remembered. A null item, an empty text or the "请选择"
                // placeholder leaves the saved Default_house unchanged.
                if (!(spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择"))) {
                    SPUtil.saveConfig(getApplicationContext(), "Default_house", position, 1, true);
                }

            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;  //不消费触摸事件，继续传递
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

//商务
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);

        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        // 为适配器设置下拉列表下拉时的菜单样式。
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将适配器添加到下拉列表上
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // The combined ID from loadBusiness is decoded by its parity. Business 7 with
            // IsUniqueCode 1 gives 71, which is odd, so the box is checked. With IsUniqueCode 0 it
            // gives 70, which is even, so the box is unchecked. The placeholder's -1 % 2 is -1 in
            // Java, so choosing the placeholder also checks the box.
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // ID 个位为 IsUniqueCode
                if ((((SpinnerItem) adapterView.getSelectedItem()).getID() % 2 == 0)) {
                    chk_issuniquecode.setChecked(false);
                } else {
                    chk_issuniquecode.setChecked(true);
                }
                // Unlike the warehouse spinner, this one saves the position even for the
                // placeholder at index 0. Message 18 later restores whatever index was saved.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
                field_barcode.requestFocus();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;  //不消费触摸事件，继续传递
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

    }


    public void loadBusiness() {
        // GET request carrying the user token and app version as headers, with the department and
        // personnel as query parameters. The connect timeout is 60 seconds.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without any message, so the spinner keeps its
                    // previous items and no dialog appears.
                    if (result == null) {
                        return;
                    } else if (result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is rebuilt with the placeholder first, so server rows start at
                        // index 1. The positions saved under Default_bussiness count from that
                        // same layout.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        SpinnerItem spinnerItem = new SpinnerItem(-1, "请选择", "");
                        list_bussiness.add(spinnerItem);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                com.alibaba.fastjson.JSONObject job = arr.getJSONObject(i);
                                // For example, a row with ID 12 and IsUniqueCode 0 becomes 120.
                                // The business name is the label and BusinessID is the code that
                                // loadData sends. A missing ID or IsUniqueCode unboxes a null
                                // Integer, and that exception ends in the catch and dialog 993.
                                spinnerItem = new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID"));

                                list_bussiness.add(spinnerItem);
                            }

                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here both -502 and 99999 lead to the login dialog. Any other failure
                        // code shows dialog 994 with the server message.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }

                    }

                } catch (Exception esx) {
                    // A parse or unboxing failure shows dialog 993 with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are prefixed with the method name so dialog 992 shows which
                // request failed.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request shows dialog 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {


            }
        });
    }


    public void loadHouse() {
        // Same request pattern as loadBusiness, with only the department as a parameter. The
        // HouseCode of each row becomes the item code that saveData sends.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) {
                        return;
                    } else if (result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The placeholder goes in at index 0 first, which is why the Default_house
                        // default of 0 selects "请选择".
                        list_house.clear();
                        SpinnerItem spinnerItem = new SpinnerItem(-1, "请选择", "");
                        list_house.add(spinnerItem);
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                com.alibaba.fastjson.JSONObject job = arr.getJSONObject(i);
                                // The raw ID is kept without any flag encoding, unlike business
                                // items.
                                spinnerItem = new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode"));
                                list_house.add(spinnerItem);
                            }

                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only 99999 leads to the login dialog here. Every other failure code
                        // shows 994.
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


    @Override
    public void onInit(int status) {

    }

    //读取数据
    public void loadData() {
        // With reprint checked, the request goes to FindBarcodes and the returned barcodes are
        // printed at once through message 7. Otherwise findSkus returns SKUs that are listed for
        // selection.
        RequestParams pdest = null;
        if (chk_reprint.isChecked()) {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/product/FindBarcodes");
        } else {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/product/findSkus");
        }
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        // Receiving mode sends the scanned code as ReceiptOrderNo with a blank BusinessID. Manual
        // mode sends a blank ReceiptOrderNo and the selected business code, or a blank code when
        // the placeholder is selected.
        if (group_type.getCheckedRadioButtonId() == R.id.rdo_shouhuo) {
            pdest.addQueryStringParameter("ReceiptOrderNo", field_scanresult.getText().toString() + "");
            pdest.addQueryStringParameter("BusinessID", "");
        } else {
            pdest.addQueryStringParameter("ReceiptOrderNo", "");
            if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                pdest.addQueryStringParameter("BusinessID", "");
            } else {
                pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode() + "");
            }
        }
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) {
                        return;
                    } else if (result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // chk_reprint is read again when the response arrives. If it was toggled
                        // while the request was running, the body is parsed as the other type, and
                        // that failure ends in dialog 993.
                        if (!chk_reprint.isChecked()) {
                            List<WMsProductSku> tmplist = JSON.parseArray(data, WMsProductSku.class);
                            // Clearing and notifying before the new rows are added means an empty
                            // result leaves the list on screen empty.
                            listOrder.clear();
                            orderAdapter.notifyDataSetChanged();
                            if (tmplist != null && tmplist.size() > 0) {
                                listOrder.addAll(tmplist);
                                if (tmplist.size() > 0) {

                                    // The first row is selected automatically, so Print works
                                    // without a tap. The later message 8 applies that row's flags
                                    // to the form.
                                    orderAdapter.selectPostion = 0;
                                    productSku = tmplist.get(0);
                                }
                                myHandler.sendEmptyMessage(8);

                            } else {
                                // Message 9 plays the voiceIdmeiyoujilu clip. productSku is not
                                // reset here, so it still holds the earlier selection.
                                myHandler.sendEmptyMessage(9);
                            }
                        } else {
                            List<WmsBarcode> tmplist = JSON.parseArray(data, WmsBarcode.class);
                            listBarcodes.clear();
                            if (tmplist != null && tmplist.size() > 0) {
                                listBarcodes.addAll(tmplist);
                                // In reprint mode, labels print as soon as the barcodes arrive,
                                // without pressing btn_print.
                                myHandler.sendEmptyMessage(7);

                            } else {
                                myHandler.sendEmptyMessage(9);
                            }
                        }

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
                errMsg = "loadData：" + ex.getMessage();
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

    //生成唯一码并打印
    public void saveData() {
        // POST to genSkuBarcodes carrying the selected SKU, business, warehouse code, batch text
        // and the AmountView quantity. The barcodes it returns replace listBarcodes, and message 7
        // prints one label for each of them.
        RequestParams pdest = null;
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/product/genSkuBarcodes");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BusinessID", productSku.getBusinessID());
        // Without a selected SKU, the method shows dialog 994 with guidance and returns before any
        // request is sent.
        if (productSku == null || productSku.getSKU() == null || productSku.getSKU().equalsIgnoreCase("")) {
            errMsg = "先输入商品码，查找，然后选中需要的的SKU";
            myHandler.sendEmptyMessage(994);
            return;
        }
        // When the warehouse is the placeholder or unset, a blank HouseCode is sent.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("HouseCode", "");
        } else {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode() + "");
        }
        pdest.addQueryStringParameter("SKU", productSku.getSKU());
        pdest.addQueryStringParameter("Batch", field_batch.getText().toString() + "");
        pdest.addQueryStringParameter("qty", field_qty.getAmount());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) {
                        return;
                    } else if (result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        List<WmsBarcode> tmplist = JSON.parseArray(data, WmsBarcode.class);
                        listBarcodes.clear();
                        // Unlike loadData, an empty but non-null list still sends message 7, whose
                        // loop then prints nothing.
                        if (tmplist != null) {
                            listBarcodes.addAll(tmplist);
                            myHandler.sendEmptyMessage(7);

                        }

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
                errMsg = "loadData：" + ex.getMessage();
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
     * Short toast on the application context, used for messages that do not need a dialog.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                // Connecting needs a stored MAC. Reconnect runs only when the service is already
                // bound. The label changes later, when the status arrives through myHandler.
                if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                if (printService != null)
                    printService.reconnect();

                break;
            case R.id.btn_print:
                // The label text stands for the printer state here. Unless the last reported state
                // was 1152, which sets "断开", the method tries a reconnect and shows a warning
                // instead of printing.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null)
                        printService.reconnect();
                    messageBox("打印机未连接！！！");
                } else {
                    // There are three paths. With reprint off and unique code on, saveData has the
                    // server generate barcodes, which message 7 prints. With both off, printLabel
                    // prints locally. With reprint on, the barcodes from the last lookup are
                    // printed again.
                    if (chk_reprint.isChecked() == false) {
                        if (chk_issuniquecode.isChecked()) {
                            saveData();
                        } else {
                            // The batch currently typed is copied into productSku, so the QR
                            // content and the batch line match the field and not the value the
                            // lookup loaded.
                            productSku.setBatch(field_batch.getText().toString());
                            printLabel();
                        }

                    } else {
                        for (int i = 0; i < listBarcodes.size(); i++) {
                            wmsBarcode = listBarcodes.get(i);
                            if (wmsBarcode.getLunTai() == 1) {
                                printLabelBarcodeLunTai();
                            } else {
                                printLabelBarcode();
                            }
                        }
                    }


                }


                break;

        }
    }


    /**
     * Prints one label for productSku without a unique barcode. Setup commands go into the buffer
     * first, then the drawing, then PRINT. The QR joins goods code, SKU, supplier and batch with
     * ';'. For example, G1, S1, F1 and B7 give "G1;S1;F1;B7".
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON); // 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        // CLS clears the printer's image buffer. It has to come after the setup commands and
        // before any drawing, or the text and codes it follows would be erased.
        tsc.addCls();// 清除打印缓冲区

//逐条打印
        String qrcode = productSku.getGoodsCode() + ";" +
                productSku.getSKU() + ";" +
                productSku.getSupplierCode() + ";" +
                productSku.getBatch();

        // The QR command is written as a raw TSPL string. It sets the position at x 5 and y 20,
        // error correction level L, cell width 8, auto mode A and rotation 0, followed by the
        // quoted content and the CRLF line ending the printer expects. The string is encoded as
        // UTF-8.
        tsc.addStrToCommand("QRCODE 5,20," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");
        // 绘制二维码
        tsc.addText(280, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "名称:" + productSku.getSkuName());

        // The SKU appears twice: large at double size under the QR code, and again at normal size
        // in the text column at x 280.
        tsc.addText(5, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, productSku.getSKU());
        tsc.addText(280, 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "SKU:" + productSku.getSKU());

        tsc.addText(280, 130, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "编码:" + productSku.getGoodsCode());
        tsc.addText(280, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:" + productSku.getBatch());

        // The packing line joins quantity per box, unit and box unit with '/'. For example, 12, 个
        // and 箱 print as "包装:12/个/箱".
        tsc.addText(280, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "包装:" + String.valueOf(productSku.getQtyInBox()) + "/" + productSku.getUnit() + "/" + productSku.getUnitBox());
        tsc.addText(280, 250, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂家:" + productSku.getSupplierCode());

        tsc.addText(280, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:" + DateUtil.getNow(DateUtil.FORMAT_LONG));

        // The footer combines the company name with the "2号标签" and "(非唯一)" marks that identify
        // this layout.
        tsc.addText(180, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, APPUtil.getCompanyName(getApplicationContext()) + "2号标签" + "  (非唯一)");
        // Prints one set with one copy. The sound command is added after PRINT, so it is queued
        // after the label in the same job.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Sends the whole command list in one call. printService must already be bound, because
        // this line calls it without a null check.
        printService.printTSC(tsc);
    }

    /**
     * Prints the label for one generated or reprinted barcode, read from the wmsBarcode field. The
     * QR content comes straight from the server's getQRCode value. The text column at x 280 holds
     * name, goods code, specs, packing and batch, with brand, SKU and the barcode below them.
     */
    void printLabelBarcode() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON); // 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

//逐条打印
        String qrcode = wmsBarcode.getGoodsCode() + ";" +
                wmsBarcode.getSKU() + ";" +
                wmsBarcode.getSupplierCodeC() + ";" +
                wmsBarcode.getBatch()
                + ";" + wmsBarcode.getBarcode();

        tsc.addStrToCommand("QRCODE 5,20," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + wmsBarcode.getQRCode() + "\"\r\n", "utf-8");
        // 绘制二维码

        tsc.addText(280, 40, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "名称:" + wmsBarcode.getSkuName());
        tsc.addText(280, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "编码:" + wmsBarcode.getGoodsCode());
        tsc.addText(280, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "规格:" + wmsBarcode.getSpecs());
        tsc.addText(280, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "包装:" + String.valueOf(wmsBarcode.getQtyInBox()) + "/" + wmsBarcode.getUnit() + "/" + wmsBarcode.getUnitBox());
        tsc.addText(280, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:" + wmsBarcode.getBatch());
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品牌:" + wmsBarcode.getBrand());

        // CODE128 barcode of getBarcode at x 260 and y 250, 60 dots high, with narrow and wide bar
        // widths of 3 and 6. Its human-readable line is disabled, because the same code is printed
        // as text under "入库编码：".
        tsc.add1DBarcode(260, 250, LabelCommand.BARCODETYPE.CODE128, 60, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, wmsBarcode.getBarcode());

        tsc.addText(20, 320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "SKU:" + wmsBarcode.getSKU());
        tsc.addText(260, 320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "入库编码：" + wmsBarcode.getBarcode());

        // The footer shows the business ID followed by the "3号标签" mark.
        tsc.addText(180, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, wmsBarcode.getBusinessID() + "3号标签");
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }

    /**
     * Tyre layout chosen when LunTai is 1. It uses the same label frame as printLabelBarcode, but
     * the QR is built locally from five fields joined by ';'. For example, G1, S1, C1, B7 and BC9
     * give "G1;S1;C1;B7;BC9".
     */
    void printLabelBarcodeLunTai() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON); // 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

//逐条打印
        String qrcode = wmsBarcode.getGoodsCode() + ";" +
                wmsBarcode.getSKU() + ";" +
                wmsBarcode.getSupplierCodeC() + ";" +
                wmsBarcode.getBatch()
                + ";" + wmsBarcode.getBarcode();

        tsc.addStrToCommand("QRCODE 5,20," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");
        // 绘制二维码

        tsc.addText(280, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "型号:" + wmsBarcode.getModel());
        tsc.addText(280, 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "规格:" + wmsBarcode.getSpecs());
        tsc.addText(280, 130, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "花纹:" + wmsBarcode.getFigure());
        tsc.addText(280, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "周期:" + wmsBarcode.getBatch());
        tsc.addText(280, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "载重:" + wmsBarcode.getLoadIndex() + " 速度:" + wmsBarcode.getSpeedLevel());
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品牌:" + wmsBarcode.getBrand());

        // The barcode sits at x 280 here instead of 260, which lines it up with the "入库编码：" text
        // below at x 280.
        tsc.add1DBarcode(280, 250, LabelCommand.BARCODETYPE.CODE128, 60, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, wmsBarcode.getBarcode());

        tsc.addText(20, 320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "SKU:" + wmsBarcode.getSKU());
        tsc.addText(280, 320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "入库编码：" + wmsBarcode.getBarcode());

        // The footer shows the business title from getBusTitle followed by the "4号标签" mark.
        tsc.addText(180, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, wmsBarcode.getBusTitle() + "4号标签");
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }

}
