/*
 * Runs the parts-picking screen for one pick order. It loads the order header and per-customer
 * lines from the server. Optionally it reads one box number to load that box's lines. Each scanned
 * part barcode is then posted as a pick of the chosen quantity, using the order's two default
 * locations. Network callbacks never touch dialogs themselves: they leave results in shared fields
 * (errMsg, scanInReturn, the three lists) and post a what-code to myHandler, which redraws the
 * views, opens dialogs and plays sounds. A bound print service reports its state through the same
 * handler, and the connect button text it sets is what the scan path checks before allowing a scan
 * with auto-print on.
 */
package com.evlevia.staff.parts2;

import android.app.AlertDialog;
import android.content.ComponentName;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.parts2.adapter.PickOrderGuestAdapter;
import com.evlevia.staff.parts2.adapter.PickOrderGuestProductAdapter;
import com.evlevia.staff.parts2.adapter.PickOrderScanReadBoxAdapter;
import com.evlevia.staff.parts2.model.PickOrder;
import com.evlevia.staff.parts2.model.PickOrderDetail;
import com.evlevia.staff.parts2.model.PickOrderGuest;
import com.evlevia.staff.parts2.model.PickOrderScanReadBox;
import com.evlevia.staff.parts2.model.WHBox;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.HouseContainer;
import com.evlevia.staff.widget.AmountView;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 配件拣货单明细：扫描箱号和条码进行拣货。
 */
public class ActivityPartsPickOrderDetail  extends AppCompatActivity implements View.OnClickListener{

    private static final String DEBUG_TAG = "PartsPickOrderDetail";

    /**
     * Null until onServiceConnected hands over the bound service; every use in this class checks
     * it for null first, because binding is asynchronous and is undone in each onPause.
     */
    private PrintService printService;

    /**
     * SharedPreferences key for the running piece count; showData reads it with a default of 0 and
     * the reset button writes 0 back.
     */
    public static final String key_CurrentPcs = "PartsOutOrder_scan_currentpcs"; //参数表保存码。

    /**
     * Starts as the PickOrder parsed from the "json" intent extra and is replaced by the server
     * copy when loadData succeeds; loadData, the rule loaders and the scan path dereference it
     * without a null check, so the extra must be supplied.
     */
    PickOrder order;

    JsonUtil jsonUtil;

    /**
     * Single shared slot: a callback writes it just before posting a handler message, and the
     * handler reads it only when the dialog is built, so a later failure that arrives first
     * overwrites the text of an earlier one.
     */
    public String errMsg;
    public String errTitle;

    /**
     * The three lists are handed to their adapters once in the initListview methods and afterwards
     * only cleared and refilled in place, so notifyDataSetChanged is enough to redraw; assigning a
     * new list would disconnect the adapter.
     */
    private List<PickOrderGuest> listOrder = new ArrayList<PickOrderGuest>();
    private List<PickOrderScanReadBox> listOrderScan = new ArrayList<PickOrderScanReadBox>();
    private List<PickOrderDetail> listOrderGuestProduct = new ArrayList<PickOrderDetail>();


    private PickOrderGuestAdapter orderAdapter;
    private PickOrderScanReadBoxAdapter orderScanAdapter;
    private PickOrderGuestProductAdapter orderGuestProductAdapter;

    private PullToRefreshListView mPullRefreshListView;
    private PullToRefreshListView mPullRefreshListViewScan;
    private PullToRefreshListView mPullRefreshListViewGuestProduct;

    /**
     * Built in initSoundPool; the voice ids below are the sample ids returned by its load calls
     * and stay 0 until then.
     */
    SoundPool soundPool;

    //无TTS模式，语音
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdKuweicuowu=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdshuliangchaole=0;
    int voiceIdmeiyouzhaodao=0;
    int voiceIdqingsaokuwei=0;
    int voiceIdshibai=0;

    int totalQty=0;
    int totalQtyPick=0;
    /**
     * Sums over listOrderScan of delivery and picked quantities, recomputed from scratch in
     * handler cases 5 and 10 rather than updated incrementally.
     */
    int Totalqtyinbox=0;
    int Totalqtyinbox_pick=0;
    /**
     * Copy of the stored piece count taken by showData each time it runs.
     */
    int tmpCurrentPcs=0;

    TextView field_currentpcs; //当前拣货件数,从配置文件中读取
    TextView field_orderno;
    TextView field_boxno;
    TextView field_goodscode;
    TextView field_packinfo;
    TextView field_qtyinbox;
    TextView field_qtyinbox_pick;
    TextView field_productname;
    TextView field_scanresult; //显示扫描到的结果
    TextView field_status;
    TextView field_total_qty; //已订数量
    TextView field_total_qtypick; //已领数量
    AmountView field_qty; //拣货数量，默认为1
    CheckBox chk_autosave; //自动保存
    CheckBox chk_hide_complete; //隐藏完成
    CheckBox chk_validate_box; //验证箱号
    TextView field_qty_order; //订单数量

    RadioButton rdo_guest;
    RadioButton rdo_scan;
    RadioButton rdo_guestproduct;

    CheckBox chk_autoprint;

    EditText field_barcode; //条码

    Button btn_save;
    Button btn_connect;


    /**
     * Busy flag for ReadSBox and save: set when a request starts, cleared by every callback
     * including onFinished, and tested by the Enter handler and the save button so a second scan
     * is dropped while one is still in flight.
     */
    Boolean uploading=false;

