/*
 * Runs the outbound-order picking screen. It loads an order's lines from the server, takes scanner
 * input, posts each scan to the ScanOut endpoint and can print a shipping label through a bound
 * PrintService. onCreate reads the intent extras, builds sounds and views, then asks the server
 * for the order and for the container-code rules. The Enter handler on the barcode field sorts
 * each scan into one of three kinds, a location code, a box number or a goods code, and then calls
 * save(). Network callbacks never touch views directly: they set errMsg or scanReturn first and
 * then post an integer code to myHandler, which does the UI work, sounds and dialogs. The
 * uploading flag keeps a second scan from starting while a save request is still open.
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.OutOrderDetailAdapter;
import com.evlevia.staff.wms.model.OutOrder;
import com.evlevia.staff.wms.model.OutOrderDetail;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Also serves as the click listener for the connect, reset-count and save buttons; those cases are
 * dispatched by view id in onClick at the bottom.
 */
public class ActivityWmsOutOrderDetail extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "WmsOutOrderDetail";
    private List<OutOrderDetail> listOrder = new ArrayList<OutOrderDetail>();
    /**
     * Preference key, read and written through SPUtil, for the running count of scanned pieces. It
     * survives restarts of this screen and only btn_resetpcs sets it back to 0.
     */
    public static final String key_CurrentPcs = "WmsOutOrderDetail_scan_currentpcs";
    /**
     * Preference key for the default state of chk_printawbno; initView reads it with true as the
     * fallback.
     */
    public static final String Default_printawbno = "Default_printawbno";
    /**
     * Preference key for the default state of chk_autoclear_container, also read in initView with
     * true as the fallback.
     */
    public static final String Default_autoclear_container = "Default_autoclear_container";

    //声音
    int voiceIdChenggong=0,voiceIdChongfusaomiao=0,voiceIdmeiyoujilu=0,voiceIdsaomiaoshibai=0,
            voiceIdyisaomiao=0,voiceIdBeep=0,voiceIdKuweicuowu=0,voiceIdDing=0,voiceIdDing2=0,voiceIdshuliangchaole=0,
            voiceIdmeiyouzhaodao=0,voiceIdqingsaokuwei=0,voiceIdshibai=0;

    /**
     * Built in initSoundPool; the voiceId fields above hold the sample IDs that load() returned
     * and that play() takes.
     */
    SoundPool soundPool;

    private PullToRefreshListView mPullRefreshListViewProduct;
    private OutOrderDetailAdapter orderAdapter;
    /**
     * Shared channel to myHandler: every sender stores the text here before posting 999 or
     * 990-994, and the dialog reads it when it handles the message.
     */
    public String errMsg;
    public String errTitle;
    /**
     * Its text doubles as the printer state: the barcode handler treats the printer as ready only
     * when the text starts with "断开", which is set for status 0x480.
     */
    public Button btn_connect;
    Button btn_save;
    EditText field_barcode;
    EditText field_batch, field_boxno;
    /**
     * chk_issuniquecode switches between unique-code scans, where each scan is one piece saved at
     * once, and goods-code scans that need a location first. chk_append switches to box-number
     * mode, chk_delete sends the delete flag, and chk_autosave saves right after a match.
     */
    CheckBox chk_printawbno, chk_delete, chk_issuniquecode, chk_autosave, chk_append, chk_autoclear_container;
    TextView field_currentpcs;

    TextView field_orderno;
    TextView field_containercode;
    TextView field_status;
    TextView field_total_qty;
    TextView field_total_qtyout;
    /**
     * Quantity sent with non-unique saves and added to the running piece count after a successful
     * save; many paths reset it to 1.
     */
    AmountView field_qty;

    /**
     * Holds the last scanned text; validate() only checks that this is non-empty.
     */
    TextView field_scanresult;

    //搜索到商品
    TextView field_sku_find;
    TextView field_qty_find;
    /**
     * Raw scanned text, before the '-', space and '|' trimming, sent to the server as QRCode.
     */
    TextView field_qrcode;
    TextView field_goodscode_find;
    TextView field_packinfo_find;
    TextView field_suppliersku_find;
    TextView field_brand_find;
    TextView field_platformsku_find;
    TextView field_producttype_find;
    TextView field_skuname_find;
    TextView field_containercode_find;

    /**
     * Extra panel shown only in append mode.
     */
    LinearLayout layout_append1;
    JsonUtil jsonUtil;

    /**
     * Line returned by the most recent successful ScanOut call. Message 10 and printLabel read it,
     * so it must be assigned before message 10 is posted.
     */
    OutOrderDetail scanReturn;
    /**
     * Starts with only OrderNo, HouseCode and IsUniqueCode from the intent; loadData replaces the
     * whole object with the server's version.
     */
    OutOrder order = new OutOrder();

    /**
     * Working copy of the stored piece count; it is re-read from storage each time before use, so
     * the stored value is the real one.
     */
    int tmpCurrentPcs=0;

    /**
     * Set true when save() starts and false in every save callback. While it is true, the barcode
     * handler discards scans and does not queue them, and btn_save does nothing.
     */
    Boolean uploading = false;


    /**
     * Set by the TextToSpeech init callback. It picks spoken feedback when true, and a dialog plus
     * a sound when false.
     */
    boolean mIsSupport;
    TextToSpeech textToSpeech;
    /**
     * Location-code rules from loadPartNameRules. A scan that starts with a rule's prefix and has
     * exactly its length is taken as a location, not a product.
     */
    List<ContainerCodeRule> partCodeRules =new ArrayList<>();

    /**
     * Null until onServiceConnected runs, which only happens after autoBindPrintService, and that
     * needs a configured printer address.
     */
    private PrintService printService = null;
    private ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 当 activity 与 service 成功绑定的时候回调该方法
            PrintService.MyBinder mb = (PrintService.MyBinder) service;
            printService = mb.getService();
            // Printer state changes are posted as message 100 with the state in arg1, so the
            // button text is changed on the thread that owns myHandler, not the service's thread.
            printService.setCallback(new PrintService.Callback() {
                public void onStatusChange(int state) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = state;
                    myHandler.sendMessage(msg);
                }
            });

            // After reconnecting printer 0, the status is reported as 1152 (0x480, button shows
            // "断开", the ready state) when queryStatus succeeds, otherwise as 144 (0x90, button
            // shows "连接").
            printService.reconnect(0);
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

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 当 activity 与 service 意外断开连接时回调该方法
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }

        @Override
        public void onBindingDied (ComponentName name){
            Message msg = new Message();
            msg.what = 100;
        }
    };

    /**
     * Created on the activity's main thread with no explicit Looper, so handleMessage runs there;
     * every network and service callback reports through integer codes posted here.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Codes: 10 means a scan was saved; 2 and 3 reload or redraw; 999 and 990-995 show
            // dialogs using errMsg; 30002 and -300 play the duplicate sound and -301 the
            // over-quantity sound; 13 does nothing; 100 carries the printer state in arg1.
            switch (msg.what) {
                // 30002 and -300 match server error codes of the same value passed on by save().
                case 30002: //已经扫描过的
                    soundPool.play(voiceIdChongfusaomiao,1, 1, 1, 0, 1);
                    break;
                case -301://已经扫描完
                    soundPool.play(voiceIdshuliangchaole,1, 1, 1, 0, 1);
                    break;
                case -300://已经扫描过的
                    soundPool.play(voiceIdChongfusaomiao,1, 1, 1, 0, 1);
                    break;
                case 5:
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                    break;
                case 1:
                    // Success dialog; the activity closes only when the user dismisses it.
                    new AlertDialog.Builder(ActivityWmsOutOrderDetail.this).setIcon(ActivityWmsOutOrderDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityWmsOutOrderDetail.this.finish();
                        }
                    }).create().show();
                    break;
                case 2:
                    // Reloads the whole order from the server.
                    loadData();
                    break;
                case 3:
                    // Sent after the order or the location rules arrive; showData sorts again
                    // after rebuilding the list, so this first sort only affects the list in
                    // between.
                    sortScanList();
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 999:
                    // Generic message box with errMsg as both title and body. validate(), the
                    // speech fallback and the product-not-found path use it.
                    new AlertDialog.Builder(ActivityWmsOutOrderDetail.this).setIcon(ActivityWmsOutOrderDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 10:
                    // Runs after save() stores scanReturn. Only the first line whose SKU equals
                    // the returned SKU gets the new out and box quantities. Unique-code saves send
                    // an empty SKU, so the match relies on the SKU the server returns.
                    if (scanReturn == null) {
                        return;
                    }
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getSKU() != null && listOrder.get(i).getSKU().equals(scanReturn.getSKU())) {
                            listOrder.get(i).setQtyOut(scanReturn.getQtyOut());
                            listOrder.get(i).setQtyBox(scanReturn.getQtyBox());
                            break;
                        }
                    }
                    //按分拣顺序号重新排序
                    sortScanList();

                    if (mIsSupport) {
                        speakData("成功");
                    } else {
                        soundPool.play(voiceIdChenggong,1, 1, 1, 0, 1);
                    }


                    field_scanresult.setText("");
                    // Worked example: stored count 12 and quantity 3 give 15, which is written
                    // back and shown. In unique-code mode the quantity view is held at 1, so each
                    // save adds 1.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs += field_qty.getAmount();
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    //重新显示数据
                    showData();
                    // Clearing the location means the next goods-code scan is refused until a
                    // location is scanned again, because of the empty-location check in the
                    // barcode handler.
                    field_qty.setAmount(1);
                    field_containercode.setText("");
                    field_barcode.requestFocus();

                    field_sku_find.setText("");
                    field_qty_find.setText("");
                    field_suppliersku_find.setText("");
                    field_packinfo_find.setText("");
                    field_brand_find.setText("");
                    field_producttype_find.setText("");
                    field_skuname_find.setText("");
                    field_containercode_find.setText("");
                    field_goodscode_find.setText("");
                    field_boxno.setText("");

                    // Printing runs after the fields are cleared, but the label takes its data
                    // from scanReturn and order, not from the fields.
                    if (chk_printawbno.isChecked()) {
                        printLabel();
                    }

                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWmsOutOrderDetail.this).setIcon(ActivityWmsOutOrderDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWmsOutOrderDetail.this).setIcon(ActivityWmsOutOrderDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    //不 break，接着显示992的提示
                case 992:
                    new AlertDialog.Builder(ActivityWmsOutOrderDetail.this).setIcon(ActivityWmsOutOrderDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWmsOutOrderDetail.this).setIcon(ActivityWmsOutOrderDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                case 994:
                    new AlertDialog.Builder(ActivityWmsOutOrderDetail.this).setIcon(ActivityWmsOutOrderDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Session timeout, reached when the server answers with errCode 99999.
                    // Dismissing the dialog goes to the login screen.
                    new AlertDialog.Builder(ActivityWmsOutOrderDetail.this).setIcon(ActivityWmsOutOrderDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWmsOutOrderDetail.this);
                        }
                    }).create().show();
                    break;
                // Posted by every save callback; nothing happens for it.
                case 13:
                    break;
                case 100: {
                    // Only 0x90 and 0x480 are produced in this class, from the status query and
                    // the disconnect callback; other values come through the service's status
                    // callback.
                    switch (msg.arg1) {
                        case 0x90:
                            btn_connect.setText("连接");
                            break;
                        case 0x120:
                            btn_connect.setText("连接中");
                            break;
                        case 0x240:
                            btn_connect.setText("连接");
                            break;
                        case 0x480:
                            btn_connect.setText("断开");
                            break;
                        default:
                            Log.i("Printer", "arg1=" + msg.arg1);
                            break;
                    }
                    break;
                }
            }
        }
    };

    /**
     * The views must exist before loadData and the rules request run, because their results are
     * shown through myHandler. Both requests run at the same time, and either may finish first.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_outorder_detail);

        //获取OrderNo参数
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(getIntent().getStringExtra("HouseCode"));
        order.setIsUniqueCode(getIntent().getIntExtra("IsUniqueCode",0));
        jsonUtil = new JsonUtil();

        initSoundPool();
        initView();
        initListview();
        initViewSpinner();

        loadData();
        field_barcode.requestFocus();
        loadPartNameRules();
        // Turning the checkbox on fires its listener, which locks the quantity at 1. Checking
        // autosave fires the autosave listener, which stores true as the new default.
        if (order.getIsUniqueCode()==1){
            chk_issuniquecode.setChecked(true);
            chk_autosave.setEnabled(true);
            chk_autosave.setChecked(true);
        }
    }

    /**
     * load() returns a sample ID at once while decoding runs in the background, so a play() issued
     * before decoding finishes may produce no sound.
     */
    public void initSoundPool()
    {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量 设置同时播放音频的最大数量为
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        //设置同时播放多少个音 同上面的：maxStreams 个数
        builder.setMaxStreams(15);
        //创建SoundPool对象
        soundPool = builder.build();

        //win 成功
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        //重复扫描
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        //没有记录
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        //扫描失败
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        //已扫描
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        //beep
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        //库位错误
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        //ding
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        //ding2
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        //数量超了
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        //没有找到
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        //请扫库位
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);

        //设置音频加载完成的监听 这sampleId就是上面创建的音频对应的ID
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                /**
                 * 参数一： SoundPool对象
                 * 参数二： load()返回的音频ID
                 * 参数三： 是否加载成功
                 */

            }
        });
    }



    /**
     * onResume builds a new TextToSpeech each time, so the engine is shut down here to pair with
     * it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(textToSpeech != null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
    protected void onStop(){
        super.onStop();
    }

    public void onResume() {
        super.onResume();

        // onInit may run after onResume returns; until then mIsSupport keeps its previous value.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Pitch 1.0 is the engine's normal tone, so 3.0 makes the voice higher; rate
                    // 1.0 is normal speed.
                    textToSpeech.setPitch(3.0f);//方法用来控制音调
                    textToSpeech.setSpeechRate(1.0f);//用来控制语速

                    int result2 = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // Only a language result of available or country-available enables speech.
                    // Missing data or an unsupported language falls back to dialogs and sounds.
                    if (result2 == TextToSpeech.LANG_AVAILABLE || result2 == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    } else {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    }

                } else {
                    Toast.makeText(ActivityWmsOutOrderDetail.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });



        // With no stored printer address the service is never bound, printService stays null and
        // printLabel only shows a toast.
        String BTAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (BTAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        } else {
            autoBindPrintService();
        }
    }
    /**
     * Speaks on a worker thread with QUEUE_ADD, so prompts in a row play one after another.
     * Without speech support the text is shown through the 999 dialog and the success sound plays.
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
            errMsg=data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong,1, 1, 1, 0, 1);
        }
    }

    /**
     * Same as speakData, except the fallback plays the failure sound.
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
            errMsg=data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdshibai,1, 1, 1, 0, 1);
        }
    }

    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the binder arrives later in
        // conn.onServiceConnected.
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    /**
     * Finds the views, wires the listeners and restores the saved checkbox defaults. It has to
     * finish before any handler message or network callback touches these fields.
     */
    public void initView() {

        // 标题
        TextView activity_title = (TextView)findViewById(R.id.activity_title);
        // Appends the current department name to the title from the layout.
        activity_title.setText(activity_title.getText().toString() + "("+ SPUtil.getCurrDeptName(getApplicationContext())+")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityWmsOutOrderDetail.this.finish();
            }
        });
        TextView btn_barcodes= (TextView) findViewById(R.id.btn_barcodes);
        btn_barcodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ActivityWmsOutOrderDetail.this, ActivityWmsOutOrderDetailBarcodes.class);
                startActivityForResult(intent, 1);
            }
        });
        Button btn_resetpcs= (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        btn_connect= (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);


        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_batch = (EditText) findViewById(R.id.field_batch);
        field_status = (TextView) findViewById(R.id.field_status);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyout = (TextView) findViewById(R.id.field_total_qtyout);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        chk_printawbno = (CheckBox) findViewById(R.id.chk_printawbno);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        chk_issuniquecode = (CheckBox) findViewById(R.id.chk_issuniquecode);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        chk_append = (CheckBox) findViewById(R.id.chk_append);
        chk_autoclear_container = (CheckBox) findViewById(R.id.chk_autoclear_container);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        // Clears the scan and lookup fields but leaves the quantity, batch and checkboxes as they
        // are.
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.setText("");
                field_scanresult.setText("");
                field_containercode.setText("");
                field_sku_find.setText("");
                field_qty_find.setText("");
                field_suppliersku_find.setText("");
                field_platformsku_find.setText("");
                field_packinfo_find.setText("");
                field_brand_find.setText("");
                field_producttype_find.setText("");
                field_skuname_find.setText("");
                field_containercode_find.setText("");
                field_goodscode_find.setText("");
                field_qrcode.setText("");
                field_boxno.setText("");
            }
        });
        // Sends a synthetic Enter key-down to the barcode field so the same scan handler runs as
        // for a scanner, then hides the soft keyboard.
        Button btn_enter = (Button) findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.requestFocus();
                KeyEvent enterEvent = new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(enterEvent);
                InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        field_sku_find = (TextView) findViewById(R.id.field_sku_find);
        field_qty_find = (TextView) findViewById(R.id.field_qty_find);
        field_goodscode_find = (TextView) findViewById(R.id.field_goodscode_find);
        field_packinfo_find = (TextView) findViewById(R.id.field_packinfo_find);
        field_suppliersku_find = (TextView) findViewById(R.id.field_suppliersku_find);
        field_brand_find = (TextView) findViewById(R.id.field_brand_find);
        field_platformsku_find = (TextView) findViewById(R.id.field_platformsku_find);
        field_producttype_find = (TextView) findViewById(R.id.field_producttype_find);
        field_skuname_find = (TextView) findViewById(R.id.field_skuname_find);
        field_containercode_find= (TextView) findViewById(R.id.field_containercode_find);
        field_qrcode= (TextView) findViewById(R.id.field_qrcode);
        layout_append1 = (LinearLayout) findViewById(R.id.layout_append1);
        layout_append1.setVisibility(View.GONE);
        field_boxno = (EditText) findViewById(R.id.field_boxno);

        field_barcode = (EditText) findViewById(R.id.field_barcode);

        // Unique-code mode always saves one piece per scan, so the quantity is forced to 1 and
        // locked; leaving the mode unlocks it, still at 1.
        chk_issuniquecode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);
                if (isChecked){
                    field_qty.setEnabled(false);
                }else{
                    field_qty.setEnabled(true);
                }
            }
        });

        // In append mode the next scan becomes the box number, so the box field is cleared and
        // locked and label printing is turned off. Leaving the mode turns printing back on
        // whatever its saved default was.
        chk_append.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
              public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);
                if (isChecked){
                    layout_append1.setVisibility(android.view.View.VISIBLE);
                    chk_printawbno.setChecked(false);
                    chk_printawbno.setEnabled(false);
                    field_boxno.setEnabled(false);
                    field_boxno.setText("");
                }else{
                    layout_append1.setVisibility(android.view.View.GONE);
                    chk_printawbno.setChecked(true);
                    chk_printawbno.setEnabled(true);
                    field_boxno.setEnabled(true);
                }

            }
        });
        // Autosave defaults to on, and every change is saved as the new default.
        Boolean boolDefAutoSave = SPUtil.readBoolean(getApplicationContext(), "Default_autosave", true);
        chk_autosave.setChecked(boolDefAutoSave);

        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.saveBoolean(getApplicationContext(), "Default_autosave", isChecked);
                field_qty.setAmount(1);
            }
        });

        boolean boolDefPrint = SPUtil.readBoolean(getApplicationContext(), Default_printawbno, true);
        chk_printawbno.setChecked(boolDefPrint);

        boolean boolDefautoclear_container = SPUtil.readBoolean(getApplicationContext(), Default_autoclear_container, true);
        chk_autoclear_container.setChecked(boolDefautoclear_container);

        field_boxno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checks for an Enter key-down; returning false for an empty field or any other
                // key leaves the event to normal handling.
                if (keyCode == event.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_boxno.getText().toString())) {
                        return false;
                    } else {
                        // Removes newlines a scanner may add, then moves focus back to the barcode
                        // field for the next product scan.
                        field_boxno.setText(field_boxno.getText().toString().replaceAll("\n", ""));

                        InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        field_barcode.requestFocus();

                        return true;
                    }
                } else {
                    return false;
                }
            }
        });
        // Checks run in this order: printer ready, location code, save in progress, box number in
        // append mode, location required, then unique-code save or goods lookup. Each early exit
        // clears the field and consumes the key.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v,int keyCode, KeyEvent event){
                if (keyCode == event.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())){
                        return false;
                    }else {
                        // With label printing on, any button text except "断开" counts as not
                        // connected. The scan is dropped, a reconnect is attempted and the user is
                        // asked to connect the printer.
                        if (chk_printawbno.isChecked() && !btn_connect.getText().toString().startsWith("断开") ) {
                            if (printService != null) {
                                printService.reconnect();
                            }

                            InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            speakData("请连接打印机");

                            field_barcode.setText("");
                            return true;
                        }
                        String tmpboxno= field_barcode.getText().toString().replaceAll("\n","");

                        boolean isPartName = false;
                        // Example: with a rule of prefix "KW" and length 8, scanning "KW010203"
                        // sets the location and ends the scan; "KW0102" fails the length test and
                        // goes on as a product code.
                        for (ContainerCodeRule tmpRule :partCodeRules){
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length()==tmpRule.getCodeLen()){
                                soundPool.play(voiceIdBeep,1, 1, 1, 0, 1);
                                field_containercode.setText(tmpboxno);
                                field_barcode.setText("");
                                isPartName = true;
                                return true;
                            }
                        }


                        if (uploading || isPartName){
                            //uploading 防止扫枪扫描太快了。。
                            field_barcode.setText("");
                            return true;
                        }

                        // The first scan after the box field is emptied fills it; products scanned
                        // after that are saved against this box number.
                        if (chk_append.isChecked() && field_boxno.getText().toString().equals("")){
                            soundPool.play(voiceIdBeep,1, 1, 1, 0, 1);
                            field_boxno.setText(tmpboxno);
                            field_barcode.setText("");
                            return true;
                        }

                        // Goods-code scans need a location first; unique-code scans skip this
                        // check.
                        if (!chk_issuniquecode.isChecked() && field_containercode.getText().toString().equals("")){
                            soundPool.play(voiceIdqingsaokuwei,1, 1, 1, 0, 1);
                            field_barcode.setText("");
                            return true;
                        }
                        // No local lookup: the server resolves the code itself, so save() sends an
                        // empty SKU with quantity 1.
                        if (chk_issuniquecode.isChecked()){
                            //一物一码：直接保存
                            field_scanresult.setText(tmpboxno);
                            field_qrcode.setText(tmpboxno);
                           save();
                        }else {
                            field_qrcode.setText(tmpboxno);
                            field_scanresult.setText(tmpboxno);
                            Boolean finded = false;
                            //查询显示商品相关信息：
                            tmpboxno = tmpboxno.replaceAll("-","");
                            if (tmpboxno.contains(" ")){
                                tmpboxno = tmpboxno.split(" ", -1)[0];
                            }
                            if (tmpboxno.contains("|")){
                                tmpboxno = tmpboxno.split("\\|", -1)[0];
                            }
                            // split without a limit drops trailing empty parts, so "a;b;c;" has
                            // only 3 parts and leaves the batch empty.
                            if (tmpboxno.split(";").length>3){
                                field_batch.setText(tmpboxno.split(";")[3]);
                            }else{
                                field_batch.setText("");
                            }


                            String tmpSku = "";
                            if (tmpboxno.split(";").length>3){
                                tmpSku = tmpboxno.split(";")[1];
                            }
                            // The -1 limit keeps empty parts; index 0 always exists, even for an
                            // input of only ";".
                            String tmpGoodsCode = tmpboxno.split(";", -1)[0];

                            // Matching is case-insensitive: line SKU against tmpSku or the goods
                            // code, supplier SKU against tmpSku, and goods code against goods
                            // code. The loop does not stop at a hit, so when several lines match,
                            // the last one fills the fields and sets the SKU that save() sends.
                            // An empty tmpSku matches no line by SKU or supplier SKU.
                            for(OutOrderDetail findProduct:listOrder){
                                if ((!tmpSku.isEmpty() && findProduct.getSKU().toLowerCase().equals(tmpSku.toLowerCase())) || findProduct.getSKU().toLowerCase().equals(tmpGoodsCode.toLowerCase()) || (!tmpSku.isEmpty() && findProduct.getSupplierSKU()!=null&&findProduct.getSupplierSKU().toLowerCase().equals(tmpSku.toLowerCase())) ||findProduct.getGoodsCode().toLowerCase().equals(tmpGoodsCode.toLowerCase()) ){
                                    finded=true;
                                    field_sku_find.setText(findProduct.getSKU());
                                    // Shown as box quantity / quantity out / ordered quantity.
                                    field_qty_find.setText(String.valueOf(findProduct.getQtyBox())+"/"+String.valueOf(findProduct.getQtyOut())+"/"+String.valueOf(findProduct.getQty()));
                                    field_goodscode_find.setText(findProduct.getGoodsCode());
                                    field_packinfo_find.setText(String.valueOf(findProduct.getQtyInBox())+"/"+findProduct.getUnit());
                                    field_suppliersku_find.setText(findProduct.getSupplierSKU());
                                    field_producttype_find.setText(findProduct.getProductType());
                                    field_platformsku_find.setText(findProduct.getPlatformSKU());
                                    field_brand_find.setText(findProduct.getBrand());
                                    // A matching line marked unique switches the screen to
                                    // unique-code mode. Its listener resets the quantity to 1, and
                                    // the save below then takes the unique-code branch with an
                                    // empty SKU.
                                    if (findProduct.getIsUniqueCode()==1){
                                        chk_issuniquecode.setChecked(true);
                                    }
                                    if (findProduct.getAttrs()!=null && !findProduct.getAttrs().equals("")){
                                        // Attributes are stored as a JSON object string and shown
                                        // as "key:value" pairs joined by commas, in the object's
                                        // key order. For {"color":"red"} the display is
                                        // "name(color:red)".
                                        JSONObject attrs = JSONObject.parseObject(findProduct.getAttrs());
                                        String strAttrs="";
                                        for (String key : attrs.keySet()) {
                                            strAttrs +=","+key +":"+attrs.get(key).toString();
                                        }
                                        // Drops the leading comma left by the first pair; an empty
                                        // object leaves "name()".
                                        if (!strAttrs.equals("")){
                                            strAttrs = strAttrs.substring(1);
                                        }
                                        field_skuname_find.setText(findProduct.getSkuName()+"("+strAttrs+")");
                                    }else{
                                        field_skuname_find.setText(findProduct.getSkuName());
                                    }

                                    field_containercode_find.setText(findProduct.getContainerCode());
                                }
                            }
                            // The message shows the trimmed code (no '-', cut at space or '|'),
                            // while field_scanresult keeps the raw scan.
                            if (!finded){
                                errMsg = "此单没找到商品："+tmpboxno;
                                soundPool.play(voiceIdmeiyoujilu,1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(999);
                                field_scanresult.setText(tmpboxno);
                                field_barcode.setText("");

                                return true;
                            }

                            //自动保存
                            if (chk_autosave.isChecked() && validate()){
                                save();
                            }else{
                                soundPool.play(voiceIdBeep,1, 1, 1, 0, 1);
                            }

                            InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        field_barcode.setText("");
                        return true;
                    }

                }else{
                    return false;
                }
            }
        });
    }

    /**
     * The list is a PullToRefreshListView with both pull gestures disabled; the refresh callbacks
     * only set a time label.
     */
    private void initListview() {

        mPullRefreshListViewProduct = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListViewProduct.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListViewProduct.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsOutOrderDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 更新下拉等待时显示的标题
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsOutOrderDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListViewProduct.getRefreshableView();

        registerForContextMenu(actualListView);

        // The adapter shares listOrder by reference, so listOrder must only be changed in place
        // (clear/addAll/remove) and never reassigned, or the list view stops seeing updates.
        orderAdapter = new OutOrderDetailAdapter(this,
                R.layout.wms_item_outorder_detail,listOrder);

        actualListView.setAdapter(orderAdapter);

        mPullRefreshListViewProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

            }
        });
    }



    private void initViewSpinner() {


    }


    /**
     * GET with the token and app-version headers and a 60-second connect timeout. On success the
     * whole order, with its lines and container codes, replaces the current one. A 99999 errCode
     * leads to the login prompt and other server errors to dialog 994. Exceptions while handling
     * the reply go to 993, transport errors to 992, and cancellation to 991, which falls through
     * to the 992 dialog as well.
     */
    public void loadData() {
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/outorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.addQueryStringParameter("ShowContainerCode", "true");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")){
                        return;
                    }
                    if ( jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        android.util.Log.d("data", "data=" + data);

                        OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);
                        listOrder.clear();
                        // A null parse result leaves listOrder empty while the old order object
                        // stays; message 3 then refills the list from that old order in showData.
                        if (tmpOrder!=null){
                            order = tmpOrder;
                            // A null details list throws here, and the failure is reported through
                            // message 993.
                            listOrder.addAll(order.getDetails());
                        }
                        myHandler.sendEmptyMessage(3);
                    }else{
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
                errMsg = "loadData:"+ex.getMessage();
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
     * Save stays enabled for every status except 3 and 9. The list is rebuilt from
     * order.getDetails() and then sorted. Those are the same objects that message 10 updates, so
     * scanned quantities carry over.
     */
    public void showData(){
        switch (order.getStatus()) {
            case 1:
                field_status.setText("已审核");
                btn_save.setEnabled(true);
                break;
            case 2:
                field_status.setText("出库中");
                btn_save.setEnabled(true);
                break;
            case 3:
                field_status.setText("已出库");
                btn_save.setEnabled(false);
                break;
            case 9:
                field_status.setText("强制终止");
                btn_save.setEnabled(false);
                break;
            default:
                field_status.setText("未审核");
                btn_save.setEnabled(true);
                break;
        }
        field_orderno.setText(order.getOrderNo());

        // The piece count is read from storage, not from tmpCurrentPcs, so it matches the last
        // value saved.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        // Order-level totals come from the last loadData; message 10 updates only the line
        // objects, so these numbers change at the next load.
        field_total_qty.setText(String.valueOf(order.getQty()));
        field_total_qtyout.setText(String.valueOf(order.getQtyOut()));
        listOrder.clear();
        listOrder.addAll(order.getDetails());
        sortScanList();

        orderAdapter.notifyDataSetChanged();
    }

    //加载库位条码规则
    public void loadPartNameRules() {
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,退货库位,危品库位,耗材库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")){
                        return;
                    }
                    if ( jsonUtil.jsonReturnSuccess(result)){
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList  = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList!=null) {
                            partCodeRules.addAll(tmpList);
                        }
                        // Redraws the order list; the rules themselves are only used in the
                        // barcode handler.
                        myHandler.sendEmptyMessage(3);
                    }else{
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
                errMsg = "loadPartNameRules:"+ex.getMessage();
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


    public void Saveold(String Barcode) {
    }

    /**
     * Three passes: fully scanned lines (out equals ordered) go to the end, partly scanned lines
     * go to the front, then a bubble sort by pick sequence runs over positions up to the last
     * unfinished line. Example with A(seq3,0/2), B(seq1,2/2), C(seq2,1/3), D(seq0,0/1): pass one
     * gives [A,C,D,B], pass two gives [C,A,D,B], and the sort over positions 0-2 gives [D,C,A,B].
     */
    public void sortScanList(){
        if (listOrder==null || listOrder.size()<=1){
            return ;
        }

        //1.0 已扫完的移到最后
        for (int i=listOrder.size();i>0;i--){
            OutOrderDetail tmpobj  =listOrder.get(i-1);
            if (tmpobj.getQtyOut() == tmpobj.getQty()){
                listOrder.remove(i-1);
                listOrder.add(tmpobj);
            }
        }

        //2.0 排序
        for(int i = 0; i < listOrder.size(); i++){
            //扫了一部分的移到最前面
            OutOrderDetail tmpobj  = listOrder.get(i);
            // Over-scanned lines (out greater than ordered) fail both tests, so they stay where
            // they are and do not count as unfinished.
            if(tmpobj.getQtyOut() > 0 && tmpobj.getQtyOut() < tmpobj.getQty()){
                listOrder.remove(i);
                listOrder.add(0,tmpobj);
            }
        }
        //3.0 排序
        int MaxPickNoIndex=0; //最后一个未扫完的位置
        for(int i = 0; i < ( listOrder.size() ); i++){
            if (listOrder.get(i).getQtyOut() < listOrder.get(i).getQty() ){
                MaxPickNoIndex =i ;
            }
        }

        //冒泡排序 只排未扫完的位置
        for(int i = 0;i < MaxPickNoIndex;i++){
            for(int j = 0;j < MaxPickNoIndex - i;j++){
                //如果当前值大于下一个值,当前值后移,下一个值前移
                if( listOrder.get(j).getPickSeqno() > listOrder.get(j + 1).getPickSeqno()){
                    OutOrderDetail tmpobj  =listOrder.get(j + 1);
                    listOrder.remove(j + 1);
                    listOrder.add(j,tmpobj);
                }
            }
        }

    }

    /**
     * Only checks for a non-empty scan; the empty case is reported through dialog 999.
     */
    public boolean validate() {
        if (field_scanresult.getText().toString().equals("")){
            errMsg = "条码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }


    /**
     * save
     */
    public void save() {
        uploading = true;

        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/outorder/ScanOut");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Uses the order number shown on screen, which showData fills from the loaded order.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        if (chk_issuniquecode.isChecked()){
            pdest.addQueryStringParameter("SKU", "");
            pdest.addQueryStringParameter("IsUniqueCode", "1");
            pdest.addQueryStringParameter("Qty", 1);
        }else{
            pdest.addQueryStringParameter("SKU", field_sku_find.getText().toString());
            pdest.addQueryStringParameter("IsUniqueCode", "0");
            // AmountView value; the checkbox and the autosave listeners keep resetting it to 1
            // after each change.
            pdest.addQueryStringParameter("Qty", field_qty.getAmount());
        }
        pdest.addQueryStringParameter("IsSingle", !chk_append.isChecked());
        pdest.addQueryStringParameter("IsAppend", chk_append.isChecked());
        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());
        pdest.addQueryStringParameter("QRCode", field_qrcode.getText().toString());
        pdest.addQueryStringParameter("Batch", field_batch.getText().toString());
        pdest.addQueryStringParameter("delete", chk_delete.isChecked());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")){
                    return;
                }
                try {
                    if ( jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        android.util.Log.d("data", "data=" + data);
                        // Must be assigned before message 10 is posted, because the handler and
                        // printLabel read it.
                        scanReturn  = JSON.parseObject(data, OutOrderDetail.class);

                        myHandler.sendEmptyMessage(10);

                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // 99999 leads to the login prompt, 30002 and -300 to the duplicate sound,
                        // and 30006 plays the over-quantity sound with no dialog. Any other code
                        // plays the scan-failed sound and shows the server message in dialog 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            myHandler.sendEmptyMessage(30002);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        } else if ("30006".equals(errCode)) {
                            soundPool.play(voiceIdshuliangchaole,1, 1, 1, 0, 1);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai,1, 1, 1, 0, 1);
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
                errMsg = "save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast, used for the save notice and the missing-printer notice.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds one TSC label. Box number as a CODE128 barcode with its text, guest ID,
     * transport/type and waybill date on the right, city and province in large type, then waybill
     * number with this piece's Seqno, consignee and address. It needs scanReturn set, which
     * message 10 provides; with no printer configured the service is unbound and nothing prints.
     */
    void printLabel() {
        // printService is null when no printer address is stored, or when a save finishes before
        // binding completes; in those cases only the toast appears.
        if (printService == null) {
            messageBox("请先配置好端口信息");
            return;
        }

        LabelCommand tsc = new LabelCommand();
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标

        tsc.addCls();// 清除打印缓冲区

        // Human-readable text under the barcode is turned off, so the next text line prints the
        // box number itself.
        tsc.add1DBarcode(5, 40, LabelCommand.BARCODETYPE.CODE128, 80,
                LabelCommand.READABEL.DISABLE,
                LabelCommand.ROTATION.ROTATION_0, 3, 6, scanReturn.getBoxNo());

        tsc.addText(5, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单标签:" +scanReturn.getBoxNo() );

        tsc.addText(360, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, order.getToGuestID());

        tsc.addBar(350,90,220,3);
        tsc.addText(360, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, order.getTransport()+"/"+order.getTypes());

        // The waybill date is parsed and printed as yyyy-MM-dd.
        tsc.addText(380, 127, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, DateUtil.format( DateUtil.formatDate(order.getAwbnoDate()) ,"yyyy-MM-dd"));

        tsc.addBar(5,156,540,3);
        tsc.addText(130, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, order.getCity().trim()+"("+order.getProvinces()+")");



        tsc.addBar(5,260,540,3);
        // Only the piece sequence comes from this scan's result; waybill, customer and consignee
        // data come from the loaded order, so the order must have loaded before a label prints.
        tsc.addText(5, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号："+order.getAwbno()+"   第 "+ scanReturn.getSeqno() +" 件 ("+order.getToGuestNameShort()+")");
        tsc.addText(5, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人："+order.getToname()+"("+order.getTotel()+")");
        tsc.addText(5, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址："+order.getToaddress());

        // The buffer was cleared with addCls at the start, so each call prints only this label,
        // followed by the beep command.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_connect:
                // With no stored address it shows a toast and stops. Otherwise it only reconnects
                // an already bound service; binding itself happens in onResume.
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                if (macAddress.equals("") ) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    if (printService != null) {
                        printService.reconnect();
                    }
                }
                break;
            case R.id.btn_resetpcs:
                // Resets the stored piece count and its display; the next successful save starts
                // counting from 0.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save: //保存
                // Lets a code typed by hand be saved. No lookup runs on this path, so a goods-code
                // save sends the SKU from the last lookup with the current quantity.
                if (!field_barcode.getText().toString().equals("")) {
                    field_scanresult.setText(field_barcode.getText().toString());
                }
                // Skipped while a save is in flight; validate() shows the empty-barcode dialog
                // itself.
                if (!uploading && validate()){
                    save();
                }
                break;
            default:
        }
    }
}
