/*
 * Runs a single screen that records a third-party shipment, saves it to the server, and prints
 * labels for it on a printer reached through a bound PrintService. At startup the screen reads
 * destinations from the local xUtils database and fetches the business list. Choosing a business
 * reloads that business's customers from the database and fetches its product items, which become
 * the transport and product-type radio buttons. Saving posts the form as JSON. The returned rows
 * go into listSubawb, which is then shown on screen and, with auto-print on, turned into labels by
 * sendLabelWithResponse. Network callbacks hand UI work to myHandler as message codes, passing
 * their text through the shared errMsg field.
 */
package com.evlevia.staff.thirdpartlogistic;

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
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.ActivityDownloadData;
import com.evlevia.staff.R;
import com.evlevia.staff.adapter.SearchAddressInfoAdapter;
import com.evlevia.staff.adapter.SearchDestAdapter;
import com.evlevia.staff.model.AddressInfo;
import com.evlevia.staff.model.AwbPartBarcodeRule;
import com.evlevia.staff.model.Barcode;
import com.evlevia.staff.model.Business;
import com.evlevia.staff.model.Dest;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.NewcostItem;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.subawb.model.SubawbThirdpartAdd;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DBUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.util.StringUtils;
import com.printer.command.LabelCommand;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for the screen's buttons and, through onCheckedChanged, as the
 * listener that ReloadPassget attaches to the transport radio group.
 */
public class ActivityThirdPartPrintLabel extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{

    private static final String TAG = "PrintLabelFactory";

    DbManager db; //数据库
    JsonUtil jsonUtil;

    //Business 相关
    private ArrayAdapter<SpinnerItem> adapter_business;
    /**
     * SPUtil key under which the chosen spinner item's toString() text is saved; case 21 of
     * myHandler reads it back and compares it with each item's toString().
     */
    private  String selected_BusinessID_key = "thirdpart_selected_BusinessID_key";
    private  String selected_BusinessID = "";
    /**
     * Set at the start of saveData and cleared in each of its callbacks. While it is true, a scan
     * ending in Enter is discarded and btn_save and btn_print do nothing.
     */
    boolean uploading = false;
    /**
     * Kept parallel to list_business: loadBusiness appends to both at the same index, so a spinner
     * position also indexes this list, as getBarcodeRuleByBussiness relies on.
     */
    private List<Business> list_businessData = new ArrayList<>(); //接口返回的全部数据
    private List<SpinnerItem> list_business = new ArrayList<>(); //Spinner显示的数据
    private Spinner spinner_business;

    SoundPool soundPool;
    int voiceIdDanhaobutong, voiceIdMeiyouziliao;
    /**
     * Rows the server returned for one waybill. Row 0 supplies the waybill-level fields and each
     * row supplies its own barcode and piece number. Both loadAwbno and saveData replace this
     * list.
     */
    List<Subawb> listSubawb = new ArrayList<>();
    /**
     * Product items of the selected business, each pairing a transport with a product type;
     * ReloadPassget and reloadCostype build the radio buttons from this list.
     */
    List<NewcostItem> newcostItems = new ArrayList<>();
    List<AddressInfo> mAddressInfoList;
    List<Dest> mDictList;//目的地下拉电子词典
    Subawb subawbPrint;
    SearchAddressInfoAdapter mAddressInfoAdapter;
    String currentBarcode = "";//当前条码
    String pass = "";
    String costtype = "";
    int pcsType = 1;
    int PrintSummary=0;//为1时打印汇总标签
    /**
     * Copied from row 0 at the start of each print. A value of 0 means sendLabelWithResponse
     * prints nothing unless a range is selected.
     */
    int barcodetype=0;
    String cojc = "";
    String tel = "";
    String address = "";
    /**
     * The label_* fields below are scratch state: sendLabelWithResponse fills them for one label,
     * and the genMainLabel methods read them to draw it.
     */
    String label_pass = "";
    String label_seq = "";
    String label_barcode = "";
    String label_costtype = "";
    String label_zfdest = "";
    String label_fdest = "";
    String label_awbno = "";
    String label_toname = "";
    String label_province = "";
    String label_AwbnoDate = "";
    String label_guestid = "";
    String label_dang = "";
    String label_serialnumberAndCojc = "";
    String  label_tel = "";
    String label_address = "";
    String label_Bu = "";    //部门，当前为空
    String label_pc = "";
    String label_vpc = "";
    /**
     * True only while the summary label is being built, so genMainLabel1 can choose the summary
     * title.
     */
    boolean isprintone=false;
    /**
     * Route of the last customer picked from the search list; genMainLabel appends it to the
     * destination text.
     */
    String DeliveryRoute="";

    //运输方式
    RadioGroup group_passget;
    //产品类型
    RadioGroup group_costtype;
    //打印范围
    RadioGroup group_range_type;
    //下载数据
    Button btn_downloadData;
    //新开/重打
    RadioGroup group_action_type;
    AutoCompleteTextView field_search;            //速记输入框
    AutoCompleteTextView field_zfdest;
    CheckBox chk_autoprint;
    CheckBox chk_printone,chk_printall;
    EditText field_fdest,field_weight,field_Volume,field_range;
    EditText field_pcs,field_fpno,field_toname;
    TextView field_barcode;
    TextView field_awbno,field_currentpcs;
    TextView field_inputpcs;
    TextView field_addressid,field_awbnoclient;
    Button btn_save,btn_reset,btn_connect,btn_print,btn_loadawbno;
    LinearLayout layout_print_range;
    /**
     * Written by network callbacks just before they post an error code. The handler reads it only
     * when it processes the message.
     */
    public String errMsg;
    boolean bDownloading = false;
    /**
     * Filled by barcodeStr2List, one Barcode per non-empty piece of the input string.
     */
    public List<Barcode> listBarcode = new ArrayList<>();
    /**
     * Set in conn.onServiceConnected. Print paths check it for null before use, except
     * sendLabelWithResponse.
     */
    private PrintService printService = null;

    //声音资源
    int voiceIdChenggong=0,voiceIdChongfusaomiao=0,voiceIdmeiyoujilu=0
            ,voiceIdsaomiaoshibai=0,voiceIdyisaomiao=0,voiceIdBeep=0,voiceIdDing=0,voiceIdDing2=0;