    LinearLayout layout_scan; //扫描明细部分
    LinearLayout layout_guest; //客户明细部分
    LinearLayout layout_guestproduct; //客户产品明细部分

    /**
     * Filled by loadPartNameRules; each successful load clears and replaces the whole list.
     */
    List<ContainerCodeRule> partCodeRules=new ArrayList<ContainerCodeRule>(); //零件码规则

    /**
     * Filled by loadBarcodeRules and read by checkAndGetBarcode in list order, so the first
     * matching rule wins.
     */
    List<BarcodeRule> barcodeRules=new ArrayList<BarcodeRule>(); //条码规则

    List<HouseContainer> listBeihuoContainer=new ArrayList<HouseContainer>(); //存放备货货位
    /**
     * Holds each container code as both key and value, rebuilt together with listBeihuoContainer;
     * a duplicate code in the reply simply overwrites its own entry.
     */
    Map<String,String> mapBeihuoContainer=new HashMap<String,String>(); //用于快速匹配。
    /**
     * Source of every field on the printed box label; printLabel reads it without a null check, so
     * it must be set before a label is printed.
     */
    WHBox currentBox; //当前箱号对象，用于打印。

    /**
     * Written by the save callback immediately before message 10, so handler case 10 sees the row
     * the server returned for this pick.
     */
    PickOrderScanReadBox scanInReturn; //扫描拣货后返回的对象，用于语音播报。

