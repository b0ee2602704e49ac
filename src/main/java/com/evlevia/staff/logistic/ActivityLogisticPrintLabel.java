/*
 * Registers new logistics waybills with the server and prints their piece labels on a Bluetooth
 * label printer, or looks up an existing waybill by a scanned code and reprints its labels. HTTP
 * calls for businesses, cost items and waybills finish by posting numbered messages to myHandler,
 * and myHandler shows the results, dialogs and print triggers on the main thread. Customer and
 * destination lookups read the local xUtils database, which the download button refills for the
 * selected business. sendLabelWithResponse stages text in the label_* fields, and genMainLabel1
 * turns that text into a LabelCommand for the PrintService. That service is bound in onResume only
 * when a printer MAC is stored, and unbound in onPause.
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
import android.view.inputmethod.InputMethodManager;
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
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityLogisticPrintLabel extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "PrintLabelFactory";
    Button btn_loadawbno;
    EditText 				field_range;
    RadioGroup 				group_range_type;
    LinearLayout 			layout_print_range;

    RadioGroup 				group_action_type;
    CheckBox                chk_nobarcode;
    CheckBox 				chk_printone;
    CheckBox 				chk_autoprint;
    CheckBox 				chk_printall;

    Button					btn_reset;
    Button					btn_downloadData;
    Button 					btn_save;
    Button 					btn_print;
    RadioGroup 				group_costtype;
    RadioGroup 				group_passget;
    Button 					btn_connect;
    AutoCompleteTextView    field_search;
    TextView 				field_addressid;
    EditText 				field_toname;
    TextView 				field_awbnoclient;
    EditText 				field_pcs;
    TextView 				field_inputpcs;
    TextView 				field_currentpcs;
    TextView 				field_barcode;
    TextView 				field_awbno;

    AutoCompleteTextView 	field_zfdest;
    EditText 				field_fdest;
    EditText 				field_fpno;
    EditText 				field_weight;
    EditText 				field_Volume;

    /**
     * SharedPreferences key for the selected business. onItemSelected writes the spinner item's
     * toString text under it, and message 21 reads it back to restore the selection.
     */
    private String selected_BusinessID_key = "Logistic_selected_BusinessID_key";
    /**
     * Filled only when message 21 arrives. It holds the spinner text saved on an earlier run, and
     * the spinner item with matching text is selected.
     */
    private String selected_BusinessID = "";


    SoundPool soundPool;//SoundPool是专门播放短促的音频

    /**
     * Backing list of field_search's adapter. buildGuestinfo clears and refills this same instance
     * rather than replacing it, so the adapter keeps pointing at the current rows.
     */
    List<AddressInfo>                   mAddressInfoList;
    SearchAddressInfoAdapter 			mAddressInfoAdapter;
    /**
     * Database handle reopened by buildDictData, syncGuestInfoData and the customer dropdown
     * click. Every query in the activity goes through whichever handle was assigned last.
     */
    DbManager 							db;
    /**
     * Destination dictionary for field_zfdest. buildDest must fill it before initView passes it to
     * SearchDestAdapter, which is why onCreate calls buildDictData first.
     */
    List<Dest> 							mDictList;

    /**
     * Message text shared between the network callbacks and myHandler. It is set just before a 99x
     * message is posted and read when the message is handled, so a later assignment in between
     * changes what the dialog shows.
     */
    public String 						errMsg;
    JsonUtil jsonUtil;
    /**
     * True while saveData's POST is in flight. Save and print clicks are ignored while it is set,
     * and a scanned Enter only clears the search box.
     */
    boolean 							uploading = false;
    /**
     * Parallel to list_business: index i in both lists comes from the same Business row.
     * getBarcodeRuleByBussiness depends on that order when it indexes this list by spinner
     * position.
     */
    private List<Business> list_businessData = new ArrayList<>();
    private Spinner 					spinner_business;
    private ArrayAdapter<SpinnerItem> 	adapter_business;
    /**
     * Spinner rows built from the business list. The first constructor argument is the id, the
     * second is the display name and the third is the code that requests send as BusinessID.
     */
    private List<SpinnerItem> 			list_business =  new ArrayList<>();


    /**
     * Rows of the current waybill, replaced by saveData or loadAwbno. Item 0 supplies every
     * waybill-level label field, and each row supplies its own barcode and sequence number.
     */
    List<Subawb> 				listSubawb = new ArrayList<Subawb>();
    /**
     * Cost items of the selected business. Their Transport values become the buttons of
     * group_passget and their Types values become the buttons of group_costtype.
     */
    List<NewcostItem> 			newcostItems =  new ArrayList<>();

    String currentBarcode = "";
    String      pass = "";
    String      costtype = "";

    int pcsType = 1;
    /**
     * PrintSummary and barcodetype are copied from listSubawb item 0 at the start of each print.
     * Together with chk_printone they decide whether a summary label, per-piece labels, both or
     * neither are printed.
     */
    int PrintSummary = 0;
    int barcodetype = 0;
    String cojc  = "";
    String tel  = "";
    String address  = "";
    /**
     * The label_* strings are scratch state. sendLabelWithResponse overwrites them before each
     * genMainLabel1 call, and genMainLabel1 only reads them, so they must be set before any label
     * is built.
     */
    String label_pass  = "";
    String label_seq  = "";
    String label_barcode  = "";
    String label_costtype  = "";
    String label_zfdest  = "";
    String label_fdest  = "";
    String label_awbno  = "";
    String label_toname  = "";
    String label_province  = "";
    String label_AwbnoDate  = "";
    String label_guestid  = "";
    String label_dang  = "";
    String label_serialnumberAndCojc  = "";
    String label_tel  = "";
    String label_address  = "";
    String label_Bu  = "";
    String label_pc  = "";
    String label_vpc  = "";
    /**
     * Set only while the summary label is prepared. genMainLabel1 reads it to choose the barcode
     * caption.
     */
    boolean isprintone  = false;
    /**
     * Route text of the customer chosen in field_search. It is never null because the dropdown
     * click turns null into "". genMainLabel appends it to the destination text.
     */
    String DeliveryRoute= "";

    boolean bDownloading = false;
    Subawb subawbPrint;
    public List<Barcode> 				listBarcode = new ArrayList<>();

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool and passed to soundPool.play for the
     * scan and result prompts.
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
     * Printer slot index passed to SPUtil.readMacFromDB when looking up the configured label
     * printer.
     */
    public int printer_lbl = 0;
    /**
     * Null until onServiceConnected runs. The reprint path and the connect button check it before
     * use, because the service is only bound when a printer MAC is configured.
     */
    private PrintService printService = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initSoundPool and buildDictData run before initView, because initView's adapters use
        // mDictList. loadBusiness is asynchronous and reports through message 21, which cannot be
        // handled before onCreate returns, so the spinner exists by then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistic_activity_print_label);

        jsonUtil = new JsonUtil();
        mAddressInfoList = new ArrayList<AddressInfo>();

        initSoundPool();
        buildDictData();
        loadBusiness();
        initView();
    }

    public void initSoundPool() {
        // One shared SoundPool with up to 15 simultaneous streams on the music stream type, used
        // for every scan and result prompt.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Each load call returns the ID that play needs later. Priority 1 is used for all samples.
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

        // The listener does nothing; the sample IDs are already kept from the load calls.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    //自动连接打印服务
    private void autoBindPrintService(){
        // BIND_AUTO_CREATE starts the PrintService if it is not running. printService is only
        // assigned later, in conn.onServiceConnected.
        Intent intent = new Intent(ActivityLogisticPrintLabel.this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    //对 activity 暂停的捕获，解除打印服务的绑定
    @Override
    protected void onPause() {
        super.onPause();
        // unbindService throws IllegalArgumentException when the connection is not bound, for
        // example when onResume returned early for lack of a MAC. That case is caught and ignored
        // here.
        try {
            unbindService(conn);
        }catch (Exception ex){

        }
    }

    @Override protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume(){
        super.onResume();

        // An empty MAC for slot printer_lbl means no printer is configured. The toast is shown and
        // binding is skipped on every resume until one is set.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        //自动连接打印服务
        autoBindPrintService();
    }

    public void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        // Appends the user's department area in parentheses to the layout's title text.
        title.setText(title.getText().toString() + "(" + SPUtil.getUserDeptArea(this) + ")");
        field_awbnoclient = (TextView) findViewById(R.id.field_awbnoclient);
        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);

        chk_nobarcode = (CheckBox)  findViewById(R.id.chk_nobarcode);
        chk_printone = (CheckBox) findViewById(R.id.chk_printone);
        // Checking the box only shows a warning dialog. Unchecking does nothing here;
        // sendLabelWithResponse reads the box's state when printing.
        chk_printone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    new AlertDialog.Builder(ActivityLogisticPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("只打汇总标签")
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
        chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);


        group_action_type = (RadioGroup)findViewById(R.id.group_action_type);
        // Switching between new order and reprint always clears the form. The print button's
        // caption and the visibility of the auto-print box depend on the mode.
        group_action_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // In new mode btn_print saves the order, and printing follows only when auto-print
                // is checked, via message 5 after the save.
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

        layout_print_range = (LinearLayout)findViewById(R.id.layout_print_range);
        field_range = (EditText)findViewById(R.id.field_range);
        group_range_type = (RadioGroup)findViewById(R.id.group_range_type);
        // The print-all choice empties the range. The range choice seeds "1-1", so the default
        // range prints only the first piece label.
        group_range_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdo_printall) {
                    field_range.setText("");
                } else {
                    field_range.setText("1-1");
                }
            }
        });

        btn_reset = (Button)findViewById(R.id.btn_reset);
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
        field_addressid.setText("");
        field_toname = (EditText) findViewById(R.id.field_toname);
        field_toname.setText("");
        field_pcs = (EditText) findViewById(R.id.field_pcs);
        // One piece is the default count. clearData restores the same value.
        field_pcs.setText("1");
        field_fdest = (EditText) findViewById(R.id.field_fdest);
        field_fdest.setText("");
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_awbno.setText("");
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setText("");
        field_fpno = (EditText) findViewById(R.id.field_fpno);
        field_fpno.setText("");
        field_weight = (EditText) findViewById(R.id.field_weight);
        field_weight.setText("");
        field_Volume = (EditText) findViewById(R.id.field_Volume);
        field_Volume.setText("");

        field_search = (AutoCompleteTextView) findViewById(R.id.field_search);
        mAddressInfoAdapter = new SearchAddressInfoAdapter(mAddressInfoList, this);
        field_search.setAdapter(mAddressInfoAdapter);
        field_search.setThreshold(2);//输入2个字符时开始检索
        // Handles the scanner or keyboard Enter on field_search. In reprint mode the text is
        // looked up as a barcode; in new mode the key only beeps and re-enables the buttons.
        field_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled. The matching key-up and all other keys
                // return false so the view processes them normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty box is not consumed, so Enter with no text behaves as usual.
                    if ("".equals(field_search.getText().toString())) {
                        return false;
                    }
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // Scans made while a save is uploading are thrown away but still consumed, so
                    // they cannot start a second request.
                    if (uploading) {
                        field_search.setText("");
                        return true;
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1.0f);
                    // Removes newline, space and carriage return in three passes. Example: a scan
                    // of "AB 12\r\n" becomes "AB12" before lookup.
                    field_search.setText(field_search.getText().toString().replaceAll("\n", ""));
                    field_search.setText(field_search.getText().toString().replaceAll(" ", ""));
                    field_search.setText(field_search.getText().toString().replaceAll("\r", ""));

                    // Only reprint mode turns the scanned text into a server lookup. loadAwbno
                    // reports back through message 3 or an error dialog.
                    if (group_action_type.getCheckedRadioButtonId() == R.id.rdo_reprint) {
                        loadAwbno(field_search.getText().toString());
                    }
                    // Re-enables print and save on every handled Enter, even when no request was
                    // made.
                    myHandler.sendEmptyMessage(13);

                    return true;
                }
                return false;
            }

        });
        // Runs when a customer is picked from the dropdown. The customer's row is reloaded from
        // the database by AddresseeID and its fields are copied into the form.
        field_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
                } catch (DbException e) {
                    e.printStackTrace();
                }
                TextView                tmp_addressid = (TextView) view.findViewById(R.id.field_addressid);
                // The picked row's ID is read from the dropdown item view, not from the adapter
                // position.
                field_search.setText(tmp_addressid.getText().toString());

                try {
                    List<AddressInfo> list = db.selector(AddressInfo.class).where("AddresseeID", "=", tmp_addressid.getText().toString()).findAll();
                    // Both a null result and an empty list play the no-data prompt and show errMsg
                    // through message 999.
                    if (list == null) {
                        soundPool.play(voiceIdMeiyouziliao, 1, 1, 1, 0, 1.0f);
                        errMsg = "没有客户资料";
                        myHandler.sendEmptyMessage(999);
                    } else if (list.size() > 0) {
                        // Only the first matching row is used if several share the AddresseeID.
                        field_addressid.setText(list.get(0).getAddresseeID());
                        field_toname.setText(list.get(0).getAddresseeName());
                        field_zfdest.setText(list.get(0).getCity());
                        field_fdest.setText(list.get(0).getFDest());
                        field_search.setText("");
                        tel = list.get(0).getPhone();
                        address = list.get(0).getAddress();
                        cojc = list.get(0).getCompanyShort();
                        DeliveryRoute = list.get(0).getDeliveryRoute();
                        // A null route becomes "" so that label text built by concatenation does
                        // not show the word null.
                        DeliveryRoute = DeliveryRoute == null ? "" : DeliveryRoute;

                        // The waybill number and barcodes of the previous order are cleared once a
                        // new customer is chosen.
                        field_barcode.setText("");
                        field_awbno.setText("");

                    } else {
                        soundPool.play(voiceIdMeiyouziliao, 1, 1, 1, 0, 1.0f);
                        errMsg = "没有客户资料";
                        myHandler.sendEmptyMessage(999);
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });

        field_zfdest = (AutoCompleteTextView) findViewById(R.id.field_zfdest);
        field_zfdest.setText("");
        // Destination suggestions come from mDictList, which buildDest loaded sorted by py.
        // Suggestions start after one typed character.
        SearchDestAdapter mAdapter = new SearchDestAdapter(mDictList, this);
        field_zfdest.setAdapter(mAdapter);
        field_zfdest.setThreshold(1);//输入1个字符时开始检索

        field_zfdest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A picked row sets both destination fields from the same dropdown item, keeping
                // field_zfdest and field_fdest consistent.
                TextView                tmp_zfdest = (TextView) view.findViewById(R.id.field_zfdest);
                TextView                tmp_fdest = (TextView) view.findViewById(R.id.field_fdest);
                field_zfdest.setText(tmp_zfdest.getText().toString());
                field_fdest.setText(tmp_fdest.getText().toString());
            }
        });
        // These two groups are looked up again; they refer to the same views as the earlier
        // assignments.
        group_costtype = (RadioGroup) findViewById(R.id.group_costtype);
        group_passget = (RadioGroup) findViewById(R.id.group_passget);
        initViewSpinner();
    }


    private void initViewSpinner(){
        spinner_business = (Spinner)this.findViewById(R.id.spinner_business);

        // The adapter wraps list_business itself, so message 21 only needs notifyDataSetChanged
        // after loadBusiness refills the list.
        adapter_business = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_business);
        adapter_business.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_business.setAdapter(adapter_business);

        spinner_business.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An empty selection or the "请选择" placeholder stops here: customers are not
                // reloaded, the choice is not saved and no cost items are requested.
                if (spinner_business.getSelectedItem() == null || spinner_business.getSelectedItem().toString().equals("") || spinner_business.getSelectedItem().toString().equals("请选择")) {
                    return;
                }

                // buildGuestinfo must run after the selection changes because it filters customers
                // by the selected business code. getNewcostItemByBusinessID then rebuilds the
                // transport and cost-type buttons through message 23.
                buildGuestinfo();
                SPUtil.saveConfig(getApplicationContext(), selected_BusinessID_key, spinner_business.getSelectedItem().toString(), 5, true);
                getNewcostItemByBusinessID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        spinner_business.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touch handling to the spinner itself.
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
     * Resets the form inputs and the customer's tel, address and cojc. listSubawb, DeliveryRoute,
     * the radio groups and the checkboxes are left as they are.
     */
    public void clearData() {
        field_pcs.setText("1");
        field_addressid.setText("");
        field_toname.setText("");
        field_awbnoclient.setText("");
        field_zfdest.setText("");
        field_fdest.setText("");
        field_search.setText("");
        tel  = "";
        address  = "";
        cojc  = "";

        field_barcode.setText("");
        field_awbno.setText("");
        field_fpno.setText("");
        field_weight.setText("");
        field_Volume.setText("");
    }

    /**
     * Fetches the cost items of the selected business into newcostItems and then posts 23, so
     * ReloadPassget rebuilds both radio groups.
     */
    public void getNewcostItemByBusinessID() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "newcost/getNewcostItemByBusinessID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // The selected item must be a SpinnerItem. Its code is the BusinessID the server filters
        // on.
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_business.getSelectedItem()).getCode());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the callback silently, with no message posted and
                    // the groups left unchanged.
                    if (result == null) {
                        return;
                    }
                    if ("".equals(result)) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // The list is cleared before parsing, so a success response with no items
                        // still posts 23 and leaves both groups empty.
                        newcostItems.clear();
                        List<NewcostItem> tmplist = JSON.parseArray(data, NewcostItem.class);
                        if (tmplist != null && tmplist.size() > 0) {
                            newcostItems.addAll(tmplist);
                        }
                        myHandler.sendEmptyMessage(23);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Codes -502 and 99999 lead to the re-login dialog (995). Any other
                        // failure code shows the server message through 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parse errors and other exceptions in this callback are shown through dialog
                    // 993 with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures go to dialog 992 and cancellation goes to 991. errMsg is set
                // first so the dialog shows it.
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
     * Looks up the rows of a waybill by a scanned code. On success listSubawb is replaced and
     * message 3 fills the form through showAwbno.
     */
    public void loadAwbno(String awbno) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/getBarcodes");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("Barcode", awbno);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) {
                        return;
                    }
                    if ("".equals(result)) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<Subawb> tmpSubawb = JSON.parseArray(data,  Subawb.class);
                        // An empty result keeps the old listSubawb, plays the no-record prompt and
                        // shows "没有记录" through 999.
                        if (tmpSubawb == null || tmpSubawb.size() < 1) {
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            errMsg = "没有记录";
                            myHandler.sendEmptyMessage(999);
                            return;
                        }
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
     * Rebuilds group_passget with one button per distinct transport in newcostItems, in first-seen
     * order. Each button's view ID is the ID of the first item carrying that transport.
     */
    public void ReloadPassget() {
        this.group_passget.removeAllViews();
        Map<String, String> tmpMap = new HashMap<>();
        String key = "";
        for (int i = 0; i < this.newcostItems.size(); i++) {
            NewcostItem p = this.newcostItems.get(i);
            // The map only removes duplicates. With items whose transports are A, B, A, two
            // buttons are made, A and B.
            if (!tmpMap.containsKey(p.getTransport())) {
                key = p.getTransport();
                tmpMap.put(key, key);

                RadioButton rdo = new RadioButton(this);
                rdo.setText(key);
                rdo.setId(p.getID());
                // The "空运" transport is checked by default when present, and its cost types are
                // loaded at once.
                if ("空运".equals(key)) {
                    reloadCostype(key);
                    rdo.setChecked(true);
                }
                this.group_passget.addView(rdo);
            }
        }
        // With exactly one transport, key still holds it, so that transport is checked and its
        // cost types are loaded. With none, nothing is checked and group_costtype keeps its
        // previous buttons.
        if (tmpMap.size() == 1) {
            reloadCostype(key);
            RadioButton rdo = (RadioButton) this.group_passget.getChildAt(0);
            rdo.setChecked(true);
        }
        this.group_passget.invalidate();
        // The activity becomes the group's listener after the buttons are built. Later user or
        // programmatic checks then reload the cost types through onCheckedChanged.
        this.group_passget.setOnCheckedChangeListener( this );
    }

    /**
     * Rebuilds group_costtype with the distinct Types of items whose Transport matches, ignoring
     * case. The first button added is checked, so a cost type is always selected when any exists.
     */
    public void reloadCostype(String transport) {
        this.group_costtype.removeAllViews();
        Map<String, String> tmpMap = new HashMap<>();
        boolean first = false;
        for (int i = 0; i < this.newcostItems.size(); i++) {
            NewcostItem p = this.newcostItems.get(i);
            // Example: items (空运, A), (空运, B), (空运, A), (陆运, C) with transport 空运 give buttons A
            // and B, and A is checked.
            if ((p.getTransport().equalsIgnoreCase(transport)) && (!tmpMap.containsKey(p.getTypes()))) {
                tmpMap.put(p.getTypes(), p.getTypes());
                RadioButton rdo = new RadioButton(this);
                rdo.setText(p.getTypes());
                rdo.setId(p.getID());

                if (!first) {
                    rdo.setChecked(true);
                    first = true;
                }
                this.group_costtype.addView(rdo);

            }
        }
        this.group_costtype.invalidate();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Only group_passget is handled. checkedId -1 arrives when the group's check is cleared
        // and is ignored.
        if ((group.getId() != R.id.group_passget) || (checkedId == -1)) {
            return;
        }
        RadioButton rdo = (RadioButton) group.findViewById(checkedId);
        if (rdo == null) {
            return;
        }
        // The button's text, not its ID, is the transport key passed to reloadCostype.
        String selected = rdo.getText().toString();
        reloadCostype(selected);
    }

    /**
     * Runs before initView, so spinner_business is still null and buildGuestinfo leaves the
     * customer list empty. Customers are loaded once a business is selected.
     */
    private void buildDictData() {
        try {
            db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        buildGuestinfo();
        buildDest();

    }

    public void buildDest() {
        // A new list is created on each call. field_zfdest's adapter gets the list built during
        // onCreate.
        mDictList = new ArrayList<Dest>();
        try {
            List<Dest> list = db.selector(Dest.class).orderBy("py").findAll();
            // A null result is treated as missing base data. Confirming the dialog opens the
            // download screen and finishes this activity.
            if (list == null) {
                new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("基础数据缺失")
                        .setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                Intent intent = new Intent(ActivityLogisticPrintLabel.this, ActivityDownloadData.class);
                                startActivity(intent);
                                ActivityLogisticPrintLabel.this.finish();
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
     * Reloads mAddressInfoList with the local customers of the selected business, ordered by
     * AddresseeID. With no spinner or no selection the list stays empty.
     */
    public void buildGuestinfo() {
        mAddressInfoList.clear();
        try {
            List<AddressInfo> list = new ArrayList<AddressInfo>();
            if (spinner_business != null && spinner_business.getSelectedItem() != null) {
                list = db.selector(AddressInfo.class).orderBy("AddresseeID").where(WhereBuilder.b("BusinessID","=", ((SpinnerItem) spinner_business.getSelectedItem()).getCode())).findAll();
            }
            // A null query result leaves the list empty instead of failing.
            if(list != null) {
                mAddressInfoList.addAll(list);
            }
        }catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the required inputs in a fixed order and toasts only the first one that is empty.
     * field_fpno and field_zfdest are not required.
     */
    public boolean validateData()
    {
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

        return  "";
    }

    /**
     * Shows the waybill number of row 0 and lists the other rows' barcodes, one per line. In
     * reprint mode it also refills the form from row 0.
     */
    public void showAwbno() {
        if (listSubawb.isEmpty()) {
            return;
        }
        field_awbno.setText(listSubawb.get(0).getAwbno());

        String tmp_barcodes= "";
        for(int i=0; i<listSubawb.size(); i++) {
            // Rows whose barcode equals the waybill number are left out. Example: waybill W with
            // rows W, W-1 and W-2 shows "W-1\nW-2".
            if (!listSubawb.get(i).getAwbno().equals(listSubawb.get(i).getBarcode())) {
                tmp_barcodes+= "\n" + listSubawb.get(i).getBarcode();
            }
        }
        // Removes the leading newline added before the first barcode.
        if (tmp_barcodes.length() > 1) {
            tmp_barcodes = tmp_barcodes.substring(1);
        }
        field_barcode.setText(tmp_barcodes);
        if (group_action_type.getCheckedRadioButtonId() == R.id.rdo_reprint) {
            field_addressid.setText(listSubawb.get(0).getToGuestID());
            field_toname.setText(listSubawb.get(0).getToname());
            field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());
            field_pcs.setText(StringUtils.toIntStr(listSubawb.get(0).getPcs(), "1"));
            field_fdest.setText(listSubawb.get(0).getFDest());
            field_Volume.setText(listSubawb.get(0).getVolume());
            field_zfdest.setText(listSubawb.get(0).getArrive());
            field_weight.setText(listSubawb.get(0).getWeight());
            // The transport must be selected before the cost type. Checking a transport triggers
            // onCheckedChanged, which rebuilds group_costtype, and only then can setSelectCostType
            // find the matching button.
            setSelectPass(listSubawb.get(0).getTransport());
            setSelectCostType(listSubawb.get(0).getTypes());
        }
    }

    /**
     * Loads the businesses available to the current user and department. list_businessData and
     * list_business are refilled in step, and message 21 then restores the saved selection.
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
                    if (result == null) {
                        return;
                    }
                    if ("".equals(result)) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");

                        list_businessData.clear();
                        list_business.clear();
                        List<Business> list = JSON.parseArray(data, Business.class);
                        if(list!=null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                list_businessData.add(list.get(i));
                                list_business.add(new SpinnerItem(list.get(i).getId(), list.get(i).getBusinessName(), list.get(i).getBusinessID()));
                            }
                        }

                        // Message 21 is posted even when the list is empty, so the adapter is
                        // refreshed either way.
                        myHandler.sendEmptyMessage(21);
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
     * POSTs a JSON body naming the barcode rule of the selected business and parses the returned
     * page of up to 1000 rules. Failure codes are handled like the other requests.
     */
    public void getBarcodeRuleByBussiness() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "ba/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader( "client_os", "android");

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        // getSelectedItemPosition indexes list_businessData, which works because loadBusiness
        // fills it in the same order as the spinner's list.
        pdest.setBodyContent("{\"RuleName\":\""+ list_businessData.get(spinner_business.getSelectedItemPosition()).getBarcodeRule()+"\"}");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) {
                        return;
                    }
                    if ("".equals(result)) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<AwbPartBarcodeRule> list = JSON.parseArray(data,  AwbPartBarcodeRule.class);
                        if (list != null) {
                            list.size();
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
     * Checks the transport button whose text equals pass. check() fires the group's listener,
     * which reloads the cost types. If no text matches, the current choice stays.
     */
    public void setSelectPass(String pass) {
        for (int i = 0; i < this.group_passget.getChildCount(); i++) {
            RadioButton rdo = (RadioButton)group_passget.getChildAt(i);
            if (rdo.getText().toString().equals(pass)) {
                group_passget.check(rdo.getId());
            }
        }
    }


    /**
     * Same text match for the cost type. It must run after the transport is set, because that step
     * rebuilds these buttons.
     */
    public void setSelectCostType(String costtype) {
        for (int i = 0; i < this.group_costtype.getChildCount(); i++) {
            RadioButton rdo = (RadioButton)group_costtype.getChildAt(i);
            if (rdo.getText().toString().equals(costtype)) {
                group_costtype.check(rdo.getId());
            }
        }
    }

    /**
     * Turns a comma- or newline-separated string into listBarcode, skipping empty parts. Example:
     * "A,B\n\nC" gives A, B and C.
     */
    public void barcodeStr2List(String barcode) {
        listBarcode.clear();
        barcode = barcode.replace(",", "\n");
        for(String s : barcode.split("\n")) {
            if (!"".equals(s)) {
                listBarcode.add(     new Barcode(s));
            }
        }
        // The piece count falls back to 1 when it cannot be read. A count above 1 with no barcodes
        // only shows a toast; listBarcode stays empty.
        if ( (StringUtils.toInt(field_pcs.getText().toString(), 1) > 1) && (listBarcode.size() < 1)) {
            messageBox("获取的子单号数量和件数不匹配。。。");
        }
    }





    /**
     * Sends the form to the server as a new waybill. On success the returned rows replace
     * listSubawb and are shown, and then either the created toast (4) or printing (5) follows.
     */
    public void saveData() {
        // uploading is set before anything else and cleared on every exit: the missing-selection
        // return and each callback.
        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/AddLogistic");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader( "client_os", "android");

        SubawbThirdpartAdd req = new SubawbThirdpartAdd();

        req.setToGuestID(field_addressid.getText().toString());
        req.setBusinessID( ((SpinnerItem) spinner_business.getSelectedItem()).getCode());
        RadioGroup group_passget = this.group_passget;
        RadioButton rdo = ((RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId()));
        RadioGroup group_costtype = this.group_costtype;
        RadioButton rdoCosttype = ((RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId()));
        // Both a transport and a cost type must be checked. This return happens before message 12,
        // so the buttons stay enabled.
        if (rdo == null || rdoCosttype == null) {
            uploading = false;
            messageBox("请选择运输方式和费用类型");
            return;
        }
        req.setTransport(rdo.getText().toString());
        req.setTypes(rdoCosttype.getText().toString());
        req.setArrive(field_zfdest.getText().toString());
        // validateData has already rejected an empty count, so the count text is parsed as a whole
        // number.
        req.setPcs(BigDecimal.valueOf(Integer.parseInt(field_pcs.getText().toString())));
        req.setToname(field_toname.getText().toString());
        req.setFpno(field_fpno.getText().toString());
        req.setAwbnoClient(field_awbnoclient.getText().toString());
        // The same text fills both Weight and FWeight. Empty weight or volume is left unset in the
        // request.
        if (!"".equals(field_weight.getText().toString())) {
            req.setWeight(new BigDecimal(field_weight.getText().toString()));
            req.setFWeight(new BigDecimal(field_weight.getText().toString()));
        }
        if (!"".equals(field_Volume.getText().toString())) {
            req.setVolume(new BigDecimal(field_Volume.getText().toString()));
        }
        // The no-barcode checkbox is sent as 1 when checked and 0 otherwise.
        if (chk_nobarcode.isChecked()) {
            req.setNobarcode(1);
        } else {
            req.setNobarcode(0);
        }
        // Calculation "2" and InputType "PDA" are sent unchanged on every save.
        req.setCalculation("2");
        req.setInputType("PDA");

        // Print and save are disabled before the POST starts. onFinished posts 13 to enable them
        // again.
        myHandler.sendEmptyMessage(12);

        pdest.setBodyContent(JSON.toJSONString(req));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if (result == null) {
                        return;
                    }
                    if ("".equals(result)) {
                        return;
                    }
                    Log.i("PrintLabelFactory","result="+ result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The response data is parsed straight into listSubawb, replacing the rows
                        // of any earlier waybill.
                        listSubawb = JSON.parseArray(data,  Subawb.class);
                        myHandler.sendEmptyMessage(3);

                        // Message 3 is queued first, so the form shows the new waybill before
                        // message 4 clears it or message 5 prints it.
                        if (!chk_autoprint.isChecked()) {
                            myHandler.sendEmptyMessage(4);
                        } else {
                            myHandler.sendEmptyMessage(5);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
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
                // Failure paths also post 13. onFinished posts 13 again, and enabling the buttons
                // twice has no further effect.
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
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    private void messageBox(String err){
        Toast.makeText(getApplicationContext(),err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches every button click in the activity by view ID.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // Saving requires that no upload is running and that the form passes validateData.
                // Focus returns to the search box for the next scan.
                if (!uploading && validateData()) {
                    saveData();
                    field_search.requestFocus();
                }
                break;
            case R.id.btn_connect:
                // Reconnect is attempted only when a MAC is stored and the service is bound.
                // Otherwise only the missing-configuration toast is shown, or nothing happens.
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                if(printService != null){
                    printService.reconnect();
                }
                break;
            case R.id.btn_print:
                // With auto-print on, a save only proceeds when the printer looks connected,
                // because printing follows the save.
                if (chk_autoprint.isChecked()) {
                    macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                    if (macAddress.equals("")) {
                        Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The caption starts with "断开" only after message 100 handled status 1152. Any
                    // other state tries a reconnect and aborts the click.
                    if(btn_connect.getText().toString().startsWith("断开") == false) {
                        if(printService != null){
                            printService.reconnect();
                        }
                        messageBox("打印机未连接！！！");
                        return;
                    }
                }
                if (!uploading && validateData()) {
                    // In new mode print means save, and printing depends on auto-print. In reprint
                    // mode the rows already in listSubawb are printed at once through message 5.
                    if (group_action_type.getCheckedRadioButtonId() == R.id.rdo_new) {
                        saveData();
                        field_search.requestFocus();
                    } else {
                        if (printService == null) {
                            messageBox("打印机未连接！！！");
                            return;
                        }
                        myHandler.sendEmptyMessage(5);
                    }
                }

                break;
            case R.id.btn_downloadData:
                // The button stays disabled until the download ends (message 10 or 20).
                btn_downloadData.setEnabled(false);
                syncGuestInfoData();
                break;
            case R.id.btn_reset:
                // Resets the stored piece counter to 0 and shows 0. Nothing else in this activity
                // changes that counter.
                SPUtil.saveConfig(getApplicationContext(), "changsha_currentpcs", Integer.valueOf(0), 1, true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }
    }

    /**
     * Prints labels for listSubawb. All label fields except barcode and sequence come from item 0,
     * so an empty list prints nothing, and the printer service must already be bound.
     */
    public void sendLabelWithResponse() {
        if (listSubawb.isEmpty()) {
            return;
        }
        int selectedindex = 0;
        // Cleared first so a summary label from an earlier call does not change the barcode
        // caption here.
        isprintone = false;
        PrintSummary = listSubawb.get(0).getPrintSummary();
        barcodetype = listSubawb.get(0).getBarcodetype();
        // Range mode prints only the chosen piece labels and never a summary label.
        if (group_range_type.getCheckedRadioButtonId() == R.id.rdo_print_range) {
            // The start is the text before the first "-". Example: "2-4" gives 2. A start below 1,
            // including the -1 fallback when the text is not a number, shows an error and prints
            // nothing.
            int iStart = StringUtils.toInt(field_range.getText().toString().split("-", -1)[0], -1);
            if (iStart < 1) {
                errMsg = "開始序号不正确！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            // Text without "-" prints a single piece. Example: "3" gives start 3 and end 3.
            int iEnd = iStart;
            if (field_range.getText().toString().contains("-")) {
                iEnd = StringUtils.toInt(field_range.getText().toString().split("-", -1)[1], -1);
            }

            // 序号从1开始，列表下标从0开始
            for (selectedindex = iStart; selectedindex <= iEnd && selectedindex <= listSubawb.size(); selectedindex++) {
                // Example: range "2-4" with three rows prints rows at indexes 1 and 2. The loop
                // stops at listSubawb.size(), so sequence 4 is skipped.
                label_pass = listSubawb.get(0).getTransport();
                label_barcode = listSubawb.get(selectedindex -1).getBarcode();
                label_costtype = listSubawb.get(0).getTypes();
                label_zfdest = listSubawb.get(0).getArrive();
                label_fdest = listSubawb.get(0).getFDest();
                label_awbno = listSubawb.get(0).getAwbno();
                label_toname = listSubawb.get(0).getToname();
                label_province = listSubawb.get(0).getProvinces();
                label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");
                label_guestid = listSubawb.get(0).getToGuestID();
                label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                // The piece text joins the row's sequence number with the total count. Example:
                // seqno 2 and Pcs 5 give "2-5".
                label_vpc = String.valueOf(listSubawb.get(selectedindex -1).getSeqno()) + "-" + StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                label_dang = listSubawb.get(0).getToGuestNameShort();
                // Pcstype 0 prints "件数: 2-5". Any other value prints "第 2 件" followed by the short
                // customer name in parentheses.
                if (listSubawb.get(selectedindex -1).getPcstype() == 0) {
                    label_serialnumberAndCojc = "件数: " + label_vpc;
                } else {
                    label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(selectedindex -1).getSeqno()) + " 件 (" + label_dang + ")";
                }
                label_tel = listSubawb.get(0).Totel;
                label_address = listSubawb.get(0).getToaddress();

                LabelCommand tsc = new LabelCommand();
                genMainLabel1(tsc);
                printService.printTSC(tsc);
            }

            // The range path returns without clearData, so the same waybill can be printed again
            // with another range.
            return;
        }
        // barcodetype 0 prints no labels at all, but the form is still cleared below.
        if (barcodetype != 0) {
            // A summary label is printed when the waybill asks for one (PrintSummary 1) or when
            // only-summary is checked. Its barcode is the waybill number and its count text is the
            // total count.
            if ((PrintSummary == 1) ||  chk_printone.isChecked()) {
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
            // Per-piece labels follow unless only-summary is checked. With PrintSummary 1 and the
            // box unchecked, the summary label and then every piece label are printed.
            if (chk_printone.isChecked() == false ) {
                for (int index=0; index < listSubawb.size(); index++) {
                    LabelCommand tsc = new LabelCommand();
                    label_pass = listSubawb.get(0).getTransport();
                    label_barcode = listSubawb.get(index).getBarcode();
                    label_costtype = listSubawb.get(0).getTypes();
                    label_zfdest = listSubawb.get(0).getArrive();
                    label_fdest = listSubawb.get(0).getFDest();
                    label_awbno = listSubawb.get(0).getAwbno();
                    label_toname = listSubawb.get(0).getToname();
                    label_province = listSubawb.get(0).getProvinces();
                    label_AwbnoDate = DateUtil.format(DateUtil.formatDate(listSubawb.get(0).getAwbnoDate()), "yyyy-MM-dd");

                    label_guestid = listSubawb.get(0).getToGuestID();
                    label_pc = StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                    label_vpc = String.valueOf(listSubawb.get(index).getSeqno()) + "-" + StringUtils.toIntStr(listSubawb.get(0).getPcs(), "0");
                    label_dang = listSubawb.get(0).getToGuestNameShort();
                    if (listSubawb.get(index).getPcstype() == 0) {
                        label_serialnumberAndCojc = "件数: " + label_vpc;
                    } else {
                        label_serialnumberAndCojc = "第 " + String.valueOf(listSubawb.get(index).getSeqno()) + " 件 (" + label_dang + ")";
                    }
                    label_tel = listSubawb.get(0).Totel;
                    label_address = listSubawb.get(0).getToaddress();

                    genMainLabel1(tsc);
                    printService.printTSC(tsc);
                }
            }
        }

        // The form is cleared after a non-range print. listSubawb keeps the printed rows.
        clearData();
    }

    /**
     * Builds a 75 by 50 label with a readable CODE128 barcode, the transport and cost type on the
     * right, a destination line and the waybill line. It prints one copy, sounds the buzzer and
     * pulses drawer pin F5.
     */
    public void genMainLabel(LabelCommand tsc) {
        //设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        //设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        //设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        //设置原点坐标
        tsc.addReference(0, 0);
        //清除打印缓冲区
        tsc.addCls();
        // 绘制条码
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);

        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_pass);
        tsc.addBar(360, 90, 240, 3);
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_costtype);

        tsc.addBar(20, 160, 540, 3);
        // A destination that is not blank and differs from the final stop is shown in parentheses
        // after it at double size. Example: fdest X, zfdest Y and route R print "X(Y)R". Otherwise
        // fdest plus route is printed at triple size.
        if ((!label_zfdest.trim().equals(""))  && (!label_zfdest.trim().equalsIgnoreCase(label_fdest.trim()))) {
            tsc.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_fdest.trim() + "(" + label_zfdest.trim() + ")" + this.DeliveryRoute);
        } else {
            tsc.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim() + this.DeliveryRoute);
        }

        tsc.addBar(20, 270, 540, 3);
        // label_seq is printed beside the waybill number as it stands. sendLabelWithResponse does
        // not set it.
        tsc.addText(40, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号：" + label_awbno);
        tsc.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_seq);
        tsc.addText(40, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + label_toname);
        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 开启钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Builds the 75 by 50 label that sendLabelWithResponse prints. It has the barcode with its own
     * caption line, the guest ID, transport and cost type and the date, then the destination,
     * waybill and piece text, and the consignee's phone and address.
     */
    public void genMainLabel1(LabelCommand tsc) {
        String BarcodeTitle = "条码号";
        // The caption becomes "运单标签" only when isprintone is set and == finds both fields holding
        // the same String reference. Otherwise the caption is "条码号".
        if ((isprintone == true) && (label_awbno == label_barcode)) {
            BarcodeTitle = "运单标签";
        }
        //设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        //设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        //设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        //设置原点坐标
        tsc.addReference(0, 0);

        //清除打印缓冲区
        tsc.addCls();
        // 绘制条码

        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        // The barcode's own readable line is disabled, so this text line under it shows the
        // caption and the code.
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, BarcodeTitle + ":" + label_barcode);

        // The guest ID is printed at double width. label_Bu is appended to it as it stands.
        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_guestid+label_Bu);
        tsc.addBar(360, 90, 220, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,  label_pass + "/" + label_costtype);
        tsc.addText(400, 127, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,  label_AwbnoDate);

        tsc.addBar(20, 156, 540, 3);
        // With no intermediate destination, the final stop is printed at triple size. Otherwise
        // the intermediate destination is printed at double size. Both add the province in
        // parentheses.
        if (label_zfdest.trim().equals("")) {
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3,  label_fdest.trim() + "(" + label_province + ")");
        } else {
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_zfdest.trim()  + "(" + label_province + ")");
        }
        tsc.addBar(20, 260, 540, 3);
        // The waybill number and the piece text from sendLabelWithResponse share one line,
        // separated by three spaces.
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号："+ label_awbno + "   " + label_serialnumberAndCojc);
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人："+label_toname + "(" + label_tel + ")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + label_address);

        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 开启钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    //下载当前业务的客户资料并保存到本地数据库
    public void syncGuestInfoData() {

        try {
            db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        } catch (DbException e) {
            e.printStackTrace();
        }

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "address/getListByBusiness");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        // With no real business selected, an explanation is shown through 994 and message 20
        // re-enables the download button right away.
        if (spinner_business.getSelectedItem() == null || spinner_business.getSelectedItem().toString().equals("") || spinner_business.getSelectedItem().toString().equals("请选择")) {
            errMsg ="请选择要下载客户资料的业务";
            myHandler.sendEmptyMessage(994);
            myHandler.sendEmptyMessage(20);
            return;
        }
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_business.getSelectedItem()).getCode());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) {
                        return;
                    }

                    if ("".equals(result)) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        Log.e("result", "result="+result);
                        // Every AddressInfo row is deleted, not only those of this business. The
                        // local table then holds just the downloaded business, and buildGuestinfo
                        // filters it again.
                        db.delete(AddressInfo.class);

                        // The data array is read directly from the raw JSON with fastjson and
                        // mapped to AddressInfo rows, which are saved one by one.
                        List<AddressInfo> list = JSON.parseArray(JSON.parseObject(result).getString("data"),  AddressInfo.class);
                        if(list!=null && list.size() > 0) {
                            try {
                                db.delete(AddressInfo.class);
                                for (AddressInfo dest : list) {
                                    db.save(dest);
                                }
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }
                        // Message 10 is posted even when the list was empty, so the count dialog
                        // can report 0.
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                bDownloading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                bDownloading = false;
                // Posted on every outcome, so the download button never stays disabled after a
                // request ends.
                myHandler.sendEmptyMessage(20);
            }
        });
    }




    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be PrintService's MyBinder; getService returns the instance that
            // printing and reconnect use.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            //设置连接状态改变的回调
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int type) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = type;
                    myHandler.sendMessage(message);
                }
            });
            //重置连接状态
            printService.reconnect(0);
            // After reconnect(0) the current state is sent at once: 1152 when queryStatus(0) is
            // true, otherwise 144. Message 100 turns these into the "断开" or "连接" caption.
            if (printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;//已连接
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;//未连接
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the service reports status 144, so the button shows "连接" and auto-print
            // refuses to save until the connection is back.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;//未连接
            myHandler.sendMessage(message);
        }
    };

    //处理界面更新、提示框以及打印机连接状态
    public final Handler myHandler = new Handler() {
        // Created while the activity is constructed on the main thread, so every message is
        // handled there in posting order. Codes 3, 4, 5, 10, 21 and 23 show results, 12, 13 and 20
        // enable or disable buttons, 100 shows printer state, and 99x show errMsg.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://保存成功
                    // Confirming this dialog finishes the activity.
                    new AlertDialog.Builder(ActivityLogisticPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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
                case 3://显示运单号和子单条码
                    // The search box is cleared before the returned rows are shown, whether they
                    // came from a save or a lookup.
                    field_search.setText("");
                    showAwbno();
                    break;

                case 4://开单成功，不打印
                    // Reports the new waybill number, clears the form and plays the success
                    // prompt, without printing.
                    if ((listSubawb != null) && (listSubawb.size() > 0)) {
                        Toast.makeText(getApplicationContext(), "已开单：" + listSubawb.get(0).getAwbno(), Toast.LENGTH_SHORT).show();
                    }
                    clearData();
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);
                    break;

                case 5://打印标签
                    // The toast reads from listSubawb only when it has items.
                    if ((listSubawb != null) && (listSubawb.size() > 0)) {
                        Toast.makeText(getApplicationContext(), "已开单：" + listSubawb.get(0).getAwbno(), Toast.LENGTH_SHORT).show();
                    }
                    // Prints the rows in listSubawb with the printer state as it is; the success
                    // prompt then plays whatever sendLabelWithResponse printed.
                    ActivityLogisticPrintLabel.this.sendLabelWithResponse();
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);
                    break;

                case 10://下载客户资料
                    // Customers are reloaded from the fresh table before counting, so the dialog
                    // reports the selected business's customers. The adapter is then notified of
                    // the refilled list.
                    buildGuestinfo();
                    btn_downloadData.setEnabled(true);
                    errMsg = "共" + mAddressInfoList.size() + "个特约店资料";
                    new AlertDialog.Builder(ActivityLogisticPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("下载成功")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    mAddressInfoAdapter.notifyDataSetChanged();
                    break;

                case 12:
                    // Message 12 disables and message 13 enables print and save together,
                    // bracketing a save request.
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;
                case 20:
                    btn_downloadData.setEnabled(true);
                    break;
                case 21:
                    // Restores the business saved by onItemSelected. Without a saved value the
                    // comparison uses "" and the first business is selected.
                    selected_BusinessID = SPUtil.readString(getApplicationContext(), selected_BusinessID_key, "");
                    adapter_business.notifyDataSetChanged();

                    if (list_business.size() > 0) {
                        int defaultIndex = 0;
                        for(int i=0;i<list_business.size();i++) {
                            // Items are compared by toString, the same text onItemSelected saved.
                            // If several items match, the last one wins.
                            if (list_business.get(i).toString().equals(selected_BusinessID)) {
                                defaultIndex = i;
                            }
                        }
                        // Selecting the item leads to onItemSelected, which reloads customers and
                        // requests the cost items.
                        spinner_business.setSelection(defaultIndex);
                    }
                    break;
                case 23:
                    // Message 23 rebuilds the transport buttons and, through them, the cost-type
                    // buttons.
                    ReloadPassget();
                    break;
                case 100://打印机连接状态
                    // Statuses 144 and 576 show "连接", 288 shows "连接中" and 1152 shows "断开". Any
                    // other value leaves the caption unchanged, and the print click reads this
                    // caption.
                    int status = msg.arg1;
                    if (status == 144) {
                        btn_connect.setText("连接");
                    } else if (status == 288) {
                        btn_connect.setText("连接中");
                    } else if (status == 576) {
                        btn_connect.setText("连接");
                    } else if (status == 1152) {
                        btn_connect.setText("断开");
                    }
                    break;
                case 990://服务器错误
                    // Codes 990, 991 and 992 show errMsg under a title carrying the code, so the
                    // source of a failure can be told apart.
                    new AlertDialog.Builder(ActivityLogisticPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991://服务器错误
                    new AlertDialog.Builder(ActivityLogisticPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992://服务器错误
                    new AlertDialog.Builder(ActivityLogisticPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993://获取数据出错
                    new AlertDialog.Builder(ActivityLogisticPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994://获取数据出错
                    new AlertDialog.Builder(ActivityLogisticPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995://登录超时
                    // Confirming this dialog sends the user to the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityLogisticPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityLogisticPrintLabel.this);
                                }
                            }).create().show();
                    break;
                case 998:
                    // Codes 998 and 997 show errMsg as a toast, long for 998 and short for 997.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 999:
                    // errMsg is both the title and the body, used for local warnings such as
                    // missing records or a bad range start.
                    new AlertDialog.Builder(ActivityLogisticPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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
    };

}
