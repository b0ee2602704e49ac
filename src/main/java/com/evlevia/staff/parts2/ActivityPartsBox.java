/*
 * Runs a packing screen for outbound orders. The operator picks a warehouse, a business, a date
 * range and an outbound order, then scans a waybill number, a box number and parts; each part scan
 * can post a pack or unpack request. Each server call stores its result in a field such as
 * outOrder, listOrder, subawb, listMinbarcode, newcostItems or errMsg, then sends a numbered
 * message to myHandler, which updates the views. New waybills and new boxes print labels through a
 * PrintService bound in onResume. Printing goes ahead only after status message 100 has set the
 * connect button's text to the connected wording.
 */
package com.evlevia.staff.parts2;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.evlevia.staff.parts2.adapter.BoxDetailScanAdapter;
import com.evlevia.staff.parts2.model.Address;
import com.evlevia.staff.parts2.model.OutOrder;
import com.evlevia.staff.parts2.model.PickOrderDetail;
import com.evlevia.staff.parts2.model.WHBox;
import com.evlevia.staff.parts2.model.WHBoxDetail;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.NewcostItem;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.subawb.model.SubawbThirdpartAdd;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.printer.command.LabelCommand;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.xutils.http.RequestParams;
import org.xutils.x;

//出库单装箱
public class ActivityPartsBox extends AppCompatActivity  implements View.OnClickListener,
                                                            RadioGroup.OnCheckedChangeListener{

    /**
     * Log tag used for the raw reply that saveNewAwbno logs.
     */
    private final static String TAG = "OutOrderPrepareDirect";
    /**
     * Pull-to-refresh list that initListview puts in DISABLED mode, so it behaves as a plain list
     * of the order's pick lines.
     */
    private PullToRefreshListView mPullRefreshListView;
    Button btn_newawbno;
    Button btn_save;
    Button btn_connect;
    Button btn_reset;
    Button btn_printbox;
    Button btn_newBox;
    Button btn_newsave;
    Button btn_newcancel;
    LinearLayout layout_newawbno;
    LinearLayout layout_scan;

    RadioGroup group_passget;
    RadioGroup group_costtype;
    private CheckBox chk_delete;//删除
    /**
     * chk_alone makes save send Qty 1 with IsSingle true, and makes message 9 clear the box number
     * after each save. chk_autosave makes a part scan save straight away.
     */
    CheckBox chk_alone,chk_autosave;//单件
    TextView txt_sdate;
    TextView txt_edate;
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private Spinner spinner_outorder;
    TextView field_guestcode;//客户代码
    TextView field_guestinfo;//客户信息
    TextView field_awbno;//运单号
    TextView field_boxno;//箱号
    TextView field_qty_sum;//---已装箱总数--
    TextView field_boxcount;//--箱数--
    /**
     * Quantity that save sends when single mode is off; it is also the amount checked against
     * QtyBox when unpacking. Message 9 resets it to 1, and so does any toggle of chk_autosave.
     */
    AmountView field_qty;
    TextView field_qty_order;
    EditText field_barcode;//零件号
    TextView field_scanresult;
    TextView field_goodscode;//-----零件编号
    TextView field_packinfo;//---包装/数量/包材--
    TextView field_productname;
    TextView field_toguestid;

    TextView field_toguestnameshort;
    EditText field_zfdest;//自动生成或者变更
    EditText field_fdest;//自动带出，不显示可编辑

    TextView field_toname;
    TextView field_totel;
    TextView field_tomobile;
    TextView field_toaddress;
    TextView field_area;
    TextView field_areaid;
    EditText field_boxtypecode;
    TextView textView_for_picker;
    /**
     * Helper that reads the success flag, data, error code and message out of each JSON reply.
     */
    JsonUtil jsonUtil;
    /**
     * Shared error text. Callbacks write it just before sending an error message, and the handler
     * reads it when it builds the dialog, so it always holds the text of the latest failure.
     */
    public String errMsg;//错误信息

    /**
     * The house, business and out-order lists back the three spinners. Each load callback clears
     * its list and re-adds a "请选择" placeholder with id -1 and an empty code at position 0.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private List<SpinnerItem> list_outorder = new ArrayList<>();
    /**
     * Pick lines of the selected outbound order. Part scans and save search it, and save updates
     * each line's QtyBox locally after the server accepts a pack or unpack. It is cleared and
     * refilled in place, then the adapter is notified.
     */
    private List<PickOrderDetail> listOrder = new ArrayList<PickOrderDetail>();
    /**
     * Outer pack code of the line last matched by a part scan.
     */
    public String OutBoxTypeCode="";
    /**
     * Boxes returned by newBoxNo. Message 4 prints one label per entry.
     */
    List<WHBox> listMinbarcode=new ArrayList<>();

    private BoxDetailScanAdapter orderAdapter;
    /**
     * Chooses between spoken text and the beep or failure sound in speakData and speakDataError.
     * The TTS init callback sets it.
     */
    boolean mIsSupport;//是否支持语音
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_outorder;
    TextToSpeech textToSpeech;
    /**
     * Order header and pick lines from loadDetail. It stays null until an order's detail arrives,
     * and the box-scan path checks for that. Label printing, new box numbers and new waybills read
     * and update it.
     */
    OutOrder outOrder;
    Address address;
    /**
     * Pick line matched by the most recent part scan. showDetailFinded displays it, and message 9
     * sets it back to null.
     */
    PickOrderDetail findedPickOrderDetail;//扫描到的
    /**
     * Holds the last reply parsed by save; save reads its box count into outOrder.
     */
    WHBox whBox=new WHBox();
    WHBoxDetail whBoxDetail=new WHBoxDetail();
    /**
     * Last scan after normalisation. save uses it as the Barcode parameter and as the goods code
     * to match.
     */
    String scanbarcode="";//零件号
    /**
     * Keys of the line being saved, copied before the request is sent so that the reply can find
     * the same line in listOrder.
     */
    String savePickOrderNo="";
    String saveRefNo="";
    String saveProductCode="";
    /**
     * First waybill returned by saveNewAwbno; message 8 copies its fields into the view and into
     * outOrder.
     */
    Subawb subawb;
    /**
     * Cost items for the selected business. ReloadPassget and reloadCostype build the transport
     * and type radio buttons from them.
     */
    List<NewcostItem> newcostItems=new ArrayList<>();
    /**
     * Reprint flag read by printLabel. The reprint button sets it to true; new box numbers and new
     * waybills set it back to false before printing.
     */
    boolean Bu=false;//补打
    //--装箱总数--- 已装箱数量\备货数量\需求数量
    int qty_sum=0;
    int qty_sum_pick=0;//备货
    int qty_sum_box=0;//已扫描进箱子部分



    /**
     * Short prompt sounds. Each voiceId field holds the sample id that soundPool.load returned in
     * initSoundPool.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdshibai = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int scancontainercode=0;
    int voicebaofeijian=0;
    int voiceIdShibai=0;

    /**
     * Set in onServiceConnected. Callers check it for null before calling reconnect, but
     * printLabel uses it without a check.
     */
    private PrintService printService=null;

    /**
     * 设置日历
     */
    private int year;
    /**
     * Date picker state. It is filled from the tapped date view before the dialog opens, then
     * overwritten with the chosen date.
     */
    private int month;
    private int day;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The sound pool comes first because key listeners play samples, and jsonUtil must exist
        // before any callback runs. initView runs before the two loads because their handler
        // messages notify the spinner adapters created in initViewSpinner.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_box);
        initSoundPool();
        jsonUtil=new JsonUtil();
        initView();
        loadBusiness();
        loadHouse();

        //初始化语音对象
        textToSpeech=new TextToSpeech(ActivityPartsBox.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                //如果装载TTS引擎成功
                if (status== textToSpeech.SUCCESS){
                    //设置使用中文朗读
                    textToSpeech.setPitch(3.0f);//设置音调，值越大，声音细,反之声音粗，正常是1.0
                    textToSpeech.setSpeechRate(1.0f);//设置语速
                    // setLanguage returns a status code; only LANG_AVAILABLE and
                    // LANG_COUNTRY_AVAILABLE count as supported in this test.
                    int result=textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if (result!= TextToSpeech.LANG_AVAILABLE &&
                            result!= TextToSpeech.LANG_COUNTRY_AVAILABLE){
                        //不支持该语言
                        Log.e("TTS","不支持 zh-CN");
                        mIsSupport = false;
                    }else {
                        Log.e("TTS","支持 zh-CN");
                        mIsSupport = true;

                    }
                    mIsSupport = true;
                }else {
                    Toast.makeText(ActivityPartsBox.this, "语音不支持",
                            Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
    }

    /**
     * Connects to the print service. The service's status changes and the initial status query all
     * become message 100 on myHandler, so the connect button's text follows the printer state.
     */
    private ServiceConnection conn=new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to PrintService.MyBinder, which works because the bound service
            // is this app's own PrintService.
            PrintService.MyBinder mbinder=(PrintService.MyBinder)service;
            printService=mbinder.getService();
            // The service calls this callback for status changes, and it forwards each status as
            // message 100 with the status in arg1.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg=new Message();
                    msg.what = 100;
                    msg.arg1=status;
                    myHandler.sendMessage(msg);

                }
            });

            //打开端口
            printService.reconnect(0);
            // The result of the status query becomes message 100, so the button reflects the
            // printer's state as soon as binding completes.
            boolean bPrint = printService.queryStatus(0);
            if (bPrint){
                Message msg=new Message();
                msg.what = 100;
                msg.arg1=1152;//打印机已连接
                myHandler.sendMessage(msg);
            }else {
                Message msg=new Message();
                msg.what = 100;
                msg.arg1=144;//打印机未连接
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost service connection sets the button back to its disconnected text, which
            // blocks every print path that checks that text.
            Message msg=new Message();
            msg.what = 100;
            msg.arg1=144;//打印机未连接
            myHandler.sendMessage(msg);
        }
    };

    /**
     * 绑定打印服务
     */
    private void autoBindPrintService() {

        // BIND_AUTO_CREATE starts the service if it is not running. onResume calls this on every
        // resume in which a printer port is configured.
        Intent intent=new Intent(this, PrintService.class);
        bindService(intent,conn,BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * When TTS is supported, each phrase is queued with QUEUE_ADD, so it plays after any earlier
     * phrase instead of cutting it off. Otherwise only the beep sample plays.
     */
    public void speakData(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data,TextToSpeech.QUEUE_ADD,null);
                }
            }).start();

        } else {
            soundPool.play(voiceIdBeep,1,1,1,0,1);
        }

    }

    /**
     * Same as speakData, but the fallback sound is the failure sample rather than the beep.
     */
    public void speakDataError(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data,TextToSpeech.QUEUE_ADD,null);
                }
            }).start();

        } else {
            soundPool.play(voiceIdshibai,1,1,1,0,1);
        }

    }

    /**
     * Releases the print service binding and stops speech each time the screen leaves the
     * foreground. onResume binds again.
     */
    protected void onStop(){
        //解绑定打印服务
        try{
            // unbindService throws IllegalArgumentException when no binding is registered, for
            // example when onResume returned early because no port was configured; the empty catch
            // absorbs that.
            unbindService(conn);
        }catch (Exception e){

        }
        //释放语音
        if(null != textToSpeech){
            // stop() drops queued phrases; onDestroy releases the engine.
            textToSpeech.stop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // shutdown releases the TTS engine for good. It runs only here, because onStop only stops
        // speaking.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
        // An empty stored port for index 0 means no printer is configured, so the screen shows a
        // notice and skips binding.
        if (SPUtil.readMacFromDB(getApplicationContext(),0).equals("")) {
            Toast.makeText(this,
                    "请先配置好端口信息",
                    Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();//绑定并连接打印机
    }

    public void initSoundPool() {

        // Up to 15 samples can play at the same time, on the music stream, so prompts follow the
        // media volume.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Each load returns a sample id that play takes later; the last argument is the load
        // priority.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        // The load listener does nothing, so sounds play whenever they are ready and nothing waits
        // for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool,
                                       int sampleId, int status) {
            }
        });
    }

    /**
     * Finds every view and wires its listeners, then builds the list and the spinners. All buttons
     * except back send their clicks to onClick.
     */
    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The back view closes the screen without saving anything.
                finish();
            }
        });

        //------Init View Control ------------
        btn_newawbno=(Button)findViewById(R.id.btn_newawbno);
        // Buttons registered with this activity are told apart in onClick by their view id.
        btn_newawbno.setOnClickListener(this);
        chk_autosave=(CheckBox)findViewById(R.id.chk_autosave);
        btn_save=(Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_connect=(Button)findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        btn_printbox=(Button)findViewById(R.id.btn_printbox);
        btn_printbox.setOnClickListener(this);
        btn_newBox=(Button)findViewById(R.id.btn_newBox);
        btn_newBox.setOnClickListener(this);
        btn_reset=(Button)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        btn_newcancel=(Button)findViewById(R.id.btn_newcancel);
        btn_newcancel.setOnClickListener(this);
        btn_newsave=(Button)findViewById(R.id.btn_newsave);
        btn_newsave.setOnClickListener(this);
        layout_newawbno=(LinearLayout)findViewById(R.id.layout_newawbno);
        layout_scan=(LinearLayout)findViewById(R.id.layout_scan);
        txt_sdate=(TextView)findViewById(R.id.txt_sdate);
        txt_edate=(TextView)findViewById(R.id.txt_edate);
        txt_sdate=(TextView)findViewById(R.id.txt_sdate);
        // The range starts at yesterday and ends seven days ahead, both shown in the "yy年MM月dd日"
        // form that loadOutOrderList and the date picker parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate=(TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),7),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        field_guestcode=(TextView)findViewById(R.id.field_guestcode);
        field_guestinfo=(TextView)findViewById(R.id.field_guestinfo);
        field_awbno=(TextView)findViewById(R.id.field_awbno);
        field_boxno=(TextView)findViewById(R.id.field_boxno);
        field_qty_sum=(TextView)findViewById(R.id.field_qty_sum);
        field_boxcount=(TextView)findViewById(R.id.field_boxcount);
        field_qty = (AmountView)findViewById(R.id.field_qty);
        chk_delete  =  (CheckBox)findViewById(R.id.chk_delete);
        chk_alone  =  (CheckBox)findViewById(R.id.chk_alone);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        // Any toggle of auto-save, on or off, resets the quantity to 1, so a quantity left from a
        // manual save is not carried into automatic saves.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);
            }
        });
        field_qty_order=(TextView)findViewById(R.id.field_qty_order);
        field_scanresult=(TextView)findViewById(R.id.field_scanresult);
        field_goodscode=(TextView)findViewById(R.id.field_goodscode);
        field_packinfo=(TextView)findViewById(R.id.field_packinfo);
        field_productname=(TextView)findViewById(R.id.field_productname);
        field_toguestid=(TextView)findViewById(R.id.field_toguestid);
        field_toguestnameshort=(TextView)findViewById(R.id.field_toguestnameshort);
        field_zfdest=(EditText)findViewById(R.id.field_zfdest);
        field_fdest=(EditText)findViewById(R.id.field_fdest);

        field_toname=(TextView)findViewById(R.id.field_toname);
        field_totel=(TextView)findViewById(R.id.field_totel);
        field_tomobile=(TextView)findViewById(R.id.field_tomobile);
        field_toaddress=(TextView)findViewById(R.id.field_toaddress);
        field_area=(TextView)findViewById(R.id.field_area);
        field_areaid=(TextView)findViewById(R.id.field_areaid);
        field_boxtypecode=(EditText)findViewById(R.id.field_boxtypecode);
        // A scanner sends the code followed by Enter. This listener strips newlines and returns
        // true to consume the key, so the text stays in the field for saveNewAwbno to read.
        field_boxtypecode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so Enter keeps its default handling.
                    if ("".equals(field_boxtypecode.getText().toString())) {
                        return false;
                    }
                    String tmpbarcode = field_boxtypecode.getText().toString();
                    tmpbarcode = tmpbarcode.replaceAll("\n", "");
                    field_boxtypecode.setText(tmpbarcode);
                    return true;
                }
                return false;
            }
        });

        group_costtype=(RadioGroup)findViewById(R.id.group_costtype);
        group_passget =  (RadioGroup)findViewById(R.id.group_passget);

        field_barcode=(EditText)findViewById(R.id.field_barcode);
        // Main scan handler. Each Enter press is used in this order: it fills the waybill number
        // if that is empty, then the box number if that is empty, and otherwise it is treated as a
        // part code.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Newlines and dashes are removed before use. For example, "AB-12" becomes
                    // "AB12", both in the scan result view and in the value matched below.
                    scanbarcode = field_barcode.getText().toString();
                    scanbarcode = scanbarcode.replaceAll("\n", "");
                    scanbarcode = scanbarcode.replaceAll("-", "");
                    field_scanresult.setText(scanbarcode);
                    // Any scan fills an empty waybill field, without a server check, and stops
                    // there with a beep.
                    if(field_awbno.getText().toString().equals("")){
                        field_awbno.setText(scanbarcode);
                        field_barcode.setText("");
                        soundPool.play(voiceIdBeep,1,1,1,0,1);
                        return true;
                    }
                    // Otherwise an empty box field takes the scan as the box number, once loadDetail
                    // has loaded outOrder, and CheckBoxNo then asks the server for the box's
                    // sequence number.
                    if(field_boxno.getText().toString().equals("")){
                        // A box number needs a loaded order, because it is written into outOrder
                        // for the label.
                        if(outOrder==null){
                            field_barcode.setText("");
                            messageBox("请先选择出库单！");
                            return true;
                        }
                        field_boxno.setText(scanbarcode);
                        outOrder.setBoxNo(scanbarcode);
                        field_barcode.setText("");
                        soundPool.play(voiceIdBeep,1,1,1,0,1);
                        CheckBoxNo(scanbarcode);
                        return true;
                    }

                   // Part codes are cut at the first "|" and then at the first space. For example,
                   // "AB12|LOT 9" becomes "AB12".
                   if(scanbarcode.contains("|")){
                       scanbarcode=scanbarcode.split("\\|", -1)[0];
                   }
                    if(scanbarcode.contains(" ")){
                        scanbarcode=scanbarcode.split(" ", -1)[0];
                    }

                    field_barcode.setText("");
                    boolean finded=false;
                    // The first line whose goods code equals the scan, ignoring case, wins. Later
                    // lines with the same code are not considered here.
                    for(int i=0;i<listOrder.size();i++){
                        if(listOrder.get(i).getGoodsCode().equalsIgnoreCase(scanbarcode)){
                            findedPickOrderDetail=listOrder.get(i);
                            OutBoxTypeCode=findedPickOrderDetail.getOutPackCode();
                            finded=true;
                            break;
                        }
                    }
                    // An unknown part plays the no-record sound and shows the text in an alert
                    // through message 999; nothing is saved.
                    if(!finded){
                        errMsg="出货单没找到零件："+scanbarcode;
                        soundPool.play(voiceIdmeiyoujilu,1,1,1,0,1);
                        myHandler.sendEmptyMessage(999);
                        field_barcode.setText("");
                        return true;
                    }
                    // Shows the matched line's code, packing and quantities so the operator can
                    // check them before saving.
                    showDetailFinded(false);

                    // With auto-save on, the scan is checked and saved at once. A failed check
                    // plays the failure sound, and validate has already posted its own alert.
                    if(chk_autosave.isChecked())
                    {
                          if (validate()) {
                            save();
                        } else {
                            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                          }
                    }else{
                        // Without auto-save, the scan only beeps and waits for the save button.
                        soundPool.play(voiceIdBeep,1,1,1,0,1);
                    }
                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    /**
     * With clear set, empties the four detail views. Otherwise it shows the matched line: packing
     * as QtyInUint/Unit/BoxType, and quantity as QtyBox/Qty, for example "2/5" for two of five
     * boxed.
     */
    public void showDetailFinded(boolean clear){
        if(clear){
            field_goodscode.setText("");
            field_packinfo.setText("");
            field_productname.setText("");
            field_qty_order.setText("");
        }else {
            field_goodscode.setText(findedPickOrderDetail.getGoodsCode());
            field_packinfo.setText(String.valueOf(findedPickOrderDetail.getQtyInUint()) + "/" + findedPickOrderDetail.getUnit() + "/" + findedPickOrderDetail.getBoxType());
            field_productname.setText(findedPickOrderDetail.getProductName());
            field_qty_order.setText(String.valueOf(findedPickOrderDetail.getQtyBox()) + "/" + String.valueOf(findedPickOrderDetail.getQty()));
        }
    }
    private void initListview() {

        // Builds the list of pick lines and connects the adapter to listOrder.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter draws each pick line with the box-detail row layout, from the same listOrder
        // that the scan and save code change.
        this.orderAdapter = new BoxDetailScanAdapter(ActivityPartsBox.this, R.layout.parts_item_box_detail_scan, this.listOrder);
        actualListView.setAdapter(orderAdapter);
        // A tap only marks the row as selected for the adapter to highlight; it does not change
        // the scan state.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               orderAdapter.selectPostion=position;
                orderAdapter.notifyDataSetChanged();

            }
        });
    }

    //--初始化 spinner------
    private void initViewSpinner() {

        // Sets up the three spinners. Choosing a real warehouse or business reloads the outbound
        // order list, and choosing a real order loads its detail.
        spinner_house=(Spinner)this.findViewById(R.id.spinner_house);
        adapter_house=new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder "请选择" and empty labels are ignored, so the handler's
                // auto-selection or a user choice of a real item is what starts a load.
                if (spinner_house.getSelectedItem() != null) {
                    if (!spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                        // The old orders and pick lines are cleared first so nothing stale from
                        // the previous warehouse stays on screen while the new list loads.
                        list_outorder.clear();
                        adapter_outorder.notifyDataSetChanged();
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();

                        loadOutOrderList();
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The touch and focus listeners are empty; returning false lets the spinner handle touches
        // as usual.
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // Business spinner. Its item code is the BusinessID sent with later requests.
        spinner_bussiness =(Spinner)this.findViewById(R.id.spinner_bussiness);
        adapter_bussiness=new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_bussiness.getSelectedItem() != null) {
                    if (!spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                        list_outorder.clear();
                        adapter_outorder.notifyDataSetChanged();
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        loadOutOrderList();
                        // The cost items decide which transport and service type buttons appear on
                        // the new-waybill form.
                        getNewcostItemByBusinessID();
                    }
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_bussiness .setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        // Outbound order spinner. Each item's code is the order number, which loadDetail sends as
        // RefNo.
        spinner_outorder=(Spinner)this.findViewById(R.id.spinner_outorder);
        adapter_outorder=new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_outorder);
        adapter_outorder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_outorder.setAdapter(adapter_outorder);
        spinner_outorder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_outorder.getSelectedItem() != null) {
                    if (!spinner_outorder.getSelectedItem().toString().equals("") && !spinner_outorder.getSelectedItem().toString().equals("请选择")) {
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        // The box number is cleared because a box belongs to one order. The next
                        // box scan sets it again once the new detail has loaded.
                        field_boxno.setText("");
                        loadDetail();
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_outorder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_outorder.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Fetches the businesses for the current department and user. Like every request here, it
     * carries the login token and app version as headers and sets a 60 s connect timeout.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is ignored without any message.
                    if (result == null || result.equals("")) return;
                    boolean isSuccess =  jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);

                        if (arr != null && arr.size() > 0) {
                            for (int i=0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id combines two fields, ID*10 + IsUniqueCode, so ID 7
                                // with IsUniqueCode 1 gives 71. The label is BusinessName and the
                                // code is BusinessID.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10 + job.getInteger("IsUniqueCode"),
                                        job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        // Message 18 refreshes the spinner and auto-selects the business when it
                        // is the only one.
                        myHandler.sendEmptyMessage(18);//装载Spinner
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 leads to the login-timeout dialog (995); any other
                        // failure shows 994 with the server's message.
                        if ("99999".equals(errCode))//未登录
                        {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    // A parse or handling exception shows the "获取数据失败" dialog through 993, with
                    // the exception message.
                    myHandler.sendEmptyMessage(993);
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
                // A transport failure gives 992 and a cancellation gives 991; both show errMsg in
                // a dialog.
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

    //仓库下拉
    public void loadHouse() {
        // Fetches the warehouses of the current department for the warehouse spinner.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean isSuccess =  jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i=0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item code is HouseCode, which loadOutOrderList and newBoxNo
                                // send.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                      // Message 15 refreshes the spinner and auto-selects the warehouse when it is
                      // the only one.
                      myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) { //未登录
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
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void loadOutOrderList() {
        // Lists outbound orders for the chosen warehouse and business within the date range. Both
        // spinner listeners call it, so it does nothing until both hold a real choice.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/getListOutOrder");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Each range date is read back from its "yy年MM月dd日" text and sent as "yy-MM-dd", from
        // 00:00:00 on the start day to 23:59:59 on the end day, so both end days are fully
        // included.
        pdest.addQueryStringParameter("FrmOrderDate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        pdest.addQueryStringParameter("ToOrderDate", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));

        // The method returns without a request or message when the warehouse or business is still
        // the placeholder.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")
                && !spinner_house.getSelectedItem().toString().equals("请选择")) {
        } else {
            return;
        }
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());

        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("")
                && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
        } else {
            return;
        }
        pdest.addQueryStringParameter("BusinessID",((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("ToGuestID", "");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean isSuccess =  jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_outorder.clear();
                        list_outorder.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);

                        if (arr != null && arr.size() > 0) {
                            for (int i=0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Items show "OrderNo(ToGuestNameShort)", while the code keeps
                                // only the order number for the detail request.
                                list_outorder.add(new SpinnerItem(job.getInteger("ID"), job.getString("OrderNo") + "(" + job.getString("ToGuestNameShort") + ")",
                                        job.getString("OrderNo")));
                            }
                        }

                      // Message 13 only refreshes the order spinner. The placeholder stays
                      // selected until the user picks an order.
                      myHandler.sendEmptyMessage(13);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))  {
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
                errMsg = "loadOutOrderList:" + ex.getMessage();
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


    public void loadDetail() {
        // Loads the selected order's header and pick lines by its order number, using the RefNo
        // parameter.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/getDetailForBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("RefNo", ((SpinnerItem) spinner_outorder.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean isSuccess =  jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {

                        String data = jsonUtil.jsonReturnData(result);
                        // The parsed header replaces outOrder, which also gives the box-scan,
                        // label and new-waybill code an order to work with.
                        outOrder = JSON.parseObject(data, OutOrder.class);
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        // A reply without pick details throws in addAll and ends in message 993,
                        // with listOrder already cleared and its view redrawn.
                        listOrder.addAll(outOrder.getPickdetails());
                      // Message 10 fills the header views, totals and sorting, then requests the
                      // delivery address.
                      myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) { //未登录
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
                errMsg = "loadDetail:" + ex.getMessage();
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


    //生成新箱号
    public void newBoxNo(String BoxTypeCode,int qty) {
        // Asks the server for new box numbers for the current order, then prints a label for each
        // returned box. Qty is the amount in field_qty.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/newBoxNo3");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // The order spinner must hold a real order; otherwise the alert is shown and nothing is
        // requested.
        if (spinner_outorder.getSelectedItem() != null && !spinner_outorder.getSelectedItem().toString().equals("") && !spinner_outorder.getSelectedItem().toString().equals("请选择")) {
        } else {
            errMsg="出货单未选择！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        // RefNo and Awbno come from the loaded outOrder, while the guest code is read from its
        // view, which message 10 filled from the same order.
        pdest.addQueryStringParameter("RefNo", outOrder.getOrderNo());
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("OrderType", "");
        pdest.addQueryStringParameter("GuestCode",field_guestcode.getText().toString());
        pdest.addQueryStringParameter("Awbno",outOrder.getAwbno());
        pdest.addQueryStringParameter("BoxTypeCode",BoxTypeCode);
        pdest.addQueryStringParameter("Qty",qty);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean isSuccess =  jsonUtil.jsonReturnSuccess(result);

                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The reply is a list of boxes. It replaces listMinbarcode, and message 4
                        // loops over it.
                        listMinbarcode = JSON.parseArray(data, WHBox.class);
                        // Labels for new boxes are printed without the reprint mark.
                        Bu=false;
                        myHandler.sendEmptyMessage(4);//循环打印
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) { //未登录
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
                errMsg = "newBoxNo:" + ex.getMessage();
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


    //检测扫描的箱号是否存在
    public void CheckBoxNo(String parmBoxNo) {
        // Looks up a scanned box number on the server. When the box exists, its number and
        // sequence number go into outOrder for later labels.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/getByBoxNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BoxNo", parmBoxNo);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean isSuccess =  jsonUtil.jsonReturnSuccess(result);

                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);

                        WHBox tmpObj = JSON.parseObject(data, WHBox.class);

                        // The sequence number is kept as text because the label prints it as "第 n
                        // 件".
                        outOrder.setBoxNo(tmpObj.getBoxNo());
                        outOrder.setSeqno(String.valueOf(tmpObj.getSeqno()));
                        // Message 7 only refreshes the button states.
                        myHandler.sendEmptyMessage(7);//箱号存在
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode) ) { //未登录
                            myHandler.sendEmptyMessage(995);
                        }else if("33000".equals(errCode)){//箱号不存在
                            speakData("箱号不存在");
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
                errMsg = "newBoxNo:" + ex.getMessage();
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
     * Sends one pack or unpack for the last scanned part, using chk_delete to choose. It first
     * checks listOrder so that impossible changes are never sent, and on success changes the
     * line's QtyBox by the same amount locally.
     */
    public void save() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/ScanBox2");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        PickOrderDetail pickOrderDetail=new PickOrderDetail();

        boolean findDetail=false;
        // Unpacking needs a line with the same goods code, matched exactly including case, that
        // already has at least the entered amount boxed. For example, QtyBox 3 allows removing up
        // to 3.
        if(chk_delete.isChecked()){//删除
            pdest.addQueryStringParameter("delete", "true");

            for (int i=0;i<listOrder.size();i++)//已装箱数量不小于删除数
            {
                pickOrderDetail=listOrder.get(i);
                if(pickOrderDetail.getGoodsCode().equals(scanbarcode)&&pickOrderDetail.getQtyBox()>=field_qty.getAmount()){
                    findDetail=true;
                    break;
                }
            }
            // When no line qualifies, the failure sound plays and the reason appears as an alert;
            // no request is made.
            if(!findDetail){
                errMsg="找不到已捆包零件,或者已捆包数量小于删除数！！";
                soundPool.play(voiceIdShibai,1,1,1,0,1);
                myHandler.sendEmptyMessage(999);
                return;
            }
        } else{//增加

            pdest.addQueryStringParameter("delete", "false");

            // Packing takes the first line with that goods code that still has room, meaning
            // QtyBox below Qty. With lines at 5/5 and 2/4, the second line is used.
            for (int i=0;i<listOrder.size();i++)//qtybox小于qty
            {
                pickOrderDetail=listOrder.get(i);
                if(pickOrderDetail.getGoodsCode().equals(scanbarcode)&&pickOrderDetail.getQtyBox()<pickOrderDetail.getQty()){
                    findDetail=true;
                    break;
                }
            }
            if(!findDetail){

                errMsg="找不到未捆包零件，或者数量不正确！";
                soundPool.play(voiceIdShibai,1,1,1,0,1);
                myHandler.sendEmptyMessage(999);
                return;
            }

        }
        // The waybill and box numbers are read from the views, so a manual edit or a reset changes
        // what is sent.
        pdest.addQueryStringParameter("Awbno", field_awbno.getText().toString());
        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());
        pdest.addQueryStringParameter("PickOrderNo", pickOrderDetail.getOrderNo());
        pdest.addQueryStringParameter("RefNo", outOrder.getOrderNo());
        pdest.addQueryStringParameter("Barcode", scanbarcode);
       // Single mode always sends 1 and marks the request as single, whatever field_qty shows.
       if(chk_alone.isChecked()){
           pdest.addQueryStringParameter("Qty","1");
           pdest.addQueryStringParameter("IsSingle", "true");
       }else {
           pdest.addQueryStringParameter("Qty",field_qty.getAmount());
           pdest.addQueryStringParameter("IsSingle", "false");
       }

        // Copies the chosen line's pick order, reference and product code, so the callback updates
        // the same line even if listOrder is reordered.
        savePickOrderNo=pickOrderDetail.getOrderNo();
        saveRefNo=outOrder.getOrderNo();
        saveProductCode=pickOrderDetail.getProductCode();

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s
       x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean isSuccess =  jsonUtil.jsonReturnSuccess(result);

                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The reply carries the order's new box count, which message 9 shows.
                        whBoxDetail = JSON.parseObject(data, WHBoxDetail.class);
                        outOrder.setBoxCount(whBoxDetail.getBoxCount());
                        // Finds the saved line by pick order, reference and product code. The
                        // checkboxes are read when the reply arrives, not when the request was
                        // sent.
                        for (int i=0;i<listOrder.size();i++){
                            if(listOrder.get(i).getOrderNo().equals(savePickOrderNo)&&
                                    listOrder.get(i).getRefNo().equals(saveRefNo)&&
                                    listOrder.get(i).getProductCode().equals(saveProductCode)){
                                if(chk_delete.isChecked()){
                                    // Unpacking subtracts and packing adds the quantity sent (1 in
                                    // single mode, else the field_qty amount), e.g. QtyBox 3 with
                                    // amount 2 becomes 1 or 5.
                                    listOrder.get(i).setQtyBox(listOrder.get(i).getQtyBox()-(chk_alone.isChecked()?1:field_qty.getAmount()));
                                }else{
                                    listOrder.get(i).setQtyBox(listOrder.get(i).getQtyBox()+(chk_alone.isChecked()?1:field_qty.getAmount()));
                                }
                                // The success sound plays once, for the first matching line only.
                                soundPool.play(voiceIdChenggong,1,1,1,0,1);
                                break;
                            }
                        }
                      // Message 9 clears the scan, re-sorts the list and recomputes the totals.
                      myHandler.sendEmptyMessage(9);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)){ //未登录
                              myHandler.sendEmptyMessage(995);
                        }else if ("30002".equals(errCode)){ //重复扫描
                              myHandler.sendEmptyMessage(30002);
                        }else if ("-300".equals(errCode)){ //重复扫描
                              myHandler.sendEmptyMessage(-300);
                        }
                        else {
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
                errMsg = "save:" + ex.getMessage();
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
     * Checks, in this order, that the waybill, box and goods code views are filled. It stops at
     * the first empty one and shows its prompt through message 999.
     */
    public boolean validate() {

        if (field_awbno.getText().toString().equals("")) {
            errMsg = "请扫描或者新建运单号！！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_boxno.getText().toString().equals("")) {
            errMsg = "请扫描或者新建箱号！！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_goodscode.getText().toString().equals("")) {
            errMsg = "请扫描零件号！！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    //获得服务支持
    public void getNewcostItemByBusinessID() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "newcost/getNewcostItemByBusinessID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean isSuccess =  jsonUtil.jsonReturnSuccess(result);

                    if (isSuccess) {
                        // The data field is read as a string and parsed as a list. A null or empty
                        // list leaves newcostItems empty, and the radio groups are then rebuilt
                        // with no buttons.
                        String data = jsonUtil.jsonReturnString(result, "data");
                        newcostItems.clear();
                        List<NewcostItem> tmplist = JSON.parseArray(data, NewcostItem.class);
                        if (tmplist != null && tmplist.size() > 0)
                        {
                            newcostItems.addAll(tmplist);
                        }
                      myHandler.sendEmptyMessage(23);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Both -502 and 99999 count as a logged-out session here.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) { //未登录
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
                errMsg = "loadBusiness:" + ex.getMessage();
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
     * Fetches the delivery address for the order's consignee within the chosen business. Message
     * 10 calls it after outOrder is set.
     */
    public void loadAddress() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "address/getByBusiness");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("AddresseeID", outOrder.getToGuestID());
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s
       x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean isSuccess =  jsonUtil.jsonReturnSuccess(result);

                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // Message 3 copies the address into the consignee views, including the
                        // destination city that saveNewAwbno sends as Arrive.
                        address = JSON.parseObject(data, Address.class);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                         errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) { //未登录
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
                errMsg = "loadBusiness:" + ex.getMessage();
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
     * Rebuilds the transport radio group with one button per distinct transport among the cost
     * items. The button id is the first matching cost item's id.
     */
    public void ReloadPassget() {

        RadioButton rdo = null;
        group_passget.removeAllViews();
        HashMap<String, String> tmpMap = new HashMap<String, String>();
        String key="";
        for (int i = 0; i < newcostItems.size(); i++) {
            NewcostItem p = newcostItems.get(i);
            // A map of transports already added stops a second button for the same transport.
            if (!tmpMap.containsKey(p.getTransport())) {
                key=p.getTransport();
                tmpMap.put(key, key);
                rdo = new RadioButton(this);
                rdo.setText(key);
                rdo.setId(p.getID());
                // A transport named "空运" is checked by default, and its service types are loaded
                // straight away.
                if ("空运".equals(key)) {
                    reloadCostype(key);
                    rdo.setChecked(true);//默认选中一个按钮
                }
                group_passget.addView(rdo);
            }
        }
        // When exactly one transport exists, it is checked and its types are loaded. rdo then
        // refers to that single button.
        if(tmpMap.size()==1){
            reloadCostype(key);
            rdo.setChecked(true);//默认选中一个按钮
        }
        group_passget.invalidate();
        // The listener is attached after the buttons are built, so later user choices reload the
        // service types.
        group_passget .setOnCheckedChangeListener(this);
    }

    /**
     * Rebuilds the service-type group with a button for each cost item whose transport equals the
     * one given, ignoring case. The first added button is checked.
     */
    public void reloadCostype(String transport) {

        group_costtype.removeAllViews();
        Boolean first=false;
        HashMap<String, String> tmpMap = new HashMap<String, String>();

        for (int i = 0; i < newcostItems.size(); i++) {
            NewcostItem p = newcostItems.get(i);
            if (p.getTransport().equalsIgnoreCase(transport) &&!tmpMap.containsKey(p.getTypes())){
                RadioButton  rdo = new RadioButton(this);
                rdo.setText(p.getTypes());
                rdo.setId(p.getID());
                if(first==false){
                    rdo.setChecked(true);//默认选中一个按钮
                    first=true;
                }
                group_costtype.addView(rdo);
            }
        }
        group_costtype.invalidate();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only changes in the transport group rebuild the types; changes in the type group are
        // ignored.
        if (group.getId()==R.id.group_passget){
            if(checkedId==-1)return;
            RadioButton rdo = (RadioButton)group.findViewById(checkedId);
            if (rdo==null)return;
            String selected=rdo.getText().toString();
            reloadCostype(selected);
        }
    }

    /**
     * Creates a waybill for the current order on the server from the packing material code, the
     * chosen transport and type, and the consignee views. On success, message 8 shows it and
     * prints its label.
     */
    public void saveNewAwbno() {
        // The packing material code must be scanned first; without it the prompt is spoken and
        // nothing is sent.
        if (field_boxtypecode.getText().toString().equals("")) {
            speakData("请扫包材");
            return;
        }
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"subawb/addParts");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        // The consignee, house code and order number come from outOrder; the business comes from
        // the spinner.
        SubawbThirdpartAdd req=new SubawbThirdpartAdd();

        req.setToGuestID(outOrder.getToGuestID());
        req.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        req.setHouseCode(outOrder.getHouseCode());
        // Both radio groups are built from the business's cost items; without a checked button in
        // each, nothing is sent.
        RadioButton rdo = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        RadioButton rdoCosttype= (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
        if(rdo==null||rdoCosttype==null){
            messageBox("请选择运输方式！");
            return;
        }
        req.setTransport(rdo.getText().toString());
        req.setTypes(rdoCosttype.getText().toString());
        // Arrive is the destination city in field_zfdest, filled from the loaded address and open
        // to editing.
        req.setArrive(field_zfdest.getText().toString());
        // The request always declares one piece with zero weight and volume.
        req.setPcs(BigDecimal.valueOf(1));
        req.setToname(field_toname.getText().toString());
        req.setFpno("");
        req.setAgentAwbno("");
        req.setBoxTypeCode(field_boxtypecode.getText().toString());//包材(零件特殊处理)
        req.setWeight(new BigDecimal(0));
        req.setFWeight(new BigDecimal(0));
        req.setVolume(new BigDecimal(0));
        // The agent waybill field carries the outbound order number in the request that is sent.
        req.setAgentAwbno(outOrder.getOrderNo());
        req.setCalculation("1");

        req.setInputType("PDA");
       // Message 12 does nothing in the handler.
       myHandler.sendEmptyMessage(12);
        pdest.setBodyContent(JSON.toJSONString(req));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s
        // This is the only POST here: the request object goes out as a JSON body.
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    Log.i(TAG, "result=" + result);
                    boolean isSuccess =  jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        List<Subawb> tmplist = JSON.parseArray(data, Subawb.class);
                        // Only the first waybill in the reply is used. An empty list is reported
                        // both as an alert and in speech.
                        if (tmplist != null && tmplist.size() > 0) {
                            subawb = tmplist.get(0);
                               Bu=false;
                              myHandler.sendEmptyMessage(8);
                        } else {
                            errMsg = "没正确返回运单json数据！";
                            myHandler.sendEmptyMessage(999);
                            speakDataError("没正确返回运单json数据");
                        }

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) { //未登录
                              myHandler.sendEmptyMessage(995);
                        }else if ("30002".equals(errCode)) { //重复扫描
                            soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                              myHandler.sendEmptyMessage(999);
                        } else {
                              myHandler.sendEmptyMessage(990);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                          myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
              // onError and onCancelled post 13 as well as their error message, and onFinished
              // posts 13 again, so the order spinner is refreshed after every outcome.
              myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
               myHandler.sendEmptyMessage(991);
               myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
               myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * 选择日期时间事件
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        // Shared by both date views. It remembers the tapped view in textView_for_picker so the
        // single date listener writes the chosen date back to that view.
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;

            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsBox.this, Datelistener, year, month, day).show();

        }

    };

    /** DatePickerDialog 接口*/
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        /**params：view：该事件关联的组件
         * params：myyear：当前选择的年
         * params：monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            // The chosen date replaces the picker state; the view is updated and the order list
            // reloaded for the new range.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();
            // The reload keeps the current warehouse and business. If either is still the
            // placeholder, no request is made.
            loadOutOrderList();
        }

        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            //在TextView上显示日期
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }

    };

    /**
     * Reorders listOrder in place. Fully boxed lines (QtyBox equal to Qty) move to the end, and
     * partly boxed lines (between 0 and Qty) move to the top. For example, with A 5/5, B 0/3 and C
     * 1/4, the list becomes C, B, A.
     */
    public void sortScanListByComplete(){

    // Lists of one line or fewer are left as they are.
    if(listOrder!=null && listOrder.size()>1){
        // Walking from the end means each complete line that is appended lands after all the
        // positions still to visit, so no line is checked twice.
        for(int i=listOrder.size();i>0;i--){
            PickOrderDetail tmpobj = listOrder.get(i - 1);
            if( tmpobj.getQtyBox()==tmpobj.getQty()){
                listOrder.remove(i - 1);
                listOrder .add(tmpobj);

            }
        }

        // Removing a line at i and inserting it at 0 shifts the earlier lines up by one, so index
        // i+1 is still the next unvisited line.
        for(int i=0;i<listOrder.size();i++){
            PickOrderDetail tmpobj = listOrder.get(i);
            if( tmpobj.getQtyBox()>0&&tmpobj.getQtyBox()<tmpobj.getQty()){
                listOrder.remove(i);
                listOrder .add(0,tmpobj);

            }
        }
    }
    }

    /**
     * A new waybill can be created only while the order has no waybill; new boxes need one. Label
     * reprinting needs a box number in the view.
     */
    public void showButtons(){
        if(outOrder.getAwbno()==null||outOrder.getAwbno().equals("")){
            btn_newawbno.setEnabled(true);
            btn_newBox.setEnabled(false);
        }else{
            btn_newawbno.setEnabled(false);
            btn_newBox.setEnabled(true);
        }

        if(field_boxno.getText().toString().equals("")){
            btn_printbox.setEnabled(false);
        }else{
            btn_printbox.setEnabled(true);
        }
    }
    /**
     * Runs every view update and dialog for the request callbacks on the thread that created the
     * activity, keyed by msg.what. Callbacks leave their data in fields, and errMsg holds the text
     * for error messages.
     */
    public final Handler myHandler= new Handler() {
        public void handleMessage(Message msg) {
            String errString;
            switch (msg.what) {

                // 13 only tells the order spinner that list_outorder changed.
                case 13:  //装载出货单

                    adapter_outorder.notifyDataSetChanged();
                    break;
                case 18://商家

                    adapter_bussiness.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus one real business. Selecting it fires
                    // the spinner listener, so the dependent loads start without a tap.
                    if(list_bussiness.size()==2){
                        spinner_bussiness.setSelection(1);
                    }

                    break;
                case 15://仓库

                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;
                case 7:  //箱号存在

                    showButtons();
                    break;
                // 8 follows a new waybill: it shows its number and first box barcode, returns to
                // the scan layout, copies the waybill's details into outOrder for the label, then
                // prints when the printer shows as connected.
                case 8:  //新建运单完毕

                    field_awbno.setText(subawb.getAwbno());
                    field_boxno.setText(subawb.getBarcode());
                    layout_newawbno.setVisibility(View.GONE);
                    layout_scan.setVisibility(View.VISIBLE);

                    outOrder.setAwbno(subawb.getAwbno());
                    outOrder.setBoxNo(subawb.getBarcode());
                    outOrder.setTransport(subawb.getTransport());
                    outOrder.setTypes(subawb.getTypes());
                    outOrder.setTypes(subawb.getTypes());
                    outOrder.setTotel(subawb.getToMobile());
                    outOrder.setAwbnoDate(subawb.getAwbnoDate());
                    outOrder.setSeqno(String.valueOf(subawb.getSeqno()));

                    showButtons();


                    // The printer counts as connected only when the connect button's text starts
                    // with "断开", which message 100 sets for status 1152. Otherwise a reconnect is
                    // tried and nothing is printed.
                    if(!btn_connect.getText().toString().startsWith("断开")){

                        if(printService != null){
                             printService.reconnect();
                         }
                         messageBox("打印机未连接！！！");
                         return;
                    }
                    if (field_boxno.getText().toString().equals("")) {
                              messageBox("请先生成或者扫描箱号！");
                        return;
                    }
                    // Focus returns to the part field so the next scan goes into packing.
                    field_barcode.requestFocus();
                      printLabel();

                    break;
                // 4 prints one label per new box, setting outOrder's box and sequence number
                // before each one. Afterwards the view shows the first box, which is the one later
                // part scans go into.
                case 4://打印
                    if(!btn_connect.getText().toString().startsWith("断开")){
                        if(printService != null) {
                            printService.reconnect();
                        }
                        messageBox("打印机未连接！！！");
                        return;
                    }

                    for (int i=0;i<listMinbarcode.size();i++)
                    {
                        outOrder.setBoxNo(listMinbarcode.get(i).getBoxNo());
                        outOrder.setSeqno(String.valueOf(listMinbarcode.get(i).getSeqno()));
                        field_boxno.setText(outOrder.getBoxNo());
                        printLabel();
                    }
                    if(listMinbarcode.size()>0){
                        field_boxno.setText(listMinbarcode.get(0).getBoxNo());
                    }
                    break;
                // 3 fills the consignee views from the loaded address. A null address leaves them
                // as they were.
                case 3://收货地址

                    if (address != null) {
                        field_toguestid.setText(address.getAddresseeID());
                        field_toguestnameshort.setText(address.getCompanyShort());
                        field_zfdest.setText(address.getCity());
                        field_toname.setText(address.getAddresseeName());
                        field_totel.setText(address.getContactID());
                        field_tomobile.setText(address.getPhone());
                        field_toaddress.setText(address.getAddress());
                    }

                    break;
                // 10 shows the loaded order header and totals, sorts the lines, requests the
                // address and sets the button states.
                case 10://查询并刷新主单视图
                    field_guestcode.setText(outOrder.getToGuestID());
                    field_guestinfo.setText(outOrder.getToGuestNameShort());
                    field_awbno.setText(outOrder.getAwbno());
                    field_boxcount.setText(String.valueOf(outOrder.getBoxCount()));

                    //---装箱总数--	已装箱/备货/订单
                    qty_sum=0;
                    qty_sum_pick=0;//备货
                    qty_sum_box=0;//已扫描进箱子部分
                    if (outOrder.getPickdetails() != null) {

                        for (int i = 0; i < outOrder.getPickdetails().size(); i++) {
                            qty_sum += outOrder.getPickdetails().get(i).getQty();
                            qty_sum_pick += outOrder.getPickdetails().get(i).getQtyPick();
                            qty_sum_box += outOrder.getPickdetails().get(i).getQtyBox();
                        }
                    }
                    field_qty_sum.setText(String.valueOf(qty_sum_box)+ "/" +String.valueOf(qty_sum_pick)+ "/" + String.valueOf(qty_sum));
                    sortScanListByComplete();
                    orderAdapter.notifyDataSetChanged();
                    loadAddress();
                    showButtons();
                    break;
                // 9 follows a successful pack or unpack: it clears the scan and detail views,
                // turns unpack mode off, resets the quantity to 1 and refreshes the totals and box
                // count.
                case 9://装箱保存成功，刷新视图
                    scanbarcode="";
                    findedPickOrderDetail=null;
                    showDetailFinded(true);
                    chk_delete.setChecked(false);
                    field_qty.setAmount(1);
                    sortScanListByComplete();
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.requestFocus();
                    // In single mode each piece gets its own box, so the box number is cleared and
                    // the next box scan starts again at sequence 1.
                    if(chk_alone.isChecked()){//单件
                        field_boxno.setText("");
                        outOrder.setBoxNo("");
                        outOrder.setSeqno("1");
                    }
                    qty_sum=0;
                    qty_sum_pick=0;//备货
                    qty_sum_box=0;//已扫描进箱子部分
                    if (outOrder.getPickdetails() != null) {
                        for (int i = 0; i < outOrder.getPickdetails().size(); i++) {
                            qty_sum += outOrder.getPickdetails().get(i).getQty();
                            qty_sum_pick += outOrder.getPickdetails().get(i).getQtyPick();
                            qty_sum_box += outOrder.getPickdetails().get(i).getQtyBox();
                        }
                    }
                    field_qty_sum.setText(String.valueOf(qty_sum_box)+ "/" +String.valueOf(qty_sum_pick)+ "/" + String.valueOf(qty_sum));
                    field_boxcount.setText(String.valueOf(outOrder.getBoxCount()));
                    break;
                // 23 rebuilds the transport and type radio buttons from newcostItems.
                case 23:


                    ReloadPassget();

                    break;
                // 11 shows outOrder's box number and clicks the print button, which prints through
                // the reprint path with the reprint mark.
                case 11:  //生成箱号完毕，打印

                    field_boxno.setText(outOrder.getBoxNo());
                    showButtons();
                    btn_printbox.performClick();
                    field_qty.setAmount(1);
                    break;

                // Both duplicate-scan codes only play the repeat-scan sound, with no dialog.
                case -300: //重复扫描
                case 30002: //重复扫描
                    soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                    break;
                case 12://保存中

                    break;

                // 100 carries a printer status in arg1. 1152 sets "断开", 288 sets "连接中", and 576 or
                // 144 set "连接". The print paths read this text as the connection state.
                case 100:

                    switch (msg.arg1){

                        //已经连接
                        case 1152:

                            btn_connect.setText("断开");
                            break;

                        case 576:

                            btn_connect.setText("连接");
                            break;

                        //正在连接
                        case 288:

                            btn_connect.setText("连接中");
                            break;
                        //连接断开
                        case 144:

                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                // 1 shows a success dialog whose button closes the screen.
                case 1://保存成功
                    new AlertDialog.Builder(ActivityPartsBox.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // 991, 992, 990, 993 and 994 show the same dialog with different titles, each with
                // errMsg as the message.
                case 991:
                    errString = "连接服务器错误991";
                    new AlertDialog.Builder(ActivityPartsBox.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle(errString).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    errString = "连接服务器错误992";
                    new AlertDialog.Builder(ActivityPartsBox.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle(errString).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    errString = "保存失败990";
                    new AlertDialog.Builder(ActivityPartsBox.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle(errString).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 997 and 998 show errMsg as a short or a long toast.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // 999 uses errMsg as both the title and the message.
                case 999:
                    errString = errMsg;
                    new AlertDialog.Builder(ActivityPartsBox.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle(errString).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 993:
                    errString = "获取数据失败";
                    new AlertDialog.Builder(ActivityPartsBox.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle(errString).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    errString = "获取数据失败";
                    new AlertDialog.Builder(ActivityPartsBox.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle(errString).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 995 tells the user the login has expired, and its button opens the login screen
                // through PopupUtil.
                case 995:
                    errString = "登陆超时";
                    new AlertDialog.Builder(ActivityPartsBox.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle(errString).setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsBox.this);
                                }
                            }).create().show();
                    break;
                // 2 prints a label for outOrder's current box.
                case 2:
                    printLabel();
                    break;
            }
        }
    };

    /**
     * Builds one label for the current box with LabelCommand and sends it through printService. It
     * reads box, waybill, consignee and destination from outOrder, so outOrder must be loaded and
     * the service bound.
     */
    void printLabel(){



            LabelCommand tsc = new LabelCommand();

            // The label size is set as 75 by 50 with a gap of 2, which must match the stock in the
            // printer, as the existing comments say.
            tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
            tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
            tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向


            //打印初始的位置坐标
            tsc.addReference(0, 0);// 设置原点坐标
            // Clearing the buffer after the layout settings makes each label start blank.
            tsc.addCls();// 清除打印缓冲区

        int start_x=20;
        int start_y=40;
        // The box number is printed as a CODE128 barcode 80 high at (20, 40) with no text under
        // it, and the caption is written 85 lower, at y 125.
        tsc.add1DBarcode(start_x,start_y, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0,3,6, outOrder.getBoxNo());
        start_y = start_y + 85;
        tsc.addText(start_x, start_y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单标签:"+outOrder.getBoxNo());
        // The right column holds the consignee id in double width, a rule below it,
        // transport/type, and the waybill date formatted as yyyy-MM-dd.
        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, outOrder.getToGuestID());
        tsc.addBar(360, 90, 220, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, outOrder.getTransport()+"/"+outOrder.getTypes());
        tsc.addText(400, 127, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, DateUtil.format(DateUtil.formatDate(outOrder.getAwbnoDate()), "yyyy-MM-dd"));

        tsc.addBar(start_x, 156, 540, 3);
        // The destination line reads "city(province)". Reprints add "(补)" so the copy can be told
        // from the first print.
        if(Bu){
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,outOrder.getCity().trim()+"("+outOrder.getProvinces()+")  (补)");
        }else {
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,outOrder.getCity().trim()+"("+outOrder.getProvinces()+")");
        }

        tsc.addBar(start_x, 260, 540, 3);

        // The lower lines start 155 below the caption: y 280 for waybill and piece number, then
        // 310 for the consignee, then 340 for the address.
        start_y = start_y + 155;
        tsc.addText(start_x, start_y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号：" + outOrder.getAwbno() + "   第 " +outOrder.getSeqno()+ " 件 ("+outOrder.getToGuestNameShort()+")");
        start_y = start_y + 30;
        tsc.addText(start_x, start_y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + outOrder.getToname() + "(" + outOrder.getTotel() + ")");
        start_y = start_y + 30;
        tsc.addText(start_x, start_y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" +  outOrder.getToaddress());

            // One set of one copy is printed, followed by a beep.
            tsc.addPrint(1, 1); // 打印标签
            tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
            tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }

    /**
     * Brief toast used for local prompts that need no server message.
     */
    private void messageBox(String err) {
        Toast toast = Toast
                .makeText(getApplicationContext(),err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Handles every button registered with this activity, by view id.
     */
    @Override
    public void onClick(View v) {
        final Intent intent = new Intent();
        switch (v.getId()) {
            //扫描新运单号

            case R.id.btn_newawbno://新建，并打印

                // The new-waybill form opens only for a real order, and focus goes to the packing
                // material field for scanning.
                if(spinner_outorder.getSelectedItem() != null && !spinner_outorder.getSelectedItem().toString().equals("") && !spinner_outorder.getSelectedItem().toString().equals("请选择")){
                    layout_newawbno.setVisibility(View.VISIBLE);
                    layout_scan.setVisibility(View.GONE);
                    field_boxtypecode.requestFocus();
                }else{
                    messageBox("请先选择出库单！");
                }
                break;
            case  R.id.btn_newcancel:

                // Cancel just switches back to the scan layout; any values typed into the form
                // stay.
                layout_newawbno.setVisibility(View.GONE);
                layout_scan.setVisibility(View.VISIBLE);
                break;

            // The save button calls save directly. Unlike auto-save, it does not run validate
            // first.
            case R.id.btn_save://保存
                   save();
                break;

            // Connect needs a configured port. It asks the bound service to reconnect, and the new
            // state arrives later as message 100.
            case R.id.btn_connect: {//标签打印机连接

                String macAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
                if (macAddress.equals("")) {
                    Toast.makeText(this,
                            "请先配置好端口信息",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if(printService != null){
                    printService.reconnect();
                }
                break;

            }
            case  R.id.btn_newsave: saveNewAwbno();break;
            // Reprints the current box's label with the reprint mark, after checking the
            // connection text and the box number.
            case R.id.btn_printbox: {

                if(!btn_connect.getText().toString().startsWith("断开")){
                    if(printService != null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }
                if (field_boxno.getText().toString().equals("")) {
                    messageBox("请先生成或者扫描箱号！");
                    return;
                }
                speakData("这是补打标签");
                Bu=true;//补打
                printLabel();
                break;
            }
            // Asks for a packing material or part code in a dialog. OK sends it with the current
            // quantity to newBoxNo, which prints the resulting labels.
            case R.id.btn_newBox: {//生成箱号并打印
                final EditText BoxTypeCode=new EditText(this);

                if(spinner_outorder.getSelectedItem()==null || spinner_outorder.getSelectedItem().toString().equals("") || spinner_outorder.getSelectedItem().toString().equals("请选择")){
                    messageBox("请先选择出库单！");
                    break;
                }
                // As with field_boxtypecode, Enter from a scanner strips newlines and is consumed,
                // so the dialog stays open for OK.
                BoxTypeCode.setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                            if ("".equals(BoxTypeCode.getText().toString())) {
                                return false;
                            }
                            String tmpbarcode = BoxTypeCode.getText().toString();
                            tmpbarcode = tmpbarcode.replaceAll("\n", "");
                            BoxTypeCode.setText(tmpbarcode);
                            return true;
                        }
                        return false;

                    }
                });
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请扫描包材、或者零件编号").setIcon(R.drawable.login_error_icon).setView(BoxTypeCode)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // An empty code keeps the dialog open and speaks the prompt; only a filled
                        // code sends the request and closes it.
                        if(BoxTypeCode.getText().toString().equals("")){
                            speakData("请扫包材");
                            return;
                        }

                        newBoxNo(BoxTypeCode.getText().toString(),field_qty.getAmount());

                        dialog.dismiss();

                    }
                });
                builder.show();
                break;
            }

            // Clears the scanned waybill, box and part views so the next scans fill them again.
            // outOrder and listOrder stay as they are.
            case R.id.btn_reset://取消扫描结果
                field_awbno.setText("");
                field_boxno.setText("");
                field_barcode.setText("");
                field_scanresult.setText("");
                break;
        }
    }

}
