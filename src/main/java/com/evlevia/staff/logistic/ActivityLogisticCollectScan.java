/*
 * Shows a searchable list of collect records fetched from the server for a date range, a status
 * filter and a scanned keyword, and opens a detail screen for a tapped row. onCreate builds the
 * sound pool and views and then runs search(), which posts a JSON query and replaces the shared
 * listOrder backing the CollectAdapter. Results and failures reach the UI through the shared
 * errMsg field plus a message code sent to myHandler, which shows a dialog or toast for each known
 * code. The print service is bound in onResume when a printer address is stored and unbound in
 * onPause.
 */
package com.evlevia.staff.logistic;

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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.logistic.adapter.CollectAdapter;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.subawb.model.SubawbQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityLogisticCollectScan extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LogisticCollect";
    /**
     * Year, month and day last read from or chosen in the date picker; set by listener_date_range
     * and overwritten by Datelistener.
     */
    private int year;
    private int month;
    private int day;
    SoundPool soundPool;

    /**
     * The date text view that opened the picker, so Datelistener knows which of txt_sdate or
     * txt_edate to rewrite.
     */
    TextView textView_for_picker;
    RadioGroup group_status;
    EditText field_barcode;
    TextView txt_sdate;
    TextView txt_edate;
    JsonUtil jsonUtil;

    Button btn_search;
    private LinearLayout Lay_number;
    private PullToRefreshListView mPullRefreshListView;
    private CollectAdapter orderAdapter;
    /**
     * Backing list shared with orderAdapter; search() clears and refills this same instance, so
     * the adapter must never be given a different list.
     */
    private List<Subawb> listOrder = new ArrayList<>();

    /**
     * Sample ids returned by SoundPool.load in initSoundPool; zero until that runs. Only
     * voiceIdChongfusaomiao is played in this code, from myHandler message -300.
     */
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
     * Error text shared between the request callbacks and myHandler; each writer sets it before
     * sending the message code that tells the handler to display it.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the sound pool and jsonUtil must exist before search() parses a reply,
        // and initView must run first because search() reads txt_sdate, txt_edate, group_status
        // and field_barcode.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_collect_scan);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        search();
    }

    public void initSoundPool() {
        // Builds a pool of up to 15 simultaneous streams routed as the music stream, then loads
        // each raw clip at priority 1 and keeps the returned sample id.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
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

        // The load-complete callback does nothing, so nothing here waits for the clips to finish
        // loading before they can be played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLogisticCollectScan.this.finish();
            }
        });
        // Date fields default to yesterday and today, so the first search covers yesterday
        // 00:00:00 through today 23:59:59.
        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        // Both date texts use the two-digit-year pattern that listener_date_range and search()
        // later parse back with the same pattern, so the text format and the parse pattern must
        // stay in step.
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to Enter on key-down, so the matching key-up does not trigger a
                // second search.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false so the Enter key is passed on unhandled and no
                    // search is made.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Strips newlines and then hyphens before searching; for example "AB-12-3\n"
                    // becomes "AB123", which search() sends as the keyword.
                    String tmpBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                    field_barcode.setText(tmpBarcode.replaceAll("-", ""));
                    search();
                    return true;
                }
                return false;

            }

        });

        initListview();
        initViewSpinner();
    }

    /**
     * Shared by both date fields: it records the tapped view, parses its current text into year,
     * month and day, and opens the picker seeded with that date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityLogisticCollectScan.this, Datelistener, year, month, day).show();
        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // Stores the picked date in the shared fields before updateDate writes it back to the
            // view that opened the picker.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // DatePicker months count from zero, hence month + 1; picking the fifth of March gives
            // monthOfYear 2 and the text shows 3.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");

        }
    };

    /**
     * Linear search returning the index of the first element equal to str, or -1 when none match
     * or the list is empty; a null element in the list would throw a NullPointerException.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Printer slot passed to SPUtil.readMacFromDB in onResume; only slot 0 is ever used here.
     */
    public int printer_lbl = 0;
    private PrintService printService = null;

    /**
     * BIND_AUTO_CREATE starts the service if needed; the result arrives asynchronously in
     * conn.onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Takes the service instance from its binder and registers a callback that forwards
            // each printer status change to myHandler as message 100 with the status in arg1.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            // After reconnecting slot 0, sends one of two fixed status codes depending on
            // queryStatus, so a status message follows each connection.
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

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost connection is reported with the same code that a failed status query sends.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // unbindService throws IllegalArgumentException when the connection is not bound, which
        // happens when onResume skipped binding because no printer address was stored; the catch
        // absorbs that.
        try {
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
        // Binds only when a printer address is stored for slot printer_lbl; otherwise a long toast
        // asks the user to configure the port first.
        if (SPUtil.readMacFromDB(getApplicationContext(), printer_lbl).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            autoBindPrintService();
        }
    }


    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled, so the list only changes when search() runs.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // The inner ListView, not the pull-to-refresh wrapper, is the one that receives the
        // adapter and the context menu.
        registerForContextMenu(actualListView);
        orderAdapter = new CollectAdapter(this, R.layout.tp_item_collect, listOrder);

        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityLogisticCollectScan.this, ActivityLogisticCollectScanDetail.class);
                // The listOrder index is one less than the click position, so position 1 opens the
                // first record; the detail screen receives that record's Awbno.
                intent.putExtra("Awbno", listOrder.get(position - 1).getAwbno());
                startActivity(intent);
            }
        });

    }

    private void initViewSpinner() {


    }

    public void loadHouse() {

    }

    /**
     * Builds a POST to the logistic/queryPageCollect path of the configured server, carrying the
     * user token and app version as headers and the filter as a JSON body.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "logistic/queryPageCollect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        SubawbQuery query = new SubawbQuery();
        // The start date is widened to the beginning of its day and the end date to the last
        // second of its day, so a same-day range covers the full day.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDelflag("0");
        // Radio choice maps to a comma-separated status list: the first button sends "0", the
        // second "1,2", and any other or no selection sends "0,1,2".
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatus("0");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setStatus("1,2");
        } else {
            query.setStatus("0,1,2");
        }
        // The keyword is the barcode text as it stands; an empty field sends an empty keyword.
        query.setKeyword(field_barcode.getText().toString());
        query.setAreaID(SPUtil.getCurrDept(this));

        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        // Requests only page 1 with up to 100 rows, so rows beyond the first 100 are not loaded.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply leaves the current list untouched and shows nothing.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and redrawn before parsing, so if parsing throws,
                        // the screen is left empty and the 993 dialog shows the exception message.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<Subawb> tmpList = JSON.parseArray(data, Subawb.class);
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" sends message 995, whose dialog sends the user to the
                        // login screen; any other server error sends 994 with the server's
                        // message.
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
                // Transport errors are prefixed with "search:" so the 992 dialog shows where the
                // failure came from.
                ActivityLogisticCollectScan.this.errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                ActivityLogisticCollectScan.this.errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }

        });
    }


    /**
     * Always returns true; no field is checked.
     */
    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Error dialog whose text is errmsg plus a fixed suffix; confirming it also finishes this
     * activity.
     */
    private void MessageBoxShow(String msgTitle, String errmsg) {
        new AlertDialog.Builder(ActivityLogisticCollectScan.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(msgTitle)
                .setMessage(errmsg + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityLogisticCollectScan.this.finish();
                    }
                }).create().show();
    }

    /**
     * Short toast built on the application context, used for message 4.
     */
    private void messageBox(String errmsg) {
        Toast toast = Toast.makeText(getApplicationContext(), errmsg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Built with the no-argument Handler constructor during construction of the activity, so it
     * uses the main thread's looper and every dialog and toast below is shown on the UI thread.
     * Each case reads errMsg as it stands when the message is handled.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Confirming this success dialog closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityLogisticCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityLogisticCollectScan.this.finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Plays the voiceIdChongfusaomiao clip once at full left and right volume,
                // priority 1, no loop and normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Uses errMsg as both title and message, and only dismisses, leaving the activity
                // open.
                case 999:
                    new AlertDialog.Builder(ActivityLogisticCollectScan.this)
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
                // Sent when parsing a successful reply throws; errMsg holds the exception message.
                case 993:
                    new AlertDialog.Builder(ActivityLogisticCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent for a server-side failure other than error code "99999"; errMsg holds the
                // server's message.
                case 994:
                    new AlertDialog.Builder(ActivityLogisticCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Uses fixed text rather than errMsg; confirming dismisses the dialog and opens
                // the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityLogisticCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityLogisticCollectScan.this);
                                }
                            }).create().show();
                    break;
                // Network error path from onError; errMsg carries the "search:" prefix.
                case 992:
                    new AlertDialog.Builder(ActivityLogisticCollectScan.this)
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
                // Request cancelled; errMsg holds the cancellation message.
                case 991:
                    new AlertDialog.Builder(ActivityLogisticCollectScan.this)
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
                case 990:
                    new AlertDialog.Builder(ActivityLogisticCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Cases 998 and 997 differ only in how long the toast of errMsg stays on screen.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only the search button is registered with this listener, so its id is the one case
        // handled.
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }

}
