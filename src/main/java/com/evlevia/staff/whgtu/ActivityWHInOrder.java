/*
 * Drives a warehouse screen that lists incoming receipts filtered by a date range, a supplier and
 * a status. onCreate fills the house and supplier spinners through two POST requests whose
 * callbacks refill the backing lists and signal the refresh through myHandler. Tapping the search
 * button posts the filters as JSON and refills listOrder in place for the list adapter. Every
 * failure path stores its text in the shared errMsg field and sends a numeric code that myHandler
 * turns into a dialog or toast. Tapping a row opens the detail screen for that row's order number.
 */
package com.evlevia.staff.whgtu;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.InOrderAdapter;
import com.evlevia.staff.whgtu.model.Receipt;
import com.evlevia.staff.whgtu.model.ReceiptQuery;
import com.evlevia.staff.whgtu.model.SpinnerItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so initView can hand the search button `this`; onClick then
 * dispatches on the view id.
 */
public class ActivityWHInOrder extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "WHInOrder";
    private LinearLayout Lay_number;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    Button btn_search;
    private int day;
    /**
     * Written by the network callbacks and validate just before they send a code, and read by
     * myHandler only when that message is handled, so the text shown is whatever was stored last.
     */
    public String errMsg;
    RadioGroup group_status;
    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    private int month;
    private InOrderAdapter orderAdapter;
    /**
     * Created in initSoundPool; onCreate builds it before any request is sent, so the -300 case
     * can play through it.
     */
    SoundPool soundPool;
    private Spinner spinner_house;
    private Spinner spinner_supplier;
    /**
     * Remembers which of the two date fields was tapped, so the one shared Datelistener knows
     * where to write the chosen date.
     */
    TextView textView_for_picker;
    TextView txt_edate;
    TextView txt_sdate;
    /**
     * year, month and day are scratch values shared by listener_date_range, which seeds the picker
     * with them, and Datelistener, which overwrites them with the user's choice.
     */
    private int year;
    List<String> partCodeRules = new ArrayList();
    /**
     * The adapters wrap these same list objects, so the lists are cleared and refilled in place;
     * assigning a new list would leave an adapter showing the old one.
     */
    private List<SpinnerItem> list_house = new ArrayList();
    private List<SpinnerItem> list_supplier = new ArrayList();
    private List<Receipt> listOrder = new ArrayList<Receipt>();
    /**
     * Each voice field holds the sample id returned by SoundPool.load and stays 0 until
     * initSoundPool runs.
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
     * Shared by both date fields; the field that was clicked is recorded first, then its current
     * text seeds the picker.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            ActivityWHInOrder.this.textView_for_picker = (TextView) v;
            // Parses the text shown in the field with the same pattern used to write it, once for
            // each of year, month and day.
            ActivityWHInOrder.this.year = DateUtil.getYear(DateUtil.formatDate(ActivityWHInOrder.this.textView_for_picker.getText().toString(), "yy年MM月dd日"));
            ActivityWHInOrder.this.month = DateUtil.getMonth(DateUtil.formatDate(ActivityWHInOrder.this.textView_for_picker.getText().toString(), "yy年MM月dd日"));
            ActivityWHInOrder.this.day = DateUtil.getDay(DateUtil.formatDate(ActivityWHInOrder.this.textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // Datelistener is a field declared further down, but it is read only when a field is
            // clicked, and by then the constructor has initialised it.
            new DatePickerDialog(ActivityWHInOrder.this, ActivityWHInOrder.this.Datelistener, ActivityWHInOrder.this.year, ActivityWHInOrder.this.month, ActivityWHInOrder.this.day).show();
        }
    };
    private android.app.DatePickerDialog.OnDateSetListener Datelistener = new android.app.DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, which is why updateDate adds one before writing the text.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // Writes the four-digit year and no zero padding, so monthOfYear 0 and day 5 give
            // "…年1月5日"; search parses the text back with the "yy年MM月dd日" pattern.
            textView_for_picker.setText(new StringBuilder().append(year).append("年").append(month + 1).append("月").append(day).append("日"));
        }
    };
    // 15/16 refresh the house/supplier spinners, 99x report errors to the user
    public final Handler myHandler = new Handler() {
        // Runs on the main thread, so callbacks only store errMsg or fill lists and then send a
        // code here; the dialogs and toasts are created in this method.
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                case -300:
                    // Plays the voiceIdChongfusaomiao sample at full volume on both channels, with
                    // priority 1, no loop and normal rate.
                    ActivityWHInOrder.this.soundPool.play(ActivityWHInOrder.this.voiceIdChongfusaomiao, (float) 1, (float) 1, 1, 0, (float) 1);
                    return;
                case 1:
                    // Finishing the activity happens only in the dialog's button, so the screen
                    // stays open until the user confirms.
                    new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(ActivityWHInOrder.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityWHInOrder.this.finish();
                        }
                    }).create().show();
                    return;
                case 4:
                    ActivityWHInOrder.this.messageBox("保存成功");
                    return;
                case 10:
                // Sent by loadHouse after the list is refilled; with two or more houses the second
                // entry (index 1) is selected, and with one or none the spinner keeps its default
                // selection.
                case 15:
                    ActivityWHInOrder.this.adapter_house.notifyDataSetChanged();
                    if (list_house.size() > 1) {
                        spinner_house.setSelection(1);
                        return;
                    }
                    return;
                case 16:
                    ActivityWHInOrder.this.adapter_supplier.notifyDataSetChanged();
                    // list_supplier always starts with the placeholder, so a size above one means
                    // at least one real supplier came back.
                    if (list_supplier.size() > 1) {
                        spinner_supplier.setSelection(0);
                        return;
                    }
                    return;
                // The 990 to 994 cases differ only in title and all show errMsg as the message;
                // 991 comes from a cancelled request, 992 from a network error, 993 from an
                // exception while handling a reply, and 994 from a reply the server marked as
                // failed.
                case 990:
                    new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(ActivityWHInOrder.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(ActivityWHInOrder.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 991:
                    new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(ActivityWHInOrder.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(ActivityWHInOrder.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 992:
                    new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(ActivityWHInOrder.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(ActivityWHInOrder.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 993:
                    new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(ActivityWHInOrder.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(ActivityWHInOrder.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 994:
                    new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(ActivityWHInOrder.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(ActivityWHInOrder.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 995:
                    // Sent when a reply carries error code "99999"; the fixed text is shown
                    // instead of errMsg, and confirming jumps to the login screen through
                    // PopupUtil.
                    new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(ActivityWHInOrder.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHInOrder.this);
                        }
                    }).create().show();
                    return;
                // 997 and 998 show the same errMsg toast, short and long respectively.
                case 997:
                    Toast.makeText(ActivityWHInOrder.this.getApplicationContext(), ActivityWHInOrder.this.errMsg, Toast.LENGTH_SHORT).show();
                    return;
                case 998:
                    Toast.makeText(ActivityWHInOrder.this.getApplicationContext(), ActivityWHInOrder.this.errMsg, Toast.LENGTH_LONG).show();
                    return;
                case 999:
                    // Used by validate, which stores its message in errMsg first; the dialog shows
                    // the same text as both title and message.
                    new AlertDialog.Builder(ActivityWHInOrder.this).setIcon(ActivityWHInOrder.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(ActivityWHInOrder.this.errMsg).setMessage(ActivityWHInOrder.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * The order matters: the sound pool and jsonUtil must exist before any callback fires, and
     * initView must create the spinner adapters before loadHouse and loadSupplier can notify them.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_inorder);
        initSoundPool();
        this.jsonUtil = new JsonUtil();
        initView();
        loadHouse();
        loadSupplier();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 samples can play at once; a further play call takes the place of a
        // lower-priority stream.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(3);
        builder.setAudioAttributes(attrBuilder.build());
        this.soundPool = builder.build();
        // load works asynchronously; it returns the id at once, but playing that id before loading
        // completes produces no sound.
        this.voiceIdChenggong = this.soundPool.load(this, R.raw.chenggong, 1);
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
        // The listener does nothing, so nothing waits for loading to finish.
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityWHInOrder.this.finish();
            }
        });
        this.group_status = (RadioGroup) findViewById(R.id.group_status);
        this.btn_search = (Button) findViewById(R.id.btn_search);
        this.btn_search.setOnClickListener(this);
        this.txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        this.txt_edate = (TextView) findViewById(R.id.txt_edate);
        this.txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from yesterday to today, so the first search covers two calendar
        // days.
        this.txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        this.txt_sdate.setOnClickListener(this.listener_date_range);
        this.txt_edate = (TextView) findViewById(R.id.txt_edate);
        this.txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        this.txt_edate.setOnClickListener(this.listener_date_range);
        // Both helpers look up views from the layout set in onCreate, so they must run after
        // setContentView.
        initListview();
        initViewSpinner();
    }

    /**
     * Linear search that returns the index of the first element equal to str, or -1 when there is
     * none; with duplicates the lowest index wins. Each element is compared by calling its own
     * equals, so a null element throws NullPointerException, while a null str simply never
     * matches.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i;
            }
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

    private void initListview() {
        this.mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the list changes only when search succeeds.
        this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = this.mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter holds listOrder itself, which is why search clears and refills that list
        // rather than replacing it.
        this.orderAdapter = new InOrderAdapter(this, R.layout.whgtu_item_inorder, this.listOrder);
        actualListView.setAdapter(this.orderAdapter);
        this.mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> av, View v, int position, long id) {
                // The order number is read from the row's field_orderno view, not from listOrder,
                // so it is whatever text the adapter wrote into that row.
                TextView p = (TextView) v.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWHInOrder.this, ActivityWHInOrderDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Request code 1; onActivityResult only calls the superclass, so coming back from
                // the detail screen does not run search again.
                ActivityWHInOrder.this.startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner() {
        this.spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // list_house gets no placeholder entry, unlike list_supplier, so every entry in this
        // spinner is a real house.
        this.adapter_house = new ArrayAdapter(this, R.layout.cust_simple_spinner_item, this.list_house);
        this.adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_house.setAdapter(this.adapter_house);
        this.spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (ActivityWHInOrder.this.spinner_house.getSelectedItem() != null && !ActivityWHInOrder.this.spinner_house.getSelectedItem().toString().equals("") && !ActivityWHInOrder.this.spinner_house.getSelectedItem().toString().equals("请选择")) {
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Returning false leaves the touch unconsumed, so the spinner still opens its drop-down as
        // usual.
        this.spinner_house.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        this.spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        this.adapter_supplier = new ArrayAdapter(this, R.layout.cust_simple_spinner_item, this.list_supplier);
        this.adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_supplier.setAdapter(this.adapter_supplier);
        this.spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!ActivityWHInOrder.this.spinner_supplier.getSelectedItem().toString().equals("")) {
                    ActivityWHInOrder.this.spinner_supplier.getSelectedItem().toString().equals("请选择");
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    public void loadHouse() {
        // Fetches the first page of up to 1000 houses with Delflag "0"; the token and app version
        // go in headers on every request.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhouse/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        // 60000 ms, a 60-second connect timeout.
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    // A null or empty reply ends the callback with no message sent, so the spinner
                    // keeps its current entries and the user sees nothing.
                    if (result != null) {
                        if (!result.equals("")) {
                            if (ActivityWHInOrder.this.jsonUtil.jsonReturnSuccess(result)) {
                                String data = ActivityWHInOrder.this.jsonUtil.jsonReturnData(result);
                                // The list is cleared only once the server reports success, so a
                                // failed reply leaves the previous entries in place.
                                ActivityWHInOrder.this.list_house.clear();
                                JSONArray arr = JSON.parseArray(data);
                                if (arr != null && arr.size() > 0) {
                                    for (int i = 0; i < arr.size(); i++) {
                                        JSONObject job = arr.getJSONObject(i);
                                        // A row without an "ID" value makes getInteger return
                                        // null, so intValue throws and the catch below sends 993.
                                        ActivityWHInOrder.this.list_house.add(new SpinnerItem(job.getInteger("ID").intValue(), job.getString("HouseName"), job.getString("HouseCode")));
                                    }
                                }
                                // The adapter is not notified here; the refresh happens when
                                // myHandler handles code 15.
                                ActivityWHInOrder.this.myHandler.sendEmptyMessage(15);
                                return;
                            }
                            String errCode = ActivityWHInOrder.this.jsonUtil.jsonReturnErrCode(result);
                            ActivityWHInOrder.this.errMsg = ActivityWHInOrder.this.jsonUtil.jsonReturnMsg(result);
                            // "99999" is the only error code treated as a login timeout (995);
                            // every other code is shown as a data failure (994).
                            if ("99999".equals(errCode)) {
                                ActivityWHInOrder.this.myHandler.sendEmptyMessage(995);
                                return;
                            } else {
                                ActivityWHInOrder.this.myHandler.sendEmptyMessage(994);
                                return;
                            }
                        }
                        return;
                    }
                } catch (Exception esx) {
                    ActivityWHInOrder.this.errMsg = esx.getMessage();
                    ActivityWHInOrder.this.myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityWHInOrder.this.errMsg = ex.getMessage();
                ActivityWHInOrder.this.myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(CancelledException cex) {
                ActivityWHInOrder.this.errMsg = cex.getMessage();
                ActivityWHInOrder.this.myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }


    public void loadSupplier() {
        // Mirrors loadHouse against the supplier endpoint, with the same paging, headers, timeout
        // and error codes, but the refresh is signalled with code 16.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whsupplier/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        if (!result.equals("")) {
                            if (ActivityWHInOrder.this.jsonUtil.jsonReturnSuccess(result)) {
                                String data = ActivityWHInOrder.this.jsonUtil.jsonReturnData(result);
                                ActivityWHInOrder.this.list_supplier.clear();
                                // The placeholder goes in at index 0 with id -1 and an empty code;
                                // search and validate recognise it by its text and treat it as no
                                // supplier chosen.
                                ActivityWHInOrder.this.list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                                JSONArray arr = JSON.parseArray(data);
                                if (arr != null && arr.size() > 0) {
                                    for (int i = 0; i < arr.size(); i++) {
                                        JSONObject job = arr.getJSONObject(i);
                                        ActivityWHInOrder.this.list_supplier.add(new SpinnerItem(job.getInteger("ID").intValue(), job.getString("SupplierName"), job.getString("SupplierCode")));
                                    }
                                }
                                ActivityWHInOrder.this.myHandler.sendEmptyMessage(16);
                                return;
                            }
                            String errCode = ActivityWHInOrder.this.jsonUtil.jsonReturnErrCode(result);
                            ActivityWHInOrder.this.errMsg = ActivityWHInOrder.this.jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                ActivityWHInOrder.this.myHandler.sendEmptyMessage(995);
                                return;
                            } else {
                                ActivityWHInOrder.this.myHandler.sendEmptyMessage(994);
                                return;
                            }
                        }
                        return;
                    }
                } catch (Exception esx) {
                    ActivityWHInOrder.this.errMsg = esx.getMessage();
                    ActivityWHInOrder.this.myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityWHInOrder.this.errMsg = ex.getMessage();
                ActivityWHInOrder.this.myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(CancelledException cex) {
                ActivityWHInOrder.this.errMsg = cex.getMessage();
                ActivityWHInOrder.this.myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * Runs without validate, so a search may have no supplier filter at all; only the first page
     * of up to 1000 receipts is requested.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whreceipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        ReceiptQuery query = new ReceiptQuery();
        // Both ends are parsed from the displayed text; the start is widened to 00:00:00 and the
        // end to 23:59:59, so the range includes every moment of both days.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(this.txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(this.txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The supplier filter is set only when a real supplier is chosen; a null selection, an
        // empty label or the placeholder leaves the supplier code unset.
        if (this.spinner_supplier.getSelectedItem() != null && !this.spinner_supplier.getSelectedItem().toString().equals("") && !this.spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            SpinnerItem spinnerItem = (SpinnerItem) this.spinner_supplier.getSelectedItem();
            query.setSupplierCode(spinnerItem.getCode());
        }

        // Maps the checked radio button to status 1, 2 or 3; with any other button or none checked
        // the status is 0.
        if (this.group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setInStatus(1);
        } else if (this.group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setInStatus(2);
        } else if (this.group_status.getCheckedRadioButtonId() == R.id.rdo_status_3) {
            query.setInStatus(3);
        } else {
            query.setInStatus(0);
        }
        // The query object is sent as a JSON body, while the paging values travel in the query
        // string.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        if (!result.equals("")) {
                            if (ActivityWHInOrder.this.jsonUtil.jsonReturnSuccess(result)) {
                                String data = ActivityWHInOrder.this.jsonUtil.jsonReturnData(result);
                                // A null result leaves listOrder empty after the clear, so a
                                // search with no data shows an empty list.
                                List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
                                ActivityWHInOrder.this.listOrder.clear();
                                if (tmpList != null) {
                                    ActivityWHInOrder.this.listOrder.addAll(tmpList);
                                }
                                // Unlike the spinner loads, the list adapter is notified directly
                                // in the callback, not through myHandler.
                                ActivityWHInOrder.this.orderAdapter.notifyDataSetChanged();
                                return;
                            }
                            String errCode = ActivityWHInOrder.this.jsonUtil.jsonReturnErrCode(result);
                            ActivityWHInOrder.this.errMsg = ActivityWHInOrder.this.jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                ActivityWHInOrder.this.myHandler.sendEmptyMessage(995);
                                return;
                            } else {
                                ActivityWHInOrder.this.myHandler.sendEmptyMessage(994);
                                return;
                            }
                        }
                        return;
                    }
                } catch (Exception esx) {
                    ActivityWHInOrder.this.errMsg = esx.getMessage();
                    ActivityWHInOrder.this.myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityWHInOrder.this.errMsg = ex.getMessage();
                ActivityWHInOrder.this.myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(CancelledException cex) {
                ActivityWHInOrder.this.errMsg = cex.getMessage();
                ActivityWHInOrder.this.myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * Checks the house spinner first and stops at the first failure, so at most one 999 dialog is
     * sent per call. Because list_house has no placeholder, the house check fails only when
     * nothing is selected or the label is empty.
     */
    public boolean validate() {
        if (this.spinner_house.getSelectedItem() == null || this.spinner_house.getSelectedItem().toString().equals("") || this.spinner_house.getSelectedItem().toString().equals("请选择")) {
            this.errMsg = "请先选择部门！！";
            this.myHandler.sendEmptyMessage(999);
            return false;
        } else if (this.spinner_supplier.getSelectedItem() == null || this.spinner_supplier.getSelectedItem().toString().equals("") || this.spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            this.errMsg = "请先选择运单号！！";
            this.myHandler.sendEmptyMessage(999);
            return false;
        } else {
            return true;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds a fixed suffix to err, and confirming closes the whole activity, not just the dialog.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityWHInOrder.this.finish();
            }
        }).create().show();
    }

    /**
     * Uses the application context, so the toast does not depend on this activity's window;
     * myHandler reaches it through code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the search button is routed here; other ids fall through to the default and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                return;
            default:
                return;
        }
    }
}
