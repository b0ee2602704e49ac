/*
 * Runs a warehouse packing screen. The operator narrows down an outbound order through four
 * chained spinners (house, business, addressee, order) and loads its pick lines into a list. The
 * operator then gets or types a box number and scans part barcodes, and each scan packs or unpacks
 * a quantity into that box through HTTP calls. A box label can be printed through a bound printer
 * service. Every network reply and printer status change becomes a message code for myHandler,
 * which updates widgets and shows dialogs. Callbacks write shared state such as errMsg, outOrder,
 * listOrder, scanbarcode and boxno, and the handler reads it, so errMsg must be set before an
 * error code is posted.
 */
package com.evlevia.staff.warehouse;

import android.annotation.SuppressLint;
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
import android.support.v7.app.AppCompatActivity;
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
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.PickOrderDetailAdapter;
import com.evlevia.staff.warehouse.model.OutOrder;
import com.evlevia.staff.warehouse.model.PickOrderDetail;
import com.evlevia.staff.warehouse.model.WHBox;
import com.evlevia.staff.warehouse.model.WHBoxDetail;
import com.evlevia.staff.widget.AmountView;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the five buttons; the back button gets its own listener in
 * initView. onCreate builds the sound pool before initView, because the barcode listener and the
 * handler play samples from it.
 */