    //TTS ，文字转语音
    TextToSpeech textToSpeech;
    /**
     * Starts false and is set only by the TTS init callback; it decides between spoken text and
     * the prerecorded clips in speakData, speakDataError and handler case 10.
     */
    boolean mIsSupport;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_pickorder_detail);

        Intent intent =getIntent();
        String json= intent.getStringExtra("json");
        // Without the extra, order stays null and loadData fails when it reads the order number.
        if (json!=null){
            order=JSON.parseObject(json, PickOrder.class);
        }

        jsonUtil=new JsonUtil();

        // The sound pool is created before any view can trigger a scan, since every scan outcome
        // plays a clip from it.
        initSoundPool();
        initView();
        initListviewGuest();
        initListviewScan();
        initListviewGuestProduct();
        initViewSpinner();
        loadData();

        field_barcode.requestFocus();
    }

    /**
     * Builds a pool of up to 15 simultaneous streams routed through the music stream and starts
     * loading every clip. load returns an id at once but decodes in the background, so a play call
     * made before loading finishes may stay silent; the completion listener below is empty and
     * nothing waits for it.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong=soundPool.load(this,R.raw.chenggong, 1); //成功
        voiceIdChongfusaomiao=soundPool.load(this,R.raw.chongfusaomiao, 1); //重复扫描
        voiceIdmeiyoujilu=soundPool.load(this,R.raw.meiyoujilu, 1); //没有记录
        voiceIdsaomiaoshibai=soundPool.load(this,R.raw.saomiaoshibai, 1); //扫描失败
        voiceIdyisaomiao=soundPool.load(this,R.raw.yisaomiao, 1); //已扫描
        voiceIdBeep=soundPool.load(this,R.raw.beep, 1);
        voiceIdKuweicuowu=soundPool.load(this,R.raw.kuweicuowu, 1); //货位错误
        voiceIdDing=soundPool.load(this,R.raw.ding, 1);
        voiceIdDing2=soundPool.load(this,R.raw.ding2, 1);
        voiceIdshuliangchaole=soundPool.load(this,R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao=soundPool.load(this,R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei=soundPool.load(this,R.raw.qingsaokuwei, 1);
        voiceIdshibai= soundPool.load(this,R.raw.shibai, 1);


        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }

        });
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running; printService is filled in later by
     * conn.onServiceConnected, not by this call.
     */
    private void autoBindPrintService(){
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // unbindService throws when the connection is not currently bound, for example when
            // the screen pauses before the first bind completed, so the exception is swallowed.
            unbindService(conn);
        } catch (Exception ignored) {}
        // The engine is shut down rather than kept, because onResume always creates a fresh one;
        // mIsSupport keeps its last value until the new engine's init callback runs.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    public void onResume() {
        super.onResume();
        autoBindPrintService();
        // Init is asynchronous: until onInit runs, mIsSupport keeps its previous value (false on
        // the first start), so early announcements fall back to dialogs and clips.
        textToSpeech = new TextToSpeech(this,new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // A raised pitch of 3.0 and normal speed are applied before the language is
                    // chosen.
                    textToSpeech.setPitch(3.0f);
                    textToSpeech.setSpeechRate(1.0f);
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // Only LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE count as support; any other
                    // setLanguage result, including missing voice data, switches the screen to
                    // clip mode.
                    if (result != TextToSpeech.LANG_AVAILABLE
                            && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }

                } else {
                    Toast.makeText(ActivityPartsPickOrderDetail.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
    }

    /**
     * 调用TTS的API播放语音
     */
    public void speakData(final String data) {
        // With TTS the text is queued with QUEUE_ADD on a short-lived thread, so back-to-back
        // scans are spoken one after another instead of cutting each other off. Without TTS the
        // same text opens dialog 999 and the success clip plays.
        if (mIsSupport){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        }else{
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Same routing as speakData, but the fallback plays the failure clip, so the picker can hear
     * the difference even when the dialog text is not read.
     */
    public void speakDataError(final String data) {
        if (mIsSupport){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        }else{
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Looks up every view and attaches the listeners, including the Enter-key scan handler on the
     * barcode field, which drives the whole picking flow.
     */
    public void initView() {
        //设置返回按钮的动作
        TextView btn_back= (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Handled by this activity's onClick together with btn_save and btn_connect.
        Button btn_resetpcs=(Button)findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        btn_save=(Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        btn_connect=(Button)findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        // Changing box empties the box number, which makes the next Enter with box validation on
        // read the scanned text as a new box number instead of a part barcode.
        Button btn_changebox = (Button)findViewById(R.id.btn_changebox);
        btn_changebox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_boxno.setText("");
                field_scanresult.setText("");
                field_barcode.setText("");
                listOrderScan.clear();
                orderScanAdapter.notifyDataSetChanged();
            }
        });

        layout_scan=(LinearLayout)findViewById(R.id.layout_scan);
        layout_guest=(LinearLayout)findViewById(R.id.layout_guest);
        layout_guestproduct=(LinearLayout)findViewById(R.id.layout_guestproduct);

        chk_hide_complete=(CheckBox)findViewById(R.id.chk_hide_complete);

        rdo_guest=(RadioButton)findViewById(R.id.rdo_guest);
        rdo_scan=(RadioButton)findViewById(R.id.rdo_scan);
        rdo_guestproduct=(RadioButton)findViewById(R.id.rdo_guestproduct);
        RadioGroup group_type=(RadioGroup)findViewById(R.id.group_type);
        // Exactly one of the three panels is made visible and its radio button is highlighted
        // light blue; the other two go white.
        group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.rdo_guestproduct){
                    layout_guest.setVisibility(View.GONE);
                    layout_scan.setVisibility(View.GONE);
                    layout_guestproduct.setVisibility(View.VISIBLE);
                    rdo_guest.setBackgroundResource(R.color.white);
                    rdo_scan.setBackgroundResource(R.color.white);
                    rdo_guestproduct.setBackgroundResource(R.color.lightblue);
                    //加载产品列表
                    if (listOrderGuestProduct.size()<1){
                        mPullRefreshListViewGuestProduct.setRefreshing();
                        loadDataDetail();
                    }
                }else if(checkedId==R.id.rdo_guest){
                    layout_guest.setVisibility(View.VISIBLE);
                    layout_scan.setVisibility(View.GONE);
                    layout_guestproduct.setVisibility(View.GONE);
                    rdo_guest.setBackgroundResource(R.color.lightblue);
                    rdo_scan.setBackgroundResource(R.color.white);
                    rdo_guestproduct.setBackgroundResource(R.color.white);
                }
                else{
                    layout_guest.setVisibility(View.GONE);
                    layout_scan.setVisibility(View.VISIBLE);
                    layout_guestproduct.setVisibility(View.GONE);
                    rdo_guest.setBackgroundResource(R.color.white);
                    rdo_scan.setBackgroundResource(R.color.lightblue);
                    rdo_guestproduct.setBackgroundResource(R.color.white);
                    // Returning to the scan tab puts focus back on the barcode field so the
                    // scanner's input lands there.
                    field_barcode.requestFocus();
                }
            }
        });

        field_currentpcs=(TextView)findViewById(R.id.field_currentpcs);
        field_orderno=(TextView)findViewById(R.id.field_orderno);
        field_status=(TextView)findViewById(R.id.field_status);
        field_total_qty=(TextView)findViewById(R.id.field_total_qty);
        field_total_qtypick=(TextView)findViewById(R.id.field_total_qtypick);
        field_qty=(AmountView)findViewById(R.id.field_qty);

        chk_autosave=(CheckBox)findViewById(R.id.chk_autosave);
        // Any toggle of auto-save, on or off, resets the pick quantity to 1.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //拣货数量默认为1
                field_qty.setAmount(1);
            }
        });

        chk_validate_box=(CheckBox)findViewById(R.id.chk_validate_box);
        chk_validate_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        chk_autoprint=(CheckBox)findViewById(R.id.chk_autoprint);

        field_qty_order=(TextView)findViewById(R.id.field_qty_order);

        field_goodscode=(TextView)findViewById(R.id.field_goodscode);
        field_packinfo=(TextView)findViewById(R.id.field_packinfo);
        field_productname=(TextView)findViewById(R.id.field_productname);
        field_scanresult=(TextView)findViewById(R.id.field_scanresult);

        Button  btn_barcode_enter=(Button)findViewById(R.id.btn_barcode_enter);
        btn_barcode_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.getText().toString().equals("");
            }
        });
        // The on-screen Enter button is hidden unless the SHARE_SOFTENTER preference is true, with
        // false as the default.
        if (!SPUtil.readBoolean(getApplicationContext(),"SHARE_SOFTENTER",false)){
            btn_barcode_enter.setVisibility(View.GONE);
        }

        //当前箱号和箱中数量
        field_boxno=(TextView)findViewById(R.id.field_boxno);
        field_qtyinbox=(TextView)findViewById(R.id.field_qtyinbox);
        field_qtyinbox_pick=(TextView)findViewById(R.id.field_qtyinbox_pick);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Scanners deliver the code followed by Enter. Only the ACTION_DOWN of Enter is handled,
        // so the matching key-up does not process the same scan a second time.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //去掉换行和“-”
                    if("".equals(field_barcode.getText().toString())) return false;
                    // Line breaks and hyphens are stripped from the raw scan, e.g. "AB-12\n"
                    // becomes "AB12".
                    String tmpboxno=field_barcode.getText().toString().replaceAll("\n","").replaceAll("-","");

                    // Box mode: with validation on and no box chosen yet, the scan is taken as a
                    // box number. It needs the order number that showData puts on screen after
                    // loadData succeeds.
                    if (chk_validate_box.isChecked() && field_boxno.getText().toString().equals("")){
                        if (field_orderno.getText().toString().equals("")){
                            speakDataError("拣货单号不能为空");
                            field_barcode.setText("");
                            field_scanresult.setText("");
                            return true;
                        }
                        // The box number is shown before ReadSBox answers; if the server replies
                        // that the box does not exist, handler message 26 clears it again.
                        field_boxno.setText(tmpboxno);
                        ReadSBox(tmpboxno);

                        field_barcode.setText("");
                        field_scanresult.setText(tmpboxno);

                    }else {
                        // Barcode picks need both default locations of the loaded order. An empty
                        // or missing one stops the scan with a dialog and a failure sound.
                        if (order.getDefContainerPick() == null || order.getDefContainerPick().equals("")
                                || order.getDefContainerPrepare() == null || order.getDefContainerPrepare().equals("")){
                            errMsg="未配置或者未成功读取备货库位和拣货库位!";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            field_barcode.setText("");
                            return true;
                        }

                        // The printer counts as connected only when the connect button reads "断开",
                        // which handler case 100 sets for status 0x480. Any other text blocks the
                        // scan with a toast and a reconnect attempt. This exit returns false,
                        // unlike the others, so the Enter key is not consumed here.
                        if (chk_autoprint.isChecked()&&!btn_connect.getText().toString().startsWith("断开")) { //如果打印机未连接
                            if (printService != null)   printService.reconnect();
                            messageBox("打印机未连接！！！");
                            field_barcode.setText("");
                            return false;
                        }

                        // While a request is in flight the scan is dropped, but the field is still
                        // cleared below, so the scan must be repeated.
                        if (!uploading) {
                            //把扫到的条形码，显示到扫描框中
                            if (tmpboxno.contains("|"))  tmpboxno = tmpboxno.split("\\|", -1)[0];
                            if (tmpboxno.contains(" ")) tmpboxno = tmpboxno.split(" ", -1)[0];

                            field_scanresult.setText(tmpboxno);

                            //自动保存且验证通过，才进行保存操作。
                            if (chk_autosave.isChecked() && validate()) {
                                save();
                            } else {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            }
                        }
                        field_barcode.setText("");
                    }

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Pull-to-refresh is disabled here, so the refresh listeners only matter if the mode changes;
     * the list shows listOrder, which loadData refills.
     */
    private void initListviewGuest() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_guest);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPickOrderDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPickOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter keeps this same listOrder instance; loadData refills it in place and
        // showData then calls notifyDataSetChanged.
        orderAdapter = new PickOrderGuestAdapter(this,R.layout.parts_item_pickorder_guest, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Same setup as the guest list, for the lines of the current box in listOrderScan, which
     * ReadSBox fills and handler case 10 updates.
     */
    private void initListviewScan() {
        mPullRefreshListViewScan = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_scan);
        mPullRefreshListViewScan.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListViewScan.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPickOrderDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPickOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListViewScan.getRefreshableView();
        registerForContextMenu(actualListView);
        orderScanAdapter = new PickOrderScanReadBoxAdapter(this,R.layout.parts_item_pickorder_scan, listOrderScan);
        actualListView.setAdapter(orderScanAdapter);
        mPullRefreshListViewScan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void initListviewGuestProduct() {
        mPullRefreshListViewGuestProduct = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_guestproduct);
        // PULL_FROM_START enables pull-down only; the pull-down callback reloads the product list,
        // and the spinner is stopped by onRefreshComplete in loadDataDetail's success path.
        mPullRefreshListViewGuestProduct.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListViewGuestProduct.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPickOrderDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Each pull re-reads the hide-completed checkbox through loadDataDetail, so
                // toggling it takes effect on the next pull.
                loadDataDetail();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPickOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListViewGuestProduct.getRefreshableView();
        registerForContextMenu(actualListView);
        orderGuestProductAdapter = new PickOrderGuestProductAdapter(this,R.layout.parts_item_pickorder_guestproduct, listOrderGuestProduct);
        actualListView.setAdapter(orderGuestProductAdapter);
        mPullRefreshListViewGuestProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void initViewSpinner() {

    }

    //加载拣货单的基本信息和客户明细
    public void loadData() {
        // Every request in this class sends the stored token and the app version code as headers
        // and allows a 60-second connect timeout.
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/pickorder/getByOrderNoForPick");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    // An empty body returns silently: no list is changed and no message is posted.
                    if(result==null || result.equals("")) return;
                    // Shared reply handling: success posts a view update. Error code "99999" posts
                    // 995 (login expired dialog), other error codes post 994 with the server's
                    // message, an exception while parsing posts 993, a transport error posts 992
                    // and a cancel posts 991.
                    if(jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        Log.d("data","data="+data);
                        PickOrder tmpOrder = JSON.parseObject(data, PickOrder.class);
                        // The list is cleared even when the parsed order is null, so a reply
                        // without data empties the guest list but keeps the previous order object.
                        listOrder.clear();
                        if (!(tmpOrder ==null)) { //明细不为空，才添加至列表
                            order = tmpOrder;
                            // If the order carries no guest-detail list, addAll throws, the catch
                            // posts 993, and the cleared list stays empty.
                            listOrder.addAll(order.getDetailsGuest());
                        }
                        myHandler.sendEmptyMessage(3);
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                }
                catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadData:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {

            }
        });

    };

    //刷新客户产品列表
    public void loadDataDetail() {
        // Same request shape as loadData. The server does the filtering: Hide_Complete is sent as
        // the text "true" or "false" from the checkbox.
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/pickorder/getByOrderNoForPickDetail");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",order.getOrderNo());
        if (chk_hide_complete.isChecked())
            pdest.addQueryStringParameter("Hide_Complete","true");
        else
            pdest.addQueryStringParameter("Hide_Complete","false");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    if(result==null || result.equals("")) return;
                    if(jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        List<PickOrderDetail> tmplist = JSON.parseArray(data, PickOrderDetail.class);
                        // The whole product list is replaced; a null parse leaves it empty.
                        listOrderGuestProduct.clear();
                        if (!(tmplist ==null)) { //明细不为空，才添加至列表
                            listOrderGuestProduct.addAll(tmplist);
                        }
                        // Called directly from the callback; the error branches leave the pull
                        // spinner running.
                        mPullRefreshListViewGuestProduct.onRefreshComplete();
                        orderGuestProductAdapter.notifyDataSetChanged();
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                }
                catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadDataDetail:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {

            }
        });

    };


    //订单信息显示
    public void showData() {


        // Status 1 shows picking with save enabled, 2 shows picked and disables the save button,
        // and any other value shows not picked with save enabled. Only the button is affected; an
        // Enter-key auto-save does not look at the status.
        switch (order.getStatus()){
            case 1:field_status.setText("拣货中");btn_save.setEnabled(true);break;
            case 2:field_status.setText("已拣货");btn_save.setEnabled(false);break;
            default: field_status.setText("未拣货");btn_save.setEnabled(true);break;
        }
        // The order number written here is what ReadSBox and save send, so both depend on loadData
        // having reached showData first.
        field_orderno.setText(order.getOrderNo());

        //读取当前扫描条目
        tmpCurrentPcs=SPUtil.readInt(this.getApplicationContext(),key_CurrentPcs,0);

        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        field_total_qty.setText(String.valueOf(order.getQty()));
        field_total_qtypick.setText(String.valueOf(order.getQtyPick()));

        //列表
        orderAdapter.notifyDataSetChanged();
    }

    public void showDetail(boolean clear){

    }

    //加载条码规则
    public void loadBarcodeRules(){

        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode",order.getHouseCode());
        pdest.addQueryStringParameter("RuleType","1"); //条码规则
        pdest.addQueryStringParameter("ContainerTypes","存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {

                    if(result==null || result.equals("")) return;
                    if(jsonUtil.jsonReturnSuccess(result)) {
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList=JSON.parseArray(data, BarcodeRule.class);
                        if (!(tmpList ==null)) { //明细不为空，才添加至列表
                            barcodeRules.addAll(tmpList);
                        }

                        myHandler.sendEmptyMessage(3);
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                }
                catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadBarcodeRules:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {

            }
        });

    };

    /**
     * Uses the first rule with RuleType 0 whose separator cuts the barcode into exactly Segments
     * parts, and returns the part at BarcodeStart. Example: separator "#", 3 segments, start 1
     * turns "A#B#C" into "B", while "A#B" does not match and comes back unchanged.
     */
    public String checkAndGetBarcode(String tmpBarcode){
        String newBarcode=tmpBarcode;
        for (BarcodeRule bar:barcodeRules){
            if (bar.getRuleType()==0){ //条码规则
                // split takes the separator as a regular expression and drops trailing empty
                // parts, so "A#B#" counts as 2 parts. Separators such as "|" or "." must be stored
                // escaped, and BarcodeStart must be below Segments or the index throws.
                if (tmpBarcode.split(bar.getSeparator()).length==bar.getSegments()){
                    newBarcode=tmpBarcode.split(bar.getSeparator())[bar.getBarcodeStart()];
                    return newBarcode;
                }
            }
        }
        return newBarcode;
    }

    //加载零件码规则
    public void loadPartNameRules(){

        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode",order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes","存货库位,退货库位,危品库位,耗材库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {

                    if(result==null || result.equals("")) return;
                    if(jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList=JSON.parseArray(data, ContainerCodeRule.class);
                        if (!(tmpList ==null)) { //明细不为空，才添加至列表
                            partCodeRules.addAll(tmpList);
                        }

                        myHandler.sendEmptyMessage(3);
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                }
                catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadPartNameRules:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {

            }
        });

    };

    public void getBarcodeRuleByBussiness(){
    }

    //加载备货库位
    public void loadBeihuoContainer(){
        // POSTs a JSON filter asking for undeleted prepare-type locations of the order's
        // warehouse, as page 1 with a page size of 10000, so one page is expected to hold them
        // all.
        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/queryPage");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","10000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"备货库位\",\"HouseCode\":\""+order.getHouseCode()+"\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {

                    if(result==null || result.equals("")) return;
                    if(jsonUtil.jsonReturnSuccess(result)) {
                        // The map is cleared before parsing; a null list then throws in the loop
                        // and lands in 993 with the map empty and the old list still in place.
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList=JSON.parseArray(data, HouseContainer.class);
                        //更新HashMap
                        for(HouseContainer obj:tmpList){
                            mapBeihuoContainer.put(obj.getContainerCode(),obj.getContainerCode());
                        }
                        listBeihuoContainer.clear();
                        listBeihuoContainer.addAll(tmpList);

                        // Message 6 matches no case in myHandler, so a successful load changes no
                        // view.
                        myHandler.sendEmptyMessage(6);
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                }
                catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadBeihuoContainer:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {

            }
        });
    }

    //根据拣货单号和箱号读取货箱明细
    public void ReadSBox(String BoxNo){
        // Marks the screen busy so that scans arriving before the reply are dropped by the Enter
        // handler.
        uploading=true;

        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/pickorder/ReadSBox");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        // The order number comes from the displayed field, not from order, so it is whatever
        // showData last wrote.
        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
        pdest.addQueryStringParameter("BoxNo",BoxNo);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared at the top of success as well as in onFinished, so an empty body that
                // returns early still frees the screen.
                uploading=false;
                if(result==null || result.equals("")) return;
                try {


                    if(jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);

                        List<PickOrderScanReadBox> tmplist=JSON.parseArray(data, PickOrderScanReadBox.class);
                        listOrderScan.clear();
                        // An empty or null reply leaves listOrderScan empty; handler case 5 then
                        // shows 0 for both box totals.
                        if(!(tmplist ==null || tmplist.size()<1)) { //明细不为空，才添加至列表
                            listOrderScan.addAll(tmplist);
                            sortScanListByComplete();
                        }
                        orderScanAdapter.notifyDataSetChanged();

                        myHandler.sendEmptyMessage(5);
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else if ("33000".equals(errCode)) { //箱号不存在
                            speakDataError("箱号不存在！");
                            myHandler.sendEmptyMessage(26);
                        }
                        else if ("-300".equals(errCode)) { //条码已扫描
                            // Already-scanned reply: only the repeat-scan clip plays, with no
                            // dialog.
                            myHandler.sendEmptyMessage(-300);
                        }
                        else{
                            errMsg=jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }
                catch (Exception esx){
                    errMsg=esx.getMessage();

                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="ReadSBox:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading=false;
            }
            @Override
            public void onFinished() {
                uploading=false;
            }
        });

    };

    //列表，让完成的放在后面，部分已领的放在列表的上方，这样一目了然。
    public void sortScanListByComplete(){
        // Lists of zero or one row have nothing to reorder.
        if (listOrderScan==null || listOrderScan.size()<=1) return;
        PickOrderScanReadBox tmpobj=null;

        //已完成放在最后
        for(int i=listOrderScan.size();i>0;i--){
            tmpobj = listOrderScan.get(i-1);
            if(tmpobj.getQtyPick()==tmpobj.getQtyDelivery()){
                listOrderScan.remove(i-1);
                listOrderScan.add(tmpobj);
            }
        }

        //部分已领放在最前
        for(int i=0;i<listOrderScan.size();i++){
            tmpobj=listOrderScan.get(i);
            if(tmpobj.getQtyPick()>0 && tmpobj.getQtyPick()<tmpobj.getQtyDelivery()){
                listOrderScan.remove(i);
                listOrderScan.add(0,tmpobj);
            }
        }
    }

    //验证
    public boolean validate() {
        // Only an empty scan result is rejected; the message appears through dialog 999 as both
        // title and body.
        if(field_scanresult.getText().toString().equals("")){
            errMsg="条码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;

        }
        return true;
    }

    //保存
    public void save(){
        // Set before the request so that a second Enter during the upload is dropped; every
        // callback below clears it.
        uploading=true;

        RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/pickorder/ScanPickFromBox");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
        // The barcode comes from the result field, already trimmed by the Enter handler; the save
        // button copies the raw field text instead.
        pdest.addQueryStringParameter("Barcode",field_scanresult.getText().toString());
        // The order's prepare default is sent as TContainerCode and its pick default as
        // FContainerCode; the Enter path checks that both are non-empty first, the save button
        // does not.
        pdest.addQueryStringParameter("TContainerCode",order.getDefContainerPrepare());
        pdest.addQueryStringParameter("FContainerCode",order.getDefContainerPick());
        // The amount view holds the quantity for this one pick; handler case 10 adds the same
        // amount to the order's picked total and then resets the view to 1.
        pdest.addQueryStringParameter("Qty",field_qty.getAmount());
        // Empty when no box was read, for example with box validation off; the server is told by
        // Validate_BoxNo whether to check it.
        pdest.addQueryStringParameter("BoxNo",field_boxno.getText().toString());
        if (chk_validate_box.isChecked()) //验证箱号
            pdest.addQueryStringParameter("Validate_BoxNo","true");
        else
            pdest.addQueryStringParameter("Validate_BoxNo","false");
        pdest.addQueryStringParameter("RefNo","");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Message 13 matches no case in myHandler, so these posts from every callback
                // change nothing on screen.
                myHandler.sendEmptyMessage(13);
                uploading=false;
                if(result==null || result.equals("")) return;

                try {

                    if(jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);

                        // Stored before message 10 is posted, so the handler reads this reply's
                        // row; a null parse fails later in case 10, not here.
                        scanInReturn= JSON.parseObject(data, PickOrderScanReadBox.class);

                        myHandler.sendEmptyMessage(10);
                    }else{
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else if ("-300".equals(errCode)) { //条码已扫描
                            myHandler.sendEmptyMessage(-300);
                        }
                        else if ("30006".equals(errCode)) { //已拣完，没有多余数量
                            soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                        }
                        else{
                            errMsg=jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }
                catch (Exception esx){
                    errMsg=esx.getMessage();

                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }
            @Override
            public void onFinished() {
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });

    };

    //自动绑定
    private ServiceConnection conn =new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

            // Losing the service sets the connect button back to "连接" through handler case 100,
            // which also blocks auto-print scans until the printer reports 0x480 again.
            Message msg1 = new Message();
            msg1.what =100;
            msg1.arg1=0x90;
            myHandler.sendMessage(msg1);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to PrintService.MyBinder, so this connection only works with that
            // service's local binder.
            PrintService.MyBinder binder =(PrintService.MyBinder) service;
            printService=binder.getService();

            // Each printer status change arrives as message 100 with the status in arg1, so the
            // button text follows the printer.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what =100;
                    msg.arg1=status;
                    myHandler.sendMessage(msg);
                }
            });

            // The status is queried right after asking for a reconnect, so the button starts as
            // "断开" only if the printer already answers at that moment.
            printService.reconnect(0);
            if (printService.queryStatus(0)){
                Message msg1 = new Message();
                msg1.what =100;
                msg1.arg1=0x480;
                myHandler.sendMessage(msg1);
            }else{
                Message msg1 = new Message();
                msg1.what =100;
                msg1.arg1=0x90;
                myHandler.sendMessage(msg1);
            }
        }
    };

    /**
     * Created during field initialization on the main thread, so messages from network and printer
     * callbacks are handled on the UI thread, where dialogs and views can be touched.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                case 2:
                {
                    // Message 2 reloads the order; the other paths load it by calling loadData
                    // directly.
                    loadData();
                }
                break;
                case 3:
                    // Posted by loadData and by both rule loaders on success; each redraws the
                    // order header and the guest list.
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsPickOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsPickOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 1://正常保存成功，后退出窗口
                    // This dialog closes the screen when confirmed, unlike the error dialogs,
                    // which only dismiss.
                    new AlertDialog.Builder(ActivityPartsPickOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsPickOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsPickOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsPickOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create().show();
                    break;
                case 995: //验证错误，退到登录窗口
                    // Sent for server error code "99999"; confirming opens the login screen
                    // through PopupUtil.
                    new AlertDialog.Builder(ActivityPartsPickOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsPickOrderDetail.this);
                        }
                    }).create().show();
                    break;
                case 999:
                    // errMsg is used as both title and message, so a long text appears twice.
                    new AlertDialog.Builder(ActivityPartsPickOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create().show();
                    break;
                // The order's picked total is raised locally by the amount requested instead of
                // being re-read; e.g. 10 picked plus an amount of 3 shows 13 until the next
                // loadData.
                case 10:{ //保存成功，返回结果对象，看是完成多少
                    //完成后刷新，做声音返回值
                    PickOrderScanReadBox tmpobj=scanInReturn;

                    //订单领取数量
                    order.setQtyPick(order.getQtyPick()+field_qty.getAmount());

                    //扫描显示列表，已领数量+，显示数量刷新
                    if (chk_validate_box.isChecked()){
                        // In box mode the first row with the same product code, customer id and
                        // box number as the reply is replaced by the returned row. A row with a
                        // null key field never matches, and without box mode the list is left as
                        // it is.
                        for (int i=0;i<listOrderScan.size();i++) {
                            if ((!(listOrderScan.get(i).getProductCode() == null)) && listOrderScan.get(i).getProductCode().equals(scanInReturn.getProductCode()) && (!(listOrderScan.get(i).getToGuestID() == null)) && listOrderScan.get(i).getToGuestID().equals(scanInReturn.getToGuestID()) && (!(listOrderScan.get(i).getBoxNo() == null)) && listOrderScan.get(i).getBoxNo().equals(scanInReturn.getBoxNo())) {
                                listOrderScan.set(i, scanInReturn);
                                break;
                            }
                        }
                    }

                    //计算箱中数量
                    Totalqtyinbox=0;
                    Totalqtyinbox_pick=0;
                    // Totals are re-summed from the scan list; e.g. rows with delivery/picked 5/2
                    // and 3/3 give 8 and 5.
                    for (int i=0;(i<listOrderScan.size());i++){
                        Totalqtyinbox+=listOrderScan.get(i).getQtyDelivery();
                        Totalqtyinbox_pick+=listOrderScan.get(i).getQtyPick();
                    }

                    field_qtyinbox.setText(String.valueOf(Totalqtyinbox));
                    field_qtyinbox_pick.setText(String.valueOf(Totalqtyinbox_pick));

                    //重新按照完成状态排序
                    sortScanListByComplete();

                    // With TTS the customer's short name from the reply is spoken, so the picker
                    // hears which customer the part belongs to; otherwise the success clip plays.
                    if (mIsSupport){
                        speakData(scanInReturn.getToGuestNameShort());
                    }else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    //清空
                    field_scanresult.setText("");
                    // Redraws status and totals from order, including the picked total raised
                    // above, and re-reads the stored piece count.
                    showData();
                    orderScanAdapter.notifyDataSetChanged();

                    //还原为1
                    field_qty.setAmount(1);

                    //焦点移到条码框
                    field_barcode.requestFocus();
                }
                break;
                case 5:{//读取箱号，加载完成后，显示箱子数量在对应的位置
                    // Box loaded: a beep confirms the read, and the box totals are summed the same
                    // way as in case 10.
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    //计算数量=qty
                    Totalqtyinbox=0;
                    Totalqtyinbox_pick=0;
                    for (int i=0;(i<listOrderScan.size());i++){
                        Totalqtyinbox+=listOrderScan.get(i).getQtyDelivery();
                        Totalqtyinbox_pick+=listOrderScan.get(i).getQtyPick();
                    }

                    field_qtyinbox.setText(String.valueOf(Totalqtyinbox));
                    field_qtyinbox_pick.setText(String.valueOf(Totalqtyinbox_pick));
                }
                break;
                case -300: //条码已经扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case -301: //数量超了
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                case 26: //清空箱号
                    // Clearing the box number returns the Enter handler to box-reading mode when
                    // validation is on.
                    field_boxno.setText("");
                    break;

                case 100:
                    // Statuses 0x90 and 0x240 show "连接", 0x120 shows "连接中" and 0x480 shows "断开";
                    // any other value leaves the button text unchanged.
                    switch (msg.arg1)
                    {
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
                    }

                    break;
            }
        }
    };

    /**
     * Short toast on the application context, used for the printer-not-connected warning.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    //打印标签
    void printLabel(){
        // Builds one TSC label command for the current box and sends it to the bound print
        // service; every text field comes from currentBox.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(80,60); // 设置标签尺寸。按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启状态回传。
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // Outer frame from (30,20) to (630,450); the inner lines below are placed so that they
        // close against it.
        tsc.addBox(30, 20, 630, 450, 1);//打印框线

        int tmpLineHeight=0;

        tmpLineHeight=25;
        tsc.addText(100, tmpLineHeight, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "Sample Auto 示例汽车");

        tmpLineHeight=75;
        tsc.addText(240, tmpLineHeight+5, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "售后配件中心-箱贴");

        // Rows below the header are offset from this base of 115: the divider at 115, the
        // left/right split line at x=180 down to 195, the address band from 195 to 265.
        tmpLineHeight+=40;
        tsc.addBar(30, tmpLineHeight, 600, 1); //打印横线

        tsc.addBar(180, tmpLineHeight, 1, 80);

        //左边
        tsc.addText(40, tmpLineHeight+5, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "订单类型");

        String tmpOrderType="售后常规";
        // A null order type keeps the default label "售后常规", and any code not listed falls to the
        // same label through default.
        if (currentBox.getCOrderType() !=null) {
            switch (currentBox.getCOrderType()) {
                case "ZS01":
                    tmpOrderType = "售后常规";
                    break;
                case "ZS02":
                    tmpOrderType = "售后紧急";
                    break;
                case "ZS03":
                    tmpOrderType = "售后监控";
                    break;
                case "ZS04":
                    tmpOrderType = "售后特殊";
                    break;
                case "ZS05":
                    tmpOrderType = "售后DD";
                    break;
                case "Z002":
                    tmpOrderType = "退货";
                    break;
                case "Z003":
                    tmpOrderType = "预留出库";
                    break;
                case "ZS06":
                    tmpOrderType = "售后危险";
                    break;
                case "ZS07":
                    tmpOrderType = "售后免费";
                    break;
                case "ZS08":
                    tmpOrderType = "售后退货";
                    break;
                case "ZUBO":
                    tmpOrderType = "调拨出库";
                    break;
                case "ZTH":
                    tmpOrderType = "退货";
                    break;
                default:
                    tmpOrderType = "售后常规";
                    break;
            }
        }

        tsc.addText(60, tmpLineHeight+45, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, tmpOrderType);

        //右边
        tsc.addText(190, tmpLineHeight+5, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "代码 "+currentBox.getToGuestID());

        tsc.addText(190, tmpLineHeight+45, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "客户 "+currentBox.getToGuestName());

        tsc.addBar(30, tmpLineHeight+80, 600, 1); //打印横线

        tsc.addText(35, tmpLineHeight+85, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址");

        tsc.addText(50, tmpLineHeight+115, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, currentBox.getToaddress());

        tsc.addBar(30, tmpLineHeight+150, 600, 1);

        // The right-hand column line starts at 115+150=265 and is 185 high, so it ends at 450, the
        // frame's bottom edge; the QR code sits in that right cell.
        tsc.addBar(430, tmpLineHeight+150, 1, 185);

        tsc.addText(35, tmpLineHeight+175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "交货单号");

        tsc.addText(80, tmpLineHeight+215, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, currentBox.getCustomerOrderNo());

        tsc.addBar(30, tmpLineHeight+250, 400, 1);

        tsc.addText(35, tmpLineHeight+260, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "箱号");

        tsc.addText(80, tmpLineHeight+285, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, currentBox.getBoxNo());
        // The QR code encodes the box number at error-correction level L with cell width 8, next
        // to the printed box number text.
        tsc.addQRCode(440,tmpLineHeight+155, LabelCommand.EEC.LEVEL_L, 8, LabelCommand.ROTATION.ROTATION_0,currentBox.getBoxNo());


        // One set, one copy; the status query, buzzer and drawer commands travel in the same job,
        // and nothing is sent when the service is not bound.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100); //打印提示音
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        if (printService!=null) printService.printTSC(tsc);

    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()){
            // Stores 0 under key_CurrentPcs and shows 0 at once, without waiting for showData.
            case R.id.btn_resetpcs: //重置
                SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,0,1,true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save: //保存
                // The button uses the raw field text when present, skipping the "|" and space
                // trimming and the default-location check of the Enter path; otherwise it saves
                // whatever result is already shown.
                if (!field_barcode.getText().toString().equals("")){
                    field_scanresult.setText(field_barcode.getText().toString());
                }
                if (!uploading && validate()) {
                    save();
                }
                break;
            case R.id.btn_connect:
                // Reconnects through the bound service, or binds first when the service is not yet
                // bound; the result arrives later as handler message 100.
                if (printService != null) {
                    printService.reconnect();
                } else {
                    autoBindPrintService();
                }
                break;

        }

    }
}
