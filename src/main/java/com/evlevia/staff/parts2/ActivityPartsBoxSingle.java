/*
 * Runs a warehouse packing screen. The user picks a house, a business and an out order, loads that
 * order's pick lines, then scans a waybill number, a box number and parts, and each part is
 * recorded into the box on the server. Every network call uses xUtils and reports back by sending
 * a numbered message to myHandler, which updates views, plays sounds or shows dialogs on the main
 * thread; errMsg holds the text that the error codes display. Spinner choices cascade: house or
 * business reloads out orders, and an out order reloads its details and then the receiver address.
 * A bound PrintService prints box labels, and its connection state is written into btn_connect's
 * text, which the print paths test before printing.
 */
package com.evlevia.staff.parts2;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements RadioGroup.OnCheckedChangeListener only for the transport group: ReloadPassget
 * registers this activity on group_passget, and onCheckedChanged ignores every other group.
 */
public class ActivityPartsBoxSingle extends AppCompatActivity implements View.OnClickListener , RadioGroup.OnCheckedChangeListener {
    /**
     * Log tag; in the shown code it is used only when saveNewAwbno logs the raw server reply.
     */
    private static final String TAG = "OutOrderPrepareDirect"; 
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Backing lists for the three spinners. Each successful load clears its list and puts a
     * placeholder SpinnerItem with id -1 and an empty code first. The adapters wrap these same
     * list objects, so changing a list and then calling notifyDataSetChanged is how a spinner is
     * refreshed.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private List<SpinnerItem> list_outorder = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_outorder;
    /**
     * Pick detail lines of the loaded out order, shown through orderAdapter. The scan lookup,
     * save(), the save reply and sortScanListByComplete all read or reorder this list in place, so
     * any change must be followed by orderAdapter.notifyDataSetChanged on the main thread.
     */
    private List<PickOrderDetail> listOrder = new ArrayList<>();
    private BoxDetailScanAdapter orderAdapter;

    /**
     * Set by each network callback just before it sends an error code; myHandler reads it only
     * when the message is handled. A second failure arriving first can therefore overwrite the
     * text of an earlier one that is still queued.
     */
    public String errMsg;
    /**
     * Overwritten on every matched part scan with that detail line's out-pack code.
     */
    public String OutBoxTypeCode = "";

    TextView field_guestcode,field_guestinfo, field_awbno , field_boxno,field_qty_sum ,field_boxcount;
    TextView field_qty_order ,field_scanresult , field_goodscode ,field_packinfo  ,field_productname;
    CheckBox chk_autosave;

    LinearLayout layout_newawbno,layout_scan;
    TextView field_toguestid , field_toguestnameshort , field_toname , field_totel , field_tomobile ,field_area ,field_areaid;
    TextView field_toaddress ;
    EditText field_barcode ,field_zfdest , field_fdest , field_boxtypecode;
    RadioGroup group_costtype,group_passget;
    AmountView field_qty;
    CheckBox chk_delete , chk_alone;
    private Spinner spinner_house ,spinner_bussiness , spinner_outorder;
    Button btn_newawbno , btn_save , btn_connect , btn_printbox , btn_newBox ,btn_reset , btn_newcancel,btn_newsave;
    TextView txt_sdate , txt_edate;

    /**
     * Detail line matched by the latest part scan. showDetailFinded(false) reads it, so it must be
     * set first; message 9 sets it back to null after a save.
     */
    PickOrderDetail findedPickOrderDetail;
    /**
     * Null until loadDetail succeeds and then replaced as a whole on each detail load. Besides the
     * order header, it carries the current box number, sequence number, waybill and transport
     * fields that printLabel prints, so newBoxNo, save, loadAddress, saveNewAwbno, showButtons and
     * printLabel all need it loaded first.
     */
    OutOrder outOrder;
    /**
     * Boxes returned by newBoxNo; message 4 prints one label for each entry in list order.
     */
    List<WHBox>  listMinbarcode = new ArrayList<>();
    WHBox whBox = new WHBox();
    WHBoxDetail whBoxDetail = new WHBoxDetail();
    /**
     * Latest scan after newlines and hyphens are removed and, for part scans, after it is cut at
     * '|' or a space. save() looks up the detail line by this value with case-sensitive equals,
     * and message 9 empties it after a successful save.
     */
    String scanbarcode = "";
    /**
     * Snapshot of the detail key that save() sends. The success callback finds the line to update
     * by these three values, so the right line is updated even if listOrder has been reordered
     * while the request was in flight.
     */
    String savePickOrderNo="" , saveRefNo = "" , saveProductCode = "";
    JsonUtil jsonUtil;
    Subawb subawb;
    Address address;
    List<NewcostItem> newcostItems = new ArrayList<>();
    /**
     * Chooses the reprint suffix on the label's city line in printLabel. The print button sets it
     * to true, and a successful newBoxNo or saveNewAwbno sets it back to false before printing.
     */
    boolean isReprint = false;
    /**
     * Totals shown as boxed/picked/ordered in field_qty_sum. Messages 9 and 10 reset them to zero
     * and sum them again from outOrder's pick details.
     */
    int qty_sum = 0 , qty_sum_pick = 0 , qty_sum_box = 0;