public class ActivityWarehouseBox extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "OutOrderPrepareDirect";

    /**
     * field_boxno holds the current box number, typed, scanned or filled in by newBoxNo. save()
     * refuses to run while it is empty, and the barcode listener only shows and saves a matched
     * line when it is non-empty.
     */
    EditText field_barcode,field_boxno;
    Button btn_printbox,btn_connect,btn_save,btn_newBox,btn_reset;
    TextView field_productname,field_goodscode,field_packinfo,field_qty_order;
    TextView field_guestcode,field_guestinfo,field_orderno,field_customerorderno;
    /**
     * When ticked, a scan with a box number saves at once; otherwise the save button later sends
     * the last scanned code.
     */
    CheckBox chk_autosave;
    /**
     * Switches save() to unpack mode (delete=true); message 9 unticks it after every successful
     * save, so each unpack must be chosen again.
     */
    private CheckBox chk_delete;

    /**
     * Quantity per save: save() sends getAmount(), and the reply adds or subtracts the same
     * captured amount from the matched line's QtyBox. Toggling auto-save resets it to 1.
     */
    AmountView field_qty;

    TextView txt_sdate,txt_edate;
    private Spinner spinner_house,spinner_bussiness,spinner_addressid,spinner_outorder;
    private ArrayAdapter<SpinnerItem> adapter_house,adapter_bussiness,adapter_addressid,adapter_outorder;
    /**
     * Backing lists for the four spinners, shared by reference with their ArrayAdapters. Each
     * reload clears its list and inserts a placeholder item (id -1, empty code) first, which every
     * selection guard skips by comparing the item text.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_outorder = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_addressid = new ArrayList<SpinnerItem>();
    /**
     * Pick lines of the selected order, shared with orderAdapter. The barcode listener searches it
     * for a scanned goods code, save() picks the line to send from it, and the save reply changes
     * QtyBox on the matching entry in place.
     */
    private List<PickOrderDetail> listOrder = new ArrayList<>();

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Displays listOrder; its selectPostion is changed only by row taps and has no effect on which
     * line save() uses.
     */
    private PickOrderDetailAdapter orderAdapter;

    /**
     * Scratch date parts for the date picker; month is zero-based as DatePickerDialog expects,
     * which is why updateDate adds one.
     */
    private int year, month, day;
    /**
     * Text for the next alert or toast. Every failing path writes it before posting 999 or 991 to
     * 994, and the handler reads whatever value is current when the message runs.
     */
    public String errMsg ;
    JsonUtil jsonUtil;

    /**
     * Set from the matched line's getOutPackCode() on each successful scan; a failed scan leaves
     * the previous value in place.
     */
    public String OutBoxTypeCode = "";//记录扫描零件的出库包材编码

    /**
     * Order header loaded by loadDetail; null until the first successful detail reply. newBoxNo
     * and the print button check it for null before use, and save and printLabel read its order
     * number and address fields.
     */
    OutOrder outOrder;
    /**
     * Line matched by the last scan; showDetailFinded(false) reads it, and message 9 sets it back
     * to null after a save.
     */
    PickOrderDetail findedPickOrderDetail;

    /**
     * Replaced by parsed reply objects in newBoxNo and save; of these, only whBox.BoxNo is read
     * back, into boxno.
     */
    WHBox whBox=new WHBox();
    WHBoxDetail whBoxDetail=new WHBoxDetail();

    String Seqno="";
    /**
     * It outlives the key event: save() matches listOrder against it whether started by auto-save
     * or the save button, and message 9 empties it after a successful save.
     */
    String scanbarcode="";//输入或扫描的条码
    /**
     * Keys of the line sent by save(). The reply callback uses a per-request copy of them to find
     * and update that same line after the request returns.
     */
    String savePickOrderNo="";
    String saveRefNo="";
    String saveProductCode="";

    List<String> partCodeRules=new ArrayList<>();
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until then and are
     * passed to play() in the scan, save and handler paths.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;

    int scancontainercode=0;
    int voicebaofeijian=0;
    int voiceIdShibai=0;
    //#region 初始化
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_box);
        // The pool must exist before initView wires listeners that play from it. The two loads
        // that follow are independent requests, and each posts its own refresh message, so their
        // completion order does not matter.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        loadHouse();
    }

    /**
     * Null until onServiceConnected runs; btn_connect and btn_printbox test it before calling
     * reconnect.
     */
    private PrintService printService = null;
    /**
     * Bridges the printer service into this screen: both callbacks post message 100 with a status
     * in arg1. myHandler turns that status into the connect button's text, which the print button
     * later reads as the connection flag.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override//绑定的service意外终止是调用
        public void onServiceDisconnected(ComponentName name) {
            // Posts status 144, which the handler shows as the connect label, so the print button
            // no longer sees the printer as connected.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }

        @Override//绑定service时调用
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Keeps the service instance so the buttons and printLabel can call it. The callback
            // set next forwards every later state change through the same message 100 path.
            PrintService.MyBinder binder = (PrintService.MyBinder)service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback(){//printService中的Collback
                @Override
                public void onStatusChange(int state){
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = state;
                    myHandler.sendMessage(message);
                }
            });
            // Reconnects port 0, then queries its status immediately, posting 1152 when connected
            // and 144 otherwise, so the button text matches the state right after binding.
            printService.reconnect(0);
            boolean isconnect = printService.queryStatus(0);
            if(isconnect){
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            }else{
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }
    };

    /**
     * BIND_AUTO_CREATE starts the service if needed. onServiceConnected runs later and
     * asynchronously, so printService may still be null right after this call.
     */
    private void autoBindPrintService() {
        //自动连接打印服务
        //service和Activity连接
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, this.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onStop() {
        try {
            // Paired with the bind in onResume. When no bind happened because no port is
            // configured, unbindService throws, and the empty catch swallows it so super.onStop()
            // is still reached.
            unbindService(conn);//在退出前终止与printService的连接！
        } catch (Exception e) {

        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds only when a printer address is stored for index 0; without one, a toast asks for
        // port setup and no binding is attempted.
        if(SPUtil.readMacFromDB(getApplicationContext(),0).equals("")){
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        }else{
            autoBindPrintService();
        }
    }
    public void initSoundPool() {
        // Allows up to 15 samples at once on the music stream. Each load call below returns an id
        // immediately while decoding continues in the background.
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

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

        // The load-complete listener does nothing, so play() calls are not held back until loading
        // finishes.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * Looks up every widget and attaches listeners, then builds the list and the spinners. It must
     * run before loadBusiness and loadHouse, because their replies notify adapters created here.
     */
    public void initView() {
        //#region 导航栏部分
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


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
        txt_sdate = (TextView) findViewById(R.id.txt_sdate) ;
        txt_edate = (TextView) findViewById(R.id.txt_edate) ;

        txt_sdate=(TextView)findViewById(R.id.txt_sdate);
        // The default range runs from 30 days before today to 7 days after, written as yy年MM月dd日;
        // loadAddressList and loadOutOrderList parse these texts back with the same pattern.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-30),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate=(TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),7),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        field_guestcode=(TextView)findViewById(R.id.field_guestcode);
        field_guestinfo=(TextView)findViewById(R.id.field_guestinfo);
        field_orderno=(TextView)findViewById(R.id.field_orderno);
        field_customerorderno=(TextView)findViewById(R.id.field_customerorderno);
        chk_delete=(CheckBox)findViewById(R.id.chk_delete);

        field_qty=(AmountView)findViewById(R.id.field_qty);

        chk_autosave=(CheckBox)findViewById(R.id.chk_autosave);
        // Any toggle of auto-save, on or off, resets the quantity to 1.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  field_qty.setAmount(1);
            }
        });
        field_qty_order=(TextView)findViewById(R.id.field_qty_order);
        field_goodscode=(TextView)findViewById(R.id.field_goodscode);
        field_packinfo=(TextView)findViewById(R.id.field_packinfo);
        field_productname=(TextView)findViewById(R.id.field_productname);
        field_boxno=(EditText)findViewById(R.id.field_boxno);
        // On Enter key-down, a non-empty box number has newlines stripped and hands focus to the
        // barcode field, so a scanner ending with Enter moves straight on. An empty field returns
        // false and lets the key through.
        field_boxno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == event.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {// 修改回车键功能
                    if ("".equals(field_boxno.getText().toString())) {
                        return false;
                    } else {
                        // 进入下一步
                        field_boxno.setText(field_boxno.getText().toString().replaceAll("\n", ""));
                        field_barcode.requestFocus();
                        return true;
                    }
                }
                return false;
            }
        });

        field_barcode=(EditText)findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == event.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {// 修改回车键功能
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        // 进入下一步
                        scanbarcode=field_barcode.getText().toString().replaceAll("\n", "");
                        field_barcode.setText("");
                        boolean finded=false;
                        // Takes the first line whose goods code equals the scan ignoring case, so
                        // a scan of abc123 matches ABC123. The line and its out-pack code are kept
                        // for display and later steps.
                        for(int i=0;i<listOrder.size();i++){
                            if(listOrder.get(i).getGoodsCode().equalsIgnoreCase(scanbarcode)){
                                finded=true;
                                findedPickOrderDetail=listOrder.get(i);
                                OutBoxTypeCode=findedPickOrderDetail.getOutPackCode();
                                break;
                            }
                        }
                        // Unknown part: plays the no-record sound, posts 999 with the message and
                        // consumes the key, so no detail is shown and nothing is saved.
                        if(!finded){
                            errMsg="出货单没找到零件："+scanbarcode;
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                            field_barcode.setText("");
                            return true;
                        }

                        // Without a box number, the matched line is kept but neither shown nor
                        // saved. With one, the line is shown, and because validate returns true,
                        // save() runs at once when auto-save is ticked; otherwise the operator
                        // presses the save button.
                        if(!field_boxno.getText().toString().equals("")){
                            showDetailFinded(false);
                            if(validate()){
                                if(chk_autosave.isChecked()) {
                                    save();
                                }
                            }
                            else{
                                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        initListview();

        initViewSpinner();

    }

    /**
     * With clear=true, empties the four detail fields. With false, fills them from
     * findedPickOrderDetail, which must be non-null. Packing info shows QtyInUint/Unit/BoxType,
     * and the quantity field shows boxed/ordered, for example 4/10 when 4 of 10 are packed.
     */
    public void showDetailFinded(boolean clear){
        if(clear){
            field_goodscode.setText(""); //识别码
            field_packinfo.setText("");
            field_productname.setText("");
            field_qty_order.setText("");
        }else{
            field_goodscode.setText(findedPickOrderDetail.getGoodsCode()); //识别码
            field_packinfo.setText(String.valueOf(findedPickOrderDetail.getQtyInUint()) + "/" + findedPickOrderDetail.getUnit() + "/" + findedPickOrderDetail.getBoxType());
            field_productname.setText(findedPickOrderDetail.getProductName());
            field_qty_order.setText(String.valueOf(findedPickOrderDetail.getQtyBox())+"/"+String.valueOf(findedPickOrderDetail.getQty()));
        }
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        //禁用下拉刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new PickOrderDetailAdapter(this, R.layout.w_item_pickorder_detail,listOrder);
        actualListView.setAdapter(orderAdapter);
        //点击item时选中该行
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row only records its position on the adapter for highlighting; save()
                // still picks its line by the scanned barcode.
                orderAdapter.selectPostion=position;
                orderAdapter.notifyDataSetChanged();

            }
        });
    }

    private void initViewSpinner() {
        //仓库Spinner
        spinner_house = (Spinner) findViewById(R.id.spinner_house);

        adapter_house = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_house);
        adapter_house
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Changing the house invalidates everything below it: the address, order and pick
                // lists are cleared, then orders and addresses are reloaded. The automatic first
                // selection lands on the placeholder, which this guard ignores.
                if (spinner_house.getSelectedItem()!=null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                    list_addressid.clear();
                    adapter_addressid.notifyDataSetChanged();
                    list_outorder.clear();
                    adapter_outorder.notifyDataSetChanged();
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    loadOutOrderList();
                    loadAddressList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_house.setOnTouchListener(new Spinner.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the spinner, so it still opens normally.
                return false;
            }
        });

        spinner_house.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        //业务Spinner
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);

        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (spinner_bussiness.getSelectedItem()!=null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    // Stores the chosen position, not the business id, so message 18 can reselect
                    // it after the next load. The dependent lists then reload exactly as for the
                    // house spinner.
                    SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
                    list_addressid.clear();
                    adapter_addressid.notifyDataSetChanged();
                    list_outorder.clear();
                    adapter_outorder.notifyDataSetChanged();
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    loadOutOrderList();
                    loadAddressList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_bussiness.setOnTouchListener(new Spinner.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_bussiness.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_addressid = (Spinner) findViewById(R.id.spinner_addressid);

        adapter_addressid = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_addressid);
        adapter_addressid
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_addressid.setAdapter(adapter_addressid);

        spinner_addressid.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (spinner_addressid.getSelectedItem()!=null && !spinner_addressid.getSelectedItem().toString().equals("") && !spinner_addressid.getSelectedItem().toString().equals("请选择")) {
                    // Only the order list depends on the addressee, so the address list itself is
                    // kept.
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
        spinner_addressid.setOnTouchListener(new Spinner.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_addressid.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_outorder = (Spinner) findViewById(R.id.spinner_outorder);

        adapter_outorder = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_outorder);
        adapter_outorder
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_outorder.setAdapter(adapter_outorder);

        spinner_outorder.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Picking an order empties the pick list and the box number, so save() has no box
                // until a new one is entered or generated; loadDetail then fetches the lines.
                if (spinner_outorder.getSelectedItem()!=null && !spinner_outorder.getSelectedItem().toString().equals("") && !spinner_outorder.getSelectedItem().toString().equals("请选择")) {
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
        spinner_outorder.setOnTouchListener(new Spinner.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_outorder.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }


    /**
     * Either date text opens a picker prefilled from that text. textView_for_picker remembers
     * which view was tapped so the shared Datelistener writes back to it.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));

            new DatePickerDialog(ActivityWarehouseBox.this, Datelistener, year, month, day).show();

        }
    };

    /**
     * Writes the picked date back as year年month月day日 with the month shifted from zero-based; for
     * example, month index 0 and day 5 become …年1月5日 after the picked year.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        //选择日期后，更新日期显示
        private void updateDate() {
            textView_for_picker.setText(year+"年"+(month+1)+"月"+day+"日");
        }
    };

    /**
     * Set on each date click before the dialog opens; null until the first click.
     */
    TextView textView_for_picker;

    /**
     * Fetches the businesses for the current department and user, rebuilds list_bussiness behind a
     * placeholder, and posts 18. The handler then refreshes the adapter and restores the
     * remembered choice.
     */
    public void loadBusiness() {
        //获取业务

        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);//设置超时时间

        // The reply handler only refills the list and posts a message; the adapter is notified
        // from myHandler.
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data=jsonUtil.jsonReturnData(result);

                        //显示查询内容
                        list_bussiness.clear();
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if(arr != null && arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs two numbers, ID*10 plus IsUniqueCode, so ID 7
                                // with IsUniqueCode 1 gives 71. The code holds BusinessID, which
                                // later requests send.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"),job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Error code 99999 goes to the login-timeout dialog (995); any other
                        // server error shows its message under 994.
                        if("99999".equals(errCode)) myHandler.sendEmptyMessage(995);
                        else myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception esx)
                {
                    // Parsing failures, such as a data field that is not a JSON array, end here
                    // and show the exception text under 993.
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            // Network failures show under 992 and cancellations under 991, each with the exception
            // message in errMsg.
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadHouse:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg =cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {

            }
        });
    }

    /**
     * Follows the same request and error pattern as loadBusiness, filtered by department only.
     * Message 15 refreshes the house adapter, and no earlier choice is restored.
     */
    public void loadHouse() {
        //获取仓
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);//设置超时时间

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data=jsonUtil.jsonReturnData(result);

                        //显示查询内容
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if(arr != null && arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                // The item code is HouseCode, which the address, order and new-box
                                // requests send.
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if("99999".equals(errCode)) myHandler.sendEmptyMessage(995);
                        else myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception esx)
                {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadHouse:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg =cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {

            }
        });
    }

    /**
     * Lists addressees of pick orders in the date range for the chosen house and business. It
     * silently does nothing until both spinners hold real choices.
     */
    public void loadAddressList() {
        //获取收件地址
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/pickorder/getListAddressID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The picker texts become a whole-day range: the start gets 00:00:00 and the end 23:59:59,
        // so orders on the end day are included.
        pdest.addQueryStringParameter("FrmOrderDate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        pdest.addQueryStringParameter("ToOrderDate",DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        // The request is built before these checks, so an early return simply drops it without any
        // message.
        if (spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            return;
        } else {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }
        if (spinner_bussiness.getSelectedItem()==null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            return;
        } else {
            pdest.addQueryStringParameter("BusinessID", ((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }

        pdest.addQueryStringParameter("OrderNo", "");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);//设置超时时间

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data=jsonUtil.jsonReturnData(result);

                        //显示查询内容
                        list_addressid.clear();
                        list_addressid.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if(arr != null && arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                // The display text combines AddresseeID with name, phone and short
                                // company name; the code kept for queries is AddresseeID alone.
                                list_addressid.add(new SpinnerItem(job.getInteger("ID"),job.getString("AddresseeID")+"("+job.getString("AddresseeName")+"/"+job.getString("Phone")+"/"+job.getString("CompanyShort")+")",job.getString("AddresseeID")));
                            }
                        }
                        myHandler.sendEmptyMessage(12);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if("99999".equals(errCode)) myHandler.sendEmptyMessage(995);
                        else myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception esx)
                {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadAddressList:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg =cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {

            }
        });
    }

    /**
     * Lists outbound orders in the date range for the chosen house and business. The addressee
     * filter is optional and is sent empty while the placeholder is selected.
     */
    public void loadOutOrderList() {
        //获取出库单
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/pickorder/getListOutOrder");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("FrmOrderDate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        pdest.addQueryStringParameter("ToOrderDate",DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        if (spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            return;
        } else {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }
        if (spinner_bussiness.getSelectedItem()==null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            return;
        } else {
            pdest.addQueryStringParameter("BusinessID", ((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }
        if (spinner_addressid.getSelectedItem()==null || spinner_addressid.getSelectedItem().toString().equals("") || spinner_addressid.getSelectedItem().toString().equals("请选择")) {
            pdest.addQueryStringParameter("ToGuestID", "");
        } else {
            pdest.addQueryStringParameter("ToGuestID", ((SpinnerItem)spinner_addressid.getSelectedItem()).getCode());
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);//设置超时时间

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data=jsonUtil.jsonReturnData(result);

                        //显示查询内容
                        list_outorder.clear();
                        list_outorder.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if(arr != null && arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                // Shows OrderNo with the customer order number in brackets and
                                // keeps OrderNo as the code, which loadDetail sends as RefNo.
                                list_outorder.add(new SpinnerItem(job.getInteger("ID"),job.getString("OrderNo")+"("+job.getString("CustomerOrderNo")+")",job.getString("OrderNo")));
                            }
                        }
                        myHandler.sendEmptyMessage(13);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if("99999".equals(errCode)) myHandler.sendEmptyMessage(995);
                        else myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception esx)
                {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadOutOrderList:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg =cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {

            }
        });
    }

    /**
     * Called only from the order spinner after its guard, so the selected item is a real order
     * whose code is the order number.
     */
    public void loadDetail() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/pickorder/getDetailForBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("RefNo", ((SpinnerItem)spinner_outorder.getSelectedItem()).getCode());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);//设置超时时间

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data=jsonUtil.jsonReturnData(result);
                        // The parsed order replaces outOrder, and its pick details refill
                        // listOrder in place, keeping the adapter's list reference. A null details
                        // list throws and ends under 993. Message 10 then copies the header into
                        // the display fields.
                        outOrder= JSON.parseObject(data,OutOrder.class);
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        listOrder.addAll(outOrder.getPickdetails());
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if("99999".equals(errCode)) myHandler.sendEmptyMessage(995);
                        else myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception esx)
                {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadDetail:"+ex.getMessage();;
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg =cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {

            }
        });

    }

    /**
     * Box number from the last newBoxNo reply, copied into field_boxno by message 11.
     */
    String boxno;
    /**
     * Asks the server to open a new box of the given packing type for the loaded order, then shows
     * its number. Checks run in order: house, business, loaded order, guest code, order number; a
     * failed check sets errMsg and posts 999.
     */
    public void newBoxNo(String BoxTypeCode) {

        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/box/newBoxNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BoxTypeCode", BoxTypeCode);//箱子的包材编码

        if (spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg="请选择仓库";
            myHandler.sendEmptyMessage(999);
            return;
        } else {
            pdest.addQueryStringParameter("HouseCode", ((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }
        if (spinner_bussiness.getSelectedItem()==null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            errMsg="请选择业务";
            myHandler.sendEmptyMessage(999);
        } else {
            pdest.addQueryStringParameter("BusinessID", ((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }
        if (outOrder == null){
            errMsg="出货单未选择！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        pdest.addQueryStringParameter("OrderType", outOrder.getCOrderType());//出库单类型
        // field_guestcode and field_orderno are filled only by message 10, so these checks require
        // that a detail reply has been shown.
        if (field_guestcode.getText().toString().equals("")){
            errMsg="店代码不能为空！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        pdest.addQueryStringParameter("GuestCode", field_guestcode.getText().toString());
        if (field_orderno.getText().toString().equals("")){
            errMsg="出货单未选择！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // RefNo comes from outOrder, not from the displayed order-number field.
        pdest.addQueryStringParameter("RefNo", outOrder.getOrderNo());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);//设置超时时间

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data=jsonUtil.jsonReturnData(result);
                        whBox= JSON.parseObject(data,WHBox.class);
                        boxno=whBox.BoxNo;
                        myHandler.sendEmptyMessage(11);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if("99999".equals(errCode)) myHandler.sendEmptyMessage(995);
                        else myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception esx)
                {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="search:"+ex.getMessage();;
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg =cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {

            }
        });

    }

    /**
     * Sends one pack or unpack of field_qty units of scanbarcode into the current box, and on
     * success adjusts the local line by the same amount. Both auto-save and the save button use
     * the last scanned code.
     */
    public void save() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/box/ScanBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        if (field_boxno.getText().toString().equals("")){
            errMsg="箱号不能为空！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        // Starts as a fresh object and ends as the last line examined; only the findDetail flag
        // tells whether a match was found.
        PickOrderDetail pickOrderDetail = new PickOrderDetail();
        boolean findDetail = false;
        // Unpack mode sends delete=true and needs a line with that goods code whose boxed count
        // covers the amount. For example, QtyBox 3 allows removing 1 to 3 units but not 5.
        if(chk_delete.isChecked()) {
            pdest.addQueryStringParameter("delete", "true");
            for (int i = 0; i < listOrder.size(); i++) {
                pickOrderDetail = listOrder.get(i);
                if(pickOrderDetail.getGoodsCode().equals(scanbarcode) && pickOrderDetail.getQtyBox() >= field_qty.getAmount()) {
                    findDetail = true;
                    break;
                }
            }
            // No suitable line: plays the failure sound, shows an alert, and sends nothing.
            if(!findDetail){
                errMsg="找不到已捆包零件,或者已捆包数量小于删除数！！";
                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                myHandler.sendEmptyMessage(999);
                return;
            }
        }else{
            pdest.addQueryStringParameter("delete", "false");
            // Pack mode takes the first line with that goods code that is not yet fully boxed.
            // With two lines for one code, Qty 10/QtyBox 10 and Qty 5/QtyBox 2, the second is
            // used. The amount is not compared with the remaining 3 here.
            for (int i = 0; i < listOrder.size(); i++) {
                pickOrderDetail = listOrder.get(i);
                if(pickOrderDetail.getGoodsCode().equals(scanbarcode) && pickOrderDetail.getQtyBox() < pickOrderDetail.getQty()) {
                    findDetail = true;
                    break;
                }
            }
            if(!findDetail){
                errMsg="找不到未捆包零件，或者数量不正确！";
                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                myHandler.sendEmptyMessage(999);
                return;
            }
        }
        // pickOrderDetail is the line found above; its pick order number is sent alongside the
        // order number taken from outOrder.
        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());//箱子编码
        pdest.addQueryStringParameter("PickOrderNo", pickOrderDetail.getOrderNo());//拣货单号
        pdest.addQueryStringParameter("RefNo", outOrder.getOrderNo());//捆包对应的出货单号
        pdest.addQueryStringParameter("Barcode", scanbarcode);//零件扫码识别
        pdest.addQueryStringParameter("Qty", field_qty.getAmount());//数量

        // Captured now because the reply arrives later, after scanbarcode, the selection, the
        // delete box and the quantity may have changed.
        final boolean saveDelete=chk_delete.isChecked();
        final int saveQty=field_qty.getAmount();
        savePickOrderNo=pickOrderDetail.getOrderNo();
        saveRefNo=outOrder.getOrderNo();
        saveProductCode=pickOrderDetail.getProductCode();
        final String reqPickOrderNo=savePickOrderNo;
        final String reqRefNo=saveRefNo;
        final String reqProductCode=saveProductCode;
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);//设置超时时间

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data=jsonUtil.jsonReturnData(result);
                        whBoxDetail= JSON.parseObject(data, WHBoxDetail.class);

                        // Finds the line by pick order, order and product code, not by goods code,
                        // and moves QtyBox by the captured amount. QtyBox 4 with saveQty 2 becomes
                        // 6 when packing and 2 when unpacking. Only the first match changes, and
                        // the success sound plays only when one is found.
                        for (int i = 0; i < listOrder.size(); i++) {
                            if(listOrder.get(i).getOrderNo().equals(reqPickOrderNo) && listOrder.get(i).getRefNo().equals(reqRefNo) && listOrder.get(i).getProductCode().equals(reqProductCode)){
                                if(saveDelete){
                                    listOrder.get(i).setQtyBox(listOrder.get(i).getQtyBox()-saveQty);
                                }else{
                                    listOrder.get(i).setQtyBox(listOrder.get(i).getQtyBox()+saveQty);
                                }

                                soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                                orderAdapter.notifyDataSetChanged();
                                break;
                            }
                        }

                        // Message 9 resets the scan state and unticks delete.
                        myHandler.sendEmptyMessage(9);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if("99999".equals(errCode)) myHandler.sendEmptyMessage(995);
                        else myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception esx)
                {
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="save:"+ex.getMessage();;
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg =cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {

            }
        });



    }
    /**
     * Returns true unconditionally, so the scan path always goes on to the auto-save check.
     */
    public boolean validate() {
        return true;
    }

    /**
     * All UI effects of network replies and printer callbacks pass through here by message code: 9
     * save done, 10 order loaded, 11 new box, 12, 13, 15 and 18 spinner lists, 100 printer state,
     * -300 repeat-scan sound, 990 to 999 errors, 4 and 1 success. It is created with the activity,
     * so it runs on the main looper.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 9:
                    // Clears the scan so a later save-button press has no barcode to match,
                    // empties the detail fields and unticks delete.
                    scanbarcode="";
                    findedPickOrderDetail=null;
                    showDetailFinded(true);
                    chk_delete.setChecked(false);
                    break;
                case 10:
                    // Reads the outOrder just set by loadDetail; the guest code and order number
                    // written here are what newBoxNo checks.
                    field_guestcode.setText(outOrder.getToGuestID());
                    field_guestinfo.setText(outOrder.getToGuestName());
                    field_customerorderno.setText(outOrder.getCustomerOrderNo());
                    field_orderno.setText(outOrder.getOrderNo());
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 11:
                    field_boxno.setText(boxno);
                    break;
                case 12:
                    adapter_addressid.notifyDataSetChanged();
                    break;
                case 13:
                    adapter_outorder.notifyDataSetChanged();
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Restores the saved business position only if it exists in the new list. For
                    // example, a saved 2 with three businesses plus the placeholder (size 4)
                    // selects position 2. When that differs from the current position, the
                    // business listener fires and loads addresses and orders.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness",Integer.valueOf(-1));
                    if(Default_bussiness>-1 && list_bussiness.size()>Default_bussiness){
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 100:
                    // 打印机连接状态
                    switch(msg.arg1){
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
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 999:

                    // Uses errMsg as both the title and the message.
                    new AlertDialog.Builder(ActivityWarehouseBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                  public void onClick(DialogInterface dialog, int whichButton) {
                                                      dialog.dismiss();
                                                  }
                                              }

                            )
                            .create().show();
                    break;
                case 995:
                    // Server code 99999: after confirmation, the login screen is opened through
                    // PopupUtil.
                    new AlertDialog.Builder(ActivityWarehouseBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                  public void onClick(DialogInterface dialog, int whichButton) {
                                                      dialog.dismiss();
                                                      PopupUtil.jumpLoginActivity(ActivityWarehouseBox.this);
                                                  }
                                              }

                            )
                            .create().show();
                    break;
                // 998 and 997 show errMsg as a long and a short toast.
                case 998:
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                  public void onClick(DialogInterface dialog, int whichButton) {
                                                      dialog.dismiss();
                                                  }
                                              }

                            )
                            .create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                  public void onClick(DialogInterface dialog, int whichButton) {
                                                      dialog.dismiss();
                                                  }
                                              }

                            )
                            .create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                  public void onClick(DialogInterface dialog, int whichButton) {
                                                      dialog.dismiss();
                                                  }
                                              }

                            )
                            .create().show();
                    break;
                case 991:

                    new AlertDialog.Builder(ActivityWarehouseBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                  public void onClick(DialogInterface dialog, int whichButton) {
                                                      dialog.dismiss();
                                                  }
                                              }

                            )
                            .create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                  public void onClick(DialogInterface dialog, int whichButton) {
                                                      dialog.dismiss();
                                                  }
                                              }

                            )
                            .create().show();
                    break;
                case 4:
                    // Message 4 shows a short success toast through messageBox.
                    messageBox("保存成功");
                    break;
                case 1:
                    // Message 1 shows a success dialog whose confirmation closes this screen.
                    new AlertDialog.Builder(ActivityWarehouseBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                  public void onClick(DialogInterface dialog, int whichButton) {
                                                      dialog.dismiss();
                                                      finish();
                                                  }

                                              }

                            )
                            .create().show();
                    break;

            }
        }
    };




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds one 80x60 label as TSC label commands and sends it to the bound printer service. It
     * needs outOrder and printService to be non-null, which the print button checks through the
     * connect text and a null test. The box number from field_boxno appears both as text and as a
     * QR code.
     */
    void printLabel(){
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addSize(80, 60); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        // The commands before this clear set size, gap, direction, status reply and origin;
        // everything after it draws into the emptied buffer.
        tsc.addCls();// 清除打印缓冲区

        // 绘制外框
        tsc.addBox(30,20,630,450,1);

        tsc.addText(100,25, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                "Northwind Motors 北风车业");
        tsc.addText(240,80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "售后配件中心-箱贴");

        tsc.addBar(30,115,600,1);

        tsc.addBar(180,115,1,80);
        tsc.addText(40,120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "订单类型");
        // The order type text defaults to 售后常规 and is replaced only for the listed codes; unknown
        // codes and null keep the default.
        String tmpOrderType="售后常规";
        if(outOrder.getCOrderType()!=null) {
            switch (outOrder.getCOrderType()) {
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
                case "Z003":
                    tmpOrderType = "预留出库";
                    break;
                case "Z002":
                    tmpOrderType = "退货";
                    break;
                case "ZTH":
                    tmpOrderType = "退货";
                    break;
                default:
                    break;
            }
        }
        tsc.addText(40,160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                tmpOrderType);
        tsc.addText(190,120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "代码 "+outOrder.getToGuestID());
        tsc.addText(190,160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "客户 "+outOrder.getToGuestName());
        tsc.addBar(30,195,600,1);
        tsc.addText(35,200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "地址");
        tsc.addText(50,230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                outOrder.getToaddress());
        tsc.addBar(30,265,600,1);

        tsc.addBar(430,265,1,185);
        tsc.addText(35,290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "交货单号");
        tsc.addText(80,330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                 outOrder.getCustomerOrderNo());
        tsc.addBar(30,365,400,1);

        tsc.addText(35,375, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "箱号");
        tsc.addText(80,400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                field_boxno.getText().toString());
        // QR code at x 440, y 270 with error level L and cell width 8, placed right of the
        // vertical bar at x 430.
        tsc.addQRCode(440,270, LabelCommand.EEC.LEVEL_L, 8, LabelCommand.ROTATION.ROTATION_0, field_boxno.getText().toString());

        // Prints one set of one copy, then adds a buzzer and a cash-drawer command before the
        // whole list is handed to printTSC.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);

    }

    //#endregion
    private void messageBox(String err){
        // Short toast on the application context, used by the print checks and message 4.
        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_newBox:
                // Box type dialog: the EditText consumes a scanner's Enter after stripping
                // newlines, and OK calls newBoxNo only with a non-empty code. The new box number
                // arrives later through message 11.
                final EditText BoxTypeCode = new EditText(this);
                BoxTypeCode.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == event.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {// 修改回车键功能
                            if ("".equals(BoxTypeCode.getText().toString())) {
                                return false;
                            } else {
                                // 进入下一步
                                BoxTypeCode.setText(BoxTypeCode.getText().toString().replaceAll("\n", ""));
                                return true;
                            }
                        }
                        return false;
                    }
                });
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle("请输入或者扫描包材编号").
                        setIcon(R.drawable.login_error_icon)
                        .setView(BoxTypeCode)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(!BoxTypeCode.getText().toString().equals("")) {
                            newBoxNo(BoxTypeCode.getText().toString());
                        }
                    }
                });

                builder.show();
                break;
            case R.id.btn_connect:
                //判断用于打印的端口参数是否已经设置
                String macAddress=SPUtil.readMacFromDB(getApplicationContext(),0);
                if(macAddress.equals("")){
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                }else{
                    if(printService != null){
                        printService.reconnect();
                    }

                }
                break;

            case R.id.btn_printbox:
                // The connect button text is the connection flag: unless it starts with 断开, a
                // reconnect is attempted, a toast is shown and nothing is printed.
                if (!btn_connect.getText().toString().startsWith("断开")){
                    if(printService != null){
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }
                if (outOrder == null){
                    messageBox("出货单未选择！");
                    return;
                }

                printLabel();
                break;
            case R.id.btn_reset:
                // Reset clears the order header, box number, pick lines, addressee and order
                // lists; the house and business spinners and the loaded outOrder are left as they
                // are.
                field_guestcode.setText("");
                field_guestinfo.setText("");
                field_orderno.setText("");
                field_customerorderno.setText("");
                field_boxno.setText("");
                listOrder.clear();
                orderAdapter.notifyDataSetChanged();
                list_addressid.clear();
                adapter_addressid.notifyDataSetChanged();
                list_outorder.clear();
                adapter_outorder.notifyDataSetChanged();
                break;
        }
    }
}
