/*
 * Lists stock receipts created within a chosen date range, optionally filtered by supplier and
 * business, and opens a detail screen for a tapped receipt or an add screen from the new button.
 * onCreate builds the sound pool and views, then starts two asynchronous loads that fill the
 * supplier and business spinner lists. The network callbacks write errMsg and post message codes
 * to myHandler, which refreshes spinners or shows dialogs and toasts. On each resume the activity
 * binds PrintService if a printer MAC is stored, and it unbinds on each pause; the connection
 * reports printer status as message code 100.
 */
package com.evlevia.staff.parts;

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
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.ReceiptAdapter;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.ReceiptQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsReceiptScan extends AppCompatActivity implements View.OnClickListener

{
    /**
     * Holds the text for the error codes 990 to 999: each callback writes it just before posting
     * the code, and the handler reads it when the message runs. If two loads fail close together,
     * both dialogs may show whichever text was written last.
     */
    public String errMsg;
    /**
     * Parses the server envelope: success flag, data payload, error code and message. Created in
     * onCreate before the loads whose callbacks use it.
     */
    JsonUtil jsonUtil;
    Button btn_search;
    Button btn_new;
    private LinearLayout Lay_number;
    List<String> partCodeRules = new ArrayList<>();
    /**
     * Wraps listOrder itself, so search must change that list in place for rows to refresh.
     */
    private ReceiptAdapter orderAdapter;
    /**
     * Backs adapter_bussiness directly. After each successful load it starts with the "请选择"
     * placeholder at position 0, followed by one item per business.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    /**
     * Backs adapter_supplier in the same way: placeholder at position 0, then one item per
     * supplier.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    private List<Receipt> listOrder = new ArrayList<>();
    private Spinner spinner_bussiness;
    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * Shows the start date. Its text is parsed back with the "yy年MM月dd日" pattern by
     * listener_date_range and search.
     */
    TextView txt_sdate;
    TextView txt_edate;
    /**
     * The date view tapped most recently; Datelistener writes the picked date into this view.
     */
    TextView textView_for_picker;
    /**
     * Built in initSoundPool. Each voiceId field below holds the sample id that load returned for
     * one raw resource.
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

    private static final String TAG = "PrintLabel";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Picker state. month is zero-based, matching DatePickerDialog, so month 0 is the first month.
     */
    private int year, month, day;
    /**
     * Null until onServiceConnected runs.
     */
    private PrintService printService = null;

    /**
     * Bridges PrintService status to the UI. Every status, whether from the callback, the first
     * query or a disconnect, goes out as what=100 with the status in arg1.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because autoBindPrintService binds only PrintService.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {

                @Override
                public void onStatusChange(int status) {
                    // The callback may run off the main thread, so the status goes through
                    // myHandler instead of touching views here.
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // Sends an initial status right after binding, so the UI does not have to wait for the
            // first status change: 0x480 when queryStatus(0) is true, 0x90 otherwise.
            if (printService.queryStatus(0)) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 0x480;
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 0x90;
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Reports the same 0x90 code that a false queryStatus produces.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 0x90;
            myHandler.sendMessage(msg);


        }
    };


    /**
     * Order matters: jsonUtil must exist before the loads, whose callbacks use it. initView must
     * run before them too, because handler cases 16 and 18 use the adapters that initViewSpinner
     * creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan);
        initSoundPool();
        jsonUtil = new JsonUtil();

        initView();
        loadSupplier();
        loadBusiness();

    }


    //自动连接打印服务
    private void autoBindPrintService() {
        // BIND_AUTO_CREATE starts the service if it is not already running, then delivers the
        // binder to conn.
        Intent intentService = new Intent(this, PrintService.class);
        this.bindService(intentService, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    /**
     * Pairs with the bind in onResume. unbindService throws IllegalArgumentException when conn is
     * not bound, which happens when onResume returned early for a missing MAC; the catch swallows
     * that case.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unbindService(conn);
        } catch (Exception er) {


        }
    }

    /**
     * Binds again on every resume, so the print connection exists only while the screen is in the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        String printerMac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        // An empty stored MAC means no printer is set up: the user gets a toast and no binding is
        // made.
        if (printerMac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        autoBindPrintService();
    }


    /**
     * Loading is asynchronous. A sample played before its load completes makes no sound, and the
     * empty load listener does nothing to wait for it.
     */
    public void initSoundPool() {


        // Allows up to 15 sounds to play at the same time.
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        //传入音频数量
        soundPoolBuilder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        soundPoolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = soundPoolBuilder.build();

        //第一个参数Context，第二个参数资源Id，第三个参数优先级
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


        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires both buttons, sets the date range and builds the list and spinners.
     */
    public void initView() {
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);


        btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);


        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from yesterday to today, both in the same "yy年MM月dd日" pattern
        // that the date parser and search expect.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);


        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan that compares with equals and returns the first matching index, or -1 when the
     * value is absent or the list is empty. A null element in the list would throw.
     */
    public int getArrayPostion(List<String> list, String value) {

        for (int i = 0; i < list.size(); i++) {
            String product = list.get(i);
            if (product.equals(value)) {
                return i;
            }
        }
        return -1;


    }

    /**
     * Pull to refresh is set to DISABLED, so the list is only filled by search.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new ReceiptAdapter(this, R.layout.wh_item_receipt, listOrder);
        actualListView.setAdapter(orderAdapter);

        // Reads the order number from the tapped row's field_orderno view, not from listOrder, and
        // opens the detail screen with request code 1.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();

                intent.setClass(ActivityPartsReceiptScan.this, ActivityPartsReceiptScanDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                startActivityForResult(intent, 1);

            }

        });
    }


    /**
     * Each spinner wraps its shared list, so the load callbacks only need notifyDataSetChanged
     * through the handler to show new items.
     */
    private void initViewSpinner() {

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                            if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {

                            } else {

                            }

                        }


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


        // Returning false leaves the touch unconsumed, so the spinner still opens normally.
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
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
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {

                        // Saves the selected position, not the business ID, under
                        // "Default_bussiness". Position 0 is the placeholder.
                        SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);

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
    }


    /**
     * GET request that sends the token and app_version headers plus department and personnel IDs,
     * with a 60 second connect timeout. On success it rebuilds list_bussiness and posts 18. A null
     * or empty body returns without any message, so the spinner keeps its old items.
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                try {

                    if (result == null || result.equals("")) {
                        return;

                    }

                    // A successful envelope clears the list before parsing, so duplicate loads do
                    // not stack items.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = null;
                        data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);

                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs two fields: ID*10 + IsUniqueCode, so ID 7 with
                                // IsUniqueCode 1 gives 71. The code is BusinessID, which search
                                // later sends. A missing ID or IsUniqueCode would fail when
                                // unboxed, and the catch turns that into message 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));

                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Here both -502 and 99999 lead to the login-timeout dialog (995). Any
                        // other error code shows 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);//数据获取失败
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * POSTs an empty JSON object and asks for page 1 with up to 5000 suppliers in the URL. On
     * success it rebuilds list_supplier and posts 16.
     */
    public void loadSupplier() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadSupplier:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                try {

                    if (result == null || result.equals("")) {
                        return;

                    }


                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = null;
                        data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Keeps SupplierCode as the item code, which search sends as the
                                // supplier filter.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }

                        myHandler.sendEmptyMessage(16);
                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Unlike loadBusiness, only 99999 counts as a login timeout here, so -502
                        // shows the generic 994 dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);//数据获取失败
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Shared by both date views. It remembers which view was tapped, parses that view's current
     * text, and opens the picker at that date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsReceiptScan.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Stores the picked values and rewrites the remembered date view.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int years, int monthOfYear, int dayOfMonth) {
            year = years;
            month = monthOfYear;
            day = dayOfMonth;
            /*更新日期*/
            updateDate();

        }
        //当DatePickerDialog关闭时，更新日期显示

        private void updateDate() {
            // Adds 1 because DatePicker months are zero-based, so monthOfYear 0 shows as 1月. The
            // year is written in full and month and day are not padded. The text must still parse
            // with the "yy年MM月dd日" pattern that search and listener_date_range use.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Created on the main thread while the activity is built, so every message runs on the UI
     * thread. It dispatches on msg.what, and unlisted codes fall through to default and are
     * ignored.
     */
    public final Handler myHandler = new Handler() {


        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays the sample once, at full volume on both channels, at normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    // Confirming this dialog also closes the activity.
                    new AlertDialog.Builder(ActivityPartsReceiptScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create()
                            .show();

                    break;


                case 4:

                    messageBox("保存成功");
                    break;

                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one supplier, so that
                    // supplier is selected automatically. Otherwise the placeholder stays
                    // selected.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }

                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Same rule for businesses. Selecting position 1 also fires the listener,
                    // which saves position 1 as the default.
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }

                    break;

                case 990:
                    new AlertDialog.Builder(ActivityPartsReceiptScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create()
                            .show();
                    break;

                case 991:
                case 992:
                    // The title ends with 991 or 992, which tells a cancelled request apart from a
                    // failed one.
                    new AlertDialog.Builder(ActivityPartsReceiptScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + msg.what).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create()
                            .show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsReceiptScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create()
                            .show();
                    break;
                case 994:

                    new AlertDialog.Builder(ActivityPartsReceiptScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create()
                            .show();
                    break;
                case 995:

                    // The message ignores errMsg. Confirming sends the user to the login screen
                    // through PopupUtil.
                    new AlertDialog.Builder(ActivityPartsReceiptScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptScan.this);

                                }
                            }).create()
                            .show();
                    break;

                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:

                    // errMsg is used as both the title and the body.
                    new AlertDialog.Builder(ActivityPartsReceiptScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create()
                            .show();
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * POSTs a ReceiptQuery built from the screen and replaces listOrder with the result. Only page
     * 1 with up to 100 rows is requested, so later pages are never shown.
     */
    public void search() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        ReceiptQuery query = new ReceiptQuery();

        // The start date becomes midnight and the end date becomes 23:59:59, so a range whose
        // start and end are the same day covers that whole day.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));


        // Each filter is sent only when a real item is selected. A null selection or the
        // placeholder leaves that field unset, which matches any supplier or business.
        if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("")) {
            if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {

                query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
            }
        }


        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("")) {
            if (!spinner_bussiness.getSelectedItem().toString().equals("请选择")) {


                query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
            }
        }
        // Delflag is always sent as 0.
        query.setDelflag(0);


        // Serializes the query object as a JSON object. toJSONString is the static method
        // inherited from JSON.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                try {

                    if (result == null || result.equals("")) {
                        return;

                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = null;

                        data = jsonUtil.jsonReturnData(result);

                        // parseArray returns null when data is null. The copy then throws before
                        // the list is touched, and the error is shown as message 993.
                        List<Receipt> tmpList = new ArrayList<>(com.alibaba.fastjson.JSON.parseArray(data, Receipt.class));

                        // clear and addAll keep the same list object the adapter holds. An empty
                        // result array empties the screen. The adapter is notified here directly,
                        // not through myHandler.
                        listOrder.clear();
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);//数据获取失败
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });

    }

    public boolean validate() {

        return true;
    }

    /**
     * The result of the detail screen is not used, so the list is not reloaded on return until
     * search is pressed again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Appends a fixed return prompt to the message, and closes the activity when the user
     * confirms.
     */
    private void MessageBoxShow(String title, String err) {

        new AlertDialog.Builder(ActivityPartsReceiptScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create()
                .show();

    }

    /**
     * Short toast on the application context, used by handler case 4.
     */
    private void messageBox(String err) {

        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Dispatches on view id. The intent is only filled for btn_new, which opens the add screen
     * without asking for a result.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.btn_search:
                search();
                break;

            case R.id.btn_new:


                intent.setClass(ActivityPartsReceiptScan.this, ActivityPartsReceiptScanAdd.class);
                startActivity(intent);


                break;

            default:
                break;
        }
    }
}
