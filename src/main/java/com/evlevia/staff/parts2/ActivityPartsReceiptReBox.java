/*
 * Lists warehouse receipt detail rows for re-boxing, filtered by a date range, a warehouse and a
 * scanned or typed keyword, and opens a detail screen for the tapped row. onCreate builds the
 * sound pool, the views and the spinners, then starts HTTP loads for business types and
 * warehouses. Each xUtils callback fills a shared list and posts a code to myHandler, which
 * refreshes the matching adapter or shows a toast or dialog built from the shared errMsg. search()
 * builds a ReceiptQuery from the date fields, the warehouse spinner and the barcode field, posts
 * it, and replaces listOrder, which the list adapter reads directly. While the activity is visible
 * it binds PrintService when a printer address is stored, and forwards printer status changes to
 * myHandler as message 100.
 */
package com.evlevia.staff.parts2;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Service;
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
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.evlevia.staff.parts2.adapter.ReceiptReboxAdapter;
import com.evlevia.staff.parts2.model.ReceiptDetail;
import com.evlevia.staff.parts2.model.ReceiptQuery;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener itself, so the search and new-receipt buttons share one onClick
 * switch keyed on the view ID.
 */
public class ActivityPartsReceiptReBox extends AppCompatActivity implements OnClickListener {
    private final static String TAG = "WHReceipt";
    private LinearLayout Lay_number;
    /**
     * Reads the common response envelope: the success flag, the data part, the error code and the
     * message. It is created in onCreate before any load starts, because every load callback uses
     * it.
     */
    JsonUtil jsonUtil;
    EditText field_barcode;
    TextView txt_sdate;
    TextView txt_edate;

    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * Date parts shared by two listeners. listener_date_range seeds them from the tapped field's
     * text before opening the picker, and Datelistener overwrites them with the picked values.
     */
    private int year;
    private int month;
    private int day;
    List<String> partCodeRules = new ArrayList<>();
    /**
     * Backing lists for the three spinner adapters. The load callbacks clear and refill them in
     * place, so each adapter keeps the same list reference and only needs notifyDataSetChanged.
     * After a successful load, index 0 holds the 请选择 placeholder.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    /**
     * Rows shown by orderAdapter, which holds this same list. search replaces the contents, and
     * the item click reads a row by position.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool, with 0 until loading runs. Handler
     * case -300 plays voiceIdChongfusaomiao.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;
    /**
     * Remembers which date field opened the picker, so a single listener pair serves both
     * txt_sdate and txt_edate.
     */
    TextView textView_for_picker;
    Button btn_search;
    /**
     * Text for the next toast or dialog. Callbacks set it before posting a code to myHandler, and
     * the handler reads it when the message runs.
     */
    public String errMsg;
    private ReceiptReboxAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Null until onServiceConnected stores the bound service.
     */
    private PrintService printService = null;
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Casts the binder to the service's own binder type, which works because PrintService
            // hands out a local binder object.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Printer status changes are wrapped as message 100, with the status in arg1, and sent
            // to myHandler. They are therefore processed on the main thread rather than on
            // whichever thread the service calls back from.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });

            // Reconnects and then queries index 0, the same index onResume checks for a stored
            // address.
            printService.reconnect(0);