    /**
     * initSoundPool runs before initView because the scan listeners play clips. initView must come
     * before loadBusiness and loadHouse because their reply messages notify adapters created in
     * initViewSpinner. Text-to-speech is created last and starts asynchronously; until its
     * callback sets mIsSupport, speakData falls back to SoundPool clips.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_box_single);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();

        loadBusiness();
        loadHouse();

        // The init callback arrives later; status is compared with the SUCCESS constant before
        // pitch, rate and language are set.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == textToSpeech.SUCCESS) {
                    textToSpeech.setPitch(3.0f); //设置音调，值越大声音越尖（女生），值越小则变成男声,1.0是常规
                    textToSpeech.setSpeechRate(1.0f);
                    // setLanguage returns an availability code; any result other than the two
                    // "available" codes is logged as Simplified Chinese not being supported.
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if (result != android.speech.tts.TextToSpeech.LANG_AVAILABLE &&
                            result != android.speech.tts.TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                    mIsSupport = true;
                } else {
                    Toast.makeText(ActivityPartsBoxSingle.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });

    }

    /**
     * Null until the service binds. The reconnect calls in onClick and in the handler check it for
     * null first.
     */
    private PrintService printService = null;
    /**
     * Turns every printer status report into message 100 with the status in arg1, so only
     * handleMessage writes btn_connect's text, and that text is what the print paths check.
     */
    private ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {

            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Each status change the service reports later is passed on in the same way, so the
            // button follows connects and drops after binding.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = state;
                    myHandler.sendMessage(message);
                }
            });

            // Reconnects printer 0 right after binding and reports the result at once: 1152 makes
            // the handler show "断开" (the state printing requires), and 144 shows "连接".
            printService.reconnect(0);
            if (printService.queryStatus(0)){
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            }else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }

    };

    /**
     * Called from onResume each time the screen comes back, and paired with unbindService in
     * onStop.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);// 这时会触发conn对象的onServiceConnected()方法。
    }

    protected void onPause() {
        super.onPause();
    }

    TextToSpeech textToSpeech;
    boolean mIsSupport;

    //语音朗读
    public void speakData(final String data) {
        if (this.mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
        }
    }

    //语音朗读
    public void speakDataError(final String data) {
        if (this.mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
        }
    }

    /**
     * unbindService throws IllegalArgumentException when the connection was never bound, for
     * example when onResume returned early because no printer address was stored; the empty catch
     * absorbs that case. Speech is only stopped here, not shut down.
     */
    protected void onStop() {
        try {
            unbindService(conn);
        } catch (Exception e) {
        }
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Reads the stored address of printer 0. If it is empty, the screen shows a toast and skips
     * binding, so printService keeps its previous value, which is null on first start.
     */
    public void onResume() {
        super.onResume();
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    /**
     * Sample ids returned by SoundPool.load, 0 before initSoundPool runs. Loading is asynchronous,
     * so a clip played right after start-up may not sound yet.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdshibai = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;


    /**
     * Builds one pool of at most 15 simultaneous streams on the music stream type and loads every
     * clip once. The ids are kept in the fields above for play() calls across the activity.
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
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);


        // Load completion is not tracked; the empty listener keeps no ready state.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }


    /**
     * Wires every view. The date range defaults to yesterday through seven days from today in the
     * "yy年MM月dd日" pattern, which loadOutOrderList and the date picker parse back with the same
     * pattern. The scan fields drive the whole packing flow.
     */
    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){finish();}
        });

        btn_newawbno = (Button) findViewById(R.id.btn_newawbno);
        btn_newawbno.setOnClickListener(this);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        btn_printbox = (Button) findViewById(R.id.btn_printbox);
        btn_printbox.setOnClickListener(this);
        btn_newBox = (Button) findViewById(R.id.btn_newBox);
        btn_newBox.setOnClickListener(this);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        btn_newcancel = (Button) findViewById(R.id.btn_newcancel);
        btn_newcancel.setOnClickListener(this);
        btn_newsave = (Button) findViewById(R.id.btn_newsave);
        btn_newsave.setOnClickListener(this);
        layout_newawbno = (LinearLayout) findViewById(R.id.layout_newawbno);
        layout_scan = (LinearLayout) findViewById(R.id.layout_scan);

        txt_sdate =  (TextView) findViewById(R.id.txt_sdate);
        txt_edate =  (TextView) findViewById(R.id.txt_edate);
        txt_sdate =  (TextView) findViewById(R.id.txt_sdate);
        // Start date is today minus 1 day and end date is today plus 7 days, so the default window
        // spans 9 calendar days including both ends.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate =  (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),7),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_guestcode = (TextView) findViewById(R.id.field_guestcode);
        field_guestinfo = (TextView) findViewById(R.id.field_guestinfo);
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_boxno = (TextView) findViewById(R.id.field_boxno);
        field_qty_sum = (TextView) findViewById(R.id.field_qty_sum);
        field_boxcount = (TextView) findViewById(R.id.field_boxcount);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        chk_alone = (CheckBox) findViewById(R.id.chk_alone);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        // Switching auto-save on or off always resets the quantity to 1, so a larger amount from
        // earlier is not carried into the new mode.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                field_qty.setAmount(1);
            }
        });
        field_qty_order = (TextView) findViewById(R.id.field_qty_order);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_toguestid = (TextView) findViewById(R.id.field_toguestid);
        field_toguestnameshort = (TextView) findViewById(R.id.field_toguestnameshort);
        field_zfdest = (EditText) findViewById(R.id.field_zfdest);
        field_fdest = (EditText) findViewById(R.id.field_fdest);
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_totel = (TextView) findViewById(R.id.field_totel);
        field_tomobile = (TextView) findViewById(R.id.field_tomobile);
        field_toaddress = (TextView) findViewById(R.id.field_toaddress);
        field_area = (TextView) findViewById(R.id.field_area);
        field_areaid = (TextView) findViewById(R.id.field_areaid);

        field_boxtypecode = (EditText) findViewById(R.id.field_boxtypecode);
        // On Enter with text present, newlines are stripped and the key is consumed, so the
        // scanner's line feed does not end up in the box type code that saveNewAwbno sends. With
        // an empty field the key is passed on.
        field_boxtypecode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if("".equals(field_boxtypecode.getText().toString())){
                        return false;
                    }
                    String tmpbarcode = field_boxtypecode.getText().toString();

                    tmpbarcode =tmpbarcode.replaceAll("\n","");
                    field_boxtypecode.setText(tmpbarcode);
                    return true;
                }
                return false;
            }
        });
        
        group_costtype = (RadioGroup) findViewById(R.id.group_costtype);
        group_passget = (RadioGroup) findViewById(R.id.group_passget);
        field_barcode = (EditText) findViewById(R.id.field_barcode);

        // Each Enter on the scan field is interpreted by the current state. While the waybill
        // field is empty, the scan becomes the waybill. While the box field is empty, it becomes
        // the box number. Otherwise it is a part barcode, matched against listOrder and optionally
        // saved at once.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 按下的如果是回车键.
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }
                    scanbarcode = field_barcode.getText().toString();

                    // Newlines and every hyphen are removed before any branch, so waybill and box
                    // numbers are stored without hyphens too; for example "AB-12-3" becomes
                    // "AB123".
                    scanbarcode = scanbarcode.replaceAll("\n", "");
                    scanbarcode = scanbarcode.replaceAll("-","");
                    field_scanresult.setText(scanbarcode);

                    // The first scan is taken as the waybill number without any server check or
                    // comparison with the out order; only a beep confirms it.
                    if(field_awbno.getText().toString().equals("")){
                        field_awbno.setText(scanbarcode);
                        field_barcode.setText("");
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        return true;
                    }

                    // While the box number is empty, the next scan is taken as the box number,
                    // whatever it contains. Without a loaded out order the scan is refused.
                    if(field_boxno.getText().toString().equals("")){
                        if (outOrder == null) {
                            field_barcode.setText("");
                            messageBox("请先选择出库单！");
                            return true;
                        }
                        // The box number goes into both the field and outOrder, because printLabel
                        // reads outOrder's copy. CheckBoxNo then replaces outOrder's box and
                        // sequence with the server's values.
                        field_boxno.setText(scanbarcode);
                        outOrder.setBoxNo(scanbarcode);
                        field_barcode.setText("");
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        CheckBoxNo(scanbarcode);
                        return true;
                    }

                    // Only part scans are trimmed, cut at the first '|' and then at the first
                    // space; for example "P100|20|X" becomes "P100", and "P100 LOT5" becomes
                    // "P100".
                    if(scanbarcode.contains("|")){
                        scanbarcode = scanbarcode.split("\\|", -1)[0];
                    }

                    if(scanbarcode.contains(" ")){
                        scanbarcode = scanbarcode.split(" ", -1)[0];
                    }

                    field_barcode.setText("");
                    boolean finded = false;
                    // The match ignores letter case and stops at the first line with that goods
                    // code, so when one code appears on several lines, the first line in the
                    // current list order is the one shown.
                    for(int i = 0 ; i < listOrder.size();i++){
                         if(listOrder.get(i).getGoodsCode().equalsIgnoreCase(scanbarcode)){
                             findedPickOrderDetail = listOrder.get(i);
                             OutBoxTypeCode = findedPickOrderDetail.getOutPackCode();
                             finded = true;
                             break;
                         }
                    }

                    // Unknown part: the no-record clip plays and message 999 shows the code that
                    // was not found. The box and waybill stay as they were, so scanning can go on.
                    if(!finded){
                        errMsg ="出货单没找到零件：" + scanbarcode;
                        soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(999);
                        field_barcode.setText("");
                        return true;
                    }else{
                        showDetailFinded(false);
                    }

                    // With auto-save on, validate needs waybill, box and goods code; the goods
                    // code was just filled by showDetailFinded, so it passes whenever a box is
                    // set. With auto-save off, only a beep confirms the match and btn_save must be
                    // pressed.
                    if(chk_autosave.isChecked()){
                        if(validate()){
                            save();
                        }else {
                            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                        }
                    }else{
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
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
     * With clear true, the four part fields are blanked. Otherwise findedPickOrderDetail must be
     * non-null; pack info reads "per-unit quantity/unit/box type", and order quantity reads
     * "boxed/ordered", for example "3/10" for 3 of 10 packed.
     */
    public void showDetailFinded(boolean clear){
        if(clear){
            field_goodscode.setText("");
            field_packinfo.setText("");
            field_productname.setText("");
            field_qty_order.setText("");
        }else {
            field_goodscode.setText(findedPickOrderDetail.getGoodsCode());
            field_packinfo.setText(String.valueOf(findedPickOrderDetail.getQtyInUint()) + "/" + findedPickOrderDetail.getUnit()+ "/" + findedPickOrderDetail.getBoxType());
            field_productname.setText(findedPickOrderDetail.getProductName());
            field_qty_order.setText( String.valueOf(findedPickOrderDetail.getQtyBox()) + "/" +String.valueOf(findedPickOrderDetail.getQty()));
        }

    }

    /**
     * 初始化零件列表
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new BoxDetailScanAdapter(this, R.layout.parts_item_box_detail_scan, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                orderAdapter.selectPostion = position;
                orderAdapter.notifyDataSetChanged();
            }


        });

    }

    /**
     * Each spinner reacts only to a real entry, meaning not null, not empty and not the "请选择"
     * placeholder. House or business changes clear the out orders and detail lines and reload out
     * orders; a business change also reloads cost items. An out order change clears the lines and
     * the box number and loads its details.
     */
    private void initViewSpinner()
    {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When message 15 auto-selects the only house, this listener fires too;
                // loadOutOrderList then returns without a request until a business is also chosen.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                    list_outorder.clear();
                    adapter_outorder.notifyDataSetChanged();
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    loadOutOrderList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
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
        
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    list_outorder.clear();
                    adapter_outorder.notifyDataSetChanged();
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    loadOutOrderList();
                    getNewcostItemByBusinessID();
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
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_outorder = (Spinner) findViewById(R.id.spinner_outorder);
        adapter_outorder = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_outorder);
        adapter_outorder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_outorder.setAdapter(adapter_outorder);
        spinner_outorder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_outorder.getSelectedItem() != null && !spinner_outorder.getSelectedItem().toString().equals("") && !spinner_outorder.getSelectedItem().toString().equals("请选择")) {
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    field_boxno.setText("");
                    loadDetail();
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
     * GET request for the businesses of the current department and user. Each SpinnerItem gets id
     * ID*10 + IsUniqueCode (ID 12 with IsUniqueCode 1 gives 121) and code BusinessID, which is the
     * value later requests send as BusinessID.
     */
    public void loadBusiness() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is dropped silently: no message is sent and the
                    // spinner keeps its old contents.
                    if(result == null || result.equals("")){ return;}
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"),job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }

                        // Message 18 refreshes the adapter and auto-selects index 1 when the list
                        // holds exactly one real business next to the placeholder.
                        myHandler.sendEmptyMessage(18);

                    }else {
                        // This reply handling repeats in the other loaders: error code 99999 leads
                        // to the login-timeout dialog (995), other server errors to the 994
                        // dialog, and parse exceptions to 993.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:"+ex.getMessage();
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
     * Loads the department's warehouses the same way as loadBusiness. The SpinnerItem code is
     * HouseCode, which loadOutOrderList and newBoxNo send; message 15 auto-selects a single real
     * house.
     */
    public void loadHouse() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){ return;}
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }

                        myHandler.sendEmptyMessage(15);

                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:"+ex.getMessage();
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
     * Lists out orders for the chosen house and business within the date range. Each displayed
     * date is parsed and re-sent as that day from 00:00:00 to 23:59:59, so both end days are fully
     * included. Without a real house or business it returns before any request, so either spinner
     * may call it first.
     */
    public void loadOutOrderList() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/getListOutOrder");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("FrmOrderDate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        pdest.addQueryStringParameter("ToOrderDate", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));

        if(spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") ||spinner_house.getSelectedItem().toString().equals("请选择")){
            return;
        }

        pdest.addQueryStringParameter("HouseCode",((SpinnerItem) spinner_house.getSelectedItem()).getCode());

        if(spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") ||spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            return;
        }

        pdest.addQueryStringParameter("BusinessID",((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("ToGuestID","");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){ return;}
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_outorder.clear();
                        list_outorder.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Display text is the order number followed by the short guest
                                // name in brackets; the code is the bare OrderNo, which loadDetail
                                // sends as RefNo.
                                list_outorder.add(new SpinnerItem(job.getInteger("ID"),job.getString("OrderNo") + "(" + job.getString("ToGuestNameShort") + ")",job.getString("OrderNo")));
                            }
                        }

                        // Message 13 only refreshes the out-order adapter; unlike house and
                        // business, a single out order is not auto-selected.
                        myHandler.sendEmptyMessage(13);

                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadOutOrderList:"+ex.getMessage();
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
     * Fetches the selected out order with its pick details and replaces outOrder as a whole.
     * listOrder is then refilled from those details, and message 10 fills the header, totals and
     * sort order and chains loadAddress. The caller must make sure a real out order is selected,
     * because its code is read without a check.
     */
    public void loadDetail() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/getDetailForBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("RefNo",((SpinnerItem)spinner_outorder.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){ return;}
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        outOrder = JSON.parseObject(data , OutOrder.class);
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        listOrder.addAll(outOrder.getPickdetails());
                        myHandler.sendEmptyMessage(10);

                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadDetail:"+ex.getMessage();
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
     * Asks the server for qty new box numbers on the current out order, using its waybill and
     * order number plus the chosen house and business. A non-real out order stops with message
     * 999; outOrder, house and business must already be loaded. Success leads to message 4, which
     * prints one label per box.
     */
    public void newBoxNo(int qty) {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/newBoxNo3");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        if(spinner_outorder.getSelectedItem() == null || spinner_outorder.getSelectedItem().toString().equals("") ||spinner_outorder.getSelectedItem().toString().equals("请选择")){
            errMsg = "出货单未选择！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        pdest.addQueryStringParameter("RefNo",outOrder.getOrderNo());
        pdest.addQueryStringParameter("HouseCode",((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("BusinessID",((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("OrderType","");
        pdest.addQueryStringParameter("GuestCode",field_guestcode.getText().toString());
        pdest.addQueryStringParameter("Awbno",outOrder.getAwbno());
        pdest.addQueryStringParameter("BoxTypeCode","");
        // The count comes from the amount widget, so an amount of 3 requests three boxes and
        // prints three labels.
        pdest.addQueryStringParameter("Qty",qty);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){ return;}
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        listMinbarcode = JSON.parseArray(data, WHBox.class);
                        isReprint = false;
                        myHandler.sendEmptyMessage(4);

                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "newBoxNo:"+ex.getMessage();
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
     * Looks up a scanned box number. On success, the server's box number and sequence go into
     * outOrder, so the next label shows the right piece number, and message 7 refreshes the
     * buttons. Error 33000 is spoken instead of shown in a dialog, and the field keeps the scanned
     * text.
     */
    public void CheckBoxNo(String parmBoxNo) {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/getByBoxNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BoxNo",parmBoxNo);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){ return;}
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        WHBox tmpObj = JSON.parseObject(data,WHBox.class);
                        outOrder.setBoxNo(tmpObj.getBoxNo());
                        outOrder.setSeqno(String.valueOf(tmpObj.getSeqno()));
                        myHandler.sendEmptyMessage(7);

                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else if("33000".equals(errCode)){
                            speakData("箱号不存在");
                        } else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "newBoxNo:"+ex.getMessage();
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
     * Sends one box scan to the server with the delete flag, waybill, box, pick order, out order,
     * barcode and quantity. Before sending, it looks for the detail line the scan applies to; if
     * none qualifies, it plays the failure clip, shows 999 and sends nothing. The key of the
     * chosen line is stored for the reply handler.
     */
    public void save() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/ScanBox2");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        PickOrderDetail  pickOrderDetail = new PickOrderDetail();
        boolean findDetail = false;

        // Delete mode takes the first line with this exact goods code that already has at least
        // the amount boxed; for example, QtyBox 3 qualifies for an amount of 2 but not for 4.
        if(chk_delete.isChecked()){
            pdest.addQueryStringParameter("delete","true");
            for(int i = 0 ; i < listOrder.size() ;i++){
                pickOrderDetail = listOrder.get(i);
                if(pickOrderDetail.getGoodsCode().equals(scanbarcode) && pickOrderDetail.getQtyBox() >=  field_qty.getAmount()){
                    findDetail = true;
                    break;
                }
            }
            if(!findDetail){
                errMsg = "找不到已捆包零件,或者已捆包数量小于删除数！！";
                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                myHandler.sendEmptyMessage(999);
                return;
            }

        }else{
            // Add mode takes the first line with this goods code that is not yet complete. For the
            // same code on lines with 10/10 and 2/5 boxed, the second line is chosen.
            pdest.addQueryStringParameter("delete","false");
            for(int i = 0 ; i < listOrder.size() ;i++){
                pickOrderDetail = listOrder.get(i);
                if(pickOrderDetail.getGoodsCode().equals(scanbarcode) && pickOrderDetail.getQtyBox() <  pickOrderDetail.getQty()){
                    findDetail = true;
                    break;
                }
            }
            if(!findDetail){
                errMsg = "找不到未捆包零件，或者数量不正确！";
                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                myHandler.sendEmptyMessage(999);
                return;
            }
        }

        pdest.addQueryStringParameter("Awbno",field_awbno.getText().toString());
        pdest.addQueryStringParameter("BoxNo",field_boxno.getText().toString());
        pdest.addQueryStringParameter("PickOrderNo",pickOrderDetail.getOrderNo());
        pdest.addQueryStringParameter("RefNo",outOrder.getOrderNo());
        pdest.addQueryStringParameter("Barcode",scanbarcode);

        // Single mode always sends quantity 1 with IsSingle true, whatever the amount shows. After
        // success, message 9 also clears the box number, so the next scan sets a new box.
        if(chk_alone.isChecked()){
            pdest.addQueryStringParameter("Qty","1");
            pdest.addQueryStringParameter("IsSingle","true");
        }else {
            pdest.addQueryStringParameter("Qty", field_qty.getAmount());
            pdest.addQueryStringParameter("IsSingle","false");
        }

        savePickOrderNo =pickOrderDetail.getOrderNo();
        saveRefNo = outOrder.getOrderNo();
        saveProductCode = pickOrderDetail.getProductCode();

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){ return;}
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The reply supplies the out order's current box count, which message 9
                        // shows in field_boxcount.
                        whBoxDetail = JSON.parseObject(data,WHBoxDetail.class);
                        outOrder.setBoxCount(whBoxDetail.getBoxCount());

                        for(int i = 0 ; i < listOrder.size() ;i++){
                            // Lines are matched by pick order number, out order number and product
                            // code, not by goods code, using the snapshot taken when the request
                            // was built.
                            if(listOrder.get(i).getOrderNo().equals(savePickOrderNo) && listOrder.get(i).getRefNo().equals(saveRefNo) && listOrder.get(i).getProductCode().equals(saveProductCode)){
                                // Mirrors the server change locally: the quantity sent (1 in
                                // single mode, else the amount) is subtracted in delete mode and
                                // added otherwise. For example, QtyBox 3 with amount 2 becomes 1
                                // or 5. The checkboxes and amount are read as they stand when the
                                // reply arrives.
                                if(chk_delete.isChecked()){
                                    listOrder.get(i).setQtyBox(listOrder.get(i).getQtyBox() - (chk_alone.isChecked() ? 1 : field_qty.getAmount()));
                                }else{
                                    listOrder.get(i).setQtyBox(listOrder.get(i).getQtyBox() + (chk_alone.isChecked() ? 1 : field_qty.getAmount()));
                                }
                                // The success clip plays only when a local line matched; message 9
                                // is sent either way and redraws the list.
                                soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                                break;
                            }
                        }
                        myHandler.sendEmptyMessage(9);

                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else if("30002".equals(errCode)){
                            myHandler.sendEmptyMessage(30002);
                        }else if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:"+ex.getMessage();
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
     * Checks in a fixed order: waybill, then box, then goods code. The first empty one sets
     * errMsg, shows message 999 and returns false, so only one message appears at a time.
     */
    public boolean validate(){

        if(field_awbno.getText().toString().equals("")){
            errMsg = "请扫描或者新建运单号！！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if(field_boxno.getText().toString().equals("")){
            errMsg = "请扫描或者新建箱号！！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if(field_goodscode.getText().toString().equals("")){
            errMsg = "请扫描零件号！！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    /**
     * Loads the cost items of the chosen business and reads the "data" field with
     * jsonReturnString. The list is cleared first, so an empty or null reply leaves it empty;
     * message 23 then rebuilds the transport radios. Error code -502 also counts as a login
     * timeout here.
     */
    public void getNewcostItemByBusinessID() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "newcost/getNewcostItemByBusinessID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BusinessID",((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){ return;}
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result,"data");

                        newcostItems.clear();
                        List<NewcostItem> tmplist = JSON.parseArray(data , NewcostItem.class);
                        if(tmplist != null && tmplist.size() > 0) {
                            newcostItems.addAll(tmplist);
                        }
                        myHandler.sendEmptyMessage(23);

                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(errCode) || "99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:"+ex.getMessage();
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
     * Fetches the receiver address for the out order's guest and the chosen business; outOrder
     * must be loaded. Message 3 fills the receiver fields, including field_zfdest from the city,
     * which saveNewAwbno sends as the destination.
     */
    public void loadAddress() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "address/getByBusiness");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("AddresseeID",outOrder.getToGuestID());
        pdest.addQueryStringParameter("BusinessID",((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){ return;}
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result,"data");
                        address = JSON.parseObject(data, Address.class);
                        myHandler.sendEmptyMessage(3);

                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(errCode) || "99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:"+ex.getMessage();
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
     * Builds one radio per distinct transport, in first-seen order, using the ID of the first item
     * with that transport. For transports A, B, A, two radios appear. The "空运" transport is
     * checked and its cost types loaded; if only one transport exists, it is checked and loaded
     * whatever its name. An empty item list leaves the group empty and rdo untouched.
     */
    public void ReloadPassget(){
        RadioButton rdo = null;
        group_passget.removeAllViews();
        Map<String,String> tmpMap = new HashMap<>();
        String key="";
        for (int i = 0 ; i < newcostItems.size() ;i++) {
            NewcostItem p = newcostItems.get(i);
            if(!tmpMap.containsKey(p.getTransport())){
                key = p.getTransport();
                tmpMap.put(key,key);
                rdo = new RadioButton(this);
                rdo.setText(key);
                rdo.setId(p.getID());
                if("空运".equals(key)){
                    reloadCostype(key);
                    rdo.setChecked(true);
                }
                group_passget.addView( rdo );
            }
        }
        if(tmpMap.size() == 1){
            reloadCostype(key);
            rdo.setChecked(true);
        }
        group_passget.invalidate();
        // The listener is attached after the radios exist; from then on, a user's choice of
        // transport rebuilds the cost-type radios through onCheckedChanged.
        group_passget.setOnCheckedChangeListener(this);

    }

    /**
     * Rebuilds the cost-type radios for one transport, compared without letter case. Each distinct
     * type is added once, in first-seen order, and the first one added is checked. For types X, Y,
     * X under that transport, two radios appear with X checked.
     */
    public void reloadCostype(String transport){

        group_costtype.removeAllViews();
        Map<String,String> tmpMap = new HashMap<>();
        boolean first = false;

        for (int i = 0 ; i < newcostItems.size() ;i++) {
            NewcostItem p = newcostItems.get(i);
            if(p.getTransport().equalsIgnoreCase(transport)){
                if(tmpMap.containsKey(p.getTypes())){
                    continue;
                }
                tmpMap.put(p.getTypes(), p.getTypes());
                RadioButton rdo = new RadioButton(this);
                rdo.setText(p.getTypes());
                rdo.setId(p.getID());
                // 默认选中第一个
                if(!first){
                    rdo.setChecked(true);
                    first = true;
                }
                group_costtype.addView( rdo );
            }
        }
        group_costtype.invalidate();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(group.getId() == R.id.group_passget ){
            if(checkedId == -1){
                return;
            }
            RadioButton rdo = (RadioButton) group.findViewById(checkedId);
            if(rdo == null){
                return;
            }
            String selected = rdo.getText().toString();
            reloadCostype(selected);
            return;
        }
    }

    /**
     * Creates a new waybill for the out order from its guest and house, the chosen business, the
     * checked transport and cost type, the destination, the receiver and the box type code, with
     * one piece and zero weight and volume. Both radios must be checked, otherwise it stops with
     * 999. The first waybill returned goes to message 8, which fills the fields and prints.
     */
    public void saveNewAwbno() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/addParts");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os",  "android");

        SubawbThirdpartAdd req = new SubawbThirdpartAdd();

        req.setToGuestID(outOrder.getToGuestID());
        req.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        req.setHouseCode(outOrder.getHouseCode());

        RadioGroup group_passget = this.group_passget;
        RadioButton rdo = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());

        RadioGroup group_costtype = this.group_costtype;
        RadioButton rdoCosttype = (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());

        if(rdo == null || rdoCosttype == null){
            errMsg = "请选择运输方式和费用类型！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        req.setTransport(rdo.getText().toString());
        req.setTypes(rdoCosttype.getText().toString());
        req.setArrive(field_zfdest.getText().toString());
        req.setPcs(BigDecimal.valueOf(1));
        req.setToname(field_toname.getText().toString());
        req.setFpno("");
        req.setAgentAwbno(outOrder.getOrderNo());
        req.setBoxTypeCode(field_boxtypecode.getText().toString());
        req.setWeight(new BigDecimal(0));
        req.setFWeight(new BigDecimal(0));
        req.setVolume(new BigDecimal(0));
        req.setCalculation("1");
        req.setInputType("PDA");

        // Message 12 is sent before the request; handleMessage has no case for it, so nothing
        // happens on screen.
        myHandler.sendEmptyMessage(12);
        pdest.setBodyContent(JSON.toJSONString(req));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){ return;}
                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        List<Subawb> tmplist = JSON.parseArray(data, Subawb.class);
                        // An empty list counts as failure: a dialog is shown and the message is
                        // also spoken, because no waybill can be filled in.
                        if (tmplist != null && tmplist.size() > 0) {
                            subawb = tmplist.get(0);
                            isReprint = false;
                            myHandler.sendEmptyMessage(8);
                        } else {
                            errMsg = "没正确返回运单json数据！";
                            myHandler.sendEmptyMessage(999);
                            speakDataError("没正确返回运单json数据");
                        }
                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Besides the login codes, 30002 clears the box field; any other error
                        // opens the 990 "save failed" dialog with the server's text.
                        if("-502".equals(errCode) || "99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else if("30002".equals(errCode)){
                            myHandler.sendEmptyMessage(30002);
                        }else{
                            myHandler.sendEmptyMessage(990);
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "saveData:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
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
                // onFinished runs after success or failure, so message 13 always refreshes the
                // out-order adapter; onError and onCancelled send it once more.
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Reorders listOrder in place in two passes and only when it holds at least two lines. Pass
     * one walks backward and appends each complete line (QtyBox equal to Qty) to the end: [A done,
     * B, C done] becomes [B, C, A]. Pass two walks forward and moves each partly boxed line to the
     * front: [X, P1, Y, P2] becomes [P2, P1, X, Y]. Untouched lines stay in the middle; a line
     * with both values 0 counts as complete.
     */
    public void sortScanListByComplete(){
        if(listOrder != null && listOrder.size() > 1){
            // Walking backward means each appended line lands beyond the positions still to visit,
            // so no line is checked twice.
            for(int i = listOrder.size() ; i > 0  ;i--){
                PickOrderDetail tmpobj = listOrder.get(i - 1);
                if(tmpobj.getQtyBox() == tmpobj.getQty()){
                    listOrder.remove(i - 1);
                    listOrder.add(tmpobj);
                }
            }

            // Moving index i to the front shifts the lines before it up by one, so the next line
            // to check is still at i + 1 and none is skipped.
            for(int i = 0 ; i < listOrder.size() ;i++){
                PickOrderDetail tmpobj = listOrder.get(i);
                if(tmpobj.getQtyBox() > 0 && tmpobj.getQtyBox() <  tmpobj.getQty()){
                    listOrder.remove(i);
                    listOrder.add(0,tmpobj);
                }
            }
        }
    }

    /**
     * Without a waybill on outOrder, only new-waybill is enabled; with one, only new-box is
     * enabled. Reprinting is enabled only while a box number is shown. outOrder must be loaded.
     */
    public void showButtons(){
        if(outOrder.getAwbno() == null || outOrder.getAwbno().equals("")){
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
     * Builds one label command with the box number as a CODE128 barcode without readable text, the
     * box number as text, the guest, the transport and cost type, the waybill date, the city and
     * province in large type, the waybill number with its piece number, and the receiver with
     * phone and address. It then prints one copy, sounds the buzzer and sends the job.
     * printService and outOrder's city must be non-null.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区
        // 箱号条码
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6,outOrder.getBoxNo() );
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "运单标签:"+ outOrder.getBoxNo());
        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, outOrder.getToGuestID());
        tsc.addBar(360, 90, 220, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, outOrder.getTransport()+"/"+ outOrder.getTypes());
        // The waybill date is parsed and printed as yyyy-MM-dd.
        tsc.addText(400, 127, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, DateUtil.format(DateUtil.formatDate(outOrder.getAwbnoDate()),"yyyy-MM-dd"));
        tsc.addBar(20, 156, 540, 3);
        // The reprint marker is appended only when isReprint is true, that is, after btn_printbox;
        // labels from new boxes or a new waybill print without it.
        if(isReprint ){
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, outOrder.getCity().trim() +  "(" + outOrder.getProvinces() +")  (补)"  );
        }else{
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, outOrder.getCity().trim() +  "(" + outOrder.getProvinces() +")"  );
        }

        tsc.addBar(20, 260, 540, 3);
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "运单号："+ outOrder.getAwbno() + "   第 " + outOrder.getSeqno() + " 件 (" +outOrder.getToGuestNameShort() + ")");
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "收货人：" + outOrder.getToname() + "(" + outOrder.getTotel() + ")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址："+outOrder.getToaddress());


        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响



        // 打开钱箱命令
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // 发送标签到打印机
        printService.printTSC(tsc);

    }

    /**
     * Short toast on the application context, used for local input checks that need no dialog.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Button dispatcher. Connect needs a stored printer address. New box needs a real out order
     * and passes the current amount. New waybill swaps in the entry form and focuses the box type
     * code. Print reprints the current box only while connected and a box is set. Reset clears
     * box, scan field and scan result but keeps the waybill, so the next scan becomes a box
     * number. Save calls save() directly.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                if (macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                if (printService != null)
                    printService.reconnect();
                break;
            case R.id.btn_newBox:
                if(spinner_outorder.getSelectedItem() == null || spinner_outorder.getSelectedItem().toString().equals("") ||spinner_outorder.getSelectedItem().toString().equals("请选择")){
                    messageBox("请先选择出库单！");
                    return;
                }
                newBoxNo(field_qty.getAmount());
                break;
            case R.id.btn_newawbno:
                if(spinner_outorder.getSelectedItem() == null || spinner_outorder.getSelectedItem().toString().equals("") ||spinner_outorder.getSelectedItem().toString().equals("请选择")){
                    messageBox("请先选择出库单！");
                    return;
                }
                layout_newawbno.setVisibility(View.VISIBLE);
                layout_scan.setVisibility(View.GONE);
                field_boxtypecode.requestFocus();
                break;
            case R.id.btn_newcancel:
                layout_newawbno.setVisibility(View.GONE);
                layout_scan.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_newsave:
                saveNewAwbno();
                break;
            case R.id.btn_printbox:
                // The printer counts as connected only while the button text starts with "断开",
                // which message 100 sets only for state 1152. Otherwise a reconnect is started and
                // printing is refused.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null)
                        printService.reconnect();
                    messageBox("打印机未连接！！！");
                    return;
                }
                if (field_boxno.getText().toString().equals("")) {
                    messageBox("请先生成或者扫描箱号！");
                    return;
                }
                // Speaks a reprint notice first, then sets isReprint before printLabel reads it.
                speakData("这是补打标签");
                isReprint = true;
                printLabel();
                break;

            case R.id.btn_reset:
                field_boxno.setText("");
                field_barcode.setText("");
                field_scanresult.setText("");
                break;

            case R.id.btn_save:
                save();
                break;
        }
    }

    /**
     * Shared by both date fields. It parses the clicked field's current text with the display
     * pattern to preset the picker, and then Datelistener writes the chosen day back.
     */
    final View.OnClickListener listener_date_range =
            new View.OnClickListener() {

                @Override
                public void onClick(final View v) {


                    // The clicked field is remembered because Datelistener is shared and needs to
                    // know which of the two dates to overwrite.
                    textView_for_picker = (TextView)v;
                    year  = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
                    month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
                    day   = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
                    new DatePickerDialog(ActivityPartsBoxSingle.this, Datelistener, year, month, day).show();
                }
            };

    private TextView textView_for_picker; // 用于显示所选择的日期
    private int year;
    private int month;
    private int day;

    /**
     * Writes the picked date into the remembered field and reloads the out orders at once. The
     * picker's month is zero-based, hence the +1; the year is written as the picker reports it and
     * the month and day without zero padding.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
            loadOutOrderList();
        }
        private void updateDate() {
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Created on the main thread by the field initializer, so every message from the network
     * callbacks is handled on the UI thread. Positive small codes drive the flow (details loaded,
     * save done, new boxes, new waybill, spinner refresh). 100 carries printer state in arg1. 990
     * to 999 and the negative or 30002 codes report errors, using errMsg for their text.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityPartsBoxSingle.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                // Prints the current outOrder box with whatever isReprint holds.
                case 2:
                    printLabel();
                    break;
                case 3:
                    // Address fields are filled only when the reply parsed to a non-null address;
                    // otherwise the previous receiver stays on screen.
                    if(address != null){
                        field_toguestid.setText(address.getAddresseeID());
                        field_toguestnameshort.setText(address.getCompanyShort());
                        field_zfdest.setText(address.getCity());
                        field_toname.setText(address.getAddresseeName());
                        field_totel.setText(address.getContactID());
                        field_tomobile.setText(address.getPhone());
                        field_toaddress.setText(address.getAddress());
                    }
                    break;
                // Prints only while connected; otherwise it returns before printing, and
                // listMinbarcode keeps the boxes until the next newBoxNo. For each new box,
                // outOrder's box and sequence are set before printLabel, so each label shows its
                // own number. Afterwards the box field is cleared and the amount reset to 1, so
                // the next scan picks a box.
                case 4:
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null)
                            printService.reconnect();
                        messageBox("打印机未连接！！！");
                        return;
                    }
                    for(int i = 0 ; i < listMinbarcode.size() ;i++){
                        outOrder.setBoxNo(listMinbarcode.get(i).getBoxNo());
                        outOrder.setSeqno(String.valueOf(listMinbarcode.get(i).getSeqno()));
                        field_boxno.setText(outOrder.getBoxNo());
                        printLabel();
                    }
                    field_boxno.setText("");
                    field_qty.setAmount(1);
                    break;
                case 7:
                    showButtons();
                    break;
                // Copies the new waybill into the fields and into outOrder, switches back to the
                // scan layout and refreshes the buttons. It then prints only when the printer is
                // connected and a box number came back.
                case 8:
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
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null)
                            printService.reconnect();
                        messageBox("打印机未连接！！！");
                        return;
                    }
                    if (field_boxno.getText().toString().equals("")) {
                        messageBox("请先生成或者扫描箱号！");
                        return;
                    }
                    field_barcode.requestFocus();
                    printLabel();
                    break;
                // Runs after each successful save. It clears the matched part, unticks delete,
                // resets the amount to 1, re-sorts and redraws the list, and recalculates totals.
                // For lines (ordered 5, picked 5, boxed 2) and (10, 8, 0), the totals read
                // "2/13/15".
                case 9:

                    scanbarcode  = "";
                    findedPickOrderDetail = null;

                    showDetailFinded(true);
                    chk_delete.setChecked(false);
                    field_qty.setAmount(1);
                    sortScanListByComplete();
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.requestFocus();
                    // In single mode the box is closed after each part: the field and outOrder's
                    // box are cleared and the sequence is set to "1", so the next scan is taken as
                    // a new box number.
                    if(chk_alone.isChecked()){
                        field_boxno.setText("");
                        outOrder.setBoxNo("");
                        outOrder.setSeqno("1");
                    }
                    qty_sum = 0 ; qty_sum_pick = 0 ; qty_sum_box = 0;
                    if(outOrder.getPickdetails() != null){
                        for(int i = 0 ; i < outOrder.getPickdetails().size() ;i++) {
                            qty_sum += outOrder.getPickdetails().get(i).getQty();
                            qty_sum_pick += outOrder.getPickdetails().get(i).getQtyPick();
                            qty_sum_box += outOrder.getPickdetails().get(i).getQtyBox();
                        }
                    }
                    field_qty_sum.setText(String.valueOf(qty_sum_box) + "/"+ String.valueOf(qty_sum_pick) +"/" + String.valueOf(qty_sum));
                    field_boxcount.setText(String.valueOf(outOrder.getBoxCount()));

                    break;
                // Fills the header from the newly loaded out order, sums the totals and sorts the
                // lines. It then calls loadAddress, which needs this outOrder, and sets the
                // buttons for whether a waybill already exists.
                case 10:
                    field_guestcode.setText(outOrder.getToGuestID());
                    field_guestinfo.setText(outOrder.getToGuestNameShort());
                    field_awbno.setText(outOrder.getAwbno());
                    field_boxcount.setText(String.valueOf(outOrder.getBoxCount()));
                    qty_sum = 0 ; qty_sum_pick = 0 ; qty_sum_box = 0;
                    if(outOrder.getPickdetails() != null){
                        for(int i = 0 ; i < outOrder.getPickdetails().size() ;i++) {
                            qty_sum += outOrder.getPickdetails().get(i).getQty();
                            qty_sum_pick += outOrder.getPickdetails().get(i).getQtyPick();
                            qty_sum_box += outOrder.getPickdetails().get(i).getQtyBox();
                        }
                    }
                    field_qty_sum.setText(String.valueOf(qty_sum_box) + "/"+ String.valueOf(qty_sum_pick) +"/" + String.valueOf(qty_sum));

                    sortScanListByComplete();
                    orderAdapter.notifyDataSetChanged();
                    loadAddress();

                    showButtons();
                    break;
                case 11:
                    field_boxno.setText(outOrder.getBoxNo());
                    showButtons();
                    btn_printbox.performClick();
                    field_qty.setAmount(1);
                    break;
                case 13:
                    adapter_outorder.notifyDataSetChanged();
                    break;
                // Auto-selecting index 1 when there is exactly one real house fires the house
                // spinner listener, so out orders load as soon as a business is also chosen;
                // message 18 does the same for businesses.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size() == 2){
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if(list_bussiness.size() == 2){
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case 23:
                    ReloadPassget();
                    break;
                // A duplicate or rejected scan clears only the box number and plays the
                // repeat-scan clip, leaving the waybill and lines as they are.
                case -300:
                    field_boxno.setText("");
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 30002:
                    field_boxno.setText("");
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsBoxSingle.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsBoxSingle.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                case 992:
                    new AlertDialog.Builder(ActivityPartsBoxSingle.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsBoxSingle.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsBoxSingle.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Login timeout: after OK, PopupUtil sends the user to the login screen, and the
                // fixed text replaces errMsg.
                case 995:
                    new AlertDialog.Builder(ActivityPartsBoxSingle.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsBoxSingle.this);
                        }
                    }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_LONG).show();
                    break;
                // errMsg is used as both the title and the body, so the whole text stays visible
                // in the dialog header.
                case 999:
                    new AlertDialog.Builder(ActivityPartsBoxSingle.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

            }
        }
    };
}
