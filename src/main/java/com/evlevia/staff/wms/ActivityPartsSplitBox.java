/*
 * Runs a warehouse screen for splitting a scanned box into new boxes and printing labels for the
 * resulting records. When the activity is created it loads the business list for the spinner. Each
 * scanned code posts the barcode and the chosen business to the server, which returns the box
 * details and its split records; the records fill the list. Network callbacks only store results
 * in fields and post numbered messages, and myHandler turns those messages into UI updates,
 * dialogs, sounds and printing. Printing goes through a bound PrintService, which is bound in
 * onResume and unbound in onPause.
 */
package com.evlevia.staff.wms;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.evlevia.staff.wms.adapter.SplitBoxRecordAdapter;
import com.evlevia.staff.wms.model.SplitBoxRecord;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements the activity's button handler, an empty TTS init callback, and the row-button
 * callback of SplitBoxRecordAdapter, which is handled in click.
 */
public class ActivityPartsSplitBox extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener, SplitBoxRecordAdapter.Callback {
    private final static String DEBUG_TAG = "PrintLabelDetail";
    private PullToRefreshListView mPullRefreshListView;
    JsonUtil jsonUtil;
    /**
     * Backs the business spinner. Index 0 is always the placeholder added by loadBusiness, so
     * saved positions count that row.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;
    private SplitBoxRecordAdapter orderAdapter;
    /**
     * Rows shown in the list. The adapter holds this same list, so it is cleared and refilled in
     * place and never reassigned.
     */
    private List<SplitBoxRecord> listOrder = new ArrayList<SplitBoxRecord>();
    /**
     * Written by callbacks just before they post an error code. Handler cases 990 to 999 read it,
     * so it must be set before the message is sent.
     */
    public String errMsg;
    View view_bindDialog;
    /**
     * Record that printLabel prints. Every print path assigns it first: a row tap, a row's print
     * button, or each step of print-all.
     */
    SplitBoxRecord splitBoxRecord = new SplitBoxRecord();
    /**
     * Sample ids returned by SoundPool.load in initSoundPool. They stay 0 until onCreate has run.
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
     * Results of the last barcode lookup. showData displays them, and the split and multi-bind
     * screens receive them. A failed lookup resets them to empty strings.
     */
    String checkresponse_barcode = "";
    String checkresponse_model = "";
    String checkresponse_boxtype = "";
    String checkresponse_qty_in_unit = "";
    String checkresponse_batch = "";
    String checkresponse_productcode = "";

    TextView field_model;
    TextView field_boxtype;
    TextView field_qty_in_unit;
    TextView field_batch;
    TextView field_productcode;
    TextView field_barcode;
    TextView field_scanresult;
    Button btn_connect;
    /**
     * Set while a lookup request is in flight. The scan handler ignores new scans while it is
     * true.
     */
    Boolean uploading = false;
    SoundPool soundPool;