    //标签打印机序号
    public int printer_lbl = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: initView needs mDictList, which buildDictData fills, and initView
        // also creates the spinner and adapter that message 21 from loadBusiness uses. That
        // message is handled on the main thread after onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_print_label);
        jsonUtil = new JsonUtil();
        mAddressInfoList = new ArrayList<>();
        initSoundPool();        //初始化声音播放器
        buildDictData();        //目的站、客户资料、速记输入
        loadBusiness();       //从网络获取业务列表
        initView();
    }

    /**
     * Builds a pool of up to 15 streams on the music stream. Each load() returns the sample id
     * kept in a field and later passed to play(). SoundPool loads samples asynchronously, so a
     * play right after start-up may be silent.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool= builder.build();
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        voiceIdDanhaobutong = soundPool.load(this,R.raw.danhaobutong,1);
        voiceIdMeiyouziliao = soundPool.load(this,R.raw.meiyouziliao,1);
        // The load-complete listener does nothing, so nothing waits for the samples to finish
        // loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * 绑定服务
     */
    private void autoBindPrintService(){
        // BIND_AUTO_CREATE starts the service if needed. The connection result arrives in conn,
        // and onPause undoes the binding.
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Reports the printer state back to the UI as message 100 with the status in arg1. The button
     * text set from that status is what btn_print later checks to decide whether the printer is
     * connected.
     */
    private ServiceConnection conn = new ServiceConnection(){
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder cast assumes PrintService hands back its own MyBinder from onBind.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Each later status change from the service is forwarded through myHandler, because
            // the callback may not run on the UI thread that owns btn_connect.
            printService.setCallback(new PrintService.Callback(){
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            // Reconnects printer 0, then posts 1152 if the status query succeeds and 144 if not;
            // case 100 shows these as "断开" and "连接".
            printService.reconnect(0);
            if (printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }

        // A lost service connection is reported as 144, which resets btn_connect to "连接" so
        // printing is refused until the printer reconnects.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    /**
     * Created on the main thread, so every case runs on the UI thread. msg.what selects the
     * action, and error cases take their text from errMsg.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes 990 to 994 show a dialog titled by the code, 995 sends the user to login, and
            // 997 and 998 show errMsg as a toast.
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityThirdPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // After syncGuestInfoData stores the customers, this rebuilds mAddressInfoList
                // from the database and notifies the search adapter, which shares that list.
                case 10:
                    //从云端拉数据下来，更新本地变化
                    buildGuestinfo();
                    btn_downloadData.setEnabled(true);
                    errMsg = "共"+mAddressInfoList.size()+"个特约店资料";
                    new AlertDialog.Builder(ActivityThirdPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("下载成功")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    mAddressInfoAdapter.notifyDataSetChanged();
                    break;
                case 12:    //保存中，暂时不能打印和保存
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);
                    break;
                case 13:    //保存完毕，可以打印和保存
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;
                case 20:    //可以下载客户
                    btn_downloadData.setEnabled(true);
                    break;
                // Sent by loadBusiness after both business lists are rebuilt. This case restores
                // the last saved business as the selection.
                case 21:
                    //业务列表已加载，选中上次保存的业务
                    selected_BusinessID = SPUtil.readString(getApplicationContext(),selected_BusinessID_key,"");
                    adapter_business.notifyDataSetChanged();
                    if(list_business.size()>0){
                        int tmpSelected = 0;
                        // The loop keeps the last match, and index 0 when nothing matches.
                        // Example: items "A","B","A" with saved text "A" select index 2.
                        for(int i=0;i<list_business.size();i++){
                            if (list_business.get(i).toString().equals(selected_BusinessID)){
                                tmpSelected = i;
                            }
                        }
                        // When the spinner reports the selection, its listener reloads customers,
                        // saves the choice and requests product items.
                        spinner_business.setSelection(tmpSelected);
                    }
                    break;
                case 23:    //接口 newcost/getNewcostItemByBusinessID 返回数据
                    ReloadPassget();
                    break;
                // Sent after a reprint query or a save: clears the search box and copies
                // listSubawb onto the form.
                case 3:
                    field_search.setText("");
                    showAwbno();
                    break;
                // A save without auto-print: clears the form and plays the success sound.
                case 4:
                    clearData();
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                // Prints the labels for listSubawb. It follows an auto-print save or a reprint
                // click, and sendLabelWithResponse clears the form when it finishes.
                case 5:
                    sendLabelWithResponse();
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityThirdPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 998://弹框
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997://弹框
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityThirdPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityThirdPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                case 992:
                    new AlertDialog.Builder(ActivityThirdPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityThirdPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityThirdPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityThirdPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityThirdPartPrintLabel.this);
                                }
                            }).create().show();
                    break;
                case 100:
                    //打印机连接状态
                    int status = msg.arg1;
                    // Status codes not listed here leave the button text unchanged.
                    switch (status) {
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // onResume returns without binding when no port is configured, and unbindService throws
        // when nothing is bound, so the exception is swallowed.
        try {
            unbindService(conn);
        }
        catch (Exception ex){}
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 读出已配置的打印机端口，有则绑定打印服务
     */
    @Override
    public void onResume() {
        // Binding here, paired with the unbind in onPause, re-creates the connection each time the
        // screen comes back.
        super.onResume();
        String bt_macIP = SPUtil.readMacFromDB(getApplicationContext(),printer_lbl);
        // An empty address from SPUtil means no printer port is set, so the screen binds nothing
        // and only warns.
        if(bt_macIP.equals("")){
            Toast.makeText(ActivityThirdPartPrintLabel.this,"请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    public void initView(){
        TextView title = (TextView) findViewById(R.id.title);
        // The title shows the user's department area from SPUtil.
        title.setText("手工开单（"+SPUtil.getUserDeptArea(ActivityThirdPartPrintLabel.this)+")");
        field_awbnoclient= (TextView)findViewById(R.id.field_awbnoclient);
        field_inputpcs = (TextView)findViewById(R.id.field_inputpcs);
        field_currentpcs = (TextView)findViewById(R.id.field_currentpcs);
        chk_printone = (CheckBox)findViewById(R.id.chk_printone) ;
        // Checking the box only shows a warning. Its effect comes later, when
        // sendLabelWithResponse prints the summary label and skips the per-piece labels.
        chk_printone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked==true){
                    new AlertDialog.Builder(ActivityThirdPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("只打汇总标签")
                            .setMessage("你正选择只打印汇总标签（即运单标签）！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });
        chk_autoprint = (CheckBox)findViewById(R.id.chk_autoprint);
        group_action_type = (RadioGroup)findViewById(R.id.group_action_type);
        // Either mode clears the form. In new mode btn_print reads "保存" because onClick saves
        // first, and the auto-print box is shown only in that mode.
        group_action_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdo_new){
                    clearData();
                    btn_print.setText("保存");
                    chk_autoprint.setVisibility(View.VISIBLE);
                }else {
                    btn_print.setText("打印");
                    chk_autoprint.setVisibility(View.GONE);
                    clearData();
                }
            }
        });

        layout_print_range = (LinearLayout)findViewById(R.id.layout_print_range);
        field_range = (EditText) findViewById(R.id.field_range);
        group_range_type= (RadioGroup)findViewById(R.id.group_range_type);
        group_range_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // "Print all" empties the range. The other option presets "1-1", which
                // sendLabelWithResponse reads as the first piece only.
                if(checkedId == R.id.rdo_printall){
                    field_range.setText("");
                }else{
                    field_range.setText("1-1");
                }
            }
        });

        btn_reset = (Button)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        //下载数据
        btn_downloadData = (Button)findViewById(R.id.btn_downloadData);
        btn_downloadData.setOnClickListener(this);

        btn_save = (Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_print = (Button)findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_print.setEnabled(true);

        group_costtype  = (RadioGroup)findViewById(R.id.group_costtype);
        group_passget   = (RadioGroup)findViewById(R.id.group_passget);

        btn_connect = (Button)findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        field_addressid = (TextView)findViewById(R.id.field_addressid);
        field_addressid.setText("");
        field_toname	= (EditText)findViewById(R.id.field_toname);
        field_toname.setText("");
        field_pcs 		= (EditText)findViewById(R.id.field_pcs);
        // Defaults to one piece. validateData rejects an empty count, and saveData parses the text
        // as an int.
        field_pcs.setText("1");
        field_fdest 	= (EditText)findViewById(R.id.field_fdest);
        field_fdest.setText("");
        field_awbno     = (TextView)findViewById(R.id.field_awbno);
        field_awbno.setText("");
        field_barcode 	= (TextView)findViewById(R.id.field_barcode);
        field_barcode.setText("");
        field_fpno 	= (EditText)findViewById(R.id.field_fpno);
        field_fpno.setText("");
        field_weight 	= (EditText)findViewById(R.id.field_weight);
        field_weight.setText("");
        field_Volume 	= (EditText)findViewById(R.id.field_Volume);
        field_Volume.setText("");
        field_search = (AutoCompleteTextView)findViewById(R.id.field_search);

        // The adapter shares mAddressInfoList, so buildGuestinfo's in-place clear and refill
        // followed by notifyDataSetChanged updates the suggestions. Suggestions start after 2
        // typed characters.
        mAddressInfoAdapter = new SearchAddressInfoAdapter(mAddressInfoList, this);
        field_search.setAdapter(mAddressInfoAdapter);
        field_search.setThreshold(2);
        field_search.setOnKeyListener(new TextView.OnKeyListener() {
            //对autocomplete加enter键处理
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles only the key-down of Enter, so the key-up does not run the lookup a
                // second time.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_search.getText().toString())) {
                        return false;
                    }
                    // During a save the scan is dropped but the event is consumed, so the text is
                    // not handled as a customer search.
                    if(uploading){
                        field_search.setText("");
                        return true;
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Strips newlines, spaces and carriage returns left by a scanner. Example: "
                    // A1 \r\n" becomes "A1".
                    field_search.setText(field_search.getText().toString().replaceAll("\n", "")) ;//去除回车空格
                    field_search.setText((field_search.getText().toString().replaceAll(" ", ""))) ;
                    field_search.setText((field_search.getText().toString().replaceAll("\r", ""))) ;
                    // Only reprint mode queries the server. In new mode Enter just cleans the text
                    // and re-enables the buttons.
                    if(group_action_type.getCheckedRadioButtonId() == R.id.rdo_reprint){
                        //重打-按单号查询全部条码
                        loadAwbno(field_search.getText().toString());
                    }
                    myHandler.sendEmptyMessage(13);     //恢复打印和保存按钮
                    return true;
                }
                return false;
            }
        });
        field_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // 选中客户后，从本地库读出客户资料填入界面
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The database is reopened on each pick; if that fails, the query below runs
                    // on whatever db already holds.
                    db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // The customer id is read from the chosen row's own field_addressid view, so it
                // depends on SearchAddressInfoAdapter's row layout using that id.
                TextView tmp_addressid = view.findViewById(R.id.field_addressid);
                field_search.setText(tmp_addressid.getText().toString());
                try {
                    // A null result and an empty result both play the no-data sound and show a 999
                    // dialog. Otherwise the first matching row fills the form and sets tel,
                    // address and cojc.
                    List<AddressInfo> list = db.selector(AddressInfo.class).where("AddresseeID", "=",
                            tmp_addressid.getText().toString()).findAll();
                    if (list == null) {
                        soundPool.play(voiceIdMeiyouziliao, 1, 1, 1, 0, 1);
                        errMsg = "没有客户资料";
                        myHandler.sendEmptyMessage(999);
                    } else {
                        if (list.size() > 0) {
                            field_addressid.setText(list.get(0).getAddresseeID());
                            field_toname.setText(list.get(0).getAddresseeName());
                            field_zfdest.setText(list.get(0).getCity());
                            field_fdest.setText(list.get(0).getFDest());
                            field_search.setText("");
                            tel = list.get(0).getPhone();
                            address = list.get(0).getAddress();
                            cojc = list.get(0).getCompanyShort();
                            //派送路线；选择客户后清空运单号和条码
                            DeliveryRoute = list.get(0).getDeliveryRoute();
                            // A null route becomes "" so that concatenating it onto the label
                            // destination does not print "null".
                            DeliveryRoute= DeliveryRoute==null?"":DeliveryRoute;
                            // Waybill and barcode are cleared because a newly chosen customer
                            // starts a new waybill.
                            field_barcode.setText("");
                            field_awbno.setText("");
                        } else {
                            soundPool.play(voiceIdMeiyouziliao, 1, 1, 1, 0, 1);
                            errMsg = "没有客户资料";
                            myHandler.sendEmptyMessage(999);
                        }
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });

        field_zfdest = (AutoCompleteTextView)findViewById(R.id.field_zfdest);
        field_zfdest.setText("");
        // mDictList was filled by buildDest during onCreate. Suggestions start after a single
        // character.
        SearchDestAdapter mAdapter = new SearchDestAdapter(mDictList,this);
        field_zfdest.setAdapter(mAdapter);
        field_zfdest.setThreshold(1);
        field_zfdest.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the transfer destination and the destination from the chosen row, which
                // depends on the dest row layout having these two ids.
                TextView tmp_zfdest = view.findViewById(R.id.field_zfdest);
                TextView tmp_fdest = view.findViewById(R.id.field_fdest);
                field_zfdest.setText(tmp_zfdest.getText().toString());
                field_fdest.setText(tmp_fdest.getText().toString());
            }
        });

        // Looks up the same two groups again, which gives the same views as the earlier lookup.
        group_costtype  = (RadioGroup)findViewById(R.id.group_costtype);
        group_passget   = (RadioGroup)findViewById(R.id.group_passget);

        initViewSpinner();
    }

    /**
     * 初始化业务 Spinner
     */
    private void initViewSpinner(){
        spinner_business = (Spinner) findViewById(R.id.spinner_business);
        // The adapter is backed by list_business, which loadBusiness mutates in place before case
        // 21 calls notifyDataSetChanged.
        adapter_business = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_business);
        adapter_business.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_business.setAdapter(adapter_business);
        spinner_business.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Ignores a null, empty or "请选择" selection, so no product request is sent
                        // without a real business.
                        if ((spinner_business.getSelectedItem() == null)
                                ||(spinner_business.getSelectedItem().toString().equals(""))
                                ||(spinner_business.getSelectedItem().toString().equals("请选择"))){
                        }else{
                            buildGuestinfo();
                            // The saved text is SpinnerItem.toString(), the same value case 21
                            // compares against when it restores the selection.
                            SPUtil.saveConfig(getApplicationContext(),selected_BusinessID_key,spinner_business.getSelectedItem().toString(),5,true);
                            getNewcostItemByBusinessID(); //根据当前业务获取产品类型
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) { }
                }
        );
        // Returning false leaves the touch to the spinner's own handling; the focus listener below
        // does nothing.
        spinner_business.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_business.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Resets the form for the next waybill. DeliveryRoute and the label fields are not reset here.
     */
    public void clearData(){
        field_pcs.setText("1");
        field_addressid.setText("");
        field_toname.setText("");
        // The client waybill number restarts at "I" rather than empty, so validateData's empty
        // check on it passes unless the user clears it.
        field_awbnoclient.setText("I");
        field_zfdest.setText("");
        field_fdest.setText("");
        field_search.setText("");
        tel = "";
        address = "";
        cojc = "";
        field_barcode.setText("");
        field_awbno.setText("");
        field_fpno.setText("");
        field_weight.setText("");
        field_Volume.setText("");
    }

    /**
     * 接口 newcost/getNewcostItemByBusinessID 用于：通过业务编号 获取 产品类型
     */
    public void getNewcostItemByBusinessID() {
        // Fetches the product items of the selected business. The token and app version go in
        // headers, and the business code goes in the query string.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "newcost/getNewcostItemByBusinessID");
        pdest.addHeader("token",SPUtil.getUserToken(ActivityThirdPartPrintLabel.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityThirdPartPrintLabel.this)));
        // The cast assumes a selected SpinnerItem; the spinner listener calls this only after its
        // null and placeholder checks.
        pdest.addQueryStringParameter("BusinessID",((SpinnerItem) spinner_business.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // Error handling here matches the other requests: server codes -502 and 99999 post 995
        // (login), other failures post 994, parse exceptions 993, network errors 992 and
        // cancellation 991.
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result) == true) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // The old items are cleared even when the new data is empty, and in that
                        // case ReloadPassget shows no transports.
                        newcostItems.clear();
                        List<NewcostItem> tmplist = JSON.parseArray(data,NewcostItem.class);
                        if (tmplist != null && tmplist.size() > 0) {
                            newcostItems.addAll(tmplist);
                        }
                        // ReloadPassget creates views, so it runs from the handler, only after
                        // newcostItems holds the new items.
                        myHandler.sendEmptyMessage(23); //之后才调用ReloadPassget
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
     * 按条码从服务器查询运单的全部条码
     */
    public void loadAwbno(String awbno){
        // Looks up the rows of a waybill by one of its barcodes. The text scanned in reprint mode
        // is sent as the Barcode parameter.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/getBarcodes");
        pdest.addHeader("token",SPUtil.getUserToken(ActivityThirdPartPrintLabel.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityThirdPartPrintLabel.this)));
        pdest.addQueryStringParameter("Barcode",awbno);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result) == true) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<Subawb> tmpSubawb = JSON.parseArray(data,Subawb.class);
                        // When no rows come back, listSubawb keeps its previous rows; only the
                        // sound and a 999 dialog report the miss.
                        if (tmpSubawb == null || tmpSubawb.size() < 1) {
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            errMsg = "没有记录";
                            myHandler.sendEmptyMessage(999);
                            return;
                        }
                        // The rows replace listSubawb before message 3 asks showAwbno to display
                        // them.
                        listSubawb = tmpSubawb;
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
     * Builds one transport button per distinct transport in first-seen order. Each button takes
     * the ID of the first item with that transport. Example: items (空运,A),(空运,B),(陆运,A) give
     * buttons 空运 and 陆运, with 空运 checked and product types A and B.
     */
    public void ReloadPassget(){
        // Emptying the group first means repeated business selections do not stack buttons.
        group_passget.removeAllViews();
        Map<String,String> tmpMap = new HashMap<>();
        RadioButton rdo = null;
        String key = "";
        for (int i=0; i<newcostItems.size(); i++){
            NewcostItem p = newcostItems.get(i);
            if (tmpMap.containsKey(p.getTransport())==false){
                key = p.getTransport();
                tmpMap.put(key,key);
                rdo = new RadioButton(this);
                rdo.setText(key);
                rdo.setId(p.getID());
                // "空运" is pre-checked and its product types are loaded. RadioGroup.addView
                // registers a child that is already checked as the group's checked button.
                if("空运".equals(key)){
                    reloadCostype(key);
                    rdo.setChecked(true);
                }
                group_passget.addView(rdo);
            }
        }

        // With exactly one transport, that one is checked; with several and no "空运", none is
        // checked.
        if(tmpMap.size()==1){
            reloadCostype(key);
            rdo.setChecked(true);
        }
        group_passget.invalidate();
        // The listener is attached after the loop, so the setChecked calls during the build do not
        // reach onCheckedChanged.
        group_passget.setOnCheckedChangeListener(this);
    }

    /**
     * Rebuilds the product-type buttons for one transport, matched ignoring case, with one button
     * per distinct type and the first one checked. With no matching item the group ends up empty.
     */
    public void reloadCostype(String transport){
        group_costtype.removeAllViews();
        RadioButton rdo = null;
        Map<String,String> tmpMap = new HashMap<>();
        boolean first = false;
        for (int i=0; i<newcostItems.size(); i++){
            NewcostItem p = newcostItems.get(i);
            // Example: for transport "空运" and items (空运,A),(陆运,B),(空运,A) only type A is shown,
            // once.
            if (p.getTransport().equalsIgnoreCase(transport)){
                if (tmpMap.containsKey(p.getTypes())==false){
                    rdo = new RadioButton(this);
                    rdo.setText(p.getTypes());
                    rdo.setId(p.getID());
                    tmpMap.put(p.getTypes(),p.getTypes());
                    // The first button is checked before addView, so RadioGroup takes it as the
                    // group's selection.
                    if (first==false){
                        rdo.setChecked(true);
                        first = true;
                    }
                    group_costtype.addView(rdo);
                }
            }
        }
        group_costtype.invalidate();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reacts only to the transport group. A checkedId of -1 comes from clearing the group, and
        // a null lookup means the button is already gone.
        if (group.getId()==R.id.group_passget && checkedId!=-1){
            RadioButton rdo = (RadioButton)group.findViewById(checkedId);
            if(rdo == null)
                return;
            String selected = rdo.getText().toString();
            reloadCostype(selected);
        }
    }

    /**
     * 查询数据库，构造下拉电子词典
     */
    private void buildDictData(){
        // Opens the db field that buildGuestinfo and buildDest query.
        try {
            db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));

        } catch (DbException e) {
            e.printStackTrace();
        }
        // At this point spinner_business is still null, so buildGuestinfo leaves mAddressInfoList
        // empty until a business is chosen.
        buildGuestinfo();
        buildDest();
    }

    public void buildDest() {
        List<Dest> list;
        mDictList = new ArrayList<>();
        try{
            // Destinations are loaded ordered by the py column into a fresh mDictList.
            list= db.selector(Dest.class).orderBy("py").findAll();
            // A null result sends the user to the download screen and closes this one, since the
            // destination list has nothing to offer.
            if (list == null){
                new AlertDialog.Builder(this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("基础数据缺失")
                        .setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int whichButton)
                            {
                                dialog.dismiss();
                                Intent intent = new Intent(ActivityThirdPartPrintLabel.this, ActivityDownloadData.class);
                                startActivity(intent);
                                finish();
                            }
                        }).create().show();
            }else{
                mDictList.addAll(list);
            }
        }catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void buildGuestinfo() {
        // Cleared in place rather than replaced, because SearchAddressInfoAdapter holds this list
        // object.
        mAddressInfoList.clear();
        try{
            List<AddressInfo> list = new ArrayList<>();
            // Without a selected business, list stays empty and no query runs.
            if ((spinner_business != null)&&(spinner_business.getSelectedItem() != null)){
                list = db.selector(AddressInfo.class).orderBy("AddresseeID").where(WhereBuilder.b("BusinessID", "=", ((SpinnerItem) spinner_business.getSelectedItem()).getCode())).findAll();
            }
            if (list != null){
                mAddressInfoList.addAll(list);
            }
        }catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the fields in a fixed order and toasts only the first empty one. It tests emptiness,
     * not whether weight, volume or piece count are numbers.
     */
    public boolean validateData(){
        if("".equals(field_toname.getText().toString())){
            Toast.makeText(this, "收件人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if("".equals(field_awbnoclient.getText().toString())){
            Toast.makeText(this, "客户单号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if("".equals(field_addressid.getText().toString())){
            Toast.makeText(this, "客户编号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if("".equals(field_pcs.getText().toString())){
            Toast.makeText(this, "件数不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if("".equals(field_fdest.getText().toString())){
            Toast.makeText(this, "目的站不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if("".equals(field_weight.getText().toString())){
            Toast.makeText(this, "重量不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if("".equals(field_Volume.getText().toString())){
            Toast.makeText(this, "体积不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
    public String autoSplictBarcode(){
        return "";
    }

    /**
     * Row 0 carries the waybill-level fields, so an empty listSubawb leaves the screen as it is.
     * field_barcode lists only barcodes that differ from the waybill number, one per line.
     * Example: awbno A1 with barcodes A1, A1-1 and A1-2 shows "A1-1\nA1-2".
     */
    public void showAwbno(){
        if(listSubawb.isEmpty()){
            return;
        }
        field_awbno.setText(listSubawb.get(0).getAwbno());
        String tmp_barcodes = "";
        for (int i = 0; i<listSubawb.size();i++){
            // Only rows whose barcode differs from the waybill number are listed.
            if(!listSubawb.get(i).getAwbno().equals(listSubawb.get(i).getBarcode())){
                tmp_barcodes +="\n"+listSubawb.get(i).getBarcode();
            }
        }
        if(tmp_barcodes.length()>1){
            tmp_barcodes = tmp_barcodes.substring(1);       //除掉开头的换行
        }
        field_barcode.setText(tmp_barcodes);

        // In reprint mode the form is refilled from row 0, and the matching radio buttons are
        // re-checked by their text.
        if(group_action_type.getCheckedRadioButtonId() == R.id.rdo_reprint){
            //重打，读出数据，展示在界面上
            field_addressid.setText(listSubawb.get(0).getToGuestID());
            field_toname.setText(listSubawb.get(0).getToname());
            field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());
            field_pcs.setText(StringUtils.toIntStr(listSubawb.get(0).getPcs(),"1"));
            field_fdest.setText(listSubawb.get(0).getFDest());
            field_Volume.setText(listSubawb.get(0).getVolume());
            field_zfdest.setText(listSubawb.get(0).getArrive());
            field_weight.setText(listSubawb.get(0).getWeight());
            // These selections take effect only if the current business has buttons with these
            // texts; otherwise the groups keep their state.
            setSelectPass(listSubawb.get(0).getTransport());
            setSelectCostType(listSubawb.get(0).getTypes());
        }

    }

    /**
     * 从服务器获取业务列表
     */
    public void loadBusiness(){
        // Fetches the businesses for the current department and user, which fill the spinner.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token",SPUtil.getUserToken(ActivityThirdPartPrintLabel.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityThirdPartPrintLabel.this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result) == true) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        list_businessData.clear();
                        list_business.clear();
                        List<Business> list = JSON.parseArray(data, Business.class);
                        // Both lists are built in one loop, which keeps spinner positions aligned
                        // with list_businessData.
                        if (list != null && list.size() > 0) {
                            for (int i=0;i<list.size();i++){
                                list_businessData.add(list.get(i));
                                list_business.add(new SpinnerItem(list.get(i).getId(),list.get(i).getBusinessName(),list.get(i).getBusinessID()));
                            }
                        }
                        // Sent even when the list came back empty, so the adapter still refreshes
                        // and shows no items.
                        myHandler.sendEmptyMessage(21); //adapter_business.notifyDataSetChanged()--获取被选择的值
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
     * 从服务器获取业务的条码规则
     */
    public void getBarcodeRuleByBussiness(){
        // Posts a paging query for the barcode rule named by the selected business. The spinner
        // position indexes list_businessData, so a business must be selected.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "ba/barcoderule/queryPage");
        pdest.addHeader("token",SPUtil.getUserToken(ActivityThirdPartPrintLabel.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityThirdPartPrintLabel.this)));
        pdest.addHeader("client_os","android");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        // The rule name is inserted into the JSON body as raw text, so quotes inside it would
        // change the body.
        pdest.setBodyContent("{\"RuleName\":\""+list_businessData.get(spinner_business.getSelectedItemPosition()).getBarcodeRule()+"\"}");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result) == true) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<AwbPartBarcodeRule> list = JSON.parseArray(data, AwbPartBarcodeRule.class);
                        if (list != null && list.size() > 0) {
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
     * Checks the transport button whose text equals pass. With no match nothing changes, and with
     * several matches the last is checked.
     */
    public void setSelectPass(String pass){
        for (int i=0; i<group_passget.getChildCount(); i++){
            RadioButton rdo = (RadioButton) group_passget.getChildAt(i);
            // The comparison is exact and case-sensitive, unlike the ignore-case match in
            // reloadCostype.
            if(rdo.getText().toString().equals(pass)){
                group_passget.check(rdo.getId());
            }
        }
    }

    /**
     * Same rule as setSelectPass, applied to the product-type group.
     */
    public void setSelectCostType(String costtype){
        for (int i=0; i<group_costtype.getChildCount(); i++){
            RadioButton rdo = (RadioButton) group_costtype.getChildAt(i);
            if(rdo.getText().toString().equals(costtype)){
                group_costtype.check(rdo.getId());
            }
        }
    }

    /**
     * 将条码字符串转换为条码列表
     */
    public void barcodeStr2List(String barcode){
        // Replaces listBarcode with the pieces of the input. Commas count as line breaks and blank
        // pieces are skipped. Example: "A1,A2\n\nA3" gives three Barcodes.
        listBarcode.clear();
        barcode = barcode.replace(",","\n");
        for(String s: barcode.split("\n")){
            if ("".equals(s)){
                continue;
            }
            Barcode b = new Barcode(s);
            listBarcode.add(b);
        }
        // Warns when more than one piece is entered but no barcodes were found; a piece count that
        // does not parse counts as 1.
        if((StringUtils.toInt(field_pcs.getText().toString(),1)>1)&&(listBarcode.size()<1)){
            messageBox("获取的子单号数量和件数不匹配。。。");
        }
    }

    /**
     * 开始保存
     */
    public void saveData(){
        //上传中，扫描输入暂不处理
        uploading = true;
        // Setting uploading first blocks repeat saves and scans while this request is being built
        // and sent.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/AddThirdpart");
        pdest.addHeader("token",SPUtil.getUserToken(ActivityThirdPartPrintLabel.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityThirdPartPrintLabel.this)));
        pdest.addHeader("client_os","android");
        // The request is built from the form. The business code comes from the selected
        // SpinnerItem, so a business must be selected.
        SubawbThirdpartAdd req = new SubawbThirdpartAdd();
        req.setToGuestID(field_addressid.getText().toString());
        req.setBusinessID(((SpinnerItem) spinner_business.getSelectedItem()).getCode());//业务参数
        // A transport and a product type must be checked, or findViewById(-1) returns null and
        // the save stops. ReloadPassget may leave no transport checked when there are several.
        RadioButton rdo = (RadioButton)group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        RadioButton rdoCosttype = (RadioButton)group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
        if (rdo == null || rdoCosttype == null) {
            uploading = false;
            messageBox("请选择运输方式和快件类型");
            return;
        }

        req.setTransport(rdo.getText().toString());
        req.setTypes(rdoCosttype.getText().toString());
        req.setArrive(field_zfdest.getText().toString());
        // validateData only ensures the piece count is not empty; non-numeric text makes parseInt
        // throw here.
        req.setPcs(BigDecimal.valueOf(Integer.parseInt(field_pcs.getText().toString())));
        req.setToname(field_toname.getText().toString());
        req.setFpno(field_fpno.getText().toString());
        req.setAwbnoClient(field_awbnoclient.getText().toString());

        // The same weight text fills both Weight and FWeight, and each BigDecimal parse needs
        // plain numeric text.
        if (!"".equals(field_weight.getText().toString())){
            req.setWeight(new BigDecimal(field_weight.getText().toString()));
            req.setFWeight(new BigDecimal(field_weight.getText().toString()));
        }
        if (!"".equals(field_Volume.getText().toString())){
            req.setVolume(new BigDecimal(field_Volume.getText().toString()));
        }
        req.setCalculation("1");//默认计算
        req.setInputType("PDA");
        // Disables print and save until onFinished posts 13 to re-enable them.
        myHandler.sendEmptyMessage(12);//禁止打印和保存
        //以 JSON 提交
        pdest.setBodyContent(JSON.toJSONString(req));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // xUtils runs onFinished after success, error or cancel, so it re-enables the buttons
        // whatever the outcome.
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading=false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i("PrintLabelFactory","result="+result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The saved rows replace listSubawb. Message 3 shows them, then 4 or 5
                        // clears the form or prints, in that order, because the handler takes
                        // messages in sequence.
                        listSubawb = JSON.parseArray(data,Subawb.class);
                        myHandler.sendEmptyMessage(3);
                        // The auto-print checkbox chooses between a plain save (4) and
                        // save-and-print (5).
                        if(!chk_autoprint.isChecked()){
                            myHandler.sendEmptyMessage(4);
                        }else{
                            myHandler.sendEmptyMessage(5);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            // Code 30002 plays the repeat-scan sound and posts 6; myHandler has no
                            // case 6, so the sound is the only feedback.
                            if("30002".equals(errCode)){
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(6);
                            }else{
                                myHandler.sendEmptyMessage(990);
                            }
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading=false;
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                myHandler.sendEmptyMessage(13);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                uploading=false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }
            @Override
            public void onFinished() {
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast using the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by button view id, for the buttons registered in initView.
        switch (v.getId()) {
            // Stores 0 under the "changsha_currentpcs" key and resets the piece counter on screen.
            case R.id.btn_reset:
                SPUtil.saveConfig(getApplicationContext(),"changsha_currentpcs",Integer.valueOf(0),1,true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_downloadData:
                btn_downloadData.setEnabled(false);
                syncGuestInfoData();
                break;
            // A save is skipped while one is running or while validateData fails.
            case R.id.btn_save:
                if(uploading || validateData()==false){
                    break;
                }
                saveData();
                field_search.requestFocus();
                break;
            case R.id.btn_print:
                // With auto-print on, a configured port and a connected printer are required
                // first. "Connected" is read from btn_connect's text, which case 100 sets.
                if(chk_autoprint.isChecked()){
                    String bt_macIP = SPUtil.readMacFromDB(getApplicationContext(),printer_lbl);
                    if(bt_macIP.equals("")){
                        Toast.makeText(ActivityThirdPartPrintLabel.this,"请先配置好端口信息", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // If the printer is not connected, this asks the service to reconnect and
                    // refuses this click; the user must press again once the button shows "断开".
                    if(btn_connect.getText().toString().startsWith("断开")==false){
                        if (printService != null) {
                            printService.reconnect();
                        }
                        messageBox("打印机未连接！！！");
                        return;
                    }
                }
                if(uploading || validateData()==false){
                    break;
                }
                // New mode saves, and the save prints afterward only if auto-print is checked.
                // Reprint mode prints the rows already in listSubawb.
                if (group_action_type.getCheckedRadioButtonId() == R.id.rdo_new){
                    saveData();
                    field_search.requestFocus();
                }else{
                    // Reprint prints straight away, so it needs the bound service;
                    // sendLabelWithResponse does not check for it.
                    if (printService == null) {
                        messageBox("打印机未连接！！！");
                        return;
                    }
                    myHandler.sendEmptyMessage(5);      //打印
                }
                break;
            // Asks the service to reconnect; the resulting state comes back through the status
            // callback as message 100.
            case R.id.btn_connect:
                String macAddress2 = SPUtil.readMacFromDB(getApplicationContext(),printer_lbl);
                if(macAddress2.equals("")){
                    Toast.makeText(ActivityThirdPartPrintLabel.this,"请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                if (printService != null) {
                    printService.reconnect();
                }
                break;
            default:
                break;
        }
    }

    /**
     * An empty listSubawb prints nothing. Precondition: printService is bound, because it is used
     * without a check. Every label_* field is shared state read by genMainLabel1, so all of them
     * must be set before each call.
     */
    public void sendLabelWithResponse(){
        if(listSubawb.isEmpty()){
            return;
        }
        isprintone=false;
        // The summary and barcode-type switches come from row 0 and are read again for every
        // print.
        PrintSummary=listSubawb.get(0).getPrintSummary();
        barcodetype=listSubawb.get(0).getBarcodetype();
        //打印指定序号范围
        if(group_range_type.getCheckedRadioButtonId() == R.id.rdo_print_range){
            // The part before "-" is the 1-based start. Text that does not parse becomes -1 and is
            // rejected. Example: "2-3" starts at 2.
            int iStart = StringUtils.toInt(field_range.getText().toString().split("-", -1)[0],-1);
            if(iStart<1){
                errMsg ="開始序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            int iEnd = -1;
            // Without "-" a single piece is printed; example "2" means from 2 to 2.
            if(field_range.getText().toString().contains("-")){
                iEnd = StringUtils.toInt(field_range.getText().toString().split("-", -1)[1],-1);
            }else{
                iEnd = iStart;
            }
            // An end past the row count is rejected. An end that does not parse becomes -1, so the
            // loop below prints nothing.
            if(iEnd > listSubawb.size()){
                errMsg ="結束序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            // Converts to 0-based indexes into listSubawb. Example: "2-3" with 3 rows prints rows
            // 1 and 2.
            iStart = iStart-1;
            iEnd = iEnd-1;
            // All label_* fields are set again for each piece before genMainLabel1 reads them.
            for(int selectedindex = iStart; selectedindex<=iEnd;selectedindex++){
                label_pass = listSubawb.get(0).getTransport();
                label_barcode = listSubawb.get(selectedindex).getBarcode();
                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest =listSubawb.get(0).getArrive();
                label_fdest = listSubawb.get(0).getFDest();
                label_awbno = listSubawb.get(0).getAwbno();
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                label_guestid = listSubawb.get(0).getToGuestID();
                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(),"0");
                label_vpc = String.valueOf(listSubawb.get(selectedindex).getSeqno())+"-"+StringUtils.toIntStr(listSubawb.get(0).getPcs(),"0");
                label_dang = listSubawb.get(0).getToGuestNameShort();
                // Pcstype 0 prints "件数: seq-pcs", for example "件数: 2-3". Other values print "第 2 件
                // (short name)".
                if(listSubawb.get(selectedindex).getPcstype()==0){
                    label_serialnumberAndCojc = "件数: "+label_vpc;
                }else{
                    label_serialnumberAndCojc = "第 "+String.valueOf(listSubawb.get(selectedindex).getSeqno())+" 件"+" ("+label_dang+")";
                }
                label_tel = listSubawb.get(0).Totel;
                label_address = listSubawb.get(0).getToaddress();
                // One LabelCommand per label; each goes to the printer on its own.
                LabelCommand tsc = new LabelCommand();
                genMainLabel1(tsc);
                printService.printTSC(tsc);
            }
            return;
        }
        // With barcode type 0 and no range, no label is printed; only clearData runs.
        if(barcodetype !=0){
            // The summary label is printed when row 0 asks for it or the print-one box is checked.
            // Its barcode is the waybill number, and it shows the total piece count.
            if((PrintSummary == 1) || chk_printone.isChecked()){ //打印汇总标签
                isprintone = true;
                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(),"");
                label_vpc = "";
                label_pass = listSubawb.get(0).getTransport();
                // Using the waybill number as the barcode here is what marks this label as the
                // summary in genMainLabel1.
                label_barcode = listSubawb.get(0).getAwbno();
                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest =listSubawb.get(0).getArrive();
                label_fdest = listSubawb.get(0).getFDest();
                label_awbno = listSubawb.get(0).getAwbno();
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                label_guestid = listSubawb.get(0).getToGuestID();
                label_dang = listSubawb.get(0).getToGuestNameShort();
                label_serialnumberAndCojc = "件数："+label_pc;
                label_tel = listSubawb.get(0).getTotel();
                label_address = listSubawb.get(0).getToaddress();
                LabelCommand tsc = new LabelCommand();
                genMainLabel1(tsc);
                printService.printTSC(tsc);
            }
            // Per-piece labels follow unless print-one is checked. Example: PrintSummary 1 with
            // three rows prints one summary and three piece labels.
            if(!chk_printone.isChecked()){
                for(int index = 0; index<listSubawb.size();index++){
                    LabelCommand tsc = new LabelCommand();
                    label_pass = listSubawb.get(0).getTransport();
                    label_barcode = listSubawb.get(index).getBarcode();
                    label_costtype = listSubawb.get(0).getTypes();
                    label_zfdest =listSubawb.get(0).getArrive();
                    label_fdest = listSubawb.get(0).getFDest();
                    label_awbno = listSubawb.get(0).getAwbno();
                    label_toname = listSubawb.get(0).getToname();
                    label_province = listSubawb.get(0).getProvinces();
                    label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                    label_guestid = listSubawb.get(0).getToGuestID();
                    label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(),"0");
                    label_vpc = String.valueOf(listSubawb.get(index).getSeqno())+"-"+StringUtils.toIntStr(listSubawb.get(0).getPcs(),"0");
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                    if(listSubawb.get(index).getPcstype()==0){
                        label_serialnumberAndCojc = "件数: "+label_vpc;
                    }else{
                        label_serialnumberAndCojc = "第 "+String.valueOf(listSubawb.get(index).getSeqno())+" 件"+" ("+label_dang+")";
                    }
                    label_tel = listSubawb.get(0).Totel;
                    label_address = listSubawb.get(0).getToaddress();
                    genMainLabel1(tsc);
                    printService.printTSC(tsc);
                }
            }
        }
        // Clears the form after printing; listSubawb keeps its rows.
        clearData();
    }


    /**
     * Draws a 75 by 50 mm label with a 2 mm gap, printed backward. A Code 128 barcode with
     * readable text sits at the top left, with transport and product type beside it, and the
     * destination, waybill, sequence and receiver below.
     */
    public void genMainLabel(LabelCommand tsc){
        // Dot coordinates in the calls below are relative to the reference point set to 0,0.
        tsc.addSize(75,50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，单位 mm
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        // 设置原点坐标
        tsc.addReference(0,0);
        tsc.addCls();// 清除打印缓冲区
        // 绘制条形码
        int narrow = 3;
        int wide = 6;
        // Narrow and wide bar widths of 3 and 6, at a height of 80 dots.
        tsc.add1DBarcode(20,40, LabelCommand.BARCODETYPE.CODE128,80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0,narrow,wide,label_barcode);
        //上标题
        tsc.addText(420,50,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,LabelCommand.FONTMUL.MUL_1,label_pass);
        tsc.addBar(360,90,240,3);
        tsc.addText(370,100,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,LabelCommand.FONTMUL.MUL_1, label_costtype);

        tsc.addBar(20,160,540,3);

        // When a transfer destination is set and differs from the destination, ignoring case, both
        // are shown at double size with the route. Example: "X" and "Y" give "X(Y)" plus the
        // route; otherwise the destination and route are shown at triple size.
        if (!"".equals(label_zfdest.trim())&&!(label_zfdest.trim().equalsIgnoreCase(label_fdest.trim())))
        {
            tsc.addText(150,190,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,LabelCommand.FONTMUL.MUL_2, label_fdest.trim()+"("+label_zfdest.trim()+")"+DeliveryRoute);
        }else{
            tsc.addText(200,180,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3,LabelCommand.FONTMUL.MUL_3, label_fdest.trim()+DeliveryRoute);
        }
        tsc.addBar(20,270,540,3);
        tsc.addText(40,290,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1, "运单号："+label_awbno);
        tsc.addText(340,290,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1, label_seq);

        tsc.addText(40,330,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1, "收货人："+label_toname);

        // 打印标签
        tsc.addPrint(1,1);

        // Beeps after the label is printed and pulses the drawer output.
        tsc.addSound(2, 100);
        // 打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Draws a label of the same size as genMainLabel, but without the barcode's own readable text.
     * A separate title line carries the barcode number, and the top right shows the customer id,
     * transport, product type and waybill date.
     */
    public void genMainLabel1(LabelCommand tsc){
        String BarcodeTitle = "条码号";
        if(isprintone && label_awbno == label_barcode){
            BarcodeTitle = "运单标签";
        }
        // These setup commands must come before the drawing commands, and addCls clears the
        // printer's buffer before the new content is drawn.
        tsc.addSize(75,50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，单位 mm
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        // 设置原点坐标
        tsc.addReference(0,0);
        tsc.addCls();// 清除打印缓冲区
        //条码窄线与宽线宽度
        int narrow = 3;
        int wide = 6;
        // Readable text is disabled here, because the next line prints the titled barcode number
        // instead.
        tsc.add1DBarcode(20,40, LabelCommand.BARCODETYPE.CODE128,80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0,narrow,wide,label_barcode);
        tsc.addText(20,125,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,BarcodeTitle+ ":" + label_barcode);
        // label_Bu is appended to the customer id.
        tsc.addText(380,50,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,LabelCommand.FONTMUL.MUL_1,label_guestid + label_Bu);
        tsc.addBar(360,90,220,3);
        tsc.addText(380,100,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,label_pass+ "/" + label_costtype);
        tsc.addText(400,127,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,label_AwbnoDate);
        tsc.addBar(20,156,540,3);

        //目的地：无中转站时打印目的站，否则打印中转站
        if(label_zfdest.trim().equals("")){
            // Without a transfer destination the destination is printed at triple size; otherwise
            // the transfer destination is printed at double size. Both carry the province in
            // parentheses, so destination "X" and province "Y" give "X(Y)".
            tsc.addText(150,175,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3,LabelCommand.FONTMUL.MUL_3,label_fdest.trim()+"("+label_province+")");
        }else{
            tsc.addText(150,175,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,LabelCommand.FONTMUL.MUL_2,label_zfdest.trim()+"("+label_province+")");
        }

        tsc.addBar(20,260,540,3);
        // The bottom lines carry the waybill number with the piece text, the receiver with phone,
        // and the address.
        tsc.addText(20,280,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,"运单号："+label_awbno+"   "+label_serialnumberAndCojc);
        tsc.addText(20,310,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,"收货人："+label_toname+"("+label_tel+")");
        tsc.addText(20,340,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,"地址："+label_address);
        // 打印标签
        tsc.addPrint(1,1);

        tsc.addSound(2, 100);
        // 打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Downloads the customers of the selected business into the local AddressInfo table; message
     * 10 then rebuilds the search list from it.
     */
    public void syncGuestInfoData(){
        try {
            // The database is reopened before the request so the callback writes through a current
            // manager.
            db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "address/getListByBusiness");
        pdest.addHeader("token",SPUtil.getUserToken(ActivityThirdPartPrintLabel.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityThirdPartPrintLabel.this)));
        pdest.addHeader("client_os","android");
        // Without a real business selected, no request is sent; 994 reports this and 20 re-enables
        // the download button.
        if ((spinner_business.getSelectedItem() == null) ||(spinner_business.getSelectedItem().toString().equals("")) ||(spinner_business.getSelectedItem().toString().equals("请选择")) ){
            errMsg = "请选择要下载客户资料的业务";
            myHandler.sendEmptyMessage(994);
            myHandler.sendEmptyMessage(20);
        }else{
            pdest.addQueryStringParameter("BusinessID",((SpinnerItem) spinner_business.getSelectedItem()).getCode());
            pdest.setMultipart(false);
            pdest.setConnectTimeout(60000);
            // onFinished resets bDownloading and posts 20, so the download button comes back after
            // any outcome.
            x.http().get(pdest, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        if (result == null || result.equals("")) {
                            return;
                        }
                        if (jsonUtil.jsonReturnSuccess(result) == true) {
                            //更新客户资料
                            Log.e("result","result="+result);
                            // Deleting by class removes every customer row, for all businesses,
                            // before the new list is saved.
                            db.delete(AddressInfo.class);
                            List<AddressInfo> list = JSON.parseArray(JSON.parseObject(result).getString("data") ,AddressInfo.class);
                            if (list != null && list.size() > 0) {
                                try {
                                    db.delete(AddressInfo.class);
                                    // Rows are saved one at a time; a DbException stops the loop,
                                    // leaving any rows already saved in the table.
                                    for (AddressInfo dest : list) {
                                        db.save(dest);
                                    }
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Sent even when the server returned no customers, leaving the table
                            // empty and the dialog reporting 0.
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
                    bDownloading = false;
                    errMsg = "syncGuestInfoData:" + ex.getMessage();
                    myHandler.sendEmptyMessage(992);
                }
                @Override
                public void onCancelled(CancelledException cex) {
                    bDownloading = false;
                    errMsg = cex.getMessage();
                    myHandler.sendEmptyMessage(991);
                }
                @Override
                public void onFinished() {
                    bDownloading = false;
                    myHandler.sendEmptyMessage(20);
                }
            });
        }
    }

}