            // The boolean result becomes one of two fixed arg1 values, sent as message 100: 1152
            // when connected and 144 otherwise.
            boolean isConnected = printService.queryStatus(0);
            if (isConnected) {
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
            // A lost service connection reports the same 144 value as a failed status query.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    /**
     * Parses the tapped field's current text with the yy年MM月dd日 pattern to seed year, month and
     * day. It then opens a DatePickerDialog whose result goes to Datelistener.
     */
    final OnClickListener listener_date_range = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The view is one of the two date TextViews, since only they register this listener.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsReceiptReBox.this, Datelistener, year, month, day).show();
        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker dp, int myyear, int monthOfYear, int dayOfMonth) {
            /**
             * 在这里获取用户选定的年、月、日的值（即用户填写的值）
             */
            year = myyear;
            // The month stays zero-based here, as DatePicker delivers it; only updateDate adds
            // one, for display.
            month = monthOfYear;
            day = dayOfMonth;
            //通过对话框设置TextView的显示
            updateDate();
        }

        //更新日期显示
        private void updateDate() {
            // Writes a four-digit year with an unpadded month and day. For example, picking 5
            // March 2024 gives monthOfYear 2 and the text 2024年3月5日. search and the next picker
            // open parse this text back with the yy年MM月dd日 pattern.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Created as a field on the main thread, so it runs on the main looper and may touch views. It
     * maps each code to a UI action: 1 and 4 success, 10/15 warehouses, 16 suppliers, 18 business
     * types, 997/998 toasts, 990 to 994 and 999 error dialogs, 995 login timeout, and -300 a
     * sound. Any other code falls through the switch without action.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Success dialog whose OK button also finishes the activity, returning to the
                    // previous screen.
                    new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                case 15:
                    // Index 0 is the placeholder, so a size of 2 means exactly one warehouse came
                    // back, and it is selected automatically. With three or more entries the
                    // selection stays on the placeholder for the user to choose.
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 16:
                    //供应商
                    adapter_supplier.notifyDataSetChanged();
                    // Same rule for suppliers: one real supplier after the placeholder is selected
                    // at index 1.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Restores a business index saved under Default_bussiness. The default -1
                    // (nothing saved) is skipped, and so is an index past the end of the refreshed
                    // list: a saved 3 with only 3 entries (indexes 0 to 2) leaves the selection
                    // unchanged.
                    int i = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (i > -1 && list_bussiness.size() > i) {
                        spinner_bussiness.setSelection(i);
                    }
                    break;
                case 997:
                    // 997 shows errMsg as a short toast; 998 below shows it as a long toast.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 992:
                    // Cases 990 to 994 all show errMsg in a dialog that only dismisses. The title
                    // tells which path set it: 992 for a request error, 991 for a cancelled
                    // request, 993 for an exception while handling a response, and 994 for a
                    // server-reported failure.
                    new AlertDialog.Builder(ActivityPartsReceiptReBox.this)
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

                    new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsReceiptReBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 995:
                    // Login timeout. Dismissing the dialog sends the user to the login screen
                    // through PopupUtil, while this activity stays on the stack.
                    new AlertDialog.Builder(ActivityPartsReceiptReBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsReceiptReBox.this);
                                        }
                                    }).create().show();
                    break;
                case -300:
                    // Plays the sample at full left and right volume, priority 1, no loop and
                    // normal rate. If the sample has not finished loading yet, the call plays
                    // nothing.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsReceiptReBox.this)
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
                    new AlertDialog.Builder(ActivityPartsReceiptReBox.this)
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
                case 999:
                    // errMsg serves as both the title and the message. validate reports through
                    // this code.
                    new AlertDialog.Builder(ActivityPartsReceiptReBox.this)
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
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_receipt_rebox);
        // Order matters. Sounds and jsonUtil exist before anything can use them, and initView
        // creates the spinner adapters that the load callbacks' handler messages refresh, so the
        // loads start last.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        loadHouse();
    }

    public void initSoundPool() {
        // Builds a pool for up to 15 simultaneous streams on the music stream type.
        // SoundPool.Builder and AudioAttributes need API level 21 or later.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns an ID at once while decoding continues in the background, all at
        // priority 1.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,
                1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool
                .load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian,
                1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        // The completion listener ignores the result, so nothing waits for samples to become
        // playable.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        Button btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from 30 days before today to 7 days after, written in the same
        // yy年MM月dd日 pattern that the date listener and search parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30),
                "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7),
                "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down half of Enter, so one press runs search once instead
                // of twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false and leaves the Enter key to default handling,
                    // so no request is sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        // Strips newlines that a scanner or the Enter key may have added, then
                        // searches. Returning true consumes the key, so no new line is inserted
                        // afterwards.
                        field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                        search();
                        return true;
                    }
                }
                return false;
            }
        });

        // Sets up the result list and the three spinners with their adapters and listeners.
        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan returning the index of the first entry equal to formula. It returns -1 when none
     * matches or the list is empty, and throws on a null entry, because equals is called on the
     * entry.
     */
    public int getArrayPostion(List<String> partCodeRules, String formula) {
        for (int i = 0; i < partCodeRules.size(); i++) {
            if (partCodeRules.get(i).equals(formula)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 开启服务并绑定服务,BIND_AUTO_CREATE为自动建立
     **/
    private void autoBindPrintService() {
        Intent intent = new Intent(ActivityPartsReceiptReBox.this, PrintService.class);
        // BIND_AUTO_CREATE starts the service if needed. conn receives the binder asynchronously,
        // so printService stays null until onServiceConnected runs.
        bindService(intent, conn, Service.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        // unbindService throws IllegalArgumentException when conn is not bound, for example when
        // onResume skipped binding for lack of a stored address. The exception is swallowed so
        // onStop always reaches super.onStop.
        try {
            unbindService(conn);
        } catch (Exception e) {

        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding needs a stored printer address for index 0. When the stored value is empty, a
        // long toast asks for the port setup and the print service is not bound for this visit.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(ActivityPartsReceiptReBox.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so the widget only hosts the list; new data comes only
        // from search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        final ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is given listOrder itself, so changes made by search show up after
        // notifyDataSetChanged without building a new adapter.
        orderAdapter = new ReceiptReboxAdapter(ActivityPartsReceiptReBox.this,
                R.layout.w_item_receipt_rebox, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
                TextView view = ((TextView) clickedView.findViewById(R.id.field_orderno));
                Intent intent = new Intent();
                intent.setClass(ActivityPartsReceiptReBox.this, ActivityPartsReceiptReBoxDetail.class);
                // Positions from this listener are shifted by one, so position 1 maps to
                // listOrder.get(0). The tapped ReceiptDetail is serialized to JSON and passed to
                // the detail activity under the key json.
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position - 1)));
                startActivity(intent);
            }
        });
    }

    /**
     * Binds each spinner to its list through an ArrayAdapter that shows each SpinnerItem's
     * toString. The selection listeners only read the choice; search reads the warehouse selection
     * itself when it runs. Touch listeners return false, so the spinner still opens its drop-down
     * normally.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_house);
        adapter_house
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house
                .setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Checks for a selection and a non-empty label before comparing with the
                        // placeholder text.
                        if (spinner_house.getSelectedItem() != null
                                && !spinner_house.getSelectedItem().toString()
                                .equals("")) {
                            String holderID = spinner_house.getSelectedItem().toString();
                            if (holderID.equals("请选择")) {

                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        spinner_house.setOnTouchListener(new Spinner.OnTouchListener() {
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

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier
                .setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                        if (!spinner_supplier.getSelectedItem().toString()
                                .equals("")) {
                            String billForm = spinner_supplier.getSelectedItem()
                                    .toString();
                            if (billForm.equals("请选择")) {

                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        spinner_supplier.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }

        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness
                .setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        spinner_bussiness.setOnTouchListener(new Spinner.OnTouchListener() {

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
    }

    public void loadBusiness() {
        // Fetches the business types for the current department and user with a GET, sending the
        // user token and the app version code as headers. The result rebuilds list_bussiness
        // behind the placeholder.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptReBox.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptReBox.this)));
        String departmentID = SPUtil.getCurrDept(getApplicationContext());
        pdest.addQueryStringParameter("DepartmentID", departmentID);
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
//为RequestParams设置连接超时时间
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String data;
                try {

                    // A null or empty body returns quietly: the list stays as it was and no
                    // message is posted.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder has ID -1 and an empty code, and the other checks
                        // recognize it by its label.
                        SpinnerItem item0 = new SpinnerItem(-1, "请选择", "");
                        list_bussiness.add(item0);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Packs two fields into one int: ID times 10 plus IsUniqueCode, so
                                // ID 12 with IsUniqueCode 1 gives 121. A missing ID or
                                // IsUniqueCode makes getInteger return null and intValue throw,
                                // which ends in the 993 dialog.
                                SpinnerItem item = new SpinnerItem(
                                        job.getInteger("ID").intValue() * 10 + job.getInteger("IsUniqueCode").intValue(),
                                        job.getString("BusinessName"),
                                        job.getString("BusinessID"));
                                list_bussiness.add(item);
                            }
                        }
                        // Posted only after the list is complete, so the handler refreshes the
                        // adapter and restores the saved default on the main thread.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // This endpoint signals an expired login with error code -502, which leads
                        // to the login dialog. Any other error code shows the generic 994 dialog.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any parse or conversion failure above lands here, and its message is shown
                    // in the 993 dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix shows which request failed, since all loads share the 992
                // dialog.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }


            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request is reported through 991 with the cancellation message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void loadSupplier() {
        // POSTs an empty JSON object, with paging fixed in the URL to the first page of 5000 rows.
        // It rebuilds list_supplier from SupplierName and SupplierCode behind the placeholder,
        // then posts 16.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptReBox.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptReBox.this)));

        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
//为RequestParams设置连接超时时间
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String data;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }


                    if (jsonUtil.jsonReturnSuccess(result)) {
                        data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        JSONArray arr = JSON.parseArray(data);
                        SpinnerItem item0 = new SpinnerItem(-1, "请选择", "");
                        list_supplier.add(item0);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                SpinnerItem item = new SpinnerItem(job.getInteger("ID").intValue(), job.getString("SupplierName"), job.getString("SupplierCode"));
                                list_supplier.add(item);
                            }
                        }
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // For this endpoint the login-timeout code is 99999, which sends 995.
                        // Other error codes send 994.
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
                errMsg = "loadSupplier:" + ex.getMessage();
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

    public void loadHouse() {
        // GETs the warehouses of the current department and rebuilds list_house from HouseName and
        // HouseCode. Message 15 then auto-selects the warehouse if only one came back.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptReBox.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptReBox.this)));
        String departmentID = SPUtil.getCurrDept(getApplicationContext());
        pdest.addQueryStringParameter("DepartmentID", departmentID);
        pdest.setMultipart(false);
//为RequestParams设置连接超时时间
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String data;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        SpinnerItem item0 = new SpinnerItem(-1, "请选择", "");
                        list_house.add(item0);
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                SpinnerItem item = new SpinnerItem(job.getInteger("ID").intValue(), job.getString("HouseName"), job.getString("HouseCode"));
                                list_house.add(item);
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // The same 99999 login-timeout rule applies as in loadSupplier.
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
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void search() {
        // POSTs the filters to the re-box detail query, sending the token and app version headers
        // like the loads.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPageDetailRebox");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptReBox.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptReBox.this)));
        // Paging is fixed to the first page with a page size of 1000.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        ReceiptQuery query = new ReceiptQuery();
        // Each date field is parsed with the display pattern and re-formatted. The start gets
        // 00:00:00 and the end 23:59:59, so both whole days fall inside the range; by default that
        // is 30 days ago through 7 days ahead.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 23:59:59"));
        query.setDelflag("0");
        // HouseCode is set only for a real warehouse. No selection, an empty label or the
        // placeholder leaves it unset, so the query covers every warehouse.
        if (spinner_house.getSelectedItem() != null
                && !spinner_house.getSelectedItem().toString()
                .equals("")) {
            SpinnerItem item = ((SpinnerItem) spinner_house.getSelectedItem());
            if (item.toString().equals("请选择")) {

            } else {
                String type = item.getCode();
                query.setHouseCode(type);
            }
        }
        // Non-empty barcode text is sent as the keyword. With an empty field the query uses only
        // the dates and the warehouse.
        if (!field_barcode.getText().toString().equals("")) {
            query.setKeyword(field_barcode.getText().toString());
        }
        // JSONArray.toJSONString is fastjson's static serializer, so this sends the ReceiptQuery
        // object as the JSON request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
//为RequestParams设置连接超时时间
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String data;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        data = jsonUtil.jsonReturnData(result);
                        // Rows are cleared only after the envelope reports success, so a
                        // server-reported failure keeps the previous rows on screen. If parsing
                        // fails after the clear, the catch block's notifyDataSetChanged shows the
                        // emptied list.
                        listOrder.clear();
                        List<ReceiptDetail> tmpList = JSON.parseArray(data, ReceiptDetail.class);
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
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
                    // Refreshes the adapter so the list matches listOrder even when parsing failed
                    // partway, before the 993 dialog is shown.
                    orderAdapter.notifyDataSetChanged();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    public boolean validate() {
        // Passes only when the supplier spinner holds a real entry, not null, empty or the
        // placeholder. Otherwise it posts 999 with the prompt in errMsg and returns false.
        if (spinner_supplier.getSelectedItem() != null
                && !spinner_supplier.getSelectedItem().toString()
                .equals("") && !spinner_supplier.getSelectedItem().toString()
                .equals("请选择")) {

        } else {
            errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Error dialog that appends a return prompt to err and finishes the activity when OK is
     * pressed.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title).setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }
    /**
     * Short toast on the application context; handler case 4 uses it for the save message.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // One Intent is built before the switch, and only the new-receipt branch uses it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                // Runs the same query as pressing Enter in the barcode field, but without
                // stripping newlines first.
                search();
                break;
            case R.id.btn_new:
                // Opens ActivityPartsReceiptAdd; this screen stays underneath and its list is not
                // refreshed on return.
                intent.setClass(ActivityPartsReceiptReBox.this, ActivityPartsReceiptAdd.class);
                startActivity(intent);
                break;
        }
    }
}
