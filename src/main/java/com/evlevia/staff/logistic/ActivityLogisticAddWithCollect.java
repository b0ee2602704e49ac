/*
 * Lets staff enter a logistics waybill for a chosen business, save it to the server and print its
 * labels through a bound print service. onCreate loads alert sounds, reads the destination and
 * address dictionaries from the local xUtils database and requests the business list. Choosing a
 * business filters the address suggestions and fetches cost items, which become the transport and
 * piece-type radio buttons. A save posts the form, stores the returned Subawb records in
 * listSubawb, and then either clears the form or prints one label per record. Every network
 * callback reports back through numbered messages to myHandler, with the shared errMsg field
 * carrying the text to show.
 */
package com.evlevia.staff.logistic;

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
import com.alibaba.fastjson.JSONObject;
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
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity listens to its own button clicks through onClick and to the transport radio group
 * through onCheckedChanged. The transport listener is registered in ReloadPassget once the buttons
 * exist.
 */
public class ActivityLogisticAddWithCollect extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener  {
    /**
     * Log tag used when saveData logs the raw server response.
     */
    private static final String TAG = "PrintLabelFactory";

    private ArrayAdapter<SpinnerItem> adapter_business;
    private Spinner spinner_business;
    /**
     * Preference key under which the text of the selected spinner item is saved on each selection.
     * Handler case 21 reads it back to restore that business after the list is downloaded.
     */
    private String selected_BusinessID_key = "Logistic_selected_BusinessID_key";
    private String selected_BusinessID = "";
    /**
     * Set at the start of saveData and cleared by every save callback, and by the early return
     * when no radio button is checked. While it is set, a scan submitted with Enter is thrown away
     * and the save and print buttons do nothing.
     */
    boolean uploading = false;
    /**
     * 从服务器下载的业务列表
     */
    private List<Business> list_businessData = new ArrayList<Business>();
    /**
     * Spinner rows built in the same loop as list_businessData, so index i in both lists is the
     * same business. getBarcodeRuleByBussiness depends on this when it uses the spinner position
     * as an index into list_businessData.
     */
    private List<SpinnerItem> list_business = new ArrayList<>();

    /**
     * Database handle taken again from x.getDb by several methods. buildDest and buildGuestinfo
     * use whichever handle was obtained last.
     */
    DbManager db;
    /**
     * Destination dictionary filled by buildDest. buildDictData runs before initView, so the list
     * already exists when initView wraps it in the destination adapter.
     */
    List<Dest> mDictList;
    AutoCompleteTextView field_search;
    AutoCompleteTextView field_zfdest;
    TextView field_addressid;
    TextView field_address;
    EditText field_toname;
    TextView field_awbnoclient;
    EditText field_pcs;
    EditText field_fdest;
    EditText field_Volume;
    EditText field_weight;
    EditText field_fpno;

    /**
     * Message text shared by all asynchronous callbacks. It is set right before a handler message
     * whose case displays it, so the text and the message code must be sent together.
     */
    public String errMsg;
    TextView field_awbno;
    TextView field_barcode;
    CheckBox chk_nobarcode;
    CheckBox chk_autoshipping;
    CheckBox chk_autopeiz;
    CheckBox chk_printone;
    CheckBox chk_printsum;
    CheckBox chk_autoprint;
    TextView field_inputpcs;
    TextView field_currentpcs;
    com.evlevia.staff.util.JsonUtil jsonUtil;
    SoundPool soundPool;

    /**
     * This same list instance is given to SearchAddressInfoAdapter. buildGuestinfo clears and
     * refills it in place, so the adapter sees the new rows once notifyDataSetChanged is called.
     */
    List<AddressInfo> mAddressInfoList;
    SearchAddressInfoAdapter mAddressInfoAdapter;

    LinearLayout layout_print_range;
    RadioGroup group_action_type;
    RadioGroup group_range_type;
    RadioGroup group_costtype;
    RadioGroup group_passget;
    Button btn_save;
    Button btn_downloadData;
    Button btn_print;
    Button btn_reset;
    Button btn_loadawbno;
    Button btn_connect;
    EditText field_range;
    Subawb subawbPrint;


    /**
     * Replaced whole by the responses of loadAwbno and saveData. Its first record supplies the
     * waybill-level fields for both the screen and the labels, and each record supplies its own
     * barcode and sequence number.
     */
    List<Subawb> listSubawb = new ArrayList<Subawb>();
    /**
     * Cost items of the selected business. getNewcostItemByBusinessID clears and refills this
     * list, and ReloadPassget and reloadCostype build their radio buttons from it.
     */
    List<NewcostItem> newcostItems = new ArrayList<NewcostItem>();
    String currentBarcode = "";
    String pass = "";
    String costtype = "";
    int pcsType = 1;
    /**
     * Copied from the first record of listSubawb at the start of each print run. A value of 1
     * requests the waybill summary label in the barcode-type branch.
     */
    int PrintSummary = 0;
    /**
     * Also copied from the first record. When it is 0 and no print range is chosen,
     * sendLabelWithResponse prints nothing and only clears the form.
     */
    int barcodetype = 0;
    String cojc = "";
    String tel = "";
    String address = "";
    /**
     * The label_ fields hold the values for the label that is about to be drawn.
     * sendLabelWithResponse overwrites them before each genMainLabel1 call, and genMainLabel1
     * reads them directly.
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
    String label_tel = "";
    String label_address = "";
    String label_Bu = "";
    String label_pc = "";
    String label_vpc = "";
    /**
     * Set to false at the start of every print run and to true once the summary label is prepared.
     * genMainLabel1 uses it together with the barcode text to choose the caption printed under the
     * barcode.
     */
    boolean isprintone = false;
    /**
     * Taken from the address record picked in the search dropdown, with null turned into an empty
     * string so that it can be appended to the destination text in genMainLabel.
     */
    String DeliveryRoute = "";
    boolean bDownloading = false;
    /**
     * Filled by barcodeStr2List, which splits a comma- or newline-separated barcode string into
     * entries.
     */
    public List<Barcode> listBarcode = new ArrayList<Barcode>();
    /**
     * Sample ids returned by SoundPool.load in initSoundPool. Each one is passed to play to sound
     * the matching prompt.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdDanhaobutong = 0;
    int voiceIdMeiyouziliao = 0;
    /**
     * Printer slot index passed to SPUtil.readMacFromDB whenever a stored printer MAC is looked
     * up.
     */
    public int printer_lbl = 0;    // 标签打印机id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The sound pool must exist before any prompt plays, and buildDictData
        // must fill mDictList before initView wraps it in an adapter. loadBusiness returns through
        // myHandler, which runs on the main thread only after onCreate returns, so the spinner
        // adapter exists by the time case 21 uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistic_activity_add_with_collect);
        jsonUtil = new JsonUtil();
        mAddressInfoList = new ArrayList<>();
        initSoundPool();

