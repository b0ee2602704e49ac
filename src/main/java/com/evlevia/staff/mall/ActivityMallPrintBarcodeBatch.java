/*
 * Runs a screen that looks up product barcodes on a server, lists them with per-row selection, and
 * prints one label per selected row through a bound PrintService. On create it loads sound
 * samples, wires the views, then fetches the business list for the spinner. A scanned or typed
 * code sends a search whose result replaces the list. Server callbacks and printer status changes
 * report back as integer codes to myHandler, and error text travels beside them in the shared
 * errMsg field. The connect button's label doubles as the printer state that the print button
 * reads, and the service is bound in onResume and unbound in onPause.
 */
package com.evlevia.staff.mall;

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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.evlevia.staff.mall.adapter.BarcodeAdapter;
import com.evlevia.staff.mall.model.MallProductBarcode;
import com.evlevia.staff.mall.model.MallProductBarcodeQuery;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener for its own buttons; onInit from TextToSpeech.OnInitListener has an
 * empty body.
 */
public class ActivityMallPrintBarcodeBatch extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "PrintLabelDetail";
    JsonUtil jsonUtil;
    /**
     * Shared error text: each callback sets it before sending an error code, and the dialogs for
     * codes 999 and 990 to 991 read it when the message is handled.
     */
    public String errMsg;
    Button btn_connect;
    SoundPool soundPool;
    EditText field_scanbarcode;
    CheckBox chk_checkall;
    AmountView field_qty;

    private PullToRefreshListView mPullRefreshListView;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private Spinner spinner_bussiness;

    /**
     * Same list instance handed to BarcodeAdapter, so code that changes it must call
     * orderAdapter.notifyDataSetChanged() for the rows to update; each item's selected flag (0 or
     * 1) decides what gets printed.
     */
    private List<MallProductBarcode> listOrder = new ArrayList<>();
    private BarcodeAdapter orderAdapter;

    /**
     * Current item for printLabel, which reads this field instead of taking a parameter; the print
     * loop assigns it before each call.
     */
    MallProductBarcode productBarcode = new MallProductBarcode();

    /**
     * Sample ids returned by soundPool.load in initSoundPool; they stay 0 until that runs, so
     * sounds can only be played after onCreate.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * Last cleaned scan value, kept after the input box is cleared.
     */
    String Barcode = "";
    private PrintService printService = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mall_activity_printbarcode_batch);
        jsonUtil = new JsonUtil();
        // Must run before initView, because the scan key listener plays voiceIdBeep from this
        // pool.
        initSoundPool();

        initView();

        // Runs after initView because the reply path (message 18) uses adapter_bussiness and
        // spinner_bussiness, which initView creates.
        loadBusiness();
    }

    /**
     * BIND_AUTO_CREATE starts PrintService if it is not running; conn then receives the binder and
     * reports printer state to myHandler.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // unbindService throws when conn is not bound (as when no MAC was stored in onResume), so
        // the exception is swallowed to let onPause finish.
        try {
            unbindService(conn);
        }catch (Exception ex){

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Binding happens only when a printer MAC is stored in slot 0; otherwise a toast asks for
        // the port settings and the connect button keeps its current text.
        if (SPUtil.readMacFromDB(this.getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            autoBindPrintService();
        }
    }

    /**
     * Loads nine sound samples into a pool of up to 15 streams; load returns at once with an id,
     * and the listener below does nothing on completion.
     */
    public void initSoundPool() {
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
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the title, the buttons, the select-all box, the scan field, the business spinner and
     * the result list; called once from onCreate.
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title from the layout.
        activity_title.setText(activity_title.getText().toString() + "" + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        Button btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        field_qty = (AmountView) findViewById(R.id.field_qty);
        chk_checkall = (CheckBox) findViewById(R.id.chk_checkall);
        chk_checkall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all writes 1 or 0 into every loaded item, then redraws through the
                // adapter; rows loaded later keep the flags they were parsed with.
                int iselect = 0;
                if (isChecked)
                    iselect = 1;
                for (int i = 0; i < listOrder.size(); i++) {
                    listOrder.get(i).setSelected(iselect);
                }
                orderAdapter.notifyDataSetChanged();
            }
        });

        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);

        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ENTER key-down is handled, so the matching key-up does not start a
                // second search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false on an empty field lets ENTER go through normal handling and
                    // sends no request.
                    if("".equals(field_scanbarcode.getText().toString())){
                        return false;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // Cleans the scan before searching: newlines and hyphens are removed, then
                    // only the text before the first comma is kept, e.g. "AB-12,XYZ" becomes
                    // "AB12,XYZ" and then "AB12".
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    Barcode = Barcode.replaceAll("-", "");
                    // Because split always yields at least one element, arrBack[0] exists even
                    // when the text has no comma.
                    String[] arrBack = Barcode.split(",", -1);
                    Barcode = arrBack[0];
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    field_scanbarcode.setText("");

                    //按扫描的条码查询
                    search(Barcode);
                    // Returning true consumes the ENTER so the EditText does not also insert it.
                    return true;
                }
                return false;
            }
        });

        initViewSpinner();

        initListview();
    }

    /**
     * Builds the business spinner over list_bussiness; the touch and focus listeners leave default
     * behaviour unchanged.
     */
    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Stores the list position, not the business code; message 18 restores it after a
                // reload, so it selects the same business only while the server returns the list
                // in the same order.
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

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled; the widget is used here only as a list container.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter shares listOrder, so notifyDataSetChanged after changing the list is enough
        // to redraw it.
        orderAdapter = new BarcodeAdapter(this, R.layout.mall_item_barcode, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from this listener are one ahead of listOrder indexes, e.g. tapping
                // the first item gives position 1 and toggles listOrder.get(0); the row colour is
                // changed directly without notifying the adapter.
                if (listOrder.get(position - 1).getSelected() == 0) {
                    listOrder.get(position - 1).setSelected(1);
                    view.setBackgroundResource(R.color.lightblue);
                } else {
                    listOrder.get(position - 1).setSelected(0);
                    view.setBackgroundResource(R.color.white);
                }
            }
        });
    }

    /**
     * Fetches the businesses for the current department and user with a GET; the token and
     * app_version headers are sent the same way in search.
     */
    public void loadBusiness() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null reply leaves the spinner unchanged and shows no message.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        // Position 0 is always this placeholder, so real businesses start at
                        // position 1, and search treats a selected placeholder as no business
                        // filter.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each item's id packs two fields: ID*10 + IsUniqueCode, e.g. ID 7
                                // with IsUniqueCode 1 gives 71; its code holds BusinessID, which
                                // search sends.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // The list is filled here, but the adapter is notified and the saved
                        // selection restored in myHandler case 18.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login-timeout dialog (995); any other
                        // failure shows the server message under 994.
                        if ("99999".equals(errCode)) //登陆超时
                        {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while parsing the reply, including a missing ID or
                    // IsUniqueCode, ends in dialog 993 with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures show dialog 992; the "loadHouse:" prefix is part of the
                // displayed text.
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

    @Override
    public void onInit(int status) {
    }

    /**
     * Posts a JSON query with the selected business code and a keyword, then replaces listOrder
     * with the returned rows; the button path sends the raw field text without the cleaning done
     * on scan.
     */
    public void search(String barcode) {
        // The page size of 99999 in the URL asks for all matches in one page.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/product/queryPageSKU?pageIndex=1&pagesize=99999");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        MallProductBarcodeQuery query = new MallProductBarcodeQuery();

        // Null, blank or placeholder selection sends an empty BusinessID, which leaves the query
        // without a business filter.
        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID("");
        } else {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        query.setKeyword(barcode);

        pdest.setBodyContent(JSON.toJSONString(query));
        pdest.setAsJsonContent(true);// 按照json格式上传

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // Success is read from the "State" key here, unlike loadBusiness, which uses
                    // jsonReturnSuccess, so the two endpoints answer in different formats.
                    if (jsonUtil.jsonReturnBoolean(result, "State")) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // The list is emptied before parsing, so an exception during parsing
                        // leaves it empty and shows dialog 993.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        // Rows keep the selected flags they were parsed with; select-all is not
                        // reapplied to a new result.
                        List<MallProductBarcode> tmpList = JSON.parseArray(data, MallProductBarcode.class);
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        // Failure text comes from the "Message" key and is shown under code 994.
                        errMsg = jsonUtil.jsonReturnString(result, "Message");
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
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

    public void showData() {

    }

    /**
     * Connects this screen to PrintService; every state change reaches the UI as message 100 with
     * the status in arg1.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast depends on PrintService returning its MyBinder from onBind.
            PrintService.MyBinder b = (PrintService.MyBinder) binder;
            printService = b.getService();
            // Status changes from the service are forwarded to myHandler, so they are handled on
            // the handler's thread.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });

            // Sets the starting button label: 1152 when queryStatus(0) is true, which shows "断开",
            // otherwise 144, which shows "连接".
            if (printService.queryStatus(0)) {
                Message msg1 = new Message();
                msg1.what = 100;
                msg1.arg1 = 1152;
                myHandler.sendMessage(msg1);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the service is reported as status 144, so the print button treats the printer
            // as unconnected.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created during field initialisation with the no-argument Handler constructor, so it uses the
     * looper of the thread that builds the activity and runs each case there.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300: //重复扫描提示音
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Only arg1 values 144, 288, 576 and 1152 change the label; any other status
                // leaves it as it was.
                case 100: //打印机连接状态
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
                        // The print button checks for this label with startsWith("断开"), so
                        // changing this text changes whether printing is allowed.
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                    }
                    break;
                // Shows errMsg as both title and message.
                case 999: //信息提示
                    new AlertDialog.Builder(ActivityMallPrintBarcodeBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Pressing OK closes the dialog and then finishes the activity.
                case 1://信息提示
                    new AlertDialog.Builder(ActivityMallPrintBarcodeBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Prints the item currently held in productBarcode.
                case 6://成功后，主动打印
                    printLabel();
                    break;
                case 10:
                    showData();
                    break;
                // Plays voiceIdChenggong, then posts code 6, so the print runs in a later handler
                // pass.
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;
                case 18: //业务列表加载完成，恢复上次选择
                    adapter_bussiness.notifyDataSetChanged();
                    // Default -1 means nothing saved; the size check skips a saved position that
                    // the reloaded list no longer has.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if(Default_bussiness>-1 && list_bussiness.size()>Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 990://保存失败
                    new AlertDialog.Builder(ActivityMallPrintBarcodeBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // After OK the dialog is closed and PopupUtil.jumpLoginActivity is called.
                case 995:
                    new AlertDialog.Builder(ActivityMallPrintBarcodeBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            PopupUtil.jumpLoginActivity(ActivityMallPrintBarcodeBatch.this);
                        }
                    }).create().show();
                    break;
                // Codes 994 to 991 differ only in the dialog title; each shows errMsg as its
                // message.
                case 994:
                    new AlertDialog.Builder(ActivityMallPrintBarcodeBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityMallPrintBarcodeBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityMallPrintBarcodeBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityMallPrintBarcodeBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search: {//扫描查询
                search(field_scanbarcode.getText().toString());
                break;
            }
            case R.id.btn_print: {//打印
                // The button text set by message 100 serves as the connection flag; any label
                // other than "断开" takes the reconnect branch.
                if (btn_connect.getText().toString().startsWith("断开")) {
                    // Prints the selected items in list order, one printLabel call each, with the
                    // copy count read from field_qty on every call.
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getSelected() == 1) {
                            // printLabel reads the productBarcode field, so it must be set before
                            // each call; after the loop it holds the last selected item.
                            productBarcode = listOrder.get(i);
                            printLabel();
                        }
                    }
                } else {
                    // Reconnect is attempted only when the service is bound; the toast is shown in
                    // both cases.
                    if (this.printService != null) {
                        printService.reconnect();
                    }
                    this.messageBox("打印机未连接！！！");
                }

                break;
            }
            // Asks the bound service to reconnect; the new state comes back through the status
            // callback as message 100.
            case R.id.btn_connect: {//连接打印机
                if (this.printService != null) {
                    printService.reconnect();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds one TSC label for productBarcode (text lines, a QR code, attributes and a name that
     * can wrap to two lines) and sends it to printService.
     */
    void printLabel() {
        // The size, gap, direction, reference and tear settings come before addCls, which clears
        // the buffer before anything is drawn.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);

        tsc.addSize(37, 37); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0

        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 开启带Response的打印，用于连续打印
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        // 设置原点坐标
        tsc.addReference(0, 0);
        // 撕纸模式开启
        tsc.addTear(EscCommand.ENABLE.ON);
        // 清除打印缓冲区
        tsc.addCls();
        // Coordinates are in printer units from the origin set by addReference(0, 0); the barcode
        // text sits above the QR code.
        tsc.addText(30, 35, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, productBarcode.getBarcode());//单体码

        // The QR payload joins four fields with commas; Java string concatenation turns a null
        // field into the text "null".
        String qrcode = productBarcode.getBarcode() + "," + productBarcode.getSupplierQRcode() + "," + productBarcode.getSupplierSN() + "," + productBarcode.getBrand();
        // Raw QRCODE command at (20,65) with error level L, cell width 5, mode A and no rotation;
        // the payload is wrapped in double quotes and sent as UTF-8.
        tsc.addStrToCommand("QRCODE " + 20 + "," + 65 + "," + LabelCommand.EEC.LEVEL_L + "," + 5 + "," + "A" + "," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"" + "\r\n", "utf-8");//二维码

        tsc.addText(180, 40, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_2, productBarcode.getBrand());//品牌
        tsc.addText(180, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, productBarcode.getProductType());//品类
        tsc.addText(180, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "单位:" + productBarcode.getBarcodeUnit());//单位

        // Attributes are stored as a JSON object string; null or empty skips this line.
        if (productBarcode.getAttrs() != null && !productBarcode.getAttrs().equals("")) {
            String strAttrs = "";
            String strAttrs1 = "";
            JSONObject attrs = JSONObject.parseObject(productBarcode.getAttrs());
            // Builds ",key:value" for each entry, e.g. {"color":"red","size":"L"} gives
            // ",color:red,size:L"; the order follows the parsed object's key set.
            for (String key : attrs.keySet()) {
                strAttrs += "," + key + ":" + attrs.get(key).toString();
            }
            // An empty object such as "{}" produces no text and no attribute line.
            if (!strAttrs.equals("")) {
                // substring(1) removes the leading comma, giving "color:red,size:L".
                strAttrs1 = strAttrs.substring(1);
                tsc.addText(180, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1, strAttrs1);//属性
            }
        }

        // The supplier code is printed on its own line under the QR code.
        tsc.addText(20, 205, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, productBarcode.getSupplierQRcode());
        // 商品名称过长时分两行打印
        if (countChinese(productBarcode.getProductName()) < 12 && productBarcode.getProductName().length() < 18) {
            tsc.addText(20, 250, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, productBarcode.getProductName());
        } else {
            // Long names split at length/2: a 20-character name prints 10 characters at y=235 and
            // 10 at y=265; an odd length of 21 gives 10 then 11.
            String name1 = productBarcode.getProductName().substring(0, productBarcode.getProductName().length() / 2);
            tsc.addText(20, 235, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, name1);
            name1 = productBarcode.getProductName().substring(productBarcode.getProductName().length() / 2);
            tsc.addText(25, 265, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1, name1);
        }

        // Prints field_qty copies of one set.
        tsc.addPrint(1, field_qty.getAmount());
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Sends the whole command set in one call.
        this.printService.printTSC(tsc);
    }

    /**
     * Counts characters in the range U+4E00 to U+9FA5, e.g. "ABC红色" returns 2; printLabel uses
     * this count to decide whether a product name needs two lines.
     */
    public int countChinese(String str) {
        int count = 0;
        // The pattern is compiled on each call, and each find() matches one character, so the loop
        // count equals the number of matches.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        while (m.find()) {
            count++;
        }
        return count;
    }
}