    /**
     * Stays null until the first bind succeeds. printLabel and the connect button check for this.
     */
    private PrintService printService = null;
    private ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Works only when the service is in this process, because the IBinder is cast straight
            // to PrintService.MyBinder.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Forwards each printer state change as message 100 with the state in arg1, so the
            // button label is updated on the handler's thread.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = state;
                    myHandler.sendMessage(message);
                }
            });


            // Reconnects printer slot 0 on every bind. onResume checks the stored MAC for that
            // same slot 0 before binding.
            printService.reconnect(0);  //Reconnection printing machine

            // Posts an initial state right away: 1152 if queryStatus(0) reports true, otherwise
            // 144. Handler case 100 maps these to button labels.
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

        // Reports 144 so the connect button shows "连接" again when the service goes away.
        public void onServiceDisconnected(ComponentName name) {

            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);


        }
    };
    /**
     * Created on the thread that builds the activity, so every case here runs on the UI thread.
     * Background callbacks can therefore touch views only by sending a code here.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                // Success dialog. Pressing OK dismisses it and also finishes the activity.
                case 1:
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(ActivityPartsSplitBox.this);
                    builder1.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder1.setTitle("成功");
                    builder1.setMessage("保存成功，请点击\"确定\"返回");
                    builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder1.create().show();
                    break;

                // Posted after a lookup, whether it succeeded or failed, so the fields and list
                // show the current checkresponse values and the refilled or emptied listOrder.
                case 3:
                    showData();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;

                // Prints the current splitBoxRecord. Case 11 below reaches this by posting 6 after
                // playing the success sound.
                case 6:
                    printLabel();
                    break;

                case 990:
                    AlertDialog.Builder builder4 = new AlertDialog.Builder(ActivityPartsSplitBox.this);
                    builder4.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder4.setTitle("保存失败990");
                    builder4.setMessage(errMsg);
                    builder4.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();

                        }
                    });
                    builder4.create().show();
                    break;
                case 991: //连接中断
                    new AlertDialog.Builder(ActivityPartsSplitBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 992: //连接中断
                    new AlertDialog.Builder(ActivityPartsSplitBox.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 993: //获取数据失败
                    AlertDialog.Builder builder13 = new AlertDialog.Builder(ActivityPartsSplitBox.this);
                    builder13.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder13.setTitle("获取数据失败993");
                    builder13.setMessage(errMsg);
                    builder13.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();

                        }
                    });
                    builder13.create().show();
                    break;
                case 994: //获取数据失败
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(ActivityPartsSplitBox.this);
                    builder3.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder3.setTitle("获取数据失败994");
                    builder3.setMessage(errMsg);
                    builder3.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();

                        }
                    });
                    builder3.create().show();
                    break;
                // Posted by loadBusiness when the server error code is -502 or 99999. Unlike the
                // other dialogs, this one sends the user to the login screen when dismissed.
                case 995://登录超时
                    AlertDialog.Builder builder5 = new AlertDialog.Builder(ActivityPartsSplitBox.this);
                    builder5.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder5.setTitle("登陆超时");
                    builder5.setMessage("登陆超时,点击“确定”进行登陆");
                    builder5.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsSplitBox.this);
                        }
                    });
                    builder5.create().show();
                    break;
                // Validation and precondition messages use this case. Both the title and the body
                // show errMsg.
                case 999:
                    AlertDialog.Builder builder999 = new AlertDialog.Builder(ActivityPartsSplitBox.this);
                    builder999.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder999.setTitle(errMsg);
                    builder999.setMessage(errMsg);
                    builder999.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();

                        }
                    });
                    builder999.create().show();
                    break;
                case 100:
                    // printer connection state
                    int state100 = msg.arg1;
                    // Button text follows the state code in arg1. A code not listed here leaves
                    // the text unchanged.
                    switch (state100) {
                        case 1152:

                            btn_connect.setText("断开");
                            break;
                        case 144:

                            btn_connect.setText("连接");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                    }
                    break;
                //播放声音
                case 10:
                    soundPool.play(voiceIdChenggong, 1f, 1f, 1, 0, 1.0f);
                    break;
                case 11:
                    soundPool.play(voiceIdChenggong, 1f, 1f, 1, 0, 1.0f);
                    myHandler.sendEmptyMessage(6);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1f, 1f, 1, 0, 1.0f);
                    break;
                // Posted after the business list is rebuilt. It refreshes the spinner and restores
                // the saved position only if that index still exists. For example, a saved 3 with
                // a list of size 3 is skipped.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // -1 is the default when nothing is saved, and the > -1 test then skips
                    // restoring.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;

            }

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wh_activity_printlabel_splitbox);
        // Order matters: sounds and views must exist before loadBusiness, because its callback
        // posts code 18, which uses the adapter and spinner.
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        loadBusiness();
    }

    /**
     * Loads every prompt sound once. SoundPool loads asynchronously, so a play right after startup
     * may be silent until loading finishes.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 overlapping sounds on the music stream, so quick scans do not cut each
        // other off.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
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
     * Wires the buttons to onClick, sets up scan input on field_barcode, then builds the list and
     * the spinner.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        Button btn_split = (Button) findViewById(R.id.btn_split);
        btn_split.setOnClickListener(this);
        Button btn_bind = (Button) findViewById(R.id.btn_bind);
        btn_bind.setOnClickListener(this);
        Button btn_printall = (Button) findViewById(R.id.btn_printall);
        btn_printall.setOnClickListener(this);

        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_qty_in_unit = (TextView) findViewById(R.id.field_qty_in_unit);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Scanner input arrives as typed text followed by Enter. Only the Enter key-down runs a
        // lookup, so the matching key-up is not handled twice.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An Enter on an empty field is not consumed and does not start a lookup.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    //search
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    // While a lookup is running, the scan is dropped, but the field is still
                    // cleared below.
                    if(!uploading) {
                        // Removes hyphens, then keeps the text before the first semicolon. For
                        // example, "AB-12;P9;x" becomes "AB12". The limit of -1 keeps empty
                        // segments, so a code with no semicolon returns itself whole.
                        String[] codes = tmpboxno.replace("-", "").split(";", -1);
                        tmpboxno = codes[0]; //取二维码第一段作为箱码
                        field_scanresult.setText(tmpboxno);
                        soundPool.play(voiceIdBeep, 1f, 1f, 1, 0, 1.0f);
                        searchBarcode();
                    }
                    // The field is cleared whether or not the scan was used, ready for the next
                    // one.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
        //init listview
        initListview();
        initViewSpinner();
    }

    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves each selected position, including the placeholder at 0, so the same
                // business comes back the next time the list loads.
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
     * Fetches the businesses for the user's current department and personnel ID, then rebuilds
     * list_bussiness and posts 18. Errors are routed to dialog codes 991 to 995.
     */
    public void loadBusiness() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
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
                    // An empty or null body is ignored silently: no dialog is shown and the list
                    // is left unchanged.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean info = jsonUtil.jsonReturnSuccess(result);

                    if (info) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared only on a success reply, so a failed reload keeps
                        // the businesses loaded earlier.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder takes code -1 and index 0, so server entries start at
                        // spinner index 1.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            JSONObject job;
                            for (int i = 0; i < arr.size(); i++) {
                                job = arr.getJSONObject(i);
                                // Packs two server fields into one code as ID*10 + IsUniqueCode.
                                // For example, ID 7 with IsUniqueCode 1 gives 71. searchBarcode
                                // sends this packed value as BusinessID.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // The list is changed here but shown through code 18, so
                        // notifyDataSetChanged and setSelection run on the handler's thread.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only these two error codes lead to the login dialog. Any other failure
                        // shows the generic 994 dialog.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

        });
    }

    /**
     * 初始化界面表格
     */
    private void initListview() {

        // The pull modes are disabled, so the list works as a plain list and the refresh listeners
        // below do not start loads.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityPartsSplitBox.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(
                        ActivityPartsSplitBox.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // Passes this activity as the callback, so a row's buttons land in click with the row
        // index as the view tag.
        orderAdapter = new SplitBoxRecordAdapter(this, R.layout.wh_item_splitbox_record, listOrder, this);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Takes position minus one as the index into listOrder, so a tap on the
                        // first record row (position 1) selects index 0.
                        splitBoxRecord = listOrder.get(position - 1);
                    }
                });
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. conn.onServiceConnected then sets
     * printService.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {

        super.onPause();
        try {
            // The unbind is wrapped in a try block because onResume may have skipped the bind, and
            // unbinding a connection that was never bound throws.
            unbindService(conn);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no printer MAC stored for slot 0, the screen shows a toast and does not bind.
        // printLabel then only prompts while printService is still null.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    @Override
    public void onInit(int status) {

    }

    /**
     * Copies the last lookup's fields into the views and redraws the list. It must run on the UI
     * thread, which is why lookups post code 3 instead of calling it.
     */
    public void showData() {
        field_model.setText(checkresponse_model);
        field_boxtype.setText(checkresponse_boxtype);
        field_qty_in_unit.setText(checkresponse_qty_in_unit);
        field_batch.setText(checkresponse_batch);
        field_productcode.setText(checkresponse_productcode);
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up the code shown in field_scanresult, not field_barcode, so onActivityResult can
     * repeat the last lookup after a sub-screen closes.
     */
    public void searchBarcode() {
        SpinnerItem selectedBusiness = (SpinnerItem) spinner_bussiness.getSelectedItem();
        if (selectedBusiness == null) {
            errMsg = "请先选择业务！！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // Set only after the business check passes, so a rejected call never leaves scanning
        // blocked.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/splitboxrecord/checkByBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setAsJsonContent(true);
        JSONObject body = new JSONObject();
        // Sends the cleaned code, which is the first segment the scan handler wrote to
        // field_scanresult.
        body.put("Barcode", field_scanresult.getText().toString());
        // With no business in the spinner the lookup is not sent. The server receives the packed
        // code as a string, not the BusinessID text.
        body.put("BusinessID", String.valueOf(selectedBusiness.getCode()));
        pdest.setBodyContent(body.toJSONString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "searchBarcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onSuccess(String result) {

                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    boolean info = jsonUtil.jsonReturnSuccess(result);
                    // The old rows are cleared whatever the outcome, so a failed lookup leaves the
                    // list empty.
                    listOrder.clear();
                    if (info) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        checkresponse_model = jsonUtil.jsonReturnString(data, "Model");
                        checkresponse_boxtype = jsonUtil.jsonReturnString(data, "BoxType");
                        // The key is spelled "QtyInUint" as the server returns it. The integer is
                        // stored as text for display and for the split screen's extras.
                        checkresponse_qty_in_unit = String.valueOf(jsonUtil.jsonReturnInt(data, "QtyInUint"));
                        checkresponse_batch = jsonUtil.jsonReturnString(data, "Batch");
                        checkresponse_productcode = jsonUtil.jsonReturnString(data, "ProductCode");
                        checkresponse_barcode = field_scanresult.getText().toString();
                        // The "details" array is parsed into SplitBoxRecord rows. A null or empty
                        // array leaves listOrder empty.
                        data = jsonUtil.jsonReturnString(data, "details");
                        List<SplitBoxRecord> tmpList = JSON.parseArray(data, SplitBoxRecord.class);
                        if(tmpList !=null&& tmpList.size()>0){
                            listOrder.addAll(tmpList);
                        }
                        // Posting 3 is what makes the new rows and fields visible.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        // The fields are reset so the split button cannot reuse the previous box's
                        // values after a failed lookup.
                        checkresponse_model = "";
                        checkresponse_boxtype = "";
                        checkresponse_qty_in_unit = "";
                        checkresponse_batch = "";
                        checkresponse_barcode = "";
                        checkresponse_productcode = "";
                        soundPool.play(voiceIdshibai, 1f, 1f, 1, 0, 1.0f);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Code 3 is posted before 994, so the cleared fields show behind the error
                        // dialog.
                        myHandler.sendEmptyMessage(3);
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

        });
    }

    /**
     * Returns false, after posting a 999 dialog, when no product code is shown yet, meaning no
     * lookup has succeeded. Otherwise it returns true.
     */
    public boolean validate() {
        if (field_productcode.getText() == null || field_productcode.getText().toString().equals("")) {
            errMsg = "请先选择产品！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Called by the adapter for a row's buttons. Here the tag is used directly as the listOrder
     * index, with no offset of one as in the row tap handler.
     */
    @Override
    public void click(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_print:
                int position = (Integer) v.getTag();
                splitBoxRecord = listOrder.get(position);
                printLabel();
                break;
            case R.id.btn_bind:
                int position2 = (Integer) v.getTag();
                splitBoxRecord = listOrder.get(position2);
                // Opens the single-record bind screen with the new barcode and box types of this
                // row.
                intent.setClass(this, ActivityPartsSplitBoxBind.class);
                intent.putExtra("Barcode", splitBoxRecord.getBarcodeNew());
                intent.putExtra("Model", splitBoxRecord.getModel());
                intent.putExtra("BoxType", splitBoxRecord.getBoxType());
                intent.putExtra("BoxTypeNew", splitBoxRecord.getBoxTypeNew());
                intent.putExtra("BusinessID", splitBoxRecord.getBusinessID());
                intent.putExtra("BusinessName", splitBoxRecord.getBusinessName());
                // Request code 1 makes onActivityResult repeat the lookup when the bind screen
                // returns.
                this.startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes rerun the lookup, and the result code is ignored, so the list is
        // reloaded even after a cancel.
        switch (requestCode) {
            case 1:
                searchBarcode();
                break;
            case 2:
                //多箱合并
                searchBarcode();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Sends one separate print job per record, in list order. An empty list prints
            // nothing.
            case R.id.btn_printall:
                for (int i = 0; i < listOrder.size(); i++) {
                    splitBoxRecord = listOrder.get(i);
                    printLabel();
                }
                break;
            case R.id.btn_split:
                // Passes the last lookup's values. Before any successful scan these are empty
                // strings.
                intent.setClass(this, ActivityPartsSplitBoxAdd.class);
                intent.putExtra("Barcode", checkresponse_barcode);
                intent.putExtra("BoxType", checkresponse_boxtype);
                intent.putExtra("Model", checkresponse_model);
                intent.putExtra("QtyInUnit", checkresponse_qty_in_unit);
                this.startActivityForResult(intent, 1);
                break;
            case R.id.btn_bind:
                // Opens the multi-box bind only when there are rows, and takes both box types from
                // the first row.
                if (listOrder != null && listOrder.size() > 0) {
                    splitBoxRecord = listOrder.get(0);
                    intent.setClass(this, ActivityPartsSplitBoxBindMulti.class);
                    intent.putExtra("Barcode", checkresponse_barcode);
                    intent.putExtra("Model", checkresponse_model);
                    intent.putExtra("BoxType", splitBoxRecord.getBoxType());
                    intent.putExtra("BoxTypeNew", splitBoxRecord.getBoxTypeNew());
                    this.startActivityForResult(intent, 2);
                }
                break;
            case R.id.btn_connect:
                // Does nothing until the service has connected once. The no-argument reconnect is
                // the one used here, while binding uses reconnect(0).
                if (printService != null) {
                    printService.reconnect();
                }
                break;
        }
    }

    /**
     * 发送打印信息
     */
    void printLabel() {
        // Without a bound service this shows a toast and returns, so callers do not check
        // printService themselves.
        if (printService == null) {
            messageBox("请先配置好端口信息");
            return;
        }
        LabelCommand tsc = new LabelCommand();

        tsc.addTear(EscCommand.ENABLE.ON);
        // Sets a 75 x 50 label with a gap of 2, using the printer command library's size units.
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();
        // Builds the QR code payload as fields joined by semicolons, with the new barcode first.
        // Scanning this label makes the scan handler keep only that barcode, without hyphens.
        String qrcode = splitBoxRecord.getBarcodeNew() + ";" + splitBoxRecord.getProductCodeNew() + ";" + DateUtil.format(splitBoxRecord.getCreateDate(), "yyyy-MM-dd HH:mm") + ";" + splitBoxRecord.getSupplierCode() + ";" + splitBoxRecord.getModel();
        // The raw QRCODE command is written directly as text, encoded in UTF-8. The payload is
        // wrapped in double quotes and ends with CRLF.
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + "," + 8 + ",A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");

        // Text rows sit at x 290, to the right of the QR code at x 30, and move down the label as
        // y grows.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:" + splitBoxRecord.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:" + splitBoxRecord.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:" + splitBoxRecord.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:" + DateUtil.format(splitBoxRecord.getCreateDate(), "yyyy-MM-dd HH:mm"));

        // The box type line and the barcode line below it use double-size fonts.
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:" + splitBoxRecord.getBoxTypeNew());
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, splitBoxRecord.getBarcodeNew());

        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, APPUtil.getCompanyName(getApplicationContext()) + "1号标签");

        // One set and one copy per call, so print-all gives one label per record.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);

        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        // Hands the finished command buffer to the service, which sends it to the printer.
        printService.printTSC(tsc);


    }
}