        buildDictData();
        loadBusiness();

        initView();
    }

    public void initSoundPool() {
        // Allows up to 15 prompts to play at the same time, and routes them through the music
        // stream attributes.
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

        // SoundPool loads samples asynchronously and the completion listener below is empty, so
        // nothing waits for loading to finish. A prompt requested before its sample has loaded may
        // stay silent.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);


        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }


    /**
     * Stays null until the binding in conn connects. The click handlers check for null before
     * reconnecting, but sendLabelWithResponse calls printTSC directly, so printing needs the
     * service to be bound.
     */
    private PrintService printService = null;
    /**
     * Turns every printer status change, and the first query after binding, into handler message
     * 100 with the status in arg1, so the connect button text is only changed on the main thread.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = state;
                    myHandler.sendMessage(message);
                }
            });

            // After asking the service to reconnect, the status is queried once. It is then
            // reported with the same arg1 values that handler case 100 maps to button text: 1152
            // shows "断开" and 144 shows "连接".
            printService.reconnect(0);
            boolean connected = printService.queryStatus(0);
            if (connected) {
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

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    /**
     * BIND_AUTO_CREATE starts PrintService if it is not already running. The binding is made in
     * onResume and released in onPause.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * unbindService throws IllegalArgumentException when nothing is bound, for example when
     * onResume returned early because no printer MAC was stored. The catch keeps that case from
     * crashing the activity.
     */
    @Override
    protected void onPause() {
        try {
            unbindService(conn);
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Binds to the print service only when a MAC address is stored for printer_lbl. Otherwise a
     * toast asks for the port settings and no binding is made, so printing stays unavailable.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 尝试绑定打印服务
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        } else {
            autoBindPrintService();
        }
    }

    public void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        String title_str = title.getText().toString();
        // Appends the user's department area and a closing parenthesis to the title text that
        // comes from the layout.
        title.setText(title_str + SPUtil.getUserDeptArea(this) + ")");

        field_awbnoclient = (TextView) findViewById(R.id.field_awbnoclient);
        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        chk_nobarcode = (CheckBox) findViewById(R.id.chk_nobarcode);
        chk_autoshipping = (CheckBox) findViewById(R.id.chk_autoshipping);
        chk_autopeiz = (CheckBox) findViewById(R.id.chk_autopeiz);
        chk_printone = (CheckBox) findViewById(R.id.chk_printone);
        // Ticking this box only shows a warning dialog. Its effect is read in
        // sendLabelWithResponse, where it forces the summary label and skips the per-piece labels.
        chk_printone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    new AlertDialog.Builder(ActivityLogisticAddWithCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("只打汇总标签")
                            .setMessage("你正选择只打印汇总标签（即运单标签）！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });
        chk_printsum = (CheckBox) findViewById(R.id.chk_printsum);
        chk_printsum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            }
        });
        chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);

        group_action_type = (RadioGroup) findViewById(R.id.group_action_type);
        // Both modes clear the form. New mode relabels the main button as save and shows the
        // auto-print box; reprint mode relabels it as print and hides that box.
        group_action_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rdo_new) {
                    clearData();
                    btn_print.setText("保存");
                    chk_autoprint.setVisibility(View.VISIBLE);
                } else {
                    btn_print.setText("打印");
                    chk_autoprint.setVisibility(View.GONE);
                    clearData();
                }
            }
        });

        layout_print_range = (LinearLayout) findViewById(R.id.layout_print_range);
        field_range = (EditText) findViewById(R.id.field_range);
        group_range_type = (RadioGroup) findViewById(R.id.group_range_type);
        // Choosing "print all" empties the range text. Choosing the range option presets it to
        // "1-1", so by default only the first label is printed.
        group_range_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rdo_printall) {
                    field_range.setText("");
                } else {
                    field_range.setText("1-1");
                }
            }
        });

        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        btn_downloadData = (Button) findViewById(R.id.btn_downloadData);
        btn_downloadData.setOnClickListener(this);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_print.setEnabled(true);

        group_costtype = (RadioGroup) findViewById(R.id.group_costtype);
        group_passget = (RadioGroup) findViewById(R.id.group_passget);

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        field_addressid = (TextView) findViewById(R.id.field_addressid);
        field_address = (TextView) findViewById(R.id.field_address);
        field_addressid.setText("");
        field_toname = (EditText) findViewById(R.id.field_toname);
        field_pcs = (EditText) findViewById(R.id.field_pcs);
        field_fdest = (EditText) findViewById(R.id.field_fdest);
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_fpno = (EditText) findViewById(R.id.field_fpno);
        field_weight = (EditText) findViewById(R.id.field_weight);
        field_Volume = (EditText) findViewById(R.id.field_Volume);

        field_search = (AutoCompleteTextView) findViewById(R.id.field_search);
        mAddressInfoAdapter = new SearchAddressInfoAdapter(mAddressInfoList, this);
        field_search.setAdapter(mAddressInfoAdapter);
        // Address suggestions appear once two characters have been typed.
        field_search.setThreshold(2);
        // Enter on empty text is not consumed, so the key passes on. While a save is uploading,
        // the scan is discarded and the key is consumed. Otherwise the text is cleaned and, in
        // reprint mode only, sent to loadAwbno. Message 13 re-enables the save and print buttons
        // in either mode.
        field_search.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_search.getText().toString())) {
                        return false;
                    }

                    if (uploading) {
                        field_search.setText("");
                        return true;
                    }

                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);           //播放提示音

                    // Scanners may append line breaks or spaces. Newlines, spaces and carriage
                    // returns are stripped in three passes, each rewriting the field, before the
                    // text is used as a waybill number.
                    field_search.setText(field_search.getText().toString().replaceAll("\n", ""));
                    field_search.setText(field_search.getText().toString().replaceAll(" ", ""));
                    field_search.setText(field_search.getText().toString().replaceAll("\r", ""));
                    if (group_action_type.getCheckedRadioButtonId() == R.id.rdo_reprint) {
                        loadAwbno(field_search.getText().toString());
                    }
                    myHandler.sendEmptyMessage(13);
                    return true;
                }
                return false;
            }
        });
        // A picked suggestion is looked up in the local database by the AddresseeID shown in its
        // row. The first match fills the consignee fields and the contact values used for labels.
        // The waybill and barcode fields are cleared, because any earlier result belongs to a
        // different consignee.
        field_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    // The database handle is fetched again on every pick before the query runs.
                    db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
                } catch (DbException e1) {
                    e1.printStackTrace();
                }

                TextView tmp_addressid = (TextView) view.findViewById(R.id.field_addressid);
                field_search.setText(tmp_addressid.getText().toString());

                try {
                    List<AddressInfo> list = db.selector(AddressInfo.class).where("AddresseeID", "=", tmp_addressid.getText().toString()).findAll();
                    // A null result and an empty result both play the "no data" prompt and show
                    // the same alert through message 999.
                    if (list == null) {
                        soundPool.play(voiceIdMeiyouziliao, 1, 1, 1, 0, 1);           //播放提示音
                        errMsg = "没有客户资料";
                        myHandler.sendEmptyMessage(999);
                    } else {
                        if (list.size() > 0) {
                            field_addressid.setText(list.get(0).getAddresseeID());
                            field_address.setText(list.get(0).getAddress());
                            field_toname.setText(list.get(0).getAddresseeName());
                            field_zfdest.setText(list.get(0).getCity());
                            field_fdest.setText(list.get(0).getFDest());
                            field_search.setText("");

                            tel = list.get(0).getPhone();
                            address = list.get(0).getAddress();
                            cojc = list.get(0).getCompanyShort();
                            DeliveryRoute = list.get(0).getDeliveryRoute();
                            // Normalised so that the label text never contains the word null when
                            // a record has no route.
                            DeliveryRoute = (DeliveryRoute == null) ? "" : DeliveryRoute;
                            field_barcode.setText("");
                            field_awbno.setText("");
                        } else {
                            soundPool.play(voiceIdMeiyouziliao, 1, 1, 1, 0, 1);           //播放提示音
                            errMsg = "没有客户资料";
                            myHandler.sendEmptyMessage(999);
                        }
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });

        field_zfdest = (AutoCompleteTextView) findViewById(R.id.field_zfdest);
        // Suggestions come from the destination dictionary and appear after one character. Picking
        // a row copies both its transfer destination and its final destination into the form.
        SearchDestAdapter mAdapter = new SearchDestAdapter(mDictList, this);
        field_zfdest.setAdapter(mAdapter);
        field_zfdest.setThreshold(1);
        field_zfdest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                TextView tmp_zfdest = (TextView) view.findViewById(R.id.field_zfdest);
                TextView tmp_fdest = (TextView) view.findViewById(R.id.field_fdest);
                field_zfdest.setText(tmp_zfdest.getText().toString());
                field_fdest.setText(tmp_fdest.getText().toString());
            }
        });

        group_costtype = (RadioGroup) findViewById(R.id.group_costtype);
        group_passget = (RadioGroup) findViewById(R.id.group_passget);

        initViewSpinner();
    }

    /**
     * The spinner shows list_business, which is empty until the loadBusiness callback fills it and
     * handler case 21 calls notifyDataSetChanged.
     */
    private void initViewSpinner() {
        spinner_business = (Spinner) findViewById(R.id.spinner_business);
        adapter_business = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_business);
        adapter_business.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_business.setAdapter(adapter_business);
        spinner_business.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A selection counts only when the item text is neither empty nor the placeholder
                // "请选择". This covers both a pick by the user and setSelection in handler case 21.
                // The address suggestions are then refiltered for that business, its text is saved
                // for the next visit, and its cost items are fetched.
                if (spinner_business.getSelectedItem() != null && !spinner_business.getSelectedItem().toString().equals("") &&
                        !spinner_business.getSelectedItem().toString().equals("请选择")) {
                    buildGuestinfo();
                    SPUtil.saveConfig(getApplicationContext(), selected_BusinessID_key, spinner_business.getSelectedItem().toString(), 5, true);
                    getNewcostItemByBusinessID();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_business.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //可根据需要是否拦截
                return false;
            }
        });
        spinner_business.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }

    /**
     * Resets the form for the next waybill. Pieces go back to 1 and weight and volume to 0, so
     * those three fields already pass the emptiness checks in validateData. The hidden contact
     * values are cleared as well.
     */
    public void clearData() {
        field_pcs.setText("1");
        field_addressid.setText("");
        field_toname.setText("");
        field_awbnoclient.setText("");
        field_zfdest.setText("");
        field_fdest.setText("");
        field_search.setText("");
        tel = "";
        address = "";
        cojc = "";
        field_barcode.setText("");
        field_awbno.setText("");
        field_fpno.setText("");
        field_weight.setText("0");
        field_Volume.setText("0");
    }

    /**
     * Fetches the cost items of the selected business with a GET request. On success newcostItems
     * is cleared even when the parsed list is empty, and message 23 rebuilds the radio groups.
     * Error code -502 or 99999 opens the login prompt (995). Other server failures show 994, parse
     * exceptions 993, network errors 992 and cancellation 991.
     */
    public void getNewcostItemByBusinessID() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "newcost/getNewcostItemByBusinessID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_business.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        // Connection timeout of 60,000 ms, which is 1000 × 60.
        pdest.setConnectTimeout(1000 * 60); //一分钟
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");

                        newcostItems.clear();
                        List<NewcostItem> tmplist = JSON.parseArray(data, NewcostItem.class);
                        if (tmplist != null && tmplist.size() > 0) {
                            newcostItems.addAll(tmplist);
                        }
                        myHandler.sendEmptyMessage(23);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) { // 需要重新登录
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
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
     * Asks the server for the records behind a scanned barcode. An empty or missing list plays the
     * "no record" prompt and shows alert 999. Otherwise listSubawb is replaced and message 3 shows
     * the result. Printing happens only when the print button later sends message 5.
     */
    public void loadAwbno(String awbno) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/getBarcodes");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", awbno);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60); //一分钟
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<Subawb> tmpSubawb = JSON.parseArray(data, Subawb.class);
                        if (tmpSubawb == null || tmpSubawb.size() < 1) {
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);           //播放提示音
                            errMsg = "没有记录";
                            myHandler.sendEmptyMessage(999);
                            return;
                        }
                        listSubawb = tmpSubawb;

                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) { // 需要重新登录
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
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
     * Builds one transport button for each distinct transport, in order of first appearance, and
     * gives it the ID of the first item with that transport. "空运" is checked by default when
     * present. If there is exactly one transport, that one is checked instead. For example,
     * transports A, B, A give buttons A and B, and neither is checked unless one of them is "空运".
     */
    public void ReloadPassget() {
        this.group_passget.removeAllViews();
        String key = "";
        Map<String, String> tmpMap = new HashMap<String, String>();
        RadioButton rdo = null;
        for (int i = 0; i < newcostItems.size(); i++) {
            NewcostItem p = newcostItems.get(i);

            if (!tmpMap.containsKey(p.getTransport())) {
                key = p.getTransport();
                tmpMap.put(key, key);
                rdo = new RadioButton(this);
                rdo.setText(key);
                rdo.setId(p.getID());
                // 默认选中空运
                if ("空运".equals(key)) {
                    reloadCostype(key);
                    rdo.setChecked(true);
                }
                group_passget.addView(rdo);
            }
        }
        // With a single distinct transport, rdo refers to the only button created in the loop. An
        // empty cost list gives a size of 0, so this branch is skipped and no button is touched.
        if (tmpMap.size() == 1) {
            reloadCostype(key);
            rdo.setChecked(true);
        }
        group_passget.invalidate();
        // The transport listener is attached only after the buttons are built. This is what makes
        // onCheckedChanged reload the type buttons when the user changes transport later.
        group_passget.setOnCheckedChangeListener(this);
    }

    /**
     * Rebuilds the piece-type buttons from the cost items whose transport matches, ignoring case.
     * Each distinct type appears once and the first one created is checked. For example, types X,
     * Y, X give buttons X (checked) and Y.
     */
    public void reloadCostype(String transport) {
        // 重新加载快类型
        this.group_costtype.removeAllViews();
        boolean first = false;
        Map<String, String> tmpMap = new HashMap<String, String>();
        for (int i = 0; i < newcostItems.size(); i++) {
            NewcostItem p = newcostItems.get(i);
            if (p.getTransport().equalsIgnoreCase(transport)) {
                if (!tmpMap.containsKey(p.getTypes())) {
                    RadioButton rdo = new RadioButton(this);
                    rdo.setText(p.getTypes());
                    rdo.setId(p.getID());
                    tmpMap.put(p.getTypes(), p.getTypes());
                    if (!first) {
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
        if (group.getId() == R.id.group_passget) {
            if (checkedId != -1) {
                RadioButton rdo = (RadioButton) group.findViewById(checkedId);
                if (rdo == null) {
                    return;
                }
                String selected = rdo.getText().toString();
                reloadCostype(selected);
            }
        }
    }

    /**
     * Opens the database and loads both dictionaries. At this point initView has not run and
     * spinner_business is still null, so buildGuestinfo leaves the address list empty until a
     * business is selected.
     */
    private void buildDictData() {
        try {
            db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        } catch (DbException e1) {
            e1.printStackTrace();
        }

        buildGuestinfo();
        buildDest();
    }

    /**
     * Reads every destination sorted by the py column. A null result offers to open the download
     * screen and then finishes this activity. A non-null empty list just leaves the suggestions
     * empty.
     */
    public void buildDest() {
        mDictList = new ArrayList<Dest>();
        try {
            List<Dest> list = db.selector(Dest.class).orderBy("py").findAll();
            if (list == null) {
                new AlertDialog.Builder(this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失")
                        .setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(ActivityLogisticAddWithCollect.this, ActivityDownloadData.class);
                                startActivity(intent);
                                finish();
                            }
                        }).create().show();
            } else {
                mDictList.addAll(list);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refills the shared address list with the records whose BusinessID equals the code of the
     * selected spinner item, sorted by AddresseeID. Without a selected item the list stays empty.
     */
    public void buildGuestinfo() {
        mAddressInfoList.clear();
        try {
            List<AddressInfo> list = new ArrayList<>();
            if (spinner_business != null && (SpinnerItem) spinner_business.getSelectedItem() != null) {
                list = db.selector(AddressInfo.class).orderBy("AddresseeID")
                        .where(WhereBuilder.b("BusinessID", "=", ((SpinnerItem) spinner_business.getSelectedItem()).getCode())).findAll();
            }
            if (list != null)
                mAddressInfoList.addAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks fields in a fixed order and toasts on the first empty one. Only emptiness is tested:
     * non-numeric pieces, weight or volume make Integer.parseInt or the BigDecimal constructor in
     * saveData throw NumberFormatException.
     */
    public boolean validateData() {
        if ("".equals(field_toname.getText().toString())) {
            Toast.makeText(this, "收件人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(field_awbnoclient.getText().toString())) {
            Toast.makeText(this, "客户单号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(field_addressid.getText().toString())) {
            Toast.makeText(this, "客户编号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(field_pcs.getText().toString())) {
            Toast.makeText(this, "件数不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(field_fdest.getText().toString())) {
            Toast.makeText(this, "目的站不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(field_weight.getText().toString())) {
            Toast.makeText(this, "重量不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(field_Volume.getText().toString())) {
            Toast.makeText(this, "体积不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public String autoSplictBarcode() {
        return "";
    }

    /**
     * Shows the waybill number of the first record. Only barcodes that differ from that number are
     * listed, one per line. For example, records with barcodes W, W-1 and W-2 under waybill W
     * display as "W-1" and "W-2" on two lines.
     */
    public void showAwbno() {
        if (listSubawb.isEmpty()) {
            return;
        }
        field_awbno.setText(listSubawb.get(0).getAwbno());
        String tmp_barcodes = "";
        for (int i = 0; i < listSubawb.size(); i++) {
            if (!listSubawb.get(i).getAwbno().equals(listSubawb.get(i).getBarcode()))
                tmp_barcodes += "\n" + listSubawb.get(i).getBarcode();
        }
        // The loop puts a newline before every entry, so the first character is removed to drop
        // the leading break.
        if (tmp_barcodes.length() > 1)
            tmp_barcodes = tmp_barcodes.substring(1);
        field_barcode.setText(tmp_barcodes);
        // In reprint mode the form is refilled from the first record. setSelectPass must run
        // before setSelectCostType, because checking a transport rebuilds the type buttons and
        // would wipe a type chosen first.
        if (group_action_type.getCheckedRadioButtonId() == R.id.rdo_reprint) {
            field_addressid.setText(listSubawb.get(0).getToGuestID());
            field_toname.setText(listSubawb.get(0).getToname());
            field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());
            field_pcs.setText(StringUtils.toIntStr(listSubawb.get(0).getPcs(), "1"));
            field_fdest.setText(listSubawb.get(0).getFDest());
            field_Volume.setText(listSubawb.get(0).getVolume());
            field_zfdest.setText(listSubawb.get(0).getArrive());
            field_weight.setText(listSubawb.get(0).getWeight());
            setSelectPass(listSubawb.get(0).getTransport());
            setSelectCostType(listSubawb.get(0).getTypes());

        }
    }

    /**
     * Requests the businesses available to the current department and user. The data list and the
     * spinner list are cleared together and refilled in the same loop to keep their indexes
     * aligned, then message 21 refreshes the spinner.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60); //一分钟
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");

                        list_businessData.clear();
                        list_business.clear();

                        List<Business> list = JSON.parseArray(data, Business.class);
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                list_businessData.add(list.get(i));
                                list_business.add(new SpinnerItem(list.get(i).getId(), list.get(i).getBusinessName(), list.get(i).getBusinessID()));
                            }
                        }

                        myHandler.sendEmptyMessage(21);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) { // 需要重新登录
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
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
     * Posts a query for the barcode rule named by the business at the spinner's current position,
     * asking for page 1 with up to 1000 rows. On success the rule list is parsed and its size
     * computed; only failures are reported through the handler.
     */
    public void getBarcodeRuleByBussiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "ba/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{\"RuleName\":\"" + list_businessData.get(spinner_business.getSelectedItemPosition()).getBarcodeRule() + "\"}");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60); //一分钟
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<AwbPartBarcodeRule> list = JSON.parseArray(data, AwbPartBarcodeRule.class);
                        int size = (list == null) ? 0 : list.size();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) { // 需要重新登录
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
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
     * Checks every transport button whose text matches. When none matches, the current choice
     * stays. When the checked button changes, onCheckedChanged reloads the type buttons.
     */
    public void setSelectPass(String pass) {
        for (int i = 0; i < group_passget.getChildCount(); i++) {
            RadioButton rdo = (RadioButton) group_passget.getChildAt(i);
            if (rdo.getText().toString().equals(pass))
                group_passget.check(rdo.getId());
        }
    }

    /**
     * Checks the piece-type button whose text matches. This works only after the type buttons for
     * the current transport have been built.
     */
    public void setSelectCostType(String costtype) {
        for (int i = 0; i < group_costtype.getChildCount(); i++) {
            RadioButton rdo = (RadioButton) group_costtype.getChildAt(i);
            if (rdo.getText().toString().equals(costtype))
                group_costtype.check(rdo.getId());
        }
    }

    /**
     * Commas are turned into newlines, and the text is split with empty pieces dropped. For
     * example, "A,B\n\nC" gives three entries: A, B and C. A piece count above 1 with no barcodes
     * found triggers a mismatch toast.
     */
    public void barcodeStr2List(String barcode) {
        listBarcode.clear();
        barcode = barcode.replace(",", "\n");
        String[] tmpAwbnoArray = barcode.split("\n");
        for (String s : tmpAwbnoArray) {
            if (!"".equals(s))
                listBarcode.add(new Barcode(s));
        }
        if (StringUtils.toInt(field_pcs.getText().toString(), 1) > 1 && listBarcode.size() < 1) {
            messageBox("获取的子单号数量和件数不匹配。。。");
        }
    }

    /**
     * Builds the save request from the form and posts it as JSON. uploading is set first so that
     * repeated scans and clicks are ignored, and message 12 disables the buttons before the
     * request is sent.
     */
    public void saveData() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/AddLogistic");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        SubawbThirdpartAdd req = new SubawbThirdpartAdd();
        req.setToGuestID(field_addressid.getText().toString());
        req.setBusinessID(((SpinnerItem) spinner_business.getSelectedItem()).getCode());

        // Both groups must have a checked button, or rdo is null and the save stops. ReloadPassget
        // may leave no transport checked when there are several.
        RadioButton rdo = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        RadioButton rdoCosttype = (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
        if (rdo == null || rdoCosttype == null) {
            uploading = false;
            messageBox("请选择运输方式和快件类型");
            return;
        }

        req.setTransport(rdo.getText().toString());
        req.setTypes(rdoCosttype.getText().toString());
        req.setArrive(field_zfdest.getText().toString());
        req.setPcs(BigDecimal.valueOf(Integer.parseInt(field_pcs.getText().toString())));
        req.setToname(field_toname.getText().toString());
        req.setFpno(field_fpno.getText().toString());
        req.setAwbnoClient(field_awbnoclient.getText().toString());
        // Auto-shipping code: 2 when the shipping box is ticked, 1 when only the other box is
        // ticked, and 0 when neither is ticked.
        if (chk_autoshipping.isChecked() || chk_autopeiz.isChecked()) {
            req.setAutoShipping(chk_autoshipping.isChecked() ? 2 : 1);
        } else {
            req.setAutoShipping(0);
        }

        if (!"".equals(field_weight.getText().toString())) {
            // The entered weight is sent both as the weight and as the FWeight value.
            req.setWeight(new BigDecimal(field_weight.getText().toString()));
            req.setFWeight(new BigDecimal(field_weight.getText().toString()));
        }
        if (!"".equals(field_Volume.getText().toString())) {
            req.setVolume(new BigDecimal(field_Volume.getText().toString()));
        }

        if (chk_nobarcode.isChecked()) {
            req.setNobarcode(1);
        } else {
            req.setNobarcode(0);
        }
        req.setCalculation("2");
        req.setInputType("PDA");
        myHandler.sendEmptyMessage(12); // 禁用按钮
        pdest.setBodyContent(JSON.toJSONString(req));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60); //一分钟
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // On success the returned records replace listSubawb and message 3 shows them
                // first. Then message 4 clears the form for the next entry, or message 5 prints
                // when auto-print is ticked. Messages are handled in the order they are sent, so
                // printing always sees the records already on screen.
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        listSubawb = JSON.parseArray(data, Subawb.class);
                        myHandler.sendEmptyMessage(3);
                        if (!chk_autoprint.isChecked()) {
                            myHandler.sendEmptyMessage(4);
                        } else {
                            myHandler.sendEmptyMessage(5);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) { // 需要重新登录
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        // Error 30002 plays the duplicate-scan prompt and shows the server's
                        // message through alert 999 instead of the generic alert 990.
                        if ("30002".equals(errCode)) {   // 重复录入
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);//播放提示音
                            myHandler.sendEmptyMessage(999);
                            return;
                        }

                        myHandler.sendEmptyMessage(990);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading = false;
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                // onFinished re-enables the buttons after every outcome. onError and onCancelled
                // also send message 13, which is harmless because enabling twice has no further
                // effect.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast shown with the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * 按钮事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_print:
                // The printer is checked when auto-print is ticked or in reprint mode. A save
                // without auto-print does not need a printer.
                if (chk_autoprint.isChecked() || group_action_type.getCheckedRadioButtonId() == R.id.rdo_reprint) {
                    String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                    if (macAddress.equals("")) {
                        Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The printer counts as connected only when handler case 100 has set the
                    // connect button text to start with "断开". Otherwise a reconnect is requested
                    // and this click is dropped.
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null) printService.reconnect();

                        messageBox("打印机未连接！！！");
                        return;
                    }
                }

                // In new mode this saves, and printing follows only through the auto-print path in
                // saveData. In reprint mode it prints the records already loaded by loadAwbno.
                // Focus returns to the search field so that the next scan lands there.
                if (!uploading && validateData()) {
                    int checkedRadioButtonID = group_action_type.getCheckedRadioButtonId();
                    if (checkedRadioButtonID == R.id.rdo_new) {
                        saveData();
                        field_search.requestFocus();
                    } else {
                        myHandler.sendEmptyMessage(5);
                    }
                }
                break;
            case R.id.btn_save:
                if (!uploading && validateData()) {
                    // The save button saves without checking the printer. Labels still print
                    // afterwards if auto-print is ticked.
                    saveData();
                    field_search.requestFocus();
                }
                break;
            case R.id.btn_downloadData:
                // The download button stays disabled until handler case 10 re-enables it after a
                // successful sync.
                btn_downloadData.setEnabled(false);
                syncGuestInfoData();
                break;
            case R.id.btn_connect:
                //连接打印机
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                // A reconnect is requested only when a MAC is configured and the service is bound.
                // The result arrives later as handler message 100.
                if (printService != null) printService.reconnect();
                break;
            case R.id.btn_reset:
                // Stores 0 under the "changsha_currentpcs" preference and shows 0 in the
                // current-pieces field.
                SPUtil.saveConfig(getApplicationContext(), "changsha_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
        }
    }

    /**
     * 发送标签并获取返回数据
     */
    public void sendLabelWithResponse() {
        isprintone = false;
        // Every label field except the barcode and sequence comes from the first entry, so an
        // empty listSubawb prints nothing.
        if (listSubawb.isEmpty()) {
            return;
        }
        // These two flags from the first record choose the branch below. The range option takes
        // precedence over both.
        PrintSummary = listSubawb.get(0).getPrintSummary();
        barcodetype = listSubawb.get(0).getBarcodetype();
        if (group_range_type.getCheckedRadioButtonId() == R.id.rdo_print_range) {
            // Only the text before the first "-" is the start. The fallback -1 for text
            // StringUtils cannot read makes iStart negative; that and 0 are rejected here.
            int iStart = StringUtils.toInt(field_range.getText().toString().split("-", -1)[0], -1);
            if (iStart < 1) {
                errMsg = "開始序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }

            int iEnd = -1;
            // A range such as "2-3" with five records prints records 2 and 3. A plain "3" gives an
            // end equal to the start and prints one label. "2-" splits into a single part, so the
            // end is -1 and the range is rejected. An end beyond the number of records is rejected
            // too.
            if (field_range.getText().toString().contains("-")) {
                String[] rangeParts = field_range.getText().toString().split("-");
                iEnd = rangeParts.length > 1 ? StringUtils.toInt(rangeParts[1], -1) : -1;
            } else {
                iEnd = iStart;
            }
            if (iEnd < iStart || iEnd > listSubawb.size()) {
                errMsg = "結束序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            // 序号从1开始，列表下标从0开始
            iStart -= 1;
            iEnd -= 1;
            // selectedindex always equals i. Each label takes its barcode and sequence number from
            // record i and every other field from record 0.
            for (int i = iStart, selectedindex = i; i <= iEnd; i++, selectedindex = i) {
                label_pass = listSubawb.get(0).getTransport();
                label_barcode = listSubawb.get(selectedindex).getBarcode();
                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest = listSubawb.get(0).getArrive();
                label_fdest = listSubawb.get(0).getFDest();
                label_awbno = listSubawb.get(0).getAwbno();
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                label_guestid = listSubawb.get(0).getToGuestID();
                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                // The piece text joins the record's sequence number and the total piece count. For
                // example, sequence 2 of 5 pieces gives "2-5".
                label_vpc = String.valueOf(listSubawb.get(selectedindex).getSeqno()) + "-" + StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                label_dang = listSubawb.get(0).getToGuestNameShort();
                // A pcstype of 0 prints "件数: 2-5". Any other value prints the sequence with the
                // consignee's short name, such as "第 2 件 (name)".
                if (listSubawb.get(selectedindex).getPcstype() == 0) {
                    label_serialnumberAndCojc = "件数: " + label_vpc;
                } else {
                    label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(selectedindex).getSeqno()) + " 件 (" + label_dang + ")";
                }
                label_tel = listSubawb.get(0).Totel;
                label_address = listSubawb.get(0).getToaddress();

                LabelCommand tsc = new LabelCommand();
                genMainLabel1(tsc);
                printService.printTSC(tsc);
            }
            // The range branch returns here, so the form is not cleared and the same waybill can
            // be printed again.
            return;
        } else if (barcodetype != 0) {
            // The summary label uses the waybill number as its barcode and shows the total pieces
            // with no sequence number. It prints when the record asks for a summary or when
            // print-one is ticked.
            if (PrintSummary == 1 || chk_printone.isChecked()) {
                isprintone = true;
                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "");
                label_vpc = "";
                label_pass = listSubawb.get(0).getTransport();
                label_barcode = listSubawb.get(0).getAwbno();
                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest = listSubawb.get(0).getArrive();
                label_fdest = listSubawb.get(0).getFDest();
                label_awbno = listSubawb.get(0).getAwbno();
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                label_guestid = listSubawb.get(0).getToGuestID();
                label_dang = listSubawb.get(0).getToGuestNameShort();
                label_serialnumberAndCojc = "件数：" + label_pc;
                label_tel = listSubawb.get(0).getTotel();
                label_address = listSubawb.get(0).getToaddress();
                LabelCommand tsc = new LabelCommand();
                genMainLabel1(tsc);
                printService.printTSC(tsc);
            }
            // Unless print-one is ticked, one label per record follows, filled the same way as in
            // the range branch.
            if (!chk_printone.isChecked()) {
                for (int i = 0; i < listSubawb.size(); i++) {
                    LabelCommand tsc = new LabelCommand();
                    label_pass = listSubawb.get(0).getTransport();
                    label_barcode = listSubawb.get(i).getBarcode();
                    label_costtype = listSubawb.get(0).getTypes();
                    label_zfdest = listSubawb.get(0).getArrive();
                    label_fdest = listSubawb.get(0).getFDest();
                    label_awbno = listSubawb.get(0).getAwbno();
                    label_toname = listSubawb.get(0).getToname();
                    label_province = listSubawb.get(0).getProvinces();
                    label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                    label_guestid = listSubawb.get(0).getToGuestID();
                    label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                    label_vpc = String.valueOf(listSubawb.get(i).getSeqno()) + "-" + StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                    if (listSubawb.get(i).getPcstype() == 0) {
                        label_serialnumberAndCojc = "件数: " + label_vpc;
                    } else {
                        label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(i).getSeqno()) + " 件 (" + label_dang + ")";
                    }
                    label_tel = listSubawb.get(0).Totel;
                    label_address = listSubawb.get(0).getToaddress();
                    genMainLabel1(tsc);
                    printService.printTSC(tsc);
                }
            }
        }

        // Runs after the barcode-type branch, and also when barcodetype is 0 and nothing was
        // printed.
        clearData();
    }

    /**
     * Builds a label from the label_ fields with the barcode at the top left and its readable text
     * enabled. The transport and type sit in a box on the right, followed by the destination line,
     * waybill number, sequence and consignee. It ends with one print, a beep and the cash-drawer
     * command.
     */
    public void genMainLabel(LabelCommand tsc) {

        // The size of 75 by 50 and the gap of 2 must match the label stock, as the layout
        // coordinates below assume that size.
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区

        // 绘制条形码
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_1, label_pass);
        tsc.addBar(360, 90, 240, 3);

        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_1, label_costtype);
        tsc.addBar(20, 160, 540, 3);

        // When the transfer destination is set and differs from the final one, ignoring case and
        // spaces, both are printed as final(transfer) at double size. For example, "A" and "B"
        // give "A(B)" plus the route. Otherwise only the final destination is printed, at triple
        // size.
        if (!label_zfdest.trim().equals("") && !label_zfdest.trim().equalsIgnoreCase(label_fdest.trim())) {
            tsc.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2,
                    label_fdest.trim() + "("
                            + label_zfdest.trim() + ")" + DeliveryRoute);
        } else {
            tsc.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3,
                    LabelCommand.FONTMUL.MUL_3, label_fdest.trim() + DeliveryRoute);
        }
        tsc.addBar(20, 270, 540, 3);

        tsc.addText(40, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号：" + label_awbno);
        tsc.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_seq);
        tsc.addText(40, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + label_toname);

        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Builds the label used by sendLabelWithResponse. The barcode's own readable line is disabled
     * and replaced by a caption plus the barcode text. The right block holds the guest id,
     * transport/type and waybill date, followed by the destination, the waybill and piece text,
     * the consignee with phone, and the address.
     */
    public void genMainLabel1(LabelCommand tsc) {
        final String BarcodeTitle = (isprintone && label_awbno == label_barcode) ? "运单标签" : "条码号";// 汇总标签用"运单标签"，其余用"条码号"
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);
        tsc.addCls();
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, BarcodeTitle + ":" + label_barcode);
        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_guestid + label_Bu);
        tsc.addBar(360, 90, 220, 3);

        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_pass + "/" + label_costtype);
        tsc.addText(400, 127, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_AwbnoDate);
        tsc.addBar(20, 156, 540, 3);

        // With no transfer destination, the final destination is printed at triple size. Otherwise
        // the transfer destination is printed at double size. Both are followed by the province in
        // parentheses.
        if (label_zfdest.trim().equals("")) {
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim() + "(" + label_province + ")");
        } else {
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_zfdest.trim() + "(" + label_province + ")");
        }
        tsc.addBar(20, 260, 540, 3);
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号：" + label_awbno + "   " + label_serialnumberAndCojc);
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + label_toname + "(" + label_tel + ")");//联系人
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + label_address);
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }


    /**
     * 同步客户资料
     */
    public void syncGuestInfoData() {
        // Downloads the address records of the selected business into the local database. The
        // selection is checked only after the headers are set, and a missing selection shows alert
        // 994 without any request.
        try {
            db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        } catch (DbException e1) {
            e1.printStackTrace();
        }

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "address/getListByBusiness");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        if (spinner_business.getSelectedItem() == null || spinner_business.getSelectedItem().toString().equals("") ||
                spinner_business.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请选择要下载客户资料的业务";
            myHandler.sendEmptyMessage(994);
            return;
        }
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_business.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60); //一分钟
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        Log.e("result", "result=" + result);
                        // 新的客户资料取回来就删除当前的
                        db.delete(AddressInfo.class);
                        JSONObject o = JSON.parseObject(result);
                        String data = o.getString("data");
                        List<AddressInfo> list = JSON.parseArray(data, AddressInfo.class);
                        if (list != null && list.size() > 0) {
                            try {
                                // Every row is deleted again and each downloaded record saved one
                                // by one. A database error stops the saving part-way without any
                                // alert.
                                db.delete(AddressInfo.class);
                                for (AddressInfo dest : list) {
                                    db.save(dest);
                                }
                            } catch (DbException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // Case 10 rebuilds the suggestions for the current business and shows how
                        // many rows that business has.
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) { // 需要重新登录
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                bDownloading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                bDownloading = false;
            }
        });
    }

    /**
     * Created on the main thread with the activity, so every case runs there. Async callbacks and
     * the print-service callback change the UI only by sending these codes: 3, 4 and 5 handle
     * saved or loaded records, 12 and 13 lock and unlock the buttons, 21 and 23 apply downloaded
     * lists, 100 shows printer status, and the 99x codes show errMsg.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a success dialog and closes the activity when it is dismissed.
                case 1: {
                    new AlertDialog.Builder(ActivityLogisticAddWithCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                }
                case 10: {
                    buildGuestinfo();

                    btn_downloadData.setEnabled(true);
                    errMsg = "共" + mAddressInfoList.size() + "个特约店资料";
                    new AlertDialog.Builder(ActivityLogisticAddWithCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("下载成功")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // The adapter is notified after buildGuestinfo has refilled the shared list,
                    // so the suggestions show the newly downloaded rows.
                    mAddressInfoAdapter.notifyDataSetChanged();
                    break;
                }
                case 12: {
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);
                    break;
                }
                case 13: {
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;
                }
                case 20: {
                    btn_downloadData.setEnabled(true);
                    break;
                }
                case 23: { //加载费用信息
                    ReloadPassget();
                    break;
                }
                case 3: {  //显示子单号
                    // The search text is cleared before showAwbno fills the waybill and barcode
                    // fields.
                    field_search.setText("");
                    showAwbno();
                    break;
                }
                case 4: { //连续
                    if (listSubawb != null && listSubawb.size() > 0)
                        Toast.makeText(getApplicationContext(), "已开单：" + listSubawb.get(0).getAwbno(), Toast.LENGTH_SHORT).show();
                    // Continuous entry: the new waybill number is announced and the form is
                    // cleared for the next one.
                    clearData();
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                }
                case 5: { //打印
                    if (listSubawb != null && listSubawb.size() > 0)
                        Toast.makeText(getApplicationContext(), "已开单：" + listSubawb.get(0).getAwbno(), Toast.LENGTH_SHORT).show();
                    // Prints from listSubawb, which message 3 has already displayed. The success
                    // prompt plays after the print commands have been sent.
                    sendLabelWithResponse();
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                }
                case 21: {   //loadBusiness
                    // The spinner is refreshed before the remembered text is searched for. The
                    // last matching item wins, and if nothing matches the first business is
                    // selected.
                    selected_BusinessID = SPUtil.readString(getApplicationContext(), selected_BusinessID_key, "");
                    adapter_business.notifyDataSetChanged();
                    if (list_business.size() > 0) {
                        int tmpSelected = 0;
                        for (int i = 0; i < list_business.size(); i++) {
                            if (list_business.get(i).toString().equals(selected_BusinessID)) {
                                tmpSelected = i;
                            }
                        }
                        spinner_business.setSelection(tmpSelected);
                    }

                    break;
                }
                // Maps printer status values to connect-button text. onClick treats text beginning
                // with "断开" as connected. Any status not listed leaves the text unchanged.
                case 100: {
                    // 打印机连接状态
                    switch (msg.arg1) {
                        case 1152: {
                            btn_connect.setText("断开");
                            break;
                        }
                        case 288: {
                            btn_connect.setText("连接中");
                            break;
                        }
                        case 576: {
                            btn_connect.setText("连接");
                            break;
                        }
                        case 144: {
                            btn_connect.setText("连接");
                            break;
                        }
                    }
                    break;
                }
                case 992: {
                    new AlertDialog.Builder(ActivityLogisticAddWithCollect.this)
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
                }
                case 991: {
                    new AlertDialog.Builder(ActivityLogisticAddWithCollect.this)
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
                }
                case 990: {
                    new AlertDialog.Builder(ActivityLogisticAddWithCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                // Error codes -502 and 99999 from any request end here. Dismissing the dialog
                // opens the login screen.
                case 995: {
                    new AlertDialog.Builder(ActivityLogisticAddWithCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityLogisticAddWithCollect.this);
                                }
                            }).create().show();
                    break;
                }
                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                }
                case 997: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                }
                // Uses errMsg as both the title and the message, so the text must be set before
                // message 999 is sent.
                case 999: {
                    new AlertDialog.Builder(ActivityLogisticAddWithCollect.this)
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
                }
                case 993: {
                    new AlertDialog.Builder(ActivityLogisticAddWithCollect.this)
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
                }
                case 994: {
                    new AlertDialog.Builder(ActivityLogisticAddWithCollect.this)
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
                }
                default:
                    break;
            }
        }
    };

}
