/*
 * Queries a server for Subawb records and shows them in a list, filtered by a date range, a status
 * choice, a barcode keyword and a business picked from a spinner. Tapping a row opens
 * ActivityPartsCollectScan for that record's Awbno, and a separate button opens
 * ActivityPartsCollectScanFree. onCreate builds the sound pool and views, then starts two xUtils
 * requests: loadBusiness fills the spinner and search fills the list. Neither callback touches
 * widgets. Each writes list_bussiness, listOrder or errMsg and then posts a code to myHandler,
 * which refreshes adapters and shows toasts or dialogs. search reads the date fields, radio group,
 * barcode field and spinner, so initView must run before any search.
 */
package com.evlevia.staff.parts2;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.evlevia.staff.parts2.adapter.PartsCollectAdapter;
import com.evlevia.staff.subawb.ActivityPartsCollectScan;
import com.evlevia.staff.subawb.ActivityPartsCollectScanFree;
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

/**
 * Both adapters are built over list_bussiness and listOrder. Those private lists are only cleared
 * and refilled in place and never reassigned, which keeps the adapters and the lists pointing at
 * the same objects.
 */
public class ActivityPartsCollect extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ThirdPartCollect";
    private LinearLayout Lay_number;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    Button btn_search;
    /**
     * Scratch date parts shared by the two picker listeners. month uses DatePickerDialog's
     * zero-based numbering, which is why updateDate adds one before display.
     */
    private int day;
    /**
     * A network callback sets this just before posting an error code, and myHandler reads it only
     * when that message runs. A second failure arriving in between replaces the text before the
     * first dialog is built.
     */
    public String errMsg;
    EditText field_barcode;
    RadioGroup group_status;
    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    private int month;
    private PartsCollectAdapter orderAdapter;
    SoundPool soundPool;
    private Spinner spinner_bussiness;
    TextView textView_for_picker;
    TextView txt_edate;
    TextView txt_sdate;
    private int year;
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private List<Subawb> listOrder = new ArrayList<>();
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool. In this class only
     * voiceIdChongfusaomiao is ever played, on handler code -300.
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
    public int printer_lbl = 0;
    /**
     * Both date fields share this listener. It stores the tapped field in textView_for_picker so
     * Datelistener knows which field to write back to, then seeds the picker from that field's
     * current text.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View view) {
            ActivityPartsCollect.this.textView_for_picker = (TextView) view;
            // The same text is parsed three times with the pattern initView uses to write it, once
            // for each of year, month and day.
            ActivityPartsCollect.this.year = DateUtil.getYear(DateUtil.formatDate(ActivityPartsCollect.this.textView_for_picker.getText().toString(), "yy\u5e74MM\u6708dd\u65e5"));
            ActivityPartsCollect.this.month = DateUtil.getMonth(DateUtil.formatDate(ActivityPartsCollect.this.textView_for_picker.getText().toString(), "yy\u5e74MM\u6708dd\u65e5"));
            ActivityPartsCollect.this.day = DateUtil.getDay(DateUtil.formatDate(ActivityPartsCollect.this.textView_for_picker.getText().toString(), "yy\u5e74MM\u6708dd\u65e5"));
            new DatePickerDialog(ActivityPartsCollect.this, ActivityPartsCollect.this.Datelistener, ActivityPartsCollect.this.year, ActivityPartsCollect.this.month, ActivityPartsCollect.this.day).show();
        }
    };
    /**
     * Runs when the picker's date is confirmed. It copies the chosen parts into the shared fields
     * and renders them into whichever TextView listener_date_range last stored.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            ActivityPartsCollect.this.year = myyear;
            ActivityPartsCollect.this.month = monthOfYear;
            ActivityPartsCollect.this.day = dayOfMonth;
            updateDate();
        }

        // Each part is followed by the same literal characters used in the parse pattern. month +
        // 1 turns the picker's zero-based month into calendar form, so a picked value of 2 is
        // shown as 3. Unlike initView, which writes a two-digit year, this writes the year exactly
        // as the picker returns it.
        private void updateDate() {
            TextView textView = ActivityPartsCollect.this.textView_for_picker;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(ActivityPartsCollect.this.year);
            stringBuilder.append("\u5e74");
            stringBuilder.append(ActivityPartsCollect.this.month + 1);
            stringBuilder.append("\u6708");
            stringBuilder.append(ActivityPartsCollect.this.day);
            stringBuilder.append("\u65e5");
            textView.setText(stringBuilder.toString());
        }
    };
    /**
     * Every UI update from the network callbacks is routed through this handler. It is created
     * during activity construction on the main thread, so messages run there. loadBusiness posts
     * 18 on success and search posts 3; both post 991 to 995 on failure. Codes no case handles are
     * ignored.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            int what = msg.what;
            // Code -300 bypasses the whole chain and only plays the voiceIdChongfusaomiao sample
            // at full volume, once, at normal rate.
            if (what != -300) {
                if (what != 1) {
                    if (what != 18) {
                        if (what != 3) {
                            // Any code other than -300, 1, 18, 3 and 4 lands in this switch. Its
                            // default case returns, so an unknown code does nothing.
                            if (what != 4) {
                                switch (what) {
                                    default:
                                        return;
                                    // Codes 997 and 998 show errMsg in the same way, differing
                                    // only in how long the toast stays up: short versus long.
                                    case 997:
                                        Toast.makeText(ActivityPartsCollect.this.getApplicationContext(), ActivityPartsCollect.this.errMsg, Toast.LENGTH_SHORT).show();
                                        return;
                                    case 998:
                                        Toast.makeText(ActivityPartsCollect.this.getApplicationContext(), ActivityPartsCollect.this.errMsg, Toast.LENGTH_LONG).show();
                                        return;
                                    // Code 999 puts errMsg in both the dialog title and the
                                    // message.
                                    case 999:
                                        new AlertDialog.Builder(ActivityPartsCollect.this).setIcon(ActivityPartsCollect.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(ActivityPartsCollect.this.errMsg).setMessage(ActivityPartsCollect.this.errMsg).setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                        return;
                                    // Code 995 is posted when the server answers with errCode
                                    // "99999". Confirming this dialog dismisses it and then calls
                                    // PopupUtil.jumpLoginActivity.
                                    case 995:
                                        new AlertDialog.Builder(ActivityPartsCollect.this).setIcon(ActivityPartsCollect.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u767b\u9646\u8d85\u65f6").setMessage("\u767b\u9646\u8d85\u65f6,\u70b9\u51fb\u201c\u786e\u5b9a\u201d\u8fdb\u884c\u767b\u9646").setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                PopupUtil.jumpLoginActivity(ActivityPartsCollect.this);
                                            }
                                        }).create().show();
                                        return;
                                    // Code 994 is posted when the server reports failure with any
                                    // errCode other than "99999"; the dialog body is the server's
                                    // message.
                                    case 994:
                                        new AlertDialog.Builder(ActivityPartsCollect.this).setIcon(ActivityPartsCollect.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u83b7\u53d6\u6570\u636e\u5931\u8d25").setMessage(ActivityPartsCollect.this.errMsg).setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                        return;
                                    // Code 993 is posted when handling a successful response
                                    // throws, for example on unparsable data; errMsg holds the
                                    // exception message.
                                    case 993:
                                        new AlertDialog.Builder(ActivityPartsCollect.this).setIcon(ActivityPartsCollect.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u83b7\u53d6\u6570\u636e\u5931\u8d25").setMessage(ActivityPartsCollect.this.errMsg).setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                        return;
                                    // Code 992 comes from an onError callback, with errMsg
                                    // carrying the request name prefix. The break leads to the
                                    // dialog built after the switch.
                                    case 992:
                                        break;
                                    // Code 991 comes from onCancelled, with errMsg set to the
                                    // cancellation message.
                                    case 991:
                                        new AlertDialog.Builder(ActivityPartsCollect.this).setIcon(ActivityPartsCollect.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u8fde\u63a5\u670d\u52a1\u5668\u9519\u8bef991").setMessage(ActivityPartsCollect.this.errMsg).setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                        break;
                                    case 990:
                                        // Code 990 shows a dialog with errMsg under its own fixed
                                        // title.
                                        new AlertDialog.Builder(ActivityPartsCollect.this).setIcon(ActivityPartsCollect.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u4fdd\u5b58\u5931\u8d25990").setMessage(ActivityPartsCollect.this.errMsg).setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                        return;
                                }
                                // Reached through the break statements of cases 992 and 991.
                                new AlertDialog.Builder(ActivityPartsCollect.this).setIcon(ActivityPartsCollect.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u8fde\u63a5\u670d\u52a1\u5668\u9519\u8bef992").setMessage(ActivityPartsCollect.this.errMsg).setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                                return;
                            }
                            // Code 4 shows a fixed short toast through messageBox.
                            ActivityPartsCollect.this.messageBox("保存成功");
                        } else {
                            // Code 3 follows a search that has already refilled listOrder, so this
                            // refresh redraws the rows. Clearing the barcode field means the next
                            // search runs without a keyword unless a new one is typed or scanned.
                            ActivityPartsCollect.this.orderAdapter.notifyDataSetChanged();
                            ActivityPartsCollect.this.field_barcode.setText("");
                        }
                    } else {
                        // Code 18 follows loadBusiness refilling list_bussiness. The spinner is
                        // refreshed first, then the saved position is restored.
                        ActivityPartsCollect.this.adapter_bussiness.notifyDataSetChanged();
                        int defaultBussiness = SPUtil.readInt(ActivityPartsCollect.this.getApplicationContext(), "Default_bussiness", Integer.valueOf(-1));
                        // A stored -1 means nothing was saved. The size check skips a stale index:
                        // a saved 4 with the placeholder plus three businesses (size 4) is not
                        // applied.
                        if (defaultBussiness > -1 && ActivityPartsCollect.this.list_bussiness.size() > defaultBussiness)
                            ActivityPartsCollect.this.spinner_bussiness.setSelection(defaultBussiness);
                    }
                    return;
                }
                // Code 1 shows a success dialog whose confirm button also finishes the activity.
                new AlertDialog.Builder(ActivityPartsCollect.this).setIcon(ActivityPartsCollect.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityPartsCollect.this.finish();
                    }
                }).create().show();
                return;
            }
            ActivityPartsCollect.this.soundPool.play(ActivityPartsCollect.this.voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
        }
    };

    /**
     * The order matters. The sound pool and jsonUtil must exist before any callback uses them, and
     * initView must bind the widgets search reads.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_collect);
        initSoundPool();
        this.jsonUtil = new JsonUtil();
        initView();
        // loadBusiness and search are both asynchronous, and search is sent before the business
        // list arrives. On that first query the spinner is still empty, so no business filter is
        // applied.
        loadBusiness();
        search();
    }

    /**
     * Builds a pool allowing up to 15 simultaneous streams on the music stream type. load returns
     * each sample ID at once while decoding continues in the background.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder builder1 = new AudioAttributes.Builder();
        builder1.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(builder1.build());
        SoundPool soundPool = builder.build();
        this.soundPool = soundPool;
        this.voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        this.voiceIdChongfusaomiao = this.soundPool.load(this, R.raw.chongfusaomiao, 1);
        this.voiceIdmeiyoujilu = this.soundPool.load(this, R.raw.meiyoujilu, 1);
        this.voiceIdsaomiaoshibai = this.soundPool.load(this, R.raw.saomiaoshibai, 1);
        this.voiceIdyisaomiao = this.soundPool.load(this, R.raw.yisaomiao, 1);
        this.voiceIdBeep = this.soundPool.load(this, R.raw.beep, 1);
        this.voiceIdDing = this.soundPool.load(this, R.raw.ding, 1);
        this.voiceIdDing2 = this.soundPool.load(this, R.raw.ding2, 1);
        this.scancontainercode = this.soundPool.load(this, R.raw.scancontainercode, 1);
        this.voicebaofeijian = this.soundPool.load(this, R.raw.baofeijian, 1);
        this.voiceIdShibai = this.soundPool.load(this, R.raw.shibai, 1);
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
            }
        });
    }

    /**
     * Binds every widget and listener that search and the handler rely on. It ends by setting up
     * the list and the spinner adapters.
     */
    public void initView() {
        ((TextView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityPartsCollect.this.finish();
            }
        });
        this.group_status = (RadioGroup) findViewById(R.id.group_status);
        Button button = (Button) findViewById(R.id.btn_search);
        this.btn_search = button;
        button.setOnClickListener(this);
        this.txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        this.txt_edate = (TextView) findViewById(R.id.txt_edate);
        TextView textView = (TextView) findViewById(R.id.txt_sdate);
        this.txt_sdate = textView;
        // The start field defaults to yesterday through addDay(-1) and the end field to today, so
        // the first search covers two calendar days. Both use a two-digit year.
        textView.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy\u5e74MM\u6708dd\u65e5"));
        this.txt_sdate.setOnClickListener(this.listener_date_range);
        textView = (TextView) findViewById(R.id.txt_edate);
        this.txt_edate = textView;
        textView.setText(DateUtil.format(new Date(), "yy\u5e74MM\u6708dd\u65e5"));
        this.txt_edate.setOnClickListener(this.listener_date_range);
        EditText editText = (EditText) findViewById(R.id.field_barcode);
        this.field_barcode = editText;
        // Handles hardware or scanner Enter presses on the barcode field.
        editText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Enter key pressed: strip line breaks from the scanned code and search
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // For an empty field the method returns false, which leaves Enter to default
                    // handling, and no search is sent.
                    if ("".equals(ActivityPartsCollect.this.field_barcode.getText().toString()))
                        return false;
                    String scanbarcode = ActivityPartsCollect.this.field_barcode.getText().toString();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("");
                    stringBuilder.append("\n");
                    scanbarcode = scanbarcode.replaceAll(stringBuilder.toString(), "");
                    ActivityPartsCollect.this.field_barcode.setText(scanbarcode);
                    // search reads the cleaned text as its keyword. Returning true consumes the
                    // key-down event.
                    ActivityPartsCollect.this.search();
                    return true;
                }
                // Other keys, and the key-up half of Enter, are not consumed.
                return false;
            }
        });
        Button button1 = (Button) findViewById(R.id.btn_scanfree);
        // Opens ActivityPartsCollectScanFree with no extras, independent of the current filters or
        // list.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ActivityPartsCollect.this, ActivityPartsCollectScanFree.class);
                ActivityPartsCollect.this.startActivity(intent);
            }
        });
        initListview();
        initViewSpinner();
    }

    /**
     * Returns the index of the first element equal to str, or -1 when none matches. For example,
     * ["a","b","b"] with "b" gives 1.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str))
                return i;
        }
        return -1;
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onStop() {
        super.onStop();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Wires the list widget to listOrder through PartsCollectAdapter and opens the scan screen for
     * a tapped row.
     */
    private void initListview() {
        PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        this.mPullRefreshListView = pullToRefreshListView;
        // DISABLED turns off pull gestures, so the list changes only when search runs.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView listView = this.mPullRefreshListView.getRefreshableView();
        registerForContextMenu(listView);
        // The adapter receives listOrder itself. Refilling that list and posting code 3 is how new
        // rows appear.
        PartsCollectAdapter adapter = new PartsCollectAdapter(this, R.layout.parts_item_collect, this.listOrder);
        this.orderAdapter = adapter;
        listView.setAdapter(adapter);
        this.mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityPartsCollect.this, ActivityPartsCollectScan.class);
                // The click position runs one ahead of the listOrder index, so position 1 opens
                // the first record's Awbno.
                intent.putExtra("Awbno", ActivityPartsCollect.this.listOrder.get(position - 1).getAwbno());
                ActivityPartsCollect.this.startActivity(intent);
            }
        });
    }

    /**
     * Sets up the business spinner over list_bussiness and saves each selection.
     */
    private void initViewSpinner() {
        this.spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // ArrayAdapter keeps the supplied list, so the clear and add calls in loadBusiness show up
        // once the handler calls notifyDataSetChanged.
        ArrayAdapter<SpinnerItem> arrayAdapter = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, this.list_bussiness);
        this.adapter_bussiness = arrayAdapter;
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_bussiness.setAdapter(this.adapter_bussiness);
        this.spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the position index is saved, not the business ID. Restoring it on the next
                // load picks the right business only if the server returns the same order.
                SPUtil.saveConfig(ActivityPartsCollect.this.getApplicationContext(), "Default_bussiness", Integer.valueOf(position), 1, true);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false lets touches continue to the spinner's normal handling.
        this.spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });
        this.spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }

    /**
     * Sends a GET for the businesses of the current department and user, with the token and app
     * version as headers.
     */
    public void loadBusiness() {
        RequestParams requestParams = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        requestParams.addHeader("token", SPUtil.getUserToken(this));
        requestParams.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        requestParams.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        requestParams.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        requestParams.setMultipart(false);
        // The connect timeout is 60000 ms, or 60 seconds.
        requestParams.setConnectTimeout(60000);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            public void onCancelled(Callback.CancelledException cex) {
                ActivityPartsCollect.this.errMsg = cex.getMessage();
                ActivityPartsCollect.this.myHandler.sendEmptyMessage(991);
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityPartsCollect activityPartsCollect = ActivityPartsCollect.this;
                StringBuilder stringBuilder = new StringBuilder();
                // The prefix is stored before the exception message in errMsg for the 992 dialog.
                stringBuilder.append("loadHouse:");
                stringBuilder.append(ex.getMessage());
                activityPartsCollect.errMsg = stringBuilder.toString();
                ActivityPartsCollect.this.myHandler.sendEmptyMessage(992);
            }

            public void onFinished() {
            }

            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting anything, so the spinner keeps
                    // its earlier items and the user sees no message.
                    if (result == null || result.equals("")) {
                        return;
                    } else if (ActivityPartsCollect.this.jsonUtil.jsonReturnSuccess(result)) {
                        String data = ActivityPartsCollect.this.jsonUtil.jsonReturnData(result);
                        ActivityPartsCollect.this.list_bussiness.clear();
                        // The placeholder sits at index 0 with code -1, so real businesses start
                        // at index 1 and a saved position of 0 selects the placeholder.
                        ActivityPartsCollect.this.list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0)
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Packs two fields into one int code as ID × 10 + IsUniqueCode.
                                // For example, ID 37 with IsUniqueCode 1 gives 371. A missing ID
                                // or IsUniqueCode makes intValue throw, which ends in code 993.
                                ActivityPartsCollect.this.list_bussiness.add(new SpinnerItem(job.getInteger("ID").intValue() * 10 + job.getInteger("IsUniqueCode").intValue(), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        // The list is filled on the callback, and the adapter is told only through
                        // code 18.
                        ActivityPartsCollect.this.myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = ActivityPartsCollect.this.jsonUtil.jsonReturnErrCode(result);
                        ActivityPartsCollect activityPartsCollect = ActivityPartsCollect.this;
                        activityPartsCollect.errMsg = activityPartsCollect.jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            ActivityPartsCollect.this.myHandler.sendEmptyMessage(995);
                        } else {
                            ActivityPartsCollect.this.myHandler.sendEmptyMessage(994);
                        }
                        return;
                    }
                } catch (Exception exception) {
                    // If the loop throws partway, list_bussiness keeps the placeholder and the
                    // entries added so far. Code 18 is not posted, so the adapter is not notified
                    // of them.
                    ActivityPartsCollect.this.errMsg = exception.getMessage();
                    ActivityPartsCollect.this.myHandler.sendEmptyMessage(993);
                    return;
                }
            }
        });
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public void loadHouse() {
    }

    /**
     * POSTs a SubawbQuery built from the current filters as JSON and replaces listOrder with the
     * first page of results.
     */
    public void search() {
        RequestParams requestParams = new RequestParams(SPUtil.getServer(getApplicationContext()) + "parts/queryPageCollect");
        requestParams.addHeader("token", SPUtil.getUserToken(this));
        requestParams.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        SubawbQuery subawbQuery = new SubawbQuery();
        // Each date is reparsed from its field's text and widened to whole days. A start of
        // yesterday and an end of today become yesterday 00:00:00 to today 23:59:59.
        subawbQuery.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(this.txt_sdate.getText().toString(), "yy\u5e74MM\u6708dd\u65e5"), "yy-MM-dd 00:00:00"));
        subawbQuery.setToCreateDate(DateUtil.format(DateUtil.formatDate(this.txt_edate.getText().toString(), "yy\u5e74MM\u6708dd\u65e5"), "yy-MM-dd 23:59:59"));
        subawbQuery.setDelflag("0");
        // Maps the checked radio button to a comma-separated status list. When no listed button is
        // checked, the query sends every status from 0 to 5.
        if (this.group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            subawbQuery.setStatus("0,5");
        } else if (this.group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            subawbQuery.setStatus("1,2");
        } else if (this.group_status.getCheckedRadioButtonId() == R.id.rdo_status_5) {
            subawbQuery.setStatus("5");
        } else {
            subawbQuery.setStatus("0,1,2,3,4,5");
        }
        subawbQuery.setKeyword(this.field_barcode.getText().toString());
        // The business filter is added only when a real item is selected. A null selection, an
        // empty string form or the placeholder label all leave it unset.
        if (this.spinner_bussiness.getSelectedItem() != null && !this.spinner_bussiness.getSelectedItem().toString().equals("") && !this.spinner_bussiness.getSelectedItem().toString().equals("请选择"))
            subawbQuery.setBusinessID(((SpinnerItem) this.spinner_bussiness.getSelectedItem()).getCode());
        // The query object is serialised with fastjson and sent as the JSON request body.
        requestParams.setBodyContent(JSONArray.toJSONString(subawbQuery));
        requestParams.setAsJsonContent(true);
        requestParams.setMultipart(false);
        requestParams.setConnectTimeout(60000);
        // The query asks for page 1 with a page size of 100, so at most 100 matching records are
        // shown.
        requestParams.addQueryStringParameter("pageIndex", "1");
        requestParams.addQueryStringParameter("pagesize", "100");
        requestParams.setMultipart(false);
        requestParams.setConnectTimeout(60000);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            public void onCancelled(Callback.CancelledException cex) {
                ActivityPartsCollect.this.errMsg = cex.getMessage();
                ActivityPartsCollect.this.myHandler.sendEmptyMessage(991);
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityPartsCollect activityPartsCollect = ActivityPartsCollect.this;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("search:");
                stringBuilder.append(ex.getMessage());
                activityPartsCollect.errMsg = stringBuilder.toString();
                ActivityPartsCollect.this.myHandler.sendEmptyMessage(992);
            }

            public void onFinished() {
            }

            public void onSuccess(String result) {
                try {
                    // An empty or null body returns without posting, so the current rows stay on
                    // screen unchanged.
                    if (result == null || result.equals("")) {
                        return;
                    } else if (ActivityPartsCollect.this.jsonUtil.jsonReturnSuccess(result)) {
                        String data = ActivityPartsCollect.this.jsonUtil.jsonReturnData(result);
                        // The list is cleared after parsing. If parseArray throws, the catch
                        // reports 993 and the old rows stay.
                        List<Subawb> tmpList = JSON.parseArray(data, Subawb.class);
                        ActivityPartsCollect.this.listOrder.clear();
                        // When parsing yields null, the list is left empty and the screen shows no
                        // rows instead of the previous ones.
                        if (tmpList != null) {
                            ActivityPartsCollect.this.listOrder.addAll(tmpList);
                        }
                        // The adapter is not touched here; code 3 makes the handler redraw the
                        // rows and clear the barcode field.
                        ActivityPartsCollect.this.myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = ActivityPartsCollect.this.jsonUtil.jsonReturnErrCode(result);
                        ActivityPartsCollect activityPartsCollect = ActivityPartsCollect.this;
                        activityPartsCollect.errMsg = activityPartsCollect.jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            ActivityPartsCollect.this.myHandler.sendEmptyMessage(995);
                        } else {
                            ActivityPartsCollect.this.myHandler.sendEmptyMessage(994);
                        }
                        return;
                    }
                } catch (Exception exception) {
                    ActivityPartsCollect.this.errMsg = exception.getMessage();
                    ActivityPartsCollect.this.myHandler.sendEmptyMessage(993);
                    return;
                }
            }
        });
    }

    /**
     * Returns true in every case.
     */
    public boolean validate() {
        return true;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Appends a fixed suffix to err and shows it in a dialog under the given title. Confirming
     * finishes the activity.
     */
    private void MessageBoxShow(String title, String err) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(err);
        stringBuilder.append("，请点击\"确定\"返回");
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(stringBuilder.toString()).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityPartsCollect.this.finish();
            }
        }).create().show();
    }

    /**
     * Shows err as a short toast using the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * initView registers this listener only on btn_search, so clicks from any other view id are
     * ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btn_search)
            search();
    }
}
